/*
 * Builds an AlertDialog with two text rows that show the start and end Calendars. Tapping a row
 * opens a DatePickerDialog and, when showTime is set, a TimePickerDialog after it. Each picker
 * writes straight into that row's Calendar and refreshes the row text. The caller's Calendars
 * change in place, so the picked values remain even if the dialog is cancelled. Confirm formats
 * both Calendars with the shared format and passes the two strings to the listener.
 */
package com.obtarel.qhimserver.view.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择开始和结束时间：点开始或结束，先选日期，showTime 为 true 时再选时刻；
 * 确定时交给 confirmDialog，格式 yyyy-MM-dd HH:mm（不选时刻时是 yyyy-MM-dd）。
 */
public class SelectTimeDialog {

    private final Context context;
    /**
     * Held by reference, and pick() sets fields directly on these objects.
     */
    private final Calendar start;
    private final Calendar end;
    private final boolean showTime;
    private final SimpleDateFormat format;
    private SelectTimeConfirmListener listener;

    public SelectTimeDialog(Context context, Calendar start, Calendar end, boolean showTime) {
        this.context = context;
        this.start = start;
        this.end = end;
        this.showTime = showTime;
        // The pattern is fixed at construction to match showTime. The same formatter is used for
        // every row update and for both confirm strings.
        format = new SimpleDateFormat(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    public void setSelectTimeConfirmListener(SelectTimeConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels. For example, density 2.0 gives 32 px of padding on the sides
        // and 16 px above and below each row.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        TextView tvStart = new TextView(context);
        TextView tvEnd = new TextView(context);
        tvStart.setPadding(0, padding / 2, 0, padding / 2);
        tvEnd.setPadding(0, padding / 2, 0, padding / 2);
        tvStart.setText("开始时间：" + format.format(start.getTime()));
        tvEnd.setText("结束时间：" + format.format(end.getTime()));
        tvStart.setOnClickListener(v -> pick(start, tvStart, "开始时间："));
        tvEnd.setOnClickListener(v -> pick(end, tvEnd, "结束时间："));
        layout.addView(tvStart);
        layout.addView(tvEnd);
        new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.confirmDialog(format.format(start.getTime()), format.format(end.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void pick(Calendar calendar, TextView textView, String label) {
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog reports the month 0-based, as Calendar expects, so it is set
            // without conversion. The hour and minute already in the Calendar are kept, so with
            // showTime false they remain unchanged.
            calendar.set(year, month, dayOfMonth);
            // The row is refreshed right after the date is set, so if the time picker is dismissed
            // the new date is still shown.
            textView.setText(label + format.format(calendar.getTime()));
            if (showTime) {
                // Opens only after a date has been set. It starts at the Calendar's current hour
                // and minute and uses 24-hour mode.
                new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    textView.setText(label + format.format(calendar.getTime()));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface SelectTimeConfirmListener {
        void confirmDialog(String startTime, String endTime);
    }
}
