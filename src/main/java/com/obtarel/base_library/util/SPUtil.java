/*
 * Static helpers over one private SharedPreferences file named by spName. Each call looks up
 * BaseAppContext.instance, so it must be set before use. Values are typed by their runtime class,
 * and writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.obtarel.base_library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.base_library.BaseAppContext;

import java.util.Map;

public class SPUtil {

    private static final String spName = "SPUtil";

    public static final String CONFIG_INFO = "config";
    public static final String TOKEN = "token";
    public static final String USER_INFO = "userInfoBean";
    public static final String ADDRESS_INFO = "addressBean";
    public static final String ALI_OSS_DATA = "ali_oss_data";
    public static final String JUPSH_ID = "jpushId";
    public static final String MY_WHEAT_STATE = "my_Wheat_state";
    /**
     * Keys are case-sensitive, so this and MY_WHEAT_STATE name separate entries.
     */
    public static final String MY_GROUP_WHEAT_STATE = "my_wheat_state";
    public static final String CHART_TOP_FLAG = "qh_";
    public static final String CHART_Black_FLAG = "qh_black";
    public static final String CHART_RED_PACKAGE = "chart_red_package";
    public static final String CHART_BG = "chart_bg";
    public static final String HAS_SYSTEM_MSG = "hasSystemMsg";
    public static final String BIND_GROUP_AND_WHEAT_DATA = "bind_gourp_and_wheat_data";
    public static final String GROUP_SYSTEM_MBEAN = "GroupSystemMBean";
    public static final String ADD_FRIEND_SOURCE = "add_friend_source";
    public static final String MESSAGE_SET_DATA = "message_set_data";
    public static final String ONLINE_TIME_SHOW_PERSON = "online_time_show_person";
    public static final String MESSAGE_NOTIFICATION_FLAG = "message_notification_flag";

    public static final String MY_CHAT_IMG_AUDIO_SET = "my_chat_img_and_audio_set_flag";


    private static SPUtil instance;

    public static void putValue(String key, Object value) {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Only Boolean, Float, Integer, Long and String are stored; any other value, including
        // null, leaves the editor empty and apply writes nothing.
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        }
        edit.apply();
    }

    public static Object getValue(String key, Object defaultValue) {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // The default's class picks the getter, so a stored value must be read with a default of
        // the same type; for example, a key saved with 5 (Integer) read with 5L (Long) makes the
        // platform throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        // Reached for a null default or an unsupported type, so callers cannot tell this from a
        // stored null string.
        return null;
    }

    /**
     * 清除所有数据
     */
    public static void clearSP() {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Removes every key in this file, including token and user data, not just one group.
        sp.edit().clear().apply();
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void removeSP(String key) {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }


    public static Map<String, ?> getAllSP(Context context) {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Reads the same file as the other helpers.
        return sp.getAll();
    }


}
