/*
 * Lets the user pick a place on a Baidu map and returns the place's name and coordinates to the
 * calling activity. A location fix from LocationClient is reverse-geocoded, and the nearby POI
 * list from that result fills a single-select list under the map. After that, tapping a row,
 * dragging the map, pressing relocate or running a keyword search each moves the camera and
 * geocodes the new point. The isChooseLocation and isChooseMove flags decide which geocode results
 * may replace the list. The latitude, longitude and address fields hold the current pick, which
 * the title bar's right button returns.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityChooseLocation1Binding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives three kinds of callbacks on itself: location fixes, geocoder results and map camera
 * changes. All of them funnel into reverseGeoCode calls on the one geoCoder.
 */
public class ChooseLocationActivity_1 extends BaseActivity<ActivityChooseLocation1Binding>
        implements BDLocationListener, OnGetGeoCoderResultListener,
        BaiduMap.OnMapStatusChangeListener {

    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Only the first fix moves the camera; later fixes update only the location dot and
     * locationLatLng.
     */
    private boolean isFirstLoc = true;

    private LoadingDialog loadingDialog;


    /**
     * Keys of the result extras; their values are written as strings, so 39.9 arrives as "39.9".
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * With address, these hold the pick returned on confirm. If nothing has set them, the result
     * carries 0.0 and a null address.
     */
    private double latitude;
    private double longitude;
    private String citychoose;//定位城市
    private String provinceChoose;//省份
    private String districtChoose;//区域
    private String area;
    private List<PoiInfo> poiInfos;
    /**
     * The latest raw fix, kept apart from the pick so that relocate can return to it after the map
     * has been moved.
     */
    private LatLng locationLatLng;
    private List<PoiInfo> searcPoiInfos = new ArrayList<>();
    private String address;
    private GeoCoder geoCoder;
    /**
     * City of the latest fix. Search is skipped while it is empty, that is, until a fix with a
     * city has arrived.
     */
    private String city;
    private MapStatus mMapStatus;// 当前地图状态
    private MapStatusUpdate mMapStatusUpdate;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    private SingleSelectAdapter<PoiInfo, BaseViewHolder> adapter;
    /**
     * Index into the adapter's current data. It starts at 0, so the first row of a fresh list is
     * preselected.
     */
    private int mSelectedPosition = 0;
    /**
     * While true, geocode results update only the province, city and district fields; they neither
     * replace the list nor stop location updates.
     */
    private boolean isChooseLocation;
    // Set while the camera moves to a tapped row: onMapStatusChangeFinish keeps the pick at its stop.
    private boolean isChooseMove;

    /**
     * Created when the activity object is built; onDestroy releases it.
     */
    private SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();

    @Override
    protected int layoutResId() {
        // The map SDK must be initialized before the layout's map view is created, so it is done
        // here with the application context.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_choose_location_1;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        // Callers that pass "create_active" lose the "no location" option, so they can leave only
        // by confirming or going back.
        String from = getIntent().getStringExtra("from");
        if (TextUtils.equals(from, "create_active")) {
            dataBinding.tvNoLocation.setVisibility(View.GONE);
        }
        // The dialog stays up until the map reports it has loaded, in initMapView's callback.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.setText("正在载入地图");
        initMapView();
        dataBinding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        // Rows are bound from PoiInfo objects. The list starts empty and is filled by geocode or
        // suggestion results.
        adapter = new SingleSelectAdapter<PoiInfo, BaseViewHolder>(R.layout.list_item_location, null) {

            @Override
            public void convertData(final BaseViewHolder baseViewHolder, final PoiInfo poiInfo) {
                baseViewHolder.setText(R.id.tv_name, poiInfo.name);
                baseViewHolder.setText(R.id.tv_detail, poiInfo.address);
                // Binding the selected row also records that row's name and coordinates as the
                // pick. Every rebind after setSelectedPosition or a new list therefore resets the
                // pick to whatever row sits at mSelectedPosition.
                if (mSelectedPosition == baseViewHolder.getAdapterPosition()) {
                    baseViewHolder.setVisible(R.id.iv_fixed, true);
                    address = poiInfo.name;
                    LatLng latLng = poiInfo.location;
                    longitude = latLng.longitude;
                    latitude = latLng.latitude;
                } else {
                    baseViewHolder.setVisible(R.id.iv_fixed, false);
                }

                baseViewHolder.itemView.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        dataBinding.etSearch.clearFocus();
                        latitude = poiInfo.location.latitude;
                        longitude = poiInfo.location.longitude;
                        address = poiInfo.address;
                        // getItemPosition gives this item's index in the adapter data.
                        // setSelectedPosition rebinds all rows, which moves the check icon and
                        // re-records the pick from the row.
                        setSelectedPosition(getItemPosition(poiInfo));
                        // Both flags are set before the camera moves. isChooseMove makes the
                        // coming camera stop return early, and isChooseLocation keeps this tap's
                        // own geocode result from replacing the list.
                        isChooseLocation = true;
                        isChooseMove = true;
                        LatLng latLng1 = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
                        // The current zoom is reused so that a tap only pans the map.
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(latLng1)
                                .zoom(mBaiduMap.getMapStatus().zoom)
                                .build();
                        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化

                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        mBaiduMap.setMapStatus(mMapStatusUpdate);
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude));
                        // Refreshes only the province, city and district of the tapped point,
                        // because isChooseLocation is now true.
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                });
            }
        };
        dataBinding.rvLocation.setAdapter(adapter);
        // Confirm: returns result code 0 with the pick, while back returns code 1. Callers have to
        // tell them apart by these values, since neither one is RESULT_OK.
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra(LATITUDE, "" + latitude);
                intent.putExtra(LONGITUDE, "" + longitude);
                setResult(0, intent);
                finish();
            }
        });

    }

    @Override
    protected void initListener() {

        //重新定位
        dataBinding.ivDw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing until a first fix has set locationLatLng.
                if(locationLatLng != null && mBaiduMap != null) {
                    dataBinding.etSearch.clearFocus();
                    LatLng latLng = new LatLng(locationLatLng.latitude, locationLatLng.longitude);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Flies back to the last fix at street zoom 18. This camera stop also ends any
                    // row pick through onMapStatusChangeFinish.
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                    reverseGeoCodeOption.location(latLng);
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    // Restarting updates brings a new fix. That fix clears isChooseLocation and
                    // geocodes again, and the first usable result stops updates once more.
                    mLocClient.start();
                    // The list is not rebound here. The reset takes effect when the next geocode
                    // result replaces the data.
                    mSelectedPosition = 0;
                }
            }
        });

        dataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The action is consumed even when no city is known yet; in that case nothing
                    // is searched.
                    if (!TextUtils.isEmpty(city)) {
                        //使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                        suggestionSearch
                                .requestSuggestion((new SuggestionSearchOption())
                                        .keyword(dataBinding.etSearch.getText().toString())
                                        .city(city));
                        // Registers the result listener right after the request is sent. A fresh
                        // listener replaces the previous one on each search.
                        searchMap();
                        SoftKeyBoardUtil.hideKeyBoard(dataBinding.etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
        dataBinding.tvNoLocation.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                 onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Code 1 with no data tells the caller that no location was chosen. The "no location" text
        // leads here too.
        setResult(1,null);
        finish();
    }

    /**
     * Sets up the map display, the location client and the geocoder. The client is started before
     * geoCoder is created, and the geocoder gets its listener only in onReceiveLocation.
     */
    private void initMapView() {

        dataBinding.mapView.showZoomControls(false);
        mBaiduMap = dataBinding.mapView.getMap();
        dataBinding.mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        dataBinding.mapView.showScaleControl(false);
        dataBinding.mapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);

        // This compass setup is replaced a few lines below by FOLLOWING mode with the default
        // icon, because the later call sets the configuration again.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true,
                BitmapDescriptorFactory.fromResource(R.drawable.ease_unread_dot), 0xAAFFFF88, 0xAA00FF00));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));


        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);

        // Dismissal is delayed by a 600 ms sleep, which blocks whichever thread runs this
        // callback.
        BaiduMap.OnMapLoadedCallback onMapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 地图加载完成回调
                SystemClock.sleep(600);
                loadingDialog.dismiss();
            }

        };

        mBaiduMap.setOnMapLoadedCallback(onMapLoadedCallback);
        LocationClientOption option = new LocationClientOption();
        // Fixes come in Baidu's bd09ll coordinates, the same system the map and geocoder use, so
        // they are passed on without conversion. Address and POI data are requested along with
        // each fix.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        geoCoder = GeoCoder.newInstance();
    }

    // 反地理编码结果回调
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Failed results are ignored entirely, so the list and pick stay as they were.
        if ("NO_ERROR".equals(result.error.name())) {
            citychoose = result.getAddressDetail().city;
            provinceChoose = result.getAddressDetail().province;
            districtChoose = result.getAddressDetail().district;
            // area and districtChoose always hold the same value.
            area = result.getAddressDetail().district;
            if (result.getPoiList() != null) {
                if (!isChooseLocation) {
                    poiInfos = result.getPoiList();
                    // An empty POI list keeps the old rows, but the coordinates below still move
                    // to the geocoded point.
                    if (poiInfos.size() > 0) {
                        //更新列表数据
                        adapter.setNewInstance(poiInfos);
                    }
                    // The pick becomes the geocoded point itself, until a row bind overwrites it
                    // with the selected POI's coordinates.
                    this.latitude = result.getLocation().latitude;
                    this.longitude = result.getLocation().longitude;
                    // Location updates stop after the first usable result, so later fixes do not
                    // keep re-centering. The relocate button and every camera stop but a tapped
                    // row's own start them again.
                    mLocClient.stop();
                    mBaiduMap.setMyLocationEnabled(false);
                }
            }

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    private void initOverlay() {
    }

    /**
     * Each fix clears isChooseLocation, so the geocode it requests may replace the list. This ends
     * any row pick still in place.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        isChooseLocation = false;

        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();

        mBaiduMap.setMyLocationData(locData);
        // Example: the first fix at 31.23, 121.47 flies there at zoom 18 and sets the pick to it.
        // Later fixes leave both the camera and the pick alone.
        if (isFirstLoc) {
            isFirstLoc = false;
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18.0f);
            mBaiduMap.animateMapStatus(update);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // Updated on every fix, for the relocate button and for search's city filter.
        locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        city = location.getCity();

        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // Geocodes the current pick, not the new fix. After the first fix that is the last
        // geocoded or selected point, so a fix triggered by a map drag refreshes POIs around the
        // dragged center.
        reverseGeoCodeOption.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // This is the only place the geocoder gets a listener, and it is set again on every fix.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void poiSearch(LatLng latLng, String keyword) {
    }


    /**
     * Builds the handler for suggestion results. Each suggestion with coordinates becomes a row;
     * the first one is selected and the map pans to it.
     */
    private void searchMap() {
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                try {
                    //获取在线建议检索结果
                    res.getAllSuggestions();
                    // A response with no suggestions leaves the current list and pick untouched.
                    if (res.getAllSuggestions() == null) {
                        return;
                    }
                    searcPoiInfos = new ArrayList<>();
                    for (int i = 0; i < res.getAllSuggestions().size(); i++) {
                        SuggestionResult.SuggestionInfo info = res.getAllSuggestions().get(i);
                        // Suggestions without a point are skipped, because a row must have a
                        // location to pan to and return.
                        if (info.pt != null) {
                            PoiInfo poiInfo = new PoiInfo();
                            // Rows are built with the district as the title and the matched
                            // keyword as the detail text.
                            poiInfo.name = info.district;
                            poiInfo.address = info.key;
                            poiInfo.location = info.pt;
                            searcPoiInfos.add(poiInfo);
                        }
                    }
                    // With no usable suggestion, the old list stays. Otherwise the rows are
                    // replaced and row 0 is selected, so binding records the first suggestion as
                    // the pick.
                    if (searcPoiInfos.size() > 0) {
                        mSelectedPosition = 0;
                        adapter.getData().clear();
                        adapter.setNewInstance(searcPoiInfos);
                        adapter.notifyDataSetChanged();

                        PoiInfo poiInfo = searcPoiInfos.get(0);
                        LatLng latLng1 = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(latLng1)
                                .zoom(mBaiduMap.getMapStatus().zoom)
                                .build();
                        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        // isChooseMove is not set here, so this camera stop clears
                        // isChooseLocation and geocodes the new center. The POIs around it then
                        // replace the suggestion rows.
                        mBaiduMap.setMapStatus(mMapStatusUpdate);
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        suggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // This fires after any camera stop, including programmatic moves from row taps and
        // searches, not only user drags. A tapped row's own stop keeps the pick: the tap geocodes
        // that point itself, and no fix is asked for that would clear the flag. Any other stop ends
        // the pick, so the list is refreshed around the new center.
        if (isChooseMove) {
            isChooseMove = false;
            return;
        }
        // Clearing the flag lets the result for the new center replace the list, stop updates and
        // move the pick to that center.
        isChooseLocation = false;
        LatLng center = status.target;
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(center);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // The fix this produces geocodes the pick again through onReceiveLocation, after which the
        // next usable result stops updates.
        mLocClient.start();
    }

    /**
     * Changing the position rebinds every row, and binding re-records the pick from the row now
     * selected.
     */
    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // The map view has to follow the activity lifecycle, so each callback is forwarded to it.
        dataBinding.mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        dataBinding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the geocoder and suggestion search together with the map
        // view. geoCoder is null-checked even though initMapView creates it.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        dataBinding.mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        suggestionSearch.destroy();
        super.onDestroy();
    }
}
