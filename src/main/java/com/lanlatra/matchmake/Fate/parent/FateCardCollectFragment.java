/*
 * Shows the current user's paged list of favourited child fate cards and lets the user open one or
 * unfavourite it. initView wires the recycler view, adapter, click handlers, pull-to-refresh and
 * load-more, and bindView issues the first query. bindView relies on initView having created
 * mHttpProxy and the adapter. query and remove share the data list and the pageNum counter:
 * refresh resets pageNum to 1, load-more increments it, and each ok response either replaces or
 * appends rows. A confirmed unfavourite removes the row locally and posts a CardInfoEvent carrying
 * the card with its favourite flag cleared.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.fatecard.CancleChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetMyChildrenFateFavoriteListResponse;
import com.lanlatra.matchmake.common.bean.fatecard.QueryMyChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FateCardCollectFragment extends BaseFragment {

    @BindView(R.id.ar_recycleview)
    UltimateRecyclerView mRecyclerView;

    @BindView(R.id.no_collect)
    TextView noCollect;

    private HttpProxy mHttpProxy;

    GetMyChildrenFateFavoriteListResponse getMyChildrenFateFavoriteListResponse = new GetMyChildrenFateFavoriteListResponse();

    /**
     * The request objects are reused. Each query or remove call overwrites their fields before
     * posting.
     */
    QueryMyChildrenFateCardFavoriteRequest queryMyChildrenFateCardFavoriteRequest = new QueryMyChildrenFateCardFavoriteRequest();

    CancleChildrenFateCardFavoriteRequest cancleChildrenFateCardFavoriteRequest = new CancleChildrenFateCardFavoriteRequest();

    private MyCollectAdapter myCollectAdapter;

    private Dialog mClearCacheDialog;

    /**
     * The page size is kept as a string because the request takes it that way. It is also parsed
     * to compare with the returned row count, to tell whether another page may follow.
     */
    private String rowsPerPage = "20";

    /**
     * The rows of the list, passed to MyCollectAdapter when it is created. query and remove change
     * this list in place and then call notifyDataSetChanged.
     */
    ArrayList<ChildInfoItem> data = new ArrayList<>();

    /**
     * The 1-based page index sent with each query. A value of 1 makes the response replace the
     * list instead of appending to it.
     */
    private int pageNum = 1;

    private View moreView;

    /**
     * pos indexes data, so it must be valid both when the request is built and when the ok
     * response removes the row. The row is removed only after the server answers ok.
     */
    private void remove(final int pos) {

        cancleChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        cancleChildrenFateCardFavoriteRequest.setType("1");
        cancleChildrenFateCardFavoriteRequest.setChildrenFateCardFavoriteId(data.get(pos).getChildrenFateCardFavoriteId());

        mHttpProxy.post(cancleChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    ChildInfoItem childInfoItem = data.remove(pos);
                    // The removed item's id is set to its card id and its favourite flag is
                    // cleared before it goes out in the CardInfoEvent.
                    childInfoItem.setId(childInfoItem.getChildrenFateCardId());
                    childInfoItem.setFavorite(false);
                    myCollectAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CardInfoEvent(childInfoItem));
                } else {
                    // On a non-ok result the second entry of the message list is shown, so the
                    // server must send at least two entries or get(1) throws.
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(getActivity(), "");
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recyclview, container, false);
        ButterKnife.bind(this, view);
        // The company-auth status is read once here and handed to the adapter; it is not read
        // again while the fragment lives.
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        int companyAuthStatus = userInfoItem.getCompanyAuthStatus();
        mHttpProxy = new HttpProxy(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        myCollectAdapter = new MyCollectAdapter(getActivity(), data, companyAuthStatus);
        mRecyclerView.setAdapter(myCollectAdapter);
        // The list stays hidden until an ok response from query makes it visible.
        mRecyclerView.setVisibility(View.GONE);

        // Inflated without a parent so the adapter can host it as its load-more footer; it starts
        // hidden.
        moreView = LayoutInflater.from(getActivity()).inflate(R.layout.item_load_more_progressbar, null);
        moreView.setVisibility(View.GONE);
        myCollectAdapter.setCustomLoadMoreView(moreView);  // 底部加载更多view

        myCollectAdapter.setOnItemClickListener(new MyCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ChildInfoItem childInfoItem) {
                Intent childDetailIntent = new Intent(getActivity(), ChildDetailActivity.class);
                // The detail screen is opened with the card id, not the favourite record id.
                childDetailIntent.putExtra("intent_child_id", childInfoItem.getChildrenFateCardId());
                startActivity(childDetailIntent);
            }
        });

        myCollectAdapter.setOnItemLongClickListener(new MyCollectAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int pos, ChildInfoItem childInfoItem) {
                final ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                builder.setMessage("确定要取消收藏吗？")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Removal starts only when the user confirms. The long-pressed
                                // position is final so this listener can use it.
                                remove(pos);

                            }
                        });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }
        });

        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the response clears the list and reloads it.
                pageNum = 1;
                query();
            }
        });
        mRecyclerView.enableDefaultSwipeRefresh(true);
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // pageNum is advanced before the request, so the query asks for the next page. For
                // example, after page 1 this sends pageNum 2.
                pageNum++;
                query();
            }
        });

        return view;
    }

    @Override
    public void bindView() {
        query();
    }

    @Override
    public void initVar() {

    }

    private void query() {
        queryMyChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        queryMyChildrenFateCardFavoriteRequest.setPageNum("" + pageNum);
        queryMyChildrenFateCardFavoriteRequest.setPageSize(rowsPerPage);

        mHttpProxy.post(queryMyChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<GetMyChildrenFateFavoriteListResponse>() {
            @Override
            public void onResponse(GetMyChildrenFateFavoriteListResponse result) {
                // The refresh spinner is stopped before the result is checked, so it ends for both
                // ok and failed results.
                mRecyclerView.setRefreshing(false);
                if ("ok".equals(result.getResult())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // pageNum at 1 or below clears the rows before adding, so a refresh replaces
                    // the list while later pages append.
                    if (pageNum <= 1) {
                        data.clear();
                        myCollectAdapter.notifyDataSetChanged();
                    }

                    if (result.getMyChildrenFateCardFavoriteList() != null && result.getMyChildrenFateCardFavoriteList().size() > 0) {
                        data.addAll(result.getMyChildrenFateCardFavoriteList());
                        myCollectAdapter.notifyDataSetChanged();
                    }

                    if (result.getMyChildrenFateCardFavoriteList() != null && result.getMyChildrenFateCardFavoriteList().size() > 0) {
                        // A page shorter than rowsPerPage is the last one, so load-more is turned
                        // off. For example, 12 rows when 20 were asked ends paging, while a full
                        // 20 keeps it on.
                        if (result.getMyChildrenFateCardFavoriteList().size() < Integer.parseInt(rowsPerPage)) {
                            mRecyclerView.disableLoadmore();
                        } else {
                            mRecyclerView.enableLoadmore();
                            moreView.setVisibility(View.GONE);
                        }
                        myCollectAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or absent page also turns load-more off.
                        mRecyclerView.disableLoadmore();
                    }
                } else {
                    mRecyclerView.setRefreshing(false);
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }

                // The empty hint shows when the list field is null, or when page 1 has zero rows.
                // Because && binds tighter than ||, an empty page 2 or later keeps the hint
                // hidden. This check also runs after a non-ok result.
                if (result.getMyChildrenFateCardFavoriteList() == null || pageNum == 1 && result.getMyChildrenFateCardFavoriteList().size() == 0) {
                    noCollect.setVisibility(View.VISIBLE);
                } else {
                    noCollect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mRecyclerView.setRefreshing(false);
                // On a network error paging is stopped, and the empty hint is based on the rows
                // already loaded.
                mRecyclerView.disableLoadmore();
                if (data.size() != 0) {
                    noCollect.setVisibility(View.GONE);
                } else {
                    noCollect.setVisibility(View.VISIBLE);
                }
                CustomToast.showNetworkExceptionToast(getActivity(), "");
            }
        });
    }
}
