/*
 * Lists the withdrawal accounts the user can pick, built as a single Alipay entry whose bound
 * state comes from the Alipay name on the cached user info. Tapping a bound entry's row or
 * bind-state label returns "支付宝" to the caller and finishes. Tapping an unbound entry's bind-state
 * label, or a bound entry's name or icon, opens a dialog for an account and a real name.
 * Submitting the dialog posts the binding, then refetches the login user info, replaces the cache
 * and rebuilds the list so the new state shows. The dialog field is shared between showAddDialog
 * and the network callbacks that dismiss it.
 */
package com.obtarel.qhimserver.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.BindZFBBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.WithdrawalAccountListAdapter;
import com.obtarel.qhimserver.bean.MyRechargeListBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawalAccountActivity extends BaseActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    WithdrawalAccountListAdapter adapter;
    /**
     * This list instance is the one handed to the adapter; getLoginUserInfo refills it in place
     * and then calls notifyDataSetChanged to redraw the rows.
     */
    private List<MyRechargeListBean> list = new ArrayList<>();
    /**
     * Holds the last dialog from showAddDialog, which the network callbacks dismiss. It is always
     * set before getBindZFBData runs, because only that dialog's ok button starts the call.
     */
    private MessageDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_account;
    }

    @Override
    public String setTitleText() {
        return "提现账户";
    }

    @Override
    public void initView() {
        list.addAll(getListData());
        adapter = new WithdrawalAccountListAdapter(R.layout.item_my_withdrawal_account_adapter, list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);
        // Child clicks are reported only for these three ids, so other views in a row fall through
        // to the item click listener.
        adapter.addChildClickViewIds(R.id.tv_bind_state, R.id.tv_name, R.id.iv_log);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the activity's list directly, which matches the adapter because
            // both use the same list.
            MyRechargeListBean rechargeListBean = list.get(position);
            LogUtils.d("==========>" + view.getId());
            if (view.getId() == R.id.tv_bind_state) {
                if (rechargeListBean.isBindAccount()) {
                    //跳转到提现首页
                    setResultActivityData("支付宝");
                } else {
                    // An unbound entry opens an empty dialog so that a new account can be entered.
                    showAddDialog("", "");
                }
            } else if (view.getId() == R.id.tv_name) {
                if (!rechargeListBean.isBindAccount()) {
                    return;
                }
                // The entry name goes into the dialog's account field and the stored Alipay name
                // goes into its name field.
                showAddDialog(rechargeListBean.getName(), rechargeListBean.getBindmsg());
            } else if (view.getId() == R.id.iv_log) {
                if (!rechargeListBean.isBindAccount()) {
                    return;
                }
                showAddDialog(rechargeListBean.getName(), rechargeListBean.getBindmsg());
            }
        });
        // A whole-row tap acts only on bound entries; an unbound row must be bound through its
        // bind-state label first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyRechargeListBean rechargeListBean = list.get(position);
                if (rechargeListBean.isBindAccount()) {
                    setResultActivityData("支付宝");
                }
            }
        });
    }

    /**
     * WithdrawActivity reads the "result" extra in onActivityResult when the result code is
     * RESULT_OK.
     */
    private void setResultActivityData(String s) {
        Intent intent = new Intent();
        intent.putExtra("result", s);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds one entry per slot of the parallel icon and name arrays, so with one slot it yields a
     * single Alipay entry. That slot passes i < 2, so its bind state is shown. It counts as bound
     * only when the cached Alipay name is non-empty, and then bindmsg holds that name, while a
     * null or empty name leaves it unbound.
     */
    private List<MyRechargeListBean> getListData() {
        List<MyRechargeListBean> list_ = new ArrayList<>();
        int[] shoptype = {R.drawable.icon_my_zfb};
        String[] shopname = {"支付宝支付"};
        for (int i = 0; i < shoptype.length; i++) {
            MyRechargeListBean entity = new MyRechargeListBean();
            entity.setImg(shoptype[i]);
            entity.setName(shopname[i]);
            if (i < 2) {
                entity.setShowBindState(true);
                String zfbName = AppConfig.getInstance().getUserInfoBean().getAlipay_name();

                if (TextUtils.isEmpty(zfbName)) {
                    entity.setBindAccount(false);
                } else {
                    entity.setBindmsg(zfbName);
                    entity.setBindAccount(true);
                }
            } else {
                entity.setShowBindState(false);
            }
            list_.add(entity);
        }
        return list_;
    }

    private void showAddDialog(String num, String name) {
        // Arguments prefill the fields only when non-empty. The ok button requires both trimmed
        // fields to be non-empty, and otherwise it shows a toast and leaves the dialog open.
        dialog = MessageDialog.show("绑定账号", "")
                .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_add_withdrawal_account) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView view = (TextView) v.findViewById(R.id.tv_title);
                        TextView etNum = (TextView) v.findViewById(R.id.et_num);
                        TextView etName = (TextView) v.findViewById(R.id.et_name);
                        if (!StringUtils.isEmpty(num)) {
                            etNum.setText(num);
                        }
                        if (!StringUtils.isEmpty(name)) {
                            etName.setText(name);
                        }
                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String account = etNum.getText().toString().trim();
                                String realName = etName.getText().toString().trim();
                                if (StringUtils.isEmpty(account)) {
                                    ToastUtils.showShort("请输入账号");
                                    return;
                                }
                                if (StringUtils.isEmpty(realName)) {
                                    ToastUtils.showShort("请输入姓名");
                                    return;
                                }
                                getBindZFBData(account, realName);
                            }
                        });
                    }
                });
    }

    /**
     * 绑定支付宝账号
     */
    private void getBindZFBData(String alipay_account, String alipay_name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("alipay_account", alipay_account);
        map.put("alipay_name", alipay_name);
        // On success the progress dialog stays up until getLoginUserInfo dismisses it. On failure
        // this callback dismisses the progress and bind dialogs and shows the error.
        RetrofitClient.getInstance().getApi().getBindZFBData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean<BindZFBBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressDialog("");
            }

            @Override
            protected void onSuccess(BaseObjectBean<BindZFBBean> data) {
                LogUtils.d("绑定支付宝成功");
                getLoginUserInfo();
            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissProgressDialog();
                dialog.dismiss();
                ToastUtils.showShort("绑定支付宝失败" + errorMsg);
                LogUtils.e("绑定支付宝失败" + errorMsg);
            }
        });
    }

    private void getLoginUserInfo() {
        // Nothing is shown on subscribe because the progress dialog from the binding call is still
        // visible; both outcomes dismiss it along with the bind dialog.
        RetrofitClient.getInstance().getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        dismissProgressDialog();
                        dialog.dismiss();
                        LogUtils.d("获取用户信息成功");
                        // The cache is replaced first because getListData reads the Alipay name
                        // from it, so the rebuilt entry reflects the new binding.
                        AppConfig.getInstance().setUserInfoBean(data.data);
                        list.clear();
                        list.addAll(getListData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissProgressDialog();
                        dialog.dismiss();
                        ToastUtils.showShort("获取用户信息失败" + errorMsg);
                        LogUtils.e("获取用户信息失败" + errorMsg);
                    }
                });
    }
}
