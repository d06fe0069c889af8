// Stand-in for Android-PickerView's listener.CustomListener under its obfuscated name d.a_2 (a = customLayout).
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a_2 {

    /** customLayout: the picker's own layout has been inflated; wire up its buttons here. */
    void a(View view);
}
