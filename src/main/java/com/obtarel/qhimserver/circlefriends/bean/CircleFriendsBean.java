/*
 * Holds two pieces of per-item display state: whether the like popup is shown, and an int like
 * state that starts at 0.
 */
package com.obtarel.qhimserver.circlefriends.bean;

public class CircleFriendsBean {

    // 是否显示弹出赞或者顶踩对话框
    private boolean isShowLikePop;

    public boolean isShowLikePop() {
        return isShowLikePop;
    }

    public void setShowLikePop(boolean showLikePop) {
        isShowLikePop = showLikePop;
    }

    // 是否否是赞 顶 踩
    private int isLike = 0;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
