package com.obtarel.common_library.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One tab of a TabButtonGroup: a label with its icon (android:drawableTop). The checked tab is
 * shown in the selected state, so state-list drawables and colours mark it.
 */
public class TabButton extends TextView {

    public TabButton(Context context) {
        super(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
