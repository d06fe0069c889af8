/*
 * Connects CourseListActivity's view fields to the inflated layout and routes clicks on the back
 * button, rank filter and type filter to onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's type. The three clickable views are also kept in fields
 * so that unbind can detach their listeners. unbind may run only once: it clears the target, nulls
 * every bound field and removes the listeners, and a second call throws IllegalStateException.
 */
package com.galrenex.system.training.ui.course.courseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what detects a repeated call.
     */
    private CourseListActivity target;

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    private View view2131297817;
    private View view2131296740;
    private View view2131296733;

    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when a required view cannot be found
        // or cast.
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        view2131297817 = view;
        // Each of the three listeners passes the tapped view on, so one onViewClicked method
        // serves them all by switching on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mNativeTitleRigthImg = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.course_list_rank, "field 'mCourseListRank' and method 'onViewClicked'");
        target.mCourseListRank = Utils.castView(view, R.id.course_list_rank, "field 'mCourseListRank'", TextView.class);
        view2131296733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_list_type, "field 'mCourseListType' and method 'onViewClicked'");
        target.mCourseListType = Utils.castView(view, R.id.course_list_type, "field 'mCourseListType'", TextView.class);
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mCourseListRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle, "field 'mCourseListRecycle'", RecyclerView.class);
        target.mCourseListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt, "field 'mCourseListRecycleEmpt'", LinearLayout.class);
        target.mCourseListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_smartview, "field 'mCourseListRecycleSmartview'", SmartRefreshLayout.class);
        target.mCourseListTopSearch = Utils.findRequiredViewAsType(source, R.id.course_list_top_search, "field 'mCourseListTopSearch'", ClearEditText.class);
        target.mCourseListSearchGroup = Utils.findRequiredViewAsType(source, R.id.course_list_search_group, "field 'mCourseListSearchGroup'", LinearLayout.class);
        target.mCourseListRecycleEmptTv = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt_tv, "field 'mCourseListRecycleEmptTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call fails at the check above.
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mNativeTitleRigthImg = null;
        target.mCourseListRank = null;
        target.mCourseListType = null;
        target.mCourseListRecycle = null;
        target.mCourseListRecycleEmpt = null;
        target.mCourseListRecycleSmartview = null;
        target.mCourseListTopSearch = null;
        target.mCourseListSearchGroup = null;
        target.mCourseListRecycleEmptTv = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        view2131297817.setOnClickListener(null);
        view2131297817 = null;
        view2131296733.setOnClickListener(null);
        view2131296733 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
    }
}
