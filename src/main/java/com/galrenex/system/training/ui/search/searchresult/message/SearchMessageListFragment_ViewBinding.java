/*
 * Binds the message search fragment's placeholder text, empty-state container, list and refresh
 * layout by resource id, and unbind nulls those fields again.
 */
package com.galrenex.system.training.ui.search.searchresult.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMessageListFragment_ViewBinding implements Unbinder {
    private SearchMessageListFragment target;

    /**
     * Each lookup throws if the id is absent from the layout or the view has another type, so the
     * fragment's fields are all set once the constructor returns.
     */
    public SearchMessageListFragment_ViewBinding(SearchMessageListFragment target, View source) {
        this.target = target;

        target.mSearchMessageFragmentNodeta = Utils.findRequiredViewAsType(source, R.id.search_message_fragment_nodeta, "field 'mSearchMessageFragmentNodeta'", TextView.class);
        target.mSearchMessageFragmentEmpt = Utils.findRequiredViewAsType(source, R.id.search_message_fragment_empt, "field 'mSearchMessageFragmentEmpt'", LinearLayout.class);
        target.mSearchMessageFragmentRecycle = Utils.findRequiredViewAsType(source, R.id.search_message_fragment_recycle, "field 'mSearchMessageFragmentRecycle'", RecyclerView.class);
        target.mSearchMessageFragmentSmartview = Utils.findRequiredViewAsType(source, R.id.search_message_fragment_smartview, "field 'mSearchMessageFragmentSmartview'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchMessageListFragment target = this.target;
        // A second unbind throws here before touching any field; no listeners were added, so
        // nulling the fields is all that is undone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchMessageFragmentNodeta = null;
        target.mSearchMessageFragmentEmpt = null;
        target.mSearchMessageFragmentRecycle = null;
        target.mSearchMessageFragmentSmartview = null;
    }
}
