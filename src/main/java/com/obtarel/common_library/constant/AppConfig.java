/*
 * A single lazily created instance reads and writes app state through SPUtil under fixed keys.
 * Beans and lists go out through putBean, which writes JSON or removes the key on null, and come
 * back through getBean or getList, which treat a missing key as absent. Every getter parses anew,
 * so it returns a fresh object, and edits to that object are kept only after the matching setter
 * runs. Strings and per-id booleans are written directly, and per-id keys are made by appending
 * the id to a prefix.
 */
package com.obtarel.common_library.constant;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.AliOssBean;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.MessageNotificationBean;
import com.obtarel.common_library.bean.MessageSetBean;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.bean.MyChatImgAndAudioSetBean;
import com.obtarel.common_library.bean.OnlineTimeShowBean;
import com.obtarel.common_library.bean.UserInfoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved state: login token, user, server config and the user's local settings. Each
 * value lives in the SPUtil preferences; beans and lists are stored as Gson JSON. Getters of
 * single beans return null when nothing is saved (except getGroupSystemMBean), getters of lists
 * an empty list.
 */
public class AppConfig {

    /**
     * Folder for downloaded and generated files, ending with a separator so a file name can be
     * appended.
     */
    public static final String DOWNLOAD_FILE_PATH = downloadFilePath();

    /**
     * These keys are defined here rather than in SPUtil; LAT and LNT hold the last location as
     * strings.
     */
    private static final String LAT = "lat";
    private static final String LNT = "lnt";
    private static final String USER_ACCOUNT = "user_account";
    private static final String USER_PASSWORD = "user_password";

    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    private static AppConfig sInstance;

    /**
     * Shared by putBean, getBean and getList; the instance holds no other state, so every read
     * goes to the preferences.
     */
    private final Gson gson = new Gson();

    private AppConfig() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from each making an instance.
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
     * Runs once, during class initialisation, to set DOWNLOAD_FILE_PATH. mkdirs returns false when
     * the folder already exists, and its result is not checked, so the same path is returned
     * either way; a storage root of /storage/emulated/0 gives /storage/emulated/0/Download/.
     */
    private static String downloadFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public String getToken() {
        return getString(SPUtil.TOKEN);
    }

    public void setToken(String token) {
        // Null is stored as "", which getToken returns as "" and TokenInterceptor treats as no
        // token, so setToken(null) stops the header from being sent.
        SPUtil.putValue(SPUtil.TOKEN, token == null ? "" : token);
    }

    public UserInfoBean getUserInfoBean() {
        return getBean(SPUtil.USER_INFO, UserInfoBean.class);
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        putBean(SPUtil.USER_INFO, userInfoBean);
    }

    public AppConfigInfoBean getConfig() {
        return getBean(SPUtil.CONFIG_INFO, AppConfigInfoBean.class);
    }

    public void setConfigInfoBean(AppConfigInfoBean configInfoBean) {
        putBean(SPUtil.CONFIG_INFO, configInfoBean);
    }

    public AliOssBean getAliOssData() {
        return getBean(SPUtil.ALI_OSS_DATA, AliOssBean.class);
    }

    public void setAliOssData(AliOssBean aliOssData) {
        putBean(SPUtil.ALI_OSS_DATA, aliOssData);
    }

    public MessageSetBean getMessageBean() {
        return getBean(SPUtil.MESSAGE_SET_DATA, MessageSetBean.class);
    }

    public void setMessageBean(MessageSetBean messageSetBean) {
        putBean(SPUtil.MESSAGE_SET_DATA, messageSetBean);
    }

    /**
     * Settings of the last group whose chat was opened; all flags 0 when none was loaded yet.
     */
    public GroupSystemMBean getGroupSystemMBean() {
        GroupSystemMBean bean = getBean(SPUtil.GROUP_SYSTEM_MBEAN, GroupSystemMBean.class);
        // The default object is only returned, not saved, so it stays unsaved until it is passed
        // to setGroupSystemMBean.
        return bean != null ? bean : new GroupSystemMBean();
    }

    public void setGroupSystemMBean(GroupSystemMBean groupSystemMBean) {
        putBean(SPUtil.GROUP_SYSTEM_MBEAN, groupSystemMBean);
    }

    public OnlineTimeShowBean getOnlineTimeShowBean() {
        return getBean(SPUtil.ONLINE_TIME_SHOW_PERSON, OnlineTimeShowBean.class);
    }

    public void setOnlineTimeShowBean(OnlineTimeShowBean onlineTimeShowBean) {
        putBean(SPUtil.ONLINE_TIME_SHOW_PERSON, onlineTimeShowBean);
    }

    public MyChatImgAndAudioSetBean getMyChatImgAndAudioSetBean() {
        return getBean(SPUtil.MY_CHAT_IMG_AUDIO_SET, MyChatImgAndAudioSetBean.class);
    }

    public void setMyChartImgAndAudioSetBean(MyChatImgAndAudioSetBean myChatImgAndAudioSetBean) {
        putBean(SPUtil.MY_CHAT_IMG_AUDIO_SET, myChatImgAndAudioSetBean);
    }

    public List<AddFriendSourceBean> getAddFriendSourceListBean() {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // AddFriendSourceBean objects instead of generic maps.
        return getList(SPUtil.ADD_FRIEND_SOURCE, new TypeToken<ArrayList<AddFriendSourceBean>>() {
        }.getType());
    }

    /**
     * Writes a JSON array under the same CHART_BG key that getMyChartBgList reads.
     */
    public void setMyChartBgList(List<MyChartBgBean> list) {
        putBean(SPUtil.CHART_BG, list);
    }

    public void setAddFriendSourceListBean(List<AddFriendSourceBean> addFriendSourceList) {
        putBean(SPUtil.ADD_FRIEND_SOURCE, addFriendSourceList);
    }

    public List<MessageNotificationBean> getMessageNotificationList() {
        return getList(SPUtil.MESSAGE_NOTIFICATION_FLAG, new TypeToken<ArrayList<MessageNotificationBean>>() {
        }.getType());
    }

    public void setMessageNotificationList(List<MessageNotificationBean> messageNotificationList) {
        putBean(SPUtil.MESSAGE_NOTIFICATION_FLAG, messageNotificationList);
    }

    public List<MyChartBgBean> getMyChartBgList() {
        return getList(SPUtil.CHART_BG, new TypeToken<ArrayList<MyChartBgBean>>() {
        }.getType());
    }

    /**
     * JSON of the user's voice room state (MyWheatBean), "" when there is none.
     */
    public String getMyGroupWheatInfo() {
        return getString(SPUtil.MY_GROUP_WHEAT_STATE);
    }

    public void setMyGroupWheatInfo(String myGroupWheatInfo) {
        // Written as a plain string, not through putBean, because the caller already passes JSON
        // text; null becomes "" so the getter returns "" rather than null.
        SPUtil.putValue(SPUtil.MY_GROUP_WHEAT_STATE, myGroupWheatInfo == null ? "" : myGroupWheatInfo);
    }

    /**
     * Whether the chat with this id is pinned to the top.
     */
    public boolean getChartTopFlag(String id) {
        // Each chat has its own key, the prefix plus the id, so id "42" reads CHART_TOP_FLAG +
        // "42"; a key that was never set gives the default false.
        return (Boolean) SPUtil.getValue(SPUtil.CHART_TOP_FLAG + id, false);
    }

    public void setChartTopFlag(String id, boolean top) {
        SPUtil.putValue(SPUtil.CHART_TOP_FLAG + id, top);
    }

    /**
     * Whether the user with this id is on the black list.
     */
    public boolean getFriendBlackListFlag(String id) {
        // Same per-id scheme as the pin flag, under its own prefix.
        return (Boolean) SPUtil.getValue(SPUtil.CHART_Black_FLAG + id, false);
    }

    public void setFriendBlackList(String id, boolean black) {
        SPUtil.putValue(SPUtil.CHART_Black_FLAG + id, black);
    }

    /**
     * Last known latitude, "" before the first location fix.
     */
    public String getLat() {
        return getString(LAT);
    }

    public void setLat(String lat) {
        SPUtil.putValue(LAT, lat);
    }

    /**
     * Last known longitude, "" before the first location fix.
     */
    public String getLnt() {
        return getString(LNT);
    }

    public void setLnt(String lnt) {
        SPUtil.putValue(LNT, lnt);
    }

    public void setUserAccount(String account) {
        SPUtil.putValue(USER_ACCOUNT, account);
    }

    public void setUserPassword(String password) {
        SPUtil.putValue(USER_PASSWORD, password);
    }

    /**
     * Every read goes through here with the default "", so a missing key comes back as "" rather
     * than null; the cast assumes the key holds a String.
     */
    private String getString(String key) {
        return (String) SPUtil.getValue(key, "");
    }

    /**
     * Saves the object as JSON; null removes the key.
     */
    private void putBean(String key, Object bean) {
        // Removing the key rather than storing JSON null makes getBean return null and getList an
        // empty list afterwards.
        if (bean == null) {
            SPUtil.removeSP(key);
        } else {
            SPUtil.putValue(key, gson.toJson(bean));
        }
    }

    private <B> B getBean(String key, Class<B> beanClass) {
        String json = getString(key);
        // A key that was never saved, or was removed, reads as "" from getString, so this returns
        // null without calling Gson.
        if (json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, beanClass);
    }

    private <B> List<B> getList(String key, Type listType) {
        String json = getString(key);
        if (json.isEmpty()) {
            // A new mutable ArrayList, so a caller can add to it and pass it to the matching
            // setter.
            return new ArrayList<>();
        }
        // listType names the concrete list, e.g. ArrayList<MyChartBgBean>, so the elements come
        // back as that bean class.
        return gson.fromJson(json, listType);
    }
}
