/*
 * Shows a course's lessons as a list, one row per CourseItem in the item_course_detail layout.
 * convert styles each row red when the item is finished and gray otherwise, numbers it by adapter
 * position and labels it by its type code. The view holder looks up its three views once and
 * registers the row's parent layout for child click events.
 */
package com.galrenex.system.training.ui.course.study;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

public class CourseItemAdapter extends BaseQuickAdapter<CourseItemAdapter.CourseItem, CourseItemAdapter.CourseItemViewHolder> {
    /**
     * Used to resolve strings and colors in convert.
     */
    private Context context;

    /**
     * Plain data for one lesson row. finished is the only field that can change after
     * construction, through setFinished. convert reads only title, type and finished.
     */
    public static class CourseItem {
        private String title  ;// 名称
        private boolean finished  ;
        private String type     ;// 类型：0视频 1文档 2作业 3考试 4音频 5图文
        private String link   ;
        private int progress  ;
        private String subtitle  ;
        private String fileUrl  ;
        private String coverUrl  ;
        private String description  ;
        private Integer sortOrder  ;
        private String remark  ;

        public CourseItem(String title, boolean finished, String type, String link, int progress, String subtitle, String fileUrl, String coverUrl, String description, Integer sortOrder, String remark) {
            this.title = title;
            this.finished = finished;
            this.type = type;
            this.link = link;
            this.progress = progress;
            this.subtitle = subtitle;
            this.fileUrl = fileUrl;
            this.coverUrl = coverUrl;
            this.description = description;
            this.sortOrder = sortOrder;
            this.remark = remark;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Integer getSortOrder() {
            return sortOrder;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getProgress() {
            return progress;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    public CourseItemAdapter(Context context) {
        super(R.layout.item_course_detail);
        this.context = context;
    }

    @Override
    protected void convert(CourseItemAdapter.CourseItemViewHolder helper, CourseItem item) {


        // Both branches set all three styles, so a recycled row never keeps the other state's
        // look.
        if (item.isFinished()) {
            helper.parentLayout.setBackgroundResource(R.drawable.ractange_red_slid);
            helper.typeView.setBackgroundResource(R.color.circle_red);
            helper.nameView.setTextColor(ContextCompat.getColor(context, R.color.circle_red));
        } else {
            helper.parentLayout.setBackgroundResource(R.drawable.ractange_gray_slid);
            helper.typeView.setBackgroundResource(R.color.gray_b);
            helper.nameView.setTextColor(ContextCompat.getColor(context, R.color.gray_b));
        }

        // The label is the period string, the 1-based position and the title. Position 0 with
        // title Intro gives the period text followed by 1:Intro.
        String period = context.getString(R.string.period) + (helper.getAdapterPosition() + 1) + ":" + item.getTitle();
        helper.nameView.setText(period);

        String type = item.getType();
        // With no type code the label text stays as it was; the colors and name above are already
        // set.
        if (type == null) {
            return;
        }
        // Codes 0 to 5 map to the video, document, exercise, test, audio and image-text strings.
        // Any other code leaves the label text unchanged.
        switch (type) {
            case "0":
                helper.typeView.setText(context.getString(R.string.video));
                break;
            case "1":
                helper.typeView.setText(context.getString(R.string.document));
                break;
            case "2":
                helper.typeView.setText(context.getString(R.string.exercise));
                break;
            case "3":
                helper.typeView.setText(context.getString(R.string.test));
                break;
            case "4":
                helper.typeView.setText(context.getString(R.string.audio));
                break;
            case "5":
                helper.typeView.setText(context.getString(R.string.image_text));
                break;
        }
    }

    /**
     * Looks up its views once at creation, so convert can bind without searching the layout.
     */
    static class CourseItemViewHolder extends BaseViewHolder {
        RelativeLayout parentLayout;
        TextView typeView;
        TextView nameView;

        public CourseItemViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.item_course_detail_parent);
            typeView = view.findViewById(R.id.item_course_detail_type);
            nameView = view.findViewById(R.id.item_course_detail_name);
            // Taps on the parent layout are reported through the adapter's item child click
            // listener.
            addOnClickListener(R.id.item_course_detail_parent);
        }
    }
}
