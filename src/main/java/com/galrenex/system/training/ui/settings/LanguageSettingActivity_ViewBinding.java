/*
 * Connects LanguageSettingActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's field, and gives the four clickable views a debounced listener
 * that forwards to onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners. unbind nulls the activity's six fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.galrenex.system.training.ui.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to detect that the bindings are already released.
   */
  private LanguageSettingActivity target;

  /**
   * Held only so unbind can remove its listener; it is the same object stored in
   * mNativeTitleBarBack.
   */
  private View viewNativeTitleBarBack;

  private View viewNativeTitleRigthTv;

  private View viewLanguageChinese;

  private View viewLanguageEnglish;

  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found, cast into its field, stored for unbind, then
    // given a listener.
    View view;
    // Required lookups throw if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // The description names both the field and the method, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely after one already
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv' and method 'onViewClicked'");
    target.mNativeTitleRigthTv = Utils.castView(view, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    viewNativeTitleRigthTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_chinese, "field 'mLanguageChinese' and method 'onViewClicked'");
    target.mLanguageChinese = Utils.castView(view, R.id.language_chinese, "field 'mLanguageChinese'", CheckBox.class);
    viewLanguageChinese = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_english, "field 'mLanguageEnglish' and method 'onViewClicked'");
    target.mLanguageEnglish = Utils.castView(view, R.id.language_english, "field 'mLanguageEnglish'", CheckBox.class);
    viewLanguageEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageSettingActivity target = this.target;
    // Reading the field first and then nulling it makes a second unbind throw instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthTv = null;
    target.mLanguageChinese = null;
    target.mLanguageEnglish = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewNativeTitleRigthTv.setOnClickListener(null);
    viewNativeTitleRigthTv = null;
    viewLanguageChinese.setOnClickListener(null);
    viewLanguageChinese = null;
    viewLanguageEnglish.setOnClickListener(null);
    viewLanguageEnglish = null;
  }
}
