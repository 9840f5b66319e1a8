/*
 * Loads a paged list of comment items for the given matchmaker ids, filtered by a comment level,
 * into an UltimateRecyclerView with pull-to-refresh and load-more, and lets the user reply to a
 * comment. initVar builds the shared list request and the HTTP proxy. query, refresh and both
 * scroll listeners then reuse that request, changing only its page number. A reply tap stores the
 * target comment and asks the host activity or parent fragment for input. The host hands the text
 * back through comment, which posts it and writes the reply into the shown item.
 */
package com.lanlatra.matchmake.hn.vendor.comment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.ICommentAble;
import com.lanlatra.matchmake.common.IRequestCommentAble;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.CommentInfoItem;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerCommentListResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerShopCommentListRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.MeetComment;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.ReplyCommentRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.vendor.comment.adapter.HnCommentAdapter;

import java.util.ArrayList;

public class HnCommentFragment extends BaseFragment implements ICommentAble {

    @BindView(R.id.pub_recyclerview_activity)
    UltimateRecyclerView pubRecyclerview;
    @BindView(R.id.txtView_prompt)
    TextView mPromptTextView;

    /**
     * One request object is reused for every page; its page number is the paging state that
     * onResponse reads and rolls back.
     */
    private GetMatchmakerShopCommentListRequest mGetMatchmakerCommentListRequest;
    private String commentLevel;
    private String matchmakerIds;//多个匹人ID
    private HnCommentAdapter adapter;
    private ArrayList<CommentInfoItem> data = new ArrayList<>();
    private HttpProxy mHttpProxy;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound and wired up in findViews before it is returned.
        mRootView = inflater.inflate(R.layout.hn_fragment_comment, null);
        findViews(mRootView);
        return mRootView;
    }

    @Override
    public void bindView() {
        // query uses the request and proxy made in initVar, so initVar must have run before this.
        query();

    }

    @Override
    public void initVar() {
        // An existing proxy is kept, but the request is rebuilt each time, picking up the current
        // token and whatever matchmakerIds has been set so far.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(getActivity());
        }
        mGetMatchmakerCommentListRequest = new GetMatchmakerShopCommentListRequest();
        mGetMatchmakerCommentListRequest.setUserToken(BaseInfo.getUserToken());
        mGetMatchmakerCommentListRequest.setMatchmakerIds(matchmakerIds);

    }

    private void query() {
        // The level is copied in on every query, so setCommentLevel takes effect at the next load
        // or refresh.
        mGetMatchmakerCommentListRequest.setCommentLevel(commentLevel);
        mHttpProxy.post(mGetMatchmakerCommentListRequest, onResponse);
    }

    private HttpProxy.OnResponse onResponse = new HttpProxy.OnResponse<GetMatchmakerCommentListResponse>() {
        @Override
        public void onResponse(GetMatchmakerCommentListResponse result) {
            // The refresh spinner stops for both outcomes.
            pubRecyclerview.setRefreshing(false);
            if (result.isResultOk()) {
                // Page 1 replaces the list; later pages are appended to it.
                if (1 == mGetMatchmakerCommentListRequest.getPageNo()) {
                    data.clear();
                }
                data.addAll(result.getCommentList());
                // A page with fewer than 10 items is treated as the last one and turns load-more
                // off; a full page of 10 leaves it on.
                if (result.getCommentList().size() < 10) {
                    pubRecyclerview.disableLoadmore();
                } else {
                    pubRecyclerview.enableLoadmore();
                }

                if (data.isEmpty()) {
                    mPromptTextView.setVisibility(View.VISIBLE);
                } else {
                    mPromptTextView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } else {
                // On failure the page number steps back, so the next load-more asks for the same
                // page again: a failed page 3 resets to 2, and the next scroll requests 3.
                if (mGetMatchmakerCommentListRequest.getPageNo() > 1) {
                    mGetMatchmakerCommentListRequest.setPageNo(mGetMatchmakerCommentListRequest.getPageNo() - 1);
                }
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            pubRecyclerview.setRefreshing(false);
            // Same page rollback as a failed result.
            if (mGetMatchmakerCommentListRequest.getPageNo() > 1) {
                mGetMatchmakerCommentListRequest.setPageNo(mGetMatchmakerCommentListRequest.getPageNo() - 1);
            }
            HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
        }
    };

    private void findViews(View inflate) {
        ButterKnife.bind(this, inflate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pubRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HnCommentAdapter(getActivity(), data);
        adapter.setHnAndOwner(true);
        // A reply tap remembers the comment, then asks the host for input with a fixed hint;
        // sendComment later reads toOperateMeetComment.
        adapter.setOnElementClickListener(new HnCommentAdapter.OnElementClickListener() {
            @Override
            public void onReplay(MeetComment meetComment) {
                HnCommentFragment.this.toOperateMeetComment = meetComment;
                requestComment("感谢好评，我们会再接再厉！");
            }
        });
        pubRecyclerview.setAdapter(adapter);

        pubRecyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Advances the page before querying; onResponse steps it back if the load fails.
                mGetMatchmakerCommentListRequest.setPageNo(mGetMatchmakerCommentListRequest.getPageNo() + 1);
                HnCommentFragment.this.query();
            }
        });

        pubRecyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which makes onResponse clear the list.
                mGetMatchmakerCommentListRequest.setPageNo(1);
                HnCommentFragment.this.query();
            }
        });
        pubRecyclerview.enableDefaultSwipeRefresh(true);
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }


    /**
     * The comment the next reply is sent for; onReplay sets it, and sendComment reads it for the
     * id and again when the reply succeeds.
     */
    private MeetComment toOperateMeetComment;
    private ReplyCommentRequest mReplyCommentRequest;

    @Override
    public void comment(String content) {
        sendComment(content);
    }

    /**
     * Empty or null text only shows a toast. Otherwise one ReplyCommentRequest is reused and
     * refilled with the token, comment id and text, so toOperateMeetComment must be set first. On
     * success the reply text is written into the local comment, and rows rebind without fetching
     * the list again.
     */
    public void sendComment(final String commentContent) {

        if (TextUtils.isEmpty(commentContent)) {
            CustomToast.showToast(getActivity(), "请输入评论内容");
        } else {
            if (mReplyCommentRequest == null) {
                mReplyCommentRequest = new ReplyCommentRequest();
            }
            mReplyCommentRequest.setUserToken(BaseInfo.getUserToken());
            mReplyCommentRequest.setMeetCommentId(toOperateMeetComment.getMeetCommentId());
            mReplyCommentRequest.setReplyContent(commentContent);
            mHttpProxy.post(mReplyCommentRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        CustomToast.showToast(getActivity(), "评论成功");
                        toOperateMeetComment.setReplyContent(commentContent);
                        adapter.notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
                }
            });
        }
    }


    /**
     * Tries the activity first, then the parent fragment; if neither implements
     * IRequestCommentAble, nothing happens.
     */
    private void requestComment(String promptHint) {
        Activity activity = getActivity();
        if (activity != null && activity instanceof IRequestCommentAble) {

            IRequestCommentAble commentAble = (IRequestCommentAble) activity;
            commentAble.requestComment(this, promptHint);
        } else {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof IRequestCommentAble) {
                ((IRequestCommentAble) fragment).requestComment(this, promptHint);
            }
        }
    }

    /**
     * Works both before initVar, which reads the field, and after it, when the existing request is
     * updated too; the new ids apply from the next query.
     */
    public void setMatchmakerIds(String matchmakerIds) {
        this.matchmakerIds = matchmakerIds;
        if (mGetMatchmakerCommentListRequest != null) {
            mGetMatchmakerCommentListRequest.setMatchmakerIds(matchmakerIds);
        }
    }

    /**
     * Reloads from page 1, which clears the list when the response arrives; initVar must have run
     * first.
     */
    public void refresh() {
        mGetMatchmakerCommentListRequest.setPageNo(1);
        query();
    }
}
