/*
 * Bottom popup that lets the user drill from province to city to district, or stop at city when
 * cityOnly is set, and reports the choice through OnDistrictSelectedListener. The constructor
 * parses the China_PCA.json asset once into the CategoryData tree held in provinces. The
 * RecyclerView shows one tier at a time from items, which is rebuilt in place before each adapter
 * notify. level names the tier, the selected indices point into the tree, and the header TextViews
 * show chosen names and act as tabs back.
 */
package com.galrenex.system.training.util.courseTypePopuWindow.ProvinceCityDistrict;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.dlsidebar.JsonAssetReader;
import com.galrenex.system.portal.data.CategoryData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProvinceCityDistrictPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Optional; without it, a final pick only updates the headers and the popup stays open.
     */
    private OnDistrictSelectedListener listener;

    private final List<CategoryData> provinces;

    /**
     * Rows for the tier given by level, in the same order as provinces, the selected province's
     * cities or the selected city's districts, so a row position is also a tree index.
     */
    private final List<ProvinceCityDistrictAdapter.DistrictItem> items;

    private final Activity activity;

    private ProvinceCityDistrictAdapter adapter;

    private TextView provinceView;

    private TextView cityView;

    private TextView districtView;

    /**
     * Each index is -1 when unset. selectedCity indexes into selectedProvince's children and
     * selectedDistrict into selectedCity's children, so a lower index holds only while the ones
     * above it are unchanged.
     */
    private int selectedProvince;

    private int selectedCity;

    private int selectedDistrict;

    /**
     * 0 shows provinces, 1 cities, 2 districts.
     */
    private int level;

    /**
     * When true, the district tier and its header are skipped, and choosing a city ends the
     * selection.
     */
    private boolean cityOnly;


    public ProvinceCityDistrictPopup(Activity activity, boolean cityOnly) {
        this.provinces = new ArrayList<>();
        this.items = new ArrayList<>();

        this.selectedProvince = -1;
        this.selectedCity = -1;
        this.selectedDistrict = -1;
        this.level = 0;

        this.activity = activity;
        this.cityOnly = cityOnly;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater service nothing is built: no content view is set and neither
        // loadRegions nor initViews runs.
        if (inflater != null) {
            View popupView = inflater.inflate(R.layout.popu_province_city_district, null);
            popupView.setFocusable(true);
            popupView.setFocusableInTouchMode(false);
            this.setContentView(popupView);

            // Outside touches do not close the popup; the delete icon or a final pick closes it.
            this.setOutsideTouchable(false);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Regions must load before initViews, because initViews fills the first list from
            // provinces through buildItems.
            this.loadRegions();
            this.initViews(popupView);
        }
    }

    /**
     * Dims or restores the whole activity window behind the popup; showAt uses 0.4 and dismiss
     * uses 1.0.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private void clearCitySelection() {
        // Districts are cleared first because clearDistrictSelection finds the leaf through
        // selectedCity, which this method then resets to -1. Callers must call this before
        // changing selectedProvince, since the city is looked up under it.
        this.clearDistrictSelection();
        if (this.selectedCity >= 0) {
            provinces.get(this.selectedProvince).getChildren().get(this.selectedCity).setSelected(false);

            cityView.setText(activity.getString(R.string.please_choose));
            cityView.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6));

            this.selectedCity = -1;
        }
    }

    private void clearDistrictSelection() {
        // In cityOnly mode selectedDistrict is never set, so this skips both the leaf lookup and
        // the hidden header.
        if (this.selectedDistrict >= 0&&!cityOnly) {
            provinces.get(this.selectedProvince).getChildren().get(this.selectedCity).getChildren().get(this.selectedDistrict).setSelected(false);

            districtView.setText(activity.getString(R.string.please_choose));
            districtView.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6));

            this.selectedDistrict = -1;
        }
    }

    private void selectItem(int position) {
        // Tier 0: position indexes provinces directly, because buildItems lists them in the same
        // order.
        if (this.level == 0) {
            CategoryData province = provinces.get(position);

            // Tapping the current province again skips the clearing and only reopens its cities,
            // so the chosen city and district survive. Example: province 3 is selected and 5 is
            // tapped. Province 3 is unmarked and its city and district are cleared, then 5 is
            // marked, its name is shown and items become province 5's cities.
            if (position != this.selectedProvince) {
                if (this.selectedProvince != -1) {
                    provinces.get(this.selectedProvince).setSelected(false);

                    this.clearCitySelection();
                }

                province.setSelected(true);

                ProvinceCityDistrictAdapter.DistrictItem item = items.get(position);
                provinceView.setText(item.getName());
                provinceView.setTextColor(ContextCompat.getColor(activity, R.color.drak_1b));
            }

            List<CategoryData.CategoryChild> cities = province.getChildren();
            items.clear();
            for (int i = 0; i < cities.size(); i++) {
                CategoryData.CategoryChild citie = cities.get(i);
                // Per loadRegions, a city's code holds the JSON name, its id the citycode and its
                // name the adcode, so the row gets name = region name, adCode = citycode and
                // cityCode = adcode.
                ProvinceCityDistrictAdapter.DistrictItem item = new ProvinceCityDistrictAdapter.DistrictItem(citie.getCode(), citie.getDesc(), citie.getId(), citie.getName(), citie.getLogo(), citie.getSelected());
                items.add(item);
            }

            this.selectedProvince = position;
            this.level = 1;
            adapter.notifyDataSetChanged();
        } else if (this.level == 1) {
            List<CategoryData.CategoryChild> cities = provinces.get(this.selectedProvince).getChildren();
            CategoryData.CategoryChild city = cities.get(position);

            // Reselecting the same city skips this block and goes straight to the district list,
            // or in cityOnly mode reports again.
            if (position != this.selectedCity) {
                city.setSelected(true);

                ProvinceCityDistrictAdapter.DistrictItem item = items.get(position);
                // In cityOnly mode the list is not rebuilt, so the flags on the rows in items are
                // flipped directly; the bounds check covers the old index before it is used.
                if (cityOnly) {
                    item.setSelected(true);

                    if (items.size() > this.selectedCity && this.selectedCity >= 0) {
                        items.get(this.selectedCity).setSelected(false);
                    }
                }

                cityView.setText(item.getName());
                cityView.setTextColor(ContextCompat.getColor(activity, R.color.drak_1b));

                // Runs before selectedCity changes, so clearDistrictSelection still resolves the
                // old city.
                if (this.selectedCity != -1) {
                    cities.get(this.selectedCity).setSelected(false);

                    this.clearDistrictSelection();
                }
            }

            if (cityOnly) {
                this.selectedCity = position;
                this.level = 1;
                adapter.notifyDataSetChanged();
                if (this.listener != null) {
                    // Passes the province and city header names, then the row's adCode (JSON
                    // citycode) and center. The listener's parameters are named provinceCode,
                    // cityCode, districtCode and districtName, but they receive these values.
                    this.listener.onDistrictSelected(provinceView.getText().toString(), cityView.getText().toString(), items.get(position).getAdCode(), items.get(position).getCenter());
                    dismiss();
                }
            } else {
                // Districts use the five-argument constructor, so each row's cityCode holds the
                // district adcode and its center holds the district center.
                List<CategoryData.CategoryChild.CategoryLeaf> districts = city.getChildren();
                items.clear();
                for (int i = 0; i < districts.size(); i++) {
                    CategoryData.CategoryChild.CategoryLeaf district = districts.get(i);
                    ProvinceCityDistrictAdapter.DistrictItem item = new ProvinceCityDistrictAdapter.DistrictItem(district.getName(), district.getLogo(), district.getId(), district.getCode(), district.getSelected());
                    items.add(item);
                }

                this.selectedCity = position;
                this.level = 2;
                adapter.notifyDataSetChanged();
            }
        } else {
            // Tier 2: position indexes the selected city's leaves.
            List<CategoryData.CategoryChild.CategoryLeaf> leaves = provinces.get(this.selectedProvince).getChildren().get(this.selectedCity).getChildren();
            CategoryData.CategoryChild.CategoryLeaf leaf = leaves.get(position);
            if (position != this.selectedDistrict) {
                leaf.setSelected(true);
                ProvinceCityDistrictAdapter.DistrictItem item = items.get(position);
                districtView.setText(item.getName());
                districtView.setTextColor(ContextCompat.getColor(activity, R.color.drak_1b));

                if (this.selectedDistrict != -1) {
                    leaves.get(this.selectedDistrict).setSelected(false);
                }
            }

            // The district rows are rebuilt from the leaves, so their flags pick up the new
            // selection before the adapter is notified.
            items.clear();
            for (int i = 0; i < leaves.size(); i++) {
                CategoryData.CategoryChild.CategoryLeaf livedata = leaves.get(i);
                ProvinceCityDistrictAdapter.DistrictItem item = new ProvinceCityDistrictAdapter.DistrictItem(livedata.getName(), livedata.getLogo(), livedata.getId(), livedata.getCode(), livedata.getSelected());
                items.add(item);
            }

            this.selectedDistrict = position;
            this.level = 2;
            adapter.notifyDataSetChanged();

            if (this.listener != null) {
                // Passes the two header names, the district adcode (stored as cityCode) and the
                // district header text; the popup closes only when a listener is set.
                this.listener.onDistrictSelected(provinceView.getText().toString(), cityView.getText().toString(), items.get(position).getCityCode(), districtView.getText().toString());
                dismiss();
            }
        }
    }

    private void buildItems() {
        // Province rows copy name, adcode (as cityCode) and the selected flag, so a return to tier
        // 0 shows the chosen province checked.
        items.clear();

        for (int i = 0; i < provinces.size(); i++) {
            CategoryData province = provinces.get(i);
            ProvinceCityDistrictAdapter.DistrictItem item = new ProvinceCityDistrictAdapter.DistrictItem();
            item.setName(province.getName());
            item.setCityCode(province.getId());
            item.setCenter(province.getCode());
            item.setSelected(province.getSelected());
            items.add(item);
        }
    }

    private void loadRegions() {
        // Reads name, adcode, level and center from each province, city and district object, plus
        // citycode for cities. A null array leaves provinces empty and the list blank.
        JSONArray items = JsonAssetReader.loadJsonArray("China_PCA.json", this.activity);
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                CategoryData category = new CategoryData();
                JSONObject provinceJson = items.optJSONObject(i);
                String provinceCode = provinceJson.optString("name");
                String provinceId = provinceJson.optString("adcode");
                String provinceLevel = provinceJson.optString("level");
                String provinceCenter = provinceJson.optString("center");

                // Province fields are stored as name = name, id = adcode, code = level and hint =
                // center.
                category.setName(provinceCode);
                category.setId(provinceId);
                category.setCode(provinceLevel);
                category.setHint(provinceCenter);

                JSONArray citiesJson = provinceJson.optJSONArray("districts");
                if (citiesJson != null) {
                    List<CategoryData.CategoryChild> cities = new ArrayList<>();
                    for (int j = 0; j < citiesJson.length(); j++) {
                        JSONObject cityJson = citiesJson.optJSONObject(j);
                        String cityCode = cityJson.optString("name");
                        String cityId = cityJson.optString("citycode");
                        String adcode = cityJson.optString("adcode");
                        String cityLevel = cityJson.optString("level");
                        String citycCenter = cityJson.optString("center");
                        CategoryData.CategoryChild city = new CategoryData.CategoryChild();
                        // City fields are stored crosswise: code = name, id = citycode, name =
                        // adcode, desc = level and logo = center; selectItem reads them back with
                        // that meaning.
                        city.setCode(cityCode);
                        city.setId(cityId);
                        city.setName(adcode);
                        city.setDesc(cityLevel);
                        city.setLogo(citycCenter);

                        JSONArray districtsJson = cityJson.optJSONArray("districts");
                        if (districtsJson != null) {
                            List<CategoryData.CategoryChild.CategoryLeaf> leaves = new ArrayList<>();

                            for (int k = 0; k < districtsJson.length(); k++) {
                                JSONObject districtJson = districtsJson.optJSONObject(k);
                                String name = districtJson.optString("name");
                                String adcode2 = districtJson.optString("adcode");
                                String citycode = districtJson.optString("level");
                                String center = districtJson.optString("center");
                                CategoryData.CategoryChild.CategoryLeaf leaf = new CategoryData.CategoryChild.CategoryLeaf();
                                // District fields are stored as name = name, id = adcode, logo =
                                // level and code = center.
                                leaf.setName(name);
                                leaf.setId(adcode2);
                                leaf.setLogo(citycode);
                                leaf.setCode(center);

                                leaves.add(leaf);
                            }

                            city.setChildren(leaves);
                        }

                        cities.add(city);
                    }

                    category.setChildren(cities);
                }

                provinces.add(category);
            }
        }
    }

    private void initViews(View view) {
        ImageView deleteView = view.findViewById(R.id.popu_pcd_delect);
        this.provinceView = view.findViewById(R.id.popu_pcd_province);
        this.cityView = view.findViewById(R.id.popu_pcd_city);
        this.districtView = view.findViewById(R.id.popu_pcd_district);
        // In cityOnly mode the district header is hidden and gets no click listener, so onClick
        // never receives it.
        if (this.cityOnly) {
            this.districtView.setVisibility(View.GONE);
        }else{
            this.districtView.setOnClickListener(this);
        }
        RecyclerView listView = view.findViewById(R.id.popu_pcd_list);

        // 2. 事件监听注册
        deleteView.setOnClickListener(this);
        this.provinceView.setOnClickListener(this);
        this.cityView.setOnClickListener(this);

        // 3. 列表相关
        listView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new ProvinceCityDistrictAdapter();
        // Items are filled before setNewData, so the first list shown holds provinces at tier 0.
        this.buildItems();
        this.adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        this.adapter.setNewData(this.items);
        listView.setAdapter(this.adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectItem(position);
    }

    /**
     * Restores full window opacity on every dismiss, including the one after a final pick.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.setWindowAlpha(1.0f);
    }

    /**
     * Shows the popup at the bottom of the anchor's window, then dims the activity behind it.
     */
    public void showAt(View anchor) {
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        this.setWindowAlpha(0.4f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popu_pcd_delect) {
            dismiss();
        } else if (v.getId() == R.id.popu_pcd_province) {
            // Province tab rebuilds the province rows and returns to tier 0; lower selections stay
            // until a different province is chosen.
            if (this.level != 0) {
                this.buildItems();
                this.adapter.notifyDataSetChanged();
                this.level = 0;
            }
        } else if (v.getId() == R.id.popu_pcd_city) {
            if (this.level != 1) {
                // City tab works only once a city is picked. Setting level to 0 and reselecting
                // the same province skips all clearing and just reloads its cities at tier 1.
                if (this.selectedCity >= 0) {
                    this.level = 0;
                    selectItem(this.selectedProvince);
                }
            }
        } else if (v.getId() == R.id.popu_pcd_district) {
            if (this.level != 2) {
                // District tab works the same way one tier lower: reselecting the current city
                // reloads its districts at tier 2 without clearing anything.
                if (this.selectedDistrict >= 0) {
                    this.level = 1;
                    selectItem(this.selectedCity);
                }
            }
        }
    }

    /**
     * Parameter names are the interface's own; the values actually passed are described at the two
     * calls in selectItem.
     */
    public interface OnDistrictSelectedListener {
        void onDistrictSelected(String provinceCode, String cityCode, String districtCode, String districtName);
    }

    public void setOnDistrictClickListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

}
