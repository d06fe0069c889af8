/*
 * Renders each CourseGroup as a list row with a title and a flow of tag views, one tag per
 * CourseItem, and reports tag taps as a group position and a child position. The activity owns the
 * selection state: it toggles items through the listener and then calls notifyDataSetChanged.
 * convert then rebinds each row, so every tag's selected look follows its item's isSelected.
 * CourseGroup and CourseItem are the plain holders the activity builds from the directory data.
 */
package com.galrenex.system.training.ui.editCourseType;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public  class EditCourseTypeAdapter extends BaseQuickAdapter<EditCourseTypeAdapter.CourseGroup, EditCourseTypeAdapter.GroupViewHolder> {
    private Context context;
    private OnChildClickListener listener;
    public interface OnChildClickListener {
        void onChildClick(View v, int gPosition, int cPosition);
    }
    EditCourseTypeAdapter(Context context) {
        super(R.layout.item_course_type_group);
        this.context = context;

    }

    /**
     * The group position is read at bind time and captured in each tag's click handler, so it
     * stays right only while rows are rebound after the list changes.
     */
    @Override
    protected void convert(GroupViewHolder helper, CourseGroup item) {
        helper.titleView.setText(item.getName());
        // bind child
        bindTags(helper.tagLayout, item.getChildren(), helper.getAdapterPosition());
    }

    /**
     * A new TagAdapter is set on every bind, which rebuilds all of the row's tags from the current
     * children.
     */
    private void bindTags(TagFlowLayout tagLayout, final List<CourseGroup.CourseItem> children, final int gPosition) {
        tagLayout.setAdapter(new TagAdapter<CourseGroup.CourseItem>(children) {
            @Override
            public View getView(FlowLayout parent, int position, CourseGroup.CourseItem item) {
                // Each tag is inflated without a parent and returned to the flow layout to place.
                FrameLayout view = (FrameLayout) View.inflate(context, R.layout.item_coure_type_select, null);
                TextView textView = view.findViewById(R.id.item_course_type_select_tv);
                textView.setText(item.getName());
                textView.setSelected(item.isSelected());
                textView.setOnClickListener(v -> notifyChildClick(gPosition, position, v));
                return view;
            }
        });
    }

    /**
     * Taps are dropped until a listener has been set.
     */
    private void notifyChildClick(int gPosition, int cPosition, View view) {
        if (listener != null) {
            listener.onChildClick(view, gPosition, cPosition);
        }
    }

    void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's title and flow layout once per row view.
     */
    static class GroupViewHolder extends BaseViewHolder {
        TextView titleView;
        TagFlowLayout tagLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_course_group_title);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.item_course_group_flowt);
        }

    }

    static class CourseGroup {
        private String name;
        private List<CourseItem> children;

        CourseGroup() {
        }

        List<CourseItem> getChildren() {
            return children;
        }

        String getName() {
            return name;
        }

        void setChildren(List<CourseItem> children) {
            this.children = children;
        }

        void setName(String name) {
            this.name = name;
        }

        /**
         * The id is the value matched against the saved selection and sent on save; selected
         * starts false and changes only through setSelected.
         */
        public static class CourseItem {
            private String id;
            private String name;
            private boolean selected;

            CourseItem(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            String getName() {
                return name;
            }

            boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            void setLocked ( boolean locked){
            }
        }
    }
}
