/*
 * Binds MyFragment's views and click handlers from an inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it to the target. It then
 * sets a DebouncingOnClickListener that forwards to onViewClicked on each of the four clickable
 * ids. Those four views are kept in fields so that unbind can remove their listeners. unbind nulls
 * every view field on the fragment and its own references, and a second call throws.
 */
package com.galrenex.system.training.ui.main.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private MyFragment target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View certificateMoreView;

    private View moreView;

    private View settingGroupView;

    private View feedbackGroupView;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to be present in source; the description string names the
        // field for the message used if the lookup fails.
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mMyfragmentMyHead = Utils.findRequiredViewAsType(source, R.id.myfragment_my_head, "field 'mMyfragmentMyHead'", CircleImageView.class);
        target.mMyfragmentMyName = Utils.findRequiredViewAsType(source, R.id.myfragment_my_name, "field 'mMyfragmentMyName'", TextView.class);
        target.mMyfragmentMyDepartment = Utils.findRequiredViewAsType(source, R.id.myfragment_my_department, "field 'mMyfragmentMyDepartment'", TextView.class);
        target.mMyfragmentMyRecentlyList = Utils.findRequiredViewAsType(source, R.id.myfragment_my_recently_list, "field 'mMyfragmentMyRecentlyList'", RecyclerView.class);
        target.mMyfragmentMyRecentlyListEmpt = Utils.findRequiredViewAsType(source, R.id.myfragment_my_recently_list_empt, "field 'mMyfragmentMyRecentlyListEmpt'", TextView.class);
        target.mMyfragmentMyTeacher = Utils.findRequiredViewAsType(source, R.id.myfragment_my_teacher, "field 'mMyfragmentMyTeacher'", TextView.class);
        target.mMyfragmentMyCertificate = Utils.findRequiredViewAsType(source, R.id.myfragment_my_certificate, "field 'mMyfragmentMyCertificate'", TextView.class);
        // This view is both a fragment field and a click target, so it is found once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.myfragment_my_certificate_more, "field 'mMyfragmentMyCertificateMore' and method 'onViewClicked'");
        target.mMyfragmentMyCertificateMore = Utils.castView(view, R.id.myfragment_my_certificate_more, "field 'mMyfragmentMyCertificateMore'", TextView.class);
        certificateMoreView = view;
        // Clicks are forwarded to the fragment's onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMyfragmentMyCertificateList = Utils.findRequiredViewAsType(source, R.id.myfragment_my_certificate_list, "field 'mMyfragmentMyCertificateList'", RecyclerView.class);
        target.mMyfragmentMyCertificateListEmpt = Utils.findRequiredViewAsType(source, R.id.myfragment_my_certificate_list_empt, "field 'mMyfragmentMyCertificateListEmpt'", TextView.class);
        // The remaining three click targets have no field on the fragment; only their listeners
        // are attached.
        view = Utils.findRequiredView(source, R.id.myfragment_my_more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myfragment_my_setting_group, "method 'onViewClicked'");
        settingGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myfragment_my_feedback_group, "method 'onViewClicked'");
        feedbackGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            // Thrown when unbind runs after the bindings have already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call throw.
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mMyfragmentMyHead = null;
        target.mMyfragmentMyName = null;
        target.mMyfragmentMyDepartment = null;
        target.mMyfragmentMyRecentlyList = null;
        target.mMyfragmentMyRecentlyListEmpt = null;
        target.mMyfragmentMyTeacher = null;
        target.mMyfragmentMyCertificate = null;
        target.mMyfragmentMyCertificateMore = null;
        target.mMyfragmentMyCertificateList = null;
        target.mMyfragmentMyCertificateListEmpt = null;

        // Removing the listeners stops these views from keeping a reference to the fragment.
        certificateMoreView.setOnClickListener(null);
        certificateMoreView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        settingGroupView.setOnClickListener(null);
        settingGroupView = null;
        feedbackGroupView.setOnClickListener(null);
        feedbackGroupView = null;
    }
}
