/*
 * A ClickableSpan that renders its text in a fixed colour without underline and forwards taps to
 * an optional callback.
 */
package com.obtarel.base_library.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {

    private  String txt;
    public OnClickListener onClickListener;

    public ClickSpan(String txt) {
        this.txt = txt;
    }

    @Override
    public void onClick(View widget) {
        // With no handler set, a tap does nothing.
        if (onClickListener != null) {
            onClickListener.onClickTxt();
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setARGB(0xff, 0x00, 0x76, 0xfe);
        ds.setUnderlineText(false);
    }

    /**
     * 设置监听
     */
    public void setHandler(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        /**
         * 点击文字
         */
        void onClickTxt();

    }
}
