package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.MGroupManagementNotificationInterface;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat kit's TUIKit: sets up the IM SDK for the kit, logs in and out, and passes
 * the SDK's global events on to the IMEventListeners.
 */
public class TUIKit {

    private static final String TAG = "TUIKit";

    private static Context sAppContext;
    private static int sSdkAppId;
    private static boolean sSdkInited;
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();
    private static MGroupManagementNotificationInterface sGroupManagementHandler;

    /**
     * configs is ignored here, and the settings come from TUIKitConfigs.getConfigs(). The chat
     * kit's init keeps the configs it is given as its settings.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        sSdkAppId = sdkAppID;
        initIM();
    }

    private static void initIM() {
        V2TIMSDKConfig sdkConfig = TUIKitConfigs.getConfigs().getSdkConfig();
        if (sdkConfig == null) {
            sdkConfig = new V2TIMSDKConfig();
        }
        sSdkInited = V2TIMManager.getInstance().initSDK(sAppContext, sSdkAppId, sdkConfig, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onConnected();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onDisconnected(code, error);
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onUserSigExpired();
                }
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                saveSelfInfo(info);
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onNewMessage(msg);
                }
            }
        });
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                GroupChatManagerKit.getInstance().onGroupForceExit(groupID);
            }

            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                GroupChatManagerKit.getInstance().onGroupForceExit(groupID);
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                for (V2TIMGroupMemberInfo member : memberList) {
                    if (member.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                        GroupChatManagerKit.getInstance().onGroupForceExit(groupID);
                    }
                }
            }

            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
                for (V2TIMGroupChangeInfo info : changeInfos) {
                    if (info.getType() == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME) {
                        GroupChatManagerKit.getInstance().onGroupNameChanged(groupID, info.getValue());
                    }
                }
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                if (sGroupManagementHandler != null) {
                    sGroupManagementHandler.onReceiveRESTCustomData(groupID, new String(customData));
                }
            }
        });
        ConversationManagerKit.getInstance().init();
    }

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        if (!sSdkInited) {
            initIM();
        }
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "login failed " + code + " " + desc);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                List<String> ids = new ArrayList<>();
                ids.add(userid);
                V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "getUsersInfo failed " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        if (infos != null && infos.size() > 0) {
                            saveSelfInfo(infos.get(0));
                        }
                    }
                });
                ConversationManagerKit.getInstance().loadConversation(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Drops what the kit holds for the logged-in user (conversations, unread count, current
     * chats). The SDK stays set up, so a later login works.
     */
    public static void unInit() {
        ConversationManagerKit.getInstance().destroyConversation();
        C2CChatManagerKit.getInstance().destroyChat();
        GroupChatManagerKit.getInstance().destroyChat();
    }

    private static void saveSelfInfo(V2TIMUserFullInfo info) {
        GeneralConfig config = TUIKitConfigs.getConfigs().getGeneralConfig();
        config.setUserNickname(info.getNickName());
        config.setUserFaceUrl(info.getFaceUrl());
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        if (listener == null) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }

    /**
     * Receives the custom data that the server sends to a group through its REST API.
     */
    public static void setGroupManagementHandler(MGroupManagementNotificationInterface handler) {
        sGroupManagementHandler = handler;
    }
}
