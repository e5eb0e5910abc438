/*
 * Shows a dialog with the caller's title, one free-text field and a "震一下" confirm button. Confirm
 * passes the trimmed text to the listener and cancel calls clickCancle. Only the title and the
 * listener come from outside, and neither is kept in saved state. The class has only the
 * no-argument show(), which relies on the FragmentManager given to the constructor.
 */
package com.obtarel.qhimserver.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * “震一震”：标题是提问，可以输入一句话，确定时交给 clickConfirm（可能为空）。
 */
public class ShowZhenTextDialog extends DialogFragment {

    private final FragmentManager manager;
    private String titleMsg;
    private OnDialogListener onDialogListener;

    public ShowZhenTextDialog() {
        this.manager = null;
    }

    public ShowZhenTextDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void show() {
        show(manager, "ShowZhenTextDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        // The hint is only a placeholder and is never sent. An untouched field confirms with "".
        editText.setHint("上线了");
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleMsg)
                .setView(editText)
                .setPositiveButton("震一下", (dialog, which) -> {
                    if (onDialogListener != null) {
                        onDialogListener.clickConfirm(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (onDialogListener != null) {
                        onDialogListener.clickCancle();
                    }
                })
                .create();
    }

    public interface OnDialogListener {
        void clickConfirm(String text);

        void clickCancle();
    }
}
