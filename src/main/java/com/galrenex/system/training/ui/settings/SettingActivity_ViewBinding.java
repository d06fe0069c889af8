/*
 * Binds SettingActivity's fields to its layout and routes clicks on six views to onViewClicked
 * through debounced listeners. Four of those views (native_title_rigth_img, setting_about,
 * setting_clear_cache_group and setting_language) are looked up only to get a listener and have no
 * field in the activity. The back arrow and the logout text get both a field and a listener. Each
 * clickable view is kept here so unbind can remove its listener. unbind nulls the activity's ten
 * fields and the six stored views, and a second call throws IllegalStateException.
 */
package com.galrenex.system.training.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it makes a repeated unbind throw.
   */
  private SettingActivity target;

  private View viewNativeTitleBarBack;

  /**
   * Kept only so its listener can be removed; the activity has no field for this view.
   */
  private View viewNativeTitleRigthImg;

  private View viewSettingAbout;

  private View viewSettingClearCacheGroup;

  private View viewSettingLanguage;

  private View viewSettingLoginout;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One variable reused for each clickable view and copied into that view's field here before it
    // is overwritten.
    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display text are looked up and cast in one step, with no listener.
    target.mSettingVersionName = Utils.findRequiredViewAsType(source, R.id.setting_version_name, "field 'mSettingVersionName'", TextView.class);
    // The logout text view is bound to settingSignout, a name that differs from its id, and it
    // also routes clicks.
    view = Utils.findRequiredView(source, R.id.setting_loginout, "field 'settingSignout' and method 'onViewClicked'");
    target.settingSignout = Utils.castView(view, R.id.setting_loginout, "field 'settingSignout'", TextView.class);
    viewSettingLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setting_clear_cache_size = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_size, "field 'setting_clear_cache_size'", TextView.class);
    target.mSettingClearCacheName = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_name, "field 'mSettingClearCacheName'", TextView.class);
    target.mSettingVersionNameTitle = Utils.findRequiredViewAsType(source, R.id.setting_version_name_title, "field 'mSettingVersionNameTitle'", TextView.class);
    target.mSettingLanguageTitle = Utils.findRequiredViewAsType(source, R.id.setting_language_title, "field 'mSettingLanguageTitle'", TextView.class);
    // This layout is the anchor showLanguageDialog passes to the popup.
    target.mSettingParent = Utils.findRequiredViewAsType(source, R.id.setting_parent, "field 'mSettingParent'", LinearLayout.class);
    // No castView call here, because only the listener is needed for this view.
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "method 'onViewClicked'");
    viewNativeTitleRigthImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_group, "method 'onViewClicked'");
    viewSettingClearCacheGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_language, "method 'onViewClicked'");
    viewSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call fails the null check above.
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mSettingVersionName = null;
    target.settingSignout = null;
    target.setting_clear_cache_size = null;
    target.mSettingClearCacheName = null;
    target.mSettingVersionNameTitle = null;
    target.mSettingLanguageTitle = null;
    target.mSettingParent = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewSettingLoginout.setOnClickListener(null);
    viewSettingLoginout = null;
    viewNativeTitleRigthImg.setOnClickListener(null);
    viewNativeTitleRigthImg = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingClearCacheGroup.setOnClickListener(null);
    viewSettingClearCacheGroup = null;
    viewSettingLanguage.setOnClickListener(null);
    viewSettingLanguage = null;
  }
}
