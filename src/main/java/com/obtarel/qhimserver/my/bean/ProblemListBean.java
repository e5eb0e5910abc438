/*
 * Holds one FAQ list entry as an int id and a title. The id is primitive, so it is 0 rather than
 * null until it is set.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 常见问题列表一行（/api/index/getQuestionList）。
 */
public class ProblemListBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
