/*
 * Shows one shop's page. The shop id arrives as an intent extra from actionIntent, and bindView
 * posts a shop lookup with the user token; the response fills the header views, the favorite state
 * and the first of two pager fragments. Two radio buttons switch the pager between its fragments
 * through onCheckedChanged. The favorite button calls collectShop or cancleCollectShop depending
 * on whether shopFavoriteId is empty, and both of them, like onActivityResult, update
 * shopFavoriteId and count before checkIsCollect redraws the label. The fragments and views made
 * in initView must exist before any response callback runs.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.shop.DelMatchmakerShopFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.GetMatchmakerShopRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.GetMatchmakerShopResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveMatchmakerShopFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveMatchmakerShopFavoriteResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsByCActivity;
import com.lanlatra.matchmake.hn.shop.item.ShopInfoItem;
import com.lanlatra.matchmake.hn.shop.item.ShopMealItem;
import com.renneza.util.UIUtil;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class HnShopActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Extra key under which actionIntent stores the shop id that bindView reads back.
     */
    public static final String INTENT_SHOP_ID = "intent_shop_id";
    @BindView(R.id.viewPager_shop)
    IndexViewPager mViewPager;

    /**
     * Page order matters: index 0 is the first-page fragment and index 1 the matchmaker fragment,
     * matching the setCurrentItem calls in onCheckedChanged.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();

    private MainFragmentPagerAdapter mSectionsPagerAdapter;

    @BindView(R.id.ahs_iv_head)
    ImageView  mHeadIV;
    @BindView(R.id.ahs_iv_level)
    ImageView  mLevelIV;
    @BindView(R.id.ahs_tv_name)
    TextView   mNameTV;
    @BindView(R.id.ahs_for_meal)
    TextView   mForMealTV;
    @BindView(R.id.ahs_tv_collect)
    TextView   mCollectTV;
    @BindView(R.id.ahs_tv_collect_num)
    TextView   mCollectNumTV;
    @BindView(R.id.ahs_ratingbar)
    RatingBar  mRatingBar;

    private HnFirstPageFragment hnFirstPageFragment;
    private HnShopMatchMakerFragment hnShopMatchMakerFragment;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_shop);
        setStringTitle("店铺");
        ButterKnife.bind(this);
        ((RadioButton)findViewById(R.id.fa_radio_info)).setOnCheckedChangeListener(this);
        ((RadioButton)findViewById(R.id.fa_radio_requirement)).setOnCheckedChangeListener(this);
        // Both fragments are created once and kept in fields so the shop response in bindView can
        // push data into the first one.
        hnFirstPageFragment = new HnFirstPageFragment();
        hnShopMatchMakerFragment = new HnShopMatchMakerFragment();
        mBaseFragmentList.add(hnFirstPageFragment);
        mBaseFragmentList.add(hnShopMatchMakerFragment);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragmentList);
        // Scrolling is turned off on the pager, leaving page changes to the setCurrentItem calls
        // in onCheckedChanged.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    /**
     * Starts this screen with the shop id that bindView sends in its lookup request.
     */
    public static void actionIntent(Context mContext, String shopId) {
        Intent mIntent = new Intent(mContext, HnShopActivity.class);
        mIntent.putExtra(INTENT_SHOP_ID, shopId);
        mContext.startActivity(mIntent);
    }

    private HttpProxy mHttpProxy;

    private ShopInfoItem shopInfoItem;
    private String shopId;
    private ArrayList<ShopMealItem> shopMealItems;
    /**
     * Number of users who favorited the shop, shown by checkIsCollect; it is set from the server
     * response or from onActivityResult and stepped by one after each successful favorite or
     * unfavorite.
     */
    private int count;
    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        shopId = getIntent().getStringExtra(INTENT_SHOP_ID);
        GetMatchmakerShopRequest getMatchmakerShopRequest = new GetMatchmakerShopRequest();
        getMatchmakerShopRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerShopRequest.setShopId(shopId);
        mHttpProxy.post(getMatchmakerShopRequest, new HttpProxy.OnResponse<GetMatchmakerShopResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopResponse result) {
                if (result.isResultOk()) {
                    shopInfoItem = result.getMatchmakerShop();
                    shopMealItems = result.getShopPackageList();
                    hnFirstPageFragment.setShopId(shopId);
                    // The shop id, package list and resource list reach the first-page fragment
                    // before the shop object is checked for null, so the fragment gets its lists
                    // even when no shop comes back.
                    hnFirstPageFragment.setShopMealItems(result.getShopPackageList(), result.getShopResourceList());
                    if (shopInfoItem != null) {
                        // A level below 1 shows a toast saying the shop is not opened and finishes
                        // the activity.
                        if (shopInfoItem.getLevel() < 1) {
                            CustomToast.showToast(HnShopActivity.this, "该店铺未开通");
                            finish();
                        }
                        mRatingBar.setStar(shopInfoItem.getShopCommentStar());
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(shopInfoItem.getIcon()), mLevelIV, R.mipmap.h_grade5);
                        // The logo is requested as a rounded square of 60dp by 60dp, converted to
                        // this device's pixels, with a default image as fallback.
                        CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(shopInfoItem.getShopLogo(), UIUtil.dip2px(HnShopActivity.this, 60), UIUtil.dip2px(HnShopActivity.this, 60)), mHeadIV, R.mipmap.defeat);
                        mNameTV.setText(shopInfoItem.getShopName());
                        // Seeding both favorite fields from the shop lets checkIsCollect pick the
                        // right label on first display.
                        shopFavoriteId = shopInfoItem.getShopFavoriteId();
                        count = shopInfoItem.getShopFavoriteCount();
                        checkIsCollect();
                    }
                } else {
                    // A failed result shows the second entry of the response's message list.
                    CustomToast.showToast(HnShopActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });

    }

    /**
     * Redraws the favorite area from shopFavoriteId and count; the count gets a "人" suffix, so 12
     * shows "12人". An empty or null id means not favorited: label "收藏", selected, with a heart
     * drawable on the left; otherwise the drawable is cleared and the label reads "已收藏",
     * unselected.
     */
    private void checkIsCollect() {
        mCollectNumTV.setText(count + "人");
        if (TextUtils.isEmpty(shopFavoriteId)) {
            mCollectTV.setText("收藏");
            mCollectTV.setSelected(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.c_heart2);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken
            // from the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCollectTV.setCompoundDrawables(drawable, null, null, null);
        } else {
            mCollectTV.setCompoundDrawables(null, null, null, null);
            mCollectTV.setText("已收藏");
            mCollectTV.setSelected(false);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Handles four clickable views; the name row and the head image share one branch.
     */
    @OnClick({R.id.ahs_btn_contact_matchmaker, R.id.ahs_tv_collect, R.id.ahs_rl_name, R.id.ahs_iv_head})
    void ocClick(View v) {
        switch (v.getId()) {
            case R.id.ahs_btn_contact_matchmaker:
                // shop info not loaded yet
                if (shopInfoItem == null) {
                    break;
                }
                Intent mIntent = new Intent(this, ChatActivity.class);
                // The flag is set on the same ShopInfoItem this activity holds before it goes into
                // the "ex_info" extra for the chat screen.
                shopInfoItem.setIsMatchmaker("1");
                mIntent.putExtra("ex_info", shopInfoItem);
                startActivity(mIntent);
                break;
            case R.id.ahs_tv_collect:
                // The current favorite id picks the request: with none a favorite is added,
                // otherwise it is removed.
                if (TextUtils.isEmpty(shopFavoriteId)) {
                    collectShop();
                } else {
                    cancleCollectShop();
                }

                break;
            case R.id.ahs_rl_name:
            case R.id.ahs_iv_head:
                Intent intent = new Intent(this, HnStoreQualificationsByCActivity.class);
                intent.putExtra("intent_data_shop_id", shopId);
                // COLLECT_SHOP_OK is the request code that onActivityResult matches to take back
                // the favorite count and id from the qualifications screen.
                startActivityForResult(intent, COLLECT_SHOP_OK);
                break;
        }
    }

    /**
     * Favorite record id for this shop and user; empty or null means not favorited. It is sent
     * when removing the favorite and reset to "" once removal succeeds.
     */
    private String shopFavoriteId;

    /**
     * 收藏店铺
     */
    private void collectShop() {
        // The button stays disabled while the request is pending so a second tap cannot send a
        // duplicate; both the response and the error callback re-enable it.
        mCollectTV.setEnabled(false);
        SaveMatchmakerShopFavoriteRequest saveMatchmakerShopFavoriteRequest = new SaveMatchmakerShopFavoriteRequest();
        saveMatchmakerShopFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        saveMatchmakerShopFavoriteRequest.setShopId(shopId);
        mHttpProxy.post(saveMatchmakerShopFavoriteRequest, new HttpProxy.OnResponse<SaveMatchmakerShopFavoriteResponse>() {
            @Override
            public void onResponse(SaveMatchmakerShopFavoriteResponse result) {
                mCollectTV.setEnabled(true);
                if (result.isResultOk()) {
                    // Example: with count 3 and no favorite id, a successful save stores the
                    // returned id, count becomes 4, and the label switches to "已收藏".
                    shopFavoriteId = result.getShopFavoriteId();
                    count++;
                    checkIsCollect();
                } else {
                    CustomToast.showToast(HnShopActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mCollectTV.setEnabled(true);
            }
        });

    }

    /**
     * 取消收藏
     */
    private void cancleCollectShop() {
        mCollectTV.setEnabled(false);
        DelMatchmakerShopFavoriteRequest delMatchmakerShopFavoriteRequest = new DelMatchmakerShopFavoriteRequest();
        delMatchmakerShopFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        delMatchmakerShopFavoriteRequest.setShopId(shopId);
        // The stored favorite id goes with the shop id so the request names which favorite record
        // to delete.
        delMatchmakerShopFavoriteRequest.setShopFavoriteId(shopFavoriteId);
        mHttpProxy.post(delMatchmakerShopFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                mCollectTV.setEnabled(true);
                if (result.isResultOk()) {
                    // Setting the id to "" makes TextUtils.isEmpty true, so the next tap adds a
                    // favorite again; count 4 drops to 3.
                    shopFavoriteId = "";
                    count--;
                    checkIsCollect();
                } else {
                    CustomToast.showToast(HnShopActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mCollectTV.setEnabled(true);
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching buttons also fires this listener for the button being unchecked, so only the
        // checked event acts.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.fa_radio_info:
                    mViewPager.setCurrentItem(0);
                    // The meal text view is visible on the first page only and hidden on the
                    // second.
                    mForMealTV.setVisibility(View.VISIBLE);

                    break;
                case R.id.fa_radio_requirement:
                    mViewPager.setCurrentItem(1);
                    mForMealTV.setVisibility(View.GONE);
                    break;

            }
        }
    }

    private static final int COLLECT_SHOP_OK = 0x111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case COLLECT_SHOP_OK:
                if (data != null) {
                    count = data.getIntExtra("intent_collect_count", 0);
                    shopFavoriteId = data.getStringExtra("intent_collect_id");
                    checkIsCollect();
                }
                break;
        }
    }
}
