/*
 * Blacklist row data: a name plus either an image path or an image resource id.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 黑名单一行：网络头像或本地图片资源。
 */
public class MyBlacklistItemBean {

    private String imgPath;
    /**
     * Defaults to 0 when unset, and nothing here chooses between img and imgPath.
     */
    private int img;
    private String name;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
