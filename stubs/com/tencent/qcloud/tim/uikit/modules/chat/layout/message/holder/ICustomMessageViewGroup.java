package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * Stand-in for the chat kit's ICustomMessageViewGroup: where a custom message draws itself,
 * inside the bubble (content view) or as the whole row (item view, e.g. a tip).
 */
public interface ICustomMessageViewGroup {

    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
