/*
 * Shows paged user search results in a list, with a follow or unfollow button on each row. init
 * reads the launching activity's intent: a serialized "search" extra selects condition search
 * through searchUser, and without it a keyword request is built for searchUserByKey. onRefresh and
 * onLoadMore both go through requestData, where page 1 replaces the adapter's rows and later pages
 * are appended. Row buttons call focus or cancelFocus, which update the item and the button in
 * place. Sticky AttentionChangeEvents re-sync matching rows, and init must run before any load
 * because requestData needs one of the two request fields set.
 */
package com.lanlatra.matchmake.ui.fate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserInfoFate;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAttentionBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.GetKarParResponse;
import com.lanlatra.matchmake.model.SearchUserByKeyRequest;
import com.lanlatra.matchmake.model.SearchUserByKeyResponse;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.AttentionViewHolder;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultOfSearchFragment extends BaseListFragment<UserInfoFate, AttentionViewHolder, FragmentAttentionBinding> {
    /**
     * Created in init; it asks for confirmation before cancelFocus is sent.
     */
    private AttentionDialog attentionDialog;
    /**
     * After init exactly one of these two fields is non-null, and a non-null condition request
     * selects the searchUser path.
     */
    private SearchUserRequest request;
    private SearchUserByKeyRequest byKeyRequest;


    @Override
    public void onRefresh() {
        requestData(1);
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    /**
     * The request object built in init is reused for every page and only its page number changes,
     * so the page size, token and keyword carry over. Example: onLoadMore(3) sends page 3 and
     * appends its rows after those of pages 1 and 2.
     */
    private void requestData(final int page) {
        if (request != null) {
            request.setPageNum(page);

            getHttpService().searchUser(new BaseRequest<>(request).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<GetKarParResponse>(this, true) {
                        @Override
                        protected void onDoNext(GetKarParResponse response) {
                            // Page 1 replaces the whole list so a refresh drops stale rows; any
                            // other page number appends.
                            if (page == 1) {
                                getQuickAdapter().setNewInstance(response.getUserInfos());
                            } else {
                                getQuickAdapter().addData(response.getUserInfos());
                            }
                        }
                    });
        } else {
            // The keyword request takes its page number as a string, so page 2 is sent as "2".
            byKeyRequest.setPageNum("" + page);
            getHttpService().searchUserByKey(new BaseRequest<>(byKeyRequest).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<SearchUserByKeyResponse>(this, true) {
                        @Override
                        protected void onDoNext(SearchUserByKeyResponse response) {
                            if (page == 1) {
                                getQuickAdapter().setNewInstance(response.getListArr());

                            } else {
                                getQuickAdapter().addData(response.getListArr());

                            }

                        }
                    });
        }
    }

    @Override
    protected void cover(AttentionViewHolder holder, UserInfoFate item) {
        holder.setData(item);
        // Selected means "not followed yet": tapping a selected button follows, and tapping an
        // unselected one asks to unfollow. focus and cancelFocus flip the state after each call
        // succeeds, which keeps this meaning.
        holder.dataBinding.tvAttention.setSelected(!item.isFocus());
        // The label is the follow prompt when not followed, the mutual label when the other user
        // also follows back, and the plain followed label otherwise.
        holder.dataBinding.tvAttention.setText(!item.isFocus() ? "关注ta" : (item.isConcernToMe() ? "互相关注" : "已关注"));
        holder.dataBinding.tvAttention.setVisibility(View.VISIBLE);
        holder.dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The branch reads the button's selected state at click time, so it already
                // reflects a follow or unfollow made since the row was bound.
                if (v.isSelected()) {
                    focus(item, v);
                } else {
                    // Unfollowing goes ahead only when the dialog's right button is pressed.
                    attentionDialog.show(new AttentionDialog.OnButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelFocus(item, v);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getBaseActivity(), UserDetailActivity.class);
        // The clicked position is mapped back to its adapter item, whose user id goes to the
        // detail screen under "userId".
        intent.putExtra("userId",getQuickAdapter().getItem(position).getUserId());
        startActivity(intent);
    }

    @Override
    public AttentionViewHolder createBaseViewHolder(View view) {
        return new AttentionViewHolder(view);
    }

    @Override
    protected void init() {
        // A null result here means the screen was opened for a keyword search, and the else branch
        // builds that request from the "keyword" extra.
        request = (SearchUserRequest) getBaseActivity().getIntent().getSerializableExtra("search");
        if (request != null) {
            // Both paths ask for 20 rows per page and attach the current session token.
            request.setPageSize(20);
            emptyText = "没有符合条件的异性哦\n把搜索条件放宽再试试吧～";
            request.setUserToken(ZYApp.getInstance().getToken());
        } else {
            emptyText = "没有搜索到结果呢~";
            byKeyRequest = new SearchUserByKeyRequest();
            byKeyRequest.setKeyword(getBaseActivity().getIntent().getStringExtra("keyword"));
            byKeyRequest.setRowsPerPage("20");
            byKeyRequest.setUserToken(ZYApp.getInstance().getToken());
        }
        attentionDialog = new AttentionDialog(getContext());
    }

    private void focus(UserInfoBean userInfoBean, View view) {
        // Nothing is sent when the user is an admin or when checkCanMakeFriend returns false.
        if (!CommonUtils.checkIsAdmin(getBaseActivity()) && CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            ConcernSomeoneRequest request = new ConcernSomeoneRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setToUserId(userInfoBean.getUserId());

            getHttpService().concernSomeone(new BaseRequest<>(request).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                        @Override
                        protected void onDoNext(ConcernSomeoneResponse response) {
                            // On success the bean, the selected state and the label are changed
                            // directly, without reloading the list.
                            userInfoBean.setFocus(true);
                            view.setSelected(false);
                            ((TextView) view).setText(userInfoBean.isConcernToMe() ? "互相关注" : "已关注");
                            ToastUtils.toastSuccess("关注成功");
                        }
                    });

        }
    }

    /**
     * Called only after the dialog is confirmed, and unlike focus it runs no admin or friend check
     * before sending.
     */
    private void cancelFocus(UserInfoBean userInfoBean, View view) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userInfoBean.getUserId());

        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse response) {
                        userInfoBean.setFocus(false);
                        view.setSelected(true);
                        ((TextView) view).setText("关注ta");
                    }
                });
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * delivered, and it runs on the main thread since it touches the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        // Every row whose user id equals event.toUserId gets the new follow flag and is rebound,
        // so cover runs again and redraws its button; an id with no match changes nothing.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getUserId())) {
                getQuickAdapter().getData().get(i).setFocus(event.icFocus);
                getQuickAdapter().notifyItemChanged(i);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_attention;
    }
}
