/*
 * Shows the app's two non-cancelable privacy dialogs and builds their clickable agreement text.
 * premissNotice and welcomeNotice each inflate a layout, wrap it in a full-width Dialog kept in
 * the static dialog field, and hand button clicks to a DialogDismissClick. welcomeNotice fills its
 * message with initAgreementStr, which colors two fixed ranges of the text and makes them open
 * UserAgreementActivity with different titles.
 */
package com.obtarel.qhimserver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.login.activity.UserAgreementActivity;
import com.obtarel.qhimserver.welcome.bean.AgreementBean;

public class DialogUtils {
    /**
     * Both dialogs share this field, and each show overwrites it; the button listeners read it at
     * click time, so they dismiss whichever dialog was shown last.
     */
    public static Dialog dialog;
    /**
     * 用户首次进来的隐私政策
     */
    public static void premissNotice(Activity activity, DialogDismissClick dialogDismissClick){
        AgreementBean bean=new AgreementBean();
        View view = activity.getLayoutInflater().inflate(R.layout.layout_premiss_dialog, null, false);
        dialog = new Dialog(activity, R.style.NoTitleDialog1);
        // This view calls OnAgreeClick and then dismisses the dialog; it is the only way to close
        // the dialog, because the dialog cannot be cancelled.
        TextView viewById = view.findViewById(R.id.iKnow);
        viewById.setOnClickListener(v -> {
            dialogDismissClick.OnAgreeClick();
            dialog.dismiss();
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //将点击外部可取消设置为false，即点击空白处不可取消窗口
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this stops back presses and outside touches from closing
        // the dialog, so the user must press a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     *欢迎页面的隐私政策弹窗
     */
    public static void welcomeNotice(Activity activity, DialogDismissClick dialogDismissClick){
        AgreementBean bean=new AgreementBean();
        View view = activity.getLayoutInflater().inflate(R.layout.layout_update_dialog, null, false);
        dialog = new Dialog(activity, R.style.NoTitleDialog1);
        TextView msg = view.findViewById(R.id.msg);
        TextView cancel = view.findViewById(R.id.iKnow_cancel);
        TextView iKnow = view.findViewById(R.id.iKnow);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog first and then calls its callback, so the
                // callback runs after the dialog has begun closing.
                dialog.dismiss();
                dialogDismissClick.OnAgreeClick();
            }
        });
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogDismissClick.OnUnAgreeClick();
            }
        });
        // LinkMovementMethod is required for the ClickableSpans in the text to receive taps.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        // bean.welcomeStr must be at least 84 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        msg.setText(initAgreementStr(activity, bean.welcomeStr));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //将点击外部可取消设置为false，即点击空白处不可取消窗口
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private static SpannableStringBuilder initAgreementStr(Activity activity,String str) {
        // Both spans override updateDrawState with an empty body, so no default link color or
        // underline is applied, and the look comes only from the ForegroundColorSpans.
        ClickableSpan registserDeclaration = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("title","隐私政策");
                // UserAgreementActivity receives the page title in the bundle under the key
                // "title".
                UserAgreementActivity.forward(activity,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("title","用户协议");
                UserAgreementActivity.forward(activity,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        SpannableStringBuilder msg = new SpannableStringBuilder(str);
        ForegroundColorSpan mCorlor = new
                ForegroundColorSpan(ContextCompat.getColor(activity,R.color.select_item_color));
        ForegroundColorSpan mCorlor1 = new
                ForegroundColorSpan(ContextCompat.getColor(activity,R.color.select_item_color));
     //每个可点击部分各设置一种颜色和点击事件，两个数字分别是起始位置和结束位置
        msg.setSpan(mCorlor, 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(mCorlor1, 79, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span covers the same range as its color span, so the colored text is
        // exactly the text that can be tapped; the ranges are end-exclusive, which leaves the
        // character at 78 outside both.
        msg.setSpan(userAgreement, 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(registserDeclaration, 79, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msg;
    }
    /**
     * Callbacks for the dialog buttons: welcomeNotice calls them after dismissing, while
     * premissNotice dismisses only after OnAgreeClick returns.
     */
    public interface DialogDismissClick{
        void OnAgreeClick();
        void OnUnAgreeClick();
    }
}
