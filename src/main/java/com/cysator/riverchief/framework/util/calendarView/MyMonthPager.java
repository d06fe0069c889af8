package com.cysator.riverchief.framework.util.calendarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.component.CalendarAttr;

/**
 * The calendar's pager: CalendarPagerAdapter pages around CURRENT_DAY_INDEX. In the month view it
 * is viewHeight tall (six rows of cellHeight), or as tall as a running height animation makes it;
 * in the week view it is one row tall.
 */
public class MyMonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;
    private int viewHeight;
    private int cellHeight;

    public MyMonthPager(Context context) {
        this(context, null);
    }

    public MyMonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so the pages have their months before any caller's listener reads them.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = getAdapter();
                if (adapter instanceof CalendarPagerAdapter) {
                    ((CalendarPagerAdapter) adapter).updateSeeds(position);
                }
            }
        });
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        this.cellHeight = viewHeight / 6;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = viewHeight;
            setLayoutParams(params);
        }
        requestLayout();
    }

    public int getCellHeight() {
        return cellHeight;
    }

    /**
     * The row of the selected day on the month page on screen (0 when it is not on it).
     */
    public int getRowIndex() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CalendarPagerAdapter) {
            return ((CalendarPagerAdapter) adapter).getCalendars().get(getCurrentItem() % 3).getSelectedRowIndex();
        }
        return 0;
    }

    /**
     * Turns offset pages forward (positive) or back (negative).
     */
    public void scrollToOffset(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            int height;
            PagerAdapter adapter = getAdapter();
            if (adapter instanceof CalendarPagerAdapter
                    && ((CalendarPagerAdapter) adapter).getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                height = cellHeight;
            } else {
                ViewGroup.LayoutParams params = getLayoutParams();
                height = params != null && params.height > 0 ? params.height : viewHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Page changes of the calendar; only onPageSelected has to be written.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
        @Override
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        default void onPageScrollStateChanged(int state) {
        }
    }
}
