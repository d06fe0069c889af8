package app.ui.common.adapter.employee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group titles of an index list: a band with the group's letter above the first row of each group
 * (the groupTitles keys are those adapter positions), and the current group's band pinned to the
 * top while its rows scroll under it. The caller fills groupTitles; the same map is read on every
 * draw.
 */
public class EmployeeIndexDecoration extends RecyclerView.ItemDecoration {
    private final SparseArray<String> groupTitles;
    private final int titleHeight;
    private final int textPadding;
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public EmployeeIndexDecoration(Context context, SparseArray<String> groupTitles) {
        this.groupTitles = groupTitles;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (28 * density);
        textPadding = (int) (16 * density);
        bandPaint.setColor(Color.parseColor("#F5F6FA"));
        textPaint.setColor(Color.parseColor("#9B9B9B"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, groupTitles.get(position) != null ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = groupTitles.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                drawBand(c, parent, child.getTop() - titleHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0 || groupTitles.size() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String title = titleFor(position);
        if (title == null) {
            return;
        }
        // The pinned band is pushed up by the next group's band as it arrives.
        int top = 0;
        if (parent.getChildCount() > 1) {
            View second = parent.getChildAt(1);
            if (groupTitles.get(parent.getChildAdapterPosition(second)) != null) {
                top = Math.min(0, second.getTop() - 2 * titleHeight);
            }
        }
        drawBand(c, parent, top, title);
    }

    /**
     * The title of the group the position belongs to: the nearest key at or before it.
     */
    private String titleFor(int position) {
        String title = null;
        for (int i = 0; i < groupTitles.size(); i++) {
            if (groupTitles.keyAt(i) <= position) {
                title = groupTitles.valueAt(i);
            } else {
                break;
            }
        }
        return title;
    }

    private void drawBand(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bandPaint);
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        float baseline = top + (titleHeight + textBounds.height()) / 2f;
        c.drawText(title, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }
}
