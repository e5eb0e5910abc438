/*
 * Data holder for one search-result row: ints for the result kind, the conversation kind and a
 * count, plus id, name, image URL and message strings.
 */
package com.obtarel.qhimserver.social.bean;

/**
 * 搜索结果一行。type：0 聊天记录，1 好友，2 群；groupType 是打开时的会话类型。
 */
public class SearchInfoBean {

    private int type;
    private int groupType;
    /**
     * showTitle is a per-row flag with no link to type; whatever fills the rows decides which ones
     * carry it.
     */
    private boolean showTitle;
    private String id;
    private String name;
    private String imgUrl;
    private String msg;
    /**
     * Primitive, so it is 0 until it is set.
     */
    private int num;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
