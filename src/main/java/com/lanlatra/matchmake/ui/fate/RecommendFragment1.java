/*
 * Shows recommended users as swipeable cards in a horizontal ViewPager2, loaded from the server
 * ten at a time, and lets the user open a profile, start a chat, or follow and unfollow the user
 * on the current card. requestData drives all loading: page 1 replaces both the card list and the
 * shared list cached in BoxUtil, and later pages append to it. The page number in the shared
 * request is advanced before each call and restored if the call fails. The page-change callback
 * asks for the next page when the last card is reached, while pull-to-refresh and the reload
 * button ask for page 1 again. Lifecycle callbacks keep a visibility flag that gates an optional
 * auto-advance timer, and follow state lives on the UserInfoFate items, which sticky
 * AttentionChangeEvent posts keep in step.
 */
package com.lanlatra.matchmake.ui.fate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoFate;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentFateRecommend1Binding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.GetAllUserListRequest;
import com.lanlatra.matchmake.model.GetKarParResponse;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.lanlatra.matchmake.view.transformer.ScaleInTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cards are bound through convertData. The ViewPager2 callback, requestData and the auto-scroll
 * timer share the fields below.
 */
public class RecommendFragment1 extends BaseFragment<FragmentFateRecommend1Binding> {
    private AttentionDialog attentionDialog;
    private BaseQuickAdapter<UserInfoFate, BaseViewHolder> pagerAdapter;
    /**
     * Sent with every list request and also used to detect the end of the data: a page with fewer
     * than 10 users marks the last page.
     */
    private final int pageSize = 10;
    /**
     * Set after each successful load. Example: a page returning 7 users sets it to true, and a
     * page returning exactly 10 leaves it false.
     */
    private boolean isLastPage = false;
    /**
     * Set when a list request starts and cleared in onError and onComplete. Only the idle-state
     * check in the page callback reads it.
     */
    private boolean isLoadingData = false;
    /**
     * One request object is reused for every list call, so its pageNum always holds the page most
     * recently asked for, and next-page requests are built from it.
     */
    private GetAllUserListRequest request;
    private OnUpdateListener onUpdateListener;
    public TextView tvAttention;
    /**
     * Starts true and is kept up to date by init, onResume, onPause and onHiddenChanged. The
     * auto-scroll timer skips its ticks while this is true.
     */
    private boolean isHidden = true;
    /**
     * Ensures scrollIn5s subscribes its timer at most once per fragment instance.
     */
    private boolean hadStartScroll = false;

    @Override
    protected void init() {
        isHidden = false;
        mDataBinding.icBigLike.setAlpha(0f);
        mDataBinding.ivHelloBubble.setAlpha(0f);
        attentionDialog = new AttentionDialog(getContext());

        request = new GetAllUserListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setPageSize(pageSize);
        request.setPageNum(1);

        mDataBinding.viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Pull-up load-more is turned off. Later pages are fetched by swiping the pager instead.
        mDataBinding.srlRecommend.setEnableLoadMore(false);

        mDataBinding.srlRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(1);
            }
        });

        mDataBinding.tvSearch.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(SearchActivity.class);
            }
        });
        mDataBinding.textView27.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (CommonUtils.checkIsAdmin(getBaseActivity())) {
                    return;
                }
                if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                    return;
                }

                BaseWeb.startActivity(getActivity(),
                        "http://manager.app.example:8080" + "/app-api/html/sbs/index.html#/home",
                        "专区",
                        null,
                        false);
            }
        });
        mDataBinding.include.tvReload.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                requestData(1);
            }
        });


        // Starts from the list cached in BoxUtil, so cards from an earlier load appear before the
        // network answers. Each bind is delegated to convertData.
        pagerAdapter = new BaseQuickAdapter<UserInfoFate, BaseViewHolder>(R.layout.list_item_fate_card, BoxUtil.getInstance().getRecommendUserList()) {
            @Override
            protected void convert(BaseViewHolder holder, UserInfoFate item) {
                convertData(holder, item);
            }
        };
        mDataBinding.viewPager2.setAdapter(pagerAdapter);

        mDataBinding.viewPager2.setPageTransformer(new ScaleInTransformer());
        mDataBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // This is a per-gesture baseline. It stays 0 until onPageScrolled reports a nonzero
            // offset, and it is reset to 0 whenever scrolling goes idle.
            int oldPositionOffsetPixels = 0;
            boolean leftSlide = false;
            private boolean isLastCard = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The first nonzero offset in a gesture becomes the baseline. Later offsets are
                // compared with that baseline, not with the previous frame, to decide the swipe
                // direction.
                if (oldPositionOffsetPixels == 0) {
                    oldPositionOffsetPixels = positionOffsetPixels;
                }
                if (oldPositionOffsetPixels < positionOffsetPixels) {
                    leftSlide = true;

                    Logs.d("pager滑动scroll", position + ";" + positionOffset + ";" + positionOffsetPixels + ",方向：左滑");
                } else if (oldPositionOffsetPixels > positionOffsetPixels) {
                    leftSlide = false;
                    Logs.d("pager滑动scroll", position + ";" + positionOffset + ";" + positionOffsetPixels + ",方向：右滑");
                }
                // True only while the server has signalled no further pages and the pager is on
                // the final index.
                if (isLastPage && position == pagerAdapter.getItemCount() - 1) {
                    isLastCard = true;
                } else {
                    isLastCard = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires on reaching the final card. Example: with 10 cards, selecting index 9
                // requests pageNum + 1.
                if (position == pagerAdapter.getItemCount() - 1) {
                    requestData(request.getPageNum() + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Logs.d("pager滑动state", "state:" + state);
                // The baseline is still 0 only if every offset reported since the last idle state
                // was 0, meaning the drag did not move the page. In that case, and when no list
                // request is in flight, the next page is requested.
                if (!isLoadingData && state == ViewPager2.SCROLL_STATE_IDLE && oldPositionOffsetPixels == 0) {
                    requestData(request.getPageNum() + 1);
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    oldPositionOffsetPixels = 0;
                }
            }
        });

        // Always fetches page 1. If the cached list was empty, autoRefresh also shows the refresh
        // header and, through the listener above, issues another page-1 request.
        requestData(1);
        if (pagerAdapter.getItemCount() == 0) {
            mDataBinding.srlRecommend.autoRefresh();
        }

        // The auto-advance timer starts only if the stored value for this guide key is greater
        // than 0.
        SharedPreferences newbieInfo = getBaseActivity().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (newbieInfo.getInt("zy20_guide_fate", 0) > 0) {
            scrollIn5s();
        }
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Drawables and colours are read again from resources so they reflect the new
        // configuration.
        mDataBinding.search.setBackground(getResources().getDrawable(R.drawable.shape_grey_corner_17));
        mDataBinding.search.setTextColor(getResources().getColor(R.color.text_black1));
        ((ImageView) findViewById(R.id.imageView4)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) findViewById(R.id.textView6)).setTextColor(getResources().getColor(R.color.text_black_1));
        ((TextView) findViewById(R.id.textView8)).setTextColor(getResources().getColor(R.color.text_black_1));
        // Rebinds every card so that convertData applies the card backgrounds and text colours
        // again.
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fate_recommend1;
    }

    private void requestData(int page) {
        isLoadingData = true;
        // Saved before pageNum is overwritten, so both failure paths can put it back.
        final int previousPage = request.getPageNum();
        request.setPageNum(page);
        getHttpService().getAllUserList(new BaseRequest<>(request).getData())
                .compose(this.apply())
                .subscribe(new BaseSubscriber<GetKarParResponse>() {
                    @Override
                    protected void onDoNext(GetKarParResponse getKarParResponse) {
                        // A first-page result also replaces the shared cached list that the
                        // adapter was created from.
                        if (page == 1) {
                            BoxUtil.getInstance().setRecommendUserList(getKarParResponse.getUserInfos());
                            if (onUpdateListener != null) {
                                // interval(1, 1, SECONDS) followed by take(1) emits a single value
                                // after one second, so the listener's onSuccess is called once,
                                // one second after the first page arrives.
                                Observable.interval(1, 1, TimeUnit.SECONDS)
                                        .take(1)
                                        .compose(apply())
                                        .subscribe(new BaseSubscriber<Long>() {
                                            @Override
                                            protected void onDoNext(Long l) {
                                                Logs.v("倒计时", l + "");
                                                onUpdateListener.onSuccess();
                                            }
                                        });
                            }
                        }
                        if (page == 1) {
                            // Replaces all cards and returns to the first card. Any other page
                            // appends to the cards already loaded.
                            pagerAdapter.setNewInstance(getKarParResponse.getUserInfos());
                            mDataBinding.viewPager2.setCurrentItem(0);
                        } else {
                            pagerAdapter.addData(getKarParResponse.getUserInfos());
                        }
                        isLastPage = getKarParResponse.getUserInfos().size() < pageSize;
                        mDataBinding.include.clNetError.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reload view appears only when no card is left to show. If cached or
                        // earlier cards exist, they stay visible.
                        if (pagerAdapter.getItemCount() == 0) {
                            mDataBinding.include.clNetError.setVisibility(View.VISIBLE);
                        }
                        // Restores the page number held before this request so the failed page
                        // is requested again. pageNum never drops below 1.
                        request.setPageNum(previousPage);
                        if (mDataBinding.srlRecommend.isRefreshing()) {
                            mDataBinding.srlRecommend.finishRefresh();
                        }
                        isLoadingData = false;
                        mDataBinding.srlRecommend.finishRefresh();
                    }

                    @Override
                    protected void onResultError(String errorCode, String errorMsg) {
                        super.onResultError(errorCode, errorMsg);
                        if (pagerAdapter.getItemCount() == 0) {
                            mDataBinding.include.clNetError.setVisibility(View.VISIBLE);
                        }
                        request.setPageNum(previousPage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mDataBinding.srlRecommend.isRefreshing()) {
                            mDataBinding.srlRecommend.finishRefresh();
                        }
                        // Clears the loading flag so that the idle-state check in the page
                        // callback can request another page.
                        isLoadingData = false;
                        mDataBinding.srlRecommend.finishRefresh();
                    }
                });
    }

    /**
     * 获取关注控件
     */
    public View getAttentionView() {
        return findViewById(R.id.tv_attention);
    }

    /**
     * 自动轮播卡片：10秒后开始，每6秒切换一次，只启动一次
     */
    public void scrollIn5s() {
        // Makes repeated calls harmless, for example from both init and an outside caller.
        if (hadStartScroll) {
            return;
        }
        hadStartScroll = true;
        // The first tick comes 10 seconds after subscribing, and further ticks follow every 6
        // seconds after that.
        Observable.interval(10, 6, TimeUnit.SECONDS)
                .repeat()
                .compose(new ObservableTransformer<Long, Long>() {
                    @Override
                    public ObservableSource<Long> apply(Observable<Long> upstream) {
                        // The timer runs on the io scheduler, is disposed with the fragment
                        // lifecycle, and delivers on the main thread so that the pager can be
                        // moved.
                        LifecycleTransformer lifecycleTransformer = bindToLifecycle();
                        return upstream
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                    }
                                })
                                .compose(lifecycleTransformer)
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDoNext(Long l) {
                        Logs.v("倒计时", l + "");
                        // Ticks are ignored while the fragment is paused or hidden, and while
                        // MainActivity.curPosition is anything other than 0.
                        if (isHidden || MainActivity.curPosition != 0) {
                            return;
                        }
                        // Wraps around to the first card. Example: with 5 cards and index 4
                        // showing, the next index 5 is not below 5, so the pager returns to 0.
                        int nextIndex = mDataBinding.viewPager2.getCurrentItem() + 1;
                        if (nextIndex >= pagerAdapter.getItemCount()) {
                            nextIndex = 0;
                        }
                        mDataBinding.viewPager2.setCurrentItem(nextIndex, true);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        isHidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isHidden = false;
    }

    /**
     * Follows the user at position after the admin check and the can-make-friend check pass. On
     * success the button is switched to the followed state and the item's focus flag is set.
     */
    private void focus(int position, View view) {
        if (CommonUtils.checkIsAdmin(getBaseActivity())) {
            return;
        }
        if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            return;
        }
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // The position was captured from the pager's current item when the button was tapped.
        request.setToUserId(pagerAdapter.getItem(position).getUserId());
        getHttpService().concernSomeone(new BaseRequest<>(request).getData())
                .compose(this.apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                        view.setSelected(false);
                        ((TextView) view).setText(pagerAdapter.getItem(position).isConcernToMe() ? "互相关注" : "已关注");
                        ToastUtils.toastSuccess("关注成功");
                        pagerAdapter.getItem(position).setFocus(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }

    /**
     * Unfollows the user at position with no admin or friend checks. It is called only after the
     * user confirms in attentionDialog, and on success it restores the follow-ta label and the
     * selected state.
     */
    private void cancelFocus(int position, View view) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(pagerAdapter.getItem(position).getUserId());
        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData())
                .compose(this.apply())
                .subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                    @Override
                    protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                        view.setSelected(true);
                        ((TextView) view).setText("关注ta");
                        pagerAdapter.getItem(position).setFocus(false);
                    }
                });
    }

    /**
     * Sticky events are delivered on the main thread, so a follow change made on another screen
     * updates every card for that user id. The adapter is notified once for each match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            if (TextUtils.equals(event.toUserId, pagerAdapter.getItem(i).getUserId())) {
                pagerAdapter.getItem(i).setFocus(event.icFocus);
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Views are recycled, so every bind resets the card backgrounds, colours, placeholder image
     * and click listeners before filling in the item's data.
     */
    protected void convertData(BaseViewHolder holder, UserInfoFate item) {
        holder.getView(R.id.cl_fate_card).setBackground(getResources().getDrawable(R.drawable.shape_white_radius_20));
        holder.getView(R.id.textView32).setBackground(getResources().getDrawable(R.drawable.ic_bubble_gray));
        holder.getView(R.id.iv_fate_bg).setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_20));
        ((TextView) holder.getView(R.id.textView32)).setTextColor(getResources().getColor(R.color.text_black));

        ((ImageView) holder.getView(R.id.iv_fate_bg)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_defeat));
        // The placeholder set just above stays in place until Glide loads the portrait URL built
        // with a size argument of 600.
        GlideUtils.loadImageNormal(getContext(),
                WebAddressAdapter.toPicUrl(item.getPortraitUrl(), 600),
                (ImageView) holder.getView(R.id.iv_fate));
        HeadInfoLayout view = holder.getView(R.id.headInfoLayout);
        view.getViewBinding().civHead.setVisibility(View.GONE);
        holder.getView(R.id.iv_fate).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (CommonUtils.checkIsAdmin(getBaseActivity())) {
                    return;
                }
                if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                    return;
                }
                Intent intent = new Intent(getBaseActivity(), UserDetailActivity.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
            }
        });
        holder.getView(R.id.iv_like).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Unlike the other card actions, the chat opens when either check returns true.
                if (CommonUtils.checkIsAdmin(getBaseActivity()) || CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                    ChatActivity.startChat(getBaseActivity(), EMConversation.EMConversationType.Chat, item.getUserId(), item.getHuanxinId(), item);
                }
            }
        });
        holder.getView(R.id.tv_attention).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A selected button means the user is not followed yet, matching the
                // setSelected(!isFocus) call below. Tapping it follows at once, while an
                // unselected button first asks for confirmation.
                if (v.isSelected()) {
                    focus(mDataBinding.viewPager2.getCurrentItem(), v);
                } else {
                    // The position is captured before the dialog opens, so cancelFocus targets the
                    // card that was showing when the button was tapped.
                    final int position = mDataBinding.viewPager2.getCurrentItem();
                    attentionDialog.show(() -> {
                        cancelFocus(position, v);
                    });
                }
            }
        });
        // The selected state encodes not followed, and focus and cancelFocus toggle it the same
        // way.
        holder.getView(R.id.tv_attention).setSelected(!item.isFocus());
        holder.setText(R.id.tv_attention, !item.isFocus() ? "关注ta" : (item.isConcernToMe() ? "互相关注" : "已关注"));
        holder.itemView.findViewById(R.id.iv_dislike).setAlpha(1);
        holder.itemView.findViewById(R.id.iv_like).setAlpha(1);
        view.setCompanyType(item.getCompanyType());
        view.setInfo(item.getCityCode(),
                item.getAge(),
                item.getEdu(),
                item.getSecondJobType());
        view.getViewBinding().tvHeadName.setText(item.getNickname());
        // An empty signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(item.getSignature())) {
            holder.setText(R.id.textView32, "个性签名~");
        } else {
            holder.setText(R.id.textView32, item.getSignature());
        }

        // The distance row is hidden when there is no distance. Otherwise the converted distance
        // is shown highlighted inside an HTML string.
        if (TextUtils.isEmpty(item.getDistance())) {
            holder.getView(R.id.textView29).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.textView29, Html.fromHtml("你们工作地点距离为<font color='#F30034'> " + CommonUtils.distanceConvert(item.getDistance()) + "</font>"));
            holder.getView(R.id.textView29).setVisibility(View.VISIBLE);
        }
    }

}
