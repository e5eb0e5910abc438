/*
 * Tree node for the visibility picker: a group keeps its friends in child, each of the same type,
 * and select holds the picked state of each node. It is Serializable so a whole tree can travel in
 * an Intent or Bundle, which needs every list put in child to be serializable too, as ArrayList
 * is.
 */
package com.obtarel.qhimserver.circlefriends.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 谁可以看：分组或好友，分组的 child 是其中的好友。
 */
public class MomentContactBean implements Serializable {

    private String userId;
    private String name;
    private boolean select;
    /**
     * Null until set, since nothing here creates the list.
     */
    private List<MomentContactBean> child;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<MomentContactBean> getChild() {
        return child;
    }

    public void setChild(List<MomentContactBean> child) {
        this.child = child;
    }
}
