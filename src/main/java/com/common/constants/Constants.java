/*
 * Collects shared constants: the preference keys AppConfig stores its JSON under, tags with an
 * "app:" prefix, add-friend source codes, event names and a few fixed values. All but one are
 * static final.
 */
package com.common.constants;

public class Constants {

    /**
     * These key strings name the stored preference entries; changing one makes data saved under
     * the old key unreachable, because AppConfig reads only by the current value.
     */
    public static final String CONFIG_INFO = "config";
    /**
     * Directory fragment with both a leading and a trailing slash, so a file name can follow it
     * directly.
     */
    public static final String SD_ROOT_DIR = "/appdata/file/";
    public static final String USER_INFO = "userInfoBean";
    public static final String TOKEN = "token";
    public static final String MY_CHAT_IMG_AUDIO_SET = "my_chat_img_and_audio_set_flag";
    public static final String MESSAGE_NOTIFICATION_FLAG = "message_notification_flag";
    public static final String MESSAGE_SET_DATA = "message_set_data";
    /**
     * Unlike its neighbours, this key is written in class-name style, and it must stay exactly
     * this string for existing group settings to keep being read.
     */
    public static final String GROUP_SYSTEM_MBEAN = "GroupSystemMBean";
    public static final String ONLINE_TIME_SHOW_PERSON = "online_time_show_person";
    public static final String ADD_FRIEND_SOURCE = "add_friend_source";
    public static final String ALI_OSS_DATA = "ali_oss_data";
    public static final String TIM_TYPE = "businessID";
    public static final int TIM_VERSION_MSG = 4;

    //设置默认头像
    public static final String DetaultFaceUrl = "http://203.0.113.10/uploads/20220228/b8a5e9fa5a12578239274c18f24d1682.png";
    /**
     * Shared empty-string value; the SPUtils reads in AppConfig pass a literal "" default rather
     * than this constant.
     */
    public static final String EMPTY_STR = "";

    //红包通知
    public static final String APP_UserRedBack = "app:userRedBack";
    /**
     * Group counterpart of APP_UserRedBack. Both use the "app:" prefix shared by the tag constants
     * that follow, and each value must differ from the rest so it can be told apart.
     */
    public static final String APP_GroupRedBack = "app:groupRedBack";

    //红包消息
    public static final String APP_RedPacket = "app:redPacket";
    //领取红包
    public static final String APP_RedPacketAccept = "app:redPacketAccept";
    //领取后红包状态
    public static final String APP_RedPacketStatus = "app:redPacketStatus";
    //好友消息
    public static final String APP_FRIEND_AGREE = "app:friendAgree";
    //群组邀请成员
    public static final String APP_GroupTipInvite = "app:groupTipInvite";
    //群组加入成员
    public static final String APP_GroupTipJoin = "app:groupTipJoin";

    //位置
    public static final String APP_Location = "app:location";
    //截屏
    public static final String APP_Capture = "app:capture";
    //名片
    public static final String APP_CallCard = "app:callCard";
    //转账
    public static final String APP_TransferAccount = "app:transferAccount";
    //视频通话
    public static final String APP_VideoMessage = "app:videoMessage";

    //抖一抖
    public static final String APP_Shock = "app:shockMessage";
     //群内消息
    public static final String APP_TIP_MESSAGE = "group_setting_tip";
    //表情信息
    public static final String APP_FacePacket = "app:facePacket";
    //二维码来源
    public static final String CODE_SOURCE = "code";
    //id来源
    public static final String ID_SOURCE = "uid";
    //手机号码来源
    public static final String PHONE_NUMBER_SOURCE = "tel";
    //群聊来源
    public static final String GROUP_SOURCE = "group";
    //名片添加好友来源
    public static final String CARD_SOURCE = "card";
    //黑名单添加好友来源
    public static final String BLACK_SOURCE = "black";
    //手机联系人添加好友来源
    public static final String PHONE_CONTACT_PERSON_SOURCE = "phone";
    //附近
    public static final String LOCATION_SOURCE = "near";
    //退出登录
    public static final String BUS_LOGIN_OUT = "login_out";
    //拨打手机电话号码
    public static final String MIME_PHONE = "tel:";

    /*群组模块*/
    public static final String UPDATE_GROUP_GG = "update_group_gg";//更新群公告
    public static final String UPDATE_GROUP_GG_STATUS = "update_group_gg_status";//更新负责群公告状态
    public static final String UPDATE_USER_MONEY = "update_user_money";//更新用户余额


    /*红包模块*/
    public static final String EVENT_DATA = "event_data";
    public static final String EVENT_SEND_MESSAGE = "event_send_message";//发送消息
    public static final String EVENT_CLICK_RED_PACKET = "event_click_red_packet";//点击红包事件
    public static final String EVENT_CLICK_TRANSFER = "event_click_transfer";//点击转账事件，红包事件
    public static final String EVENT_AT_USER = "event_at_user";//@用户

    /**
     * The only non-final field in the class, so this app id can be reassigned at runtime;
     * AppConfigInfoBean also carries a wx_appid value.
     */
    public static String WX_APPID = "YOUR_WX_APPID";

}
