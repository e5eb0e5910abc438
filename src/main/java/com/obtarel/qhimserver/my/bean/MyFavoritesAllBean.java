/*
 * Plain data holder for one row of the older favorites list. It has an int type, a sender name, a
 * time string, text, two image lists, and a name/path pair for each of video, music, voice and PDF
 * content. Nothing here validates the fields or links them to each other, so a row simply leaves
 * the fields it doesn't use as null.
 */
package com.obtarel.qhimserver.my.bean;

import java.util.List;

/**
 * 收藏列表（旧适配器）的一行。
 */
public class MyFavoritesAllBean {

    /**
     * Primitive, so it reads 0 until setType is called; this class attaches no meaning to any
     * value.
     */
    private int type;
    private String userName;
    private String time;
    private String pTextData;
    /**
     * There are two separate image lists: imgPaths holds strings and imglists holds Integer
     * values. setImgPaths stores the reference it is given, so the caller and the row share one
     * list.
     */
    private List<String> imgPaths;
    private List<Integer> imglists;
    private String videoName;
    private String videoPath;
    private String musicName;
    private String musicPath;
    private String voiceName;
    private String voicePath;
    /**
     * Voice length is kept as a String rather than a number, so any parsing or formatting is left
     * to whoever sets and reads it.
     */
    private String voiceTime;
    private String pdfName;
    private String pdfPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The accessors keep the lowercase p (getpTextData, setpTextData), so bean-style tools derive
     * the property name pTextData, which matches the field.
     */
    public String getpTextData() {
        return pTextData;
    }

    public void setpTextData(String pTextData) {
        this.pTextData = pTextData;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public List<Integer> getImglists() {
        return imglists;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }
}
