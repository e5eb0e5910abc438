/*
 * Plain holder of three strings with getters and setters; each stays null until set, and nothing
 * here stops both paths from being set at once.
 */
package com.obtarel.qhimserver.circlefriends.bean;

/**
 * 朋友圈九宫格里的一格：图片地址或视频地址。
 */
public class ContentViewBean {

    private String imgpath;
    private String videoPath;
    private String name;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
