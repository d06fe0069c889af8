/*
 * Connects the course question detail activity to its layout. The constructor looks up each view
 * by id in the given root view and stores twenty-three of them in the activity's fields. It gives
 * eight views a debouncing click listener that forwards every tap to the activity's single onClick
 * method. The clickable views are also kept in this object's own fields, because unbind needs them
 * to remove those listeners later. A binding is made once per root view and unbound once: unbind
 * clears every activity field and listener, and refuses to run a second time.
 */
package com.galrenex.system.training.ui.course.coureProblemDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description 课程问答详情
 */
public class CoureProblemDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CoureProblemDetailActivity target;

    /**
     * Raw references to the clickable widgets, held only so unbind can remove the listeners put on
     * them. Where the activity also has a field for the widget, these duplicate it.
     */
    private View nativeTitleBarBackView;
    private View contentOpenView;
    private View problemDeleteView;
    private View likeView;
    private View numberView;
    private View topView;
    /**
     * These two views have no matching activity field and are bound only for their click handling.
     */
    private View bottomInputView;
    private View replyRankGroupView;

    /**
     * Every lookup here is required. If an id is missing from source, or the view found is not of
     * the expected class, ButterKnife throws with the quoted description in its message, so the
     * layout and these ids must change together.
     */
    public CoureProblemDetailActivity_ViewBinding(final CoureProblemDetailActivity target, View source) {
        this.target = target;

        // Views that need no click handling use findRequiredViewAsType, which finds and casts in
        // one step.
        target.mCourseProblemDetailParent = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_parent, "field 'mCourseProblemDetailParent'", LinearLayout.class);
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        // The plain View is looked up first and cast separately because the uncast reference is
        // needed to attach the listener and to keep for unbind.
        nativeTitleBarBackView = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
        target.mNativeTitleBarBack = Utils.castView(nativeTitleBarBackView, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        // ButterKnife's debouncing listener ignores taps that arrive before an earlier tap has
        // been dispatched, so one quick double tap triggers the handler once.
        nativeTitleBarBackView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All eight listeners call the same onClick, so the activity must branch on the id
                // of the view it receives.
                target.onClick(p0);
            }
        });
        target.mCourseProblemDetailHead = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_head, "field 'mCourseProblemDetailHead'", ImageView.class);
        target.mCourseProblemDetailName = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_name, "field 'mCourseProblemDetailName'", TextView.class);
        target.mCourseProblemDetailIslecturer = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_islecturer, "field 'mCourseProblemDetailIslecturer'", TextView.class);
        target.mCourseProblemDetailStatus = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_status, "field 'mCourseProblemDetailStatus'", TextView.class);
        target.mCourseProblemDetailContentTv = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_content_tv, "field 'mCourseProblemDetailContentTv'", TextView.class);
        contentOpenView = Utils.findRequiredView(source, R.id.course_problem_detail_content_open, "field 'mCourseProblemDetailContentOpen' and method 'onClick'");
        target.mCourseProblemDetailContentOpen = Utils.castView(contentOpenView, R.id.course_problem_detail_content_open, "field 'mCourseProblemDetailContentOpen'", TextView.class);
        contentOpenView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCourseProblemDetailContentImgs = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_content_imgs, "field 'mCourseProblemDetailContentImgs'", RecyclerView.class);
        target.mCourseProblemDetailTime = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_time, "field 'mCourseProblemDetailTime'", TextView.class);
        problemDeleteView = Utils.findRequiredView(source, R.id.item_course_problem_delect, "field 'mItemCourseProblemDelect' and method 'onClick'");
        target.mItemCourseProblemDelect = Utils.castView(problemDeleteView, R.id.item_course_problem_delect, "field 'mItemCourseProblemDelect'", TextView.class);
        problemDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        likeView = Utils.findRequiredView(source, R.id.course_problem_detail_like, "field 'mCourseProblemDetailLike' and method 'onClick'");
        target.mCourseProblemDetailLike = Utils.castView(likeView, R.id.course_problem_detail_like, "field 'mCourseProblemDetailLike'", ImageView.class);
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        numberView = Utils.findRequiredView(source, R.id.course_problem_detail_number, "field 'mCourseProblemDetailNumber' and method 'onClick'");
        target.mCourseProblemDetailNumber = Utils.castView(numberView, R.id.course_problem_detail_number, "field 'mCourseProblemDetailNumber'", TextView.class);
        numberView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        topView = Utils.findRequiredView(source, R.id.course_problem_detail_top, "field 'mCourseProblemDetailTop' and method 'onClick'");
        target.mCourseProblemDetailTop = Utils.castView(topView, R.id.course_problem_detail_top, "field 'mCourseProblemDetailTop'", ImageView.class);
        topView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCourseProblemDetailReplyNumber = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_reply_number, "field 'mCourseProblemDetailReplyNumber'", TextView.class);
        target.mCourseProblemDetailReplyRankType = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_reply_rank_type, "field 'mCourseProblemDetailReplyRankType'", TextView.class);
        target.mCourseProblemDetailReplyList = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_reply_list, "field 'mCourseProblemDetailReplyList'", RecyclerView.class);
        target.mCourseProblemDetailReplyEmpt = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_reply_empt, "field 'mCourseProblemDetailReplyEmpt'", LinearLayout.class);
        target.mCourseProblemDetailReplySmartview = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_reply_smartview, "field 'mCourseProblemDetailReplySmartview'", SmartRefreshLayout.class);
        target.mCourseProblemDetailbottomInputTv = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_bottom_input_tv, "field 'mCourseProblemDetailbottomInputTv'", TextView.class);
        target.mCourseProblemDetailNestScroll = Utils.findRequiredViewAsType(source, R.id.course_problem_detail_nestscroll, "field 'mCourseProblemDetailNestScroll'", NestedScrollView.class);
        // The description names only the method, since no activity field receives this view.
        bottomInputView = Utils.findRequiredView(source, R.id.course_problem_detail_bottom_input, "method 'onClick'");
        bottomInputView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        replyRankGroupView = Utils.findRequiredView(source, R.id.course_problem_detail_reply_rank_group, "method 'onClick'");
        replyRankGroupView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before this.target is reset, so the activity's fields can still be
        // cleared afterwards.
        CoureProblemDetailActivity target = this.target;
        // Unbinding a second time fails here rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the activity from holding the view tree after unbind;
        // any code that reads these fields afterwards gets null.
        target.mCourseProblemDetailParent = null;
        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mCourseProblemDetailHead = null;
        target.mCourseProblemDetailName = null;
        target.mCourseProblemDetailIslecturer = null;
        target.mCourseProblemDetailStatus = null;
        target.mCourseProblemDetailContentTv = null;
        target.mCourseProblemDetailContentOpen = null;
        target.mCourseProblemDetailContentImgs = null;
        target.mCourseProblemDetailTime = null;
        target.mItemCourseProblemDelect = null;
        target.mCourseProblemDetailLike = null;
        target.mCourseProblemDetailNumber = null;
        target.mCourseProblemDetailTop = null;
        target.mCourseProblemDetailReplyNumber = null;
        target.mCourseProblemDetailReplyRankType = null;
        target.mCourseProblemDetailReplyList = null;
        target.mCourseProblemDetailReplyEmpt = null;
        target.mCourseProblemDetailReplySmartview = null;
        target.mCourseProblemDetailbottomInputTv = null;
        target.mCourseProblemDetailNestScroll = null;

        // Each listener is an anonymous class that captures the activity, so removing it and
        // dropping the held view breaks that link. The constructor either sets all eight views or
        // throws, so none is null here.
        nativeTitleBarBackView.setOnClickListener(null);
        nativeTitleBarBackView = null;
        contentOpenView.setOnClickListener(null);
        contentOpenView = null;
        problemDeleteView.setOnClickListener(null);
        problemDeleteView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        numberView.setOnClickListener(null);
        numberView = null;
        topView.setOnClickListener(null);
        topView = null;
        bottomInputView.setOnClickListener(null);
        bottomInputView = null;
        replyRankGroupView.setOnClickListener(null);
        replyRankGroupView = null;
    }
}
