/*
 * Fills a TextView with agreement text in which two bracketed titles are clickable spans, each
 * opening the "UserAgreement" route with a TYPE extra of 1 or 2. setContent adds the surrounding
 * consent sentence and left-aligns the text, while setTipContent shows only the two titles. Both
 * log an error and stop when the view has no context.
 */
package com.common.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chenenyu.router.Router;
import com.common.R;

public class AgreementUtil {

    public static void setContent(TextView tv) {
        final Context context = tv.getContext();
        if (context == null) {
            LogUtils.e(" AgreementUtil setContent context is null.");
            return;
        }
        tv.setGravity(Gravity.START);
        SpanUtils.with(tv)
                .append("在使用前请您务必审慎阅读、充分理解")
                .append("《隐私政策》").setClickSpan(getCsByUrl(context, "2"))
                .append("和").append("《用户协议》").setClickSpan(getCsByUrl(context, "1"))
                .append("各条款，如您同意，请点击“同意”开始使用。")
                .create();
    }

    public static void setTipContent(TextView tv) {
        final Context context = tv.getContext();
        if (context == null) {
            LogUtils.e(" AgreementUtil setContent context is null.");
            return;
        }
        SpanUtils.with(tv)
                .append("《隐私政策》").setClickSpan(getCsByUrl(context, "2"))
                .append("和").append("《用户协议》").setClickSpan(getCsByUrl(context, "1"))
                .create();
    }

    /**
     * Only type "1" opens TYPE 1; any other string, including the "2" used for the privacy title,
     * opens TYPE 2.
     */
    private static ClickableSpan getCsByUrl(final Context context, final String type) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (type.equals("1")) {
                    Router.build("UserAgreement")
                            .with("TYPE", 1)
                            .go(context);
                } else {
                    Router.build("UserAgreement")
                            .with("TYPE", 2)
                            .go(context);
                }
            }

            // Overrides the default link look, so the span is drawn in the color_url color with no
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getColor(R.color.color_url));
                ds.setUnderlineText(false);
            }
        };
    }
}
