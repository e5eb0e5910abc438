/*
 * Four independent boolean switches, image and audio for single and group chats, each with a
 * getter and setter; a new instance reads false for all four.
 */
package com.obtarel.common_library.bean;

/**
 * Whether pictures and voice messages of single and group chats are downloaded by themselves.
 */
public class MyChatImgAndAudioSetBean {
    /**
     * Single and group values are separate fields, so setting one never changes its counterpart.
     */
    private boolean singleImage;
    private boolean groupImage;
    private boolean singleAudio;
    private boolean groupAudio;

    public boolean isSingleImage() {
        return singleImage;
    }

    public void setSingleImage(boolean singleImage) {
        this.singleImage = singleImage;
    }

    public boolean isGroupImage() {
        return groupImage;
    }

    public void setGroupImage(boolean groupImage) {
        this.groupImage = groupImage;
    }

    public boolean isSingleAudio() {
        return singleAudio;
    }

    public void setSingleAudio(boolean singleAudio) {
        this.singleAudio = singleAudio;
    }

    public boolean isGroupAudio() {
        return groupAudio;
    }

    public void setGroupAudio(boolean groupAudio) {
        this.groupAudio = groupAudio;
    }
}
