/*
 * Runs a form screen that builds and submits a new offline activity. Each picker, dialog or child
 * screen writes its result both into a view and into the shared createOutlineAcitveRequest, and
 * results from child screens return through onActivityResult keyed by the request-code constants.
 * The submit branch checks the fields in a fixed order, then starts a chain: uplodeHead uploads
 * the cover, uplodePhotos uploads the description photos and swaps their local paths for URLs, and
 * createActive fills the remaining fields and posts the request. The submit button stays disabled
 * while the chain runs and is re-enabled on each failure path.
 */
package com.lanlatra.matchmake.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.richeditor.RichEditor;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.CreateOutlineAcitveRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.EdittextDialog;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.widget.alertview.OnDismissListener;
import com.renneza.widget.alertview.OnItemClickListener;
import com.renneza.widget.pickerview.TimePickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 创建活动
 */
public class CreateActiveActivity extends ToolBarActivity implements View.OnClickListener, OnItemClickListener, OnDismissListener {

    /**
     * Request code for the cover photo picker; onActivityResult reads the chosen list into head.
     */
    private static final int CHOOSE_IMAGE = 292 ;
    private ImageView activeIV ;
    private TextView mStartTimeTV;
    private TextView mEndTimeTV;
    private TextView mReportEndTimeTV ;
    private EditText mNameET;
    private EditText mChargeET;
    private SetItemTxtAndArrowView mType;
    private TextView mPlace;
    private EditText mAddressDetailET ;
    private SetItemTxtAndArrowView mInvite;
    private SetItemTxtAndArrowView mIdentify;
    private RichEditor mIntroduction;
    private SetItemTxtAndArrowView mCharge;
    private InputMethodManager mInputMethodManager;
    private CheckBox mShareCB ;
    private HttpProxy mHttpProxy;

    /**
     * Request codes for the map place search, invite screen and description editor.
     * onActivityResult switches on these and on CHOOSE_IMAGE, so all four must stay distinct; the
     * location-settings screen uses code 0, which matches no case.
     */
    private static final int GET_PLACE_OK = 289;
    private static final int GET_INVITE_OK = 290;
    private static final int GET_INTRODUCTION_OK = 291;
    /**
     * Says which field the shared time picker fills. onClick assigns the literals 1, 2 and 3,
     * which must keep matching these constants.
     */
    private static final int PICK_TIME_TYPE_START = 1;
    private static final int PICK_TIME_TYPE_END = 2;
    private static final int PICK_TIME_TYPE_REPORT_END = 3;
    private String longitude;
    private String latitude;
    private TimePickerView pvTime;
    /**
     * Stays 0 until a time row is tapped; the picker callback ignores a selection while it is 0.
     */
    private int pickTimeType = 0;
    /**
     * Null until accepted by the picker callback; the later time checks compare their millisecond
     * values.
     */
    private Date startTime;
    private Date endTime;
    private boolean isStart;
    private String address;
    private String city;
    private String cityCode;
    private String provinceCode;
    private boolean isSingle;
    private String description;
    private String activeCover;
    private String richText;
    private Date reportEndTime;
    private String friendsId;
    private String friendsCompanyIds;
    private String friendsName;
    private ArrayList<CompanyContent.CompanyItem> mAllCompanyList;
    private ArrayList<UserInfoItem> exitingMembers;
    private Dialog dialog;
    private Dialog mClearCacheDialog;
    /**
     * Filled step by step as the user picks values, then completed and sent by createActive;
     * findViews sets its synchronization flag to 1 before any checkbox tap.
     */
    CreateOutlineAcitveRequest createOutlineAcitveRequest = new CreateOutlineAcitveRequest();
    private String activeDiscripPhotos;
    private ScrollCheckView mScrollCheckView;
    CityAction cityAction;
    /**
     * Cover photo list, limited to one entry by the picker intent; submit refuses an empty list,
     * and uplodeHead uploads it.
     */
    private List<PhotoModel> head = new ArrayList<PhotoModel>();
    /**
     * Photos used in the description, replaced by the list that ActiveDescriptionActivity returns
     * and uploaded by uplodePhotos.
     */
    private List<PhotoModel> photos = new ArrayList<>();
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    /**
     * Label of the province and city chosen in the picker; createActive puts it in front of the
     * detail address.
     */
    private String cityAndProvince = "";
    /**
     * Maps each uploaded server name to its photo, so the description can swap that photo's local
     * path for the uploaded URL.
     */
    private HashMap<String, PhotoModel> mPhotoModelHashMap = new HashMap<>();
    /**
     * Intent extra with a shop name; when present it adds a shop identity option and is forwarded
     * to the completion screen.
     */
    public static final String INTENT_SHOP_NAME = "intent_shop_name";

    @Override
    public void initView() {
        // The layout must be set before findViews looks up views; the scroll picker and city
        // loader are created before any click can use them.
        setContentView(R.layout.activity_create_active);
        mScrollCheckView = new ScrollCheckView(this);
        cityAction = new CityAction(this);
        findViews();
        initViews();
    }

    private void initViews() {
        mHttpProxy = new HttpProxy(this);
        // One picker serves the start, end and sign-up deadline rows; pickTimeType, set just
        // before show(), decides which field a selection fills.
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                if (PICK_TIME_TYPE_START == pickTimeType) {
                    Date nowDate = new Date();
                    // A start after an already chosen end is refused, and the picker keeps its
                    // current time.
                    if (endTime != null && date.getTime() > endTime.getTime()) {
                        CustomToast.showToast(CreateActiveActivity.this, "开始时间不能大于结束时间哦");
                    } else if (date.getTime() + 60000L < nowDate.getTime()) {
                        CustomToast.showToast(CreateActiveActivity.this, "开始时间不能小于当前时间哦");
                        pvTime.setTime(new Date());
                    } else {
                        // The accepted start is kept as a Date for later checks and as formatted
                        // text in both the request and the label.
                        startTime = date;
                        createOutlineAcitveRequest.setStartTime(CommonUtils.getTime(date));
                        mStartTimeTV.setText(CommonUtils.getTime(date));
                    }

                } else if (PICK_TIME_TYPE_END == pickTimeType) {
                    // The end must be strictly after the start, so an equal time is refused too.
                    // startTime is non-null here because onClick opens this picker only after a
                    // start is chosen.
                    if (startTime.getTime() > date.getTime() || startTime.getTime() == date.getTime()) {
                        CustomToast.showToast(CreateActiveActivity.this, "结束时间不能小于开始时间哦");
                        pvTime.setTime(startTime);
                    } else {
                        // An end earlier than an already chosen sign-up deadline is refused, which
                        // keeps deadline ≤ end.
                        if (reportEndTime != null && reportEndTime.getTime() > date.getTime()) {
                            CustomToast.showToast(CreateActiveActivity.this, "报名截止时间不能大于活动结束时间");
                            pvTime.setTime(endTime);
                        } else {
                            endTime = date;
                            createOutlineAcitveRequest.setEndTime(CommonUtils.getTime(date));
                            mEndTimeTV.setText(CommonUtils.getTime(date));
                        }
                    }

                } else if (PICK_TIME_TYPE_REPORT_END == pickTimeType) {
                    // The deadline may not pass the end; onClick shows this picker only when both
                    // start and end exist, so endTime is non-null.
                    if (date.getTime() > endTime.getTime()) {
                        CustomToast.showToast(CreateActiveActivity.this, "报名截止时间不能大于活动结束时间");
                        pvTime.setTime(endTime);
                    } else {
                        Date nowDate = new Date();
                        // Same one-minute allowance as the start time, measured against the moment
                        // of selection.
                        if (date.getTime() + 60000L < nowDate.getTime()) {
                            CustomToast.showToast(CreateActiveActivity.this, "报名截止时间不能小于当前时间");
                            pvTime.setTime(new Date());
                        } else {
                            // Stored as a Date for the end-time check above, and as text for the
                            // request's expiry date and the label.
                            reportEndTime = date;
                            createOutlineAcitveRequest.setExpiryDate(CommonUtils.getTime(date));
                            mReportEndTimeTV.setText(CommonUtils.getTime(date));
                        }
                    }
                }

            }
        });


    }

    private void findViews() {
        // The left toolbar button is labelled for publishing and routed to this activity's
        // onClick.
        getMTitleTV().setText("创建活动");
        getMLeftBTN().setText("发布");
        getMLeftBTN().setOnClickListener(this);

        activeIV = (ImageView) findViewById(R.id.active_img);
        mStartTimeTV = (TextView) findViewById(R.id.aca_tv_start);
        mReportEndTimeTV = (TextView) findViewById(R.id.aca_tv_report_end);
        mEndTimeTV = (TextView) findViewById(R.id.aca_tv_end);
        mShareCB = (CheckBox) findViewById(R.id.aca_cb_share);
        mNameET = (EditText) findViewById(R.id.active_name);
        mChargeET = (EditText) findViewById(R.id.et_charge);
        mType = (SetItemTxtAndArrowView) findViewById(R.id.setItemView_active_type);
        mPlace = (TextView) findViewById(R.id.setItemView_active_place);
        mInvite = (SetItemTxtAndArrowView) findViewById(R.id.setItemView_active_invite);
        mAddressDetailET = (EditText) findViewById(R.id.arc_et_address_detail);
        mIdentify = (SetItemTxtAndArrowView) findViewById(R.id.setItemView_active_identity);
        mIntroduction = (RichEditor) findViewById(R.id.setItemView_active_introduction);
        mCharge = (SetItemTxtAndArrowView) findViewById(R.id.setItemTxtView_report_charge);

        // The intro editor cannot be typed into; tapping it opens ActiveDescriptionActivity
        // instead, and the result comes back as HTML through onActivityResult.
        mIntroduction.setInputEnabled(false);
        mIntroduction.setPadding(0, (int) CommonUtils.dip2px(this, 5), 0, (int) CommonUtils.dip2px(this, 5));
        mIntroduction.setPlaceholder("详情描述");
        findViewById(R.id.arc_ll_location).setOnClickListener(this);
        findViewById(R.id.aca_ll_start).setOnClickListener(this);
        findViewById(R.id.aca_ll_end).setOnClickListener(this);
        findViewById(R.id.aca_ll_report_end).setOnClickListener(this);
        mType.setOnClickListener(this);
        mPlace.setOnClickListener(this);
        mInvite.setOnClickListener(this);
        mIdentify.setOnClickListener(this);
        mCharge.setOnClickListener(this);
        activeIV.setOnClickListener(this);
        findViewById(R.id.aca_ll_charge).setOnClickListener(this);
        findViewById(R.id.aca_cb_share).setOnClickListener(this);

        mIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.analytics(CreateActiveActivity.this, "ActiveIntroduction");
                // Passes the current description, photos and rich text, so a second edit resumes
                // from the last result.
                Intent intent = new Intent(CreateActiveActivity.this, ActiveDescriptionActivity.class);
                intent.putExtra("description", description);
                intent.putExtra("photos", (Serializable) photos);
                intent.putExtra("richtext", richText);
                startActivityForResult(intent, GET_INTRODUCTION_OK);
            }
        });
        // Starts the request with synchronization flag 1; the share checkbox handler overwrites it
        // on every tap.
        createOutlineAcitveRequest.setSynchronizationFlag(1);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id; each case is independent and ends with
        // break.
        switch (v.getId()) {
            case R.id.active_img:
                CommonUtils.analytics(this, "ChooseCover");
                // Asks the picker for one rectangular photo with x-aspect 5.
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("intent_is_rectangle", true);
                intent.putExtra("intent_aspectx", 5);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;

            case R.id.aca_ll_start:
                // Hides the soft keyboard so it does not cover the time picker.
                mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                CommonUtils.analytics(this, "ActiveStartTime");
                pickTimeType = 1;
                pvTime.show();
                break;
            case R.id.aca_ll_end:
                CommonUtils.analytics(this, "ActiveEndTime");
                // The type is set before the check, but without a start time only a toast is shown
                // and the picker stays closed.
                pickTimeType = 2;
                if (startTime == null) {
                    CustomToast.showToast(this, "请先选择开始时间");
                } else {
                    pvTime.show();
                }
                break;
            case R.id.aca_ll_report_end:
                CommonUtils.analytics(this, "ActiveReportEndTime");
                pickTimeType = 3;
                // The deadline picker needs both start and end, since its callback compares
                // against endTime.
                if (startTime == null || endTime == null) {
                    CustomToast.showToast(this, "请先选择活动时间");
                } else {
                    pvTime.show();
                }

                break;
            case R.id.arc_ll_location:
                mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The province list is reloaded on each open, so positions below always index the
                // list the dialog shows.
                listProvinces = cityAction.getDefaultProvinceList();
                String pickProvinceCode = provinceCode;
                String pickCityCode = cityCode;
                // With no city yet, the picker starts from "0" for both codes so that
                // Integer.parseInt below gets a number. cityCode is also empty after picking a
                // province with no cities, and then the picker also starts from "0".
                if (TextUtils.isEmpty(cityCode)) {
                    pickProvinceCode = "0";
                    pickCityCode = "0";
                } else {
                    // A known city code also gives the province from the city's father id. If the
                    // area database has no such city, the stored codes are used.
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
                    if (cityEntity != null) {
                        pickCityCode = "" + cityEntity.getCityID();
                        pickProvinceCode = "" + cityEntity.getFatherID();
                    }
                }
                // Loads the cities of the province that sits at pickProvinceCode's position, so
                // the city column matches the initially selected province.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces,
                        Integer.parseInt(pickProvinceCode))).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<String>();
                for (CityEntity cityEntity : listAreas) {
                    cityStr.add(cityEntity.getCity());
                }

                // Shows province names and city names with initial positions taken from the codes
                // chosen above.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr,
                        ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(pickProvinceCode)),
                        ChooseBaseInfoUtil.getCityPosition(listAreas, Integer.parseInt(pickCityCode)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {

                    @Override
                    public void scrollOverListenser(int position) {
                        // On scrolling to another province, listAreas is replaced and the city
                        // column refreshed; clickOK relies on listAreas matching the shown
                        // province.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<String>();
                        for (CityEntity cityEntity : listAreas) {
                            cityStr.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr);

                    }

                    @Override
                    public void clickOK(int position, int position1) {
                        // A province without cities gets a label of the province name only and an
                        // empty cityCode; otherwise, e.g. province A and city B, the label is "A
                        // B" and both codes are set.
                        if (listAreas.size() > 0) {
                            cityAndProvince = listProvinces.get(position).getProvince() + " " + listAreas.get(position1).getCity();
                            provinceCode = "" + listProvinces.get(position).getProvinceID();
                            cityCode = "" + listAreas.get(position1).getCityID();
                        } else {
                            cityAndProvince = listProvinces.get(position).getProvince();
                            provinceCode = "" + listProvinces.get(position).getProvinceID();
                            cityCode = "";
                        }
                        // The place label shows the chosen region; createActive later rebuilds the
                        // address from cityAndProvince.
                        mPlace.setText(cityAndProvince);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.aca_ll_place:
                CommonUtils.analytics(this, "ActiveLocation");
                // Without location enabled, a confirm dialog offers the system location settings
                // instead of the map search.
                if (!CommonUtils.gPSIsOPen(CreateActiveActivity.this)) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(CreateActiveActivity.this);
                    builder.setMessage("请先打开定位功能")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, 0);
                                        }
                                    });
                    // The dialog is created fresh on each tap, so the isShowing check holds for
                    // the new instance.
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }

                } else {
                    Intent intent0 = new Intent(this, BaiduMapSearchLocation.class);
                    // Earlier coordinates and city are passed only after a place has been picked;
                    // onActivityResult sets latitude and longitude together, so longitude is
                    // present too.
                    if (!TextUtils.isEmpty(latitude)) {
                        intent0.putExtra("latitude", Double.parseDouble(latitude));
                        intent0.putExtra("longitude", Double.parseDouble(longitude));
                        intent0.putExtra("city", city);
                    }
                    startActivityForResult(intent0, GET_PLACE_OK);
                }
                break;

            case R.id.setItemView_active_type:
                CommonUtils.analytics(this, "ActiveType");
                MyListViewDialog mTypeDialog = new MyListViewDialog(this, "请选择活动类型", Constant.activeType,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position, String itemStr) {
                                // Maps list position to type: position 4 gives type 0, any other
                                // position p gives p+1, e.g. position 0 gives 1 and position 3
                                // gives 4; the analytics label uses the same number.
                                mType.setDescription(itemStr);
                                int i = 0;
                                if (position == 4) {
                                    CommonUtils.analytics(CreateActiveActivity.this, "ActiveType" + ( 0));
                                } else {
                                    CommonUtils.analytics(CreateActiveActivity.this, "ActiveType" + ( position+1));
                                    i=position+1;
                                }
                                createOutlineAcitveRequest.setActiveType(i);
                            }
                        });
                mTypeDialog.show();
                break;
            case R.id.setItemView_active_identity:
                CommonUtils.analytics(this, "ActiveIdentity");
                // The identity dialog is built once and reused, so which company or shop option it
                // offers is fixed on first open.
                if (dialog == null) {
                    dialog = new Dialog(this, R.style.Dialog_Fullscreen);
                    View dialogview = LayoutInflater.from(this).inflate(R.layout.synamic_dialog, null);
                    dialog.setContentView(dialogview);
                    dialogview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.synamic_person).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The personal option sends identity 4 when the user's matchmaker flag
                            // is "1", else 6 when the public matchmaker status is "1", else 1, and
                            // marks the creator as single.
                            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                                createOutlineAcitveRequest.setIdentityType(4);
                            } else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                                createOutlineAcitveRequest.setIdentityType(6);
                            } else {
                                createOutlineAcitveRequest.setIdentityType(1);
                            }
                            CommonUtils.analytics(CreateActiveActivity.this, "ActiveIdentityPeople");
                            mIdentify.setDescription("个人");
                            isSingle = true;
                            dialog.dismiss();
                        }
                    });

                    // Company admin status 2 shows the company name as an option giving identity 2
                    // and isSingle false; otherwise a shop name from the intent gives identity 5
                    // with isSingle true; with neither, the option is hidden.
                    if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAdminAuthStatus()) {
                        TextView text = (TextView) dialog.findViewById(R.id.synamic_company);
                        text.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());
                        text.setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.synamic_company).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.analytics(CreateActiveActivity.this, "ActiveIdentityCompany");
                                createOutlineAcitveRequest.setIdentityType(2);
                                mIdentify.setDescription("  " + BaseInfo.getInstance().getmUserInfo().getCompanyName());
                                isSingle = false;
                                dialog.dismiss();
                            }
                        });
                    } else if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_SHOP_NAME))) {
                        TextView text = (TextView) dialog.findViewById(R.id.synamic_company);
                        text.setText(getIntent().getStringExtra(INTENT_SHOP_NAME));
                        text.setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.synamic_company).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                createOutlineAcitveRequest.setIdentityType(5);
                                mIdentify.setDescription("  " + getIntent().getStringExtra(INTENT_SHOP_NAME));
                                isSingle = true;
                                dialog.dismiss();
                            }
                        });
                    } else {
                        dialog.findViewById(R.id.synamic_company).setVisibility(View.GONE);
                    }
                    // The ipcc option is hidden in every case.
                    dialog.findViewById(R.id.synamic_ipcc).setVisibility(View.GONE);
                    dialog.findViewById(R.id.synamic_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.setItemTxtView_report_charge:
                // toVip returns true when it has shown the upgrade dialog; only otherwise is the
                // fee text dialog opened.
                if (!toVip()) {
                    EdittextDialog edittextDialog = new EdittextDialog(CreateActiveActivity.this, new EdittextDialog.OnSaveClickListener() {
                        @Override
                        public void onSaveOnClick(String content) {
                            mCharge.setDescription(content);
                        }
                    });
                    edittextDialog.show();
                }

                break;
            case R.id.setItemView_active_invite:
                CommonUtils.analytics(this, "ActiveInvite");
                // The invite screen needs the identity first, because isSingle is passed to it.
                if (TextUtils.isEmpty(mIdentify.getDescription().toString())) {
                    CustomToast.showToast(this, "请选择创建身份");

                } else {
                    // Passes the last selections back in so the invite screen starts from them.
                    intent = new Intent(this, InviteActivity.class);
                    intent.putExtra("isSingle", isSingle);
                    intent.putExtra("friendsName", friendsName);
                    intent.putExtra("companyList", mAllCompanyList);
                    intent.putExtra("friendList", exitingMembers);
                    startActivityForResult(intent, GET_INVITE_OK);
                }
                break;
            case R.id.aca_ll_share:
            case R.id.aca_cb_share:
                // Runs after the click has toggled the checkbox, so the flag mirrors its new
                // state: checked gives 1, unchecked gives 0.
                if (mShareCB.isChecked()) {
                    createOutlineAcitveRequest.setSynchronizationFlag(1);
                } else {
                    createOutlineAcitveRequest.setSynchronizationFlag(0);
                }
                break;

            case R.id.toolbar_right:
                CommonUtils.analytics(this, "CreateActiveSend");
                // Checks run in order and only the first failure's toast is shown. Name length
                // must be 4 to 25 inclusive, e.g. 3 fails and 25 passes; time labels are only set
                // by accepted picks, and the detail address must be 5 to 50 characters.
                if (TextUtils.isEmpty(mNameET.getText().toString())) {
                    CustomToast.showToast(this, "活动名称不能为空");
                } else if (mNameET.getText().toString().length() < 4 || mNameET.getText().toString().length() > 25) {
                    CustomToast.showToast(this, "活动名称为4-25字哦");
                } else if (head.size() == 0) {
                    CustomToast.showToast(this, "活动图片不能为空");
                } else if (TextUtils.isEmpty(mStartTimeTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择开始时间");
                } else if (TextUtils.isEmpty(mEndTimeTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择结束时间");
                } else if (TextUtils.isEmpty(mReportEndTimeTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择报名截止时间");
                } else if (TextUtils.isEmpty(provinceCode)) {
                    CustomToast.showToast(this, "请选择活动省市");
                } else if (mAddressDetailET.getText().length() < 5 || mAddressDetailET.getText().length() > 50) {
                    CustomToast.showToast(this, "详细地址应在5-50字");
                } else if (TextUtils.isEmpty(mType.getDescription().toString())) {
                    CustomToast.showToast(this, "请选择活动类型");
                } else if (TextUtils.isEmpty(mIdentify.getDescription().toString())) {
                    CustomToast.showToast(this, "请选择创建身份");
                } else {
                    // toVip is called here for its dialog only; its return value is not used in
                    // this branch.
                    if (!TextUtils.isEmpty(mCharge.getDescription().toString())) {
                        toVip();
                    }
                    // A non-cancellable progress dialog and a disabled button keep a second submit
                    // from starting; each failure path in the upload and post chain undoes both.
                    ProgressDialogHelper.getInstance(CreateActiveActivity.this).startProgressBar(this, "正在创建，请稍后...");
                    ProgressDialogHelper.getInstance(CreateActiveActivity.this).setCancelable(false);
                    getMLeftBTN().setEnabled(false);
                    // Starts the upload chain; head is non-empty here because the checks above
                    // require it.
                    uplodeHead();
                }
                break;
            default:
                break;
        }
    }

    private boolean toVip() {
        // Blocks paid activities for users who are neither isHnOrPublicHn nor VIP (flag 0): it
        // shows an upgrade dialog and returns true, otherwise returns false. Closing the dialog
        // clears the fee text; the other button opens VipNewActivity.
        if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn() && BaseInfo.getInstance().getIsVIPUser() == 0) {
            ConfirmDialogHelper builder = new ConfirmDialogHelper(CreateActiveActivity.this);
            builder.setMessage("升级会员才能发布付费活动哦！")
                    .setCancelable(true)
                    .setNegativeButton(R.string.close,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    mChargeET.setText("");
                                }
                            })
                    .setPositiveButton(R.string.to_vip,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    Intent intentVip = new Intent(CreateActiveActivity.this, VipNewActivity.class);
                                    startActivity(intentVip);
                                }
                            });
            // Reuses the shared dialog field; a new dialog is built on each call.
            mClearCacheDialog = builder.create();
            if (!mClearCacheDialog.isShowing()) {
                mClearCacheDialog.show();
            }
            return true;
        }
        return false;
    }

    private void uplodeHead() {
        // headSb is not used; builder collects the server names.
        final StringBuffer headSb = new StringBuffer();
        final StringBuilder builder = new StringBuilder();
        // With a null or empty head nothing is uploaded and the chain stops; the submit checks
        // make this unreachable from the button.
        if (head != null) {
            if (!head.isEmpty()) {
                ImageUploader imageUploader = new ImageUploader();
                imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                    @Override
                    public void onRecordUploading(int index) {

                    }

                    @Override
                    public void onOneItemOfRecordUploadSuccess(int index,
                                                               PhotoModel photoModel, String onServerName) {
                        String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                        // Names are appended with no separator; the picker limit of one photo
                        // leaves activeCover as that single name.
                        builder.append(onServerName);
                    }

                    @Override
                    public void onRecordUploadSuccess() {
                        activeCover = builder.toString();
                        // The description photos are uploaded only after the cover succeeds, so
                        // createActive never runs without activeCover.
                        uplodePhotos();
                    }

                    @Override
                    public void onRecordUploadFail() {
                        // Failure work runs on the UI thread to stop the progress dialog and
                        // re-enable the submit button.
                        runOnUiThread(() -> {
                            ProgressDialogHelper.getInstance(CreateActiveActivity.this).stopProgressBar();
                            getMLeftBTN().setEnabled(true);
                        });
                    }
                });
                imageUploader.uploadImageList(head);
            }
        }
    }

    private void uplodePhotos() {
        final StringBuilder builder = new StringBuilder();
        if (photos != null) {
            if (!photos.isEmpty()) {
                ImageUploader imageUploader = new ImageUploader();
                imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                    @Override
                    public void onRecordUploading(int index) {

                    }

                    @Override
                    public void onOneItemOfRecordUploadSuccess(int index,
                                                               PhotoModel photoModel, String onServerName) {
                        String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                        // Each name is followed by a comma, e.g. "a,b,", and the success callback
                        // strips the last one to give "a,b".
                        builder.append(onServerName).append(",");
                        mPhotoModelHashMap.put(onServerName, photoModel);
                    }

                    @Override
                    public void onRecordUploadSuccess() {
                        activeDiscripPhotos = builder.toString();
                        activeDiscripPhotos = activeDiscripPhotos.substring(0, activeDiscripPhotos.length() - 1);
                        if (description != null) {
                            // swap local image paths in the description for their uploaded URLs
                            for (String serverName : mPhotoModelHashMap.keySet()) {
                                // Replaces each uploaded photo's local path in the description
                                // HTML with its picture URL, so the saved description points at
                                // server images.
                                description = description.replace(mPhotoModelHashMap.get(serverName).getOriginalPath(), WebAddressAdapter.toPicUrl(serverName));
                            }
                        }
                        createActive();
                    }

                    @Override
                    public void onRecordUploadFail() {
                        runOnUiThread(() -> {
                            ProgressDialogHelper.getInstance(CreateActiveActivity.this).stopProgressBar();
                            getMLeftBTN().setEnabled(true);
                        });
                    }
                });
                imageUploader.uploadImageList(photos);
            } else {
                createActive();
            }

        } else {
            createActive();
        }
    }

    private void createActive() {
        // Fills the remaining fields at send time from the current views and fields; the address
        // set here replaces the one a map result wrote earlier.
        createOutlineAcitveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        createOutlineAcitveRequest.setSex(BaseInfo.getInstance().getmUserInfo().getSex() + "");
        createOutlineAcitveRequest.setActiveName(mNameET.getText().toString());
        createOutlineAcitveRequest.setActiveCover(activeCover);
        createOutlineAcitveRequest.setDescription(description);
        // The region label and detail are joined with no separator, e.g. "A B" and "Road 5" give
        // "A BRoad 5".
        createOutlineAcitveRequest.setAddress(cityAndProvince + mAddressDetailET.getText().toString());
        createOutlineAcitveRequest.setCityCode(cityCode);
        createOutlineAcitveRequest.setProvinceCode(provinceCode);
        createOutlineAcitveRequest.setActiveFee(mChargeET.getText().toString());
        mHttpProxy.post(createOutlineAcitveRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(CreateActiveActivity.this).stopProgressBar();
                // A result of "ok" opens the completion screen with the shop name extra and closes
                // this one; any other result re-enables the button and shows the message entry at
                // index 1.
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(CreateActiveActivity.this, "创建成功~");
                    Intent intent1 = new Intent(CreateActiveActivity.this, CompleteCreateActiveActivity.class);
                    intent1.putExtra(INTENT_SHOP_NAME, getIntent().getStringExtra(INTENT_SHOP_NAME));
                    startActivity(intent1);
                    finish();
                } else {

                    getMLeftBTN().setEnabled(true);
                    CustomToast.showToast(CreateActiveActivity.this, result.getMessage().get(1));
                }
            }
            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A network failure restores the button and progress state so the user can submit
                // again.
                getMLeftBTN().setEnabled(true);
                ProgressDialogHelper.getInstance(CreateActiveActivity.this).stopProgressBar();
                CustomToast.showToast(CreateActiveActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each case acts on any non-null data.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_PLACE_OK:
                if (data != null) {
                    // The address has the place name and the detail on separate lines.
                    address = data.getStringExtra("name") + "\n" + data.getStringExtra("address_detail");
                    String name = data.getStringExtra("name");
                    String addressDetail = "(" + data.getStringExtra("address_detail") + ")";
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    cityCode = data.getStringExtra("cityCode");

                    // The city name is looked up from the returned code for the next map search;
                    // an unknown code keeps the previous name.
                    CityEntity cityItem = AreaDBManager.getInstance().getCity(cityCode);
                    if (cityItem != null) {
                        city = cityItem.getCity();
                    }
                    provinceCode = data.getStringExtra("provinceCode");
                    // Overwrites the picker's label; the codes from the map result replace any
                    // picked ones.
                    mPlace.setText("  " + name);
                    createOutlineAcitveRequest.setAddress(address);
                    createOutlineAcitveRequest.setLatitude(latitude);
                    createOutlineAcitveRequest.setLongitude(longitude);
                    createOutlineAcitveRequest.setCityCode(cityCode);
                    createOutlineAcitveRequest.setProvinceCode(provinceCode);
                }
                break;
            case GET_INVITE_OK:
                if (data != null) {
                    friendsId = data.getStringExtra("frienduIds");
                    friendsCompanyIds = data.getStringExtra("friendsCompanyIds");
                    friendsName = data.getStringExtra("friendssName");
                    exitingMembers = (ArrayList<UserInfoItem>) data.getSerializableExtra("friendList");
                    mAllCompanyList = (ArrayList<CompanyContent.CompanyItem>) data.getSerializableExtra("companyList");
                    // The invite row reads "已邀请" when either returned list has entries, otherwise
                    // it is cleared.
                    if (exitingMembers.size() <= 0 && mAllCompanyList.size() <= 0) {
                        mInvite.setDescription("");
                    } else {
                        mInvite.setDescription("已邀请");
                    }
                    // The returned id strings go straight into the request.
                    createOutlineAcitveRequest.setFriendIds(friendsId);
                    createOutlineAcitveRequest.setCompanyIds(friendsCompanyIds);
                }
                break;
            case GET_INTRODUCTION_OK:
                if (data != null) {
                    description = data.getStringExtra("description");
                    richText = data.getStringExtra("richtext");
                    // Replaces the photos list so a later edit and uplodePhotos use the returned
                    // set.
                    photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    mIntroduction.setInputEnabled(false);
                    // The editor stays non-editable while showing the returned HTML.
                    mIntroduction.setHtml(description);
                }
                break;

            case CHOOSE_IMAGE:
                if (data != null) {
                    // Replaces the cover list and previews its first photo through a file URI.
                    head = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    ImageLoader.getInstance().displayImage(
                            "file:///" + head.get(0).getOriginalPath(), activeIV);
                }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start and end are paired across onResume and onPause under the same page
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("创建活动"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("创建活动");
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it asks for confirmation first.
        showDiaLog();
    }

    private void showDiaLog() {
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage("确定要退出创建吗？")
                .setCancelable(true)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Only the confirm button finishes the activity; cancel just
                                // dismisses.
                                finish();
                            }
                        });
        // The same field holds every confirm dialog this screen shows; each call replaces it.
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        if (mHttpProxy != null) {
            // Cancels this proxy's outstanding requests before the activity is destroyed.
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

}
