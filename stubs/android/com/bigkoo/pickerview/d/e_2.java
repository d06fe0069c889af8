// Stand-in for Android-PickerView's listener.OnTimeSelectListener under its obfuscated name d.e_2 (a = onTimeSelect).
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface e_2 {

    /** onTimeSelect */
    void a(Date date, View view);
}
