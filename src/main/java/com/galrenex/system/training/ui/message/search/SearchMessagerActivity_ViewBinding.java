/*
 * Binds the search screen's views into the activity's fields and wires the cancel button's click
 * to onViewClicked. The constructor finds each required view by id in the source view, casts it to
 * its field type and stores it, so a missing view or a wrong type fails at once. unbind reverses
 * every step and may run only once, because later calls throw.
 */
package com.galrenex.system.training.ui.message.search;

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

public class SearchMessagerActivity_ViewBinding implements Unbinder {
    private SearchMessagerActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the cancel view.
     */
    private View searchTopCancelView;

    public SearchMessagerActivity_ViewBinding(final SearchMessagerActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised when the view is absent or of the wrong
        // type.
        target.mSearchTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider'", TextView.class);
        target.mSearchTopSearch = Utils.findRequiredViewAsType(source, R.id.search_top_search, "field 'mSearchTopSearch'", ClearEditText.class);
        target.mSearchSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_search_group, "field 'mSearchSearchGroup'", LinearLayout.class);
        // The cancel view is found and cast in two steps because the raw view also needs to be
        // kept and given a listener.
        view = Utils.findRequiredView(source, R.id.search_top_cancel, "field 'mSearchTopCancel' and method 'onViewClicked'");
        target.mSearchTopCancel = Utils.castView(view, R.id.search_top_cancel, "field 'mSearchTopCancel'", TextView.class);
        searchTopCancelView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCommonSearchListEmptGroup = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_group, "field 'mCommonSearchListEmptGroup'", LinearLayout.class);
        target.mCommonSearchList = Utils.findRequiredViewAsType(source, R.id.common_search_list, "field 'mCommonSearchList'", RecyclerView.class);
        target.mCommonSearchListSmartview = Utils.findRequiredViewAsType(source, R.id.common_search_list_smartview, "field 'mCommonSearchListSmartview'", SmartRefreshLayout.class);
        target.mSearchTitleBarParent = Utils.findRequiredViewAsType(source, R.id.search_title_bar_parent, "field 'mSearchTitleBarParent'", LinearLayout.class);
        target.mCommonSearchListEmptTv = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_tv, "field 'mCommonSearchListEmptTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchMessagerActivity target = this.target;
        // A second call fails here instead of touching fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.mSearchTitleBarGuider = null;
        target.mSearchTopSearch = null;
        target.mSearchSearchGroup = null;
        target.mSearchTopCancel = null;
        target.mCommonSearchListEmptGroup = null;
        target.mCommonSearchList = null;
        target.mCommonSearchListSmartview = null;
        target.mSearchTitleBarParent = null;
        target.mCommonSearchListEmptTv = null;

        // Removing the listener drops its reference to the activity held by the anonymous class.
        searchTopCancelView.setOnClickListener(null);
        searchTopCancelView = null;
    }
}
