/*
 * Shows five switches for how others may find or add the current user, and sends each change out
 * as soon as it is toggled. Two switches mirror the is_adopt_id_search and is_adopt_mobile_search
 * flags of the cached UserInfoBean. Flipping one updates the bean, stores it back in AppConfig and
 * posts both flags to the server. The other three share one three-digit number, setFlag, whose
 * hundreds, tens and units digits belong to groupchat, code and cade, each 1 for on and 2 for off.
 * initView reads that number from the Intent and initAddUserView decodes it into the switches.
 * Every toggle re-encodes the number and writes it to the IM profile through setAddUserFlag.
 */
package com.obtarel.qhimserver.my.setup;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtccalling.model.impl.base.TRTCLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class SearchMyMethodSetupActivity extends BaseActivity {

    @BindView(R.id.sw_img_sjh)
    SwitchButton swImgSjh;
    @BindView(R.id.sw_img_id)
    SwitchButton swImgId;
    @BindView(R.id.sw_img_ql)
    SwitchButton swImgQl;
    @BindView(R.id.sw_img_wdewm)
    SwitchButton swImgWdewm;
    @BindView(R.id.sw_img_mp)
    SwitchButton swImgMp;

    /**
     * Cached profile shared by both search switches; each toggle changes it in place before it is
     * stored back and sent.
     */
    private UserInfoBean userInfoBean;
    /**
     * Package-private so the Router param injector can write it; holds the three-digit add-method
     * code, for example 121.
     */
    long setFlag;

    /**
     * Digits of setFlag, each 1 (on) or 2 (off); initAddUserView fills them in initView before any
     * switch can be toggled, so a handler rebuilds a full three-digit value.
     */
    private long groupchat, code, cade;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_search_my_method_setup;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        Router.injectParams(SearchMyMethodSetupActivity.this);
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // Re-reads the extra with 111 as the default, so a launch without it shows all three add
        // switches on.
        setFlag = getIntent().getLongExtra("setFlag", 111);
        // Any non-zero flag counts as enabled.
        if (userInfoBean.getIs_adopt_id_search() == 0) {
            swImgId.writeSwitchButtonState(false);
        } else {
            swImgId.writeSwitchButtonState(true);
        }
        if (userInfoBean.getIs_adopt_mobile_search() == 0) {
            swImgSjh.writeSwitchButtonState(false);
        } else {
            swImgSjh.writeSwitchButtonState(true);
        }
        swImgSjh.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                if (state) {
                    userInfoBean.setIs_adopt_mobile_search(1);
                } else {
                    userInfoBean.setIs_adopt_mobile_search(0);
                }
                // The bean is saved locally before the request, so the switch and AppConfig keep
                // the new value whatever the server answers.
                AppConfig.getInstance().setUserInfoBean(userInfoBean);
                requestUpdateSeachUserMother();
                LogUtils.e("手机号码设置：" + state);
            }
        });

        swImgId.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                if (state) {
                    userInfoBean.setIs_adopt_id_search(1);
                } else {
                    userInfoBean.setIs_adopt_id_search(0);
                }
                AppConfig.getInstance().setUserInfoBean(userInfoBean);
                requestUpdateSeachUserMother();
                LogUtils.e("ID设置：" + state);

            }
        });

        swImgQl.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                LogUtils.e("群聊设置：" + state);
                if (state) {
                    groupchat = 1;
                } else {
                    groupchat = 2;
                }
                // Concatenates the digits as text, then parses the result: groupchat 2, code 1 and
                // cade 1 give "211" and setFlag 211.
                String s = "" + groupchat + code + cade;
                setFlag = Long.valueOf(s);
                setAddUserFlag();

            }
        });
        swImgWdewm.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                LogUtils.e("二维码设置：" + state);
                if (state) {
                    code = 1;
                } else {
                    code = 2;
                }
                String s = "" + groupchat + code + cade;
                setFlag = Long.valueOf(s);
                setAddUserFlag();
            }
        });

        swImgMp.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                LogUtils.e("名片设置：" + state);
                if (state) {
                    cade = 1;
                } else {
                    cade = 2;
                }
                String s = "" + groupchat + code + cade;
                setFlag = Long.valueOf(s);
                setAddUserFlag();
            }
        });

        initAddUserView();

    }


    /**
     * Splits setFlag into its digits and sets the three switches; only a digit equal to 1 turns a
     * switch on. For 121: groupchat = 121/100 = 1, code = (121-100)/10 = 2, cade = 121-100-20 = 1.
     */
    private void initAddUserView() {
        if (setFlag > 0) {
            groupchat = setFlag / 100;
            if (groupchat == 1) {
                swImgQl.writeSwitchButtonState(true);
            } else {
                swImgQl.writeSwitchButtonState(false);
            }
            code = (setFlag - groupchat * 100) / 10;
            if (code == 1) {
                swImgWdewm.writeSwitchButtonState(true);
            } else {
                swImgWdewm.writeSwitchButtonState(false);
            }
            cade = (setFlag - groupchat * 100) - code * 10;
            if (cade == 1) {
                swImgMp.writeSwitchButtonState(true);
            } else {
                swImgMp.writeSwitchButtonState(false);
            }
        } else {
            // A zero or negative flag is reset to 111 with all three switches on, and that default
            // is pushed to the profile right away.
            setFlag = 111;
            groupchat = 1;
            code = 1;
            cade = 1;
            swImgQl.writeSwitchButtonState(true);
            swImgWdewm.writeSwitchButtonState(true);
            swImgMp.writeSwitchButtonState(true);
            setAddUserFlag();

        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public String setTitleText() {
        return "找到我的方式";
    }

    /**
     * Writes setFlag's decimal text as bytes under the custom profile key "AddMFlag" through
     * V2TIMManager.setSelfInfo. The call is asynchronous and both callbacks only log, so a failed
     * write leaves the switches as they are.
     */
    private void setAddUserFlag() {
        HashMap<String, byte[]> customInfo = new HashMap<>();
        String securityString = setFlag + "";
        customInfo.put("AddMFlag", securityString.getBytes());

        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setCustomInfo(customInfo);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TRTCLogger.e("TAG", "set profile code:" + code + " msg:" + desc);
                LogUtils.e("设置添加方式失败！");
            }

            @Override
            public void onSuccess() {
                LogUtils.d("设置添加方式成功！");
            }
        });
    }

    /**
     * Posts both search flags as "0" or "1" strings in one body, so each toggle resends the other
     * flag too. A progress dialog covers the request and is dismissed on success or error.
     */
    private void requestUpdateSeachUserMother() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("is_adopt_id_search", userInfoBean.getIs_adopt_id_search() + "");
        hashMap.put("is_adopt_mobile_search", userInfoBean.getIs_adopt_mobile_search() + "");
        RetrofitClient.getInstance().getApi().editSeachUserData(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }
                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("======设置成功======>");
                    }
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取失败" + msg);
                    }
                });
    }
}
