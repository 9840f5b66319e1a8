/*
 * Lists the user's blacklisted accounts in pages of 20 and lets each one be removed. A refresh
 * loads page 1 and replaces the list, while loading more appends the requested page; both reuse
 * one request object created in init. Each row's remove button opens a confirmation dialog, and
 * confirming asks the server to lift the block, then removes the user from the chat SDK's
 * blacklist and from the adapter.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CancelBlackSomeoneRequest;
import com.lanlatra.matchmake.model.GetBlackUserListRequest;
import com.lanlatra.matchmake.model.GetBlackUserListResponse;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class BlackListFragment extends BaseListFragment<AttentionBean, BaseViewHolder, FragmentListBinding> {

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, which requestBlackList treats as replacing the
        // whole list.
        requestBlackList(1);
    }

    @Override
    public void onLoadMore(int page) {
        requestBlackList(page);
    }

    @Override
    protected void cover(BaseViewHolder holder, AttentionBean item) {
        holder.setText(R.id.tv_Name, item.getNickName());
        // The avatar URL is built with size argument 100; R.mipmap.defeat is the placeholder, and
        // the item's portrait show status is passed through as well.
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl(), 100), (ImageView) holder.getView(R.id.iv_head), R.mipmap.defeat, item.getPortraitShowStatus());
        holder.getView(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(item);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_black;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row itself, rather than its button, opens that user's detail page by user
        // id.
        UserDetailActivity.startActivity(getContext(), getQuickAdapter().getItem(position).getUserId());
    }

    /**
     * Reassigned on each showDialog call, so the dialog's own buttons dismiss the instance that
     * was shown most recently.
     */
    private NormalDialog dialog;

    private void showDialog(AttentionBean item) {
        dialog = new NormalDialog(getContext(), String.format("是否将%s从黑名单移除？", item.getNickName()), "取消", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dialog.dismiss();
            }
        }, "移除", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                removeBlack(item);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void init() {
        emptyText = "您没有设置黑名单用户哦～";
        // The empty state shows this text without the empty-state image.
        isShowEmptyIV = false;
        getBlackUserListRequest = new GetBlackUserListRequest();
        getBlackUserListRequest.setUserToken(ZYApp.getInstance().getToken());
        // Page size is fixed here; requestBlackList changes only the page number on this shared
        // request.
        getBlackUserListRequest.setPageSize(20);
    }

    private GetBlackUserListRequest getBlackUserListRequest;

    private void requestBlackList(final int page) {
        // The shared request object is mutated in place, so the page number sent is the one set by
        // the latest call.
        getBlackUserListRequest.setPageNum(page);
        getHttpService().getBlackUserList(new BaseRequest<>(getBlackUserListRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetBlackUserListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetBlackUserListResponse response) {
                        // Page 1 replaces the adapter's data and any other page appends to it, so
                        // a refresh discards rows loaded earlier.
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(response.getBlackUserMapList());
                        } else {
                            getQuickAdapter().addData(response.getBlackUserMapList());
                        }
                    }
                });
    }

    private void removeBlack(AttentionBean bean) {
        CancelBlackSomeoneRequest request = new CancelBlackSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(bean.getUserId());

        getHttpService().cancelBlackSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        // The chat SDK blacklist is updated only after the server confirms; an SDK
                        // failure is just logged, and the row is still removed from the list.
                        try {
                            EMClient.getInstance().contactManager().removeUserFromBlackList(bean.getHuanxinId());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        getQuickAdapter().remove(bean);
                    }
                });
    }

}
