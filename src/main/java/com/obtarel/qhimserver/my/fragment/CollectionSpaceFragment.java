/*
 * Shows how much collection storage the user has used out of a fixed 204800 KB, along with sizes
 * per type and a percentage gauge. main() shows a loading indicator and observes the view model's
 * collection-count data. Each response hides the indicator, and a successful one fills the texts
 * and stores the percent in number, which onResume re-applies to the gauge. getSizeData turns a KB
 * value into a two-decimal string in KB, MB or GB.
 */
package com.obtarel.qhimserver.my.fragment;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FMyCollectionSpaceBinding;
import com.obtarel.qhimserver.my.activity.CollectionDataActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class CollectionSpaceFragment extends BaseMVVMFragment<MainMyViewModel, FMyCollectionSpaceBinding> {


    /**
     * Last percent given to the gauge; it stays 60 until the first successful response.
     */
    private int number = 60;

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {

        getRequestData( );
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume   " + number);
        mBinding.pcView.setTargetPercent(number, "");
    }

    private void getRequestData() {
        showLoading();
        mViewModel.getCollectionCountData().observe(getViewLifecycleOwner(), response -> {
            // The loading indicator is dismissed for every emission, including null or failed
            // responses.
            dissLoading();
            if (response != null) {
                if (response.code == 1) {
                    // Sizes from the response are treated as KB throughout, matching the 204800
                    // total.
                    double allSize = response.data.getSize();
                    String allType = getSizeData(allSize);

                    //已收藏数据大小
                    mBinding.tvYscTxt.setText("已收藏数据："+allType);
                    // Remaining space is the fixed total minus the used amount, e.g. 10240 used
                    // leaves 194560, shown as 190.00MB.
                    mBinding.tvSykjTxt.setText("剩余收藏空间："+getSizeData(204800-allSize));
                    mBinding.tvZkjTxt.setText("总收藏空间：200.0");

                    mBinding.tvImgVideo.setText(getSizeData(response.data.getType1_size()));
                    mBinding.tvFile.setText(getSizeData(response.data.getType2_size()));
                    mBinding.tvYuyin.setText(getSizeData(response.data.getType3_size()));
                    mBinding.tvWenzi.setText(getSizeData(response.data.getType4_size()));
                    mBinding.tvYinyue.setText(getSizeData(response.data.getType5_size()));
// 总空间 204800KB，每 2048KB 为 1%
                    int i = (int) (allSize / 2048);
                    LogUtil.e("百分比" + i);
                    number = i;
                    mBinding.pcView.setTargetPercent(i, "");

                } else {
                    ToastUtil.show(response.msg);
                }
            }
        });
    }

    /**
     * Picks the unit by magnitude: values below 1024 stay in KB, values below 1048576 are divided
     * by 1024 for MB, and larger ones by 1048576 for GB; e.g. 1536 gives 1.50MB. Negative input
     * falls to the KB branch. String.format uses the default locale, so the decimal separator can
     * differ by device.
     */
    private String getSizeData(double size) {
        if ((size >= 1024) && (size < 1048576)) {
            //保留两位小数
            return  String.format("%.2f", (size / 1024)) + "MB";
        } else if (size >= 1048576) {
            return  String.format("%.2f", (size / 1048576)) + "GB";
        } else {
            return  String.format("%.2f", (size)) + "KB";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_collection_space;
    }


}
