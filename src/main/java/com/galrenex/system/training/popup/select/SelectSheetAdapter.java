/*
 * Binds each sheet item to one row of the selection list, showing its label in blue when it is
 * marked selected and dark otherwise, and hiding the divider under the last row. Clicks on the
 * label are registered as child clicks, so the owning popup's child-click listener receives them.
 */
package com.galrenex.system.training.popup.select;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

class SelectSheetAdapter extends BaseQuickAdapter<SelectSheetPopup.SheetItem, SelectSheetAdapter.ItemViewHolder> {
    public SelectSheetAdapter() {
        super(R.layout.item_popu_select_sheet);
    }

    @Override
    protected void convert(ItemViewHolder helper, SelectSheetPopup.SheetItem item) {
        helper.nameView.setText(item.getLabel());
        helper.nameView.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.blue_1e6 : R.color.drak_1b));
        // With three items only position 2 meets this test and loses its divider. Rows are rebound
        // on each refresh, so visibility is set in both branches to undo state left over from a
        // recycled row.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.lineView.setVisibility(View.GONE);
        } else {
            helper.lineView.setVisibility(View.VISIBLE);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {

        private final TextView nameView;
        private final TextView lineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_popu_select_sheet_name);
            lineView = (TextView) itemView.findViewById(R.id.item_popu_select_sheet_line);
            addOnClickListener(R.id.item_popu_select_sheet_name);
        }
    }
}
