/*
 * Drives a partner-requirement form covering age, height, location, employer type, education,
 * income, marriage, house and car, with either an editable or a read-only view of one MateItem.
 * onCreateView reads the intent flag, picks the MateItem, then calls findViews (which wires clicks
 * and takes a JSON baseline only when editable) and bindViews (which fills the row texts). In edit
 * mode each row opens a ScrollCheckView picker, and its OK callback writes the chosen code into
 * both the request and mateItem. Each pick then compares the request's JSON with the baseline to
 * switch the save button on or off. Saving posts the request and, on success, resets the baseline
 * and stores mateItem in BaseInfo.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.UpdateMateSelectionRequest;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtViewHint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one editable copy of the requirements in two places, mateItem for display and
 * mUpdateMateSelectionRequest for sending, and keeps both in step on every pick.
 */
public class EditFriendRequirementFragment extends Fragment implements View.OnClickListener {

    private TextView mSaveTV;
    private SetItemTxtViewHint mCompanyTypeSTV;
    private SetItemTxtViewHint mAgeSTV;
    private SetItemTxtViewHint mLocationSTV;
    private SetItemTxtViewHint mHieghtSTV;
    private SetItemTxtViewHint mEduSTV;
    private SetItemTxtViewHint mIncomeSTV;
    private SetItemTxtViewHint mMarrySTV;
    private SetItemTxtViewHint mHouseSTV;
    private SetItemTxtViewHint mCarSTV;
    /**
     * Replaced in onCreateView, and may become null if the intent carries no "mateItem" extra, in
     * which case bindViews and setDefaultValues fill nothing.
     */
    private MateItem mateItem = new MateItem();
    /**
     * Numeric codes parsed from mateItem each time the location picker opens, used only to find
     * the rows the picker starts on.
     */
    private int city, province;
    /**
     * True only when the intent extra "canDelete" is true; it decides where mateItem comes from,
     * whether rows are clickable and which placeholder text empty values show.
     */
    private boolean isSelf;
    /**
     * Request body sent by saveMate; its JSON form is also what the change check compares, so
     * every field a picker changes must be set here too.
     */
    UpdateMateSelectionRequest mUpdateMateSelectionRequest = new UpdateMateSelectionRequest();
    /**
     * Shared by all code-list pickers; each OK callback reads this field when tapped, so it always
     * indexes the list built by the most recent row click.
     */
    ArrayList<BaseInfro> datas = null;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    /**
     * Reused by the age and height pickers: cleared and refilled on each click, and read by the OK
     * callback at tap time.
     */
    ArrayList<String> strings = new ArrayList<>();
    HttpProxy mHttpProxy;
    CityAction cityAction;
    ScrollCheckView mScrollCheckView;
    private Gson gson;
    /**
     * JSON snapshot of the request as last loaded or saved; stays null in read-only mode, which
     * turns off the change check.
     */
    public String mMateBefore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mate_requirement, container, false);
        mHttpProxy = new HttpProxy(getActivity());
        // Missing extra defaults to false, so the screen opens read-only unless the caller asks
        // otherwise.
        isSelf = getActivity().getIntent().getBooleanExtra("canDelete" , false);

        // Editable mode edits the signed-in user's own stored requirements; otherwise the item
        // passed in by the caller is shown.
        if (isSelf) {
            mateItem = BaseInfo.getInstance().getMateItem();
        } else {
            mateItem = (MateItem) getActivity().getIntent().getSerializableExtra("mateItem");
        }
        cityAction = new CityAction(getActivity());
        mScrollCheckView = new ScrollCheckView(getActivity());
        gson = new Gson();
        findViews(view);
        bindViews();
        return view;
    }

    /**
     * Looks up every row view, then either enables editing or hides the save button; it runs
     * before bindViews, so the rows exist when their texts are set.
     */
    private void findViews(View view) {
        mSaveTV = (TextView) view.findViewById(R.id.txt_save_basic);
        //单位性质
        mCompanyTypeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_unit_type);
        //年龄
        mAgeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_age);
        //期望对象所在地区
        mLocationSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_location);
        //身高
        mHieghtSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hight);
        //学历
        mEduSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_education);
        //收入
        mIncomeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_income);
        //婚姻状况
        mMarrySTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_marital_status);
        //购房状况
        mHouseSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_house_status);
        //购车状况
        mCarSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_car_status);
        // In edit mode the save button gets its click listener here, so it is tappable at first,
        // before any pick has run isChangeArchiveBtn.
        if (isSelf) {
            setClickAble();
            setDefaultValues();
        } else {
            mSaveTV.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every saved value from mateItem into the request so that an unchanged form serialises
     * to the same JSON as the baseline taken at the end.
     */
    private void setDefaultValues() {
        if (mateItem != null) {
            mUpdateMateSelectionRequest.setEdu(mateItem.getEdu());
            mUpdateMateSelectionRequest.setCar(mateItem.getCar());
            mUpdateMateSelectionRequest.setHouse(mateItem.getHouse());
            mUpdateMateSelectionRequest.setMarriageHistory(mateItem.getMarriageHistory());
            mUpdateMateSelectionRequest.setCityCode(mateItem.getCityCode());
            mUpdateMateSelectionRequest.setCompanyType(mateItem.getCompanyType());
            mUpdateMateSelectionRequest.setIncome(mateItem.getMateIncome());
            mUpdateMateSelectionRequest.setMaxAge(mateItem.getMaxAge());
            mUpdateMateSelectionRequest.setMinAge(mateItem.getMinAge());
            mUpdateMateSelectionRequest.setMaxHeight(mateItem.getMaxHeight());
            mUpdateMateSelectionRequest.setMinHeight(mateItem.getMinHeight());
            mUpdateMateSelectionRequest.setProvinceCode(mateItem.getProvinceCode());
            // Baseline for isChangeArchiveBtn; it is taken before the user token is set, so it
            // holds no token until a successful save refreshes it.
            mMateBefore = gson.toJson(mUpdateMateSelectionRequest);
        }
    }

    /**
     * Registers this fragment as the click handler for the save button and all nine rows; onClick
     * tells them apart by view ID.
     */
    private void setClickAble() {
        mSaveTV.setOnClickListener(this);
        mCompanyTypeSTV.setOnClickListener(this);
        mAgeSTV.setOnClickListener(this);
        mLocationSTV.setOnClickListener(this);
        mHieghtSTV.setOnClickListener(this);
        mIncomeSTV.setOnClickListener(this);
        mMarrySTV.setOnClickListener(this);
        mHouseSTV.setOnClickListener(this);
        mCarSTV.setOnClickListener(this);
        mEduSTV.setOnClickListener(this);
    }

    /**
     * Turns the stored codes into row texts: a real value is shown as is, "0" means no limit (不限),
     * and an empty value shows a tap-to-pick prompt when editable or "not selected" when
     * read-only.
     */
    private void bindViews() {

        if (mateItem != null) {
            String min ;
            // Range rules for age: for example minAge "25" and maxAge "0" give "25-不限", while
            // minAge "" in read-only mode gives "未选择" for that end.
            if (!TextUtils.isEmpty(mateItem.getMinAge()) && !"0".equals(mateItem.getMinAge())) {
                 min = mateItem.getMinAge() ;
            } else {
                if ("0".equals(mateItem.getMinAge())) {
                    min = "不限" ;
                } else {
                    if (isSelf) {
                        min =  "点击选择" ;
                    } else {
                        min =  "未选择" ;
                    }
                }
            }
            String max ;
            if (!TextUtils.isEmpty(mateItem.getMaxAge()) && !"0".equals(mateItem.getMaxAge())) {
                max =  mateItem.getMaxAge() ;
            } else {
                if ("0".equals(mateItem.getMaxAge())) {
                    max = "不限";
                } else {
                    if (isSelf) {
                        max = "点击选择" ;
                    } else {
                        max = "未选择" ;
                    }
                }
            }
            // Both ends are resolved on their own, so a half-set range shows a mix such as
            // "点击选择-30".
            mAgeSTV.setDescription(min + "-"+ max);
            String tempMin ;
            // Height uses the same three-way choice as age, so "160" with "0" shows "160-不限".
            if (!TextUtils.isEmpty(mateItem.getMinHeight()) && !"0".equals(mateItem.getMinHeight())) {
               tempMin = mateItem.getMinHeight() ;
            } else {
                if ("0".equals(mateItem.getMinHeight())) {
                   tempMin = "不限" ;
                } else {
                    if (isSelf) {
                        tempMin = "点击选择" ;
                    } else {
                        tempMin = "未选择" ;
                    }
                }
            }
            String tempMax ;
            if (!TextUtils.isEmpty(mateItem.getMaxHeight()) && !"0".equals(mateItem.getMaxHeight())) {
                tempMax = mateItem.getMaxHeight() ;
            } else {
                if ("0".equals(mateItem.getMaxHeight())) {
                    tempMax = "不限";
                } else {
                    if (isSelf) {
                       tempMax = "点击选择" ;
                    } else {
                        tempMax = "未选择" ;
                    }
                }
            }
            mHieghtSTV.setDescription(tempMin + "-"+ tempMax);
            // Location text comes from the area database: city found gives "Province City" through
            // the city's parent ID; city not found (such as code "0") falls back to the province
            // code and shows "Province 不限", or "不限 不限" if that fails too.
            if (!TextUtils.isEmpty(mateItem.getCityCode())) {
                CityEntity mCityEntity = AreaDBManager.getInstance().getCity(mateItem.getCityCode());
                if (mCityEntity != null) {
                    ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(mCityEntity.getFatherID() + "");
                    if (provinceEntity != null) {
                        mLocationSTV.setDescription(provinceEntity.getProvince() + " " + mCityEntity.getCity());
                    } else {
                        mLocationSTV.setDescription(mCityEntity.getCity());
                    }
                } else {
                    if (!TextUtils.isEmpty(mateItem.getProvinceCode())) {
                        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(mateItem.getProvinceCode());
                        if (provinceEntity != null) {
                            mLocationSTV.setDescription(provinceEntity.getProvince() + " 不限");
                        } else {
                            mLocationSTV.setDescription("不限 不限");
                        }
                    } else {
                        mLocationSTV.setDescription("不限 不限");
                    }
                }
            } else {
                // No city code at all means nothing was ever chosen, so only the placeholder is
                // shown.
                if (isSelf) {
                    mLocationSTV.setDescription("点击选择");
                } else {
                    mLocationSTV.setDescription("未选择");
                }
            }
            setSTV(mCompanyTypeSTV, mateItem.getCompanyType(), "companyType");
            setSTV(mMarrySTV, mateItem.getMarriageHistory(), "marriageHistory");
            setSTV(mEduSTV, mateItem.getEdu(), "edu");
            setSTV(mIncomeSTV, mateItem.getMateIncome(), "mateIncome");
            setSTV(mHouseSTV, mateItem.getHouse(), "house");
            setSTV(mCarSTV, mateItem.getCar(), "car");
        }

    }

    /**
     * Looks up the display name for a code within one category (type); when none is found, "不限" is
     * shown only for employer type with code "0", and any other miss shows the placeholder.
     */
    private void setSTV(SetItemTxtViewHint mSTV, String code, String type) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosForMate(code, type);
        if (mBaseInfro != null) {
            mSTV.setDescription(mBaseInfro.getName());
        } else {
            // This reads mateItem's employer type directly rather than the code argument; for the
            // "companyType" call they are the same value.
            if ( "companyType".equals(type)&&"0".equals(mateItem.getCompanyType())) {
                mSTV.setDescription("不限");
            } else {
                if (isSelf) {
                    mSTV.setDescription("点击选择");
                } else {
                    mSTV.setDescription("未选择");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_location:
                listProvinces = cityAction.getDefaultProvinceList();
                ProvinceEntity provinceEntity = new ProvinceEntity();
                provinceEntity.setProvince("不限");
                provinceEntity.setProvinceID(0);
                // Row 0 of the province list becomes a "不限" entry with ID 0, so a province code of
                // 0, or one that is not found, lands the picker on it.
                listProvinces.add(0, provinceEntity);

                // Codes must be empty or numeric strings; Integer.parseInt throws
                // NumberFormatException on anything else.
                if (TextUtils.isEmpty(mateItem.getCityCode())) {
                    city = 0;
                } else {
                    city = Integer.parseInt(mateItem.getCityCode());
                }
                if (TextUtils.isEmpty(mateItem.getProvinceCode())) {
                    province = 0;
                } else {
                    province = Integer.parseInt(mateItem.getProvinceCode());
                }
                // The first city column belongs to the province the picker starts on, and gets its
                // own "不限" row with ID 0 at index 0, so city ID 0 maps to that row.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces, province)).getProvinceID());
                CityEntity cityEntity = new CityEntity();
                cityEntity.setCity("不限");
                cityEntity.setCityID(0);
                listAreas.add(0, cityEntity);
                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity city : listAreas) {
                    cityStr.add(city.getCity());
                }
                // The province names and city names are built in the same order as listProvinces
                // and listAreas, so the picker's indexes map straight back to entities.
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr, getProvincePosition(listProvinces, province), getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        // Index two refers to listAreas as last rebuilt by scrollOverListenser,
                        // which matches the city column shown for the chosen province.
                        mLocationSTV.setDescription(listProvinces.get(one).getProvince() + " " + listAreas.get(two).getCity());
                        mUpdateMateSelectionRequest.setCityCode(listAreas.get(two).getCityID() + "");
                        mUpdateMateSelectionRequest.setProvinceCode(listProvinces.get(one).getProvinceID() + "");
                        mateItem.setCityCode(listAreas.get(two).getCityID() + "");
                        mateItem.setProvinceCode(listProvinces.get(one).getProvinceID() + "");
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                        // Called when the province column stops on a new row; it replaces
                        // listAreas and the city column together so that they stay aligned index
                        // for index.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());
                        CityEntity cityEntity = new CityEntity();
                        cityEntity.setCity("不限");
                        cityEntity.setCityID(0);
                        listAreas.add(0, cityEntity);
                        ArrayList<String> cityStr = new ArrayList<String>();
                        for (CityEntity city : listAreas) {
                            cityStr.add(city.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_unit_type:
                datas = getDatas("companyType");
                // getPosition falls back to 0 when the current code is not in the list, so the
                // picker then starts on the first entry.
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getCompanyType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        // Rebuilds the name list from datas, so the text shown matches the same
                        // index used for the code.
                        mCompanyTypeSTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setCompanyType(datas.get(one).getCode());
                        mateItem.setCompanyType(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_age:
                strings.clear();
                // Age rows run 18 to 79; with "不限" put in front, index 0 means no limit and index
                // k means age 17 + k, for example index 8 is "25".
                for (int i = 18; i < 80; i++) {
                    strings.add(i + "");
                }
                strings.add(0, "不限");
                // The same list fills both columns, one for each end of the range.
                mScrollCheckView.showDialog(strings, strings);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        String min , max ;
                        // "不限" is stored as "0", the value bindViews and setSTV read back as no
                        // limit.
                        if ("不限".equals(strings.get(one))) {
                            min = "0";
                            if ("不限".equals(strings.get(two))) {
                                max =  "0";
                                mAgeSTV.setDescription("不限-不限");
                            } else {
                                max = strings.get(two) ;
                                mAgeSTV.setDescription("不限-" + strings.get(two));
                            }
                        } else {
                            if ("不限".equals(strings.get(two))) {
                                max =   "0";
                                min = strings.get(one) ;
                                mAgeSTV.setDescription(strings.get(one) + "-不限");
                            } else {
                                // Index order follows numeric order after row 0, so swapping on
                                // one > two keeps min at or below max: picking "30" then "22"
                                // stores min "22" and max "30".
                                if (one > two) {
                                   min = strings.get(two) ;
                                    max = strings.get(one) ;
                                    mAgeSTV.setDescription(strings.get(two) + "-" + strings.get(one));
                                } else {
                                    min = strings.get(one) ;
                                    max = strings.get(two) ;
                                    mAgeSTV.setDescription(strings.get(one) + "-" + strings.get(two));
                                }

                            }
                        }
                        // Request and mateItem get the same values, so the JSON check and the row
                        // texts agree.
                        mUpdateMateSelectionRequest.setMinAge(min);
                        mUpdateMateSelectionRequest.setMaxAge(max);
                        mateItem.setMinAge(min);
                        mateItem.setMaxAge(max);
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });

                break;

            case R.id.setItemView_hight:
                strings.clear();
                // Height rows run 140 to 220 cm, giving 82 entries with "不限" at index 0; index k
                // means 139 + k cm, so index 21 is "160".
                for (int i = 140; i < 221; i++) {
                    strings.add(i + "");
                }
                strings.add(0, "不限");
                mScrollCheckView.showDialog(strings, strings);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        String min , max ;
                        if ("不限".equals(strings.get(one))) {
                            min = "0";
                            if ("不限".equals(strings.get(two))) {
                                max =  "0";
                                mHieghtSTV.setDescription("不限-不限");
                            } else {
                                max = strings.get(two) ;
                                mHieghtSTV.setDescription("不限-" + strings.get(two));
                            }
                        } else {
                            if ("不限".equals(strings.get(two))) {
                                max =   "0";
                                min = strings.get(one) ;
                                mHieghtSTV.setDescription(strings.get(one) + "-不限");
                            } else {
                                // Same swap rule as age: choosing "175" then "160" stores min
                                // "160" and max "175".
                                if (one > two) {
                                    min = strings.get(two) ;
                                    max = strings.get(one) ;
                                    mHieghtSTV.setDescription(strings.get(two) + "-" + strings.get(one));
                                } else {
                                    min = strings.get(one) ;
                                    max = strings.get(two) ;
                                    mHieghtSTV.setDescription(strings.get(one) + "-" + strings.get(two));
                                }
                            }
                        }
                        // Heights are stored as strings, with "0" for no limit on either end.
                        mUpdateMateSelectionRequest.setMinHeight(min);
                        mUpdateMateSelectionRequest.setMaxHeight(max);
                        mateItem.setMinHeight(min);
                        mateItem.setMaxHeight(max);
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;

            case R.id.setItemView_education:
                datas = getDatas("edu");
                // Education, income, marriage, house and car follow the same pattern as employer
                // type, each loading its own category list into the shared datas field.
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getEdu()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        mEduSTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setEdu(datas.get(one).getCode());
                        mateItem.setEdu(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_income:
                datas = getDatas("mateIncome");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getMateIncome()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        mIncomeSTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setIncome(datas.get(one).getCode());
                        mateItem.setMateIncome(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_marital_status:
                datas = getDatas("marriageHistory");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getMarriageHistory()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        mMarrySTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setMarriageHistory(datas.get(one).getCode());
                        mateItem.setMarriageHistory(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_house_status:
                datas = getDatas("house");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getHouse()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        mHouseSTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setHouse(datas.get(one).getCode());
                        mateItem.setHouse(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_car_status:
                datas = getDatas("car");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getCar()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int one, int two) {
                        mCarSTV.setDescription(getStr(datas).get(one));
                        mUpdateMateSelectionRequest.setCar(datas.get(one).getCode());
                        mateItem.setCar(datas.get(one).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            // Logs an analytics event before sending the request.
            case R.id.txt_save_basic:
                CommonUtils.analytics(getActivity(), "EditSelfInfoMate");
                saveMate();
                break;
            default:
                break;
        }

    }

    /**
     * Compares the current request's JSON with the baseline: any difference turns the save button
     * red and clickable, and a return to the baseline greys it out and removes its listener.
     */
    private void isChangeArchiveBtn() {
        // With no baseline (read-only mode, or no item loaded) the save button is left as it is.
        if (mMateBefore != null && !TextUtils.isEmpty(mMateBefore) ) {
            // The JSON comparison depends on Gson giving a stable field order for the same request
            // object, so setting a field back to its old value counts as unchanged.
            if (!mMateBefore.equals(gson.toJson(mUpdateMateSelectionRequest))) {
                mSaveTV.setBackgroundResource(R.drawable.bgd_redsolid);
                mSaveTV.setOnClickListener(this);
            } else {
                mSaveTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
                mSaveTV.setOnClickListener(null);
            }
        }

    }

    /**
     * Linear search for the index of a province ID; a miss returns 0, which is the "不限" row that
     * onClick puts at the front.
     */
    private int getProvincePosition(List<ProvinceEntity> datas, int code) {
        int isPosition = 0;
        for (ProvinceEntity mData : datas) {
            if (mData.getProvinceID() == code) {
                return isPosition;
            }
            isPosition++;
        }
        return 0;
    }

    /**
     * Same search for city IDs; a miss also returns 0, the "不限" city row.
     */
    private int getCityPosition(List<CityEntity> datas, int code) {
        int isPosition = 0;
        for (CityEntity mData : datas) {
            if (mData.getCityID() == code) {
                return isPosition;
            }
            isPosition++;
        }
        return 0;
    }

    /**
     * Builds province names in list order so that a picker index can be used to look up the
     * entity.
     */
    private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (ProvinceEntity mEntity : listProvinces) {
            strings.add(mEntity.getProvince());
        }
        return strings;
    }

    /**
     * 获取选中位置
     */
    private int getPosition(ArrayList<BaseInfro> datas, String code) {
        // A miss returns 0, the same result as a match on the first entry.
        int isPosition = 0;
        for (BaseInfro mData : datas) {
            if (mData.getCode().equals(code)) {
                return isPosition;
            }
            isPosition++;
        }
        return 0;
    }

    /**
     * 从数据库中获取需要的类型集合
     */
    private ArrayList<BaseInfro> getDatas(String type) {
        // The list comes from the local database for one category key such as "edu" or "car"; its
        // order sets the order of the picker rows.
        return BaseDBManager.getInstance().getCardsEditMate(type);
    }

    /**
     * Names are kept in the same order as datas, so the picker's index points at the matching
     * code.
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (BaseInfro mData : datas) {
            strings.add(mData.getName());
        }
        return strings;
    }

    /**
     * Shows a progress dialog, adds the user token and posts the request; both callbacks close the
     * dialog before giving feedback.
     */
    public void saveMate() {
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");
        // The token stays set on the request from here on, so later change checks compare JSON
        // that includes it on both sides once a save has succeeded.
        mUpdateMateSelectionRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(mUpdateMateSelectionRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                // Only a result of "ok" counts as success; any other result shows the second entry
                // of the server's message list.
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(getActivity(), "保存成功");
                    // Resetting the baseline makes the current values the new unchanged state, and
                    // storing mateItem in BaseInfo means the next editable open starts from these
                    // values.
                    mMateBefore = gson.toJson(mUpdateMateSelectionRequest) ;
                    BaseInfo.getInstance().setMateItem(mateItem);
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Network or transport failures show a generic retry message; the baseline and
                // stored item are left as they were, so the pending changes can be saved again.
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });

    }

}
