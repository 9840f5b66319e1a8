/*
 * Shows an editable profile form whose rows are bound from the layout by ButterKnife, and fills a
 * row's text from a scrolling picker dialog. initView inflates the layout, binds the views, sets
 * the title and creates the shared picker, so it has to run before any click arrives. A click on
 * the company-type row loads that option set into datas, shows it in the picker and registers a
 * listener. When the user confirms, the listener writes the chosen option back into that row as
 * its description.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtViewHint;

import java.util.ArrayList;
import java.util.List;

public class EditUserInfoNewActivity extends ToolBarActivity {
    @BindView(R.id.setItemView_age)
    SetItemTxtViewHint mAgeSTV;
    @BindView(R.id.setItemView_birthday)
    SetItemTxtViewHint mBirthDaySTV;
    @BindView(R.id.setItemView_blood_type)
    SetItemTxtViewHint mBloodSTV;
    @BindView(R.id.setItemView_favorite_book)
    SetItemTxtViewHint mBookSTV;
    @BindView(R.id.setItemView_car_status)
    SetItemTxtViewHint mCarSTV;
    @BindView(R.id.setItemView_unit_type)
    SetItemTxtViewHint mCompanyTypeSTV;
    @BindView(R.id.setItemView_constellation)
    SetItemTxtViewHint mConstellationSTV;
    @BindView(R.id.setItemView_cooking)
    SetItemTxtViewHint mCookingSTV;
    @BindView(R.id.setItemView_criteria_car_status)
    SetItemTxtViewHint mCriteriaCarSTV;
    @BindView(R.id.setItemView_criteria_house_status)
    SetItemTxtViewHint mCriteriaHouseSTV;
    @BindView(R.id.setItemView_criteria_income)
    SetItemTxtViewHint mCriteriaIncomeSTV;
    @BindView(R.id.setItemView_is_drinking)
    SetItemTxtViewHint mDrinkingSTV;
    @BindView(R.id.setItemView_criteria_education)
    SetItemTxtViewHint mEduSTV;
    @BindView(R.id.setItemView_education)
    SetItemTxtViewHint mEducationSTV;
    @BindView(R.id.setItemView_emotional_situation)
    SetItemTxtViewHint mEmotionSTV;
    @BindView(R.id.setItemView_hight)
    SetItemTxtViewHint mHeightSTV;
    @BindView(R.id.setItemView_criteria_hight)
    SetItemTxtViewHint mHieghtSTV;
    @BindView(R.id.setItemView_hometown)
    SetItemTxtViewHint mHometownSTV;
    @BindView(R.id.setItemView_house_status)
    SetItemTxtViewHint mHouseSTV;
    @BindView(R.id.setItemView_id_card)
    SetItemTxtViewHint mIdCardTV;
    @BindView(R.id.setItemView_income)
    SetItemTxtViewHint mIncomeSTV;
    @BindView(R.id.setItemView_job)
    SetItemTxtViewHint mJobSTV;
    @BindView(R.id.setItemView_criteria_location)
    SetItemTxtViewHint mLocationSTV;
    @BindView(R.id.setItemView_location)
    SetItemTxtViewHint mLocationTV;
    @BindView(R.id.setItemView_marital_status)
    SetItemTxtViewHint mMaritalSTV;
    @BindView(R.id.setItemView_criteria_marital_status)
    SetItemTxtViewHint mMarrySTV;
    @BindView(R.id.setItemView_favorite_movie)
    SetItemTxtViewHint mMovieSTV;
    @BindView(R.id.setItemView_nation)
    SetItemTxtViewHint mNationSTV;
    @BindView(R.id.edit_nickname)
    EditText mNickNameET;
    @BindView(R.id.setItemView_sex)
    SetItemTxtViewHint mSexSTV;
    @BindView(R.id.setItemView_is_smoking)
    SetItemTxtViewHint mSmokingSTV;
    @BindView(R.id.setItemView_favorite_sport)
    SetItemTxtViewHint mSportSTV;
    @BindView(R.id.edit_weight)
    EditText mWeightET;
    @BindView(R.id.setItemView_zodiac)
    SetItemTxtViewHint mZodiacSTV;
    /**
     * Options for the picker that is currently open. The OK callback reads this field when it
     * fires, not a copy taken at click time, so it indexes whatever list is stored here at that
     * moment.
     */
    ArrayList<BaseInfro> datas = null;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;

    /**
     * One picker instance serves every row: each click shows it again with new options and
     * replaces its listener. It stays null until initView runs.
     */
    ScrollCheckView mScrollCheckView;
    @BindView(R.id.aeui_include_head)
    View view;
    private Gson gson;
    ArrayList<String> strings = new ArrayList<>();

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated view in the current content view.
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        setStringTitle("个人详情");
        mScrollCheckView = new ScrollCheckView(this);
        gson = new Gson();

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Every listed id routes to this handler, but a view whose id has no case in the switch below
     * reaches it and does nothing.
     */
    @OnClick({2131689887, 2131689888, 2131689889, 2131689890, 2131689891, 2131689892, 2131689893, 2131689894,
            2131689895, 2131689850, 2131689898, 2131689899, 2131689666, 2131689900, 2131689901, 2131689903, 2131689902,
            2131689904, 2131689906, 2131689905, 2131689907, 2131689908, 2131689909, 2131689910, 2131689911, 2131689912,
            2131689920, 2131689915, 2131689916, 2131689917, 2131689918, 2131689919})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_unit_type:
                // The key string chooses which option set ChooseBaseInfoUtil returns for this row.
                datas = ChooseBaseInfoUtil.getDatas("companyType");
                // The picker receives the display strings derived from datas, so picker position i
                // matches entry i of that string list.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas));
                // A new listener is set on each click, so only the latest one reacts to OK and the
                // confirm updates the row that opened the picker.
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        // one is the position the user confirmed. With options [X, Y, Z] and the
                        // third one chosen, one is 2 and the row shows Z.
                        mCompanyTypeSTV.setDescription(ChooseBaseInfoUtil.getStr(datas).get(one));
                    }

                    @Override
                    public void scrollOverListenser(int index) {
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
        }
    }


}
