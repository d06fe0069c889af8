/*
 * Binds the player activity's views to its fields and routes clicks on five views to
 * target.onViewClicked, and unbind undoes both. The constructor looks up each id in source through
 * Butterknife's Utils, whose required lookups throw when a view is missing or has the wrong type,
 * using the description string in the message. Each view that gets a listener is also kept in a
 * private field so unbind can detach its listener. unbind clears the activity fields and
 * listeners, and it may run only once.
 */
package com.galrenex.system.training.ui.aliPlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.portal.prd.R;

public class AliVideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind sets it to null, and that null is the marker for a second
     * unbind call.
     */
    private AliVideoPlayerActivity target;

    /**
     * Kept even for views with no activity field, such as the right title image and the
     * ask-question button, because unbind needs them to remove the listeners.
     */
    private View nativeTitleBarBackView;
    private View courseDetailCourseDetailView;
    private View courseDetailFinishConditionView;
    private View nativeTitleRightImgView;
    private View askQuestionView;

    public AliVideoPlayerActivity_ViewBinding(final AliVideoPlayerActivity target, View source) {
        this.target = target;

        target.alivideo_player_parent = Utils.findRequiredViewAsType(source, R.id.alivideo_player_parent, "field 'alivideo_player_parent'", LinearLayout.class);
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        // The view is fetched untyped first so the same reference can receive the click listener
        // after castView fills the typed field.
        View view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        nativeTitleBarBackView = view;
        // Butterknife's debouncing listener drops a click that comes before its reset after the
        // previous click has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAlivideoPlayerVideo = Utils.findRequiredViewAsType(source, R.id.alivideo_player_video, "field 'mAlivideoPlayerVideo'", AliyunVodPlayerView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
        target.mAlivideoPlayerBottomGroup = Utils.findRequiredViewAsType(source, R.id.alivideo_player_bottom_group, "field 'mAlivideoPlayerBottomGroup'", NestedScrollView.class);
        target.mCourseDetailCoureseList = Utils.findRequiredViewAsType(source, R.id.course_detail_courese_list, "field 'mCourseDetailCoureseList'", RecyclerView.class);
        target.mCourseDetailQuestionList = Utils.findRequiredViewAsType(source, R.id.course_detail_question_list, "field 'mCourseDetailQuestionList'", RecyclerView.class);
        target.mCourseDetailQuestionEmpt = Utils.findRequiredViewAsType(source, R.id.course_detail_question_empt, "field 'mCourseDetailQuestionEmpt'", TextView.class);
        target.mCourseDetailCoureseName = Utils.findRequiredViewAsType(source, R.id.course_detail_courese_name, "field 'mCourseDetailCoureseName'", TextView.class);
        target.mCourseDetailLessonCount = Utils.findRequiredViewAsType(source, R.id.course_detail_lesson_count, "field 'mCourseDetailLessonCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.course_detail_course_detail, "field 'mCcourseDetailCourseDetail' and method 'onViewClicked'");
        target.mCcourseDetailCourseDetail = Utils.castView(view, R.id.course_detail_course_detail, "field 'mCcourseDetailCourseDetail'", TextView.class);
        courseDetailCourseDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_finish_condition, "field 'mCourseDetailFinishCondition' and method 'onViewClicked'");
        // Stored as a plain View without a cast, so the activity field's declared type must accept
        // a View.
        target.mCourseDetailFinishCondition = view;
        courseDetailFinishConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click handler is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "method 'onViewClicked'");
        nativeTitleRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_question_ask_question, "method 'onViewClicked'");
        askQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AliVideoPlayerActivity target = this.target;
        // Calling unbind a second time fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the activity is touched, so a later call sees null even if
        // something below throws.
        this.target = null;
        target.alivideo_player_parent = null;
        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mAlivideoPlayerVideo = null;
        target.mTitleParent = null;
        target.mAlivideoPlayerBottomGroup = null;
        target.mCourseDetailCoureseList = null;
        target.mCourseDetailQuestionList = null;
        target.mCourseDetailQuestionEmpt = null;
        target.mCourseDetailCoureseName = null;
        target.mCourseDetailLessonCount = null;
        target.mCcourseDetailCourseDetail = null;
        target.mCourseDetailFinishCondition = null;
        // Each anonymous listener holds the activity, so removing it keeps the views from keeping
        // a destroyed activity reachable.
        nativeTitleBarBackView.setOnClickListener(null);
        nativeTitleBarBackView = null;
        courseDetailCourseDetailView.setOnClickListener(null);
        courseDetailCourseDetailView = null;
        courseDetailFinishConditionView.setOnClickListener(null);
        courseDetailFinishConditionView = null;
        nativeTitleRightImgView.setOnClickListener(null);
        nativeTitleRightImgView = null;
        askQuestionView.setOnClickListener(null);
        askQuestionView = null;
    }
}
