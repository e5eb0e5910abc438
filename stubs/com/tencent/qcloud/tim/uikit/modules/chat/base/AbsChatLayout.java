package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stand-in for the chat kit's AbsChatLayout, the base of ChatLayout. PoPBlackInterface is the
 * app's: the message menu's multi-select, favourite and forward entries.
 */
public abstract class AbsChatLayout extends LinearLayout {

    public AbsChatLayout(Context context) {
        super(context);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initDefault();

    public abstract void exitChat();

    public interface PoPBlackInterface {
        void onMoreClick(View view, int index, MessageInfo messageInfo);

        void onFavoritesClick(int index, MessageInfo messageInfo);

        void onForwardClick(int index, MessageInfo messageInfo);
    }
}
