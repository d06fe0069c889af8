// Stand-in for Android-PickerView's view.TimePickerView under its obfuscated name f.b_2: a bottom dialog with the caller's layout over platform NumberPicker wheels.
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.b.a_2;

import java.util.Calendar;

public class b_2 {

    /** Calendar fields of the six wheels: year, month, day, hour, minute, second */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final a_2 builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public b_2(a_2 builder) {
        this.builder = builder;
        // The picker is shown as a platform Dialog pinned to the bottom of the window, whereas the
        // library by default adds its picker view straight into the activity's decor view rather
        // than opening a dialog.
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // When layoutRes is 0, no layout is inflated, so no button bar appears. The library
        // instead inflates its own layout with cancel and confirm buttons whenever no custom
        // listener is set, and uses layoutRes only together with that listener.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            custom.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.a(custom);
            }
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int index = 0; index < FIELDS.length; index++) {
            if (builder.type == null || index >= builder.type.length || !builder.type[index]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setWrapSelectorWheel(builder.cyclic);
            // Below Android 10 the wheels keep the platform's text size, because
            // NumberPicker.setTextSize only exists from that version on. The library applies
            // setContentTextSize on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.textSizeSp, builder.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
            wheels[index] = wheel;
            wheelRow.addView(wheel);
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[index]);
            wheelRow.addView(label);
        }
        root.addView(wheelRow);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        B(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /** setDate: turns the wheels to this date, kept within the range. */
    public void B(Calendar date) {
        Calendar shown = clamp((Calendar) date.clone());
        setRange(0, builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900,
                builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int index = 0; index < FIELDS.length; index++) {
            if (wheels[index] != null) {
                wheels[index].setValue(shown.get(FIELDS[index]) + (index == 1 ? 1 : 0));
            }
        }
        fitDays();
        if (wheels[2] != null) {
            wheels[2].setValue(shown.get(Calendar.DAY_OF_MONTH));
        }
    }

    /** show */
    public void u() {
        dialog.show();
    }

    /** dismiss */
    public void f() {
        dialog.dismiss();
    }

    /** returnData: reports the date on the wheels, kept within the range, to the OnTimeSelectListener. */
    public void A() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.a(clamp(picked()).getTime(), null);
        }
    }

    private Calendar picked() {
        Calendar picked = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int index = 0; index < FIELDS.length; index++) {
            if (wheels[index] != null) {
                picked.set(FIELDS[index], wheels[index].getValue() - (index == 1 ? 1 : 0));
            }
        }
        return picked;
    }

    /** The day wheel goes up to the last day of the month on the year and month wheels. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            month.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            month.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void setRange(int index, int min, int max) {
        if (wheels[index] != null) {
            wheels[index].setMinValue(min);
            wheels[index].setMaxValue(max);
        }
    }

    private Calendar clamp(Calendar date) {
        if (builder.startDate != null && date.before(builder.startDate)) {
            return (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            return (Calendar) builder.endDate.clone();
        }
        return date;
    }
}
