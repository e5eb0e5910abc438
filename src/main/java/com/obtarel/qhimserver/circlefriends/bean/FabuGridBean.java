/*
 * Plain holder for one grid cell with getters and setters only; the "+" cell and the picked-file
 * cells share this type and are told apart by showCount.
 */
package com.obtarel.qhimserver.circlefriends.bean;

/**
 * 发布/反馈时选图九宫格的一格：path 已选文件，initPath 是“+”格的图片资源，showCount 标记“+”格。
 */
public class FabuGridBean {

    private String path;
    /**
     * A drawable resource id, per the class comment; it is 0 until set.
     */
    private int initPath;
    private int num;
    private boolean showCount;
    private boolean showDel;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getInitPath() {
        return initPath;
    }

    public void setInitPath(int initPath) {
        this.initPath = initPath;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * This boolean getter uses the get prefix rather than is, so callers use getShowCount().
     */
    public boolean getShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
