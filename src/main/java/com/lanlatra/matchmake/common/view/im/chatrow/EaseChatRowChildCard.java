/*
 * Renders a chat row for a shared child profile card. When ShareChildCardMsgHelper can read a
 * ChildInfoItem from the message, the row shows the name, location, gender icon, age and
 * background tags, company and portrait; otherwise it shows the text through EaseChatRowText with
 * a themed bubble. Sent and received messages use separate layouts, and view fields come from both
 * ButterKnife and findViewById after inflation.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.PersonalDressUtil;
import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.ShareChildCardMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

public class EaseChatRowChildCard extends EaseChatRowText{
	private static final String TAG = EaseChatRowChildCard.class.getSimpleName();

	private ImageView img_share_thumb;
	private TextView txtView_description,txtView_title;
	private View layout_share_content,
			bubble;
	private TextView contentView;

	private EaseMessageAdapter mAdapter;

	private Context context;
	@BindView(R.id.txtView_location)
	TextView locationTextView;
	@BindView(R.id.img_gender)
	ImageView genderImageView;
	@BindView(R.id.txtView_tags)
	TextView tagsTextView;
	@BindView(R.id.txtView_company)
	TextView companyTextView;

    public EaseChatRowChildCard(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
		Logs.i(TAG, "--- EaseChatRowShareUrl :" + message);
		this.context = context;
		mAdapter = adapter;
    }

    @Override
    protected void onInflatView() {
        // Received and sent rows inflate different layouts, and both must contain the four
        // ButterKnife ids or binding throws.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_received_child_card_msg : R.layout.ease_row_sent_child_card_message,
						this);
    }

	@Override
    protected void onFindViewById() {
        super.onFindViewById();
		ButterKnife.bind(this, this);
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		txtView_title = (TextView) findViewById(R.id.txtView_title);
		txtView_description = (TextView) findViewById(R.id.txtView_description);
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
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
        final ChildInfoItem item = ShareChildCardMsgHelper.getShareParams(message);
		if (item != null) {
			// Card rows get a fixed bubble drawable per direction, without the PersonalDressUtil
			// restyling used for plain text.
			if (message.direct == EMMessage.Direct.RECEIVE) {
				bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
			} else {
				bubble.setBackgroundResource(R.drawable.dialog2);
			}
			layout_share_content.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);

			txtView_title.setText(item.getName());
			// Location is the province followed by the city, each looked up by code in
			// AreaDBManager and skipped when the code is empty or unknown. For example, province
			// 'Zhejiang' and city 'Hangzhou' give 'Zhejiang Hangzhou', a province alone leaves a
			// trailing space, and neither gives an empty string.
			StringBuilder sb = new StringBuilder("");
			if(!TextUtils.isEmpty(item.getProvinceCode())){
                ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(item.getProvinceCode());
                if(provinceEntity != null){
                    sb.append(provinceEntity.getProvince()).append(" ");
                }
            }
			if(!TextUtils.isEmpty(item.getCityCode())){
                CityEntity cityEntity = AreaDBManager.getInstance().getCity(item.getCityCode());
                if(cityEntity != null){
                    sb.append(cityEntity.getCity());
                }
            }
			locationTextView.setText(sb.toString());
			// Sex is compared as the int 1 for the male icon; any other value shows the female
			// icon.
			if(1 == item.getSex()){
				genderImageView.setImageResource(R.mipmap.m_man);
			}else{
				genderImageView.setImageResource(R.mipmap.m_woman);
			}
			// Joins the age and its unit with the display strings ChooseBaseInfoUtil gives for the
			// marriage-history and education codes, separated by '|'. For example, age 28 gives
			// '28岁|<marriage>|<education>'.
			String tags = item.getAge() + "岁|" +
					ChooseBaseInfoUtil.getStr(item.getMarriageHistory(), "marriageHistory") + "|" +
					ChooseBaseInfoUtil.getStr(item.getEdu(), "edu");
			tagsTextView.setText(tags);
			// The company line is the company name, then '|', then the display string for the
			// company-type code.
			String company = item.getCompanyName() + "|" +
					ChooseBaseInfoUtil.getStr(item.getCompanyType(), "companyType");
			companyTextView.setText(company);

			// The portrait is loaded through toPicUrl with a size from UIUtil.dip2px(context, 50),
			// with the default image resource as fallback.
			CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPortraitUrl(), UIUtil.dip2px(context, 50)), img_share_thumb, R.drawable.ease_default_image);
		} else {
			if (message.direct == EMMessage.Direct.RECEIVE) {
				bubble.setBackgroundResource(R.drawable.ease_chatfrom_bg);
				PersonalDressUtil.getInstance().changeReceiveBunble((EaseMessageAdapter) adapter, context, bubble, message);
			} else {
				bubble.setBackgroundResource(R.drawable.ease_chatto_bg);
				PersonalDressUtil.getInstance().changeSendToBunble((EaseMessageAdapter) adapter, context, bubble);
			}

			// Logs the '---- ShareData' attribute if present, or else the default built from the
			// body text.
			Logs.e(TAG, message.getStringAttribute("---- ShareData", "txtBody : " + txtBody + " " + txtBody.getMessage()));
			layout_share_content.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);

			// The superclass's text rendering runs only for messages without card data.
			super.onSetUpView();
		}
		//setting message data and update view
		handleTextMessage();
    }


    /**
     * Empty, so bubble taps have no effect.
     */
    @Override
    protected void onBubbleClick() {
    }
}
