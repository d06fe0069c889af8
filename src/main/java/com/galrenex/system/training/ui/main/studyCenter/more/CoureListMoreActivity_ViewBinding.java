/*
 * Binds CoureListMoreActivity's annotated view fields and its onViewClicked handler to views found
 * by id in a source view. The constructor looks up each id, casts the view to the field type and
 * assigns it on the target. The four clickable views each get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are also kept in this class. unbind nulls the target's
 * fields, removes those listeners through the kept references, and may be called only once.
 */
package com.galrenex.system.training.ui.main.studyCenter.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoureListMoreActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees that and throws.
   */
  private CoureListMoreActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are cleared.
   */
  private View titleBackPartalView;

  private View titleBarBackView;

  private View titleRightImgView;

  private View courseListMoreAddView;

  public CoureListMoreActivity_ViewBinding(final CoureListMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or has
    // a different type, so each id must exist in the bound layout.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // For clickable views the lookup and the cast are split so the uncast view can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    titleBarBackView = view;
    // Each listener forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_back_partal, "field 'mNativeTitleBackPartal' and method 'onViewClicked'");
    target.mNativeTitleBackPartal = Utils.castView(view, R.id.native_title_back_partal, "field 'mNativeTitleBackPartal'", ImageView.class);
    titleBackPartalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mCourseListMoreTablayout = Utils.findRequiredViewAsType(source, R.id.course_list_more_tablayout, "field 'mCourseListMoreTablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.course_list_more_add, "field 'mCourseListMoreAdd' and method 'onViewClicked'");
    target.mCourseListMoreAdd = Utils.castView(view, R.id.course_list_more_add, "field 'mCourseListMoreAdd'", ImageView.class);
    courseListMoreAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCourseListMoreRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_more_recycle_empt, "field 'mCourseListMoreRecycleEmpt'", LinearLayout.class);
    target.mCourseListMoreRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_more_recycle, "field 'mCourseListMoreRecycle'", RecyclerView.class);
    target.mCourseListMoreSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_more_smartview, "field 'mCourseListMoreSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoureListMoreActivity target = this.target;
    // Guards against a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleBackPartal = null;
    target.mTitleParent = null;
    target.mCourseListMoreTablayout = null;
    target.mCourseListMoreAdd = null;
    target.mCourseListMoreRecycleEmpt = null;
    target.mCourseListMoreRecycle = null;
    target.mCourseListMoreSmartview = null;

    // Listeners are removed so the views no longer reach the activity through them.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    titleBackPartalView.setOnClickListener(null);
    titleBackPartalView = null;
    courseListMoreAddView.setOnClickListener(null);
    courseListMoreAddView = null;
  }
}
