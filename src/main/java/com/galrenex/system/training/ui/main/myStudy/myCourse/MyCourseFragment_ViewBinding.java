/*
 * Fills the fragment's three view fields from the inflated layout by id, and unbind sets them back
 * to null. Each lookup uses ButterKnife's findRequiredViewAsType with the view's id, the expected
 * type and a field name for its error message.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment fragment;

  public MyCourseFragment_ViewBinding(MyCourseFragment fragment, View source) {
    this.fragment = fragment;

    fragment. mMyActivityListEmpt = Utils.findRequiredViewAsType(source, R.id.my_activity_list_empt, "field 'mMyActivityListEmpt'", LinearLayout.class);
    fragment. mMyActivityList = Utils.findRequiredViewAsType(source, R.id.my_activity_list, "field 'mMyActivityList'", RecyclerView.class);
    fragment. mMyActivitySmartview = Utils.findRequiredViewAsType(source, R.id.my_activity_smartview, "field 'mMyActivitySmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.fragment;
    // A second unbind finds the fragment reference already null and throws, so the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mMyActivityListEmpt = null;
    target.mMyActivityList = null;
    target.mMyActivitySmartview = null;
  }
}
