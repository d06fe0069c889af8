/*
 * Looks up the list screen's four views in source and stores them on FeedBackListFragment, then
 * clears them on unbind. Each lookup throws if its id is missing or of another type, and the
 * quoted string names the field in that error. No click listeners are set.
 */
package com.galrenex.system.training.ui.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackListFragment_ViewBinding implements Unbinder {
  private FeedBackListFragment target;

  public FeedBackListFragment_ViewBinding(FeedBackListFragment target, View source) {
    this.target = target;

    target.mCommonSearchListEmptTv = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_tv, "field 'mCommonSearchListEmptTv'", TextView.class);
    target.mCommonSearchListEmptGroup = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_group, "field 'mCommonSearchListEmptGroup'", LinearLayout.class);
    target.mCommonSearchList = Utils.findRequiredViewAsType(source, R.id.common_search_list, "field 'mCommonSearchList'", RecyclerView.class);
    target.mCommonSearchListSmartview = Utils.findRequiredViewAsType(source, R.id.common_search_list_smartview, "field 'mCommonSearchListSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonSearchListEmptTv = null;
    target.mCommonSearchListEmptGroup = null;
    target.mCommonSearchList = null;
    target.mCommonSearchListSmartview = null;
  }
}
