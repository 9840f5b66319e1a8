/*
 * Lets the signed-in user create or edit a card describing a child. bindView shows the user's own
 * header, then either starts a blank form or fetches an existing card by the id passed in the
 * intent and fills the form through setValus. Every picker and text field feeds one
 * saveChildrenFateCardRequest. Family members live as RelationShipItem objects in
 * relationShipItems, each paired with an AddRelationView whose listener edits that item in place.
 * Saving runs the checks in onClick, disables the save button, uploads a newly picked photo first
 * if there is one, then addChildRequest serializes the family list to JSON and posts it.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.KarPar.GetChildrenFateCardDetailRequest;
import com.lanlatra.matchmake.common.bean.KarPar.GetMyChildrenFateCardListResponse;
import com.lanlatra.matchmake.common.bean.KarPar.SaveChildrenFateCardRequest;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.AddStrDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.TopDialog;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One screen per child card; the activity is its own click listener, and onClick dispatches on the
 * clicked view's id.
 */
public class AddChildInfoActivity extends ToolBarActivity implements View.OnClickListener{

    /**
     * Child's photo; tapping it opens the photo picker, and onActivityResult shows the picked file
     * here as a preview.
     */
    @BindView(R.id.apac_iv_head) ImageView mHeadIV;
    @BindView(R.id.apac_et_name) EditText mNameET;
    @BindView(R.id.apac_tv_company) TextView mCompanyTV;
    @BindView(R.id.apac_tv_position) TextView mPositionTV;
    /**
     * The poster header (portrait, age, company, company type) shows the signed-in user, not the
     * child; it is filled once in bindView.
     */
    @BindView(R.id.apac_iv_poster_head) ImageView mPosterHead;
    @BindView(R.id.apac_tv_age) TextView mAgeTV;
    @BindView(R.id.apac_et_company_name) EditText mcompanyNameET;
    @BindView(R.id.setItemTxtView_sex) SetItemTxtView mSex;
    @BindView(R.id.setItemTxtView_age) SetItemTxtView mAge;
    @BindView(R.id.setItemTxtView_location) SetItemTxtView mLocation;
    @BindView(R.id.setItemTxtView_company_type) SetItemTxtView mCompanyType;
    @BindView(R.id.setItemTxtView_marital_status) SetItemTxtView mMaritalStatus;
    @BindView(R.id.setItemTxtView_edu) SetItemTxtView mEdu;
    /**
     * Tapping this row opens the picker for how the poster is related to the child (father, mother
     * or a custom title).
     */
    @BindView(R.id.apac_ll_relation) LinearLayout mRelationLL;
    /**
     * Holds the father and mother cards; the relation picker empties it before re-adding only the
     * parents the poster is not.
     */
    @BindView(R.id.apac_ll_add_relation) LinearLayout mAddRelationLL;
    @BindView(R.id.apac_et_child_introduction) EditText mInttroductionET;
    /**
     * Live character counter for the introduction, shown as "n/200"; it only displays, and the 20
     * to 200 limit is enforced on save.
     */
    @BindView(R.id.apac_tv_num) TextView mChildIntroNum;
    @BindView(R.id.apac_et_requirement) EditText mSdandardET;
    @BindView(R.id.apac_tv_standard_num) TextView mStandardNum;
    @BindView(R.id.apac_tv_standard) TextView mStandardTV;
    /**
     * Adds a blank card for another family member, after checking that the previous such card is
     * complete.
     */
    @BindView(R.id.apac_tv_add) TextView mAddTV;
    /**
     * Holds the cards for family members other than the two parents, one AddRelationView per
     * RelationShipItem.
     */
    @BindView(R.id.apac_ll_add_other) LinearLayout mAddOtherLL;
    @BindView(R.id.apac_tv_relation) TextView mRelationTV;

    private ScrollCheckView mScrollCheckView;
    /**
     * Request code for the photo picker; onActivityResult matches on it to take the chosen photo.
     */
    private static final int UPLODE_PHOTOS = 0x121;
    /**
     * Photos returned by the picker. Empty means no new photo was picked, so saving keeps the
     * portrait URL already in the request.
     */
    private List<PhotoModel> head = new ArrayList<>();
    private HttpProxy mHttpProxy;
    /**
     * Collects every picked value (codes, not display names) plus the text fields; it is the
     * object posted on save.
     */
    SaveChildrenFateCardRequest saveChildrenFateCardRequest = new SaveChildrenFateCardRequest();
    /**
     * The loaded card when editing, or a blank one. Pickers take their preselected row from it, so
     * they show the loaded value rather than one picked later in this session.
     */
    private ChildInfoItem childItem = new ChildInfoItem();
    /**
     * Display text for the location row, built in setValus from province name followed by city
     * name.
     */
    private String locationStr = "";
    private InputMethodManager mInputMethodManager;
    public static final String INTENT_CHILD_ID = "intent_child_id";
    /**
     * Id of the card being edited; empty or null means a new card. The id is copied into the
     * request so the server can tell edit from create.
     */
    private String childId;
    /**
     * Options of whichever single-column picker is open. Each picker replaces it before showing,
     * and that picker's clickOK indexes into it, so only one such picker's data is live at a time.
     */
    ArrayList<BaseInfro> datas = null;
    CityAction cityAction = new CityAction(this);
    //定义省份ID，城市ID
    private int province;
    private int city;
    //数据加载
    private List<ProvinceEntity> listProvinces ;
    /**
     * Cities of the province currently shown in the location picker; replaced when the province
     * wheel settles so clickOK indexes the list on screen.
     */
    List<CityEntity> listAreas = null;
    ArrayList<String> cityStr = new ArrayList<>();
    /**
     * Parent items are created lazily by addFather and addMother and then reused, so their input
     * survives their cards being removed and re-added.
     */
    private RelationShipItem fatherRelationShipItem;
    private RelationShipItem motherRelationShipItem;
    /**
     * Every family member to submit, in display order; addChildRequest serializes this list to
     * JSON as the family info.
     */
    ArrayList<RelationShipItem> relationShipItems = new ArrayList<>();
    private AddRelationView motherAddRelationView;
    /**
     * Set by the add button just before addOther so a freshly created blank item is not pushed
     * into its view; addOther clears it again.
     */
    private boolean isCreate;
    private AddStrDialog addStrDialog;

    /**
     * Set while loading a saved card when a father or mother entry is found, so setValus only adds
     * blank parent cards that are missing.
     */
    private boolean hasAddFather;
    private boolean hasAddMother;
    private AddRelationView fatherAddRelationView;
    private ArrayList<BaseInfro> ageStr;
    private int oldPosition;
    private BaseInfro baseInfro;
    private TopDialog dilog;
    private TopDialog topDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_parent_add_child);
        ButterKnife.bind(this);
        getMTitleTV().setText("给子女相亲");
        getMLeftBTN().setText("保存");
        getMLeftBTN().setOnClickListener(this);
        mScrollCheckView = new ScrollCheckView(this);
        // Used to hide the soft keyboard before most picker dialogs open, so the keyboard does not
        // cover them.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mRelationLL.setOnClickListener(this);
        mHeadIV.setOnClickListener(this);
        mSex.setOnClickListener(this);
        mAge.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mCompanyType.setOnClickListener(this);
        mMaritalStatus.setOnClickListener(this);
        mEdu.setOnClickListener(this);
        mAddTV.setOnClickListener(this);
        // Counts characters after each edit, e.g. 35 characters gives "35/200". Input past 200 is
        // not blocked here.
        mInttroductionET.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mChildIntroNum.setText(s.length() + "/200");
                    }
                }
        );
        mSdandardET.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mStandardNum.setText(s.length() + "/200");
                    }
                }
        );
    }

    @Override
    public void bindView() {
        // Created before any request, since both the detail fetch below and addChildRequest post
        // through it.
        mHttpProxy = new HttpProxy(this);
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl()), mPosterHead, R.mipmap.head);
        mAgeTV.setText(CommonUtils.getAgeByBirthday(BaseInfo.getInstance().getmUserInfo().getBirthday()) + "岁");
        mCompanyTV.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());
        // Without company authentication the icon drawn beside the company name is removed,
        // leaving plain text.
        if (!BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {
            mCompanyTV.setCompoundDrawables(null, null, null, null);
        }
        mPositionTV.setText(ChooseBaseInfoUtil.getStr(BaseInfo.getInstance().getmUserInfo().getCompanyType(), "companyType"));

        // The id comes from the launching intent; with no extra it is null and TextUtils.isEmpty
        // treats it as a new card.
        childId = getIntent().getStringExtra(INTENT_CHILD_ID);
        saveChildrenFateCardRequest.setId(childId);
        // New card: start from a blank item and show empty father and mother cards, so both
        // parents can be filled in.
        if (TextUtils.isEmpty(childId)) {
            childItem = new ChildInfoItem();
            addFather();
            addMother();
        } else {
            GetChildrenFateCardDetailRequest getChildrenFateCardDetailRequest = new GetChildrenFateCardDetailRequest();
            getChildrenFateCardDetailRequest.setUserToken(BaseInfo.getUserToken());
            getChildrenFateCardDetailRequest.setFateCardId(childId);
            // Editing: fetch the saved card. On success setValus fills the form; otherwise the
            // second entry of the server's message list is shown and the form stays blank.
            mHttpProxy.post(getChildrenFateCardDetailRequest, new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {
                @Override
                public void onResponse(GetMyChildrenFateCardListResponse result) {
                    if (result.isResultOk()) {
                        childItem = result.getFateCardDetail();
                        setValus();
                    } else {
                        CustomToast.showToast(AddChildInfoActivity.this, result.getMessage().get(1));
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(AddChildInfoActivity.this, "");
                }
            });
        }
    }

    /**
     * Copies a loaded card into both the form views and the request, then rebuilds the family
     * cards from its family list. It must run after the detail response arrives, since it reads
     * childItem.
     */
    private void setValus() {
        // 头像
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childItem.getPortraitUrl()), mHeadIV, R.mipmap.defeat);
        // 昵称
        mNameET.setText(childItem.getName());
        // 单位
        mcompanyNameET.setText(childItem.getCompanyName());
        // 选偶条件
        mSdandardET.setText(childItem.getMateSelectionDesc());
        mStandardNum.setText(mSdandardET.getText().toString().length() + "/200");
        // 子女介绍
        mInttroductionET.setText(childItem.getChildrenDesc());
        mChildIntroNum.setText(mInttroductionET.getText().toString().length() + "/200");
        // 地址
        ProvinceEntity provinceEntity;
        CityEntity cityEntity;
        // Province and city are looked up separately in the local area database. A missing code or
        // a lookup miss leaves that part out, and the two names are joined with no separator.
        if (!TextUtils.isEmpty(childItem.getProvinceCode())) {
            provinceEntity = AreaDBManager.getInstance().getProvince(childItem.getProvinceCode());
            if (provinceEntity != null)
                locationStr = provinceEntity.getProvince();
        }
        if (!TextUtils.isEmpty(childItem.getCityCode())) {
            cityEntity = AreaDBManager.getInstance().getCity(childItem.getCityCode());
            if (cityEntity != null)
                locationStr += cityEntity.getCity();
        }

        mLocation.setDescription(locationStr);

        // Loaded values go into the request so that fields the user does not touch are still sent,
        // and so the save checks on sex, age, location and so on pass for an unchanged card.
        saveChildrenFateCardRequest.setPortraitUrl(childItem.getPortraitUrl());
        saveChildrenFateCardRequest.setCityCode(childItem.getCityCode());
        saveChildrenFateCardRequest.setProvinceCode(childItem.getProvinceCode());
        saveChildrenFateCardRequest.setCompanyType(childItem.getCompanyType());
        saveChildrenFateCardRequest.setMarriageHistory(childItem.getMarriageHistory());
        saveChildrenFateCardRequest.setEdu(childItem.getEdu());

        // Sex is turned into text with + "" so it matches the string codes used by the sex picker
        // and the save check.
        saveChildrenFateCardRequest.setSex(childItem.getSex() + "");
        saveChildrenFateCardRequest.setAge(childItem.getAge());

        mCompanyType.setDescription(ChooseBaseInfoUtil.getStr(childItem.getCompanyType(), "companyType"));
        mMaritalStatus.setDescription(ChooseBaseInfoUtil.getStr(childItem.getMarriageHistory(), "marriageHistory"));
        mEdu.setDescription(ChooseBaseInfoUtil.getStr(childItem.getEdu(), "edu"));
        mSex.setDescription(ChooseBaseInfoUtil.getStr(childItem.getSex() + "", "sex"));
        mAge.setDescription(childItem.getAge());

        // The poster's own relation to the child comes from the publisher info and is shown in the
        // relation row and sent back unchanged unless re-picked.
        mRelationTV.setText(childItem.getPublisherInfo().getRelationship());
        saveChildrenFateCardRequest.setRelationship(childItem.getPublisherInfo().getRelationship());

        // Each saved member is matched on its relationship text: a father entry or mother entry
        // becomes that parent's card with its saved values, and anything else becomes an
        // other-member card through addOther.
        if (childItem.getFamilyList().size() > 0) {
            for (int i = 0; i < childItem.getFamilyList().size(); i++) {
                if ("父亲".equals(childItem.getFamilyList().get(i).getRelationship())) {
                    fatherRelationShipItem = childItem.getFamilyList().get(i);
                    hasAddFather = true;
                    addFather();
                    // addFather runs first because it creates fatherAddRelationView if needed;
                    // setFamily then writes the saved values into that view.
                    setFamily(fatherRelationShipItem,fatherAddRelationView);
                }else if ("母亲".equals(childItem.getFamilyList().get(i).getRelationship())) {
                    motherRelationShipItem = childItem.getFamilyList().get(i);
                    hasAddMother = true;
                    addMother();
                    setFamily(motherRelationShipItem,motherAddRelationView);
                }else {
                    addOther(childItem.getFamilyList().get(i));
                }
            }
            // Parents absent from the saved list still get a blank card, so the form always offers
            // both.
            if (!hasAddFather) {
                addFather();
            }
            if (!hasAddMother) {
                addMother();
            }
        } else {
            addFather();
            addMother();
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker is limited to one photo and asked for a rectangular result; the chosen
            // photo comes back in onActivityResult under UPLODE_PHOTOS.
            case R.id.apac_iv_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("intent_is_rectangle", true);
                startActivityForResult(intent, UPLODE_PHOTOS);
                break;
            // Save. Checks run in order and the first failure shows a toast and breaks out of the
            // switch, so nothing is sent and the button stays enabled.
            case R.id.toolbar_right:
                // A photo is required: either one picked now or a portrait URL already present
                // from a loaded card.
                if (head.size() < 1 && TextUtils.isEmpty(saveChildrenFateCardRequest.getPortraitUrl())) {
                    CustomToast.showToast(this, "请上传头像");
                    break;
                }
                if (TextUtils.isEmpty(mNameET.getText().toString())) {
                    CustomToast.showToast(this, "请填写昵称");
                    break;
                }
                // Names longer than 7 characters are rejected, e.g. an 8-character name fails
                // here.
                if (mNameET.getText().toString().length() > 7) {
                    CustomToast.showToast(this, "昵称不能超多7个字符");
                    break;
                }
                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getSex())) {
                    CustomToast.showToast(this, "请选择性别");
                    break;
                }
                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getAge())) {
                    CustomToast.showToast(this, "请选择年龄");
                    break;
                }
                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getProvinceCode())) {
                    CustomToast.showToast(this, "请选择所在地");
                    break;
                }
                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getCompanyType())) {
                    CustomToast.showToast(this, "请选择单位类型");
                    break;
                }
                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getMarriageHistory())) {
                    CustomToast.showToast(this, "请选择婚姻情况");
                    break;
                }
                if (TextUtils.isEmpty(mInttroductionET.getText().toString())) {
                    CustomToast.showToast(this, "请填写TA的介绍");
                    break;
                }
                // The introduction must be 20 to 200 characters inclusive: 19 is rejected, 20 and
                // 200 pass, 201 is rejected.
                if (mInttroductionET.getText().toString().length() < 20) {
                    CustomToast.showToast(this, "介绍不能小于20字");
                    break;
                }
                if (mInttroductionET.getText().toString().length() > 200) {
                    CustomToast.showToast(this, "介绍不能大于200字");
                    break;
                }
                if (TextUtils.isEmpty(mSdandardET.getText().toString())) {
                    CustomToast.showToast(this, "请填写择偶条件");
                    break;
                }
                if (mSdandardET.getText().toString().length() < 20) {
                    CustomToast.showToast(this, "择偶条件不能小于20字");
                    break;
                }
                if (mSdandardET.getText().toString().length() > 200) {
                    CustomToast.showToast(this, "择偶条件不能大于200字");
                    break;
                }
                // The father card needs a company type unless the poster is the father, in which
                // case that card is not shown.
                if (fatherRelationShipItem != null && TextUtils.isEmpty(fatherRelationShipItem.getCompanyType()) && !"父亲".equals(saveChildrenFateCardRequest.getRelationship())) {
                    CustomToast.showToast(this, "请选择父亲单位类型");
                    break;
                }
                if (motherRelationShipItem != null && TextUtils.isEmpty(motherRelationShipItem.getCompanyType()) && !"母亲".equals(saveChildrenFateCardRequest.getRelationship())) {
                    CustomToast.showToast(this, "请选择母亲单位类型");
                    break;
                }
                // Only the last family entry is checked, and only when the list has more than one.
                // An entry with no position, company name, age, relationship or company type is
                // dropped silently; one with some data must still have a relationship and company
                // type.
                if(relationShipItems.size() > 1){
                    if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getPositionName()) && TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getCompanyName()) && relationShipItems.get(relationShipItems.size()-1).getAge() == 0){
                        if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getRelationship()) && TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getCompanyType())){
                            relationShipItems.remove(relationShipItems.size()-1);
                        }else if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getRelationship())){
                            CustomToast.showToast(this, "请完善最后一位家庭成员称谓");
                            break;
                        }else if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getCompanyType())){
                            CustomToast.showToast(this, "请完善最后一位家庭成员单位类型");
                            break;
                        }
                    }else if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getRelationship())){
                        CustomToast.showToast(this, "请完善最后一位家庭成员称谓");
                        break;
                    }else if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size()-1).getCompanyType())){
                        CustomToast.showToast(this, "请完善最后一位家庭成员单位类型");
                        break;
                    }
                }
                // Disabled here so a second tap cannot send the save twice; every failure path
                // further on enables it again.
                getMLeftBTN().setEnabled(false);
                // No new photo means the existing portrait URL is reused and the request goes out
                // directly; otherwise the photo is uploaded first and the request follows in the
                // upload callback.
                if (head.size() < 1) {
                    addChildRequest();
                } else {
                    uplodeHead();
                }
                break;
            case R.id.setItemTxtView_sex:
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // An empty option list stops here with a toast instead of opening an empty picker.
                datas = ChooseBaseInfoUtil.getDatas("sex");
                if (datas.size() < 1) {
                    CustomToast.showToast(this,"暂无数据");
                    break;
                }
                // The row matching the loaded card's sex code is preselected.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getSex() + ""));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mSex.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));
                                // The request gets the option's code, while the row shows its
                                // display name.
                                saveChildrenFateCardRequest.setSex(datas.get(position).getCode());
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );

                break;
            case R.id.setItemTxtView_age:
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The age list is built locally: 62 entries, "18" through "79".
                datas = new ArrayList<>();
                for (int i = 18; i <= 79; i++) {
                    baseInfro = new BaseInfro();
                    baseInfro.setName(i + "");
                    baseInfro.setType("AGE");
                    datas.add(baseInfro);
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mAge.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));
                                // The row index is turned back into an age by adding 18; the int
                                // sum is computed before the text join, e.g. position 5 gives 5 +
                                // 18 = 23, stored as "23".
                                saveChildrenFateCardRequest.setAge(position + 18 + "");
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            case R.id.setItemTxtView_location:
                // The initial province and city come from the loaded card's city code through the
                // area database; 0 is used when there is no code or no match.
                listProvinces = cityAction.getDefaultProvinceList();
                if (TextUtils.isEmpty(childItem.getCityCode())) {
                    province = 0;
                    city = 0;
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(childItem.getCityCode());
                    if (cityEntity != null) {
                        city = cityEntity.getCityID();
                        province = cityEntity.getFatherID();
                    } else {
                        province = 0;
                        city = 0;
                    }
                }
                // Cities are loaded for the province that will be preselected, so the second wheel
                // matches the first when the dialog opens.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, province)).getProvinceID());
                cityStr = new ArrayList<>();
                for (CityEntity cityEntity : listAreas) {
                    cityStr.add(cityEntity.getCity());
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr, ChooseBaseInfoUtil.getProvincePosition(listProvinces, province), ChooseBaseInfoUtil.getCityPosition(listAreas, city));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                // A province with no cities is stored with an empty city code and
                                // shown without a city name; otherwise province and city are
                                // joined with a space.
                                if (listAreas.size() > 0) {
                                    mLocation.setDescription(listProvinces.get(position).getProvince() + " " + listAreas.get(position1).getCity());
                                    saveChildrenFateCardRequest.setCityCode(listAreas.get(position1).getCityID() + "");
                                } else {
                                    mLocation.setDescription(listProvinces.get(position).getProvince());
                                    saveChildrenFateCardRequest.setCityCode("");
                                }

                                saveChildrenFateCardRequest.setProvinceCode(listProvinces.get(position).getProvinceID() + "");
                            }

                            @Override
                            public void scrollOverListenser(int position) {
                                // When the province wheel settles, its cities are reloaded into
                                // listAreas and the city wheel is refreshed, so clickOK's second
                                // index refers to the list now on screen.
                                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());
                                ArrayList<String> cityStr = new ArrayList<>();
                                for (CityEntity cityEntity : listAreas) {
                                    cityStr.add(cityEntity.getCity());
                                }
                                mScrollCheckView.refreshData(cityStr);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            case R.id.setItemTxtView_company_type:
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Unlike sex, marital status and education, this picker opens even if the option
                // list is empty.
                datas = ChooseBaseInfoUtil.getDatas("companyType");
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getCompanyType()));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mCompanyType.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));
                                saveChildrenFateCardRequest.setCompanyType(datas.get(position).getCode());
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            case R.id.setItemTxtView_marital_status:
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                datas = ChooseBaseInfoUtil.getDatas("marriageHistory");
                if (datas.size() < 1) {
                    CustomToast.showToast(this,"暂无数据");
                    break;
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getMarriageHistory()));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mMaritalStatus.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));
                                saveChildrenFateCardRequest.setMarriageHistory(datas.get(position).getCode());
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            case R.id.setItemTxtView_edu:
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                datas = ChooseBaseInfoUtil.getDatas("edu");
                if (datas.size() < 1) {
                    CustomToast.showToast(this,"暂无数据");
                    break;
                }
                // With no saved education, the row at index 2 is preselected, or the last row if
                // the list is shorter, e.g. 5 options give index 2 and 2 options give index 1.
                String eduCode = childItem.getEdu();
                if(TextUtils.isEmpty(eduCode)){
                    eduCode = datas.get(Math.min(2, datas.size() - 1)).getCode();
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas,eduCode));
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mEdu.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));
                                saveChildrenFateCardRequest.setEdu(datas.get(position).getCode());
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            // Picking the poster's relation: a father sees only the mother card, a mother sees
            // only the father card, and "other" asks for a custom title before both parent cards
            // are re-added.
            case R.id.apac_ll_relation:
                final ArrayList<String> relations = new ArrayList<>();
                relations.add("父亲");
                relations.add("母亲");
                relations.add("其他");
                mScrollCheckView.showDialog(relations);
                mScrollCheckView.setClickScrollListenser(
                        new ScrollCheckView.ClickScrollListenser() {
                            @Override
                            public void clickOK(int position, int position1) {
                                mRelationTV.setText(relations.get(position));
                                // Parent items and parent cards are reset before the new role's
                                // cards are added. addFather/addMother reuse their existing item
                                // and view, so earlier parent input comes back.
                                relationShipItems.removeAll(Arrays.asList(fatherRelationShipItem, motherRelationShipItem));
                                mAddRelationLL.removeAllViews();
                                saveChildrenFateCardRequest.setRelationship(relations.get(position));
                                if (position == 0) {
                                    addMother();
                                } else if (position == 1) {
                                    addFather();
                                } else {
                                    showAddStr();
                                }
                            }

                            @Override
                            public void scrollOverListenser(int position) {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }
                );
                break;
            case R.id.apac_tv_add:
                // Marks the next addOther call as a brand-new blank entry so it skips filling the
                // view from the item.
                isCreate = true;
                // A previous other-member entry must have a relationship and company type before
                // another is added; the check is skipped when the last entry is a parent or there
                // are no entries.
                if (relationShipItems.size() > 0 && !"父亲".equals(relationShipItems.get(relationShipItems.size() - 1).getRelationship()) && !"母亲".equals(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {
                    if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {
                        CustomToast.showToast(this, "请完善上一家庭成员称谓");
                        break;
                    } else if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyType())) {
                        CustomToast.showToast(this, "请完善上一家庭成员单位类型");
                        break;
                    }
                }
                addOther(new RelationShipItem());
                break;
            default:
                break;
        }
    }

    /**
     * Creates a card for one non-parent member. The listener writes each edit straight into the
     * given item, and delete removes both the item and its card, so the list and the layout stay
     * paired.
     */
    private void addOther(final RelationShipItem relationShipItem) {
        final AddRelationView addRelationView = new AddRelationView(this, true);
        addRelationView.setOnItemClickListener(
                new AddRelationView.setOnClickLister() {
                    @Override
                    public void onAgeClick(View view, String age) {
                        relationShipItem.setAge(age);
                    }

                    @Override
                    public void onTypeClick(View view, String type) {
                        relationShipItem.setCompanyType(type);
                    }

                    @Override
                    public void onCompanyChange(String companyName) {
                        relationShipItem.setCompanyName(companyName);
                    }

                    @Override
                    public void onPosition(String position) {
                        relationShipItem.setPositionName(position);
                    }

                    @Override
                    public void onRelation(String relation) {
                        relationShipItem.setRelationship(relation);
                    }

                    @Override
                    public void delete() {
                        relationShipItems.remove(relationShipItem);
                        mAddOtherLL.removeView(addRelationView);
                    }
                }
        );
        // Only a loaded card's saved entries have values to show; a new blank entry (isCreate) or
        // any entry on a new card is left empty.
        if (!TextUtils.isEmpty(childId) && !isCreate) {
            setFamily(relationShipItem,addRelationView);
        }
        isCreate = false;
        relationShipItems.add(relationShipItem);
        mAddOtherLL.addView(addRelationView);
    }

    /**
     * The dialog is built once and reused. A custom title equal to father or mother is refused,
     * since those have their own cards; an accepted title becomes the poster's relation and brings
     * back both parent cards.
     */
    private void showAddStr() {
        if (addStrDialog == null) {
            addStrDialog = new AddStrDialog(this, new AddStrDialog.OnSaveClickListener() {
                @Override
                public void onSaveOnClick(String content) {
                    if ("父亲".equals(content) || "母亲".equals(content)) {
                        CustomToast.showToast(AddChildInfoActivity.this, "自定义添加不能为父亲母亲");
                    } else {
                        mRelationTV.setText(content);
                        saveChildrenFateCardRequest.setRelationship(content);
                        addFather();
                        addMother();
                        mRelationTV.setFocusable(true);
                    }
                }
            });
        }
        addStrDialog.show();
    }


    /**
     * Appends the father's card and item, reusing any existing item and view so earlier input
     * returns. The relationship is forced to father on every call.
     */
    private void addFather() {
        if (fatherRelationShipItem == null) {
            fatherRelationShipItem = new RelationShipItem();
        }
        fatherRelationShipItem.setRelationship("父亲");
        // The view is created once, and the caller must have detached it first, since
        // ViewGroup.addView throws for a view that already has a parent; the relation picker
        // clears the layout for this reason.
        if(fatherAddRelationView == null){
            fatherAddRelationView = new AddRelationView(this, 1);
        }
        // The listener is set again on each call; it edits the shared father item in place.
        fatherAddRelationView.setOnItemClickListener(
                new AddRelationView.setOnClickLister() {
                    @Override
                    public void onAgeClick(View view, String age) {
                        fatherRelationShipItem.setAge(age);
                    }

                    @Override
                    public void onTypeClick(View view, String type) {
                        fatherRelationShipItem.setCompanyType(type);
                    }

                    @Override
                    public void onCompanyChange(String companyName) {
                        fatherRelationShipItem.setCompanyName(companyName);
                    }

                    @Override
                    public void onPosition(String position) {
                        fatherRelationShipItem.setPositionName(position);
                    }

                    // Parent cards have a fixed relationship, so relation edits from the view are
                    // ignored.
                    @Override
                    public void onRelation(String relation) {

                    }

                    @Override
                    public void delete() {
                        relationShipItems.remove(fatherRelationShipItem);
                        mAddRelationLL.removeView(fatherAddRelationView);
                    }
                }
        );
        // The item is appended on each call, which is why the relation picker removes the parent
        // items from the list before re-adding.
        relationShipItems.add(fatherRelationShipItem);
        mAddRelationLL.addView(fatherAddRelationView);
    }

    /**
     * Pushes a saved member's values into its card; the age is turned into text with + "".
     */
    private void setFamily(RelationShipItem relationShipItem, AddRelationView addRelationView) {
        addRelationView.setAge(relationShipItem.getAge() + "");
        addRelationView.setCompantType(relationShipItem.getCompanyType());
        addRelationView.setmNameTV(relationShipItem.getRelationship());
        addRelationView.setPositinTV(relationShipItem.getPositionName());
        addRelationView.setCompanyNameTV(relationShipItem.getCompanyName());
    }

    /**
     * Mirror of addFather for the mother: reuses its item and view, forces the relationship to
     * mother, and appends both to the list and the parent layout.
     */
    private void addMother() {
        if (motherRelationShipItem == null) {
            motherRelationShipItem = new RelationShipItem();
        }
        motherRelationShipItem.setRelationship("母亲");
        if(motherAddRelationView == null){
            motherAddRelationView = new AddRelationView(this, 2);
        }
        motherAddRelationView.setOnItemClickListener(
                new AddRelationView.setOnClickLister() {
                    @Override
                    public void onAgeClick(View view, String age) {
                        motherRelationShipItem.setAge(age);
                    }

                    @Override
                    public void onTypeClick(View view, String type) {
                        motherRelationShipItem.setCompanyType(type);
                    }

                    @Override
                    public void onCompanyChange(String companyName) {
                        motherRelationShipItem.setCompanyName(companyName);
                    }

                    @Override
                    public void onPosition(String position) {
                        motherRelationShipItem.setPositionName(position);
                    }

                    @Override
                    public void onRelation(String relation) {

                    }

                    @Override
                    public void delete() {
                        relationShipItems.remove(motherRelationShipItem);
                        mAddRelationLL.removeView(motherAddRelationView);
                    }
                }
        );

        relationShipItems.add(motherRelationShipItem);
        mAddRelationLL.addView(motherAddRelationView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; a result carrying data is taken as a pick.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPLODE_PHOTOS:
                if (data != null) {
                    head = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    ImageLoader.getInstance().displayImage("file:///" + head.get(0).getOriginalPath(), mHeadIV);
                }
                break;
        }
    }

    /**
     * Uploads the picked photos, joins the server names returned for each into the portrait URL,
     * and then calls addChildRequest. Nothing happens if head is empty, which onClick rules out
     * before calling.
     */
    private void uplodeHead() {
        final StringBuffer listBuffer = new StringBuffer();
        final StringBuilder builder = new StringBuilder();
        if (head != null && !head.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

                @Override
                public void onRecordUploading(int index) {
                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int index, PhotoModel imgModel, String onServerName) {
                    String.format("--- onRecordUploading %d %s %s ", index, imgModel.getOriginalPath(), onServerName);
                    // Names are appended with no separator; with at most one photo the result is
                    // that single server name.
                    builder.append(onServerName);
                }

                @Override
                public void onRecordUploadSuccess() {
                    // Runs after every upload in the batch has succeeded, so the request is sent
                    // with the new portrait.
                    saveChildrenFateCardRequest.setPortraitUrl(builder.toString());
                    addChildRequest();
                }

                @Override
                public void onRecordUploadFail() {
                    // The failure callback may arrive off the main thread, so hiding the progress
                    // bar and re-enabling the button are posted to the UI thread.
                    runOnUiThread(() -> {
                        ProgressDialogHelper.getInstance(AddChildInfoActivity.this).stopProgressBar();
                        getMLeftBTN().setEnabled(true);
                    });
                }
            });
            imageUploader.uploadImageList(head);
        }
    }


    /**
     * Fills the remaining text fields into the request and posts it. It expects the photo to be
     * settled already: either the portrait URL from a loaded card or the one set after upload.
     */
    private void addChildRequest() {
        saveChildrenFateCardRequest.setUserToken(BaseInfo.getUserToken());
        saveChildrenFateCardRequest.setName(mNameET.getText().toString());
        Gson gson = new Gson();
        saveChildrenFateCardRequest.setChildrenDesc(mInttroductionET.getText().toString());
        saveChildrenFateCardRequest.setMateSelectionDesc(mSdandardET.getText().toString());
        // The family list goes as one JSON array string of the RelationShipItem objects; with an
        // empty list the field is not set here.
        if (relationShipItems.size() > 0) {
            saveChildrenFateCardRequest.setFamilyInfoJsonArray(gson.toJson(relationShipItems));
        }
        saveChildrenFateCardRequest.setCompanyName(mcompanyNameET.getText().toString());
        mHttpProxy.post(saveChildrenFateCardRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Success hands RESULT_OK back to the launching screen and closes this one.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Server rejection shows the second message entry and re-enables save so the
                    // user can edit and retry.
                    CustomToast.showToast(AddChildInfoActivity.this, result.getMessage().get(1));
                    getMLeftBTN().setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network failure shows the generic network toast and re-enables save.
                CustomToast.showNetworkExceptionToast(AddChildInfoActivity.this, "");
                getMLeftBTN().setEnabled(true);
            }
        });
    }
}
