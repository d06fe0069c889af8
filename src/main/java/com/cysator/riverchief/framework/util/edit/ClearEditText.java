/*
 * Edit text with a clear icon at its right edge, shown only while the field is focused and not
 * empty; lifting a touch over the icon empties the field. The view listens to its own focus and
 * text changes. Gaining focus shows the icon if there is text, moves the cursor and recolors
 * backgroundView when it is set. Losing focus hides the icon.
 */
package com.cysator.riverchief.framework.util.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.Logger;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText
        implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private boolean hasFocus;
    private TextView backgroundView;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet set) {
        this(context, set, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet set, int def) {
        super(context, set, def);
        initClearDrawable();
    }

    private void initClearDrawable() {
        // Index 2 is the right-hand drawable, so an icon set in the layout takes precedence over
        // the default one.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.et_clear);
        }
        // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant, so
        // they are set once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable
                .getIntrinsicHeight());
        setClearIconVisible(false);
        // Because the view is its own focus listener, a caller's setOnFocusChangeListener would
        // replace this icon handling.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            if (null != this.backgroundView) {
                this.backgroundView.setBackgroundColor(Color.parseColor("#0091ea"));
            }

            try {
                String editString = getText().toString().trim();
                // The cursor goes to the trimmed length, so trailing spaces stay after it: "ab  "
                // puts the cursor at 2.
                setSelection(editString.length());
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

        } else {
            if (null != this.backgroundView) {
                this.backgroundView.setBackgroundColor(Color.parseColor("#e4e4e4"));
            }

            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int count, int after) {
        // Skipped while unfocused, so text set from code cannot show the icon on an unfocused
        // field.
        if (hasFocus) {
            setClearIconVisible(cs.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // getTotalPaddingRight includes the icon and its padding, so the hit band runs
                // from the icon's left edge to the inner right padding. For example, with width
                // 500, total padding 60 and padding 10, any x between 440 and 490 clears the
                // field; y is not checked.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is still passed on, so normal focus and cursor handling runs after a clear.
        return super.onTouchEvent(event);
    }

    public void setonBackColorChange(TextView textView) {

    }

}
