/*
 * Shows a member profile screen in one of two modes: the signed-in user's own profile, with
 * editable sections, or another user's profile, with follow, message, report and block actions.
 * initView picks the mode from the target-id extra and wires the adapters to shared item lists.
 * bindView then loads server data into those lists, so it needs initView to have run first,
 * because it reads isSelf, toUserId, setUserHead and the adapters. Child editors report back
 * through onActivityResult, which rebuilds rows, uploads photos or posts tag changes. Follow,
 * block and unblock callbacks share isFocus, a reused block request and the mFocusDialog field,
 * and chain into each other.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.exceptions.EaseMobException;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineRequest;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.map.Location;
import com.lanlatra.matchmake.common.bean.message.CancelBlackSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneResponse;
import com.lanlatra.matchmake.common.bean.message.GetUserFocusRelationRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserFocusRelationResponse;
import com.lanlatra.matchmake.common.bean.user.AddUserPicRequest;
import com.lanlatra.matchmake.common.bean.user.AddUserPicResponse;
import com.lanlatra.matchmake.common.bean.user.BlackSomeoneRequest;
import com.lanlatra.matchmake.common.bean.user.BlackSomeoneResponse;
import com.lanlatra.matchmake.common.bean.user.GetOtherUserInfoRequest;
import com.lanlatra.matchmake.common.bean.user.GetOtherUserInfoResponse;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.common.bean.user.GetUserInterestHobbyListRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserInterestHobbyListResponse;
import com.lanlatra.matchmake.common.bean.user.UpdatePortraitUrlRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateTagsRequest;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.dynamic.PopWindowDialog;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.message.KeFuMsgHelper;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.usercenter.adapter.BasicWithCheckAdapter;
import com.lanlatra.matchmake.usercenter.adapter.HobbyAdapter;
import com.lanlatra.matchmake.usercenter.adapter.UserInfoAdapter;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.BasicItem;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 他的详情, 我的个人详情
 */
public class UserInfoActivity extends ToolBarActivity {

    static final String TAG = UserInfoActivity.class.getSimpleName();
    public static final String USER_ID = "userId";
    /**
     * Extra holding the profile owner's id. A missing value, an empty value or the signed-in
     * user's own id selects own-profile mode, and initView and bindView both run this same test.
     */
    public static final String INTENT_EXTRA_TO_USER_ID = "toUserId";
    /**
     * 个人详情界面拍照编辑
     */
    public static final int SEND_PHOTO = 1;
    /**
     * 个人详情分享动态编辑
     */
    public static final int SEND_DYNAMIC = 2;
    public static final String INTENT_USERITEM = "userItem";
    public static final String INTENT_MATEITEM = "mateItem";
    public static final String INTENT_PICLIST = "intent_piclist";
    public static final String INTENT_DYNAMICANDACTIVE = "dynamicAndactive";
    /**
     * Request codes for child screens started for a result. onActivityResult switches on them, and
     * it also handles request code 0 for returned photos.
     */
    private static final int EDIT_SIGNATURE = 289;
    private static final int EDIT_INFO_OK = 291;
    private static final int DELETE_PHOTO = 290;
    private static final int CHOOSE_IMAGE = 292;
    private static final int USERINFO_ADD_TAGS = 293;
    private static final int GET_HOBBY_OK = 294;
    public static String remark;
    /**
     * Extra key that is read from the incoming intent and echoed back in the result set after a
     * follow change, with -1 when the caller sent none.
     */
    public static final String KARMAR_POSITION = "KARMAR_POSITION";
    /**
     * Serves both as the extra key and as the value expected under it. When the two are equal, the
     * toolbar's left button is rebound so it only finishes this screen.
     */
    public static final String FROM_COMPANY_MEMBER_FRAGMENT = "FROM_COMPANY_MEMBER_FRAGMENT";
    //background
    @BindView(R.id.bottom_top_view)
    View bottomTopView;
    /**
     * These two views and bottomTopView are resized by initMaskHeight to split the height of
     * topBundleFl between them.
     */
    @BindView(R.id.top_bottom_view)
    View topBottomView;
    @BindView(R.id.top_bundle_fl)
    FrameLayout topBundleFl;
    @BindView(R.id.auc_include_head)
    View head;
    //criteria
    @BindView(R.id.auc_cb_criteria)
    CheckBox mCriteriaCB;
    /**
     * Shows the mate-selection rows. Its adapter is mCriteriaAdapter on the own profile and
     * mCriteriaMatchAdapter on another user's profile.
     */
    @BindView(R.id.auc_listview_criteria)
    RecyclerView mCriteriaListView;
    @BindView(R.id.auc_tv_criteria)
    TextView mCriterialTV;
    @BindView(R.id.auc_ll_company)
    LinearLayout mCompanyLL;
    /**
     * Checked by checkIsMatch when a company-type code is 0 or equals the viewer's company type.
     * Nothing in this file unchecks it, and it is hidden on the own profile.
     */
    @BindView(R.id.aui_cb_company)
    CheckBox mCompanyCB;

    //base
    @BindView(R.id.auc_cb_basic_info)
    CheckBox mBasicInfoCB;
    @BindView(R.id.auc_listview_basic_info)
    RecyclerView mBasicInfoListView;
    @BindView(R.id.auc_tv_basic)
    TextView mBasicTV;

    @BindView(R.id.ib_company_value)
    TextView mCompanyTV;

    //archive
    @BindView(R.id.auc_cb_record)
    CheckBox mRecordCB;
    @BindView(R.id.auc_listview_record)
    NoScrollRecyclerView mRecordListView;
    @BindView(R.id.auc_tv_record)
    TextView mRecordTV;
    //hobby
    @BindView(R.id.auc_listview_hobby)
    NoScrollListView mHobbyListView;

    //bottom
    @BindView(R.id.aui_ll_bottom)
    LinearLayout mBottomLL;
    /**
     * Its text and top icon follow isFocus. It is made unclickable while a follow request is
     * pending, and focus() makes it clickable again on any reply.
     */
    @BindView(R.id.focus)
    Button mFocusBTN;
    @BindView(R.id.send_message)
    Button mMessageBTN;
    /**
     * Both criteria adapters wrap the same criteriaItems list, so whichever one is attached shows
     * the rows that checkIsMatch and matchType append.
     */
    private                UserInfoAdapter            mCriteriaAdapter;
    private                BasicWithCheckAdapter      mCriteriaMatchAdapter;
    private                UserInfoAdapter            mBasicAdapter;

    private UserInfoAdapter mArchiveAdapter;
    private HobbyAdapter mHobbyAdapter;

    /**
     * Whether the viewer follows the owner. It is loaded from the profile response and flipped
     * after a successful follow or unfollow. It also picks the block-confirmation message and
     * decides whether the block request is sent with confirm 1.
     */
    private boolean isFocus;
    /**
     * When true, a successful follow in focus() also opens the chat screen if chat is allowed.
     */
    private boolean isToChat;
    /**
     * Set once in initView. bindView, OnClick, the hobby click listener and onActivityResult all
     * branch on it.
     */
    private boolean isSelf;

    /**
     * Built on the first confirmed block and then reused. Its token, target and confirm flag
     * therefore carry over to the resend that blackResponse makes after a confirmation prompt.
     */
    private BlackSomeoneRequest blackSomeoneRequest;
    private PopWindowDialog popWindowDialog;

    /**
     * Header pictures. bindView appends the server list here and hands it to setUserHead.setDatas.
     */
    private ArrayList<Object>               userPicListItems      = new ArrayList<Object>();

    /**
     * Row lists behind the criteria, basic and archive adapters. The helpers append and never
     * replace, so a rebuild must clear the list first, as EDIT_INFO_OK does.
     */
    private List<BasicItem> criteriaItems = new ArrayList<BasicItem>();
    private List<BasicItem> basicItems    = new ArrayList<BasicItem>();
    private List<BasicItem> archiveItems  = new ArrayList<BasicItem>();

    private SaveTimeLineRequest saveTimeLineRequest;
    private String mSignature;//个性签

    /**
     * Request for the own profile's extended data. bindView sets its token before posting it.
     */
    GetUserExpandInfoRequest getUserExpandInfoRequest = new GetUserExpandInfoRequest();
    private Dialog                  mClearCacheDialog;

    private Dialog                  mFocusDialog;//显示取消关注与取消拉黑的 dialog
    private int                     availableWidtht;
    private HttpProxy               mHttpProxy;
    /**
     * Current tags. They are passed to the tag editor and replaced after a successful update by
     * splitting the saved string on ';'.
     */
    private List<String>            tagsList              = new ArrayList<String>();
    /**
     * Hobby categories, each holding its chosen sub-list. bindView appends to this list, and the
     * GET_HOBBY_OK result replaces one entry's sub-list.
     */
    private ArrayList<MultiChoiceItem> hobbyItems = new ArrayList<MultiChoiceItem>();
    /**
     * Helper built in initView over the included head layout. Header updates in this class go
     * through it.
     */
    private SetUserHead             setUserHead;
    private String toUserId;
    /**
     * Criteria being displayed: the own ones from the server or the edit screen, or the other
     * user's from their profile.
     */
    private MateItem mateItem;
    /**
     * Profile being displayed. On another user's profile it stays null until the response carries
     * a basic-info map, and until then OnClick ignores every tap.
     */
    private UserInfoItem userInfoItem;
    private OutlineActiveAndTimelineItem dynamicAndactive;
    /**
     * Index of the hobby row tapped last. It is stored before the choice screen starts so that
     * GET_HOBBY_OK writes back to the same row.
     */
    private int editHobbyPosition;
    /**
     * 进入黑名单二次确认的dialog
     */
    Dialog toBlackConfirmDialog;
    /**
     * Second confirmation built from the server's prompt when a block needs confirming. It is
     * created once and shown again on later prompts.
     */
    private Dialog blackConfirmDialog;

    @Override
    public void initView() {
        // Read before the layout is set so the mode test below can use it. An absent extra leaves
        // it null, which TextUtils.isEmpty counts as the own profile.
        toUserId = getIntent().getStringExtra(INTENT_EXTRA_TO_USER_ID);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);

        // With this marker present, the left toolbar button closes only this screen, replacing
        // whatever listener the base class set.
        String fromType = getIntent().getStringExtra(FROM_COMPANY_MEMBER_FRAGMENT);
        if (fromType != null && fromType.equals(FROM_COMPANY_MEMBER_FRAGMENT))
        {
        getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        }

        // The mask split waits for layout, so it is posted rather than done here.
        initMaskHeight();


        // Both criteria adapters share criteriaItems, and the mode test below attaches only one of
        // them.
        mCriteriaAdapter = new UserInfoAdapter(this, criteriaItems);
        mCriteriaMatchAdapter = new BasicWithCheckAdapter(this, criteriaItems);
        mBasicAdapter = new UserInfoAdapter(this, basicItems);
        mArchiveAdapter = new UserInfoAdapter(this, archiveItems);
        // The basic and archive rows use two-column grids, and the criteria rows below get the
        // same manager.
        mBasicInfoListView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mBasicInfoListView.setAdapter(mBasicAdapter);
        mRecordListView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mRecordListView.setAdapter(mArchiveAdapter);


        mHobbyAdapter = new HobbyAdapter(this, hobbyItems);
        mHobbyListView.setAdapter(mHobbyAdapter);
        // Only the own profile can edit hobbies. Taps on another user's profile do nothing.
        mHobbyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSelf) {
                    editHobbyPosition = position;
                    Intent intent = new Intent(UserInfoActivity.this, MultipleChoiceActivity.class);
                    intent.putExtra("intent_hobby_item", (Serializable) hobbyItems.get(position));
                    startActivityForResult(intent, GET_HOBBY_OK);
                }
            }
        });
        setUserHead = new SetUserHead(this, head);
        // Own-profile mode. The basic and archive rows are filled at once from the locally held
        // profile, the edit entries are shown, and the expand checkboxes are hidden. Criteria rows
        // arrive later, from bindView's response.
        if (TextUtils.isEmpty(toUserId)
                || toUserId.equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
            isSelf = true;
            mCompanyCB.setVisibility(View.GONE);
            setStringTitle("个人详情");
            mCriteriaListView.setLayoutManager(new FullyGridLayoutManager(this, 2));
            mCriteriaListView.setAdapter(mCriteriaAdapter);
            userInfoItem = BaseInfo.getInstance().getmUserInfo();
            setBasic(userInfoItem);
            setArchive(userInfoItem);
            findViewById(R.id.auc_edit_record).setVisibility(View.VISIBLE);
            findViewById(R.id.auc_edit_basic_info).setVisibility(View.VISIBLE);
            findViewById(R.id.auc_edit_criteria).setVisibility(View.VISIBLE);
            mCriteriaCB.setVisibility(View.GONE);
            mBasicInfoCB.setVisibility(View.GONE);
            mRecordCB.setVisibility(View.GONE);
            mBasicAdapter.notifyDataSetChanged();
            mArchiveAdapter.notifyDataSetChanged();
            // The three tip texts come from the stored profile, and an edit that returns RESULT_OK
            // under EDIT_INFO_OK sets them again.
            mRecordTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectArchiveTip());
            mBasicTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectBasicInfoTip());
            mCriterialTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectMateSelectionTip());
            mHobbyAdapter.setIsSelf(true);
        } else {
            // Another user's profile. The criteria rows go through mCriteriaMatchAdapter, and the
            // left toolbar button gets a dot icon on its right side with 20 px of right padding.
            setStringTitle("ta的详情");
            mCriteriaListView.setLayoutManager(new FullyGridLayoutManager(this, 2));
            mCriteriaListView.setAdapter(mCriteriaMatchAdapter);
            Drawable dot=getResources().getDrawable(R.mipmap.dot);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without them it would draw at zero size.
            dot.setBounds(0,0, dot.getMinimumWidth(), dot.getMinimumHeight());
            getMLeftBTN().setCompoundDrawables(null,null,dot,null);
            getMLeftBTN().setPadding(0,0,20,0);
            // The follow and message bar is made visible here only for viewers whose
            // isHnOrPublicHn() is false.
            if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
                mBottomLL.setVisibility(View.VISIBLE);
            }
            mCompanyLL.setPadding(28, 0, 0, 0);
        }
    }

    private void initMaskHeight() {
        // Posting defers the read until the frame has been laid out, when getHeight no longer
        // returns 0.
        topBundleFl.post(new Runnable() {
            @Override
            public void run() {
                int height = topBundleFl.getHeight();
                // The lower mask gets the odd pixel. For a height of 301 the top view gets 150 and
                // the bottom view gets 151.
                topBottomView.getLayoutParams().height = height / 2;
                bottomTopView.getLayoutParams().height = height - height / 2;
            }
        });
    }

    /**
     * Appends the archive rows in a fixed order. Hometown and household are each looked up as a
     * city, then its parent province through getFatherID, giving the province name followed by the
     * city name. An unknown city gives 未选择, and a known city with no province gives the city name
     * alone.
     */
    private void setArchive(UserInfoItem userInfoItem) {

        String home = "";
        CityEntity cityItem = AreaDBManager.getInstance().getCity(userInfoItem.getNativePlace());
        if (cityItem != null) {
            // The father id is turned into a string because the province lookup takes a string
            // code.
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince("" + cityItem.getFatherID());
            if (provinceEntity != null) {
                home = provinceEntity.getProvince();
            }
            home += cityItem.getCity();
        }
        if (TextUtils.isEmpty(home)) {
            home = "未选择";
        }
        String homeHouseHold = "";
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(userInfoItem.getHousehold());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince("" + cityItemHouseHold.getFatherID());
            if (provinceEntity != null) {
                homeHouseHold = provinceEntity.getProvince();
            }
            homeHouseHold += cityItemHouseHold.getCity();
        }
        if (TextUtils.isEmpty(homeHouseHold)) {
            homeHouseHold = "未选择";
        }

        // Coded fields go through ChooseBaseInfoUtil with a type key per field to get display
        // names. The two-argument setArchive then turns empty or 不限 into 未选择.
        setArchive("家乡：", home);
        setArchive("户口：", homeHouseHold);
        setArchive("民族：", ChooseBaseInfoUtil.getStr(userInfoItem.getNation(),"nation"));
        setArchive("血型：", ChooseBaseInfoUtil.getStr(userInfoItem.getBloodType(),"bloodType"));
        setArchive("是否喝酒：", ChooseBaseInfoUtil.getStr(userInfoItem.getDrinking(),"drinking"));
        setArchive("是否吸烟：", ChooseBaseInfoUtil.getStr(userInfoItem.getSmoking(),"smoking"));
        setArchive("厨艺：", ChooseBaseInfoUtil.getStr(userInfoItem.getCooking(),"cooking"));

    }

    /**
     * Appends the basic rows in display order. Location uses the profile's own province and city
     * codes, each looked up separately, so a missing province still shows the city name, and both
     * missing gives 未选择.
     */
    private void setBasic(UserInfoItem userInfoItem) {
        setBasic("昵称：", userInfoItem.getNickname());
        setBasic("职业：", ChooseBaseInfoUtil.getStr(userInfoItem.getSecondJobType(),"jobType"));
        // Sex is held as a number and is turned into a string for the name lookup.
        setBasic("性别：", ChooseBaseInfoUtil.getStr(userInfoItem.getSex()+"","sex"));
        setBasic("月收入：", ChooseBaseInfoUtil.getStr(userInfoItem.getIncome(),"income"));
        setBasic("身高：", userInfoItem.getHeight());
        setBasic("婚姻状况：", ChooseBaseInfoUtil.getStr(userInfoItem.getMarriageHistory(),"marriageHistory"));
        setBasic("出生日期：", userInfoItem.getBirthday());
        setBasic("购房情况：", ChooseBaseInfoUtil.getStr(userInfoItem.getHouse(),"house"));
        setBasic("是否有房贷：", ChooseBaseInfoUtil.getStr(userInfoItem.getHouseLoan(),"houseLoan"));
        CityEntity cityItem = AreaDBManager.getInstance().getCity(userInfoItem.getCityCode());
        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(userInfoItem.getProvinceCode());
        String location = "";
        if (provinceEntity != null) {
            location = provinceEntity.getProvince();
        }
        if (cityItem != null) {
            location += cityItem.getCity();
        }
        if (TextUtils.isEmpty(location)) {
            location = "未选择";
        }
        setBasic("所在地：", location);
        setBasic("购车情况：", ChooseBaseInfoUtil.getStr(userInfoItem.getCar(),"car"));
        setBasic("学历：", ChooseBaseInfoUtil.getStr(userInfoItem.getEdu(),"edu"));

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

        // One proxy for this screen, which the follow, block, unblock, tag, portrait and picture
        // requests later reuse.
        mHttpProxy = new HttpProxy(this);
        if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_EXTRA_TO_USER_ID))
                || getIntent().getStringExtra(INTENT_EXTRA_TO_USER_ID).equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
            //我的详情
            getUserExpandInfoRequest.setUserToken(BaseInfo.getUserToken());
            // Own profile. One extended-info request fills the criteria, the header pictures and
            // the activity-and-timeline summary. Errors are dropped.
            mHttpProxy.post(getUserExpandInfoRequest, new HttpProxy.OnResponse<GetUserExpandInfoResponse>() {
                @Override
                public void onResponse(GetUserExpandInfoResponse result) {
                    if (result.isResultOk()) {
                        // The server's criteria replace those stored in BaseInfo, and glamour is
                        // written into the stored profile before the header reads it.
                        mateItem = result.getMateSelection();
                        BaseInfo.getInstance().setMateItem(mateItem);
                        BaseInfo.getInstance().getmUserInfo().setGlamour(result.getGlamour());
                        userPicListItems.addAll(result.getUserPicList());
                        setUserHead.setDatas(BaseInfo.getInstance().getmUserInfo(), userPicListItems, isSelf);
                        if (result.getOutlineActiveAndTimeline() != null) {
                            dynamicAndactive = result.getOutlineActiveAndTimeline();
                            setUserHead.setActiveAndDynamic(dynamicAndactive);
                        }
                        // checkIsMatch compares the criteria with the viewer's own stored profile,
                        // and on this screen the viewer is the owner.
                        checkIsMatch(mateItem);
                        mCriteriaAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onErrorResponse(HttpResponse errorMsg) {

                }
            });

        } else {
            GetOtherUserInfoRequest getOtherUserInfoRequest = new GetOtherUserInfoRequest();
            getOtherUserInfoRequest.setUserToken(BaseInfo.getUserToken());
            getOtherUserInfoRequest.setToUserId(toUserId);
            // Another user's profile. This request fills the header, the three row sections and
            // the follow button. Errors only show a network toast.
            mHttpProxy.post(getOtherUserInfoRequest, new HttpProxy.OnResponse<GetOtherUserInfoResponse>() {
                @Override
                public void onResponse(GetOtherUserInfoResponse result) {
                    if (result.isResultOk()) {
                        // Pictures are appended in the order the server returns them.
                        userPicListItems.addAll(result.getUserPicList());
                        if (result.getUserInfoMap() != null) {
                            setBasic(result.getUserInfoMap());
                        }

                        if (result.getBasicInfoMap() != null) {
                            // For another user, userInfoItem is assigned only here, which unlocks
                            // OnClick. Zodiac, constellation and make-friend status are copied in
                            // from the archive and user-info maps before the header is filled.
                            userInfoItem = result.getBasicInfoMap();
                            userInfoItem.setZodiac(result.getArchiveMap().getZodiac());
                            userInfoItem.setConstellation(result.getArchiveMap().getConstellation());
                            userInfoItem.setMakeFriendStatus(result.getUserInfoMap().getMakeFriendStatus());
                            isFocus = userInfoItem.isFocus();
                            // The button shows the unfollow label and a filled-heart icon when
                            // already following, and the follow label otherwise.
                            if (isFocus) {
                                mFocusBTN.setText("取消关注");
                                Drawable dot=getResources().getDrawable(R.mipmap.y_heart2);
                                dot.setBounds(0,0, dot.getMinimumWidth(), dot.getMinimumHeight());
                                mFocusBTN.setCompoundDrawables(null,dot,null,null);
                            } else {
                                mFocusBTN.setText("关注");
                                Drawable dot=getResources().getDrawable(R.mipmap.send_heart);
                                dot.setBounds(0,0, dot.getMinimumWidth(), dot.getMinimumHeight());
                                mFocusBTN.setCompoundDrawables(null,dot,null,null);
                            }
                        }
                        // The header is filled even when the basic-info map was absent, using
                        // whatever userInfoItem holds at that point.
                        setUserHead.setDatas(userInfoItem, userPicListItems, isSelf);
                        if (result.getArchiveMap() != null) {
                            setArchive(result.getArchiveMap());
                        }
                        if (result.getMateSelectionMap() != null) {
                            mateItem = result.getMateSelectionMap();
                            checkIsMatch(result.getMateSelectionMap());
                        }
                        if (result.getOutlineActiveAndTimelineMap() != null) {
                            dynamicAndactive = result.getOutlineActiveAndTimelineMap();
                            setUserHead.setActiveAndDynamic(dynamicAndactive);
                        }
                        // All three adapters are notified once, after every map present in the
                        // response has been added.
                        mArchiveAdapter.notifyDataSetChanged();
                        mBasicAdapter.notifyDataSetChanged();
                        mCriteriaMatchAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");
                }
            });

            GetUserFocusRelationRequest getUserFocusRelationRequest = new GetUserFocusRelationRequest();
            getUserFocusRelationRequest.setUserToken(BaseInfo.getUserToken());
            getUserFocusRelationRequest.setToUserId(toUserId);
            // Focus relation. Being blocked by the owner takes precedence, and beBlacked closes
            // the screen once dismissed. Otherwise, if the viewer has blocked the owner,
            // showInBlack offers to unblock. Errors are dropped.
            mHttpProxy.post(getUserFocusRelationRequest, new HttpProxy.OnResponse<GetUserFocusRelationResponse>() {
                @Override
                public void onResponse(GetUserFocusRelationResponse result) {
                    if (result.isResultOk()) {
                        if (result.isBeBlack()) {
                            beBlacked();
                        } else if (result.isBlack()) {
                            showInBlack();
                        }
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {

                }
            });
        }

        GetUserInterestHobbyListRequest getUserInterestHobbyListRequest = new GetUserInterestHobbyListRequest();
        getUserInterestHobbyListRequest.setUserToken(BaseInfo.getUserToken());
        // The hobby owner is the signed-in user in own-profile mode and toUserId otherwise.
        if (isSelf) {
            getUserInterestHobbyListRequest.setToUserId(BaseInfo.getInstance().getmUserInfo().getUserId());
        } else {
            getUserInterestHobbyListRequest.setToUserId(toUserId);
        }
        // The request runs on the io scheduler and is observed on the main thread, so hobbyItems
        // and its adapter are only touched on the main thread. Failures are dropped silently.
        OkHttpHelper.instance(this).createObservable(getUserInterestHobbyListRequest, GetUserInterestHobbyListResponse.class, AuthValueActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetUserInterestHobbyListResponse>() {
                    @Override
                    public void call(GetUserInterestHobbyListResponse result) {
                        if (result.isResultOk()) {
                            if (isSelf) {
                                // Own profile. Every interestHobby category comes from the local
                                // database, and each one takes the chosen sub-list from the server
                                // entry whose parent code equals its code. A category with no
                                // matching entry keeps what the database gave.
                                hobbyItems.addAll(BaseDBManager.getInstance().getHobbiesByType("interestHobby"));
                                if (result.getUserInterestHobbyList() != null) {
                                    for (int i = 0; i < hobbyItems.size(); i++) {
                                        for (MultiChoiceItem multiChoiceItem : result.getUserInterestHobbyList()) {
                                            if (hobbyItems.get(i).getCode().equals(multiChoiceItem.getParentCode())) {
                                                hobbyItems.get(i).setInterestHobbyList(multiChoiceItem.getInterestHobbyList());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // For another user, the server's list is shown as it comes.
                                hobbyItems.addAll(result.getUserInterestHobbyList());
                            }
                            mHobbyAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    @OnClick({R.id.aui_ll_tags, R.id.iuh_ll_dynamic, R.id.send_message, R.id.focus, R.id.auc_ll_criteria,
            R.id.auc_cb_criteria, R.id.auc_ll_basic_info, R.id.auc_cb_basic_info, R.id.auc_ll_record,
            R.id.auc_cb_record, R.id.auc_iv_head, R.id.auc_tv_company, R.id.auc_ll_sign,
            R.id.horizontalScrollView, R.id.iuh_ll_active,R.id.toolbar_right})
    void OnClick(View v) {
        // For another user, userInfoItem is set only when the profile response arrives, so earlier
        // taps, including the toolbar menu, do nothing.
        if(userInfoItem==null){
            return;
        }
        switch (v.getId()) {
            case R.id.aui_ll_tags:
                // Own profile only. The current tags go to the editor, and the edited string
                // returns under USERINFO_ADD_TAGS.
                if (isSelf) {
                    Intent intent = new Intent(this, EditUserTagsActy.class);
                    intent.putStringArrayListExtra("tags", (ArrayList<String>) tagsList);
                    startActivityForResult(intent, USERINFO_ADD_TAGS);
                }
                break;
            case R.id.send_message:
                CommonUtils.analytics(this, "UserInfoSendMsgBtn");
                // Chat needs company auth, and then either KeFuMsgHelper's isKeFu for the peer's
                // getHuanxinId or ChatPermissionHelper.isCanOrPrompt. Short-circuiting means the
                // permission helper is not called when isKeFu is true.
                if (CheckStatusCommonUtil.isCompanyAuth(this) && (KeFuMsgHelper.getInstance().isKeFu(userInfoItem.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt(UserInfoActivity.this))) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("ex_info", userInfoItem);
                    startActivity(intent);
                }
                break;


            case R.id.focus:
                CommonUtils.analytics(this, "UserInfoFocusBtn");
                String url;
                // Unfollowing needs no authentication, but following needs company auth. The
                // button is made unclickable while the request is in flight, and any response or
                // error makes it clickable again.
                if (isFocus) {
                    // The choice of url is all that differs between the two requests. On reply,
                    // focus() reads isFocus, not the url, to decide which way to flip the button.
                    url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do";
                    mFocusBTN.setClickable(false);
                    focus(url);
                } else {
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do";
                        mFocusBTN.setClickable(false);
                        focus(url);
                    }
                }
                break;
            // On the own profile the section opens the editor with edit type 1 for criteria, 2 for
            // basic and 3 for archive, and all three return under EDIT_INFO_OK. In every mode the
            // list then follows the checkbox state. A tap on the checkbox toggles it before this
            // handler runs, while a tap on the row leaves it unchanged.
            case R.id.auc_ll_criteria:
            case R.id.auc_cb_criteria:
                if (isSelf) {
                    Intent intent = new Intent(this, EditMateSelectActivity.class);
                    intent.putExtra("intent_edit_type", 1);
                    startActivityForResult(intent, EDIT_INFO_OK);
                }
                // The company row is hidden and shown together with the criteria list.
                if (!mCriteriaCB.isChecked()) {
                    mCriteriaListView.setVisibility(View.GONE);
                    mCompanyLL.setVisibility(View.GONE);
                } else {
                    mCriteriaListView.setVisibility(View.VISIBLE);
                    mCompanyLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.auc_ll_basic_info:
            case R.id.auc_cb_basic_info:
                if (isSelf) {
                    Intent intent = new Intent(this, EditMateSelectActivity.class);
                    intent.putExtra("intent_edit_type", 2);
                    startActivityForResult(intent, EDIT_INFO_OK);
                }
                if (!mBasicInfoCB.isChecked()) {
                    mBasicInfoListView.setVisibility(View.GONE);
                } else {
                    mBasicInfoListView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.auc_ll_record:
            case R.id.auc_cb_record:
                if (isSelf) {
                    Intent intent = new Intent(this, EditMateSelectActivity.class);
                    intent.putExtra("intent_edit_type", 3);
                    startActivityForResult(intent, EDIT_INFO_OK);
                }
                if (!mRecordCB.isChecked()) {
                    mRecordListView.setVisibility(View.GONE);
                } else {
                    mRecordListView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.auc_ll_sign:
                // The signature editor is started with action type 5. On return, EDIT_SIGNATURE
                // reads the new signature from BaseInfo, not from the result intent.
                if (isSelf) {
                    Intent intent = new Intent(this, EditStrActivity.class);
                    intent.putExtra("actionType", "5");
                    intent.putExtra("name", "个性签");
                    intent.putExtra("str", mSignature);
                    startActivityForResult(intent, EDIT_SIGNATURE);
                }
                break;
            case R.id.auc_iv_head:
                // Own profile: picks one photo, flagged as a head picture, which returns under
                // CHOOSE_IMAGE. Another user's profile: opens the pager on the portrait url, but
                // only when that url is not empty.
                if (isSelf) {
                    Intent intent = new Intent(this, PhotoSelectorActivity.class);
                    intent.putExtra("intent_photo_num_limit", 1);
                    intent.putExtra("isHead", true);
                    startActivityForResult(intent, CHOOSE_IMAGE);
                } else {
                    if (!TextUtils.isEmpty(userInfoItem.getPortraitUrl())) {
                        Intent intent = new Intent(this, ImagePagerActivity.class);
                        intent.putExtra("urls", userInfoItem.getPortraitUrl());
                        intent.putExtra("isSelf", true);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.auc_tv_company:
                // Only for viewers whose isHnOrPublicHn() is false and when the owner's conceal
                // name is empty. Another user's company opens only if that user is
                // company-authenticated, and the own profile opens MyCompanyActivity.
                if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn() && TextUtils.isEmpty(userInfoItem.getConcealName())) {
                    CommonUtils.analytics(UserInfoActivity.this, "UserInfoCompany");
                    if (!isSelf && userInfoItem.getIsCompanyAuth()) {
                        Intent intent = new Intent(this, CompanyDetailActivity.class);
                        intent.putExtra("companyId", userInfoItem.getCompanyId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (isSelf) {
                        Intent inten = new Intent(this, MyCompanyActivity.class);
                        inten.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(inten);
                    }
                }

                break;
            case R.id.horizontalScrollView:
            // Both the picture strip and the dynamic entry open the owner's timeline history.
            // CLEAR_TOP reuses an existing instance of that screen in the task.
            case R.id.iuh_ll_dynamic:
                CommonUtils.analytics(UserInfoActivity.this, "DynamicHistory");
                Intent intent = new Intent(this, MyDynamicActivity.class);
                intent.putExtra("userId", userInfoItem.getUserId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.iuh_ll_active:
                CommonUtils.analytics(UserInfoActivity.this, "ActivityHistory");
                Intent intent2 = new Intent(this, ManageActiveActivity.class);
                intent2.putExtra("userId", userInfoItem.getUserId());
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case R.id.toolbar_right:
                // Another user's profile only. Menu position 0 opens the report screen for
                // toUserId with entity type 6, and position 1 leads to the block confirmation.
                if (!isSelf) {
                    CommonUtils.analytics(UserInfoActivity.this, "UserInfoMoreBtn");
                    popWindowDialog = new PopWindowDialog(this, new int[]{R.mipmap.report, R.mipmap.defriend}, new String[]{"举报", "加入黑名单"});
                    popWindowDialog.showDialog();
                    popWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {

                        @Override
                        public void clickitem(int pos) {
                            switch (pos) {
                                case 0:
                                    Intent intent = new Intent(UserInfoActivity.this, ReportActivity.class);
                                    intent.putExtra("entityId", toUserId);
                                    intent.putExtra("entityType", "6");
                                    intent.putExtra("reportedUserId", toUserId);
                                    startActivity(intent);
                                    popWindowDialog.dismissDialog();
                                    break;
                                case 1:
                                    //二次确认是否加入黑名单
                                    //无论是否黑过都弹出确认页面
                                    if (toBlackConfirmDialog == null) {
                                        ConfirmDialogHelper helper = new ConfirmDialogHelper(UserInfoActivity.this);
                                        if (isFocus) {
                                            helper.setMessage("拉黑此人将同时取消关注，您确定拉黑吗？");
                                        } else {
                                            helper.setMessage("您确定将此人加入黑名单吗?");
                                        }
                                        helper.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The request object is created once with the token.
                                                // Each confirm re-sets the target, and it is sent
                                                // with confirm 1 when following, the same flag
                                                // blackResponse sets after a server request to
                                                // confirm.
                                                if (blackSomeoneRequest == null) {
                                                    blackSomeoneRequest = new BlackSomeoneRequest();
                                                    blackSomeoneRequest.setUserToken(BaseInfo.getUserToken());
                                                }
                                                blackSomeoneRequest.setToUserId(toUserId);
                                                if (isFocus) {
                                                    blackSomeoneRequest.setConfirm("1");
                                                }
                                                // blackResponse handles the outcome, including the
                                                // server's own request for confirmation.
                                                mHttpProxy.post(blackSomeoneRequest, blackResponse);
                                            }
                                        }).setNegativeButton(R.string.cancel, null);
                                        toBlackConfirmDialog = helper.create();
                                    }
                                    if (!toBlackConfirmDialog.isShowing()) {
                                        toBlackConfirmDialog.show();
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 关注或者取消关注的网络请求
     *
     * @param url
     */
    private void focus(String url) {
        // Sends one follow or unfollow for toUserId to the given url. On success it flips isFocus
        // and the button, sets result code 3 with the new state, and adds any earned points to the
        // stored profile. On failure, 已拉黑 in message slot 0 opens an unblock prompt, and slot 1 is
        // always toasted, so a failure reply needs at least two message entries.
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mConcernSomeoneRequest.setToUserId(toUserId);
        mConcernSomeoneRequest.setUrl(url);
        mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<ConcernSomeoneResponse>() {
            @Override
            public void onResponse(ConcernSomeoneResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // Clickability is restored first, so every reply, good or bad, re-enables the
                // button.
                mFocusBTN.setClickable(true);
                if ("ok".equals(result.getResult())) {
                    // Stored points are a numeric string. With 120 stored and 5 earned, the result
                    // is 125, and an empty stored value becomes just 5. A non-numeric stored value
                    // makes Integer.parseInt throw.
                    if (result.getAccumpoints() > 0) {
                        String prompt = String.format(getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                        CustomToast.showToast(UserInfoActivity.this, prompt);
                        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                            int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                            points += result.getAccumpoints();
                            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                        } else {
                            BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                        }
                    }
                    // isFocus still holds the state from before the request, so true here means an
                    // unfollow has just succeeded.
                    if (isFocus) {
                        isFocus = false;
                        mFocusBTN.setText("关注");
                        Drawable dot=getResources().getDrawable(R.mipmap.send_heart);
                        dot.setBounds(0,0, dot.getMinimumWidth(), dot.getMinimumHeight());
                        mFocusBTN.setCompoundDrawables(null,dot,null,null);
                        // The caller receives result code 3 with the new follow state and the
                        // KARMAR_POSITION it sent, or -1 if it sent none.
                        setResult(3, new Intent().putExtra("isFocus", false).putExtra(KARMAR_POSITION, getIntent().getIntExtra(KARMAR_POSITION, -1)));
                    } else {
                        // After a follow, chat opens only when isToChat is set and the same test
                        // as the message button passes, minus the company-auth check.
                        if (isToChat && (KeFuMsgHelper.getInstance().isKeFu(userInfoItem.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt(UserInfoActivity.this))) {
                            Intent intent = new Intent(UserInfoActivity.this, ChatActivity.class);
                            intent.putExtra("ex_info", userInfoItem);
                            startActivity(intent);
                        }
                        isFocus = true;
                        mFocusBTN.setText("取消关注");
                        Drawable dot=getResources().getDrawable(R.mipmap.y_heart2);
                        dot.setBounds(0,0, dot.getMinimumWidth(), dot.getMinimumHeight());
                        mFocusBTN.setCompoundDrawables(null,dot,null,null);
                        setResult(3, new Intent().putExtra("isFocus", true).putExtra(KARMAR_POSITION, getIntent().getIntExtra(KARMAR_POSITION, -1)));
                    }
                } else {
                    // The viewer has blocked the owner. OK unblocks through cancelBlack, while
                    // cancel or back closes the whole screen without any request.
                    if ("已拉黑".equals(result.getMessage().get(0))) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(UserInfoActivity.this);
                        builder.setMessage("已将对方拉黑，确认解除黑名单？").setCancelable(true).
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.dismiss();
                                        cancelBlack();
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                                finish();//取消拉黑的时候，没有请求， 直接关闭界面
                            }
                        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_BACK:
                                        dialog.dismiss();
                                        finish();
                                        break;

                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                        mFocusDialog = builder.create();
                        if (!mFocusDialog.isShowing()) {
                            mFocusDialog.show();
                        }
                    }
                    // The server's second message is toasted for every failure, whether or not the
                    // unblock prompt opened.
                    CustomToast.showToast(UserInfoActivity.this, result.getMessage().get(1));

                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // A network error also restores the button, so a failed request can be retried.
                mFocusBTN.setClickable(true);
                CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());

            }
        });
    }

    /**
     * 解除拉黑的网络请求
     */
    private void cancelBlack() {
        // Asks the server to unblock the owner. On ok, the owner's chat id is removed from the
        // chat SDK's block list, and if the reply says the owner has blocked the viewer, beBlacked
        // shows and closes the screen. Any other result reopens the unblock prompt, so the user
        // stays behind a dialog until they unblock or leave.
        CancelBlackSomeoneRequest mCancelBlackSomeoneRequest = new CancelBlackSomeoneRequest();
        mCancelBlackSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mCancelBlackSomeoneRequest.setToUserId(toUserId);
        mHttpProxy.post(mCancelBlackSomeoneRequest, new HttpProxy.OnResponse<GetUserFocusRelationResponse>() {
            @Override
            public void onResponse(GetUserFocusRelationResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    // The contact-manager call runs on a new thread and can throw
                    // EaseMobException, which is only printed. The screen carries on either way.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //黑名单表,被取消拉黑,需要从数据表中移除
                                EMContactManager.getInstance().deleteUserFromBlackList(userInfoItem.getHuanxinId());
                            } catch (EaseMobException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // Checked only after a successful unblock, because the server reports there
                    // whether the owner has blocked the viewer in turn.
                    if (result.isBeBlack()) {
                        beBlacked();
                    }
                } else {
                    showInBlack();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");

            }
        });
    }

    /**
     * 被对方拉黑所弹出的dialog
     */
    private void beBlacked() {
        // The later setCancelable(false) wins, so the dialog is not cancelable. The positive
        // button and the back key both dismiss it and finish the screen.
        ConfirmDialogHelper builder = new ConfirmDialogHelper(UserInfoActivity.this);
        builder.setMessage("对方已设置权限，您无权查看").setCancelable(true).setCancelable(false).
                setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        finish();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dialog.dismiss();
                        finish();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        mFocusDialog = builder.create();
        // This can run from a network callback after the screen has started closing. Showing a
        // dialog on a finishing activity fails, so the show is skipped then.
        if (!mFocusDialog.isShowing() && !UserInfoActivity.this.isFinishing()) {
            mFocusDialog.show();
        }
    }

    /**
     * 把对方拉黑后, 再次进入他的界面的二次确认dialog
     */
    private void showInBlack() {
        // Same shape as beBlacked, but the positive button unblocks through cancelBlack, while
        // cancel or the back key dismisses the dialog and finishes the screen.
        ConfirmDialogHelper builder = new ConfirmDialogHelper(UserInfoActivity.this);
        builder.setMessage("你已将对方拉黑，是否从黑名单移除").setCancelable(true).setCancelable(false).
                setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        cancelBlack();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                finish();//拉黑的时候有请求，所以点击的时候直接关闭，不需要重新取消拉黑，也不需要通知列表刷新了
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mFocusDialog = builder.create();
        if (!mFocusDialog.isShowing()) {
            mFocusDialog.show();
        }
    }

    /**
     * Posts a timeline entry whose source url is the joined string of uploaded server names.
     * Identity type 1 is set when isHnOrPublicHn() is false, and 5 otherwise. On success the
     * string event event_type_refresh_dynamic goes on the default EventBus, and failure is silent.
     */
    private void sendDynamic(final String resourceurl) {
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        saveTimeLineRequest = new SaveTimeLineRequest();
        if (!userInfoItem.isHnOrPublicHn()) {
            // 普通用户
            saveTimeLineRequest.setIdentityType("1");
        } else {
            //运营后台企业用户
            saveTimeLineRequest.setIdentityType("5");
        }
        saveTimeLineRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        CommonUtils.analytics(UserInfoActivity.this, "SendDynamicActivityOK");
        // Latitude and longitude come from BLocationUtil's getLocation and are sent as strings.
        Location location = BLocationUtil.getInstance(UserInfoActivity.this).getLocation();
        saveTimeLineRequest.setLatitude(location.getLat() + "");
        saveTimeLineRequest.setLongitude(location.getLng() + "");
        saveTimeLineRequest.setSourceUrl(resourceurl);
        HttpProxy httpProxy = new HttpProxy(this);
        httpProxy.post(saveTimeLineRequest, new HttpProxy.OnResponse<SaveTimeLineResponse>() {
            @Override
            public void onResponse(SaveTimeLineResponse result) {
                if (result.isResultOk()) {
                    EventBus.getDefault().post("event_type_refresh_dynamic");

                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });

    }

    /**
     * Uploads the photos, then passes the joined server names to addUserPic for type 1 or to
     * sendDynamic for type 2. Any other type uploads and does nothing more. An empty list returns
     * before the upload starts.
     */
    private void uploadAndSendPhotos(final List<PhotoModel> photos, final int type) {
        final String[] serverNames = new String[photos.size()];
        final StringBuilder builder = new StringBuilder();
        if (photos == null || photos.isEmpty()) {
            return;
        }
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onRecordUploading(int progress) {

            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                String msg = String.format("--- onRecordUploading %d %s %s ",
                        index,
                        photoModel.getOriginalPath(),
                        onServerName);
                Logs.d(TAG, "--- onRecordUploading " + msg);
                // Each name is stored at its photo's index, so the joined string keeps the photo
                // order whatever order the uploads finish in. Every name ends in a comma, so
                // photos saved as a and b give "a,b,".
                serverNames[index] = onServerName + ",";
            }

            @Override
            public void onRecordUploadSuccess() {
                Logs.d(TAG, "--- onRecordUploadSuccess " + builder.toString());
                // The names are joined only after the whole list reports success.
                for (String name : serverNames) {
                    builder.append(name);
                }
                if (type == 1) {
                    addUserPic(builder.toString());
                } else if (type == 2) {
                    sendDynamic(builder.toString());
                }
            }

            @Override
            public void onRecordUploadFail() {
                // On failure only a log line is written, and neither addUserPic nor sendDynamic
                // runs.
                Logs.d(TAG, "--- onRecordUploadFail ");

            }
        });
        imageUploader.uploadImageList(photos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Photos returned under request code 0 are uploaded once for the album. With
            // intent_is_sync_dynamic true they are uploaded a second, separate time and posted to
            // the timeline.
            case 0:
                //用户返回带回的图片,默认为空
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    boolean isSynamicDynamic = data.getBooleanExtra("intent_is_sync_dynamic", false);
                    //有图片
                    if (photos != null && !photos.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo : photos) {
                            sb.append(photo.getOriginalPath() + "\r\n");
                        }
                        //上传照片并发布个人相册
                        uploadAndSendPhotos(photos, 1);
                        //上传照片并发布个人动态
                        if (isSynamicDynamic) {
                            uploadAndSendPhotos(photos, 2);
                        }
                    }
                }
                break;
            case EDIT_SIGNATURE:
                // The signature comes from BaseInfo, whatever the result code, so the header is
                // refreshed even when the editor was cancelled.
                setUserHead.setSignature(BaseInfo.getInstance().getmUserInfo().getSignature());
                break;

            case DELETE_PHOTO://删除照片
                // The returned picList replaces the header's pictures outright.
                if (data != null && data.getExtras() != null) {
                    ArrayList<UserPicListItem> urls = (ArrayList<UserPicListItem>) data.getSerializableExtra("picList");
                    setUserHead.setClearAndAddUserPicListItems(urls);
                }
                break;
            case EDIT_INFO_OK:
                //编辑扩展信息
                if (resultCode == RESULT_OK && isSelf) {
                    mRecordTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectArchiveTip());
                    mBasicTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectBasicInfoTip());
                    mCriterialTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstPerfectMateSelectionTip());
                    userInfoItem = BaseInfo.getInstance().getmUserInfo();
                    basicItems.clear();
                    archiveItems.clear();
                    setUserHead.setHead(userInfoItem);
                    setBasic(userInfoItem);
                    setArchive(userInfoItem);
                    mBasicAdapter.notifyDataSetChanged();
                    mArchiveAdapter.notifyDataSetChanged();

                    if (data != null) {
                        criteriaItems.clear();
                        mateItem = (MateItem) data.getSerializableExtra(INTENT_MATEITEM);
                        checkIsMatch(mateItem);
                        mCriteriaAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case CHOOSE_IMAGE:
                //用户返回带回的图片,默认为空
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    //有图片
                    if (photos != null && !photos.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo : photos) {
                            sb.append(photo.getOriginalPath() + "\r\n");
                        }
                        photos.get(0).getOriginalPath();
                        final StringBuilder builder = new StringBuilder();
                        if (photos == null || photos.isEmpty()) {
                            return;
                        }
                        ImageUploader imageUploader = new ImageUploader();
                        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                            @Override
                            public void onRecordUploading(int progress) {

                            }

                            @Override
                            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                                String msg = String.format("--- onRecordUploading %d %s %s ",
                                        index,
                                        photoModel.getOriginalPath(),
                                        onServerName);
                                builder.append(onServerName);
                            }

                            @Override
                            public void onRecordUploadSuccess() {
                                updateHeadPic(builder.toString());
                            }

                            @Override
                            public void onRecordUploadFail() {

                            }
                        });
                        imageUploader.uploadImageList(photos);
                    }
                }
                break;
            case USERINFO_ADD_TAGS:
                // The edited tag string arrives under the data key, and the view changes only
                // after the server accepts it.
                if (data != null && data.getExtras() != null) {
                    String tags = data.getStringExtra("data");
                    sendMyTagRequet(tags);
                }
                break;
            case GET_HOBBY_OK:
                if (data != null && data.getExtras() != null) {
                    // Replaces the sub-list of the row stored in editHobbyPosition with the
                    // returned list, as the list comes.
                    hobbyItems.get(editHobbyPosition).setInterestHobbyList((ArrayList) data.getSerializableExtra("intent_hobby_items"));
                    mHobbyAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Saves the tag string. On ok, tagsList is rebuilt by splitting on ';', the header tags are
     * redrawn and the stored profile is updated. For example, "a;b" gives [a, b] and an empty
     * string clears the tags. A failure toasts message slot 1.
     */
    private void sendMyTagRequet(final String tags) {
        UpdateTagsRequest mUpdateTagsRequest = new UpdateTagsRequest();
        mUpdateTagsRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateTagsRequest.setTags(tags);
        mHttpProxy.post(mUpdateTagsRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    tagsList.clear();
                    if (!TextUtils.isEmpty(tags)) {
                        String[] myTag = tags.split(";");
                        if (myTag != null && myTag.length > 0) {
                            tagsList.addAll(Arrays.asList(myTag));
                        }
                    }
                    setUserHead.addTagsView(tagsList);
                    // The stored profile keeps the raw joined string, not the split list.
                    BaseInfo.getInstance().getmUserInfo().setTags(tags);
                } else {
                    CustomToast.showToast(UserInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Saves a new portrait url. On ok, the header shows it, the stored profile gets the url and
     * portrait status 1, and the header tip is refreshed. A failure toasts message slot 1.
     */
    private void updateHeadPic(final String portraitUrl) {
        UpdatePortraitUrlRequest mUpdatePortraitUrlRequest = new UpdatePortraitUrlRequest();
        mUpdatePortraitUrlRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdatePortraitUrlRequest.setPortraitUrl(portraitUrl);
        mHttpProxy.post(mUpdatePortraitUrlRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    setUserHead.setHead(portraitUrl);
                    UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
                    mUserInfo.setPortraitUrl(portraitUrl);
                    BaseInfo.getInstance().setmUserInfo(mUserInfo);
                    BaseInfo.getInstance().getmUserInfo().setPortraitStatus(1);
                    setUserHead.setTip();
                } else {
                    CustomToast.showToast(UserInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Appends criteria rows in a fixed order, location, age, marriage, height, house, education,
     * car and income, each marked as a match or not against the signed-in user's stored profile.
     * Company type goes to mCompanyTV and mCompanyCB instead of a row. The rows are appended, so
     * the list must be cleared before a rebuild.
     */
    private void checkIsMatch(MateItem mateItem) {
        UserInfoItem myInfo = BaseInfo.getInstance().getmUserInfo();
        // Company types are a comma list of codes. Code 0, or a code equal to the viewer's company
        // type, checks the box. Names found under mateCompanyType are joined with '/' and the
        // trailing slash is cut, so codes 2,5 named A and B give A/B. If no name is found, the
        // text is 不限 and the box is checked.
        String[] companyStr = mateItem.getCompanyType().split(",");
        String companyType = "";
        if (companyStr.length > 0) {
            for (String code : companyStr) {
                if (myInfo.getCompanyType().equals(code) || "0".equals(code)) {
                    mCompanyCB.setChecked(true);
                }
                if (BaseDBManager.getInstance().getBaseInfrosForMate(code, "mateCompanyType") != null) {
                    companyType += BaseDBManager.getInstance().getBaseInfrosForMate(code, "mateCompanyType").getName() + "/";
                }
            }
            if (companyType.length() > 0) {
                mCompanyTV.setText(companyType.substring(0, companyType.length() - 1));
            } else {
                mCompanyTV.setText("不限");
                mCompanyCB.setChecked(true);
            }
        } else {
            mCompanyTV.setText("不限");
            mCompanyCB.setChecked(true);
        }
        BasicItem locationBasicItem = new BasicItem();
        locationBasicItem.setKey("所在地：");
        CityEntity cityItem = AreaDBManager.getInstance().getCity(mateItem.getCityCode());
        // A city code of 0 puts the criterion at province level. Province 0 shows 不限 and matches,
        // and any other province shows its name and matches on an equal viewer province code. A
        // city that resolves shows its name and matches only on an equal city code, and an unknown
        // city shows 不限 and matches.
        if ("0".equals(mateItem.getCityCode())) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(mateItem.getProvinceCode());
            if ("0".equals(mateItem.getProvinceCode())) {
                locationBasicItem.setValue("不限");
            } else
            if (provinceEntity != null) {
                locationBasicItem.setValue(provinceEntity.getProvince());
            }
            if (myInfo.getProvinceCode().equals(mateItem.getProvinceCode()) || "0".equals(mateItem.getProvinceCode())) {
                locationBasicItem.setIsmatch(true);
            }

        } else if (cityItem != null) {
            locationBasicItem.setValue(cityItem.getCity());
            if (myInfo.getCityCode().equals(mateItem.getCityCode())) {
                locationBasicItem.setIsmatch(true);
            }
        }else {
            locationBasicItem.setValue("不限");
            locationBasicItem.setIsmatch(true);
        }
        criteriaItems.add(locationBasicItem);

        BasicItem ageBasicItem = new BasicItem();
        ageBasicItem.setKey("年龄：");
        // A range is shown only when both bounds are non-empty, and 0 means no bound. Min 25 and
        // max 30 show 25-30岁, min 0 and max 30 show 不限-30岁, and both 0 collapse to 不限 and match
        // anyone.
        if (!TextUtils.isEmpty(mateItem.getMinAge()) && !TextUtils.isEmpty(mateItem.getMaxAge())) {
            String minAge = "不限";
            String maxAge = "不限";
            if (!"0".equals(mateItem.getMinAge()) && !TextUtils.isEmpty(mateItem.getMinAge())) {
                minAge = mateItem.getMinAge();
            }
            if (!"0".equals(mateItem.getMaxAge()) && !TextUtils.isEmpty(mateItem.getMaxAge())) {
                maxAge = mateItem.getMaxAge() + "岁";
            }
            ageBasicItem.setValue(minAge + "-" + maxAge);
            if (ageBasicItem.getValue().contains("不限-不限")) {
                ageBasicItem.setValue("不限");
            }
            // With an empty viewer birthday the row stays unmatched, unless both bounds are 0.
            if ("0".equals(mateItem.getMinAge()) && "0".equals(mateItem.getMaxAge())) {
                ageBasicItem.setIsmatch(true);
            } else if (!TextUtils.isEmpty(myInfo.getBirthday())) {
                // The age used for matching is what getAgeByBirthday returns, and both bounds
                // are inclusive, as for height. With a range of 25 to 30, ages 25 and 30 match
                // and 31 does not.
                int age = CommonUtils.getAgeByBirthday(myInfo.getBirthday());
                if ("0".equals(mateItem.getMinAge())) {
                    if (age <= Integer.parseInt(mateItem.getMaxAge())) {
                        ageBasicItem.setIsmatch(true);
                    }
                } else if ("0".equals(mateItem.getMaxAge())) {
                    if (age >= Integer.parseInt(mateItem.getMinAge())) {
                        ageBasicItem.setIsmatch(true);
                    }
                } else if (age <= Integer.parseInt(mateItem.getMaxAge()) && age >= Integer.parseInt(mateItem.getMinAge())) {
                    ageBasicItem.setIsmatch(true);
                }
            }
        } else {
            ageBasicItem.setValue("不限");
            ageBasicItem.setIsmatch(true);
        }
        criteriaItems.add(ageBasicItem);
        // Marriage history is compared by equal codes, or by a required name of 不限.
        matchType("婚姻状况：", myInfo.getMarriageHistory(), mateItem.getMarriageHistory(), "mateMarriageHistory");
        BasicItem heightBasicItem = new BasicItem();
        heightBasicItem.setKey("身高：");
        // Display follows the age rules with cm instead of 岁: 160 and 175 show 160-175cm, and both
        // 0 show 不限.
        if (!TextUtils.isEmpty(mateItem.getMinHeight()) && !TextUtils.isEmpty(mateItem.getMaxHeight())) {
            String minHeight = "不限";
            String maxHeight = "不限";
            if (!"0".equals(mateItem.getMinHeight()) && !TextUtils.isEmpty(mateItem.getMinHeight())) {
                minHeight = mateItem.getMinHeight();

            }
            if (!"0".equals(mateItem.getMaxHeight()) && !TextUtils.isEmpty(mateItem.getMaxHeight())) {

                maxHeight = mateItem.getMaxHeight() + "cm";
            }
            heightBasicItem.setValue(minHeight + "-" + maxHeight);
            if (heightBasicItem.getValue().contains("不限-不限")) {
                heightBasicItem.setValue("不限");
            }
            // Height bounds are inclusive, as for age. With 160 to 175, a height of 175 matches.
            // With a minimum of 0 and a maximum of 175, any height up to 175 matches. The viewer's
            // height and every non-zero bound must parse as integers.
            if ("0".equals(mateItem.getMinHeight()) && "0".equals(mateItem.getMaxHeight())) {
                heightBasicItem.setIsmatch(true);
            } else if (!TextUtils.isEmpty(myInfo.getHeight())) {
                // Reached only when the viewer's height is set. Otherwise the row stays unmatched,
                // unless both bounds are 0.
                int myHeight = Integer.parseInt(myInfo.getHeight());
                if ("0".equals(mateItem.getMinHeight())) {
                    if (myHeight <= Integer.parseInt(mateItem.getMaxHeight())) {
                        heightBasicItem.setIsmatch(true);
                    }
                } else if ("0".equals(mateItem.getMaxHeight())) {
                    if (myHeight >= Integer.parseInt(mateItem.getMinHeight())) {
                        heightBasicItem.setIsmatch(true);
                    }
                } else if (Integer.parseInt(myInfo.getHeight()) >= Integer.parseInt(mateItem.getMinHeight()) && Integer.parseInt(myInfo.getHeight()) <= Integer.parseInt(mateItem.getMaxHeight())) {
                    heightBasicItem.setIsmatch(true);
                }
            }
        } else {
            heightBasicItem.setValue("不限");
            heightBasicItem.setIsmatch(true);
        }

        criteriaItems.add(heightBasicItem);

        matchType("购房情况：", myInfo.getHouse(), mateItem.getHouse(), "mateHouse");
        matchType("学历：", myInfo.getEdu(), mateItem.getEdu(), "mateEdu");
        matchType("购车情况：", myInfo.getCar(), mateItem.getCar(), "mateCar");
        // When the viewer's income code is numerically above the required one, the required code
        // is passed as the viewer's too, so matchType sees equal codes and marks a match. Viewer 5
        // against required 3 matches. Viewer 2 against 3 takes the plain test and does not match,
        // unless the name for 3 is 不限.
        if(!TextUtils.isEmpty(myInfo.getIncome()) && !TextUtils.isEmpty(mateItem.getMateIncome())
                && Integer.parseInt(myInfo.getIncome())> Integer.parseInt(mateItem.getMateIncome())){
            matchType("月收入：", mateItem.getMateIncome(), mateItem.getMateIncome(), "mateIncome");

        }else{
            matchType("月收入：", myInfo.getIncome(), mateItem.getMateIncome(), "mateIncome");
        }
    }

    /**
     * Appends one criteria row. The required code getType is looked up under the type key tpte,
     * and its name is shown. The row matches when the codes are equal or the name is 不限. An
     * unknown code shows 不限 and matches.
     */
    private void matchType(String name, String myType, String getType, String tpte) {
        BasicItem basicItem = new BasicItem();
        basicItem.setKey(name);
        BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosForMate(getType, tpte);
        if (baseInfro != null) {
            basicItem.setValue(baseInfro.getName());
            // myType is checked for null before equals, so a missing viewer value simply does not
            // match.
            if ((myType != null && myType.equals(getType)) || "不限".equals(baseInfro.getName())) {
                basicItem.setIsmatch(true);
            }
            // For education, code 0 matches, and so does any viewer code at least the required
            // one: viewer 4 against 3 matches, while 2 against 3 does not. Both codes must parse
            // as integers.
            if ("mateEdu".equals(tpte)) {
                if ("0".equals(getType)) {
                    basicItem.setIsmatch(true);
                } else if (!TextUtils.isEmpty(myType) && !TextUtils.isEmpty(getType)) {
                    if (Integer.parseInt(myType) >= Integer.parseInt(getType)) {
                        basicItem.setIsmatch(true);
                    }
                }
            }
        }else{
            basicItem.setValue("不限");
            basicItem.setIsmatch(true);
        }
        criteriaItems.add(basicItem);
    }

    /**
     * Appends a criteria row with no match mark. Empty or 不限 becomes 未选择, the same rule the basic
     * and archive helpers below apply to their lists.
     */
    private void setCriteria(String key, String value) {
        BasicItem basicItem = new BasicItem();
        if (TextUtils.isEmpty(value) || "不限".equals(value)) {
            value = "未选择";
        }
        basicItem.setKey(key);
        basicItem.setValue(value);
        criteriaItems.add(basicItem);
    }

    /**
     * Basic-row variant of the same rule. Values are stored as given apart from the 未选择
     * substitution.
     */
    private void setBasic(String key, String value) {
        BasicItem basicItem = new BasicItem();
        if (TextUtils.isEmpty(value) || "不限".equals(value)) {
            value = "未选择";
        }
        basicItem.setKey(key);
        basicItem.setValue(value);
        basicItems.add(basicItem);
    }

    /**
     * Archive-row variant of the same rule.
     */
    private void setArchive(String key, String value) {
        BasicItem basicItem = new BasicItem();
        if (TextUtils.isEmpty(value) || "不限".equals(value)) {
            value = "未选择";
        }
        basicItem.setKey(key);
        basicItem.setValue(value);
        archiveItems.add(basicItem);
    }

    /**
     * Saves the comma-joined server names as album pictures. On ok, the header's picture list is
     * replaced with the full list the server returns, and a failure toasts message slot 1.
     */
    private void addUserPic(String picUrl) {
        AddUserPicRequest mAddUserPicRequest = new AddUserPicRequest();
        mAddUserPicRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mAddUserPicRequest.setPicUrl(picUrl);
        mHttpProxy.post(mAddUserPicRequest, new HttpProxy.OnResponse<AddUserPicResponse>() {
            @Override
            public void onResponse(AddUserPicResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    setUserHead.setUserPicListItems(result.getUserPicList());
                } else {
                    CustomToast.showToast(UserInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UserInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * 拉黑请求的回调
     */
    private HttpProxy.OnResponse<BlackSomeoneResponse> blackResponse = new HttpProxy.OnResponse<BlackSomeoneResponse>() {
        @Override
        public void onResponse(BlackSomeoneResponse result) {
            // On success, the owner's chat id is added to the chat SDK's block list on a new
            // thread, and the screen closes without waiting for it.
            if (result.isResultOk()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMContactManager.getInstance().addUserToBlackList(userInfoItem.getHuanxinId(), false);
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                finish();
            } else if (result.isNeedConfirm()) {
                if (blackConfirmDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(UserInfoActivity.this);
                    builder.setMessage(result.getMessageToPrompt())
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    blackSomeoneRequest.setConfirm("1");
                                    mHttpProxy.post(blackSomeoneRequest, blackResponse);
                                }

                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    blackConfirmDialog = builder.create();
                }
                blackConfirmDialog.show();
            } else {
                CustomToast.showToast(UserInfoActivity.this, result.getMessageToPrompt());
            }

        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // A network error goes to HttpResponseHelper.exceptionPromptExit with a null argument.
            HttpResponseHelper.exceptionPromptExit(UserInfoActivity.this, null);

        }
    };

}
