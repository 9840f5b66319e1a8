package com.lanlatra.matchmake.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.ThemeUtil;
import com.easemob.chatuidemo.widget.NinePicView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.activity.TopicListActivity;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ICommentAble;
import com.lanlatra.matchmake.common.IRequestCommentAble;
import com.lanlatra.matchmake.common.IScrollAble;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.model.GetTimlineListRequest;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineListResponse;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentRequest;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.bean.dynamic.TopicListRequest;
import com.lanlatra.matchmake.model.TopicListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.im.DynamicCommentMsgHelper;
import com.lanlatra.matchmake.common.im.IMFilter;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.renneza.io.JsonCacheHelper;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类注释 动态功能，包括动态列表adapter，话题功能
 */
public class DynamicFragment extends BaseFragment implements ICommentAble, IScrollAble,
        DynamicItemAdapter.DynamicItemAdapterListenser,
        CompoundButton.OnCheckedChangeListener, EMEventListener, View.OnClickListener,
        DynamicAdapter.OnItemSendDynamicListener {

    public final static String EVENT_TYPE_REFRESH_DYNAMIC = "event_type_refresh_dynamic";

    private RelativeLayout dynamic_tool_item_rl;
    private RelativeLayout head_dynamic_tool_item_rl;
    private RelativeLayout dynamic_tool_rl;
    RadioButton dynamic_rd;
    RadioButton dynamic_tp;
    /**
     * 唯一标识，判断是动态列表还是话题
     */
    public int type = 0;

    PopWindowDialog popWindowDialog;

    /**
     * 动态Frament view
     */
    private View dynamic_content;
    private UltimateRecyclerView dynamiclistview;
    private ImageView dynamic_layout_divider;
    private LinearLayoutManager dynamicLinearLayoutManager;
    private DynamicAdapter dynamicAdapter;
    private View dynamicHeadView;

    /**
     * 话题Frament view
     */
    private View topic_content;
    private UltimateRecyclerView topiclistview;
    private LinearLayoutManager topicLinearLayoutManager;
    private DynamicAdapter topicAdapter;

    LinearLayout topicheadview;

    int position = -1;//发表评论的位置position

    int perpage_size = 10;
    /**
     * 动态列表数据
     */
    ArrayList<TimelineMap> times = new ArrayList<TimelineMap>();

    /**
     * 话题列表数据
     */
    ArrayList<TimelineMap> timestopic = new ArrayList<TimelineMap>();

    GetTimlineListResponse mGetTimlineListResponse;
    GetTimlineListRequest getTimlineListRequest;


    Topic topic;
    SaveTimeLineCommentRequest saveTimeLineCommentRequest;


    private LinearLayout comment_edit;
    private TextView dynamic_send;
    private Button send_comment;

    /**
     * 搜索条
     */
    AdandSearchView adandSearchView;
    private TextView dynamic_num;
    private TextView send_dynamic;

    View dynamicTitleLayout;
    View top_layout_rl;
    View top_layout;
    TextView title_tv;
    private View mainView;

    /**
     * 判断是否向上滑
     */
    private boolean mIsScrolled;

    HttpProxy httpProxy;

    private UserInfoItem mUserInfo;
    private long mPreTime;
    /**
     * 红娘显示的未读动态提示
     */
    private TextView unreadnumtext;
    /**
     * 是否显示标题
     */
    private boolean isShowTitle = false;

    private static final boolean DEBUG = true;
    private static final String DYNAMIC_CACHE_FILE_NAME = "dynamic_list_160725";
    private static final String TOPIC_CACHE_FILE_NAME = "topic_list_160725";
    private static final String TOPIC_ENTITY_CACHE_FILE_NAME = "topic_160725";
    private static final String TAG = DynamicFragment.class.getSimpleName();
    private boolean isInitDynamicFromCache = false;
    private boolean inputKeyMode = false;
    private final static int HANDLE_UPDATE_COMMENT_NUM = 10;//更新评论数
    private boolean isShowSearchBar = false;
    private boolean mIsLight = false;

    private String is_change_theme;
    private int mDiscoveryBgWidth = 1125;
    private int mDiscoveryBgHeight = 347;
    private int mDiscoveryImgWidth = 207;
    private int mDiscoveryImgHeight = 320;
    //占坑  防止点击子view会穿出
    boolean isNotClickSpan = true;
    /**
     * 广告栏高度
     */
    private int mSearchScrollMaxValue;
    private DynamicGridAdapter mDynamicGridAdapter;
    private String mTopicId;

    public boolean isShowSearchBar() {
        return isShowSearchBar;
    }

    public void setShowSearchBar(boolean showSearchBar) {
        isShowSearchBar = showSearchBar;
    }

    public static DynamicFragment newInstance(int type) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dynamicFragment.setArguments(args);
        return dynamicFragment;
    }

    public static boolean isShouldRefresh = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_UPDATE_COMMENT_NUM:{
                    int num = msg.arg1;
                    if(num >0 && (dynamic_num != null || mUserInfo == null || mUserInfo.isHnOrPublicHn())){
                        if(num > 99){
                            if (dynamic_num != null) {
                                dynamic_num.setText("99条新动态！");
                            }
                            if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
                                unreadnumtext.setText("99条新动态！");
                            }
                        } else {
                            if (dynamic_num != null) {
                                dynamic_num.setText(num + "条新动态！");
                            }
                            if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
                                unreadnumtext.setText(num + "条新动态！");
                            }
                        }
                        if (dynamic_num != null){
                            dynamic_num.setVisibility(View.VISIBLE);
                        }
                        if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
                            unreadnumtext.setVisibility(View.VISIBLE);
                            adandSearchView.getView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    }
                }break;
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        CommonUtils.analytics(getActivity(), "DynamicBTN");

        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        is_change_theme = sharedPreferences.getString(Constant.Login.IS_CHANGE_THEME, "");
        View view = inflater.inflate(R.layout.dynamic_layout, container, false);
        dynamicTitleLayout = view.findViewById(R.id.dynamic_title);
        dynamic_rd = (RadioButton) view.findViewById(R.id.dynamic_rd);
        dynamic_tp = (RadioButton) view.findViewById(R.id.dynamic_tp);
        dynamic_layout_divider = (ImageView) view.findViewById(R.id.dynamic_layout_divider);
        dynamic_rd.setOnCheckedChangeListener(this);
        dynamic_tp.setOnCheckedChangeListener(this);
        dynamic_send = (TextView) view.findViewById(R.id.dynamic_send);
        comment_edit = (LinearLayout) view.findViewById(R.id.comment_edit);
        send_dynamic = (TextView) view.findViewById(R.id.send_dynamic);
        mUserInfo = BaseInfo.getInstance().getmUserInfo();
        if(type == 0 && mUserInfo != null && !mUserInfo.isHnOrPublicHn()){
            top_layout_rl = view.findViewById(R.id.top_layout_rl);
            top_layout = view.findViewById(R.id.top_layout);

            title_tv = (TextView) view.findViewById(R.id.title_tv);
            title_tv.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
            top_layout_rl.setVisibility(View.VISIBLE);
            CommonUtils.changeViewHeight(getActivity(), top_layout_rl);
            CommonUtils.changeToolViewHeight(getActivity(), top_layout);

            top_layout_rl.setBackgroundResource(R.color.transparent);
            title_tv.setTextColor(getResources().getColor(R.color.active_black));
            if ("1".equals(is_change_theme)) {
                ThemeUtil.getInstance().loadCommonThemeBg(top_layout_rl, "selected301.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        title_tv.setTextColor(getResources().getColor(R.color.txt_white));
                    }
                });
            }
            top_layout_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((System.currentTimeMillis() - mPreTime > 0) && (System.currentTimeMillis() - mPreTime < 300)) {
                        //双击
                        dynamiclistview.scrollVerticallyToPosition(0);
                    }
                    mPreTime = System.currentTimeMillis();
                }
            });
        }
        send_dynamic.setOnClickListener(this);
        if(mUserInfo != null && !mUserInfo.isHnOrPublicHn()) {
            dynamic_tool_rl = (RelativeLayout) view.findViewById(R.id.dynamic_tool_rl);
        }
        send_comment = (Button) view.findViewById(R.id.send_comment);
        if(adandSearchView == null){
            if(mUserInfo != null && mUserInfo.isHnOrPublicHn()){
                isShowSearchBar = false;
            }
            adandSearchView = new AdandSearchView(getActivity(), new Handler(), isShowSearchBar);
            adandSearchView.initMask("DYNAMIC", CommonUtils.getStatusBarHeight(getActivity()));
            adandSearchView.changeViewPagerSizeNew((int) (0.48 * CommonUtils.getScreenWidth(getActivity())));
            mSearchScrollMaxValue = adandSearchView.mAdHeight;
            if(mUserInfo != null && mUserInfo.isHnOrPublicHn()){
                unreadnumtext = (TextView) adandSearchView.getView().findViewById(R.id.unreadnumtext);
                unreadnumtext.setVisibility(View.GONE);
            }
        }
        View listView = view.findViewById(R.id.dynamic_list);
        View listview2 = view.findViewById(R.id.topic_list);

        topiclistview = (UltimateRecyclerView) listview2;
        dynamiclistview = (UltimateRecyclerView) listView;
        initListview(inflater);
        topic_content = view.findViewById(R.id.topic_content);
        dynamic_content = view.findViewById(R.id.dynamic_content);

        if (isShowTitle) {
            dynamicTitleLayout.setVisibility(View.VISIBLE);
        } else {
            dynamicTitleLayout.setVisibility(View.GONE);
        }
        if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
            unreadnumtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unreadnumtext.setText("");
                    unreadnumtext.setVisibility(View.GONE);
                    adandSearchView.getView().getLayoutParams().height = 1;
                    DynamicCommentMsgHelper.getInstance().resetUnreadNum();
                    startActivityForResult(new Intent(getActivity(), DynamicNoticeActivity.class), 1);
                }
            });
        }
        comment_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setTag();
        requestTopilcList();

        mainView = view.findViewById(R.id.layout_main);
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 应用可以显示的区域。此处包括应用占用的区域，
                // 以及ActionBar和状态栏，但不含设备底部的虚拟按键。
                int acvitiyHeight = mainView.getRootView().getHeight();
                int rootHeight = mainView.getHeight();
                int heightDiff = acvitiyHeight - rootHeight;
                Logs.i(TAG, "---- acvitiyHeight " + acvitiyHeight + " rootHeight " + rootHeight + " heightDiff " + heightDiff);
                // 一般来说如果两个高度差超过some pixels可以判定软键盘打开了，此处判定300个像素。
                if (heightDiff > 300) {
                    if (!inputKeyMode) {
                        if (type == 0) {

                            int n = position + 1 - dynamicLinearLayoutManager.findFirstVisibleItemPosition();
                            if (n >= 0 && n < dynamiclistview.mRecyclerView.getChildCount())
                            {
                                int top = dynamiclistview.mRecyclerView.getChildAt(n).getTop();
                                int bottom = dynamiclistview.mRecyclerView.getChildAt(n).getBottom();
                                int itemHeight = bottom - top;
                                int toScrollSpan = rootHeight - itemHeight - UIUtil.dip2px(getContext(), 50f);
                                Logs.v(TAG,"---- top :" + top + " bottom :" +bottom + " itemHeight :" + itemHeight + " toScrollSpan :" + toScrollSpan);
                                int i = dynamiclistview.getScrollY() + toScrollSpan;
                                dynamiclistview.mRecyclerView.scrollBy(0, -toScrollSpan);
                                float listY = dynamiclistview.mRecyclerView.getY();
                                Logs.v(TAG,"---- list Y :" + listY);
                            }
                        } else {
                            int n = position + 1 - topicLinearLayoutManager.findFirstVisibleItemPosition();
                            if (n >= 0 && n < topiclistview.mRecyclerView.getChildCount())
                            {
                                int top = topiclistview.mRecyclerView.getChildAt(n).getTop();
                                int bottom = topiclistview.mRecyclerView.getChildAt(n).getBottom();
                                int itemHeight = bottom - top;
                                int toScrollSpan = rootHeight - itemHeight - UIUtil.dip2px(getContext(), 50f);
                                Logs.v(TAG,"---- top :" + top + " bottom :" +bottom + " itemHeight :" + itemHeight + " toScrollSpan :" + toScrollSpan);
                                int i = topiclistview.getScrollY() + toScrollSpan;
                                topiclistview.mRecyclerView.scrollBy(0, -toScrollSpan);
                            }

                        }
                    }
                    inputKeyMode = true;
                } else {
                    inputKeyMode = false;
                }
            }
        });

        return view;
    }

    private void initListview(LayoutInflater inflater) {

        dynamicLinearLayoutManager = new LinearLayoutManager(getActivity());
        topicLinearLayoutManager = new LinearLayoutManager(getActivity());

        topiclistview.setLayoutManager(topicLinearLayoutManager);
        dynamiclistview.setLayoutManager(dynamicLinearLayoutManager);

        dynamicAdapter = new DynamicAdapter(getActivity(), times);
        dynamicAdapter.setSendDynamicListener(this);
        topicAdapter = new DynamicAdapter(getActivity(), timestopic);
        topicAdapter.setmIsTopic(true);
        View loadview = inflater.inflate(R.layout.loadmore, null);
        LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        WindowManager mWm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        lp.width = mWm.getDefaultDisplay().getWidth();
        linearLayout.setLayoutParams(lp);
        dynamicAdapter.setCustomLoadMoreView(loadview);
        topicAdapter.setCustomLoadMoreView(loadview);
        dynamicAdapter.setItemAdapterListenser(this);
        topicAdapter.setItemAdapterListenser(this);
        dynamiclistview.setAdapter(dynamicAdapter);
        topiclistview.setAdapter(topicAdapter);

        topicheadview = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.headerview, null);
        topicheadview.setVisibility(View.VISIBLE);
        dynamiclistview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {

                getTimlineListRequest.setPageNo((Integer.valueOf(getTimlineListRequest.getPageNo()) + 1) + "");

                requestDynamicData(getTimlineListRequest);
            }
        });

        topiclistview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {

                getTimlineListRequest.setPageNo((Integer.valueOf(getTimlineListRequest.getPageNo()) + 1) + "");

                requestDynamicData(getTimlineListRequest);

            }
        });
        dynamiclistview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getTimlineListRequest.setPageNo("1");
                requestDynamicData(getTimlineListRequest);

                requestTopilcList();
            }
        });
        topiclistview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTimlineListRequest.setPageNo("1");
                requestDynamicData(getTimlineListRequest);
            }
        });

        topiclistview.setNormalHeader(topicheadview);
        topicheadview.setVisibility(View.VISIBLE);

        if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
            dynamicHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_head_view, dynamiclistview, false);
            mDynamicGridAdapter = new DynamicGridAdapter(getActivity());
            ((TextView) dynamicHeadView.findViewById(R.id.topic_send_tv)).setText("全部");
            ((GridView) dynamicHeadView.findViewById(R.id.dynamic_cgv)).setAdapter(mDynamicGridAdapter);
            head_dynamic_tool_item_rl = (RelativeLayout) dynamicHeadView.findViewById(R.id.head_dynamic_tool_item_rl);
            TextView head_send_dynamic = (TextView) dynamicHeadView.findViewById(R.id.head_send_dynamic);
            head_send_dynamic.setOnClickListener(this);
            View dynamic_topic_ll = dynamicHeadView.findViewById(R.id.dynamic_topic_ll);
            View dynamic_theme_topic_ll = dynamicHeadView.findViewById(R.id.dynamic_theme_topic_ll);
            ImageView activity_theme = (ImageView)dynamicHeadView.findViewById(R.id.activity_theme_iv);
            ImageView hn_theme = (ImageView)dynamicHeadView.findViewById(R.id.hn_theme_iv);
            ImageView vip_theme = (ImageView)dynamicHeadView.findViewById(R.id.vip_theme_iv);
            ImageView xq_theme = (ImageView)dynamicHeadView.findViewById(R.id.xq_theme_iv);
            dynamicHeadView.findViewById(R.id.hn_theme_rl);
            dynamicHeadView.findViewById(R.id.vip_theme_rl);
            dynamicHeadView.findViewById(R.id.xq_theme_rl);
            View line_topic_top = dynamicHeadView.findViewById(R.id.line_topic_top);
            dynamicHeadView.findViewById(R.id.topic_rl).setOnClickListener(this);
            dynamicHeadView.findViewById(R.id.activity_rl).setOnClickListener(this);
            dynamicHeadView.findViewById(R.id.hn_rl).setOnClickListener(this);
            dynamicHeadView.findViewById(R.id.vip_rl).setOnClickListener(this);
            dynamicHeadView.findViewById(R.id.xq_rl).setOnClickListener(this);
            dynamic_num = (TextView) dynamicHeadView.findViewById(R.id.dynamic_num);
            dynamic_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dynamic_num.setText("");
                    dynamic_num.setVisibility(View.GONE);
                    DynamicCommentMsgHelper.getInstance().resetUnreadNum();
                    startActivityForResult(new Intent(getActivity(), DynamicNoticeActivity.class), 1);
                }
            });

            RelativeLayout dynamic_search_rl = (RelativeLayout) dynamicHeadView.findViewById(R.id.dynamic_search_rl);
            dynamic_search_rl.addView(adandSearchView.getView());
            dynamiclistview.setNormalHeader(dynamicHeadView);
            loadUnThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
            if ("1".equals(is_change_theme)) {

                dynamic_theme_topic_ll.getLayoutParams().width = CommonUtils.getScreenWidth(getActivity());
                dynamic_theme_topic_ll.getLayoutParams().height = (int) (((float) mDiscoveryBgHeight / mDiscoveryBgWidth) * CommonUtils.getScreenWidth(getActivity()));

                changeThemeImg(activity_theme);
                changeThemeImg(hn_theme);
                changeThemeImg(vip_theme);
                changeThemeImg(xq_theme);
                ThemeUtil.getInstance().loadCommonThemeBg(dynamic_theme_topic_ll, "selected403.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        loadThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
                    }
                });
                ThemeUtil.getInstance().loadCommonThemeBg(activity_theme, "selected201.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        loadThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
                        dynamicHeadView.findViewById(R.id.activity_theme_rl).setOnClickListener(DynamicFragment.this);
                    }
                });
                ThemeUtil.getInstance().loadCommonThemeBg(hn_theme, "selected202.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        loadThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
                        dynamicHeadView.findViewById(R.id.hn_theme_rl).setOnClickListener(DynamicFragment.this);
                    }
                });
                ThemeUtil.getInstance().loadCommonThemeBg(vip_theme, "selected203.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        loadThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
                        dynamicHeadView.findViewById(R.id.vip_theme_rl).setOnClickListener(DynamicFragment.this);
                    }
                });
                ThemeUtil.getInstance().loadCommonThemeBg(xq_theme, "selected204.png", new CommonUtils.LoaderImageBmpListener() {
                    @Override
                    public void loadSuccess(Bitmap bmp) {
                        loadThemeDiscovery(dynamic_topic_ll, dynamic_theme_topic_ll,line_topic_top);
                        dynamicHeadView.findViewById(R.id.xq_theme_rl).setOnClickListener(DynamicFragment.this);
                    }
                });
            }
        }else {
            dynamiclistview.setNormalHeader(adandSearchView.getView());
            adandSearchView.getView().getLayoutParams().height = 1;
        }
        adandSearchView.setViewInVisible();

        //添加话题头部
        setTopic();

        topiclistview.enableDefaultSwipeRefresh(true);
        dynamiclistview.enableDefaultSwipeRefresh(true);


        dynamiclistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (DEBUG)
                    Logs.i(TAG, "--- onScrollStateChanged " + newState + " vertical scroll off " + recyclerView.computeVerticalScrollOffset());
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (recyclerView.computeVerticalScrollOffset() < 20) {
                        }
                        break;
                    default:
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (DEBUG)
                    Logs.i(TAG, "--- onScrolled dx : " + dx + " dy : " + dy);
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager;
                if (!BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
                    if (dy > 0) {
                        mIsScrolled = true;
                    }
                    int firstVisibleItem = 0;

                    layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // 获取第一个可见的ItemPosition
                        firstVisibleItem = manager.findFirstVisibleItemPosition();
                    }

                    if (firstVisibleItem > 0 && mIsScrolled) {
                        dynamic_tool_rl.setVisibility(View.VISIBLE);
                    } else {
                        dynamic_tool_rl.setVisibility(View.GONE);
                    }
                } else {
                    layoutManager = recyclerView.getLayoutManager();
                }

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // 获取第一个可见view的位置
                    int firstVisiableItem = manager.findFirstVisibleItemPosition();
                    // 获取最后一个可见view的位置
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    View firstView = manager.getChildAt(firstVisiableItem - firstVisiableItem);
                    View lastView = manager.getChildAt(lastVisibleItem - firstVisiableItem);

                    NinePicView first_photos_line = (NinePicView) firstView.findViewById(R.id.photos_line);
                    NinePicView last_photos_line = (NinePicView) lastView.findViewById(R.id.photos_line);

                    if (dy < 0 && Math.abs(dy) > 2) {
                        /**
                         * 向下滑动 即位置-
                         */
                        if (first_photos_line != null && first_photos_line.getVisibility() == View.VISIBLE && first_photos_line.ismIsGif()) {
                            int[] location = new int[2];
                            first_photos_line.getLocationOnScreen(location);
                            int timeStartY;
                            if (first_photos_line.getViewImgList().size() == 1) {
                                if (!CommonUtils.isStatusBarHide())
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 39f);
                                else {
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 10f);
                                }
                            } else {
                                if (!CommonUtils.isStatusBarHide())
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 100f);
                                else {
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 86f);
                                }
                            }

                            if (location[1] > timeStartY) {
                                first_photos_line.startTimmer(first_photos_line);

                            }
                        }


                    } else if (dy > 0 && Math.abs(dy) > 2) {
                        if (last_photos_line != null && last_photos_line.getVisibility() == View.VISIBLE && last_photos_line.ismIsGif()) {
                            int[] location = new int[2];
                            last_photos_line.getLocationOnScreen(location);

                            int timeStartY;
                            if (last_photos_line.getViewImgList().size() == 1) {
                                if (!CommonUtils.isStatusBarHide())
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 426f);
                                else {
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 436f);
                                }
                            } else {
                                if (!CommonUtils.isStatusBarHide())
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 478f);
                                else {
                                    timeStartY = (int) CommonUtils.dip2px(getActivity(), 490f);
                                }
                            }

                            if (location[1] < timeStartY) {
                                last_photos_line.startTimmer(last_photos_line);

                            }
                        }


                    }

                }
            }
        });


        topiclistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (DEBUG)
                    Logs.i(TAG, "--- onScrollStateChanged " + newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (recyclerView.computeVerticalScrollOffset() < 20) {
                        }
                        break;
                    default:
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (DEBUG)
                    Logs.i(TAG, "--- onScrolled dx : " + dx + " dy : " + dy);
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager;
                layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // 获取第一个可见view的位置
                    int firstVisiableItem = manager.findFirstVisibleItemPosition();
                    // 获取最后一个可见view的位置
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    View firstView = manager.getChildAt(firstVisiableItem - firstVisiableItem);
                    View lastView = manager.getChildAt(lastVisibleItem - firstVisiableItem);

                    NinePicView first_photos_line = (NinePicView) firstView.findViewById(R.id.photos_line);
                    NinePicView last_photos_line = (NinePicView) lastView.findViewById(R.id.photos_line);

                    if (dy < 0 && Math.abs(dy) > 2) {
                        /**
                         * 向下滑动 即位置-
                         */
                        if (first_photos_line != null && first_photos_line.getVisibility() == View.VISIBLE && first_photos_line.ismIsGif()) {
                            int[] location = new int[2];
                            first_photos_line.getLocationOnScreen(location);
                            int timeStartY;
                            if (first_photos_line.getViewImgList().size() == 1) {
                                timeStartY = (int) CommonUtils.dip2px(getActivity(), -23f);
                            } else {
                                timeStartY = (int) CommonUtils.dip2px(getActivity(), -38f);
                            }
                            if (location[1] > timeStartY) {
                                first_photos_line.startTimmer(first_photos_line);

                            }
                        }


                    } else if (dy > 0 && Math.abs(dy) > 2) {
                        if (last_photos_line != null && last_photos_line.getVisibility() == View.VISIBLE && last_photos_line.ismIsGif()) {
                            int[] location = new int[2];
                            last_photos_line.getLocationOnScreen(location);
                            int timeStartY;
                            if (last_photos_line.getViewImgList().size() == 1) {
                                timeStartY = (int) CommonUtils.dip2px(getActivity(), 473f);
                            } else {
                                timeStartY = (int) CommonUtils.dip2px(getActivity(), 527f);
                            }

                            if (location[1] < timeStartY) {
                                last_photos_line.startTimmer(last_photos_line);

                            }
                        }


                    }

                }
            }
        });
    }

    private void loadUnThemeDiscovery(View dynamic_topic_ll, View dynamic_theme_topic_ll, View line_topic_top) {
        dynamic_topic_ll.setVisibility(View.VISIBLE);
        dynamic_theme_topic_ll.setVisibility(View.GONE);
        dynamic_layout_divider.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams lpTopicLine = (LinearLayout.LayoutParams) line_topic_top.getLayoutParams();
        lpTopicLine.setMargins(0, UIUtil.dip2px(getActivity(), 15f), 0, 0);
        LinearLayout.LayoutParams lpDynamicNum = (LinearLayout.LayoutParams) dynamic_num.getLayoutParams();
        lpDynamicNum.setMargins(0, UIUtil.dip2px(getActivity(), 15f), 0, 0);
    }

    private void loadThemeDiscovery(View dynamic_topic_ll, View dynamic_theme_topic_ll, View line_topic_top) {
        dynamic_topic_ll.setVisibility(View.GONE);
        dynamic_theme_topic_ll.setVisibility(View.VISIBLE);
        dynamic_layout_divider.setVisibility(View.GONE);

        LinearLayout.LayoutParams lpTopicLine = (LinearLayout.LayoutParams) line_topic_top.getLayoutParams();
        lpTopicLine.setMargins(0, 0, 0, 0);
        LinearLayout.LayoutParams lpDynamicNum = (LinearLayout.LayoutParams) dynamic_num.getLayoutParams();
        lpDynamicNum.setMargins(0, UIUtil.dip2px(getActivity(), 15f), 0, UIUtil.dip2px(getActivity(), 15f));
    }

    private void changeThemeImg(View view) {
        view.getLayoutParams().width = (int) (((float) CommonUtils.getScreenWidth(getActivity()) / mDiscoveryBgWidth) * mDiscoveryImgWidth);
        view.getLayoutParams().height = (int) (((float) mDiscoveryImgHeight / mDiscoveryImgWidth) * view.getLayoutParams().width);
    }
    @Override
    public void onStart() {
        super.onStart();
        if (adandSearchView != null) {
            adandSearchView.onStart();
        }
    }

    public void setTag() {
        if (dynamic_rd != null) {
            if (type == 0) {
                dynamic_rd.setChecked(true);
            } else {
                dynamic_tp.setChecked(true);
            }
            dynamiclistview.scrollVerticallyToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("动态");
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        int num = DynamicCommentMsgHelper.getInstance().getUnreadNum();
        if (num > 0) {
            if(dynamic_num != null){
                dynamic_num.setText(num + "条新动态！");
                dynamic_num.setVisibility(View.VISIBLE);
            }
            if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
                unreadnumtext.setText(num + "条新动态！");
                unreadnumtext.setVisibility(View.VISIBLE);
                adandSearchView.setVisableDefaultBunner();
                adandSearchView.getView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            if (dynamic_num != null){
                dynamic_num.setVisibility(View.GONE);
            }
            if (mUserInfo != null && mUserInfo.isHnOrPublicHn()) {
                unreadnumtext.setVisibility(View.GONE);
                adandSearchView.getView().getLayoutParams().height = 1;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("动态");
        EMChatManager.getInstance().unregisterEventListener(this);
        if (adandSearchView != null) {
            adandSearchView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (adandSearchView != null) {
            adandSearchView.destory();
            adandSearchView = null;
        }
        if (httpProxy != null) {
            httpProxy.cancelAll();
        }
        mHandler.removeCallbacksAndMessages(null);
        httpProxy = null;
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void bindView() {
        if (type != 1) {
            if(isInitDynamicFromCache){
                dynamicAdapter.notifyDataSetChanged();
                topicAdapter.notifyDataSetChanged();
                initHttpProxy();
                dynamic_content.setVisibility(View.VISIBLE);
                dynamiclistview.setVisibility(View.VISIBLE);
                topiclistview.setVisibility(View.GONE);
                topic_content.setVisibility(View.GONE);
                initTimlineListRequest();
                type = 0;
                requestDynamicData(getTimlineListRequest);
            }
            popWindowDialog = new PopWindowDialog(getActivity(), new int[]{R.drawable.dynamic_send, R.drawable.dynamic_topic, R.drawable.dynamic_heart, R.drawable.dynamic_all},
                    new String[]{"发布动态", "参与话题", "看异性", "看全部"});
            popWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {
                @Override
                public void clickitem(int position) {
                    onMenuPopClick(position);
                }
            });
            dynamic_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.analytics(getActivity(), "DynamicDot");
                    popWindowDialog.showDialog();
                }
            });
        }
    }

    public void onMenuPopClick(int position) {
        switch (position) {
            case 0:
            case 1:
                UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
                if (user.isHnOrPublicHn()) {
                    Intent intent = new Intent(getActivity(), SendDynamicActivity.class);
                    if (position == 1) {
                        CommonUtils.analytics(getActivity(), "ToSendTopic");
                        intent.putExtra("topic", topic);
                    } else {
                        CommonUtils.analytics(getActivity(), "ToSendDynamic");
                    }
                    startActivityForResult(intent, 1);
                    if (!"1".equals(user.getMatchmakerStatus()) && !"1".equals(user.getPublicMatchmakerAuthStatus())) {
                        CustomToast.showToast(getActivity(), "请完善您的红娘信息");
                    }
                } else {
                    if (user.getCompanyAuthStatus() == 2) {
                        Intent intent = new Intent(getActivity(), SendDynamicActivity.class);
                        if (mTopicId != null) {
                            intent.putExtra("TOPIC_ID", mTopicId);
                        }
                        if (position == 1) {
                            CommonUtils.analytics(getActivity(), "ToSendTopic");
                            intent.putExtra("topic", topic);
                        } else {
                            CommonUtils.analytics(getActivity(), "ToSendDynamic");
                        }
                        startActivityForResult(intent, 1);
                    } else {
                        String s = "";
                        if (user.getIsVIPUser() == 0) {
                            s = "快去单位认证吧，让更多的缘分来找你哦！";
                        } else {
                            s = "尊贵的VIP用户，通过单位认证后才能进行此项操作哦！去认证";
                        }
                        gotoRegisterCompany(s, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                                intent.putExtra("isRegisterCompany", true);
                                startActivity(intent);
                            }
                        }, "去认证");
                    }

                }
                break;
            case 2:
                CommonUtils.analytics(getActivity(), "CheckOpposite");
                getTimlineListRequest.setPageNo("1");
                if (BaseInfo.getInstance().getmUserInfo().getSex() == 1) {
                    getTimlineListRequest.setSex("2");
                } else {
                    getTimlineListRequest.setSex("1");
                }
                requestDynamicData(getTimlineListRequest);
                break;
            case 3:
                CommonUtils.analytics(getActivity(), "CheckAll");
                getTimlineListRequest.setPageNo("1");
                getTimlineListRequest.setSex("0");
                requestDynamicData(getTimlineListRequest);
                break;

        }
    }

    private void gotoRegisterCompany(String s, DialogInterface.OnClickListener clickListener, String yes) {
        ConfirmDialogHelper helper = new ConfirmDialogHelper(getActivity());
        helper.setPositiveButton(yes, clickListener)
                .setNegativeButton(R.string.close, null);
        helper.setMessage(s);
        Dialog promptDialog = helper.create();
        promptDialog.show();
    }

    private void requestDynamicData(GetTimlineListRequest request) {
        OkHttpHelper.instance(getActivity())
                .createObservable(request, GetTimlineListResponse.class, DynamicFragment.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetTimlineListResponse>() {
                    @Override
                    public void call(GetTimlineListResponse result) {

                        dynamiclistview.setRefreshing(false);
                        topiclistview.setRefreshing(false);
                        if (getActivity() != null) {
                            ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                        }
                        if (result.isResultOk()) {
                            topicheadview.setVisibility(View.VISIBLE);
                            if (result.getTopic() != null) {
                                topic = result.getTopic();
                            }

                            if (type == 0 && result.getListAdvertiseList() != null) {
                                if (getTimlineListRequest.getPageNo().equals("1")) {
                                    mGetTimlineListResponse = result;
                                    times.clear();
                                    setDynamicAd(result);
                                    dynamicAdapter.setMars(result.getListAdvertiseList());
                                }
                                if (result.getTimelineMapList() != null) {
                                    times.addAll(result.getTimelineMapList());
                                }
                                if (result.getTimelineMapList() == null || result.getTimelineMapList().size() == 0 || result.getTimelineMapList().size() % 10 != 0) {
                                    dynamiclistview.disableLoadmore();
                                } else {
                                    dynamiclistview.enableLoadmore();
                                }

                                dynamicAdapter.notifyDataSetChanged();
                                if (getTimlineListRequest.getPageNo().equals("1"))
                                    dynamiclistview.scrollVerticallyToPosition(0);
                            } else if (type == 1 && result.getListAdvertiseList() == null) {
                                if (getTimlineListRequest.getPageNo().equals("1")) {

                                    topiclistview.setRefreshing(false);
                                    timestopic.clear();
                                    //此处原因刷新话题的时候topic数据有重复
                                    topicheadview.removeAllViews();
                                    topicheadview.setVisibility(View.VISIBLE);

                                    setTopic();
                                    topicAdapter.setMars(result.getListAdvertiseList());

                                }
                                if (result.getTimelineMapList() != null) {
                                    timestopic.addAll(result.getTimelineMapList());
                                }


                                if (result.getTimelineMapList() == null || result.getTimelineMapList().size() == 0 || result.getTimelineMapList().size() % 10 != 0) {
                                    topiclistview.disableLoadmore();
                                } else {
                                    topiclistview.enableLoadmore();
                                }

                                topicAdapter.notifyDataSetChanged();
                                if (getTimlineListRequest.getPageNo().equals("1"))
                                    topiclistview.scrollVerticallyToPosition(0);
                            }
                            if (type == 0) {
                                if (times.size() == 0) {
                                    if (head_dynamic_tool_item_rl != null) {
                                        head_dynamic_tool_item_rl.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (head_dynamic_tool_item_rl != null) {
                                        head_dynamic_tool_item_rl.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                            topiclistview.disableLoadmore();
                            dynamiclistview.disableLoadmore();
                            topicheadview.setVisibility(View.GONE);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                        if (getActivity() != null) {
                            ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                        }
                        if (getTimlineListRequest.getPageNo().equals("1")) {
                            dynamiclistview.setRefreshing(false);
                            topiclistview.setRefreshing(false);
                        } else {
                            getTimlineListRequest.setPageNo((Integer.valueOf(getTimlineListRequest.getPageNo()) - 1) + "");
                        }
                        clickLike();
                        if (adandSearchView != null) {
                            adandSearchView.setVisableDefaultBunner();
                        }
                        topicheadview.setVisibility(View.GONE);

                        CustomToast.showToast(getActivity(), "网络异常，请稍后重试");

                    }
                });
    }

    private void requestTopilcList() {
        if (type == 0) {

            TopicListRequest topicListRequest = new TopicListRequest();
            topicListRequest.setPageNo("1");
            topicListRequest.setRowsPerPage("10");
            topicListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            OkHttpHelper.instance(getActivity()).createObservable(topicListRequest, TopicListResponse.class, DynamicFragment.class.getSimpleName() + "topicList")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TopicListResponse>() {
                        @Override
                        public void call(TopicListResponse result) {
                            mDynamicGridAdapter.clearData();
                            mDynamicGridAdapter.setData(result.getTopicList());
                            if (dynamicHeadView != null) {
                                ((GridView) dynamicHeadView.findViewById(R.id.dynamic_cgv)).setVisibility(View.VISIBLE);
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            if (dynamicHeadView != null) {
                                ((GridView) dynamicHeadView.findViewById(R.id.dynamic_cgv)).setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    private void setDynamicAd(GetTimlineListResponse result) {
        if (result.getMarqueeAdvertiseList() != null && result.getMarqueeAdvertiseList().size() > 0) {
            if (adandSearchView != null) {
                adandSearchView.startAd(result.getMarqueeAdvertiseList());
                adandSearchView.setViewVisible();
            }
        } else {
            if (adandSearchView != null) {
                adandSearchView.setVisableDefaultBunner();
            }
        }

    }

    private void setTopic() {
        if (topic != null) {
            if (getActivity() == null || getActivity().isFinishing()) {

            } else {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.topic_layout, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.topic_icon);

                int screenWidth = UIUtil.getScreenWidth(getActivity());
                int imgWidth = screenWidth;
                int imgHeight = (int) (0.6f * imgWidth);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = imgWidth;
                lp.height = imgHeight;
                if (topic.getLogoUrl() != null && !topic.getLogoUrl().equals("")) {

                    String url = WebAddressAdapter.toPicUrl(topic.getLogoUrl());

                    topicAdapter.itemAdapter.initAd(imageView, url, R.drawable.ic_picture_loading);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                TextView topic_content = (TextView) view.findViewById(R.id.topic_content);
                topicAdapter.itemAdapter.setContent(topic_content, "#" + topic.getName() + "#" + topic.getContent(), -1, topic.getName(), topic.getId());
                LinearLayout topic_images = (LinearLayout) view.findViewById(R.id.topic_images);
                topicAdapter.itemAdapter.addImages(topic_images, topic.getSourceUrl(), 120, 0);
                topicheadview.addView(view);

            }


        } else {
            if (getActivity() == null) {

            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.topic_layout, null);
                topicheadview.addView(view);
            }

        }
    }

    @Override
    public void initVar() {
        String dynamicCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(DYNAMIC_CACHE_FILE_NAME);
        String topicCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(TOPIC_CACHE_FILE_NAME);
        String topicstring = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(TOPIC_ENTITY_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(dynamicCache)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<TimelineMap>>() {
                }.getType();
                topic = gson.fromJson(topicstring, Topic.class);
                ArrayList<TimelineMap> timelineMapArrayList = gson.fromJson(dynamicCache, type);
                ArrayList<TimelineMap> timelineMapArrayList1 = gson.fromJson(topicCache, type);
                if (timelineMapArrayList != null && !timelineMapArrayList.isEmpty()) {
                    times.addAll(timelineMapArrayList);
                    isInitDynamicFromCache = true;
                }
                if (timelineMapArrayList1 != null && !timelineMapArrayList1.isEmpty()) {
                    timestopic.addAll(timelineMapArrayList1);
                    isInitDynamicFromCache = true;
                }
                if (topic != null) {
                    isInitDynamicFromCache = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 回复或删除评论时获取焦点
     *
     * @param comment  回复或者删除的评论 null代表底部发表评论
     * @param position 所属位置
     */
    @Override
    public void clickComment(Comment comment, int position) {
        if (comment == null || !comment.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
            UserInfoItem u = BaseInfo.getInstance().getmUserInfo();
            if (position >= 0) {
                this.position = position;
                String promptHint;
                if (comment == null) {
                    promptHint = "评论：";
                } else {
                    promptHint = "回复：" + comment.getNickname();
                }

                if (saveTimeLineCommentRequest == null) {
                    saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
                    saveTimeLineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                }
                if (type == 0) {
                    saveTimeLineCommentRequest.setTimelineId(times.get(position).getTimeline().getId());
                } else {
                    saveTimeLineCommentRequest.setTimelineId(timestopic.get(position).getTimeline().getId());

                }
                if (comment != null) {
                    saveTimeLineCommentRequest.setPid(comment.getId());
                    saveTimeLineCommentRequest.setReplyerId(comment.getUserId());
                } else {
                    saveTimeLineCommentRequest.setPid(null);
                    saveTimeLineCommentRequest.setReplyerId(null);
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                requestComment(promptHint);
            }
        }

    }

    /**
     * 列表点赞
     */
    @Override
    public void clickLike() {
        if (type == 0)
            dynamicAdapter.notifyDataSetChanged();
        else {
            topicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开列表详情
     */
    @Override
    public void clickWatchComment(int position) {
        boolean isSuitSize = false;
        if ((type == 0 && times.size() > position) || (type == 1 && timestopic.size() > position)) {
            isSuitSize = true;
        }
        if (position != -1 && isSuitSize && isNotClickSpan) {
            //动态详情
            CommonUtils.analytics(getActivity(), "DynamicDetail");
            Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
            intent.putExtra("timeline_id", type == 0 ? times.get(position).getTimeline().getId() : timestopic.get(position).getTimeline().getId());
            startActivityForResult(intent, 1);
        }
        isNotClickSpan = true;
    }

    /**
     * 删除个人的列表
     */
    @Override
    public void clickDeleteTimeLine(int position) {
            if (type == 0) {
                times.remove(position);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                timestopic.remove(position);
                topicAdapter.notifyDataSetChanged();
            }
    }

    /**
     * 删除别人的评论
     */
    @Override
    public void clickDeleteComment() {


        if (type == 0)
            dynamicAdapter.notifyDataSetChanged();
        else {
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clickTopic(String topicId) {
        Intent intent = new Intent(getActivity(), DiscoveryActivity.class);
        intent.putExtra("TITLE", "话题");
        intent.putExtra("DISCOVERY_TYPE", "TOPIC");
        intent.putExtra("TOPIC_ID", topicId);
        startActivity(intent);
    }

    /**
     * 打开大图
     *
     * @param positon
     * @param currentx
     */
    @Override
    public void clickScrollView(int positon, int currentx) {
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);

        TimelineMap timeline = null;
        if (positon != -1) {
            if (type == 0)
                timeline = times.get(positon);
            else
                timeline = timestopic.get(positon);
            intent.putExtra("EXTRA_IMAGE_ID", timeline.getTimeline().getId());
            intent.putExtra("EXTRA_IMAGE_COMMENTNUM", timeline.getCommentCount());
            intent.putExtra("EXTRA_IMAGE_PRAISENUM", timeline.getPrasieCount());
            intent.putExtra("EXTRA_IMAGE_POSTION", positon);
            intent.putExtra("EXTRA_IMAGE_USERCLICK", timeline.isHasPrasie());

        }
        if (timeline != null && timeline.getTimeline() != null && !TextUtils.isEmpty(timeline.getTimeline().getVideoUrl())) {
            intent.putExtra("urls", timeline.getTimeline().getVideoUrl());
            intent.putExtra("extra_video", true);
            intent.putExtra("image_index", currentx);
            startActivityForResult(intent, 2);
        } else if (timeline != null && timeline.getTimeline() != null && !TextUtils.isEmpty(timeline.getTimeline().getSourceUrl())) {
            intent.putExtra("urls", timeline.getTimeline().getSourceUrl());
            intent.putExtra("image_index", currentx);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            if (isShouldRefresh) {
                ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                getTimlineListRequest.setPageNo("1");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestDynamicData(getTimlineListRequest);
                        isShouldRefresh = false;
                    }
                }, 1000);
            }

        } else if (requestCode == 2) {
            if (data != null) {
                int positon = data.getIntExtra("EXTRA_IMAGE_POSTION", 0);
                TimelineMap timeline;
                if (type == 0)
                    timeline = times.get(positon);
                else {
                    timeline = timestopic.get(positon);
                }
                boolean isuser = data.getBooleanExtra("EXTRA_IMAGE_USERCLICK", false);
                Prasie prasie = new Prasie();

                if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNickname())) {
                    prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getMemberNo());
                } else {
                    prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getNickname());
                }

                prasie.setUserId(BaseInfo.getInstance().getmUserInfo().getUserId());
                prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker());
                if (!"1".equals(prasie.getIsMatchmaker())) {
                    prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus());
                }
                if (isuser) {
                    timeline.setPrasieCount(timeline.getPrasieCount() + 1);
                    timeline.setHasPrasie(true);
                    timeline.getPrasieMapList().add(prasie);
                } else {
                    timeline.setPrasieCount(timeline.getPrasieCount() - 1);
                    timeline.getPrasieMapList().remove(prasie);
                    timeline.setHasPrasie(false);
                }
                if (type == 0)
                    dynamicAdapter.notifyDataSetChanged();
                else {
                    topicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        Logs.v(TAG,"--- onEvent ");
        EMMessage message = (EMMessage) emNotifierEvent.getData();
        if(!IMFilter.getIntance().isToThisAccount(message)){
            Logs.e(TAG,"---- 单聊消息的接受者不是当前登录用户!!! : "+  message.getTo());
            return;
        }
        String from = message.getFrom();
        if ("mg_timelinecomment_notice".equals(from)) {
            int unreadCount = DynamicCommentMsgHelper.getInstance().getUnreadNum();
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_UPDATE_COMMENT_NUM;
            msg.arg1 = unreadCount;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onStop() {

        try {
            httpProxy.cancelAll();
            if (times != null && !times.isEmpty()) {
                Gson gson = new Gson();
                JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(DYNAMIC_CACHE_FILE_NAME, gson.toJson(times));
            }
            if (timestopic != null && !timestopic.isEmpty()) {
                Gson gson = new Gson();
                JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(TOPIC_CACHE_FILE_NAME, gson.toJson(timestopic));
            }
            if (topic != null) {
                Gson gson = new Gson();
                JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(TOPIC_ENTITY_CACHE_FILE_NAME
                        , gson.toJson(topic));
            }
        } catch (Exception e) {

        }
        super.onStop();

    }

    @Override
    public void sendDynamic() {
        onMenuPopClick(0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            initHttpProxy();
            switch (buttonView.getId()) {
                case R.id.dynamic_rd:
                    dynamic_content.setVisibility(View.VISIBLE);
                    dynamiclistview.setVisibility(View.VISIBLE);
                    topiclistview.setVisibility(View.GONE);
                    topic_content.setVisibility(View.GONE);

                    initTimlineListRequest();

                    type = 0;
                    if (times.size() <= 0) {
                        getTimlineListRequest.setPageNo("1");
                        requestDynamicData(getTimlineListRequest);
                    }
                    break;
                case R.id.dynamic_tp:
                    dynamic_content.setVisibility(View.GONE);
                    dynamiclistview.setVisibility(View.GONE);
                    topiclistview.setVisibility(View.VISIBLE);
                    topic_content.setVisibility(View.VISIBLE);
                    getTimlineListRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_4/toTopicTab.do");
                    getTimlineListRequest.setLatitude(null);
                    getTimlineListRequest.setLongitude(null);
                    getTimlineListRequest.setProvinceCode(null);
                    getTimlineListRequest.setCityCode(null);
                    getTimlineListRequest.setTopicId(mTopicId);

                    type = 1;
                    if ((timestopic.size() <= 0) || isInitDynamicFromCache) {
                        isInitDynamicFromCache = false;
                        getTimlineListRequest.setPageNo("1");

                        requestDynamicData(getTimlineListRequest);
                    }
                    break;
            }

        }
    }

    private synchronized void initHttpProxy() {
        if (httpProxy == null) {
            httpProxy = new HttpProxy(getActivity());
            getTimlineListRequest = new GetTimlineListRequest();
            getTimlineListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            getTimlineListRequest.setPageNo("1");
            getTimlineListRequest.setRowsPerPage(perpage_size + "");
            getTimlineListRequest.setCityCode(BaseInfo.getInstance().getmUserInfo().getCityCode());
            getTimlineListRequest.setProvinceCode(BaseInfo.getInstance().getmUserInfo().getProvinceCode());
            getTimlineListRequest.setLatitude(BLocationUtil.getInstance(getActivity()).getLocation().getLat());
            getTimlineListRequest.setLongitude(BLocationUtil.getInstance(getActivity()).getLocation().getLng());
            getTimlineListRequest.setSex("0");
            dynamicAdapter.setHttpProxy(httpProxy);
            topicAdapter.setHttpProxy(httpProxy);
        }
    }

    private synchronized void initTimlineListRequest() {
        getTimlineListRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_5/getTimelineList.do");
        getTimlineListRequest.setCityCode(BaseInfo.getInstance().getmUserInfo().getCityCode());
        getTimlineListRequest.setProvinceCode(BaseInfo.getInstance().getmUserInfo().getProvinceCode());
        if (getActivity() != null) {
            getTimlineListRequest.setLatitude(BLocationUtil.getInstance(getActivity()).getLocation().getLat());
            getTimlineListRequest.setLongitude(BLocationUtil.getInstance(getActivity()).getLocation().getLng());
        }
    }

    @Override
    public void scrollTo(int pos) {
        if (type == 0)
            dynamicLinearLayoutManager.scrollToPosition(pos);
        else {
            topicLinearLayoutManager.scrollToPosition(pos);
        }
    }

    private void requestComment(String promptHint) {
        Activity activity = getActivity();
        if (activity != null && activity instanceof IRequestCommentAble) {
            IRequestCommentAble mainActivity = (IRequestCommentAble) activity;
            mainActivity.requestComment(this, promptHint);
            if (type == 0)
                dynamiclistview.scrollVerticallyToPosition(position + 1);
            else {
                topiclistview.scrollVerticallyToPosition(position + 1);
            }
        }
    }

    @Override
    public void comment(String charSequence) {
        //回复评论

        sendComment(charSequence);
    }

    public void sendComment(final String commentContent) {
        CommonUtils.analytics(getActivity(), "DynamicFrgmentSendComment");

        if (TextUtils.isEmpty(commentContent)) {
            CustomToast.showToast(getActivity(), "请输入评论内容");
        } else {
            saveTimeLineCommentRequest.setSubject(commentContent);
            send_comment.setClickable(false);

            OkHttpHelper.instance(getActivity())
                    .createObservable(saveTimeLineCommentRequest, SaveTimeLineCommentReponse.class, DynamicFragment.class.getSimpleName() + "_comment")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SaveTimeLineCommentReponse>() {
                        @Override
                        public void call(SaveTimeLineCommentReponse result) {
                            if (result.isResultOk()) {
                                send_comment.setClickable(true);
                                CustomToast.showToast(getActivity(), "评论成功");
                                if (type == 0) {
                                    times.get(position).setCommentCount(times.get(position).getCommentCount() + 1);
                                    times.get(position).getCommentList().add(result.getCommentMap());
                                    dynamicAdapter.notifyDataSetChanged();
                                } else {
                                    timestopic.get(position).setCommentCount(timestopic.get(position).getCommentCount() + 1);
                                    timestopic.get(position).getCommentList().add(result.getCommentMap());
                                    topicAdapter.notifyDataSetChanged();
                                }
                                comment_edit.setVisibility(View.GONE);
                                if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
                                    if (!TextUtils.isEmpty(result.getMatchmakerMsg())) {
                                        ConfirmDialogHelper helper = new ConfirmDialogHelper(getActivity());
                                        helper.setPositiveButton(R.string.ok, null);
                                        helper.setMessage(result.getMatchmakerMsg());
                                        Dialog promptDialog = helper.create();
                                        promptDialog.show();
                                    } else {
                                        CustomToast.showToast(getActivity(), "评论成功");
                                    }
                                } else {
                                    if (result.getLeftTimesMsg() != null && !result.getLeftTimesMsg().equals("")) {
                                        gotoRegisterCompany(result.getLeftTimesMsg(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(getActivity(), VipNewActivity.class);
                                                startActivity(intent);
                                            }
                                        }, "升级会员");
                                    }
                                }
                                if (result.getAccumpoints() > 0) {
                                    String prompt = String.format(getActivity().getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                                    CustomToast.showToast(getActivity(), prompt);
                                    if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                                        int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                                        points += result.getAccumpoints();
                                        BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                                    } else {
                                        BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                                    }
                                }
                            } else {
                                send_comment.setClickable(true);
                                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            send_comment.setClickable(true);
                            CustomToast.showNetworkExceptionToast(getActivity(), null);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshDynamic(String type) {
        if (type.equals(EVENT_TYPE_REFRESH_DYNAMIC)) {
            refreshDynamicList();
        }
    }

    private void refreshDynamicList() {
        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
        getTimlineListRequest.setPageNo("1");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestDynamicData(getTimlineListRequest);
                isShouldRefresh = false;
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), DiscoveryActivity.class);
        switch (v.getId()) {
            case R.id.activity_rl:
            case R.id.activity_theme_rl:
                intent.putExtra("TITLE", "活动");
                intent.putExtra("DISCOVERY_TYPE", "ACTIVITY");
                break;
            case R.id.hn_rl:
            case R.id.hn_theme_rl:
                intent.putExtra("TITLE", "公益红娘");
                intent.putExtra("DISCOVERY_TYPE", "HN");
                break;
            case R.id.vip_rl:
            case R.id.vip_theme_rl:
                startActivity(new Intent(getActivity(), VipNewActivity.class));
                return;
            case R.id.xq_rl:
            case R.id.xq_theme_rl:
                intent.putExtra("TITLE", "给子女相亲");
                intent.putExtra("DISCOVERY_TYPE", "XQ");
                break;
            case R.id.topic_rl:
                Intent i = new Intent(getActivity(), TopicListActivity.class);
                startActivity(i);
                return;
            case R.id.head_send_dynamic:
            case R.id.send_dynamic:
                onMenuPopClick(0);
                return;
        }

        startActivity(intent);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopicId(String topicId) {
        mTopicId = topicId;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }
}
