/*
 * Builds an AlertDialog with an optional title, an optional message and, when editFlag is set, one
 * input field. Callers set these through the setters before calling show, and onCreateDialog reads
 * them when it builds the dialog. onSaveInstanceState writes the four display fields into the
 * Bundle, and onCreateDialog reads them back, so a rebuilt dialog shows the same text.
 * onDialogListener is not put in the Bundle, and each button checks it for null before calling it.
 */
package com.obtarel.qhimserver.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 确认/输入框：显示标题和内容；editFlag 为 true 时多一个输入框（提示文字是 hintMsg），
 * 确定时把输入的文字交给 clickConfirm（没有输入框时是空字符串）。
 */
public class ShowEditTextDialog extends DialogFragment {

    /**
     * Read only by the no-argument show(). The no-argument constructor leaves it null, so a
     * fragment built that way is shown through show(FragmentManager).
     */
    private final FragmentManager manager;
    private String titleMsg;
    private String contextMsg;
    private String hintMsg;
    private boolean editFlag;
    private OnDialogListener onDialogListener;

    /**
     * The fragment system needs a public no-argument constructor so it can rebuild the dialog. The
     * manager field stays null here.
     */
    public ShowEditTextDialog() {
        this.manager = null;
    }

    public ShowEditTextDialog(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titleMsg", titleMsg);
        outState.putString("contextMsg", contextMsg);
        outState.putString("hintMsg", hintMsg);
        outState.putBoolean("editFlag", editFlag);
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

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void show() {
        show(manager, "ShowEditTextDialog");
    }

    public void show(FragmentManager manager) {
        show(manager, "ShowEditTextDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is non-null only when the dialog is rebuilt from saved state. The restored values
        // then replace whatever the setters had stored.
        if (savedInstanceState != null) {
            titleMsg = savedInstanceState.getString("titleMsg");
            contextMsg = savedInstanceState.getString("contextMsg");
            hintMsg = savedInstanceState.getString("hintMsg");
            editFlag = savedInstanceState.getBoolean("editFlag");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // TextUtils.isEmpty treats null and "" alike, so an unset title or message simply leaves
        // that part out of the dialog.
        if (!TextUtils.isEmpty(titleMsg)) {
            builder.setTitle(titleMsg);
        }
        if (!TextUtils.isEmpty(contextMsg)) {
            builder.setMessage(contextMsg);
        }
        // The EditText is created even when editFlag is false, so the confirm lambda always has a
        // view to capture. It is only added to the dialog when editFlag is set.
        EditText editText = new EditText(requireContext());
        if (editFlag) {
            editText.setHint(hintMsg);
            builder.setView(editText);
        }
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (onDialogListener != null) {
                // With editFlag false the listener gets "" rather than null. With it true the text
                // is trimmed, so "  abc " arrives as "abc" and spaces alone arrive as "".
                onDialogListener.clickConfirm(editFlag ? editText.getText().toString().trim() : "");
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (onDialogListener != null) {
                onDialogListener.clickCancle();
            }
        });
        return builder.create();
    }

    public interface OnDialogListener {
        void clickConfirm(String content);

        void clickCancle();
    }
}
