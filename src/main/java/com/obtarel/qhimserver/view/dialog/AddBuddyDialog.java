/*
 * Dialog fragment whose title, hint and listener are plain fields set before show().
 * onCreateDialog builds an AlertDialog around one EditText, and the two buttons pass the trimmed
 * text or a cancel to the listener.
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
 * 申请加好友/加群：输入申请理由，确定时交给 clickConfirm。context 是输入框的提示文字。
 */
public class AddBuddyDialog extends DialogFragment {

    /**
     * Null when the fragment is built with the no-argument constructor; show() works only with the
     * manager-taking constructor.
     */
    private final FragmentManager manager;
    private String titleMsg = "申请添加好友";
    private String context = "请输入好友申请";
    private OnDialogListener onDialogListener;

    /**
     * The fragment system uses this constructor when it recreates the fragment. Such an instance
     * starts with the default title and hint and no listener, since none of these is saved in
     * arguments.
     */
    public AddBuddyDialog() {
        this.manager = null;
    }

    public AddBuddyDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Shows under a fixed tag, using the manager from the constructor.
     */
    public void show() {
        show(manager, "AddBuddyDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        // The fields are read only here, when the dialog is created, so setters called after
        // showing do not change an open dialog.
        editText.setHint(context);
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleMsg)
                .setView(editText)
                .setPositiveButton("发送", (dialog, which) -> {
                    if (onDialogListener != null) {
                        // The text is trimmed, so whitespace-only input arrives as an empty string
                        // and is still delivered.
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
        void clickConfirm(String content);

        void clickCancle();
    }
}
