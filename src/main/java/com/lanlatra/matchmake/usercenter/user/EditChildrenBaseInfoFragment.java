/*
 * Shows a child's profile and, when the launching intent allows editing, lets the user change it
 * in two groups that are saved separately: basic info and archive info. Profile data arrives
 * through search, which binds each row's label from local dictionary and area tables. It then
 * copies every value into one of two request objects and a matching string field, and snapshots
 * each request as Gson JSON. Each picker confirmation or text change updates the request and
 * compares its JSON with the snapshot, which makes that group's save button red and clickable or
 * grey and inert. Saving posts the request through HttpProxy and takes a fresh snapshot when the
 * result is "ok".
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.UpdateUserChildrenArchiveRequest;
import com.lanlatra.matchmake.common.bean.children.UpdateUserChildrenBasicInfoRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NumberPicker;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtViewHint;
import com.renneza.widget.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A fragment that receives its data through IUserInfo.search and handles clicks for every editable
 * row itself. The onClick switch tells rows apart by view id, so a newly added row also needs a
 * case there and a registration in clickAble.
 */
public class EditChildrenBaseInfoFragment extends Fragment implements  IUserInfo,View.OnClickListener {

    /**
     * Root view inflated in onCreateView. It stays null until then, and search checks it to decide
     * whether binding can happen now or must wait for onCreateView.
     */
    private View view;

    private SetItemTxtViewHint mSexSTV;//性别
    private SetItemTxtViewHint mHeightSTV;//身高
    private SetItemTxtViewHint mBirthDaySTV;//生日
    private SetItemTxtViewHint mLocationTV;//居住地
    private SetItemTxtViewHint mEmotionSTV;//感情状况
    private SetItemTxtViewHint mEducationSTV;//学历
    private SetItemTxtViewHint mIncomeSTV;//收入
    private SetItemTxtViewHint mJobSTV;//职业
    private SetItemTxtViewHint mMaritalSTV;//婚姻状况
    private SetItemTxtViewHint mHouseSTV;//住房情况
    private SetItemTxtViewHint mCarSTV;//车
    private SetItemTxtViewHint mHometownSTV;//家乡
    private SetItemTxtViewHint mIdCardTV;//户口
    private SetItemTxtViewHint mNationSTV;//民族
    private SetItemTxtViewHint mZodiacSTV;//生肖
    private SetItemTxtViewHint mConstellationSTV;//星座
    private SetItemTxtViewHint mBloodSTV;//血型
    private SetItemTxtViewHint mDrinkingSTV;//饮酒
    private SetItemTxtViewHint mSmokingSTV;//吸烟
    private SetItemTxtViewHint mCookingSTV;//厨艺
    private SetItemTxtViewHint mSportSTV;//运动
    private SetItemTxtViewHint mBookSTV;//图书
    private SetItemTxtViewHint mMovieSTV;//电影
    private TextView mSaveBasicTV,mArchiveTV;//保存基础信息，档案信息
    private ImageView mEditBasicIV;//编辑基础信息
    private ImageView mArchivesIV;//编辑档案信息
    private EditText mNickNameET;//昵称
    private EditText mRealNameET;//真实姓名
    private EditText mWeightET;//体重
    private TextView mWeightTV;

    /**
     * Pending basic-info values as they will be posted. Its Gson JSON is compared with basicBefore
     * to decide whether anything changed.
     */
    UpdateUserChildrenBasicInfoRequest mUpdateUserBasicInfoRequest = new UpdateUserChildrenBasicInfoRequest();
    /**
     * Pending archive values as they will be posted. Its Gson JSON is compared with
     * archiveJsonBefore in the same way.
     */
    UpdateUserChildrenArchiveRequest mUpdateUserArchiveRequest = new UpdateUserChildrenArchiveRequest();
    /**
     * Second-level job rows for the job category currently scrolled to in the job picker. The job
     * picker's clickOK reads them by the second column's index.
     */
    ArrayList<BaseInfro> secondDatas=null;
    /**
     * Dictionary rows of the single-column picker opened last. It is a field because the clickOK
     * callback runs later and indexes into it with the chosen position, so opening another picker
     * replaces it.
     */
    ArrayList<BaseInfro> datas=null;
    /**
     * Provinces shown in the first column of whichever area picker is open: location, hometown or
     * household.
     */
    List<ProvinceEntity> listProvinces=null;
    /**
     * Cities of the province currently scrolled to. It is reloaded on every province scroll, and
     * clickOK reads the city from it.
     */
    List<CityEntity> listAreas = null;
    ArrayList<String> cityStr=null;

    /**
     * String mirrors of the selected codes. Save validation reads sex from here, the area pickers
     * seed their start position from cityCode, nativePlace and houseHold, and checkZomic consults
     * constellation and zodiac.
     */
    private String sex, height, birthday, provinceCode, cityCode, loveType, edu, income,
            firstJobType, secondJobType, marriageHistory, house, car, nativePlace, houseHold, nation,
            weight, bloodType, constellation, cooking, drinking, smoking, zodiac, movie, sport, book;

    //地区选择器当前选中的省、市ID
    private int province, city;

    /**
     * One picker dialog shared by every row. Each click installs a new listener with
     * setClickScrollListenser, so only the callback of the picker opened last receives results.
     */
    ScrollCheckView mScrollCheckView;
    /**
     * Used only to serialize the two requests for the snapshot and for the change comparisons.
     */
    private Gson gson;
    private String userChildId;
    /**
     * JSON snapshots of the two requests as last loaded or saved. While they are null the change
     * checks return without touching the buttons, so the setText calls made during binding cannot
     * colour a save button.
     */
    public String basicBefore,archiveJsonBefore;

    /**
     * Posts both save requests. Responses come back through the OnResponse callbacks in
     * saveBasicInfo and saveArchivesInfo.
     */
    HttpProxy mHttpProxy;
    /**
     * Source of the province list and of the city list for each province id used by the three area
     * pickers.
     */
    CityAction cityAction;

    /**
     * True only when the intent carries isEditable set to true. When false, no row gets a click
     * listener, both save buttons are hidden, and empty values show the "not filled" wording
     * instead of a prompt.
     */
    private boolean isSelf;

    /**
     * Date picker built fresh on each birthday click. It is kept in a field only as the dialog
     * currently shown.
     */
    private TimePickerView pvTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because a Fragment's returned view is
        // attached by the framework.
        view = inflater.inflate(R.layout.fragment_selfinfo,container,false);
        mHttpProxy=new HttpProxy(getActivity());
        // Both extras are read from the hosting activity's intent. A missing isEditable means
        // read-only, and a missing childrenId leaves userChildId null in the save requests.
        isSelf= getActivity().getIntent().getBooleanExtra("isEditable", false);
        userChildId = getActivity().getIntent().getStringExtra("childrenId");
        gson=new Gson();
        cityAction = new CityAction(getActivity());
        // Created once per view, so all pickers reuse the same dialog object.
        mScrollCheckView=new ScrollCheckView(getActivity());
        // findViews must run before any binding, because bindViews and setValues use the view
        // fields it assigns.
        findViews(view);
        // search may already have stored a profile before the view existed, in which case it
        // returned early. The deferred binding happens here, with bindViews before setValues
        // because setValues reads the weight text that bindViews filled.
        if (userItem!=null){
            bindViews();
            setValues();
        }
        return view;
    }

    /**
     * The profile being shown. It stays null until search is called, and the click handlers read
     * stored values from it to preselect picker rows.
     */
    private UserInfoItem userItem;
    /**
     * Looks up all views, installs the keyboard-hiding touch listener, applies editable or
     * read-only mode, and attaches the nickname and weight text watchers.
     */
    private void findViews(View view) {
        mEditBasicIV= (ImageView) view.findViewById(R.id.iv_edit_basic_info);
        mSaveBasicTV= (TextView) view.findViewById(R.id.txt_save_basic);

        mNickNameET= (EditText) view.findViewById(R.id.edit_nickname);
        mRealNameET= (EditText) view.findViewById(R.id.edit_realname);
        mSexSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_sex);
        mHeightSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hight);
        mBirthDaySTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_birthday);
        mLocationTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_location);
        mEmotionSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_emotional_situation);
        mEducationSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_education);
        mIncomeSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_income);
        mJobSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_job);
        mMaritalSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_marital_status);
        mHouseSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_house_status);
        mCarSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_car_status);

        mArchivesIV= (ImageView) view.findViewById(R.id.iv_edit_archives_info);
        mArchiveTV= (TextView) view.findViewById(R.id.txt_save_archives);

        mHometownSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hometown);
        mIdCardTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_id_card);
        mNationSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_nation);
        mZodiacSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_zodiac);
        mConstellationSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_constellation);
        mBloodSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_blood_type);
        mWeightET = (EditText) view.findViewById(R.id.edit_weight);
        mWeightTV= (TextView) view.findViewById(R.id.weight);
        mDrinkingSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_is_drinking);
        mSmokingSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_is_smoking);
        mCookingSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_cooking);
        mSportSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_sport);
        mBookSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_book);
        mMovieSTV= (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_movie);

        // Hides the soft keyboard when the user presses on empty background. The hide only happens
        // on ACTION_DOWN and only when a focused view with a window token exists.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction()==MotionEvent.ACTION_DOWN) {
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returns false so the touch is not consumed and still reaches scrolling and child
                // views.
                return false;
            }
        });
        // In read-only mode the save buttons disappear and the three text fields are disabled, and
        // no picker rows get listeners, so onClick is never reached.
        if (isSelf){
            clickAble();
        }else {
            mSaveBasicTV.setVisibility(View.GONE);
            mArchiveTV.setVisibility(View.GONE);
            mNickNameET.setEnabled(false);
            mRealNameET.setEnabled(false);
            mWeightET.setEnabled(false);
        }
        // Keeps the request's nickname in step with the field on every edit, including the setText
        // in bindViews, and re-evaluates the basic save button.
        mNickNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request is filled from the field's current text rather than from the
                // Editable argument. Both hold the same content here.
                mUpdateUserBasicInfoRequest.setNickname(mNickNameET.getText().toString());
                isChangeBaseInfoBtn();
            }
        });

        // Copies every weight edit into the archive request and re-evaluates the archive save
        // button. It also fires for the setText in bindViews before any snapshot exists, when the
        // check returns early.
        mWeightET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());
                isChangeArchiveBtn();
            }
        });

    }

    /**
     * Fills every row's label from userItem. Empty or unknown values show "点击选择" or "点击填写" when
     * editable and "未选择" or "未填写" when read-only. It returns early if the weight field is missing
     * or the fragment is detached, since the colour lookups need the activity.
     */
    private void bindViews() {
        if (mWeightET==null||getActivity()==null) {
            return;
        }
        if (!TextUtils.isEmpty(userItem.getWeight())){
            mWeightET.setText(userItem.getWeight());
        }else {
            if (isSelf){
                mWeightET.setHint("点击输入");
                mWeightET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
            }else {
                mWeightET.setHint("未填写");
                mWeightET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
                // The unit label next to weight is hidden only for a read-only profile without a
                // weight. It is not shown again if a later search brings a weight.
                mWeightTV.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(userItem.getNickname())){
            mNickNameET.setText(userItem.getNickname());
        }else {
            if (isSelf){
                mNickNameET.setHint("点击填写");
                mNickNameET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
            }else {
                mNickNameET.setHint("未填写");
                mNickNameET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
            }
        }

        if (!TextUtils.isEmpty(userItem.getHeight())){
            // Height and birthday labels go through CommonUtils.getStr before display.
            mHeightSTV.setDescription(CommonUtils.getStr(userItem.getHeight()));
        }else {
            if (isSelf){
                mHeightSTV.setDescription("点击选择");
            }else {
                mHeightSTV.setDescription("未选择");
            }
        }

        if (!TextUtils.isEmpty(userItem.getBirthday())){
            mBirthDaySTV.setDescription(CommonUtils.getStr(userItem.getBirthday()));
        }else {
            if (isSelf){
                mBirthDaySTV.setDescription("点击选择");
            }else {
                mBirthDaySTV.setDescription("未选择");
            }
        }

        // Without a city code the location falls back to the province name alone. If that province
        // is not found either, the label keeps whatever it showed before.
        if (TextUtils.isEmpty(userItem.getCityCode())){
            ProvinceEntity provinceEntity=AreaDBManager.getInstance().getProvince(userItem.getProvinceCode());
            if (provinceEntity!=null){
                mLocationTV.setDescription(provinceEntity.getProvince());
            }
        }else {
            getPlace(mLocationTV,userItem.getCityCode());
        }

        // Hometown and household are stored as city codes, so they share getPlace with the
        // location row.
        getPlace(mHometownSTV,userItem.getNativePlace());

        getPlace(mIdCardTV,userItem.getHousehold());

        // A sex of 0 is treated as unset. Any other number becomes a string code and is looked up
        // under dictionary type "sex", so 2 is looked up as "2".
        if (userItem.getSex()==0){
            if (isSelf){
                mSexSTV.setDescription("点击选择");
            }else {
                mSexSTV.setDescription("未选择");
            }
        }else {
            setSTV(mSexSTV,userItem.getSex()+"","sex");
        }

        setSTV(mEmotionSTV,userItem.getLoveType(),"loveType");

        setSTV(mEducationSTV,userItem.getEdu(),"edu");

        setSTV(mIncomeSTV,userItem.getIncome(),"income");

        // The job row shows only the second-level job code's name. The first-level code is kept
        // for saving but never displayed.
        setSTV(mJobSTV,userItem.getSecondJobType(),"jobType");

        setSTV(mMaritalSTV,userItem.getMarriageHistory(),"marriageHistory");

        setSTV(mHouseSTV,userItem.getHouse(),"house");

        setSTV(mCarSTV,userItem.getCar(),"car");

        setSTV(mZodiacSTV,userItem.getZodiac(),"zodiac");

        setSTV(mNationSTV,userItem.getNation(),"nation");

        setSTV(mConstellationSTV,userItem.getConstellation(),"constellation");

        setSTV(mBloodSTV,userItem.getBloodType(),"bloodType");

        setSTV(mDrinkingSTV,userItem.getDrinking(),"drinking");

        setSTV(mSmokingSTV,userItem.getSmoking(),"smoking");

        setSTV(mCookingSTV,userItem.getCooking(),"cooking");

        // Favorites are looked up by config id rather than by code and type, which is why they use
        // setFavoriteSTV instead of setSTV.
        setFavoriteSTV(mSportSTV,userItem.getFavoriteSport());

        setFavoriteSTV(mMovieSTV,userItem.getFavoriteMovie());

        setFavoriteSTV(mBookSTV,userItem.getFavoriteBook());

        // The stored birthday is expected as "yyyy/MM/dd". A fixed time is appended to match the
        // parser's pattern, so "1995/03/08" becomes "1995/03/08 12:10:12" before parsing.
        if (!TextUtils.isEmpty(userItem.getBirthday())) {
            String startCheckYear=userItem.getBirthday()+" 12:10:12";
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                birthDate =sdf.parse(startCheckYear);
            } catch (ParseException e) {
                // If parsing fails, birthDate keeps its previous value, which is null on first
                // binding, and checkZomic then does nothing.
                e.printStackTrace();
            }
            // Fills constellation and zodiac from the birth date when the profile holds neither.
            // setValues overwrites the archive request afterwards, which is why it calls
            // checkZomic again.
            checkZomic();
        }

    }

    /**
     * The parsed stored birthday or the date last picked. checkZomic reads it to derive
     * constellation and zodiac.
     */
    private Date birthDate;

    /**
     * Shows a city code as "Province City". If the city is not found, the label is left unchanged.
     * If its parent province is missing, only the city name is shown. An empty code shows the
     * prompt for the current mode.
     */
    private void getPlace(SetItemTxtViewHint mSTV, String cityCode) {
        if (!TextUtils.isEmpty(cityCode)){
           CityEntity cityItem= AreaDBManager.getInstance().getCity(cityCode);
            if (cityItem!=null){
                // The city's father id is the province id and is turned into a string key for the
                // province lookup.
                ProvinceEntity provinceEntity=AreaDBManager.getInstance().getProvince(cityItem.getFatherID()+"");
                if (provinceEntity!=null){
                    mSTV.setDescription(provinceEntity.getProvince()+" "+cityItem.getCity());
                }else {
                    mSTV.setDescription(cityItem.getCity());
                }
            }
        }else {
            if (isSelf){
                mSTV.setDescription("点击选择");
            }else {
                mSTV.setDescription("未选择");
            }
        }
    }

    /**
     * Shows a favorite's name from its config id. A missing config, including an empty or unknown
     * id, falls back to the mode's prompt.
     */
    private void setFavoriteSTV(SetItemTxtViewHint mSTV, String id) {
        Config config=BaseDBManager.getInstance().getConfigFromID(id);
        if (config!=null){
            mSTV.setDescription(config.getCommonName());
        }else {
            if (isSelf){
                mSTV.setDescription("点击选择");
            }else {
                mSTV.setDescription("未选择");
            }
        }
    }

    /**
     * Shows a dictionary code's name for the given type. When the lookup finds nothing, such as
     * for an empty code, the label gets the mode's prompt instead.
     */
    private void setSTV(SetItemTxtViewHint mSTV, String code, String type) {
        BaseInfro mBaseInfro=BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(code,type);
        if (mBaseInfro!=null){
            mSTV.setDescription(mBaseInfro.getName());
        }else {
            if (isSelf){
                mSTV.setDescription("点击选择");
            }else {
                mSTV.setDescription("未选择");
            }
        }
    }


    /**
     * Copies every stored value into its string mirror and into the matching request, then
     * snapshots both requests. It must run after bindViews, because the weight edit text it reads
     * first is filled there. An unset sex becomes "0", which the save check rejects.
     */
    private void setValues(){
        mUpdateUserBasicInfoRequest.setNickname(userItem.getNickname());
        sex=userItem.getSex()+"";
        mUpdateUserBasicInfoRequest.setSex(sex);
        height=userItem.getHeight();
        mUpdateUserBasicInfoRequest.setHeight(userItem.getHeight());
        birthday=userItem.getBirthday();
        mUpdateUserBasicInfoRequest.setBirthday(userItem.getBirthday());
        cityCode=userItem.getCityCode();
        mUpdateUserBasicInfoRequest.setCityCode(userItem.getCityCode());
        provinceCode=userItem.getProvinceCode();
        mUpdateUserBasicInfoRequest.setProvinceCode(userItem.getProvinceCode());
        loveType=userItem.getLoveType();
        mUpdateUserBasicInfoRequest.setLoveType(userItem.getLoveType());
        edu=userItem.getEdu();
        mUpdateUserBasicInfoRequest.setEdu(userItem.getEdu());
        income=userItem.getIncome();
        mUpdateUserBasicInfoRequest.setIncome(userItem.getIncome());
        firstJobType=userItem.getFirstJobType();
        mUpdateUserBasicInfoRequest.setFirstJobType(userItem.getFirstJobType());
        secondJobType=userItem.getSecondJobType();
        mUpdateUserBasicInfoRequest.setSecondJobType(userItem.getSecondJobType());
        marriageHistory=userItem.getMarriageHistory();
        mUpdateUserBasicInfoRequest.setMarriageHistory(userItem.getMarriageHistory());
        house=userItem.getHouse();
        mUpdateUserBasicInfoRequest.setHouse(userItem.getHouse());
        car=userItem.getCar();
        mUpdateUserBasicInfoRequest.setCar(userItem.getCar());
        // The basic snapshot is taken while the request holds exactly the loaded values. Any later
        // difference in its JSON therefore means an edit, and reverting every edit makes the JSON
        // equal again.
        basicBefore=gson.toJson(mUpdateUserBasicInfoRequest);

        // This value is overwritten a few lines down by the stored weight.
        mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());

        // Hometown and household are copied as city codes, matching what the area pickers write
        // back on confirmation.
        nativePlace=userItem.getNativePlace();
        mUpdateUserArchiveRequest.setNativePlace(userItem.getNativePlace());
        houseHold=userItem.getHousehold();
        mUpdateUserArchiveRequest.setHousehold(userItem.getHousehold());
        nation=userItem.getNation();
        mUpdateUserArchiveRequest.setNation(userItem.getNation());
        weight=userItem.getWeight();
        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());
        bloodType=userItem.getBloodType();
        mUpdateUserArchiveRequest.setBloodType(userItem.getBloodType());
        constellation=userItem.getConstellation();
        mUpdateUserArchiveRequest.setConstellation(userItem.getConstellation());
        cooking=userItem.getCooking();
        mUpdateUserArchiveRequest.setCooking(userItem.getCooking());
        drinking=userItem.getDrinking();
        mUpdateUserArchiveRequest.setDrinking(userItem.getDrinking());
        smoking=userItem.getSmoking();
        mUpdateUserArchiveRequest.setSmoking(userItem.getSmoking());
        zodiac=userItem.getZodiac();
        mUpdateUserArchiveRequest.setZodiac(userItem.getZodiac());
        movie=userItem.getFavoriteMovie();
        mUpdateUserArchiveRequest.setFavoriteMovie(movie);
        sport=userItem.getFavoriteSport();
        mUpdateUserArchiveRequest.setFavoriteSport(sport);
        book=userItem.getFavoriteBook();
        mUpdateUserArchiveRequest.setFavoriteBook(book);
        // Snapshot of the archive request. It is taken after all the setters, so weight here is
        // the stored value from userItem, set after the value read from the edit text.
        archiveJsonBefore=gson.toJson(mUpdateUserArchiveRequest);
        // The setters above replaced the constellation and zodiac that checkZomic in bindViews
        // derived from the birthday, so they are derived again. They are not in the snapshot, as
        // the server does not hold them yet.
        checkZomic();
    }

    /**
     * Registers this fragment as the click listener for every editable row, both edit icons and
     * both save buttons. The two edit icons have no case in onClick and reach the default branch.
     * The save buttons start clickable, and the change checks later remove or restore their
     * listener.
     */
    private void clickAble(){
        mSexSTV.setOnClickListener(this);
        mHeightSTV.setOnClickListener(this);
        mBirthDaySTV.setOnClickListener(this);
        mLocationTV.setOnClickListener(this);
        mEmotionSTV.setOnClickListener(this);
        mEducationSTV.setOnClickListener(this);
        mIncomeSTV.setOnClickListener(this);
        mJobSTV.setOnClickListener(this);
        mMaritalSTV.setOnClickListener(this);
        mHouseSTV.setOnClickListener(this);
        mCarSTV.setOnClickListener(this);
        mArchivesIV.setOnClickListener(this);
        mArchiveTV.setOnClickListener(this);
        mHometownSTV.setOnClickListener(this);
        mIdCardTV.setOnClickListener(this);
        mNationSTV.setOnClickListener(this);
        mZodiacSTV.setOnClickListener(this);
        mConstellationSTV.setOnClickListener(this);
        mBloodSTV.setOnClickListener(this);
        mDrinkingSTV.setOnClickListener(this);
        mSmokingSTV.setOnClickListener(this);
        mCookingSTV.setOnClickListener(this);
        mSportSTV.setOnClickListener(this);
        mBookSTV.setOnClickListener(this);
        mMovieSTV.setOnClickListener(this);
        mEditBasicIV.setOnClickListener(this);
        mSaveBasicTV.setOnClickListener(this);
    }

    /**
     * Each picker case loads its rows, shows the dialog preselected on the stored value, and
     * installs a listener. On confirmation that listener writes the chosen name to the label, the
     * code to the request and the string mirror, and re-runs the matching change check. An empty
     * row list shows a "no data" toast and opens nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setItemView_sex:
                // getDatas queries the dictionary each time, so the rows reflect the local table
                // at the moment of the click.
                datas=getDatas("sex");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // Preselection uses the stored sex from userItem, not an earlier pick in this
                // session. getPosition falls back to row 0 when nothing matches.
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getSex()+""));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mSexSTV.setDescription(getStr(datas).get(p1));
                        // Sex is written as the dictionary code string, and the save check reads
                        // the same value from the sex mirror.
                        mUpdateUserBasicInfoRequest.setSex(datas.get(p1).getCode());
                        sex=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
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
                // A new NumberPicker is created on every click, so nothing from a previous height
                // dialog carries over.
                final NumberPicker numberPicker=new NumberPicker(v.getContext());
                // The picker is bounded by 220 and 140, in centimetres as the " cm" label suffix
                // shows.
                numberPicker.setMaxMin(220,140);
                // With no height yet, the start value depends on the stored sex: 160 when it is 2,
                // otherwise 170. Read-only rows never reach this case, so only the editable prompt
                // needs to be matched.
                if (TextUtils.isEmpty(mHeightSTV.getDescription().toString())||"点击选择".equals(mHeightSTV.getDescription().toString())){
                    if (2==userItem.getSex()){
                        numberPicker.mText.setText("160");
                    }else {
                        numberPicker.mText.setText("170");
                    }
                }else {
                    // An existing label such as "175 cm" splits on " cm" to give "175" as the
                    // start value.
                    String str[]=mHeightSTV.getDescription().toString().split(" cm");
                    numberPicker.mText.setText(str[0]);
                }
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                new AlertDialog.Builder(v.getContext()).setTitle("请选择身高").setView(numberPicker)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label is written with the " cm" suffix so the split above can
                        // recover the number on the next open.
                        mHeightSTV.setDescription(numberPicker.getCurrent()+" cm");
                        mUpdateUserBasicInfoRequest.setHeight(numberPicker.getCurrent()+"");
                        height=numberPicker.getCurrent()+"";
                        isChangeBaseInfoBtn();
                    }
                }).setNegativeButton("关闭",null).show();
                break;
            case R.id.setItemView_birthday:

                // Birthday bounds are relative to the current year. With no stored birthday the
                // picker opens on 1 January, 21 years back.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String startCheckYear ;
                if (TextUtils.isEmpty(userItem.getBirthday())){
                    startCheckYear=(year-21)+"/01/01 12:10:12";
                }else {
                     // The stored birthday gets the same fixed time suffix as in bindViews so the
                     // pattern below can parse it.
                     startCheckYear=userItem.getBirthday()+" 12:10:12";
                }


                //时间选择器
                pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date date=null;
                try {
                    // If parsing fails, date stays null and is passed on to setTime.
                    date=sdf.parse(startCheckYear);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only birth years from 79 to 18 years before the current year can be picked.
                pvTime.setRange((year-79),(year-18));
                pvTime.setTime(date);
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The date is formatted once for the request, the label and the mirror.
                        // birthDate is updated too, so checkZomic after a successful save works
                        // from the picked date.
                        mUpdateUserBasicInfoRequest.setBirthday(CommonUtils.getDayTime(date));
                        mBirthDaySTV.setDescription(CommonUtils.getDayTime(date));
                        birthday=CommonUtils.getDayTime(date);
                        birthDate=date;
                        isChangeBaseInfoBtn();
                    }
                });
                pvTime.show();
                break;
            case R.id.setItemView_location:
                // The province list is fetched again on each open and shared with the callbacks
                // through listProvinces.
                listProvinces = cityAction.getDefaultProvinceList();
                // The starting position comes from the cityCode mirror, so it reflects the last
                // confirmed pick. An empty or unknown code leaves province and city at 0, and
                // getProvincePosition then falls back to the first province.
                if (TextUtils.isEmpty(cityCode)){
                    province=0;
                    city=0;
                }else {
                    CityEntity cityEntity= AreaDBManager.getInstance().getCity(cityCode);
                    city=cityEntity==null?0:cityEntity.getCityID();
                    province=cityEntity==null?0:cityEntity.getFatherID();
                }
                // Cities are loaded for whichever province the start position resolved to. For an
                // unknown code that is the first province, and the city column then starts at row
                // 0.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces,province)).getProvinceID());

                ArrayList<String> cityStr = new ArrayList<String>();
                for (CityEntity entity : listAreas) {
                    cityStr.add(entity.getCity());
                }
                // Province names and city names are passed in list order, so dialog positions
                // index directly into listProvinces and listAreas.
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr,getProvincePosition(listProvinces,province),getCityPosition(listAreas,city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        // listAreas here holds the cities of the last province scrolled to, so p2
                        // refers to that list rather than to the one loaded when the dialog
                        // opened.
                        mLocationTV.setDescription(listProvinces.get(p1).getProvince() + " " + listAreas.get(p2).getCity());
                        // Location stores both codes in the basic request. The hometown and
                        // household pickers store only the city id.
                        mUpdateUserBasicInfoRequest.setProvinceCode(listProvinces.get(p1).getProvinceID()+"");
                        mUpdateUserBasicInfoRequest.setCityCode(listAreas.get(p2).getCityID()+"");
                        provinceCode=listProvinces.get(p1).getProvinceID()+"";
                        cityCode=listAreas.get(p2).getCityID()+"";
                        isChangeBaseInfoBtn();
                    }

                    // Scrolling the province column reloads the cities for that province and
                    // replaces the second column's data. clickOK later reads the same reloaded
                    // list.
                    @Override
                    public void scrollOverListenser(int position) {
                        listAreas = cityAction.getCityListByProvinceId(
                                listProvinces.get(position).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<String>();
                        for (CityEntity cityEntity : listAreas) {
                            cityStr.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_emotional_situation:
                datas=getDatas("loveType");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // Preselection uses the stored love type, which falls back to the first row when
                // empty or not found.
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getLoveType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mEmotionSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setLoveType(datas.get(p1).getCode());
                        loveType=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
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
                datas=getDatas("edu");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // When no education is stored, the picker opens on the third row, or on the last
                // row when there are fewer than three. With two rows, min(2, 1) opens on row 1.
                String eduCode=userItem.getEdu();
                if (TextUtils.isEmpty(eduCode)){
                    eduCode=datas.get(Math.min(2,datas.size()-1)).getCode();
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,eduCode));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mEducationSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setEdu(datas.get(p1).getCode());
                        edu=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_job:

                // The first column holds the top-level job categories from dictionary type
                // "jobType".
                datas=getDatas("jobType");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }

                // The second column starts with the children of the first category, found by its
                // code and type, whatever job is stored.
                String parentcode=datas.get(0).getCode();
                String type=datas.get(0).getType();
                secondDatas=BaseDBManager.getInstance().getBaseInfrosFromParentEdit(type,parentcode);
                ArrayList<String> data2=new ArrayList<>();
                for (BaseInfro baseInfro:secondDatas){
                    // Placeholder names are left out of the second column.
                    if (!"无".equals(baseInfro.getName())
                            &&!"未选".equals(baseInfro.getName())
                            &&!"不限".equals(baseInfro.getName())
                            &&!"未选择".equals(baseInfro.getName())
                            &&!"无".equals(baseInfro.getName())){
                        data2.add(baseInfro.getName());
                    }
                }
                // This dialog gets no start positions, unlike the other pickers.
                mScrollCheckView.showDialog(getStr(datas),data2);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        // The display name and second-level code come from secondDatas, which
                        // holds the children of the category the user scrolled to last.
                        mJobSTV.setDescription(secondDatas.get(p2).getName());
                        // Both job levels go into the request, and the first level is taken from
                        // the top-level rows at p1.
                        mUpdateUserBasicInfoRequest.setFirstJobType(datas.get(p1).getCode()+"");
                        mUpdateUserBasicInfoRequest.setSecondJobType(secondDatas.get(p2).getCode()+"");
                        firstJobType=datas.get(p1).getCode()+"";
                        secondJobType=secondDatas.get(p2).getCode()+"";
                        isChangeBaseInfoBtn();
                    }

                    // Scrolling the first column reloads the children of that category into
                    // secondDatas and refreshes the second column with their filtered names.
                    @Override
                    public void scrollOverListenser(int position) {
                        String parentcode=datas.get(position).getCode();
                        String type=datas.get(position).getType();
                        secondDatas=BaseDBManager.getInstance().getBaseInfrosFromParentEdit(type,parentcode);
                        ArrayList<String> data2=new ArrayList<>();
                        for (BaseInfro baseInfro:secondDatas){
                            if (!"无".equals(baseInfro.getName())
                                    &&!"未选".equals(baseInfro.getName())
                                    &&!"不限".equals(baseInfro.getName())
                                    &&!"未选择".equals(baseInfro.getName())
                                    &&!"无".equals(baseInfro.getName())){
                                data2.add(baseInfro.getName());
                            }
                        }
                        mScrollCheckView.refreshData(data2);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_income:

                datas=getDatas("income");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // When no income is stored, the picker opens on the row with index 2, the third
                // row.
                String incomeCode=userItem.getIncome();
                if (TextUtils.isEmpty(incomeCode)){
                    incomeCode=datas.get(2).getCode();
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,incomeCode));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mIncomeSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setIncome(datas.get(p1).getCode());
                        income=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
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

                datas=getDatas("marriageHistory");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // The marriage, house and car pickers work alike: preselection uses the stored
                // code, and confirmation updates the basic request.
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getMarriageHistory()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mMaritalSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setMarriageHistory(datas.get(p1).getCode());
                        marriageHistory=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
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

                datas=getDatas("house");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getHouse()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mHouseSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setHouse(datas.get(p1).getCode());
                        house=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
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

                datas=getDatas("car");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getCar()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mCarSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserBasicInfoRequest.setCar(datas.get(p1).getCode());
                        car=datas.get(p1).getCode();
                        isChangeBaseInfoBtn();
                    }
                    @Override
                    public void scrollOverListenser(int position) {
                    }
                    @Override
                    public void clickCancel() {
                    }
                });
                break;
            // Works like the location picker but seeds from the nativePlace mirror. On
            // confirmation it stores only the chosen city id in the archive request.
            case R.id.setItemView_hometown:
                listProvinces = cityAction.getDefaultProvinceList();
                if (TextUtils.isEmpty(nativePlace)){
                    province=0;
                    city=0;
                }else {
                    CityEntity cityEntity= AreaDBManager.getInstance().getCity(nativePlace);
                    city=cityEntity==null?0:cityEntity.getCityID();
                    province=cityEntity==null?0:cityEntity.getFatherID();
                }
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces,province)).getProvinceID());

                ArrayList<String> cityStr2 = new ArrayList<String>();
                for (CityEntity entity : listAreas) {
                    cityStr2.add(entity.getCity());
                }
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr2,getProvincePosition(listProvinces,province),getCityPosition(listAreas,city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mHometownSTV.setDescription(listProvinces.get(p1).getProvince() + " " + listAreas.get(p2).getCity());
                        // Only the city id is saved. The province is shown in the label but
                        // recovered from the city's father id when bound again.
                        mUpdateUserArchiveRequest.setNativePlace(listAreas.get(p2).getCityID()+"");
                        nativePlace=listAreas.get(p2).getCityID()+"";
                        isChangeArchiveBtn();
                    }
                    @Override
                    public void scrollOverListenser(int position) {
                        listAreas = cityAction.getCityListByProvinceId(
                                listProvinces.get(position).getProvinceID());
                        ArrayList<String> cityStr2 = new ArrayList<String>();
                        for (CityEntity cityEntity : listAreas) {
                            cityStr2.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr2);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_id_card:
                // Same flow as the hometown picker for the household place, seeded from the
                // houseHold mirror and written to the archive request.
                listProvinces = cityAction.getDefaultProvinceList();
                if (TextUtils.isEmpty(houseHold)){
                    province=0;
                    city=0;
                }else {
                    CityEntity cityEntity= AreaDBManager.getInstance().getCity(houseHold);
                    city=cityEntity==null?0:cityEntity.getCityID();
                    province=cityEntity==null?0:cityEntity.getFatherID();
                }
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces,province)).getProvinceID());

                ArrayList<String> cityStr3 = new ArrayList<String>();
                for (CityEntity entity : listAreas) {
                    cityStr3.add(entity.getCity());
                }
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr3,getProvincePosition(listProvinces,province),getCityPosition(listAreas,city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mIdCardTV.setDescription(listProvinces.get(p1).getProvince() + " " + listAreas.get(p2).getCity());
                        // Only the city id is stored, and getPlace rebuilds the province name from
                        // it on the next binding.
                        mUpdateUserArchiveRequest.setHousehold(listAreas.get(p2).getCityID()+"");
                        houseHold=listAreas.get(p2).getCityID()+"";
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                        listAreas = cityAction.getCityListByProvinceId(
                                listProvinces.get(position).getProvinceID());
                        ArrayList<String> cityStr3 = new ArrayList<String>();
                        for (CityEntity cityEntity : listAreas) {
                            cityStr3.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr3);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            // From here on, the dictionary pickers write to the archive request and re-run the
            // archive change check instead of the basic one.
            case R.id.setItemView_nation:
                datas=getDatas("nation");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getNation()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mNationSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setNation(datas.get(p1).getCode());
                        nation=datas.get(p1).getCode();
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
            case R.id.setItemView_zodiac:
                datas=getDatas("zodiac");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // Preselection uses the stored zodiac. A value filled in by checkZomic is not
                // stored in userItem, so the picker opens on row 0 in that case.
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getZodiac()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mZodiacSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setZodiac(datas.get(p1).getCode());
                        zodiac=datas.get(p1).getCode();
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
            case R.id.setItemView_constellation:
                datas=getDatas("constellation");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // As with zodiac, preselection ignores a constellation that checkZomic derived and
                // falls back to row 0.
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getConstellation()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mConstellationSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setConstellation(datas.get(p1).getCode());
                        constellation=datas.get(p1).getCode();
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
            case R.id.setItemView_blood_type:
                datas=getDatas("bloodType");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getBloodType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mBloodSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setBloodType(datas.get(p1).getCode());
                        bloodType=datas.get(p1).getCode();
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
            case R.id.setItemView_is_drinking:
                datas=getDatas("drinking");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getDrinking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mDrinkingSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setDrinking(datas.get(p1).getCode());
                        drinking=datas.get(p1).getCode();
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
            case R.id.setItemView_is_smoking:
                datas=getDatas("smoking");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getSmoking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mSmokingSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setSmoking(datas.get(p1).getCode());
                        smoking=datas.get(p1).getCode();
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
            case R.id.setItemView_cooking:
                datas=getDatas("cooking");
                if (datas.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas),getPosition(datas,userItem.getCooking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mCookingSTV.setDescription(getStr(datas).get(p1));
                        mUpdateUserArchiveRequest.setCooking(datas.get(p1).getCode());
                        cooking=datas.get(p1).getCode();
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
            case R.id.setItemView_favorite_sport:
                // The favorite pickers read config rows by type: "1" for sport, "2" for books and
                // "3" for movies. The rows are kept in favorites for the callback.
                favorites=BaseDBManager.getInstance().getConfigsFromType("1");
                if (favorites.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                // Favorite dialogs get no start position.
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mSportSTV.setDescription(getFavorites(favorites).get(p1));
                        // Favorites are saved by config id, which setFavoriteSTV uses again to
                        // show the name.
                        mUpdateUserArchiveRequest.setFavoriteSport(favorites.get(p1).getId());
                        sport=favorites.get(p1).getId();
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
            case R.id.setItemView_favorite_book:
                // Book rows come from config type "2" and follow the same flow as sport.
                favorites=BaseDBManager.getInstance().getConfigsFromType("2");
                if (favorites.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mBookSTV.setDescription(getFavorites(favorites).get(p1));
                        mUpdateUserArchiveRequest.setFavoriteBook(favorites.get(p1).getId());
                        book=favorites.get(p1).getId();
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
            case R.id.setItemView_favorite_movie:
                // Movie rows come from config type "3" and follow the same flow as sport.
                favorites=BaseDBManager.getInstance().getConfigsFromType("3");
                if (favorites.size()<1){
                    CustomToast.showToast(getActivity(),"暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p1, int p2) {
                        mMovieSTV.setDescription(getFavorites(favorites).get(p1));
                        mUpdateUserArchiveRequest.setFavoriteMovie(favorites.get(p1).getId());
                        movie=favorites.get(p1).getId();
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
            case R.id.txt_save_basic:
                // Saving basic info requires a chosen sex. An empty value or "0", the unset value
                // from setValues, stops with a toast.
                if (TextUtils.isEmpty(sex)||"0".equals(sex)){
                    CustomToast.showToast(getActivity(),"请选择性别");
                    return;
                }
                // length counts UTF-16 chars, so a nickname of eight characters is refused and one
                // of seven is allowed.
                if (mNickNameET.getText().toString().length()>7){
                    CustomToast.showToast(getActivity(),"昵称不能超过七个字哦");
                    return;
                }
                saveBasicInfo();
                break;
            case R.id.txt_save_archives:
                // Archive info is posted without any field validation.
                saveArchivesInfo();
                break;
            default:
                break;
        }
    }
    /**
     * Compares the basic request's current JSON with the snapshot. A difference turns the save
     * button red and re-attaches the listener. Equality greys it and removes the listener, so
     * choosing a value and then choosing the original again disables saving.
     */
    private void isChangeBaseInfoBtn(){
        // Before setValues runs there is nothing to compare against, and the button is left as it
        // is.
        if (basicBefore==null||TextUtils.isEmpty(basicBefore)){
            return;
        }
        if (!basicBefore.equals(gson.toJson(mUpdateUserBasicInfoRequest))){
            mSaveBasicTV.setBackgroundResource(R.drawable.bgd_redsolid);
            mSaveBasicTV.setOnClickListener(this);
        } else {
            mSaveBasicTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
            mSaveBasicTV.setOnClickListener(null);
        }
    }


    /**
     * Same comparison for the archive request against archiveJsonBefore, driving the archive save
     * button.
     */
    private void isChangeArchiveBtn(){
        if (archiveJsonBefore==null||TextUtils.isEmpty(archiveJsonBefore)){
            return;
        }
        if (!archiveJsonBefore.equals(gson.toJson(mUpdateUserArchiveRequest))){
            mArchiveTV.setBackgroundResource(R.drawable.bgd_redsolid);
            mArchiveTV.setOnClickListener(this);
        } else {
            mArchiveTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
            mArchiveTV.setOnClickListener(null);
        }
    }

    /**
     * Returns province names in list order, so an index in the dialog is an index into
     * listProvinces.
     */
    private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces){
        ArrayList<String> strings=new ArrayList<>();
        strings.clear();
        for (ProvinceEntity provinceEntity:listProvinces){
            strings.add(provinceEntity.getProvince());
        }
        return strings;
    }
    /**
     * Rows of one dictionary type in their stored order. pickers use these both for names and
     * codes.
     */
    private ArrayList<BaseInfro> getDatas(String type){
        return BaseDBManager.getInstance().getCardsForEdit(type);
    }


    /**
     * Returns the index of the first row whose code equals code, or 0 when none does. With codes
     * "1", "2", "3", the code "3" gives 2 and "9" gives 0.
     */
    private int getPosition(ArrayList<BaseInfro> datas, String code){
            int position=0;
            for (BaseInfro baseInfro:datas){
                if (baseInfro.getCode().equals(code)){
                    return position;
                }
                position++;
            }
        return 0;
    }

    /**
     * Index of the province with the given id, or 0 when none matches, so the id 0 used for "no
     * selection" opens the first province.
     */
    private int getProvincePosition(List<ProvinceEntity> datas, int code){
        int position=0;
        for (ProvinceEntity provinceEntity:datas){
            if (provinceEntity.getProvinceID()==code){
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Index of the city with the given id, or 0 when none matches.
     */
    private int getCityPosition(List<CityEntity> datas, int code){
        int position=0;
        for (CityEntity cityEntity:datas){
            if (cityEntity.getCityID()==code){
                return position;
            }
            position++;
        }
        return 0;
    }


    /**
     * Returns display names with the placeholders "未选", "不限", "未选择" and "无" removed.
     */
    private    ArrayList<String>  getStr( ArrayList<BaseInfro> datas){
        ArrayList<String> strings=new ArrayList<>();
        strings.clear();
        for (BaseInfro baseInfro:datas){
            if (!"未选".equals(baseInfro.getName())
                    &&!"不限".equals(baseInfro.getName())
                    &&!"未选择".equals(baseInfro.getName())
                    &&!"无".equals(baseInfro.getName())){
                strings.add(baseInfro.getName());
            }
        }
        return strings;
    }

    /**
     * Only "未选" is removed here, so favorite names otherwise match the config rows one to one.
     */
    private    ArrayList<String> getFavorites(ArrayList<Config> datas){
        ArrayList<String> strings=new ArrayList<>();
        strings.clear();
        for (Config config:datas){
            if (!"未选".equals(config.getCommonName())){
                strings.add(config.getCommonName());
            }
        }
        return strings;
    }

    /**
     * Config rows of the favorite picker opened last, read by its clickOK.
     */
    private ArrayList<Config> favorites;

    /**
     * Posts the basic request after adding the user token, the child id and the nickname's current
     * text. The progress dialog opened here is closed by both callbacks.
     */
    private void saveBasicInfo(){
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");
        mUpdateUserBasicInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateUserBasicInfoRequest.setUserChildrenId(userChildId);
        mUpdateUserBasicInfoRequest.setNickname(mNickNameET.getText().toString());
        mHttpProxy.post(mUpdateUserBasicInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                // Only the exact result "ok" counts as success. Anything else shows the second
                // entry of the server's message list.
                if ("ok".equals(result.getResult())){
                    CustomToast.showToast(getActivity(),"保存成功");
                    // The snapshot is refreshed from the request as sent, so later change checks
                    // compare against the saved values.
                    basicBefore=gson.toJson(mUpdateUserBasicInfoRequest);
                    // Re-derives constellation and zodiac from birthDate, which may now be a newly
                    // picked birthday, when neither is set.
                    checkZomic();
                    Activity activity=getActivity();
                    // The activity may be gone by the time the response arrives, so RESULT_OK is
                    // set only while it still exists.
                    if (activity!=null){
                        activity.setResult(Activity.RESULT_OK);
                    }
                }else {
                    CustomToast.showToast(getActivity(),result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                CustomToast.showToast(getActivity(),"网络异常，请稍后重试");
            }
        });
    }

    /**
     * Fills constellation and zodiac from birthDate only when neither the stored value nor the
     * current pick has one. The result is written into the archive request and the two labels, but
     * not into the constellation and zodiac string fields. Nothing happens while birthDate is null,
     * for example when parsing failed.
     */
    private void checkZomic() {
        // The calendar is set to birthDate below, so its current time is never used.
        Calendar calendar = Calendar.getInstance();
        if (birthDate != null) {
            calendar.setTime(birthDate);
            // Derivation happens only when both the stored constellation and the mirror are empty,
            // so a stored or picked value is never replaced.
            if (TextUtils.isEmpty(userItem.getConstellation())&&TextUtils.isEmpty(constellation)) {
                // Calendar.MONTH is zero-based, so a birthday on 8 March gives MONTH 2 and is
                // passed as month 3, day 8.
                BaseInfro baseInfro = CommonUtils.getConstellation(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                if (baseInfro != null) {
                    mConstellationSTV.setDescription(baseInfro.getName());
                    mUpdateUserArchiveRequest.setConstellation(baseInfro.getCode());
                }
            }

            if (TextUtils.isEmpty(userItem.getZodiac())&&TextUtils.isEmpty(zodiac)) {
                // The zodiac is derived from the birth year alone.
                BaseInfro baseInfro = CommonUtils.getYear(calendar.get(Calendar.YEAR));
                if (baseInfro != null) {
                    mZodiacSTV.setDescription(baseInfro.getName());
                    mUpdateUserArchiveRequest.setZodiac(baseInfro.getCode());
                }
            }
        }
    }

    /**
     * Posts the archive request after adding the user token, the child id and the weight's current
     * text. Unlike the basic save, success sets no activity result.
     */
    private void saveArchivesInfo(){
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");
        mUpdateUserArchiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateUserArchiveRequest.setUserChildrenId(userChildId);
        mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());
        mHttpProxy.post(mUpdateUserArchiveRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();

                if ("ok".equals(result.getResult())){
                    // The new snapshot holds the values just saved, so the archive button compares
                    // against them on the next edit.
                    archiveJsonBefore=gson.toJson(mUpdateUserArchiveRequest);
                    CustomToast.showToast(getActivity(),"保存成功");
                }else {
                    // As for basic info, a non-"ok" result shows the message at index 1.
                    CustomToast.showToast(getActivity(),result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A transport failure closes the progress dialog and shows a network toast, and
                // leaves the snapshot unchanged.
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                CustomToast.showToast(getActivity(),"网络异常，请稍后重试");

            }
        });
    }

    /**
     * Receives the profile to show. If the view does not exist yet, only the item is stored and
     * onCreateView binds it later. Otherwise it looks up the views again, binds labels, then
     * copies values and takes new snapshots, in that order because setValues reads what bindViews
     * wrote.
     */
    @Override
    public void search(UserInfoItem key) {
        this.userItem=key;
        if (view==null){
            return;
        }
        findViews(view);
        bindViews();
        setValues();
    }
}
