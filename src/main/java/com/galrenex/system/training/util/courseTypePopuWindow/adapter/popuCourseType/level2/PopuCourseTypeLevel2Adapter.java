/*
 * Binds course items to the level-2 row layout, showing only each item's name and forwarding title
 * taps as item-child clicks.
 */
package com.galrenex.system.training.util.courseTypePopuWindow.adapter.popuCourseType.level2;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.bean.CourseType;

public class PopuCourseTypeLevel2Adapter extends BaseQuickAdapter<CourseType.CourseSection.CourseItem, PopuCourseTypeLevel2Adapter.Level2ViewHolder> {
    public PopuCourseTypeLevel2Adapter() {
        super(R.layout.item_popucourese_level2);
    }

    @Override
    protected void convert(Level2ViewHolder helper, CourseType.CourseSection.CourseItem item) {
        helper.titleView.setText(item.getName());
    }

    static class Level2ViewHolder extends BaseViewHolder {
        TextView titleView;
        public Level2ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_popucourse_level2_tile);
            // Registers the title for the adapter's item-child click callback, which is how taps
            // on these rows are delivered.
            addOnClickListener(R.id.item_popucourse_level2_tile);
        }
    }
}
