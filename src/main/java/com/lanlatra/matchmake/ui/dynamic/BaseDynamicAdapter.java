/*
 * Binds one timeline post's detail layout to its data and wires its actions: following or
 * unfollowing the author, toggling a praise, opening the detail screen and deleting the post. Each
 * action sends a request through the host activity's HTTP service, composed with the activity's
 * apply() transformer. On success it updates the views and the items of the shared list adapter,
 * then posts an EventBus event. setDynamicData must run before any praise click, because the
 * praise path reads the binding and praise adapter that it stores in fields. The activity is held
 * weakly, and each handler dereferences it with get() when it runs.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.DeleteTimelineRequest;
import com.lanlatra.matchmake.model.PraiseTimelineRequest;
import com.lanlatra.matchmake.model.PraiseTimelineResponse;
import com.lanlatra.matchmake.ui.adapter.PraiseAdapter;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class BaseDynamicAdapter {

    /**
     * Weak so this helper does not keep the activity alive; every handler below calls get() at
     * click or response time rather than caching the activity.
     */
    private WeakReference<BaseActivity> activity;
    private DeleteTimelineRequest deleteTimelineRequest;
    private PraiseTimelineRequest praiseTimelineRequest;
    /**
     * Replaced on every setDynamicData call; the praise response handler refreshes whichever
     * adapter is stored here when the response arrives.
     */
    private PraiseAdapter praiseAdapter;
    private AuthenticationDialog authenticationDialog;
    /**
     * Holds the binding from the most recent setDynamicData call; clickPrasie and its callbacks
     * read this field instead of a captured local.
     */
    private ListItemDynamicDetailBinding dataBinding;
    private AttentionDialog attentionDialog;

    public BaseDynamicAdapter(BaseActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * All listeners installed here capture timelineMap and dynamicAdapter from this call, so each
     * click acts on the post that was bound when the listener was set.
     */
    public void setDynamicData(ListItemDynamicDetailBinding dataBinding, TimelineMap timelineMap, BaseQuickAdapter<TimelineMap, DynamicViewHolder> dynamicAdapter) {
        this.dataBinding = dataBinding;
        //关注
        dataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // A selected button means the author is not yet followed: focus() clears the
                // selection on success, and cancelFocus() sets it again, so the selection flips
                // the next tap between following and the unfollow confirmation.
                if (view.isSelected()) {
                    focus(timelineMap.getUserMap().getUserId(), view, dynamicAdapter);
                } else {

                    // Created lazily on the first unfollow tap and reused for later taps; only the
                    // confirm callback passed to show() runs cancelFocus.
                    if (attentionDialog == null) {
                        attentionDialog = new AttentionDialog(activity.get());
                    }
                    attentionDialog.show(() -> {
                        cancelFocus(timelineMap.getUserMap().getUserId(), view, dynamicAdapter);
                    });

                }
            }
        });

        // This visibility comes from the count, but the list check below overrides it whenever the
        // list is non-null; for example, a count of 3 with an empty list ends up GONE.
        dataBinding.relativePraise.setVisibility(timelineMap.getPrasieCount() == 0 ? View.GONE : View.VISIBLE);
        //点赞
        dataBinding.tvPraiseCount.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                clickPrasie(timelineMap);
            }
        });

        if (timelineMap.getPrasieMapList() != null) {
            if (timelineMap.getPrasieMapList().size() > 0) {
                dataBinding.relativePraise.setVisibility(View.VISIBLE);
            } else {
                dataBinding.relativePraise.setVisibility(View.GONE);
            }
        }

        // One span in horizontal orientation lays the praise entries out in a single scrolling
        // row.
        dataBinding.rvPraise.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // The adapter is given the post's own praise list; the praise response later hands the
        // same map's list back through setList.
        praiseAdapter = new PraiseAdapter(timelineMap.getPrasieMapList(), false);
        dataBinding.rvPraise.setAdapter(praiseAdapter);

        dataBinding.tvCommentCount.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Admins cannot open the detail screen from here, and other users must also pass
                // checkCanMakeFriend; the "flag" extra and request code 1010 set this entry apart
                // from the praise-item path below, which uses plain startActivity.
                if (!CommonUtils.checkIsAdmin(activity.get())){
                    if (CommonUtils.checkCanMakeFriend(activity.get())) {
                        Intent intent = new Intent(activity.get(), DynamicDetailActivity.class);
                        intent.putExtra("id", timelineMap.getTimeline().getId());
                        intent.putExtra("flag", true);
                        activity.get().startActivityForResult(intent, 1010);
                    }
                }

            }
        });

        //删除动态
        dataBinding.tvDelete.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // A new dialog is built on every tap; it is kept in the field so the confirm
                // callback can dismiss it after starting the delete.
                authenticationDialog = new AuthenticationDialog(activity.get(), new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        clickDeleteTimeLine(timelineMap, dynamicAdapter);
                        authenticationDialog.dismiss();
                    }
                }, "删除本条动态？,确定");
                authenticationDialog.show();
            }
        });

        if (praiseAdapter != null) {
            praiseAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
                @Override
                public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(activity.get(), DynamicDetailActivity.class);
                    intent.putExtra("id", timelineMap.getTimeline().getId());
                    activity.get().startActivity(intent);
                }
            });
        }
    }

    /**
     * 关注
     */
    private void focus(String userId, View view, BaseQuickAdapter<TimelineMap, DynamicViewHolder> dynamicAdapter) {

        // Admins and users who fail checkCanMakeFriend return silently here, with no request sent;
        // the unfollow path has no such check.
        if (CommonUtils.checkIsAdmin(activity.get())) {
            return;
        }
        if (!CommonUtils.checkCanMakeFriend(activity.get())) {
            return;
        }
        final ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        activity.get().getHttpService()
                .concernSomeone(new BaseRequest<>(request).getData())
                .compose(activity.get().apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse response) {
                        // Other posts by the same author share the follow state, so every item
                        // whose user id matches is marked "1", not only the tapped one;
                        // TextUtils.equals also treats two null ids as a match.
                        if (response.isResultOk()) {
                            view.setSelected(false);
                            ((TextView) view).setText("已关注");
                            ToastUtils.toastSuccess("关注成功");
                            for (int i = 0; i < dynamicAdapter.getItemCount(); i++) {
                                if (TextUtils.equals(userId, dynamicAdapter.getItem(i).getUserMap().getUserId())) {
                                    dynamicAdapter.getItem(i).getTimeline().setIsFocus("1");
                                }
                            }
                            // The event carries the user id and true for followed.
                            EventBus.getDefault().post(new AttentionChangeEvent(userId, true));
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFocus(String userId, View view, BaseQuickAdapter<TimelineMap, DynamicViewHolder> dynamicAdapter) {
        // Reached only from the unfollow confirmation dialog, with no admin or friend check.
        final ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(userId);
        activity.get().getHttpService()
                .cancelConcernSomeone(new BaseRequest<>(request).getData())
                .compose(activity.get().apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse response) {
                        if (response.isResultOk()) {
                            // Restoring the selection sends the next tap back to the follow path.
                            view.setSelected(true);
                            ((TextView) view).setText("关注ta");
                            for (int i = 0; i < dynamicAdapter.getItemCount(); i++) {
                                if (TextUtils.equals(userId, dynamicAdapter.getItem(i).getUserMap().getUserId())) {
                                    // Mirrors focus(): each post by this author in the list is
                                    // reset to "0".
                                    dynamicAdapter.getItem(i).getTimeline().setIsFocus("0");
                                }
                            }
                            EventBus.getDefault().post(new AttentionChangeEvent(userId, false));
                        }
                    }
                });
    }

    /**
     * 点击删除动态
     */
    private void clickDeleteTimeLine(TimelineMap timelineMap, BaseQuickAdapter<TimelineMap, DynamicViewHolder> dynamicAdapter) {
        // The request object is rebuilt for each delete and stored in the field.
        deleteTimelineRequest = new DeleteTimelineRequest();
        deleteTimelineRequest.setUserToken(ZYApp.getInstance().getToken());
        deleteTimelineRequest.setTimelineId(timelineMap.getTimeline().getId());

        activity.get().getHttpService().deleteTimeline(new BaseRequest<>(deleteTimelineRequest).getData())
                .compose(activity.get().apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        if (reponse.isResultOk()) {
                            // The post is removed from the shared list adapter only after the
                            // server reports success; a failed response leaves the list unchanged.
                            dynamicAdapter.remove(timelineMap);
                            EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                        }
                    }
                });
    }

    /**
     * 点击点赞
     */
    private void clickPrasie(TimelineMap timelineMap) {
        // The same gate as follow: admins and users failing checkCanMakeFriend return before the
        // click listener is cleared, so their listener stays in place.
        if (CommonUtils.checkIsAdmin(activity.get())) {
            return;
        }
        if (!CommonUtils.checkCanMakeFriend(activity.get())) {
            return;
        }
        // Clicks are disabled while the request runs, so rapid taps send only one praise request.
        // onComplete, or an error, restores the listener.
        dataBinding.tvPraiseCount.setOnClickListener(null);
        praiseTimelineRequest = new PraiseTimelineRequest();
        praiseTimelineRequest.setUserToken(ZYApp.getInstance().getToken());
        praiseTimelineRequest.setTimelineId(timelineMap.getTimeline().getId());
        BaseRequest<PraiseTimelineRequest> request = new BaseRequest<>(praiseTimelineRequest);
        activity.get().getHttpService().praiseTimeLine(request.getData())
                .compose(activity.get().apply())
                .subscribe(new BaseSubscriber<PraiseTimelineResponse>() {
                    @Override
                    protected void onDoNext(PraiseTimelineResponse response) {
                        BoxUtil.getInstance().getUserInfoBean();
                        int prasieCount = timelineMap.getPrasieCount();
                        // The direction is read from the server's message: an exact "点赞成功" counts
                        // as a new praise, and any other message is treated as a withdrawn praise.
                        if ("点赞成功".equals(response.getMessageToPrompt())) {
                            timelineMap.setPrasieCount(prasieCount + 1);
                            timelineMap.setHasPrasie(true);
                            dataBinding.tvPraiseCount.setSelected(true);
                        } else {
                            // The decrement is floored at zero; for example, a count of 1 gives
                            // 1-1=0, which is not above zero, so the count is set to 0, and a
                            // count of 0 also stays 0 instead of going to -1.
                            if (timelineMap.getPrasieCount() - 1 > 0) {
                                timelineMap.setPrasieCount(timelineMap.getPrasieCount() - 1);
                            } else {
                                timelineMap.setPrasieCount(0);
                            }
                            timelineMap.setHasPrasie(false);
                            dataBinding.tvPraiseCount.setSelected(false);
                        }
                        // Zero shows the "点赞" label instead of a number; a count of 5 shows "5".
                        dataBinding.tvPraiseCount.setText(timelineMap.getPrasieCount() == 0 ? "点赞" : (timelineMap.getPrasieCount() + ""));
                        // The list object itself is not changed here; the adapter is refreshed
                        // with the map's current list.
                        praiseAdapter.setList(timelineMap.getPrasieMapList());
                        // For example, a count of 4 produces "等4人点赞".
                        dataBinding.tvPraiseContent.setText("等" + timelineMap.getPrasieCount() + "人点赞");
                        dataBinding.relativePraise.setVisibility(timelineMap.getPrasieCount() == 0 ? View.GONE : View.VISIBLE);

                        "点赞成功".equals(response.getMessageToPrompt());
                        timelineMap.getPrasieCount();
                        // Other listeners receive the timeline id, whether this response was a
                        // praise, and the new count.
                        EventBus.getDefault().post(new PraiseChangeEvent(timelineMap.getTimeline().getId(), TextUtils.equals(response.getMessageToPrompt(), "点赞成功"), timelineMap.getPrasieCount()));
                        if (praiseAdapter != null) {
                            praiseAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // A fresh listener re-enters clickPrasie for the same timelineMap, so the
                        // next tap sends the opposite request.
                        dataBinding.tvPraiseCount.setOnClickListener(new OnClickViewListener() {
                            @Override
                            public void presentClick(View view) {
                                clickPrasie(timelineMap);
                            }
                        });
                    }
                });
    }
}
