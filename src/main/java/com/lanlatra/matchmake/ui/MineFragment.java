/*
 * Shows the signed-in user's profile page: a header built from the cached user bean in BoxUtil,
 * follow/fan/like-me counts, four authentication shortcuts and a two-tab pager of list fragments.
 * Counts come from getNumberRequest, which runs after init, on pull-to-refresh, whenever the
 * fragment is un-hidden and after each UserInfoRefreshCompleteEvent (through initData). Counts are
 * stored in per-user SharedPreferences (spByHuanxin), so the next launch shows the last known
 * values, and "+N" badges measure growth since the user last opened the fans or likes list.
 * Pull-to-refresh posts RequestUserInfoRefreshEvent, and the matching completion event reloads the
 * header in userInfoRefresh.
 */
package com.lanlatra.matchmake.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentMineBinding;
import com.lanlatra.matchmake.events.AttentionNumberChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.UserInfoRefreshCompleteEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetUserKindInfoRequest;
import com.lanlatra.matchmake.model.GetUserKindInfoResponse;
import com.lanlatra.matchmake.ui.mine.MineActivityListFragment;
import com.lanlatra.matchmake.ui.mine.MineDynamicListFragment;
import com.lanlatra.matchmake.ui.mine.attention.AttentionActivity;
import com.lanlatra.matchmake.ui.mine.attention.LikeListActivity;
import com.lanlatra.matchmake.ui.mine.authentication.AuthenticationActivity;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonDataActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.SharedPreferencesUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Per-user preferences created in init. "fans_number" and "like_me_number" hold the counts the
     * user last marked as seen, "guanzhu_number" and the "_new" keys hold the latest fetched
     * values. Every method that reads or writes counts needs init to have run first.
     */
    SharedPreferencesUtil spByHuanxin;
    /**
     * Per-tab flags read by onPageScrolled: tab 1 checks activityNoData and any other tab checks
     * dynamicNoData. While the flag for the tab being scrolled is true, the header is snapped back
     * to fully expanded.
     */
    private boolean dynamicNoData = false;
    private boolean activityNoData = false;
    private QBadgeView attentionQB;
    private QBadgeView fansQB;
    private QBadgeView likeQB;
    /**
     * -1 means no count has arrived yet, and the fans click then skips marking fans as seen.
     * curLike has no such sentinel and starts at 0.
     */
    private int curFans = -1;
    private int curLike;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mDataBinding.srl.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.llStl.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.vp.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.ivTopBg.setImageResource(R.mipmap.ic_mine_bg);

        mDataBinding.imageView3.setImageResource(R.mipmap.ic_mine_set);

        mDataBinding.constraintLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_15_mine));
        mDataBinding.tvName.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvSign.setTextColor(getResources().getColor(R.color.a73787C1));
        mDataBinding.tvAuthCar.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvAuthCompany.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvAuthHouse.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.tvAuthEdu.setTextColor(getResources().getColor(R.color.a73787C));

        mDataBinding.textView19.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.textView20.setTextColor(getResources().getColor(R.color.a73787C));
        mDataBinding.textView21.setTextColor(getResources().getColor(R.color.a73787C));

        mDataBinding.tvMineFans.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMineGuanzhu.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMineLikeme.setTextColor(getResources().getColor(R.color.text_black));

        // The second argument is the top drawable. These selectors render differently by selected
        // state, which initData sets from each authentication status.
        mDataBinding.tvAuthCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_mine_danwei), null, null);
        mDataBinding.tvAuthHouse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_mine_fangchan), null, null);
        mDataBinding.tvAuthEdu.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_mine_xueli), null, null);
        mDataBinding.tvAuthCar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_mine_qiche), null, null);

        mDataBinding.stl.setTextSelectColor(getResources().getColor(R.color.text_black));
        mDataBinding.stl.setTextUnselectColor(getResources().getColor(R.color.text_black1));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Title views of both tabs, collected in init right after the tab strip is bound, and restyled
     * by selecttabTab whenever the selected page changes.
     */
    public List<TextView> tabTitleActivity = new ArrayList<>();

    @Override
    protected void init() {
        // The preferences file is keyed by the user's getHuanxinId, so counts and "seen" baselines
        // are kept separately per account.
        spByHuanxin = new SharedPreferencesUtil(getBaseActivity(), BoxUtil.getInstance().getUserInfoBean().getHuanxinId());

        // Refresh does two things: it asks other components to reload user info, whose completion
        // is handled in userInfoRefresh, and it refetches the counts directly, whose onComplete
        // also stops the animation.
        mDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                getNumberRequest();
                // Stop the refresh animation after 5 seconds at the latest
                mDataBinding.srl.finishRefresh(5000);
            }
        });

        mDataBinding.imageView3.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(SetUpActivity.class);
            }
        });

        mDataBinding.ivAvatar.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(UserDetailActivity.class);
            }
        });

        // Position 0 gets the dynamic list, and every other position (only 1, since getCount is 2)
        // gets the activity list. Each fragment receives its index as the "position" argument.
        // Creating the activity page also re-expands the header.
        mDataBinding.vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                if (position == 0) {
                    return Fragment.instantiate(getContext(), MineDynamicListFragment.class.getName(), bundle);
                } else {
                    noDataAndScrollToTop();
                    return Fragment.instantiate(getContext(), MineActivityListFragment.class.getName(), bundle);
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The two titles must stay in step with getCount and the loop bound of 2 below, since the
        // loop fetches one title view per page.
        mDataBinding.stl.setViewPager(mDataBinding.vp, new String[]{"\u52a8\u6001", "\u6d3b\u52a8"});
        for (int i = 0; i < 2; i++) {
            tabTitleActivity.add(mDataBinding.stl.getTitleView(i));
        }
        // onPageScrolled fires repeatedly during a swipe, so the header is forced open
        // continuously while the flag for that page is set.
        mDataBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 1) {
                    if (activityNoData) {
                        noDataAndScrollToTop();
                    }
                } else {
                    if (dynamicNoData) {
                        noDataAndScrollToTop();
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                selecttabTab(tabTitleActivity, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added after the pager already shows page 0, so the first tab is styled
        // here by hand.
        selecttabTab(tabTitleActivity, 0);

        mDataBinding.llMineGuanzhu.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                AttentionActivity.startActivity(getContext(), "guanzhu");
            }
        });

        mDataBinding.llMineFans.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                AttentionActivity.startActivity(getContext(), "fensi");
                // Marks fans as seen: setting both keys to the current count makes the next fetch
                // show no "+N" until the count grows again. Before the count arrives (-1) nothing is
                // marked.
                if (curFans >= 0) {
                    spByHuanxin.putInt("fans_number", curFans).putInt("fans_number_new", curFans).apply();
                }
            }
        });

        mDataBinding.llMineLikeme.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Marks likes as seen by setting both like keys to the current count. Unlike the
                // fans click there is no guard, so before the first response this stores 0.
                spByHuanxin.putInt("like_me_number", curLike).putInt("like_me_number_new", curLike).apply();
                Intent intent = new Intent(getBaseActivity(), LikeListActivity.class);
                startActivity(intent);
            }
        });

        mDataBinding.tvAuthCompany.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A real-name status of 0 delegates to CommonUtils.checkIsEnticationAuth instead
                // of opening the authentication screen. For company authentication, a true result
                // from checkIsCompanyAuth also stops here. Each shortcut passes its own type
                // string to AuthenticationActivity.
                if (ZYApp.getInstance().getUserRealNameAuthStatus() == 0) {
                    CommonUtils.checkIsEnticationAuth(getContext());
                } else {
                    if (CommonUtils.checkIsCompanyAuth(getContext())) return;
                    AuthenticationActivity.startActivity(getContext(), "danwei");
                }
            }
        });
        mDataBinding.tvAuthHouse.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (ZYApp.getInstance().getUserRealNameAuthStatus() == 0) {
                    CommonUtils.checkIsEnticationAuth(getContext());
                } else {
                    AuthenticationActivity.startActivity(getContext(), "fangchan");
                }
            }
        });
        mDataBinding.tvAuthEdu.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (ZYApp.getInstance().getUserRealNameAuthStatus() == 0) {
                    CommonUtils.checkIsEnticationAuth(getContext());
                } else {
                    AuthenticationActivity.startActivity(getContext(), "xueli");
                }
            }
        });
        mDataBinding.tvAuthCar.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                if (ZYApp.getInstance().getUserRealNameAuthStatus() == 0) {
                    CommonUtils.checkIsEnticationAuth(getContext());
                } else {
                    AuthenticationActivity.startActivity(getContext(), "qiche");
                }
            }
        });

        mDataBinding.tvEditData.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(EditPersonDataActivity.class);
            }
        });
        // Shows the stored counts right away, until getNumberRequest replaces them. For fans and
        // likes this is the last "seen" baseline, not the latest fetched value.
        mDataBinding.tvMineGuanzhu.setText(spByHuanxin.getInt("guanzhu_number", 0) + "");
        mDataBinding.tvMineFans.setText(spByHuanxin.getInt("fans_number", 0) + "");
        mDataBinding.tvMineLikeme.setText(spByHuanxin.getInt("like_me_number", 0) + "");

        // initData fills the header and starts the first count fetch. The guide is shown last so
        // it highlights views that are already populated.
        initData();

        showGuide();

    }


    /**
     * The selected tab gets 17sp bold text and the others 15sp regular. For example, position 1
     * gives index 0 15sp regular and index 1 17sp bold.
     */
    private void selecttabTab(List<TextView> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            float sizeTab = position == i ? 17 : 15;
            list.get(i).setTextSize(sizeTab);
            list.get(i).getPaint().setFakeBoldText(position == i);
        }
    }


    /**
     * Builds a four-page guide highlighting, in order, the edit-profile button, the authentication
     * area, the settings icon and the three count blocks together. Every highlight shares the same
     * draw listener.
     */
    private void showGuide() {

        final HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {

                        // A stroke width of 0 draws a hairline, so each highlighted area gets a
                        // thin white outline with corner radius 10.
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);

                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(0);
                        canvas.drawRoundRect(rectF, 10, 10, paint);
                    }
                })
                .build();
        NewbieGuide.with(getActivity())
                .setLabel("zy20_guide_mine")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDataBinding.tvEditData, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .setLayoutRes(R.layout.view_guide_mine1))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDataBinding.clAuth, HighLight.Shape.ROUND_RECTANGLE, 10, 0, options)
                        .setLayoutRes(R.layout.view_guide_mine2))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDataBinding.imageView3, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .setLayoutRes(R.layout.view_guide_mine3))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDataBinding.llMineGuanzhu, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .addHighLightWithOptions(mDataBinding.llMineFans, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .addHighLightWithOptions(mDataBinding.llMineLikeme, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .setLayoutRes(R.layout.view_guide_mine4))
                .show();
    }

    /**
     * Portrait status 1 shows the avatar background and loads getPortraitUrl. Status 2 or 3 hides
     * it and loads getAuthPortraitUrl. Any other value leaves the avatar views unchanged.
     */
    private void initData() {
        switch (BoxUtil.getInstance().getUserInfoBean().getPortraitStatus()) {
            case 1:
                mDataBinding.ivAvatarBg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageUserNormal(getContext(), WebAddressAdapter.toPicUrl(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl()), mDataBinding.ivAvatar);
                break;
            case 2:
            case 3:
                mDataBinding.ivAvatarBg.setVisibility(View.GONE);
                GlideUtils.loadImageUserNormal(getContext(), WebAddressAdapter.toPicUrl(BoxUtil.getInstance().getUserInfoBean().getAuthPortraitUrl()), mDataBinding.ivAvatar);
                break;
            default:
                break;
        }
        mDataBinding.tvName.setText(BoxUtil.getInstance().getUserInfoBean().getNickname());
        mDataBinding.tvSign.setText(BoxUtil.getInstance().getUserInfoBean().getSignature());
        // Selected means "not authenticated": true when the company flag is false or when a status
        // is anything other than 1. The selector drawables therefore show the unauthenticated look
        // in their selected state.
        mDataBinding.tvAuthCompany.setSelected(!BoxUtil.getInstance().getUserInfoBean().isIsCompanyAuth());
        mDataBinding.tvAuthEdu.setSelected(1 != BoxUtil.getInstance().getUserInfoBean().getUserEducationAuthStatus());
        mDataBinding.tvAuthCar.setSelected(1 != BoxUtil.getInstance().getUserInfoBean().getUserCarAuthStatus());
        mDataBinding.tvAuthHouse.setSelected(1 != BoxUtil.getInstance().getUserInfoBean().getUserHouseAuthStatus());

        // Every header reload also refetches the counts.
        getNumberRequest();
    }

    /**
     * Resets the app bar offset so the header is shown fully expanded.
     */
    public void noDataAndScrollToTop() {
        // The app bar's top-and-bottom offset is 0 when fully expanded and negative while
        // collapsed. Resetting it to 0 shows the whole header. If the bar's behavior is not an
        // AppBarLayout.Behavior, nothing changes.
        CoordinatorLayout.LayoutParams layoutAppBar = (CoordinatorLayout.LayoutParams) mDataBinding.abl.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutAppBar.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appbarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appbarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logs.d("mine\u754c\u9762", "\u663e\u793a");
            getNumberRequest();

        } else {
            Logs.d("mine\u754c\u9762", "\u9690\u85cf");
        }
    }

    /**
     * Fetches the followed, fan and like-me counts for the current token. Each value arrives as a
     * string and is parsed with Integer.parseInt. A non-numeric value throws inside onDoNext
     * before anything is stored or shown.
     */
    private void getNumberRequest() {
        GetUserKindInfoRequest request = new GetUserKindInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserKindInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserKindInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserKindInfoResponse response) {

                        curFans = Integer.parseInt(response.getFollowerCount());
                        curLike = Integer.parseInt(response.getLikeMeCount());
                        // The baselines are the counts at the last time the user opened the fans
                        // or likes list, and they are the only source of the "+N" badges.
                        int oldFans = spByHuanxin.getInt("fans_number", 0);
                        int oldLike = spByHuanxin.getInt("like_me_number", 0);

                        // Only the followed count and the "_new" keys are overwritten here. The
                        // seen baselines move only in the click handlers, so the badge keeps
                        // growing across fetches until the list is opened.
                        spByHuanxin.putInt("guanzhu_number", Integer.parseInt(response.getConcernCount())).putInt("fans_number_new", curFans).putInt("like_me_number_new", curLike).apply();

                        // Show how many fans/likes were added since they were last viewed
                        if (curFans > oldFans) {
                            mDataBinding.tvFansAdd.setText("+" + (curFans - oldFans));
                        } else {
                            mDataBinding.tvFansAdd.setText("");
                        }

                        if (curLike > oldLike) {
                            mDataBinding.tvLikeAdd.setText("+" + (curLike - oldLike));
                        } else {
                            mDataBinding.tvLikeAdd.setText("");
                        }

                        mDataBinding.tvMineGuanzhu.setText(response.getConcernCount());
                        mDataBinding.tvMineFans.setText(response.getFollowerCount());
                        mDataBinding.tvMineLikeme.setText(response.getLikeMeCount());

                        // Posted after the preference writes are applied, so subscribers that read
                        // the "_new" keys see the new counts.
                        EventBus.getDefault().post(new AttentionNumberChangeEvent());


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mDataBinding.srl.finishRefresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoRefresh(UserInfoRefreshCompleteEvent event) {
        if (mDataBinding.srl.isRefreshing())
            mDataBinding.srl.finishRefresh();
        initData();
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        if (!userInfoBean.isIsCompanyAuth() && !TextUtils.equals(userInfoBean.getCompanyAuthStatus(), "1")) {
            return;
        }
        if (TextUtils.isEmpty(userInfoBean.getPortraitUrl()) || TextUtils.isEmpty(userInfoBean.getMarriageHistory()) || TextUtils.isEmpty(userInfoBean.getEdu()) || TextUtils.isEmpty(userInfoBean.getHeight()) || TextUtils.isEmpty(userInfoBean.getIncome())) {
            launch(AddPersonInfoActivity.class);
        }
    }
}
