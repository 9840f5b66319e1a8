/*
 * Lets the user pick a province and optionally a city, and returns the choice to the caller with
 * result code 2. The header label starts from the caller's nowcity or nowprovince extras. The
 * province grid is filled from a server area-list request, and tapping a province fills a second
 * grid with its cities. The confirm button's click handler is replaced on each tap, so it returns
 * whichever province or city was tapped last, with empty city fields when only a province was
 * picked.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.GetMatchmakerAreaListRequest;
import com.lanlatra.matchmake.common.bean.user.GetMatchmakerAreaListResponse;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.vendor.adapter.HnChooseAdapter;
import com.lanlatra.matchmake.hn.vendor.item.HnProvinceItem;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class HnChooseCityActivity extends BaseActivity {
    @BindView(R.id.Province)
    NoScrollRecyclerView Province;
    @BindView(R.id.City)
    NoScrollRecyclerView City;
    @BindView(R.id.hn_city_name)
    TextView hnCityName;
    @BindView(R.id.hn_city_sure)
    TextView hnCitySure;
    @BindView(R.id.hn_dialog_close)
    LinearLayout hnDialogClose;
    @BindView(R.id.mScrollview)
    ScrollView mScrollview;
    private String nowprovince;
    private String nowcity;
    private HnChooseAdapter hnChooseAdapter;
    /**
     * Replaced wholesale by the server response; the positions in the province adapter's callback
     * index into this list.
     */
    List<HnProvinceItem> listProvinces = new ArrayList<>();
    List<HnProvinceItem.CityListBean> listAreas = new ArrayList<>();
    private HnChooseAdapterAboutCity hnChooseAdapterAboutCity;
    private String provinceCode;
    private String cityCode;
    private int x = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // creation runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_choose_city);
        ButterKnife.bind(this);

        // Starts the scroll view at the top.
        mScrollview.smoothScrollTo(0, 0);
        nowcity = getIntent().getStringExtra("nowcity");
        nowprovince = getIntent().getStringExtra("nowprovince");
        // Label preference: the city extra, then the province extra, then a fixed default city
        // name.
        if(TextUtils.isEmpty(nowcity)){
            if(TextUtils.isEmpty(nowprovince)){
                hnCityName.setText("南京");
            } else{
                hnCityName.setText(nowprovince);
            }
        } else{
            hnCityName.setText(nowcity);
        }
       // With no cityCode both codes fall back to "0". Otherwise the area database lookup replaces
       // them with the city's ID and its parent's ID, and a failed lookup leaves them unchanged.
       if (TextUtils.isEmpty(cityCode)) {
            provinceCode = "0";
            cityCode = "0";
        } else {
            CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
            if (cityEntity != null) {
            cityCode = cityEntity.getCityID() + "";

                provinceCode = cityEntity.getFatherID() + "";}
            }

        // Three columns; the city grid gets the same layout when a province is tapped.
        Province.setLayoutManager(new FullyGridLayoutManager(this, 3));
        hnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void bindView() {
        // The area list is requested with the current user token. Only a successful result builds
        // the province grid; on failure nothing is shown.
        final HttpProxy mHttpProxy = new HttpProxy(this);
        GetMatchmakerAreaListRequest getMatchmakerAreaListRequest = new GetMatchmakerAreaListRequest();
        getMatchmakerAreaListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getMatchmakerAreaListRequest, new HttpProxy.OnResponse<GetMatchmakerAreaListResponse>() {
            @Override
            public void onResponse(GetMatchmakerAreaListResponse result) {
                if (result.isResultOk()) {
                    listProvinces = result.getAreaList();
                    initAdapter();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    private void initAdapter() {

        hnChooseAdapter = new HnChooseAdapter(this, listProvinces, 1);
        Province.setAdapter(hnChooseAdapter);

        hnChooseAdapter.setmListenr(new HnChooseAdapter.setOnItemClickListenr() {
            @Override
            public void onItemClick(final int pos, final String id) {

                // result when only a province is chosen
                final Intent intent = new Intent();
                // This intent carries empty city fields, and the confirm button returns it until a
                // city is tapped.
                intent.putExtra("provinceCode", id + "");
                intent.putExtra("provincename", listProvinces.get(pos).getProvinceName());
                intent.putExtra("cityCode", "");
                intent.putExtra("cityname", "");


                hnCityName.setText(listProvinces.get(pos).getProvinceName());
                // A new city adapter on each province tap, so highlights left from the previous
                // province are discarded.
                hnChooseAdapterAboutCity = new HnChooseAdapterAboutCity(HnChooseCityActivity.this, listProvinces.get(pos).getCityList());
                City.setLayoutManager(new FullyGridLayoutManager(HnChooseCityActivity.this, 3));
                City.setAdapter(hnChooseAdapterAboutCity);
                hnChooseAdapterAboutCity.setmListenr(new HnChooseAdapterAboutCity.setOnItemClickListenr() {
                    @Override
                    public void onItemClick(int cityPos, HnProvinceItem.CityListBean cityEntity, int cityId) {
                        // A separate intent that shadows the province-only one and adds the tapped
                        // city's code and name to the same province fields.
                        final Intent intent = new Intent();
                        intent.putExtra("cityCode", cityId + "");
                        intent.putExtra("provinceCode", id + "");
                        intent.putExtra("provincename", listProvinces.get(pos).getProvinceName());
                        intent.putExtra("cityname", cityEntity.getCityName());


                        hnCityName.setText(cityEntity.getCityName());


                        // Replaces the province-only handler set below, so confirm now returns
                        // this city; tapping another city replaces it again.
                        hnCitySure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Result code 2, with the extras provinceCode, provincename,
                                // cityCode and cityname.
                                setResult(2, intent);
                                finish();
                            }
                        });

                    }
                });
                // Registered right after a province tap, so confirming before any city tap returns
                // the province alone.
                hnCitySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            setResult(2, intent);
                        finish();
                    }
                });


            }
        });
    }

}
