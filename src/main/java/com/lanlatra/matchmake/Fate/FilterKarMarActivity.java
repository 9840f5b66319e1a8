/*
 * Activity where the user builds a search filter from fifteen labelled criteria rows, editing one
 * shared SearchUserRequest that the list adapter also reads. Tapping a row opens a picker: scroll
 * wheels through ScrollCheckView, a multi-select dialog, or a company picker screen. Before
 * showing a wheel, getArray or clickCity fills options. ScrollCheckView then calls back clickOK or
 * scrollOverListenser, and those callbacks read the type of options' first entry to decide which
 * request fields to write. So options must come from the same tap that opened the wheel.
 * Confirming launches the result screen, and rows after index 5 are open only to VIP users.
 */
package com.lanlatra.matchmake.Fate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.message.search.SearchPickCompanyActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置条件页面
 */
public class FilterKarMarActivity extends ToolBarActivity implements ScrollCheckView.ClickScrollListenser {

    public static final String RESULT_CODE = "userinfos";

    /**
     * Static request being edited. initView sets it from the intent or creates a new one, and
     * onDestroy sets it to null, so any reader after destruction gets null.
     */
    public static SearchUserRequest searchUserRequest;

    /**
     * The same extra key reads the incoming request in initView and returns the edited request in
     * the confirm button's result.
     */
    public static String SEARCH_REQUEST="searchrequest";

    BaseDBManager baseDBManager;

    CityAction cityAction;

    ScrollCheckView  scrollCheckView;

    FilterListAdapter filterListAdapter;

    /**
     * Row order matters: clickFilter, checkClickPerson and getArray switch on these indexes. 0 is
     * area, 1 age, 2 height, 3 sex, 4 income, 5 marriage, 6–8 company rows, 9–14 the rest. Rows 6
     * and up are VIP-gated.
     */
    final String [] filter_person = {"地区","年龄","身高","性别","月收入","婚姻状况","单位所在地","单位性质","单位名称","学历","行业","住房情况","购车情况","星座","民族"};

    /**
     * Entries behind the wheel now on screen. It is replaced on each open, and
     * options.get(0).getType() routes clickOK and scrollOverListenser.
     */
    ArrayList<BaseInfro> options=null;

    /**
     * Created on the first company-type tap and reused afterwards, so its option list is the one
     * it was built with.
     */
    private BottomMultipleSelectDialog bottomMultipleSelectDialog;

    @Override
    public void initView() {
        setContentView(R.layout.filterkarmar);
        setTitle(R.string.filterkarmar);
        getRightBtn().setText("确认");

        baseDBManager = BaseDBManager.getInstance();

        cityAction = new CityAction(this);
        scrollCheckView = new ScrollCheckView(this);

        scrollCheckView.setClickScrollListenser(this);

        // A request passed in by the caller is edited in place. Otherwise editing starts from an
        // empty request.
        searchUserRequest = (SearchUserRequest) getIntent().getSerializableExtra(SEARCH_REQUEST);

        if(searchUserRequest==null){
            searchUserRequest = new SearchUserRequest();
        }

        // The endpoint, paging (page 1, ten per page) and user token are reset on every open,
        // including for a request passed in.
        searchUserRequest.setUrl(WebUrl.WEB_BASE_ADDRESS+"5_10_8/searchUser.do");
        searchUserRequest.setPageNum(1);
        searchUserRequest.setPageSize(10);
        searchUserRequest.setUserToken(BaseInfo.getUserToken());

        ListView list = (ListView)findViewById(R.id.filterkarmar_list);

        filterListAdapter = new FilterListAdapter(this);

        filterListAdapter.setData(filter_person);

        // The adapter gets the same request object, so notifyDataSetChanged alone is enough to
        // show new values after an edit.
        filterListAdapter.setSearchUserRequest(searchUserRequest);

        list.setAdapter(filterListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0–5 are always open. Rows 6 and up pass when onResume marked the user as
                // VIP.
                if(position>5){
                    if(mIsAuthAndVipClick){
                        clickFilter(position);
                    }else{
                        ConfirmDialogHelper cdh = new ConfirmDialogHelper(FilterKarMarActivity.this);
                        UserInfoItem info=BaseInfo.getInstance().getmUserInfo();
                        // Otherwise the VIP flag is read again at tap time. A zero value shows the
                        // upgrade prompt, and any other value lets the tap through.
                        if (info.getIsVIPUser()==0) {
                            cdh.setPositiveButton("升级会员", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(FilterKarMarActivity.this, VipNewActivity.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(R.string.close, null);
                            cdh.setMessage("升级会员即可设置更多优质条件哦！");
                            Dialog promptDialog = cdh.create();
                            promptDialog.show();
                        }else {
                            clickFilter(position);
                        }

                    }
                }else {
                    clickFilter(position);
                }
            }
        });
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.analytics(FilterKarMarActivity.this,"FilterKarMarActivityOK");
                // Stores the request as this activity's result but keeps the activity open. When
                // SearchResultActivity returns code 2, onActivityResult finishes and this result
                // reaches the caller.
                setResult(1, new Intent().putExtra(SEARCH_REQUEST, searchUserRequest));
                startActivityForResult(new Intent(FilterKarMarActivity.this, SearchResultActivity.class), 0);
            }
        });
    }

    /**
     * Positions 6–8 are the company rows. Every other position goes to the person-criteria
     * handler.
     */
    private void clickFilter(int position){
        if(position>=6&&position<=8){
            checkClickCompany(position);
        }else {
            checkClickPerson(position);
        }
    }

    /**
     * Builds the option names for picker num and the index to preselect. The list is stored in
     * options so clickOK can map the chosen index back to an entry, and the type of its first entry
     * tells clickOK which field to set.
     */
    private ScrollCheckView.StringAndPosition getArray(int num){
        // StringAndPosition is an inner class, so it needs the scrollCheckView instance to be
        // created.
        ScrollCheckView.StringAndPosition stringAndPosition = scrollCheckView.new StringAndPosition();

        ArrayList<String> strings = new ArrayList<>();

        // Display name of the value already stored in the request, used to find the index to
        // preselect. It stays null when nothing is stored or the stored code has no base-data
        // entry.
        String code = null;

        switch (num){
            case 3:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonSex");
                // The request stores codes while the wheel shows names, so the stored code is
                // looked up by code and type and its name is kept.
                options = baseDBManager.getCardsFromType("sex");
                if(searchUserRequest.getSex()!=null
                        && baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getSex(),"sex")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getSex(),"sex").getName();
                break;
            case 1:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonAge");
                // Entry 0 is "不限", followed by ages 18–79 (63 entries in all). Index i > 0 is age
                // 17 + i; for example, index 8 is 25.
                options = new ArrayList<>();
                BaseInfro bi = new BaseInfro();
                bi.setName("不限");
                bi.setType("AGE");
                options.add(bi);
                for(int i =18;i<=79;i++){
                    BaseInfro baseInfro = new BaseInfro();
                    baseInfro.setName(""+i);
                    baseInfro.setType("AGE");
                    options.add(baseInfro);
                }
                // Ages are stored as the displayed name, so the minimum age is matched against the
                // strings directly with no lookup.
                code = searchUserRequest.getMinAge();

                break;
            case 2:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonHeight");
                // Entry 0 is "不限", followed by heights 140–220 (82 entries). Index i > 0 is 139 +
                // i; for example, index 31 is 170.
                options = new ArrayList<>();
                BaseInfro bi1 = new BaseInfro();
                bi1.setName("不限");
                bi1.setType("HEIGHT");
                options.add(bi1);
                for(int i =140;i<=220;i++){
                    BaseInfro baseInfro = new BaseInfro();
                    baseInfro.setName(""+i);
                    baseInfro.setType("HEIGHT");
                    options.add(baseInfro);
                }
                code = searchUserRequest.getMinHeight();
                break;

            case 4:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonIncome");
                options = baseDBManager.getCardsFromType("income");
                if(searchUserRequest.getIncome()!=null
                        && baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getIncome(),"income")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getIncome(),"income").getName();
                break;

            case 5:
                options = baseDBManager.getCardsFromType("mateMarriageHistory");
                // The last marriage-history entry is left out of the wheel when the list has more
                // than one entry.
                if(options.size()>1)options.remove(options.size() - 1);
                if(searchUserRequest.getMarriageHistory()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getMarriageHistory(),"mateMarriageHistory")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getMarriageHistory(),"mateMarriageHistory").getName();
                break;

            case 9:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonEdu");
                options = baseDBManager.getCardsFromType("mateEdu");
                if(searchUserRequest.getEdu()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getEdu(),"mateEdu")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getEdu(),"mateEdu").getName();
                break;

            case 10:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonIndustry");
                options = baseDBManager.getCardsFromType("industry");
                BaseInfro baseinfroadd = new BaseInfro();
                baseinfroadd.setName("不限");
                baseinfroadd.setCode("0");
                baseinfroadd.setParentCode("-1");
                baseinfroadd.setDescription("不限");
                baseinfroadd.setType("industry");
                // "不限" is put at index 0 with code "0", so picking the first row stores industry
                // "0" through clickOK.
                options.add(0,baseinfroadd);
                if(searchUserRequest.getCompanyIndustry()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getCompanyIndustry(),"industry")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getCompanyIndustry(),"industry").getName();
                break;

            case 11:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonHouse");
                options = baseDBManager.getCardsFromType("mateHouse");
                if(searchUserRequest.getHouse()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getHouse(),"mateHouse")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getHouse(),"mateHouse").getName();
                break;

            case 12:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonCar");
                options = baseDBManager.getCardsFromType("mateCar");
                if(searchUserRequest.getCar()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getCar(),"mateCar")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getCar(),"mateCar").getName();
                break;
            case 13:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonConstellation");
                options = baseDBManager.getCardsFromType("constellation");
                if(searchUserRequest.getConstellation()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getConstellation(),"constellation")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getConstellation(),"constellation").getName();
                break;
            case 14:
                CommonUtils.analytics(this,"FilterKarMarActivityPersonNation");
                options = baseDBManager.getCardsFromType("nation");
                if(searchUserRequest.getNation()!=null
                        &&baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getNation(),"nation")!=null)
                    code = baseDBManager.getBaseInfrosFromCodeAndtype(searchUserRequest.getNation(),"nation").getName();
                break;
        }
        for (BaseInfro bi:options) {
            // Names containing "未选" are only shown as "不限". The entry in options keeps its own code,
            // and that code is what clickOK sends.
            if(bi.getName().contains("未选")){
                strings.add("不限");
            }else{
                strings.add(bi.getName());
            }
        }
        if (options == null||options.size()<=0) {
            // no cached base data: clear the stored version so it gets reloaded
            SharedPreferences reCardsha=getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
            reCardsha.edit().putString("version","").commit();
        }

        if(code!=null){
            // indexOf gives the position of the stored name in the shown strings, or -1 when that
            // name is not among them.
            stringAndPosition.setPosition(strings.indexOf(code));
        }
        else {
            stringAndPosition.setPosition(0);
        }

        stringAndPosition.setStrings(strings);

        return stringAndPosition;
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    /**
     * Row 0 goes to the province/city picker. Rows 1 and 2 get two wheels for minimum and maximum,
     * and the other rows get one wheel.
     */
    private void checkClickPerson(int num) {
        if (num == 0) {//地区
            CommonUtils.analytics(this,"FilterKarMarActivityPersonCity");
            clickCity(0);

        }else {
            ScrollCheckView.StringAndPosition stringAndPosition = getArray(num);

            if (num == 1||num == 2) {//年龄身高
                // The second wheel uses the same strings as the first and preselects the stored
                // maximum. Both wheel indexes therefore point into the same options list in
                // clickOK.
                ScrollCheckView.StringAndPosition stringAndPosition2 = scrollCheckView.new StringAndPosition();
                stringAndPosition2.setStrings(stringAndPosition.getStrings());
                if (num==1)stringAndPosition2.setPosition(stringAndPosition.getStrings().indexOf(searchUserRequest.getMaxAge()));
                else stringAndPosition2.setPosition(stringAndPosition.getStrings().indexOf(searchUserRequest.getMaxHeight()));
                scrollCheckView.showDialog(stringAndPosition, stringAndPosition2);
            }else {
                scrollCheckView.showDialog(stringAndPosition);//其他
            }
        }
    }

    /**
     * Subtracting 6 maps company rows 6, 7 and 8 to cases 0, 1 and 2.
     */
    private void checkClickCompany(int num){
        switch (num-6){
            case 0: //selectCity
                CommonUtils.analytics(this,"FilterKarMarActivityCompanyCity");
                clickCity(1);
                break;
            case 1: //mateCompanyType
                CommonUtils.analytics(this,"FilterKarMarActivityCompanyType");
                ArrayList<String> strings=new ArrayList<>();
                options = baseDBManager.getCardsFromType("mateCompanyType");
                // drop the first entry only
                for(BaseInfro baseInfro:options){
                    strings.add(baseInfro.getName());
                    if("其他".equals(baseInfro.getName())){
                    }
                    options.remove(baseInfro);
                    break;
                }
                // The company-type choice is written by this callback, not through clickOK.
                if (null == bottomMultipleSelectDialog) {
                    bottomMultipleSelectDialog = new BottomMultipleSelectDialog(this, R.style.dialog, -1, options, new BottomMultipleSelectDialog.OnDlgItemOnClickListener() {
                        @Override
                        public void onDlgItemOnClick(String code, String str) {
                            searchUserRequest.setCompanyType(code);
                            filterListAdapter.notifyDataSetChanged();

                        }
                    });
                }
                // Preselects the stored company type each time the dialog is shown.
                bottomMultipleSelectDialog.setCompanyType(searchUserRequest.getCompanyType());
                bottomMultipleSelectDialog.show();
                break;
            case 2: //companyName
                CommonUtils.analytics(this,"FilterKarMarActivityCompanyName");
                // A result code of 1 from this screen makes onActivityResult redraw the list.
                startActivityForResult(new Intent(this,SearchPickCompanyActivity.class).putExtra("pick_type",SearchPickCompanyActivity.PICK_TYPE_SINGLE), 0);
                break;
        }
    }

    /**
     * Provinces are loaded once and cached with "不限" (id 0) at index 0. Cities are rebuilt on each
     * open and each province scroll. clickOK indexes both lists with wheel positions, so they must
     * match what the wheels show.
     */
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    /**
     * flag 0 edits the person's province and city, and flag 1 edits the company's. The flag is
     * kept as the name of a single "AREA" marker entry in options, which clickOK reads to choose the
     * fields.
     */
    private void clickCity(int flag) {
        if(options == null){
            options = new ArrayList<>();
        }
        options.clear();
        BaseInfro bi = new BaseInfro();
        bi.setType("AREA");
        bi.setName(""+flag);
        options.add(bi);

        // Ids stay 0 when no code is stored. 0 is the id of each "不限" entry, so the wheels then
        // start at index 0.
        int dId = 0;
        int cId = 0;

        if(flag==0){
            if (searchUserRequest.getProvinceCode()!=null
                    && !searchUserRequest.getProvinceCode().equals(""))
                dId = Integer.valueOf(searchUserRequest.getProvinceCode());
            if (searchUserRequest.getCityCode()!=null
                    && !searchUserRequest.getCityCode().equals(""))
                cId =Integer.valueOf(searchUserRequest.getCityCode());
        }else{
            if (searchUserRequest.getCompanyProvinceCode()!=null
                    && !searchUserRequest.getCompanyProvinceCode().equals(""))
                dId = Integer.valueOf(searchUserRequest.getCompanyProvinceCode());
            if (searchUserRequest.getCompanyCityCode()!=null
                    && !searchUserRequest.getCompanyCityCode().equals(""))
                cId =Integer.valueOf(searchUserRequest.getCompanyCityCode());
        }


        // The null check means "不限" is put at the front of the cached province list only once, not
        // on every open.
        if (listProvinces==null){
            listProvinces = cityAction.getDefaultProvinceList();
            ProvinceEntity pe = new ProvinceEntity();
            pe.setProvince("不限");
            pe.setProvinceID(0);
            listProvinces.add(0,pe);
        }

        // The city list is rebuilt here on every open for the stored province. While scrolling,
        // scrollOverListenser replaces it.
        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces,dId)).getProvinceID());
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCity("不限");
        cityEntity.setCityID(0);
        // "不限" at index 0 with id 0 means choosing it stores city code "0".
        listAreas.add(0,cityEntity);

        ArrayList<String> cityStr = new ArrayList<String>();
        for (CityEntity city : listAreas)
            cityStr.add(city.getCity());

        // Both positions come from id lookups. A stored id absent from the list resolves to index
        // 0, the "不限" entry.
        scrollCheckView.showDialog(getProvince(listProvinces),cityStr, getProvincePosition(listProvinces,dId), getCityPosition(listAreas, cId));
    }

    private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces){
        ArrayList<String> posStrings = new ArrayList<String>();
        posStrings.clear();
        for (ProvinceEntity province : listProvinces) {
            posStrings.add(province.getProvince());
        }
        return posStrings;
    }

    /**
     * Linear search returning the index of the first province with the given id, or 0 when none
     * matches. For example, with [不限(0), A(11), B(12)], id 12 gives 2.
     */
    private int getProvincePosition(List<ProvinceEntity> datas,int id){
        int position = 0;
        for(ProvinceEntity entity:datas){
            if(entity.getProvinceID()==id){
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Same search over cities: the index of the first matching id, or 0 (the "不限" row) when none
     * matches.
     */
    private int getCityPosition(List<CityEntity> datas,int id){
        int position = 0;
        for(CityEntity entity:datas){
            if(entity.getCityID()==id){
                return position;
            }
            position++;
        }
        return 0;
    }


    /**
     * pos1 and pos2 are the indexes chosen on the first and second wheels. Each case reads the
     * entry at those indexes from options.
     */
    @Override
    public void clickOK(int pos1, int pos2) {
        // With nothing in options there is no type to dispatch on, so the pick is ignored.
        if(options==null||options.size()<=0) return;

        // The first entry's type tells which picker produced the result, because getArray and
        // clickCity tag every entry they add.
        switch (options.get(0).getType()){
            case "sex": //性别
                searchUserRequest.setSex(options.get(pos1).getCode());
                break;
            case "AGE": //年龄
                // "不限" on either wheel is stored as "0". When both are numbers, the larger goes to
                // max and the smaller to min. For example, wheels at 30 and 25 give min 25 and max
                // 30.
                if(options.get(pos1).getName().equals("不限")&&options.get(pos2).getName().equals("不限")){
                    searchUserRequest.setMaxAge("0");
                    searchUserRequest.setMinAge("0");
                }else if(options.get(pos2).getName().equals("不限")){
                    searchUserRequest.setMaxAge("0");
                    searchUserRequest.setMinAge(options.get(pos1).getName());
                }else if(options.get(pos1).getName().equals("不限")){
                    searchUserRequest.setMaxAge(options.get(pos2).getName());
                    searchUserRequest.setMinAge("0");
                }else if(Integer.valueOf(options.get(pos1).getName())>Integer.valueOf(options.get(pos2).getName())){
                    searchUserRequest.setMaxAge(options.get(pos1).getName());
                    searchUserRequest.setMinAge(options.get(pos2).getName());
                }else{
                    searchUserRequest.setMaxAge(options.get(pos2).getName());
                    searchUserRequest.setMinAge(options.get(pos1).getName());
                }
                break;

            case "HEIGHT": //身高
                // Same rules as age. For example, 180 on the first wheel and "不限" on the second
                // give min 180 and max "0".
                if(options.get(pos1).getName().equals("不限")&&options.get(pos2).getName().equals("不限")){
                    searchUserRequest.setMaxHeight("0");
                    searchUserRequest.setMinHeight("0");
                }else if(options.get(pos2).getName().equals("不限")){
                    searchUserRequest.setMaxHeight("0");
                    searchUserRequest.setMinHeight(options.get(pos1).getName());
                }else if(options.get(pos1).getName().equals("不限")){
                    searchUserRequest.setMaxHeight(options.get(pos2).getName());
                    searchUserRequest.setMinHeight("0");
                }else if(Integer.valueOf(options.get(pos1).getName())>Integer.valueOf(options.get(pos2).getName())){
                    searchUserRequest.setMaxHeight(options.get(pos1).getName());
                    searchUserRequest.setMinHeight(options.get(pos2).getName());
                }else{
                    searchUserRequest.setMaxHeight(options.get(pos2).getName());
                    searchUserRequest.setMinHeight(options.get(pos1).getName());
                }
                break;

            case "income": //收入
                searchUserRequest.setIncome(options.get(pos1).getCode());
                break;

            case "mateMarriageHistory": //婚姻
                searchUserRequest.setMarriageHistory(options.get(pos1).getCode());
                break;

            case "mateEdu":
                searchUserRequest.setEdu(options.get(pos1).getCode());
                break;

            case "companyType":
                searchUserRequest.setCompanyType(searchUserRequest.getCompanyType());
                break;

            case "industry":
                searchUserRequest.setCompanyIndustry(options.get(pos1).getCode());
                break;

            case "mateHouse":
                searchUserRequest.setHouse(options.get(pos1).getCode());
                break;

            case "mateCar":
                searchUserRequest.setCar(options.get(pos1).getCode());
                break;

            case "constellation":
                searchUserRequest.setConstellation(options.get(pos1).getCode());
                break;

            case "nation":
                searchUserRequest.setNation(options.get(pos1).getCode());
                break;

            case "AREA":
                // The marker name "0" means the person's area; any other value means the
                // company's. The city comes from the current listAreas, which scrollOverListenser
                // keeps matched to the province wheel.
                if(options.get(0).getName().equals("0")){
                    searchUserRequest.setCityCode(""+listAreas.get(pos2).getCityID());
                    searchUserRequest.setProvinceCode(""+listProvinces.get(pos1).getProvinceID());
                }else{
                    searchUserRequest.setCompanyCityCode(""+listAreas.get(pos2).getCityID());
                    searchUserRequest.setCompanyProvinceCode(""+listProvinces.get(pos1).getProvinceID());
                }
                break;

        }
        // Redraws the rows so they show the value just written into the shared request.
        filterListAdapter.notifyDataSetChanged();

    }

    @Override
    public void scrollOverListenser(int pos1) {
        if(options==null||options.size()<=0)return;
        if(options.get(0).getType().equals("AREA")){//refresh city
            listAreas = cityAction.getCityListByProvinceId(listProvinces.get(pos1).getProvinceID());
            CityEntity cityEntity = new CityEntity();
            cityEntity.setCity("不限");
            cityEntity.setCityID(0);
            // "不限" is put at the front again, matching the city list that clickCity builds.
            listAreas.add(0,cityEntity);

            ArrayList<String> cityStr = new ArrayList<String>();
            for (CityEntity city : listAreas)
                cityStr.add(city.getCity());

            // Only the second wheel's strings are refreshed. listAreas is replaced first, so pos2
            // in clickOK indexes the new list.
            scrollCheckView.refreshData(cityStr);
        }

    }

    @Override
    public void clickCancel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static request so the next opening of this screen starts from its intent or a
        // new request.
        searchUserRequest=null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both started screens use request code 0, so only the result code matters here. Code 1
        // redraws the list, and code 2 closes this screen with the result set by the confirm
        // button.
        if(resultCode==1) {
            filterListAdapter.notifyDataSetChanged();
        }else if(resultCode==2){
            finish();
        }
    }
    /**
     * Set on each resume from the user's VIP flag, and false until then. It tells the row click
     * handler whether rows 6 and up open directly.
     */
    private boolean mIsAuthAndVipClick=false;
    @Override
    public void onResume(){
        super.onResume();

        // The adapter is null until initView has run. After that, each resume updates the VIP flag
        // and passes it to the adapter.
        if(filterListAdapter!=null){
            UserInfoItem info=BaseInfo.getInstance().getmUserInfo();
            if (info.getIsVIPUser()==0) {
                mIsAuthAndVipClick=false;
            } else{
                mIsAuthAndVipClick=true;
            }
            filterListAdapter.setmIsAuthAndVipClick(mIsAuthAndVipClick);
            filterListAdapter.notifyDataSetChanged();
        }
        // Umeng analytics: the page start here is paired with the page end in onPause, under the
        // same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("筛选条件");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("筛选条件");
    }

}
