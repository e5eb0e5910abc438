/*
 * A centred dialog fragment showing a title, an optional message and an optional text field, and
 * reporting which button closed it. main reads the fields once when it builds the view, so the
 * setters belong before show(). Each button calls the listener, if set, and then dismisses. show()
 * relies on the FragmentManager passed to the one-argument constructor.
 */
package com.tencent.qcloud.tim.uikit.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 输入弹窗：editFlag 为 true 时显示输入框，确定时返回输入内容；否则只显示内容文字
 */
public class ShowEditTextDialog2 extends BaseDralogFragment {

    /**
     * Used only by show(). It is null after the no-argument constructor, which the system uses
     * when it recreates a fragment.
     */
    private final FragmentManager manager;
    private String titleMsg;
    private String contextMsg;
    private String hintMsg;
    /**
     * Controls both whether the input field is visible and whether confirm passes the typed text
     * or an empty string.
     */
    private boolean editFlag;
    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        /**
         * 点击确定（参数为输入内容，不显示输入框时为空串）
         */
        void clickConfirm(String text);

        void clickCancle();
    }

    public ShowEditTextDialog2() {
        this.manager = null;
    }

    public ShowEditTextDialog2(FragmentManager manager) {
        this.manager = manager;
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

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kit_dialog_show_edit_text;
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
        EditText etInput = mRootView.findViewById(R.id.kit_dialog_input);
        // A null title leaves the layout's own title text in place.
        if (titleMsg != null) {
            tvTitle.setText(titleMsg);
        }
        // Only null hides the message line; an empty string still shows it, with no text.
        tvContext.setVisibility(contextMsg == null ? View.GONE : View.VISIBLE);
        tvContext.setText(contextMsg);
        etInput.setVisibility(editFlag ? View.VISIBLE : View.GONE);
        etInput.setHint(hintMsg);
        mRootView.findViewById(R.id.kit_dialog_cancle).setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.clickCancle();
            }
            dismiss();
        });
        mRootView.findViewById(R.id.kit_dialog_confirm).setOnClickListener(v -> {
            if (onDialogListener != null) {
                // The text is read at click time, so it is exactly what the user typed. With
                // editFlag false the hidden field is ignored and an empty string is passed.
                onDialogListener.clickConfirm(editFlag ? etInput.getText().toString() : "");
            }
            dismiss();
        });
    }

    public void show() {
        show(manager, TAG);
    }
}
