/*
 * Looks up the home screen's views in the given root, stores them on the fragment's fields, and
 * routes clicks on six views to the fragment's single onViewClicked(View) handler, which must tell
 * them apart by view id. As a ButterKnife Unbinder, all binding happens in the constructor, and
 * unbind() reverses it by nulling the fragment's fields and detaching the listeners. unbind() may
 * run only once; a second call throws.
 */
package com.galrenex.system.training.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.galrenex.portal.prd.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets this to null, which is how a repeated unbind is detected.
   */
  private HomeNewFragment target;

  /**
   * Click-target views, kept only so unbind() can remove their listeners. Only the first is also
   * stored on the fragment; the rest are bound for clicks alone.
   */
  private View one;

  private View two;

  private View three;

  private View four;

  private View five;

  private View six;

  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source, and the typed lookups also throw on a wrong view type. A layout change
    // therefore fails at bind time rather than as a later null.
    target.mHomeNewTopGuider = Utils.findRequiredViewAsType(source, R.id.home_new_top_guider, "field 'mHomeNewTopGuider'", TextView.class);
    target.mHomeNewMessageRedpoint = Utils.findRequiredViewAsType(source, R.id.home_new_message_redpoint, "field 'mHomeNewMessageRedpoint'", ImageView.class);
    target.mHomeNewChoseDay = Utils.findRequiredViewAsType(source, R.id.home_new_chose_day, "field 'mHomeNewChoseDay'", TextView.class);
    target.mHomeNewChoseWeek = Utils.findRequiredViewAsType(source, R.id.home_new_chose_week, "field 'mHomeNewChoseWeek'", TextView.class);
    target.mHomeNewChoseYm = Utils.findRequiredViewAsType(source, R.id.home_new_chose_ym, "field 'mHomeNewChoseYm'", TextView.class);
    // This view is both a field and a click target, so it is looked up untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.home_new_calenday_sort, "field 'mHomeNewCalendaySort' and method 'onViewClicked'");
    target.mHomeNewCalendaySort = Utils.castView(view, R.id.home_new_calenday_sort, "field 'mHomeNewCalendaySort'", TextView.class);
    one = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.home_new_canlender_calendar_view, "field 'mCalendarView'", MyMonthPager.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.home_new_canlender_list, "field 'mList'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.home_new_canlender_content, "field 'mContent'", CoordinatorLayout.class);
    target.mHomeNewCanlenderMycanlenderPoint = Utils.findRequiredViewAsType(source, R.id.home_new_canlender_mycanlender_point, "field 'mHomeNewCanlenderMycanlenderPoint'", TextView.class);
    target.mHomeNewCanlenderMycanlenderParent = Utils.findRequiredViewAsType(source, R.id.home_new_canlender_mycanlender_parent, "field 'mHomeNewCanlenderMycanlenderParent'", DragFloatActionButton.class);
    // This and the following four views are only wired for clicks and are not assigned to fragment
    // fields.
    view = Utils.findRequiredView(source, R.id.home_new_top_scan, "method 'onViewClicked'");
    two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_search_group, "method 'onViewClicked'");
    three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_message_group, "method 'onViewClicked'");
    four = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_today, "method 'onViewClicked'");
    five = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_top_back_partal, "method 'onViewClicked'");
    six = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target before anything else, so a second call finds null and throws
    // instead of touching an unbound fragment.
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeNewTopGuider = null;
    target.mHomeNewMessageRedpoint = null;
    target.mHomeNewChoseDay = null;
    target.mHomeNewChoseWeek = null;
    target.mHomeNewChoseYm = null;
    target.mHomeNewCalendaySort = null;
    target.mCalendarView = null;
    target.mList = null;
    target.mContent = null;
    target.mHomeNewCanlenderMycanlenderPoint = null;
    target.mHomeNewCanlenderMycanlenderParent = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment before the
    // view references themselves are cleared.
    one.setOnClickListener(null);
    one = null;
    two.setOnClickListener(null);
    two = null;
    three.setOnClickListener(null);
    three = null;
    four.setOnClickListener(null);
    four = null;
    five.setOnClickListener(null);
    five = null;
    six.setOnClickListener(null);
    six = null;
  }
}
