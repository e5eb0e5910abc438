package com.obtarel.common_library.bean;

/**
 * Notification setting of one conversation: state 0 is on, 1 to 3 are off for 1 hour, 8 hours and
 * 2 days from time, 4 is off.
 */
public class MessageNotificationBean {
    private String userId;
    private String groupId;
    private int state;
    private boolean open;
    private long time;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
