/*
 * A PopupWindow holding two white-text buttons on a dark horizontal strip. Both buttons report
 * mCurrentPosition to the listener. One window can serve many list rows: callers set the row with
 * setCurrentPosition and the first button's text with setTextView, then call showPopupWindow.
 * These setters return the window so the calls can be chained.
 */
package com.obtarel.qhimserver.view.popuwindos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 朋友圈的“赞/评论”弹窗，出现在按钮左边。isTop 为 1（已点赞）时第一个按钮显示“取消”。
 */
public class LikePopupWindow extends PopupWindow {

    private final TextView mPraise;
    /**
     * Read only when a button is clicked, so it has to be set before the window is shown for a
     * row. It starts at 0.
     */
    private int mCurrentPosition;
    private OnPraiseOrCommentClickListener mListener;

    public LikePopupWindow(Context context, int isTop) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#4C4C4C"));
        mPraise = newButton(context, density);
        TextView comment = newButton(context, density);
        comment.setText("评论");
        layout.addView(mPraise);
        layout.addView(comment);
        mPraise.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPraiseClick(mCurrentPosition);
            }
        });
        comment.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCommentClick(mCurrentPosition);
            }
        });
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable, this lets a touch outside the window or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTextView(isTop);
    }

    private TextView newButton(Context context, float density) {
        TextView textView = new TextView(context);
        // Gives 12dp of horizontal and 6dp of vertical padding. For example, density 3.0 gives 36
        // px and 18 px.
        int padding = (int) (12 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener listener) {
        mListener = listener;
        return this;
    }

    public LikePopupWindow setTextView(int isTop) {
        // Only the value 1 shows "取消". The value 0, or any other value, shows "赞".
        mPraise.setText(isTop == 1 ? "取消" : "赞");
        return this;
    }

    public LikePopupWindow setCurrentPosition(int position) {
        mCurrentPosition = position;
        return this;
    }

    public void showPopupWindow(View anchor) {
        // The content view has no size until it is shown, so it is measured without bounds first
        // to get its natural width and height.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getContentView().getMeasuredWidth();
        int height = getContentView().getMeasuredHeight();
        // An x offset of -width puts the popup's right edge at the anchor's left edge. The y
        // offset lifts the popup from below the anchor by (anchorHeight + height) / 2, which
        // centres it vertically on the anchor. For example, a 40 px anchor and a 60 px popup give
        // -50, so the popup runs from 10 px above the anchor's top to 50 px below it.
        showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);
    }

    public interface OnPraiseOrCommentClickListener {
        void onPraiseClick(int position);

        void onCommentClick(int position);
    }
}
