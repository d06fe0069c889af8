/*
 * Binds the four view fields of StudyCencerMoocFragment from its layout and routes debounced
 * clicks on the search group to the fragment's no-argument onClick. The constructor throws if any
 * id is missing or the view has the wrong type. unbind is allowed once: it clears the fields and
 * removes the search group's listener.
 */
package com.galrenex.system.training.ui.main.studyCenter.son;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyCencerMoocFragment_ViewBinding implements Unbinder {
    private StudyCencerMoocFragment target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View searchGroupView;

    public StudyCencerMoocFragment_ViewBinding(final StudyCencerMoocFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mooc_study_center_search_group, "field 'mMoocStudyCenterSearchGroup' and method 'onClick'");
        target.mMoocStudyCenterSearchGroup = Utils.castView(view, R.id.mooc_study_center_search_group, "field 'mMoocStudyCenterSearchGroup'", LinearLayout.class);
        searchGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because onClick takes no arguments and only
                // the search group calls it.
                target.onClick();
            }
        });
        target.mMoocStudyCenterListEmpt = Utils.findRequiredViewAsType(source, R.id.mooc_study_center_list_empt, "field 'mMoocStudyCenterListEmpt'", LinearLayout.class);
        target.mMoocStudyCenterList = Utils.findRequiredViewAsType(source, R.id.mooc_study_center_list, "field 'mMoocStudyCenterList'", RecyclerView.class);
        target.mMoocStudyCenterSmartview = Utils.findRequiredViewAsType(source, R.id.mooc_study_center_smartview, "field 'mMoocStudyCenterSmartview'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyCencerMoocFragment target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoocStudyCenterSearchGroup = null;
        target.mMoocStudyCenterListEmpt = null;
        target.mMoocStudyCenterList = null;
        target.mMoocStudyCenterSmartview = null;

        // The listener captures target, so it is removed before the reference is dropped.
        searchGroupView.setOnClickListener(null);
        searchGroupView = null;
    }
}
