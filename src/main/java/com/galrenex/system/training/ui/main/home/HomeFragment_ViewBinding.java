/*
 * Connects HomeFragment's @BindView fields and its @OnClick method to the views of the inflated
 * layout, in ButterKnife's Unbinder form. The constructor looks up each id in source and casts it
 * into the matching target field. For the seven clickable ids it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those seven views in
 * private fields. unbind can succeed only once: it nulls the target's view fields, then removes
 * the stored listeners.
 */
package com.galrenex.system.training.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Null afterwards marks the bindings as already cleared.
     */
    private HomeFragment target;

    /**
     * The view* fields keep each clickable view so that unbind can remove its listener after the
     * target's fields are nulled. For home_new_top_back_partal this is the only reference, since
     * HomeFragment has no field for it.
     */
    private View viewHomeToday;

    private View viewHomeTopScan;

    private View viewHomeMessageGroup;

    private View viewHomeCalendaySort;

    private View viewHomeTopGuider;

    private View viewHomeNewTopBackPartal;

    private View viewCommonSearchGroup;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, using the given description, when the id is missing from source,
        // so each listed id must exist in fragment_home. castView then checks the view against the
        // field's type.
        view = Utils.findRequiredView(source, R.id.home_top_guider, "field 'mHomeTopGuider' and method 'onViewClicked'");
        target.mHomeTopGuider = Utils.castView(view, R.id.home_top_guider, "field 'mHomeTopGuider'", TextView.class);
        viewHomeTopGuider = view;
        // Each listener passes the clicked view on unchanged, and onViewClicked chooses the action
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_search_group, "field 'mCommonSearchGroup' and method 'onViewClicked'");
        target.mCommonSearchGroup = Utils.castView(view, R.id.common_search_group, "field 'mCommonSearchGroup'", LinearLayout.class);
        viewCommonSearchGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_top_scan, "field 'mHomeTopScan' and method 'onViewClicked'");
        target.mHomeTopScan = Utils.castView(view, R.id.home_top_scan, "field 'mHomeTopScan'", ImageView.class);
        viewHomeTopScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are found and cast in one call and keep no extra reference here.
        target.mHomeTopParent = Utils.findRequiredViewAsType(source, R.id.home_top_parent, "field 'mHomeTopParent'", LinearLayout.class);
        target.mHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.home_top_tablayout, "field 'mHomeTopTablayout'", TabLayout.class);
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.home_message_group, "field 'mHomeMessageGrup' and method 'onViewClicked'");
        target.mHomeMessageGrup = Utils.castView(view, R.id.home_message_group, "field 'mHomeMessageGrup'", RelativeLayout.class);
        viewHomeMessageGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHomeMessage = Utils.findRequiredViewAsType(source, R.id.home_message, "field 'mHomeMessage'", ImageView.class);
        target.mHomeMessageRedpoint = Utils.findRequiredViewAsType(source, R.id.home_message_redpoint, "field 'mHomeMessageRedpoint'", ImageView.class);
        target.mHomeChoseDay = Utils.findRequiredViewAsType(source, R.id.home_chose_day, "field 'mHomeChoseDay'", TextView.class);
        target.mHomeChoseWeek = Utils.findRequiredViewAsType(source, R.id.home_chose_week, "field 'mHomeChoseWeek'", TextView.class);
        target.mHomeChoseYm = Utils.findRequiredViewAsType(source, R.id.home_chose_ym, "field 'mHomeChoseYm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_today, "field 'mHomeToday' and method 'onViewClicked'");
        target.mHomeToday = Utils.castView(view, R.id.home_today, "field 'mHomeToday'", TextView.class);
        viewHomeToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_calenday_sort, "field 'mHomeCalendaySort' and method 'onViewClicked'");
        target.mHomeCalendaySort = Utils.castView(view, R.id.home_calenday_sort, "field 'mHomeCalendaySort'", TextView.class);
        viewHomeCalendaySort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The click for this view is not bound here; HomeFragment wires it in initData.
        target.mHomeCanlendarPagerMycanlenderParent = Utils.findRequiredViewAsType(source, R.id.home_canlender_pager_mycanlender_parent, "field 'mHomeCanlendarPagerMycanlenderParent'", DragFloatActionButton.class);
        target.mHomeCanlenderMycanlenderPoint = Utils.findRequiredViewAsType(source, R.id.home_canlender_mycanlender_point, "field 'mHomeCanlenderMycanlenderPoint'", TextView.class);
        // Looked up only to bind its click, since HomeFragment declares no field for this id.
        view = Utils.findRequiredView(source, R.id.home_new_top_back_partal, "method 'onViewClicked'");
        viewHomeNewTopBackPartal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so the owner must call unbind exactly once.
        HomeFragment target = this.target;
        if (target != null) {} else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point, any HomeFragment code that reads these fields sees null.
        target.mHomeTopGuider = null;
        target.mCommonSearchGroup = null;
        target.mHomeTopScan = null;
        target.mHomeTopParent = null;
        target.mHomeTopTablayout = null;
        target.mHomeViewpager = null;
        target.mHomeMessageGrup = null;
        target.mHomeMessage = null;
        target.mHomeMessageRedpoint = null;
        target.mHomeChoseDay = null;
        target.mHomeChoseWeek = null;
        target.mHomeChoseYm = null;
        target.mHomeToday = null;
        target.mHomeCalendaySort = null;
        target.mHomeCanlendarPagerMycanlenderParent = null;
        target.mHomeCanlenderMycanlenderPoint = null;

        // Listeners are removed through the stored views, because the target fields were already
        // nulled above.
        viewHomeTopGuider.setOnClickListener(null);
        viewHomeTopGuider = null;
        viewCommonSearchGroup.setOnClickListener(null);
        viewCommonSearchGroup = null;
        viewHomeTopScan.setOnClickListener(null);
        viewHomeTopScan = null;
        viewHomeMessageGroup.setOnClickListener(null);
        viewHomeMessageGroup = null;
        viewHomeToday.setOnClickListener(null);
        viewHomeToday = null;
        viewHomeCalendaySort.setOnClickListener(null);
        viewHomeCalendaySort = null;
        viewHomeNewTopBackPartal.setOnClickListener(null);
        viewHomeNewTopBackPartal = null;
    }
}
