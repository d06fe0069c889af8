/*
 * Binds knowledge-base records into list rows, showing the title and content with the current
 * search keyword highlighted through UiHelper, plus a view count. Each holder looks up its three
 * text views once when it is created. It also registers the row's parent view as a clickable
 * child, so the hosting screen receives row taps through the adapter's child-click callback.
 */
package com.galrenex.system.training.ui.main.knowledge;

import android.view.View;
import android.widget.TextView;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.galrenex.portal.prd.R;

class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBaseListBean.DataBean.RecordsBean, KnowledgeAdapter.KnowledgeViewHolder> {
    /**
     * Starts as an empty string rather than null. setKeyword only stores the new value, so rows
     * that are already bound keep their old highlighting until they are bound again.
     */
    private String keyword = "";
    public KnowledgeAdapter() {
        super(R.layout.item_fragment_knowledge);
    }

    @Override
    protected void convert(KnowledgeViewHolder helper, KnowledgeBaseListBean.DataBean.RecordsBean item) {
        UiHelper.highlightKeyword(keyword, item.getTitleText(), helper.titleView);
        UiHelper.highlightKeyword(keyword, item.getContentText(), helper.descView);
        // getPageviews() is joined directly in front of the string resource, so a count of 12
        // renders as 12 followed by that text, with no separator added.
        String viewCount = item.getPageviews()+mContext.getString(R.string.browse);
        helper.viewCountView.setText(viewCount);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    static class KnowledgeViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView descView;
        private final TextView viewCountView;

        public KnowledgeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_fragment_knowledge_title);
            descView = (TextView) itemView.findViewById(R.id.item_fragment_knowledge_desc);
            viewCountView = (TextView) itemView.findViewById(R.id.item_fragment_knowledge_viewnumber);
            addOnClickListener(R.id.item_fragment_knowledge_parent);
        }
    }
}
