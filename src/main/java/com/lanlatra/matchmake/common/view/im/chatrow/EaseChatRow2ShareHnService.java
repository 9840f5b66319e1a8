/*
 * Renders a chat row for a shared service package. When HnSetMealMsgHelper can read package data
 * from the message, the row shows the cover, title, matchmaker portrait and name, prices and a
 * send button; otherwise it falls back to EaseChatRowText's plain-text bubble with themed styling.
 * View fields come partly from ButterKnife and partly from findViewById, so they stay null until
 * onFindViewById has run on the inflated layout. Send taps go to whatever OnElementClick is set at
 * click time, and the timestamp is hidden after either branch.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.PersonalDressUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.MoneyFormatHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.HnSetMealMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.math.BigDecimal;

public class EaseChatRow2ShareHnService extends EaseChatRowText{
	private static final String TAG = EaseChatRow2ShareHnService.class.getSimpleName();

	private ImageView img_share_thumb;
	private TextView txtView_description,txtView_title;
	private View layout_share_content,
			bubble;
	private TextView contentView;

	private EaseMessageAdapter mAdapter;

	private Context context;

	@BindView(R.id.img_hn_icon)
	ImageView hnIconImageView;
	@BindView(R.id.txtView_hn_name)
	TextView hnNameTextView;
	@BindView(R.id.txtView_discount_price)
	TextView hnDiscountPriceTextView;
	@BindView(R.id.txtView_ori_price)
	TextView hnOriPriceTextView;
	@BindView(R.id.txtView_send)
	TextView sendTextView;

    public EaseChatRow2ShareHnService(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
		Logs.i(TAG, "--- EaseChatRowShareUrl :" + message);
		this.context = context;
		mAdapter = adapter;
    }

    @Override
    protected void onInflatView() {
        // Both branches name the same layout, so sent and received rows inflate identical views.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_sent_2_share_hn_service_message : R.layout.ease_row_sent_2_share_hn_service_message,
						this);
    }

	@Override
    protected void onFindViewById() {
        super.onFindViewById();
		// Fills the @BindView fields through ButterKnife, searching this row's own view tree; it
		// throws if any of the five ids is absent from the layout.
		ButterKnife.bind(this, this);
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		txtView_title = (TextView) findViewById(R.id.txtView_title);
		// txtView_description resolves to the same view as hnNameTextView.
		txtView_description = (TextView) findViewById(R.id.txtView_hn_name);
		img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
		bubble = findViewById(R.id.bubble);
		layout_share_content = findViewById(R.id.layout_share_content);
		progressBar = findViewById(R.id.progress_bar);
	}

	@Override
    protected void onUpdateView() {
		adapter.notifyDataSetChanged();
	}

	@Override
    public void onSetUpView() {
		// The cast assumes a text body, so any other body type throws before either branch runs.
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
        final HnPackageInfo item = HnSetMealMsgHelper.getShareParams(message);
		if (item != null) {
			layout_share_content.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);

			//load pic
			CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPackageCover()), img_share_thumb, R.mipmap.defeat);
			txtView_title.setText(item.getPackageName());
			// The matchmaker portrait is requested as a round image sized by
			// UIUtil.dip2px(context, 20).
			CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getMatchmakerPortraitUrl(), UIUtil.dip2px(context, 20)), hnIconImageView, R.mipmap.head_t);
			hnNameTextView.setText(item.getMatchmakerName());
			BigDecimal oriPrice = new BigDecimal(item.getPackagePrice());
			BigDecimal discountPrice = new BigDecimal(item.getPreparePrice());
			// compareTo ignores scale, so 100 and 100.00 count as equal. For example, price 199
			// and prepared price 149 give 199 > 149, so 199 is shown struck through beside 149;
			// equal prices blank the original price.
			if(oriPrice.compareTo(discountPrice) > 0){
				hnOriPriceTextView.setText(MoneyFormatHelper.getNf().format(oriPrice));
				// ORs strike-through into the paint's existing flags instead of replacing them.
				hnOriPriceTextView.getPaint().setFlags(hnOriPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}else{
				hnOriPriceTextView.setText("");
			}
			hnDiscountPriceTextView.setText(MoneyFormatHelper.getNf().format(discountPrice));

			sendTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after setup still receives
					// the tap; with none set, the tap is ignored.
					if(onElementClick != null){
                        onElementClick.onSendClick(item, message);
					}
				}
			});
		} else {
			if (message.direct == EMMessage.Direct.RECEIVE) {
				bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
				PersonalDressUtil.getInstance().changeReceiveBunble((EaseMessageAdapter) adapter, context, bubble, message);
			} else {
				bubble.setBackgroundResource(R.drawable.ease_chatto_bg);
				PersonalDressUtil.getInstance().changeSendToBunble((EaseMessageAdapter) adapter, context, bubble);
			}

			// Logs the message's '---- ShareData' string attribute or, when it is absent, the
			// fallback text built from the body.
			Logs.e(TAG, message.getStringAttribute("---- ShareData", "txtBody : " + txtBody + " " + txtBody.getMessage()));
			layout_share_content.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);

			// The superclass's plain-text rendering runs only here, not for package cards.
			super.onSetUpView();
		}
		//setting message data and update view
		handleTextMessage();
		//hiding timeStampView
		timeStampView.setVisibility(View.GONE);
    }


    /**
     * Left empty, so tapping the bubble does nothing in either branch.
     */
    @Override
    protected void onBubbleClick() {

    }

	/**
	 * Callback for the send button; it receives the package parsed for this row and the row's
	 * message.
	 */
	public static interface OnElementClick{
        void onSendClick(HnPackageInfo info,EMMessage message);

	}

	private OnElementClick onElementClick;

	public OnElementClick getOnElementClick() {
		return onElementClick;
	}

	public void setOnElementClick(OnElementClick onElementClick) {
		this.onElementClick = onElementClick;
	}

}
