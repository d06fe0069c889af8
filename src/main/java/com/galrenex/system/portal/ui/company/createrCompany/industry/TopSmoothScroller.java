/*
 * Smooth scroller that ends with the target item aligned to the list's start on both axes, rather
 * than just scrolled into view.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
