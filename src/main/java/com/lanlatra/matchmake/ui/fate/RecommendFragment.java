/*
 * Shows recommended user profiles as a swipeable card banner, fills it from a cached first page
 * and then from paged server requests, and lets the user follow or unfollow the profile on the
 * current card. init builds the shared page request and the card adapter, then wires the banner so
 * that reaching the second-to-last card calls requestData for the next page. requestData replaces
 * the list (and refreshes the cache) on page 1, appends on later pages, and rolls the page number
 * back on failure. Follow state lives on each UserInfoFate item and is changed by focus,
 * cancelFocus and the sticky AttentionChangeEvent handler.
 */
package com.lanlatra.matchmake.ui.fate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoFate;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentFateRecommendBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.GetAllUserListRequest;
import com.lanlatra.matchmake.model.GetKarParResponse;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.view.HeadInfoLayout;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment<FragmentFateRecommendBinding> {

    /**
     * Public so other classes can read or change the card list; its item order matches the banner
     * pages.
     */
    public BaseQuickAdapter<UserInfoFate, BaseViewHolder> adapter;
    /**
     * Attention button of the card bound while the banner is on page 0; it is set inside convert
     * just before onUpdateListener is notified.
     */
    public TextView tvAttention;
    private AttentionDialog attentionDialog;
    /**
     * Single paging request reused by every requestData call, so its page number is the state that
     * tracks how far the list has loaded.
     */
    private GetAllUserListRequest request;
    private OnUpdateListener onUpdateListener;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDataBinding.search.setBackground(getResources().getDrawable(R.drawable.shape_grey_corner_17));
        mDataBinding.search.setTextColor(getResources().getColor(R.color.text_black1));
        ((ImageView) findViewById(R.id.imageView4)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) findViewById(R.id.textView6)).setTextColor(getResources().getColor(R.color.text_black_1));
        ((TextView) findViewById(R.id.textView8)).setTextColor(getResources().getColor(R.color.text_black_1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fate_recommend;
    }


    @Override
    protected void init() {
        // The request starts at page 1 with 5 users per page; later pages change only the page
        // number on this same object.
        attentionDialog = new AttentionDialog(getContext());
        request = new GetAllUserListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setPageSize(5);
        request.setPageNum(1);

        mDataBinding.tvSearch.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(SearchActivity.class);
            }
        });

        mDataBinding.textView27.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The zone page opens only when the user is not an admin and CommonUtils allows
                // making friends; otherwise the click does nothing here.
                if (!CommonUtils.checkIsAdmin(getBaseActivity()) && CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                    BaseWeb.startActivity(getActivity(), "http://manager.example:8080" + "/app-api/html/sbs/index.html#/home", "专区", null, false);
                }
            }
        });

        mDataBinding.include.tvReload.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                requestData(1);
            }
        });
        adapter = new BaseQuickAdapter<UserInfoFate, BaseViewHolder>(R.layout.list_item_fate_card) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoFate item) {

                GlideUtils.loadImageNormal(getBaseActivity(), WebAddressAdapter.toPicUrl(item.getPortraitUrl()), helper.getView(R.id.iv_fate));

                HeadInfoLayout view = helper.getView(R.id.headInfoLayout);
                // The header's round avatar is hidden because the card's large image already shows
                // the portrait.
                view.getViewBinding().civHead.setVisibility(View.GONE);

                helper.getView(R.id.iv_fate).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        Intent intent = new Intent(getBaseActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                    }
                });

                helper.getView(R.id.iv_like).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        if (!CommonUtils.checkIsAdmin(getBaseActivity()) && CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                        }
                    }
                });

                helper.getView(R.id.iv_dislike).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {

                    }
                });

                // A selected button means the user is not followed yet
                helper.getView(R.id.tv_attention).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        // Acts on the page the banner currently shows rather than the holder's own
                        // position; selected means not followed, so it follows directly, while
                        // unfollowing first waits for confirmation in the dialog.
                        if (view.isSelected()) {
                            focus(mDataBinding.banner.getCurrentPager(), view);
                        } else {
                            attentionDialog.show(() -> cancelFocus(mDataBinding.banner.getCurrentPager(), view));
                        }
                    }
                });

                // The selected state is the inverse of isFocus, matching the click rule above and
                // the updates done in focus and cancelFocus.
                helper.getView(R.id.tv_attention).setSelected(!item.isFocus());
                // Three labels: followed and followed back, followed only, or not followed.
                helper.setText(R.id.tv_attention, item.isFocus() ? (item.isConcernToMe() ? "互相关注" : "已关注") : "关注ta");
                // Alpha is reset to fully opaque so a reused view does not keep a value from an
                // earlier card.
                helper.itemView.findViewById(R.id.iv_dislike).setAlpha(1);
                helper.itemView.findViewById(R.id.iv_like).setAlpha(1);


                view.setCompanyType(item.getCompanyType());
                view.setInfo(item.getCityCode(), item.getAge(), item.getEdu(), item.getSecondJobType());
                view.getViewBinding().tvHeadName.setText(item.getNickname());

                // An empty or null signature falls back to a placeholder text.
                if (TextUtils.isEmpty(item.getSignature())) {
                    helper.setText(R.id.textView32, "个性签名~");
                } else {
                    helper.setText(R.id.textView32, item.getSignature());
                }

                // Without a distance the line is hidden; otherwise the converted distance is
                // wrapped in an HTML font tag so only the number is colored.
                if (TextUtils.isEmpty(item.getDistance())) {
                    helper.getView(R.id.textView29).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.textView29, Html.fromHtml("你们工作地点距离为<font color='#F30034'> " + CommonUtils.distanceConvert(item.getDistance()) + "</font>"));
                    helper.getView(R.id.textView29).setVisibility(View.VISIBLE);
                }

                // Captures the button while the banner is on the first page and tells the
                // listener, so it can act once a card on page 0 has been bound.
                if (mDataBinding.banner.getCurrentPager() == 0) {
                    tvAttention = helper.getView(R.id.tv_attention);
                    if (onUpdateListener != null) {
                        onUpdateListener.onSuccess();
                    }
                }
            }
        };

        mDataBinding.banner.addPageTransformer(new ScaleInTransformer(0.9f))
                .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Load the next page when nearing the end of the list
                        if (position == adapter.getItemCount() - 2) {
                            requestData(request.getPageNum() + 1);
                        }
                    }
                })
                .setAutoPlay(false).setAdapter(adapter);

        // Cached users from the last successful page-1 load are shown at once, then page 1 is
        // fetched to replace them.
        adapter.setNewInstance(BoxUtil.getInstance().getRecommendUserList());
        requestData(1);
    }


    public void removeData(int position, BaseViewHolder helper) {
        // Out-of-range positions are ignored so removeAt below never gets an invalid index.
        if (adapter.getData().size() > position && position >= 0) {
            // Slides the card left by the screen width plus 300 px and down 12 dp, both over 200
            // ms, moving it fully off screen.
            ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(helper.itemView, "TranslationX",
                    0, -DisplayUtils.getScreenWidthPx() - 300);
            ObjectAnimator valueAnimator2 = ObjectAnimator.ofFloat(helper.itemView, "TranslationY",
                    0, +DisplayUtils.dip2px(12));
            valueAnimator.setDuration(200);
            valueAnimator2.setDuration(200);
            valueAnimator.start();
            valueAnimator2.start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The item leaves the adapter only after the slide ends, so the card stays
                    // visible during the animation.
                    adapter.removeAt(position);
                    if (adapter.getData().size() == 3) {

                    }
                    if (adapter.getData().size() == 0) {

                    } else if (adapter.getData().size() == 1) {

                    } else {

                    }
                }
            });
        }
    }

    private void requestData(int page) {
        // The page number is stored before the call; the error handlers below undo it so a failed
        // page is requested again next time.
        request.setPageNum(page);
        getHttpService().getAllUserList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetKarParResponse>() {
                    @Override
                    protected void onDoNext(GetKarParResponse getKarParResponse) {
                        // Only a first-page result is cached, so the cache always holds the head
                        // of the list that init shows on the next start.
                        if (page == 1) {
                            BoxUtil.getInstance().setRecommendUserList(getKarParResponse.getUserInfos());
                        }
                        if (page == 1) {
                            // Page 1 replaces the whole list (used by init and the reload button);
                            // other pages append to the end.
                            adapter.setNewInstance(getKarParResponse.getUserInfos());
                        } else {
                            adapter.addData(getKarParResponse.getUserInfos());
                        }
                        mDataBinding.include.clNetError.setVisibility(View.GONE);
                        mDataBinding.banner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error panel replaces the banner only when there are no cards at all;
                        // with cards already shown, the failure leaves them in place.
                        if (adapter.getData().size() == 0) {
                            mDataBinding.include.clNetError.setVisibility(View.VISIBLE);
                            mDataBinding.banner.setVisibility(View.GONE);
                        }
                        // Undoes the page bump from requestData; for example, a failed page 3 sets
                        // the number back to 2 so the next prefetch asks for page 3 again.
                        if (request.getPageNum() > 1) {
                            request.setPageNum(request.getPageNum() - 1);
                        }
                    }

                    @Override
                    protected void onResultError(String errorCode, String msg) {
                        // Base handling runs first; then the same empty-list and page-rollback
                        // rules as onError apply to errors reported in the result.
                        super.onResultError(errorCode, msg);
                        if (adapter.getData().size() == 0) {
                            mDataBinding.include.clNetError.setVisibility(View.VISIBLE);
                            mDataBinding.banner.setVisibility(View.GONE);
                        }
                        if (request.getPageNum() > 1) {
                            request.setPageNum(request.getPageNum() - 1);
                        }
                    }
                });
    }

    /**
     * Receives the callback that convert fires when a card on banner page 0 is bound.
     */
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void focus(int position, View tvAttention) {
        // Following is sent only when the user is not an admin and CommonUtils allows making
        // friends; otherwise nothing is requested.
        if (!CommonUtils.checkIsAdmin(getBaseActivity()) && CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            ConcernSomeoneRequest request = new ConcernSomeoneRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            // The item is looked up by the banner position passed in, so the position must still
            // point at the same user when the response comes back.
            request.setToUserId(adapter.getItem(position).getUserId());

            getHttpService().concernSomeone(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
                @Override
                protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                    // On success the button is deselected (meaning followed) and its label depends
                    // on whether that user already follows back; the item's focus flag is updated
                    // too so a later rebind shows the same state.
                    tvAttention.setSelected(false);
                    ((TextView) tvAttention).setText(adapter.getItem(position).isConcernToMe() ? "互相关注" : "已关注");
                    ToastUtils.toastSuccess("关注成功");
                    adapter.getItem(position).setFocus(true);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }
    }


    private void cancelFocus(int position, View tvAttention) {
        // Called only after the confirmation dialog; sends the unfollow for the user at the given
        // banner position.
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(adapter.getItem(position).getUserId());
        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
            @Override
            protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                // Restores the not-followed state: selected button, follow label, and a cleared
                // focus flag on the item.
                tvAttention.setSelected(true);
                ((TextView) tvAttention).setText("关注ta");
                adapter.getItem(position).setFocus(false);
            }
        });
    }


    /**
     * Sticky main-thread subscriber, so a follow change posted before this fragment registered is
     * still applied, and views are touched only on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent attentionChangeEvent) {
        // Every entry with a matching user id is updated, so duplicates in the list all get the
        // new state, and notifyItemChanged makes convert redraw their buttons.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(attentionChangeEvent.toUserId, adapter.getData().get(i).getUserId())) {
                adapter.getData().get(i).setFocus(attentionChangeEvent.icFocus);
                adapter.notifyItemChanged(i);
            }
        }
    }

}
