/*
 * Binds the calendar page's three views (the coordinator content, the month pager and the list)
 * from the given root onto the fragment, and clears them again in unbind(). Binding is done
 * entirely in the constructor. unbind() may run only once, since it nulls the target and a second
 * call throws IllegalStateException.
 */
package com.galrenex.system.training.ui.main.home.calenday;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.galrenex.portal.prd.R;

public class HomeCompanyCalendayFragment_ViewBinding implements Unbinder {
  private HomeCompanyCalendayFragment target;

  public HomeCompanyCalendayFragment_ViewBinding(HomeCompanyCalendayFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at construction, with the quoted field named in the
    // message.
    target.mHomeCanlenderPagerContent = Utils.findRequiredViewAsType(source, R.id.home_canlender_pager_content, "field 'mHomeCanlenderPagerContent'", CoordinatorLayout.class);
    target.mHomeCanlenderPagerView = Utils.findRequiredViewAsType(source, R.id.home_canlender_pager_view, "field 'mHomeCanlenderPagerView'", MyMonthPager.class);
    target.mHomeCanlenderPagerList = Utils.findRequiredViewAsType(source, R.id.home_canlender_pager_list, "field 'mHomeCanlenderPagerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCompanyCalendayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCanlenderPagerContent = null;
    target.mHomeCanlenderPagerView = null;
    target.mHomeCanlenderPagerList = null;
  }
}
