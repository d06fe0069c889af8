/*
 * Binds the search course fragment's views by resource id into its fields and routes clicks on the
 * rank and type labels to its onViewClicked method. The constructor does all lookups up front, and
 * unbind reverses them: it nulls the fragment's fields and detaches the two click listeners, so a
 * binding can be unbound only once.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCourseFragment_ViewBinding implements Unbinder {
    private SearchCourseFragment target;

    /**
     * The two clickable views are kept here, not only in the fragment, because unbind has already
     * nulled the fragment's fields by the time it detaches their listeners.
     */
    private View courseListRankView;
    private View courseListTypeView;

    public SearchCourseFragment_ViewBinding(final SearchCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted
        // description names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.course_list_rank, "field 'mCourseListRank' and method 'onViewClicked'");
        target.mCourseListRank = Utils.castView(view, R.id.course_list_rank, "field 'mCourseListRank'", TextView.class);
        courseListRankView = view;
        // Butterknife's debouncing listener drops further clicks until the main thread has run the
        // re-enable it posts, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_list_type, "field 'mCourseListType' and method 'onViewClicked'");
        target.mCourseListType = Utils.castView(view, R.id.course_list_type, "field 'mCourseListType'", TextView.class);
        courseListTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list, empty-state and refresh views get no listener, so unbind only needs to null
        // their fields.
        target.mCourseListRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle, "field 'mCourseListRecycle'", RecyclerView.class);
        target.mCourseListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt, "field 'mCourseListRecycleEmpt'", LinearLayout.class);
        target.mCourseListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_smartview, "field 'mCourseListRecycleSmartview'", SmartRefreshLayout.class);
        target.mCourseListRecycleEmptTv = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt_tv, "field 'mCourseListRecycleEmptTv'", TextView.class);
        target.mCourseListTypeGroup = Utils.findRequiredViewAsType(source, R.id.course_list_type_group, "field 'mCourseListTypeGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchCourseFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseListRank = null;
        target.mCourseListType = null;
        target.mCourseListRecycle = null;
        target.mCourseListRecycleEmpt = null;
        target.mCourseListRecycleSmartview = null;
        target.mCourseListRecycleEmptTv = null;
        target.mCourseListTypeGroup = null;

        courseListRankView.setOnClickListener(null);
        courseListRankView = null;
        courseListTypeView.setOnClickListener(null);
        courseListTypeView = null;
    }
}
