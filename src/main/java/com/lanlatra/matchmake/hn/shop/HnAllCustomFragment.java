/*
 * Lists a shop's resources page by page and lets the user toggle a resource's listed status,
 * reassign it to another matchmaker, open it, or edit it. initView reads the shop map from the
 * host activity's intent, restores saved filter fields into the shared query request and builds
 * the adapter on customItems; bindView then loads page 1. getResourceList reuses one request
 * object whose filters persist between calls, with pageNum as the page cursor: pull-to-refresh
 * resets it to 1, load-more increments it, and a failed load past page 1 steps it back.
 * Reassignment goes through ChooseHnActivity for a result, with the tapped row remembered until
 * onActivityResult posts the change. setData applies new filters, caches them and reloads from
 * page 1.
 */
package com.lanlatra.matchmake.hn.shop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.ChangeShopResourceMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryShopMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryShopMatchmakerResourceResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.UpdateMatchmakerShopResourceStatusRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.shop.adapter.HnManageCustomAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.renneza.io.JsonCacheHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理
 */

public class HnAllCustomFragment extends BaseFragment {

    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;

    @BindView(R.id.fhsm_hint)
    TextView mHintTV;

    private View moreView;
    private HnManageCustomAdapter hnManageCustomAdapter;
    private HttpProxy mHttpProxy;
    /**
     * Single request object reused for every list load. Filters set by getDatas or setvalus stay
     * on it across pages and refreshes.
     */
    QueryShopMatchmakerResourceRequest queryShopMatchmakerResourceRequest = new QueryShopMatchmakerResourceRequest();
    /**
     * Reused for every status toggle; each call sets its id, token and status again before
     * posting.
     */
    UpdateMatchmakerShopResourceStatusRequest updateMatchmakerShopResourceStatusRequest = new UpdateMatchmakerShopResourceStatusRequest();
    ChangeShopResourceMatchmakerRequest changeShopResourceMatchmakerRequest = new ChangeShopResourceMatchmakerRequest();
    private List<CustomItem> customItems = new ArrayList<>();
    /**
     * Request code for the ChooseHnActivity round trip, and the only code onActivityResult acts
     * on.
     */
    private static final int GET_HN_OK = 0x121;
    private static final int SET_CHOICE_OK = 0x122;
    private HnUserInfoItem hnUserInfoItem;
    /**
     * Row picked for reassignment, kept together with positionSelected until the chosen matchmaker
     * comes back.
     */
    public CustomItem customItemSelected;
    private GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    /**
     * Last filter Intent passed to setData; setvalus reads its extras from here.
     */
    private Intent data;

    /**
     * One-based page cursor sent by getResourceList.
     */
    private int pageNum = 1;
    /**
     * True when the shop map marks the current user as shopkeeper; otherwise loads are limited to
     * the user's own matchmaker id.
     */
    private boolean isMine;
    private int positionSelected;

    public HnAllCustomFragment() {
    }

    @Override
    public void initVar() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_shop_meal, container, false);
        ButterKnife.bind(this, view);
        // The host activity must supply the shop map under this key, since it is used below
        // without a null check.
        matchmakerShopMap = (GetMatchmakerShopInfoResponse.MatchmakerShopMapBean) getActivity().getIntent().getSerializableExtra("intent_matchmakershopmap");
        mHintTV.setText("暂无数据");
        // Restores cached filters now, so the first load in bindView already uses them.
        getDatas();
        // isMine must be settled before the adapter is created, because its value is passed into
        // the adapter's constructor.
        if (1 == matchmakerShopMap.getIsShopkeeper()) {
            isMine = true;
        }
        hnManageCustomAdapter = new HnManageCustomAdapter(getActivity(), customItems, isMine);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(hnManageCustomAdapter);
        hnManageCustomAdapter.setOnItemViewClickListener(new HnManageCustomAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClickListener(int position, CustomItem customItem) {
                HnCustomUserCenterActivity.actionIntent(getActivity(), customItem, matchmakerShopMap);
            }

            @Override
            public void onUpDownClickListener(final int position, final CustomItem customItem) {
                String message = "确定要下架该资源吗？";
                // Status 0 selects the other prompt text; any other status keeps the default one.
                if (customItem.getStatus() == 0) {
                    message = "确定要上架架该资源吗？";
                }

                ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                builder.setMessage(message)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upDownResource(position, customItem);
                                dialog.dismiss();
                            }
                        });

                // A new dialog is built on every tap and kept in a field.
                mClearCacheDialog = builder.create();

                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }

            @Override
            public void onChangeHnListener(int position, CustomItem customItem) {
                // Saved for onActivityResult, which runs after ChooseHnActivity returns and no
                // longer has this callback's arguments.
                customItemSelected = customItem;
                positionSelected = position;
                Intent intent = new Intent(getActivity(), ChooseHnActivity.class);
                // ChooseHnActivity reads this extra as the shop id for its matchmaker list
                // request.
                intent.putExtra(ChooseHnActivity.INTENT_SHOPID, matchmakerShopMap.getId());
                startActivityForResult(intent, GET_HN_OK);
            }

            @Override
            public void onEditkListener(int position, CustomItem customItem) {
                HnAddCustomActivity.actionIntent(getActivity(), customItem);
            }
        });
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply clears customItems before adding rows.
                pageNum = 1;
                getResourceList();
            }
        });
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Incremented before the request; the response handlers step it back if the load
                // fails.
                pageNum++;
                getResourceList();
            }
        });
        return view;
    }

    /**
     * Flips the status between 1 and 0: status 1 sends 0, any other value sends 1. For example, a
     * row with status 1 posts 0, and on success that row is set to 0 and redrawn.
     */
    private void upDownResource(final int position, CustomItem customItem) {
        updateMatchmakerShopResourceStatusRequest.setMatchmakerShopResourceId(customItem.getMatchmakerShopResourceId());
        updateMatchmakerShopResourceStatusRequest.setUserToken(BaseInfo.getUserToken());
        if (1 == customItem.getStatus()) {
            updateMatchmakerShopResourceStatusRequest.setStatus(0);
        } else {
            updateMatchmakerShopResourceStatusRequest.setStatus(1);
        }
        // Read back after setting so the callback keeps the value actually sent, even if a later
        // tap changes the shared request before this reply arrives.
        final int newStatus = updateMatchmakerShopResourceStatusRequest.getStatus();
        mHttpProxy.post(updateMatchmakerShopResourceStatusRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Takes the status captured when this request was sent. position must
                    // still point at the same row when the reply arrives.
                    customItems.get(position).setStatus(newStatus);
                    hnManageCustomAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    Dialog mClearCacheDialog;

    @Override
    public void bindView() {
        getResourceList();
    }

    protected void getResourceList() {
        // Created on first use here, which bindView reaches first; upDownResource and
        // onActivityResult post through this same proxy.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(getActivity());
        }
        // Non-shopkeepers are limited to their own matchmaker id, which overrides any
        // matchmakerIds restored from the cache or set by setvalus.
        if (!isMine) {
            queryShopMatchmakerResourceRequest.setMatchmakerIds(BaseInfo.getInstance().getmUserInfo().getMatchmakerId());
        }
        queryShopMatchmakerResourceRequest.setPageNum(pageNum);
        queryShopMatchmakerResourceRequest.setUserToken(BaseInfo.getUserToken());
        queryShopMatchmakerResourceRequest.setShopId(matchmakerShopMap.getId());
        mHttpProxy.post(queryShopMatchmakerResourceRequest, new HttpProxy.OnResponse<QueryShopMatchmakerResourceResponse>() {
            @Override
            public void onResponse(QueryShopMatchmakerResourceResponse result) {
                if (result.isResultOk()) {
                    // Page 1 replaces the list and later pages append. pageNum is read when the
                    // reply arrives, not when the request was sent.
                    if (1 == pageNum) {
                        customItems.clear();
                    }
                    customItems.addAll(result.getShopResourceList());
                    // The hint shows only when the combined list is empty, so an empty later page
                    // keeps the existing rows visible.
                    if (customItems.size() < 1) {
                        mHintTV.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {

                        mHintTV.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A page shorter than the request's page size is taken as the last one: if the
                    // page size is 10, a reply of 7 items disables load-more, while exactly 10
                    // keeps it on.
                    if (result.getShopResourceList().size() < queryShopMatchmakerResourceRequest.getPageSize()) {
                        recyclerView.disableLoadmore();
                    } else {
                        recyclerView.enableLoadmore();
                    }
                    hnManageCustomAdapter.notifyDataSetChanged();
                } else {
                    // A failed later page steps pageNum back so the next load-more asks for the
                    // same page again; page 1 is never stepped below 1.
                    if (pageNum != 1)
                        pageNum--;
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                if (pageNum != 1)
                    pageNum--;
            }
        });

    }

    /**
     * Copies each filter extra from data onto the shared request, then saves the whole request as
     * JSON under CHOICE_CACHE_FILE_NAME. getDatas later copies back only the filter fields, not
     * the page number or token.
     */
    private void setvalus() {
        queryShopMatchmakerResourceRequest.setMinAge(data.getStringExtra("intent_min_age"));
        queryShopMatchmakerResourceRequest.setMaxAge(data.getStringExtra("intent_max_age"));
        queryShopMatchmakerResourceRequest.setCityCode(data.getStringExtra("intent_citycode"));
        queryShopMatchmakerResourceRequest.setProvinceCode(data.getStringExtra("intent_provincecode"));
        queryShopMatchmakerResourceRequest.setCompanyTypes(data.getStringExtra("intent_cpmpanytyeps"));
        queryShopMatchmakerResourceRequest.setEdus(data.getStringExtra("intent_edus"));
        queryShopMatchmakerResourceRequest.setSex(data.getStringExtra("intent_sex"));
        queryShopMatchmakerResourceRequest.setMatchmakerIds(data.getStringExtra("intent_matchmakerids"));
        Gson gson = new Gson();
        JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(CHOICE_CACHE_FILE_NAME, gson.toJson(queryShopMatchmakerResourceRequest));
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_HN_OK:
                // A cancelled ChooseHnActivity returns no Intent, so nothing is posted.
                if (data != null) {
                    changeShopResourceMatchmakerRequest.setShopId(matchmakerShopMap.getId());
                    changeShopResourceMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
                    final HnUserInfoItem hnUserInfoItem = (HnUserInfoItem) data.getSerializableExtra(ChooseHnActivity.INTENT_HNUSERITEM);
                    changeShopResourceMatchmakerRequest.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
                    // The resource id comes from the row saved in onChangeHnListener when
                    // ChooseHnActivity was launched.
                    changeShopResourceMatchmakerRequest.setMatchmakerShopResourceId(customItemSelected.getMatchmakerShopResourceId());
                    mHttpProxy.post(changeShopResourceMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
                        @Override
                        public void onResponse(RequestReponse result) {
                            if (result.isResultOk()) {
                                // Only the nickname shown in the row is changed locally; the list
                                // is not reloaded.
                                customItems.get(positionSelected).setMatchmakerNickname(hnUserInfoItem.getNickname());
                                hnManageCustomAdapter.notifyDataSetChanged();
                            } else {
                                CustomToast.showToast(getActivity(), result.getMessage().get(1));
                            }
                        }
                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies new filter results and reloads the list from page 1.
     */
    public void setData(Intent data) {
        // Stored before setvalus, which reads the extras from this field; resetting pageNum makes
        // the reply replace the old rows.
        this.data = data;
        setvalus();
        pageNum = 1;
        getResourceList();
    }

    private static final String CHOICE_CACHE_FILE_NAME = "choice_cache_file_name";

    /**
     * Restores filters saved by setvalus from the JSON cache into the shared request. An empty or
     * missing cache leaves them unset, and a parse failure is caught and only printed.
     */
    public void getDatas() {
        String eduCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(CHOICE_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(eduCache)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryShopMatchmakerResourceRequest>() {
                }.getType();
                QueryShopMatchmakerResourceRequest request = gson.fromJson(eduCache, type);
                // Gson can return null, for example for JSON that is just null, so the fields are
                // copied only from a real object.
                if (request != null) {
                    queryShopMatchmakerResourceRequest.setMinAge(request.getMinAge());
                    queryShopMatchmakerResourceRequest.setMaxAge(request.getMaxAge());
                    queryShopMatchmakerResourceRequest.setCityCode(request.getCityCode());
                    queryShopMatchmakerResourceRequest.setProvinceCode(request.getProvinceCode());
                    queryShopMatchmakerResourceRequest.setEdus(request.getEdus());
                    queryShopMatchmakerResourceRequest.setCompanyTypes(request.getCompanyTypes());
                    queryShopMatchmakerResourceRequest.setSex(request.getSex());
                    queryShopMatchmakerResourceRequest.setMatchmakerIds(request.getMatchmakerIds());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
