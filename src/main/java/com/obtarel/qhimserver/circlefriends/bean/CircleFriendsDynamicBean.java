/*
 * Holds one moment's fields, with its likes and comments as two nested types; TopListBean keeps
 * the user id as a string and CommlistBean keeps it as an int. dynamic_id, head_portrait, atlas,
 * top_list and comm_list have only getters, so code outside can read them but not replace them.
 */
package com.obtarel.qhimserver.circlefriends.bean;

import java.util.List;

/**
 * 一条朋友圈动态（/api/moments/dynamicList）。showLikePop 只在本地用：是否显示点赞/评论弹窗。
 */
public class CircleFriendsDynamicBean {

    private int dynamic_id;
    private String nickname;
    private String head_portrait;
    private String content;
    // yyyy-MM-dd HH:mm:ss
    private String create_time;
    // 1 图片，2 视频
    private int type;
    // 图片或视频地址
    private List<String> atlas;
    // 1 表示我已点赞
    private int is_top;
    // 点赞列表
    private List<TopListBean> top_list;
    // 评论列表
    private List<CommlistBean> comm_list;
    /**
     * Starts false, so a freshly parsed item shows no popup.
     */
    private boolean showLikePop;

    public int getDynamic_id() {
        return dynamic_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until filled, since no default list is set here; the same holds for top_list and
     * comm_list, so check before iterating.
     */
    public List<String> getAtlas() {
        return atlas;
    }

    public int getIs_top() {
        return is_top;
    }

    /**
     * Lets the like state change in place, e.g. to 1 after a like, without reloading the list.
     */
    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public List<CommlistBean> getComm_list() {
        return comm_list;
    }

    public boolean isShowLikePop() {
        return showLikePop;
    }

    public void setShowLikePop(boolean showLikePop) {
        this.showLikePop = showLikePop;
    }

    /**
     * 点赞人
     */
    public static class TopListBean {

        private String user_id;
        private String nickname;

        /**
         * Always a string, even when it was set through the int setter below.
         */
        public String getUser_id() {
            return user_id;
        }

        /**
         * 本地点赞时用当前用户的数字 id；服务器返回的 user_id 是字符串。
         */
        public void setUser_id(int user_id) {
            // Turns the number into text, e.g. 12 becomes "12", so local and server entries can be
            // compared with String.equals.
            this.user_id = String.valueOf(user_id);
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * 评论；reply_user_name 不为空时是回复
     */
    public static class CommlistBean {

        /**
         * Unlike TopListBean, the commenter id is an int here, so matching a like and a comment by
         * user needs a conversion.
         */
        private int user_id;
        private String nickname;
        private String content;
        /**
         * 0 when absent, since an int has no null; reply_user_name is what marks a reply.
         */
        private int reply_user_id;
        private String reply_user_name;
        private String create_time;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public String getReply_user_name() {
            return reply_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
