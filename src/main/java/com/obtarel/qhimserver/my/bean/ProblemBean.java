/*
 * Holds the title and content strings of one FAQ detail response. Both stay null until their
 * setters run, and neither is checked or trimmed.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 常见问题详情（/api/index/getQuestionDetail）。
 */
public class ProblemBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
