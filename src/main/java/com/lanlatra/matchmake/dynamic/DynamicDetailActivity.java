/*
 * Shows one timeline post with its comments, and lets the viewer comment, reply, praise, report
 * and open its images. The first successful detail response sets the shared timeline field and
 * builds the comment adapter, the header view and the item adapter that binds the header and
 * handles taps on it; later responses replace the timeline and rebind the same views. Paging,
 * pull-to-refresh and a successful send all use the same detail and comment requests. The reused
 * comment request carries the reply target from a tap on a comment to the next send. Results from
 * the image pager and the report screen come back through onActivityResult, which updates the
 * praise state or closes the screen.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.widget.NinePicView;
import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.common.bean.dynamic.DynamicNotice;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineDetailRequest;
import com.lanlatra.matchmake.common.bean.dynamic.GetTimlineDetailResponse;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.bean.dynamic.QueryCommentForPageReponse;
import com.lanlatra.matchmake.common.bean.dynamic.QueryCommentForPageRequest;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentRequest;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.widget.DynamicCommentPrimaryMenu;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.utils.Logs;

        /**
         * 动态详情
         */
        public class DynamicDetailActivity extends BaseActivity implements DynamicItemAdapter.DynamicItemAdapterListenser, View.OnClickListener {

            /**
             * Intent extra keys: the DynamicNotice that opened this screen, the id of the timeline
             * to load, and a boolean asking for the soft keyboard to be shown on open.
             */
            public static final String NOTICE_ITEM = "NOTICE_ITEM";
            public static final String TimeLine_ID = "timeline_id";
            public static final String ISSHOWINPUT="ISSHOWINPUT";

            private static final String TAG = DynamicDetailActivity.class.getSimpleName();

            // 一级评论输入框
            protected EaseChatInputMenu inputMenu;

            /**
             * Read from the NOTICE_ITEM extra in initView and may be null; initReplyComment reads
             * it to preset a reply target.
             */
            private DynamicNotice dynamicNotice;
            /**
             * A second text field alongside inputMenu; both its send button and the menu's send go
             * through sendComment.
             */
            EditText dynamicdetailcomment_content;


            private View mTitleView;
            UltimateRecyclerView detail_list;
            /**
             * Created in getHeaderView on the first successful detail response and null before
             * that; it binds the single header view, always with position -1, and handles actions
             * on it.
             */
            DynamicItemAdapter itemAdapter;
            // 评论头部提示
            private DynamicCommentPrimaryMenu commentPrimaryMenu;


            /**
             * Null until the first successful detail response; the null check in
             * refreshResonselistenser uses it to choose between first-time setup and rebinding.
             */
            CommentAdapter commentAdapter;

            private TextView dynamic_name;
            private TextView dynamic_comment;
            private TextView dynamic_company;
            private TextView dynamic_delete;
            private TextView dynamic_like;
            private TextView dynamic_tuan;
            private TextView dynamic_Admin;
            private TextView dynamic_edu;
            private TextView dynamic_age;
            private TextView dynamic_industry;
            private TextView dynamic_companytype;
            private TextView dynamic_title;
            private TextView dynamic_title_detail;
            private TextView dynamic_time;

            private ImageView portraitBoxIv;
            private ImageView dynamic_icon;
            private LinearLayout comment_contain;
            private LinearLayout shareLine;
            private NinePicView photos_line;
            private NinePicView picView;
            private TextView textchild;
            private LinearLayout parentorchildline;
            /**
             * Created in initView for the first detail request, then replaced in getHeaderView by
             * the instance that is also handed to itemAdapter; every later post uses the
             * replacement.
             */
            HttpProxy httpProxy;
            TextView dynamic_id_type;
            View dynamic_auth;
            private ImageView crown;
            private LinearLayout childhorizontal;
            private ImageView parent_iv;

            /**
             * Created by the first load-more and kept for the life of the screen; its page number
             * is the paging cursor, and it is reset to "1" on refresh.
             */
            QueryCommentForPageRequest queryCommentForPageRequest;
            /**
             * Reused for every send; its pid and replyer id persist between calls and decide
             * whether the next send is a top-level comment or a reply.
             */
            SaveTimeLineCommentRequest saveTimeLineCommentRequest;
            /**
             * Built once in initView and reposted unchanged for every full reload.
             */
            GetTimlineDetailRequest getTimlineDetailRequest;

            /**
             * Null until the first successful detail response, then replaced by each later one;
             * sendComment checks it for null, but the other handlers that read it do not.
             */
            TimelineMap timeline;
            /**
             * 分页查询评论
             */
            final int per_size=10;

            @Override
            public void onCreate(Bundle savedInstanceState) {
                // Set before super.onCreate, so the value is already in place while the base
                // class's onCreate runs.
                mIsTranslucentStatus = false;
                super.onCreate(savedInstanceState);
            }

            @Override
            public void initVar(Bundle savedInstanceState) {

         }

            @Override
            public void bindView() {

            }

            @Override
            public void initView() {
                setContentView(R.layout.dynamic_detail);
                // The notice extra may be absent; initReplyComment handles a null value.
                dynamicNotice = (DynamicNotice) getIntent().getSerializableExtra(NOTICE_ITEM);
                mTitleView = findViewById(R.id.detail_title);
                findViewById(R.id.dynamic_detail_cancel).setOnClickListener(this);
                findViewById(R.id.dynamic_detail__report).setOnClickListener(this);
                dynamicdetailcomment_content = (EditText) findViewById(R.id.dynamicdetailcomment_content);


                detail_list= (UltimateRecyclerView) findViewById(R.id.detail_list);
                // The first page of comments arrives inside the detail response, so loadComment
                // starts its own paging from page 2.
                getTimlineDetailRequest=new GetTimlineDetailRequest();
                getTimlineDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                getTimlineDetailRequest.setTimelineId(getIntent().getStringExtra(TimeLine_ID));
                // Rows per page is sent as a string, "10" from per_size; the load-more checks
                // below compare against a literal 10, which matches this value.
                getTimlineDetailRequest.setRowsPerPage(per_size+"");
                // The progress bar started here is stopped by refreshResonselistenser on success,
                // on a failed result and on a network error.
                ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
                httpProxy=new HttpProxy(this);
                // Everything that needs timeline (header, adapters, paging) is built in the
                // response listener, not here, because timeline is still null at this point.
                httpProxy.post(getTimlineDetailRequest,refreshResonselistenser);

                dynamicdetailcomment_content.setOnClickListener(this);
                findViewById(R.id.dynamicdetailcomment_send).setOnClickListener(this);

                // With ISSHOWINPUT true, the text field takes focus at once, and showSoftInput
                // runs through a main-thread Handler 900 ms later.
                if(getIntent().getBooleanExtra(ISSHOWINPUT,false)){
                    dynamicdetailcomment_content.requestFocus();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            InputMethodManager inputManager =
                                    (InputMethodManager) dynamicdetailcomment_content.getContext().
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(dynamicdetailcomment_content, 0);
                        }
                    }, 900);
                }


                // A DynamicCommentPrimaryMenu is set as the menu's primary bar before init is
                // called; it is kept in a field because requestComment, initReplyComment and
                // commentOver change its prompt.
                inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
                commentPrimaryMenu = (DynamicCommentPrimaryMenu) LayoutInflater.from(this).inflate(R.layout.layout_dynamic_comment_primary_menu, null);
                inputMenu.setCustomPrimaryMenu(commentPrimaryMenu);
                inputMenu.init(null);
                inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

                    @Override
                    public void onSendMessage(String content) {
                        // Text sent from the menu takes the same path as the send button, through
                        // sendComment.
                        Logs.i(TAG, "--- onSendMessage " + content);
                        sendComment(content);
                    }

                    @Override
                    public void onBigExpressionClicked(EaseEmojicon emojicon) {
                        Logs.i(TAG, "--- onBigExpressionClicked ");
                    }

                    @Override
                    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {

                        // Returning false reports the push-to-talk touch as not handled; no voice
                        // input is acted on here.
                        return false;
                    }
                });

                // 评论消息
                initReplyComment();


            }

            /**
             * 分页查询评论
             */
            private void loadComment() {
                // Creating the request reads timeline's id, so load-more must not run before the
                // first successful detail response; the listener that calls this method is
                // registered only in that response.
                if(queryCommentForPageRequest==null){
                    queryCommentForPageRequest=new QueryCommentForPageRequest();
                    queryCommentForPageRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                    queryCommentForPageRequest.setPageNo("1");
                    queryCommentForPageRequest.setTimelineId(timeline.getTimeline().getId());
                    queryCommentForPageRequest.setRowsPerPage(per_size+"");
                }
                // The page number goes up before each post: the first call turns "1" into "2", so
                // page 1, already delivered by the detail request, is not fetched twice. After a
                // refresh resets it to "1", the next call asks for page 2 again.
                queryCommentForPageRequest.setPageNo((Integer.valueOf(queryCommentForPageRequest.getPageNo())+1)+"");
                httpProxy.post(queryCommentForPageRequest,Resonselistenser);
            }

            /**
             * Handles the first load and every full reload, both from pull-to-refresh and after a
             * successful send.
             */
            private HttpProxy.OnResponse refreshResonselistenser=new HttpProxy.OnResponse<GetTimlineDetailResponse>(){
                @Override
                public void onResponse(GetTimlineDetailResponse result) {
                    if (result.isResultOk()) {
                        // On a reload, the old comment list is cleared before timeline is
                        // replaced, and the swipe spinner is stopped; on the first load there is
                        // nothing to clear.
                        if(timeline!=null) {
                            timeline.getCommentList().clear();
                            detail_list.setRefreshing(false);
                        }
                        timeline=result.getDateMap();
                        // The report button is hidden, keeping its space, when the post's author
                        // is the current user, and shown otherwise.
                        if(timeline.getUserMap().getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())){
                            findViewById(R.id.dynamic_detail__report).setVisibility(View.INVISIBLE);
                        }else{
                            findViewById(R.id.dynamic_detail__report).setVisibility(View.VISIBLE);
                        }
                        // On the first success only, this wires the layout manager, the adapter,
                        // load-more, pull-to-refresh and the header; later successes take the else
                        // branch and rebind.
                        if(commentAdapter==null){
                            detail_list.setLayoutManager(new LinearLayoutManager(DynamicDetailActivity.this));
                            commentAdapter=new CommentAdapter(timeline.getCommentList(),DynamicDetailActivity.this);
                            commentAdapter.setPrasies(timeline.getPrasieMapList());

                            // 评论单击监听
                            commentAdapter.setClickCommentListenser(new CommentAdapter.ClickCommentListenser() {
                                @Override
                                public void clickdeleteComment(Comment comment) {
                                    // itemAdapter exists by the time any row can be tapped,
                                    // because getHeaderView creates it further down in this same
                                    // block.
                                    itemAdapter.clickDeleteComment(comment,timeline);
                                }

                                @Override
                                public void clickDetailComment(Comment comment) {
                                    // A tap on a comment opens a reply to it through clickComment,
                                    // which does not use the position.
                                    clickComment(comment,-1);
                                }
                            });

                            //设置loadmoreview
                            View loadview= LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.loadmore,null);
                            LinearLayout linearLayout=(LinearLayout)loadview.findViewById(R.id.line_load);
                            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                            WindowManager mWm=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
                            // The load-more footer's inner layout is given the display's full
                            // width in pixels, for example 1080 on a screen 1080 pixels wide.
                            lp.width=mWm.getDefaultDisplay().getWidth();
                            linearLayout.setLayoutParams(lp);
                            commentAdapter.setCustomLoadMoreView(loadview);
                            detail_list.setAdapter(commentAdapter);
                            detail_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                                @Override
                                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                                    loadComment();
                                }
                            });
                            detail_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    // Pull-to-refresh resets the paging cursor and reloads the
                                    // whole detail, which brings back page 1 of the comments.
                                    if(queryCommentForPageRequest!=null) {
                                        queryCommentForPageRequest.setPageNo("1");
                                    }
                                    httpProxy.post(getTimlineDetailRequest,refreshResonselistenser);
                                }
                            });
                            // getHeaderView reads timeline and creates itemAdapter, so it runs
                            // only after timeline is set. It runs once, so choices made there,
                            // such as inflating the comment arrow, are not revisited on reloads.
                            detail_list.setNormalHeader(getHeaderView());
                            detail_list.enableDefaultSwipeRefresh(true);
                        }else{
                            // The adapter receives the new timeline's comments and praises, and
                            // the header is rebound through itemAdapter to the same views found in
                            // getHeaderView.
                            commentAdapter.setData(timeline.getCommentList());
                            commentAdapter.setPrasies(timeline.getPrasieMapList());
                            itemAdapter.initView(-1,timeline,portraitBoxIv,dynamic_icon,crown,dynamic_name,dynamic_comment,
                                    dynamic_company,dynamic_title,dynamic_title_detail,dynamic_time,dynamic_delete,dynamic_like,
                                    photos_line,comment_contain,dynamic_tuan,dynamic_Admin,
                                    dynamic_age,dynamic_edu,dynamic_industry,dynamic_companytype,parentorchildline,textchild,childhorizontal,parent_iv,shareLine,dynamic_id_type,dynamic_auth);
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Load-more is enabled when the comment count is a multiple of 10: 10 or
                        // 20 comments enable it, 7 disable it, and 0 also passes the test.
                        if(timeline.getCommentList().size()%10==0){
                            detail_list.enableLoadmore();
                        }else{
                            detail_list.disableLoadmore();
                        }
                    }else{
                        CustomToast.showToast(DynamicDetailActivity.this,result.getMessageToPrompt());
                        detail_list.setRefreshing(false);
                    }
                    // The progress bar is stopped whatever the result was.
                    ProgressDialogHelper.getInstance(DynamicDetailActivity.this).stopProgressBar();
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // On a network error the spinner and progress bar are stopped, and a
                    // no-network toast is shown.
                    detail_list.setRefreshing(false);
                    ProgressDialogHelper.getInstance(DynamicDetailActivity.this).stopProgressBar();
                    CustomToast.showToast(DynamicDetailActivity.this.getApplicationContext(),"当前无网络，请检查您的网络设置");
                }
            };



            /**
             * Adds one page of comments to timeline's list; only loadComment posts with this
             * listener.
             */
            private HttpProxy.OnResponse Resonselistenser =new HttpProxy.OnResponse<QueryCommentForPageReponse>(){
                @Override
                public void onResponse(QueryCommentForPageReponse result) {
                    if (result.isResultOk()) {
                        // A null page adds nothing, and the load-more check below then turns
                        // paging off.
                        if(result.getCommentMapList()!=null) {
                            timeline.getCommentList().addAll(result.getCommentMapList());
                        }
                        // Paging stays on only after a full page: a page of 10 keeps it on, while
                        // 4 or 0 turn it off.
                        if(result.getCommentMapList()!=null&&result.getCommentMapList().size()!=0&&result.getCommentMapList().size()%10==0){
                            detail_list.enableLoadmore();
                        }else{
                            detail_list.disableLoadmore();
                        }
                        // The appended rows appear once the adapter is notified.
                        commentAdapter.notifyDataSetChanged();
                    }else{
                        CustomToast.showToast(DynamicDetailActivity.this,result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showToast(DynamicDetailActivity.this.getApplicationContext(),"当前无网络，请检查您的网络设置");
                    // queryCommentForPageRequest is not null here, because only loadComment posts
                    // with this listener. The refresh spinner is stopped only when the page number
                    // reads "1", and paging is switched off after any error.
                    if (queryCommentForPageRequest.getPageNo().equals("1")) {
                        detail_list.setRefreshing(false);
                    }
                    detail_list.disableLoadmore();
                }
            };



            /**
             * 取消评论
             */
            public void cancelComment() {
                // A public entry point that only hides the keyboard; dispatchTouchEvent calls it
                // when a touch lands outside a visible input menu.
                hideComment();
            }

            /**
             * 隐藏评论
             */
            private void hideComment() {
                // The keyboard is hidden with inputMenu's window token; a null InputMethodManager
                // is skipped.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
                }
            }

            /**
             * 获取头部View
             */
            private View getHeaderView() {
                // Inflated with no parent and returned for setNormalHeader; the fields bound here
                // are the ones that every later itemAdapter.initView call receives.
                View view = LayoutInflater.from(this).inflate(R.layout.dynamic_item, null);
                ((TextView) view.findViewById(R.id.textchild)).setTextColor(getResources().getColor(R.color.active_black));
                dynamic_name = (TextView) view.findViewById(R.id.dynamic_name);
                dynamic_comment = (TextView) view.findViewById(R.id.dynamic_comment);
                dynamic_company = (TextView) view.findViewById(R.id.dynamic_company);
                dynamic_title = (TextView) view.findViewById(R.id.dynamic_title);
                dynamic_title_detail = (TextView) view.findViewById(R.id.dynamic_title_detail);
                dynamic_time = (TextView) view.findViewById(R.id.dynamic_time);
                dynamic_delete = (TextView) view.findViewById(R.id.dynamic_delete);
                dynamic_like = (TextView) view.findViewById(R.id.dynamic_like);
                dynamic_tuan = (TextView) view.findViewById(R.id.dynamic_tuan);
                dynamic_Admin = (TextView) view.findViewById(R.id.dynamic_admin);

                dynamic_id_type=(TextView)view.findViewById(R.id.dynamic_id_type);
                dynamic_auth=view.findViewById(R.id.dynamic_auth);

                comment_contain = (LinearLayout) view.findViewById(R.id.comment_contain);
                photos_line = (NinePicView) view.findViewById(R.id.photos_line);
                dynamic_icon = (ImageView) view.findViewById(R.id.dynamic_icon);
                portraitBoxIv = (ImageView) view.findViewById(R.id.head_portrait_box_iv);
                crown = (ImageView) view.findViewById(R.id.crown);
                dynamic_age=(TextView)view.findViewById(R.id.dynamic_age);
                dynamic_edu=(TextView)view.findViewById(R.id.dynamic_edu);
                dynamic_industry=(TextView)view.findViewById(R.id.dynamic_industry);
                dynamic_companytype=(TextView)view.findViewById(R.id.dynamic_companytype);
                parentorchildline=(LinearLayout) view.findViewById(R.id.parentorchildline);
                parent_iv=(ImageView)view.findViewById(R.id.parent_iv);
                textchild=(TextView)view.findViewById(R.id.textchild);
                shareLine=(LinearLayout) view.findViewById(R.id.shareline);
                // picView and photos_line are looked up by the same id, so both hold the same
                // NinePicView.
                picView = (NinePicView) view.findViewById(R.id.photos_line);
                photos_line.setTag("DYNAMIC_DETAIL");

                // && binds tighter than ||, so the arrow stub is inflated when either the comment
                // list or the praise list is non-empty; with 0 comments and 2 praises it still
                // appears.
                if(timeline.getCommentList()!=null&&timeline.getCommentList().size()>0||timeline.getPrasieMapList()!=null&&timeline.getPrasieMapList().size()>0) {
                    ((ViewStub) view.findViewById(R.id.comment_arrow)).inflate();
                }

                // Taps on the author block and on the company text both open the author through
                // itemAdapter.clickPerson.
                view.findViewById(R.id.personmessage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemAdapter.clickPerson(timeline.getUserMap().getUserId());
                    }
                });
                dynamic_company.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemAdapter.clickPerson(timeline.getUserMap().getUserId());
                    }
                });

                childhorizontal=(LinearLayout) view.findViewById(R.id.childhorizontal);

                // Hidden while keeping its space, before initView receives it below.
                comment_contain.setVisibility(View.INVISIBLE);
                // Replaces the proxy created in initView, and the same instance is given to
                // itemAdapter, so the header's requests and this activity's later requests share
                // it.
                httpProxy=new HttpProxy(this);
                itemAdapter=new DynamicItemAdapter(this,null);
                itemAdapter.setHttpProxy(httpProxy);
                // itemAdapter reports header actions back to this activity through the listener
                // methods below.
                itemAdapter.setItemAdapterListenser(this);
                // Position -1 is passed here and in every later rebind of the header.
                itemAdapter.initView(-1,timeline,portraitBoxIv,dynamic_icon,crown,dynamic_name,dynamic_comment,
                        dynamic_company,dynamic_title,dynamic_title_detail,dynamic_time,dynamic_delete,dynamic_like,
                        photos_line,comment_contain,dynamic_tuan,dynamic_Admin,dynamic_age,dynamic_edu,dynamic_industry,dynamic_companytype,parentorchildline,textchild,childhorizontal,parent_iv,shareLine,dynamic_id_type,dynamic_auth);
                picView.startTimmer(picView);
                return view;
            }

            @Override
            public void clickComment(Comment comment,int position) {
                CommonUtils.analytics(DynamicDetailActivity.this, "DynamicDetailComment");
                if(comment!=null&&comment.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())){
                }else {
                    dynamicdetailcomment_content.requestFocus();
                    // The request is created lazily and keeps the token; the same lazy creation
                    // appears in initReplyComment and sendComment, since any of them may run
                    // first.
                    if (saveTimeLineCommentRequest == null) {
                        saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
                        saveTimeLineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                    }
                    String commentPrompt;
                    // A null comment clears pid and replyer, so the next send is a top-level
                    // comment even if a reply target was set earlier.
                    if (comment == null) {
                        commentPrompt = "评论：";
                        dynamicdetailcomment_content.setHint("评论：");
                        saveTimeLineCommentRequest.setPid(null);
                        saveTimeLineCommentRequest.setReplyerId(null);
                    } else {
                        commentPrompt = "回复：" + comment.getNickname();
                        // The reply target stays in the reused request until clickComment or
                        // initReplyComment changes it, or a successful send clears it.
                        saveTimeLineCommentRequest.setPid(comment.getId());
                        saveTimeLineCommentRequest.setReplyerId(comment.getUserId());
                        dynamicdetailcomment_content.setHint("回复：" + comment.getNickname());
                    }
                    // The timeline id is set on every tap because the request object is kept
                    // across reloads.
                    saveTimeLineCommentRequest.setTimelineId(timeline.getTimeline().getId());
                    // toggleSoftInput is posted to run after the current event; it shows the
                    // keyboard when it is hidden and hides it when it is shown, using
                    // HIDE_NOT_ALWAYS as the hide flag.
                    new Handler().post(new Runnable() {
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                    // The prompt shown in the primary menu matches the hint set on the text field.
                    requestComment(commentPrompt);
                }
            }


            /**
             * 将动态的评论提示放到点击回复的地方
             */
            private void initReplyComment() {
                // When the notice's user is the current user, nothing is preset and the request is
                // not created here; sendComment creates it later if needed.
                if (dynamicNotice != null&&dynamicNotice.getUserId().equals(BaseInfo.getInstance().getmUserInfo().getUserId())) {
                    return;
                }
                if (saveTimeLineCommentRequest == null) {
                    saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
                    saveTimeLineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                }

                // Only a notice with a non-empty comment subject presets a reply, with pid set to
                // the notice's comment id and replyer to the notice's user; otherwise the first
                // send is a top-level comment.
                if (dynamicNotice != null&& !TextUtils.isEmpty(dynamicNotice.getTimelineCommentSubject())) {
                    String commentPrompt = "回复：" + dynamicNotice.getNickname();
                    saveTimeLineCommentRequest.setPid(dynamicNotice.getTimelineCommentId());
                    saveTimeLineCommentRequest.setReplyerId(dynamicNotice.getUserId());
                    dynamicdetailcomment_content.setHint("回复：" + dynamicNotice.getNickname());
                    commentPrimaryMenu.setPromptHint(commentPrompt);
                }

            }

            //点赞需要更新
            @Override
            public void clickLike() {
                // Redraws the like counter from timeline's current praise flag and count, choosing
                // one of two icons by the flag.
                Drawable drawable;
                if (timeline.isHasPrasie()) {
                    drawable = getResources().getDrawable(R.mipmap.dynamic_like);
                    // setBounds is needed because setCompoundDrawables draws a drawable at its own
                    // bounds, and a fresh drawable has empty bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    drawable = getResources().getDrawable(R.mipmap.dynamic_liked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                dynamic_like.setCompoundDrawables(drawable, null, null, null);
                dynamic_like.setText(timeline.getPrasieCount() + "");
                // The comment adapter is refreshed because it was given the praise list.
                commentAdapter.notifyDataSetChanged();
                // The same static flag is raised after a comment delete, a timeline delete and a
                // successful send.
                DynamicFragment.isShouldRefresh = true;
            }

            @Override
            public void clickWatchComment(int position) {

            }

            @Override
            public void clickDeleteTimeLine(int position) {
                DynamicFragment.isShouldRefresh=true;
                // The screen closes once the flag is raised, since the post it showed has been
                // deleted.
                finish();
            }

            @Override
            public void clickDeleteComment() {
                //删除评论后更新评论数，刷新数据
                dynamic_comment.setText(timeline.getCommentCount()+"");
                // Only the count text and the list are refreshed here; the header is not rebound.
                commentAdapter.notifyDataSetChanged();
                DynamicFragment.isShouldRefresh=true;
            }

            @Override
            public void clickTopic(String topicId) {
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity and
                // brings it to the front; dynamictype=1 is passed to it, and this screen also
                // finishes.
                startActivity(new Intent(this, MainActivity.class).putExtra("dynamictype",1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }

            /**
             * 查看大图
             */
            @Override
            public void clickScrollView(int position,int currentx) {
                // Opens the image or video pager with request code 2, sending the post's counts
                // and praise flag; onActivityResult reads the praise result back.
                Intent intent=new Intent(this, ImagePagerActivity.class);
                intent.putExtra("EXTRA_IMAGE_ID", timeline.getTimeline().getId());
                intent.putExtra("EXTRA_IMAGE_COMMENTNUM", timeline.getCommentCount());
                intent.putExtra("EXTRA_IMAGE_PRAISENUM", timeline.getPrasieCount());
                intent.putExtra("EXTRA_IMAGE_POSTION", position);
                intent.putExtra("EXTRA_IMAGE_ISDETAIL", true);
                intent.putExtra("EXTRA_IMAGE_USERCLICK", timeline.isHasPrasie());
                // A post with a video sends its video url and extra_video=true; otherwise the
                // image source url is sent, and image_index is set from currentx in both cases.
                if (!TextUtils.isEmpty(timeline.getTimeline().getVideoUrl())) {
                    intent.putExtra("urls", timeline.getTimeline().getVideoUrl());
                    intent.putExtra("extra_video", true);
                } else {
                    intent.putExtra("urls", timeline.getTimeline().getSourceUrl());
                }
                intent.putExtra("image_index", currentx);
                startActivityForResult(intent,2);
            }


            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dynamic_detail_cancel:
                        onBackPressed();
                        break;
                    case R.id.dynamic_detail__report:
                        CommonUtils.analytics(this, "DynamicReport");
                        // Report uses entityType "4" with the post's id and the author's id and
                        // request code 0; a result code of 3 from it closes this screen in
                        // onActivityResult.
                        Intent intent = new Intent(this, ReportActivity.class);
                        intent.putExtra("entityType", "4");
                        intent.putExtra("entityId", timeline.getTimeline().getId());
                        intent.putExtra("reportedUserId", timeline.getUserMap().getUserId());
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.dynamicdetailcomment_send:
                        // Sends the text field's current text; sendComment refuses empty text.
                        sendComment(dynamicdetailcomment_content.getText().toString());
                        break;

                }
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // On ACTION_DOWN outside inputMenu the keyboard is hidden, and if the menu is
                // visible its extension panel is closed too; the touch is then dispatched normally
                // either way.
                boolean dispatchTouchEvent = false;
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    View v = inputMenu;
                    if (isShouldHideInput(v, ev)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        if (isCommentMod()) {
                            inputMenu.hideExtendMenuContainer();
                            cancelComment();
                        }
                    }
                    dispatchTouchEvent = super.dispatchTouchEvent(ev);
                } else {
                    // Other actions go to the window first and then to onTouchEvent, which is what
                    // Activity.dispatchTouchEvent does for events other than ACTION_DOWN.
                    if (getWindow().superDispatchTouchEvent(ev)) {
                        dispatchTouchEvent = true;
                    } else {
                        dispatchTouchEvent = onTouchEvent(ev);
                    }
                }
                return dispatchTouchEvent;
            }

            private boolean isCommentMod() {
                // Only VISIBLE counts as comment mode; INVISIBLE and GONE give false.
                return inputMenu.getVisibility() == View.VISIBLE;
            }

            /**
             * Compares the touch point with the view's rectangle in window coordinates. Example: a
             * menu at left 0, top 1700, 1080 wide and 140 high spans y from 1700 to 1840, so a
             * touch at y 1750 returns false and one at y 1000 returns true.
             */
            public boolean isShouldHideInput(View v, MotionEvent event) {
                if (v != null) {
                    int[] leftTop = {0, 0};
                    //获取输入框当前的location位置
                    v.getLocationInWindow(leftTop);
                    int left = leftTop[0];
                    int top = leftTop[1];
                    int bottom = top + v.getHeight();
                    int right = left + v.getWidth();
                    // The comparisons are strict, so a touch exactly on an edge counts as outside.
                    if (event.getX() > left && event.getX() < right
                            && event.getY() > top && event.getY() < bottom) {
                        return false;
                    } else {
                        return true;
                    }
                }
                // A null view never asks for the keyboard to be hidden.
                return false;
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
            }

            @Override
            public void onResume() {
                super.onResume();
                // Umeng session and page tracking are paired: onResume starts the "动态详情" page and
                // onPause ends it.
                MobclickAgent.onResume(this);
                MobclickAgent.onPageStart("动态详情");
            }

            @Override
            public void onPause() {
                super.onPause();
                MobclickAgent.onPause(this);
                MobclickAgent.onPageEnd("动态详情");
            }

            @Override
            protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Request code 2 is the image pager; with data, the praise change made there is
                // applied to the local timeline.
                if (requestCode ==2 ) {
                        if(data!=null) {
                            boolean isuser=data.getBooleanExtra("EXTRA_IMAGE_USERCLICK",false);
                            data.getIntExtra("EXTRA_IMAGE_POSTION",0);
                            Prasie prasie = new Prasie();
                            // The current user's praise entry uses the member number as nickname
                            // when the nickname is empty.
                            if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNickname())) {
                                prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getMemberNo());
                            } else {
                                prasie.setNickname(BaseInfo.getInstance().getmUserInfo().getNickname());
                            }
                            prasie.setUserId(BaseInfo.getInstance().getmUserInfo().getUserId());
                            prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker());
                            // When isMatchmaker is not "1", the public matchmaker status is used
                            // in its place.
                            if (!"1".equals(prasie.getIsMatchmaker())) {
                                prasie.setIsMatchmaker(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus());
                            }
                            // Applied locally, with no server call: with a count of 5, isuser true
                            // gives 6 and adds the entry, while isuser false gives 4.
                            if(isuser){
                                timeline.setPrasieCount(timeline.getPrasieCount() + 1);
                                timeline.setHasPrasie(true);
                                timeline.getPrasieMapList().add(prasie);
                            }  else{
                                timeline.setPrasieCount(timeline.getPrasieCount() - 1);
                                // List.remove matches by equals, so the new entry removes a stored
                                // one only if Prasie's equals treats the two as equal.
                                timeline.getPrasieMapList().remove(prasie);
                                timeline.setHasPrasie(false);
                            }
                            // The adapter and header are rebound so the new count and praise list
                            // are shown.
                            commentAdapter.setPrasies(timeline.getPrasieMapList());
                            itemAdapter.initView(-1,timeline,portraitBoxIv,dynamic_icon,crown,dynamic_name,dynamic_comment,
                                    dynamic_company,dynamic_title,dynamic_title_detail,dynamic_time,dynamic_delete,dynamic_like,
                                    photos_line,comment_contain,dynamic_tuan,dynamic_Admin,dynamic_age,dynamic_edu,dynamic_industry,dynamic_companytype,parentorchildline,textchild,childhorizontal,parent_iv,shareLine,dynamic_id_type,dynamic_auth);
                                commentAdapter.notifyDataSetChanged();
                        }else{
                            // Without data, result code 2 focuses the text field and shows the
                            // keyboard 500 ms later.
                            if(resultCode==2){
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        dynamicdetailcomment_content.requestFocus();
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(dynamicdetailcomment_content, 0);
                                    }
                                }, 500);
                            }
                        }
                } else if (resultCode == 3) {
                    // Reached for any request code other than 2 that returns result code 3, such
                    // as the report screen's request code 0.
                    finish();
                }
            }

            /**
             * Posts a comment or a reply; the reply target is whatever saveTimeLineCommentRequest
             * already holds from clickComment or initReplyComment.
             */
            private void sendComment(final String commentContent) {
               if(timeline==null){
                   CustomToast.showToast(this,"数据异常");
               }else {
                   CommonUtils.analytics(DynamicDetailActivity.this, "DynamicDetailSendComment");
               // TextUtils.isEmpty refuses null and empty text with a toast; text made only of
               // spaces is still sent.
               if(TextUtils.isEmpty(commentContent)){
                   Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
               }else{
                   if (saveTimeLineCommentRequest == null) {
                       saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
                       saveTimeLineCommentRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                   }
                   // Timeline id and subject are set on each send, while pid and replyer are left
                   // as they are.
                   saveTimeLineCommentRequest.setTimelineId(timeline.getTimeline().getId());
                   saveTimeLineCommentRequest.setSubject(commentContent);
                   httpProxy.post(saveTimeLineCommentRequest, new HttpProxy.OnResponse<SaveTimeLineCommentReponse>() {
                       @Override
                       public void onResponse(SaveTimeLineCommentReponse result) {
                           if (result.isResultOk()) {
                               //红娘与普通用户分别显示评论结果提示
                               if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
                                   // A matchmaker user sees the server's matchmaker message in a
                                   // dialog if one is present, or a success toast otherwise.
                                   if (!TextUtils.isEmpty(result.getMatchmakerMsg())) {
                                       ConfirmDialogHelper helper = new ConfirmDialogHelper(DynamicDetailActivity.this);
                                       helper.setPositiveButton(R.string.ok, null);
                                       helper.setMessage(result.getMatchmakerMsg());
                                       Dialog promptDialog = helper.create();
                                       promptDialog.show();
                                   } else {
                                       CustomToast.showToast(DynamicDetailActivity.this, "评论成功");
                                   }
                               } else {
                                   // Other users see a non-empty remaining-times message in a
                                   // dialog whose positive button opens VipNewActivity, or a
                                   // success toast otherwise.
                                   if (result.getLeftTimesMsg() != null && !result.getLeftTimesMsg().equals("")) {
                                       ConfirmDialogHelper helper = new ConfirmDialogHelper(DynamicDetailActivity.this);
                                       helper.setPositiveButton("升级会员", new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialog, int which) {
                                               Intent intent = new Intent(DynamicDetailActivity.this, VipNewActivity.class);
                                               startActivity(intent);
                                           }
                                       }).setNegativeButton(R.string.close, null);
                                       helper.setMessage(result.getLeftTimesMsg());
                                       Dialog promptDialog = helper.create();
                                       promptDialog.show();
                                   } else {
                                       CustomToast.showToast(DynamicDetailActivity.this, "评论成功");
                                   }
                               }
                               // commentOver clears the reply target, so the next send is a
                               // top-level comment unless another comment is tapped.
                               commentOver();
                               //评论成功将输入框隐藏
                               new Handler().post(new Runnable() {
                                   public void run() {
                                       InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                       imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
                                   }
                               });
                               // Reloads the whole detail so the new comment appears; this also
                               // resets paging to page 1.
                               requestFirstData();
                               DynamicFragment.isShouldRefresh = true;
                               //积分获得提示
                               if (result.getAccumpoints() > 0) {
                                   String prompt = String.format(getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                                   CustomToast.showToast(DynamicDetailActivity.this, prompt);
                                   if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                                       // Points are kept as a string and added to: "120" plus 5
                                       // gives "125", and an empty value becomes "5"; parseInt
                                       // needs the stored value to be a plain integer.
                                       int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                                       points += result.getAccumpoints();
                                       BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                                   } else {
                                       BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                                   }
                               }
                           } else {
                               // A failed result shows the server's prompt, and the reply target
                               // and typed content stay as they were.
                               CustomToast.showToast(DynamicDetailActivity.this, result.getMessageToPrompt());
                           }
                       }

                       @Override
                       public void onErrorResponse(HttpResponse errorMsg) {
                           // On a network error only a toast is shown; the request keeps its reply
                           // target for a retry.
                           CustomToast.showNetworkExceptionToast(getApplicationContext(), null);
                       }
                   });
               }}
            }

            /**
             * 重新请求评论
             */
            private void requestFirstData() {
                // The same reset-and-reload as pull-to-refresh: paging goes back to "1" before the
                // detail request is reposted.
                if(queryCommentForPageRequest!=null) {
                    queryCommentForPageRequest.setPageNo("1");
                }
                httpProxy.post(getTimlineDetailRequest,refreshResonselistenser);
            }

            /**
             * 评论结束
             */
            private void commentOver() {
                // The prompt, the extension panel and the reply target in the request are reset.
                commentPrimaryMenu.setPromptHint("");
                saveTimeLineCommentRequest.setPid(null);
                saveTimeLineCommentRequest.setReplyerId(null);
                inputMenu.hideExtendMenuContainer();
            }

            public void requestComment(String promptHint) {
                // Called from clickComment; puts the prompt into the primary menu and focuses its
                // text field.
                commentPrimaryMenu.setPromptHint(promptHint);
                commentPrimaryMenu.setEdtTextFocus();
            }


        }
