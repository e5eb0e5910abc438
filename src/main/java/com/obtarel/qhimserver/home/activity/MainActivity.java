/*
 * Main screen shown after login. It binds the view model to the layout, fills a ViewPager from the
 * view model's fragment list and links it to the tab group. At start it registers for EventBus,
 * reports push tokens, logs into the voice-room component, seeds default notification settings and
 * loads OSS data. Each resume checks the stored token and the IM login user, sending the user to
 * login when either is empty and otherwise recounting incoming friend requests for a red dot.
 * Mic-seat state lives as JSON in AppConfig and picks the floating icon. Two back presses within
 * two seconds mark the user offline and exit.
 */
package com.obtarel.qhimserver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.base.adapter.ViewPagerAdapter;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.util.ViewManager;
import com.obtarel.common_library.bean.AliOssBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.MessageSetBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.common_library.login.RoomManager;
import com.obtarel.common_library.view.custom.TabButtonGroup;
import com.obtarel.common_library.view.dialog.BottomListDialog;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityMainBinding;
import com.obtarel.qhimserver.home.model.MainActivityViewModel;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.thirdpush.OPPOPushImpl;
import com.obtarel.qhimserver.thirdpush.ThirdPushTokenMgr;
import com.obtarel.qhimserver.utils.BrandUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.MyWheatBean;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as a voice-room delegate as well as the tab host. Of the delegate callbacks below, only
 * onError does anything: it logs the code and message.
 */
public class MainActivity extends BaseMVVMActivity<MainActivityViewModel, ActivityMainBinding> implements TRTCVoiceRoomDelegate {
    private ViewPager mViewPager;
    private TabButtonGroup mTabButtonGroup;
    // 弹出菜单申明
    private int count = 0;
    private BottomListDialog selectBottomListDialog;
    private BottomListDialog stateBottomListDialog;
    private ShowTextDialog showTextDialog;
    private boolean isShowView;
    /**
     * Read from AppConfig in main() before initVoiceRoom runs, because that method dereferences
     * it. destroyRoom and enterRoomView compare its id, as a string, with a room's anchorId.
     */
    private UserInfoBean userInfoBean;
    /**
     * Assigned in initShowWheatView from the shared instance. enterRoomView and delRoom call it
     * without a null check, so it must be set before either runs.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Parsed from the stored mic-seat JSON. onClickWheatListener returns early while it is null.
     */
    private MyWheatBean wheatBean;
    /**
     * Touch point inside the icon at ACTION_DOWN. Each ACTION_MOVE measures its delta from downX
     * and downY.
     */
    float downViewX =0;
    private float downX;
    private float downY;

    /**
     * Raw screen coordinates at press and release. On ACTION_UP they are compared to tell a tap
     * from a drag.
     */
    private float x1, y1;//按下时的x,y坐标
    private float x2, y2;//松开后的x,y坐标

    /**
     * Rebuilt by getRoomList from the voice-room info list. getTRTCVoiceRoom searches it by id,
     * and getRoomEntity indexes it with delNum.
     */
    private List<RoomEntity> mRoomEntityList = new ArrayList<>();

    /**
     * Linear search that compares roomId strings and returns null when no room matches. Entries
     * built in getRoomList get roomId from String.valueOf, so the equals call has a non-null
     * receiver.
     */
    private RoomEntity getTRTCVoiceRoom(String roomId) {
        for (RoomEntity room : mRoomEntityList) {
            if (room.roomId.equals(roomId)) {
                return room;
            }
        }
        return null;
    }


    @Override
    protected void initVariable() {
        // Exposes the view model and an empty click proxy to the layout's data-binding variables
        // mainModel and mainClick.
        mBinding.setVariable(BR.mainModel, mViewModel);
        mBinding.setVariable(BR.mainClick, new MainActivityClickProxy());
    }

    @Override
    protected void main() {
        //设置状态栏
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Must come before the observer and setViewPager below, which use the mViewPager and
        // mTabButtonGroup fields this call assigns.
        initView();
        //第三方推送
        prepareThirdPushToken();
        // The offscreen limit is set to the page count so every fragment stays alive; for example,
        // four fragments give a limit of 4. A null or empty list leaves the pager without an
        // adapter.
        mViewModel.mList.observe(this, fragmentDataList -> {
            if (fragmentDataList != null && fragmentDataList.size() > 0) {
                mViewPager.setOffscreenPageLimit(fragmentDataList.size());
                mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentDataList));
            }
        });
        //获取登录用户信息
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mTabButtonGroup.setViewPager(mViewPager);
        //切换标签时调整状态栏文字颜色
        mTabButtonGroup.setHandler(new TabButtonGroup.ItemOnClickListener() {
            @Override
            public void itemOnClick(int position) {
                // Index 3 is the tab that setSelectBtn maps to tabBtnGrezhongxin. Only that tab
                // passes false for the status bar text colour; indexes 0 to 2 pass true.
                if (position != 3) {
                    StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
                } else {
                    StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
                }
            }
        });
        // The returned instance is discarded, so this call is made only to create the singleton.
        GroupChatManagerKit.getInstance();
        // Builds the offline dialog ahead of time so onEvent can just call show() on it.
        initExitLoginDialogView();
        isShowView = false;
        initVoiceRoom();
        initNotificationMessage();
        initOssData();
    }

    private void initOssData() {

        // A response code of 1 counts as success, and its data is cached in AppConfig. Any other
        // code is logged with its msg, and a null response is logged as "null".
        mViewModel.getAliOssData().observe(this, response -> {

            if (response != null && response.code == 1) {
                AliOssBean aliOssBean = response.data;
                LogUtil.e("获取oss成功");
                AppConfig.getInstance().setAliOssData(aliOssBean);

            } else {
                LogUtil.e("获取oss失败" + (response == null ? null : response.msg));
            }

        });
    }

    /**
     * Runs only when no settings are saved yet. Every close and do-not-disturb switch starts
     * false, and the quiet-hours bounds come from string resources. Settings that already exist
     * are left as they are.
     */
    private void initNotificationMessage() {
        MessageSetBean messageSetBean = AppConfig.getInstance().getMessageBean();
        if (messageSetBean == null) {
            MessageSetBean messageSetBeanNewSet = new MessageSetBean();
            messageSetBeanNewSet.setCloseNewmessageNotification(false);
            messageSetBeanNewSet.setCloseAppAudioPrompt(false);
            messageSetBeanNewSet.setCloseAppShockPrompt(false);
            messageSetBeanNewSet.setCloseAcceptShock(false);
            messageSetBeanNewSet.setAndioOrVideoDoNotDisturb(false);
            messageSetBeanNewSet.setStartTime(getResources().getString(R.string.start_time_txt));
            messageSetBeanNewSet.setEndTime(getResources().getString(R.string.end_time_txt));
            AppConfig.getInstance().setMessageBean(messageSetBeanNewSet);

        }
    }

    /**
     * Logs into the shared voice-room instance with the SDK app id, the user id as a string and
     * the user signature. The nickname and avatar are set only when login returns code 0; any
     * other code is dropped silently. It is called from main() and again after an IM re-login.
     */
    final void initVoiceRoom() {
        // 获取实例
        TRTCVoiceRoom voiceRoom = TRTCVoiceRoom.sharedInstance(this);
        voiceRoom.login(GenerateTestUserSig.getSDKAPPID(), userInfoBean.getId() + "", userInfoBean.getUserSig(), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    voiceRoom.setSelfProfile(userInfoBean.getNickname(), userInfoBean.getHead_portrait(), new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            LogUtil.e("登录语音房：" + code + "     " + msg);
                        }
                    });
                }
            }

        });
    }


    /**
     * Opens the chat screen for the seat's stored chat info. FLAG_ACTIVITY_NEW_TASK is added to
     * the intent.
     */
    private void onClickWheatListener() {
        if (wheatBean == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", wheatBean.getChatInfo());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Makes the floating mic-seat icon draggable, kept within the screen, and treats a short
     * press-release as a click.
     */
    private void initWheatView() {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(realDisplayMetrics);
        // Screen size is read once, when the listener is installed, and reused for every later
        // touch.
        int mScreenWidth = realDisplayMetrics.widthPixels;
        int mScreenHeigh = realDisplayMetrics.heightPixels;
        mBinding.ivWheatLog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                switch (e.getAction()) {//获取屏幕点击事件类型
                    case MotionEvent.ACTION_DOWN:
                        //按下时，初始化移动距离
                        downX = e.getX();
                        downY = e.getY();
                        downViewX = mBinding.ivWheatLog.getX();
                        x1 = e.getRawX();
                        y1 = e.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //移动时获取移动距离
                        float moveX = e.getX() - downX;
                        float moveY = e.getY() - downY;
                        //控件x轴正方向的位移，单位像素，此值为float类型。
                        float viewX = mBinding.ivWheatLog.getX();
                        float viewY = mBinding.ivWheatLog.getY();
                        int width = mBinding.ivWheatLog.getWidth();
                        int height = mBinding.ivWheatLog.getHeight();
                        // Clamps to the right edge. On a 1080 px screen with a 100 px icon at
                        // viewX=1000, moveX=10 gives 1110 > 1080, so X becomes 980.
                        if (viewX + moveX + width > mScreenWidth) {//移动到右侧边缘
                            mBinding.ivWheatLog.setX(mScreenWidth - width);
                        } else if (viewX + moveX <= 0) {//移动到左侧边缘
                            mBinding.ivWheatLog.setX(0);
                        } else {
                            mBinding.ivWheatLog.setX(viewX + moveX);
                        }
                        // Vertical clamp, using the same rule as the horizontal one with the
                        // screen height.
                        if (viewY + moveY + height > mScreenHeigh) {//移动到底部边缘
                            mBinding.ivWheatLog.setY(mScreenHeigh - height);
                        } else if (viewY + moveY <= 0) {//移动到顶部边缘
                            mBinding.ivWheatLog.setY(0);
                        } else {
                            mBinding.ivWheatLog.setY(viewY + moveY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        float viewXC = mBinding.ivWheatLog.getX();
                        int centerX = mScreenWidth / 2;
                        mBinding.ivWheatLog.setX(viewXC);
                        x2 = e.getRawX();
                        y2 = e.getRawY();
                        LogUtil.e("i", x1 + ",,," + y1 + ",,," + x2 + ",,," + y2);
                        // 按下与松开位置相距很近时视为点击
                        double distance = Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
                        if (distance < 15) {
                            onClickWheatListener();
                            // A tap returns false after starting the chat; a drag returns true.
                            return false;
                        }

                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Offline dialog that cannot be dismissed. Confirm logs out of TUIKit and then logs back in.
     * Cancel clears the token and goes to the login screen.
     */
    private void initExitLoginDialogView() {
        showTextDialog = new ShowTextDialog(getSupportFragmentManager());
        showTextDialog.setContextMsg("您的账号于另一台手机上登录");
        showTextDialog.setTitleMsg("下线通知");
        showTextDialog.setBtn_confirmTxt("重新登录");
        showTextDialog.setBtn_cancleTxt("退出");
        showTextDialog.setCancelable(false);
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String name) {
                // Whether logout succeeds or fails, the same teardown runs, so re-login proceeds
                // either way.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        logout();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtil.e("logout fail: " + errCode + "=" + errMsg);
                        logout();
                    }

                    private void logout() {
                        TUIKitLive.logout();
                        TUIKit.unInit();
                        // Re-observes the login user data, which logs back into IM and then into
                        // the voice room.
                        initLoginIM();
                    }
                });

            }

            @Override
            public void clickCancle() {
                // Clearing the token also makes the onResume check treat the user as logged out.
                AppConfig.getInstance().setToken("");
                TUIKitLive.logout();
                TUIKit.unInit();
                openActivity(LoginActivity.class, null);
                finish();
            }
        });
    }


    /**
     * Counts incoming friend applications and shows or hides the red dot. The result is also
     * posted as a sticky event, so subscribers that register later still receive the latest state.
     */
    private void initPendency() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "getPendencyList err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                LogUtil.i(TAG, "getFriendApplicationList success");
                // A non-null empty list returns before the dot is touched, so its previous
                // visibility stays.
                if (result.getFriendApplicationList() != null && result.getFriendApplicationList().size() == 0) {
                    return;
                } else {
                    List<V2TIMFriendApplication> pendencyProviders = result.getFriendApplicationList();
                    count = 0;
                    for (V2TIMFriendApplication v2TIMFriendApplication : pendencyProviders) {
                        // Only applications of type COME_IN are counted. With three applications
                        // of which two are incoming, count is 2 and the dot is shown.
                        if (v2TIMFriendApplication.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        mBinding.ivRedLog.setVisibility(View.VISIBLE);
                        // 显示小红点
                        EvbusDataBean event = new EvbusDataBean();
                        event.setMsg("显示小红点");
                        EventBus.getDefault().postSticky(event);

                    } else {
                        mBinding.ivRedLog.setVisibility(View.GONE);
                        // 隐藏小红点
                        EvbusDataBean event = new EvbusDataBean();
                        event.setMsg("隐藏小红点");
                        EventBus.getDefault().postSticky(event);
                    }

                }
            }
        });

    }

    /**
     * On code 1 it logs into TUIKit. With the test-server flag set, it uses a fixed test user and
     * a generated signature; otherwise it uses the id and signature returned by the server. A
     * non-1 code or a failed login clears the token and returns to the login screen. A null
     * response only shows a toast.
     */
    private void initLoginIM() {

        // mContext is cast to this activity to serve as the lifecycle owner, so the observer is
        // removed along with the activity.
        mViewModel.getLoginUserData().observe((MainActivity) mContext, response -> {
            if (response != null) {
                if (response.code == 1) {
                    String userSig, userID;
                    //如果是用测试服务器登录腾讯云
                    if (Const.TIM_SERVER_TEST) {
                        userID = "wxj";
                        userSig = GenerateTestUserSig.genTestUserSig(userID);

                    } else {
                        UserInfoBean userInfoBean = response.data;
                        userSig = userInfoBean.getUserSig();
                        userID = userInfoBean.getId() + "";
                    }
                    TUIKit.login(userID, userSig, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            HashMap<String, Object> profileMap = new HashMap<>();
                            // Writes 0 to the birthday profile field after login. exitSet writes
                            // the logout time in seconds into the same field, so 0 marks the user
                            // as online here.
                            profileMap.put("Tag_Profile_IM_BirthDay", 0);
                            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e("设置上线失败！");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e("设置上线成功！");
                                }
                            });
                            LogUtil.e("登录成功");
                            // The voice-room login is repeated because the re-login path
                            // un-initialised TUIKit first.
                            initVoiceRoom();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtil.e("登录失败");
                            AppConfig.getInstance().setToken("");
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                } else {
                    AppConfig.getInstance().setToken("");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            } else {
                LogUtil.d("暂时没有数据");
                ToastUtil.show("登录腾讯云IM失败暂时没有用户数据");
            }
        });

    }

    /**
     * Unchecks all four tab buttons.
     */
    private void resetSelectBtn() {
        mBinding.tabBtnShejiao.setChecked(false);
        mBinding.tabBtnTongxunlu.setChecked(false);
        mBinding.tabBtnPengyouquan.setChecked(false);
        mBinding.tabBtnGrezhongxin.setChecked(false);
    }

    /**
     * Checks a single button for indexes 0 to 3 and leaves the others as they are; resetSelectBtn
     * is what clears them. Any other index changes nothing.
     */
    public void setSelectBtn(int position) {
        switch (position) {
            case 0:
                mBinding.tabBtnShejiao.setChecked(true);
                break;
            case 1:
                mBinding.tabBtnTongxunlu.setChecked(true);
                break;
            case 2:
                mBinding.tabBtnPengyouquan.setChecked(true);
                break;
            case 3:
                mBinding.tabBtnGrezhongxin.setChecked(true);
                break;
            default:
                break;
        }
    }


    /**
     * First reports any token that is already cached, then obtains a fresh one by brand: Huawei,
     * then vivo, then Heytap, and otherwise only a Google services check whose result is
     * discarded.
     */
    private void prepareThirdPushToken() {
        //上报已有的推送token
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandHuawei()) {
            // HMS getToken is a blocking call that must not run on the main thread, so it runs on
            // a new thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        //从agconnect-services.json文件中读取appId
                        String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");

                        // The app id read from the AGConnect config is requested with the HCM
                        // scope.
                        String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                        LogUtil.i(TAG, "huawei get token:" + token);
                        // An empty token is not stored. Otherwise it is saved and reported to IM
                        // again.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

                        }
                    } catch (ApiException e) {
                        LogUtil.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            LogUtil.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 means push was switched on; only then is the registration id
                    // fetched, saved and reported.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtil.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtil.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // Creates the notification channel before registering with Heytap push. The
            // implementation object receives the registration callbacks.
            OPPOPushImpl mOPPOPush = new OPPOPushImpl();
            mOPPOPush.createNotificationChannel(this);
            // 注册接口
            HeytapPushManager.register(this, "", "", mOPPOPush);
        } else {
            BrandUtil.isGoogleServiceSupport();
        }
    }

    /**
     * Sticky subscriber run on the main thread, so an event posted before registration is still
     * delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EvbusDataBean event) {
        String msg = event.getMsg();
        if (msg.equals("账号异地登录")) {
            // The logged-in-elsewhere event is removed from the sticky store so the dialog is not
            // shown again the next time this subscriber registers.
            EventBus.getDefault().removeStickyEvent(event);
            showTextDialog.show();
        }
        if (msg.equals("显示小红点")) {
            mBinding.ivRedLog.setVisibility(View.VISIBLE);
        } else if (msg.equals("隐藏小红点")) {
            mBinding.ivRedLog.setVisibility(View.GONE);
        } else if (msg.equals("新增好友通知")) {
            // The new friend notice also hides the dot.
            mBinding.ivRedLog.setVisibility(View.GONE);
        }

    }

    /**
     * Both the stored token and the IM login user must be non-empty. If either is null or empty,
     * IM is torn down, the token is cleared and the login screen opens. Otherwise the friend
     * requests are recounted on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String userId = V2TIMManager.getInstance().getLoginUser();
        String token = AppConfig.getInstance().getToken();
        count = 0;
        if ((token == null || token.equals("")) || (userId == null || userId.equals(""))) {
            TUIKitLive.logout();
            TUIKit.unInit();
            AppConfig.getInstance().setToken("");
            openActivity(LoginActivity.class, null);
            finish();
        } else {
            initPendency();
        }
    }

    /**
     * Fetches the ids of voiceRoom-type rooms. An empty result clears the cached rooms and the
     * stored seat info and hides the icon. Ids that are not numeric are skipped after a stack
     * trace. A failed fetch is ignored.
     */
    private void getRoomList() {
        RoomManager.getInstance().getRoomList("voiceRoom", new RoomManager.GetRoomListCallback() {
            @Override
            public void onSuccess(List<String> data) {
                if (CollectionUtils.isEmpty(data)) {
                    mRoomEntityList.clear();
                    AppConfig.getInstance().setMyGroupWheatInfo("");
                    mBinding.ivWheatLog.setVisibility(View.GONE);
                    return;
                }
                List<Integer> roomIds = new ArrayList<>();
                for (String id : data) {
                    try {
                        roomIds.add(Integer.parseInt(id));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                TRTCVoiceRoom.sharedInstance(MainActivity.this).getRoomInfoList(roomIds, new TRTCVoiceRoomCallback.RoomInfoCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.RoomInfo> list) {
                        if (code == 0) {
                            // The list is replaced only when getRoomInfoList returns code 0; on
                            // any other code the old entries stay.
                            mRoomEntityList.clear();
                            for (TRTCVoiceRoomDef.RoomInfo roomInfo : list) {
                                RoomEntity entity = new RoomEntity();
                                entity.anchorId = roomInfo.ownerId;
                                entity.anchorName = roomInfo.ownerName;
                                entity.coverUrl = roomInfo.coverUrl;
                                entity.roomId = String.valueOf(roomInfo.roomId);
                                entity.roomName = roomInfo.roomName;
                                entity.audiencesNum = roomInfo.memberCount;
                                mRoomEntityList.add(entity);
                            }
                            // destroyRoom changes views, so it is posted to the UI thread from the
                            // SDK callback.
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    destroyRoom();

                                }
                            });
                        }
                    }
                });


            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Index into mRoomEntityList of the next room destroyRoom examines. It is advanced after each
     * delete attempt, whether the attempt succeeded or failed.
     */
    private int delNum = 0;

    /**
     * Deletes rooms one at a time, starting at delNum. A room is deleted when the current user is
     * its anchor, or when it has no name and no members. Each delete callback advances delNum and
     * calls this method again. The chain ends when getRoomEntity returns null or when the room at
     * delNum does not match.
     */
    private void destroyRoom() {
        RoomEntity trtcVoiceRoom = getRoomEntity();
        if (trtcVoiceRoom == null) {
            return;
        }
        if (trtcVoiceRoom.anchorId.equals(userInfoBean.getId() + "") || (TextUtils.isEmpty(trtcVoiceRoom.roomName) && trtcVoiceRoom.audiencesNum == 0)) {
            delRoom(trtcVoiceRoom, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    delNum += 1;
                    destroyRoom();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                    delNum += 1;
                    destroyRoom();
                }
            });

            // Seat info is cleared and the icon hidden right after the delete is requested, before
            // any callback arrives.
            AppConfig.getInstance().setMyGroupWheatInfo("");
            mBinding.ivWheatLog.setVisibility(View.GONE);

        }

    }

    /**
     * 后台销毁房间
     *
     * @param trtcVoiceRoom 要销毁的房间信息
     */
    private void delRoom(RoomEntity trtcVoiceRoom, IUIKitCallBack iuiKitCallBack) {
        // Sends two independent requests: a backend destroy by numeric room id, and a destroy
        // through the voice-room instance. Only the backend result reaches iuiKitCallBack; the
        // other is only logged. The delegate is cleared afterwards.
        RoomManager.getInstance().destroyRoom(Integer.valueOf(trtcVoiceRoom.roomId), "voiceRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                iuiKitCallBack.onSuccess("后台销毁房间成功");
                Log.e(TAG, "onSuccess: 后台销毁房间成功" + trtcVoiceRoom.roomId);

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                iuiKitCallBack.onError("后台销毁房间失败", errorCode, errorMessage);
                Log.e(TAG, "onFailed: 后台销毁房间失败[" + errorCode + "      " + trtcVoiceRoom.roomId);
            }
        });
        mTRTCVoiceRoom.destroyRoom(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.d(TAG, "IM销毁房间成功");
                } else {
                    Log.d(TAG, "IM销毁房间失败:" + msg);
                }
            }
        });
        mTRTCVoiceRoom.setDelegate(null);
    }

    /**
     * Returns null once delNum reaches the list size, which stops the destroyRoom chain. For a
     * list of two, delNum values 0 and 1 return rooms and 2 returns null.
     */
    private RoomEntity getRoomEntity() {
        if (mRoomEntityList != null && mRoomEntityList.size() > 0 && delNum < mRoomEntityList.size()) {
            return mRoomEntityList.get(delNum);
        } else {
            return null;
        }
    }

    /**
     * Reads the stored seat JSON and continues only if that room is in mRoomEntityList. A seat in
     * state 0 is rewritten as state 3 with sequence 1 and the entity's room id. It then enters the
     * room.
     */
    private void initShowWheatView() {
        String info = AppConfig.getInstance().getMyGroupWheatInfo();
        LogUtil.e("上麦信息" + info);
        if (info == null || info.equals("")) {
            return;
        }

        wheatBean = JSON.parseObject(info, MyWheatBean.class);
        RoomEntity roomEntity = getTRTCVoiceRoom(wheatBean.getRoomId() + "");
        if (roomEntity == null) {
            return;
        }

        if (info == null || info.equals("")) {
            return;
        }
        // Parsed into a fresh object, so the wheatBean field keeps the values first read from
        // storage.
        MyWheatBean wheatBeanNew = JSON.parseObject(info, MyWheatBean.class);

        if (wheatBeanNew.getMyWheatState() == 0) {
            wheatBeanNew.setMyWheatState(3);
            wheatBeanNew.setChatInfo(wheatBeanNew.getChatInfo());
            wheatBeanNew.setNewWheatSequence(1);
            wheatBeanNew.setRoomId(Integer.valueOf(roomEntity.roomId));
            AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(wheatBeanNew));
        }
        // The shared instance is created with the application context rather than this activity.
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
        enterRoomView(roomEntity);
    }

    /**
     * On entry code 0 it starts the microphone, sets audio quality 3 and turns the speaker on. The
     * stored state becomes 2 if the current user is the anchor and 3 otherwise. Any other code
     * shows a toast with the code and message.
     */
    private void enterRoomView(RoomEntity trtcVoiceRoom) {
        mTRTCVoiceRoom.enterRoom(Integer.valueOf(trtcVoiceRoom.roomId), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mTRTCVoiceRoom.startMicrophone();
                    mTRTCVoiceRoom.setAudioQuality(3);
                    // Re-reads storage so the state written in initShowWheatView is the one
                    // updated here.
                    MyWheatBean wheatBean = JSON.parseObject(AppConfig.getInstance().getMyGroupWheatInfo(), MyWheatBean.class);
                    if (trtcVoiceRoom.anchorId.equals(userInfoBean.getId() + "")) {
                        wheatBean.setMyWheatState(2);
                    } else {
                        wheatBean.setMyWheatState(3);
                    }

                    mTRTCVoiceRoom.setSpeaker(true);
                    wheatBean.setNewWheatSequence(1);
                    AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(wheatBean));
                    resetWheatStateView();
                } else {
                    ToastUtil.show(getString(R.string.trtcvoiceroom_toast_enter_the_room_failure, code, msg));
                }
            }
        });
    }

    /**
     * 重置上麦状态
     */
    private void resetWheatStateView() {
        String info = AppConfig.getInstance().getMyGroupWheatInfo();
        LogUtil.e("上麦信息" + info);
        if (info == null || info.equals("")) {
            mBinding.ivWheatLog.setVisibility(View.GONE);
        } else {
            wheatBean = JSON.parseObject(info, MyWheatBean.class);
            switch (wheatBean.getMyWheatState()) {
                case 0:
                    //未申请麦位、未上麦
                    mBinding.ivWheatLog.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 5:
                case 6:
                    mBinding.ivWheatLog.setVisibility(View.VISIBLE);
                    //上麦中（经理）
                    Picasso.get().load(R.drawable.icon_group_zjsmz).into(mBinding.ivWheatLog);

                    break;
                case 3:
                    //申请麦位中
                    mBinding.ivWheatLog.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.icon_group__sm).into(mBinding.ivWheatLog);
                    break;
                case 4:
                    //跳过不处理
                    mBinding.ivWheatLog.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Caches the tab group and pager from the binding. main() depends on this before it uses them.
     */
    private void initView() {

        mTabButtonGroup = mBinding.mainUserTabGroup;
        mViewPager = mBinding.mainUserViewpager;
    }

    @Override
    public void onDebugLog(String s) {

    }

    /**
     * The only delegate callback here that acts; it logs the component error code and message.
     */
    @Override
    public void onError(int i, String s) {
        LogUtil.e("组件出错信息，请务必监听并处理" + i + " msessge " + s);
    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }


    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> list) {

    }

    @Override
    public void onSeatMute(int i, boolean b) {

    }

    @Override
    public void onSeatClose(int i, boolean b) {

    }

    @Override
    public void onAnchorEnterSeat(int i, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAnchorLeaveSeat(int i, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onReceiveNewInvitation(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onInviteeAccepted(String s, String s1) {

    }

    @Override
    public void onInviteeRejected(String s, String s1) {

    }

    @Override
    public void onInvitationCancelled(String s, String s1) {

    }

    @Override
    public void onUserVolumeUpdate(String s, int i) {

    }

    @Override
    public void onRoomDestroy(String s) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onWarning(int i, String s) {

    }

    @Override
    public void onRecvRoomTextMsg(String s, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String s, String s1, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    /**
     * The first back press records the time and shows a toast. A second press less than 2000 ms
     * later exits. For example, a press at 10000 then one at 11500 (a 1500 ms gap) exits, but a
     * second press at 12500 (2500 ms) counts as a new first press. Because lastTime starts at 0,
     * the first press ever only shows the toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= intervalTime) {
                lastTime = currentTime;
                ToastUtil.show("再按一次退出程序");
                return false;
            } else {
                exitSet();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the current epoch time in seconds, cast to int, into the birthday field. Logout
     * follows whether or not the write succeeds.
     */
    private void exitSet() {
        HashMap<String, Object> profileMap = new HashMap<>();
        long lastLoginTime = System.currentTimeMillis() / 1000;
        //修改生日相关信息
        profileMap.put("Tag_Profile_IM_BirthDay", (int) lastLoginTime);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("设置下线失败！");
                exitLoginTIM();
            }

            @Override
            public void onSuccess() {
                LogUtil.e("设置下线成功！");
                exitLoginTIM();

            }
        });
    }

    private long lastTime = 0;
    /**
     * Double-press window for exiting, in milliseconds.
     */
    private final long intervalTime = 2000;


    /**
     * Logs out of TUIKit and then exits through ViewManager, on success or error.
     */
    private void exitLoginTIM() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                logout();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                logout();
            }

            private void logout() {
                ViewManager.getInstance().exitApp(mContext);
            }
        });
    }

    /**
     * Balances the EventBus registration made in main().
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Bound into the layout as mainClick; it defines no handlers.
     */
    public class MainActivityClickProxy {

    }

    /**
     * Snapshot of one voice room's info. roomId holds the decimal string of the integer id and is
     * turned back into a number with Integer.valueOf before room calls.
     */
    private static class RoomEntity {
        public String anchorId;
        public String anchorName;
        public int audiencesNum;
        public String coverUrl;
        public String roomId;
        public String roomName;
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
