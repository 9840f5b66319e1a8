/*
 * Lets a parent create or edit a matchmaking card for their child: the form collects a photo,
 * name, picker values, location, two free-text descriptions and a list of family members, then
 * posts one save request. Pickers built on ScrollCheckView write each choice at once into the
 * shared saveChildrenFateCardRequest. Family members are kept as RelationShipItem objects in
 * relationShipItems, each tied to an AddRelationView card whose callbacks edit that item. When an
 * id arrives in the intent, the existing card is fetched first and setValus fills both the form
 * and the request. Saving validates the request and form fields, uploads a newly chosen photo if
 * there is one, and then sends the request with the family list serialized as JSON.
 */
package com.lanlatra.matchmake.Fate.parent;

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
 * Form screen whose save button and picker rows all route through the single onClick switch below.
 */
public class AddChildInfoBefore3Activity extends ToolBarActivity implements View.OnClickListener  {

    /**
     * Intent extra key for the card id; when it is missing or empty the screen creates a new card
     * instead of editing one.
     */
    public static final String INTENT_CHILD_ID = "intent_child_id";

    @BindView(R.id.apac_iv_head)
    ImageView mHeadIV;

    @BindView(R.id.apac_iv_poster_head)
    ImageView mPosterHead;

    @BindView(R.id.apac_tv_add)
    TextView mAddTV;

    @BindView(R.id.apac_et_name)
    EditText mNameET;

    @BindView(R.id.apac_ll_relation)
    LinearLayout mRelationLL;

    @BindView(R.id.apac_tv_relation)
    TextView mRelationTV;

    @BindView(R.id.apac_ll_add_relation)
    LinearLayout mAddRelationLL;

    @BindView(R.id.apac_ll_add_other)
    LinearLayout mAddOtherLL;

    @BindView(R.id.apac_tv_age)
    TextView mAgeTV;

    @BindView(R.id.apac_tv_company)
    TextView mCompanyTV;

    @BindView(R.id.apac_tv_position)
    TextView mPositionTV;

    @BindView(R.id.setItemTxtView_sex)
    SetItemTxtView mSex;

    @BindView(R.id.setItemTxtView_age)
    SetItemTxtView mAge;

    @BindView(R.id.setItemTxtView_location)
    SetItemTxtView mLocation;

    @BindView(R.id.setItemTxtView_company_type)
    SetItemTxtView mCompanyType;

    @BindView(R.id.setItemTxtView_marital_status)
    SetItemTxtView mMaritalStatus;

    @BindView(R.id.setItemTxtView_edu)
    SetItemTxtView mEdu;

    @BindView(R.id.apac_et_child_introduction)
    EditText mInttroductionET;

    @BindView(R.id.apac_tv_num)
    TextView mChildIntroNum;

    @BindView(R.id.apac_tv_standard)
    TextView mStandardTV;

    @BindView(R.id.apac_tv_standard_num)
    TextView mStandardNum;

    @BindView(R.id.apac_et_requirement)
    EditText mSdandardET;

    @BindView(R.id.apac_et_company_name)
    EditText mcompanyNameET;

    /**
     * 判断是新增还是编辑
     */
    private boolean isCreate;

    private InputMethodManager mInputMethodManager;

    private HttpProxy mHttpProxy;

    /**
     * 对应孩子信息
     */
    private ChildInfoItem childItem = new ChildInfoItem();

    /**
     * Request code for the photo picker, matched again in onActivityResult.
     */
    private static final int UPLODE_PHOTOS = 289;

    /**
     * Photos picked in this session; empty means no new photo, so saving keeps whatever portrait
     * URL the request already holds.
     */
    private List<PhotoModel> head = new ArrayList<>();

    private AddStrDialog addStrDialog;

    /**
     * Collects every picker choice as it is made and is what the save checks read, so a value
     * counts as chosen only once it is set here, not when a view shows it.
     */
    SaveChildrenFateCardRequest saveChildrenFateCardRequest = new SaveChildrenFateCardRequest();

    /**
     * One picker dialog shared by all picker rows; each branch of onClick replaces its listener
     * before the user can confirm.
     */
    private ScrollCheckView mScrollCheckView;

    /**
     * Created lazily by addFather and addMother and reused, so the same card keeps its typed
     * values when the parent rows are rebuilt.
     */
    private AddRelationView fatherAddRelationView;
    private AddRelationView motherAddRelationView;

    /**
     * Null until a father or mother card is first added; the save checks treat null as "no such
     * card".
     */
    private RelationShipItem fatherRelationShipItem;

    private RelationShipItem motherRelationShipItem;

    private ArrayList<BaseInfro> ageStr;

    private BaseInfro baseInfro;

    private int oldPosition;

    private TopDialog topDialog;

    /**
     * Location text for an edited card, built from the province name followed directly by the city
     * name.
     */
    private String locationStr = "";

    /**
     * 孩子的id
     */
    private String childId;



    /**
     * Sets up the layout and listeners only; data loading happens later in bindView, after
     * mHttpProxy exists.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_parent_add_child);
        ButterKnife.bind(this);

        getMTitleTV().setText("给子女相亲");
        // The toolbar button used as the save action; it is disabled while a save is in flight and
        // enabled again on every failure path.
        getMLeftBTN().setText("保存");
        getMLeftBTN().setOnClickListener(this);
        mScrollCheckView = new ScrollCheckView(this);

        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        mRelationLL.setOnClickListener(this);
        mHeadIV.setOnClickListener(this);
        mSex.setOnClickListener(this);
        mAge.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mCompanyType.setOnClickListener(this);
        mMaritalStatus.setOnClickListener(this);
        mEdu.setOnClickListener(this);
        mAddTV.setOnClickListener(this);

        // Keeps the "n/200" counter under the introduction in step with each edit, for example 35
        // characters shows "35/200".
        mInttroductionET.addTextChangedListener(new TextWatcher() {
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
        });

        // Same live counter for the mate-selection text.
        mSdandardET.addTextChangedListener(new TextWatcher() {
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
        });
    }

    /**
     * Fills the poster header from the logged-in user, then either starts a blank card or loads
     * the existing one from the server.
     */
    @Override
    public void bindView() {

        mHttpProxy = new HttpProxy(this);

        // The poster's own avatar, age, company and company type are shown read-only from the user
        // profile, not from the child card.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl()), mPosterHead, R.mipmap.head);

        // The age is derived from the stored birthday and shown with the 岁 suffix.
        mAgeTV.setText(CommonUtils.getAgeByBirthday(BaseInfo.getInstance().getmUserInfo().getBirthday()) +"岁");

        mCompanyTV.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());

        // When the company is not verified, the compound drawables on the company label are
        // cleared.
        if(!BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()){
            mCompanyTV.setCompoundDrawables(null,null,null,null);
        }

        mPositionTV.setText(ChooseBaseInfoUtil.getStr(BaseInfo.getInstance().getmUserInfo().getCompanyType(),"companyType"));

        // A null or empty id means create; setting it on the request as is lets the same save call
        // serve both create and edit.
        childId = getIntent().getStringExtra(INTENT_CHILD_ID);

        saveChildrenFateCardRequest.setId(childId);

        if (TextUtils.isEmpty(childId)) {

            childItem = new ChildInfoItem();
        } else {

            GetChildrenFateCardDetailRequest getChildrenFateCardDetailRequest = new GetChildrenFateCardDetailRequest();
            getChildrenFateCardDetailRequest.setUserToken(BaseInfo.getUserToken());
            getChildrenFateCardDetailRequest.setFateCardId(childId);
            // Edit mode fetches the card detail; the form stays blank until this response arrives,
            // so a save pressed earlier sees only what the user set by hand.
            mHttpProxy.post(getChildrenFateCardDetailRequest, new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {

                @Override
                public void onResponse(GetMyChildrenFateCardListResponse result) {

                    if (result.isResultOk()) {
                        // The fetched card replaces the blank item so later pickers preselect its
                        // saved codes.
                        childItem = result.getFateCardDetail();
                        setValus();
                    } else {
                        // The server message list is read at index 1 for the text shown to the
                        // user.
                        CustomToast.showToast(AddChildInfoBefore3Activity.this, result.getMessage().get(1));
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(AddChildInfoBefore3Activity.this, "");
                }
            });
        }
    }

    /**
     * Copies a fetched card into both the visible fields and saveChildrenFateCardRequest, so a
     * card saved without changes resends its old values.
     */
    private void setValus() {

        //头像地址
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childItem.getPortraitUrl()), mHeadIV, R.mipmap.defeat);
        mNameET.setText(childItem.getName());

        mcompanyNameET.setText(childItem.getCompanyName());

        mSdandardET.setText(childItem.getMateSelectionDesc());
        // setText does not fire the counter until after the listener is attached, so the counter
        // is set explicitly here as well.
        mStandardNum.setText(mSdandardET.getText().toString().length() + "/200");

        mInttroductionET.setText(childItem.getChildrenDesc());
        mChildIntroNum.setText(mInttroductionET.getText().toString().length() + "/200");

        // Province and city names are looked up locally from their codes; a code the database does
        // not know leaves that part of the text out.
        if (!TextUtils.isEmpty(childItem.getProvinceCode())) {

            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(childItem.getProvinceCode());
            if (provinceEntity != null) {
                locationStr = provinceEntity.getProvince();
            }
        }

        if (!TextUtils.isEmpty(childItem.getCityCode())) {

            CityEntity cityEntity = AreaDBManager.getInstance().getCity(childItem.getCityCode());
            if (cityEntity != null) {
                locationStr += cityEntity.getCity();
            }
        }

        mLocation.setDescription(locationStr);

        // The portrait URL carried over here lets the save check accept the card without a new
        // photo.
        saveChildrenFateCardRequest.setPortraitUrl(childItem.getPortraitUrl());
        saveChildrenFateCardRequest.setCityCode(childItem.getCityCode());
        saveChildrenFateCardRequest.setProvinceCode(childItem.getProvinceCode());
        saveChildrenFateCardRequest.setCompanyType(childItem.getCompanyType());
        saveChildrenFateCardRequest.setMarriageHistory(childItem.getMarriageHistory());
        saveChildrenFateCardRequest.setEdu(childItem.getEdu());
        // Sex is concatenated with an empty string so it is stored and looked up as text, the same
        // form the sex picker writes.
        saveChildrenFateCardRequest.setSex(childItem.getSex() + "");
        saveChildrenFateCardRequest.setAge(childItem.getAge());

        mCompanyType.setDescription(ChooseBaseInfoUtil.getStr(childItem.getCompanyType(), "companyType"));
        mMaritalStatus.setDescription(ChooseBaseInfoUtil.getStr(childItem.getMarriageHistory(), "marriageHistory"));
        mEdu.setDescription(ChooseBaseInfoUtil.getStr(childItem.getEdu(), "edu"));
        mSex.setDescription(ChooseBaseInfoUtil.getStr(childItem.getSex() + "", "sex"));
        mAge.setDescription(childItem.getAge());

        // The publisher's relation to the child also decides which parent cards appear in the
        // relation picker below.
        mRelationTV.setText(childItem.getPublisherInfo().getRelationship());
        saveChildrenFateCardRequest.setRelationship(childItem.getPublisherInfo().getRelationship());



        // Each family entry goes to a card by its relationship: father and mother reuse the fixed
        // parent cards, anything else gets a removable card, all in server order.
        if (childItem.getFamilyList().size() > 0) {

            for (int i = 0; i < childItem.getFamilyList().size(); i++) {

                if ("父亲".equals(childItem.getFamilyList().get(i).getRelationship())) {

                    fatherRelationShipItem = childItem.getFamilyList().get(i);

                    // addFather appends the item to relationShipItems and creates the card;
                    // setFamily then writes the saved values into that card.
                    addFather();

                    setFamily(fatherRelationShipItem, fatherAddRelationView);

                } else if ("母亲".equals(childItem.getFamilyList().get(i).getRelationship())) {

                    motherRelationShipItem = childItem.getFamilyList().get(i);

                    addMother();

                    setFamily(motherRelationShipItem, motherAddRelationView);

                } else {

                    // addOther fills the card from the item here because an id is set and isCreate
                    // is false.
                    addOther(childItem.getFamilyList().get(i));
                }
            }
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Dispatches every click: picker rows open the shared dialog, the add button appends a family
     * member, and the save button validates and submits.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Limits the photo picker to one rectangular image; the result arrives in
            // onActivityResult under UPLODE_PHOTOS.
            case R.id.apac_iv_head:

                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("intent_is_rectangle", true);
                startActivityForResult(intent, UPLODE_PHOTOS);

                break;

            case R.id.setItemTxtView_sex:

                // Hides the keyboard before the picker opens so it does not cover the dialog.
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                // datas is a field so the listener below reads the list of the picker that is open
                // now; each branch reassigns it before showing the dialog.
                datas = ChooseBaseInfoUtil.getDatas("sex");

                // An empty option list would leave nothing to pick, so the user is told and no
                // dialog opens.
                if (datas.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                    return;
                }

                // Preselects the row whose code matches the card's current sex.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getSex() + ""));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position, int position1) {

                        // The label shows the option text while the request gets its code.
                        mSex.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));

                        saveChildrenFateCardRequest.setSex(datas.get(position).getCode());
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });

                break;

            // Age options are generated locally instead of fetched.
            case R.id.setItemTxtView_age:

                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                datas = new ArrayList<>();

                // 18 through 79 inclusive gives 62 rows, so row index and age differ by exactly
                // 18.
                for (int i = 18; i <= 79; i++) {

                    baseInfro = new BaseInfro();
                    baseInfro.setName(i + "");
                    baseInfro.setType("AGE");
                    datas.add(baseInfro);
                }

                // No preselected row is passed for age, unlike the other pickers.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position, int position1) {

                        mAge.setDescription(ChooseBaseInfoUtil.getStr(datas).get(position));

                        // Row index is turned back into an age by adding 18, for example row 0
                        // gives "18" and row 61 gives "79".
                        saveChildrenFateCardRequest.setAge((position + 18) + "");
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });

                break;

            // A two-column province and city picker; it does not hide the keyboard first, unlike
            // the other picker rows.
            case R.id.setItemTxtView_location:

                listProvinces = cityAction.getDefaultProvinceList();

                // Without a saved city, ids 0 and 0 are passed to the position lookups; with one,
                // the city's own id and its parent province id preselect both columns.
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

                // The city column starts with the cities of the preselected province, which is why
                // that province's position is resolved first.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, province)).getProvinceID());

                cityStr = new ArrayList<>();

                for (CityEntity cityEntity : listAreas) {

                    cityStr.add(cityEntity.getCity());
                }

                // The city names in cityStr must stay in the same order as listAreas, since
                // confirmation indexes listAreas with the city column position.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr,
                        ChooseBaseInfoUtil.getProvincePosition(listProvinces, province),
                        ChooseBaseInfoUtil.getCityPosition(listAreas, city));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position, int position1) {

                        // A province with no cities saves the province alone and clears any
                        // earlier city code, so a stale city cannot pair with a new province.
                        if (listAreas.size() > 0) {
                            mLocation.setDescription(listProvinces.get(position).getProvince() + " " + listAreas.get(position1).getCity());
                            saveChildrenFateCardRequest.setCityCode(listAreas.get(position1).getCityID() + "");
                        } else {
                            mLocation.setDescription(listProvinces.get(position).getProvince());
                            saveChildrenFateCardRequest.setCityCode("");
                        }

                        // The province code is saved whether or not a city was picked, which is
                        // what the save check for location tests.
                        saveChildrenFateCardRequest.setProvinceCode(listProvinces.get(position).getProvinceID() + "");
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                        // Scrolling the province column reloads listAreas, so at confirmation
                        // listAreas always matches the province last scrolled to.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());

                        ArrayList<String> cityStr = new ArrayList<>();

                        for (CityEntity cityEntity : listAreas) {

                            cityStr.add(cityEntity.getCity());
                        }

                        // A fresh local list is handed to the dialog; the cityStr field is not
                        // touched here.
                        mScrollCheckView.refreshData(cityStr);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;


            case R.id.setItemTxtView_company_type:

                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                datas = ChooseBaseInfoUtil.getDatas("companyType");

                // Preselects the saved company type; unlike sex and marital status, an empty
                // option list is not checked first here.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getCompanyType()));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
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
                });
                break;

            case R.id.setItemTxtView_marital_status:

                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                datas = ChooseBaseInfoUtil.getDatas("marriageHistory");

                if (datas.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                    return;
                }

                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, childItem.getMarriageHistory()));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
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
                });
                break;

            case R.id.setItemTxtView_edu:

                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                datas = ChooseBaseInfoUtil.getDatas("edu");

                if (datas.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                    return;
                }

                // Without a saved education the picker starts on the third option, or the last one
                // when there are fewer.
                String eduCode = childItem.getEdu();

                if (TextUtils.isEmpty(eduCode)) {
                    // Math.min keeps the index in range, for example 5 options give index 2 and 2
                    // options give index 1.
                    eduCode = datas.get(Math.min(2, datas.size() - 1)).getCode();
                }

                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, eduCode));

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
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
                });
                break;

            // Chooses the publisher's relation to the child and rebuilds the parent cards to
            // match.
            case R.id.apac_ll_relation:

                final ArrayList<String> relations = new ArrayList<>();
                relations.add("父亲");
                relations.add("母亲");
                relations.add("其他");

                mScrollCheckView.showDialog(relations);

                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position, int position1) {

                        mRelationTV.setText(relations.get(position));
                        // This drops the father and mother items, keeping "other" members, and the
                        // parent items are added again with the cards added next.
                        relationShipItems.removeAll(Arrays.asList(fatherRelationShipItem, motherRelationShipItem));
                        // Clears all parent card views so addFather and addMother can attach them
                        // again without the views already having a parent.
                        mAddRelationLL.removeAllViews();

                        saveChildrenFateCardRequest.setRelationship(relations.get(position));

                        // A father publisher gets only the mother card, a mother publisher only
                        // the father card, since the publisher does not describe themselves.
                        if (position == 0) {

                            addMother();


                        } else if (position == 1) {

                            addFather();

                        } else {

                            // "Other" asks for a custom relation name first; both parent cards are
                            // added only after that name is saved.
                            showAddStr();

                        }
                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });

                break;

            // Appends a blank family member card, refused until a publisher relation is chosen.
            case R.id.apac_tv_add:

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getRelationship())) {
                    CustomToast.showToast(this, "请选择发布人身份");
                    return;
                }

                // isCreate tells addOther that this item is new so it skips copying values into
                // the card; addOther resets it straight after.
                isCreate = true;

                // Only a trailing non-parent member is checked, so a new card cannot be added
                // while the previous one lacks a relationship or company type.
                if (relationShipItems.size() > 0 &&
                        !"父亲".equals(relationShipItems.get(relationShipItems.size() - 1).getRelationship()) &&
                        !"母亲".equals(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {

                    if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {
                        CustomToast.showToast(this, "请完善上一家庭成员称谓");
                        return;
                    }

                    if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyType())) {
                        CustomToast.showToast(this, "请完善上一家庭成员单位类型");
                        return;
                    }
                }

                addOther(new RelationShipItem());

                break;

            // Save: checks the fields in order and stops at the first failure with a toast, so the
            // user fixes one problem at a time.
            case R.id.toolbar_right:

                // A photo is needed only when none was chosen now and the card has no stored
                // portrait URL.
                if (head.size() < 1 && TextUtils.isEmpty(saveChildrenFateCardRequest.getPortraitUrl())) {
                    CustomToast.showToast(this, "请上传头像");
                    return;
                }

                if (TextUtils.isEmpty(mNameET.getText().toString())) {
                    CustomToast.showToast(this, "请填写昵称");
                    return;
                }

                // The nickname is limited to 7 characters as counted by String.length.
                if (mNameET.getText().toString().length() > 7) {
                    CustomToast.showToast(this, "昵称不能超多7个字符");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getSex())) {

                    CustomToast.showToast(this, "请选择性别");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getAge())) {

                    CustomToast.showToast(this, "请选择年龄");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getProvinceCode())) {

                    CustomToast.showToast(this, "请选择所在地");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getCompanyType())) {

                    CustomToast.showToast(this, "请选择单位类型");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getMarriageHistory())) {

                    CustomToast.showToast(this, "请选择婚姻情况");
                    return;
                }

                if (TextUtils.isEmpty(mInttroductionET.getText().toString())) {

                    CustomToast.showToast(this, "请填写TA的介绍");
                    return;
                }

                // The introduction must be 20 to 200 characters, matching the "/200" counter.
                if (mInttroductionET.getText().toString().length() < 20) {

                    CustomToast.showToast(this, "介绍不能小于20字");
                    return;
                }

                if (mInttroductionET.getText().toString().length() > 200) {

                    CustomToast.showToast(this, "介绍不能大于200字");
                    return;
                }

                if (TextUtils.isEmpty(mSdandardET.getText().toString())) {

                    CustomToast.showToast(this, "请填写择偶条件");
                    return;
                }

                if (mSdandardET.getText().toString().length() < 20) {

                    CustomToast.showToast(this, "择偶条件不能小于20字");
                    return;
                }

                if (mSdandardET.getText().toString().length() > 200) {

                    CustomToast.showToast(this, "择偶条件不能大于200字");
                    return;
                }

                if (TextUtils.isEmpty(saveChildrenFateCardRequest.getRelationship())) {

                    CustomToast.showToast(this, "请选择与ta关系");
                    return;
                }


                // A father card needs a company type unless the publisher is the father; a null
                // item means the card was never created.
                if (fatherRelationShipItem != null && TextUtils.isEmpty(fatherRelationShipItem.getCompanyType()) && !"父亲".equals(saveChildrenFateCardRequest.getRelationship())) {
                    CustomToast.showToast(this, "请选择父亲单位类型");
                    return;
                }

                if (motherRelationShipItem != null && TextUtils.isEmpty(motherRelationShipItem.getCompanyType()) && !"母亲".equals(saveChildrenFateCardRequest.getRelationship())) {
                    CustomToast.showToast(this, "请选择母亲单位类型");
                    return;
                }

                /**
                 * 当添加最后一位家庭成员什么都不填写时，自动移除最后一位
                 */
                if (relationShipItems.size() > 1) {

                    // A trailing member whose position, company and age are all unset counts as
                    // possibly blank; age 0 is taken as unset.
                    if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getPositionName()) &&
                            TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyName()) &&
                            relationShipItems.get(relationShipItems.size() - 1).getAge() == 0) {

                        // Fully blank as well, so it is dropped instead of rejected, for example
                        // [father, mother, blank] saves as [father, mother].
                        if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getRelationship()) &&
                                TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyType())) {

                            // Removing only from the list leaves its card on screen; the JSON
                            // built later simply omits it.
                            relationShipItems.remove(relationShipItems.size() - 1);
                        } else {

                            if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {

                                CustomToast.showToast(this, "请完善最后一位家庭成员称谓");
                                return;
                            }

                            if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyType())){
                                CustomToast.showToast(this, "请完善最后一位家庭成员单位类型");
                                return;
                            }
                        }
                    } else {

                        // A trailing member with any detail filled needs both a relationship and a
                        // company type.
                        if (TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getRelationship())) {

                            CustomToast.showToast(this, "请完善最后一位家庭成员称谓");
                            return;
                        }

                        if(TextUtils.isEmpty(relationShipItems.get(relationShipItems.size() - 1).getCompanyType())){
                            CustomToast.showToast(this, "请完善最后一位家庭成员单位类型");
                            return;
                        }
                    }
                }


                // Disabling the button before the network work keeps a second tap from sending a
                // second save.
                getMLeftBTN().setEnabled(false);
                // Without a new photo the request goes out at once; otherwise the upload runs
                // first and the save starts from its success callback.
                if (head.size() < 1) {
                    addChildRequest();

                } else {

                    uplodeHead();
                }
                break;
        }
    }

    /**
     * Wires a removable card to its item: each callback writes straight into the item, so the list
     * always holds the latest edits without a separate read-back at save time.
     */
    private void addOther(final RelationShipItem relationShipItem) {

        final AddRelationView addRelationView = new AddRelationView(this, true);
        addRelationView.setOnItemClickListener(new AddRelationView.setOnClickLister() {
            @Override
            public void onAgeClick(View v, String age) {
                relationShipItem.setAge(age);
            }

            @Override
            public void onTypeClick(View v, String type) {
                relationShipItem.setCompanyType(type);
            }

            @Override
            public void onCompanyChange(String cpmpanyName) {
                relationShipItem.setCompanyName(cpmpanyName);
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

                // Deleting removes the same item object from the list and its card from the
                // layout, keeping both in step.
                relationShipItems.remove(relationShipItem);

                mAddOtherLL.removeView(addRelationView);
            }
        });

        // Only cards loaded for an existing child are filled from the item; a card added with the
        // add button stays blank.
        if (!TextUtils.isEmpty(childId) && !isCreate) {

            setFamily(relationShipItem, addRelationView);
        }

        isCreate = false;

        // Appending keeps relationShipItems in display order, which the "last member" checks in
        // onClick rely on.
        relationShipItems.add(relationShipItem);
        mAddOtherLL.addView(addRelationView);
    }

    /**
     * Asks for a custom relation name; the dialog is built once and reused on later openings.
     */
    private void showAddStr() {

        if (addStrDialog == null) {

            addStrDialog = new AddStrDialog(this, new AddStrDialog.OnSaveClickListener() {

                @Override
                public void onSaveOnClick(String content) {

                    // Father and mother are rejected here because those relations have their own
                    // picker rows and fixed cards.
                    if ("父亲".equals(content) || "母亲".equals(content)) {

                        CustomToast.showToast(AddChildInfoBefore3Activity.this, "自定义添加不能为父亲母亲");

                    } else {
                        mRelationTV.setText(content);

                        saveChildrenFateCardRequest.setRelationship(content);

                        // A custom-relation publisher describes neither parent, so both parent
                        // cards are added.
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
     * Adds the father card, reusing the existing item and view so values typed earlier survive a
     * rebuild of the parent cards.
     */
    private void addFather() {

        if (fatherRelationShipItem == null) {

            fatherRelationShipItem = new RelationShipItem();
        }

        // The relationship is forced to "父亲" because this card has no relation field of its own
        // and onRelation ignores input.
        fatherRelationShipItem.setRelationship("父亲");

        if (fatherAddRelationView == null) {

            fatherAddRelationView = new AddRelationView(this, 1);
        }

        // The listener is set again on each call; it writes to the current fatherRelationShipItem
        // field.
        fatherAddRelationView.setOnItemClickListener(new AddRelationView.setOnClickLister() {
            @Override
            public void onAgeClick(View v, String age) {
                fatherRelationShipItem.setAge(age);

            }

            @Override
            public void onTypeClick(View v, String type) {
                fatherRelationShipItem.setCompanyType(type);

            }

            @Override
            public void onCompanyChange(String cpmpanyName) {
                fatherRelationShipItem.setCompanyName(cpmpanyName);

            }

            @Override
            public void onPosition(String position) {
                fatherRelationShipItem.setPositionName(position);

            }

            @Override
            public void onRelation(String realtion) {

            }

            @Override
            public void delete() {

                // Deleting the father card removes it from the list, but fatherRelationShipItem
                // keeps its reference, so the father company-type check at save time still
                // applies.
                relationShipItems.remove(fatherRelationShipItem);

                mAddRelationLL.removeView(fatherAddRelationView);
            }
        });

        // The item and card are appended on every call; callers clear the list and layout first
        // when rebuilding.
        relationShipItems.add(fatherRelationShipItem);
        mAddRelationLL.addView(fatherAddRelationView);
    }

    /**
     * Pushes an item's saved values into its card; age is passed as text, so an unset age shows as
     * "0".
     */
    private void setFamily(RelationShipItem relationShipItem, AddRelationView addRelationView) {

        addRelationView.setAge(relationShipItem.getAge() + "");

        addRelationView.setCompantType(relationShipItem.getCompanyType());

        addRelationView.setmNameTV(relationShipItem.getRelationship());

        addRelationView.setPositinTV(relationShipItem.getPositionName());

        addRelationView.setCompanyNameTV(relationShipItem.getCompanyName());
    }

    /**
     * Mirror of addFather for the mother card, with the relationship fixed to "母亲".
     */
    private void addMother() {

        if (motherRelationShipItem == null) {

            motherRelationShipItem = new RelationShipItem();
        }

        motherRelationShipItem.setRelationship("母亲");

        if (motherAddRelationView == null) {

            motherAddRelationView = new AddRelationView(this, 2);
        }

        motherAddRelationView.setOnItemClickListener(new AddRelationView.setOnClickLister() {
            @Override
            public void onAgeClick(View v, String age) {
                motherRelationShipItem.setAge(age);

            }

            @Override
            public void onTypeClick(View v, String type) {
                motherRelationShipItem.setCompanyType(type);

            }

            @Override
            public void onCompanyChange(String cpmpanyName) {
                motherRelationShipItem.setCompanyName(cpmpanyName);
            }

            @Override
            public void onPosition(String position) {
                motherRelationShipItem.setPositionName(position);

            }

            @Override
            public void onRelation(String realtion) {

            }

            @Override
            public void delete() {

                relationShipItems.remove(motherRelationShipItem);

                mAddRelationLL.removeView(motherAddRelationView);
            }
        });

        relationShipItems.add(motherRelationShipItem);
        mAddRelationLL.addView(motherAddRelationView);
    }

    /**
     * 选择城市
     */
    CityAction cityAction = new CityAction(this);
    /**
     * 城市代码（最小的）
     */
    private int city;

    /**
     * 省代码
     */
    private int province;

    private TopDialog dilog;

    /**
     * Province list behind the left picker column, loaded each time the location picker opens.
     */
    private List<ProvinceEntity> listProvinces;

    /**
     * Cities of the province currently shown in the picker; replaced on every province scroll.
     */
    List<CityEntity> listAreas = null;

    ArrayList<String> cityStr = new ArrayList<>();

    /**
     * Options of the picker that is open now, shared by the onClick branch and its listener.
     */
    ArrayList<BaseInfro> datas = null;

    /**
     * Only the photo picker result is handled; any non-null data is read as a selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case UPLODE_PHOTOS:

                if (data != null) {

                    // Replacing head here is what makes save take the upload path.
                    head = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                    // Previews the local file at once; the server URL is known only after upload.
                    ImageLoader.getInstance().displayImage("file:///" + head.get(0).getOriginalPath(), mHeadIV);
                }

                break;
        }
    }

    /**
     * Uploads the chosen photos and, once all succeed, stores the URL and sends the save request.
     */
    private void uplodeHead() {

        StringBuffer buffer = new StringBuffer();

        final StringBuilder builder = new StringBuilder();

        // An empty list starts no upload and no save; onClick calls this only when head has at
        // least one photo.
        if (head != null && !head.isEmpty()) {
            ImageUploader uploader = new ImageUploader();
            uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int percent) {

                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photo, String urlName) {
                    String.format("--- onRecordUploading %d %s %s ", index, photo.getOriginalPath(), urlName);
                    // Each uploaded URL is appended with no separator; with the one-photo limit
                    // the result is a single URL.
                    builder.append(urlName);
                }

                @Override
                public void onRecordUploadSuccess() {

                    // The portrait URL is set only after every upload succeeds, so addChildRequest
                    // never sends a partial value.
                    saveChildrenFateCardRequest.setPortraitUrl(builder.toString());
                    addChildRequest();
                }

                @Override
                public void onRecordUploadFail() {
                    // The failure callback posts to the UI thread, where it stops the progress bar
                    // and turns the save button back on.
                    runOnUiThread(() -> {
                        ProgressDialogHelper.getInstance(AddChildInfoBefore3Activity.this).stopProgressBar();
                        getMLeftBTN().setEnabled(true);
                    });
                }
            });
            uploader.uploadImageList(head);

        }
    }


    /**
     * Family members in display order, parents and others together; this list is what gets
     * serialized on save.
     */
    ArrayList<RelationShipItem> relationShipItems = new ArrayList<>();

    /**
     * Copies the free-text fields into the request and posts it; all other values were set earlier
     * by the pickers, setValus or the upload.
     */
    private void addChildRequest() {

        saveChildrenFateCardRequest.setUserToken(BaseInfo.getUserToken());

        saveChildrenFateCardRequest.setName(mNameET.getText().toString());

        Gson gson = new Gson();

        saveChildrenFateCardRequest.setChildrenDesc(mInttroductionET.getText().toString());
        saveChildrenFateCardRequest.setMateSelectionDesc(mSdandardET.getText().toString());

        // With no members the JSON field is left unset instead of sent as an empty array.
        if (relationShipItems.size() > 0) {

            saveChildrenFateCardRequest.setFamilyInfoJsonArray(gson.toJson(relationShipItems));
        }

        saveChildrenFateCardRequest.setCompanyName(mcompanyNameET.getText().toString());

        // The same request serves create and edit; the id set in bindView decides which.
        mHttpProxy.post(saveChildrenFateCardRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {

                if(result.isResultOk()){

                    // Success returns RESULT_OK to the caller and closes the form.
                    setResult(RESULT_OK);
                    finish();
                }else{

                    // Failure shows the server text, index 1 as on load, and re-enables save so
                    // the user can retry.
                    CustomToast.showToast(AddChildInfoBefore3Activity.this, result.getMessage().get(1));

                    getMLeftBTN().setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

                CustomToast.showNetworkExceptionToast(AddChildInfoBefore3Activity.this, "");

                getMLeftBTN().setEnabled(true);
            }
        });
    }
}
