/*
 * A centred confirmation dialog fragment with a title, a message and two buttons whose labels can
 * be replaced. The four texts are written in onSaveInstanceState and read back in onCreate, so
 * they survive the fragment being recreated. The listener is not part of the saved state. Each
 * button calls the listener, if one is set, and then dismisses; confirm hands back the message
 * text.
 */
package com.tencent.qcloud.tim.uikit.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 文字确认弹窗：标题、内容、取消 / 确定
 */
public class ShowTextDialog extends BaseDralogFragment {

    /**
     * Used only by show(). It is null after the no-argument constructor, which the system uses
     * when it recreates a fragment.
     */
    private final FragmentManager manager;
    private String titleMsg;
    private String contextMsg;
    private String btn_confirmTxt;
    private String btn_cancleTxt;
    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        /**
         * 点击确定（参数为弹窗内容）
         */
        void clickConfirm(String text);

        /**
         * 点击取消
         */
        void clickCancle();
    }

    public ShowTextDialog() {
        this.manager = null;
    }

    public ShowTextDialog(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a fresh one keeps whatever the setters
        // stored.
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState, or a recreated dialog
            // falls back to the layout's default texts.
            titleMsg = savedInstanceState.getString("titleMsg");
            contextMsg = savedInstanceState.getString("contextMsg");
            btn_confirmTxt = savedInstanceState.getString("btn_confirmTxt");
            btn_cancleTxt = savedInstanceState.getString("btn_cancleTxt");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null texts are stored as null and read back as null, so unset texts stay unset after
        // recreation.
        outState.putString("titleMsg", titleMsg);
        outState.putString("contextMsg", contextMsg);
        outState.putString("btn_confirmTxt", btn_confirmTxt);
        outState.putString("btn_cancleTxt", btn_cancleTxt);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setContextMsg(String contextMsg) {
        this.contextMsg = contextMsg;
    }

    public void setBtn_confirmTxt(String btn_confirmTxt) {
        this.btn_confirmTxt = btn_confirmTxt;
    }

    public void setBtn_cancleTxt(String btn_cancleTxt) {
        this.btn_cancleTxt = btn_cancleTxt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kit_dialog_show_text;
    }

    @Override
    public int setWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = mRootView.findViewById(R.id.kit_dialog_title);
        TextView tvContext = mRootView.findViewById(R.id.kit_dialog_context);
        TextView tvCancle = mRootView.findViewById(R.id.kit_dialog_cancle);
        TextView tvConfirm = mRootView.findViewById(R.id.kit_dialog_confirm);
        // Each null text leaves the layout's default in place, so callers set only the texts that
        // differ.
        if (titleMsg != null) {
            tvTitle.setText(titleMsg);
        }
        if (contextMsg != null) {
            tvContext.setText(contextMsg);
        }
        if (btn_confirmTxt != null) {
            tvConfirm.setText(btn_confirmTxt);
        }
        if (btn_cancleTxt != null) {
            tvCancle.setText(btn_cancleTxt);
        }
        tvCancle.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.clickCancle();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (onDialogListener != null) {
                // Confirm passes the message shown, or null when none was set.
                onDialogListener.clickConfirm(contextMsg);
            }
            dismiss();
        });
    }

    public void show() {
        show(manager, TAG);
    }
}
