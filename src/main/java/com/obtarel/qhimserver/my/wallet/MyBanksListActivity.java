/*
 * Lists the user's bank cards and lets the user add or unbind them. initView builds the adapter
 * over the shared list and makes the first load. The toolbar's right "添加" action asks for a
 * 6-digit pay password and compares it locally with the cached user info. On a match it opens a
 * dialog whose three fields go to addBankDataCheck. A card's delete icon opens a confirmation that
 * calls unBindBank. A successful add or unbind reloads the list through sendHttpRequest, which
 * replaces the list contents with the server's data.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.common.base.BaseActivity;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.MyBanksBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.common.weight.inputpsw.dialog.PswInputDialog;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.BankListAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBanksListActivity extends BaseActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;

    private BankListAdapter adapter;
    /**
     * Backing list for the adapter. Click positions are looked up here, and sendHttpRequest
     * refills it in place.
     */
    private List<MyBanksBean> list = new ArrayList<>();
    /**
     * Cached once in initView. showInputPwd checks against the pay_pass held here, so a later
     * password change is not seen until the activity is recreated.
     */
    private UserInfoBean userInfoBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public String setTitleText() {
        return "我的银行卡";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        toolbar.setTitleRightTxt("添加");
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // The adapter is built over this same list instance.
        adapter = new BankListAdapter(R.layout.item_my_recharge_adapter, list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);
        // iv_del must be registered as a child click id, or onItemChildClick never fires for it.
        adapter.addChildClickViewIds(R.id.iv_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped card by position in this activity's list.
                unBindBankDialog(list.get(position));
            }
        });
        // Initial load of the card list.
        sendHttpRequest();


    }

    private void showInputPwd() {
        PswInputDialog pswInputDialog = new PswInputDialog(this);
        pswInputDialog.showPswDialog();
        pswInputDialog.hideForgetPswClickListener();
        // The dialog collects six digits before it reports complete.
        pswInputDialog.setPswCount(6);
        pswInputDialog.setTitle("输入支付密码");
        pswInputDialog.setListener((pwd, complete) -> {
            // Partial input is ignored. Once six digits are entered, they are compared as plain
            // strings with the cached pay_pass.
            if (complete) {
                if (pwd.equals(userInfoBean.getPay_pass())) {
                    showAddBankDialog();
                } else {
                    ToastUtils.showShort("支付密码错误");
                }
            }
        });
    }

    /**
     * 添加银行卡dialog
     */
    private void showAddBankDialog() {
        // Empty title and message, with the dialog_add_bank layout as the body. Inside onBind,
        // dialog is the callback's own parameter.
        MessageDialog dialog = MessageDialog.show("", "").setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_add_bank) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                EditText et_input_bankname = (EditText) v.findViewById(R.id.et_input_bankname);
                EditText et_input_bankcode = (EditText) v.findViewById(R.id.et_input_bankcode);
                EditText et_input_username = (EditText) v.findViewById(R.id.et_input_username);

                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                v.findViewById(R.id.tv_ok).setOnClickListener(v12 -> {
                    String bankname = et_input_bankname.getText().toString().trim();
                    String bankcode = et_input_bankcode.getText().toString().trim();
                    String username = et_input_username.getText().toString().trim();
                    // Checks in order: bank name, card number, holder name. The first empty one
                    // shows a toast and keeps the dialog open for correction.
                    if (StringUtils.isEmpty(bankname)) {
                        ToastUtils.showShort("银行名称不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(bankcode)) {
                        ToastUtils.showShort("银行卡号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(username)) {
                        ToastUtils.showShort("持卡人姓名不能为空");
                        return;
                    }
                    // The dialog is dismissed right after the request starts. The outcome appears
                    // only through the progress dialog and then a reload or an error toast.
                    addBankDataCheck(bankname, bankcode, username);
                    dialog.dismiss();
                });
            }
        });
        // The dialog cannot be cancelled from outside, so it closes only through its cancel or OK
        // button.
        dialog.setCancelable(false);

    }

    @Override
    public void initListener() {
        super.initListener();
        // The right-hand toolbar text starts the add flow, which always begins with the pay
        // password check.
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPwd();
            }
        });

    }

    private void addBankDataCheck(String bankname, String bankcode, String username) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_name", bankname);
        map.put("bank_number", bankcode);
        // Request fields: bank_name, bank_number and name, taken from the dialog's trimmed input.
        map.put("name", username);

        RetrofitClient.getInstance().getApi()
                .addBankData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("======添加成功======>");
                        // Success shows no toast. The reload is the only visible result.
                        sendHttpRequest();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("添加失败" + msg);
                    }
                });
    }


    /**
     * 加载银行卡列表
     */
    private void sendHttpRequest() {
        // Sends an empty body and receives the whole card list.
        HashMap<String, Object> map = new HashMap<>();
        RetrofitClient.getInstance().getApi()
                .getMyBankList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<MyBanksBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<MyBanksBean> bean) {
                        dismissProgressDialog();
                        LogUtils.d("======获取成功======>");
                        // Both branches clear the list first, so null or empty data leaves an
                        // empty list on screen instead of stale cards.
                        if (bean.data != null && bean.data.size() > 0) {
                            list.clear();
                            list.addAll(bean.data);
                            adapter.setList(list);
                        } else {
                            list.clear();
                            adapter.setList(list);
                        }
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取失败" + msg);
                    }
                });
    }

    private void unBindBankDialog(MyBanksBean item) {
        // The prompt joins the card's bank name and card number into one sentence.
        MessageDialog.show("解绑银行卡", "你是否确认要解绑" + item.getBank_name() + "卡卡号" + item.getBank_number(), "解绑", "取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The id becomes a string by concatenation with an empty string.
                        unBindBank(item.getId() + "");
                        return false;
                    }
                });
    }

    private void unBindBank(String bank_id) {
        HashMap<String, Object> map = new HashMap<>();
        // The card is identified only by bank_id.
        map.put("bank_id", bank_id);
        RetrofitClient.getInstance().getApi()
                .delBankData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("======解绑成功======>");
                        // Reloads after a successful unbind, so the removed card disappears.
                        sendHttpRequest();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("解绑失败" + msg);
                    }
                });
    }


}
