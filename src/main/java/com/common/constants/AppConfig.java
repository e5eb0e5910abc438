/*
 * Keeps the app's local settings and session data in the default SPUtils preferences, each under
 * its own key from Constants. Bean and list setters turn their argument into JSON with Gson, and
 * the getters read the string back and parse it. Most setters remove their key when given null or
 * an empty list, and most of the matching getters then return null; getGroupSystemMBean returns a
 * default bean instead. getInstance creates the one shared instance lazily, and the static userId
 * follows the last user passed to setUserInfoBean.
 */
package com.common.constants;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.common.bean.AddFriendSourceBean;
import com.common.bean.AliOssBean;
import com.common.bean.AppConfigInfoBean;
import com.common.bean.GroupSystemMBean;
import com.common.bean.MessageNotificationBean;
import com.common.bean.MessageSetBean;
import com.common.bean.MyChatImgAndAudioSetBean;
import com.common.bean.OnlineTimeShowBean;
import com.common.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import static com.common.constants.Constants.ADD_FRIEND_SOURCE;
import static com.common.constants.Constants.ALI_OSS_DATA;
import static com.common.constants.Constants.GROUP_SYSTEM_MBEAN;
import static com.common.constants.Constants.MESSAGE_NOTIFICATION_FLAG;
import static com.common.constants.Constants.MESSAGE_SET_DATA;
import static com.common.constants.Constants.MY_CHAT_IMG_AUDIO_SET;
import static com.common.constants.Constants.ONLINE_TIME_SHOW_PERSON;
import static com.common.constants.Constants.TOKEN;
import static com.common.constants.Constants.USER_INFO;

public class AppConfig {

    /**
     * Created on the first getInstance call; the instance holds only configInfoBean, while all
     * other state lives in preferences or the static userId.
     */
    private static AppConfig sInstance;

    /**
     * Only setUserInfoBean assigns this: the user's id as text, or "" after a null user;
     * getUserInfoBean does not refresh it.
     */
    public static String userId = "";//用户的ID信息
    private AppConfig() {

    }

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner test stops a thread that waited on the lock from building a second one.
     */
    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Cache filled only by getConfig when stored JSON is present; setConfigInfoBean writes to
     * preferences but leaves this field untouched.
     */
    private AppConfigInfoBean configInfoBean;

    /**
     * The new value shows up only on the next getConfig call, which re-reads and re-parses the
     * stored JSON.
     */
    public void setConfigInfoBean(AppConfigInfoBean configInfoBean) {
        String toJson = GsonUtils.toJson(configInfoBean);
        SPUtils.getInstance().put(Constants.CONFIG_INFO, toJson);
    }

    public AppConfigInfoBean getConfig() {
        String configString = SPUtils.getInstance().getString(Constants.CONFIG_INFO, "");
        // With nothing stored, the previously cached bean is returned unchanged, which is null if
        // this instance has never parsed any JSON.
        if (!TextUtils.isEmpty(configString)){
            configInfoBean = GsonUtils.fromJson(configString, AppConfigInfoBean.class);
        }
        return configInfoBean;
    }


    public void setUserInfoBean(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            SPUtils.getInstance().remove(USER_INFO);
            userId = "";
            return;
        }
        // Concatenating with "" turns the id into its text form; for example, an id of 42 becomes
        // "42".
        userId = ""+userInfoBean.getId();
        SPUtils.getInstance().put(USER_INFO, GsonUtils.toJson(userInfoBean));
        // Reads the value back from preferences only to log it.
        LogUtils.d("获取=" + SPUtils.getInstance().getString(USER_INFO, ""));
    }

    public UserInfoBean getUserInfoBean() {
        String userJson = SPUtils.getInstance().getString(USER_INFO, "");
        LogUtils.d("用户信息=" + userJson);
        // Unlike the other getters there is no empty-string check, so the stored text, or "" when
        // nothing is saved, goes straight to the parser.
        return GsonUtils.fromJson(userJson, UserInfoBean.class);
    }

    public String getToken() {
        // Returns "" rather than null when no token has been saved.
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public void setToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    public void setMyChartImgAndAudioSetBean(MyChatImgAndAudioSetBean myChatImgAndAudioSetBean) {
        if (myChatImgAndAudioSetBean == null) {
            SPUtils.getInstance().remove(MY_CHAT_IMG_AUDIO_SET);
            return;
        }
        SPUtils.getInstance().put(MY_CHAT_IMG_AUDIO_SET, GsonUtils.toJson(myChatImgAndAudioSetBean));
    }

    public MyChatImgAndAudioSetBean getMyChatImgAndAudioSetBean() {
        String myChatImgAndAudioSetBean = SPUtils.getInstance().getString(MY_CHAT_IMG_AUDIO_SET, "");
        LogUtils.d("聊天设置=" + myChatImgAndAudioSetBean);
        // An empty string means the key is absent, because the setter removes the key on null
        // instead of storing an empty value.
        if ("".equals(myChatImgAndAudioSetBean)) {
            return null;
        }
        return GsonUtils.fromJson(myChatImgAndAudioSetBean, MyChatImgAndAudioSetBean.class);
    }

    public void setMessageNotificationBean(List<MessageNotificationBean> messageNotificationBean) {
        // An empty list is treated like null and removes the key, so afterwards
        // getMessageNotificationList returns null, not an empty list.
        if (messageNotificationBean == null || messageNotificationBean.size() == 0) {
            SPUtils.getInstance().remove(MESSAGE_NOTIFICATION_FLAG);
            return;
        }
        SPUtils.getInstance().put(MESSAGE_NOTIFICATION_FLAG, GsonUtils.toJson(messageNotificationBean));
        LogUtils.d("获取=" + SPUtils.getInstance().getString(MESSAGE_NOTIFICATION_FLAG, ""));

    }

    public List<MessageNotificationBean> getMessageNotificationList() {
        String messageNotificationJson = SPUtils.getInstance().getString(MESSAGE_NOTIFICATION_FLAG, "");
        LogUtils.d("消息通知设置" + messageNotificationJson);
        if (messageNotificationJson == null || messageNotificationJson.equals("")) {
            return null;
        }
        // The TypeToken keeps the element type at runtime, so Gson builds MessageNotificationBean
        // objects instead of generic maps; the result is an ArrayList.
        Type listType = new TypeToken<ArrayList<MessageNotificationBean>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(messageNotificationJson, listType);
    }

    //设置消息免打扰
    public void setMessageBean(MessageSetBean messageSetBean) {
        if (messageSetBean == null) {
            SPUtils.getInstance().remove(MESSAGE_SET_DATA);
            return;
        }
        SPUtils.getInstance().put(MESSAGE_SET_DATA, GsonUtils.toJson(messageSetBean));
    }

    //设置消息免打扰
    public MessageSetBean getMessageBean() {
        String messageSetDataJson = SPUtils.getInstance().getString(MESSAGE_SET_DATA, "");
        LogUtils.d("消息设置=" + messageSetDataJson);
        if ("".equals(messageSetDataJson)) {
            return null;
        }
        return GsonUtils.fromJson(messageSetDataJson, MessageSetBean.class);
    }

    //群设置
    public void setGroupSystemMBean(GroupSystemMBean groupSystemMBean) {
        if (groupSystemMBean == null) {
            SPUtils.getInstance().remove(GROUP_SYSTEM_MBEAN);
            return;
        }
        SPUtils.getInstance().put(GROUP_SYSTEM_MBEAN, GsonUtils.toJson(groupSystemMBean));
    }

    //群设置
    public GroupSystemMBean getGroupSystemMBean() {
        String messageSetDataJson = SPUtils.getInstance().getString(GROUP_SYSTEM_MBEAN, "");
        LogUtils.d("群设置=" + messageSetDataJson);
        if ("".equals(messageSetDataJson)) {
            // Returns a default bean instead of null, so with nothing stored, callers get an
            // object whose int switches are 0 and whose group_id is null.
            return new GroupSystemMBean();
        }
        return GsonUtils.fromJson(messageSetDataJson, GroupSystemMBean.class);
    }

    public void setOnlineTimeShowBean(OnlineTimeShowBean onlineTimeShowBean) {
        if (onlineTimeShowBean == null) {
            SPUtils.getInstance().remove(ONLINE_TIME_SHOW_PERSON);
            return;
        }
        SPUtils.getInstance().put(ONLINE_TIME_SHOW_PERSON, GsonUtils.toJson(onlineTimeShowBean));
    }

    public OnlineTimeShowBean getOnlineTimeShowBean() {
        String onlineTimeShowJson = SPUtils.getInstance().getString(ONLINE_TIME_SHOW_PERSON, "");
        LogUtils.d("隐藏在线状态人员=" + onlineTimeShowJson);
        if ("".equals(onlineTimeShowJson)) {
            return null;
        }
        return GsonUtils.fromJson(onlineTimeShowJson, OnlineTimeShowBean.class);
    }

    public List<AddFriendSourceBean> getAddFriendSourceListBean() {
        String addFriendSourceJson = SPUtils.getInstance().getString(ADD_FRIEND_SOURCE, "");
        LogUtils.d("添加好友来源信息=" + addFriendSourceJson);
        if (addFriendSourceJson == null || addFriendSourceJson.equals("")) {
            return null;
        }
        Type addFriendSourceListType = new TypeToken<ArrayList<AddFriendSourceBean>>() {
        }.getType();
        // Parsed through GsonUtils with an explicit list type, for the same reason as the
        // notification list.
        return GsonUtils.fromJson(addFriendSourceJson, addFriendSourceListType);
    }

    public void setAddFriendSourceListBean(List<AddFriendSourceBean> addFriendSourceList) {
        // An empty list removes the key, so the getter returns null for both a cleared list and a
        // list that was never saved.
        if (addFriendSourceList == null || addFriendSourceList.size() == 0) {
            SPUtils.getInstance().remove(ADD_FRIEND_SOURCE);
            return;
        }
        SPUtils.getInstance().put(ADD_FRIEND_SOURCE, GsonUtils.toJson(addFriendSourceList));
    }
    public void setAliOssData(AliOssBean aliOssData) {
        if (aliOssData == null) {
            SPUtils.getInstance().remove(ALI_OSS_DATA);
            return;
        }
        SPUtils.getInstance().put(ALI_OSS_DATA, GsonUtils.toJson(aliOssData));
    }

    public AliOssBean getAliOssData() {
        String aliOssDataJson = SPUtils.getInstance().getString(ALI_OSS_DATA, "");
        LogUtils.d("oss=" + aliOssDataJson);
        // Absent data yields null, so callers need their own fallback before using the stored
        // bean.
        if ("".equals(aliOssDataJson)) {
            return null;
        }
        return GsonUtils.fromJson(aliOssDataJson, AliOssBean.class);
    }
}
