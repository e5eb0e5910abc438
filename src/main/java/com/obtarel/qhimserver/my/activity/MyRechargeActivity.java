/*
 * Lets the user top up their wallet: it shows the cached balance, lists two payment methods in a
 * recycler view, and turns the entered amount plus the chosen method into a recharge order
 * request. A list tap goes through resetListData, which stores selectItemPosition; the submit
 * handler in MyRechargeClickPorxy reads that position to pick the pay type and the payment helper.
 * The payment result comes back as a sticky EventBus message, handled by onEvent between the
 * register in main and the unregister in onDestroy.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyRechargeBinding;
import com.obtarel.qhimserver.my.adapter.MyRechargeListAdapter;
import com.obtarel.qhimserver.my.bean.MyRechargeListBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.PaymentHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRechargeActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyRechargeBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyRechargeActivity.class);
    }


    private MyRechargeListAdapter adapter;
    /**
     * Backing list shared with the adapter; resetListData refills this same object rather than
     * replacing it.
     */
    private List<MyRechargeListBean> list  = new ArrayList<>();
    private UserInfoBean userInfoBean;

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myRechargeClick, new MyRechargeClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);
        // The balance comes from the locally cached user, not from a request made here.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mBinding.tvYueVlaue.setText("余额：￥"+userInfoBean.getWallet());
        adapter = new MyRechargeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);

        list.clear();
        list.addAll(getListData());
        adapter.setList(list);

        adapter.setOnItemClickListener(new OnItemClickListener<MyRechargeListBean>() {
            @Override
            public void onClickItem(MyRechargeListBean data, int position) {
                resetListData(position);
            }
        });
    }

    /**
     * 重置数据
     * @param position
     */
    private void resetListData(int position){
        // Exactly one entry ends up selected: tapping position 1 marks Alipay true and WeChat
        // false and sets selectItemPosition to 1, which submit later maps to payType 2.
        List<MyRechargeListBean> rewardLists  = new ArrayList<>();
        selectItemPosition = position;
        for (int i = 0; i < list.size(); i++) {
            MyRechargeListBean listBean = list.get(i);
            if (i == position){
                listBean.setState(true);
            }else{
                listBean.setState(false);
            }
            rewardLists.add(listBean);
        }
        list.clear();
        adapter.remove();
        list.addAll(rewardLists);
        adapter.setList(list);
    }

    private List<MyRechargeListBean> getListData() {
        List<MyRechargeListBean> list  = new ArrayList<>();
        int[] imgs = {R.drawable.icon_my_wx,R.drawable.icon_my_zfb,R.drawable.icon_my_yhk,R.drawable.icon_my_yhk};
        String[] names = {"微信支付","支付宝支付"};

        // Only names drives the loop, so there is one entry per name, and this order fixes the
        // positions: WeChat at 0, Alipay at 1.
        for (int i = 0; i < names.length; i++) {
            MyRechargeListBean bean = new MyRechargeListBean();
            bean.setImg(imgs[i]);
            bean.setName(names[i]);
            bean.setState(false);
            list.add(bean);
        }
        return list;
    }


    /**
     * 选中的支付方式位置
     */
    private int selectItemPosition = -1;

    public class MyRechargeClickPorxy {
        public void clickSubmitMoney() {
            final String money = mBinding.etMoneyValue.getText().toString().trim();
            // trim removes surrounding spaces, so blank input counts as empty; the text is
            // otherwise passed on unparsed.
            if (money == null || money.equals("")) {
                ToastUtil.show("请输入充值金额");
                return;
            }
            String realMoney = ""+money;
            // When Const.TEST_MONEY is on, the typed amount is replaced by 0.01 before the order
            // is requested.
            if (Const.TEST_MONEY){
                realMoney = "0.01";
            }
            //提交订单
            if (selectItemPosition != -1){
                //请求服务器获取返回数据
                final int payType = selectItemPosition + 1;

                // dissLoading runs at the start of every callback, before the success check, so
                // the indicator also closes on failure.
                showLoading();
                // payType is the list position plus one: WeChat at 0 sends "1" and Alipay at 1
                // sends "2", and the observer uses the same values to choose the payment helper.
                mViewModel.getRechargeOrderData(realMoney,""+payType).observe(MyRechargeActivity.this, new Observer<ApiResponse<SendRedPackageBean>>() {
                    @Override
                    public void onChanged(ApiResponse<SendRedPackageBean> response) {
                        dissLoading();
                        if (response != null && response.code == 1) {
                            SendRedPackageBean bean = response.data;
                            //微信支付
                            if (payType == 1){
                                // The app id returned with the order is stored in Const.WX_APPID
                                // before the WeChat payment starts.
                                Const.WX_APPID = bean.getAppid();
                                PaymentHelper.startWeChatPay(MyRechargeActivity.this,bean);;
                            }else if (payType == 2){
                                //支付宝支付
                                PaymentHelper.startZfbPay(MyRechargeActivity.this,bean.getSign());
                            }
                        } else if (response != null) {
                            ToastUtil.show(response.msg);
                        }
                    }
                });


            }else{
                ToastUtil.show("请选择支付方式");
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected String setTitleText() {
        return "充值";
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EvbusDataBean bean) {
        switch (bean.getMsg()){
            // Matching is by exact message text: only success closes the screen, failure and
            // cancel just show the text, and other messages are ignored. Because the subscription
            // is sticky, a result posted before registration is still delivered when main
            // registers.
            case "支付成功":
                ToastUtil.show(bean.getMsg());
                finish();
                break;
            case "支付失败":
            case "用户取消支付":
                ToastUtil.show(bean.getMsg());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in main, so the bus stops delivering events to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
