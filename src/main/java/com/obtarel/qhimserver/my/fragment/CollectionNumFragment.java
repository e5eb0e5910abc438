/*
 * Shows how many items the user has collected out of a fixed limit of 200, along with per-type
 * counts and a percentage gauge. main() starts one observation of the view model's
 * collection-count data. Each successful response updates the text views and stores the percent in
 * num. onResume re-applies num to the gauge, so the gauge shows the initial 10 until data arrives
 * and the last received value after returning to the screen.
 */
package com.obtarel.qhimserver.my.fragment;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.CollectionCountData;
import com.obtarel.qhimserver.databinding.FMyCollectionNumBinding;
import com.obtarel.qhimserver.my.activity.CollectionDataActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class CollectionNumFragment extends BaseMVVMFragment<MainMyViewModel, FMyCollectionNumBinding> {


    /**
     * Last percent sent to the gauge; it starts at 10 and is replaced on each successful response.
     */
    private  int num = 10;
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
        LogUtil.e("onResume num  "+num );
        mBinding.pcView.setTargetPercent(num, "");
    }

    private void getRequestData() {
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed.
        mViewModel.getCollectionCountData( ).observe(getViewLifecycleOwner(), new Observer<ApiResponse<CollectionCountData>>() {
            @Override
            public void onChanged(ApiResponse<CollectionCountData> response) {
                // A null response is ignored. Code 1 is success; any other code shows the server
                // message as a toast.
                if (response!=null){
                    if (response.code==1){
                        //已收藏个数
                        int number = response.data.getNumber( );
                        mBinding.tvYscTxt.setText("已收藏个数："+number);
                        // The cast to double makes the remainder print with a decimal, e.g. 57
                        // collected shows 143.0.
                        mBinding.tvSykjTxt.setText("剩余收藏个数："+(double)( 200 - number));
                        mBinding.tvZkjTxt.setText("总收藏个数：200");

                        mBinding.tvImgVideo.setText(response.data.getType1_num()+"个");
                        mBinding.tvFile.setText(response.data.getType2_num()+"个");
                        mBinding.tvYuyin.setText(response.data.getType3_num()+"个");
                        mBinding.tvWenzi.setText(response.data.getType4_num()+"个");
                        mBinding.tvYinyue.setText(response.data.getType5_num()+"个");
// 总个数 200，每 2 个为 1%
                        int i = number / 2;
                        LogUtil.e("百分比"+i );
                        num = i;

                        mBinding.pcView.setTargetPercent(i, "");

                    }else {
                        ToastUtil.show(response.msg);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_collection_num;
    }


}
