/*
 * Writes a server time, given as yyyy-MM-dd HH:mm:ss, into a TextView in a shortened form picked
 * by how it relates to the current date. Null, empty or unparseable input is written as an empty
 * string or the raw text. A single shared instance serves all callers.
 */
package com.galrenex.system.training.ui.message;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间显示：当天显示时分，当年显示月日时分，往年显示年月日；无法解析的时间原样显示
 */
public class MessageTimeFormatter {

    private static final MessageTimeFormatter INSTANCE = new MessageTimeFormatter();

    private MessageTimeFormatter() {
    }

    public static MessageTimeFormatter getInstance() {
        return INSTANCE;
    }

    public void setTimeText(String time, TextView textView) {
        // A null or empty time clears the view, so recycled rows show no old time.
        if (TextUtils.isEmpty(time)) {
            textView.setText("");
            return;
        }
        Date date;
        try {
            // A new SimpleDateFormat is made on every call because that class is not thread-safe,
            // so one shared instance would be unsafe.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            textView.setText(time);
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is compared before the day of year, so the same day of year in another year
        // still gets the full-date pattern.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        textView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
    }
}
