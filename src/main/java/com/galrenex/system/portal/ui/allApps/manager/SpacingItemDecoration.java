/*
 * Spaces RecyclerView items by giving each one the same left and bottom offset, set by the
 * constructor's spacing.
 */
package com.galrenex.system.portal.ui.allApps.manager;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 1;

    public SpacingItemDecoration(int paddingStart, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and right stay 0, so with spacing 8 neighbouring items end up 8 apart both across
        // and down.
        outRect.bottom = outRect.left = spacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
