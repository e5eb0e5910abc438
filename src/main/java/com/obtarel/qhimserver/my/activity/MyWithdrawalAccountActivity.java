/*
 * Lists withdrawal account options (WeChat first, Alipay second) and returns the chosen one to the
 * caller as a "result" string extra. getListData builds the rows from the cached user: the WeChat
 * row is never marked bound, and the Alipay row is bound when the cached Alipay name is non-empty.
 * Tapping a bound row returns a name picked by its position; tapping an unbound row or edit opens
 * MyAliPayBindActivity, and the list is rebuilt when that screen returns a non-empty result.
 * Leaving by the back key or the title arrow returns the placeholder "请选择提现账号" with RESULT_OK.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyWithdrawalAccountBinding;
import com.obtarel.qhimserver.my.adapter.MyWithdrawalAccountListAdapter;
import com.obtarel.qhimserver.my.bean.MyRechargeListBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyWithdrawalAccountActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyWithdrawalAccountBinding> {


    private MyWithdrawalAccountListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MyRechargeListBean> list = new ArrayList<>();
    /**
     * Identifies replies from MyAliPayBindActivity in onActivityResult.
     */
    private int requestCodeNumber = 1000;

    public static void forward(Context context){
        ForwardUtil.startActivity(context,MyWithdrawalAccountActivity.class);
    }
    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }
    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        // The title arrow goes through the same path as the back key, so it also returns the
        // placeholder result.
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View mTitleBack) {
                blackOnClick();
            }
        });
        adapter = new MyWithdrawalAccountListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);

        list.clear();
        list.addAll(getListData());
        adapter.setList(list);
        adapter.setOnClickCallBlackInterface(new MyWithdrawalAccountListAdapter.OnClickCallBlackInterface() {
            @Override
            public void onClickBind(MyRechargeListBean bean, int position) {
                //如果已经绑定，执行item点击事件，如果没有绑定了，跳转到绑定界面
                if (bean.isBindAccount()){

                    // Position 1 is the Alipay row in getListData's order; any other bound
                    // position reports "微信".
                    if (position == 1){
                        setResultActivityData("支付宝");
                    }else {
                        setResultActivityData("微信");
                    }
                }else {
                    startActivityForResult(new Intent(MyWithdrawalAccountActivity.this, MyAliPayBindActivity.class),requestCodeNumber);
                }
            }

            @Override
            public void onClickEdit(MyRechargeListBean bean, int position) {
                //点击编辑，跳转到修改页面
                startActivityForResult(new Intent(MyWithdrawalAccountActivity.this,MyAliPayBindActivity.class),requestCodeNumber);
            }
        });
    }

    @Override
    public void onBackPressed() {
        blackOnClick();
    }

    private void blackOnClick(){
        String msg = "请选择提现账号";
        setResultActivityData(msg);
    }
    /**
     * Sets RESULT_OK with a "result" extra and closes; MyWithdrawActivity reads this extra in its
     * onActivityResult.
     */
    private void setResultActivityData(String msg){
        Intent intent = new Intent();
        intent.putExtra("result",msg);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeNumber){
            // A non-empty reply rebuilds the rows from the cached user, so a newly saved Alipay
            // name shows as bound; an empty reply leaves the list as it is.
            String string = data.getExtras().getString("result");
            if (!string.equals("")){
                list.clear();
                list.addAll(getListData());
                adapter.remove();
                adapter.setList(list);
            }
        }
    }

    private List<MyRechargeListBean> getListData() {
        List<MyRechargeListBean> dataList = new ArrayList<>();
        // The two arrays are read by the same index: 0 is WeChat and 1 is Alipay, matching the
        // loop bound of 2.
        int[] imgId = {R.drawable.icon_my_wx, R.drawable.icon_my_zfb};
        String[] strMsg = {"微信支付", "支付宝支付"};
        for (int i = 0; i < 2; i++) {
            MyRechargeListBean bean = new MyRechargeListBean();
            bean.setImg(imgId[i]);
            bean.setName(strMsg[i]);
            if (i < 2){
                bean.setShowBindState(true);
                if (i == 0){
                    bean.setBindAccount(false);
                }else {
                    // The Alipay row counts as bound only when alipay_name is non-null and
                    // non-empty, and that name is then shown as its bind message.
                    String alipay_name = AppConfig.getInstance().getUserInfoBean().getAlipay_name();
                    if (alipay_name == null || alipay_name.equals("")){
                        bean.setBindAccount(false);
                    }else {
                        bean.setBindmsg(alipay_name);
                        bean.setBindAccount(true);
                    }
                }
            }else {
                bean.setShowBindState(false);
            }
            dataList.add(bean);
        }
        return dataList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_withdrawal_account;
    }
    @Override
    protected String setTitleText() {
        return "提现账户";
    }
}
