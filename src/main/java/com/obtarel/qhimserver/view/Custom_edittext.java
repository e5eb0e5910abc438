/*
 * EditText that reports the back key pressed while the soft keyboard is up, before the IME handles
 * it.
 */
package com.obtarel.qhimserver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 评论输入框：键盘弹出时按返回键，通知 OnCancelDialogImp（收起评论栏）。
 */
public class Custom_edittext extends AppCompatEditText {

    /**
     * Optional; when it is null, back presses are not reported.
     */
    private OnCancelDialogImp onCancelDialogImp;

    public Custom_edittext(Context context) {
        super(context);
    }

    public Custom_edittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        this.onCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so each press is reported once rather than once for down and
        // once for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onCancelDialogImp != null) {
            onCancelDialogImp.onCancelDialog();
        }
        // Returns super's result so the default handling, such as hiding the keyboard, still
        // happens.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnCancelDialogImp {
        void onCancelDialog();
    }
}
