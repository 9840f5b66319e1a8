/*
 * Builds a feed screen with three horizontal card rows (hot topics, activities, partner listings)
 * above a two-page pager of dynamic lists. Each row and page is switched by a tab strip. init
 * fills the adapters from lists cached in BoxUtil, wires the tabs and pager, and then calls
 * requestTopic and requestActive. Pull-to-refresh repeats both requests and posts
 * DynamicListRefreshEvent for the pager's list fragments. Each response replaces adapter data and
 * writes back into BoxUtil, so a later init starts from the newest lists.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.bean.TitleEntity;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentHotDynamicBinding;
import com.lanlatra.matchmake.events.DynamicListRefreshEvent;
import com.lanlatra.matchmake.events.HotDynamicDoubleEvent;
import com.lanlatra.matchmake.events.SelectTabEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.HotTopicListResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveListRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveListResponse;
import com.lanlatra.matchmake.model.TopicHotListRequest;
import com.lanlatra.matchmake.ui.active.ActiveWithListActivity;
import com.lanlatra.matchmake.ui.adapter.ActiveAdapter;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.topic.TopicDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotDynamicFragment extends BaseFragment<FragmentHotDynamicBinding> {

  /**
   * Adapter for the hot-topic row. It is created in init and used by requestTopic and
   * onConfigurationChanged, so those must not run before init.
   */
  private BaseQuickAdapter<HotTopicBean, BaseViewHolder> topicAdapter;
  /**
   * Feeds rvActivity (tab 0), while partnerAdapter feeds rvPartner (tab 1). Both start from the
   * same cached activity list until the first response gives them separate lists.
   */
  private ActiveAdapter activeAdapter;
  private ActiveAdapter partnerAdapter;
  /**
   * Built once in init as page 1 with size 5, then reused by every requestActive call, so a
   * refresh fetches that same first page again.
   */
  private QueryOutlineActiveListRequest queryOutlineActiveListRequest;
  private RecommendDynamicListFragment recommendDynamicListFragment;
  private AllDynamicListFragment allDynamicListFragment;
  /**
   * Last activity response; starts empty and is replaced in each successful onDoNext.
   */
  private QueryOutlineActiveListResponse listResponse = new QueryOutlineActiveListResponse();
  /**
   * Optional callback run about one second after each successful activity response; while null, no
   * timer is started.
   */
  private OnUpdateListener onUpdateListener;
  /**
   * Title views of the two activity tabs and the two dynamic tabs, filled in init; the list index
   * equals the tab position used by selecttabTab.
   */
  public List<TextView> tabTitleActivity = new ArrayList<>();
  public List<TextView> tabTitleDynamic = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_hot_dynamic;
  }

  @Override
  protected void init() {
    // Nested scrolling is off, so scrolls inside this row are not dispatched to the surrounding
    // scrolling parent.
    mDataBinding.rvTopic.setNestedScrollingEnabled(false);
    // A one-span horizontal staggered grid makes a single row that scrolls sideways.
    mDataBinding.rvTopic.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
    // Starts with the cached topic list, so the row has content before the network reply arrives.
    mDataBinding.rvTopic.setAdapter(topicAdapter = new BaseQuickAdapter<HotTopicBean, BaseViewHolder>(R.layout.list_item_dynamic_topic, BoxUtil.getInstance().getTopicList()) {
      @Override
      protected void convert(BaseViewHolder helper, HotTopicBean item) {
        helper.getView(R.id.tv_topic).setBackground(getResources().getDrawable(R.drawable.shape_white_radius_15));
        helper.setTextColorRes(R.id.tv_topic,R.color.topic_red);
        // When the inherited isBlack flag is set, the label is plain text. Otherwise an HTML font
        // tag colors only the leading #.
        if (isBlack) {
          helper.setText(R.id.tv_topic, "#" + item.getName());
        } else {
          helper.setText(R.id.tv_topic, Html.fromHtml("<font color='#F30034'>#</font>" + item.getName()));
        }
      }
    });
    topicAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
      @Override
      public void presentClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(getContext(), TopicDetailActivity.class);
        // The item is read from the adapter's current data, so after a refresh the id comes from
        // the new list.
        intent.putExtra("topicId", topicAdapter.getItem(i).getId());
        startActivity(intent);
      }
    });
    mDataBinding.rvActivity.setNestedScrollingEnabled(false);
    mDataBinding.rvActivity.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
    mDataBinding.rvActivity.setAdapter(activeAdapter = new ActiveAdapter(BoxUtil.getInstance().getActiveItemList()));
    mDataBinding.rvPartner.setNestedScrollingEnabled(false);
    mDataBinding.rvPartner.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
    mDataBinding.rvPartner.setAdapter(partnerAdapter = new ActiveAdapter(BoxUtil.getInstance().getActiveItemList()));
    // The partner row starts hidden because activity tab 0 is selected further down.
    mDataBinding.rvPartner.setVisibility(View.GONE);
    // 结合ViewPager和TabLayout的使用
    ArrayList<CustomTabEntity> activeTabs = new ArrayList<>();
    activeTabs.add(new TitleEntity("活动"));
    activeTabs.add(new TitleEntity("约伴"));
    mDataBinding.ctlActivity.setTabData(activeTabs);
    ArrayList<CustomTabEntity> dynamicTabs = new ArrayList<>();
    dynamicTabs.add(new TitleEntity("推荐"));
    dynamicTabs.add(new TitleEntity("全部"));
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(recommendDynamicListFragment = new RecommendDynamicListFragment());
    fragments.add(allDynamicListFragment = new AllDynamicListFragment());
    mDataBinding.ctlDynamic.setViewPager(mDataBinding.vpDynamic, new String[]{"推荐","全部"}, getBaseActivity(), fragments);
    // Each strip has exactly two tabs, so indices 0 and 1 fill both title lists.
    for(int i = 0; i < 2; i++) {
      tabTitleActivity.add(mDataBinding.ctlActivity.getTitleView(i));
      tabTitleDynamic.add(mDataBinding.ctlDynamic.getTitleView(i));
    }
    mDataBinding.ctlActivity.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        selecttabTab(tabTitleActivity, position);
        // Only one row shows at a time: position 0 shows activities, and any other position shows
        // partners.
        if (position == 0) {
          mDataBinding.rvActivity.setVisibility(View.VISIBLE);
          mDataBinding.rvPartner.setVisibility(View.GONE);
        } else {
          mDataBinding.rvPartner.setVisibility(View.VISIBLE);
          mDataBinding.rvActivity.setVisibility(View.GONE);
        }
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    mDataBinding.ctlDynamic.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        selecttabTab(tabTitleDynamic, position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    // Updates title styling on page changes as well as on tab selections.
    mDataBinding.vpDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        selecttabTab(tabTitleDynamic, position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    mDataBinding.ctlActivity.setCurrentTab(0);
    // The fragment needs an arguments bundle here; without one this line throws. A missing "tab"
    // key falls back to page 0.
    int position = getArguments().getInt("tab",0);
    mDataBinding.ctlDynamic.setCurrentTab(position);

    queryOutlineActiveListRequest = new QueryOutlineActiveListRequest();
    // The token is read once, so later refreshes keep sending the token taken at init.
    queryOutlineActiveListRequest.setUserToken(ZYApp.getInstance().getToken());
    queryOutlineActiveListRequest.setIdentityType("2");
    queryOutlineActiveListRequest.setPageNum(1);
    queryOutlineActiveListRequest.setPageSize(5);
    requestTopic();
    requestActive();
    mDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestTopic();
        requestActive();
        // The indicator closes after a fixed 1000 ms delay, not when the two requests complete.
        mDataBinding.srl.finishRefresh(1000);
        // Tells the pager's list fragments to reload their own data.
        EventBus.getDefault().post(new DynamicListRefreshEvent());
      }
    });
    mDataBinding.srl.setEnableLoadMore(false);

    mDataBinding.tvActivityMore.setOnClickListener(new OnClickViewListener() {
      @Override
      public void presentClick(View view) {
        // Opens the full list only when the user is not an admin and may make friends. The current
        // activity tab index goes along so the list opens on the same tab.
        if (!CommonUtils.checkIsAdmin(getContext()) && CommonUtils.checkCanMakeFriend(getContext())){
          int currentTab = mDataBinding.ctlActivity.getCurrentTab();
         Intent intent = new Intent(getContext(), ActiveWithListActivity.class);
          intent.putExtra("currentTab",currentTab);
          startActivity(intent);
        }

      }
    });
    // Styles the titles to match the tabs selected above: activity tab 0 and the dynamic page from
    // the arguments.
    selecttabTab(tabTitleActivity, 0);
    selecttabTab(tabTitleDynamic, position);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hotDynamicDoubleEvent(HotDynamicDoubleEvent event) {
    // An AppBarLayout offset of 0 means fully expanded, so this handler scrolls the app bar back
    // open whenever it is collapsed even partly.
    final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mDataBinding.abl.getLayoutParams()).getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
      int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
      if (topAndBottomOffset != 0) {
        appBarLayoutBehavior.setTopAndBottomOffset(0);
      }
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Colors are looked up again after a configuration change so the current resources apply. The
    // notifyDataSetChanged calls rebind every item, which makes convert and ActiveAdapter read
    // their colors again.
    mDataBinding.srl.setBackgroundColor(getResources().getColor(R.color.default_bg));
    topicAdapter.notifyDataSetChanged();
    mDataBinding.ctlActivity.setTextSelectColor(getResources().getColor(R.color.text_black));
    mDataBinding.ctlActivity.setTextUnselectColor(getResources().getColor(R.color.text_black1));
    mDataBinding.ctlDynamic.setTextSelectColor(getResources().getColor(R.color.text_black));
    mDataBinding.ctlDynamic.setTextUnselectColor(getResources().getColor(R.color.text_black1));
    activeAdapter.notifyDataSetChanged();
    partnerAdapter.notifyDataSetChanged();
    mDataBinding.llCtlActivity.setBackgroundColor(getResources().getColor(R.color.white));
    mDataBinding.divider.setBackgroundColor(getResources().getColor(R.color.divider));
    mDataBinding.tvActivityMore.setTextColor(getResources().getColor(R.color.a73787C1));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectTab(SelectTabEvent event) {
    // Forces the second dynamic page (index 1), restyles its title, and asks the lists to reload.
    mDataBinding.ctlDynamic.setCurrentTab(1);
    selecttabTab(tabTitleDynamic, 1);
    EventBus.getDefault().post(new DynamicListRefreshEvent());
  }

  private void requestTopic() {
    // Asks for the hot-topic list with the current token. The reply replaces the row's data and is
    // cached in BoxUtil for the next init.
    TopicHotListRequest hotTopicListRequest = new TopicHotListRequest();
    hotTopicListRequest.setUserToken(ZYApp.getInstance().getToken());
    getHttpService().getHotTopicList(new BaseRequest<>(hotTopicListRequest).getData())
        .compose(applyNoLifeCycle()).subscribe(new BaseSubscriber<HotTopicListResponse>() {
      @Override
      protected void onDoNext(HotTopicListResponse hotTopicListResponse) {
        // setNewInstance swaps in the response's list as the adapter's data.
        topicAdapter.setNewInstance(hotTopicListResponse.getTopicList());
        topicAdapter.notifyDataSetChanged();
        BoxUtil.getInstance().setTopicList(hotTopicListResponse.getTopicList());
      }
    });
  }

  private void requestActive() {
    getHttpService().getTopOutlineActiveList(new BaseRequest<>(queryOutlineActiveListRequest).getData()).compose(apply()).subscribe(new BaseSubscriber<QueryOutlineActiveListResponse>(HotDynamicFragment.this, false) {
      @Override
      protected void onDoNext(QueryOutlineActiveListResponse queryOutlineActiveListResponse) {
        // The response holds two lists: one for activities and one for personal partner listings.
        listResponse = queryOutlineActiveListResponse;
        mDataBinding.ctlActivity.getCurrentTab();
        activeAdapter.setNewInstance(listResponse.getOutlineActiveList());
        partnerAdapter.setNewInstance(listResponse.getOutlineActiveListPersonal());
        // Only the activity list is cached, so at the next init the partner row also starts from
        // activity data.
        BoxUtil.getInstance().setActiveItemList(listResponse.getOutlineActiveList());
        if (null != onUpdateListener) {
          // interval(1, 1, SECONDS).take(1) emits a single value, 0, after one second and then
          // completes, so onSuccess runs once per response. The field is read when that value
          // arrives, so a listener set during the delay is the one called.
          Observable.interval(1, 1, TimeUnit.SECONDS).take(1).compose(apply()).subscribe(new BaseSubscriber<Long>() {
            @Override
            protected void onDoNext(Long aLong) {
              Logs.v("倒计时", "" + aLong);
              onUpdateListener.onSuccess();
            }
          });
        }

      }
    });
  }

  /**
   * Can be called at any time; each activity response checks the field when it arrives.
   */
  public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
    this.onUpdateListener = onUpdateListener;
  }

  /**
   * The title at position gets size 20 and fake bold; every other title gets 16 and normal weight.
   * Example: position 1 on a two-item list gives index 0 size 16 normal and index 1 size 20 bold.
   * A position outside the list leaves all titles at 16.
   */
  private void selecttabTab(List<TextView> list, int position) {
    for (int i = 0; i < list.size(); i++) {
      list.get(i).setTextSize(position == i ? 20 : 16);
      list.get(i).getPaint().setFakeBoldText(position == i);
    }
  }


}
