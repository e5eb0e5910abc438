/*
 * Holds five boolean notification switches and a start and end time string, each with a getter and
 * setter. A new instance has every boolean false and both times null until they are set or filled
 * by deserialisation.
 */
package com.obtarel.common_library.bean;

/**
 * The user's message notification settings.
 */
public class MessageSetBean {
    /**
     * Setting this switch leaves the other switches unchanged; each is stored on its own.
     */
    private boolean closeNewmessageNotification;
    private boolean closeAppAudioPrompt;
    private boolean closeAppShockPrompt;
    private boolean closeAcceptShock;
    /**
     * This class does not link this switch to startTime and endTime; any such link lives where
     * they are read.
     */
    private boolean andioOrVideoDoNotDisturb;
    /**
     * Kept as text with no format check; whatever string is set is returned unchanged.
     */
    private String startTime;
    private String endTime;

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
}
