/*
 * Presents a two-step location picker as a right-aligned side panel: a list of provinces, then the
 * cities of the province tapped. A province click loads that province's cities, swaps which list
 * is visible and shows the province name as a header. A city click returns both the saved province
 * and the tapped city as extras with RESULT_OK and closes. The province field is shared between
 * the two click listeners, and the city step relies on a province click having come first. The
 * back control or a touch outside the panel closes it without a result.
 */
package com.lanlatra.matchmake.hn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {
    /**
     * Extra key for the chosen CityEntity; the province travels under INTENT_PROVINCE.
     */
    public final static String INTENT_CITY = "intent_city";
    public final static String INTENT_PROVINCE = "intent_province";

    @BindView(R.id.al_lv_province)
    ListView provinceListView;
    @BindView(R.id.al_lv_city)
    ListView cityListView;
    @BindView(R.id.al_province)
    TextView mProvinceTV;
    private SimpleAdapter provinceAdapter;
    private SimpleAdapter cityAdapter;
    private ProvinceEntity provinceEntity;
    /**
     * The adapters hold these same list objects, so they are filled in place and then notified;
     * the raw ArrayList casts below are what let addAll compile against a wildcard-typed list.
     */
    private List<? extends Object> lists = new ArrayList<>();
    private List<? extends Object> cityLists = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before calling super so the flag is already in place when the base class's onCreate
        // runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_listview_city);
        ButterKnife.bind(this);
        // Touching outside the panel finishes the activity with no result set.
        setFinishOnTouchOutside(true);
        // Screen width in pixels; for example, 1080 gives a 900-pixel panel below, because the
        // multiplication happens before the integer division.
        int w = UIUtil.getScreenWidth(this);

        // Shown as a right-side panel covering five sixths of the screen width
        getWindow().setLayout(w * 5 / 6, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.RIGHT;

        provinceAdapter = new SimpleAdapter(this, lists);
        provinceListView.setAdapter(provinceAdapter);
        final CityAction cityAction = new CityAction(this);
        // Filled after the adapter is attached, so the notify call is needed for the rows to
        // appear.
        lists.addAll((ArrayList) cityAction.getDefaultProvinceList());
        provinceAdapter.notifyDataSetChanged();

        cityAdapter = new SimpleAdapter(this, cityLists);
        cityListView.setAdapter(cityAdapter);

        provinceListView.setOnItemClickListener((parent, view, position, id) -> {
            // Kept in a field because the city listener reads it when building the result.
            provinceEntity = (ProvinceEntity) lists.get(position);
            cityLists.addAll((ArrayList) cityAction.getCityListByProvinceId(provinceEntity.getProvinceID()));
            cityAdapter.notifyDataSetChanged();
            // Hides the provinces and shows the cities, with the chosen province's name shown
            // above them.
            provinceListView.setVisibility(View.GONE);
            cityListView.setVisibility(View.VISIBLE);
            mProvinceTV.setText(provinceEntity.getProvince());
            mProvinceTV.setVisibility(View.VISIBLE);
        });
        cityListView.setOnItemClickListener((parent, view, position, id) -> {
            CityEntity cityEntity = (CityEntity) cityLists.get(position);
            Intent intent = new Intent();
            // This is the province saved by the earlier click; the city list only becomes visible
            // after that click.
            intent.putExtra(INTENT_PROVINCE,provinceEntity);
            intent.putExtra(INTENT_CITY,cityEntity);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    @Override
    public void bindView() {

    }

    /**
     * Closing here sets no result, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.alc_ll_back)
    void onBack() {
        finish();
    }
}
