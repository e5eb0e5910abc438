/*
 * Turns the intent that opened the app from an offline push into an OfflineMessageBean, then opens
 * the matching screen. parseOfflineMessage picks the payload source: the params saved by
 * VIVOPushMessageReceiverImpl when the intent has no extras, the ext extra when it is present, or
 * otherwise a vendor-specific extra chosen by BrandUtil. The JSON is parsed with Gson, then
 * checked for version and action. redirect then opens ChatActivity, registers a group call
 * invitation that has not expired, or falls back to MainActivity.
 */
package com.obtarel.qhimserver.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.utils.BrandUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Set;

public class OfflineMessageDispatcher {
    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * Returns null when the intent is null, when no source yields a payload, when the JSON does
     * not parse into a container, or when the bean fails the version check.
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        LogUtil.i(TAG, "intent: " + intent);
        if (intent == null) {
            return null;
        }

        Bundle bundle = intent.getExtras(); // oppo 点击
        LogUtil.i(TAG, "bundle: " + bundle);
        // With no extras, the only source left is the params stored by
        // VIVOPushMessageReceiverImpl; these are parsed as container JSON.
        if (bundle == null) {
            String params = VIVOPushMessageReceiverImpl.getParams(); // vivo 点击
            if (!TextUtils.isEmpty(params)) {
                return getOfflineMessageBeanFromContainer(params);
            }
            return null;
        }

        String ext = bundle.getString("ext"); // 小米 离线
        LogUtil.i(TAG, "push custom data ext: " + ext);
        // An empty ext means the payload is elsewhere: in the MiPushMessage under key_message, or
        // under an entity key on the other brand. The entity value is bare bean JSON, not wrapped
        // in a container. On any other brand the method returns null.
        if (TextUtils.isEmpty(ext)) {
            if (BrandUtil.isBrandXiaoMi()) {
                return getOfflineMessageBeanFromContainer(getXiaomiMessage(bundle));
            } else if (BrandUtil.isBrandOppo()) {
                return getOfflineMessageBean(getOPPOMessage(bundle));
            }
            return null;
        }

        // A non-empty ext is always read as container JSON whose entity field holds the bean.
        return getOfflineMessageBeanFromContainer(ext);
    }

    /**
     * Returns null if the bundle has no key_message; otherwise the message's extra map must
     * contain ext, because toString is called on that value directly.
     */
    private static String getXiaomiMessage(Bundle bundle) {
        MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
        if (message == null) {
            return null;
        }
        //从MiPushMessage获取payload
        return message.getExtra().get("ext").toString();
    }

    /**
     * Logs each key it visits until it finds entity, then returns that value as a string; it
     * returns null when no key matches.
     */
    private static String getOPPOMessage(Bundle data) {
        Set<String> keySet = data.keySet();
        if(keySet != null) {
            for (String key : keySet) {
                Object value = data.get(key);
                LogUtil.i(TAG, "push custom data key: " + key + " value: " + value);
                if (TextUtils.equals("entity", key)) {
                    return value.toString();
                }
            }
        }
        return null;
    }

    /**
     * Malformed JSON is caught and logged here, giving null. A container that parses but has no
     * entity also gives null, through the check at the end.
     */
    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String entity) {
        if (TextUtils.isEmpty(entity)) {
            return null;
        }
        OfflineMessageContainerBean containerBean;
        try {
            Gson gson = new Gson();
            containerBean = gson.fromJson(entity, OfflineMessageContainerBean.class);
        } catch (Exception e) {
            LogUtil.w(TAG, "getOfflineMessageBeanFromContainer: " + e.getMessage());
            containerBean = null;
        }
        if (containerBean == null) {
            return null;
        }
        return offlineMessageBeanValidCheck(containerBean.entity);
    }

    /**
     * Used for the entity extra, which carries the bean JSON directly rather than inside a
     * container.
     */
    private static OfflineMessageBean getOfflineMessageBean(String entity) {
        if (TextUtils.isEmpty(entity)) {
            return null;
        }
        Gson gson = new Gson();
        OfflineMessageBean offlineMessageBean = gson.fromJson(entity, OfflineMessageBean.class);
        return offlineMessageBeanValidCheck(offlineMessageBean);
    }

    /**
     * Accepts only DEFAULT_VERSION together with the chat or the call action. Anything else shows
     * a long toast made of the appname string, the app label and the low_version string, logs both
     * values and returns null. For example, action 3 is rejected even at the right version.
     */
    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean entity) {
        if (entity == null) {
            return null;
        }
        // 检查 version 字段（version 1，action 1 为消息、2 为通话）
        if (entity.version != OfflineMessageBean.DEFAULT_VERSION || (entity.action != OfflineMessageBean.REDIRECT_ACTION_CHAT
                && entity.action != OfflineMessageBean.REDIRECT_ACTION_CALL)) {
            String appName = String.valueOf(AppApplication.instance().getPackageManager().getApplicationLabel(AppApplication.instance().getApplicationInfo()));
            ToastUtil.toastLongMessage(  AppApplication.instance().getString(R.string.appname)+appName+AppApplication.instance().getString(R.string.low_version));
            LogUtil.e(TAG, "unknown version: " +  entity.version + " or action: " +  entity.action);
            return null;
        }
        return entity;
    }

    /**
     * entity must not be null, because its action is read first. Every path returns true. Most
     * paths start an activity from the application context, which is why they add
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean redirect(OfflineMessageBean entity) {
        if (entity.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
            // The sender becomes the chat id and chatType becomes the conversation type; both
            // reach ChatActivity inside the chatInfo extra.
            ChatInfo chartinfo = new ChatInfo();
            chartinfo.setType(entity.chatType);
            chartinfo.setId(entity.sender);
            Intent openChat = new Intent(AppApplication.instance(),ChatActivity.class);
            openChat.putExtra("chatInfo", chartinfo);
            openChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.instance().startActivity(openChat);
            return true;
        } else if (entity.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
            Gson gson = new Gson();
            // The call details are JSON stored in content; if they parse to null, the user is sent
            // to MainActivity instead.
            CallModel callModel = gson.fromJson(entity.content, CallModel.class);

            LogUtil.i(TAG, "bean: " + entity + " model: " + callModel);
            if (callModel == null) {
                Intent intent = new Intent(AppApplication.instance(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.instance().startActivity(intent);
                return true;
            }

            // The call has expired once elapsed server time reaches timeout. For example, sendTime
            // 1000, server time 1030 and timeout 30 give 30 >= 30, so the toast shows and control
            // falls through to MainActivity.
            if (V2TIMManager.getInstance().getServerTime() - entity.sendTime >= callModel.timeout) {
                ToastUtil.toastLongMessage( AppApplication.instance().getString(R.string.call_time_out));
            } else {
                // A group call rebuilds the invitation from the call model and registers it with
                // the signaling manager. Only after that succeeds is the invite passed to
                // TRTCAVCallImpl. This branch returns without opening MainActivity.
                if (!TextUtils.isEmpty(callModel.groupId)) {
                    V2TIMSignalingInfo inviteInfo = new V2TIMSignalingInfo();
                    inviteInfo.setInviteID(callModel.callId);
                    inviteInfo.setInviteeList(callModel.invitedList);
                    inviteInfo.setGroupID(callModel.groupId);
                    inviteInfo.setInviter(entity.sender);
                    V2TIMManager.getSignalingManager().addInvitedSignaling(inviteInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e(TAG, "addInvitedSignaling code: " + code + " desc: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            TRTCAVCallImpl asr = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(AppApplication.instance());
                            asr.processInvite(callModel.callId, entity.sender, callModel.groupId, callModel.invitedList, entity.content);
                        }
                    });
                    return true;
                }
                // A call with no group id that is not C2C is only logged; after that it, like a
                // C2C call, ends up at MainActivity.
                if (entity.chatType != V2TIMConversation.V2TIM_C2C) {
                    LogUtil.e(TAG, "group call but no group id");
                }
            }
        }
        // This is the fallback for expired calls, calls without a group id and any action that is
        // neither chat nor call.
        Intent intent = new Intent(AppApplication.instance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.instance().startActivity(intent);
        return true;
    }
}
