/*
 * Shows a matchmaker's profile: details for one user id from the launching intent, a two-column
 * grid of that user's resources filtered by sex and loaded page by page, plus follow, report, chat
 * and paid reward actions. initView builds the grid with head, navigation and footer views, then
 * requests the details; only an ok details reply fills the header and starts the first resource
 * page. Tab changes, scroll-to-bottom paging and the resource callbacks share the page counter,
 * the loading flags and the sex code in mType. The reward flow runs in order: order creation,
 * channel choice, a charge request, then a Pingpp payment whose outcome returns through
 * onActivityResult.
 */
package com.lanlatra.matchmake.hn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.CreateUserRewardChargeRequest;
import com.lanlatra.matchmake.common.bean.hn.GetOtherHnResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.HnDetailResponse;
import com.lanlatra.matchmake.common.bean.hn.HnDetailsRequest;
import com.lanlatra.matchmake.common.bean.hn.HnResourceListResponse;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.bean.hn.SubmitUserRewardOrderRequest;
import com.lanlatra.matchmake.common.bean.hn.SubmitUserRewardOrderResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.pay.CreateChargeResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.RewardDialog;
import com.lanlatra.matchmake.common.view.RewardSuccessDialog;
import com.lanlatra.matchmake.dynamic.PopWindowDialog;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.hn.adapter.HnDetailAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.message.KeFuMsgHelper;
import com.lanlatra.matchmake.message.PeopleCareMeFragment;
import com.lanlatra.matchmake.publicmatchmaker.HnRewordsListActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 红娘详情
 */
public class HnDetailActivity extends ToolBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key for the matchmaker's user id; read in initView and also passed on to the
     * fans and rewards screens.
     */
    public static final String HN_ID = "HN_ID";
    @BindView(R.id.hn_detail_rcv)
    RecyclerView hn_detail_rcv;
    @BindView(R.id.hn_bottom_rl)
    RelativeLayout hn_bottom_rl;
    @BindView(R.id.girl_rb)
    RadioButton girl_rb;
    @BindView(R.id.boy_rb)
    RadioButton boy_rb;
    /**
     * Activity-level copy of the sex tabs; the navigation view inflated into the list holds a
     * second group with the same ids, and onCheckedChanged keeps both in step.
     */
    @BindView(R.id.fale_tab_rg)
    RadioGroup fale_tab_rg;
    /**
     * Shown once the first visible list position is above 0 and hidden at the top, as set in
     * onScrolled.
     */
    @BindView(R.id.top_bar)
    RelativeLayout top_bar;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.teacher_recommend_tv)
    TextView teacher_recommend_tv;
    private HnDetailAdapter mHnDetailAdapter;
    private String mHnId;//媒人id
    /**
     * Header widgets below are found in initHeadView and stay null until initRecycleView has run;
     * the details callback writes into them.
     */
    private TextView name_tv;
    private TextView id_tv;
    private TextView content_tv;
    private ImageView dynamic_icon;
    private TextView follow_tv;//关注
    private TextView fans_num_tv;
    private TextView rewarding_num_tv;
    private View headView;
    private View footView;
    /**
     * loadView sits inside footView; both are shown while a load-more request is in flight and
     * hidden when it returns or fails.
     */
    private View loadView;
    private View navigationView;
    /**
     * Lives in the navigation view; made visible only when an ok page comes back with an empty,
     * non-null list.
     */
    private TextView no_resource_tv;
    private boolean mIsSelf;//是否是自己
    private Dialog mExitConfirDialog;//弹出的dialog
    /**
     * Chooses which confirm dialog the follow button opens; set from the details reply and flipped
     * by focus and cancelfocus on an ok result.
     */
    private boolean mIsFocus;//是否已关注
    private PopWindowDialog mPopWindowDialog;//右上角弹出的窗口
    /**
     * Position just past the last completely visible grid item, computed in onScrolled and
     * compared with the adapter's item count to decide when to load more.
     */
    private int lastLoadDataItemPosition;//最后一条数据
    private CreateUserRewardChargeRequest mCreateUserRewardChargeRequest;
    private RewardDialog mRewardDialog;
    private Dialog mClearCacheDialog;
    /**
     * Set by an ok order reply and again by createHnOrderPay; payCharge sends no charge while it
     * is empty, and the payment-failed retry reuses it together with mCurrentType.
     */
    private String mCurrentOrderId;//当前红娘悬赏订单id
    private String mCurrentType;//支付渠道
    private HnDetailsRequest mHnDetailsRequest;
    private SubmitUserRewardOrderRequest mSubmitUserRewardOrderRequest;//向红娘发起悬赏请求
    private GetOtherHnResourceRequest mHnResourceListRequest;
    /**
     * Next page to request, starting at 1; reset to 1 on a tab change and incremented after each
     * ok page.
     */
    private int mPageNum = 1;
    /**
     * A page shorter than this ends paging: 13 items returned leaves mIsLoadMore false, while 20
     * sets it true.
     */
    private int mPageSize = 20;
    /**
     * Lock against overlapping load-more requests: set when one starts in the scroll listener,
     * cleared by both the result and the error callback.
     */
    private boolean mIsRefreshing = false;
    /**
     * True only after an ok page filled all mPageSize rows; it starts false, so no load-more can
     * fire before the first page arrives.
     */
    private boolean mIsLoadMore = false;
    private HnDetailResponse.HnDetailBean mHnDetailBean;
    /**
     * Sex code sent with each resource request: "2" for the girl tab and "1" for the boy tab; the
     * default is the girl code.
     */
    private String mType = "2";
    /**
     * True from an ok details reply until the next ok resource page, which keeps that first page
     * from taking the scroll-to-position-1 path used after a tab change.
     */
    private boolean mIsFirst;
    /**
     * Filled in contactHn from the loaded details, then passed to ChatActivity as the ex_info
     * extra.
     */
    private HnUserInfoItem hnUserInfoItem = new HnUserInfoItem();//联系红娘，存放联系需要传的信息

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind so the @BindView fields and @OnClick
        // handlers resolve against it.
        setContentView(R.layout.activity_hn_detail);
        ButterKnife.bind(this);
        mHnId = getIntent().getStringExtra(HN_ID);
        // mIsSelf marks viewing one's own matchmaker page; it hides the bottom bar here and turns
        // the follow button into a tip.
        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(mHnId)) {
            mIsSelf = true;
        } else {
            mIsSelf = false;
        }
        // The popup is created before the left button's listener can fire, since that listener
        // only calls showDialog on it.
        initPopuWindow();
        // The toolbar's left button is reused as a menu button: a dot icon drawn on its right,
        // 20px right padding, and a click that opens the report popup.
        Drawable drawableRight = getResources().getDrawable(R.mipmap.dot);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        getMLeftBTN().setCompoundDrawables(null, null, drawableRight, null);
        getMLeftBTN().setPadding(0, 0, 20, 0);
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowDialog.showDialog();
            }
        });
        if (mIsSelf) {
            hn_bottom_rl.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // initRecycleView must come before requestHnDetails, because the details callback writes
        // into the header and navigation views it inflates.
        initRecycleView();
        requestHnDetails();
        // requestHnDetails only starts an asynchronous request; its callback runs later on the
        // main thread, after this listener is set.
        fale_tab_rg.setOnCheckedChangeListener(this);
    }


    @Override
    public void bindView() {

    }

    //初始化更多item
    private void initPopuWindow() {
        // Single-entry popup with a report icon and label; clickitem ignores its position because
        // there is only one item.
        mPopWindowDialog = new PopWindowDialog(this, new int[]{R.mipmap.report}, new String[]{"举报"});

        mPopWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {
            @Override
            public void clickitem(int position) {
                // Opens the report screen with the matchmaker id as both the reported user and the
                // entity, plus entity type "7" and int extra 7.
                Intent intent = new Intent(HnDetailActivity.this, ReportActivity.class);
                intent.putExtra("entityType", "7");
                intent.putExtra("reportedUserId", mHnId);
                intent.putExtra("entityId", mHnId);
                intent.putExtra("intent_b_type", 7);
                startActivity(intent);
            }
        });
    }

    private void initRecycleView() {
        // Two-column grid; onScrolled toggles top_bar only in its GridLayoutManager branch.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        hn_detail_rcv.setLayoutManager(gridLayoutManager);
        hn_detail_rcv.setOnScrollListener(scrollListener);
        mHnDetailAdapter = new HnDetailAdapter(this);
        // Header, footer and navigation views are handed to the adapter once; their child widgets
        // are cached in fields by the init methods.
        mHnDetailAdapter.addHeadView(initHeadView());
        mHnDetailAdapter.addFootView(initFootView());
        mHnDetailAdapter.addNavigationView(initNavigationView());
        hn_detail_rcv.setAdapter(mHnDetailAdapter);
        mHnDetailAdapter.setOnItemClick(new HnDetailAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {
                // Ignores clicks whose position does not index into the current data list, then
                // opens the resource screen for that item's id.
                if (mHnDetailAdapter != null && mHnDetailAdapter.getData() != null &&
                        position < mHnDetailAdapter.getData().size()) {
                    HnResourceActivity.lunchToHnResourceAcitivty(HnDetailActivity.this, mHnDetailAdapter.getData().get(position).getId());
                }
            }
        });
    }

    //红娘详情
    private void requestHnDetails() {
        // One request object is reused across calls; only the token and target id are refreshed
        // each time.
        if (mHnDetailsRequest == null) {
            mHnDetailsRequest = new HnDetailsRequest();
        }
        mHnDetailsRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHnDetailsRequest.setToUserId(mHnId);
        // Network work runs on the io scheduler and both callbacks on the main thread, so they can
        // touch views directly.
        OkHttpHelper.instance(this).createObservable(mHnDetailsRequest, HnDetailResponse.class, getClass().getSimpleName() + "HnDetailsRequest").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<HnDetailResponse>() {
                    @Override
                    public void call(HnDetailResponse result) {
                        if (result.isResultOk()) {
                            // Flags the coming first resource page so its reply skips the
                            // tab-switch scroll.
                            mIsFirst = true;
                            mHnDetailBean = result.getDetail();
                            // The follow state arrives as the string "true"; any other value shows
                            // the not-followed text, color and background.
                            if (mHnDetailBean.getIsFocus().equals("true")) {//已关注
                                mIsFocus = true;
                                follow_tv.setText("已关注");
                                follow_tv.setTextColor(getResources().getColor(com.lanlatra.matchmake.R.color.meet_grey6));
                                follow_tv.setBackgroundResource(com.lanlatra.matchmake.R.drawable.btn_follow_rectangle_gray_bg);
                            } else {
                                mIsFocus = false;
                                follow_tv.setText("加关注");
                                follow_tv.setTextColor(getResources().getColor(com.lanlatra.matchmake.R.color.theme_main_color));
                                follow_tv.setBackgroundResource(com.lanlatra.matchmake.R.drawable.btn_follow_rectangle_bg);
                            }
                            // The title keeps its previous text when the name is empty, while the
                            // header name field is always overwritten.
                            if (!TextUtils.isEmpty(mHnDetailBean.getRealName())) {
                                setStringTitle(mHnDetailBean.getRealName());
                            }
                            name_tv.setText(mHnDetailBean.getRealName());
                            teacher_recommend_tv.setText(mHnDetailBean.getRealName() + "的推荐");
                            // Tab labels and the recommend caption go to both the activity copies
                            // and the navigation-view copies, so whichever set is on screen shows
                            // the same counts.
                            boy_rb.setText("男生 " + mHnDetailBean.getMaleCount());
                            ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setText("男生 " + mHnDetailBean.getMaleCount());
                            girl_rb.setText("女生 " + mHnDetailBean.getFemaleCount());
                            ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setText("女生 " + mHnDetailBean.getFemaleCount());
                            ((TextView) navigationView.findViewById(R.id.teacher_recommend_tv)).setText(mHnDetailBean.getRealName() + "的推荐");
                            id_tv.setText("ID:" + mHnDetailBean.getMemberNo());
                            if (!TextUtils.isEmpty(mHnDetailBean.getSignature())) {
                                content_tv.setText(mHnDetailBean.getSignature());
                            } else {
                                content_tv.setText("暂无个性签名");
                            }
                            fans_num_tv.setText(mHnDetailBean.getFans());
                            rewarding_num_tv.setText(mHnDetailBean.getRewards());
                            // The avatar view is set to 80dp square, and the circle image URL is
                            // requested at that same pixel width.
                            dynamic_icon.getLayoutParams().width = (int) CommonUtils.dip2px(ZYApp.getInstance().getApplicationContext(), 80);
                            dynamic_icon.getLayoutParams().height = dynamic_icon.getLayoutParams().width;
                            int picWidth = dynamic_icon.getLayoutParams().width;
                            String url = WebAddressAdapter.toCirclePicUrl(mHnDetailBean.getPortraitUrl(), picWidth);
                            CommonUtils.displayImage(url, dynamic_icon, R.mipmap.head);
                            // The resource list is fetched only after an ok details reply; a
                            // refused or failed details call leaves the grid empty.
                            requestHnResourceList(mType);
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CustomToast.showToast(HnDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    //获取红娘资源
    private void requestHnResourceList(String sex) {
        // Reused request; page number, size, target, token and sex are all rewritten on every
        // call, so one object serves first pages, load-more and tab switches.
        if (mHnResourceListRequest == null) {
            mHnResourceListRequest = new GetOtherHnResourceRequest();
        }
        mHnResourceListRequest.setPageNum(mPageNum + "");
        mHnResourceListRequest.setPageSize(mPageSize + "");
        mHnResourceListRequest.setToUserId(mHnId);
        mHnResourceListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHnResourceListRequest.setSex(sex);
        OkHttpHelper.instance(this).createObservable(mHnResourceListRequest, HnResourceListResponse.class, HnDetailActivity.class.getSimpleName() + "HnResourceListRequest").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<HnResourceListResponse>() {
                    @Override
                    public void call(HnResourceListResponse result) {
                        // Both outcome callbacks release the load-more lock and hide the footer
                        // first, whatever the result.
                        mIsRefreshing = false;
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                        if (result.isResultOk()) {
                            // The page number advances only on an ok result, so a refused page is
                            // asked for again on the next load-more.
                            mPageNum++;
                            List<RecommendHnResponse.HnResourceBean> hnResourceBeanList = result.getResourceList();
                            if (hnResourceBeanList != null) {//列表为空时显示无资源提示
                                if (hnResourceBeanList.size() > 0) {
                                    no_resource_tv.setVisibility(View.GONE);
                                } else {
                                    no_resource_tv.setVisibility(View.VISIBLE);
                                }
                                mHnDetailAdapter.setData(hnResourceBeanList);
                                // A full page of 20 rows means more may exist; a shorter one stops
                                // further load-more.
                                if (hnResourceBeanList.size() < mPageSize) {
                                    mIsLoadMore = false;
                                } else {
                                    mIsLoadMore = true;
                                }
                            } else {
                                // A null list hides the empty hint and leaves mIsLoadMore as it
                                // was.
                                no_resource_tv.setVisibility(View.GONE);
                            }
                            // mPageNum is 2 right after the first ok page; when that page is not
                            // the initial load (a tab change), the grid is scrolled so position 1
                            // is at the top, posted so it runs after the current main-thread work.
                            if (!mIsFirst && mPageNum == 2) {
                                if (hn_detail_rcv.getLayoutManager() instanceof GridLayoutManager) {
                                    hn_detail_rcv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((GridLayoutManager) hn_detail_rcv.getLayoutManager()).scrollToPositionWithOffset(1, 0);
                                        }
                                    });

                                }


                            }
                            // Cleared after the first ok page, so pages after a tab switch take
                            // the scroll path above.
                            if (mIsFirst) {
                                mIsFirst = false;
                            }
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network error the page number stays put, so the same page is
                        // requested again on the next load-more.
                        mIsRefreshing = false;
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                    }
                });
    }

    //监听滑动到底部加载更多
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: {
                    // Loads more only when scrolling stops at the end, no request is in flight and
                    // the last page was full. Example: with 11 items and lastLoadDataItemPosition
                    // 10, 10 >= 10 starts a request.
                    if (lastLoadDataItemPosition >= mHnDetailAdapter.getItemCount() - 1 && !mIsRefreshing && mIsLoadMore) {
                        // The lock is set before the request so further idle events do nothing
                        // until a callback clears it.
                        mIsRefreshing = true;
                        footView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.VISIBLE);
                        if (hn_detail_rcv.getLayoutManager() instanceof GridLayoutManager) {
                            ((GridLayoutManager) hn_detail_rcv.getLayoutManager()).scrollToPositionWithOffset(mHnDetailAdapter.getItemCount(), 0);
                        }
                        requestHnResourceList(mType);
                    }
                    break;
                }
                // Dragging and settling need no action; only the idle state can start a load.
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    break;
                }
                case RecyclerView.SCROLL_STATE_SETTLING: {
                    break;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Grid is tested before LinearLayoutManager because GridLayoutManager extends it; only
            // the grid branch toggles top_bar.
            if (layoutManager instanceof GridLayoutManager) {
                int firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItem = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                // The first-visible terms cancel, leaving the last completely visible position
                // plus one. Example: first 4 and last 9 give 9 - 4 + 4 + 1 = 10; when nothing is
                // completely visible the finder returns -1 and the value is 0.
                lastLoadDataItemPosition = lastVisibleItem - firstVisibleItem + firstVisibleItem + 1;
                if (firstVisibleItem > 0) {
                    top_bar.setVisibility(View.VISIBLE);
                } else {
                    top_bar.setVisibility(View.GONE);
                }

            } else if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                lastLoadDataItemPosition = lastVisibleItem - firstVisibleItem + firstVisibleItem + 1;

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Staggered grids report one last position per span; the largest is kept, without
                // the +1 used in the other branches.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastLoadDataItemPosition = findMax(lastPositions);
            }
        }
    };

    /**
     * Returns the largest element; it reads lastPositions[0] first, so the array must not be
     * empty.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private View initHeadView() {
        // Inflated with the list as parent but not attached, so the list's layout params apply
        // while the adapter adds the view itself.
        headView = LayoutInflater.from(this).inflate(com.lanlatra.matchmake.R.layout.item_hn_detail_head_view, hn_detail_rcv, false);
        name_tv = (TextView) headView.findViewById(R.id.name_tv);
        id_tv = (TextView) headView.findViewById(R.id.id_tv);
        content_tv = (TextView) headView.findViewById(R.id.content_tv);
        dynamic_icon = (ImageView) headView.findViewById(R.id.dynamic_icon);//个人头像
        fans_num_tv = (TextView) headView.findViewById(R.id.fans_num_tv);
        rewarding_num_tv = (TextView) headView.findViewById(R.id.rewarding_num_tv);
        follow_tv = (TextView) headView.findViewById(R.id.follow_tv);
        // The fans and rewards rows are routed through the activity's onClick switch.
        headView.findViewById(R.id.fans_rl).setOnClickListener(this);
        headView.findViewById(R.id.rewarding_rl).setOnClickListener(this);
        follow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: own page, then a current user whose public matchmaker
                // status is "1", each only showing a tip; otherwise a confirm dialog matching
                // mIsFocus leads to cancelfocus or focus.
                if (mIsSelf) {
                    CustomToast.showToast(HnDetailActivity.this, R.string.fllow_tip);
                } else if (BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus().equals("1")) {
                    CustomToast.showToast(HnDetailActivity.this, R.string.fllow_hn_tip);
                } else {
                    if (mIsFocus) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(HnDetailActivity.this);
                        builder.setMessage("取消关注").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cancelfocus();
                                dialog.dismiss();
                            }
                        });
                        // A new dialog is built on every tap and stored in mExitConfirDialog.
                        mExitConfirDialog = builder.create();
                        if (!mExitConfirDialog.isShowing()) {
                            mExitConfirDialog.show();
                        }
                    } else {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(HnDetailActivity.this);
                        builder.setMessage("确定要关注吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                focus();
                                dialog.dismiss();
                            }
                        });
                        mExitConfirDialog = builder.create();
                        if (!mExitConfirDialog.isShowing()) {
                            mExitConfirDialog.show();
                        }
                    }
                }
            }
        });
        return headView;
    }

    private View initFootView() {
        // The footer starts hidden and is only shown by the scroll listener during a load-more.
        footView = LayoutInflater.from(this).inflate(com.lanlatra.matchmake.R.layout.loadmore, hn_detail_rcv, false);
        loadView = footView.findViewById(R.id.line_load);
        footView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        return footView;
    }

    private View initNavigationView() {
        navigationView = LayoutInflater.from(this).inflate(com.lanlatra.matchmake.R.layout.layout_hn_detail_navigation, hn_detail_rcv, false);
        // This local group shadows the bound field; both groups use this activity as their
        // checked-change listener.
        RadioGroup fale_tab_rg = (RadioGroup) navigationView.findViewById(R.id.fale_tab_rg);
        fale_tab_rg.setOnCheckedChangeListener(this);
        no_resource_tv = (TextView) navigationView.findViewById(R.id.no_resource_tv);
        return navigationView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a generic host activity, passing the fragment class and title as extras plus
            // the matchmaker id under HN_ID.
            case com.lanlatra.matchmake.R.id.fans_rl:
                Intent intent = new Intent(this, JokeActivity.class);
                intent.putExtra("intent_data_title", "粉丝");
                intent.putExtra("intent_data_fragment", PeopleCareMeFragment.class);
                intent.putExtra(HN_ID, mHnId);
                startActivity(intent);
                break;
            case com.lanlatra.matchmake.R.id.rewarding_rl:
                // Opens the rewards list for this matchmaker.
                Intent intent1 = new Intent(this, HnRewordsListActivity.class);
                intent1.putExtra(HnDetailActivity.HN_ID, mHnId);
                startActivity(intent1);

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case com.lanlatra.matchmake.R.id.girl_rb:
                // mType is set before the guard, so even an early return leaves it at the tapped
                // tab.
                mType = "2";
                // Guards re-entry, since setChecked on one group fires this listener again for the
                // other. Example: tapping girl in the navigation group calls girl_rb.setChecked,
                // the nested call sees both checked and returns, and the outer call styles both
                // and reloads once.
                if (girl_rb.isChecked() && ((RadioButton) navigationView.findViewById(R.id.girl_rb)).isChecked()) {
                    return;
                }
                girl_rb.setChecked(true);
                ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setChecked(true);
                girl_rb.setBackgroundResource(R.drawable.n14_line);
                ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setBackgroundResource(R.drawable.n14_line);
                girl_rb.setTextColor(getResources().getColor(R.color.theme_main_color));
                ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setTextColor(getResources().getColor(R.color.theme_main_color));
                boy_rb.setBackgroundResource(R.color.transparent);
                ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setBackgroundResource(R.color.transparent);
                boy_rb.setTextColor(getResources().getColor(R.color.color17));
                ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setTextColor(getResources().getColor(R.color.color17));
                break;
            case com.lanlatra.matchmake.R.id.boy_rb:
                mType = "1";
                // Same re-entry guard as the girl branch, mirrored for the boy tab.
                if (boy_rb.isChecked() && ((RadioButton) navigationView.findViewById(R.id.boy_rb)).isChecked()) {
                    return;
                }
                boy_rb.setChecked(true);
                ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setChecked(true);
                boy_rb.setBackgroundResource(R.drawable.n14_line);
                ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setBackgroundResource(R.drawable.n14_line);
                boy_rb.setTextColor(getResources().getColor(R.color.theme_main_color));
                ((RadioButton) navigationView.findViewById(R.id.boy_rb)).setTextColor(getResources().getColor(R.color.theme_main_color));
                girl_rb.setBackgroundResource(R.color.transparent);
                ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setBackgroundResource(R.color.transparent);
                girl_rb.setTextColor(getResources().getColor(R.color.color17));
                ((RadioButton) navigationView.findViewById(R.id.girl_rb)).setTextColor(getResources().getColor(R.color.color17));
                break;

        }
        // Reached only by the outer call; switching tabs restarts paging from the first page.
        mPageNum = 1;
        // Every ok resource response increments mPageNum. Pending requests are cancelled so that a
        // reply for the old tab cannot advance the counter after the reset.
        OkHttpHelper.instance(this).cancleAllRequest();
        // The old tab's items are cleared before the new tab's first page is requested.
        mHnDetailAdapter.clearData();
        requestHnResourceList(mType);
    }

    //悬赏
    @OnClick(R.id.rewarding)
    public void rewarding() {
        // The dialog is reused if present, but its listener is reassigned on each tap; payCharge
        // and cancleDialog null it so the next tap builds a fresh one.
        if (mRewardDialog == null) {
            mRewardDialog = new RewardDialog(this);
        }
        mRewardDialog.setCanceledOnTouchOutside(false);
        mRewardDialog.setmRewardClickListener(new RewardDialog.RewardClickListener() {
            @Override
            public void reuquestUserRewardOrder(String remark, String reward) {
                // First step: create the order; its ok reply stores the order id and switches this
                // dialog to its pay view.
                createHnOrder(remark, reward);
            }

            @Override
            public void payCharge(String type) {
                // Without an order id no charge is requested; the dialog is closed either way.
                if (!TextUtils.isEmpty(mCurrentOrderId)) {
                    // The progress bar started here is stopped by either createHnOrderPay
                    // callback.
                    ProgressDialogHelper.getInstance(HnDetailActivity.this).startProgressBar(HnDetailActivity.this, null);
                    createHnOrderPay(mCurrentOrderId, type);
                }

                mRewardDialog.cancel();
                mRewardDialog = null;
            }

            @Override
            public void cancleDialog() {
                mRewardDialog.cancel();
                mRewardDialog = null;
            }
        });
        mRewardDialog.show();
    }

    @OnClick(R.id.contact_hn)
    public void contactHn() {
        // Goes on only when the company-auth check passes.
        if (CheckStatusCommonUtil.isCompanyAuth(this)) {//企业认证检测
            // Nothing is opened until the details have loaded.
            if (mHnDetailBean == null) {
                CustomToast.showToast(HnDetailActivity.this, "红娘信息加载中，请稍后重试");
                return;
            } else {
                // Copies the loaded name, member number and chat id into the shared item.
                hnUserInfoItem.setUserId(mHnId);
                hnUserInfoItem.setNickname(mHnDetailBean.getRealName());
                hnUserInfoItem.setMemberNo(mHnDetailBean.getMemberNo());
                hnUserInfoItem.setHuanxinId(mHnDetailBean.getHuanxinId());
            }
            // Short-circuiting means a customer-service id skips the permission helper; any other
            // id needs isCanOrPrompt to return true.
            if (KeFuMsgHelper.getInstance().isKeFu(hnUserInfoItem.getHuanxinId()) ||
                    ChatPermissionHelper.isCanOrPrompt(HnDetailActivity.this)) {
                Intent intent=new Intent(this,ChatActivity.class);
                // Marks the peer as a matchmaker before the item is passed to ChatActivity.
                hnUserInfoItem.setIsMatchmaker("1");
                intent.putExtra("ex_info",hnUserInfoItem);
                startActivity(intent);
            }
        }
    }

    //创建红娘订单
    private void createHnOrder(String remark, String reward) {
        // Reused request; remark and amount come straight from the reward dialog.
        if (mSubmitUserRewardOrderRequest == null) {
            mSubmitUserRewardOrderRequest = new SubmitUserRewardOrderRequest();
        }
        mSubmitUserRewardOrderRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mSubmitUserRewardOrderRequest.setToUserId(mHnId);
        mSubmitUserRewardOrderRequest.setRemark(remark);
        mSubmitUserRewardOrderRequest.setAmount(reward);


        OkHttpHelper.instance(this).createObservable(mSubmitUserRewardOrderRequest, SubmitUserRewardOrderResponse.class, getClass().getSimpleName() + "getOrder").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<SubmitUserRewardOrderResponse>() {
                    @Override
                    public void call(SubmitUserRewardOrderResponse result) {
                        if (result.isResultOk()) {
                            // The order id is kept for the payment step and for retrying a failed
                            // payment.
                            mCurrentOrderId = result.getOrder().getOrderId();
                            // The dialog may already be gone if the user cancelled it while the
                            // request ran; then the id is stored but no pay view is shown.
                            if (mRewardDialog != null) {
                                mRewardDialog.showPay();
                            }
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CustomToast.showToast(HnDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }


    /**
     * Static entry point; FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity
     * context.
     */
    public static void lunchToHnDetailActivity(Context context, String hnUserId) {
        Intent intent = new Intent(context, HnDetailActivity.class);
        intent.putExtra(HnDetailActivity.HN_ID, hnUserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //调取支付接口
    private void createHnOrderPay(String orderId, String type) {
        // Order id and channel are saved so the payment-failed dialog can resend the same charge.
        mCurrentOrderId = orderId;
        mCurrentType = type;
        if (mCreateUserRewardChargeRequest == null) {
            mCreateUserRewardChargeRequest = new CreateUserRewardChargeRequest();
        }
        mCreateUserRewardChargeRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mCreateUserRewardChargeRequest.setOrderId(orderId);
        mCreateUserRewardChargeRequest.setChannel(type);
        OkHttpHelper.instance(this).createObservable(mCreateUserRewardChargeRequest, CreateChargeResponse.class, getClass().getSimpleName() + "getPay").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<CreateChargeResponse>() {
                    @Override
                    public void call(CreateChargeResponse result) {
                        // The progress bar from payCharge is stopped on success, refusal and error
                        // alike.
                        ProgressDialogHelper.getInstance(HnDetailActivity.this).stopProgressBar();
                        if (result.isResultOk()) {
                            // The charge object is turned back into JSON because
                            // Pingpp.createPayment takes it as a string; the outcome arrives in
                            // onActivityResult.
                            Gson gson = new Gson();
                            String charge = gson.toJson(result.getCharge());
                            Pingpp.createPayment(HnDetailActivity.this, charge);
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDialogHelper.getInstance(HnDetailActivity.this).stopProgressBar();
                    }
                });
    }


    //关注
    private void focus() {
        // Same request type as cancelfocus but with no URL override, so whatever URL the request
        // class carries is used.
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mConcernSomeoneRequest.setToUserId(mHnId);
        OkHttpHelper.instance(this).createObservable(mConcernSomeoneRequest, RequestReponse.class, getClass().getSimpleName() + "focus").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        // Constant-first equals keeps a null result from throwing; only "ok" flips
                        // the state and the button style.
                        if ("ok".equals(result.getResult())) {
                            mIsFocus = true;
                            follow_tv.setText("已关注");
                            follow_tv.setTextColor(getResources().getColor(com.lanlatra.matchmake.R.color.meet_grey6));
                            follow_tv.setBackgroundResource(com.lanlatra.matchmake.R.drawable.btn_follow_rectangle_gray_bg);
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path stops the shared progress bar and leaves the follow state
                        // unchanged.
                        ProgressDialogHelper.getInstance(HnDetailActivity.this).stopProgressBar();

                    }
                });
    }

    //取消关注
    private void cancelfocus() {
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mConcernSomeoneRequest.setToUserId(mHnId);
        // The unfollow endpoint is set explicitly on the same request type used for following.
        String url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do";
        mConcernSomeoneRequest.setUrl(url);
        OkHttpHelper.instance(this).createObservable(mConcernSomeoneRequest, RequestReponse.class, getClass().getSimpleName() + "cancleFocus").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        if ("ok".equals(result.getResult())) {
                            mIsFocus = false;
                            follow_tv.setText("加关注");
                            follow_tv.setTextColor(getResources().getColor(com.lanlatra.matchmake.R.color.theme_main_color));
                            follow_tv.setBackgroundResource(com.lanlatra.matchmake.R.drawable.btn_follow_rectangle_bg);
                        } else {
                            CustomToast.showToast(HnDetailActivity.this, result.getMessageToPrompt());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDialogHelper.getInstance(HnDetailActivity.this).stopProgressBar();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Pingpp payment results are handled; other request codes and non-OK result codes do
        // nothing here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                ProgressDialogHelper.getInstance(this).stopProgressBar();
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                int status;//0支付成功，1未安装微信，2支付失败，其余不处理
                // Maps pay_result to a status: "success" 0, "fail" 2, "invalid" 1, anything else
                // 3, which the second switch has no case for.
                switch (result) {
                    case "success":
                        status = 0;
                        break;
                    case "fail":
                        status = 2;
                        break;
                    case "invalid":
                        status = 1;
                        break;
                    default:
                        status = 3;
                        break;

                }
                switch (status) {
                    case 0:
                        // Success shows a confirmation dialog only; nothing on the screen is
                        // reloaded.
                        RewardSuccessDialog dialog = new RewardSuccessDialog(HnDetailActivity.this);
                        dialog.show();
                        break;
                    case 1:
                        if (mRewardDialog != null) {
                            mRewardDialog.cancel();
                            mRewardDialog = null;
                        }
                        // Status 1 replaces extraMsg with a fixed install prompt before showing
                        // it.
                        extraMsg = "您还未安装微信，安装后才能使用";
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);

                        builder.setMessage(extraMsg).setCancelable(true)
                               .setPositiveButton(com.lanlatra.matchmake.R.string.ok, new
                                                          DialogInterface.OnClickListener() {
                                                              @Override
                                                              public void onClick(DialogInterface dialog, int which) {
                                                                  dialog.dismiss();
                                                              }
                                                          });
                        mClearCacheDialog = builder.create();

                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                    case 2:
                        if (mRewardDialog != null) {
                            mRewardDialog.cancel();
                            mRewardDialog = null;
                        }
                        extraMsg = "支付失败，请重新支付";
                        ConfirmDialogHelper builder1 = new ConfirmDialogHelper(this);
                        builder1.setMessage(extraMsg).setCancelable(true)
                                .setPositiveButton("支付", new
                                                           DialogInterface.OnClickListener() {
                                                               @Override
                                                               public void onClick(DialogInterface dialog, int which) {
                                                                   dialog.dismiss();
                                                                   // Retry reuses the saved order id and channel,
                                                                   // charging the same order again rather than creating
                                                                   // a new one.
                                                                   createHnOrderPay(mCurrentOrderId, mCurrentType);
                                                               }
                                                           }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        });
                        mClearCacheDialog = builder1.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks OkHttpHelper to cancel its outstanding requests as the screen goes away.
        OkHttpHelper.instance(this).cancleAllRequest();
    }
}
