/*
 * A ClickableSpan that passes clicks to an optional listener and draws its text in the paint's
 * link color without an underline.
 */
package com.obtarel.qhimserver.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {
    public OnClickListener onClickListener;
    private String txt="";
    public  ClickSpan(String txt){
           this.txt=txt;
    }
    @Override
    public void onClick(View view) {
        // If no listener was set through setHandler, a click does nothing.
        if(onClickListener!=null){
            onClickListener.onClickTxt();
        }
    }
    @Override
    public void updateDrawState(TextPaint paint) {
        // The super method is not called, so these two settings alone decide how the span looks.
        paint.setColor(paint.linkColor);//设置文本颜色
        paint.setUnderlineText(false);//是否设置下划线
    }
    public void setHandler(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    public interface OnClickListener{
        void onClickTxt();
    }
}
