/*
 * Shows a paged list of users matched by the hosting activity's userId and testTextId intent
 * extras, fetched from the same-personality test endpoint, and lets the viewer follow or unfollow
 * each one. Refresh and load-more both go through getSamePersonalityTestRequest, which replaces
 * the adapter data on page 1 and appends on later pages. Each row's follow button uses its
 * selected state to mean "not yet followed": focus clears it on success, and cancelFocus sets it
 * again after a confirmation dialog. Both post an AttentionChangeEvent so that
 * attentionChangeEvent can update the matching bean and redraw its row.
 */
package com.lanlatra.matchmake.ui.fate.character;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.databinding.ListItemAttentionBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.GetSamePersonalityTestRequest;
import com.lanlatra.matchmake.model.GetSamePersonalityTestResponse;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.AttentionViewHolder;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同类型的异性
 */
public class SamePersonalityFragment extends BaseListFragment<AttentionBean, AttentionViewHolder, FragmentListBinding> {


    /**
     * Created on the first unfollow click and reused for every later one.
     */
    private AttentionDialog attentionDialog;

    @Override
    protected void init() {
        mDataBinding.ivEmptyIcon.setImageResource(R.mipmap.ic_empty_data_smile);
        emptyText = "暂无同类型的异性";
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, which makes the response replace the current list
        // rather than extend it.
        getSamePersonalityTestRequest(1);
    }

    private void focus(AttentionBean bean, View view) {
        // Admins stop here with no request; otherwise the follow call goes out only when
        // checkCanMakeFriend passes.
        if (CommonUtils.checkIsAdmin(getBaseActivity())) return;

        if (CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            ConcernSomeoneRequest focusSomeoneRequest = new ConcernSomeoneRequest();
            focusSomeoneRequest.setUserToken(ZYApp.getInstance().getToken());
            focusSomeoneRequest.setToUserId(bean.getUserId());
            getHttpService().concernSomeone(new BaseRequest<>(focusSomeoneRequest).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                        @Override
                        protected void onDoNext(ConcernSomeoneResponse focusSomeoneResponse) {
                            // Deselecting marks the button as followed, so the next click on it
                            // takes the unfollow path set up in cover; the label reads mutual
                            // follow when concernToMeType is "1", else plain followed.
                            view.setSelected(false);
                            ((TextView) view).setText(TextUtils.equals(bean.getConcernToMeType(), "1") ? "互相关注" : "已关注");
                            bean.setIsConcern(true);
                            ToastUtils.toastSuccess("关注成功");
                            // Lets attentionChangeEvent set isConcern on every row with this
                            // userId and redraw it.
                            EventBus.getDefault().post(new AttentionChangeEvent(bean.getUserId(), true));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

    }

    /**
     * Sends the unfollow request for the bean's user; it is reached only after the viewer confirms
     * in attentionDialog.
     */
    private void cancelFocus(AttentionBean bean, View view) {
        ConcernSomeoneRequest focusSomeoneRequest = new ConcernSomeoneRequest();
        focusSomeoneRequest.setUserToken(ZYApp.getInstance().getToken());
        focusSomeoneRequest.setToUserId(bean.getUserId());
        getHttpService().cancelConcernSomeone(new BaseRequest<>(focusSomeoneRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse focusSomeoneResponse) {
                        // Reselecting returns the button to its follow state; the bean's isConcern
                        // is changed by attentionChangeEvent from the false value posted next.
                        view.setSelected(true);
                        ((TextView) view).setText("关注ta");
                        EventBus.getDefault().post(new AttentionChangeEvent(bean.getUserId(), false));
                    }
                });
    }

    @Override
    public void onLoadMore(int page) {
        getSamePersonalityTestRequest(page);
    }

    @Override
    protected void cover(AttentionViewHolder holder, AttentionBean item) {
        holder.setText(R.id.tv_head_name, item.getNickName());
        holder.dataBinding.headLayout.setHeadAvatar(getContext(), item.getPortraitUrl(), item.getPortraitShowStatus());
        // Stores the row's adapter position on the avatar layout under the head_layout key.
        holder.dataBinding.headLayout.setTag(R.id.head_layout, holder.getAdapterPosition());

        holder.dataBinding.headLayout.setCompanyType(item.getCompanytype());
        holder.dataBinding.headLayout.setInfo(item.getCityCode(), item.getAge(), item.getEdu(), item.getSecondJobType());
        // A followed user gets an unselected button labelled mutual follow or followed, chosen by
        // isConcernToMe; an unfollowed user gets a selected button labelled follow.
        holder.dataBinding.tvAttention.setSelected(!item.isIsConcern());
        if (item.isIsConcern()) {
            holder.dataBinding.tvAttention.setText(item.isIsConcernToMe() ? "互相关注" : "已关注");
        } else {
            holder.dataBinding.tvAttention.setText("关注ta");
        }
        holder.dataBinding.headLayout.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A value of 1 from getIsCompanyAdmin means tapping the avatar opens no detail
                // page.
                if(item.getIsCompanyAdmin() != 1) {
                    UserDetailActivity.startActivity(getBaseActivity(),item.getUserId());
                }
            }
        });
        holder.setVisible(R.id.tv_attention, true);
        holder.dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A selected button follows at once; an unselected one shows the shared
                // confirmation dialog and unfollows only from its callback.
                if (v.isSelected()) {
                    focus(item, v);
                } else {
                    if (attentionDialog == null) {
                        attentionDialog = new AttentionDialog(getActivity());
                    }
                    attentionDialog.show(() -> cancelFocus(item, v));
                }
            }
        });
    }

    @Override
    protected void cover(AttentionViewHolder holder, AttentionBean item, List<?> partPayloads) {
        // Partial updates, such as the "123" payload from attentionChangeEvent, ignore the payload
        // and rebind the whole row.
        cover(holder, item);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_attention;
    }

    @Override
    public AttentionViewHolder createBaseViewHolder(View view) {
        return new AttentionViewHolder(view);
    }

    @Override
    protected void onViewRecycle(AttentionViewHolder holder) {
        if (holder != null) {
            // Cancels any pending avatar load into the round head image, so a recycled view does
            // not receive the previous row's picture.
            Glide.with(holder.dataBinding.headLayout.getViewBinding().civHead).clear(holder.dataBinding.headLayout.getViewBinding().civHead);
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered; runs on the main thread
     * because it touches the adapter. Every row with a matching userId is updated and notified,
     * which routes through the payload form of cover.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getUserId())) {
                getQuickAdapter().getData().get(i).setIsConcern(event.icFocus);
                getQuickAdapter().notifyItemChanged(i, "123");
            }
        }
    }

    /**
     * 同类型匹配列表
     */
    private void getSamePersonalityTestRequest(int pageNum) {
        // Asks for up to 20 users per page; userId and testTextId are read from the hosting
        // activity's intent, so that activity must be started with both extras.
        GetSamePersonalityTestRequest request = new GetSamePersonalityTestRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setUserId(getActivity().getIntent().getStringExtra("userId"));
        request.setTestTextId(getActivity().getIntent().getStringExtra("testTextId"));
        request.setPageSize(20);
        request.setPageNum(pageNum);

        getHttpService().getSamePersonalityTestResultUser(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetSamePersonalityTestResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetSamePersonalityTestResponse response) {
                        // Example: onRefresh requests page 1 and the result replaces the list;
                        // onLoadMore(2) then appends the next page after the rows already shown.
                        if (pageNum == 1) {
                            getQuickAdapter().setNewInstance(response.getSamePersonalityTestResultUser());
                        } else {
                            getQuickAdapter().addData(response.getSamePersonalityTestResultUser());
                        }
                    }
                });
    }


}
