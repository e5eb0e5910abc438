/*
 * Wraps a 24-hour TimePicker in an AlertDialog. Confirm formats the picked hour and minute and
 * passes them to the listener, and cancel calls clickCancle. The listener is not kept in saved
 * state, and every button call is guarded by a null check.
 */
package com.obtarel.qhimserver.view.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

/**
 * 选择时刻（24 小时制），确定时交给 clickConfirm，格式 HH:mm。
 */
public class SelectTimeHMDialog extends DialogFragment {

    private final FragmentManager manager;
    private OnDialogListener onDialogListener;

    public SelectTimeHMDialog() {
        this.manager = null;
    }

    public SelectTimeHMDialog(FragmentManager manager) {
        this.manager = manager;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "SelectTimeHMDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePicker timePicker = new TimePicker(requireContext());
        timePicker.setIs24HourView(true);
        return new AlertDialog.Builder(requireContext())
                .setView(timePicker)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onDialogListener != null) {
                        // %02d pads each value to two digits, so 9 hours and 5 minutes become
                        // "09:05".
                        onDialogListener.clickConfirm(String.format(Locale.CHINA, "%02d:%02d",
                                timePicker.getHour(), timePicker.getMinute()));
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
        void clickConfirm(String time);

        void clickCancle();
    }
}
