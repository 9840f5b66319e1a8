/*
 * Shows and edits one set of partner-selection criteria (age and height ranges, location, company
 * type, education, income, marriage history, house and car) for the user id passed in the host
 * intent as "childrenId", and posts the edits. onCreateView reads the intent flags and wires the
 * rows; search then supplies a MateItem, bindViews renders it, and setDefaultValues copies it into
 * the update request and stores a JSON snapshot. Each row click opens a ScrollCheckView picker
 * whose clickOK writes the choice into both mateItem and the request, then calls
 * isChangeArchiveBtn, which enables or disables saving by comparing the request's JSON with that
 * snapshot. saveMate posts the request and, on an "ok" result, takes the request as the new
 * snapshot.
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
import com.lanlatra.matchmake.common.bean.children.UpdateUserChildrenMateSelectionRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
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
 * 子女编辑会员择偶需求
 */
public class EditChildrenFriendRequirementFragment extends Fragment implements IMateInfo,View.OnClickListener {
    /**
     * Root inflated in onCreateView; findViews looks every row up from it.
     */
    private View view;

    /**
     * Built once per view creation with the host activity and used only by saveMate for the POST.
     */
    HttpProxy mHttpProxy;

    private SetItemTxtViewHint mAgeSTV;
    private SetItemTxtViewHint mHieghtSTV;
    private SetItemTxtViewHint mLocationSTV;
    private SetItemTxtViewHint mCompanyTypeSTV;
    private SetItemTxtViewHint mEduSTV;
    private SetItemTxtViewHint mIncomeSTV;
    private SetItemTxtViewHint mMarrySTV;
    private SetItemTxtViewHint mHouseSTV;
    private SetItemTxtViewHint mCarSTV;

    private TextView mSaveTV;

    /**
     * Starts as an empty MateItem and is replaced wholesale by search; pickers update it so
     * reopening a picker preselects the last choice and bindViews-style text stays consistent with
     * what will be saved.
     */
    private MateItem mateItem = new MateItem();
    /**
     * Accumulates the current selection in the form that is posted; its JSON is what
     * isChangeArchiveBtn compares against mMateBefore, so every picker must write into it, not
     * only into mateItem.
     */
    UpdateUserChildrenMateSelectionRequest mUpdateMateSelectionRequest = new UpdateUserChildrenMateSelectionRequest();

    /**
     * Null until setDefaultValues runs, which keeps isChangeArchiveBtn from touching the save
     * button before any data has been loaded.
     */
    public String mMateBefore;//保存前的择偶数据，用于判断是否有修改

    /**
     * Read from the "isEditable" intent extra, defaulting to false; it decides whether rows get
     * click listeners and whether empty values show "点击选择" or "未选择".
     */
    private boolean isSelf;//是否可编辑
    private String userChildId;//子女Id

    private Gson gson;

    /**
     * Parsed numeric codes used only to find the initially selected province and city positions
     * when the location picker opens.
     */
    private int province, city;

    CityAction cityAction;//地址

    /**
     * One picker instance shared by all rows; every click replaces its listener, so only the most
     * recently opened dialog's callbacks are live.
     */
    ScrollCheckView mScrollCheckView;

    /**
     * Option list of the picker opened last; the clickOK closures read this field, not a local, so
     * they index into whichever list was loaded when their dialog opened.
     */
    ArrayList<BaseInfro> datas=null;

    /**
     * Province options for the location picker, with a "不限" entry of id 0 placed at index 0 on
     * each open.
     */
    List<ProvinceEntity> listProvinces=null;

    /**
     * City options for the province currently shown; it is reassigned when the province column
     * scrolls, so clickOK's arg2 always indexes the list the user actually sees.
     */
    List<CityEntity> listAreas=null;

    /**
     * Shared by the age and height pickers; each open clears and refills it, so both columns of
     * the dialog and the clickOK lookup use the same list.
     */
    ArrayList<String> strings = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, as Fragment views must be; the framework adds
        // it.
        view = inflater.inflate(R.layout.fragment_mate_requirement, container, false);
        mHttpProxy = new HttpProxy(getActivity());

        // Must be read before findViews, because findViews branches on isSelf to attach listeners
        // or hide the save button.
        isSelf = getActivity().getIntent().getBooleanExtra("isEditable", false);
        userChildId = getActivity().getIntent().getStringExtra("childrenId");
        gson = new Gson();

        cityAction = new CityAction(getActivity());
        mScrollCheckView = new ScrollCheckView(getActivity());

        // Only wires views; no values are shown until search supplies a MateItem.
        findViews(view);
        return view;
    }

    /**
     * Looks up the nine criteria rows and the save button, then either makes them interactive or,
     * for read-only use, hides the save button and leaves rows without listeners.
     */
    private void findViews(View view) {
        mSaveTV = (TextView) view.findViewById(R.id.txt_save_basic);

        mCompanyTypeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_unit_type);
        mAgeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_age);
        mLocationSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_location);
        mHieghtSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hight);
        mEduSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_education);
        mIncomeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_income);
        mMarrySTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_marital_status);
        mHouseSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_house_status);
        mCarSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_car_status);

        if (isSelf) {
            setClickAble();
        } else {
            mSaveTV.setVisibility(View.GONE);
        }
    }

    /**
     * 设置默认值
     */
    private void setDefaultValues() {
        // Copies every criterion from mateItem into the request so the request starts equal to the
        // loaded data; the user token and child id are left out here and only added by saveMate.
        if (null != mateItem) {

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


            // Snapshot taken after all setters so the first isChangeArchiveBtn call sees no
            // difference until a value really changes; a later pick that restores the original
            // value turns saving off again.
            mMateBefore = gson.toJson(mUpdateMateSelectionRequest);
        }
    }


    private void setClickAble() {
        // Save starts with this as its listener, and isChangeArchiveBtn later removes or restores
        // it depending on whether anything differs from the snapshot.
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
     * Renders mateItem into the rows without touching the request; a null mateItem leaves the rows
     * as they are.
     */
    private void bindViews() {
        if (null != mateItem) {

            String minAge = "";
            String maxAge = "";
            // Each bound is shown in one of four ways: a non-empty value other than "0" as is, "0"
            // as "不限", and an empty or null value as "点击选择" when editable or "未选择" when read-only;
            // for example minAge "0" with maxAge "35" gives "不限-35".
            if (!TextUtils.isEmpty(mateItem.getMinAge())&&!"0".equals(mateItem.getMinAge())) {
                minAge = mateItem.getMinAge();
            }else if("0".equals(mateItem.getMinAge())){
                minAge = "不限";
            } else if (isSelf) {
                minAge = "点击选择";
            } else {
                minAge = "未选择";
            }
            if (!TextUtils.isEmpty(mateItem.getMaxAge())&&!"0".equals(mateItem.getMaxAge())) {
                maxAge = mateItem.getMaxAge();
            }else if("0".equals(mateItem.getMaxAge())){
                maxAge = "不限";
            } else if (isSelf) {
                maxAge = "点击选择";
            } else {
                maxAge = "未选择";
            }
            mAgeSTV.setDescription(minAge + "-" + maxAge);

            String minHieght = "";
            String maxHieght = "";
            // Same four-way rule as age, applied to the height bounds.
            if (!TextUtils.isEmpty(mateItem.getMinHeight())&&!"0".equals(mateItem.getMinHeight())) {
                minHieght = mateItem.getMinHeight();
            }else if("0".equals(mateItem.getMinHeight())){
                minHieght = "不限";
            } else if (isSelf) {
                minHieght = "点击选择";
            } else {
                minHieght = "未选择";
            }
            if (!TextUtils.isEmpty(mateItem.getMaxHeight())&&!"0".equals(mateItem.getMaxHeight())) {
                maxHieght = mateItem.getMaxHeight();
            }else if("0".equals(mateItem.getMaxHeight())){
                maxHieght = "不限";
            }  else if (isSelf) {
                maxHieght = "点击选择";
            } else {
                maxHieght = "未选择";
            }
            mHieghtSTV.setDescription(minHieght + "-" + maxHieght);

            // Location resolves the city code first and takes the province from the city's parent
            // id, so a stored province code is only consulted when the city code is not found in
            // the area database.
            if (!TextUtils.isEmpty(mateItem.getCityCode())) {
                CityEntity cityItem = AreaDBManager.getInstance().getCity(mateItem.getCityCode());
                if (cityItem != null) {
                    ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(cityItem.getFatherID() + "");
                    if (provinceEntity != null) {
                        mLocationSTV.setDescription(provinceEntity.getProvince() + " " + cityItem.getCity());
                    } else {
                        mLocationSTV.setDescription(cityItem.getCity());
                    }
                } else {
                    // Fallback when the city code cannot be resolved: shows the province from its
                    // own code with "不限" for the city, or "不限 不限" when neither resolves.
                    if (!TextUtils.isEmpty(mateItem.getProvinceCode())) {
                        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(mateItem.getProvinceCode());
                        if (provinceEntity != null) {
                            mLocationSTV.setDescription(provinceEntity.getProvince() + " " + "不限");
                        } else {
                            mLocationSTV.setDescription("不限" + " " + "不限");
                        }
                    } else {
                        mLocationSTV.setDescription("不限" + " " + "不限");
                    }


                }
            } else {
                // No city code at all means nothing was chosen, as opposed to the "不限" fallbacks
                // above.
                if (isSelf) {
                    mLocationSTV.setDescription("点击选择");
                } else {
                    mLocationSTV.setDescription("未选择");
                }
            }

            // The remaining six criteria are single-value codes whose display names come from the
            // base database by type key; the type strings must match what BaseDBManager expects.
            setSTV(mCompanyTypeSTV, mateItem.getCompanyType(), "companyType");
            setSTV(mMarrySTV, mateItem.getMarriageHistory(), "marriageHistory");
            setSTV(mEduSTV, mateItem.getEdu(), "edu");
            setSTV(mIncomeSTV, mateItem.getMateIncome(), "mateIncome");
            setSTV(mHouseSTV, mateItem.getHouse(), "house");
            setSTV(mCarSTV, mateItem.getCar(), "car");

        }
    }

    /**
     * Shows the database name for code under type; when no entry is found, a companyType of "0"
     * shows "不限", and anything else falls back to the editable or read-only prompt.
     */
    private void setSTV(SetItemTxtViewHint mSTV, String code, String type) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosForMate(code, type);
        if (null != mBaseInfro) {
            mSTV.setDescription(mBaseInfro.getName());
        } else {
            // Only company type treats an unmatched "0" as "不限"; for the other types an unmatched
            // code shows the prompt text.
            if ("companyType".equals(type) && "0".equals(mateItem.getCompanyType())) {
                mSTV.setDescription("不限");
            } else if (isSelf) {
                mSTV.setDescription("点击选择");
            } else {
                mSTV.setDescription("未选择");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.setItemView_unit_type: {
                // Single-column picker: options come from the database, the current code is
                // preselected (index 0 when unmatched), and arg1 is the chosen index into datas,
                // whose names and codes share the same order.
                datas = getDatas("companyType");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getCompanyType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        // The shown text and the stored code are both read at arg1, which works
                        // because getStr keeps the order of datas.
                        mCompanyTypeSTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setCompanyType(datas.get(arg1).getCode());
                        mateItem.setCompanyType(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;

            case R.id.setItemView_age: {
                // Options are "不限" at index 0 followed by 18 to 79, 63 entries in all, offered in
                // both columns of the dialog.
                strings.clear();
                for(int i=18;i<80;i++){
                    strings.add(i+"");
                }
                strings.add(0, "不限");
                mScrollCheckView.showDialog(strings, strings);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {

                        // "不限" on either side is stored as "0"; when both are numbers they are
                        // ordered so min is never above max, for example picking index 5 ("22")
                        // then index 2 ("19") swaps them and stores 19 and 22.
                        String min = strings.get(arg1);
                        String max = strings.get(arg2);
                        if ("不限".equals(min)) {
                            min = "0";
                            if ("不限".equals(max)) {
                                max = "0";
                                mAgeSTV.setDescription("不限-不限");
                            } else {
                                mAgeSTV.setDescription("不限-" + max);
                            }

                        } else {
                            if ("不限".equals(max)) {
                                max = "0";
                                mAgeSTV.setDescription(min + "-不限");
                            } else {
                                // The swap compares indices, which is valid because entries after
                                // index 0 are in ascending numeric order.
                                if(arg1 > arg2){
                                    min =  strings.get(arg2);
                                    max = strings.get(arg1);
                                    mAgeSTV.setDescription(strings.get(arg2)+"-"+strings.get(arg1));
                                }else {
                                    min = strings.get(arg1);
                                    max = strings.get(arg2);
                                    mAgeSTV.setDescription(strings.get(arg1)+"-"+strings.get(arg2));
                                }
                            }
                        }
                        // Written to both the request, for saving and change detection, and
                        // mateItem, so the next dialog and display start from this choice.
                        mUpdateMateSelectionRequest.setMinAge(min);
                        mUpdateMateSelectionRequest.setMaxAge(max);
                        mateItem.setMinAge(min);
                        mateItem.setMaxAge(max);
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;

            case R.id.setItemView_hight: {  //身高
                // Options are "不限" at index 0 followed by 140 to 220, 82 entries in all; the
                // selection rules match the age picker.
                strings.clear();
                for(int i=140;i<221;i++){
                    strings.add(i+"");
                }
                strings.add(0, "不限");
                mScrollCheckView.showDialog(strings, strings);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {

                        String min = strings.get(arg1);
                        String max = strings.get(arg2);
                        if ("不限".equals(min)) {
                            min = "0";
                            if ("不限".equals(max)) {
                                max = "0";
                                mHieghtSTV.setDescription("不限-不限");
                            } else {
                                mHieghtSTV.setDescription("不限-" + max);
                            }

                        } else {
                            if ("不限".equals(max)) {
                                max = "0";
                                mHieghtSTV.setDescription(min + "-不限");
                            } else {
                                // Index order equals numeric order here too, so swapping by index
                                // keeps min at or below max, for example indices 30 and 10 give
                                // 149 and 169.
                                if(arg1 > arg2){
                                    min =  strings.get(arg2);
                                    max = strings.get(arg1);
                                }else {
                                    min = strings.get(arg1);
                                    max = strings.get(arg2);
                                }
                                mHieghtSTV.setDescription(min + "-" + max);
                            }
                        }

                        mUpdateMateSelectionRequest.setMinHeight(min);
                        mUpdateMateSelectionRequest.setMaxHeight(max);
                        mateItem.setMinHeight(min);
                        mateItem.setMaxHeight(max);
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_education: {
                // Same single-column pattern as company type, for the "edu" option list.
                datas = getDatas("edu");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getEdu()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        mEduSTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setEdu(datas.get(arg1).getCode());
                        mateItem.setEdu(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_income: {
                // Uses the "mateIncome" option list; the code is written to the request's income
                // field and mateItem's mateIncome field.
                datas = getDatas("mateIncome");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getMateIncome()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        mIncomeSTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setIncome(datas.get(arg1).getCode());
                        mateItem.setMateIncome(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_marital_status: {  //婚姻状况
                // Same single-column pattern, for the "marriageHistory" option list.
                datas = getDatas("marriageHistory");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getMarriageHistory()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        mMarrySTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setMarriageHistory(datas.get(arg1).getCode());
                        mateItem.setMarriageHistory(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_house_status: {  //房产状况
                // Same single-column pattern, for the "house" option list.
                datas = getDatas("house");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getHouse()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        mHouseSTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setHouse(datas.get(arg1).getCode());
                        mateItem.setHouse(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_car_status: {  //车产状况
                // Same single-column pattern, for the "car" option list.
                datas = getDatas("car");
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, mateItem.getCar()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        mCarSTV.setDescription(getStr(datas).get(arg1));
                        mUpdateMateSelectionRequest.setCar(datas.get(arg1).getCode());
                        mateItem.setCar(datas.get(arg1).getCode());
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                    }
                });
            }
            break;
            case R.id.setItemView_location:{
                // Two-column picker: a "不限" province with id 0 is inserted at index 0, so every
                // later province index is shifted by one from the list cityAction returns.
                listProvinces = cityAction.getDefaultProvinceList();

                ProvinceEntity provinceEntity = new ProvinceEntity();
                provinceEntity.setProvince("不限");
                provinceEntity.setProvinceID(0);
                listProvinces.add(0,provinceEntity);

                // Empty codes map to 0, which selects the "不限" entries; non-empty codes must be
                // numeric, since Integer.parseInt throws NumberFormatException otherwise.
                if (TextUtils.isEmpty(mateItem.getCityCode())){
                    city = 0;
                } else {
                    city = Integer.parseInt(mateItem.getCityCode());
                }

                if (TextUtils.isEmpty(mateItem.getProvinceCode())){
                    province = 0;
                } else {
                    province = Integer.parseInt(mateItem.getProvinceCode());
                }

                // An unmatched province id yields position 0, so the city column is then loaded
                // for the "不限" province.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces, province)).getProvinceID());
                CityEntity cityEntity = new CityEntity();
                cityEntity.setCity("不限");
                cityEntity.setCityID(0);
                // Each city list also gets a "不限" entry with id 0 at index 0, so picking it stores
                // city code "0".
                listAreas.add(0,cityEntity);

                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity city : listAreas) {
                    cityStr.add(city.getCity());
                }


                // Opens with the stored province and city preselected; getCityPosition also falls
                // back to 0 when the city is not in this province's list.
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr, getProvincePosition(listProvinces, province), getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int arg1, int arg2) {
                        // arg1 indexes listProvinces and arg2 indexes listAreas, which
                        // scrollOverListenser keeps in step with the province column.
                        mLocationSTV.setDescription(listProvinces.get(arg1).getProvince() + " " +listAreas.get(arg2).getCity());
                        mUpdateMateSelectionRequest.setCityCode(listAreas.get(arg2).getCityID()+"");
                        mUpdateMateSelectionRequest.setProvinceCode(listProvinces.get(arg1).getProvinceID()+"");

                        mateItem.setCityCode(listAreas.get(arg2).getCityID()+"");
                        mateItem.setProvinceCode(listProvinces.get(arg1).getProvinceID()+"");
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                        // When the province column settles, the city list is rebuilt for that
                        // province with its "不限" entry, and the field is replaced so clickOK reads
                        // the new cities.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());
                        CityEntity cityEntity = new CityEntity();
                        cityEntity.setCity("不限");
                        cityEntity.setCityID(0);
                        listAreas.add(0,cityEntity);

                        ArrayList<String> cityStr = new ArrayList<>();
                        for (CityEntity city : listAreas) {
                            cityStr.add(city.getCity());
                        }

                        // Only the city column is refreshed; the province column and its selection
                        // stay as they are.
                        mScrollCheckView.refreshData(cityStr);
                    }
                });
            }
            break;
            case R.id.txt_save_basic: {  //保存
                // Reachable only while the save button still has this fragment as its listener,
                // which isChangeArchiveBtn controls.
                saveMate();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Enables saving only when the request's JSON differs from the snapshot, and does nothing
     * until a snapshot exists; an edit that returns every field to its snapshot value disables
     * saving again.
     */
    private void isChangeArchiveBtn() {
        if (null != mMateBefore && !TextUtils.isEmpty(mMateBefore)) {
            if (mMateBefore.equals(gson.toJson(mUpdateMateSelectionRequest))) {
                //没变化
                mSaveTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
                // Removing the listener is what actually blocks saving; the gray background is
                // only the visual cue.
                mSaveTV.setOnClickListener(null);
            } else {
                mSaveTV.setBackgroundResource(R.drawable.bgd_redsolid);
                mSaveTV.setOnClickListener(this);
            }
        }

    }

    /**
     * Linear search returning the first index whose province id equals code, or 0, the inserted
     * "不限" entry, when none matches.
     */
    private int getProvincePosition(List<ProvinceEntity> datas, int code) {
        int position = 0;
        for (ProvinceEntity provinceEntity : datas) {
            if (provinceEntity.getProvinceID() == code) {
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Same search over cities; 0 is returned both for a match at index 0 and for no match, so
     * either case selects "不限".
     */
    private int getCityPosition(List<CityEntity> datas, int code) {
        int position = 0;
        for (CityEntity cityEntity : datas) {
            if (cityEntity.getCityID() == code) {
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Builds province display names in list order so picker indices map straight back to
     * listProvinces.
     */
    private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for(ProvinceEntity provinceEntity : listProvinces){
            strings.add(provinceEntity.getProvince());
        }
        return strings;
    }


    /**
     * Returns the first index whose code equals the given code, or 0 when none does, so an unset
     * value preselects the first option.
     */
    private int getPosition(ArrayList<BaseInfro> datas, String code) {
        int position = 0;
        for (BaseInfro baseInfro : datas) {
            if (baseInfro.getCode().equals(code)) {
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Option list for a criterion type from the base database; its order defines the picker's
     * indices.
     */
    private ArrayList<BaseInfro> getDatas(String type) {
       return BaseDBManager.getInstance().getCardsEditMate(type);
    }

    /**
     * Names in the same order as datas, so an index chosen in the picker addresses both lists.
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for(BaseInfro baseInfro : datas){
            strings.add(baseInfro.getName());
        }
        return strings;
    }

    /**
     * 保存择偶信息
     */
    private void saveMate() {
        // The progress dialog stays up until one of the two callbacks stops it.
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");

        // Token and child id are added only at save time, so they become part of later snapshots,
        // while the current request keeps them for the next comparison.
        mUpdateMateSelectionRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateMateSelectionRequest.setUserChildrenId(userChildId);
        mHttpProxy.post(mUpdateMateSelectionRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {

                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();

                // Only an "ok" result refreshes the snapshot; any other result shows element 1 of
                // the returned message list and keeps the old snapshot.
                if ("ok".equals(result.getResult())) {
                    // Later edits are now compared against what was just saved.
                    mMateBefore = gson.toJson(mUpdateMateSelectionRequest);
                    CustomToast.showToast(getActivity(), "保存成功");

                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // On a network or HTTP error the request keeps the user's edits, so saving can be
                // retried without picking again.
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();

                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });

    }

    @Override
    public void search(MateItem key) {
        // Entry point for data: replaces the current item, renders it, then copies it into the
        // request and snapshots it; the snapshot must follow the copy, or the change check would
        // compare against stale values.
        mateItem = key;

        bindViews();
        setDefaultValues();
    }
}
