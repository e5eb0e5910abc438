/*
 * Describes one comment entry: who wrote it, its text and time, and, when replyComment is true,
 * whose comment it answers. It holds no logic and is not marked Serializable; values move only
 * through plain accessors.
 */
package com.common.bean;

public class CommentItemBean {
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Both IDs are primitive ints, so an unset ID reads as 0 rather than null.
     */
    private int commentUserId;//评论发起人ID
    private int replyCommentUserId;//被评论人的ID；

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

    private String commentUserName;
    private String commentUserContent;
    /**
     * The flag is independent of the reply fields; setting it false does not clear
     * replyCommentUserId or replyCommentUserName.
     */
    private boolean replyComment;//是否为回复评论
    private String replyCommentUserName;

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
