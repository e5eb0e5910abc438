package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's MessageInfoUtil: builds the messages to send through the IM SDK and
 * turns received SDK messages into MessageInfo. The app's custom messages are JSON objects told
 * apart by their "businessID".
 */
public class MessageInfoUtil {

    public static final String BUSINESS_ID_SHOCK = "app:shockMessage";
    public static final String BUSINESS_ID_TRANSFER = "app:transferAccount";

    public static MessageInfo buildTextMessage(String message) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        return buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_TEXT, message);
    }

    /**
     * A group text message that mentions these user ids.
     */
    public static MessageInfo buildTextAtMessage(List<String> atUserList, String message) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextAtMessage(message, atUserList);
        return buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        return buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_CUSTOM, customDisplay(data));
    }

    public static MessageInfo buildImageMessage(final Uri uri, boolean compressed) {
        String path = FileUtil.getPathFromUri(uri);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path);
        MessageInfo info = buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataUri(uri);
        info.setDataPath(path);
        return info;
    }

    /**
     * @param duration video length in milliseconds
     */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        String type = videoPath.contains(".") ? videoPath.substring(videoPath.lastIndexOf('.') + 1) : "mp4";
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, type, (int) (duration / 1000), imgPath);
        MessageInfo info = buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_VIDEO, "[视频]");
        info.setDataPath(imgPath);
        info.setDataUri(FileUtil.getUriFromPath(videoPath));
        return info;
    }

    /**
     * @param duration recording length in milliseconds
     */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000);
        MessageInfo info = buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_AUDIO, "[语音]");
        info.setDataPath(recordPath);
        return info;
    }

    public static MessageInfo buildFileMessage(Uri fileUri) {
        String filePath = FileUtil.getPathFromUri(fileUri);
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createFileMessage(filePath, file.getName());
        MessageInfo info = buildSendInfo(v2TIMMessage, MessageInfo.MSG_TYPE_FILE, "[文件]");
        info.setDataPath(filePath);
        info.setDataUri(fileUri);
        return info;
    }

    private static MessageInfo buildSendInfo(V2TIMMessage v2TIMMessage, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(v2TIMMessage);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    public static List<MessageInfo> createMessageInfoList(List<V2TIMMessage> messages) {
        List<MessageInfo> list = new ArrayList<>();
        if (messages == null) {
            return list;
        }
        for (V2TIMMessage message : messages) {
            MessageInfo info = createMessageInfo(message);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * The MessageInfo of a message from the SDK; null for deleted or empty messages.
     */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        info.setGroup(!TextUtils.isEmpty(timMessage.getGroupID()));
        info.setRead(timMessage.isRead());
        info.setMsgTime(timMessage.getTimestamp());
        switch (timMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                break;
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
                break;
        }
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(customDisplay(new String(timMessage.getCustomElem().getData())));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                info.setExtra("[文件]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                info.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
                info.setExtra("[位置]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                info.setExtra("[表情]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.setMsgType(MessageInfo.MSG_TYPE_GROUP_EVENT);
                info.setExtra(groupTipsDisplay(timMessage.getGroupTipsElem()));
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra("[不支持的消息]");
                break;
        }
        if (info.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
            info.setExtra(info.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        }
        return info;
    }

    /**
     * The businessID of a custom message's JSON, or null.
     */
    public static String getBusinessID(String data) {
        try {
            JsonElement element = JsonParser.parseString(data);
            if (element.isJsonObject() && element.getAsJsonObject().has("businessID")) {
                return element.getAsJsonObject().get("businessID").getAsString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String getBusinessID(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || message.getCustomElem().getData() == null) {
            return null;
        }
        return getBusinessID(new String(message.getCustomElem().getData()));
    }

    /**
     * 是否是震动消息
     */
    public static boolean isZhen2(V2TIMMessage message) {
        return BUSINESS_ID_SHOCK.equals(getBusinessID(message));
    }

    /**
     * 是否是转账消息
     */
    public static boolean isTransferAccount(MessageInfo info) {
        return BUSINESS_ID_TRANSFER.equals(getBusinessID(info.getTimMessage()));
    }

    /**
     * The text shown for a custom message: its "content" when it has one, else a label of its kind.
     */
    static String customDisplay(String data) {
        String businessID = getBusinessID(data);
        if (businessID == null) {
            try {
                JsonObject object = JsonParser.parseString(data).getAsJsonObject();
                if (object.has("callId")) {
                    return object.has("callType") && object.get("callType").getAsInt() == TRTCAVCallImpl.TYPE_VIDEO_CALL ? "[视频通话]" : "[语音通话]";
                }
            } catch (Exception ignored) {
            }
            return "[自定义消息]";
        }
        switch (businessID) {
            case "app:redPacket":
                return "[红包]";
            case BUSINESS_ID_TRANSFER:
                return "[转账]";
            case BUSINESS_ID_SHOCK:
                return "[震一震]";
            case "app:callCard":
                return "[名片]";
            case "app:location":
                return "[位置]";
            case "app:capture":
                return "[截屏消息]";
            case "app:redPacketAccept":
                return "[红包领取]";
            case "app:groupRedBack":
            case "app:userRedBack":
                return "[红包退回]";
            case "app:friendAgree":
                return "我们已经是好友了";
            default:
                try {
                    JsonObject object = JsonParser.parseString(data).getAsJsonObject();
                    if (object.has("content") && object.get("content").isJsonPrimitive()) {
                        return object.get("content").getAsString();
                    }
                } catch (Exception ignored) {
                }
                return "[自定义消息]";
        }
    }

    private static String groupTipsDisplay(V2TIMGroupTipsElem elem) {
        StringBuilder names = new StringBuilder();
        if (elem.getMemberList() != null) {
            for (V2TIMGroupMemberInfo member : elem.getMemberList()) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(memberName(member));
            }
        }
        String op = elem.getOpMember() == null ? "" : memberName(elem.getOpMember());
        switch (elem.getType()) {
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN:
                return names + "加入群组";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE:
                return op + "邀请" + names + "加入群组";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT:
                return op + "退出群组";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED:
                return names + "被" + op + "踢出群组";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                return names + "被设置管理员";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                return names + "被取消管理员";
            default:
                return op + "修改了群资料";
        }
    }

    private static String memberName(V2TIMGroupMemberInfo member) {
        if (!TextUtils.isEmpty(member.getNameCard())) {
            return member.getNameCard();
        }
        if (!TextUtils.isEmpty(member.getNickName())) {
            return member.getNickName();
        }
        return member.getUserID();
    }
}
