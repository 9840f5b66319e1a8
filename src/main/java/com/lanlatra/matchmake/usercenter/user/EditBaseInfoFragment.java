/*
 * Shows a member profile in two sections, basic info and archive info. The profile can be edited
 * and saved only when the starting intent's "canDelete" extra is true; otherwise every field is
 * read-only. onCreateView picks the profile, findViews wires the views, setValues copies the
 * profile into two request objects and takes JSON snapshots of them, and bindViews fills each row
 * by looking codes up in AreaDBManager and BaseDBManager. Each picker opened from onClick writes
 * the chosen value into a request object and a mirror field, then calls isChangeBaseInfoBtn or
 * isChangeArchiveBtn. These turn a save button red and clickable only while the request's JSON
 * differs from its snapshot. Saving posts the request through HttpProxy; on an "ok" result it
 * takes a new snapshot and copies the mirror fields into the profile held by BaseInfo.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.UpdateUserArchiveRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserBasicInfoRequest;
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
 * The fragment is its own View.OnClickListener, so one onClick switch on the view id serves every
 * editable row and both save buttons. clickAble registers it only when the shown profile is the
 * user's own.
 */
public class EditBaseInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Each SetItemTxtViewHint row shows its current value as a description string. Only the height
     * picker reads that text back, using it as its starting value.
     */
    private SetItemTxtViewHint mSexSTV;
    private SetItemTxtViewHint mHeightSTV;
    private SetItemTxtViewHint mBirthDaySTV;
    private SetItemTxtViewHint mLocationTV;
    private SetItemTxtViewHint mEmotionSTV;
    private SetItemTxtViewHint mEducationSTV;
    private SetItemTxtViewHint mIncomeSTV;
    private SetItemTxtViewHint mJobSTV;
    private SetItemTxtViewHint mMaritalSTV;
    private SetItemTxtViewHint mHouseSTV;
    private SetItemTxtViewHint mCarSTV;
    private ImageView mArchivesIV;
    private TextView mArchiveTV;
    private SetItemTxtViewHint mHometownSTV;
    private SetItemTxtViewHint mIdCardTV;
    private SetItemTxtViewHint mNationSTV;
    private SetItemTxtViewHint mZodiacSTV;
    private SetItemTxtViewHint mConstellationSTV;
    private SetItemTxtViewHint mBloodSTV;
    private SetItemTxtViewHint mDrinkingSTV;
    private SetItemTxtViewHint mSmokingSTV;
    private SetItemTxtViewHint mCookingSTV;
    private SetItemTxtViewHint mSportSTV;
    private SetItemTxtViewHint mBookSTV;
    private SetItemTxtViewHint mMovieSTV;
    /**
     * The three EditTexts are typed into directly instead of being picked from a list. All three
     * are disabled when viewing another user's profile. Text watchers on the nickname and weight
     * fields push each edit into the request objects.
     */
    private EditText mNickNameET;
    private EditText mRealNameET;
    private EditText mWeightET;
    private ImageView mEditBasicIV;
    private TextView mSaveBasicTV;
    private TextView mWeightTV;

    //基本资料的值
    private String sex;
    /**
     * Mirror fields for the basic section, holding the current choice as codes or plain values.
     * updateBasic copies them into userItem after a successful save, and cityCode also decides
     * where the location picker starts.
     */
    private String height;
    private String birthday;
    private String cityCode;
    private String provinceCode;
    private String loveType;
    private String edu;
    private String firstJobType;
    private String secondJobType;
    private String income;
    private String marriageHistory;
    private String house;
    private String car;

    //档案资料的值
    private String nativePlace;
    /**
     * Mirror fields for the archive section. updateArchive copies them into userItem after a
     * successful save, and nativePlace and houseHold decide where the hometown and household
     * pickers start.
     */
    private String nation;
    private String zodiac;
    private String constellation;
    private String bloodType;
    private String weight;
    private String drinking;
    private String smoking;
    private String cooking;
    private String houseHold;
    private String movie;
    private String book;
    private String sport;

    /**
     * True only when the starting intent carries "canDelete" as true. It chooses between the
     * logged-in profile from BaseInfo and one passed in the intent, and between editable rows and
     * read-only rows.
     */
    private boolean isSelf;
    private Gson gson;
    /**
     * The profile being shown. Several pickers take their starting wheel position from its stored
     * codes, not from the mirror fields, so a choice made earlier in the session is not
     * preselected when the picker is opened again.
     */
    private UserInfoItem userItem;
    /**
     * These request objects collect every edit. Gson turns them into the JSON that the change
     * checks compare, and HttpProxy posts them when the user saves.
     */
    UpdateUserBasicInfoRequest mUpdateUserBasicInfoRequest = new UpdateUserBasicInfoRequest();
    UpdateUserArchiveRequest mUpdateUserArchiveRequest = new UpdateUserArchiveRequest();
    /**
     * JSON snapshots of the two requests, taken in setValues and taken again after each successful
     * save. When viewing another user's profile they stay null, and both change checks then do
     * nothing.
     */
    public String basicBefore;
    public String archiveJsonBefore;
    HttpProxy mHttpProxy;
    /**
     * cityAction supplies the province list and the cities of a single province to the three
     * region pickers.
     */
    CityAction cityAction;
    /**
     * One picker dialog is shared by every list-based case. Each case installs a new
     * ClickScrollListenser right after showDialog, so a confirm only ever reaches the callbacks of
     * the picker just opened.
     */
    ScrollCheckView mScrollCheckView;
    /**
     * Option lists of the picker opened most recently. The confirm callbacks read these fields
     * when the user confirms instead of keeping their own copies, so they index whatever list was
     * last loaded into them.
     */
    ArrayList<BaseInfro> secondDatas = null;
    ArrayList<BaseInfro> datas = null;
    /**
     * Favorite options for the sport, book or movie picker most recently opened, read back by that
     * picker's confirm callback.
     */
    private ArrayList<Config> favorites;
    //地区列表
    private int province;//省id
    /**
     * Numeric province and city IDs to preselect in a region picker. Both are set to 0 when the
     * stored code is empty or not found, and the position lookups then fall back to index 0.
     */
    private int city;//市id
    /**
     * listAreas is replaced every time the province wheel settles, so a confirm indexes the city
     * list of the province showing at that moment.
     */
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    ArrayList<String> cityStr = null;

    private TimePickerView pvTime;

    //出生日期
    private Date birthDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selfinfo, container, false);
        mHttpProxy = new HttpProxy(getActivity());
        // A missing extra reads as false, so by default the profile comes from the intent's
        // "userItem" extra and is shown read-only.
        isSelf = getActivity().getIntent().getBooleanExtra("canDelete", false);
        if (isSelf) {
            userItem = BaseInfo.getInstance().getmUserInfo();
        } else {
            // When viewing another user's profile, the intent must carry a "userItem" extra.
            // bindViews reads userItem without checking it for null.
            userItem = (UserInfoItem) getActivity().getIntent().getSerializableExtra("userItem");
        }
        gson = new Gson();
        cityAction = new CityAction(getActivity());
        mScrollCheckView = new ScrollCheckView(getActivity());
        // userItem has to be set before findViews, because findViews calls setValues, which reads
        // it. bindViews runs afterwards, once the text watchers are attached, so its setText calls
        // on the nickname and weight fields fire those watchers once.
        findViews(view);
        bindViews();
        return view;
    }

    private void findViews(View view) {

        mEditBasicIV = (ImageView) view.findViewById(R.id.iv_edit_basic_info);
        mSaveBasicTV = (TextView) view.findViewById(R.id.txt_save_basic);
        mNickNameET = (EditText) view.findViewById(R.id.edit_nickname);
        mRealNameET = (EditText) view.findViewById(R.id.edit_realname);
        mSexSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_sex);
        mHeightSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hight);
        mBirthDaySTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_birthday);
        mLocationTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_location);
        mEmotionSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_emotional_situation);
        mEducationSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_education);
        mIncomeSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_income);
        mJobSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_job);
        mMaritalSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_marital_status);
        mHouseSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_house_status);
        mCarSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_car_status);

        mArchivesIV = (ImageView) view.findViewById(R.id.iv_edit_archives_info);
        mArchiveTV = (TextView) view.findViewById(R.id.txt_save_archives);
        mHometownSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_hometown);
        mIdCardTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_id_card);
        mNationSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_nation);
        mZodiacSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_zodiac);
        mConstellationSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_constellation);
        mBloodSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_blood_type);
        mWeightET = (EditText) view.findViewById(R.id.edit_weight);
        mWeightTV = (TextView) view.findViewById(R.id.weight);
        mDrinkingSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_is_drinking);
        mSmokingSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_is_smoking);
        mCookingSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_cooking);
        mSportSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_sport);
        mBookSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_book);
        mMovieSTV = (SetItemTxtViewHint) view.findViewById(R.id.setItemView_favorite_movie);
        // On the user's own profile, register the click listener on each row and take the baseline
        // snapshots. On another user's profile, hide both save buttons and disable typing; this
        // fragment registers no click listener on the rows.
        if (isSelf) {
            clickAble();
            setValues();
        } else {
            mSaveBasicTV.setVisibility(View.GONE);
            mArchiveTV.setVisibility(View.GONE);
            mNickNameET.setEnabled(false);
            mRealNameET.setEnabled(false);
            mWeightET.setEnabled(false);
        }
        // This watcher is attached after setValues, so the first change check already has a
        // snapshot to compare with. afterTextChanged copies the text and re-runs the check; the
        // other two callbacks are left empty.
        mNickNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is written on every keystroke. The seven-character limit
                // is checked only when the save button is tapped.
                mUpdateUserBasicInfoRequest.setNickname(mNickNameET.getText().toString());
                isChangeBaseInfoBtn();
            }
        });
        mWeightET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the request is updated here, not the weight mirror field. updateArchive
                // later takes the weight straight from this edit text.
                mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());
                isChangeArchiveBtn();
            }
        });
    }

    /**
     * Fills each row from userItem. A row with no value shows prompt text to the owner and
     * not-filled text to other viewers. For list-type rows, setSTV, setFavoriteSTV and getPlace
     * make this choice after looking the stored code up in the local databases.
     */
    private void bindViews() {
        // When another user has no weight stored, the unit label beside the field is hidden as
        // well.
        if (!TextUtils.isEmpty(userItem.getWeight())) {
            mWeightET.setText(userItem.getWeight());
        } else if (isSelf) {
            mWeightET.setHint("点击输入");
            mWeightET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
        } else {
            mWeightET.setHint("未填写");
            mWeightET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
            mWeightTV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userItem.getNickname())) {
            mNickNameET.setText(userItem.getNickname());
        } else if (isSelf) {
            mNickNameET.setHint("点击填写");
            mNickNameET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
        } else {
            mNickNameET.setHint("未填写");
            mNickNameET.setHintTextColor(getActivity().getResources().getColor(R.color.light_gray));
        }
        if (!TextUtils.isEmpty(userItem.getHeight())) {
            mHeightSTV.setDescription(CommonUtils.getStr(userItem.getHeight()));
        } else if (isSelf) {
            mHeightSTV.setDescription("点击选择");
        } else {
            mHeightSTV.setDescription("未选择");
        }
        if (!TextUtils.isEmpty(userItem.getBirthday())) {
            mBirthDaySTV.setDescription(CommonUtils.getStr(userItem.getBirthday()));
        } else if (isSelf) {
            mBirthDaySTV.setDescription("点击选择");
        } else {
            mBirthDaySTV.setDescription("未选择");
        }
        // With no city code stored, the location row falls back to the province name alone. If the
        // province code is not found either, the row keeps the text from its layout.
        if (TextUtils.isEmpty(userItem.getCityCode())) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(userItem.getProvinceCode());
            if (provinceEntity != null)
                mLocationTV.setDescription(provinceEntity.getProvince());
        } else
            getPlace(mLocationTV, userItem.getCityCode());
        // Hometown and household store a city code each, so both go through getPlace and show the
        // province and city together.
        getPlace(mHometownSTV, userItem.getNativePlace());
        getPlace(mIdCardTV, userItem.getHousehold());
        // A sex value of 0 is treated as unset. Any other value is turned into a string code and
        // looked up under type "sex".
        if (userItem.getSex() == 0) {
            if (isSelf) {
                mSexSTV.setDescription("点击选择");
            } else {
                mSexSTV.setDescription("未选择");
            }
        } else
            setSTV(mSexSTV, userItem.getSex() + "", "sex");
        setSTV(mEmotionSTV, userItem.getLoveType(), "loveType");
        setSTV(mEducationSTV, userItem.getEdu(), "edu");
        setSTV(mIncomeSTV, userItem.getIncome(), "income");
        // The job row is resolved from the second-level job code only; the first-level code is not
        // shown.
        setSTV(mJobSTV, userItem.getSecondJobType(), "jobType");
        setSTV(mMaritalSTV, userItem.getMarriageHistory(), "marriageHistory");
        setSTV(mHouseSTV, userItem.getHouse(), "house");
        setSTV(mCarSTV, userItem.getCar(), "car");
        setSTV(mZodiacSTV, userItem.getZodiac(), "zodiac");
        setSTV(mNationSTV, userItem.getNation(), "nation");
        setSTV(mConstellationSTV, userItem.getConstellation(), "constellation");
        setSTV(mBloodSTV, userItem.getBloodType(), "bloodType");
        setSTV(mDrinkingSTV, userItem.getDrinking(), "drinking");
        setSTV(mSmokingSTV, userItem.getSmoking(), "smoking");
        setSTV(mCookingSTV, userItem.getCooking(), "cooking");
        // Favorites are stored as config IDs, not as codes with a type, so they use a separate
        // lookup.
        setFavoriteSTV(mSportSTV, userItem.getFavoriteSport());
        setFavoriteSTV(mMovieSTV, userItem.getFavoriteMovie());
        setFavoriteSTV(mBookSTV, userItem.getFavoriteBook());
        // A fixed time of day is appended so that a stored yyyy/MM/dd date parses with the full
        // date-time pattern. A stored birthday in any other form fails to parse, birthDate stays
        // null, and checkZomic then does nothing.
        if (!TextUtils.isEmpty(userItem.getBirthday())) {
            String startCheckYear = userItem.getBirthday() + " 12:10:12";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                birthDate = sdf.parse(startCheckYear);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This runs after setValues took the archive snapshot. Any constellation or zodiac
            // code it fills in therefore counts as a difference at the next isChangeArchiveBtn
            // call.
            checkZomic();
        }
    }

    /**
     * Looks up the city for the code, then its province through the city's father ID. The row
     * shows the province and city separated by a space, or only the city when the province is not
     * found. A city code that is not found leaves the row's text as it was; an empty code shows
     * the owner or viewer placeholder.
     */
    private void getPlace(SetItemTxtViewHint mSTV, String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            CityEntity cityItem = AreaDBManager.getInstance().getCity(cityCode);
            if (cityItem != null) {
                // Appending an empty string turns the numeric father ID into the string key that
                // the province lookup takes.
                ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(cityItem.getFatherID() + "");
                if (provinceEntity != null)
                    mSTV.setDescription(provinceEntity.getProvince() + " " + cityItem.getCity());
                else
                    mSTV.setDescription(cityItem.getCity());
            }
        } else {
            if (isSelf) {
                mSTV.setDescription("点击选择");
            } else {
                mSTV.setDescription("未选择");
            }
        }
    }

    /**
     * Any ID with no matching config row shows the placeholder, chosen by whether the profile is
     * the viewer's own.
     */
    private void setFavoriteSTV(SetItemTxtViewHint mSTV, String id) {
        Config config = BaseDBManager.getInstance().getConfigFromID(id);
        if (config != null) {
            mSTV.setDescription(config.getCommonName());
        } else {
            if (isSelf) {
                mSTV.setDescription("点击选择");
            } else {
                mSTV.setDescription("未选择");
            }
        }
    }

    /**
     * Resolves a code together with its option type into a display name. When there is no match,
     * the row shows the owner or viewer placeholder instead.
     */
    private void setSTV(SetItemTxtViewHint mSTV, String code, String type) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(code, type);
        if (mBaseInfro != null) {
            mSTV.setDescription(mBaseInfro.getName());
        } else {
            if (isSelf) {
                mSTV.setDescription("点击选择");
            } else {
                mSTV.setDescription("未选择");
            }
        }
    }

    /**
     * Copies each stored value into its mirror field and into a request, then serializes each
     * request. After this the mirrors and the requests agree, and the two snapshots define what
     * "unchanged" means for the save buttons.
     */
    private void setValues() {
        //基本信息
        mUpdateUserBasicInfoRequest.setNickname(userItem.getNickname());
        // Sex is an int on the profile. Appending an empty string gives the string code that the
        // request and the save check use, so a profile with no sex yields "0".
        sex = userItem.getSex() + "";
        mUpdateUserBasicInfoRequest.setSex(sex);
        height = userItem.getHeight();
        mUpdateUserBasicInfoRequest.setHeight(userItem.getHeight());
        birthday = userItem.getBirthday();
        mUpdateUserBasicInfoRequest.setBirthday(userItem.getBirthday());
        cityCode = userItem.getCityCode();
        mUpdateUserBasicInfoRequest.setCityCode(userItem.getCityCode());
        provinceCode = userItem.getProvinceCode();
        mUpdateUserBasicInfoRequest.setProvinceCode(userItem.getProvinceCode());
        loveType = userItem.getLoveType();
        mUpdateUserBasicInfoRequest.setLoveType(userItem.getLoveType());
        edu = userItem.getEdu();
        mUpdateUserBasicInfoRequest.setEdu(userItem.getEdu());
        income = userItem.getIncome();
        mUpdateUserBasicInfoRequest.setIncome(userItem.getIncome());
        firstJobType = userItem.getFirstJobType();
        mUpdateUserBasicInfoRequest.setFirstJobType(userItem.getFirstJobType());
        secondJobType = userItem.getSecondJobType();
        mUpdateUserBasicInfoRequest.setSecondJobType(userItem.getSecondJobType());
        marriageHistory = userItem.getMarriageHistory();
        mUpdateUserBasicInfoRequest.setMarriageHistory(userItem.getMarriageHistory());
        house = userItem.getHouse();
        mUpdateUserBasicInfoRequest.setHouse(userItem.getHouse());
        car = userItem.getCar();
        mUpdateUserBasicInfoRequest.setCar(userItem.getCar());
        // The basic snapshot is taken after every basic field has been set. The nickname comes
        // from the profile, because the edit text has not been filled yet.
        basicBefore = gson.toJson(mUpdateUserBasicInfoRequest);

//        档案资料
        mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());
        nativePlace = userItem.getNativePlace();
        mUpdateUserArchiveRequest.setNativePlace(userItem.getNativePlace());
        houseHold = userItem.getHousehold();
        mUpdateUserArchiveRequest.setHousehold(userItem.getHousehold());
        nation = userItem.getNation();
        mUpdateUserArchiveRequest.setNation(userItem.getNation());
        weight = userItem.getWeight();
        // Weight is set from the profile, replacing the edit-text value copied just above, which
        // is still empty when this runs.
        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());
        bloodType = userItem.getBloodType();
        mUpdateUserArchiveRequest.setBloodType(userItem.getBloodType());
        constellation = userItem.getConstellation();
        mUpdateUserArchiveRequest.setConstellation(userItem.getConstellation());
        cooking = userItem.getCooking();
        mUpdateUserArchiveRequest.setCooking(userItem.getCooking());
        drinking = userItem.getDrinking();
        mUpdateUserArchiveRequest.setDrinking(userItem.getDrinking());
        smoking = userItem.getSmoking();
        mUpdateUserArchiveRequest.setSmoking(userItem.getSmoking());
        zodiac = userItem.getZodiac();
        mUpdateUserArchiveRequest.setZodiac(userItem.getZodiac());
        movie = userItem.getFavoriteMovie();
        book = userItem.getFavoriteBook();
        sport = userItem.getFavoriteSport();
        // Favorite values go only into the mirror fields here. The request receives a favorite
        // only when one is picked.
        archiveJsonBefore = gson.toJson(mUpdateUserArchiveRequest);
    }

    /**
     * Registers this fragment on each editable row and on both save controls. The change checks
     * later clear the save buttons' listeners or set them again as the requests change.
     */
    private void clickAble() {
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

    @Override
    public void onClick(View v) {
        // Most cases load an option list, show the shared picker at a starting position, and
        // install a listener. Its confirm writes the choice to the row, the request and the mirror
        // field, then re-runs the change check. Basic-info cases end with isChangeBaseInfoBtn and
        // archive cases with isChangeArchiveBtn.
        switch (v.getId()) {
            case R.id.setItemView_location: {
                //省市联动
                listProvinces = cityAction.getDefaultProvinceList();
                // The current city code supplies both IDs: the city's own ID, and its father ID as
                // the province.
                if (TextUtils.isEmpty(cityCode)) {
                    province = 0;
                    city = 0;
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
                    if (cityEntity != null) {
                        city = cityEntity.getCityID();
                        province = cityEntity.getFatherID();
                    } else {
                        province = 0;
                        city = 0;
                    }
                }
                // getProvincePosition returns 0 for a province it cannot find. So when no city is
                // stored, the first province and its cities are shown. Example: province 0 and
                // city 0 give wheel positions 0 and 0.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces, province)).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<String>();

                for (CityEntity entity : listAreas) {
                    cityStr.add(entity.getCity());
                }
                // getProvince keeps the province names in list order, so wheel index p in clickOK
                // is also a valid index into listProvinces.
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr,
                        getProvincePosition(listProvinces, province), getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        // Location is the only region picker that stores the province code as well
                        // as the city code. listAreas here is the city list of the province now
                        // selected, as reloaded by scrollOverListenser.
                        mLocationTV.setDescription(listProvinces.get(p).getProvince() + " " + listAreas.get(p1).getCity());
                        mUpdateUserBasicInfoRequest.setProvinceCode(listProvinces.get(p).getProvinceID() + "");
                        mUpdateUserBasicInfoRequest.setCityCode(listAreas.get(p1).getCityID() + "");
                        provinceCode = listProvinces.get(p).getProvinceID() + "";
                        cityCode = listAreas.get(p1).getCityID() + "";
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {
                        // Called when the province wheel stops on index p. It reloads that
                        // province's cities and replaces the second column with their names.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(p).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<>();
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
            }
            case R.id.setItemView_sex:
                // The change is blocked only when a sex is already stored and the company-auth
                // status is 2. A profile with no sex yet can always pick one.
                if (userItem.getSex() != 0 && 2 == userItem.getCompanyAuthStatus()) {
                    CustomToast.showToast(getActivity(), "单位认证后，不能修改性别");
                } else {
                    datas = getDatas("sex");
                    // An empty option list gives a toast and no dialog. Every getDatas case has this
                    // guard.
                    if (datas.size() < 1) {
                        CustomToast.showToast(getActivity(), "暂无数据");
                        return;
                    }
                    // The starting position comes from the stored sex, not from a pick made
                    // earlier in this session.
                    mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getSex() + ""));
                    mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                        @Override
                        public void clickOK(int p, int p1) {
                            mSexSTV.setDescription(getStr(datas).get(p));
                            // The request and the mirror field both take the option's code. The
                            // save check later compares that code with "0".
                            mUpdateUserBasicInfoRequest.setSex(datas.get(p).getCode());
                            sex = datas.get(p).getCode();
                            isChangeBaseInfoBtn();
                        }

                        @Override
                        public void scrollOverListenser(int p) {

                        }

                        @Override
                        public void clickCancel() {

                        }
                    });

                }
                break;
            case R.id.setItemView_hight:
                // A number picker with bounds 220 and 140. Its starting value comes from the row's
                // current text.
                NumberPicker numberPicker = new NumberPicker(v.getContext());
                numberPicker.setMaxMin(220, 140);
                if (TextUtils.isEmpty(mHeightSTV.getDescription().toString()) || "点击选择".equals(mHeightSTV.getDescription().toString())) {
                    // When no height is set yet, the default is chosen by the logged-in user's sex
                    // from BaseInfo, not by userItem's sex.
                    if (2 == BaseInfo.getInstance().getmUserInfo().getSex())
//                        默认身高女：160
                        numberPicker.mText.setText("160");

                    else
//                        默认身高男：170
                        numberPicker.mText.setText("170");
                } else {
                    // Only the text before " cm" is used as the picker's starting value.
                    String[] str = mHeightSTV.getDescription().toString().split(" cm");
                    // For a row showing "175 cm", the split leaves "175" as the first element.
                    numberPicker.mText.setText(str[0]);
                }

                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                new AlertDialog.Builder(v.getContext())
                        .setTitle("请选择身高")
                        .setView(numberPicker)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The row shows the number followed by " cm", the form that the
                                // split above reads back. The request and the mirror get the bare
                                // number, so picking 175 stores "175".
                                mHeightSTV.setDescription(numberPicker.getCurrent() + " cm");
                                mUpdateUserBasicInfoRequest.setHeight(numberPicker.getCurrent() + "");
                                height = numberPicker.getCurrent() + "";
                                isChangeBaseInfoBtn();
                            }
                        })
                        .setNegativeButton("关闭", null)
                        .show();
                break;
            case R.id.setItemView_birthday:

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);

                String startCheckYear;
                // With no stored birthday, the picker starts on the first of January, 21 years
                // before the current year.
                if (TextUtils.isEmpty(userItem.getBirthday()))
                    startCheckYear = (year - 21) + "/01/01 12:10:12";
                else
                    startCheckYear = userItem.getBirthday() + " 12:10:12";

                pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date date = null;
                try {
                    // If parsing fails, date stays null and is passed to setTime as it is.
                    date = sdf.parse(startCheckYear);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //时间选择后回调
                pvTime.setRange(year - 79, year - 18);
                pvTime.setTime(date);
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date d) {
                        // The picked date is formatted by CommonUtils.getDayTime for the request,
                        // the row and the mirror. Constellation and zodiac are not derived here;
                        // they are derived only after a successful basic save.
                        mUpdateUserBasicInfoRequest.setBirthday(CommonUtils.getDayTime(d));
                        mBirthDaySTV.setDescription(CommonUtils.getDayTime(d));
                        birthday = CommonUtils.getDayTime(d);
                        // birthDate keeps the full Date so that checkZomic can read its year,
                        // month and day later.
                        birthDate = d;
                        isChangeBaseInfoBtn();
                    }
                });
                //时间选择
                pvTime.show();
                break;
            case R.id.setItemView_emotional_situation:
                datas = getDatas("loveType");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getLoveType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mEmotionSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setLoveType(datas.get(p).getCode());
                        loveType = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_education:
                datas = getDatas("edu");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // With no stored education, the picker starts at index 2, or at the last entry
                // when the list is shorter. Example: a list of 5 entries starts at index 2, and a
                // list of 2 entries starts at index 1.
                String eduCode = userItem.getEdu();
                if (TextUtils.isEmpty(eduCode)) {
                    eduCode = datas.get(Math.min(2, datas.size() - 1)).getCode();
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, eduCode));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mEducationSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setEdu(datas.get(p).getCode());
                        edu = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_job:
                datas = getDatas("jobType");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // The second column starts with the children of the first job type. No starting
                // positions are passed, so the stored job is not preselected.
                String parentcode = datas.get(0).getCode();
                String type = datas.get(0).getType();
                secondDatas = BaseDBManager.getInstance().getBaseInfrosFromParentEdit(type, parentcode);
                ArrayList<String> data2 = new ArrayList<>();
                for (BaseInfro baseInfro : secondDatas) {
                    // Child entries whose name equals any of the listed labels are left off the
                    // wheel.
                    if (!"无".equals(baseInfro.getName()) && !"未选".equals(baseInfro.getName()) && !"不限".equals(baseInfro.getName())
                            && !"未选择".equals(baseInfro.getName()) && !"无".equals(baseInfro.getName()))
                        data2.add(baseInfro.getName());
                }
                mScrollCheckView.showDialog(getStr(datas), data2);
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        // p indexes the first-level list. secondDatas holds the children of the
                        // first-level entry the wheel last stopped on, as reloaded by
                        // scrollOverListenser.
                        mJobSTV.setDescription(secondDatas.get(p1).getName());
                        // Both levels are stored in the request and the mirrors, but the row shows
                        // only the second-level name.
                        mUpdateUserBasicInfoRequest.setFirstJobType(datas.get(p).getCode() + "");
                        mUpdateUserBasicInfoRequest.setSecondJobType(secondDatas.get(p1).getCode() + "");
                        firstJobType = datas.get(p).getCode() + "";
                        secondJobType = secondDatas.get(p1).getCode() + "";
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {
                        // Repeats the initial load: the children of the first-level entry at p
                        // become the second column.
                        String parentcode = datas.get(p).getCode();
                        String type = datas.get(p).getType();
                        secondDatas = BaseDBManager.getInstance().getBaseInfrosFromParentEdit(type, parentcode);
                        ArrayList<String> data2 = new ArrayList<>();
                        for (BaseInfro baseInfro : secondDatas) {
                            if (!"无".equals(baseInfro.getName()) && !"未选".equals(baseInfro.getName()) && !"不限".equals(baseInfro.getName())
                                    && !"未选择".equals(baseInfro.getName()) && !"无".equals(baseInfro.getName()))
                                data2.add(baseInfro.getName());
                        }
                        mScrollCheckView.refreshData(data2);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_income:
                datas = getDatas("income");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // With no stored income, the picker starts on the entry at index 2.
                String incomeCode = userItem.getIncome();
                if (TextUtils.isEmpty(incomeCode)) {
                    incomeCode = datas.get(2).getCode();
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, incomeCode));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mIncomeSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setIncome(datas.get(p).getCode());
                        income = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_marital_status:
                datas = getDatas("marriageHistory");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getMarriageHistory()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mMaritalSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setMarriageHistory(datas.get(p).getCode());
                        marriageHistory = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_house_status:
                datas = getDatas("house");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getHouse()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mHouseSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setHouse(datas.get(p).getCode());
                        house = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_car_status:
                datas = getDatas("car");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getCar()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mCarSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserBasicInfoRequest.setCar(datas.get(p).getCode());
                        car = datas.get(p).getCode();
                        isChangeBaseInfoBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_hometown: {
                //省市联动
                listProvinces = cityAction.getDefaultProvinceList();
                // Same province-and-city flow as the location row, seeded from the nativePlace
                // mirror instead of cityCode.
                if (TextUtils.isEmpty(nativePlace)) {
                    province = 0;
                    city = 0;
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(nativePlace);
                    if (cityEntity != null) {
                        city = cityEntity.getCityID();
                        province = cityEntity.getFatherID();
                    } else {
                        province = 0;
                        city = 0;
                    }
                }
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces, province)).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<String>();

                for (CityEntity entity : listAreas) {
                    cityStr.add(entity.getCity());
                }
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr,
                        getProvincePosition(listProvinces, province), getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mHometownSTV.setDescription(listProvinces.get(p).getProvince() + " " + listAreas.get(p1).getCity());
                        // Only the city ID is stored for the hometown. getPlace later recovers the
                        // province through the city's father ID.
                        mUpdateUserArchiveRequest.setNativePlace(listAreas.get(p1).getCityID() + "");
                        nativePlace = listAreas.get(p1).getCityID() + "";
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(p).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<>();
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
            }
            case R.id.setItemView_id_card: {
                //省市联动
                listProvinces = cityAction.getDefaultProvinceList();
                // Same province-and-city flow again, seeded from the houseHold mirror.
                if (TextUtils.isEmpty(houseHold)) {
                    province = 0;
                    city = 0;
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(houseHold);
                    if (cityEntity != null) {
                        city = cityEntity.getCityID();
                        province = cityEntity.getFatherID();
                    } else {
                        province = 0;
                        city = 0;
                    }
                }
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces, province)).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<String>();

                for (CityEntity entity : listAreas) {
                    cityStr.add(entity.getCity());
                }
                mScrollCheckView.showDialog(getProvince(listProvinces), cityStr,
                        getProvincePosition(listProvinces, province), getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mIdCardTV.setDescription(listProvinces.get(p).getProvince() + " " + listAreas.get(p1).getCity());
                        // As with the hometown, only the city ID is kept, and the archive change
                        // check decides whether the archive save button lights up.
                        mUpdateUserArchiveRequest.setHousehold(listAreas.get(p1).getCityID() + "");
                        houseHold = listAreas.get(p1).getCityID() + "";
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(p).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<>();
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
            }
            case R.id.setItemView_nation:
                datas = getDatas("nation");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // Starts on the stored nation code. getPosition gives 0 when there is none or it
                // is not found.
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getNation()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mNationSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setNation(datas.get(p).getCode());
                        nation = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_zodiac:
                datas = getDatas("zodiac");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // Starts on the stored zodiac code, not on one derived by checkZomic.
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getZodiac()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mZodiacSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setZodiac(datas.get(p).getCode());
                        zodiac = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_constellation:
                datas = getDatas("constellation");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getConstellation()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mConstellationSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setConstellation(datas.get(p).getCode());
                        constellation = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_blood_type:
                datas = getDatas("bloodType");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getBloodType()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mBloodSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setBloodType(datas.get(p).getCode());
                        bloodType = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_is_drinking:
                datas = getDatas("drinking");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getDrinking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mDrinkingSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setDrinking(datas.get(p).getCode());
                        drinking = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_is_smoking:
                datas = getDatas("smoking");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getSmoking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mSmokingSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setSmoking(datas.get(p).getCode());
                        smoking = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_cooking:
                datas = getDatas("cooking");
                if (datas.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getStr(datas), getPosition(datas, userItem.getCooking()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mCookingSTV.setDescription(getStr(datas).get(p));
                        mUpdateUserArchiveRequest.setCooking(datas.get(p).getCode());
                        cooking = datas.get(p).getCode();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_favorite_sport:
                // Sport options are configs of type "1". The row stores the config ID, the same
                // key that setFavoriteSTV looks up.
                favorites = BaseDBManager.getInstance().getConfigsFromType("1");
                if (favorites.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                // Only the names are passed, with no starting position, so the stored favorite is
                // not preselected.
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mSportSTV.setDescription(getFavorites(favorites).get(p));
                        // The request and the mirror take the config ID, not a code, which matches
                        // how favorites are stored and displayed.
                        mUpdateUserArchiveRequest.setFavoriteSport(favorites.get(p).getId());
                        sport = favorites.get(p).getId();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_favorite_book:
                // Book options are configs of type "2", handled the same way as sport.
                favorites = BaseDBManager.getInstance().getConfigsFromType("2");
                if (favorites.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mBookSTV.setDescription(getFavorites(favorites).get(p));
                        mUpdateUserArchiveRequest.setFavoriteBook(favorites.get(p).getId());
                        book = favorites.get(p).getId();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.setItemView_favorite_movie:
                // Movie options are configs of type "3", handled the same way as sport.
                favorites = BaseDBManager.getInstance().getConfigsFromType("3");
                if (favorites.size() < 1) {
                    CustomToast.showToast(getActivity(), "暂无数据");
                    return;
                }
                mScrollCheckView.showDialog(getFavorites(favorites));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int p, int p1) {
                        mMovieSTV.setDescription(getFavorites(favorites).get(p));
                        mUpdateUserArchiveRequest.setFavoriteMovie(favorites.get(p).getId());
                        movie = favorites.get(p).getId();
                        isChangeArchiveBtn();
                    }

                    @Override
                    public void scrollOverListenser(int p) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.txt_save_basic:
                CommonUtils.analytics(getActivity(), "EditSelfInfoBasic");
                // Sex is required: an empty code, or the unset value "0", stops the save with a
                // toast.
                if (TextUtils.isEmpty(sex) || "0".equals(sex)) {
                    CustomToast.showToast(getActivity(), "请选择性别");
                } else {
                    // The length counts UTF-16 chars of the text. More than 7 is refused, so 8
                    // characters show a toast and 7 pass.
                    if (mNickNameET.getText().toString().length() > 7) {
                        CustomToast.showToast(getActivity(), "昵称不能超过七个字哦");
                    }  else {

                        saveBasicInfo();
                    }
                }
                break;
            case R.id.txt_save_archives:
                CommonUtils.analytics(getActivity(), "EditSelfInfoArchives");
                // The archive save has no field checks before posting.
                saveArchivesInfo();
                break;
        }
    }

    /**
     * 判断基本信息是否保存
     */
    private void isChangeBaseInfoBtn() {
        // With no snapshot, as on another user's profile, nothing happens. Otherwise the request
        // is serialized again and compared with the snapshot as a string. Setting a value back to
        // its original makes the strings equal again, so the button turns gray.
        if (basicBefore != null && !TextUtils.isEmpty(basicBefore)) {
            if (!basicBefore.equals(gson.toJson(mUpdateUserBasicInfoRequest))) {
                mSaveBasicTV.setBackgroundResource(R.drawable.bgd_redsolid);
                // Registering this fragment again restores the save tap. The else branch passes
                // null, so a gray button ignores taps.
                mSaveBasicTV.setOnClickListener(this);
            } else {
                mSaveBasicTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
                mSaveBasicTV.setOnClickListener(null);
            }
        }
    }

    /**
     * 判断档案信息是否保存
     */
    private void isChangeArchiveBtn() {
        // Same comparison for the archive request against its own snapshot, applied to the archive
        // save button.
        if (archiveJsonBefore != null && !TextUtils.isEmpty(archiveJsonBefore)) {
            if (!archiveJsonBefore.equals(gson.toJson(mUpdateUserArchiveRequest))) {
                mArchiveTV.setBackgroundResource(R.drawable.bgd_redsolid);
                mArchiveTV.setOnClickListener(this);
            } else {
                mArchiveTV.setBackgroundResource(R.drawable.btn_unclic_gray_kable);
                mArchiveTV.setOnClickListener(null);
            }
        }
    }

    /**
     * No entry is filtered out, so the names line up one-to-one with listProvinces.
     */
    private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (ProvinceEntity provinceEntity : listProvinces) {
            strings.add(provinceEntity.getProvince());
        }
        return strings;
    }

    /**
     * The full option list for a type from the local BaseDBManager. The callers check its size to
     * detect an empty list before opening a picker.
     */
    private ArrayList<BaseInfro> getDatas(String type) {
        return BaseDBManager.getInstance().getCardsForEdit(type);
    }

    /**
     * Returns the index of the first option whose code equals the given code, or 0 when none does.
     * A null code matches nothing and gives 0.
     */
    private int getPosition(ArrayList<BaseInfro> datas, String code) {
        int i = 0;
        for (BaseInfro baseInfro : datas) {
            if (baseInfro.getCode().equals(code)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Linear scan by numeric province ID. A null list or no match gives 0, which selects the first
     * province.
     */
    private int getProvincePosition(List<ProvinceEntity> datas, int code) {
        int i = 0;
        if (datas != null) {
            for (ProvinceEntity provinceEntity : datas) {
                if (provinceEntity.getProvinceID() == code) {
                    return i;
                }
                i++;
            }
        }
        return 0;
    }

    /**
     * Linear scan by numeric city ID. No match gives 0, which selects the first city of the
     * province shown.
     */
    private int getCityPosition(List<CityEntity> datas, int code) {
        int i = 0;
        for (CityEntity cityEntity : datas) {
            if (cityEntity.getCityID() == code) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Builds the display names for a picker wheel, skipping entries whose name is one of the four
     * listed labels. The remaining names keep their list order.
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (BaseInfro baseInfro : datas) {
            if (!"未选".equals(baseInfro.getName()) && !"不限".equals(baseInfro.getName()) && !"未选择".equals(baseInfro.getName()) && !"无".equals(baseInfro.getName()))
                strings.add(baseInfro.getName());
        }
        return strings;
    }

    /**
     * Builds the favorite names, skipping only entries named with the single listed label.
     */
    private ArrayList<String> getFavorites(ArrayList<Config> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (Config config : datas) {
            if (!"未选".equals(config.getCommonName()))
                strings.add(config.getCommonName());
        }
        return strings;
    }

    /**
     * 保存基础信息
     */
    public void saveBasicInfo() {
        // The progress dialog is stopped in both callbacks, so every kind of response dismisses
        // it.
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");
        mUpdateUserBasicInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The token and the edit text's current nickname are set just before posting, so the
        // posted values match the screen even if the watcher has not run.
        mUpdateUserBasicInfoRequest.setNickname(mNickNameET.getText().toString());
        mHttpProxy.post(mUpdateUserBasicInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                // Only the result "ok" counts as success. Any other result shows the second entry
                // of the response's message list.
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(getActivity(), "保存成功");
                    // The snapshot is taken again first, so later edits are compared with what was
                    // just saved. updateBasic then copies the mirrors into the profile, and
                    // checkZomic fills constellation and zodiac from the saved birthday.
                    basicBefore = gson.toJson(mUpdateUserBasicInfoRequest);
                    updateBasic();
                    checkZomic();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * This fills constellation and zodiac from birthDate, but only when neither the stored profile
     * nor the current pick has a value for them. A value the user already chose is never
     * overwritten. Calendar.MONTH is zero-based, hence the +1: a May birthday passes month 5. The
     * derived codes go into the archive request only, not into the constellation and zodiac fields.
     */
    private void checkZomic() {
        Calendar calendar = Calendar.getInstance();
        BaseInfro baseInfro;
        if (birthDate != null) {
            calendar.setTime(birthDate);
            //星座
            if (TextUtils.isEmpty(userItem.getConstellation()) && TextUtils.isEmpty(constellation)) {
                // The constellation depends only on month and day, read from birthDate through the
                // Calendar.
                baseInfro = CommonUtils.getConstellation(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                if (baseInfro != null) {
                    mConstellationSTV.setDescription(baseInfro.getName());
                    mUpdateUserArchiveRequest.setConstellation(baseInfro.getCode());
                }
            }
            //生肖
            if (TextUtils.isEmpty(userItem.getZodiac()) && TextUtils.isEmpty(zodiac)) {
                // The zodiac depends only on the calendar year of birthDate.
                baseInfro = CommonUtils.getYear(calendar.get(Calendar.YEAR));
                if (baseInfro != null) {
                    mZodiacSTV.setDescription(baseInfro.getName());
                    mUpdateUserArchiveRequest.setZodiac(baseInfro.getCode());
                }
            }
        }

    }

    /**
     * 更新本地的基本信息
     */
    private void updateBasic() {
        // The nickname comes from the edit text and every other basic value from its mirror field.
        // The updated profile is then stored again through BaseInfo.setmUserInfo.
        userItem.setNickname(mNickNameET.getText().toString());
        userItem.setSex(sex);
        userItem.setHeight(height);
        userItem.setBirthday(birthday);
        userItem.setProvinceCode(provinceCode);
        userItem.setCityCode(cityCode);
        userItem.setLoveType(loveType);
        userItem.setEdu(edu);
        userItem.setFirstJobType(firstJobType);
        userItem.setSecondJobType(secondJobType);
        userItem.setIncome(income);
        userItem.setMarriageHistory(marriageHistory);
        userItem.setHouse(house);
        userItem.setCar(car);
        BaseInfo.getInstance().setmUserInfo(userItem);
    }

    /**
     * Same flow as saveBasicInfo, without any field checks. The weight is read from the edit text
     * at the moment of posting.
     */
    public void saveArchivesInfo() {
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), "正在保存，请稍后...");
        mUpdateUserArchiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // Weight is taken from the field again here, overriding whatever the watcher last wrote.
        mUpdateUserArchiveRequest.setWeight(mWeightET.getText().toString());
        mHttpProxy.post(mUpdateUserArchiveRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(getActivity(), "保存成功");
                    // On success the profile is updated first and the snapshot taken again, so the
                    // current request becomes the new baseline for isChangeArchiveBtn.
                    updateArchive();
                    archiveJsonBefore = gson.toJson(mUpdateUserArchiveRequest);
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Copies the archive mirror fields into the profile, including the three favorite IDs, then
     * stores the profile again through BaseInfo.
     */
    private void updateArchive() {
        userItem.setNativePlace(nativePlace);
        userItem.setNation(nation);
        userItem.setZodiac(zodiac);
        userItem.setConstellation(constellation);
        userItem.setBloodType(bloodType);
        userItem.setWeight(weight);
        userItem.setDrinking(drinking);
        userItem.setSmoking(smoking);
        userItem.setCooking(cooking);
        userItem.setHousehold(houseHold);
        userItem.setFavoriteMovie(movie);
        userItem.setFavoriteBook(book);
        userItem.setFavoriteSport(sport);
        // The edit text's weight is written last, so it is the weight that stays on the profile.
        userItem.setWeight(mWeightET.getText().toString());
        BaseInfo.getInstance().setmUserInfo(userItem);
    }

}
