/*
 * Sets up the application process at start: the IM SDK, the customer-service SDK, crash reporting,
 * the WeChat API, and one vendor-specific offline push channel. After that it serves as the
 * central point for IM events. One friendship listener filters friend applications and posts
 * sticky EvbusDataBean messages on EventBus. It forwards each callback to one optional outside
 * listener and writes pending "friend source" labels from AppConfig into the friend's custom info.
 * An activity counter detects foreground and background switches: going to background reports the
 * unread total and attaches an unread watcher, and coming back detaches the IM listener and the
 * watcher. While attached, mIMEventListener raises local notifications, relays text from a chosen
 * group owner, and retries pending source writes.
 */
package com.obtarel.qhimserver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obtarel.base_library.BaseAppContext;
import com.obtarel.base_library.util.CheckUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.MessageNotificationBean;
import com.obtarel.common_library.bean.QhCustomMessageBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.login.GenerateTestUserSig;
import com.obtarel.common_library.util.SaveMessageNotificationUtils;
import com.obtarel.qhimserver.thirdpush.HUAWEIHmsMessageService;
import com.obtarel.qhimserver.utils.BrandUtil;
import com.obtarel.qhimserver.utils.MessageNotification;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.MGroupManagementNotificationInterface;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppApplication extends BaseAppContext {

    /**
     * Created and registered with Const.WX_APPID in onCreate; it is static so other classes can
     * reach it, and it stays null until onCreate has run.
     */
    public static IWXAPI wxapi;
    private final String licenceUrl = "";
    private final String licenseKey = "";
    private C2CChatManagerKit mC2CChatManager;
    private ChatProvider mCurrentProvider = new ChatProvider();
    /**
     * Set as the first step of onCreate, so initMeiQia and later IM callbacks can already call
     * instance().
     */
    private static AppApplication instance;
    private static final String TAG = AppApplication.class.getSimpleName();

    /**
     * The single outside listener that each friendship callback forwards to after doing its own
     * work; null means nothing is forwarded, and setFriendListener replaces any earlier one.
     */
    private V2TIMFriendshipListener timFriendshipListener;
    /**
     * The three fields below are filled together by setGroupOwnerMessageCallBlack and read in
     * mIMEventListener.onNewMessage to pick out text sent by one owner in one group.
     */
    private IUIKitCallBack iuiKitCallBack;
    private String mGroupID;
    private String groupOwnerUserID;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initMeiQia, which passes instance() as its context; a null context
        // there would reach MQConfig.init.
        instance = this;
        //  初始化自己的异常捕获
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        //  初始化腾讯云TIM
        initTencentIM();
        //  初始化美洽
        initMeiQia();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //  初始化微信id
        wxapi = WXAPIFactory.createWXAPI(this, null);
        // The API object is created without an app ID and then bound to Const.WX_APPID by this
        // call.
        wxapi.registerApp(Const.WX_APPID);
        //  初始化OPPO推送
        HeytapPushManager.init(this, true);
        // HeytapPushManager.init above always runs; this chain then registers at most one vendor
        // channel, checked in order Xiaomi, Huawei, Meizu, Vivo. When none matches and Heytap push
        // is unsupported, it only calls BrandUtil.isGoogleServiceSupport().
        if (BrandUtil.isBrandXiaoMi()) {
            // 小米离线推送
            MiPushClient.registerPush(this, "", "");
        } else if (BrandUtil.isBrandHuawei()) {
            //  华为离线推送
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // turnOnPush is asynchronous; the outcome is only logged, and startup does not
                    // wait for it.
                    if (task.isSuccessful()) {
                        LogUtil.i(TAG, "huawei turnOnPush Complete");
                    } else {
                        // On failure the task's exception message is logged.
                        LogUtil.e(TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else if (MzSystemUtils.isBrandMeizu(this)) {
            PushManager.register(this, "", "");
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).initialize();
        } else if (!HeytapPushManager.isSupportPush()) {
            BrandUtil.isGoogleServiceSupport();
        }
        // Installs the counter that drives the foreground/background handling and attaches or
        // detaches mIMEventListener.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static AppApplication instance() {
        return instance;
    }

    private void initTencentIM() {
        // 设置配置项
        TUIKitConfigs configs = TUIKit.getConfigs();
        // Each config is a fresh default object and must be set before TUIKit.init, which receives
        // the configs together with the SDK app ID from GenerateTestUserSig.
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, GenerateTestUserSig.getSDKAPPID(), configs);
        //  设置群管理监听
        TUIKit.setGroupManagementHandler(new MGroupManagementNotificationInterface() {
            // 收到群自定义数据时通过 EventBus 转发
            @Override
            public void onReceiveRESTCustomData(String group_id, String customData) {
                // Only the custom data is posted; group_id is dropped. postSticky keeps the last
                // bean so a subscriber that registers later still gets it.
                EvbusDataBean bean = new EvbusDataBean();
                bean.setMsg(customData);
                EventBus.getDefault().postSticky(bean);
            }
        });
        // Registered after TUIKit.init so the friendship manager is set up before the listener is
        // attached.
        setFriendsListener();
    }

    /**
     * 设置腾讯好友监听回调
     */
    private void setFriendsListener() {
        // Each callback does its own logging, EventBus posting or source handling first, then
        // forwards the same arguments to timFriendshipListener if one is set.
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> v2TIMFriendApplications) {
                //  我收到别人好友申请时添加的通知
                for (V2TIMFriendApplication v2TIMFriendApplication : v2TIMFriendApplications) {
                // Each application in the batch is judged on its own; the outside listener still
                // receives the whole list afterwards.
                LogUtil.e("好友申请新增通知"+v2TIMFriendApplication.getUserID()+"   "+v2TIMFriendApplication.getNickname() + "-------" + v2TIMFriendApplication.getAddSource());
                // Applications whose user ID equals the logged-in user's ID (the numeric id turned
                // into a string) are skipped. This needs AppConfig to hold user info.
                if(!v2TIMFriendApplication.getUserID().equals(AppConfig.getInstance().getUserInfoBean().getId()+"")){
                    // With a non-empty source, the text from index 15 onward is compared with
                    // "black". A match is auto-accepted through addFriendData. Otherwise a red-dot
                    // event is posted, but only when the application is not one this user sent
                    // out. A null or empty source always posts the red-dot event.
                    if (v2TIMFriendApplication.getAddSource() != null && !v2TIMFriendApplication.getAddSource().equals("")) {
                        // 来源标记为黑名单时自动同意
                        if (v2TIMFriendApplication.getAddSource().substring(15, v2TIMFriendApplication.getAddSource().length()).equals("black")) {
                            // Accepting is asynchronous; the source label is written later, in
                            // addFriendData's success callback.
                            addFriendData(v2TIMFriendApplication);
                        } else if (v2TIMFriendApplication.getType() != V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT) {
                            //推送消息更新小红点
                            EvbusDataBean bean = new EvbusDataBean();
                            bean.setMsg("显示小红点");
                            EventBus.getDefault().postSticky(bean);
                        }
                    } else {
                        //推送消息更新小红点
                        EvbusDataBean bean = new EvbusDataBean();
                        bean.setMsg("显示小红点");
                        EventBus.getDefault().postSticky(bean);
                    }
                }
                }
                // Forwarding happens after the whole batch is handled, even for skipped or
                // auto-accepted entries.
                if (timFriendshipListener != null) {
                    timFriendshipListener.onFriendApplicationListAdded(v2TIMFriendApplications);
                }
            }

            @Override
            public void onFriendApplicationListDeleted(List<String> userIDList) {
                //  我们已经向其发出好友请求的用户删除了申请
                LogUtil.e("好友申请删除通知");
                // Only logged and forwarded; no EventBus message is posted for deleted
                // applications.
                if (timFriendshipListener != null) {
                    timFriendshipListener.onFriendApplicationListDeleted(userIDList);
                }
            }

            @Override
            public void onFriendApplicationListRead() {
                //  所有好友申请均已读
                LogUtil.e("好友申请已读通知");
                if (timFriendshipListener != null) {
                    timFriendshipListener.onFriendApplicationListRead();
                }
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                //  好友资料发生变化
                LogUtil.e("好友资料更新通知");
                // Posted before forwarding, so EventBus subscribers see the change even when no
                // outside listener is set.
                EvbusDataBean bean = new EvbusDataBean();
                bean.setMsg("好友资料更新通知");
                EventBus.getDefault().postSticky(bean);
                if (timFriendshipListener != null) {
                    timFriendshipListener.onFriendInfoChanged(v2TIMFriendInfoList);
                }
            }

            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                //  我们和其它用户成功添加好友
                LogUtil.e("好友新增通知");
                // The whole body is guarded, so an exception is logged and swallowed instead of
                // escaping into the SDK callback. The EventBus post and forwarding come first, so
                // a failure in the source loop does not stop them.
                try {
                    EvbusDataBean bean = new EvbusDataBean();
                    bean.setMsg("新增好友通知");
                    EventBus.getDefault().postSticky(bean);

                    if (timFriendshipListener != null) {
                        timFriendshipListener.onFriendListAdded(v2TIMFriendInfoList);
                    }
                    // 设置好友来源
                    List<AddFriendSourceBean> mFriendBeanList = AppConfig.getInstance().getAddFriendSourceListBean();
                    // Each new friend is matched by user ID against the pending source list. A
                    // match whose data is not "黑名单" is written as custom info under the
                    // friend_source_txt string. Success and failure both remove the entry and save
                    // the list, so each entry gets one attempt. Entries with "黑名单" data stay in
                    // the list.
                    for (V2TIMFriendInfo addedFriend : v2TIMFriendInfoList) {
                    for (int i = 0; i < mFriendBeanList.size(); i++) {
                        AddFriendSourceBean mFriendBean = mFriendBeanList.get(i);
                        if (mFriendBean.getUserId().equals(addedFriend.getUserID())) {
                            LogUtil.e("设置好友关系:  " + mFriendBean.getData());
                            V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo(); // 好友信息对象
                            if (!mFriendBean.getData().equals("黑名单")) {
                                //设置好友来源到腾讯云
                                Map<String, byte[]> friendCustomInfo = new HashMap<>();
                                // String.getBytes() with no charset uses the platform default
                                // encoding.
                                friendCustomInfo.put(getApplicationContext().getResources().getString(R.string.friend_source_txt), mFriendBean.getData().getBytes());
                                v2TIMFriendInfo.setFriendCustomInfo(friendCustomInfo);
                                v2TIMFriendInfo.setUserID(mFriendBean.getUserId());
                                V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtil.e("设置好友来源失败：" + desc);
                                        //  设置失败移除此项
                                        mFriendBeanList.remove(mFriendBean);
                                        AppConfig.getInstance().setAddFriendSourceListBean(mFriendBeanList);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtil.e("设置添加好友来源成功");
                                        mFriendBeanList.remove(mFriendBean);
                                        AppConfig.getInstance().setAddFriendSourceListBean(mFriendBeanList);
                                    }
                                });
                            }
                        }
                    }
                    }


                } catch (Exception e) {
                    LogUtil.e("设置好友来源异常：" + e.getMessage());
                }

            }

            @Override
            public void onFriendListDeleted(List<String> userIDList) {
                //   我们已删除其它用户的好友关系
                super.onFriendListDeleted(userIDList);
                // Only the first deleted ID is logged; the full list is still forwarded.
                LogUtil.e("好友删除通知" + userIDList.get(0));
                EvbusDataBean bean = new EvbusDataBean();
                bean.setMsg("好友删除通知");
                EventBus.getDefault().postSticky(bean);
                if (timFriendshipListener != null) {
                    timFriendshipListener.onFriendListDeleted(userIDList);
                }
            }

            @Override
            public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
                //    其它用户将我们加入黑名单
                LogUtil.e("加入好友黑名单");
                // Only logged and forwarded; nothing is posted on EventBus for blacklist changes.
                if (timFriendshipListener != null) {
                    timFriendshipListener.onBlackListAdd(infoList);
                }
            }

            @Override
            public void onBlackListDeleted(List<String> userList) {
                //   其它用户将我们从黑名单中删除
                LogUtil.e("移除好友黑名单");
                if (timFriendshipListener != null) {
                    timFriendshipListener.onBlackListDeleted(userList);
                }
            }
        });
    }

    /**
     * 自动通过好友申请
     *
     * @param v2TIMFriendApplication
     */
    private void addFriendData(V2TIMFriendApplication v2TIMFriendApplication) {
        // Accepts with AGREE_AND_ADD, which makes both users friends. On success the source label
        // is written through setFriendSource; on error nothing else happens.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(v2TIMFriendApplication, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("deleteFriends err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtil.e("deleteFriends success");
                // 同意后设置好友来源
                setFriendSource(v2TIMFriendApplication.getAddSource(), v2TIMFriendApplication.getUserID());

            }

        });
    }

    /**
     * The label code is the source text from index 15 onward, or "tel" when the source is null or
     * empty. Example: an empty source gives "tel", which getSourceText maps to "通过搜索手机号添加". The
     * code is then written as custom info, but only inside the success callback of getFriendsInfo,
     * whose result list is not read.
     */
    private void setFriendSource(String addSource, String userID) {
        String addSourceText;
        if (addSource != null && !addSource.equals("")) {
            addSourceText = addSource.substring(15, addSource.length());
        } else {
            addSourceText = "tel";
        }
        //设置好友来源
        List<String> userList = new ArrayList<>();
        userList.add(userID);
        LogUtil.e("好友来源-------------：  " + addSourceText);
        V2TIMManager.getFriendshipManager().getFriendsInfo(userList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("获取好友信息失败" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo(); // 好友信息对象
                // The short code becomes the display text before it is stored, so the custom info
                // holds the readable label, not the code.
                String addSourcetext = getSourceText(addSourceText);
                //设置好友来源到腾讯云
                Map<String, byte[]> friendCustomInfo = new HashMap<>();
                // instance() is this same application object, so the key comes from the
                // friend_source_txt resource as in the other source writes.
                friendCustomInfo.put(instance().getResources().getString(R.string.friend_source_txt), addSourcetext.getBytes());
                v2TIMFriendInfo.setFriendCustomInfo(friendCustomInfo);
                v2TIMFriendInfo.setUserID(userID);


                V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("设置好友来源失败：" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.e("设置添加好友来源成功");
                    }
                });
            }
        });

    }

    /**
     * Maps a source code to its display label. Any code not listed keeps the default, which equals
     * the "tel" label, so "near" gives "通过附近的人添加" and "xyz" gives "通过搜索手机号添加". A switch on a null
     * String throws, but the only caller always passes a non-null code.
     */
    private String getSourceText(String addSourceText) {
        String addSource = "通过搜索手机号添加";
        switch (addSourceText) {
            case "tel":
                addSource = "通过搜索手机号添加";
                break;
            case "near":
                addSource = "通过附近的人添加";
                break;
            case "phone":
                addSource = "通过手机联系人添加";
                break;
            case "code":
                addSource = "通过扫一扫添加";
                break;
            case "card":
                addSource = "通过好友名片添加";
                break;
            case "group":
                addSource = "通过群组添加好友";
                break;
            case "uid":
                addSource = "通过搜索ID添加";
                break;
            case "black":
                addSource = "通过黑名单添加好友";
                break;

        }
        return addSource;
    }

    private void sendMessageData(MessageInfo messageInfo, IUIKitCallBack iuiKitCallBack) {
        // Wraps the caller's callback: success reports the fixed text "发送成功" instead of the SDK's
        // data, and errors are passed on unchanged.
        mC2CChatManager.sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                iuiKitCallBack.onSuccess("发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                iuiKitCallBack.onError(module, errCode, errMsg);
            }
        });
    }

    /**
     * Replaces the outside listener used by every friendship callback; passing null stops
     * forwarding.
     */
    public void setFriendListener(V2TIMFriendshipListener v2TIMFriendshipListener) {
        timFriendshipListener = v2TIMFriendshipListener;
    }

    /**
     * 初始化美洽客服
     */
    private void initMeiQia() {
        // Initialises the customer-service SDK with the Const.MEI_QIA key; success is ignored and
        // failure is only logged.
        MQConfig.init(instance(), Const.MEI_QIA, new OnInitCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.e("初始化美洽失败" + s + "    code" + i);
            }
        });
    }

    /**
     * 设置群主发言回调
     *
     * @param iuiKitCallBack
     * @param mGroupID
     * @param groupOwnerUserID
     */
    public void setGroupOwnerMessageCallBlack(IUIKitCallBack iuiKitCallBack, String mGroupID, String groupOwnerUserID) {
        // Only one group and owner are watched at a time; a new call replaces both, and a null
        // callback turns the relay off.
        this.iuiKitCallBack = iuiKitCallBack;
        this.mGroupID = mGroupID;
        this.groupOwnerUserID = groupOwnerUserID;
    }

    /**
     * Attached when an activity stops and removed when the app returns to the foreground, so it
     * handles messages mostly while the app is in the background. Its single bean is reused by
     * both the forced-offline and the expired-signature posts.
     */
    public IMEventListener mIMEventListener = new IMEventListener() {
        //  腾讯云IM 监听
        EvbusDataBean bean = new EvbusDataBean();

        @Override
        public void onNewMessage(V2TIMMessage v2TIMMessage) {
            //  收到 新消息回调
            LogUtil.e("消息推送用户id" + v2TIMMessage.getUserID() + " 群组id" + v2TIMMessage.getGroupID());
            //app是否关闭消息提示
            List<MessageNotificationBean> mNotificationList = AppConfig.getInstance().getMessageNotificationList();
            // Notification happens only when a message settings bean exists and new-message
            // notification is not closed. Messages for which MessageInfoUtil.isZhen2 is true also
            // need accept-shock to be on. All others go straight to isShockMessageState.
            if (AppConfig.getInstance().getMessageBean() != null && !AppConfig.getInstance().getMessageBean().isCloseNewmessageNotification()) {
                if (MessageInfoUtil.isZhen2(v2TIMMessage)) {
                    if (!AppConfig.getInstance().getMessageBean().isCloseAcceptShock()) {
                        isShockMessageState(mNotificationList, v2TIMMessage);
                    }
                } else {
                    isShockMessageState(mNotificationList, v2TIMMessage);
                }

            }
            // A text message is relayed only when a callback is set and the message belongs to
            // mGroupID, comes from groupOwnerUserID, and is a text element. Its text is passed to
            // onSuccess.
            if (iuiKitCallBack != null && v2TIMMessage.getGroupID() != null) {

                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && v2TIMMessage.getGroupID().equals(mGroupID) && v2TIMMessage.getSender().equals(groupOwnerUserID)) {
                    LogUtil.e("发送内容" + v2TIMMessage.getTextElem().getText());
                    iuiKitCallBack.onSuccess(v2TIMMessage.getTextElem().getText());
                }
            }
            //  检测 消息 好友来源的推送设置
            setFriendSource(v2TIMMessage);
        }

        @Override
        public void onForceOffline() {
            // Both forced offline and an expired user signature post the same sticky text
            // "账号异地登录", so subscribers cannot tell them apart.
            super.onForceOffline();
            LogUtil.e("异地登录onForceOffline");
            bean.setMsg("账号异地登录");
            EventBus.getDefault().postSticky(bean);
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            LogUtil.e("异地登录onUserSigExpired");
            bean.setMsg("账号异地登录");
            EventBus.getDefault().postSticky(bean);
        }
    };


    /**
     * Second chance to write pending friend sources from incoming messages. It runs only for text
     * messages whose trimmed text passes CheckUtils.isJsonStrByGson while the pending list is
     * non-empty. The text is parsed into QhCustomMessageBean, and a non-empty businessID is
     * required. The entry matching the sender's user ID is then written and removed exactly as in
     * onFriendListAdded.
     */
    private void setFriendSource(V2TIMMessage v2TIMMessage) {
        //  收消息
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            boolean jsonStrByGson = CheckUtils.isJsonStrByGson(v2TIMMessage.getTextElem().getText().trim());
            // 设置好友来源
            List<AddFriendSourceBean> mFriendBeanList = AppConfig.getInstance().getAddFriendSourceListBean();
            // The null and size checks keep the JSON parse from running when there is nothing
            // pending.
            if (jsonStrByGson && mFriendBeanList != null && mFriendBeanList.size() > 0) {
                QhCustomMessageBean qhCustomMessageBean = new Gson().fromJson(v2TIMMessage.getTextElem().getText().trim(), QhCustomMessageBean.class);
                if (qhCustomMessageBean.getBusinessID() != null && !qhCustomMessageBean.getBusinessID().equals("")) {
                    for (int i = 0; i < mFriendBeanList.size(); i++) {
                        AddFriendSourceBean mFriendBean = mFriendBeanList.get(i);
                        if (mFriendBean.getUserId().equals(v2TIMMessage.getUserID())) {
                            LogUtil.e("设置好友关系:  " + mFriendBean.getData());
                            V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo(); // 好友信息对象
                            // Entries marked "黑名单" are skipped here too and stay in the list.
                            if (!mFriendBean.getData().equals("黑名单")) {
                                //设置好友来源到腾讯云
                                Map<String, byte[]> friendCustomInfo = new HashMap<>();
                                friendCustomInfo.put(getApplicationContext().getResources().getString(R.string.friend_source_txt), mFriendBean.getData().getBytes());
                                v2TIMFriendInfo.setFriendCustomInfo(friendCustomInfo);
                                v2TIMFriendInfo.setUserID(mFriendBean.getUserId());
                                V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtil.e("设置好友来源失败：" + desc);
                                        //  设置失败移除此项
                                        mFriendBeanList.remove(mFriendBean);
                                        AppConfig.getInstance().setAddFriendSourceListBean(mFriendBeanList);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtil.e("设置添加好友来源成功");
                                        mFriendBeanList.remove(mFriendBean);
                                        AppConfig.getInstance().setAddFriendSourceListBean(mFriendBeanList);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no per-conversation settings saved, every message is notified by default. Otherwise
     * SaveMessageNotificationUtils is asked for the (userID, groupID) state, and only a state of 0
     * notifies.
     */
    private void isShockMessageState(List<MessageNotificationBean> mNotificationList, V2TIMMessage v2TIMMessage) {
        if (mNotificationList == null || mNotificationList.size() == 0) {
            //默认开启接收消息提示
            MessageNotification.getInstance().notify(v2TIMMessage);
        } else if (SaveMessageNotificationUtils.getSaveMessageNotificationState(v2TIMMessage.getUserID(), v2TIMMessage.getGroupID()) == 0) {
            //该会话开启了消息提示
            MessageNotification.getInstance().notify(v2TIMMessage);
        }

    }


    /**
     * foregroundActivities counts started minus stopped activities. isChangingConfiguration is
     * captured at each stop and consumed at the next start. On rotation the stop takes the count
     * from 1 to 0 and runs the background path; the restart then takes it to 1 with the flag true
     * and skips the foreground path.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        private int foregroundActivities = 0;
        private boolean isChangingConfiguration;

        @Override
        public void onActivityStarted(Activity activity) {
            // Foreground work runs only on the move from zero to one started activity, and only
            // when that zero was not caused by a configuration change.
            if (++foregroundActivities == 1 && !isChangingConfiguration) {
                // 应用切到前台处理
                LogUtil.i(TAG, "application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e(TAG, "doForeground err = " + code + ", desc = " + desc);

                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.i(TAG, "doForeground success");
                    }
                });
                // Detaches the IM listener and unread watcher that the background path added, and
                // cancels MessageNotification's pending timeout.
                TUIKit.removeIMEventListener(mIMEventListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);
                MessageNotification.getInstance().cancelTimeout();
            }
            // Cleared after every start so the flag affects only the start that directly follows
            // the stop that set it.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Background work runs when the last started activity stops. It closes the
            // customer-service service, passes the current unread total to doBackground, and
            // starts watching unread changes for the badge.
            if (--foregroundActivities == 0) {
                // 应用切到后台处理
                MQManager.getInstance(instance()).closeMeiqiaService();
                LogUtil.i(TAG, "application enter background");
                int unReadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(unReadCount, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e(TAG, "doBackground err = " + code + ", desc = " + desc);

                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.i(TAG, "doBackground success");
                    }
                });
                ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
            }
            // Runs on every activity stop, not only when the count reaches zero, so the IM
            // listener is re-attached whenever any activity stops.
            TUIKit.addIMEventListener(mIMEventListener);
            // Records whether this stop is part of a configuration change, for the next
            // onActivityStarted.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.i(TAG, "onActivityCreated bundle: " + savedInstanceState);
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        /**
         * While attached (from background entry until the next foreground entry), each
         * unread-count change updates the launcher badge through
         * HUAWEIHmsMessageService.updateBadge.
         */
        private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                LogUtil.e("未读消息数：" + count);
                HUAWEIHmsMessageService.updateBadge(AppApplication.this, count);
            }
        };
    }


    /**
     * The handler is built in onCreate before it is installed, so defaultHandler captures whatever
     * handler was the default at that moment.
     */
    public static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            // Crashes go to the earlier handler; only when none existed is the stack trace
            // printed, and the thread then ends without further handling.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, e);
            } else {
                e.printStackTrace();
            }
        }
    }

}
