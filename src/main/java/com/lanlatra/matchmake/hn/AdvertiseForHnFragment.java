/*
 * Shows a scrolling list of public matchmakers under a header that holds an ad banner, a swipeable
 * pager of recommended matchmaker cards, and a horizontal strip of the selected card's resources.
 * When the view is created, the fragment builds the list with its header and footer, then sends
 * two requests: one for the banner ads and one for the recommended matchmakers. An ok recommended
 * result fills the pager and then requests the first page of the full list. Later pages load when
 * scrolling stops at the end of the list; mIsRefreshing and mIsLoadMore guard these loads and
 * mPageNum counts them. Requests run on the io scheduler and results are handled on the main
 * thread, which is also where the scroll listener runs.
 */
package com.lanlatra.matchmake.hn;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.bean.hn.AllPublicHnRequest;
import com.lanlatra.matchmake.common.bean.hn.GetPublicMatchmakerAdvertiseResponse;
import com.lanlatra.matchmake.common.bean.hn.GetPublicMatchmakerIndexAdvertiseList;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnRequest;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.hn.adapter.AdvertiseForHnAdapter;
import com.lanlatra.matchmake.hn.adapter.CardDetailAdapter;
import com.lanlatra.matchmake.hn.adapter.CardPagerAdapter;
import com.lanlatra.matchmake.hn.bean.ShadowTransformer;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AdvertiseForHnFragment extends BaseFragment {

    /**
     * ButterKnife sets this field from the layout when initView calls ButterKnife.bind; it must be
     * set before initRecycleView runs.
     */
    @BindView(R.id.hn_rcv)
    RecyclerView hn_rcv;

    private View headView;
    private View footView;
    private View loadView;
    private RecyclerView card_detail_rcv;
    private TextView no_resource_tv;

    /**
     * Created on first use and reused afterwards; the user token is set again before each send.
     */
    private RecommendHnRequest mRecommendHnRequest;
    /**
     * Cards shown in the pager, replaced by each non-null recommended list; refreshHnResource
     * indexes it by the pager position.
     */
    private List<RecommendHnResponse.RecommondHnBean> mCardItemLs = new ArrayList<>();
    private CardPagerAdapter mCardAdapter;
    private ViewPager mViewPager;
    private ShadowTransformer mCardShadowTransformer;
    private CardDetailAdapter mCardDetailAdapter;

    /**
     * Page to request next, starting at 1; it advances by one after each ok page, so the second
     * load asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Sent as the page size and also compared with the size of the returned page to decide whether
     * another page may exist.
     */
    private int mPageSize = 20;
    /**
     * True while a next-page load is in flight, which stops the scroll listener from starting a
     * second one; the callbacks clear it.
     */
    private boolean  mIsRefreshing = false;
    /**
     * Starts false and becomes true only after a full page comes back, so the first load must be
     * started by requestRecommendHn rather than by scrolling.
     */
    private boolean mIsLoadMore = false;
    private AdvertiseForHnAdapter mAdapter;
    private AllPublicHnRequest mAllPublicHnRequest;
    /**
     * Written by onScrolled and read when scrolling goes idle, to tell whether the end of the list
     * has been reached.
     */
    private int lastLoadDataItemPosition;
    private RelativeLayout bunner_rl;
    private AdandSearchView adandSearchView;
    private GetPublicMatchmakerIndexAdvertiseList mGetPublicMatchmakerIndexAdvertiseList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_advertise_hn, container, false);
        ButterKnife.bind(this, view);
        // The list, header and footer must exist before the requests go out, because their
        // callbacks write to headView, mViewPager, footView and loadView.
        initRecycleView();
        requestRecommendHn();
        requestHnBunder();
        return view;
    }

    private void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        hn_rcv.setLayoutManager(layoutManager);
        hn_rcv.setOnScrollListener(scrollListener);
        mAdapter = new AdvertiseForHnAdapter(getActivity());
        mAdapter.addHeadView(initHeadView());
        mAdapter.addFootView(initFootView());
        hn_rcv.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new AdvertiseForHnAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {
                // Only positions inside the adapter's data open a detail screen; any other
                // position does nothing.
                if(mAdapter != null && mAdapter.getData() != null && position < mAdapter.getData().size()) {
                    HnDetailActivity.lunchToHnDetailActivity(getActivity(),mAdapter.getData().get(position).getUserId());
                }
            }
        });
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }


    private void requestHnBunder(){

        if(mGetPublicMatchmakerIndexAdvertiseList == null){
            mGetPublicMatchmakerIndexAdvertiseList = new GetPublicMatchmakerIndexAdvertiseList();
        }
        mGetPublicMatchmakerIndexAdvertiseList.setUserToken(BaseInfo.getInstance().getUserToken());
        // Latitude and longitude come from the location util's current location at the moment of
        // the call.
        mGetPublicMatchmakerIndexAdvertiseList.setLatitude(BLocationUtil.getInstance(getActivity()).getLocation().getLat());
        mGetPublicMatchmakerIndexAdvertiseList.setLongitude(BLocationUtil.getInstance(getActivity()).getLocation().getLng());
        OkHttpHelper
                .instance(getActivity())
                .createObservable(mGetPublicMatchmakerIndexAdvertiseList, GetPublicMatchmakerAdvertiseResponse.class, AdvertiseForHnFragment.class.getSimpleName() + "getBunder")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPublicMatchmakerAdvertiseResponse>() {
                    @Override
                    public void call(GetPublicMatchmakerAdvertiseResponse result) {

                        if(result.isResultOk()){
                            List<MarqueeAdvertise> marqueeList =  result.getAdvertiseList();
                            // setAd is reached only with a non-null list; an empty list takes its
                            // branch that hides the banner.
                            if(marqueeList != null){
                                setAd(marqueeList);
                            }
                        }else{
                            CustomToast.showToast(getActivity(),result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Resetting the flag here keeps a failed request from leaving later page
                        // loads blocked.
                        mIsRefreshing = false;
                    }
                });
    }

    private void requestRecommendHn(){

        if(mRecommendHnRequest == null){
            mRecommendHnRequest = new RecommendHnRequest();
        }
        mRecommendHnRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        OkHttpHelper
                .instance(getActivity())
                .createObservable(mRecommendHnRequest, RecommendHnResponse.class, AdvertiseForHnFragment.class.getSimpleName() + "recommendHn")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecommendHnResponse>() {
                    @Override
                    public void call(RecommendHnResponse result) {

                        if(result.isResultOk()){
                            List<RecommendHnResponse.RecommondHnBean> hnResourceList =  result.getMatchmakerList();
                            if(hnResourceList != null){
                                mCardItemLs = hnResourceList;
                                // An empty list hides the resource strip, its title, the divider
                                // and the pager. The pager is still rebound below, so it shows no
                                // old cards.
                                if(mCardItemLs == null ||  mCardItemLs.size() == 0){
                                    headView.findViewById(R.id.card_detail_rl).setVisibility(View.GONE);
                                    headView.findViewById(R.id.title_ll).setVisibility(View.GONE);
                                    headView.findViewById(R.id.divider_line_view).setVisibility(View.GONE);
                                    mViewPager.setVisibility(View.GONE);
                                }else{
                                    headView.findViewById(R.id.card_detail_rl).setVisibility(View.VISIBLE);
                                    headView.findViewById(R.id.title_ll).setVisibility(View.VISIBLE);
                                    headView.findViewById(R.id.divider_line_view).setVisibility(View.VISIBLE);
                                    mViewPager.setVisibility(View.VISIBLE);
                                }

                                initCardView();
                                // Shows the resources of the first card, which matches the pager
                                // being reset to item 0 in initCardView.
                                refreshHnResource(0);
                            }
                            // The full list is requested only after an ok recommended result. On a
                            // not-ok result or an error, the first page is never asked for.
                            requestAllHn();
                        }else{
                            mIsRefreshing = false;
                            CustomToast.showToast(getActivity(),result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        mIsRefreshing = false;
                    }
                });
    }

    private void requestAllHn(){

        if(mAllPublicHnRequest == null){
            mAllPublicHnRequest = new AllPublicHnRequest();
        }
        mAllPublicHnRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mAllPublicHnRequest.setPageNum(""+mPageNum);
        mAllPublicHnRequest.setPageSize(""+mPageSize);
        OkHttpHelper
                .instance(getActivity())
                .createObservable(mAllPublicHnRequest, RecommendHnResponse.class, AdvertiseForHnFragment.class.getSimpleName() + "allPublicHn")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecommendHnResponse>() {
                    @Override
                    public void call(RecommendHnResponse result) {

                        mIsRefreshing = false;
                        // The page number advances only on an ok result. It does not advance on a
                        // not-ok result or a thrown error.
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                        if(result.isResultOk()){
                            mPageNum ++;
                            List<RecommendHnResponse.RecommondHnBean> topicList =  result.getMatchmakerList();
                            if(topicList != null){
                                // The returned page goes to the adapter only when it is non-null;
                                // a null list leaves the adapter's data as it was.
                                mAdapter.setData(topicList);
                            }

                            // With mPageSize 20, a page of 20 items allows another load, while a
                            // page of 12 items or a null list ends paging.
                            if(topicList == null || topicList.size() < mPageSize){
                                mIsLoadMore = false;
                            }else{
                                mIsLoadMore = true;
                            }
                        }else{
                            CustomToast.showToast(getActivity(),result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                        mIsRefreshing = false;
                        // On an error the footer and loading view are hidden and mPageNum stays
                        // the same, so the next load retries the same page.
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                    }
                });
    }

    // Loads the next page once the list comes to rest at its last item
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState)
            {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // For example, with 23 items in the adapter, a lastLoadDataItemPosition of 22
                    // satisfies 22 >= 22 and starts a load, but only if no load is running and the
                    // last page was full.
                    if (lastLoadDataItemPosition >= mAdapter.getItemCount() - 1 && !mIsRefreshing && mIsLoadMore)
                    {
                        // The flag is set before the request so that further idle events during
                        // the load do nothing.
                        mIsRefreshing = true;

                        footView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.VISIBLE);
                        // Scrolling to the item count brings the footer that was just shown into
                        // view.
                        recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                        requestAllHn();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Grid is checked before Linear because GridLayoutManager extends LinearLayoutManager;
            // in the other order the grid branch could never be reached.
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager gridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
                int firstVisibileItem = gridLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // The expression reduces to the last completely visible position plus one: with
                // first 5 and last 21 it gives 22.
                lastLoadDataItemPosition = lastVisibleItemPosition - firstVisibileItem + firstVisibileItem + 1;
            }
            else if(layoutManager instanceof LinearLayoutManager)
            {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int firstVisibileItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                lastLoadDataItemPosition = lastVisibleItemPosition - firstVisibileItem  + firstVisibileItem + 1;
            }
            else if(layoutManager instanceof StaggeredGridLayoutManager)
            {
                // A staggered layout reports one last position per span, and the largest of these
                // counts as the end reached.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastLoadDataItemPosition = findMax(lastPositions);
            }
        }
    };

    private int findMax(int[] lastPositions)
    {
        // Reads the first element before looping, so the array must not be empty; the staggered
        // branch sizes it by the span count.
        int max = lastPositions[0];
        for (int value : lastPositions)
        {
            if (value > max)
            {
                max = value;
            }
        }
        return max;
    }

    private View initHeadView(){

        // Inflated against hn_rcv without attaching it, so the layout params fit the list; the
        // adapter adds it as the header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_hn_head_view, hn_rcv, false);
        card_detail_rcv = (RecyclerView) headView.findViewById(R.id.card_detail_rcv);
        no_resource_tv = (TextView) headView.findViewById(R.id.no_resource_tv);
        mViewPager =  (ViewPager) headView.findViewById(R.id.viewPager);
        ImageView del_iv = (ImageView) headView.findViewById(R.id.del_iv);
        del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close icon only hides the location row; nothing here shows it again.
                headView.findViewById(R.id.location_rl).setVisibility(View.GONE);
            }
        });
        bunner_rl = (RelativeLayout) headView.findViewById(R.id.bunner_rl);

        // The banner view is created once and kept in a hidden state until setAd has ads to show.
        if(adandSearchView == null){
            adandSearchView = new AdandSearchView(getActivity(),new Handler(),false);
            adandSearchView.setViewInVisible();
        }

        // Banner height is 48% of the screen width, cast down to an int: on a 1080 px wide screen
        // it is 518 px.
        adandSearchView.changeViewPagerSizeNew((int) (CommonUtils.getScreenWidth(getActivity()) * 0.48));
        View bannerView = adandSearchView.getView();
        // A View can have only one parent, so the banner is detached from any earlier parent
        // before addView; otherwise addView would throw.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bunner_rl.addView(bannerView);

        initCardDetailRecycleView();
        return headView;
    }

    private void setAd(List<MarqueeAdvertise> marqueeList){

       // A non-empty list starts the ads and shows the container. An empty list shrinks the pager
       // to 0 and hides the container.
       if (marqueeList != null && marqueeList.size() > 0) {
            adandSearchView.startAd((ArrayList<MarqueeAdvertise>) marqueeList);
            adandSearchView.setViewVisible();
           bunner_rl.setVisibility(View.VISIBLE);
        } else {
            adandSearchView.changeViewPagerSizeNew(0);
           bunner_rl.setVisibility(View.GONE);
        }
    }

    private void initCardDetailRecycleView(){

        // The strip's height is set to the adapter's image width, so the height follows that size
        // rather than the layout file.
        headView.findViewById(R.id.card_detail_rl).getLayoutParams().height = CardDetailAdapter.getImgWidth(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        card_detail_rcv.setLayoutManager(layoutManager);


        mCardDetailAdapter = new CardDetailAdapter(getActivity());
        card_detail_rcv.setAdapter(mCardDetailAdapter);
        mCardDetailAdapter.setOnItemClick(new CardDetailAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {

                // The position is checked against the adapter's data, then that item's resource id
                // opens the resource screen.
                if(mCardDetailAdapter != null && mCardDetailAdapter.getData() != null  && position < mCardDetailAdapter.getData().size()){

                    String resId = mCardDetailAdapter.getData().get(position).getId();
                    HnResourceActivity.lunchToHnResourceAcitivty(getActivity(),resId);
                }
            }
        });
    }

    private void initCardView(){

        // The adapter is reused across calls and only its data is replaced; a new
        // ShadowTransformer is built each time for the current adapter.
        if(mCardAdapter == null){
            mCardAdapter = new CardPagerAdapter();
        }
        mCardAdapter.setData(mCardItemLs);
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);

        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each page selection swaps the resource strip to the selected card's resources,
                // using the same index into mCardItemLs.
                refreshHnResource(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets to the first card after each rebind.
        mViewPager.setCurrentItem(0);
    }

    private View initFootView()
    {
        // The footer and its loading view start hidden; the scroll listener shows them and the
        // requestAllHn callbacks hide them again.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore, hn_rcv, false);
        loadView = footView.findViewById(R.id.line_load);
        footView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        return footView;
    }


    private void refreshHnResource(int position){

        // Does nothing while there are no cards. Otherwise position must be a valid index into
        // mCardItemLs, as a pager position over the same list is.
        if(mCardItemLs != null && mCardItemLs.size()  > 0){

            RecommendHnResponse.RecommondHnBean recommondHnBean =  mCardItemLs.get(position);
            if(recommondHnBean != null){

                List<RecommendHnResponse.HnResourceBean> resourceBeanList = recommondHnBean.getResourceList();
                 // The adapter receives the list even when it is null or empty, so the strip never
                 // keeps the previous card's items.
                 mCardDetailAdapter.setData(resourceBeanList);

                // Either the list or the no-resource text is visible, never both.
                if(resourceBeanList != null && resourceBeanList.size() > 0){
                    no_resource_tv.setVisibility(View.GONE);;
                    card_detail_rcv.setVisibility(View.VISIBLE);
                }else{
                    no_resource_tv.setVisibility(View.VISIBLE);
                    card_detail_rcv.setVisibility(View.GONE);
                }
            }

        }
    }
}
