/*
 * Binds the fragment's four view fields to views found by id under the given root, and clears them
 * again. The constructor looks up the calendar pager, the list, the content layout and the month
 * label, each as a required view of its expected type. unbind nulls those fields and drops the
 * target, so it works once; a second call throws IllegalStateException.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.galrenex.portal.prd.R;

public class HomePlanCanlenderFragment_ViewBinding implements Unbinder {
    private HomePlanCanlenderFragment target;

    public HomePlanCanlenderFragment_ViewBinding(HomePlanCanlenderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up at binding time.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.home_plan_canlender_calendar_view, "field 'mCalendarView'", MyMonthPager.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.home_plan_canlender_list, "field 'mList'", RecyclerView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.home_plan_canlender_content, "field 'mContent'", CoordinatorLayout.class);
        target.homePlanCanlenderTime = Utils.findRequiredViewAsType(source, R.id.home_plan_canlender_time, "field 'homePlanCanlenderTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePlanCanlenderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mList = null;
        target.mContent = null;
        target.homePlanCanlenderTime = null;
    }
}
