// Stand-in for Android-PickerView's builder.TimePickerBuilder under its obfuscated name b.a_2 (setters in the order a..r of their real names).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.f.b_2;

import java.util.Calendar;

public class a_2 {

    public final Context context;
    public final e_2 timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public com.bigkoo.pickerview.d.a_2 customListener;
    /** which of year, month, day, hour, minute, second have a wheel */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public int textSizeSp = 18;
    public boolean cyclic;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        timeSelectListener = listener;
    }

    /** build */
    public b_2 a() {
        return new b_2(this);
    }

    /** isCyclic: the wheels wrap around */
    public a_2 b(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** setContentTextSize, sp */
    public a_2 f(int sizeSp) {
        textSizeSp = sizeSp;
        return this;
    }

    /** setDate: the date the wheels start at */
    public a_2 g(Calendar date) {
        this.date = date;
        return this;
    }

    /** setDividerColor: the platform wheel draws its own dividers, so this has no effect */
    public a_2 h(int color) {
        return this;
    }

    /** setLabel: the unit shown after each wheel */
    public a_2 i(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** setLayoutRes: the picker's own layout (its buttons), shown above the wheels */
    public a_2 j(int layoutRes, com.bigkoo.pickerview.d.a_2 listener) {
        this.layoutRes = layoutRes;
        customListener = listener;
        return this;
    }

    /** setLineSpacingMultiplier: the platform wheel keeps its own spacing, so this has no effect */
    public a_2 k(float multiplier) {
        return this;
    }

    /** setRangDate: the first and last date that can be picked */
    public a_2 m(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** setTextXOffset: the platform wheel is not tilted, so this has no effect */
    public a_2 o(int year, int month, int day, int hours, int minutes, int seconds) {
        return this;
    }

    /** setType */
    public a_2 r(boolean[] type) {
        this.type = type;
        return this;
    }
}
