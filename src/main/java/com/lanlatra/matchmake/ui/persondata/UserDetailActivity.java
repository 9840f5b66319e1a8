/*
 * Shows one user's profile page, either another user's (when the "userId" extra is present and
 * differs from the signed-in user's id) or the signed-in user's own. initModel picks the mode and
 * starts the network requests; their success handlers all funnel into setValue, which fills the
 * photo banner, the header, the badges and four label lists that the tab strip swaps into view
 * through curList. Follow, like, block, report, chat and the 合拍 entry all act on userId through
 * the HTTP service, and follow changes travel through EventBus so every open page for that user
 * can update. After a successful like, a one-shot frame animation plays while the view also
 * slides; a delayed task, or onDestroy, then stops it and releases it through recycle.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TitleEntity;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityUserDetail2Binding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.dialog.UserDetailDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.BlackSomeoneRequest;
import com.lanlatra.matchmake.model.BlackSomeoneResponse;
import com.lanlatra.matchmake.model.CancelBlackSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.FirstSaveMateSelectionRequest;
import com.lanlatra.matchmake.model.GetOtherUserInfoRequest;
import com.lanlatra.matchmake.model.GetOtherUserInfoResponse;
import com.lanlatra.matchmake.model.GetUserExpandInfoRequest;
import com.lanlatra.matchmake.model.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.model.GetUserFocusRelationRequest;
import com.lanlatra.matchmake.model.GetUserFocusRelationResponse;
import com.lanlatra.matchmake.model.GetUserHobbyListRequest;
import com.lanlatra.matchmake.model.GetUserHobbyListResponse;
import com.lanlatra.matchmake.ui.active.ActiveListActivity;
import com.lanlatra.matchmake.ui.adapter.ActiveAdapter;
import com.lanlatra.matchmake.ui.adapter.IconAdapter;
import com.lanlatra.matchmake.ui.dynamic.DynamicListActivity;
import com.lanlatra.matchmake.ui.fate.character.UserCharacterTestActivity;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.LocationUtil;
import com.lanlatra.matchmake.utils.RexUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument is the generated binding for activity_user_detail2; every view below is
 * reached through the inherited dataBinding field.
 */
public class UserDetailActivity extends BaseActivity<ActivityUserDetail2Binding> {

    /**
     * Target of every follow, like, block, report, dynamic and chat action; comes from the Intent
     * extra and is overwritten with the signed-in user's id in self mode.
     */
    private String userId;

    private LoadingDialog loadingDialog;
    /**
     * Assigned inside the setAdapter call in initView, so initListener, which attaches the item
     * click listener to it, depends on initView having already run.
     */
    private BaseQuickAdapter<UserPicListItem, BaseViewHolder> bannerAdapter;
    /**
     * Null until setValue runs; almost every click handler returns early while it is null, so the
     * page ignores taps until the first profile response arrives.
     */
    private UserInfoBean userInfo;
    /**
     * After setValue this refers to the same list as the banner data, portrait first; the banner
     * click handler builds the image viewer's URL list from it.
     */
    private List<UserPicListItem> picList = new ArrayList<>();

    //基本资料，TA的标签，择偶条件，兴趣爱好
    private List<TextView> tabTitleList = new ArrayList<>();
    /**
     * Reassigned in self mode to read 我的标签 instead of ta的标签; the visible tab labels come from
     * tabEntityList.
     */
    private String[] tabTitles = {"基本资料", "ta的标签", "择偶条件", "兴趣爱好"};
    /**
     * Filled once in initModel with four titles and handed to the tab strip in setValue; tab
     * positions 0 to 3 map to baseList, tagList, mateList and hobbyList in onTabSelect.
     */
    private ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();


    /**
     * Built lazily on the first 合拍 tap made while completeness is 95 or less, then reused for
     * later taps.
     */
    private AttentionDialog hePaiDialog;
    /**
     * Built lazily; confirms an unfollow before cancelFocus is called.
     */
    private AttentionDialog attentionDialog;
    /**
     * Recreated on each tap of the more button and when a follow is refused as 已拉黑; the listeners
     * dismiss whichever instance is current through this field.
     */
    private UserDetailDialog userDetailDialog;

    /**
     * Set by requestRelation and replaced by cancelBlack. While it is null the more menu labels
     * its action 取消拉黑 and blackAction takes the "0" path.
     */
    private GetUserFocusRelationResponse relationResponse;
    /**
     * The permission dialog built when the relation reports beBlack; its only button dismisses it
     * and closes the page.
     */
    NormalDialog dialog;

    /**
     * The four lists are filled in place by cleanList or by the hobby requests; they are never
     * reassigned, so curList can point at one of them and see later changes.
     */
    private ArrayList<String> baseList = new ArrayList<>();
    private ArrayList<String> tagList = new ArrayList<>();
    private ArrayList<String> mateList = new ArrayList<>();
    private ArrayList<String> hobbyList = new ArrayList<>();
    /**
     * Not a copy: it is set to point at whichever of the four lists the selected tab shows, so the
     * row listener's curList.size() check follows the current tab.
     */
    private ArrayList<String> curList = new ArrayList<>();
    /**
     * Stays null until a response carries at least one test result; the character "more" link does
     * nothing while it is null.
     */
    private ArrayList<CharacterTestResultBean> testResultBeans;

    /**
     * Decided in initModel; it controls the portrait URL suffix in setValue, whether the guide is
     * shown, whether cleanList refetches hobbies, and the isSelf extra passed to child screens.
     */
    private boolean isSelf = false;

    /**
     * Frames of the like animation, played in this order. Each frame lasts 50 ms, and the cleanup
     * delay is length times 50, so the 49 entries here give 2450 ms; adding frames lengthens both.
     */
    private int[] flower_arr = new int[]{R.drawable.ic_flower_2, R.drawable.ic_flower_3, R.drawable.ic_flower_4
            , R.drawable.ic_flower_5, R.drawable.ic_flower_6, R.drawable.ic_flower_7
            , R.drawable.ic_flower_8, R.drawable.ic_flower_9, R.drawable.ic_flower_10
            , R.drawable.ic_flower_11, R.drawable.ic_flower_12, R.drawable.ic_flower_13
            , R.drawable.ic_flower_14, R.drawable.ic_flower_15, R.drawable.ic_flower_16
            , R.drawable.ic_flower_17, R.drawable.ic_flower_18, R.drawable.ic_flower_19
            , R.drawable.ic_flower_20, R.drawable.ic_flower_21, R.drawable.ic_flower_22
            , R.drawable.ic_flower_23, R.drawable.ic_flower_24, R.drawable.ic_flower_25
            , R.drawable.ic_flower_26, R.drawable.ic_flower_27, R.drawable.ic_flower_28
            , R.drawable.ic_flower_29, R.drawable.ic_flower_30, R.drawable.ic_flower_31
            , R.drawable.ic_flower_32, R.drawable.ic_flower_33, R.drawable.ic_flower_34
            , R.drawable.ic_flower_35, R.drawable.ic_flower_36, R.drawable.ic_flower_37
            , R.drawable.ic_flower_38, R.drawable.ic_flower_39, R.drawable.ic_flower_40
            , R.drawable.ic_flower_41, R.drawable.ic_flower_42, R.drawable.ic_flower_43
            , R.drawable.ic_flower_44, R.drawable.ic_flower_45, R.drawable.ic_flower_46
            , R.drawable.ic_flower_47, R.drawable.ic_flower_48, R.drawable.ic_flower_49
            , R.drawable.ic_flower_50};
    /**
     * Profile completeness of the signed-in user, refreshed in onResume; the 合拍 button needs a
     * value above 95.
     */
    private int percent;
    /**
     * Created on the main thread with the field initializers, so posted runnables run on the main
     * thread; onDestroy removes anything still pending.
     */
    private Handler handler = new Handler();
    /**
     * This field and animatorSet are non-null only while a flower animation is in flight; the
     * delayed cleanup nulls them, so onDestroy's null checks tell whether anything is left to
     * release.
     */
    private AnimationDrawable animationDrawable;
    private AnimatorSet animatorSet;

    @Override
    protected int layoutResId() {
        return R.layout.activity_user_detail2;
    }

    @Override
    protected void initView() {
        // Requests show this only when the pull-to-refresh spinner is not already visible, so a
        // refresh shows a single indicator.
        loadingDialog = new LoadingDialog(this);
        // The title bar starts fully transparent; the scroll listener in initListener fades it in.
        dataBinding.rlTitle.setAlpha(0.0f);
        // The header avatar is hidden and the company type is cleared and hidden; setValue later
        // appends the company type to the info line instead.
        dataBinding.headLayout.getViewBinding().civHead.setVisibility(View.GONE);
        dataBinding.headLayout.getViewBinding().tvCompanyType.setText("");
        dataBinding.headLayout.getViewBinding().tvCompanyType.setVisibility(View.INVISIBLE);
        //设置消息管理按钮
        dataBinding.ivChat.init(0);

        // The banner advances by itself every 3000 ms; its adapter is kept in bannerAdapter so
        // setValue can hand it the photo list.
        dataBinding.banner.setAutoPlay(true)
                .setAutoTurningTime(3000)
                .setAdapter(bannerAdapter = new BaseQuickAdapter<UserPicListItem, BaseViewHolder>(R.layout.banner_item) {
                    @Override
                    protected void convert(BaseViewHolder holder, UserPicListItem item) {
                        // Items are only loaded once userInfo is set; setValue assigns userInfo
                        // before calling setNewInstance, so the data it supplies always loads.
                        if (userInfo != null) {
                            // setValue appends "_&_" plus the portrait show status to another
                            // user's portrait URL, so for "a.jpg_&_1" the URL "a.jpg" is loaded
                            // with "1" passed to GlideUtils; gallery items and the user's own
                            // portrait have no marker and take the else branch.
                            String[] urls = item.getPicUrl().split("_&_");
                            if (urls.length > 1) {
                                GlideUtils.loadImageNormal(UserDetailActivity.this, WebAddressAdapter.toPicUrl(urls[0]), holder.getView(R.id.iv), urls[1]);
                            } else {
                                GlideUtils.loadImageNormal(UserDetailActivity.this, WebAddressAdapter.toPicUrl(item.getPicUrl()), holder.getView(R.id.iv));
                            }
                        }

                    }
                });
    }

    @Override
    protected void initModel() {
        // Missing extra, or an extra equal to the signed-in user's id, both fall into self mode
        // below.
        userId = getIntent().getStringExtra("userId");
        // In other-user mode the profile and the relation are requested side by side; their
        // handlers run in whatever order the responses arrive.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, BoxUtil.getInstance().getUserInfoBean().getUserId())) {
            isSelf = false;
            tabEntityList.add(new TitleEntity("基本资料"));
            tabEntityList.add(new TitleEntity("ta的标签"));
            tabEntityList.add(new TitleEntity("择偶条件"));
            tabEntityList.add(new TitleEntity("兴趣爱好"));
            dataBinding.tvCharacter.setText("ta的性格测试");
            requestOtherData(userId);
            requestRelation();
        } else {
            // Fills in the own id so the dynamic and activity links still have a target when the
            // extra was missing.
            userId = BoxUtil.getInstance().getUserInfoBean().getUserId();
            isSelf = true;
            // Follow, the bottom action bar, chat and the more menu make no sense on one's own
            // profile, so they are hidden.
            dataBinding.tvAttention.setVisibility(View.GONE);
            dataBinding.llBottom.setVisibility(View.GONE);
            dataBinding.ivChat.setVisibility(View.GONE);
            tabTitles = new String[]{"基本资料", "我的标签", "择偶条件", "兴趣爱好"};
            dataBinding.tvCharacter.setText("我的性格测试");
            tabEntityList.add(new TitleEntity("基本资料"));
            tabEntityList.add(new TitleEntity("我的标签"));
            tabEntityList.add(new TitleEntity("择偶条件"));
            tabEntityList.add(new TitleEntity("兴趣爱好"));
            dataBinding.tvCharacter.setText("我的性格测试");
            dataBinding.ivMore.setVisibility(View.INVISIBLE);
            // Self mode gets its profile from the expand-info call plus a separate hobby request
            // instead of the other-user call.
            requestExpandData();
            requestHobbyData();
        }
    }

    /**
     * 选择tab
     *
     * @param selectPosition
     */
    private void selecttabTab(int selectPosition) {
        // tabTitleList is filled in setValue from the tab strip's title views; before that it is
        // empty and this loop does nothing. The selected title becomes 17 sp with fake bold, and
        // the others 15 sp without bold.
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(selectPosition == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(selectPosition == i);
        }

    }

    /**
     * 请求其他用户信息
     *
     * @param toUserId
     */
    private void requestOtherData(String toUserId) {
        // Skipped during pull-to-refresh because the swipe spinner already shows progress.
        if (!dataBinding.srlPerson.isRefreshing()) {
            loadingDialog.show();
        }
        GetOtherUserInfoRequest request = new GetOtherUserInfoRequest();
        request.setToUserId(toUserId);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getOtherUserInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetOtherUserInfoResponse>() {
                    // Both onComplete and onError stop the refresh spinner and dismiss the loading
                    // dialog, so the indicators clear however the request ends.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (dataBinding.srlPerson.isRefreshing()) {
                            dataBinding.srlPerson.setRefreshing(false);
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (dataBinding.srlPerson.isRefreshing()) {
                            dataBinding.srlPerson.setRefreshing(false);
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onDoNext(GetOtherUserInfoResponse reponse) {
                        // With no basic info map nothing on the page changes, though onComplete
                        // still clears the indicators.
                        if (reponse.getBasicInfoMap() != null) {
                            UserInfoBean otherUser = reponse.getBasicInfoMap();
                            // Across prefectures both open flags must equal 1; for example other=1
                            // and self=0 closes the page with the 勿打扰 toast before anything is
                            // shown.
                            if (!otherUser.isSamePrefecture()) {
                                int otherUserPrefectureOpenFlag = otherUser.getOtherUserPrefectureOpenFlag();
                                int selfPrefectureOpenFlag = otherUser.getSelfPrefectureOpenFlag();
                                if (otherUserPrefectureOpenFlag != 1 || selfPrefectureOpenFlag != 1) {
                                    toast("抱歉哦! Ta已设置勿打扰!");
                                    finish();
                                    return;
                                }

                            }
                            // A user whose make-friend status is not 1 is not shown; the page
                            // closes before any view is filled.
                            if (otherUser.getMakeFriendStatus() != 1) {
                                toast("该用户未开启交友状态");
                                finish();
                                return;
                            }
                            //设置关注状态
                            dataBinding.tvAttention.setSelected(!reponse.getBasicInfoMap().isFocus());
                            // Selected means not yet followed: unfollowed shows 关注ta, followed and
                            // followed back shows 互相关注, and followed only one way shows 已关注. The
                            // follow click handler relies on this meaning of selected.
                            dataBinding.tvAttention.setText(!reponse.getBasicInfoMap().isFocus() ? "关注ta" : reponse.getBasicInfoMap().isConcernToMe() ? "互相关注" : "已关注");
                            // Status 0 leaves the like button unselected and reveals the view that
                            // the flower animation later moves; any other status marks it 已喜欢,
                            // after which a tap only shows a toast.
                            if (reponse.getBasicInfoMap().getUserlikeStatus() == 0) {
                                dataBinding.btLike.setSelected(false);
                                dataBinding.iv.setVisibility(View.VISIBLE);
                            } else {
                                dataBinding.btLike.setText("已喜欢");
                                dataBinding.btLike.setSelected(true);
                            }


                            //设置数据

                            List<HobbyListBean> hobbyListBeans = reponse.getUserHobbyList();
                            hobbyList.clear();
                            for (HobbyListBean item : hobbyListBeans) {
                                hobbyList.add(item.getHobbyName());
                            }
                            // setValue stores the basic info as userInfo and adds the portrait to
                            // the front of the picture list before the banner is filled.
                            setValue(reponse.getBasicInfoMap(), reponse.getUserPicList(), reponse.getMateSelectionMap());
                            if (userInfo.getMakeFriendStatus() != 1) {
                                dataBinding.llBottom.setVisibility(View.GONE);
                                dataBinding.ivChat.setVisibility(View.GONE);
                            }
                            // A non-zero timeline count shows "(N条)" and the latest content, which
                            // is hidden when empty. The comma-separated source URLs become the
                            // image grid: one URL uses 2 columns and any other count uses 3, so
                            // "a,b" gives two cells in 3 columns and an empty string gives no
                            // cells.
                            if (reponse.getOutlineActiveAndTimelineMap().getTotalTimelineCount() != 0) {
                                dataBinding.tvDynamicCount.setText("(" + reponse.getOutlineActiveAndTimelineMap().getTotalTimelineCount() + "条)");
                                dataBinding.tvDynamicContent.setText(reponse.getOutlineActiveAndTimelineMap().getTimelineContent());
                                dataBinding.tvDynamicContent.setVisibility(TextUtils.isEmpty(reponse.getOutlineActiveAndTimelineMap().getTimelineContent()) ? View.GONE : View.VISIBLE);
                                // Nested scrolling is turned off so the grid scrolls together with
                                // the outer NestedScrollView instead of on its own.
                                dataBinding.rvDynamic.setNestedScrollingEnabled(false);
                                List<String> strings;
                                if (TextUtils.isEmpty(reponse.getOutlineActiveAndTimelineMap().getTimelineSourceUrl())) {
                                    strings = new ArrayList<>();
                                } else {
                                    strings = Arrays.asList(reponse.getOutlineActiveAndTimelineMap().getTimelineSourceUrl().split(","));
                                }
                                dataBinding.rvDynamic.setLayoutManager(new GridLayoutManager(UserDetailActivity.this, strings.size() == 1 ? 2 : 3));
                                dataBinding.rvDynamic.setAdapter(new IconAdapter(strings));
                            } else {
                                dataBinding.llDynamic.setVisibility(View.GONE);
                            }
                            // An empty or null activity list hides the whole section; otherwise
                            // the items go into one horizontal row.
                            if (reponse.getOutlineActiveAndTimelineMap().getOutlineActiveList() == null || reponse.getOutlineActiveAndTimelineMap().getOutlineActiveList().size() <= 0) {
                                dataBinding.llActivity.setVisibility(View.GONE);
                            } else {
                                dataBinding.rvActivity.setNestedScrollingEnabled(false);
                                dataBinding.rvActivity.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));
                                dataBinding.rvActivity.setAdapter(new ActiveAdapter(reponse.getOutlineActiveAndTimelineMap().getOutlineActiveList()));
                            }
                            // With no results both the header row and the preview text are hidden;
                            // otherwise the count is shown as "(N条)", the first result's text is
                            // the preview, and testResultBeans is set, which enables the more
                            // link.
                            if (reponse.getTestResultList() == null || reponse.getTestResultList().size() <= 0) {
                                dataBinding.llCharacter.setVisibility(View.GONE);
                                dataBinding.tvCharacterContent.setVisibility(View.GONE);
                            } else {
                                testResultBeans = reponse.getTestResultList();
                                dataBinding.tvCharacterNum.setText("(" + reponse.getTestResultList().size() + "条)");
                                dataBinding.tvCharacterContent.setText(reponse.getTestResultList().get(0).getTestText());
                            }
                        }

                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        super.onResultError(code, msg);
                        // Besides the base handling, a message containing 已注销 or 不存在 closes the
                        // page, since there is no profile to show.
                        if ((msg.contains("已注销") || msg.contains("不存在"))) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 请求自己用户信息
     */
    private void requestExpandData() {
        // Same indicator rule as requestOtherData: the dialog is shown only when no refresh is
        // running.
        if (!dataBinding.srlPerson.isRefreshing()) {
            loadingDialog.show();
        }
        GetUserExpandInfoRequest request = new GetUserExpandInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserExpandInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserExpandInfoResponse>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (dataBinding.srlPerson.isRefreshing()) {
                            dataBinding.srlPerson.setRefreshing(false);
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (dataBinding.srlPerson.isRefreshing()) {
                            dataBinding.srlPerson.setRefreshing(false);
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onDoNext(GetUserExpandInfoResponse reponse) {

                        // Self mode uses the user info already held by BoxUtil; the response only
                        // supplies the photos and mate selection, and setValue still puts the
                        // portrait in front of the photos.
                        setValue(BoxUtil.getInstance().getUserInfoBean(), reponse.getUserPicList(), reponse.getMateSelection());
                        // Same timeline and activity layout as in requestOtherData; when there are
                        // no test results only the header row is hidden here, not the preview
                        // text.
                        if (reponse.getOutlineActiveAndTimeline().getTotalTimelineCount() != 0) {
                            dataBinding.tvDynamicCount.setText("(" + reponse.getOutlineActiveAndTimeline().getTotalTimelineCount() + "条)");
                            dataBinding.tvDynamicContent.setText(reponse.getOutlineActiveAndTimeline().getTimelineContent());
                            dataBinding.tvDynamicContent.setVisibility(TextUtils.isEmpty(reponse.getOutlineActiveAndTimeline().getTimelineContent()) ? View.GONE : View.VISIBLE);
                            dataBinding.rvDynamic.setNestedScrollingEnabled(false);
                            List<String> strings;
                            if (TextUtils.isEmpty(reponse.getOutlineActiveAndTimeline().getTimelineSourceUrl())) {
                                strings = new ArrayList<>();
                            } else {
                                strings = Arrays.asList(reponse.getOutlineActiveAndTimeline().getTimelineSourceUrl().split(","));
                            }
                            dataBinding.rvDynamic.setLayoutManager(new GridLayoutManager(UserDetailActivity.this, strings.size() == 1 ? 2 : 3));
                            dataBinding.rvDynamic.setAdapter(new IconAdapter(strings));
                        } else {
                            dataBinding.llDynamic.setVisibility(View.GONE);
                        }
                        if (reponse.getOutlineActiveAndTimeline().getOutlineActiveList() == null || reponse.getOutlineActiveAndTimeline().getOutlineActiveList().size() <= 0) {
                            dataBinding.llActivity.setVisibility(View.GONE);
                        } else {
                            dataBinding.rvActivity.setNestedScrollingEnabled(false);
                            dataBinding.rvActivity.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));
                            dataBinding.rvActivity.setAdapter(new ActiveAdapter(reponse.getOutlineActiveAndTimeline().getOutlineActiveList()));
                        }
                        if (reponse.getTestResultList() == null || reponse.getTestResultList().size() <= 0) {
                            dataBinding.llCharacter.setVisibility(View.GONE);
                        } else {
                            testResultBeans = reponse.getTestResultList();
                            dataBinding.tvCharacterNum.setText("(" + reponse.getTestResultList().size() + "条)");
                            dataBinding.tvCharacterContent.setText(reponse.getTestResultList().get(0).getTestText());
                        }
                    }
                });
    }

    /**
     * 设置基础数据
     *
     * @param userInfo
     * @param userPicList
     * @param mateSelectionMap
     */
    private void setValue(UserInfoBean userInfo, List<UserPicListItem> userPicList, FirstSaveMateSelectionRequest mateSelectionMap) {
        // Stored first so the banner adapter's convert, which checks userInfo, loads the items
        // supplied below.
        this.userInfo = userInfo;
        // The portrait becomes banner item 0. Other users' portraits carry "_&_" plus the show
        // status, which convert splits off; the passed list is changed in place and picList then
        // points at it.
        UserPicListItem userPicListItem = new UserPicListItem();
        userPicListItem.setPicUrl(userInfo.getPortraitUrl() +
                (isSelf ? "" : "_&_" + userInfo.getPortraitShowStatus())
        );
        userPicList.add(0, userPicListItem);
        picList = userPicList;
        bannerAdapter.setNewInstance(userPicList);
        // The indicator gets one slot per banner page, portrait included, and is set to the
        // banner's current page.
        dataBinding.indicatorView.setWidthNoData(userPicList.size());
        dataBinding.indicatorView.setCurrentPosition(dataBinding.banner.getCurrentPager());
        // Shows the part after the first underscore of the chat id, so "abc_123" is shown as
        // "ID：123"; the id must contain an underscore for index 1 to exist.
        dataBinding.tvId.setText("ID：" + userInfo.getHuanxinId().split("_")[1]);
        dataBinding.tvId.setVisibility(View.VISIBLE);
        dataBinding.tvTitleName.setText(userInfo.getNickname());
        dataBinding.headLayout.getViewBinding().tvHeadName.setText(userInfo.getNickname());
        // Sex 1 puts the male icon after the name; any other value puts the female icon there.
        dataBinding.headLayout.getViewBinding().tvHeadName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getDrawable(userInfo.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female), null);
        // setCompanyType fills the hidden company type view; if that text is non-empty it is
        // appended to the info line, so info X with type T becomes "X · T". On a refresh the info
        // line is rebuilt by setInfo before the append.
        dataBinding.headLayout.setCompanyType(userInfo.getCompanyType());
        dataBinding.headLayout.setInfo(userInfo.getCityCode(), userInfo.getAge(), userInfo.getEdu(), userInfo.getSecondJobType());
        dataBinding.headLayout.getViewBinding().tvCompanyType.setVisibility(View.INVISIBLE);
        if (!dataBinding.headLayout.getViewBinding().tvCompanyType.getText().toString().isEmpty()) {
            dataBinding.headLayout.getViewBinding().tvHeadInfo.setText(dataBinding.headLayout.getViewBinding().tvHeadInfo.getText() + " · " + dataBinding.headLayout.getViewBinding().tvCompanyType.getText());
        }
        // The company name is shown only when its status is 1; otherwise the view is hidden and
        // cleared.
        dataBinding.tvCompanyName.setVisibility(userInfo.getCompanyNameStatus() == 1 ? View.VISIBLE : View.GONE);
        dataBinding.tvCompanyName.setText(userInfo.getCompanyNameStatus() == 1 ? userInfo.getCompanyName() : "");
        // An empty distance hides the location line; otherwise the converted distance is shown in
        // red through an HTML font tag.
        if (TextUtils.isEmpty(userInfo.getDistance())) {
            dataBinding.tvLocation.setVisibility(View.GONE);
        } else {
            dataBinding.tvLocation.setText(Html.fromHtml("你们工作地点距离为<font color='#F30034'> " + CommonUtils.distanceConvert(userInfo.getDistance()) + "</font>"));
        }
        if (TextUtils.isEmpty(userInfo.getSignature())) {
            dataBinding.tvSignature.setText("个性签名~");
        } else {
            dataBinding.tvSignature.setText(userInfo.getSignature());
        }
        // These badges are inverted: selected marks a badge that is not verified, meaning the
        // company flag is false or a status other than 1.
        dataBinding.tvAuthCompany.setSelected(!userInfo.isIsCompanyAuth());
        dataBinding.tvAuthEdu.setSelected(1 != userInfo.getUserEducationAuthStatus());
        dataBinding.tvAuthCar.setSelected(1 != userInfo.getUserCarAuthStatus());
        dataBinding.tvAuthHouse.setSelected(1 != userInfo.getUserHouseAuthStatus());
        //基本资料列表
        cleanList(baseList, 0, userInfo, mateSelectionMap);
        //标签
        cleanList(tagList, 1, userInfo, mateSelectionMap);
        //择偶条件
        cleanList(mateList, 2, userInfo, mateSelectionMap);
        //兴趣爱好
        cleanList(hobbyList, 3, userInfo, mateSelectionMap);
        //加载基本信息列表
        curList = baseList;
        // Installed before init so the first layout uses it: when the label view reports index 0
        // or an index equal to curList's size, the expand toggle is hidden.
        dataBinding.lblBaseInfo.setOnRowListener((row, index) -> {
            if (index == 0 || index == curList.size()) {
                dataBinding.llChange.setVisibility(View.GONE);
            }
        });
        dataBinding.lblBaseInfo.init(baseList);

        // Tab selection swaps curList, resets the expand state and restyles the titles.
        dataBinding.stl.setTabData(tabEntityList);
        dataBinding.stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The toggle is made visible first, then the new row listener or the size check
                // below may hide it again.
                dataBinding.llChange.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        curList = baseList;
                        break;
                    case 1:
                        curList = tagList;
                        break;
                    case 2:
                        curList = mateList;
                        break;
                    case 3:
                        curList = hobbyList;
                        break;
                }
                // The listener is installed again because expanding clears it; this way every tab
                // switch starts collapsed.
                dataBinding.lblBaseInfo.setOnRowListener((row, index) -> {
                    if (index == 0 || index == curList.size()) {
                        dataBinding.llChange.setVisibility(View.GONE);
                    }
                });
                dataBinding.lblBaseInfo.setLabels(curList);
                dataBinding.tvChange.setText("展开");
                dataBinding.ivChange.setImageResource(R.mipmap.ic_expand_red);
                // Lists with 0 or 1 entries have nothing to expand, for example a single tag, so
                // the toggle is hidden.
                if (curList == null || curList.size() <= 1) {
                    dataBinding.llChange.setVisibility(View.GONE);
                } else {
                    dataBinding.llChange.setVisibility(View.VISIBLE);
                }
                selecttabTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Rebuilt on every setValue, such as after a refresh, so selecttabTab restyles the tab
        // strip's current title views.
        tabTitleList.clear();
        for (int i = 0; i < dataBinding.stl.getTabCount(); i++) {
            tabTitleList.add(dataBinding.stl.getTitleView(i));
        }
        // Selects the first tab, which matches the earlier curList = baseList.
        dataBinding.stl.setCurrentTab(0);
        // The guide only makes sense where the follow, chat and 合拍 controls exist, which is other
        // users' pages.
        if (!isSelf) {
            showGuide();
        }

    }

    private void showGuide() {
        // Each highlight gets a white hairline outline (a stroke width of 0 draws one pixel wide)
        // with corner radius 10 around the cut-out.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rect) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(0);
                        canvas.drawRoundRect(rect, 10, 10, paint);
                    }
                }).build();
        // The label is the key the guide library uses to remember this guide. It has three pages:
        // location, then follow and chat, then 合拍.
        NewbieGuide.with(this)
                .setLabel("zy20_guide_user_detail")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(dataBinding.tvLocation, HighLight.Shape.ROUND_RECTANGLE, 10, 0, options)
                        .setLayoutRes(R.layout.view_guide_user_detail1))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(dataBinding.tvAttention, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .addHighLightWithOptions(dataBinding.ivChat, HighLight.Shape.ROUND_RECTANGLE, 10, 0, options)
                        .setLayoutRes(R.layout.view_guide_user_detail2))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(dataBinding.btHepai, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .setLayoutRes(R.layout.view_guide_user_detail3))

                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        // Page 0 forces the location line visible so its highlight has a target
                        // even when the distance is empty; it stays visible through page 1, and
                        // page 2 applies setValue's rule again.
                        if (page == 0) {
                            dataBinding.tvLocation.setVisibility(View.VISIBLE);
                        } else if (page == 2) {
                            if (TextUtils.isEmpty(userInfo.getDistance())) {
                                dataBinding.tvLocation.setVisibility(View.GONE);
                            } else {
                                dataBinding.tvLocation.setText(Html.fromHtml("你们工作地点距离为<font color='#F30034'> " + CommonUtils.distanceConvert(userInfo.getDistance()) + "</font>"));
                            }
                        }
                    }
                })
                .show();

    }

    /**
     * 加载基本资料的数据
     *
     * @param list
     * @param type 0基本资料，1TA的标签，2择偶条件，3兴趣爱好
     */
    private void cleanList(ArrayList<String> list, int type, UserInfoBean userInfo, FirstSaveMateSelectionRequest mateSelectionMap) {
        // Types 0 to 2 clear and refill the list, then the loop at the end removes placeholder
        // entries; type 3 returns early and leaves hobbies unfiltered.
        switch (type) {
            case 0:
                //基本资料
                list.clear();
                // An empty height yields just "cm", which the filter at the end drops.
                list.add(userInfo.getHeight() + "cm");
                list.add(LocationUtil.getInstance().getLocal(userInfo.getProvinceCode(), userInfo.getCityCode()));
                list.add(BoxUtil.getInstance().getNameByCode("edu", userInfo.getEdu()));
                list.add(BoxUtil.getInstance().getNameByCode("jobType", userInfo.getSecondJobType()));
                list.add(BoxUtil.getInstance().getNameByCode("income", userInfo.getIncome()));
                list.add(BoxUtil.getInstance().getNameByCode("marriageHistory", userInfo.getMarriageHistory()));
                list.add(BoxUtil.getInstance().getNameByCode("hasChild", userInfo.getHasChild()));
                list.add(BoxUtil.getInstance().getNameByCode("house", userInfo.getHouse()));
                list.add(BoxUtil.getInstance().getNameByCode("car", userInfo.getCar()));
                // Native place and household are looked up without a province code, unlike the
                // city lookup above.
                list.add(LocationUtil.getInstance().getLocal("", userInfo.getNativePlace()));
                list.add(LocationUtil.getInstance().getLocal("", userInfo.getHousehold()));
                list.add(BoxUtil.getInstance().getNameByCode("nation", userInfo.getNation()));
                list.add(BoxUtil.getInstance().getNameByCode("bloodType", userInfo.getBloodType()));
                list.add(BoxUtil.getInstance().getNameByCode("drinking", userInfo.getDrinking()));
                list.add(BoxUtil.getInstance().getNameByCode("smoking", userInfo.getSmoking()));
                list.add(BoxUtil.getInstance().getNameByCode("pet", userInfo.getPet()));
                list.add(BoxUtil.getInstance().getNameByCode("cooking", userInfo.getCooking()));
                break;

            case 1:
                //标签
                list.clear();
                // Tags are separated by ";", so "a;b" gives two labels; an empty tag string gives
                // one empty entry, which the filter removes.
                list.addAll(Arrays.asList(userInfo.getTags().split(";")));
                break;

            case 2:
                //择偶条件
                list.clear();
                // Each company type code is turned into a name with a "," after it, and the last
                // comma is then deleted, so codes "1,3" become "name1,name3".
                StringBuilder stringBuffer = new StringBuilder("");
                String[] companyTypes = mateSelectionMap.getCompanyType().split(",");
                for (int x = 0; x < companyTypes.length; x++) {
                    stringBuffer.append(BoxUtil.getInstance().getNameByCode("mateCompanyType", companyTypes[x]));
                    stringBuffer.append(",");
                }
                stringBuffer.deleteCharAt(stringBuffer.lastIndexOf(","));
                list.add(stringBuffer.toString());
                // An empty or "0" bound shows 不限, so min "25" and max "0" gives "25岁-不限", and both
                // unset gives "不限-不限", which the filter removes.
                list.add(String.format("%s-%s",
                        (TextUtils.isEmpty(mateSelectionMap.getMinAge()) || TextUtils.equals(mateSelectionMap.getMinAge(), "0")) ? "不限" : mateSelectionMap.getMinAge() + "岁",
                        (TextUtils.isEmpty(mateSelectionMap.getMaxAge()) || TextUtils.equals(mateSelectionMap.getMaxAge(), "0")) ? "不限" : mateSelectionMap.getMaxAge() + "岁"));
                list.add(String.format("%s-%s",
                        (TextUtils.isEmpty(mateSelectionMap.getMinHeight()) || TextUtils.equals(mateSelectionMap.getMinHeight(), "0")) ? "不限" : mateSelectionMap.getMinHeight() + "cm",
                        (TextUtils.isEmpty(mateSelectionMap.getMaxHeight()) || TextUtils.equals(mateSelectionMap.getMaxHeight(), "0")) ? "不限" : mateSelectionMap.getMaxHeight() + "cm"));
                list.add(BoxUtil.getInstance().getNameByCode("mateEdu", mateSelectionMap.getEdu()));
                list.add(BoxUtil.getInstance().getNameByCode("mateIncome", mateSelectionMap.getMateIncome()));
                list.add(LocationUtil.getInstance().getLocal(mateSelectionMap.getProvinceCode(), mateSelectionMap.getCityCode()));
                list.add(BoxUtil.getInstance().getNameByCode("mateMarriageHistory", mateSelectionMap.getMarriageHistory()));
                list.add(BoxUtil.getInstance().getNameByCode("mateHouse", mateSelectionMap.getHouse()));
                list.add(BoxUtil.getInstance().getNameByCode("mateCar", mateSelectionMap.getCar()));
                break;

            case 3:

                //兴趣爱好，不做过滤
                if (isSelf) {
                    requestHobbyData();
                }
                return;
        }
        // Drops empty values and placeholder answers, compared after trimming. remove by value
        // takes out the first equal element, which is this one because any earlier equal element
        // would already have been removed; i-- makes the next pass check the element that moved
        // into this index.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i)) || TextUtils.equals("cm", list.get(i).trim()) || TextUtils.equals("未选择", list.get(i).trim()) || TextUtils.equals("未选", list.get(i).trim())
                    || TextUtils.equals("不限", list.get(i).trim()) || TextUtils.equals("没有小孩", list.get(i).trim()) || TextUtils.equals("不限-不限", list.get(i).trim())) {
                list.remove(list.get(i));
                i--;
            }
        }
    }

    @Override
    protected void initListener() {
        dataBinding.srlPerson.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats initModel's mode test, so a refresh reloads the same data set the page
                // was opened with.
                if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                    requestOtherData(userId);
                    requestRelation();
                } else {
                    requestExpandData();
                    requestHobbyData();
                }
            }
        });


        dataBinding.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows with scroll distance: 200 px gives 0.5, and the bar is fully opaque
                // from 400 px down.
                dataBinding.rlTitle.setAlpha(scrollY / 400f);
            }
        });
        dataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dataBinding.ivMore.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Nothing to report or block until the profile has loaded.
                if (userInfo == null) {
                    return;
                }
                userDetailDialog = new UserDetailDialog(UserDetailActivity.this, new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        Intent intent = new Intent(UserDetailActivity.this, ReportActivity.class);
                        intent.putExtra("entityId", userId);
                        intent.putExtra("entityType", "6");
                        intent.putExtra("reportedUserId", userId);
                        startActivity(intent);
                        userDetailDialog.dismiss();
                    }
                }, "匿名举报", new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        // Blocks ("1") only when the relation is known and not yet blocked; any
                        // other state, including no relation yet, unblocks. This matches the
                        // button label computed below.
                        blackAction(relationResponse != null && !relationResponse.isBlack() ? "1" : "0");
                        userDetailDialog.dismiss();
                    }
                }, relationResponse != null && !relationResponse.isBlack() ? "拉黑" : "取消拉黑");
                userDetailDialog.show();
            }
        });
        // Keeps the indicator in step with the auto-playing banner.
        dataBinding.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                dataBinding.indicatorView.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        bannerAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null) {
                    return;
                }
                // The viewer gets the raw URLs, so another user's portrait entry still carries its
                // "_&_" status suffix, and it opens at the banner's current page.
                ArrayList<String> datas = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    datas.add(picList.get(i).getPicUrl());
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list_image", datas);
                bundle.putInt("index", dataBinding.banner.getCurrentPager());
                bundle.putString("from", "user_detail");
                intent.putExtras(bundle);
                intent.setClass(UserDetailActivity.this, ShowWebImageActivity.class);
                startActivity(intent);
            }
        });
        dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                // Selected means not followed, so a tap follows; otherwise the dialog asks for
                // confirmation before unfollowing.
                if (v.isSelected()) {
                    focus(userId, v);
                } else {
                    if (attentionDialog == null) {
                        attentionDialog = new AttentionDialog(UserDetailActivity.this);
                    }
                    attentionDialog.show(() -> {
                        cancelFocus(userId, v);
                    });
                }
            }
        });
        dataBinding.llChange.setOnClickListener(v -> {
            if (userInfo == null) {
                return;
            }
            // 展开 removes the row listener so every row is laid out and switches to 收起; the other
            // branch installs the listener again and collapses.
            if (TextUtils.equals("展开", dataBinding.tvChange.getText())) {
                dataBinding.lblBaseInfo.setOnRowListener(null);
                dataBinding.lblBaseInfo.setLabels(curList);
                dataBinding.tvChange.setText("收起");
                dataBinding.ivChange.setImageResource(R.mipmap.ic_expand_red_1);
            } else {
                dataBinding.lblBaseInfo.setOnRowListener((row, index) -> {
                    if (index == 0 || index == curList.size()) {
                        dataBinding.llChange.setVisibility(View.GONE);
                    }
                });
                dataBinding.lblBaseInfo.setLabels(curList);
                dataBinding.tvChange.setText("展开");
                dataBinding.ivChange.setImageResource(R.mipmap.ic_expand_red);
            }
        });
        dataBinding.tvCharacterMore.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                // testResultBeans is non-null only after a response with at least one result.
                if (testResultBeans != null) {
                    Intent intent = new Intent(UserDetailActivity.this, UserCharacterTestActivity.class);
                    intent.putExtra("isSelf", isSelf);
                    intent.putExtra("testResultBeans", testResultBeans);
                    startActivity(intent);
                }
            }
        });
        dataBinding.tvDynamicMore.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(UserDetailActivity.this, DynamicListActivity.class);
                intent.putExtra("isSelf", isSelf);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        dataBinding.tvActivityMore.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(UserDetailActivity.this, ActiveListActivity.class);
                intent.putExtra("isSelf", isSelf);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        dataBinding.btLike.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                // checkCanMakeFriend returns false when the current user may not interact; nothing
                // is sent then.
                if (!CommonUtils.checkCanMakeFriend(UserDetailActivity.this)) {
                    return;
                }
                // Selected means already liked today, set either from the profile or after a like;
                // the server's daily limit is repeated here as a toast.
                if (!v.isSelected()) {
                    like(userId, v);
                } else {
                    toast("今日已经喜欢过该用户，明天再来吧");
                }
            }
        });
        dataBinding.btHepai.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                if (!CommonUtils.checkCanMakeFriend(UserDetailActivity.this)) {
                    return;
                }
                // Exactly 95 is still refused; the value must be 96 or more to open 合拍. The dialog
                // offers a path to the profile editor.
                if (percent <= 95) {
                    if (hePaiDialog == null) {
                        hePaiDialog = new AttentionDialog(UserDetailActivity.this, "资料完善度达到95%以上，才可以进行合拍哦～", "取消", new OnClickViewListener() {
                            @Override
                            public void presentClick(View v) {
                                hePaiDialog.dismiss();
                            }
                        }, "完善资料", new OnClickViewListener() {
                            @Override
                            public void presentClick(View v) {
                                launch(EditPersonDataActivity.class);
                                hePaiDialog.dismiss();
                            }
                        });
                    }
                    hePaiDialog.show();
                } else {
                    // The portrait URL passed here is the plain one, without the banner's "_&_"
                    // suffix; the show status goes in its own extra.
                    Intent intent = new Intent(UserDetailActivity.this, InStepActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("headUrl", userInfo.getPortraitUrl());
                    intent.putExtra("userName", userInfo.getNickname());
                    intent.putExtra("portraitShowStatus", userInfo.getPortraitShowStatus());
                    startActivity(intent);
                }
            }
        });
        dataBinding.ivChat.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (userInfo == null) {
                    return;
                }
                if (!CommonUtils.checkCanMakeFriend(UserDetailActivity.this)) {
                    return;
                }
                // The chat user is registered with BoxUtil before the chat opens; a user with no
                // chat id gets no reaction.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHuanxinId())) {
                    HuanxinUserBean bean = new HuanxinUserBean();
                    bean.setHuanxinId(userInfo.getHuanxinId());
                    bean.setNickname(userInfo.getNickname());
                    bean.setPortraitUrl(userInfo.getPortraitUrl());
                    bean.setPortraitShowStatus(userInfo.getPortraitShowStatus());
                    BoxUtil.getInstance().addHuanxinUser(bean);
                    ChatActivity.startChat(UserDetailActivity.this, EMConversation.EMConversationType.Chat, userId, userInfo.getHuanxinId(), userInfo);

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so returning from the profile editor updates the 合拍 check;
        // the digits that RexUtils extracts from the perfection tip are parsed as an int.
        percent = Integer.parseInt(RexUtils.getInstance().getNum(BoxUtil.getInstance().getUserInfoBean().getPerfectionTip()));

    }

    /**
     * 关注某人
     *
     * @param userId
     * @param v
     */
    private void focus(String userId, View v) {
        // Admin accounts and users who may not interact stop here without a request.
        if (CommonUtils.checkIsAdmin(this)) return;
        if (!CommonUtils.checkCanMakeFriend(this)) {
            return;
        }
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().concernSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse data) {
                        // Clearing selected flips the button to its followed meaning; the text
                        // uses the follow-back flag from the last profile load, and the event lets
                        // other subscribers update.
                        v.setSelected(false);
                        ((TextView) v).setText(userInfo.isConcernToMe() ? "互相关注" : "已关注");
                        ToastUtils.toastSuccess("关注成功");
                        EventBus.getDefault().post(new AttentionChangeEvent(userId, true));
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        // The 已拉黑 code is compared against code, not msg; it opens a dialog whose
                        // first action does nothing and whose second unblocks. Other errors use
                        // the default handling.
                        if (TextUtils.equals(code, "已拉黑")) {
                            userDetailDialog = new UserDetailDialog(UserDetailActivity.this, new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {

                                }
                            }, msg, new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    cancelBlack();
                                    userDetailDialog.dismiss();
                                }
                            }, "取消拉黑");
                            userDetailDialog.show();
                        } else {
                            super.onResultError(code, msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 取消关注某人
     *
     * @param userId
     * @param v
     */
    private void cancelFocus(String userId, View v) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse data) {
                        // Selected again means not followed, so the next tap follows instead of
                        // confirming.
                        v.setSelected(true);
                        ((TextView) v).setText("关注ta");
                        EventBus.getDefault().post(new AttentionChangeEvent(userId, false));
                    }
                });
    }

    /**
     * Sticky, so an already-posted event is also delivered at registration. Only events for this
     * page's userId apply, and the text does not tell mutual follows apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        if (!TextUtils.isEmpty(userId) && TextUtils.equals(userId, event.toUserId)) {
            dataBinding.tvAttention.setSelected(!event.icFocus);
            dataBinding.tvAttention.setText(event.icFocus ? "已关注" : "关注ta");
        }
    }

    /**
     * 喜欢一个用户请求
     *
     * @param toUserId
     * @param v
     */
    private void like(String toUserId, View v) {
        // Reuses the follow request shape: token plus target user id.
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(toUserId);
        getHttpService().likeUser(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse data) {
                        // Success marks the button liked and starts the flower animation.
                        v.setSelected(true);
                        ((TextView) v).setText("已喜欢");
                        startFlowerAnimation();

                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        // When the server says this user was already liked today, the button is
                        // marked liked without an animation; other errors use the default
                        // handling.
                        if (TextUtils.equals("今日已经喜欢过该用户", msg)) {
                            v.setSelected(true);
                            ((TextView) v).setText("已喜欢");
                        } else {
                            super.onResultError(code, msg);
                        }
                    }
                });
    }


    /**
     * 请求兴趣爱好数据
     */
    private void requestHobbyData() {
        // The request carries only the token, so it returns the signed-in user's hobbies.
        // hobbyList is cleared and refilled in place; when curList points at it, the next
        // setLabels shows the new entries.
        GetUserHobbyListRequest request = new GetUserHobbyListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserHobbyList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserHobbyListResponse>() {
                    @Override
                    protected void onDoNext(GetUserHobbyListResponse reponse) {
                        List<HobbyListBean> hobbyListBeans = reponse.getUserHobbyList();
                        hobbyList.clear();
                        for (HobbyListBean item : hobbyListBeans) {
                            hobbyList.add(item.getHobbyName());
                        }
                    }
                });

    }

    /**
     * 拉黑/取消拉黑
     *
     * @param confirm
     */
    private void blackAction(String confirm) {
        // "1" blocks and "0" unblocks through cancelBlack.
        if ("1".equals(confirm)) {
            BlackSomeoneRequest request = new BlackSomeoneRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setToUserId(userId);
            request.setConfirm(confirm);
            getHttpService().blackSomeone(new BaseRequest<>(request).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BlackSomeoneResponse>() {
                        @Override
                        protected void onDoNext(BlackSomeoneResponse reponse) {
                            // Marks the cached relation as 2, then also adds the user to the chat
                            // SDK's block list; an SDK exception is only printed, so the
                            // server-side block stands either way.
                            relationResponse.setRelation(2);
                            ToastUtils.toastSuccess("已拉入黑名单");
                            try {
                                EMClient.getInstance().contactManager().addUserToBlackList(userInfo.getHuanxinId(), false);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            cancelBlack();
        }
    }

    /**
     * 获取用户关系
     *
     */
    private void requestRelation() {
        // Sent only in other-user mode; the result decides the more menu's block label.
        GetUserFocusRelationRequest request = new GetUserFocusRelationRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().getUserFocusRelation(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserFocusRelationResponse>() {
                    @Override
                    protected void onDoNext(GetUserFocusRelationResponse reponse) {
                        relationResponse = reponse;
                        // When the other user has blocked this one, the page is covered by a
                        // dialog that cannot be cancelled, and its button closes the page.
                        if (reponse.isBeBlack()) {
                            dialog = new NormalDialog(UserDetailActivity.this, "对方已设置权限，你无权查看ta的资料", null, null, "知道了", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.dataBinding.tvTitle.getPaint().setFakeBoldText(false);
                            dialog.dataBinding.tvTitle.setTextSize(14);
                            dialog.show();
                        }
                    }
                });

    }

    /**
     * 取消拉黑
     *
     */
    private void cancelBlack() {
        // Reached from the more menu and from the 已拉黑 dialog during a follow.
        CancelBlackSomeoneRequest request = new CancelBlackSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().cancelBlackSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserFocusRelationResponse>() {
                    @Override
                    protected void onDoNext(GetUserFocusRelationResponse reponse) {
                        // Replaces the cached relation with the server's answer, then removes the
                        // user from the chat SDK's block list; an SDK exception is only printed.
                        relationResponse = reponse;
                        try {
                            EMClient.getInstance().contactManager().removeUserFromBlackList(userInfo.getHuanxinId());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.toastSuccess("已移出黑名单");
                    }
                });
    }

    /**
     * 打开详情
     *
     * @param context
     * @param userId
     */
    public static void startActivity(Context context, String userId) {
        // Puts the same "userId" extra that initModel reads.
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void startFlowerAnimation() {
        // locationX and locationY hold the view's measured size, not its position. With a
        // 1080x1920 screen and a 200x200 view it moves 440 px right and 860 px up over 500 ms.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int locationX = dataBinding.iv.getMeasuredWidth();
        int locationY = dataBinding.iv.getMeasuredHeight();
        // 帧动画
        animationDrawable = new AnimationDrawable();
        // One shot, so the animation stops on its last frame; each frame lasts 50 ms.
        animationDrawable.setOneShot(true);
        for (int i = 0; i < flower_arr.length; i++) {
            Drawable drawable = getResources().getDrawable(flower_arr[i]);
            animationDrawable.addFrame(drawable, 50);
        }
        dataBinding.iv.setImageDrawable(animationDrawable);

        // 位移动画
        animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dataBinding.iv, "translationX", 0, screenWidth / 2 - locationX / 2);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dataBinding.iv, "translationY", 0, -(screenHeight / 2 - locationY / 2));
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(500);
        animatorSet.start();

        // 播放帧动画
        animationDrawable.start();
        // Runs after length times 50 ms (2450 ms for 49 frames): hides the view, releases the
        // frames and drops both references so onDestroy finds nothing to release.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBinding.iv.setVisibility(View.GONE);
                recycle();
                animatorSet.cancel();
                animatorSet = null;
                animationDrawable = null;
            }
        }, flower_arr.length * 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending cleanup, so if the page closes mid-animation, the release is done
        // here instead.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animationDrawable != null) {
            recycle();
        }
    }

    /**
     * 释放动画帧资源  gc无法自动回收
     */
    private void recycle() {
        // Stops playback and clears the callbacks on each frame and on the drawable so none keeps
        // a reference back to the view; then asks the VM to collect.
        animationDrawable.stop();
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            Drawable frame = animationDrawable.getFrame(i);
            if (frame instanceof AnimationDrawable) {
                ((BitmapDrawable) frame).getBitmap().recycle();
            }
            frame.setCallback(null);
        }
        animationDrawable.setCallback(null);
        System.gc();
    }
}
