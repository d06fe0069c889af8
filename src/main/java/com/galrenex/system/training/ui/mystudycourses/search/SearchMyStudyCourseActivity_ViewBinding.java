/*
 * Connects SearchMyStudyCourseActivity's annotated view fields and its onViewClicked handler to
 * the views of an inflated layout. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. It also gives the title bar and cancel views click
 * listeners that call onViewClicked. unbind reverses this: it nulls the target's fields, removes
 * both listeners and drops its own references, and it can succeed only once per instance.
 */
package com.galrenex.system.training.ui.mystudycourses.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMyStudyCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats null here as proof that it
     * already ran.
     */
    private SearchMyStudyCourseActivity target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View viewSearchTitleBarGuider;
    private View viewSearchTopCancel;

    public SearchMyStudyCourseActivity_ViewBinding(final SearchMyStudyCourseActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing. This lookup and the cancel one use findRequiredView plus castView because the
        // untyped view is also needed for the listener.
        view = Utils.findRequiredView(source, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider' and method 'onViewClicked'");
        target.mSearchTitleBarGuider = Utils.castView(view, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider'", TextView.class);
        viewSearchTitleBarGuider = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so only the
        // first tap of a rapid double tap reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in one step with
        // findRequiredViewAsType.
        target.mSearchTopSearch = Utils.findRequiredViewAsType(source, R.id.search_top_search, "field 'mSearchTopSearch'", ClearEditText.class);
        target.mSearchSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_search_group, "field 'mSearchSearchGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_top_cancel, "field 'mSearchTopCancel' and method 'onViewClicked'");
        target.mSearchTopCancel = Utils.castView(view, R.id.search_top_cancel, "field 'mSearchTopCancel'", TextView.class);
        viewSearchTopCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCommonSearchListEmptGroup = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_group, "field 'mCommonSearchListEmptGroup'", LinearLayout.class);
        target.mCommonSearchList = Utils.findRequiredViewAsType(source, R.id.common_search_list, "field 'mCommonSearchList'", RecyclerView.class);
        target.mCommonSearchListSmartview = Utils.findRequiredViewAsType(source, R.id.common_search_list_smartview, "field 'mCommonSearchListSmartview'", SmartRefreshLayout.class);
        target.mCommonSearchListEmptTv = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_tv, "field 'mCommonSearchListEmptTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchMyStudyCourseActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTitleBarGuider = null;
        target.mSearchTopSearch = null;
        target.mSearchSearchGroup = null;
        target.mSearchTopCancel = null;
        target.mCommonSearchListEmptGroup = null;
        target.mCommonSearchList = null;
        target.mCommonSearchListSmartview = null;
        target.mCommonSearchListEmptTv = null;

        // Removing the listeners means the views no longer hold the anonymous listener classes,
        // which reference the activity.
        viewSearchTitleBarGuider.setOnClickListener(null);
        viewSearchTitleBarGuider = null;
        viewSearchTopCancel.setOnClickListener(null);
        viewSearchTopCancel = null;
    }
}
