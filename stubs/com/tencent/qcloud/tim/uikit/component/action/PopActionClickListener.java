package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Stand-in for the chat kit's PopActionClickListener: a popup menu entry was picked.
 */
public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
