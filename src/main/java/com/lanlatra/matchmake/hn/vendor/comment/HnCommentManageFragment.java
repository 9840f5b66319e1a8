/*
 * A comment screen that shows the comments on one shop package or one matchmaker in four pages
 * (all, good, average, bad) inside a pager switched by radio buttons. It also hosts the comment
 * input bar that child pages open through requestComment. initView parses the package and user
 * JSON from the host intent and builds the four child list fragments. bindView builds the count
 * request, sets up the follow/shop/order bar, and loads the per-level counts into the radio
 * labels. In lazy mode the pager is only wired on the first visible hint, and refresh stays inert
 * until then.
 */
package com.lanlatra.matchmake.hn.vendor.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.google.gson.Gson;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.ICommentAble;
import com.lanlatra.matchmake.common.IRequestCommentAble;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.shop.DelMatchmakerPackageFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.user.SaveMatchmakerPackageFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.user.SaveMatchmakerPackageFavoriteResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerCommentCountRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerShopCommentCountResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerShopPackageCommentCountRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.common.widget.DynamicCommentPrimaryMenu;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsActivity;
import com.lanlatra.matchmake.hn.shop.HnShopActivity;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnOrderConfirmActivity;
import com.lanlatra.matchmake.hn.view.RectangleTxtAdapter;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 红娘评论管理页，按全部、好评、中评、差评分页展示评论
 */
public class HnCommentManageFragment extends BaseFragment implements RadioButton.OnCheckedChangeListener ,IRequestCommentAble,MyOnTouchListener {

    /**
     * Keys for extras read from the host activity's intent: the two JSON ones are parsed with Gson
     * in initView, and the shop info is read as a Serializable in bindView.
     */
    public static final String INTENT_DATA_PACKAGE_INFO_JSON = "intent_data_package_info_json";
    public static final String INTENT_DATA_USER_INFO_JSON = "intent_data_user_info_json";
    public static final String INTENT_DATA_SHOP_INFO = "intent_data_shop_info";
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean mMatchmakerShopMap;
    /**
     * 评论分类切换按钮
     */
    private RadioButton mAllRBT, mGoodCommentRBT, mNormalCommentRBT, mBadCommentRBT;
    private IndexViewPager mViewPager;
    private MainFragmentPagerAdapter mSectionsPagerAdapter;
    /**
     * Page order here (all, good, average, bad) must match the indexes 0 to 3 that
     * onCheckedChanged passes to the pager.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();

    /**
     * Chooses the data source: 1 means comments on a shop package, using the shop and package ids
     * from the intent; any other value means comments on a matchmaker, keyed by matchmakerId.
     * initView and bindView both read it, so it has to be set before they run.
     */
    private int commentType= 1;

    /**
     * Used only when commentType is not 1; while it is empty, queryComments sends no count
     * request.
     */
    private String matchmakerId;


    @BindView(R.id.layout_package_operation)
    View mOperationLayout;
    @BindView(R.id.layout_content)
    View mContentLayout;
    @BindView(R.id.txt_focus)
    CheckBox mFocusTextView;
    @BindView(R.id.txt_shop)
    TextView mShopTextView;
    @BindView(R.id.txtView_toBuy)
    TextView mToBuyTextView;

    /**
     * 全部，好评，中评，差评
     */
    private HnPackageCommentFragment mAllCommentFragment,mGoodCommentFragment, mNormalCommentFragment, mBadCommentFragment;

    private static final String TAG = HnCommentManageFragment.class.getSimpleName();
    private UserInfoItem mUserInfoItem;
    private HnPackageInfo mHnPackageInfo;
    Dialog mQrDialog;

    /**
     * 评论输入框
     */
    private DynamicCommentPrimaryMenu commentPrimaryMenu;
    protected EaseChatInputMenu inputMenu;
    /**
     * Receiver of the next sent comment; requestComment sets it, and it stays set after sending
     * until another request replaces it.
     */
    private ICommentAble  mCommentAble;

    /**
     * Only one of these two requests is built in bindView, chosen by commentType; queryComments
     * chooses the same one, so the other stays null.
     */
    private GetMatchmakerShopPackageCommentCountRequest mGetMatchmakerShopCommentCountRequest;
    private GetMatchmakerCommentCountRequest mGetMatchmakerCommentCountRequest;
    private HttpProxy mHttpProxy;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hn_fragment_package_comment, null);
        ButterKnife.bind(this, mRootView);
        // Either extra may be missing; Gson returns null for a null string, which is why
        // mHnPackageInfo is null-checked before its ids are copied.
        String packageInfo = getActivity().getIntent().getStringExtra(INTENT_DATA_PACKAGE_INFO_JSON);
        String hnInfo = getActivity().getIntent().getStringExtra(INTENT_DATA_USER_INFO_JSON);
        Gson gson = new Gson();
        mUserInfoItem = gson.fromJson(hnInfo, UserInfoItem.class);
        mHnPackageInfo = gson.fromJson(packageInfo, HnPackageInfo.class);

        mAllRBT = (RadioButton) mRootView.findViewById(R.id.btn_comment_all);
        mGoodCommentRBT = (RadioButton) mRootView.findViewById(R.id.btn_comment_good);
        mNormalCommentRBT = (RadioButton) mRootView.findViewById(R.id.btn_comment_normal);
        mBadCommentRBT = (RadioButton) mRootView.findViewById(R.id.btn_comment_bad);


        //初始化所有需要用到的控件和布局
        inputMenu = (EaseChatInputMenu) mRootView.findViewById(R.id.input_menu);
        // The custom primary menu, with the face function off, is installed before init so the
        // input menu is built around it instead of its default.
        commentPrimaryMenu = (DynamicCommentPrimaryMenu) LayoutInflater.from(getActivity()).inflate(R.layout.layout_dynamic_comment_primary_menu, null);
        commentPrimaryMenu.setNoFaceFunction(true);
        inputMenu.setCustomPrimaryMenu(commentPrimaryMenu);
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                Logs.i(TAG, "--- onSendMessage " + content);
                //隐藏虚拟键盘
                hideComment();
                // The callback runs only if a child page has called requestComment; otherwise the
                // text is dropped after the keyboard is hidden.
                if (mCommentAble != null) {
                    mCommentAble.comment(content);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                Logs.i(TAG, "--- onBigExpressionClicked ");
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, since this screen has no voice
                // input.
                return false;
            }
        });

        mViewPager = (IndexViewPager) mRootView.findViewById(R.id.viewPager_msg);
        // The four pages are the same list fragment and differ only by level: no level for all,
        // then "1", "2" and "3" for good, average and bad, each with the current commentType.
        mAllCommentFragment = new HnPackageCommentFragment();
        mAllCommentFragment.setCommentType(commentType);
        mGoodCommentFragment = new HnPackageCommentFragment();
        mGoodCommentFragment.setCommentLevel("1");
        mGoodCommentFragment.setCommentType(commentType);
        mNormalCommentFragment = new HnPackageCommentFragment();
        mNormalCommentFragment.setCommentLevel("2");
        mNormalCommentFragment.setCommentType(commentType);
        mBadCommentFragment = new HnPackageCommentFragment();
        mBadCommentFragment.setCommentLevel("3");
        mBadCommentFragment.setCommentType(commentType);
        if (mHnPackageInfo !=null){
            mAllCommentFragment.setShopId(mHnPackageInfo.getShopId());
            mAllCommentFragment.setPackageId(mHnPackageInfo.getPackageId());
            mGoodCommentFragment.setShopId(mHnPackageInfo.getShopId());
            mGoodCommentFragment.setPackageId(mHnPackageInfo.getPackageId());
            mNormalCommentFragment.setShopId(mHnPackageInfo.getShopId());
            mNormalCommentFragment.setPackageId(mHnPackageInfo.getPackageId());
            mBadCommentFragment.setShopId(mHnPackageInfo.getShopId());
            mBadCommentFragment.setPackageId(mHnPackageInfo.getPackageId());
        }
        // Without lazy mode the pager is wired here at once; with lazy mode the same wiring waits
        // for the first visible hint in setUserVisibleHint.
        if (!isLazyLoadMode){
            mBaseFragmentList.add(mAllCommentFragment);
            mBaseFragmentList.add(mGoodCommentFragment);
            mBaseFragmentList.add(mNormalCommentFragment);
            mBaseFragmentList.add(mBadCommentFragment);
            mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
            // Swiping is off, so the page changes only through the radio buttons.
            mViewPager.setScrollable(false);
            // A limit of 3 keeps all four pages alive, so switching tabs does not rebuild their
            // lists.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            mAllRBT.setOnCheckedChangeListener(this);
            mGoodCommentRBT.setOnCheckedChangeListener(this);
            mNormalCommentRBT.setOnCheckedChangeListener(this);
            mBadCommentRBT.setOnCheckedChangeListener(this);
        }


        return mRootView;
    }

    @Override
    public void bindView() {
        String token = BaseInfo.getUserToken();
        if (commentType ==1){
            mGetMatchmakerShopCommentCountRequest = new GetMatchmakerShopPackageCommentCountRequest();
            mGetMatchmakerShopCommentCountRequest.setUserToken(token);
            if (mHnPackageInfo !=null){
                mGetMatchmakerShopCommentCountRequest.setShopId(mHnPackageInfo.getShopId());
                mGetMatchmakerShopCommentCountRequest.setPackageId(mHnPackageInfo.getPackageId());
            }
        }else{
            mGetMatchmakerCommentCountRequest = new GetMatchmakerCommentCountRequest();
            mGetMatchmakerCommentCountRequest.setUserToken(BaseInfo.getUserToken());
            mGetMatchmakerCommentCountRequest.setMatchmakerId(matchmakerId);
        }
        // queryComments posts through this proxy, so no count request can be sent before this line
        // has run.
        mHttpProxy = new HttpProxy(getActivity());
        mMatchmakerShopMap = (GetMatchmakerShopInfoResponse.MatchmakerShopMapBean)getActivity().getIntent().getSerializableExtra(INTENT_DATA_SHOP_INFO);
        if (commentType ==1){
            // The follow/shop/order bar is hidden for a logged-in matchmaker and for
            // matchmaker-comment mode, and shown only to other users viewing a package.
            if (BaseInfo.getInstance().getmUserInfo().isHongNiang()){
                //当前登陆的用户是商家或红娘
                mOperationLayout.setVisibility(View.GONE);
            }else{
                mOperationLayout.setVisibility(View.VISIBLE);
                // The bottom padding keeps the list clear of the shown bar; at a density of 3, 50
                // dp becomes 150 px.
                mContentLayout.setPadding(0,0,0, UIUtil.dip2px(getActivity(),50));
                // An empty favorite id means the package is not followed yet, so the box starts
                // unchecked; any id starts it checked.
                if (TextUtils.isEmpty(mUserInfoItem.getPackageFavoriteId())){
                    mFocusTextView.setChecked(false);
                    mFocusTextView.setText("关注");
                }else{
                    mFocusTextView.setChecked(true);
                    mFocusTextView.setText("已关注");
                }
            }
        }else{
            mOperationLayout.setVisibility(View.GONE);
        }
        // Runs last because it needs both the proxy and the request built above.
        queryComments();
    }

    @Override
    public void initVar() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch of the radio group fires once for the button losing its check and once for
        // the one gaining it; only the checked call moves the pager.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.btn_comment_all:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.btn_comment_good:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.btn_comment_normal:
                    mViewPager.setCurrentItem(2);
                    break;
                case R.id.btn_comment_bad:
                    mViewPager.setCurrentItem(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 是否是懒加载模式
     */
    private boolean isLazyLoadMode = true;

    private boolean isHasBeenSaw = false;


    /**
     * 懒加载起作用的方法，Fragment可见时回调的方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logs.v(TAG, "--- setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // In lazy mode, the pager, adapter and radio listeners are built only on the first visible hint.
        // isHasBeenSaw also gates refresh(), which does nothing until this has run.
        if (isVisibleToUser && !isHasBeenSaw) {
            if (isLazyLoadMode) {
                mBaseFragmentList.add(mAllCommentFragment);
                mBaseFragmentList.add(mGoodCommentFragment);
                mBaseFragmentList.add(mNormalCommentFragment);
                mBaseFragmentList.add(mBadCommentFragment);
                mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
                mViewPager.setScrollable(false);
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(mSectionsPagerAdapter);

                mAllRBT.setOnCheckedChangeListener(this);
                mGoodCommentRBT.setOnCheckedChangeListener(this);
                mNormalCommentRBT.setOnCheckedChangeListener(this);
                mBadCommentRBT.setOnCheckedChangeListener(this);
            }

            // The counts are queried again on the first visible hint, after bindView has already
            // queried once; later hints skip this block.
            queryComments();
            // Set after the work, so refresh stays a no-op until the pager has been wired.
            isHasBeenSaw = true;
        }
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    // Message 11 closes the comment bar and shows the divider again, reversing
                    // what requestComment did.
                    inputMenu.setVisibility(View.GONE);
                    mRootView.findViewById(R.id.view_menu_divider).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }


    };


    private ArrayList<HnUserInfoItem> hnUserItems = new ArrayList<>();

    /**
     * 触摸位置是否再软键盘外
     *
     * @return true结束编辑，false不结束
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Called through MyOnTouchListener by the host; only a finger-down outside the input bar
        // does anything.
        Logs.v(TAG, "--- dispatchTouchEvent " + ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = inputMenu;
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // When the bar is open the touch is consumed to close it; when it is closed the
                // keyboard is still hidden but the event is passed on.
                if (isCommentMod()) {
                    cancelComment();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 触摸点是否落在给定控件之外
     *
     * @param v     输入控件
     * @param event 触摸事件
     * @return 在控件外返回true
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            // Bounds come from the view's window position plus its size; for a bar at (0, 1600)
            // sized 1080 by 150, a touch at y 1700 is inside and gives false, a touch at y 500
            // gives true.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside; a null
            // view gives false.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 代表是否正在评论中
     *
     * @return
     */
    private boolean isCommentMod() {
        // The bar's visibility is the comment-mode flag: requestComment shows it and the delayed
        // message 11 hides it.
        return inputMenu.getVisibility() == View.VISIBLE;
    }

    /**
     * 数据驱动响应评论请求
     *
     * @param commentAble 数据驱动接口
     * @param promptHint  提示的内容
     */
    @Override
    public void requestComment(ICommentAble commentAble ,String promptHint) {
        // The prompt text is put into the input and a 200-character limit is applied on every
        // request, so a long prompt is cut at the same limit.
        commentPrimaryMenu.setInputText(promptHint);
        commentPrimaryMenu.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mCommentAble = commentAble;
        // The divider is hidden while the bar is up and shown again by message 11.
        mRootView.findViewById(R.id.view_menu_divider).setVisibility(View.INVISIBLE);
        inputMenu.setVisibility(View.VISIBLE);
    }


    public void cancelComment() {
        hideComment();
    }


    private void hideComment() {
        // The extend menu is closed before the keyboard so both go away together.
        inputMenu.hideExtendMenuContainer();
        //隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
        }
        // The bar itself is hidden 200 ms later through the handler, so until then isCommentMod
        // still reports true.
        mHandler.sendEmptyMessageDelayed(11, 200);
    }

    private void createFilterDialog() {

        // The adapter shares hnUserItems, so changing the items' checked flags and notifying
        // refreshes the grid.
        final RectangleTxtAdapter hnAdapter = new RectangleTxtAdapter(getActivity(), hnUserItems);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.vs_tv_reset:
                        // Reset clears every checked item in place, then redraws.
                        for (HnUserInfoItem userInfoItem : hnUserItems) {
                            if (userInfoItem.isChecked()) {
                                userInfoItem.setChecked(false);
                            }
                        }
                        hnAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        };

        View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.hn_dialog_filter, null);
        dialogContent.findViewById(R.id.vs_tv_reset).setOnClickListener(onClickListener);
        dialogContent.findViewById(R.id.vs_tv_confirm).setOnClickListener(onClickListener);

        NoScrollRecyclerView hnRecycleView = (NoScrollRecyclerView) dialogContent.findViewById(R.id.vs_recycleview_hn);

        hnAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String code, int position) {


            }

        });


        // Three columns in a grid layout inside a recycler view that does not scroll on its own.
        hnRecycleView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        hnRecycleView.setAdapter(hnAdapter);
        mQrDialog = new Dialog(getActivity(), R.style.MessageTopMenuAdd);
        mQrDialog.setContentView(dialogContent);

        mQrDialog.getWindow().setWindowAnimations(0);
        mQrDialog.setCanceledOnTouchOutside(true);
        Window win = mQrDialog.getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }
        // The dialog sits on the right at full height and four fifths of the screen width; a 1080
        // px screen gives 864 px.
        params.gravity = Gravity.RIGHT;
        int width = UIUtil.getScreenWidth(getActivity());
        width = width * 4 / 5;
        params.width = width;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    private void queryComments(){
        IHttpRequest httpRequest = null;
        // Type 1 always sends the package count request; the matchmaker request is sent only when
        // matchmakerId is non-empty, and it gets the id again just before sending.
        if (commentType ==1){
            httpRequest = mGetMatchmakerShopCommentCountRequest;
        }else{
            httpRequest = mGetMatchmakerCommentCountRequest;
            if (TextUtils.isEmpty(matchmakerId)) {
                return;
            }
            mGetMatchmakerCommentCountRequest.setMatchmakerId(matchmakerId);
        }
        mHttpProxy.post(httpRequest, new HttpProxy.OnResponse<GetMatchmakerShopCommentCountResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopCommentCountResponse result) {
                // Each radio label becomes its level name followed by the count in brackets, so a
                // total of 12 shows the all label with (12).
                if (result.isResultOk()) {
                    mAllRBT.setText("全部(" + result.getCommentCount().getTotalCount() + ")");
                    mGoodCommentRBT.setText("好评(" + result.getCommentCount().getGoodCount() + ")");
                    mNormalCommentRBT.setText("中评(" + result.getCommentCount().getAverageCount() + ")");
                    mBadCommentRBT.setText("差评(" + result.getCommentCount().getBadCount() + ")");
                }else{
                    // A server-side failure leaves the old labels and shows the server's prompt.
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport errors go to the shared helper instead of a local toast.
                HttpResponseHelper.exceptionPromptExit(getActivity(), errorMsg);
            }
        });
    }
    @OnClick(R.id.txt_shop)
    public void toShopDetail(){
        // The shop id comes from the package, so this needs the package JSON to have been present.
        String shopId = mHnPackageInfo.getShopId();
        Intent intent ;
        // A matchmaker user goes to the shop's qualifications screen, others to the shop screen;
        // both get the id under the same key.
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()){
            intent = new Intent(getActivity(),HnStoreQualificationsActivity.class);
        }else{
            intent = new Intent(getActivity(),HnShopActivity.class);
        }
        intent.putExtra("intent_shop_id", shopId);
        startActivity(intent);
    }

    @OnClick(R.id.txtView_toBuy)
    public void contact() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The chat screen receives the matchmaker's user info and the package, so it can start a
        // conversation about that package.
        intent.putExtra("ex_info", mUserInfoItem);
        intent.putExtra("intent_data_set_meal", mHnPackageInfo);
        startActivity(intent);
    }

    @OnClick(R.id.txt_order)
    public void toOrder() {
        Intent intent = new Intent(getActivity(), HnOrderConfirmActivity.class);
        intent.putExtra("intent_data_hn_service", mHnPackageInfo);
        intent.putExtra("user_info", mUserInfoItem);
        startActivity(intent);
    }

    /**
     * 关注
     */
    @OnClick(R.id.txt_focus)
    public void collect() {
        // By the time this click handler runs the checkbox has already toggled, so checked means
        // the user just asked to follow.
        if (mFocusTextView.isChecked()){
            // The label is updated before the request completes; failure paths below put it back.
            mFocusTextView.setText("已关注");
            SaveMatchmakerPackageFavoriteRequest saveMatchmakerPackageFavoriteRequest = new SaveMatchmakerPackageFavoriteRequest();
            saveMatchmakerPackageFavoriteRequest.setUserToken(BaseInfo.getUserToken());
            saveMatchmakerPackageFavoriteRequest.setUserId(mUserInfoItem.getUserId());
            saveMatchmakerPackageFavoriteRequest.setShopId(mHnPackageInfo.getShopId());
            saveMatchmakerPackageFavoriteRequest.setPackageId(mHnPackageInfo.getPackageId());
            mHttpProxy.post(saveMatchmakerPackageFavoriteRequest, new HttpProxy.OnResponse<SaveMatchmakerPackageFavoriteResponse>() {

                @Override
                public void onResponse(SaveMatchmakerPackageFavoriteResponse result) {
                    if (result.isResultOk()) {
                        if (mUserInfoItem != null) {
                            mUserInfoItem.setPackageFavoriteId(result.getPackageFavoriteId());
                            // The host activity's result is set to OK so the caller can tell that
                            // the follow state changed; the new favorite id is kept so a later
                            // unfollow can send it.
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                    } else {
                        // A refused follow resets the box and label to not-followed and shows the
                        // server's message.
                        mFocusTextView.setChecked(false);
                        mFocusTextView.setText("关注");
                        CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // A network error resets the same way but shows the generic network toast.
                    mFocusTextView.setChecked(false);
                    mFocusTextView.setText("关注");
                    CustomToast.showNetworkExceptionToast(getActivity(), null);
                }
            });
        }else{
            // Unfollowing changes the label at once and sends the stored favorite id; unlike
            // following, a failure does not re-check the box.
            mFocusTextView.setText("关注");
            cancelCollect(mUserInfoItem.getPackageFavoriteId());
        }
    }

    private void cancelCollect(String packageFavoriteId) {
        DelMatchmakerPackageFavoriteRequest delMatchmakerPackageFavoriteRequest = new DelMatchmakerPackageFavoriteRequest();
        delMatchmakerPackageFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        delMatchmakerPackageFavoriteRequest.setPackageFavoriteId(packageFavoriteId);
        mHttpProxy.post(delMatchmakerPackageFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {
                // On success the stored favorite id is cleared, so the next follow starts from an
                // empty id as in bindView.
                if (result.isResultOk()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    if (mUserInfoItem != null) {
                        mUserInfoItem.setPackageFavoriteId(null);
                    }
                } else {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }


    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    /**
     * Forwards the id to all four child pages, so it has to be called after initView has created
     * them; the count request only exists after bindView in matchmaker mode.
     */
    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
        mAllCommentFragment.setMatchmakerIds(matchmakerId);;
        mGoodCommentFragment.setMatchmakerIds(matchmakerId);;
        mNormalCommentFragment.setMatchmakerIds(matchmakerId);;
        mBadCommentFragment.setMatchmakerIds(matchmakerId);;
        // When the request is not built yet, bindView later copies the id from the field instead.
        if (mGetMatchmakerCommentCountRequest !=null){
            mGetMatchmakerCommentCountRequest.setMatchmakerId(matchmakerId);
        }
    }

    public void refresh(){
        // Before the first visible hint nothing reloads, because the pager may not be wired; after
        // it, each page reloads and the counts are queried again.
        if (isHasBeenSaw){
            mAllCommentFragment.refresh();
            mGoodCommentFragment.refresh();
            mNormalCommentFragment.refresh();
            mBadCommentFragment.refresh();
            queryComments();
        }
    }

    public boolean isLazyLoadMode() {
        return isLazyLoadMode;
    }

    /**
     * initView reads this flag, so changing it later has no effect on how the pager is wired.
     */
    public void setLazyLoadMode(boolean lazyLoadMode) {
        isLazyLoadMode = lazyLoadMode;
    }
}
