/*
 * Binds the MyCertificateActivity view fields to views found by id in a source view, and sends
 * clicks on three of those views to the activity's onClick. The constructor looks up each view,
 * fails if the layout lacks a required id, and wraps each click in a DebouncingOnClickListener.
 * unbind undoes this by nulling the fields and removing those listeners. The three clickable views
 * are also kept in their own fields, because unbind still needs them after the activity's
 * references are cleared.
 */
package com.galrenex.system.training.ui.certificate;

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

public class MyCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private MyCertificateActivity target;

  /**
   * Held only so unbind can remove the click listener; the other two view fields below serve the
   * same purpose.
   */
  private View viewNativeTitleBarBack;

  private View viewNativeTitleRigthImg;

  private View viewSearchTopCancel;

  /**
   * Assigns all sixteen view fields of the target. Because findRequiredView fails on a missing id,
   * the layout must contain every id here, including the title bar and search bar that the
   * activity hides in one mode or the other.
   */
  public MyCertificateActivity_ViewBinding(final MyCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the activity's
    // onClick applies ClickFilter on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onClick'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    viewNativeTitleRigthImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mSearchTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider'", TextView.class);
    target.mSearchTopSearch = Utils.findRequiredViewAsType(source, R.id.search_top_search, "field 'mSearchTopSearch'", ClearEditText.class);
    target.mSearchSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_search_group, "field 'mSearchSearchGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_top_cancel, "field 'mSearchTopCancel' and method 'onClick'");
    target.mSearchTopCancel = Utils.castView(view, R.id.search_top_cancel, "field 'mSearchTopCancel'", TextView.class);
    viewSearchTopCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchTitleBarParent = Utils.findRequiredViewAsType(source, R.id.search_title_bar_parent, "field 'mSearchTitleBarParent'", LinearLayout.class);
    target.mMyCertificateEmpytImg = Utils.findRequiredViewAsType(source, R.id.my_certificate_empyt_img, "field 'mMyCertificateEmpytImg'", ImageView.class);
    target.mMyCertificateEmptTv = Utils.findRequiredViewAsType(source, R.id.my_certificate_empt_tv, "field 'mMyCertificateEmptTv'", TextView.class);
    target.mMyCertificateListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.my_certificate_list_recycle_empt, "field 'mMyCertificateListRecycleEmpt'", LinearLayout.class);
    target.mMyCertificateListRecycle = Utils.findRequiredViewAsType(source, R.id.my_certificate_list_recycle, "field 'mMyCertificateListRecycle'", RecyclerView.class);
    target.mMyCertificateListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.my_certificate_list_recycle_smartview, "field 'mMyCertificateListRecycleSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are all null, so any later use of them in
    // the activity sees null.
    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mTitleParent = null;
    target.mSearchTitleBarGuider = null;
    target.mSearchTopSearch = null;
    target.mSearchSearchGroup = null;
    target.mSearchTopCancel = null;
    target.mSearchTitleBarParent = null;
    target.mMyCertificateEmpytImg = null;
    target.mMyCertificateEmptTv = null;
    target.mMyCertificateListRecycleEmpt = null;
    target.mMyCertificateListRecycle = null;
    target.mMyCertificateListRecycleSmartview = null;

    // Listeners are removed through the saved views, because the target's own fields were nulled
    // just above.
    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewNativeTitleRigthImg.setOnClickListener(null);
    viewNativeTitleRigthImg = null;
    viewSearchTopCancel.setOnClickListener(null);
    viewSearchTopCancel = null;
  }
}
