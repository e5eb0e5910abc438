package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stand-in part of the chat kit's message list: a custom message, drawn by the draw listener that
 * the list chose for its businessID, else shown as its text.
 */
public class MessageCustomHolder extends MessageContentHolder {

    private IOnCustomMessageDrawListener drawListener;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    public void setDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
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
        msgContentFrame.removeAllViews();
        if (drawListener != null) {
            drawListener.onDraw(this, msg);
        } else {
            addMessageContentView(MessageMediaHolder.textView(rootView.getContext(), String.valueOf(msg.getExtra()), msg.isSelf()));
        }
    }
}
