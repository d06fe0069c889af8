/*
 * Renders one row per course section, made of the section name and a flow layout of that section's
 * items as tags. Each tag is inflated from the level-2 item layout. Tapping a tag calls the
 * optional OnChildClickListener with the section's adapter position and the tag's index inside
 * that section. When no listener is set, tag taps do nothing, while taps on the section title
 * still go through BaseQuickAdapter's child-click mechanism.
 */
package com.galrenex.system.training.util.courseTypePopuWindow.adapter.popuCourseType.level1;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.bean.CourseType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PopuCourseTypeLevelAdapter extends BaseQuickAdapter<CourseType.CourseSection, PopuCourseTypeLevelAdapter.LevelViewHolder> {

    private Context context;
    private OnChildClickListener listener;
    public PopuCourseTypeLevelAdapter(Context con) {
        super(R.layout.item_popucourese_level1);
        context = con;
    }

    @Override
    protected void convert(LevelViewHolder helper, CourseType.CourseSection item) {
        helper.titleView.setText(item.getName());
        List<CourseType.CourseSection.CourseItem> items = item.getItems();
        // The section position is read at bind time and captured by every tag's click lambda, so
        // it stays the value from the last bind until the row is bound again.
        bindTags(helper.tagLayout,items,helper.getAdapterPosition());
    }

    private void bindTags(TagFlowLayout tagLayout, List<CourseType.CourseSection.CourseItem> items, int p) {
        // A fresh TagAdapter is set on each bind, which replaces the tags left over in a recycled
        // row.
        tagLayout.setAdapter(new TagAdapter<CourseType.CourseSection.CourseItem>(items) {
            @Override
            public View getView(FlowLayout parent, int position, CourseType.CourseSection.CourseItem course) {
                // Inflated with no parent, so the flow layout attaches each returned view itself.
                LinearLayout level2 = (LinearLayout) View.inflate(context, R.layout.item_popucourese_level2, null);
                TextView textview = (TextView) level2.findViewById(R.id.item_popucourse_level2_tile);
                textview.setText(course.getName());
                textview.setOnClickListener(v ->{
                    dispatchChildClick(p,position,v);
                });
                return level2;
            }
        });
    }

    /**
     * Does nothing when no listener has been registered.
     */
    private void dispatchChildClick(int p,int pos,View view) {
        if(listener!=null){
            listener.onChildClick(view,p,pos);
        }
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    public void setOnPopuCourseTypeItemClickListener(OnChildClickListener listener){
        this.listener = listener ;
    }

    static class LevelViewHolder extends BaseViewHolder {
    TextView titleView;
    TagFlowLayout tagLayout;

        public LevelViewHolder(View itemView) {
            super(itemView);
            addOnClickListener(R.id.item_popucourse_level1_tile);
            titleView = itemView.findViewById(R.id.item_popucourse_level1_tile);
            tagLayout = itemView.findViewById(R.id.item_popucourse_level1_list);
        }
    }


    /**
     * parentPosition is the section's adapter position and childPosition is the tag's index within
     * that section's items.
     */
    public interface OnChildClickListener {
        public void onChildClick(View view, int parentPosition,int childPosition);
    }
}
