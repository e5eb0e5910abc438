/*
 * A switch that tells its handler only about changes made by the user. writeSwitchButtonState
 * raises the writing flag around setChecked, so the listener set in the constructor skips that
 * change. Any other change reaches onClickSwitchBtnState with the new state.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 设置页的开关：writeSwitchButtonState 只改状态不通知；用户拨动时通知 handler（true 为开）
 */
public class SwitchButton extends SwitchCompat {

    private SwitchBtnOnClickListenerInterface handler;
    /**
     * CompoundButton calls its checked listener inside setChecked. Clearing this flag after
     * setChecked returns therefore covers exactly the programmatic change.
     */
    private boolean writing;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!writing && handler != null) {
                handler.onClickSwitchBtnState(isChecked);
            }
        });
    }

    public void writeSwitchButtonState(boolean state) {
        writing = true;
        setChecked(state);
        writing = false;
    }

    public void setHandler(SwitchBtnOnClickListenerInterface handler) {
        this.handler = handler;
    }

    public interface SwitchBtnOnClickListenerInterface {
        void onClickSwitchBtnState(boolean state);
    }
}
