/*
 * Shows a map where the user picks a place and returns the choice to the calling activity. Each
 * location fix from the location client centres the map on the user, adds a marker and starts a
 * nearby place search. Typing, tapping the map or pressing the locate button also start searches.
 * Results fill a list with one selected row, and binding that row copies its name and coordinates
 * into fields. The right title button returns those fields as result code 0, and back returns code
 * 1. `lastLocation` is the shared fix that every search path reads, and it is cleared on pause.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityChooseLocationBinding;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;

/***
 * 选择地址
 */
public class ChooseLocationActivity extends BaseActivity<ActivityChooseLocationBinding> {

    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;

    private BDLocation mLocation;
    private SuggestionSearch suggestionSearch;

    private PoiSearch poiSearch;
    /**
     * Set once an empty nearby search has been retried; each new search clears it.
     */
    private boolean poiRetried;
    /**
     * Starts at 0, so the first row of a fresh list is treated as selected. Only row clicks change
     * it. A new result list does not reset it.
     */
    private int mSelectedPosition = 0;//选中Item的position
    /**
     * The fix most recently delivered to `MyLocationListener`. It is null before the first fix and
     * after each `onPause`, and every search path checks it before use.
     */
    private BDLocation lastLocation;

    private SingleSelectAdapter<PoiInfo, BaseViewHolder> adapter;

    /**
     * These are filled only when the selected row is bound in `convertData`. Until then the result
     * carries an empty address and coordinates of 0.0.
     */
    private String address = "";
    private Double longitude = 0.00;
    private Double latitude = 0.00;

    @Override
    protected int layoutResId() {
        // Initialises the map SDK as a side effect of supplying the layout id.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_choose_location;
    }

    @Override
    protected void initView() {
        // `initMapView` assigns `mBaiduMap`, which the row click handler here and the map
        // listeners in `initListener` use.
        initMapView();
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The coordinates travel as strings made by string concatenation. For example, a
                // longitude of 116.4 becomes "116.4", and with no bound selection it becomes
                // "0.0".
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("longitude", longitude + "");
                intent.putExtra("latitude", latitude + "");
                // Code 0 marks a confirmed pick; `onBackPressed` sends 1 with no data.
                setResult(0, intent);
                finish();
            }
        });
        dataBinding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no data and is filled by `onGetPoiResult`.
        dataBinding.rvLocation.setAdapter(adapter = new SingleSelectAdapter<PoiInfo, BaseViewHolder>(R.layout.list_item_location, null) {
            @Override
            public void convertData(BaseViewHolder holder, PoiInfo item) {
                holder.setText(R.id.tv_name, item.name);
                holder.setText(R.id.tv_detail, item.address);
                // Binding the selected row has the side effect of writing `address`, `longitude`
                // and `latitude`. The returned values are therefore those of the selected row as
                // last bound.
                if (mSelectedPosition == holder.getAdapterPosition()) {
                    holder.setVisible(R.id.iv_fixed, true);
                    address = item.name;
                    LatLng location = item.location;
                    longitude = location.longitude;
                    latitude = location.latitude;
                } else {
                    holder.setVisible(R.id.iv_fixed, false);
                }
            }

            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first leaves only the marker for the clicked place on the map.
                mBaiduMap.clear();
                // Stored before the marker code and refreshes the list, so the tick and the picked
                // fields move to this row.
                setSelectedPosition(position);
                MarkerOptions options = new MarkerOptions()
                        .position(ChooseLocationActivity.this.adapter.getItem(position).location)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red)).zIndex(4)
                        .draggable(false);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(options);
                // Centres on the chosen place at zoom 17.
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ChooseLocationActivity.this.adapter.getItem(position).location, 17);
                mBaiduMap.animateMapStatus(update);
            }
        });
    }

    @Override
    protected void initModel() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            }
        });

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // With no results, the nearby search is repeated once around the last fix with the
                // current search text, when a fix is present.
                if (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() < 1) {
                    // The retry reads the search box at this moment, which may differ from the
                    // keyword that returned nothing.
                    if (!poiRetried && lastLocation != null) {
                        poiSearch(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                                dataBinding.etSearch.getText().toString());
                        // Set only after the call, because `poiSearch` clears the flag. If it were
                        // set first, the next empty result would retry again.
                        poiRetried = true;
                    }
                    return;
                }
                // Replaces the whole list and scrolls to the top, so the list never mixes rows
                // from two searches.
                adapter.setNewInstance(poiResult.getAllPoi());
                dataBinding.rvLocation.smoothScrollToPosition(0);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setLeftClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                onBackPressed();
            }
        });
        dataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new nearby search around the last fix. Without a fix
                // received since the last resume, typing starts no search.
                if (lastLocation != null) {
                    poiSearch(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), s.toString());
                }
            }
        });
        // A tap clears all overlays, marks the tapped point and searches around that point rather
        // than around the fix.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.clear();
                MarkerOptions options = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marka))
                        .zIndex(4)
                        .draggable(false);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(options);

                // With an empty search box, the address of the last fix is used as the keyword;
                // with neither, no search starts.
                String keyword = dataBinding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    poiSearch(latLng, keyword);
                } else if (lastLocation != null) {
                    poiSearch(latLng, lastLocation.getAddrStr());
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        dataBinding.tvNoLocation.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                onBackPressed();
            }
        });
        // Recentres on the last fix at zoom 18 and repeats the search done when a fix arrives. The
        // keyword is the search text, or, when that is empty, the name of the fix's first POI.
        // Nothing happens without a fix.
        dataBinding.ivDw.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (lastLocation != null && mBaiduMap != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    mBaiduMap.clear();
                    LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    List<Poi> poiList = lastLocation.getPoiList();
                    if (poiList != null && !poiList.isEmpty()) {
                        // No search starts when the fix carries no POI list, so the list keeps its
                        // old rows.
                        poiSearch(latLng1,
                                TextUtils.isEmpty(dataBinding.etSearch.getText().toString()) ?
                                        poiList.get(0).getName() : dataBinding.etSearch.getText().toString());
                    }
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng1)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marka))
                            .zIndex(4)
                            .draggable(false);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(options);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Result code 1 with no intent, which the caller can tell apart from a pick (code 0). The
        // "no location" view also leads here.
        setResult(1, null);
        finish();
    }

    private void initMapView() {
        mBaiduMap = dataBinding.mapView.getMap();
        // Moves the logo to the bottom right and hides the scale bar and zoom buttons.
        dataBinding.mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        //不显示比例尺
        dataBinding.mapView.showScaleControl(false);
        //不显示缩放控件
        dataBinding.mapView.showZoomControls(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //自定义定位图标，这里我直接使用本地的。
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                //定位图层显示方式：罗盘（COMPASS）
                MyLocationConfiguration.LocationMode.COMPASS,
                //是否允许显示方向信息
                true,
                //设置定位图标
                BitmapDescriptorFactory.fromResource(R.drawable.ease_unread_dot),
                //设置精确圆圈中的填充颜色
                0xAAFFFF88,
                //设置精确圆圈中边框的颜色
                0xAA00FF00)
        );
        //地图的缩放，数字越小，地图越小
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
        // The initial zoom of 15 holds only until the first fix, which animates to 19.
        mBaiduMap.setMapStatus(update);

        //初始化LocationClient类
        mLocationClient = new LocationClient(this);
        //定位参数
        LocationClientOption option = new LocationClientOption();
        //开启GPS
        option.setOpenGps(true);
        //设置坐标类型
        option.setCoorType("bd09ll");
        // Without these two options the fix would carry no address string for the map-tap fallback
        // and no POI list for choosing a keyword.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册定位监听实例
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener is registered before `start()`, so the first fix has a receiver.
        mLocationClient.registerLocationListener(myLocationListener);
        //开始定位
        mLocationClient.start();

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });
    }

    /**
     * Puts a centred, perspective marker at the map's current target point when a map status
     * exists.
     */
    private void initOverlay() {
        if (mBaiduMap.getMapStatus() != null) {
            //取地图中心点的LatLng坐标
            LatLng latLng = mBaiduMap.getMapStatus().target;
            mBaiduMap.getProjection().toScreenLocation(latLng);
            MarkerOptions option = new MarkerOptions()
                    //图标的位置
                    .position(latLng)
                    //图标
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marka))
                    //开启透视效果
                    .perspective(true)
                    .anchor(0.5f, 0.5f);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
    }

    //搜索地址
    private void poiSearch(LatLng latLng, String ls) {
        // Each new search reopens the single retry allowed in `onGetPoiResult`.
        poiRetried = false;
        // Asks for up to 20 places within 10 metres of the point, nearest first, requesting page
        // number 1.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(latLng)
                .radius(10)
                .sortType(PoiSortType.distance_from_near_to_far)
                .keyword(ls)
                .pageCapacity(20)
                .pageNum(1));
    }

    @Override
    protected void onPause() {
        dataBinding.mapView.onPause();
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onPause();
        // Clearing the fix makes typing, map taps and the locate button fall back or do nothing
        // until a fresh fix arrives after resume.
        lastLocation = null;
    }

    @Override
    protected void onResume() {
        dataBinding.mapView.onResume();
        //开始定位
        if (mLocationClient != null) {
            // Restarts fixes stopped in `onPause`. Each new fix recentres the map and searches
            // again.
            mLocationClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        //停止图层定位
        mBaiduMap.setMyLocationEnabled(false);
        dataBinding.mapView.onDestroy();
        suggestionSearch.destroy();
        poiSearch.destroy();
        super.onDestroy();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so `lastLocation` keeps its previous value.
            if (location == null) {
                return;
            }
            mLocation = location;
            // 获取楼层信息
            if (location.getFloor() != null) {
                // 建筑物ID
                location.getBuildingID();
                // 建筑物名称
                location.getBuildingName();
                // 楼层
                location.getFloor();
                mLocationClient.start();
            }
            //清空地图，这里主要用来清除导入之前的覆盖物
            mBaiduMap.clear();
            // Published here so that later taps, edits and button presses search around this fix.
            lastLocation = location;
            //将获取的信息转换成LatLng坐标
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            //设置地图状态
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 19);
            // Each fix moves the map to zoom 19 on the user. This overrides any pan or zoom the
            // user has made since the last fix.
            mBaiduMap.animateMapStatus(update);
            //获取地址列表
            List<Poi> poiList = location.getPoiList();
            // The search box wins over the fix's first POI name. For example, with an empty box
            // and a first POI named "Park", the search is for "Park" within 10 metres of the fix.
            if (poiList != null && !poiList.isEmpty()) {
                poiSearch(latLng, TextUtils.isEmpty(dataBinding.etSearch.getText().toString()) ?
                        poiList.get(0).getName() : dataBinding.etSearch.getText().toString());
            }
            // This marker is added after the `clear()` above, so the map ends with only the fix
            // marker.
            LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            MarkerOptions options = new MarkerOptions()
                    .position(latLng1)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marka))
                    .zIndex(4)
                    .draggable(false);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * `notifyDataSetChanged` rebinds every visible row, so the tick moves and `convertData` writes
     * the new row's name and coordinates.
     */
    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
