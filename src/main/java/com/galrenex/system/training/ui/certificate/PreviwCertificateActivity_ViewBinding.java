/*
 * Wires the certificate preview screen's views into the fields of a PreviwCertificateActivity and
 * releases them again. The constructor looks up each view by id in the source view, checks its
 * type, stores it in the matching activity field, and attaches forwarding click listeners to the
 * title-bar back and right-image views. Unbind reverses this: it nulls every field, then detaches
 * the two listeners. It must run at most once per binding. The views cover a title bar plus four
 * certificate layouts (type1 to type4), each with its own background, texts, head image and
 * container.
 */
package com.galrenex.system.training.ui.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target between the constructor and unbind. Null here marks that the bindings were
 * already cleared.
 */
public class PreviwCertificateActivity_ViewBinding implements Unbinder {
  private PreviwCertificateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View titleBarBackView;

  /**
   * Kept for the same reason as the back view, for the right-hand title image.
   */
  private View titleRightImgView;

  /**
   * Every lookup is a required one. If an id is missing from source, or its view has the wrong
   * class, the Utils helper throws. The quoted field text is used in that error message. Binding
   * stops at the first failure, so fields later in this list stay unset.
   */
  public PreviwCertificateActivity_ViewBinding(final PreviwCertificateActivity target, View source) {
    this.target = target;

    // Reused for the two views that need a click listener, because the raw View has to be held
    // before it is cast and stored.
    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // Finds the view first without a type check, so the same reference can be cast into the field
    // and also kept in titleBarBackView.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    titleBarBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // It forwards the clicked view to the activity's onClick, which can tell the two buttons apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the back button. Both buttons share the one onClick method on the target.
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onClick'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, views are only stored in fields. None of them gets a listener, so none needs a
    // reference kept for unbind.
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    // First of four card layouts. Type1 has a background, title, round head image, Chinese and
    // English names, two content lines, company, icon, time and certificate code.
    target.mPreviewCertificateType1Bg = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_bg, "field 'mPreviewCertificateType1Bg'", ImageView.class);
    target.mPreviewCertificateType1Title = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_title, "field 'mPreviewCertificateType1Title'", TextView.class);
    // Head images are bound as CircleImageView, so the layout must declare that exact class at
    // each head id, or the cast check fails.
    target.mPreviewCertificateType1Head = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_head, "field 'mPreviewCertificateType1Head'", CircleImageView.class);
    target.mPreviewCertificateType1NameCn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_name_cn, "field 'mPreviewCertificateType1NameCn'", TextView.class);
    target.mPreviewCertificateType1NameEn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_name_en, "field 'mPreviewCertificateType1NameEn'", TextView.class);
    target.mPreviewCertificateType1Content1 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_content1, "field 'mPreviewCertificateType1Content1'", TextView.class);
    target.mPreviewCertificateType1Content2 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_content2, "field 'mPreviewCertificateType1Content2'", TextView.class);
    target.mPreviewCertificateType1Company = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_company, "field 'mPreviewCertificateType1Company'", TextView.class);
    target.mPreviewCertificateType1Icorn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_icorn, "field 'mPreviewCertificateType1Icorn'", ImageView.class);
    target.mPreviewCertificateType1Time = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_time, "field 'mPreviewCertificateType1Time'", TextView.class);
    target.mPreviewCertificateType1CertificateCode = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1_certificate_code, "field 'mPreviewCertificateType1CertificateCode'", TextView.class);
    // The RelativeLayout that holds all of type1's views. The activity can show or hide this whole
    // card through this single field.
    target.mPreviewCertificateType1 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type1, "field 'mPreviewCertificateType1'", RelativeLayout.class);
    // Type2 adds a logo image that type1 lacks. Its company text is looked up before the title,
    // but lookup order has no effect on the result.
    target.mPreviewCertificateType2Bg = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_bg, "field 'mPreviewCertificateType2Bg'", ImageView.class);
    target.mPreviewCertificateType2Logo = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_logo, "field 'mPreviewCertificateType2Logo'", ImageView.class);
    target.mPreviewCertificateType2Company = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_company, "field 'mPreviewCertificateType2Company'", TextView.class);
    target.mPreviewCertificateType2Title = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_title, "field 'mPreviewCertificateType2Title'", TextView.class);
    target.mPreviewCertificateType2Head = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_head, "field 'mPreviewCertificateType2Head'", CircleImageView.class);
    target.mPreviewCertificateType2NameCn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_name_cn, "field 'mPreviewCertificateType2NameCn'", TextView.class);
    target.mPreviewCertificateType2NameEn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_name_en, "field 'mPreviewCertificateType2NameEn'", TextView.class);
    target.mPreviewCertificateType2Content1 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_content1, "field 'mPreviewCertificateType2Content1'", TextView.class);
    target.mPreviewCertificateType2Content2 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_content2, "field 'mPreviewCertificateType2Content2'", TextView.class);
    target.mPreviewCertificateType2Icorn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_icorn, "field 'mPreviewCertificateType2Icorn'", ImageView.class);
    target.mPreviewCertificateType2Time = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_time, "field 'mPreviewCertificateType2Time'", TextView.class);
    target.mPreviewCertificateType2CertificateCode = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2_certificate_code, "field 'mPreviewCertificateType2CertificateCode'", TextView.class);
    // Container for the type2 card.
    target.mPreviewCertificateType2 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type2, "field 'mPreviewCertificateType2'", RelativeLayout.class);
    // Type3 has the same views as type2, plus a person-group LinearLayout.
    target.mPreviewCertificateType3Bg = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_bg, "field 'mPreviewCertificateType3Bg'", ImageView.class);
    target.mPreviewCertificateType3Logo = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_logo, "field 'mPreviewCertificateType3Logo'", ImageView.class);
    target.mPreviewCertificateType3Company = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_company, "field 'mPreviewCertificateType3Company'", TextView.class);
    target.mPreviewCertificateType3Title = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_title, "field 'mPreviewCertificateType3Title'", TextView.class);
    target.mPreviewCertificateType3Head = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_head, "field 'mPreviewCertificateType3Head'", CircleImageView.class);
    target.mPreviewCertificateType3NameCn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_name_cn, "field 'mPreviewCertificateType3NameCn'", TextView.class);
    target.mPreviewCertificateType3NameEn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_name_en, "field 'mPreviewCertificateType3NameEn'", TextView.class);
    // Present only in the type3 layout. No other card binds a person-group view.
    target.mPreviewCertificateType3Persongroup = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_persongroup, "field 'mPreviewCertificateType3Persongroup'", LinearLayout.class);
    target.mPreviewCertificateType3Content1 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_content1, "field 'mPreviewCertificateType3Content1'", TextView.class);
    target.mPreviewCertificateType3Content2 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_content2, "field 'mPreviewCertificateType3Content2'", TextView.class);
    target.mPreviewCertificateType3Icorn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_icorn, "field 'mPreviewCertificateType3Icorn'", ImageView.class);
    target.mPreviewCertificateType3Time = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_time, "field 'mPreviewCertificateType3Time'", TextView.class);
    target.mPreviewCertificateType3CertificateCode = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3_certificate_code, "field 'mPreviewCertificateType3CertificateCode'", TextView.class);
    // Container for the type3 card.
    target.mPreviewCertificateType3 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type3, "field 'mPreviewCertificateType3'", RelativeLayout.class);
    // Type4 binds the same set of views as type2.
    target.mPreviewCertificateType4Bg = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_bg, "field 'mPreviewCertificateType4Bg'", ImageView.class);
    target.mPreviewCertificateType4Logo = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_logo, "field 'mPreviewCertificateType4Logo'", ImageView.class);
    target.mPreviewCertificateType4Company = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_company, "field 'mPreviewCertificateType4Company'", TextView.class);
    target.mPreviewCertificateType4Title = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_title, "field 'mPreviewCertificateType4Title'", TextView.class);
    target.mPreviewCertificateType4Head = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_head, "field 'mPreviewCertificateType4Head'", CircleImageView.class);
    target.mPreviewCertificateType4NameCn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_name_cn, "field 'mPreviewCertificateType4NameCn'", TextView.class);
    target.mPreviewCertificateType4NameEn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_name_en, "field 'mPreviewCertificateType4NameEn'", TextView.class);
    target.mPreviewCertificateType4Content1 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_content1, "field 'mPreviewCertificateType4Content1'", TextView.class);
    target.mPreviewCertificateType4Content2 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_content2, "field 'mPreviewCertificateType4Content2'", TextView.class);
    target.mPreviewCertificateType4Icorn = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_icorn, "field 'mPreviewCertificateType4Icorn'", ImageView.class);
    target.mPreviewCertificateType4Time = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_time, "field 'mPreviewCertificateType4Time'", TextView.class);
    target.mPreviewCertificateType4CertificateCode = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4_certificate_code, "field 'mPreviewCertificateType4CertificateCode'", TextView.class);
    // Last lookup. If it succeeds, every field the activity expects is filled.
    target.mPreviewCertificateType4 = Utils.findRequiredViewAsType(source, R.id.preview_certificate_type4, "field 'mPreviewCertificateType4'", RelativeLayout.class);
  }

  /**
   * Called once when the screen is torn down, so the activity no longer holds its view references.
   */
  @Override
  public void unbind() {
    PreviwCertificateActivity target = this.target;
    // A second unbind throws here before any field is touched, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself stops referring to the activity.
    this.target = null;

    // Nulls every field set in the constructor, in the same order: title bar first, then each
    // card's views followed by its container.
    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mTitleParent = null;
    target.mPreviewCertificateType1Bg = null;
    target.mPreviewCertificateType1Title = null;
    target.mPreviewCertificateType1Head = null;
    target.mPreviewCertificateType1NameCn = null;
    target.mPreviewCertificateType1NameEn = null;
    target.mPreviewCertificateType1Content1 = null;
    target.mPreviewCertificateType1Content2 = null;
    target.mPreviewCertificateType1Company = null;
    target.mPreviewCertificateType1Icorn = null;
    target.mPreviewCertificateType1Time = null;
    target.mPreviewCertificateType1CertificateCode = null;
    // Type1's container is released after its children, matching the order of the constructor.
    target.mPreviewCertificateType1 = null;
    target.mPreviewCertificateType2Bg = null;
    target.mPreviewCertificateType2Logo = null;
    target.mPreviewCertificateType2Company = null;
    target.mPreviewCertificateType2Title = null;
    target.mPreviewCertificateType2Head = null;
    target.mPreviewCertificateType2NameCn = null;
    target.mPreviewCertificateType2NameEn = null;
    target.mPreviewCertificateType2Content1 = null;
    target.mPreviewCertificateType2Content2 = null;
    target.mPreviewCertificateType2Icorn = null;
    target.mPreviewCertificateType2Time = null;
    target.mPreviewCertificateType2CertificateCode = null;
    target.mPreviewCertificateType2 = null;
    target.mPreviewCertificateType3Bg = null;
    target.mPreviewCertificateType3Logo = null;
    target.mPreviewCertificateType3Company = null;
    target.mPreviewCertificateType3Title = null;
    target.mPreviewCertificateType3Head = null;
    target.mPreviewCertificateType3NameCn = null;
    target.mPreviewCertificateType3NameEn = null;
    // Type3's person-group field is cleared here, just as it was bound only for type3.
    target.mPreviewCertificateType3Persongroup = null;
    target.mPreviewCertificateType3Content1 = null;
    target.mPreviewCertificateType3Content2 = null;
    target.mPreviewCertificateType3Icorn = null;
    target.mPreviewCertificateType3Time = null;
    target.mPreviewCertificateType3CertificateCode = null;
    target.mPreviewCertificateType3 = null;
    target.mPreviewCertificateType4Bg = null;
    target.mPreviewCertificateType4Logo = null;
    target.mPreviewCertificateType4Company = null;
    target.mPreviewCertificateType4Title = null;
    target.mPreviewCertificateType4Head = null;
    target.mPreviewCertificateType4NameCn = null;
    target.mPreviewCertificateType4NameEn = null;
    target.mPreviewCertificateType4Content1 = null;
    target.mPreviewCertificateType4Content2 = null;
    target.mPreviewCertificateType4Icorn = null;
    target.mPreviewCertificateType4Time = null;
    target.mPreviewCertificateType4CertificateCode = null;
    // Last view field on the target. Only the two listener holders remain after this.
    target.mPreviewCertificateType4 = null;

    // Removing the listener drops the view's reference to the listener. That listener captured the
    // target, so the view would otherwise still reach the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    // Same release for the right-hand title image. Once both holders are null, the binding keeps
    // no views.
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
  }
}
