/*
 * Connects MyStudyCoursesActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout through ButterKnife's helpers. The constructor looks up each view by id and
 * requires it to exist with the expected type. The quoted field description appears in the error
 * if that check fails. The back and search icons get debouncing click listeners that forward to
 * onViewClicked, and those two views are kept so unbind can remove the listeners. unbind clears
 * every field and may run only once.
 */
package com.galrenex.system.training.ui.mystudycourses;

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

public class MyStudyCoursesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyStudyCoursesActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View backClickView;
  private View rightClickView;

  public MyStudyCoursesActivity_ViewBinding(MyStudyCoursesActivity target, View source) {
    this.target = target;

    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    View view;
    // Uses a plain lookup followed by castView, because this view needs both a typed field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyStudyCourseSearchEdit = Utils.findRequiredViewAsType(source, R.id.my_study_course_search_edit, "field 'mMyStudyCourseSearchEdit'", ClearEditText.class);
    target.mMyStudyCourseSearchGroup = Utils.findRequiredViewAsType(source, R.id.my_study_course_search_group, "field 'mMyStudyCourseSearchGroup'", LinearLayout.class);
    target.mMyStudyCourseListEmpt = Utils.findRequiredViewAsType(source, R.id.my_study_course_list_empt, "field 'mMyStudyCourseListEmpt'", LinearLayout.class);
    target.mMyStudyCourseListNewsList = Utils.findRequiredViewAsType(source, R.id.my_study_course_list_news_list, "field 'mMyStudyCourseListNewsList'", RecyclerView.class);
    target.mMyStudyCourseListSmartview = Utils.findRequiredViewAsType(source, R.id.my_study_course_list_smartview, "field 'mMyStudyCourseListSmartview'", SmartRefreshLayout.class);
    // The search icon follows the same lookup, cast and listener steps as the back icon.
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyStudyCoursesActivity target = this.target;
    // Clearing target before the fields means any later unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mMyStudyCourseSearchEdit = null;
    target.mMyStudyCourseSearchGroup = null;
    target.mMyStudyCourseListEmpt = null;
    target.mMyStudyCourseListNewsList = null;
    target.mMyStudyCourseListSmartview = null;
    target.mNativeTitleRigthImg = null;

    // Removing the anonymous listeners drops their captured reference to the activity. The saved
    // views are then cleared too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
