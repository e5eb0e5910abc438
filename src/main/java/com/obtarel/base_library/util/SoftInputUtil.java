/*
 * Hides the on-screen keyboard for an activity through a lazily created shared instance that keeps
 * no state.
 */
package com.obtarel.base_library.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftInputUtil {

    private static SoftInputUtil instance;

    public static SoftInputUtil getInstance() {
        if (instance == null) {
            instance = new SoftInputUtil();
        }
        return instance;
    }

    /**
     * 隐藏软键盘：the focused view's window, or the decor view when nothing has focus.
     */
    public void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard whether the user or the app opened it. The token picks the
        // window the keyboard is serving.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
