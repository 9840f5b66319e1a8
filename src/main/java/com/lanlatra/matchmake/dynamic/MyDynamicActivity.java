/*
 * Shows a paged list of timeline posts for one user or one company, with swipe refresh, load-more,
 * inline commenting and praise updates. initView builds a single list request, wires the refresh
 * and load-more listeners to re-post it with a changed page number, and sends the first page. The
 * shared responselistenser merges each page into the times list, which the adapter and every click
 * callback index by position. Clicking comment on an item records its position in the position
 * field and fills a reused comment request, which the send button then posts. Results from the
 * detail and image screens come back through onActivityResult to refresh or patch items in place.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.easemob.chatuidemo.widget.NinePicView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineListByUserOrCompanyRequest;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineListResponse;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentRequest;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class MyDynamicActivity extends ToolBarActivity implements DynamicItemAdapter.DynamicItemAdapterListenser {
    /**
     * Page size sent as rowsPerPage; a returned page whose size is a nonzero multiple of this
     * keeps load-more enabled.
     */
    private final static int ROWS = 10;
    /**
     * First page number; responses for this page replace the list instead of appending.
     */
    private static final int NO = 1;

    UltimateRecyclerView historylistview;
    HistoryAdapter historyAdapter;

    /**
     * One request object reused for every list call; only its page number changes between refresh,
     * load-more and reload.
     */
    GetTimlineListByUserOrCompanyRequest getTimlineListByUserIdRequest;
    /**
     * Backing list shared with HistoryAdapter; adapter positions and callback positions index
     * straight into it.
     */
    ArrayList<TimelineMap> times = new ArrayList<>();
    EditText send_comment_content;
    LinearLayout comment_edit;
    HttpProxy httpProxy;
    /**
     * Created lazily on the first clickComment and reused, so the timeline, pid and replyer fields
     * must be reset on every use.
     */
    SaveTimeLineCommentRequest saveTimeLineCommentRequest;
    RelativeLayout dynamic_title;

    /**
     * Index in times of the item being commented on; set by clickComment and read when the comment
     * save succeeds.
     */
    int position = -1;

    /**
     * Handles both first-page and load-more responses; the current page number on the shared
     * request decides whether to clear the list first.
     */
    private HttpProxy.OnResponse<GetTimlineListResponse> responselistenser = new HttpProxy.OnResponse<GetTimlineListResponse>() {
        @Override
        public void onResponse(GetTimlineListResponse result) {
            if (result.isResultOk()) {
                // Page numbers are strings, so the check compares against "1"; only a first-page
                // answer stops the refresh spinner and drops old items.
                if (getTimlineListByUserIdRequest.getPageNo().equals(NO + "")) {
                    historylistview.setRefreshing(false);
                    times.clear();
                }
                if (result.getTimelineMapList() != null) {
                    times.addAll(result.getTimelineMapList());
                }
                // Load-more stays on only when this page came back full, for example 10 or 20
                // items; 7 items or an empty or null list turns it off.
                if (result.getTimelineMapList() != null && result.getTimelineMapList().size() != 0 && result.getTimelineMapList().size() % ROWS == 0) {
                    historylistview.enableLoadmore();
                } else {
                    historylistview.disableLoadmore();
                }
                historyAdapter.notifyDataSetChanged();
            } else {
                if (getTimlineListByUserIdRequest.getPageNo().equals(NO + "")) {
                    historylistview.setRefreshing(false);
                }
                CustomToast.showToast(MyDynamicActivity.this, result.getMessageToPrompt());
            }
            // Toggles between the empty-state text and the list after every response, including
            // failed ones, based on what times now holds.
            if (times != null && times.size() > 0) {
                findViewById(R.id.txtView_no_data).setVisibility(View.GONE);
                findViewById(R.id.history_content).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.txtView_no_data).setVisibility(View.VISIBLE);
                findViewById(R.id.history_content).setVisibility(View.GONE);
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // On a network failure load-more is always disabled, so paging stops until a refresh
            // succeeds and re-enables it.
            if (getTimlineListByUserIdRequest.getPageNo().equals(NO + "")) {
                historylistview.setRefreshing(false);
            }
            historylistview.disableLoadmore();
            if (times != null && times.size() > 0) {
                findViewById(R.id.txtView_no_data).setVisibility(View.GONE);
                findViewById(R.id.history_content).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.txtView_no_data).setVisibility(View.VISIBLE);
                findViewById(R.id.history_content).setVisibility(View.GONE);
            }

            CustomToast.showToast(getApplicationContext(), "当前无网络，请检查您的网络设置");
        }
    };

    @Override
    public void initView() {

        setContentView(R.layout.history_dynamic);

        send_comment_content = (EditText) findViewById(R.id.history_send_comment_content);
        comment_edit = (LinearLayout) findViewById(R.id.history_comment_edit);
        getTimlineListByUserIdRequest = new GetTimlineListByUserOrCompanyRequest();
        getTimlineListByUserIdRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getTimlineListByUserIdRequest.setPageNo("" + NO);
        getTimlineListByUserIdRequest.setRowsPerPage("" + ROWS);
        // No companyId extra means a user timeline; the title depends on whether the userId extra
        // matches the logged-in user.
        if (getIntent().getStringExtra("companyId") == null) {
            if (getIntent().getStringExtra("userId").equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
                getMTitleTV().setText("我的动态");
            } else {
                getMTitleTV().setText("ta的动态");
            }
            //不是公司动态
            getTimlineListByUserIdRequest.setTimelineUserId(getIntent().getStringExtra("userId"));
        } else {
            getMTitleTV().setText("单位动态");
            // The company case switches the request to a different endpoint and sends companyId
            // instead of a timeline user id.
            getTimlineListByUserIdRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_4/getTimelineListByCompanyId.do");
            getTimlineListByUserIdRequest.setCompanyId(getIntent().getStringExtra("companyId"));
        }

        View listView = findViewById(R.id.history_list);

        if (listView instanceof UltimateRecyclerView) {

            historylistview = ((UltimateRecyclerView) listView);

            historylistview.setLayoutManager(new LinearLayoutManager(this));
            historyAdapter = new HistoryAdapter(MyDynamicActivity.this, times);

            // The footer is inflated without a parent, so its width is set by hand to the display
            // width to span the list.
            View loadview = LayoutInflater.from(this).inflate(R.layout.loadmore, null);

            LinearLayout line_load = (LinearLayout) loadview.findViewById(R.id.line_load);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line_load.getLayoutParams();

            WindowManager mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            lp.width = mWm.getDefaultDisplay().getWidth();

            line_load.setLayoutParams(lp);

            historyAdapter.setCustomLoadMoreView(loadview);

            historyAdapter.setItemAdapterListenser(this);

            historylistview.setAdapter(historyAdapter);

            historylistview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    // Parses the string page number, adds one and stores it back, for example "2"
                    // becomes "3", then re-posts the same request.
                    getTimlineListByUserIdRequest.setPageNo("" + (Integer.valueOf(getTimlineListByUserIdRequest.getPageNo()).intValue() + 1));
                    httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
                }
            });

            historylistview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Refresh resets to page 1 so the response handler clears the list before
                    // adding results.
                    getTimlineListByUserIdRequest.setPageNo("" + NO);

                    httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
                }
            });

        }
        // historylistview and historyAdapter are assigned only inside the instanceof branch above,
        // and these lines use them afterwards.
        historylistview.enableDefaultSwipeRefresh(true);
        // The proxy is created after the refresh and load-more listeners are set; they read the
        // field when they fire, so it is in place by then.
        httpProxy = new HttpProxy(this);

        historyAdapter.setHttpProxy(httpProxy);

        findViewById(R.id.history_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The typed text is kept so it can be put back into the box if the save fails on
                // the network.
                final String typedComment = send_comment_content.getText().toString();
                saveTimeLineCommentRequest.setSubject(typedComment);
                // The box is cleared before the answer arrives; onErrorResponse restores
                // typedComment.
                send_comment_content.setText("");
                httpProxy.post(saveTimeLineCommentRequest, new HttpProxy.OnResponse<SaveTimeLineCommentReponse>() {
                    @Override
                    public void onResponse(SaveTimeLineCommentReponse result) {
                        if (result.isResultOk()) {
                            CustomToast.showToast(MyDynamicActivity.this, "评论成功");
                            comment_edit.setVisibility(View.GONE);
                            // Hiding the keyboard is posted to run after the panel is hidden.
                            new Handler().post(new Runnable() {

                                @Override
                                public void run() {
                                    //隐藏软键盘
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(send_comment_content.getWindowToken(), 0);
                                }
                            });

                            // Updates the local item at the recorded position instead of
                            // reloading, bumping its count and appending the returned comment.
                            times.get(position).setCommentCount(times.get(position).getCommentCount() + 1);
                            times.get(position).getCommentList().add(result.getCommentMap());
                            historyAdapter.notifyDataSetChanged();

                            // Award points are added to the cached user points string, for example
                            // "100" plus 5 stores "105"; an empty value is replaced by the award.
                            if (result.getAccumpoints() > 0) {
                                String prompt = String.format(MyDynamicActivity.this.getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                                CustomToast.showToast(MyDynamicActivity.this, prompt);
                                if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                                    int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                                    points += result.getAccumpoints();
                                    BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                                } else {
                                    BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                                }
                            }
                        } else if (result.getLeftTimesMsg()!=null && !result.getLeftTimesMsg().equals("")){
                            ConfirmDialogHelper helper = new ConfirmDialogHelper(MyDynamicActivity.this);
                            helper.setPositiveButton("升级会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(MyDynamicActivity.this, VipNewActivity.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(R.string.close, null);
                            helper.setMessage("升级会员即可设置更多优质条件哦！");
                            Dialog promptDialog = helper.create();
                            promptDialog.show();
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        send_comment_content.setText(typedComment);
                        CustomToast.showToast(getApplicationContext(), "当前无网络，请检查您的网络设置");
                    }
                });

            }
        });


        // The button only hides itself here and in the scroll listener.
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.history_fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Scroll back to top
                historylistview.scrollVerticallyToPosition(0);
                // Hide button
                view.setVisibility(View.GONE);
            }
        });

        historylistview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops within 20 px of the top the button is hidden.
                        if (recyclerView.computeVerticalScrollOffset() < 20) {
                            fab.setVisibility(View.GONE);
                        }
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisiableItem = manager.findFirstVisibleItemPosition();
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    // Subtracting the first visible position from itself always gives child 0, the
                    // first attached child; the last visible child is found by its offset from the
                    // first.
                    View firstView = manager.getChildAt(firstVisiableItem - firstVisiableItem);
                    View lastView = manager.getChildAt(lastVisibleItem - firstVisiableItem);
                    if (firstView == null || lastView == null) {
                        return;
                    }
                    NinePicView first_photos_line = (NinePicView) firstView.findViewById(R.id.history_photos);
                    NinePicView last_photos_line = (NinePicView) lastView.findViewById(R.id.history_photos);
                    //-1向上滚动，需要响应的是render first_photos_line
                    if (dy < 0 && Math.abs(dy) > 2) {
                        if (first_photos_line != null) {
                            if (first_photos_line.getVisibility() == View.VISIBLE) {
                                if (first_photos_line.ismIsGif()) {
                                    int location[] = new int[2];
                                    // location[1] is the photo row's top edge on screen in pixels,
                                    // compared with a dp threshold that depends on whether the row
                                    // holds one image or more.
                                    first_photos_line.getLocationOnScreen(location);
                                    //photoline位置越过起始阈值后，开始重新加载
                                    int timeStartY;
                                    if (first_photos_line.getViewImgList().size()==1){
                                        timeStartY = (int) CommonUtils.dip2px(MyDynamicActivity.this, -49);
                                    }else {
                                        timeStartY = (int) CommonUtils.dip2px(MyDynamicActivity.this, 30);
                                    }

                                    // Scrolling up, the first row's timer starts once its top lies
                                    // below the threshold.
                                    if (location[1] > timeStartY) {
                                        first_photos_line.startTimmer(first_photos_line);
                                    }
                                }
                            }
                        }
                    }
                    //1向下滚动,需要响应的是rendor last photos line
                    else if (dy > 0 && Math.abs(dy) > 2) {
                        if (last_photos_line != null) {
                            if (last_photos_line.getVisibility() == View.VISIBLE) {
                                if (last_photos_line.ismIsGif()) {
                                    int location[] = new int[2];
                                    last_photos_line.getLocationOnScreen(location);
                                    int timeStartY;
                                    if (last_photos_line.getViewImgList().size()==1) {
                                        timeStartY = (int) CommonUtils.dip2px(MyDynamicActivity.this, 498);
                                    }else {
                                        timeStartY = (int) CommonUtils.dip2px(MyDynamicActivity.this, 567);
                                    }

                                    // Scrolling down, the last row's timer starts once its top
                                    // lies above the threshold.
                                    if (location[1] < timeStartY) {
                                        last_photos_line.startTimmer(last_photos_line);
                                    }
                                }

                            }
                        }
                    }
                }

            }
        });

        // The first page is requested only after every listener and the proxy are set up.
        httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
    }

    @Override
    public void clickComment(Comment comment, int position) {
        // A null comment means a top-level comment on the post; a comment written by the current
        // user opens nothing.
        if (comment == null || !comment.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {  //点击自己的评论不弹出输入框
            // Users who fail the company check stop here before the input panel opens.
            if (!CheckStatusCommonUtil.isCompanyAuth(MyDynamicActivity.this)) {
                return;
            }
            if (position < 0) {
                return;
            }

            send_comment_content.requestFocus();
            // Remembered so the send handler updates the right item once the save succeeds.
            this.position = position;
            comment_edit.setVisibility(View.VISIBLE);
            if (comment == null) {
                send_comment_content.setHint("评论：");
            } else {
                send_comment_content.setHint("回复：" + comment.getNickname());
            }

            if (saveTimeLineCommentRequest == null) {
                saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
                saveTimeLineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            }
            // The timeline id is read from times at the given position, so the position has to be
            // a valid index into times.
            saveTimeLineCommentRequest.setTimelineId(times.get(position).getTimeline().getId());
            if (comment != null) {
                saveTimeLineCommentRequest.setPid(comment.getId());
                saveTimeLineCommentRequest.setReplyerId(comment.getUserId());
            } else {
                // The pid and replyer are cleared because the request is reused; a top-level
                // comment would otherwise carry the last reply's target.
                saveTimeLineCommentRequest.setPid(null);
                saveTimeLineCommentRequest.setReplyerId(null);
            }

            // Showing the keyboard is posted to run after the focus and visibility changes above.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    //显示软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(send_comment_content, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }

    @Override
    public void clickLike() {
        // Praise state is kept in the shared items, so a repaint is all that is needed.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickWatchComment(int position) {
        Intent intent = new Intent(MyDynamicActivity.this, DynamicDetailActivity.class);
        CommonUtils.analytics(this, "MyDynamicClick");
        intent.putExtra("timeline_id", times.get(position).getTimeline().getId());
        // Request code 1 routes the return to the refresh check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void clickDeleteTimeLine(int position) {
        // Removes the item locally only; no list request is sent.
        times.remove(position);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickDeleteComment() {
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickTopic(String topicId) {
        Intent intent = new Intent(this, DiscoveryActivity.class);
        intent.putExtra("TITLE", "话题");
        intent.putExtra("DISCOVERY_TYPE", "TOPIC");
        intent.putExtra("TOPIC_ID", topicId);
        startActivity(intent);
        //跳转话题结果显示
    }

    @Override
    public void clickScrollView(int position, int currentx) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("EXTRA_IMAGE_ID", times.get(position).getTimeline().getId());
        intent.putExtra("EXTRA_IMAGE_COMMENTNUM", times.get(position).getCommentCount());
        intent.putExtra("EXTRA_IMAGE_PRAISENUM", times.get(position).getPrasieCount());
        intent.putExtra("EXTRA_IMAGE_POSTION", position);
        intent.putExtra("EXTRA_IMAGE_USERCLICK", times.get(position).isHasPrasie());
        if(!TextUtils.isEmpty(times.get(position).getTimeline().getVideoUrl())) {
            intent.putExtra("urls", times.get(position).getTimeline().getVideoUrl());
            intent.putExtra("extra_video", true);
        }else{
            intent.putExtra("urls", times.get(position).getTimeline().getSourceUrl());
        }
        intent.putExtra("image_index", currentx);
        // Request code 2 makes onActivityResult apply the praise change returned by the image
        // pager.
        startActivityForResult(intent, 2);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch above the panel's top or more than 150 dp below it closes an open panel, for
        // example at density 2 the kept band is 300 px tall; the event is still dispatched.
        if (comment_edit != null && (ev.getY() < comment_edit.getY() || ev.getY() > comment_edit.getY() + 150.0 * UIUtil.getDensity(this))) {
            if (comment_edit.getVisibility() == View.VISIBLE) {
                comment_edit.setVisibility(View.GONE);
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(send_comment_content.getWindowToken(), 0);
                    }
                });
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Returning from the detail screen reloads page 1 only when the static flag is set,
            // then clears the flag so later returns do not reload.
            if (DynamicFragment.isShouldRefresh) {
                getTimlineListByUserIdRequest.setPageNo(1 + "");
                httpProxy.post(getTimlineListByUserIdRequest, responselistenser);
                DynamicFragment.isShouldRefresh = false;
            }
        } else if (requestCode == 2) {
            if (data != null) {
                boolean isuser = data.getBooleanExtra("EXTRA_IMAGE_USERCLICK", false);
                // The item index comes back in the result and defaults to 0 when absent.
                int position = data.getIntExtra("EXTRA_IMAGE_POSTION", 0);
                // A praise entry for the current user; the nickname falls back to the member
                // number when empty.
                Prasie prasie = new Prasie();
                if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNickname())) {
                    prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getMemberNo());
                } else {
                    prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getNickname());
                }
                prasie.setUserId(BaseInfo.getInstance().getmUserInfo().getUserId());
                prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker());
                // When the matchmaker flag is not "1", the public matchmaker status is stored in
                // its place.
                if (!"1".equals(prasie.getIsMatchmaker())) {
                    prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus());
                }
                // A true result adds one to the count and appends the entry; false subtracts one
                // and removes the matching entry from the list.
                if (isuser) {
                    times.get(position).setPrasieCount(times.get(position).getPrasieCount() + 1);
                    times.get(position).setHasPrasie(true);
                    times.get(position).getPrasieMapList().add(prasie);
                } else {
                    times.get(position).setPrasieCount(times.get(position).getPrasieCount() - 1);
                    times.get(position).getPrasieMapList().remove(prasie);
                    times.get(position).setHasPrasie(false);

                }
                historyAdapter.notifyDataSetChanged();

            }
        }
    }
}
