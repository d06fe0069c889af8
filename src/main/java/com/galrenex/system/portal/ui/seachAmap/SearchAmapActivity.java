/*
 * Lets the user pick a place on an AMap map and hands it back to the calling activity as a result.
 * The map and list are set up only after location permission is granted. A one-shot location fix,
 * the recenter button, a city from the picker or a chosen suggestion then moves the camera. Each
 * finished camera move stores centerPoint and, unless tipSelected is set, reverse-geocodes it. The
 * geocode result builds a synthetic poiItem for the center and starts a POI search whose pages
 * fill poiItems with that item first, while cityCode, klass, cachekey, page and query carry state
 * between these asynchronous steps.
 */
package com.galrenex.system.portal.ui.seachAmap;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.galrenex.softweb.android.portal.view.utils.SegmentedGroup;
import com.galrenex.system.training.util.courseTypePopuWindow.ProvinceCityDistrict.ProvinceCityDistrictPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点页面。
 */
public class SearchAmapActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    private SmartRefreshLayout refreshLayout;
    private SearchMapResultAdapter   resultAdapter;
    /**
     * Suggestion list matched by index against the tapped drop-down row in onSuggestionClick.
     */
    private List<Tip>  tips;

    /**
     * The same list is given to resultAdapter in initList, so every clear or add here must be
     * followed by notifyDataSetChanged for the rows to update.
     */
    private final List<PoiItem> poiItems = new ArrayList<PoiItem>();// poi数据
    private MapView mapView;
    /**
     * Category text sent as the POI type of every query; the segmented buttons select one of these
     * five by index.
     */
    private final String[] type = new String[]{"公司", "住宅区", "学校", "楼宇", "商场"};
    private AutoCompleteTextView et_address;// 输入搜索关键字
    private OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    /**
     * City that keyword searches are limited to; replaced by the district picker, and by reverse
     * geocoding when the map center lands in a city with another code.
     */
    private String cityName="合肥市";
    private String cityCode="0551";
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Synthetic row for the map center (id "regeo") or a chosen suggestion (id "tip"); a fresh
     * result page puts it at position 0.
     */
    private PoiItem poiItem;
    /**
     * Kept so onPoiSearched can drop responses that belong to an older query.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private LinearLayout empty,parentLayout;
    /**
     * Starts at 1; doSearch(false) resets it to 1, doSearch(true) adds one, and a failed load-more
     * subtracts one again.
     */
    private int page = 1;//搜索页码
    /**
     * Keyword of the current search; an empty value makes doSearch look around centerPoint instead
     * of across the city.
     */
    private String cachekey = "";
    private RecyclerView recyclerView;
    /**
     * 当前选择的文本类型
     */
    private String klass = type[0];

    private TextView tv_city;

    /**
     * Last successful device fix, used by the recenter button; null until the first fix arrives.
     */
    private LatLng currentLatLng;//当前定位点
    private AMap aMap;
    /**
     * Point that searches and reverse geocoding use; stored on each finished camera move and
     * before each programmatic move.
     */
    private LatLonPoint centerPoint; //当前地图中心点
    private AMapLocationClient mlocationClient;

    private Marker screenMarker;

    /**
     * Converts the camera target to screen pixels and pins the marker to those pixels, so it stays
     * at the map center while the map pans underneath; zIndex 1 draws it above markers left at a
     * lower z.
     */
    private void addScreenMarker() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(com.galrenex.portal.prd.R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        screenMarker.setZIndex(1f);
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only works before the content view is set, so it runs here, in the
        // hook that supplies the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return com.galrenex.portal.prd.R.layout.activity_portal_seach_amap;
    }

    @Override
    protected void initViews() {
        initViews4();
        // Map and list setup wait for the permission answer instead of running immediately.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        PermissionHelper.requestLocationPermissions(this, false, this::onPermissionResult);
    }

    private void onPermissionResult(boolean result) {
        if (result) {
            // MapView has to get onCreate before initMap asks it for its map, so this order must
            // stay.
            mapView.onCreate(savedState);
            initMap();
            initList();
        } else {
            // Without location permission the page closes rather than showing a map it cannot
            // center.
            finish();
        }
    }

    private void initViews4() {
        parentLayout = findViewById(com.galrenex.portal.prd.R.id.portal_search_map_parent);

        TextView status_bar =  findViewById(com.galrenex.portal.prd.R.id.native_title_bar_guider);
        StatusBarLayout.applyStatusBarHeight(status_bar,SearchAmapActivity.this);
        ImageView goBack = findViewById(com.galrenex.portal.prd.R.id.native_title_bar_back);
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(this::onBackClick);
        TextView title = findViewById(com.galrenex.portal.prd.R.id.native_title_bar_text);
        title.setText(getString(com.galrenex.portal.prd.R.string.map_chose_address));


        mapView = findViewById(com.galrenex.portal.prd.R.id.portal_search_amap);
        refreshLayout = findViewById(com.galrenex.portal.prd.R.id.portal_search_map_smartlayout);
        recyclerView = findViewById(com.galrenex.portal.prd.R.id.portal_search_map_listview);
        empty = findViewById(com.galrenex.portal.prd.R.id.portal_search_map_nodata);
        et_address =  findViewById(com.galrenex.portal.prd.R.id.portal_search_mag_keyWord);
        tv_city = findViewById(com.galrenex.portal.prd.R.id.portal_search_mag_city);

        ImageView local_default = findViewById(com.galrenex.portal.prd.R.id.portal_search_local_default);
        local_default.setOnClickListener(this::onLocateClick);

        tv_city.setOnClickListener(this::onCityClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onLocateClick(View v) {
        if (ClickFilter.isValidClick()) {
            // Moves only when a fix and a center both exist and both coordinates differ; setting
            // centerPoint first matches the camera target, and the move triggers reverse geocoding
            // in onCameraChangeFinish.
            if (currentLatLng != null && centerPoint != null &&
                    currentLatLng.latitude != centerPoint.getLatitude() &&
                    currentLatLng.longitude != centerPoint.getLongitude()) {
                centerPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
            }
        }
    }

    private void onCityClick(View v) {
        showCityPicker();
    }

    @SuppressLint("NonConstantResourceId")
    private void initList() {
        refreshLayout.S(false);
        // onRefresh is handed to refreshLayout.U, and it always requests the next page through
        // doSearch(true).
        refreshLayout.U(this::onRefresh);

        resultAdapter = new SearchMapResultAdapter();
        resultAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // The adapter shares poiItems instead of holding a copy.
        resultAdapter.setNewData(poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        Logger.log("mapList 获取数据  初始化");
        SegmentedGroup segmentedGroup3 = findViewById(com.galrenex.portal.prd.R.id.portal_search_map_segmented_group);
        // A category change re-runs reverse geocoding, whose result starts a fresh search with the
        // new klass.
        segmentedGroup3.setOnCheckedChangeListener(this::onSegmentChecked);

        et_address.setOnEditorActionListener(this::onEditorAction);
        et_address.setOnItemClickListener(this::onSuggestionClick);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        progDialog = new ProgressDialog(this);
        // Shows and then hides the keyboard for the search field, so it begins hidden.
        resetSoftInput(et_address);


    }

    private void onRefresh(j refreshLayout) {
        doSearch(true);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //返回选中的地点并关闭页面
        returnSelectedPoi(position);
        finish();
    }

    private void onSegmentChecked(RadioGroup radioGroup, int i) {
        // Ids that match no case leave the first category selected.
        klass = type[0];
        switch (i) {
            case com.galrenex.portal.prd.R.id.portal_search_map_radio0://公司
                klass = type[0];

                break;
            case com.galrenex.portal.prd.R.id.portal_search_map_radio1://住宅区
                klass = type[1];

                break;
            case com.galrenex.portal.prd.R.id.portal_search_map_radio2://学校
                klass = type[2];

                break;
            case com.galrenex.portal.prd.R.id.portal_search_map_radio3://楼宇
                klass = type[3];

                break;
            case com.galrenex.portal.prd.R.id.portal_search_map_radio4://商场
                klass = type[4];

                break;

        }

        // Clears the keyword and goes back through reverse geocoding rather than searching
        // directly, so position 0 is rebuilt for the current center.
        reverseGeocode();

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //激发搜索
            doKeywordSearch();
            // Returning true consumes the search action; other editor actions fall through to the
            // default handling.
            return true;
        }
        return false;
    }

    private void onSuggestionClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.i("MY", "setOnItemClickListener");
        // Guards against a row index beyond the current suggestion list.
        if (tips != null && tips.size() > position) {
            selectTip(tips.get(position));
        }
    }

    /**
     * Set by selectTip so the camera move it causes skips reverse geocoding and keeps the
     * suggestion as row 0; onCameraChangeFinish clears it after each move.
     */
    private boolean tipSelected;//是否激活啦 搜索弹出框

    private void onMapLoaded() {
        Logger.logTagged("PortalSearchAddressActivity","setOnMapLoadedListener 执行了 onMapLoaded");
        addScreenMarker();
    }

    /**
     * When true, the next finished camera move skips reverse geocoding; every finished move resets
     * it to false.
     */
    private boolean ignoreCameraChange;

    /**
     * Marker 跳跃动画
     */
    public void animateMarkerBounce() {
        // The marker exists only after onMapLoaded, and a camera move can finish earlier.
        if (null != screenMarker) {
            //将经纬度转换为屏幕坐标装换
            final LatLng toLocation = screenMarker.getPosition();
            Projection proj = aMap.getProjection();
            Point markerPo = proj.toScreenLocation(toLocation);
            // Start point is 125dp straight above the marker's current screen position, turned
            // back into a coordinate.
            Point startPoint = new Point(markerPo.x, markerPo.y - DateUtils.dp2px(125f));
            //将屏幕坐标转换为经纬度
            LatLng startLatLng = proj.fromScreenLocation(startPoint);
            TranslateAnimation translateAnimation = new TranslateAnimation(startLatLng);
            // The output rises from 0 at input 0 to 0.5 at input 0.5, then falls, reaching about
            // 0.067 at input 0.75 and 0 at input 1. The marker therefore moves at most halfway
            // toward the start point and settles back where it was.
            translateAnimation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            });

            translateAnimation.setDuration(600);

            screenMarker.setAnimation(translateAnimation);
            screenMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }


    private void initMap() {
        // The map and its UI settings are set up only once; listeners are attached again on each
        // call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupUiSettings();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                // 记录新的地图中心点
                centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                if(!ignoreCameraChange){
                    if (!tipSelected) {
                        reverseGeocode();
                        animateMarkerBounce();
                    }
                }

                // Both flags are cleared after every move, so each one suppresses only a single
                // camera change.
                tipSelected = false;
                ignoreCameraChange = false;
                Logger.log("initAmap onCameraChangeFinish");
            }
        });
        aMap.setOnMapLoadedListener(this::onMapLoaded);

        // Map loading is forced so the loaded callback fires and the center marker gets added.
        aMap.reloadMap();
    }

    private void updateEmptyState() {
        // Toggles between the list and the no-data view according to whether any rows exist.
        if (poiItems.size() > 0) {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 设置一些amap的属性
     */
    private void setupUiSettings() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Registering this activity as the location source makes the map call activate and
        // deactivate.
        aMap.setLocationSource(this);
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        // Enabling my-location is what triggers activate, and with it the first location request.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private ProvinceCityDistrictPopup popSelectCity;

    private void showCityPicker() {
        // The popup is built once and reused; a second tap on the city label closes it.
        if (popSelectCity == null) {
            popSelectCity = new ProvinceCityDistrictPopup(this, true);
            popSelectCity.setOnDistrictClickListener(this::onDistrictSelected);
        }

        if (popSelectCity.isShowing()) {
            popSelectCity.dismiss();
        } else {
            popSelectCity.showAt(parentLayout);
        }
    }

    private void onDistrictSelected(String province, String city, String cityCode, String district) {
        // Choosing the current city again does nothing, so the map is not moved back.
        if (!TextUtils.equals(cityName, city)) {
            cityName = city;
            this.cityCode = cityCode;
            tv_city.setText(city);
            //地图 跳转到相应地区 中间
            String[] split = district.split(",");
            // The district value is read as "longitude,latitude", so "117.2,31.8" gives longitude
            // 117.2 and latitude 31.8; any other number of comma parts skips the camera move.
            if (split.length == 2) {
                double longitude = Double.parseDouble(split[0]);
                double latitude = Double.parseDouble(split[1]);
                //经意纬度   对调
                centerPoint = new LatLonPoint(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
                Logger.log("initAmap showCityChosePopu  privince==" + province + "  city==" + city + " cityCode==" + cityCode +
                        "    district==" + district+ "   latitude==" + latitude+ "    longitude==" + longitude);
            }
        }
    }

    private void doKeywordSearch() {
        String str = et_address.getText().toString().trim();
        // Repeating the same keyword only hides the keyboard; a changed one starts a fresh
        // first-page search.
        if (!TextUtils.equals(cachekey, str)) {
            cachekey = str;
            doSearch(false);
        }
        DateUtils.hideInput(this);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is created once per activation; deactivate destroys it, so the next
        // activation builds a new one.
        if (mlocationClient == null) {
            //初始化client
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位参数
            mlocationClient.setLocationListener(this);
            // One-shot mode delivers a single fix to onLocationChanged and then stops.
            mLocationOption.setOnceLocation(true);//只定位一次
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }
    }

    /**
     * 停止定位并释放定位客户端
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets a later activate create a fresh one.
        mlocationClient = null;
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载...");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void dismissProgress() {
        // progDialog is created in initList, which runs only after permission is granted.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected  void doSearch(boolean isloadmore) {
        if(isloadmore){
            page = 1+page;
        }else{
            page =1;
        }
        // The query is built even without a center point, but it is only sent when centerPoint
        // exists.
        query = new PoiSearch.Query(cachekey, klass, cityCode);
        Logger.log("doSearchQuery  Query  mSearchKey=="+cachekey+"   searchType=="+klass+"   mCityCode=="+cityCode);
        // Limits results to cityCode, which matters for keyword searches that have no distance
        // bound.
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem

        query.setPageNum(page);//设置查询页码
        if (centerPoint != null) {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 无关键字时，设置搜索区域为以中心点为圆心，其周围1000米范围
            if (TextUtils.isEmpty(cachekey)) {
                // An empty keyword means a nearby search within a 1000 m circle around the center,
                // with distance sorting turned on.
                poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true));
            }
            poiSearch.searchPOIAsyn();// 异步搜索

        }
    }

    /**
     * 响应逆地理编码
     */
    public void reverseGeocode() {
        // onRegeocodeSearched dismisses this dialog when the answer comes back.
        showProgress();//显示 加载框    下方请求   当result  返回数据时  dismissProgress()
        // Clearing the keyword makes the search started after geocoding a nearby search.
        et_address.setText("");
        cachekey = "";
        if (centerPoint != null) {
            // Reverse-geocodes within 200 m of the center using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
            Logger.log("initAmap geoAddress");
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.log("initAmap onLocationChanged");
        // Updates happen only while activated; after deactivate nulls the listener, late fixes are
        // ignored.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                centerPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
                // This move ends in onCameraChangeFinish, which reverse-geocodes the new center
                // because tipSelected was just cleared.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
                tipSelected = false;
                et_address.setText("");
                cachekey = "";

            } else {
                // Failed fixes are only logged, and the map stays where it was.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
        // Stopping location here keeps the client from running in the background; it is only
        // rebuilt if the map calls activate again.
        deactivate();
    }

    /**
     * 保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 在activity执行onDestroy()时调用mapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
        // The location client may already be gone through deactivate in onPause, so it is checked
        // for null first.
        if (mlocationClient != null) mlocationClient.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (mapView != null) {
            // The map is destroyed as soon as the page finishes and the field is nulled, so
            // onDestroy and onPause skip it afterwards.
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void addPoiResults(List<PoiItem> list) {
        // When refreshLayout.I() holds, the page is appended to existing rows; otherwise the list
        // restarts with poiItem at position 0 and selected.
        if (refreshLayout.I()) {
            refreshLayout.x(true);
        } else {
            poiItems.clear();
            //不论如何加载   默认选中第一条数据
            resultAdapter.setSelectedPosition(0);
            poiItems.add(poiItem);
        }
        // A full page of 20, the query's page size, and a shorter page pass opposite flags to
        // refreshLayout.T.
        if(list.size() == 20){
            refreshLayout.T(false);
        }else{
            refreshLayout.T(true);
        }

        poiItems.addAll(list);
        resultAdapter.notifyDataSetChanged();
        updateEmptyState();
        Logger.log("mapList 获取数据   resultData.size()=" + poiItems.size());
    }

    /**
     * 查询返回结果集
     *
     * @param result
     * @param resultCode 1000 成功
     */
    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Failed result codes leave the list as it is and end any load-more in progress.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // A successful response without a query is treated as empty.
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Responses for any query other than the latest are dropped without touching the
                // list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> list = result.getPois();
                    if (list != null && list.size() > 0) {
                        addPoiResults(list);
                    } else {
                        showEmptyResult();
                    }
                }
            } else {
                showEmptyResult();
            }
        } else if (refreshLayout.I()) {
            refreshLayout.x(false);
            // Undoes the increment from doSearch(true), so a retry asks for the same page again: 3
            // goes back to 2.
            page--;
        }
    }

    private void showEmptyResult() {
        // A fresh search with no results clears every row, including the synthetic one, so the
        // no-data view shows; a load-more keeps the rows already there.
        if (refreshLayout.I()) {
            refreshLayout.x(true);
        } else {
            poiItems.clear();
        }
        resultAdapter.notifyDataSetChanged();
        refreshLayout.T(true);
        updateEmptyState();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * 逆地理编码结果返回
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissProgress();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String cityCode2 = result.getRegeocodeAddress().getCityCode();
                String city =result.getRegeocodeAddress().getCity();
                String pro  =result.getRegeocodeAddress().getProvince();
                String district  =result.getRegeocodeAddress().getDistrict();
                String town  =result.getRegeocodeAddress().getTownship();
                // cityCode changes only when the center lies in another city, which retargets
                // later keyword searches.
                if(!TextUtils.equals(cityCode, cityCode2)){
                    cityCode = cityCode2;
                    cityName=  city;
                    tv_city.setText(city);
                }
                Logger.log("initAmap onRegeocodeSearched   cityCode=="+cityCode2+"   city=="+city+"   province=="+pro + "  district==" + district+"   township=="+town);
                // Despite its name this holds the city, or an empty string when province and city
                // are the same. So "上海市","上海市","黄浦区" gives "上海市黄浦区", while "安徽省","合肥市","蜀山区" gives
                // "安徽省合肥市蜀山区".
                String province = TextUtils.equals(pro, city)?"":city;

                String temp =pro+province+ district;
                // Id "regeo" is what returnSelectedPoi checks to send this composed title
                // unchanged.
                poiItem = new PoiItem("regeo", centerPoint,temp, town);
                poiItem.setProvinceName(pro);
                poiItem.setCityName(province );
                poiItem.setAdName(district);
                // Runs a first-page nearby search whose results follow this item in the list.
                doSearch(false);
            }
        } else {
            // A failed geocode leaves the list and poiItem as they were.
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT)
                    .show();
        }
    }


    private void resetSoftInput(View view) {
        // 激发软键盘内容变更
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * 当选择其中的一个Tip的时候，得到该Tip的坐标，用于激活搜索
     *
     * @param tip
     */
    private void selectTip(Tip tip) {
        tipSelected = true;
        String address = tip.getName();
        //填充  et内容   选中位置  移动中心点
        centerPoint = tip.getPoint();
        // Id "tip" makes returnSelectedPoi compose the title from the province, city and district
        // fields.
        poiItem = new PoiItem("tip", centerPoint, address, tip.getAddress());
        poiItem.setCityName(tip.getDistrict());
        poiItem.setAdName("");
        //填充 list   默认选中第一个 返回
        poiItems.clear();
        resultAdapter.setSelectedPosition(0);
        // tipSelected makes this camera move skip reverse geocoding, so the suggestion stays as
        // row 0.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(),centerPoint.getLongitude()),16));
        resetSoftInput(et_address);
        doSearch(false);
     }

    /**
     * 将选中的地点作为结果返回
     */
    private void returnSelectedPoi(int position) {
        PoiItem item = poiItems.get(position);
        Intent intent = new Intent();

        //当前选中的是“位置中心点”
        if(  position==0&&item.getPoiId().equals("regeo")){
            String title = item.getTitle();
            String snippet = item.getSnippet();
            intent.putExtra("ProvinceCityAd", title);
            intent.putExtra("district", TextUtils.isEmpty(snippet)?"":snippet);
        }else{//当前选中的不是 "位置中心点"
            String privince =item.getProvinceName();
            String city =item.getCityName();
            // The province is dropped when it equals a non-empty city, and the city when it equals
            // the district. For example, "北京市","北京市","朝阳区" becomes "北京市朝阳区".
            privince =  TextUtils.equals(privince,city )&&!TextUtils.isEmpty(privince)?"":privince;
            String district =item.getAdName();
            city =  TextUtils.equals(city ,district )?"":city;

            StringBuilder title=  new StringBuilder();
            title.append(TextUtils.isEmpty(privince)?"":privince);
            title.append(TextUtils.isEmpty(city)?"":city);
            title.append(TextUtils.isEmpty(district)?"":district);
            intent.putExtra("ProvinceCityAd", title.toString());
            String snippet = item.getSnippet();
            intent.putExtra("district", TextUtils.isEmpty(snippet)?"":snippet);
        }

        // The caller receives result code 3 with the "ProvinceCityAd" and "district" extras.
        setResult(3, intent);
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}
