/*
 * Shows a paged, pull-to-refresh list of comments for either a shop package or a matchmaker, and
 * lets the user post a reply to one comment. initVar builds one request object of the type chosen
 * by commentType from packageId, shopId or matchmakerIds, so those setters must be called before
 * it. query then stamps the current commentLevel on that request and posts it. Refresh and
 * load-more only move the request's page number before querying again, and one shared callback
 * merges each page into the list the adapter displays. A reply goes through the host activity or
 * parent fragment, which calls comment back with the typed text.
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
import com.lanlatra.matchmake.common.bean.IPageHttpRequest;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.CommentInfoItem;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerCommentListRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerCommentListResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.GetMatchmakerShopPackageCommentListRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.MeetComment;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.ReplyCommentRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.vendor.comment.adapter.HnCommentAdapter;

import java.util.ArrayList;

public class HnPackageCommentFragment extends BaseFragment implements ICommentAble {
    public static final String INTENT_DATA_TYPE = "intent_data_type";
    /**
     * Values for commentType: TYPE_PACKAGE_COMMENT selects the package request in initVar, and any
     * other value selects the matchmaker request.
     */
    public static final int TYPE_PACKAGE_COMMENT = 1;
    public static final int TYPE_HN_COMMENT = 2;
    @BindView(R.id.pub_recyclerview_activity)
    UltimateRecyclerView pubRecyclerview;
    private String packageId;
    private String shopId;
    /**
     * Read on every query rather than in initVar, so setting it and then calling refresh filters
     * the list without rebuilding the request.
     */
    private String commentLevel;
    private String matchmakerIds;
    private int commentType = TYPE_PACKAGE_COMMENT;
    @BindView(R.id.txtView_prompt)
    TextView mPromptTextView;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private ArrayList<CommentInfoItem> data = new ArrayList<CommentInfoItem>();
    private HnCommentAdapter adapter;
    /**
     * Holds either a package request or a matchmaker request; its page number is the only paging
     * state, used by refresh, load-more and the rollback after a failure.
     */
    private IPageHttpRequest mGetMatchmakerShopPackageCommentListRequest;
    private HttpProxy mHttpProxy;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hn_fragment_comment, null);
        findViews(mRootView);
        return mRootView;
    }

    @Override
    public void bindView() {
        query();
    }

    @Override
    public void initVar() {
        // Created only once, so repeated initVar calls reuse the same proxy.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(getActivity());
        }

        // Ids and the user token are copied into the request here, so package and shop ids set
        // after this point do not reach it.
        if (commentType == TYPE_PACKAGE_COMMENT) {
            mGetMatchmakerShopPackageCommentListRequest = new GetMatchmakerShopPackageCommentListRequest();
            ((GetMatchmakerShopPackageCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setUserToken(BaseInfo.getUserToken());
            ((GetMatchmakerShopPackageCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setPackageId(packageId);
            ((GetMatchmakerShopPackageCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setShopId(shopId);
        } else {
            mGetMatchmakerShopPackageCommentListRequest = new GetMatchmakerCommentListRequest();
            ((GetMatchmakerCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setUserToken(BaseInfo.getUserToken());
            ((GetMatchmakerCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setMatchmakerId(matchmakerIds);
        }
    }

    /**
     * Needs initVar to have run, since both the proxy and the request are created there; the level
     * is copied on each call, so a changed commentLevel applies from the next page or refresh.
     */
    private void query() {
        if (mGetMatchmakerShopPackageCommentListRequest instanceof GetMatchmakerShopPackageCommentListRequest) {
            ((GetMatchmakerShopPackageCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setCommentLevel(commentLevel);
        } else if (mGetMatchmakerShopPackageCommentListRequest instanceof GetMatchmakerCommentListRequest) {
            ((GetMatchmakerCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setCommentLevel(commentLevel);
        }
        mHttpProxy.post(mGetMatchmakerShopPackageCommentListRequest, onResponse);
    }

    private void findViews(View inflate) {
        ButterKnife.bind(this, inflate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pubRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HnCommentAdapter(getActivity(), data);
        adapter.setHnAndOwner(false);

        adapter.setOnElementClickListener(new HnCommentAdapter.OnElementClickListener() {
            @Override
            public void onReplay(MeetComment meetComment) {
                // The tapped comment is kept so that sendComment, reached later through comment,
                // knows which comment id to reply to and which item to update.
                toOperateMeetComment = meetComment;
                requestComment("感谢好评，我们会再接再厉！");
            }
        });

        pubRecyclerview.setAdapter(adapter);
        pubRecyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Advances the page before posting; if the request fails, the callback steps it
                // back, e.g. page 3 failing returns to 2, so the next load-more retries page 3.
                mGetMatchmakerShopPackageCommentListRequest.setPageNo(mGetMatchmakerShopPackageCommentListRequest.getPageNo() + 1);
                query();
            }
        });

        pubRecyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response callback clear the list before adding the
                // results.
                mGetMatchmakerShopPackageCommentListRequest.setPageNo(1);
                query();
            }
        });
        pubRecyclerview.enableDefaultSwipeRefresh(true);
    }

    /**
     * Shared by every list query of both request types; the reply is always read as a
     * GetMatchmakerCommentListResponse.
     */
    private HttpProxy.OnResponse onResponse = new HttpProxy.OnResponse<GetMatchmakerCommentListResponse>() {
        @Override
        public void onResponse(GetMatchmakerCommentListResponse result) {
            pubRecyclerview.setRefreshing(false);

            if (result.isResultOk()) {
                // Page 1 replaces the list; later pages append to it.
                if (1 == mGetMatchmakerShopPackageCommentListRequest.getPageNo()) {
                    data.clear();
                }

                data.addAll(result.getCommentList());

                // A page shorter than ten items is taken as the last one: with 7 items load-more
                // is disabled, while with exactly 10 it stays on and one more page is fetched.
                if (result.getCommentList().size() < 10) {
                    pubRecyclerview.disableLoadmore();
                } else {
                    pubRecyclerview.enableLoadmore();
                }

                // The prompt view is shown only when no comments remain after merging.
                if (data.isEmpty()) {
                    mPromptTextView.setVisibility(View.VISIBLE);
                } else {
                    mPromptTextView.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            } else {
                // Only pages past the first are rolled back, so the page number never drops below
                // 1.
                if (mGetMatchmakerShopPackageCommentListRequest.getPageNo() > 1) {
                    mGetMatchmakerShopPackageCommentListRequest.setPageNo(mGetMatchmakerShopPackageCommentListRequest.getPageNo() - 1);
                }
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            pubRecyclerview.setRefreshing(false);
            // Same rollback as for a rejected result, so a network failure during load-more can be
            // retried.
            if (mGetMatchmakerShopPackageCommentListRequest.getPageNo() > 1) {
                mGetMatchmakerShopPackageCommentListRequest.setPageNo(mGetMatchmakerShopPackageCommentListRequest.getPageNo() - 1);
            }
            HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
        }
    };

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    private ReplyCommentRequest mReplyCommentRequest;
    private MeetComment toOperateMeetComment;

    /**
     * Called back by the host with the text typed after requestComment asked for it.
     */
    @Override
    public void comment(String content) {
        sendComment(content);
    }

    public void sendComment(final String commentContent) {
        // Empty or null text only shows a toast and sends nothing.
        if (TextUtils.isEmpty(commentContent)) {
            CustomToast.showToast(getActivity(), "请输入评论内容");
        } else {
            // One request object is reused across replies; each field is overwritten before every
            // post.
            if (mReplyCommentRequest == null) {
                mReplyCommentRequest = new ReplyCommentRequest();
            }

            mReplyCommentRequest.setUserToken(BaseInfo.getUserToken());
            // Relies on onReplay having set toOperateMeetComment first.
            mReplyCommentRequest.setMeetCommentId(toOperateMeetComment.getMeetCommentId());
            mReplyCommentRequest.setReplyContent(commentContent);

            mHttpProxy.post(mReplyCommentRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        CustomToast.showToast(getActivity(), "评论成功");
                        // The reply is written into the same MeetComment object the adapter shows,
                        // so a redraw displays it without reloading the list.
                        toOperateMeetComment.setReplyContent(commentContent);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 评论失败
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
     * Asks the host activity first and falls back to the parent fragment; if neither implements
     * IRequestCommentAble, nothing happens and no reply can be sent.
     */
    private void requestComment(String promptHint) {
        Activity activity = getActivity();
        if (activity != null && activity instanceof IRequestCommentAble) {
            IRequestCommentAble mainActivity = (IRequestCommentAble) activity;
            mainActivity.requestComment(this, promptHint);
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof IRequestCommentAble) {
                ((IRequestCommentAble) parentFragment).requestComment(this, promptHint);
            }
        }
    }

    /**
     * Also pushes the id into a matchmaker request that is already built, so a later refresh uses
     * the new id without calling initVar again.
     */
    public void setMatchmakerIds(String matchmakerIds) {
        this.matchmakerIds = matchmakerIds;
        if (mGetMatchmakerShopPackageCommentListRequest instanceof GetMatchmakerCommentListRequest) {
            ((GetMatchmakerCommentListRequest) mGetMatchmakerShopPackageCommentListRequest).setMatchmakerId(matchmakerIds);
        }
    }

    /**
     * Same as pull-to-refresh but started from code; requires initVar to have built the request.
     */
    public void refresh() {
        mGetMatchmakerShopPackageCommentListRequest.setPageNo(1);
        query();
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Read only in initVar, so setting it afterwards does not change a request that is already
     * built; the same holds for setShopId and setCommentType.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
