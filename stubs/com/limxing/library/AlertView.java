package com.limxing.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the limxing AlertView list picker: a dialog at the bottom of the screen with cancel
 * and submit buttons over a wheel of the items. Submit closes it and calls
 * listener.result(pickedItem, tag); cancel just closes it.
 */
public class AlertView {

    private final Dialog dialog;
    private final TextView submitView;
    private final TextView cancelView;
    private final NumberPicker wheel;

    public AlertView(String title, List<String> items, String tag, Context context, OnConfirmeListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        submitView = new TextView(context);
        submitView.setText("确定");
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding, padding, padding, padding);
        submitView.setPadding(padding, padding, padding, padding);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        root.addView(bar);

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        root.addView(wheel);

        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.result(items.get(wheel.getValue()), tag);
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setBtnSubmitView(String text, int color, int textSizeSp) {
        submitView.setText(text);
        submitView.setTextColor(color);
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    public void setBtnCancelView(String text, int color, int textSizeSp) {
        cancelView.setText(text);
        cancelView.setTextColor(color);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * Wheel text size (sp) and colour of the picked row. The wheel draws every row in one colour
     * and sets its own row height, so the other colour and the height are not used; the wheel's
     * text is styled only from Android 10, which added those setters.
     */
    public void setMonthLoopView(int textSizeSp, int selectedColor, int itemHeight, int otherColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    wheel.getResources().getDisplayMetrics()));
            wheel.setTextColor(selectedColor);
        }
    }

    public void show() {
        dialog.show();
    }
}
