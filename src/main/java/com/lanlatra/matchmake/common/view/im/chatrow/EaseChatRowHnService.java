/*
 * Chat row that shows a message either as a package card or as ordinary text. The choice depends
 * on whether HnSetMealMsgHelper can pull package data out of the message. Layout inflation, view
 * lookup and onSetUpView run as overrides of EaseChatRowText. ButterKnife fills the annotated
 * fields at the bottom, and findViewById fills the rest. The card shows the cover, title,
 * matchmaker avatar and name, and the prices. Without package data the row gets the personalised
 * bubble and falls back to the parent's text rendering.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.text.TextPaint;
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

public class EaseChatRowHnService extends EaseChatRowText {

    private static final String TAG = EaseChatRowHnService.class.getSimpleName();
    
    private TextView contentView;

    private ImageView img_share_thumb;

    private TextView txtView_title;

    private TextView txtView_description;

    private View bubble;

    private View layout_share_content;

    private Context context;

    private EaseMessageAdapter mAdapter;

    public EaseChatRowHnService(Context cxt, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(cxt, message, position, adapter);

        Logs.i(TAG, "--- EaseChatRowShareUrl :" + message);

        context = cxt;
        mAdapter = adapter;
    }

    @Override
    protected void onInflatView() {
        // Received and sent messages use different layouts, so every id looked up below must exist
        // in both.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_hn_service_message
                : R.layout.ease_row_sent_hn_service_message, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        // Fills the @BindView fields from this row's own view tree. It must run after inflation,
        // because the required-view lookup throws if an id is absent.
        ButterKnife.bind(this, this);

        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        txtView_title = (TextView) findViewById(R.id.txtView_title);
        // This is the same id that hnNameTextView is bound to, so both fields refer to one view.
        txtView_description = (TextView) findViewById(R.id.txtView_hn_name);
        img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
        bubble = findViewById(R.id.bubble);
        layout_share_content = findViewById(R.id.layout_share_content);
        // progressBar is an inherited field that is set here from this layout.
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void onUpdateView() {

        // Redraws the whole list rather than just this row.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSetUpView() {
        TextMessageBody txtBody = (TextMessageBody)message.getBody();

        // A null result selects the plain-text branch below.
        HnPackageInfo item = HnSetMealMsgHelper.getShareParams(message);

        if (item != null) {
            if (message.direct == EMMessage.Direct.RECEIVE) {
                bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
            } else {
                bubble.setBackgroundResource(R.drawable.dialog2);
            }

            layout_share_content.setVisibility(View.VISIBLE);

            contentView.setVisibility(View.GONE);

            //设置图片
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPackageCover()), img_share_thumb, R.mipmap.defeat);

            //标题
            txtView_title.setText(item.getPackageName());
            
            //媒婆头像
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getMatchmakerPortraitUrl(), UIUtil.dip2px
                    (context, 20)), hnIconImageView, R.mipmap.head_t);
            
            //媒婆名字
            hnNameTextView.setText(item.getMatchmakerName());
            
            //原价
            BigDecimal oriDec = new BigDecimal(item.getPackagePrice());
            BigDecimal disDec = new BigDecimal(item.getPreparePrice());
            
            // The original price is shown struck through only when it is strictly greater than the
            // prepared price. For example, 100 against 80 shows 100 with a strike. 80 against 80,
            // or 70 against 80, leaves the field empty.
            if (oriDec.compareTo(disDec) > 0){
            	hnOriPriceTextView.setText(MoneyFormatHelper.getNf().format(oriDec));
            	// The strike-through flag is added to the paint's existing flags.
            	hnOriPriceTextView.getPaint().setFlags(hnOriPriceTextView.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            }else{
            	// Only the text is cleared here. A strike flag set earlier on this paint is not
            	// removed.
            	hnOriPriceTextView.setText("");
            }
            
            //折扣价
            hnDiscountPriceTextView.setText(MoneyFormatHelper.getNf().format(disDec));

        } else {

            if (message.direct == EMMessage.Direct.RECEIVE) {
                bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
                PersonalDressUtil.getInstance().changeReceiveBunble((EaseMessageAdapter)adapter, context, bubble, message);
            } else {
                bubble.setBackgroundResource(R.drawable.ease_chatto_bg);
                PersonalDressUtil.getInstance().changeSendToBunble((EaseMessageAdapter)adapter, context, bubble);
            }

            // Logs the message's attribute under that key, or the fallback text built from the
            // body when the attribute is absent.
            Logs.e(TAG, message.getStringAttribute("---- ShareData", "txtBody : " + txtBody + " " + txtBody.getMessage()));

            layout_share_content.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);
            
            // The parent fills the visible text view with the body.
            super.onSetUpView();
        }
        // Runs for both branches, after the content has been set.
        handleTextMessage();
    }

    /**
     * Taps on the bubble are deliberately ignored.
     */
    @Override
    protected void onBubbleClick() {

    }

    /**
     * These fields are package-private so that EaseChatRowHnService_ViewBinding can assign them
     * when ButterKnife.bind runs in onFindViewById.
     */
    @BindView(R.id.txtView_discount_price)
    TextView hnDiscountPriceTextView;
    @BindView(R.id.txtView_ori_price)
    TextView hnOriPriceTextView;
    @BindView(R.id.txtView_hn_name)
    TextView hnNameTextView;
    @BindView(R.id.img_hn_icon)
    ImageView hnIconImageView;

}
