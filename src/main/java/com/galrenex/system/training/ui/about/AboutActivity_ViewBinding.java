/*
 * Connects AboutActivity's annotated fields and its click handler to the views under a given root
 * view, and undoes that wiring in unbind. The constructor looks up each required view and casts it
 * into the activity's field. For the three clickable views it installs a DebouncingOnClickListener
 * that forwards to onViewClicked. It keeps its own references to those three views so that unbind
 * can clear their listeners after nulling the activity fields.
 */
package com.galrenex.system.training.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These three references are held only so that unbind can remove the click listeners.
   */
  private View viewNativeTitleBarBack;

  private View viewSettingOfficicalWebsite;

  private View viewSettingPrivacyAgreement;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is absent from the source tree, so the layout
    // must contain every bound id.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAboutAppVersion = Utils.findRequiredViewAsType(source, R.id.about_app_version, "field 'mAboutAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_officical_website, "field 'mSettingOfficicalWebsite' and method 'onViewClicked'");
    target.mSettingOfficicalWebsite = Utils.castView(view, R.id.setting_officical_website, "field 'mSettingOfficicalWebsite'", TextView.class);
    viewSettingOfficicalWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.setting_privacy_agreement, "method 'onViewClicked'");
    viewSettingPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mAboutAppVersion = null;
    target.mSettingOfficicalWebsite = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewSettingOfficicalWebsite.setOnClickListener(null);
    viewSettingOfficicalWebsite = null;
    viewSettingPrivacyAgreement.setOnClickListener(null);
    viewSettingPrivacyAgreement = null;
  }
}
