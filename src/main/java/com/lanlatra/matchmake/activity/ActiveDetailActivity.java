/*
 * Shows one offline activity whose id arrives as an intent extra, and lets the viewer sign up,
 * join its chat group, review members, share it and read or post comments. initView builds the
 * views and starts the detail request; a successful response stores the report status, group state
 * and activity item, and initViews then renders them and loads the first page of comments. The
 * adapter that initViews and queryComment use is created in bindView, so bindView must have run
 * before the detail response arrives. reportStatus and groupJoin decide what the buttons do;
 * reportActive and onActivityResult update them later. Comment text goes from requestComment
 * through the input menu to comment and sendComment.
 */
package com.lanlatra.matchmake.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.easemob.chatuidemo.richeditor.RichEditor;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.easeui.domain.EaseEmojicon;
import com.lanlatra.matchmake.ui.msg.EaseBaiduMapActivity;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.adapter.CommentActiveAdapter;
import com.lanlatra.matchmake.activity.adapter.HeadAdapter;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.CommentActiveItem;
import com.lanlatra.matchmake.common.ICommentAble;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.AddOutlineActiveUserGroupRequest;
import com.lanlatra.matchmake.common.bean.active.GetOutlineActiveInfoRequest;
import com.lanlatra.matchmake.common.bean.active.GetOutlineActiveInfoResponse;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveCommentListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveCommentListResponse;
import com.lanlatra.matchmake.common.bean.active.ReportOutlineActiveRequest;
import com.lanlatra.matchmake.common.bean.active.ReportOutlineActiveResponse;
import com.lanlatra.matchmake.common.bean.active.SaveOutlineActiveCommentRequest;
import com.lanlatra.matchmake.common.bean.active.UpdateOutlineActiveCommentCareChoseRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.BottomDialog;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.common.widget.DynamicCommentPrimaryMenu;
import com.lanlatra.matchmake.dynamic.PopWindowDialog;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.message.Share2IMActivity;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.renneza.util.UIUtil;
import com.renneza.view.SetItemTxtAndArrowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: 活动详情页面
 */

public class ActiveDetailActivity extends ToolBarActivity implements ICommentAble, View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so they only
     * need to be distinct from each other.
     */
    private static final int CHECK_MEMBER_OK = 0x121;//查看报名成员
    private static final int DISMISS_GROUP_OK = 0x122;
    /**
     * Extra keys. INTENT_OUTLINEACTIVEID is read in initView and passed on unchanged to the member
     * list and member review screens.
     */
    public static final String INTENT_OUTLINEACTIVEID = "outLineActiveId";
    public static final String INTENT_COUNT = "count";
    public static final String INTENT_TO_DYNAMIC = "intent_to_dynanic";
    /**
     * Public static, so one value is shared by every instance of this screen. It is set from the
     * activity's report count before member review opens, and replaced by the number that screen
     * returns.
     */
    public static int count = 0;
    private RichEditor mDescriptionTV;
    private Button mReportBTN;
    /**
     * 封面图
     **/
    private ImageView mCoverNTV;
    /**
     * 标题
     **/
    private TextView mTitileTV;
    /**
     * 人数
     **/
    private TextView mNumTV;
    /**
     * 时间
     **/
    private TextView mTimeTV;
    /**
     * 报名截止时间
     **/
    private TextView mReportEndTimeSTV;
    /**
     * 费用
     **/
    private TextView mChargeSTV;
    /**
     * 主办方
     **/
    private TextView mOrganizerTV;
    /**
     * 参加的公司
     **/
    private SetItemTxtAndArrowView mJoinCmpLL;
    /**
     * 已通过报名人
     **/
    private TextView mReportPassedPeopleSIAV;
    /**
     * 活动地点
     **/
    private TextView mPlace;
    /**
     * Id from the launching intent. It is sent with every request here and is part of each share
     * link.
     */
    private String outLineActiveId;
    private HttpProxy mHttpProxy;
    /**
     * These two request objects are reused on every call; getActiveDetail and reportActive reset
     * the token and id on them before each post.
     */
    GetOutlineActiveInfoRequest getOutlineActiveInfoRequest = new GetOutlineActiveInfoRequest();
    ReportOutlineActiveRequest reportOutlineActiveRequest = new ReportOutlineActiveRequest();
    /**
     * Replaced by each detail response. initViews hides the companies row when it is empty, and
     * the company row click passes it on as the "companyItems" extra.
     */
    private ArrayList<CompanyContent.CompanyItem> mJoinCmps;
    private String mJoinCompany = "";
    /**
     * Holds the comma-separated picture names from activePics, split apart. It is cleared before
     * each fill.
     */
    private ArrayList<String> picLists = new ArrayList<>();
    /**
     * Holds whichever confirmation dialog was built last: un-feature a comment, join an ended
     * activity's group, or sign up.
     */
    private Dialog mClearCacheDialog;
    /**
     * onClick tests it with "x".equals(reportStatus). reportActive later moves it to "2" or "3"
     * without reloading the detail.
     */
    private String reportStatus;// 0活动已结束，1可以报名 2已经报名 ，3等待审核,-1报名已截止
    private RelativeLayout mParentRL;
    private LinearLayout mGroupLL;
    private TextView mJoinGroupTV;

    /**
     * Stays null until the detail loads; onClick does nothing while it is null.
     */
    private ActiveItem activeItem;
    /**
     * Backing list of the head row adapter; getActiveDetail puts at most four members in it.
     */
    private List<GroupUserInfo> activeMembers = new ArrayList<>();
    private NoScrollRecyclerView mNoscroll;
    private HeadAdapter reportMemberAdapter;
    /**
     * Replaced with new params on every share in getShareUrl.
     */
    Platform.ShareParams sp;
    private BottomDialog shareDialog;
    private View shareview;
    private RecyclerView recycleview;
    /**
     * Pages start at 1. Load-more increments this before each query, and a network failure steps it back.
     */
    private int pageNum = 1;
    /**
     * Comment pages are appended here in order. This class never clears it, so positions reported
     * by the adapter stay valid across later page loads.
     */
    private List<CommentActiveItem> commentActiveItems = new ArrayList<>();
    private CommentActiveAdapter commontActiveAapter;
    private TextView mCommentTV;
    private TextView mTipTV;
    /**
     * Set to 1 in initViews when the viewer created the activity, and sent with every comment
     * query after that.
     */
    private int searchAll = 0;//是不是查看所有评论

    private EaseChatInputMenu inputMenu;
    private DynamicCommentPrimaryMenu commentPrimaryMenu;

    /**
     * Target of the input menu's send button; requestComment sets it.
     */
    private ICommentAble mCommentAble;
    PopWindowDialog popWindowDialog;
    private String isEnd;
    /**
     * Set in initViews when the viewer is the creator and the activity has not ended. The main
     * button then opens member review instead of signing up.
     */
    private boolean ischeckMember;//判断是否是查看成员
    private String imageURL;
    private String shareUrl;
    private Bitmap bmp;
    private GroupInfo groupInfo;
    /**
     * reportActive sets it from the sign-up response, and onActivityResult sets it after the group
     * chat closes.
     */
    private int groupJoin;//是否加入群组 0 未加入，1加入
    /**
     * Created on the UI thread, so its messages run there. Message 11 comes from hideComment 200
     * ms after the keyboard is dismissed, and swaps the comment input back for the bottom bar.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    inputMenu.setVisibility(View.GONE);
                    findViewById(R.id.aad_ll_bottom).setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    /**
     * The proxy is created before anything posts and the layout is set before findViews looks up
     * views. ShareSDK is initialised here so the later getPlatform calls in onClick can find it.
     * The detail request is started last, after the id has been read.
     */
    @Override
    public void initView() {
        mHttpProxy = new HttpProxy(this);
        setContentView(R.layout.activity_active_detail);
        ShareSDK.initSDK(getApplicationContext());
        sp = new Platform.ShareParams();
        findViews();

        // The page and group row backgrounds are set to white from code.
        mParentRL.setBackgroundColor(getResources().getColor(R.color.bg_color_white));
        mGroupLL.setBackgroundColor(getResources().getColor(R.color.bg_color_white));
        outLineActiveId = getIntent().getStringExtra(INTENT_OUTLINEACTIVEID);
        isEnd = getIntent().getStringExtra("isEnd");
        //活动详情
        getActiveDetail();

    }

    /**
     * Posts the detail request for outLineActiveId. A result that is not OK is ignored. A network
     * error only shows a toast, so activeItem stays null and every click in onClick is ignored.
     */
    private void getActiveDetail() {
        getOutlineActiveInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getOutlineActiveInfoRequest.setOutlineActiveId(outLineActiveId);
        mHttpProxy.post(getOutlineActiveInfoRequest, new HttpProxy.OnResponse<GetOutlineActiveInfoResponse>() {
            @Override
            public void onResponse(GetOutlineActiveInfoResponse result) {
                if (result.isResultOk()) {
                    mJoinCmps = result.getCompanyList();
                    reportStatus = result.getReportStatus();
                    groupJoin = result.getGroupJoin();
                    groupInfo = result.getUserGroupVo();

                    // The whole render depends on this item; initViews reads it without a null
                    // check.
                    activeItem = result.getOutlineActiveInfo();
                    //头部显示

                    if (result.getAgreedReportUserList().size() > 0) {
                        if (result.getAgreedReportUserList().size() < 5) {
                            activeMembers.addAll(result.getAgreedReportUserList());
                        } else {
                            activeMembers.addAll(result.getAgreedReportUserList().subList(0, 4));
                        }

                        reportMemberAdapter.notifyDataSetChanged();
                    }
                    // activePics is a comma-separated string, so "a.jpg,b.jpg" becomes two entries
                    // in picLists.
                    if (!TextUtils.isEmpty(activeItem.getActivePics())) {
                        picLists.clear();
                        String[] myTag = activeItem.getActivePics().split(",");
                        if (myTag != null && myTag.length > 0) {
                            picLists.addAll(Arrays.asList(myTag));

                            for (int i = 0; i < myTag.length; i++) {
                                // Images are requested 20 px narrower than the screen; on a 1080
                                // px screen toPicUrl gets 1060.
                                int width = UIUtil.getScreenWidth(ActiveDetailActivity.this) - 20;
                                ImageView imageView = new ImageView(ActiveDetailActivity.this);
                                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(picLists.get(i), width), imageView, R.mipmap.defeat);
                                imageView.setAdjustViewBounds(true);
                                LinearLayout.LayoutParams trueLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                trueLayoutParams.setMargins(0, 10, 0,0);
                            }
                        }
                    }

                    // The page is rendered only after the fields above are set, because initViews
                    // reads mJoinCmps, reportStatus and activeItem.
                    initViews();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(ActiveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Fills the header from activeItem, switches to creator mode when the viewer created the
     * activity, and sets the main button from reportStatus. queryComment runs last because the
     * first page query must carry the searchAll value decided here.
     */
    private void initViews() {

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()), mCoverNTV, R.mipmap.defeat);
        mTitileTV.setText(CommonUtils.getStr(activeItem.getActiveName()));
        // Total report count. The passed count below comes from a separate field, getReportCount.
        mNumTV.setText("报名人数：" + activeItem.getAllReportCount());
        mPlace.setText(activeItem.getAddress());
        mTimeTV.setText(CommonUtils.getStr(activeItem.getStartTime()) + "~" + CommonUtils.getStr(activeItem.getEndTime()));
        mReportEndTimeSTV.setText("报名截止时间：" + CommonUtils.getStr(activeItem.getExpiryDate()));
        mOrganizerTV.setText(CommonUtils.getStr(activeItem.getCreateName()));
        // Hides the participating companies row when the list is empty; a non-empty list leaves
        // the row as the layout defines it.
        if (mJoinCmps.size() <= 0) {
            findViewById(R.id.aad_join_com).setVisibility(View.GONE);
        }
        mReportPassedPeopleSIAV.setText("等" + activeItem.getReportCount() + "人已通过报名活动");
        // The description is HTML and is rendered by the read-only RichEditor; a placeholder is
        // shown when it is empty.
        if (!TextUtils.isEmpty(activeItem.getDescription())) {
            mDescriptionTV.setHtml(activeItem.getDescription());
        } else {
            mDescriptionTV.setPlaceholder("该活动暂无简介");
        }
        // An empty fee string shows the free label; otherwise the fee is shown per person.
        if (!TextUtils.isEmpty(activeItem.getActiveFee())) {
            mChargeSTV.setText(CommonUtils.getStr(activeItem.getActiveFee()) + "元/人");
        } else {
            mChargeSTV.setText("免费");
        }
        // Creator mode puts the adapter in creator mode, whose check clicks reach onCheckClick
        // below. It also hides the leave-comment entry, retitles the list, and asks the server for
        // all comments.
        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(activeItem.getCreaterId())) {
            commontActiveAapter.setCreater(true);
            mCommentTV.setVisibility(View.GONE);

            mTipTV.setText("全部留言 ");


            searchAll = 1;

        }
        // A creator sees the member review button unless the status is "0". When the activity has
        // ended, the creator falls through to the switch and gets the same disabled ended button
        // as everyone else.
        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(activeItem.getCreaterId()) && !"0".equals(reportStatus)) {
            mReportBTN.setText("审核成员");
            mReportBTN.setBackgroundColor(getResources().getColor(R.color.light_shinhwa));
            ischeckMember = true;
        } else {
            // "-1" and "0" show a grey disabled button, "2" and "3" a disabled signed-up or
            // pending button, and "1" an active sign-up button. Any other status hides the button.
            switch (reportStatus) {
                case "-1":
                    mReportBTN.setText("报名已截止");
                    mReportBTN.setBackgroundColor(getResources().getColor(R.color.active_gray));
                    mReportBTN.setClickable(false);
                    mReportBTN.setEnabled(false);

                    break;
                case "1":
                    mReportBTN.setText("报名");
                    break;
                case "2":
                    mReportBTN.setBackgroundColor(getResources().getColor(R.color.light_windows));
                    mReportBTN.setText("已报名");
                    mReportBTN.setClickable(false);
                    mReportBTN.setEnabled(false);

                    break;
                case "3":
                    mReportBTN.setBackgroundColor(getResources().getColor(R.color.light_shinhwa));
                    mReportBTN.setText("等待审核");
                    mReportBTN.setClickable(false);
                    mReportBTN.setEnabled(false);

                    break;
                case "0":
                    mReportBTN.setBackgroundColor(getResources().getColor(R.color.active_gray));
                    mReportBTN.setText("已结束");
                    mReportBTN.setClickable(false);
                    mReportBTN.setEnabled(false);
                    break;
                default:
                    mReportBTN.setVisibility(View.GONE);
                    break;
            }
        }
        //活动留言列表
        queryComment();

    }

    /**
     * Wires the toolbar, finds the views, sets up the member head row and the comment input menu,
     * and routes the clickable views to onClick.
     */
    private void findViews() {
        getMTitleTV().setText("活动详情");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.dot);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
        getMLeftBTN().setPadding(0, 0, 20, 0);
        getMLeftBTN().setOnClickListener(this);

        mCoverNTV = (ImageView) findViewById(R.id.aad_iv_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCoverNTV.getLayoutParams();
        // Cover height is three fifths of the screen width, multiplied before dividing so integer
        // math keeps precision: 1080 px wide gives 648.
        layoutParams.height = UIUtil.getScreenWidth(this) * 3 / 5;
        mCoverNTV.setLayoutParams(layoutParams);
        mCoverNTV.setFocusable(true);
        mCoverNTV.setFocusableInTouchMode(true);
        mCoverNTV.requestFocus();
        mTitileTV = (TextView) findViewById(R.id.aad_tv_title);
        mParentRL = (RelativeLayout) findViewById(R.id.aad_rl_parent);
        mGroupLL = (LinearLayout) findViewById(R.id.all_ll_join_group);
        mJoinGroupTV = (TextView) findViewById(R.id.aad_tv_join_group);
        mNumTV = (TextView) findViewById(R.id.aad_tv_num);
        mPlace = (TextView) findViewById(R.id.setItemView_active_place);
        mTimeTV = (TextView) findViewById(R.id.aad_tv_time);
        mReportEndTimeSTV = (TextView) findViewById(R.id.setItemTxtView_report_end_time);
        mChargeSTV = (TextView) findViewById(R.id.aad_tv_charge);
        mOrganizerTV = (TextView) findViewById(R.id.aad_tv_organizer);
        recycleview = (RecyclerView) findViewById(R.id.aad_recycleview);
        // The comment list does not scroll by itself and moves with the page; bindView gives it a
        // layout manager that measures every item.
        recycleview.setNestedScrollingEnabled(false);

        mJoinCmpLL = (SetItemTxtAndArrowView) findViewById(R.id.aad_join_com);
        mNoscroll = (NoScrollRecyclerView) findViewById(R.id.aad_scrollview);
        // Member heads are laid out in one horizontal row backed by activeMembers.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNoscroll.setLayoutManager(layoutManager);
        reportMemberAdapter = new HeadAdapter(this, activeMembers);
        mNoscroll.setAdapter(reportMemberAdapter);
        mReportPassedPeopleSIAV = (TextView) findViewById(R.id.setItemView_report_passed_num);
        mDescriptionTV = (RichEditor) findViewById(R.id.aad_tv_description);
        mReportBTN = (Button) findViewById(R.id.aad_btn_report);
        // Several of these views share a case in onClick, so any of them opens the same screen.
        mReportPassedPeopleSIAV.setOnClickListener(this);
        mJoinCmpLL.setOnClickListener(this);
        mReportBTN.setOnClickListener(this);
        mJoinGroupTV.setOnClickListener(this);
        findViewById(R.id.all_ll_join_group).setOnClickListener(this);
        findViewById(R.id.aad_ll_reporter).setOnClickListener(this);
        findViewById(R.id.aad_view_click).setOnClickListener(this);
        mNoscroll.setOnClickListener(this);

        // Input is turned off so the description can be displayed but not edited.
        mDescriptionTV.setInputEnabled(false);
        mDescriptionTV.setPadding(0, (int) CommonUtils.dip2px(this, 5), 0, (int) CommonUtils.dip2px(this, 5));

        // The comment input uses the custom primary menu inflated here in place of its default
        // one. It must be set before init is called.
        inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        commentPrimaryMenu = (DynamicCommentPrimaryMenu) LayoutInflater.from(this).inflate(R.layout.layout_dynamic_comment_primary_menu, null);
        commentPrimaryMenu.getEditText().setFocusable(true);
        inputMenu.setCustomPrimaryMenu(commentPrimaryMenu);
        inputMenu.init(null);

        // Sending hides the input first and then passes the text to whatever requestComment
        // registered; with no target the text is dropped.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                hideComment();
                if (mCommentAble != null) {
                    mCommentAble.comment(content);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Creates the comment adapter that initViews and queryComment use, and handles its feature
     * toggle, avatar clicks and load-more requests.
     */
    @Override
    public void bindView() {
        recycleview.setLayoutManager(new com.lanlatra.matchmake.hn.shop.adapter.FullyLinearLayoutManager(this));
        mCommentTV = (TextView) findViewById(R.id.hac_tv_comment);
        mTipTV = (TextView) findViewById(R.id.hac_tv_tip);
        mCommentTV.setOnClickListener(this);
        commontActiveAapter = new CommentActiveAdapter(this, commentActiveItems);
        recycleview.setAdapter(commontActiveAapter);

        commontActiveAapter.setOnViewClickListener(new CommentActiveAdapter.OnViewClickListener() {
            @Override
            public void onCheckClick(final int position, final CommentActiveItem commentActiveItem) {
                if (commentActiveItem.isIsCareChose()) {
                    final ConfirmDialogHelper builder = new ConfirmDialogHelper(ActiveDetailActivity.this);
                    builder.setMessage("是否取消精选？")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    checkComment(position, commentActiveItem);
                                    dialog.dismiss();
                                }
                            });
                    // The dialog is kept in the shared field, and isShowing is checked on the new
                    // dialog before showing it.
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                } else {
                    checkComment(position, commentActiveItem);
                }
            }

            @Override
            public void onHeadClick(int position, CommentActiveItem commentActiveItem) {
                // Opens the commenter's profile, passing their user id as "toUserId".
                Intent intent = new Intent(ActiveDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("toUserId", commentActiveItem.getUserId());
                startActivity(intent);
            }
        });
        // The adapter calls this only while load-more is enabled; queryComment turns it on or off
        // after each page.
        commontActiveAapter.setOnLoadMoreListener(new CommentActiveAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the query. A page that fails on the network steps it
                // back, so the next load-more asks for it again. A rejected page is not retried.
                pageNum++;
                queryComment();
            }
        });

    }

    /**
     * Toggles a comment's featured flag on the server. Type 2 is sent when the comment is featured
     * now and type 1 when it is not. On success the list entry at position is flipped locally;
     * errors and rejected results leave the list as it was.
     */
    private void checkComment(final int position, final CommentActiveItem commentActiveItem) {
        UpdateOutlineActiveCommentCareChoseRequest updateOutlineActiveCommentCareChoseRequest = new UpdateOutlineActiveCommentCareChoseRequest();
        updateOutlineActiveCommentCareChoseRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        updateOutlineActiveCommentCareChoseRequest.setOutlineActiveId(outLineActiveId);
        updateOutlineActiveCommentCareChoseRequest.setId(commentActiveItem.getId());
        // For example, a featured comment sends 2, and after success its flag becomes false.
        updateOutlineActiveCommentCareChoseRequest.setType(commentActiveItem.isIsCareChose() ? 2 : 1);
        mHttpProxy.post(updateOutlineActiveCommentCareChoseRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // The new value is the opposite of what the captured item held when the
                    // response came back.
                    commentActiveItems.get(position).setIsCareChose(!commentActiveItem.isIsCareChose());


                    commontActiveAapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    /**
     * Shows the comment input with the given hint and records the target that will receive the
     * text. onClick passes this activity, so the text reaches comment and sendComment.
     */
    public void requestComment(ICommentAble commentAble, String promptHint) {
        commentPrimaryMenu.setPromptHint(promptHint);
        mCommentAble = commentAble;
        // INVISIBLE keeps the bar's space in the layout while the input menu is shown; the handler
        // makes it VISIBLE again later.
        findViewById(R.id.aad_ll_bottom).setVisibility(View.INVISIBLE);
        inputMenu.setVisibility(View.VISIBLE);


    }


    /**
     * Collapses the extended menu and hides the keyboard now. The bar swap is posted 200 ms later
     * through message 11 so the keyboard can close first.
     */
    private void hideComment() {
        inputMenu.hideExtendMenuContainer();
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
        }
        this.mHandler.sendEmptyMessageDelayed(11, 200L);
    }


    //回复列表
    private void queryComment() {
        // Requests page pageNum of the comments, with searchAll deciding whether all of them are
        // asked for. The request object is final so the callback can read its page size.
        final QueryOutlineActiveCommentListRequest queryOutlineActiveCommentListRequest = new QueryOutlineActiveCommentListRequest();
        queryOutlineActiveCommentListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryOutlineActiveCommentListRequest.setOutlineActiveId(outLineActiveId);
        queryOutlineActiveCommentListRequest.setPageNum(pageNum);
        queryOutlineActiveCommentListRequest.setSearchAll(searchAll);
        mHttpProxy.post(queryOutlineActiveCommentListRequest, new HttpProxy.OnResponse<QueryOutlineActiveCommentListResponse>() {
            @Override
            public void onResponse(QueryOutlineActiveCommentListResponse result) {
                // Results that are not OK and null lists change nothing, and load-more keeps its
                // previous state.
                if (result.isResultOk()) {
                    if (result.getOutlineActiveCommentList() != null) {

                        commentActiveItems.addAll(result.getOutlineActiveCommentList());
                        commontActiveAapter.notifyDataSetChanged();
                        // A page shorter than getPageSize, including an empty one, turns load-more
                        // off. A full page leaves it on, so when the total is an exact multiple of
                        // the page size, one more request returns empty and then turns it off.
                        if (result.getOutlineActiveCommentList().size() < queryOutlineActiveCommentListRequest.getPageSize()) {
                            commontActiveAapter.setEnableLoadMore(false);

                        } else {
                            commontActiveAapter.setEnableLoadMore(true);

                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Only the page that failed is stepped back; page 1 is never decremented below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                CustomToast.showToast(ActiveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Single click handler for the page views, the share sheet and the toolbar. Every branch reads
     * activeItem, so nothing happens until the detail has loaded.
     */
    @Override
    public void onClick(View v) {
        if (activeItem != null) {
            Intent intent = new Intent();
            switch (v.getId()) {
                // Any member view opens the member list, but only when the company authorisation
                // check passes.
                case R.id.setItemView_report_passed_num:
                case R.id.aad_ll_reporter:
                case R.id.aad_scrollview:
                case R.id.aad_view_click:
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        CommonUtils.analytics(this, "ActiveDetailReportPeople");
                        intent.setClass(this, ReportPeopleActivity.class);
                        intent.putExtra(INTENT_OUTLINEACTIVEID, outLineActiveId);

                        startActivityForResult(intent, CHECK_MEMBER_OK);
                    }
                    break;
                case R.id.aad_join_com:
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        intent.setClass(this, JoinedCompanyActivity.class);
                        intent.putExtra("companyItems", mJoinCmps);
                        startActivity(intent);
                    }
                    break;
                // Group entry depends on reportStatus. Ended or signed-up viewers open the chat if
                // they have joined. Ended viewers who have not joined get a confirmation first.
                // Viewers who can sign up are asked to sign up, and pending viewers get a toast.
                // For "-1", or for "2" with groupJoin 0, nothing happens.
                case R.id.aad_tv_join_group:
                case R.id.all_ll_join_group:
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        if ("0".equals(reportStatus) || "2".equals(reportStatus)) {//活动已结束 或者已经报名
                            // Any positive groupJoin counts as joined.
                            if (groupJoin > 0) {
                                intent.setClass(this, ChatActivity.class);
                                intent.putExtra("chatType", 2);
                                // The chat is opened as a group chat with the ids and name from
                                // the detail response's group info. DISMISS_GROUP_OK lets
                                // onActivityResult update groupJoin when it returns.
                                intent.putExtra("userId", groupInfo.getHuanxinGroupId());
                                intent.putExtra("ttj_group_name", groupInfo.getGroupName());
                                intent.putExtra("ttj_group_id", groupInfo.getId());
                                intent.putExtra("ttj_group_logo", groupInfo.getPicPath());
                                startActivityForResult(intent, DISMISS_GROUP_OK);
                            } else {
                                if ("0".equals(reportStatus)) {
                                    final ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                                    builder.setMessage("该活动已结束，确定要加入群组吗？")
                                            .setCancelable(true)
                                            .setNegativeButton(R.string.cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveButton(R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    jionGroup();
                                                    dialog.dismiss();
                                                }
                                            });
                                    mClearCacheDialog = builder.create();
                                    if (!mClearCacheDialog.isShowing()) {
                                        mClearCacheDialog.show();
                                    }
                                }
                            }
                        } else {//未报名
                            if ("1".equals(reportStatus)) {//可以报名
                                final ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                                builder.setMessage("您还未参加此活动，现在就去报名参加吧")
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // Signing up from this dialog posts the same request
                                                // as the main button.
                                                reportActive();
                                                dialog.dismiss();
                                            }
                                        });
                                mClearCacheDialog = builder.create();
                                if (!mClearCacheDialog.isShowing()) {
                                    mClearCacheDialog.show();
                                }
                            } else if ("3".equals(reportStatus)) {//等待审核
                                CustomToast.showToast(this, "您报名的活动还在审核中，您还不能加群讨论！");
                            }
                        }
                    }
                    break;
                // In creator mode the button opens member review and stores the current report
                // count in count first. Otherwise it posts a sign-up request.
                case R.id.aad_btn_report:
                    CommonUtils.analytics(this, "ActiveDetailReport");
                    if (ischeckMember) {
                        intent.setClass(this, CheckActiveMemberActivity.class);
                        intent.putExtra(INTENT_OUTLINEACTIVEID, outLineActiveId);
                        count = activeItem.getReportCount();
                        startActivityForResult(intent, CHECK_MEMBER_OK);
                    } else {
                        reportActive();
                    }
                    break;
                // Both coordinates must be non-empty before the map opens; they are parsed to
                // doubles for the map screen.
                case R.id.aca_ll_place:
                    CommonUtils.analytics(this, "ActiveDetailLocation");
                    if (TextUtils.isEmpty(activeItem.getLatitude()) || TextUtils.isEmpty(activeItem.getLongitude())) {
                        break;
                    }
                    intent.setClass(this, EaseBaiduMapActivity.class);
                    intent.putExtra("latitude", Double.parseDouble(activeItem.getLatitude()));
                    intent.putExtra("longitude", Double.parseDouble(activeItem.getLongitude()));
                    intent.putExtra("address", activeItem.getAddress());
                    startActivity(intent);

                    break;

                // Shares inside the app to a chat, using the activity's cover, name, start time
                // and address and a link built from the id. The sheet is dismissed only when the
                // authorisation check passes.
                case R.id.share_tv_chat:
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        intent.setClass(this, Share2IMActivity.class);
                        ZYShareParams zyShareParams = new ZYShareParams();

                        zyShareParams.setImageUrl(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()));
                        zyShareParams.setTitle(activeItem.getActiveName());
                        zyShareParams.setText("活动时间：" + activeItem.getStartTime() + " 活动地点：" + activeItem.getAddress());
                        zyShareParams.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/shareOutlineActive.do?id=" + outLineActiveId);
                        intent.putExtra("intent_data_share_params", zyShareParams);
                        startActivity(intent);
                        shareDialog.dismiss();
                    }

                    break;
                // Forwards the whole activity item to the screen that posts it as a dynamic.
                case R.id.share_tv_moment:
                    intent.setClass(this, ShareAcitivityToDynamicActivity.class);
                    intent.putExtra(INTENT_TO_DYNAMIC, activeItem);
                    startActivity(intent);
                    shareDialog.dismiss();
                    break;
                // Every external target first checks that its client app is installed; the sheet
                // is dismissed whether or not the share starts.
                case R.id.share_tv_wechat:
                    CommonUtils.analytics(this, "ActiveShareWechat");
                    if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                        getShareUrl(1);
                    } else {
                        CustomToast.showToast(this, "请安装微信客户端后分享");
                    }
                    shareDialog.dismiss();
                    break;
                case R.id.share_tv_wechatmoments:
                    CommonUtils.analytics(this, "ActiveShareWechatmoments");
                    // Moments is checked with the WeChat platform's client, since both go through
                    // the same app.
                    if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                        getShareUrl(2);
                    } else {
                        CustomToast.showToast(this, "请安装微信客户端后分享");
                    }
                    shareDialog.dismiss();

                    break;
                case R.id.share_tv_qq:
                    CommonUtils.analytics(this, "ActiveShareQQ");
                    if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                        getShareUrl(5);
                    } else {
                        CustomToast.showToast(this, "请安装QQ客户端后分享");
                    }
                    shareDialog.dismiss();

                    break;
                case R.id.share_tv_qq_space:
                    CommonUtils.analytics(this, "ActiveShareQQSpace");
                    if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                        getShareUrl(4);
                    } else {
                        CustomToast.showToast(this, "请安装QQ客户端后分享");
                    }
                    shareDialog.dismiss();

                    break;
                case R.id.share_rl_weibo:

                    if (ShareSDK.getPlatform(SinaWeibo.NAME).isClientValid()) {
                        getShareUrl(0);
                    } else {
                        CustomToast.showToast(this, "请安装新浪微博客户端后分享");
                    }
                    shareDialog.dismiss();
                    break;
                case R.id.share_tv_sms:
                    getShareUrl(3);
                    break;
                case R.id.share_btn_cancel:
                    CommonUtils.analytics(this, "ActiveShareDismiss");
                    shareDialog.dismiss();
                    break;
                // Opens the comment input with an empty hint and toggles the soft keyboard so
                // typing can start at once.
                case R.id.hac_tv_comment:
                    if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                        requestComment(this, "");

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    break;
                // The toolbar's right button opens a two-item menu. Item 0 opens the share sheet
                // and item 1 opens the report screen with this activity's id, entity type "2" and
                // the creator as the reported user.
                case R.id.toolbar_right:
                    CommonUtils.analytics(this, "ActiveDot");

                    popWindowDialog = new PopWindowDialog(this, new int[]{R.mipmap.n8_share, R.mipmap.n8_report}, new String[]{"  分  享  ", "  举   报  "});
                    popWindowDialog.showDialog();
                    popWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {
                        @Override
                        public void clickitem(int position) {
                            switch (position) {
                                case 0:
                                    CommonUtils.analytics(ActiveDetailActivity.this, "ActiveShare");
                                    showShare();
                                    break;
                                case 1:
                                    CommonUtils.analytics(ActiveDetailActivity.this, "ActiveReport");

                                    Intent intent = new Intent(ActiveDetailActivity.this, ReportActivity.class);
                                    intent.putExtra("entityId", outLineActiveId);
                                    intent.putExtra("entityType", "2");
                                    intent.putExtra("reportedUserId", activeItem.getCreaterId());
                                    startActivity(intent);
                                    popWindowDialog.dismissDialog();
                                    break;
                            }
                        }
                    });
                    break;

            }


        }
    }

    /**
     * Asks the server to add the viewer to the activity's group. On success it opens the group
     * chat with the same extras as the joined path in onClick; on rejection it shows the second
     * entry of the result's message list.
     */
    private void jionGroup() {
        AddOutlineActiveUserGroupRequest addOutlineActiveUserGroupRequest = new AddOutlineActiveUserGroupRequest();
        addOutlineActiveUserGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        addOutlineActiveUserGroupRequest.setOutlineActiveId(outLineActiveId);
        mHttpProxy.post(addOutlineActiveUserGroupRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    Intent intent = new Intent(ActiveDetailActivity.this, ChatActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", groupInfo.getHuanxinGroupId());
                    intent.putExtra("ttj_group_name", groupInfo.getGroupName());
                    intent.putExtra("ttj_group_id", groupInfo.getId());
                    intent.putExtra("ttj_group_logo", groupInfo.getPicPath());
                    startActivityForResult(intent, DISMISS_GROUP_OK);
                } else {
                    CustomToast.showToast(ActiveDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(ActiveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * The sheet is inflated and rebuilt whenever it is not already showing; while it is showing,
     * the existing one is reused. Matchmakers who are not public and authorised do not get the
     * in-app chat and dynamic options.
     */
    private void showShare() {
        if (shareDialog == null || !shareDialog.isShowing()) {
            shareview = this.getLayoutInflater().inflate(R.layout.dlg_share_action, null);
            TextView share_rl_weibo = (TextView) shareview.findViewById(R.id.share_rl_weibo);
            TextView share_rl_chat = (TextView) shareview.findViewById(R.id.share_tv_chat);
            TextView share_rl_moment = (TextView) shareview.findViewById(R.id.share_tv_moment);
            TextView share_rl_wechat = (TextView) shareview.findViewById(R.id.share_tv_wechat);
            TextView share_rl_wechatmoments = (TextView) shareview.findViewById(R.id.share_tv_wechatmoments);
            TextView share_tv_qq = (TextView) shareview.findViewById(R.id.share_tv_qq);
            TextView share_tv_qq_space = (TextView) shareview.findViewById(R.id.share_tv_qq_space);
            TextView share_rl_sms = (TextView) shareview.findViewById(R.id.share_tv_sms);
            Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);
            share_rl_weibo.setOnClickListener(this);
            share_rl_wechat.setOnClickListener(this);
            share_rl_wechatmoments.setOnClickListener(this);
            share_rl_sms.setOnClickListener(this);
            share_btn_cancel.setOnClickListener(this);
            share_tv_qq.setOnClickListener(this);
            share_tv_qq_space.setOnClickListener(this);
            share_rl_chat.setOnClickListener(this);
            share_rl_moment.setOnClickListener(this);
            // Options are hidden when isMatchmaker is "1" and either publicMatchmakerStatus or
            // publicMatchmakerAuthStatus is not "1". For example, "1" with status "1" and auth "0"
            // hides both; a non-matchmaker keeps both.
            if (("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()) && !BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus().equals("1"))
                    || ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()) && !BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus().equals("1"))) {
                share_rl_moment.setVisibility(View.GONE);
                share_rl_chat.setVisibility(View.GONE);
            }

            shareDialog = new BottomDialog(shareview, -1, -2);
            shareDialog.setOutsideTouchable(true);
            shareDialog.setBackgroundDrawable(null);
            shareDialog.setAnimationStyle(R.style.popup_in_out);
        }

        // Tapping the sheet outside its buttons dismisses it.
        shareview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // The sheet is anchored to the toolbar's right button window and placed at the bottom
        // centre.
        shareDialog.showAtLocation(getRightBtn(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Tag codes: 0 is Weibo, 1 WeChat, 2 WeChat moments, 3 SMS, 4 QZone and 5 QQ.
     */
    private void getShareUrl(int tag) {
        // Starts each share with fresh params, the shared logo image, a default text and a link
        // built from the activity id, then fills the fields each platform uses and shares. SMS
        // does not use the params and starts the system SMS screen instead.
        imageURL = WebUrl.IMAGE_ADDRESS + "/image/share_logo.png";
        sp = new Platform.ShareParams();
        sp.setImageUrl(imageURL);//网络图片rul
        sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);

        shareUrl = WebUrl.WEB_ROOT_ADDRESS + "/html/report_outlineactive/shareAction.html?source=106&id=" + outLineActiveId;

        switch (tag) {
            case 0:
                // The Weibo text carries the link at its end because no separate URL field is set
                // for it.
                sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！" + shareUrl);
                share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
                break;
            case 1:
                sp.setTitle(getString(R.string.app_name));
                // The WeChat targets get the local icon as image data as well as the image URL,
                // plus the link as the page URL.
                sp.setImageData(bmp);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageURL);
                sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
                sp.setShareType(4);
                share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
                break;
            case 2:

                // Moments uses the invitation sentence as the title, where WeChat uses the app
                // name.
                sp.setTitle("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
                sp.setImageData(bmp);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageURL);//网络图片rul
                sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
                sp.setShareType(4);
                share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
                break;
            case 3:
                // Opens the SMS composer with the invitation text in sms_body and no link or
                // recipient.
                Uri smsToUri = Uri.parse("smsto:");// 联系人地址
                Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
                sendIntent.putExtra("sms_body", "我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                break;
            case 4:
                // QQ and QZone put the link in the title URL rather than in setUrl; QZone also
                // sets the site name and URL.
                sp.setTitle(getString(R.string.app_name));
                sp.setTitleUrl(shareUrl); // 标题的超链接
                sp.setImageUrl(imageURL);//网络图片rul
                sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");

                sp.setSite(getString(R.string.app_name));
                sp.setSiteUrl(shareUrl);
                share_type(ShareSDK.getPlatform(QZone.NAME), sp);
                break;
            case 5:
                sp.setTitle(getString(R.string.app_name));
                sp.setTitleUrl(shareUrl); // 标题的超链接
                sp.setImageUrl(imageURL);//网络图片rul
                sp.setText("我已参加【" + activeItem.getActiveName() + "】活动,快来一起参与吧！");
                share_type(ShareSDK.getPlatform(QQ.NAME), sp);
                break;

        }
    }

    /**
     * Attaches a listener and then shares. Completion, cancel and error all dismiss the share
     * sheet; cancel and error also show a toast.
     */
    private void share_type(Platform plat, Platform.ShareParams sp) {
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onCancel(Platform arg0, int arg1) {
                shareDialog.dismiss();
                CustomToast.showToast(ActiveDetailActivity.this, "取消分享");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                shareDialog.dismiss();
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                shareDialog.dismiss();
                CustomToast.showToast(ActiveDetailActivity.this, "分享失败");
            }
        });
        plat.share(sp);
    }



    /**
     * Posts the sign-up request. On success it credits any points, then sets status "2" if the
     * server accepted the sign-up at once, or "3" if it awaits review. Rejection shows the server
     * message and network errors show a toast, leaving the status unchanged.
     */
    private void reportActive() {
        reportOutlineActiveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        reportOutlineActiveRequest.setOutlineActiveId(outLineActiveId);
        mHttpProxy.post(reportOutlineActiveRequest, new HttpProxy.OnResponse<ReportOutlineActiveResponse>() {
            @Override
            public void onResponse(ReportOutlineActiveResponse result) {
                if (result.isResultOk()) {
                    mReportBTN.setClickable(false);
                    // Points are added to the stored profile only when some were awarded. For
                    // example, "30" plus 5 stores "35", and an empty value plus 5 stores "5".
                    if (result.getAccumpoints() > 0) {
                        String prompt = String.format(getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                        CustomToast.showToast(ActiveDetailActivity.this, prompt);
                        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {

                            int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                            points += result.getAccumpoints();
                            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                        } else {
                            BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() +"");

                        }
                    }

                    // Only an immediate sign-up refreshes groupJoin, so the group row can open the
                    // chat without reloading the page.
                    if (result.reportStatus()) {
                        reportStatus = "2";
                        mReportBTN.setText("已报名");
                        mReportBTN.setBackgroundColor(getResources().getColor(R.color.light_windows));
                        groupJoin = result.getGroupJoin();
                        //报名成功
                        CustomToast.showToast(ActiveDetailActivity.this, "恭喜你，报名成功");
                    } else {
                        mReportBTN.setBackgroundColor(getResources().getColor(R.color.light_shinhwa));
                        //等待审核
                        reportStatus = "3";
                        mReportBTN.setText("等待审核");
                        CustomToast.showToast(ActiveDetailActivity.this, "已报名成功，请等待审核");
                    }

                } else {
                    CustomToast.showToast(ActiveDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(ActiveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * CHECK_MEMBER_OK updates count only when the screen returns RESULT_OK with data, and keeps
     * the old count if the extra is missing. DISMISS_GROUP_OK treats RESULT_OK as having left the
     * group (0) and any other result, including the back key's RESULT_CANCELED, as still joined
     * (1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_MEMBER_OK:
                if (resultCode == RESULT_OK) {
                    if (null != data)
                        count = data.getIntExtra(CheckActiveMemberActivity.INTENT_REPORT_NUM, count);

                }
                break;
            case DISMISS_GROUP_OK:
                if (resultCode == RESULT_OK)
                    groupJoin = 0;
                else
                    groupJoin = 1;
                break;

        }

    }

    /**
     * Session and page tracking are started here and ended in onPause, using the same page name so
     * the analytics pairs match.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("活动详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("活动详情");
    }

    /**
     * Asks the proxy to cancel its requests before the activity is torn down; the null check
     * covers destruction before initView ran.
     */
    @Override
    public void onDestroy() {
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }


    /**
     * ICommentAble entry point that receives the text sent from the input menu.
     */
    @Override
    public void comment(String content) {
        sendComment(content);
    }

    /**
     * Posts the comment for this activity and shows the outcome as a toast. The list is not
     * reloaded, so the new comment only appears after the page is opened again.
     */
    private void sendComment(String content) {
        SaveOutlineActiveCommentRequest saveOutlineActiveCommentRequest = new SaveOutlineActiveCommentRequest();
        saveOutlineActiveCommentRequest.setOutlineActiveId(outLineActiveId);
        saveOutlineActiveCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        saveOutlineActiveCommentRequest.setCommentContent(content);

        mHttpProxy.post(saveOutlineActiveCommentRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(ActiveDetailActivity.this, "评论成功");
                } else {
                    CustomToast.showToast(ActiveDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(ActiveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
