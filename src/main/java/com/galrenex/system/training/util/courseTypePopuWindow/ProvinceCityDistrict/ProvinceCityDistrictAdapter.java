/*
 * Binds the rows of the province/city/district popup. Each DistrictItem shows its name, and its
 * selected flag controls both the check icon and the colour of the name. The holder also registers
 * each row's parent view for the adapter's child-click callback.
 */
package com.galrenex.system.training.util.courseTypePopuWindow.ProvinceCityDistrict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

public class ProvinceCityDistrictAdapter extends BaseQuickAdapter<ProvinceCityDistrictAdapter.DistrictItem, ProvinceCityDistrictAdapter.DistrictViewHolder> {

    public ProvinceCityDistrictAdapter() {
        super(R.layout.item_popu_district);
    }

    @Override
    protected void convert(DistrictViewHolder holder, DistrictItem item) {
        holder.nameView.setText(item.name);
        // INVISIBLE rather than GONE keeps the check icon's space, so names stay aligned whether a
        // row is selected or not.
        holder.checkView.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.nameView.setTextColor(ContextCompat.getColor(mContext, item.selected ? R.color.blue_1e6 : R.color.drak_1b));
    }

    static class DistrictViewHolder extends BaseViewHolder {

        private TextView nameView;

        private ImageView checkView;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            addOnClickListener(R.id.item_popu_district_parent);
            TextView letterView = itemView.findViewById(R.id.item_popu_district_letter);
            nameView = itemView.findViewById(R.id.item_popu_district_name);
            checkView = itemView.findViewById(R.id.item_popu_district_check);

        }
    }

    public static class DistrictItem {
        private String name;

        private String cityCode;

        private String center;

        private String adCode;

        /**
         * Starts false for items built with the no-argument constructor; convert reads this flag
         * for both the icon and the text colour.
         */
        private Boolean selected = false;

        public DistrictItem() {
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCenter(String center) {
            // The value is not kept.
        }

        /**
         * Only the two multi-argument constructors fill center.
         */
        public String getCenter() {
            return center;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Arguments do not line up with field names. The first goes to name, the third to
         * cityCode, the fourth to center and the fifth to selected; the second is dropped. The
         * popup passes a district's name, level, adcode and center, so name holds the district
         * name, cityCode its adcode and center its center.
         */
        public DistrictItem(String code, String desc, String selected, String listener, Boolean value) {
            this.name = code;
            this.cityCode = selected;
            this.center = listener;
            this.selected = value;
        }

        /**
         * Uses the same mapping, with adCode taken from the third argument. For cities the popup's
         * values give name = region name, adCode = JSON citycode, cityCode = JSON adcode and
         * center = center.
         */
        public DistrictItem(String code, String desc, String adCode, String selected, String listener, Boolean value) {
            this.name = code;
            this.adCode = adCode;
            this.cityCode = selected;
            this.center = listener;
            this.selected = value;
        }
    }
}
