/*
 * Binds the second-level industry list: each row shows a group title and a TagFlowLayout holding
 * one tag per IndustryChildren entry. Tapping a tag reports the tapped view, the row's adapter
 * position and the tag's index to the OnIndustryItemClickListener, if one is set.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.data.IndustryChildren;
import com.galrenex.system.portal.data.IndustryData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class IndustryLevel2Adapter extends BaseQuickAdapter<IndustryData, IndustryLevel2Adapter.Level2ViewHolder> {

    private OnIndustryItemClickListener listener;

    public IndustryLevel2Adapter(Activity activity) {
        super(R.layout.item_industry_level2);
    }

    @Override
    protected void convert(IndustryLevel2Adapter.Level2ViewHolder helper, IndustryData item) {
        helper.titleView.setText(item.getName());
        // The group position is read at bind time and captured by the tag click handlers, so it
        // reflects the row's position when it was last bound.
        bindTags(helper.tagLayout, item.getChildren(), helper.getAdapterPosition());
    }

    class Level2ViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TagFlowLayout tagLayout;

        public Level2ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_industry_level2_tile);
            tagLayout = itemView.findViewById(R.id.item_industry_level2_list);
        }
    }

    private void bindTags(TagFlowLayout tagFlowLayout, List<IndustryChildren> tags, int groupPosition) {

        // A new TagAdapter is set on every bind, so the tag views of a recycled row are rebuilt
        // for the new group.
        tagFlowLayout.setAdapter(new TagAdapter<IndustryChildren>(tags) {
            private void onTagClick(int groupPosition, int position, View view) {
                // The listener is read when the tag is tapped, so one set after binding still gets
                // clicks.
                if (listener != null) {
                    listener.onItemClick(view, groupPosition, position);
                }
            }

            @Override
            public View getView(FlowLayout parent, final int position, IndustryChildren s) {
                // mContext is the context BaseQuickAdapter keeps; inflating with a null root means
                // the layout's own root layout attributes are not applied.
                LinearLayout level3 = (LinearLayout) View.inflate(mContext, R.layout.item_popucourese_level2, null);
                TextView tv = (TextView) level3.findViewById(R.id.item_popucourse_level2_tile);
                tv.setText(s.getName());
                tv.setOnClickListener(v -> onTagClick(groupPosition, position, v));
                return level3;
            }
        });
    }

    public void setOnIndustryItemClickListener(OnIndustryItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnIndustryItemClickListener {
        void onItemClick(View view, int groupPosition, int position);
    }
}
