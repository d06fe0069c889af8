/*
 * Binds course browse records to the horizontal recent-courses list, one item_my_course row per
 * record showing a cover image and the course name. The view holder looks up the row's views once
 * and registers the row parent as a child-click target. The hosting fragment receives those clicks
 * through setOnItemChildClickListener.
 */
package com.galrenex.system.training.ui.main.my;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

/**
 * 课程浏览记录
 */

public class MyCourseAdapter extends BaseQuickAdapter<CouseBrowseRecordsBean.DataBean.RecordsBean, MyCourseAdapter.CourseViewHolder> {

    /**
     * Context used for image loading; when it is null, the cover and title are left unbound.
     */
    private Activity activity;

    MyCourseAdapter(Activity activity) {
        super(R.layout.item_my_course);
        this.activity = activity;
    }

    /**
     * 加载封面图片
     */
    @Override
    protected void convert(CourseViewHolder holder, CouseBrowseRecordsBean.DataBean.RecordsBean couseBrowseRecordsBean) {
        if (activity != null) {
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            // course_detail_cover is passed as the default image resource for the cover.
            glideImageLoader.displayImage(activity, couseBrowseRecordsBean.getCourseCoverUrl(), holder.coverImage, R.mipmap.course_detail_cover);
            holder.titleView.setText(couseBrowseRecordsBean.getName());
        }

        // Only the row at position 0 shows the leading spacer view, which gives the list a left
        // margin; every later row hides it.
        int adapterPosition = holder.getAdapterPosition();
        holder.leftEmptyView.setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
    }

    static class CourseViewHolder extends BaseViewHolder {
        private ImageView coverImage;
        private TextView titleView;
        private TextView leftEmptyView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.my_course_imag);
            leftEmptyView = (TextView) itemView.findViewById(R.id.my_course_left_empt);
            titleView = (TextView) itemView.findViewById(R.id.my_course_title);
            // Registers my_course_parent for child clicks, so taps arrive through the adapter's
            // item-child listener rather than its item listener.
            addOnClickListener(R.id.my_course_parent);
        }
    }


}
