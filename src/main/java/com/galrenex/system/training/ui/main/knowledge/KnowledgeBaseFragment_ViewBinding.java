/*
 * Wires the knowledge fragment's layout to its fields and its click handler. The constructor finds
 * each required view in the source hierarchy, casts it to the field's type and stores it on the
 * target. It then attaches debounced listeners to the filter, close and back-portal views, and all
 * three forward to the fragment's single onClick. References to those three clickable views are
 * kept so that unbind can detach their listeners. unbind may run only once: it clears the target's
 * view fields and the listeners, so the fragment holds no views after teardown.
 */
package com.galrenex.system.training.ui.main.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeBaseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private KnowledgeBaseFragment target;

    /**
     * Kept only so unbind can remove the listener; the two view fields below serve the same
     * purpose.
     */
    private View viewKnowledgeFilter;

    private View viewKnowledgeRecycleClose;

    private View viewKnowledgeBackPortal;

    public KnowledgeBaseFragment_ViewBinding(final KnowledgeBaseFragment target, View source) {
        this.target = target;

        View view;
        // If an id is absent from the layout, findRequiredViewAsType throws with the description
        // string naming the field. Every id here must therefore exist in the fragment's layout.
        target.mParent = Utils.findRequiredViewAsType(source, R.id.knowledge_fragment_parent, "field 'mParent'", LinearLayout.class);
        target.mKnowledgeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.knowledge_title_bar_guider, "field 'mKnowledgeTitleBarGuider'", TextView.class);
        target.mKnowledgeTilte = Utils.findRequiredViewAsType(source, R.id.knowledge_tilte, "field 'mKnowledgeTilte'", TextView.class);
        // The filter view is both a field and a click source. It is fetched once as a plain View,
        // then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.knowledge_filter, "field 'mKnowledgeFilter' and method 'onClick'");
        target.mKnowledgeFilter = Utils.castView(view, R.id.knowledge_filter, "field 'mKnowledgeFilter'", ImageView.class);
        viewKnowledgeFilter = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession.
        // Passing v lets onClick tell which of the three views was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKnowledgeTopSearch = Utils.findRequiredViewAsType(source, R.id.knowledge_top_search, "field 'mKnowledgeTopSearch'", ClearEditText.class);
        target.mKnowledgeSearchGroup = Utils.findRequiredViewAsType(source, R.id.knowledge_search_group, "field 'mKnowledgeSearchGroup'", LinearLayout.class);
        target.mKnowledgeRecycleEmptTv = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_empt_tv, "field 'mKnowledgeRecycleEmptTv'", TextView.class);
        target.mKnowledgeRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_empt, "field 'mKnowledgeRecycleEmpt'", LinearLayout.class);
        target.mKnowledgeRecycle = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle, "field 'mKnowledgeRecycle'", RecyclerView.class);
        target.mKnowledgeRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_smartview, "field 'mKnowledgeRecycleSmartview'", SmartRefreshLayout.class);
        target.mGray10dp = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_10dp, "field 'mGray10dp'", TextView.class);
        target.mFilterGroup = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_filter_group, "field 'mFilterGroup'", LinearLayout.class);
        target.mFiltervalue = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_filter_value, "field 'mFiltervalue'", TextView.class);
        target.mFilterCount = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_number, "field 'mFilterCount'", TextView.class);
        target.mKnowledgeCreatParent = Utils.findRequiredViewAsType(source, R.id.knowledge_creat_parent, "field 'mKnowledgeCreatParent'", DragFloatActionButton.class);
        target.mKnowledgeRecycleEmptImg = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle_empt_img, "field 'mKnowledgeRecycleEmptImg'", ImageView.class);

        // The close and back-portal views have no field on the fragment; they are looked up only
        // to receive the shared onClick.
        view = Utils.findRequiredView(source, R.id.knowledge_recycle_close, "method 'onClick'");
        viewKnowledgeRecycleClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.knowledge_back_portal, "method 'onClick'");
        viewKnowledgeBackPortal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        KnowledgeBaseFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        target.mParent = null;
        target.mKnowledgeTitleBarGuider = null;
        target.mKnowledgeTilte = null;
        target.mKnowledgeFilter = null;
        target.mKnowledgeTopSearch = null;
        target.mKnowledgeSearchGroup = null;
        target.mKnowledgeRecycleEmptTv = null;
        target.mKnowledgeRecycleEmpt = null;
        target.mKnowledgeRecycle = null;
        target.mKnowledgeRecycleSmartview = null;
        target.mGray10dp = null;
        target.mFilterGroup = null;
        target.mFiltervalue = null;
        target.mFilterCount = null;
        target.mKnowledgeCreatParent = null;
        target.mKnowledgeRecycleEmptImg = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from its views.
        viewKnowledgeFilter.setOnClickListener(null);
        viewKnowledgeFilter = null;
        viewKnowledgeRecycleClose.setOnClickListener(null);
        viewKnowledgeRecycleClose = null;
        viewKnowledgeBackPortal.setOnClickListener(null);
        viewKnowledgeBackPortal = null;
    }
}
