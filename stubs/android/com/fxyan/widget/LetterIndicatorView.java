// Stand-in for fxyan's LetterIndicatorView: a column of group letters beside a grouped RecyclerView; touching a letter scrolls to its group, scrolling the list marks the group on top.
package com.fxyan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.ui.indicator.IndicatorConfig;

public class LetterIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private RecyclerView recyclerView;
    private IndicatorConfig config;
    /** first adapter position of each group → its letter */
    private SparseArray<String> groupTitles = new SparseArray<>();
    private int selected = -1;
    private boolean touched;

    public LetterIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Links the letters to the list: groupTitles holds the first adapter position of each group and its letter. */
    public void bindRecyclerView(RecyclerView recyclerView, IndicatorConfig config, SparseArray<String> groupTitles) {
        this.recyclerView = recyclerView;
        this.config = config;
        this.groupTitles = groupTitles;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!touched && view.getLayoutManager() instanceof LinearLayoutManager) {
                    select(letters.indexOf(groupAt(((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition())));
                }
            }
        });
        requestLayout();
    }

    /** The letters to show, top to bottom. */
    public void setIndicators(List<String> indicators) {
        letters.clear();
        letters.addAll(indicators);
        selected = -1;
        requestLayout();
        invalidate();
    }

    /** the letter of the group this adapter position belongs to */
    private String groupAt(int position) {
        String group = null;
        for (int index = 0; index < groupTitles.size() && groupTitles.keyAt(index) <= position; index++) {
            group = groupTitles.valueAt(index);
        }
        return group;
    }

    private void select(int index) {
        if (index != selected) {
            selected = index;
            invalidate();
        }
    }

    private int dotSize() {
        return config == null ? 0 : Math.max(config.getNormalDotSize(), config.getSelectedDotSize());
    }

    private int itemHeight() {
        return Math.max(1, Math.max(dotSize(), config == null ? 0 : config.getTextSize()) * 5 / 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(dotSize(), itemHeight()) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * letters.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) {
            return;
        }
        canvas.drawColor(touched ? config.getTouchedBackgroundColor() : config.getBackgroundColor());
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        paint.setTextSize(config.getTextSize() * 0.6f);
        for (int index = 0; index < letters.size(); index++) {
            float centerY = getPaddingTop() + itemHeight() * (index + 0.5f);
            boolean isSelected = index == selected;
            paint.setColor(isSelected ? config.getSelectedDotColor() : config.getNormalDotColor());
            canvas.drawCircle(centerX, centerY, (isSelected ? config.getSelectedDotSize() : config.getNormalDotSize()) / 2f, paint);
            // the selected dot is light, so its letter takes the indicator colour
            paint.setColor(isSelected ? config.getIndicatorColor() : config.getTextColor());
            canvas.drawText(letters.get(index), centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touched = true;
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                if (index >= 0 && index < letters.size()) {
                    select(index);
                    scrollToGroup(letters.get(index));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Puts the group's first row at the top of the list. */
    private void scrollToGroup(String letter) {
        int index = groupTitles.indexOfValue(letter);
        if (recyclerView == null || index < 0) {
            return;
        }
        int position = groupTitles.keyAt(index);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
