/*
 * Shows a company's offline activities as a paged, manageable list. init builds one query from the
 * host activity's "companyId" extra and the app token, and each refresh or load-more reuses that
 * query with only the page number changed. Page 1 replaces the list and later pages append to it.
 * Each row maps its status code to a state label, and tapping a row opens the activity detail
 * screen. init must run before any request, because requestData writes into the query object
 * created there.
 */
package com.lanlatra.matchmake.ui.workbench.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ListItemActivitiesManageBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.QueryCompanyOutlineActiveRequest;
import com.lanlatra.matchmake.model.QueryCompanyOutlineActiveResponse;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

//活动管理列表
public class ActivitiesManageListFragment extends BaseListFragment<ActiveItem, BaseViewHolder, ListItemActivitiesManageBinding> {
    /**
     * Built once in init and changed on each request; only the page number differs between calls.
     */
    private QueryCompanyOutlineActiveRequest queryCompanyOutlineActiveRequest;
    private String companyId;

    @Override
    public void onRefresh() {
        // Resets the inherited page counter to 1 so that the response replaces the list instead of
        // being appended to it.
        page = 1;
        requestData(page);
    }

    @Override
    public void onLoadMore(int page) {
        // The page parameter shadows the inherited field and is passed through unchanged.
        requestData(page);
    }

    private void requestData(int page) {
        queryCompanyOutlineActiveRequest.setPageNum(page);
        getHttpService().queryCompanyOutlineActive(new BaseRequest<>(queryCompanyOutlineActiveRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<QueryCompanyOutlineActiveResponse>(this, false) {
                    @Override
                    protected void onDoNext(QueryCompanyOutlineActiveResponse queryCompanyOutlineActiveResponse) {
                        // This is the page the request was sent for, captured from the parameter,
                        // so a late response still picks replace or append correctly.
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(queryCompanyOutlineActiveResponse.getCompanyOutlineActiveList());
                        } else {
                            getQuickAdapter().addData(queryCompanyOutlineActiveResponse.getCompanyOutlineActiveList());
                        }
                    }
                });
    }


    @Override
    protected void cover(BaseViewHolder holder, ActiveItem item) {
        holder.setText(R.id.tv_name, item.getActiveName());
        holder.setText(R.id.tv_time, item.getStartTime());
        // A null or empty fee is shown as "0".
        holder.setText(R.id.tv_price, TextUtils.isEmpty(item.getActiveFee()) ? "0" : item.getActiveFee());
        GlideUtils.loadImageNormal(getBaseActivity(), WebAddressAdapter.toPicUrl(item.getActiveCover()),
                (ImageView) holder.getView(R.id.roundedImageView),
                R.mipmap.defeat);
        // Status "0" means under review and "2" means review failed. For "1" the label depends on
        // isEnd, and any other status leaves the label untouched.
        switch (item.getStatus()) {
            case "0":
                holder.setVisible(R.id.tv_state, true);
                holder.setText(R.id.tv_state, "审核中");
                break;
            case "1":
                // isEnd "0" hides the label. Any other value, including null, shows "ended".
                if ("0".equals(item.getIsEnd())) {
                    holder.setVisible(R.id.tv_state, false);
                } else {
                    holder.setVisible(R.id.tv_state, true);
                    holder.setText(R.id.tv_state, "已结束");
                }
                break;
            case "2":
                holder.setVisible(R.id.tv_state, true);
                holder.setText(R.id.tv_state, "审核不通过");
                break;
        }
    }


    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), Activity.class);
        // The detail screen is keyed only by outlineActiveId.
        intent.putExtra("outlineActiveId", getQuickAdapter().getItem(position).getOutlineActiveId());
        startActivity(intent);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_activities_manage;
    }

    @Override
    protected void init() {
        // Taken from the host activity's intent, so it is null when that extra is absent.
        companyId = getBaseActivity().getIntent().getStringExtra("companyId");

        queryCompanyOutlineActiveRequest = new QueryCompanyOutlineActiveRequest();
        queryCompanyOutlineActiveRequest.setUserToken(ZYApp.getInstance().getToken());
        queryCompanyOutlineActiveRequest.setPageNum(1);
        // Each page fetches 20 items.
        queryCompanyOutlineActiveRequest.setPageSize(20);
        queryCompanyOutlineActiveRequest.setCompanyId(companyId);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 triggers a reload, whatever the request code.
        if(resultCode == 1){
            onRefresh();
        }

    }
}
