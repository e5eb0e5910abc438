/*
 * Holds message-notification preferences as five boolean flags plus a start and an end time.
 * AppConfig saves it as JSON under MESSAGE_SET_DATA and returns null when nothing is stored, so
 * callers must cope with a missing bean.
 */
package com.common.bean;

public class MessageSetBean {
    /**
     * Booleans default to false, so a freshly built bean has every flag false.
     */
    private boolean andioOrVideoDoNotDisturb;//音视频通话开启推送免打扰
    private boolean closeAcceptShock;//接收消息关闭震动
    private boolean closeAppAudioPrompt;//关闭App音频提示
    private boolean closeAppShockPrompt;//关闭App震动提示
    private boolean closeNewmessageNotification;//关闭新消息通知

    public boolean isCloseNewmessageNotification() {
        return closeNewmessageNotification;
    }

    public void setCloseNewmessageNotification(boolean closeNewmessageNotification) {
        this.closeNewmessageNotification = closeNewmessageNotification;
    }

    public boolean isCloseAppAudioPrompt() {
        return closeAppAudioPrompt;
    }

    public void setCloseAppAudioPrompt(boolean closeAppAudioPrompt) {
        this.closeAppAudioPrompt = closeAppAudioPrompt;
    }

    public boolean isCloseAppShockPrompt() {
        return closeAppShockPrompt;
    }

    public void setCloseAppShockPrompt(boolean closeAppShockPrompt) {
        this.closeAppShockPrompt = closeAppShockPrompt;
    }

    public boolean isCloseAcceptShock() {
        return closeAcceptShock;
    }

    public void setCloseAcceptShock(boolean closeAcceptShock) {
        this.closeAcceptShock = closeAcceptShock;
    }

    public boolean isAndioOrVideoDoNotDisturb() {
        return andioOrVideoDoNotDisturb;
    }

    public void setAndioOrVideoDoNotDisturb(boolean andioOrVideoDoNotDisturb) {
        this.andioOrVideoDoNotDisturb = andioOrVideoDoNotDisturb;
    }

    /**
     * The time accessors come before their fields; Gson still maps the values by field name.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * startTime and endTime are plain strings with no format or ordering check, and either may be
     * null.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

}
