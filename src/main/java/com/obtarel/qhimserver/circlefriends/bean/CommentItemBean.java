/*
 * Holds one comment as plain values: its timestamp text, the commenter's id, name and content,
 * and, for a reply, the replied-to user's id and name. The setters store what they are given with
 * no checks, so an unset id reads 0 and an unset string reads null.
 */
package com.obtarel.qhimserver.circlefriends.bean;

public class CommentItemBean {

    //评论时间戳
    private String create_time;

    //评论人的用户id
    private int commentUserId;

    //回复人的用户id
    private int replyCommentUserId;

    //评论人的用户名
    private String commentUserName;

    //评论内容
    private String commentUserContent;

    //是否是回复评论
    private boolean replyComment;

    //回复对象的用户名
    private String replyCommentUserName;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * The time is kept as a string, so no parsing or format check happens here.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public int getReplyCommentUserId() {
        return replyCommentUserId;
    }

    public void setReplyCommentUserId(int replyCommentUserId) {
        this.replyCommentUserId = replyCommentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentUserContent() {
        return commentUserContent;
    }

    public void setCommentUserContent(String commentUserContent) {
        this.commentUserContent = commentUserContent;
    }

    /**
     * This flag is separate from the replied-to id and name; setting it neither fills nor clears
     * them, so callers must keep the three consistent.
     */
    public boolean isReplyComment() {
        return replyComment;
    }

    public void setReplyComment(boolean replyComment) {
        this.replyComment = replyComment;
    }

    public String getReplyCommentUserName() {
        return replyCommentUserName;
    }

    public void setReplyCommentUserName(String replyCommentUserName) {
        this.replyCommentUserName = replyCommentUserName;
    }
}
