/*
 * A RecyclerView capped by the maxHeight layout attribute: when the value is positive, onMeasure
 * replaces the parent's height spec with AT_MOST that value, so the list wraps its content up to
 * the cap and scrolls beyond it.
 */
package com.cysator.riverchief.framework.util.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Pixels; 0 means no cap, as when the attribute is absent or the one-argument constructor is
     * used.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(context, attrs);
    }

    private void readStyle(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // match_parent and wrap_content come back as -1 and -2, which onMeasure ignores like 0.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyle(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = this.maxHeight;
        super.onMeasure(widthSpec, max > 0 ? View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST) : heightSpec);
    }
}
