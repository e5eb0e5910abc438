package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

/**
 * Stand-in for the chat kit's ITitleBarLayout: the title bar of the kit screens.
 */
public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
