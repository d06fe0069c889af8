/*
 * Looks up each annotated view of StudyCenterFrament in the inflated layout and assigns it to the
 * matching field, then clears those fields again when unbind() is called. The constructor must run
 * before the fields are used, and unbind() may be called only once.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

/**
 * @Description 学习中心
 */
public class StudyCenterFrament_ViewBinding implements Unbinder {
    private StudyCenterFrament target;

    public StudyCenterFrament_ViewBinding(StudyCenterFrament target, View source) {
        this.target = target;

        // Each lookup is required and typed: a view that is missing or of the wrong class makes
        // the lookup throw, naming the field in the quoted description.
        target.mStudyCenterMainTopGuider = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_guider, "field 'mStudyCenterMainTopGuider'", TextView.class);
        target.mStudyCenterMainTablayout = Utils.findRequiredViewAsType(source, R.id.study_center_main_tablayout, "field 'mStudyCenterMainTablayout'", TabLayout.class);
        target.mStudyCenterTopBackPortal = Utils.findRequiredViewAsType(source, R.id.study_center_top_back_portal, "field 'mStudyCenterTopBackPortal'", ImageView.class);
        target.mStudyCenterMainTopSearch = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_search, "field 'mStudyCenterMainTopSearch'", ImageView.class);
        target.mStudyCenterMainTopType = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_type, "field 'mStudyCenterMainTopType'", ImageView.class);
        target.mStudyCenterMainTopGroup2 = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_group2, "field 'mStudyCenterMainTopGroup2'", LinearLayout.class);
        target.mStudyCenterMainTopDelect = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_delect, "field 'mStudyCenterMainTopDelect'", ImageView.class);
        target.mStudyCenterMainTopParent = Utils.findRequiredViewAsType(source, R.id.study_center_main_top_parent, "field 'mStudyCenterMainTopParent'", LinearLayout.class);
        target.mStudyCenterMainViewpager = Utils.findRequiredViewAsType(source, R.id.study_center_main_viewpager, "field 'mStudyCenterMainViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyCenterFrament target = this.target;
        // A second unbind() throws instead of passing silently, because target has already been
        // cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the fragment no longer holds references to views from the
        // destroyed layout.
        target.mStudyCenterMainTopGuider = null;
        target.mStudyCenterMainTablayout = null;
        target.mStudyCenterTopBackPortal = null;
        target.mStudyCenterMainTopSearch = null;
        target.mStudyCenterMainTopType = null;
        target.mStudyCenterMainTopGroup2 = null;
        target.mStudyCenterMainTopDelect = null;
        target.mStudyCenterMainTopParent = null;
        target.mStudyCenterMainViewpager = null;
    }
}
