/*
 * Shows a dialog with one numeric, masked field and passes whatever was typed to the listener on
 * confirm. titleMsg starts as a default prompt and can be replaced through setTitleMsg before
 * show. Nothing is written to saved state. A rebuilt dialog therefore runs the field initializer
 * again, shows the default title and has no listener until one is set.
 */
package com.obtarel.qhimserver.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 输入 6 位支付密码，确定时把密码交给 clickConfirm。
 */
public class ShowPayPassWordDialog extends DialogFragment {

    private final FragmentManager manager;
    private String titleMsg = "请输入支付密码";
    private OnDialogListener onDialogListener;

    /**
     * The fragment system uses this constructor to rebuild the dialog, and manager then stays
     * null. In that case show(FragmentManager) has to be used rather than show().
     */
    public ShowPayPassWordDialog() {
        this.manager = null;
    }

    public ShowPayPassWordDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void show() {
        show(manager, "ShowPayPassWordDialog");
    }

    public void show(FragmentManager manager) {
        show(manager, "ShowPayPassWordDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        // The number class combined with the password variation brings up a digit keyboard and
        // masks the characters as they are typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter stops input at 6 characters but does not require 6. Confirm passes the raw,
        // untrimmed text, which may be "" or, for example, "123".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setHint("6位数字密码");
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleMsg)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onDialogListener != null) {
                        onDialogListener.clickConfirm(editText.getText().toString());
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
        void clickConfirm(String password);

        void clickCancle();
    }
}
