/*
 * Filter screen with three spinners and a same-city check box, answered through setResult. Each
 * spinner is filled from a fixed array whose element 0 is the no-limit entry. On OK the selected
 * positions become extras, with position 0 sending an empty string, and the screen closes with
 * RESULT_OK.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 筛选: the conditions of the "more people" list (LotLuckMorePersonActy): age range, height range,
 * unit type and whether only the member's own city counts. It answers with "age"/"ageWanted",
 * "height"/"heightWanted", "companyType" and "province_code"/"city_code"; an empty value means
 * no limit.
 */
public class LotLuckWantedActy extends BaseActy {

    private static final String NO_LIMIT = "不限";
    /**
     * Ranges are sent as the text shown: position 2 sends "26-30".
     */
    private static final String[] AGES = {NO_LIMIT, "18-25", "26-30", "31-35", "36-40", "41-50"};
    private static final String[] HEIGHTS = {NO_LIMIT, "150-160", "161-170", "171-180", "181-190"};
    /**
     * Unit types; position i (from 1) is sent as code i, as LotLuckMorePersonActy reads them.
     */
    private static final String[] COMPANY_TYPES = {NO_LIMIT, "政府机关", "事业单位", "外资企业", "世界500强",
            "上市公司", "国有企业", "民营企业", "自有公司"};

    private Spinner ageSP;
    private Spinner heightSP;
    private Spinner companyTypeSP;
    private CheckBox sameCityCB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_lotluck_wanted);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("筛选");
        titleBar.back.setOnClickListener(this);
        ageSP = initSpinner(R.id.alw_sp_age, AGES);
        heightSP = initSpinner(R.id.alw_sp_height, HEIGHTS);
        companyTypeSP = initSpinner(R.id.alw_sp_company_type, COMPANY_TYPES);
        sameCityCB = (CheckBox) findViewById(R.id.alw_cb_same_city);
        findViewById(R.id.alw_btn_ok).setOnClickListener(this);
    }

    /**
     * A plain ArrayAdapter over the array, so a spinner's selected position indexes that same
     * array in onClick.
     */
    private Spinner initSpinner(int id, String[] items) {
        Spinner spinner = (Spinner) findViewById(id);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }

    @Override
    public void onClick(View v) {
        // Clicks other than OK, including the title-bar back view registered in onCreate, stop
        // after super.onClick.
        super.onClick(v);
        if (v.getId() != R.id.alw_btn_ok) {
            return;
        }
        Intent data = new Intent();
        int age = ageSP.getSelectedItemPosition();
        // Both age keys carry the same value; position 0 sends an empty string.
        data.putExtra("age", age > 0 ? AGES[age] : "");
        data.putExtra("ageWanted", age > 0 ? AGES[age] : "");
        int height = heightSP.getSelectedItemPosition();
        // The height is handled the same way: position 3 sends "171-180" under both height keys.
        data.putExtra("height", height > 0 ? HEIGHTS[height] : "");
        data.putExtra("heightWanted", height > 0 ? HEIGHTS[height] : "");
        int companyType = companyTypeSP.getSelectedItemPosition();
        // The type is sent as its position, not its text: index 4 sends "4", and 0 sends an empty
        // string.
        data.putExtra("companyType", companyType > 0 ? String.valueOf(companyType) : "");
        if (sameCityCB.isChecked()) {
            // Takes the logged-in member's own province and city codes, so BaseInfo.mPersonalInfo
            // must be loaded before OK is pressed.
            data.putExtra("province_code", BaseInfo.mPersonalInfo.getProvince_code());
            data.putExtra("city_code", BaseInfo.mPersonalInfo.getCity_code());
        } else {
            // When the box is unchecked, both codes are sent empty, meaning any city.
            data.putExtra("province_code", "");
            data.putExtra("city_code", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
