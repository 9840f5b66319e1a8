/*
 * Binds a received-gift row: a round gift icon and a sender head, loaded through
 * BaseInfo.syncImageLoader with fallback drawables, plus the gift's name and description. Taps on
 * either icon reach onClick. onClick hands the clicked view and the stored position to the
 * adapter's listener, so the listener can tell gift from sender by the view.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.UserGiftItem;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.CircleImageView;

import com.lanlatra.matchmake.utils.Logs;

public class LotluckGiftItemView extends LinearLayout implements ItemView, View.OnClickListener {

    private String TAG = LotluckGiftItemView.class.getSimpleName();

    private ItemAdapter.OnViewClickListener onViewClickListener;
    private int position;
    private Context mContext;
    private CircleImageView giftCIV;
    private CircleImageView senderCIV;
    private TextView giftdes;
    private TextView giftname;

    public LotluckGiftItemView(Context context) {
        super(context);
        mContext = context;
    }

    public LotluckGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void findViewsByIds() {
        giftCIV = (CircleImageView) findViewById(R.id.item_gift_icon);
        senderCIV = (CircleImageView) findViewById(R.id.item_sender_icon);
        giftname = (TextView) findViewById(R.id.item_gift_name);
        giftdes = (TextView) findViewById(R.id.item_gift_describe);
    }

    @Override
    public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
        Logs.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
        // Click handlers and position are set only when a listener is supplied; without one, the
        // values from any earlier bind remain.
        if (onViewClickListener != null) {
            this.position = position;
            this.onViewClickListener = onViewClickListener;
            giftCIV.setOnClickListener(this);
            senderCIV.setOnClickListener(this);
        }

        // The item must be a UserGiftItem, or the cast throws ClassCastException.
        final UserGiftItem giftItem = (UserGiftItem) item;
        BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(giftItem.getGiftUrl()),giftCIV,R.drawable.gift_icon);
        BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(giftItem.getHeadFilePath()),senderCIV,R.drawable.head);
        // Name and description are written only when the gift object exists and the field is
        // non-empty; otherwise the text from the row's previous item stays.
        if(giftItem.getGiftVo() != null && !TextUtils.isEmpty(giftItem.getGiftVo().getGiftName())){
            giftname.setText(giftItem.getGiftVo().getGiftName());
        }
        if(giftItem.getGiftVo() != null && !TextUtils.isEmpty(giftItem.getGiftVo().getDescription())){
            giftdes.setText(giftItem.getGiftVo().getDescription());
        }
    }

    @Override
    public void onClick(View v) {
        onViewClickListener.onViewClick(v, position);

    }

}
