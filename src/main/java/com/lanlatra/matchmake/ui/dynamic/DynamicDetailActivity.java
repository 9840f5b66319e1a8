/*
 * Shows one timeline post, whose id comes from the launching intent's "id" extra, with its author
 * header, text, topic label, media, praise list and comments, and lets the user praise, comment,
 * reply, follow, and delete their own post or comments. getTimlineDetail fetches the post and
 * stores it in the shared timelineMap field, and nearly every handler reads that field, so most of
 * them return early until the first load succeeds. Actions that change the post either call
 * getTimlineDetail again or patch the adapters directly, and they post EventBus events so other
 * screens can update their copies. initListener attaches to the adapters and the comment dialog
 * that initView creates, so it relies on initView having run first. Leaving by back press or after
 * a delete returns result code 1010 with a deleteFlag extra.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityDynamicDetailBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.dialog.InputDynamicCommentDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.CommentChangeEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.TimelineDeleteEvent;
import com.lanlatra.matchmake.events.UserInfoRefreshCompleteEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.DeleteTimelineCommentRequest;
import com.lanlatra.matchmake.model.DeleteTimelineRequest;
import com.lanlatra.matchmake.model.GetTimlineDetailRequest;
import com.lanlatra.matchmake.model.GetTimlineDetailResponse;
import com.lanlatra.matchmake.model.PraiseTimelineCommentRequest;
import com.lanlatra.matchmake.model.PraiseTimelineRequest;
import com.lanlatra.matchmake.model.PraiseTimelineResponse;
import com.lanlatra.matchmake.model.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineCommentRequest;
import com.lanlatra.matchmake.ui.adapter.ActivityAdapter;
import com.lanlatra.matchmake.ui.adapter.DynamicCommentAdapter;
import com.lanlatra.matchmake.ui.adapter.IconAdapter;
import com.lanlatra.matchmake.ui.adapter.PraiseAdapter;
import com.lanlatra.matchmake.ui.adapter.VideoAdapter;
import com.lanlatra.matchmake.ui.persondata.ShowWebImageActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.topic.TopicDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.DynamicIconViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.BubblePopupView;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity<ActivityDynamicDetailBinding> {


    /**
     * Reused for every detail load. Each call to getTimlineDetail overwrites its token, timeline
     * id and page size before sending.
     */
    private GetTimlineDetailRequest getTimlineDetailRequest = new GetTimlineDetailRequest();
    /**
     * Shared by all praise taps. clickPrasie sets the token and timeline id again on each call.
     */
    private PraiseTimelineRequest praiseTimelineRequest = new PraiseTimelineRequest();
    /**
     * Shared by top-level comments and replies. saveTimelineComment sets or clears the reply
     * fields on every call so that nothing carries over between sends.
     */
    private SaveTimeLineCommentRequest saveTimeLineCommentRequest = new SaveTimeLineCommentRequest();
    /**
     * Null until the first detail response arrives, then replaced on each reload. Click handlers
     * check it before reading the post, its user, its praise list or its comment list.
     */
    private TimelineMap timelineMap;
    private DynamicCommentAdapter dynamicCommentAdapter;
    private LoadingDialog mDialog; //加载中对话框
    private InputDynamicCommentDialog inputDynamicCommentDialog;
    private PraiseAdapter praiseAdapter;
    /**
     * Built fresh on each delete attempt in clickDeleteTimeLine.
     */
    private DeleteTimelineRequest deleteTimelineRequest;
    /**
     * Recreated on every delete tap. clickDeleteTimeLine dismisses it once the server confirms the
     * delete.
     */
    private AuthenticationDialog authenticationDialog;
    /**
     * Holds whichever media adapter the last load installed, VideoAdapter for a video post or
     * IconAdapter for images, so the click listener can be attached after the assignment.
     */
    private BaseQuickAdapter<String, DynamicIconViewHolder> adapter;
    /**
     * Created on the first unfollow tap and kept for later taps.
     */
    private AttentionDialog attentionDialog;


    @Override
    protected void initView() {
        // The "N people praised" summary text stays hidden on this screen. The chip list of
        // praisers is shown instead once it has entries.
        dataBinding.includeContent.tvPraiseContent.setVisibility(View.GONE);
        dataBinding.includeContent.rvComment.setVisibility(View.VISIBLE);
        inputDynamicCommentDialog = new InputDynamicCommentDialog(this, R.style.dialog_center);
        dataBinding.includeContent.rvIcon.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.includeContent.rvIcon.setNestedScrollingEnabled(false);
        // The media grid starts without an adapter. getTimlineDetail installs an activity, video
        // or image adapter depending on the post type.
        dataBinding.includeContent.rvIcon.setAdapter(null);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .build();
        dataBinding.includeContent.rvPraise.setLayoutManager(chipsLayoutManager);
        dataBinding.includeContent.rvPraise.setNestedScrollingEnabled(false);
        // Starts empty. The loaded praise list replaces it only when that list has at least one
        // entry.
        praiseAdapter = new PraiseAdapter(null, true);
        dataBinding.includeContent.rvPraise.setAdapter(praiseAdapter);


        dataBinding.includeContent.rvComment.setNestedScrollingEnabled(false);
        dataBinding.includeContent.rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The comment adapter is assigned inline so the field and the RecyclerView share one
        // instance. getTimlineDetail later fills it with the loaded comments.
        dataBinding.includeContent.rvComment.setAdapter(dynamicCommentAdapter = new DynamicCommentAdapter(null));

        mDialog = new LoadingDialog(this);
        // Stays up until the first detail request reaches onComplete or onError, both of which
        // dismiss it.
        mDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back press returns result 1010 with deleteFlag false, plus the loaded post when there is
        // one, through customFinish.
        customFinish(false);
    }

    @Override
    protected void initModel() {
        getTimlineDetail();
        // A true "flag" extra opens the comment input as soon as the screen opens, before the
        // detail has loaded. Sending text then is ignored until timelineMap is set.
        if (getIntent().getBooleanExtra("flag", false)) {
            inputDynamicCommentDialog.show();
        }

    }

    @Override
    protected void initListener() {


        // Pull-to-refresh and load-more both call the same full reload. getTimlineDetail sets no
        // page number, only a page size of 50, so load-more fetches the same first page again.
        dataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTimlineDetail();
            }
        });
        dataBinding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getTimlineDetail();
            }
        });

        dataBinding.includeContent.tvAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (timelineMap == null) return;
                // The selected state means "not followed yet", because getTimlineDetail selects
                // the view when isFocus is "0". Tapping a selected view follows straight away.
                // Tapping an unselected one asks for confirmation before unfollowing.
                if (view.isSelected()) {
                    if (timelineMap != null)
                        focus(timelineMap.getUserMap().getUserId(), view);
                } else {
                    if (attentionDialog == null) {
                        attentionDialog = new AttentionDialog(DynamicDetailActivity.this);
                    }
                    // The confirm callback reads timelineMap when it runs, not when the dialog
                    // opens, so it targets whichever post is loaded at that moment.
                    attentionDialog.show(() -> cancelFocus(timelineMap.getUserMap().getUserId(), view));
                }

            }
        });
        dataBinding.includeContent.tvPraiseCount.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (timelineMap == null) return;
                clickPrasie();
            }
        });
        dataBinding.includeContent.tvCommentCount.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (timelineMap == null) return;
                // The shared dialog is always used for top-level comments. Replies open their own
                // dialog instance, so this hint is never replaced by a reply hint.
                inputDynamicCommentDialog.setPromptHint("评论：");
                inputDynamicCommentDialog.show();
            }
        });
        inputDynamicCommentDialog.setmOnTextSendListener(new InputDynamicCommentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (timelineMap == null) return;
                // Empty ids are passed because replyTag is false, and in that case
                // saveTimelineComment clears the reply fields and ignores them.
                saveTimelineComment(msg, false, "", "");
                inputDynamicCommentDialog.dismiss();
            }
        });
        dataBinding.includeContent.tvDelete.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (timelineMap == null) return;
                authenticationDialog = new AuthenticationDialog(DynamicDetailActivity.this, new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        clickDeleteTimeLine(timelineMap.getTimeline().getId());
                    }
                }, "删除本条动态？,确定");
                authenticationDialog.show();
            }
        });
        praiseAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                if (timelineMap == null) return;
                Intent intent = new Intent(DynamicDetailActivity.this, UserDetailActivity.class);
                // The tapped position indexes the loaded praise list directly. This works because
                // the adapter was filled from that same list.
                intent.putExtra("userId", timelineMap.getPrasieMapList().get(position).getUserId());
                startActivity(intent);
            }
        });
        dynamicCommentAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                if (timelineMap == null) return;
                // Tapping your own comment does nothing. Tapping anyone else's opens a new reply
                // dialog whose send button carries that comment's id and author id as the reply
                // target.
                if (!timelineMap.getCommentList().get(position).getUserId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                    InputDynamicCommentDialog iDialog = new InputDynamicCommentDialog(DynamicDetailActivity.this, R.style.dialog_center);
                    iDialog.show();
                    iDialog.setPromptHint("回复" + timelineMap.getCommentList().get(position).getNickname() + ":");
                    iDialog.setmOnTextSendListener(new InputDynamicCommentDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            // The position is read again from timelineMap when the text is sent.
                            // If a reload has replaced the comment list in the meantime, this
                            // resolves against the new list.
                            saveTimelineComment(msg, true, timelineMap.getCommentList().get(position).getId(), timelineMap.getCommentList().get(position).getUserId());
                            iDialog.dismiss();
                        }
                    });
                }
            }
        });
        dynamicCommentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View v, int pos) {
                // Only the viewer's own comments get the popup. It offers a single entry, and
                // choosing index 0 deletes that comment. The row stays tinted grey while the popup
                // is open.
                if (timelineMap.getCommentList().get(pos).getUserId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                    View view = v;
                    view.setBackgroundResource(R.drawable.shape_grey_corner_16);
                    BubblePopupView bpb = new BubblePopupView(view.getContext());
                    bpb.setShowTouchLocation(false);
                    List<String> deleteComment = new ArrayList<>();
                    deleteComment.add("删除");

                    bpb.showPopupListWindow(v, pos, v.getX(), v.getY(), deleteComment, new BubblePopupView.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            // Returning true lets the popup list show for every row it is asked
                            // about.
                            return true;
                        }

                        @Override
                        public void onPopupListClick(TextView contextView, int contextPosition, int position) {
                            switch (position) {
                                case 0:
                                    clickDeleteComment(timelineMap, pos);
                                    break;
                            }

                        }

                    });
                    // Clears the grey highlight set on the long-pressed row when the popup closes,
                    // whether or not delete was chosen.
                    bpb.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view.setBackground(null);
                        }
                    });

                }
                // Returns false on every path, including when a popup was shown.
                return false;
            }
        });
        dynamicCommentAdapter.setOnClickPrasie(new DynamicCommentAdapter.OnClickPrasie() {
            @Override
            public void onClick(Comment comment) {
                if (timelineMap == null) return;
                // The request carries the viewer's id as the praiser, plus the post id, the
                // comment id and the comment author's id. praiseTimeLineComment swaps this handler
                // out while the request runs.
                praiseTimeLineComment(BoxUtil.getInstance().getUserInfoBean().getUserId(), timelineMap.getTimeline().getId(), comment.getId(), comment.getUserId());

            }
        });
        dataBinding.includeContent.headLayout.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Admin accounts and accounts that cannot make friends never open a profile from
                // the header.
                if (CommonUtils.checkIsAdmin(DynamicDetailActivity.this)) return;
                if (!CommonUtils.checkCanMakeFriend(DynamicDetailActivity.this)) return;
                if (timelineMap == null) return;
                // The profile opens only if the caller allowed it through "canJumpUserDetail"
                // (true by default), the author id is non-empty, and the post is not anonymous
                // (isAnonymity 1). This keeps anonymous authors' profiles unreachable from here.
                if (getIntent().getBooleanExtra("canJumpUserDetail", true) && timelineMap != null && !TextUtils.isEmpty(timelineMap.getUserMap().getUserId()) && timelineMap.getTimeline().getIsAnonymity() != 1) {
                    Intent intent = new Intent(DynamicDetailActivity.this, UserDetailActivity.class);
                    intent.putExtra("userId", timelineMap.getUserMap().getUserId());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Runs on the main thread when a UserInfoRefreshCompleteEvent is delivered. It ends any
     * running pull-to-refresh and then reloads the post. Through initModel it also reopens the
     * comment input if the launch intent had "flag" set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoRefresh(UserInfoRefreshCompleteEvent event) {
        if (dataBinding.srl.isRefreshing()) {
            dataBinding.srl.finishRefresh();
        }
        initModel();
    }


    private void clickPrasie() {
        if (CommonUtils.checkIsAdmin(this)) return;
        if (!CommonUtils.checkCanMakeFriend(this)) return;
        // The praise button is disabled while the request is in flight, to block double taps.
        // onComplete, or an error, puts the click handler back.
        dataBinding.includeContent.tvPraiseCount.setOnClickListener(null);
        // Praising is a toggle on the server. The same request is sent whether the post is
        // currently praised or not, and the response message tells which way it went.
        praiseTimelineRequest.setUserToken(ZYApp.getInstance().getToken());
        praiseTimelineRequest.setTimelineId(timelineMap.getTimeline().getId());
        BaseRequest request = new BaseRequest(praiseTimelineRequest);
        getHttpService().praiseTimeLine(request.getData()).compose(this.<PraiseTimelineResponse>apply()).subscribe(new BaseSubscriber<PraiseTimelineResponse>() {
            @Override
            protected void onDoNext(PraiseTimelineResponse response) {
                int size;
                //点赞成功哦，点赞数加1
                if (!"点赞成功".equals(response.getMessageToPrompt())) {
                    size = timelineMap.getPrasieCount() - 1;
                } else {
                    size = timelineMap.getPrasieCount() + 1;
                }
                EventBus.getDefault().post(new PraiseChangeEvent(timelineMap.getTimeline().getId(), "点赞成功".equals(response.getMessageToPrompt()), size));
                getTimlineDetail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Routing errors through onComplete makes sure the praise button gets its click
                // handler back even when the request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                dataBinding.includeContent.tvPraiseCount.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        clickPrasie();
                    }
                });
            }
        });
    }

    private void focus(final String userId, final View view) {
        if (CommonUtils.checkIsAdmin(this)) return;
        if (!CommonUtils.checkCanMakeFriend(this)) return;
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().concernSomeone(new BaseRequest(request).getData()).compose(this.<ConcernSomeoneResponse>apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
            @Override
            protected void onDoNext(ConcernSomeoneResponse response) {
                // On success the button switches to the followed state: unselected, text changed,
                // and the cached isFocus set to "1" so the local post matches. The
                // AttentionChangeEvent below is posted for every response, whether or not it
                // succeeded.
                if (response.isResultOk()) {
                    view.setSelected(false);
                    ((TextView) view).setText("已关注");
                    ToastUtils.toastSuccess("关注成功");
                    timelineMap.getTimeline().setIsFocus("1");
                }
                EventBus.getDefault().post(new AttentionChangeEvent(userId, true));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * The mirror of focus. It calls the unfollow endpoint and, on success, reselects the button
     * and sets isFocus to "0".
     */
    private void cancelFocus(final String userId, final View view) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        getHttpService().cancelConcernSomeone(new BaseRequest(request).getData()).compose(this.<ConcernSomeoneResponse>apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
            @Override
            protected void onDoNext(ConcernSomeoneResponse response) {
                if (response.isResultOk()) {
                    view.setSelected(true);
                    ((TextView) view).setText("关注ta");
                    timelineMap.getTimeline().setIsFocus("0");
                }
                // Posted for every response, so listeners hear about the unfollow attempt even
                // when isResultOk is false.
                EventBus.getDefault().post(new AttentionChangeEvent(userId, false));
            }
        });
    }


    private void getTimlineDetail() {
        getTimlineDetailRequest.setUserToken(ZYApp.getInstance().getToken());
        // The post id is read from the intent on each call, so every reload fetches the same post.
        getTimlineDetailRequest.setTimelineId(getIntent().getStringExtra("id"));
        getTimlineDetailRequest.setRowsPerPage("50");
        getHttpService().getTimelineDetail(new BaseRequest(getTimlineDetailRequest).getData()).compose(this.<GetTimlineDetailResponse>apply()).subscribe(new BaseSubscriber<GetTimlineDetailResponse>() {
            @Override
            protected void onDoNext(GetTimlineDetailResponse response) {
                String userId = response.getDateMap().getUserMap().getUserId();
                // tvDelete visibility is set again further down from the timeline's own userId,
                // and that later value is the one that ends up on screen.
                dataBinding.includeContent.tvDelete.setVisibility(BoxUtil.getInstance().getUserInfoBean().getUserId().equals(userId) ? View.VISIBLE : View.GONE);
                timelineMap = response.getDateMap();
                // An anonymous post (isAnonymity 1) shows a fixed name and a stock avatar chosen
                // by sex (1 selects the male icon, any other value the female one). The company
                // type is hidden, and edu and job are blank, leaving only city and age.
                if (timelineMap.getTimeline().getIsAnonymity() == 1) {
                    dataBinding.includeContent.headLayout.getViewBinding().tvHeadName.setText("匿名用户");
                    dataBinding.includeContent.headLayout.getViewBinding().tvCompanyType.setVisibility(View.GONE);
                    int sex = timelineMap.getUserMap().getSex();
                    dataBinding.includeContent.headLayout.setHeadAvatar(DynamicDetailActivity.this, "", sex == 1 ? R.mipmap.ic_anonymity_man : R.mipmap.ic_anonymity_girl, "");
                    dataBinding.includeContent.headLayout.setInfo(timelineMap.getUserMap().getCityCode(), timelineMap.getUserMap().getAge(), "", "");
                } else {
                    dataBinding.includeContent.headLayout.getViewBinding().tvHeadName.setText(timelineMap.getUserMap().getNickname());
                    dataBinding.includeContent.headLayout.setCompanyType(timelineMap.getUserMap().getCompanyType());
                    dataBinding.includeContent.headLayout.setInfo(timelineMap.getUserMap().getCityCode(), timelineMap.getUserMap().getAge(), timelineMap.getUserMap().getEdu(), timelineMap.getUserMap().getSecondJobType());
                    dataBinding.includeContent.headLayout.setHeadAvatar(DynamicDetailActivity.this, timelineMap.getUserMap().getPortraitUrl(), timelineMap.getUserMap().getPortraitShowStatus());
                }

                dataBinding.includeContent.tvContent.setText(timelineMap.getTimeline().getContent());
                dataBinding.includeContent.tvContent.setVisibility(TextUtils.isEmpty(timelineMap.getTimeline().getContent()) ? View.GONE : View.VISIBLE);
                // The location row is hidden when addr is null or empty. Its text is set only when
                // addr is non-null, so an empty addr leaves older text behind a hidden view.
                dataBinding.includeContent.tvLocation.setVisibility(TextUtils.isEmpty(timelineMap.getTimeline().getAddr()) || timelineMap.getTimeline().getAddr() == null ? View.GONE : View.VISIBLE);
                if (timelineMap.getTimeline().getAddr() != null) {
                    dataBinding.includeContent.tvLocation.setText(timelineMap.getTimeline().getAddr());
                }
                if (TextUtils.equals(timelineMap.getTimeline().getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                    dataBinding.includeContent.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.includeContent.tvDelete.setVisibility(View.GONE);
                }

                // The follow button is hidden on your own posts and on anonymous posts. Otherwise
                // its text and selected state come from isFocus, where "0" means not followed.
                dataBinding.includeContent.tvAttention.setVisibility(TextUtils.equals(timelineMap.getTimeline().getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId()) || timelineMap.getTimeline().getIsAnonymity() == 1 ? View.GONE : View.VISIBLE);
                dataBinding.includeContent.tvAttention.setText("0".equals(timelineMap.getTimeline().getIsFocus()) ? "关注ta" : "已关注");
                dataBinding.includeContent.tvAttention.setSelected("0".equals(timelineMap.getTimeline().getIsFocus()));
                // A count of zero shows the placeholder word instead of "0". The selected state
                // reflects whether the viewer has already praised the post.
                dataBinding.includeContent.tvPraiseCount.setText(timelineMap.getPrasieCount() != 0 ? timelineMap.getPrasieCount() + "" : "点赞");
                dataBinding.includeContent.tvPraiseCount.setSelected(timelineMap.isHasPrasie());
                dataBinding.includeContent.tvPraiseContent.setText("等" + timelineMap.getPrasieCount() + "人点赞");
                dataBinding.includeContent.tvCommentCount.setText(timelineMap.getCommentCount() != 0 ? timelineMap.getCommentCount() + "" : "评论");
                dataBinding.includeContent.textView9.setText(DateUtils.dateToChina(timelineMap.getTimeline().getCreateTime()));
                dataBinding.includeContent.tvLabel.setVisibility(timelineMap.getTimeline().getType() == 2 ? View.VISIBLE : View.GONE);
                // For topic posts (type 2) whose content starts with "#", the leading tag goes to
                // tvLabel and the rest to tvContent. The search skips the first and last
                // characters. Example: "#abc#rest" finds "#" at 3 in "abc#res", so the label is
                // "#abc" and the content is "rest".
                if (timelineMap.getTimeline().getType() == 2 && timelineMap.getTimeline().getContent() != null && timelineMap.getTimeline().getContent().startsWith("#")) {
                    String content = timelineMap.getTimeline().getContent();
                    int lastIndex = content.substring(1, content.length() - 1).indexOf("#");
                    if (lastIndex != -1) {
                        String tag = content.substring(0, lastIndex + 1);
                        String extra = content.substring(lastIndex + 1 + 1, content.length());
                        dataBinding.includeContent.tvLabel.setText(tag);
                        dataBinding.includeContent.tvContent.setText(extra);
                    } else {
                        // Reached when no "#" appears between the first and last characters.
                        // Example: "#abc#" gives the label "#abc", and the content view is hidden
                        // because the whole text was the tag.
                        dataBinding.includeContent.tvLabel.setText(content.substring(0, content.length() - 1));
                        dataBinding.includeContent.tvContent.setVisibility(View.GONE);

                    }

                    dataBinding.includeContent.tvLabel.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            Intent intent = new Intent(DynamicDetailActivity.this, TopicDetailActivity.class);
                            intent.putExtra("topicId", timelineMap.getTimeline().getTopicId());
                            startActivity(intent);
                        }
                    });
                }
                // Activity posts (type 3) hide the location and show the post itself as one card
                // in a single-column grid, replacing any media adapter.
                if (timelineMap.getTimeline().getType() == 3) {
                    dataBinding.includeContent.tvLocation.setVisibility(View.GONE);
                    ActivityAdapter activityAdapter = new ActivityAdapter(R.layout.list_item_activity);
                    activityAdapter.addData(timelineMap.getTimeline());
                    dataBinding.includeContent.rvIcon.setAdapter(activityAdapter);
                    dataBinding.includeContent.rvIcon.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, 1));
                }
                // Media is shown only for posts with no activeId. A non-empty videoUrl takes
                // priority over images, and sourceUrl then serves as the single cover picture.
                if (TextUtils.isEmpty(timelineMap.getTimeline().getActiveId())) {
                    if (!TextUtils.isEmpty(timelineMap.getTimeline().getVideoUrl())) {
                        List<String> videoCovers;
                        if (!TextUtils.isEmpty(timelineMap.getTimeline().getSourceUrl())) {
                            // Commas are removed so a comma-terminated sourceUrl becomes one cover
                            // URL. Without a sourceUrl the video adapter gets an empty list and
                            // has no item to tap.
                            String videoPic = timelineMap.getTimeline().getSourceUrl().replace(",", "");
                            videoCovers = Arrays.asList(videoPic);
                            dataBinding.includeContent.rvIcon.setAdapter(adapter = new VideoAdapter(videoCovers));
                        } else {
                            videoCovers = new ArrayList<String>();
                            dataBinding.includeContent.rvIcon.setAdapter(adapter = new VideoAdapter(videoCovers));
                        }
                        dataBinding.includeContent.rvIcon.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, 1));

                        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                            @Override
                            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                                // Commas are stripped from the stored video URL in the same way as
                                // from the cover, and the result goes through
                                // WebAddressAdapter.toPicUrl before the player is opened.
                                String videoUrl = timelineMap.getTimeline().getVideoUrl().replace(",", "");
                                ////播放视频
                                Intent playIntent = new Intent(DynamicDetailActivity.this, PictureVideoPlayActivity.class);
                                playIntent.putExtra("videoPath", WebAddressAdapter.toPicUrl(videoUrl));
                                playIntent.putExtra("isExternalPreviewVideo", true);
                                startActivity(playIntent);
                            }
                        });
                    } else if (!TextUtils.isEmpty(timelineMap.getTimeline().getSourceUrl())) {
                        // sourceUrl is a comma-separated list of image URLs. Example: "a,b" gives
                        // two images in a 3-column grid, while a single URL gets a 1-column grid
                        // so it shows wider.
                        List<String> list = Arrays.asList(timelineMap.getTimeline().getSourceUrl().split(","));
                        dataBinding.includeContent.rvIcon.setAdapter(adapter = new IconAdapter(list));
                        dataBinding.includeContent.rvIcon.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, adapter.getItemCount() > 1 ? 3 : 1));
                        adapter.addChildClickViewIds(R.id.iv);
                        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.iv) {
                                    // The viewer receives every image in the adapter plus the
                                    // tapped index. The list is built as a new ArrayList, so the
                                    // cast for putStringArrayList holds.
                                    List<String> list = new ArrayList();
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        list.add((String) adapter.getItem(i));
                                    }
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("list_image", (java.util.ArrayList<String>) list);
                                    bundle.putInt("index", position);
                                    // A timestamp-based transition name is put on the tapped image
                                    // and passed to the viewer, linking the two views for the
                                    // shared-element animation.
                                    String transitionName = "" + DateUtils.getCurTimeLong();
                                    if (list.size() > 0) {
                                        bundle.putString("TransitionName", transitionName);
                                    }
                                    intent.putExtras(bundle);
                                    intent.setClass(DynamicDetailActivity.this, ShowWebImageActivity.class);
                                    view.findViewById(R.id.iv).setTransitionName(transitionName);
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(DynamicDetailActivity.this, view.findViewById(R.id.iv), transitionName).toBundle());
                                }
                            }
                        });
                    }
                }
                // A non-empty praise list replaces the chips. An empty one leaves the adapter as
                // it was, and the container below is hidden instead.
                if (timelineMap.getPrasieMapList().size() > 0) {
                    praiseAdapter.setNewInstance(timelineMap.getPrasieMapList());
                }

                dataBinding.includeContent.relativePraise.setVisibility(timelineMap.getPrasieMapList().size() > 0 ? View.VISIBLE : View.GONE);
                // The comment list is always replaced, which also discards any comment added
                // locally by saveTimelineComment before this reload.
                dynamicCommentAdapter.setNewInstance(timelineMap.getCommentList());

            }

            // Errors stop the refresh and load-more indicators and dismiss the loading dialog, the
            // same as onComplete, so the screen never stays in a loading state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (dataBinding.srl.isRefreshing()) {
                    dataBinding.srl.finishRefresh();
                }
                if (dataBinding.srl.isLoading()) {
                    dataBinding.srl.finishLoadMore();
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (dataBinding.srl.isRefreshing()) {
                    dataBinding.srl.finishRefresh();
                }
                if (dataBinding.srl.isLoading()) {
                    dataBinding.srl.finishLoadMore();
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }


    private void saveTimelineComment(String msg, boolean replyTag, String commentID, String commentPersonId) {
        if (CommonUtils.checkIsAdmin(this)) return;
        if (!CommonUtils.checkCanMakeFriend(this)) return;
        // A reply sets pid to the parent comment's id and replyerId to its author's id.
        if (replyTag == true) {
            saveTimeLineCommentRequest.setPid(commentID);
            saveTimeLineCommentRequest.setReplyerId(commentPersonId);
        } else {
            // the request is reused, so clear reply data left from an earlier reply
            saveTimeLineCommentRequest.setPid(null);
            saveTimeLineCommentRequest.setReplyerId(null);
        }
        // Subject, token and timeline id are written on every send. Only the reply fields depend
        // on replyTag.
        saveTimeLineCommentRequest.setSubject(msg);
        saveTimeLineCommentRequest.setUserToken(ZYApp.getInstance().getToken());
        saveTimeLineCommentRequest.setTimelineId(timelineMap.getTimeline().getId());
        getHttpService().saveTimelineComment(new BaseRequest(saveTimeLineCommentRequest).getData()).compose(this.<SaveTimeLineCommentReponse>apply()).subscribe(new BaseSubscriber<SaveTimeLineCommentReponse>() {
            @Override
            protected void onDoNext(SaveTimeLineCommentReponse reponse) {

                // The new comment is appended locally first so the count updates right away.
                // Example: 3 loaded comments become 4, and 4 is both shown and posted in the
                // CommentChangeEvent. The reload that follows then replaces the list from the
                // server.
                dynamicCommentAdapter.addData(reponse.getCommentMap());
                int commentSize = dynamicCommentAdapter.getItemCount();
                dataBinding.includeContent.tvCommentCount.setText(commentSize == 0 ? "评论" : commentSize + "");
                EventBus.getDefault().post(new CommentChangeEvent(timelineMap.getTimeline().getId(), commentSize));
                getTimlineDetail();
            }
        });
    }

    private void praiseTimeLineComment(String userId, String timeLineID, String id, String commentUserId) {
        if (CommonUtils.checkIsAdmin(this)) return;
        if (!CommonUtils.checkCanMakeFriend(this)) return;
        // Comment praise taps become no-ops while this request runs. onComplete, or an error,
        // restores the real handler.
        dynamicCommentAdapter.setOnClickPrasie(new DynamicCommentAdapter.OnClickPrasie() {
            @Override
            public void onClick(Comment comment) {

            }
        });
        // The request is built fresh each time, unlike the shared post-praise and comment
        // requests.
        PraiseTimelineCommentRequest request = new PraiseTimelineCommentRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setUserId(userId);
        request.setTimelineId(timeLineID);
        request.setCommentId(id);
        request.setCommentUserId(commentUserId);
        getHttpService().praiseTimelineComment(new BaseRequest(request).getData()).compose(this.<RequestReponse>apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reponse) {
                // Only a successful result triggers a reload. On failure the list stays as it was.
                if (reponse.isResultOk()) {
                    getTimlineDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors go through onComplete so comment praise taps work again after a failed
                // request.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The restored handler resolves the viewer id and post id when it is tapped, not
                // when it is restored. It skips the null check the original handler makes, because
                // a post has already loaded by this point.
                dynamicCommentAdapter.setOnClickPrasie(new DynamicCommentAdapter.OnClickPrasie() {
                    @Override
                    public void onClick(Comment comment) {
                        praiseTimeLineComment(BoxUtil.getInstance().getUserInfoBean().getUserId(), timelineMap.getTimeline().getId(), comment.getId(), comment.getUserId());
                    }
                });
            }
        });
    }


    /**
     * Called only from the confirm dialog, after the user has agreed to delete.
     */
    private void clickDeleteTimeLine(String id) {
        deleteTimelineRequest = new DeleteTimelineRequest();
        deleteTimelineRequest.setUserToken(ZYApp.getInstance().getToken());
        deleteTimelineRequest.setTimelineId(id);

        getHttpService().deleteTimeline(new BaseRequest(deleteTimelineRequest).getData()).compose(this.<RequestReponse>apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reponse) {
                // On success the screen returns deleteFlag true through customFinish and then
                // posts TimelineDeleteEvent with the post id, so other lists can drop it. A failed
                // result leaves the dialog open.
                if (reponse.isResultOk()) {
                    getTimlineDetailRequest = null;
                    authenticationDialog.dismiss();
                    customFinish(true);
                    EventBus.getDefault().post(new TimelineDeleteEvent(id, true));
                }
            }
        });
    }

    /**
     * The timelineMap parameter hides the field. It is the instance captured when the popup item
     * was chosen. Ownership is checked again before the delete request is sent.
     */
    private void clickDeleteComment(TimelineMap timelineMap, int pos) {
        if (timelineMap.getCommentList().get(pos).getUserId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
            DeleteTimelineCommentRequest request = new DeleteTimelineCommentRequest();
            request.setTimelineId(timelineMap.getTimeline().getId());
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setTimelineCommentId(timelineMap.getCommentList().get(pos).getId());
            getHttpService().deleteTimelineComment(new BaseRequest(request).getData()).compose(this.<RequestReponse>apply()).subscribe(new BaseSubscriber<RequestReponse>() {
                @Override
                protected void onDoNext(RequestReponse reponse) {
                    // The row at pos is removed locally and the count is recounted from the
                    // adapter, with no reload afterwards. Example: 4 comments become 3, and 3 is
                    // shown and posted.
                    dynamicCommentAdapter.removeAt(pos);
                    int commentSize = dynamicCommentAdapter.getItemCount();
                    dataBinding.includeContent.tvCommentCount.setText(commentSize == 0 ? "评论" : commentSize + "");
                    EventBus.getDefault().post(new CommentChangeEvent(timelineMap.getTimeline().getId(), commentSize));
                }
            });
        }
    }


    public void customFinish(boolean deleteFlag) {
        Intent intent = new Intent();
        // The post id ("timelineMapId") and the loaded post ("timelineMap") are included only
        // once the detail has loaded. Before that, the caller gets only deleteFlag.
        if (timelineMap != null && timelineMap.getTimeline() != null) {
            intent.putExtra("timelineMapId", timelineMap.getTimeline().getId());
            intent.putExtra("timelineMap", timelineMap);
        }
        intent.putExtra("deleteFlag", deleteFlag);
        // Result code 1010 is set on every exit path through this method, whether from back press
        // or from delete.
        setResult(1010, intent);
        finish();
    }

    @Override
    protected int layoutResId() {
        // The layout inflated into dataBinding, whose includeContent holds the post views used
        // throughout.
        return R.layout.activity_dynamic_detail;
    }
}
