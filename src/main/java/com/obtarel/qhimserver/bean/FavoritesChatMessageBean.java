/*
 * Plain holder filled through setters; the strings start null and type starts 0, which is none of
 * the listed kinds, until they are set.
 */
package com.obtarel.qhimserver.bean;

/**
 * 收藏一条聊天消息时提交的内容（/api/index/addCollection 的 data）。type：1 图片/视频，2 文件，3 语音，4 文字，5 音乐。
 */
public class FavoritesChatMessageBean {

    private String title;
    private String name;
    private String url;
    // KB
    private String size;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    /**
     * size is text, so a KB count has to be turned into a string before it is stored.
     */
    public void setSize(String size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
