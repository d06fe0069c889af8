/*
 * Binds the three views that MyActivityFragment marks with @BindView from a root view into its
 * fields, and clears them again on unbind.
 */
package com.galrenex.system.training.ui.main.myStudy.myActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivityFragment_ViewBinding implements Unbinder {
  private MyActivityFragment target;

  /**
   * Utils.findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
   * type, so binding never leaves one of these fields silently null.
   */
  public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
    this.target = target;

    target.mMyActivityListEmpt = Utils.findRequiredViewAsType(source, R.id.my_activity_list_empt, "field 'mMyActivityListEmpt'", LinearLayout.class);
    target.mMyActivityList = Utils.findRequiredViewAsType(source, R.id.my_activity_list, "field 'mMyActivityList'", RecyclerView.class);
    target.mMyActivitySmartview = Utils.findRequiredViewAsType(source, R.id.my_activity_smartview, "field 'mMyActivitySmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyActivityFragment target = this.target;
    // target doubles as the bound flag: nulling it before the fields makes a second unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyActivityListEmpt = null;
    target.mMyActivityList = null;
    target.mMyActivitySmartview = null;
  }
}
