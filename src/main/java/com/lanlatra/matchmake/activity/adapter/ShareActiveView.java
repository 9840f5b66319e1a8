/*
 * Builds a view that shows an activity's cover, title and start time from an ActiveItem by
 * inflating item_share_active into itself. Only the two-argument constructor fills the view; the
 * one-argument constructor leaves it empty.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

public class ShareActiveView extends LinearLayout {
    private ActiveItem mActiveItem;
    private Context mContext;
    private ImageView mCoverIV;
    private TextView mTitleTV;
    private TextView mTextTV;

    public ShareActiveView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareActiveView(Context context,ActiveItem activeItem) {
        super(context);
        this.mContext = context;
        this.mActiveItem = activeItem;
        initViews(activeItem);
    }

    private void initViews(ActiveItem activeItem) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, the layout's content is added as children of this LinearLayout,
        // and the returned view is this layout itself.
        View mRootView = inflater.inflate(R.layout.item_share_active, this);
        mCoverIV = (ImageView) mRootView.findViewById(R.id.asa_iv_cover);
        mTitleTV = (TextView) mRootView.findViewById(R.id.asa_tv_title);
        mTextTV = (TextView) mRootView.findViewById(R.id.asa_tv_text);

        mTitleTV.setText(activeItem.getActiveName());
        mTextTV.setText("活动时间：" + activeItem.getStartTime());
        // Without a cover no image load is started, and the image view keeps whatever the layout
        // defines.
        if (null != activeItem.getActiveCover()) {
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(activeItem.getActiveCover()), mCoverIV,R.mipmap.defeat);
        }
    }
}
