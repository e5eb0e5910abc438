/*
 * Adds a new grey TextView holding getExtra() as plain text on each bind; the kit's holder
 * inflates a tips layout instead.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stand-in part of the chat kit's message list: a tip row (group events, revoked messages).
 */
public class MessageTipsHolder extends MessageContentHolder {

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView tip = new TextView(rootView.getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.parseColor("#999999"));
        tip.setTextSize(12);
        tip.setText(String.valueOf(msg.getExtra()));
        addMessageItemView(tip);
    }
}
