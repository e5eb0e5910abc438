/*
 * A centred dialog fragment showing an icon, two lines of text and an amount, with a close button
 * and a details button. main reads the fields set by the setters once when it builds the view, so
 * they must be set before show(). Each button calls its listener method, if a listener is set, and
 * then dismisses. show() relies on the FragmentManager passed to the one-argument constructor.
 */
package com.tencent.qcloud.tim.uikit.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 抢红包结果弹窗：图标、两行文字、金额；“查看详情”回调 clickConfirm
 */
public class ShowRedenvelopesInfoQDialog extends BaseDralogFragment {

    /**
     * Used only by show(). It is null after the no-argument constructor, which the system uses
     * when it recreates a fragment.
     */
    private final FragmentManager manager;
    /**
     * Drawable resource ID for the icon; 0 keeps the layout's own image.
     */
    private int ivlog;
    private String text1;
    private String text2;
    /**
     * Amount without the currency sign. Null hides the amount line, and clickConfirm then receives
     * null.
     */
    private String money_vlaue;
    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        /**
         * 点击查看详情（参数为金额，未抢到时为空）
         */
        void clickConfirm(String text);

        /**
         * 点击关闭
         */
        void clickCancle();
    }

    public ShowRedenvelopesInfoQDialog() {
        this.manager = null;
    }

    public ShowRedenvelopesInfoQDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void setIvlog(int ivlog) {
        this.ivlog = ivlog;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setMoney_vlaue(String money_vlaue) {
        this.money_vlaue = money_vlaue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kit_dialog_redenvelopes_info;
    }

    @Override
    public int setWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        dialog.getWindow().setGravity(Gravity.CENTER);
        ImageView ivLog = mRootView.findViewById(R.id.kit_dialog_red_icon);
        TextView tvText1 = mRootView.findViewById(R.id.kit_dialog_red_text1);
        TextView tvText2 = mRootView.findViewById(R.id.kit_dialog_red_text2);
        TextView tvMoney = mRootView.findViewById(R.id.kit_dialog_red_money);
        // Android resource IDs are never 0, so 0 serves as "no icon set".
        if (ivlog != 0) {
            ivLog.setImageResource(ivlog);
        }
        tvText1.setText(text1);
        tvText2.setText(text2);
        // The sign is added only for display. A money_vlaue of "8.88" shows as ￥8.88, while
        // clickConfirm still receives "8.88".
        tvMoney.setVisibility(money_vlaue == null ? View.GONE : View.VISIBLE);
        tvMoney.setText(money_vlaue == null ? "" : "￥" + money_vlaue);
        mRootView.findViewById(R.id.kit_dialog_red_close).setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.clickCancle();
            }
            dismiss();
        });
        mRootView.findViewById(R.id.kit_dialog_red_details).setOnClickListener(v -> {
            if (onDialogListener != null) {
                // Passes the raw stored amount, or null when none was set.
                onDialogListener.clickConfirm(money_vlaue);
            }
            dismiss();
        });
    }

    public void show() {
        show(manager, TAG);
    }
}
