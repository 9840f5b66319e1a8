/*
 * Shows the signed-in parent's list of children's fate cards and lets them refresh a card's
 * ranking, edit it, delete it or add a new one. Each change goes to the server through the shared
 * HttpProxy and ends in a reload. query() is the single loader: it posts a page request built from
 * pageNum and rowsPerPage, and its callback rebuilds or extends the data list that the adapter
 * renders. Any screen opened from here reloads the list from page 1 when it returns. After a
 * successful return, older users who are not yet parent accounts are offered that upgrade.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.fatecard.DeleteChildrenFateCardRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetMyChildrenFateCardListRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetMyChildrenFateCardListResponse;
import com.lanlatra.matchmake.common.bean.fatecard.RefreshChildrenFateCardRequest;
import com.lanlatra.matchmake.common.bean.fatecard.UpdateIsParentAccountRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

import java.util.ArrayList;

public class ChildInfoActivity extends ToolBarActivity {

    private UltimateRecyclerView recyclerviewChildInfo;
    private LinearLayout llcompanyAuthStatus, llisVipUser;
    //每页条数
    private String rowsPerPage = "20";
    /**
     * One-based page number sent with each list request. Swipe refresh, refresh-top and every
     * returning screen reset it to 1, load more increments it, and the query callback reads it to
     * decide between clearing and appending.
     */
    private int pageNum = 1;
    /**
     * Holds whichever confirmation dialog was created last, either the delete prompt or the
     * parent-account prompt; each new prompt replaces the reference.
     */
    private Dialog mClearCacheDialog;
    private View moreView;
    /**
     * The same list instance is handed to the adapter at construction, so every change here must
     * be followed by notifyDataSetChanged for the list on screen to match.
     */
    private ArrayList<ChildInfoItem> data = new ArrayList<>();
    private ChildInfoAdapter childInfoAdapter;
    private HttpProxy mHttpProxy;
    private LinearLayout childInfoAddChild;
    private TextView childInfoNotice, childInfoNoticeVip;
    private NetworkInfo[] allNetworkInfo;
    private ConnectivityManager connectivityManager;
    /**
     * Computed once from the cached birthday in initView, so onActivityResult compares against the
     * age as it stood when the screen opened.
     */
    private int ageByBirthday;

    @Override
    public void initView() {
        setContentView(R.layout.activity_child_info);
        // User flags are read once from the BaseInfo singleton, so the banners chosen below do not
        // change if authentication or membership changes while this screen is open.
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        int companyAuthStatus = userInfoItem.getCompanyAuthStatus();
        int isVIPUser = BaseInfo.getInstance().getmUserInfo().getIsVIPUser();
        String birthday = BaseInfo.getInstance().getmUserInfo().getBirthday();
        ageByBirthday = CommonUtils.getAgeByBirthday(birthday);
        mHttpProxy = new HttpProxy(this);
        getMTitleTV().setText("子女信息");
        // The rule icon is placed on the right side of the left toolbar button, with padding on
        // its right edge. Tapping the button opens the rules page in the web-content screen.
        Drawable drawable = getResources().getDrawable(R.mipmap.n10_sigh);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
        getMLeftBTN().setPadding(0, 0, 20, 0);
        getMLeftBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChildInfoActivity.this, AdWebContentActivity.class);
                intent.putExtra("title", "规则说明");
                String url = WebUrl.WEB_ROOT_ADDRESS + "/html/parentsModule/rule.html";//规则说明
                intent.putExtra("URL", url);
                startActivity(intent);
            }
        });
        recyclerviewChildInfo = (UltimateRecyclerView) findViewById(R.id.recycler_child_info);
        llcompanyAuthStatus = (LinearLayout) findViewById(R.id.ll_companyAuthStatus);
        llisVipUser = (LinearLayout) findViewById(R.id.ll_is_vip_user);

        // At most one banner is visible: with companyAuthStatus 2 the authentication banner is
        // hidden and the VIP banner shows only for isVIPUser 0. Any other status shows the
        // authentication banner and hides the VIP one.
        if (companyAuthStatus == 2) {
            if (isVIPUser == 0) {
                llisVipUser.setVisibility(View.VISIBLE);
                llisVipUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 3; like every other code it lands in onActivityResult,
                        // which reloads from page 1.
                        startActivityForResult(new Intent(ChildInfoActivity.this, VipNewActivity.class), 3);
                    }
                });
            } else {
                llisVipUser.setVisibility(View.GONE);
            }
        } else {
            llisVipUser.setVisibility(View.GONE);

        }

        if (companyAuthStatus != 2) {
            llcompanyAuthStatus.setVisibility(View.VISIBLE);
            llcompanyAuthStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChildInfoActivity.this, SearchCompanyActivity.class);
                    intent.putExtra("isRegisterCompany", true);
                    startActivity(intent);
                }
            });
        } else {
            llcompanyAuthStatus.setVisibility(View.GONE);
        }

        childInfoAddChild = (LinearLayout) findViewById(R.id.child_info_add_child);
        childInfoNotice = (TextView) findViewById(R.id.child_info_notice);
        childInfoNoticeVip = (TextView) findViewById(R.id.child_info_notice_vip);
        // The span range 30 to 36 covers the trailing call to action, which runs up to the end of
        // this 36-character text. If the wording changes, both offsets must be recalculated, or
        // setSpan fails on an out-of-range index.
        SpannableString spannable = new SpannableString("您还未进行单位认证，单位认证通过后，您的缘分卡将会公开展示，立即认证>>");
        spannable.setSpan(new UnderlineSpan(), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        childInfoNotice.setText(spannable);

        // The range 20 to 28 likewise covers the final call to action in this 28-character text.
        // The click itself is handled by the enclosing LinearLayout's listener, not by a span.
        SpannableString spannableVip = new SpannableString("购买会员后，您发布的缘分卡片会优先推荐，立即成为会员>>");
        spannableVip.setSpan(new UnderlineSpan(), 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableVip.setSpan(new ForegroundColorSpan(Color.BLACK), 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        childInfoNoticeVip.setText(spannableVip);

        // At this point data is still the freshly created empty list, so the else branch runs and
        // the add-child entry starts visible with its listener. query() hides the entry later once
        // page 1 returns cards.
        if (data.size() != 0 && data != null) {
            childInfoAddChild.setVisibility(View.GONE);
        } else {
            childInfoAddChild.setVisibility(View.VISIBLE);
            childInfoAddChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChildInfoActivity.this, AddChildInfoActivity.class);
                    startActivityForResult(intent, 2);
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewChildInfo.setLayoutManager(manager);
        recyclerviewChildInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        // companyAuthStatus is passed through so the adapter can render rows by authentication
        // state. The adapter reports taps back through the listener set below.
        childInfoAdapter = new ChildInfoAdapter(this, data, companyAuthStatus);
        recyclerviewChildInfo.setAdapter(childInfoAdapter);
        // The load-more footer starts hidden. Only a later page that comes back full shows it
        // again.
        moreView = LayoutInflater.from(this).inflate(R.layout.item_load_more_progressbar, null);
        moreView.setVisibility(View.GONE);
        childInfoAdapter.setCustomLoadMoreView(moreView);
        childInfoAdapter.setOnItemClickListener(new ChildInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ChildInfoItem childInfoItem) {

            }

            @Override
            public void onRefreshTop(View view, int position, ChildInfoItem childInfoItem) {
                // The shared request object is overwritten with the current token and the tapped
                // card's id before each post, so only the last values set are sent.
                refreshChildrenFateCardRequest.setUserToken(BaseInfo.getUserToken());
                refreshChildrenFateCardRequest.setFateCardId(childInfoItem.getId());
                mHttpProxy.post(refreshChildrenFateCardRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if ("ok".equals(result.getResult())) {
                            // query() answers asynchronously, so the notify below redraws the old
                            // list. The new order appears when the query callback notifies again,
                            // from page 1.
                            pageNum = 1;
                            query();
                            childInfoAdapter.notifyDataSetChanged();
                            CustomToast.showToast(ChildInfoActivity.this, "刷新成功，缘分卡已优先展示");
                        } else {
                            // Every failure branch in this class shows the message element at
                            // index 1 of the server's message list.
                            CustomToast.showToast(ChildInfoActivity.this, result.getMessage().get(1));
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(ChildInfoActivity.this, "");
                    }
                });
            }

            @Override
            public void onRemove(View view, final int position, ChildInfoItem childInfoItem) {
                // The position is captured when the prompt is built and used unchanged on confirm.
                // If the list reloads while the dialog is open, that index may point at a
                // different card.
                ConfirmDialogHelper builder = new ConfirmDialogHelper(ChildInfoActivity.this);
                builder.setMessage("是否删除子女信息?")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        remove(position);
                    }
                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }

            @Override
            public void onEdit(View view, int position, ChildInfoItem childInfoItem) {
                // Editing is refused offline. Every other action here just posts and relies on
                // onErrorResponse.
                boolean networkAvailable = isNetworkAvailable(ChildInfoActivity.this);
                if (networkAvailable) {
                    Intent intent = new Intent(ChildInfoActivity.this, AddChildInfoActivity.class);
                    intent.putExtra("intent_child_id", childInfoItem.getId());
                    // Request code 1 carries the card id so the add screen opens in edit mode.
                    // Codes 0, 2 and 3 reach the same reload path.
                    startActivityForResult(intent, 1);
                } else {
                    CustomToast.showToast(ChildInfoActivity.this, "暂无网络，不可编辑");
                }

            }

            @Override
            public void onAddChildInfo(View view, int position, ChildInfoItem childInfoItem) {
                Intent intent = new Intent(ChildInfoActivity.this, AddChildInfoActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // Pull-to-refresh restarts from page 1, so the callback clears the list before adding the
        // new page.
        recyclerviewChildInfo.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                query();
            }
        });
        recyclerviewChildInfo.enableDefaultSwipeRefresh(true);
        recyclerviewChildInfo.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // pageNum moves forward before the request is sent, and query() sends it and reads it
                // again when the response arrives to choose between clearing and appending.
                pageNum++;
                query();
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        // The first load asks for page 1 with 20 rows.
        query();
    }

    private void query() {
        // The request object is a field reused by every query, so token, page and size are reset
        // each time from current values.
        getMyChildrenFateCardListRequest.setUserToken(BaseInfo.getUserToken());
        getMyChildrenFateCardListRequest.setPageNum("" + pageNum);
        getMyChildrenFateCardListRequest.setPageSize(rowsPerPage);
        mHttpProxy.post(getMyChildrenFateCardListRequest, new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {
            @Override
            public void onResponse(GetMyChildrenFateCardListResponse result) {
                // The spinner is stopped on every response, whether the result is ok or not.
                recyclerviewChildInfo.setRefreshing(false);
                if ("ok".equals(result.getResult())) {
                    if (pageNum <= 1) {
                        //如果是第一页，则清空集合
                        data.clear();
                    }
                    // A null list adds nothing and leaves the add-child entry's visibility
                    // unchanged; an empty page 1 shows the entry. The adapter is still notified, so
                    // a cleared page 1 shows as empty.
                    if (result.getFateCardList() != null) {
                        // Visibility is decided by the raw page result. For example, page 1 with 0
                        // cards shows the entry, page 1 with 3 cards hides it, and a later page
                        // hides it even when empty.
                        if (pageNum == 1
                                && result.getFateCardList().size() == 0) {
                            childInfoAddChild.setVisibility(View.VISIBLE);
                        } else {
                            childInfoAddChild.setVisibility(View.GONE);
                        }
                        // Only pages after the first switch load more back on. Page 2 with 20
                        // cards enables it and shows the footer; page 2 with 7 cards disables it
                        // and hides the footer.
                        if (pageNum != 1
                                && result.getFateCardList().size() != 0
                                && result.getFateCardList() != null) {
                            if (result.getFateCardList().size() < Integer.parseInt(rowsPerPage)) {
                                // 如果少于每页条数，不显示加载更多
                                recyclerviewChildInfo.disableLoadmore();
                                moreView.setVisibility(View.GONE);
                            } else {
                                recyclerviewChildInfo.enableLoadmore();
                                moreView.setVisibility(View.VISIBLE);
                            }
                        }
                        // This check applies to every page, page 1 included. For example, page 1
                        // with 5 cards disables load more; page 1 with exactly 20 leaves it in its
                        // current state.
                        if (result.getFateCardList().size() < Integer.valueOf(rowsPerPage)) {
                            recyclerviewChildInfo.disableLoadmore();
                        }
                        // New cards are appended in server order after any earlier pages. Page 1
                        // appends onto the just-cleared list.
                        data.addAll(result.getFateCardList());
                    }
                    childInfoAdapter.notifyDataSetChanged();
                } else {
                    recyclerviewChildInfo.setRefreshing(false);
                    // A rejected query, like a network error, stops further paging until something
                    // re-enables it. Only a full later page does that.
                    recyclerviewChildInfo.disableLoadmore();
                    CustomToast.showToast(ChildInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                recyclerviewChildInfo.setRefreshing(false);
                recyclerviewChildInfo.disableLoadmore();
                CustomToast.showNetworkExceptionToast(ChildInfoActivity.this, "");

            }
        });
    }

    /**
     * Deletion is by list index. The card id is read when the request is sent, and the same index
     * is removed only after the server answers ok. The list must not be reordered in between, or a
     * different row is removed.
     */
    private void remove(final int position) {
        deleteChildrenFateCardRequest.setUserToken(BaseInfo.getUserToken());
        deleteChildrenFateCardRequest.setFateCardId(data.get(position).getId());
        mHttpProxy.post(deleteChildrenFateCardRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    data.remove(position);
                    // On success the row is removed locally without reloading; the add-child
                    // entry's visibility is not recalculated here.
                    childInfoAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(ChildInfoActivity.this, result.getMessage().get(1));

                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(ChildInfoActivity.this, "");

            }
        });
    }

    /**
     * The request objects are reused across calls and filled with fresh values just before each
     * post. They are created with the activity, before initView runs.
     */
    RefreshChildrenFateCardRequest refreshChildrenFateCardRequest = new RefreshChildrenFateCardRequest();
    GetMyChildrenFateCardListRequest getMyChildrenFateCardListRequest = new GetMyChildrenFateCardListRequest();
    DeleteChildrenFateCardRequest deleteChildrenFateCardRequest = new DeleteChildrenFateCardRequest();
    UpdateIsParentAccountRequest updateIsParentAccountRequest = new UpdateIsParentAccountRequest();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        // Every returning screen triggers a reload from page 1, whatever the request code or result.
        // Since query() answers asynchronously, the notify below only redraws the current list.
        pageNum = 1;
        query();
        childInfoAdapter.notifyDataSetChanged();
        // Only RESULT_OK can lead to the parent-account prompt; any other result code still
        // reloads above.
        if (resultCode == RESULT_OK) {
            String isParentAccount = BaseInfo.getInstance().getmUserInfo().getIsParentAccount();
            // Example: a birthday giving age 50 with isParentAccount "0" shows the prompt; age 44,
            // or an account already marked "1", shows nothing.
            if (ageByBirthday >= 45 && "0".equals(isParentAccount)) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                builder.setMessage("是否立刻将您的账号认证为父母账号?")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only the token is set; the server works out which account to upgrade.
                        updateIsParentAccountRequest.setUserToken(BaseInfo.getUserToken());
                        mHttpProxy.post(updateIsParentAccountRequest, new HttpProxy.OnResponse<RequestReponse>() {
                            @Override
                            public void onResponse(RequestReponse result) {
                                if ("ok".equals(result.getResult())) {
                                    // The cached user info is updated on success, so later
                                    // successful returns on this screen no longer show the prompt.
                                    BaseInfo.getInstance().getmUserInfo().setIsParentAccount("1");
                                    CustomToast.showToast(ChildInfoActivity.this, "认证成功");
                                } else {
                                    CustomToast.showToast(ChildInfoActivity.this, result.getMessage().get(1));
                                }
                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showNetworkExceptionToast(ChildInfoActivity.this, "");
                            }
                        });

                    }
                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }


        }
    }

    /**
     * Clickable span that forwards clicks to the given listener. It keeps the link colour from the
     * default draw state but removes the underline.
     */
    private class InternalURLSpan extends ClickableSpan {
        View.OnClickListener mListener;

        public InternalURLSpan(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    }

    //判断网络是否可用
    public boolean isNetworkAvailable(Activity activity) {
        // The application context is used to look up the connectivity service, rather than the
        // activity that was passed in.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    // Each inspected interface's index, state and type name are printed to
                    // standard output.
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        // 判断当前网络是否已经连接
                        return true;
                    }
                }
            }
        }
        // Reached when no connectivity manager exists, the array is null or empty, or no interface
        // is connected.
        return false;
    }
}
