/*
 * Wraps a DatePickerDialog that opens on today's date and hands the picked day to a listener as a
 * Date, together with the picker view.
 */
package com.galrenex.system.training.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：打开时定位到今天，选中日期后回调选中的日期
 */
public class CalendarDialog {

    private final DatePickerDialog dialog;

    public CalendarDialog(Context context, OnDateSelectListener listener) {
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // set changes only the year, month and day, so the Date keeps the clock time of the
            // moment of picking. The month is the 0-based value the picker supplies.
            selected.set(year, month, dayOfMonth);
            // The listener is called without a null check, so the constructor must be given one.
            listener.onDateSelected(selected.getTime(), view);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public interface OnDateSelectListener {
        void onDateSelected(Date date, View view);
    }
}
