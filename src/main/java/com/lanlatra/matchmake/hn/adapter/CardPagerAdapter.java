/*
 * Feeds the recommended-matchmaker cards to a ViewPager and exposes each live CardView by position
 * through CardAdapter, for ShadowTransformer. setData fills the data and a null slot per entry.
 * instantiateItem inflates a page and stores its card in that slot, and destroyItem empties the
 * slot again. The first inflated card sets the base elevation that both the card's maximum
 * elevation and the transformer's scaling use. Because getItemPosition always answers
 * POSITION_NONE, each setData rebuilds every page.
 */
package com.lanlatra.matchmake.hn.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.RecommendHnResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.HnDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of recommended public-welfare matchmakers shown as cards (portrait, name, signature). A tap
 * on a card opens the matchmaker's page. The cards are kept by position so that ShadowTransformer
 * can raise the centred one.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private final List<RecommendHnResponse.RecommondHnBean> mData = new ArrayList<>();
    /**
     * Kept the same size as mData; a null entry means that page is not currently instantiated.
     */
    private final List<CardView> mViews = new ArrayList<>();
    /**
     * Stays 0 until a card is inflated, and is read by ShadowTransformer through getBaseElevation.
     */
    private float mBaseElevation;

    public CardPagerAdapter() {
    }

    /**
     * Replaces the cards.
     */
    public void setData(List<RecommendHnResponse.RecommondHnBean> data) {
        mData.clear();
        mViews.clear();
        if (data != null) {
            mData.addAll(data);
            // These placeholders let instantiateItem call set(position) without an
            // IndexOutOfBoundsException.
            for (int i = 0; i < data.size(); i++) {
                mViews.add(null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Out-of-range positions give null instead of throwing; for example, position 5 with 3
        // cards returns null.
        return position >= 0 && position < mViews.size() ? mViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page root itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_hn_card_pager, container, false);
        container.addView(view);
        final RecommendHnResponse.RecommondHnBean hnBean = mData.get(position);
        CardView cardView = (CardView) view.findViewById(R.id.ihcp_card);
        ImageView headIV = (ImageView) view.findViewById(R.id.ihcp_iv_head);
        TextView nameTV = (TextView) view.findViewById(R.id.ihcp_tv_name);
        TextView signTV = (TextView) view.findViewById(R.id.ihcp_tv_sign);
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnBean.getPortraitUrl()), headIV, R.mipmap.head_t);
        nameTV.setText(hnBean.getRealName());
        signTV.setText(TextUtils.isEmpty(hnBean.getSignature()) ? "暂无个性签名" : hnBean.getSignature());
        // Captured from the layout's card elevation on the first inflate. If that elevation is 0,
        // it is read again on every later inflate.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Setting the maximum up front keeps the raised elevation that ShadowTransformer applies
        // within the card's allowed maximum.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HnDetailActivity.lunchToHnDetailActivity(v.getContext(), hnBean.getUserId());
            }
        });
        // The slot holds the inner CardView, not the inflated root, because that is what the
        // transformer scales and raises.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The bound check covers pages destroyed after setData has already shrunk the list.
        if (position < mViews.size()) {
            mViews.set(position, null);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE makes ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so new data replaces old cards.
        return POSITION_NONE;
    }
}
