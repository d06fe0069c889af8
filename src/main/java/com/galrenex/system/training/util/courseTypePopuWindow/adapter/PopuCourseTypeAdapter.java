/*
 * Renders the course-type title list of a popup, one row per CourseType, with each title click
 * registered through BaseQuickAdapter's child-click mechanism. A row whose item reports
 * isSelected() gets dark bold text, a white background and a visible blue line. Every other row
 * gets gray text and a background drawable picked by how the row sits next to selectedPosition.
 * The highlight comes from the item flag but the corner choice comes from selectedPosition, so
 * both must agree, and setSelectedPosition has to be called before the rows are rebound.
 */
package com.galrenex.system.training.util.courseTypePopuWindow.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.bean.CourseType;

public class PopuCourseTypeAdapter extends BaseQuickAdapter<CourseType, PopuCourseTypeAdapter.TitleViewHolder> {

    /**
     * Index of the selected row, used only to pick corner drawables for unselected rows; it starts
     * at 0 until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;
    private Context context;

    public PopuCourseTypeAdapter(Context con) {
        super(R.layout.item_popucourese_title);
        context = con;
    }

    @Override
    protected void convert(TitleViewHolder helper, CourseType item) {
        helper.titleView.setText(item.getName());
        boolean isSelected =  item.isSelected();
        if (isSelected) {
            helper.titleView.setTextColor(ContextCompat.getColor(context, R.color.training_dark_tv));
            helper.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            helper.titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            helper.blueLine.setVisibility(View.VISIBLE);
        } else {
            helper.titleView.setTextColor(ContextCompat.getColor(context,R.color.training_gray_tv));
            helper.blueLine.setVisibility(View.GONE);
            int position = helper.getAdapterPosition();
            helper.titleView.setTypeface(Typeface.DEFAULT);
            int itemCount = getItemCount();
            // Round the corners that border the selected item
            if (position == 0) {
                // Top row: if the selected row sits directly below it (index 1), it takes the
                // plain level drawable; otherwise it takes the top-corner one.
                if (selectedPosition == 1) {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg);
                } else {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_topcorners);
                }
            } else if (position == itemCount - 1) {
                // Last row: if the selected row is directly above it, it takes the top-corner
                // drawable; otherwise it has square corners.
                if (selectedPosition == position - 1) {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_topcorners);
                } else {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_nocorners);
                }
            } else {
                // Middle rows, e.g. with selectedPosition 3: row 2 gets bottom corners, row 4 gets
                // top corners, and rows 1 and 5 get no corners.
                if (position == selectedPosition - 1) {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_bottomcorners);
                } else if (selectedPosition == position - 1) {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_topcorners);
                } else {
                    helper.titleView.setBackgroundResource(R.drawable.popu_course_type_level_bg_nocorners);
                }
            }
        }
    }

    /**
     * Only stores the index and does not refresh any rows, so the caller must trigger a rebind for
     * the new corners to show.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }



    /**
     * Caches the title and blue-line views once per row, so convert does not repeat findViewById.
     */
    static class TitleViewHolder extends BaseViewHolder {
        private TextView titleView;
        private ImageView blueLine;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_popucourse_title_tv);
            blueLine = itemView.findViewById(R.id.item_popucourse_blue_line);
            // Makes taps on the title reach the adapter's item-child click listener.
            addOnClickListener(R.id.item_popucourse_title_tv);
        }
    }

}
