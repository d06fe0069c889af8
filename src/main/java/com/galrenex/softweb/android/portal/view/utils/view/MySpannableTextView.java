/*
 * A text view whose two-argument constructor, used for XML inflation, reads the text already set
 * by the parent and passes it to applySpans. The other constructors only call the parent.
 */
package com.galrenex.softweb.android.portal.view.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MySpannableTextView extends AppCompatTextView {

    public MySpannableTextView(Context context) {
        super(context);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = getText().toString();
        applySpans(name);
    }

    public MySpannableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applySpans(String text) {
    }
}
