/*
 * Shows a matchmaker's profile page and acts on it, either for the signed-in user's own profile or
 * for a visitor. initView builds the pager pages and decides whether the page is the user's own,
 * based on the INTENT_HN_ID extra. bindView then loads the profile once and fills the pages, the
 * header, the follow button and the bottom action bars. Every click handler waits for that load,
 * because they all read hnUserInfoItem. Follow, unfollow, unblock, listing status and unbinding
 * each post one request through the shared HttpProxy and update the buttons from the reply. Follow
 * changes are reported to the caller through setResult.
 */
package com.lanlatra.matchmake.hn.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.HnUserCenterResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.ChangeMatchmakerServiceStatusRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.UnbindMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.CancelBlackSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserFocusRelationResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.hn.shop.HnFirstPageFragment;
import com.lanlatra.matchmake.hn.shop.HnShopActivity;
import com.lanlatra.matchmake.hn.user.adapter.SetHnUserHead;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnEditInfoActivity;
import com.lanlatra.matchmake.hn.vendor.comment.HnCommentManageFragment;
import com.lanlatra.matchmake.message.KeFuMsgHelper;
import com.lanlatra.matchmake.message.MyBlackListActivity;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to the three tab radio buttons, so checking a tab switches the pager page.
 */
public class HnUserCenterActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for the edit screen; onActivityResult only handles results that come back with
     * this code.
     */
    private static final int EDIT_OK = 0x121;
    /**
     * Extra key used to send the profile to HnEditInfoActivity; onActivityResult reads the edited
     * profile back under the same literal string.
     */
    public static final String INTENT_HNUSERINFO = "intent_hnuserinfo";
    /**
     * User id of the profile to show; when it is absent, or equals the signed-in user's id, the
     * page is treated as the user's own.
     */
    public static final String INTENT_HN_ID = "intent_hn_id";
    /**
     * Taken from the incoming intent (default -1) and echoed back in the result intent, so the
     * caller can find the list row whose follow state changed.
     */
    public static final String KARMAR_POSITION = "KARMAR_POSITION";

    /**
     * The order of this list fixes the pager positions: own profile is [info, comments], a visitor
     * sees [info, shop, comments].
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.viewPager_shop)
    IndexViewPager mViewPager;

    private HnUserInfoFragment hnUserInfoFragment;
    private HnCommentManageFragment hnCommentManageFragment;
    private HnFirstPageFragment hnFirstPageFragment;
    private HnUserInfoItem hnUserInfoItem;

    @BindView(R.id.ahu_include_head)
    View headView;

    private SetHnUserHead hnSetHead;
    private boolean isSelf; // 是不是自己
    private boolean isEdit; // 只负责进一步修改M_id的值，和isSelf类似
    /**
     * Id sent in every request about this profile; bindView falls back to the signed-in user's own
     * id when no extra was given.
     */
    private String hnId;
    @BindView(R.id.ism_remove_off)
    TextView mUpDownTV;
    @BindView(R.id.ism_tv_focus)
    TextView mFocusBTN;//关注
    private boolean isToChat;//跳转到聊天
    private boolean isFocus;//是否已经关注了
    private Dialog mClearCacheDialog;
    @BindView(R.id.ism_ll_bottom)
    LinearLayout mBottomLL;
    /**
     * Service status from the server; 1 is shown as listed with the 下架 action, anything else gets
     * 上架. removeOff flips it after each successful change.
     */
    private int status;
    /**
     * Created in bindView, so any handler that posts a request depends on bindView having run.
     */
    private HttpProxy mHttpProxy;
    /**
     * Holds the most recently created blacklist dialog from focus or cancelBlack.
     */
    private Dialog mFocusDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_usercenter);
        setStringTitle("红娘");
        // Binding has to follow setContentView so the annotated views exist before mViewPager and
        // the other fields are used below.
        ButterKnife.bind(this);
        ((RadioButton) findViewById(R.id.fa_radio_info)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_resource)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_comment)).setOnCheckedChangeListener(this);
        hnUserInfoFragment = new HnUserInfoFragment();
        hnFirstPageFragment = new HnFirstPageFragment();
        mBaseFragmentList.add(hnUserInfoFragment);
        hnFirstPageFragment.setUser(true);

        hnSetHead = new SetHnUserHead(this, headView);

        // Example: with no extra, or with the extra equal to the user's own id, isSelf becomes
        // true; any other id is a visitor.
        if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_HN_ID)) ||
                getIntent().getStringExtra(INTENT_HN_ID).equals(BaseInfo.getInstance().getmUserInfo().getId())) {
            // Own profile has only two pages, so the three-tab group is hidden rather than left
            // pointing at a missing shop page.
            findViewById(R.id.fa_radio_group).setVisibility(View.GONE);
            isSelf = true;
            //前去编辑
            getMLeftBTN().setText("编辑");
        } else { // 外人来访
            getMLeftBTN().setText("举报");
            // Only visitors get the shop page, which puts it at position 1 and shifts comments to
            // 2.
            mBaseFragmentList.add(hnFirstPageFragment);
        }

        hnCommentManageFragment = new HnCommentManageFragment();
        hnCommentManageFragment.setCommentType(2);
        mBaseFragmentList.add(hnCommentManageFragment);

        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);
        // With at most three pages, a limit of 2 keeps every page alive, so switching tabs does
        // not rebuild a page already filled by bindView.
        mViewPager.setOffscreenPageLimit(2);
        // Swiping is turned off; the page changes only through onCheckedChanged.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public void bindView() {
        hnId = getIntent().getStringExtra(INTENT_HN_ID);
        if (TextUtils.isEmpty(hnId)) {
            hnId = BaseInfo.getInstance().getmUserInfo().getId();
            // isEdit is true only when no id extra was passed at all. Passing one's own id sets
            // isSelf but leaves isEdit false.
            isEdit = true;
        }
        mHttpProxy = new HttpProxy(HnUserCenterActivity.this);
        GetMatchmakerInfoRequest getMatchmakerInfoRequest = new GetMatchmakerInfoRequest();
        getMatchmakerInfoRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerInfoRequest.setMatchmakerUserId(hnId);

        // Asynchronous; until onResponse runs, hnUserInfoItem stays null and onClick ignores every
        // tap.
        mHttpProxy.post(getMatchmakerInfoRequest, new HttpProxy.OnResponse<GetMatchmakerInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerInfoResponse response) {
                if (response.isResultOk()) { // 拿到红娘数据
                    if (null != response.getMatchmakerInfo()) {
                        hnUserInfoFragment.setValues(response.getMatchmakerInfo().getPicList(),
                                response.getMatchmakerInfo().getDescription());
                        // From here on onClick handlers have the item they need.
                        hnUserInfoItem = response.getMatchmakerInfo();
                        // Comments are keyed by the matchmaker id, not the user id in hnId, so the
                        // comment page can refresh only after this value arrives.
                        hnCommentManageFragment.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
                        hnCommentManageFragment.refresh();
                        // 动态响应数据
                        hnUserInfoFragment.setActiveAndDynamic(response.getTimelineMap());
                        hnSetHead.initValue(response.getMatchmakerInfo());
                        status = response.getMatchmakerInfo().getServiceStatus();
                        isFocus = response.getMatchmakerInfo().isFocus();
                        mFocusBTN.setSelected(isFocus);
                        // An unfollowed profile keeps the label from the layout; only the followed
                        // state replaces it.
                        if (isFocus) {
                            mFocusBTN.setText("取消关注");
                        }
                        // 是不是店主，店主看到上下架和解除关系
                        if (1 == hnUserInfoItem.getIsShopkeeper() && !isEdit) {
                            if (isSelf) {
                                findViewById(R.id.ahu_tv_lien).setVisibility(View.GONE);
                                findViewById(R.id.ism_tv_unbind).setVisibility(View.GONE);
                            }
                            // The label names the action to take, so a listed service (1) offers
                            // 下架.
                            if (1 == status) {
                                mUpDownTV.setText("下架");
                            } else {
                                mUpDownTV.setText("上架");
                            }
                            mBottomLL.setVisibility(View.VISIBLE);
                            findViewById(R.id.ism_ll_for_boss).setVisibility(View.VISIBLE);
                        } else {// 当前用户不是红娘时显示普通用户的操作栏
                            // Signed-in matchmakers viewing a non-shopkeeper profile get no bottom
                            // bar at all.
                            if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                                mBottomLL.setVisibility(View.VISIBLE);
                                findViewById(R.id.ism_ll_for_user).setVisibility(View.VISIBLE);
                            }
                        }

                        // The shop page exists only in the visitor list, so it is filled only for
                        // visitors.
                        if (!isSelf) { // 外人来访 设置红娘的 套餐和商品
                            hnFirstPageFragment.setShopId(hnUserInfoItem.getShopId());
                            hnFirstPageFragment.setShopMealItems(response.getMatchmakerPackageList(), response.getMatchmakerResourceList());
                        }
                    }

                } else {
                    // The reply's message list is read at index 1 for the text shown to the user.
                    CustomToast.showToast(HnUserCenterActivity.this, response.getMessage().get(1));
                }
            }

            // Network failures show a message; the page stays empty and the buttons stay inert.
            @Override
            public void onErrorResponse(HttpResponse response) {
                CustomToast.showToast(HnUserCenterActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbar_right, R.id.ism_tv_link_matchmaker, R.id.ism_shop, R.id.ism_remove_off, R.id.ism_tv_unbind, R.id.ism_tv_focus})
    void onClick(View view) {
        // Taps before the profile has loaded do nothing.
        if (null == hnUserInfoItem)
            return;
        switch (view.getId()) {
            case R.id.ism_remove_off: // 上架和下架
                removeOff();
                break;
            case R.id.ism_tv_unbind: // 解除关系
                unBind();
                break;
            case R.id.ism_shop: // 去店
                // A shop without a deposit balance is not opened; the user only sees a toast.
                if (!hnUserInfoItem.isDepositBalance()) {
                    CustomToast.showToast(HnUserCenterActivity.this, "该店铺还未开通");
                    return;
                }
                Intent intent = new Intent(HnUserCenterActivity.this, HnShopActivity.class);
                intent.putExtra("intent_shop_id", hnUserInfoItem.getShopId());
                startActivity(intent);
                break;
            case R.id.ism_tv_focus://关注
                // The current isFocus picks the endpoint: unfollow when already following, follow
                // otherwise.
                if (isFocus) {
                    String url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do";
                    // Disabled so a second request cannot start while this one is pending; focus
                    // enables it again once the request completes.
                    mFocusBTN.setClickable(false);
                    focus(url);
                } else {
                    //检查企业认证状态
                    if (CheckStatusCommonUtil.isCompanyAuth(HnUserCenterActivity.this)) {
                        String url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do";
                        mFocusBTN.setClickable(false);
                        focus(url);
                    }
                }
                break;
            case R.id.ism_tv_link_matchmaker: // 联系对方
                // Chat opens for customer-service accounts without the permission check; for
                // others it opens only when ChatPermissionHelper allows it.
                if(KeFuMsgHelper.getInstance().isKeFu(hnUserInfoItem.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt
                        (HnUserCenterActivity.this)){
                    Intent intent1 = new Intent(HnUserCenterActivity.this, ChatActivity.class);
                    // Marks the held item as a matchmaker before passing it to the chat screen;
                    // the change stays on hnUserInfoItem.
                    hnUserInfoItem.setIsMatchmaker("1");
                    intent1.putExtra("ex_info", hnUserInfoItem);
                    startActivity(intent1);
                }
                break;
            case R.id.toolbar_right:  // 编辑或者举报
                if (isSelf) {
                    Intent intent1 = new Intent(HnUserCenterActivity.this, HnEditInfoActivity.class);
                    intent1.putExtra(HnUserCenterActivity.INTENT_HNUSERINFO, hnUserInfoItem);
                    // The result comes back to onActivityResult under EDIT_OK.
                    startActivityForResult(intent1, EDIT_OK);
                } else {
                    Intent reportActivity = new Intent(this, ReportActivity.class);
                    // Both the report target and the entity are the profile's user id; entityType
                    // is passed as the string "7" and intent_b_type as the int 7.
                    reportActivity.putExtra("entityType", "7");// 举报红娘
                    reportActivity.putExtra("reportedUserId", hnId); // 被举报的ID
                    reportActivity.putExtra("entityId", hnId);
                    reportActivity.putExtra("intent_b_type", 7);
                    startActivity(reportActivity);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; any EDIT_OK return that carries data replaces the profile.
        switch (requestCode) {
            case EDIT_OK:
                if (null != data) {
                    // The edited profile replaces the held item, so later edits and actions use
                    // the updated copy.
                    hnUserInfoItem = (HnUserInfoItem) data.getSerializableExtra("intent_hnuserinfo");
                    hnUserInfoFragment.setValues(hnUserInfoItem.getPicList(), hnUserInfoItem.getDescription());
                    hnSetHead.initValue(hnUserInfoItem);
                }
                break;
        }
    }


    /**
     * One request object is reused for every unbind; each call overwrites its token and id before
     * posting.
     */
    UnbindMatchmakerRequest mUnbindMatchmakerRequest = new UnbindMatchmakerRequest();

    private void unBind() {
        mUnbindMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
        mUnbindMatchmakerRequest.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
        // On success the boss bar is hidden; on a server refusal message index 1 is shown.
        mHttpProxy.post(mUnbindMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse response) {
                if (response.isResultOk()) {// 退出成功
                    findViewById(R.id.ism_ll_for_boss).setVisibility(View.GONE);
                } else {
                    CustomToast.showToast(HnUserCenterActivity.this, response.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse response) {

            }
        });
    }

    /**
     * Reused like mUnbindMatchmakerRequest; its fields are reset before each post.
     */
    ChangeMatchmakerServiceStatusRequest mChangeMatchmakerServiceStatusRequest = new ChangeMatchmakerServiceStatusRequest();

    private void removeOff() {
        mChangeMatchmakerServiceStatusRequest.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
        mChangeMatchmakerServiceStatusRequest.setUserToken(BaseInfo.getUserToken());
        // The current status is sent, not the target one. Example: status 1 is posted, and after
        // an ok reply the label becomes 上架 and status becomes 0.
        mChangeMatchmakerServiceStatusRequest.setServiceStatus(status);
        mHttpProxy.post(mChangeMatchmakerServiceStatusRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse response) {
                if (response.isResultOk()) {// 修改状态
                    // The flip happens only after the server accepts, so a failed request leaves
                    // label and status unchanged.
                    if (status == 0) {
                        mUpDownTV.setText("下架");
                        status = 1;
                    } else {
                        mUpDownTV.setText("上架");
                        status = 0;
                    }

                } else {
                    CustomToast.showToast(HnUserCenterActivity.this, response.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse response) {
                CustomToast.showToast(HnUserCenterActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void focus(String url) {
        // A new request per call; the url passed in decides whether the server follows or
        // unfollows.
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        BaseInfo.getInstance();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getUserToken());
        mConcernSomeoneRequest.setToUserId(hnId);
        mConcernSomeoneRequest.setUrl(url);
        mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<HnUserCenterResponse>() {
            @Override
            public void onResponse(HnUserCenterResponse response) {
                // Re-enabled first, on both the ok and the failure path, undoing the
                // setClickable(false) done in onClick.
                mFocusBTN.setClickable(true);
                if ("ok".equals(response.getResult())) {
                    // The pre-request isFocus tells which action just succeeded, so the branch
                    // inverts it.
                    if (isFocus) {
                        isFocus = false;
                        mFocusBTN.setText("关注");
                        mFocusBTN.setSelected(false);
                        // Example: opened with KARMAR_POSITION 4, a successful unfollow returns
                        // code 3 with isFocus false and position 4.
                        setResult(3, new Intent().putExtra("isFocus", false).putExtra(KARMAR_POSITION, getIntent().getIntExtra(KARMAR_POSITION, -1)));

                    } else {
                        // The chat screen opens after a follow only when isToChat is set and the
                        // same chat permission rule as the contact button passes.
                        if(isToChat){
                            if(KeFuMsgHelper.getInstance().isKeFu(hnUserInfoItem.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt( HnUserCenterActivity.this)){
                                Intent intent1 = new Intent(HnUserCenterActivity.this, ChatActivity.class);
                                intent1.putExtra("ex_info", hnUserInfoItem);
                                startActivity(intent1);
                            }
                        }
                        isFocus = true;
                        // Adds the awarded points to the stored total and shows the success toast.
                        showAccountPointsTip(response.getAccumpoints());
                        mFocusBTN.setText("取消关注");
                        mFocusBTN.setSelected(true);
                        setResult(3, new Intent().putExtra("isFocus", true).putExtra(KARMAR_POSITION, getIntent().getIntExtra(KARMAR_POSITION, -1)));

                    }
                } else {
                    // A first message of 已拉黑 means the signed-in user has blocked this profile, so
                    // the user is offered removal from the block list instead of a follow.
                    if ("已拉黑".equals(response.getMessage().get(0))) {// 已拉黑
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(HnUserCenterActivity.this);
                        builder.setMessage("已将对方拉黑，确认解除黑名单？")
                                .setCancelable(true)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                cancelBlack();
                                            }
                                        })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Declining the unblock closes this profile page.
                                        finish();
                                    }
                                })
                                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode,
                                                         KeyEvent event) {
                                        // Back also dismisses and closes the page. Returning false
                                        // below does not consume the key, so the dialog still
                                        // handles it.
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                        return false;
                                    }
                                });
                        mFocusDialog = builder.create();
                        if (!mFocusDialog.isShowing()) {
                            mFocusDialog.show();
                        }

                    }
                    // The server's text at index 1 is shown even when the unblock dialog also
                    // appears.
                    CustomToast.showToast(HnUserCenterActivity.this, response.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                mFocusBTN.setClickable(true);
                CustomToast.showToast(HnUserCenterActivity.this, "网络异常，请稍后重试");
            }

        });
    }


    /**
     * Stored points are a decimal string. Example: stored "10" plus 5 awarded is saved as "15"; an
     * empty value saves just the award. Integer.parseInt throws NumberFormatException if the
     * stored text is not an integer.
     */
    public void showAccountPointsTip(int accountPoints) {
        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
            int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
            points += accountPoints;
            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
        } else {
            int points = accountPoints;
            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
        }

        String prompt;
        // The point count is shown only when the award is positive; zero or negative awards get
        // the plain success text.
        if (accountPoints > 0) {
            prompt = "关注成功, 恭喜您获得" + accountPoints + "个积分!";
        } else {
            prompt = "关注成功";
        }
        CustomToast.showToast(this, prompt);


    }

    /**
     * Removes this profile from the signed-in user's block list on the server, then in the chat
     * SDK, and reports whether the other side has blocked the user.
     */
    private void cancelBlack() {
        CancelBlackSomeoneRequest mCancelBlackSomeoneRequest = new CancelBlackSomeoneRequest();
        mCancelBlackSomeoneRequest.setUserToken(BaseInfo.getUserToken());
        mCancelBlackSomeoneRequest.setToUserId(hnId);
        mHttpProxy.post(mCancelBlackSomeoneRequest, new HttpProxy.OnResponse<GetUserFocusRelationResponse>() {
            @Override
            public void onResponse(GetUserFocusRelationResponse response) {
                if ("ok".equals(response.getResult())) {
                    // The SDK call runs on a new thread rather than the UI thread; an
                    // EaseMobException is only printed and does not affect the dialogs.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The chat SDK knows the contact by its huanxin id, not by hnId.
                                EMContactManager.getInstance().deleteUserFromBlackList(hnUserInfoItem.getHuanxinId());
                            } catch (EaseMobException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                    // If the other side has blocked the user, the page cannot be viewed, so the
                    // only choice closes the activity.
                    if (response.isBeBlack()) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(HnUserCenterActivity.this);
                        builder.setMessage("对方已设置权限，您无权查看")
                                .setCancelable(true)
                                .setPositiveButton("知道了",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        })
                                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode,
                                                         KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                        return false;
                                    }
                                });
                        mFocusDialog = builder.create();
                        if (!mFocusDialog.isShowing()) {
                            mFocusDialog.show();
                        }
                    }
                } else {
                    // When the server does not answer ok, the user is offered the block list
                    // screen, and cancel closes this page.
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(HnUserCenterActivity.this);
                    builder.setMessage("你已将对方拉黑，是否从黑名单移除")
                            .setCancelable(true)
                            .setPositiveButton("前往",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Goes to MyBlackListActivity without finishing, so
                                            // this page stays under it.
                                            Intent intent = new Intent(HnUserCenterActivity.this,
                                                    MyBlackListActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode,
                                                     KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                    return false;
                                }
                            });
                    mFocusDialog = builder.create();
                    if (!mFocusDialog.isShowing()) {
                        mFocusDialog.show();
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(HnUserCenterActivity.this, "网络异常，请稍后重试");
            }

        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous tab also fires this listener; only the newly checked button is
        // acted on.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.fa_radio_info:
                    // Tab positions match the visitor list [info, shop, comments]; the group is
                    // hidden on one's own profile, where only two pages exist.
                    mViewPager.setCurrentItem(0);
                    mMealTV.setVisibility(View.GONE);
                    break;
                case R.id.fa_radio_resource:
                    mViewPager.setCurrentItem(1);
                    // The meal view is shown only on the shop tab.
                    mMealTV.setVisibility(View.VISIBLE);
                    break;
                case R.id.fa_radio_comment:
                    mViewPager.setCurrentItem(2);
                    mMealTV.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Bound by ButterKnife.bind in initView like the other annotated fields, even though it is
     * declared last.
     */
    @BindView(R.id.ahs_for_meal)
    TextView mMealTV;

}
