/*
 * Connects CourseDetailActivity's view fields to the views with matching resource ids in an
 * inflated layout, using ButterKnife's Utils helpers. Clicks on twelve of those views are
 * forwarded to the activity's single onViewClicked(View) method. The constructor must run after
 * the layout is inflated, because every lookup is required and fails when an id is missing or has
 * a different view type. The private View fields hold the clickable views only so unbind can
 * detach their listeners. unbind clears every bound field and listener once, and a second call
 * throws.
 */
package com.galrenex.system.training.ui.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.portal.prd.R;

import www.linwg.org.lib.LCardView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener; each View field below does the
   * same for its own clickable view.
   */
  private View viewImgBack;

  private View viewImgDelect;

  private View viewEnterStudy;

  private View viewShare;

  private View viewConcern;

  private View viewApplyStudy;

  private View viewSignTv;

  private View viewCancelApply;

  private View viewAddAgenda;

  private View viewSingleAddAgenda;

  private View viewImgShare;

  private View viewBottomInput;

  /**
   * source is the root searched for every id. Target fields are assigned in place, so the activity
   * must not rely on them before this constructor returns.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts the view. The quoted description only appears
    // in the exception raised when the id is absent or the type differs.
    target.mCourseDetailVideoGroup = Utils.findRequiredViewAsType(source, R.id.course_detail_video_group, "field 'mCourseDetailVideoGroup'", LinearLayout.class);
    target.mCourseDetailParent = Utils.findRequiredViewAsType(source, R.id.course_detail_parent, "field 'mCourseDetailParent'", LinearLayout.class);
    target.mCourseDetailVideoTitleGuider = Utils.findRequiredViewAsType(source, R.id.course_detail_video_title_guider, "field 'mCourseDetailVideoTitleGuider'", TextView.class);
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    // Clickable views are first found as plain Views, so the same reference can be cast into the
    // typed field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.course_detail_img_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.course_detail_img_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views call this same handler, so onViewClicked has to tell them
        // apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_img_delect, "field 'mCourseDetailImgDelect' and method 'onViewClicked'");
    // Bound as TextView despite the img in its id; the layout view with this id must be a TextView
    // or castView throws.
    target.mCourseDetailImgDelect = Utils.castView(view, R.id.course_detail_img_delect, "field 'mCourseDetailImgDelect'", TextView.class);
    viewImgDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.course_detail_title, "field 'mCourseDetailTitle'", RelativeLayout.class);
    target.mCourseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tablayout, "field 'mCourseDetailTablayout'", TabLayout.class);
    // Bound as ControlScrollViewPager, so the layout must declare that class or a subclass of it
    // at this id.
    target.mCourseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'mCourseDetailViewpager'", ControlScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.course_detail_enter_study, "field 'mCourseDetailEnterStudy' and method 'onViewClicked'");
    target.mCourseDetailEnterStudy = Utils.castView(view, R.id.course_detail_enter_study, "field 'mCourseDetailEnterStudy'", TextView.class);
    viewEnterStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_share, "field 'mCourseDetailShare' and method 'onViewClicked'");
    target.mCourseDetailShare = Utils.castView(view, R.id.course_detail_share, "field 'mCourseDetailShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_concern, "field 'mCourseDetailConcern' and method 'onViewClicked'");
    target.mCourseDetailConcern = Utils.castView(view, R.id.course_detail_concern, "field 'mCourseDetailConcern'", LinearLayout.class);
    viewConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cover image gets no click listener, so it has no companion View field and only needs
    // nulling in unbind.
    target.mCourseDetailCover = Utils.findRequiredViewAsType(source, R.id.course_detail_cover, "field 'mCourseDetailCover'", ImageView.class);
    // Ids with the training_detail prefix are resolved against the same source as the
    // course_detail ones, so all of them must exist in the one inflated layout.
    view = Utils.findRequiredView(source, R.id.training_detail_apply_study, "field 'mTrainingDetailApplyStudy' and method 'onViewClicked'");
    target.mTrainingDetailApplyStudy = Utils.castView(view, R.id.training_detail_apply_study, "field 'mTrainingDetailApplyStudy'", TextView.class);
    viewApplyStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The questionnaire and exam text views are bound without click handling.
    target.mTrainingDetailQuestionnaire = Utils.findRequiredViewAsType(source, R.id.training_detail_questionnaire, "field 'mTrainingDetailQuestionnaire'", TextView.class);
    target.mTrainingDetailExam = Utils.findRequiredViewAsType(source, R.id.training_detail_exam, "field 'mTrainingDetailExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.training_detail_sign_tv, "field 'mTrainingDetailSignTv' and method 'onViewClicked'");
    target.mTrainingDetailSignTv = Utils.castView(view, R.id.training_detail_sign_tv, "field 'mTrainingDetailSignTv'", TextView.class);
    viewSignTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailBottomParent = Utils.findRequiredViewAsType(source, R.id.detail_bottom_parent, "field 'mDetailBottomParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.training_detail_cancel_apply, "field 'mTrainingDetailCancelApply' and method 'onViewClicked'");
    target.mTrainingDetailCancelApply = Utils.castView(view, R.id.training_detail_cancel_apply, "field 'mTrainingDetailCancelApply'", TextView.class);
    viewCancelApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The AliyunVodPlayerView is only looked up and assigned here; nothing in this binding
    // configures or releases the player.
    target.mAlivideoPlayerVideo = Utils.findRequiredViewAsType(source, R.id.alivideo_player_video, "field 'mAlivideoPlayerVideo'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.training_detail_add_agenda, "field 'mTrainingDetailAddAgenda' and method 'onViewClicked'");
    target.mTrainingDetailAddAgenda = Utils.castView(view, R.id.training_detail_add_agenda, "field 'mTrainingDetailAddAgenda'", TextView.class);
    viewAddAgenda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_detail_single_add_agenda, "field 'mTrainingDetailSingleAddAgenda' and method 'onViewClicked'");
    target.mTrainingDetailSingleAddAgenda = Utils.castView(view, R.id.training_detail_single_add_agenda, "field 'mTrainingDetailSingleAddAgenda'", TextView.class);
    viewSingleAddAgenda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_img_share, "field 'mCourseDetailImgShare' and method 'onViewClicked'");
    target.mCourseDetailImgShare = Utils.castView(view, R.id.course_detail_img_share, "field 'mCourseDetailImgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Separate TextViews are bound for the waterbg and waterbg_quanping ids, and both must exist
    // in the layout.
    target.mAlivideoPlayerVideoWaterbg = Utils.findRequiredViewAsType(source, R.id.alivideo_player_video_waterbg, "field 'mAlivideoPlayerVideoWaterbg'", TextView.class);
    target.mAlivideoPlayerVideoWaterbgQuan = Utils.findRequiredViewAsType(source, R.id.alivideo_player_video_waterbg_quanping, "field 'mAlivideoPlayerVideoWaterbgQuan'", TextView.class);
    target.mTrainingDetailRetryExam = Utils.findRequiredViewAsType(source, R.id.training_detail_retryExam, "field 'mTrainingDetailRetryExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.training_detail_bottom_input, "field 'mTrainingDetailBottomInput' and method 'onViewClicked'");
    // The click listener goes on the whole LCardView container rather than on a child view inside
    // it.
    target.mTrainingDetailBottomInput = Utils.castView(view, R.id.training_detail_bottom_input, "field 'mTrainingDetailBottomInput'", LCardView.class);
    viewBottomInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, when the activity's views are torn down; afterwards every bound field is null.
   */
  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must avoid unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding no longer refers to the activity; the local copy
    // is still used below to null its fields.
    this.target = null;

    // Drops the activity's references to the views; activity code that reads these fields after
    // unbind sees null.
    target.mCourseDetailVideoGroup = null;
    target.mCourseDetailParent = null;
    target.mCourseDetailVideoTitleGuider = null;
    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarBack = null;
    target.mCourseDetailImgDelect = null;
    target.mCourseDetailTitle = null;
    target.mCourseDetailTablayout = null;
    target.mCourseDetailViewpager = null;
    target.mCourseDetailEnterStudy = null;
    target.mCourseDetailShare = null;
    target.mCourseDetailConcern = null;
    target.mCourseDetailCover = null;
    target.mTrainingDetailApplyStudy = null;
    target.mTrainingDetailQuestionnaire = null;
    target.mTrainingDetailExam = null;
    target.mTrainingDetailSignTv = null;
    target.mDetailBottomParent = null;
    target.mTrainingDetailCancelApply = null;
    target.mAlivideoPlayerVideo = null;
    target.mTrainingDetailAddAgenda = null;
    target.mTrainingDetailSingleAddAgenda = null;
    target.mCourseDetailImgShare = null;
    target.mAlivideoPlayerVideoWaterbg = null;
    target.mAlivideoPlayerVideoWaterbgQuan = null;
    target.mTrainingDetailRetryExam = null;
    target.mTrainingDetailBottomInput = null;

    // Each anonymous listener captures target, so removing it breaks the chain from the view back
    // to the activity. The stored View reference is dropped right after.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgDelect.setOnClickListener(null);
    viewImgDelect = null;
    viewEnterStudy.setOnClickListener(null);
    viewEnterStudy = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewConcern.setOnClickListener(null);
    viewConcern = null;
    viewApplyStudy.setOnClickListener(null);
    viewApplyStudy = null;
    viewSignTv.setOnClickListener(null);
    viewSignTv = null;
    viewCancelApply.setOnClickListener(null);
    viewCancelApply = null;
    viewAddAgenda.setOnClickListener(null);
    viewAddAgenda = null;
    viewSingleAddAgenda.setOnClickListener(null);
    viewSingleAddAgenda = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewBottomInput.setOnClickListener(null);
    viewBottomInput = null;
  }
}
