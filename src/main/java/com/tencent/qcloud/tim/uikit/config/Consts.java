/*
 * Constants that tag custom chat message payloads by kind, plus a key name, a version number and
 * three integer type codes. All are compile-time constants, so the compiler copies their values
 * into every class that uses them, and changing a value means rebuilding those classes.
 */
package com.tencent.qcloud.tim.uikit.config;

public class Consts {
    public static final String APP_FRIEND_AGREE = "app:friendAgree";//好友添加同意添加消息
    public static final String APP_VideoMessage = "app:videoMessage";//视频通话消息
    public static final String APP_RedPacket = "app:redPacket";//红包
    public static final String APP_FacePacket = "app:facePacket";
    public static final String APP_TransferAccount = "app:transferAccount";//转账消息
    public static final String APP_Shock = "app:shockMessage";//震动消息
    public static final String APP_RedPacketAccept = "app:redPacketAccept";//红包领取
    public static final String APP_Capture = "app:capture";
    public static final String APP_CallCard = "app:callCard";//名片
    public static final String APP_Location = "app:location";//位置信息
    public static final String APP_GroupTipInvite = "app:groupTipInvite";//群邀请好友提示
    public static final String APP_GroupTipJoin = "app:groupTipJoin";//群加入提示
    public static final String APP_GroupRedBack = "app:groupRedBack";//群红包退回
    public static final String APP_UserRedBack = "app:userRedBack";//个人红包退回
    /**
     * This is the only type string in this group without the app: prefix, so a check on that
     * prefix alone would not match it.
     */
    public static final String APP_TIP_MESSAGE = "group_setting_tip";//群聊设置提示

    /**
     * Unlike the APP_ constants above, this holds a key name rather than a type value, and it has
     * no app: prefix.
     */
    public static final String TIM_TYPE = "businessID";//获取TIM自定义消息
    public static final int TIM_VERSION_MSG = 4;//设置自定义消息版本格式

    /**
     * These plain int codes are kept apart from the string tags, and each of the three must stay
     * distinct from the other two.
     */
    public static final int MESSAGE_ZHEN_TYPE = 288;
    public static final int MESSAGE_MONEY_TYPE = 292;//红包消息
    public static final int MESSAGE_MINGPIAN_TYPE = 296;//名片信息


}
