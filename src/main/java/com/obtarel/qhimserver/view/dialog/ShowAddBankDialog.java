/*
 * Dialog fragment that builds three stacked EditTexts in code, for bank name, card number and
 * holder name. The confirm button passes all three trimmed values to the listener in that order,
 * and cancel calls clickCancle. Both buttons close the dialog, as AlertDialog buttons do by
 * default.
 */
package com.obtarel.qhimserver.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 添加银行卡：输入银行名称、卡号、持卡人姓名，确定时交给 clickConfirm。
 */
public class ShowAddBankDialog extends DialogFragment {

    /**
     * Set by the constructors, but show(FragmentManager) takes its manager as a parameter instead.
     */
    private final FragmentManager manager;
    private OnDialogListener onDialogListener;

    /**
     * The no-argument form is used by the fragment system; a recreated instance has no listener.
     */
    public ShowAddBankDialog() {
        this.manager = null;
    }

    public ShowAddBankDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Shows under a fixed tag, using the manager passed here rather than the field.
     */
    public void show(FragmentManager manager) {
        show(manager, "ShowAddBankDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The order of the addInput calls is the top-to-bottom order on screen.
        EditText bankName = addInput(layout, "银行名称");
        EditText number = addInput(layout, "银行卡号");
        // Digits-only keyboard for the card number; the other fields accept any text.
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText personName = addInput(layout, "持卡人姓名");
        return new AlertDialog.Builder(requireContext())
                .setTitle("添加银行卡")
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onDialogListener != null) {
                        // Each value is trimmed; empty fields arrive as empty strings.
                        onDialogListener.clickConfirm(bankName.getText().toString().trim(),
                                number.getText().toString().trim(), personName.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (onDialogListener != null) {
                        onDialogListener.clickCancle();
                    }
                })
                .create();
    }

    /**
     * Adds a hinted EditText with default layout params to the end of layout, and returns it so
     * its text can be read on confirm.
     */
    private EditText addInput(LinearLayout layout, String hint) {
        EditText editText = new EditText(requireContext());
        editText.setHint(hint);
        layout.addView(editText);
        return editText;
    }

    public interface OnDialogListener {
        void clickConfirm(String bankName, String number, String personName);

        void clickCancle();
    }
}
