package com.obtarel.common_library.util;

import com.obtarel.common_library.bean.MessageNotificationBean;
import com.obtarel.common_library.constant.AppConfig;

import java.util.List;

/**
 * Notification setting of each conversation, kept in AppConfig's MessageNotificationBean list.
 * A conversation is a user id (single chat, group id "") or a group id. States: 0 on, 1 off for
 * 1 hour, 2 off for 8 hours, 3 off for 2 days, 4 off. A timed state that has run out counts as on.
 */
public class SaveMessageNotificationUtils {

    private static final long HOUR = 60L * 60L * 1000L;

    /**
     * Saves the state of a conversation, replacing its earlier entry; the off time starts now.
     */
    public static void setMessageNotificationBean(String userId, String groupId, int state, boolean open) {
        List<MessageNotificationBean> list = AppConfig.getInstance().getMessageNotificationList();
        MessageNotificationBean bean = null;
        for (MessageNotificationBean item : list) {
            if (isSameConversation(item, userId, groupId)) {
                bean = item;
                break;
            }
        }
        if (bean == null) {
            bean = new MessageNotificationBean();
            bean.setUserId(userId == null ? "" : userId);
            bean.setGroupId(groupId == null ? "" : groupId);
            list.add(bean);
        }
        bean.setState(state);
        bean.setOpen(open);
        bean.setTime(System.currentTimeMillis());
        AppConfig.getInstance().setMessageNotificationList(list);
    }

    /**
     * State of a conversation, 0 when none is saved or its off time has run out.
     */
    public static int getSaveMessageNotificationState(String userId, String groupId) {
        for (MessageNotificationBean item : AppConfig.getInstance().getMessageNotificationList()) {
            if (isSameConversation(item, userId, groupId)) {
                return isOn(item) ? 0 : item.getState();
            }
        }
        return 0;
    }

    private static boolean isSameConversation(MessageNotificationBean bean, String userId, String groupId) {
        if (groupId != null && !groupId.isEmpty()) {
            return groupId.equals(bean.getGroupId());
        }
        return (bean.getGroupId() == null || bean.getGroupId().isEmpty())
                && userId != null && userId.equals(bean.getUserId());
    }

    private static boolean isOn(MessageNotificationBean bean) {
        if (bean.isOpen() || bean.getState() == 0) {
            return true;
        }
        long off;
        switch (bean.getState()) {
            case 1:
                off = HOUR;
                break;
            case 2:
                off = 8 * HOUR;
                break;
            case 3:
                off = 48 * HOUR;
                break;
            default:
                return false;
        }
        return System.currentTimeMillis() - bean.getTime() >= off;
    }
}
