/*
 * Shows a completed transfer. main reads redid and isSelf from the intent, picks the title text
 * from isSelf, then loads the transfer record by redid and fills in the creation time, the first
 * claim's time and the total.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityReceivePaymentCarryOutBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

/**
 *  转账收款成功
 */
public class ReceivePaymentCarryOutActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityReceivePaymentCarryOutBinding> {

    private String redid;
    private boolean isSelf;

    /**
     * The bundle keys "redid" and "isSelf" must match the keys read back in main.
     */
    public static void forward(Context context,String redenvid,boolean isself){
        Bundle bundle = new Bundle();
        bundle.putString("redid",redenvid);
        bundle.putBoolean("isSelf",isself);
        ForwardUtil.startActivity(context,ReceivePaymentCarryOutActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_payment_carry_out;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new ReceivePaymentCarryOutClickPorxy());
    }

    @Override
    protected String setTitleText() {
        return "";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.white));
        redid = getIntent().getStringExtra("redid");
        // Falls back to false, which gives the "对方已收款" title.
        isSelf = getIntent().getBooleanExtra("isSelf",false);
        if (isSelf){
            mBinding.tvTitle.setText("您已收款");
        }else{
            mBinding.tvTitle.setText("对方已收款");
        }
        getRequestData();
    }

    /**
     * 获取转账记录
     */
    private void getRequestData() {
        showLoading();
        mViewModel.getReceiveRedPackageChartInfo(redid).observe(this,response -> {
            dissLoading();
            // On failure or a null response, only the loading indicator is dismissed; no message
            // is shown.
            if (response != null && response.code == 1) {
                mBinding.tvTime.setText(response.data.getCreate_time()+"");
                // Reads element 0 of the claim list, so it relies on the response holding at least
                // one claim.
                mBinding.tvShoukuanTime.setText(response.data.getList().get(0).getGet_time()+"");
                mBinding.tvMoneyVlaue.setText(response.data.getTotal()+"");
            }
        });
    }

    /**
     * Has no members; an instance is bound as myClick for the layout.
     */
    public class ReceivePaymentCarryOutClickPorxy{

    }
}
