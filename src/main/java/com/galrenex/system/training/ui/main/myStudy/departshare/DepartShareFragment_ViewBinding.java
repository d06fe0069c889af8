/*
 * Butter Knife binding that fills the three @BindView fields of DepartShareFragment from the
 * inflated view and sets them back to null on unbind.
 */
package com.galrenex.system.training.ui.main.myStudy.departshare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartShareFragment_ViewBinding implements Unbinder {
  private DepartShareFragment target;

  public DepartShareFragment_ViewBinding(DepartShareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has a different type.
    target.mMyActivityListEmpt = Utils.findRequiredViewAsType(source, R.id.my_activity_list_empt, "field 'mMyActivityListEmpt'", LinearLayout.class);
    target.mMyActivityList = Utils.findRequiredViewAsType(source, R.id.my_activity_list, "field 'mMyActivityList'", RecyclerView.class);
    target.mMyActivitySmartview = Utils.findRequiredViewAsType(source, R.id.my_activity_smartview, "field 'mMyActivitySmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepartShareFragment target = this.target;
    // Each binding can be unbound only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyActivityListEmpt = null;
    target.mMyActivityList = null;
    target.mMyActivitySmartview = null;
  }
}
