/*
 * Shows a service-package message in the chat list, built only from a DataMap that SysMsgHelper
 * derives from the message. The package layout is inflated only for the two message kinds
 * SysMsgHelper recognises. The view references found in onFindViewById are then filled in
 * onSetUpView with the package title, the matchmaker nickname, a service-count line and a cover
 * thumbnail. A host can register an OnElementClick to receive command clicks.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.DataMap;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.message.SysMsgHelper;
import com.renneza.util.UIUtil;

public class ChatRowHnServiceComment extends EaseChatRow{

	private static final String TAG = ChatRowHnServiceComment.class
			.getSimpleName();
	private TextView contentView;
	private TextView txtView_title;
	private TextView txtView_hn_name;
	private TextView txtView_times;
	private TextView txtView_prompt;
	private ImageView img_share_thumb;
	private TextView btn_command;

	private int imgWith, imgHeight;
	private Context context;

	public OnElementClick getOnElementClick() {
		return onElementClick;
	}

	public void setOnElementClick(OnElementClick onElementClick) {
		this.onElementClick = onElementClick;
	}

	public interface OnElementClick {
		public void onCommandClick(final DataMap dataMap,
				final EMMessage message);
	}

	private OnElementClick onElementClick;

	public ChatRowHnServiceComment(Context context, EMMessage message,
			int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
		this.context = context;
		// The width is the screen width minus 70dp, and the height keeps a 5:9 ratio with integer
		// division. For example, on a 1080px screen where dip2px(70) returns 210, the width is 870
		// and the height is 870*5/9 = 483.
		imgWith = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 70);
		imgHeight = imgWith * 5 / 9;
	}

	@Override
	protected void onInflatView() {

		// A layout is added only when the message is one of these two kinds. Otherwise the row
		// gets no child views from here.
		if (SysMsgHelper.getInstance().isXiaoYuanMsg(message)
				|| SysMsgHelper.getInstance().isOutlineActiveMsg(message)) {
			inflater.inflate(
					message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_sys_msg_hn_package
							: R.layout.ease_row_sys_msg_hn_package, this);
		}
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		txtView_title = (TextView) findViewById(R.id.txtView_title);
		txtView_hn_name = (TextView) findViewById(R.id.txtView_hn_name);
		txtView_times = (TextView) findViewById(R.id.txtView_times);
		txtView_prompt = (TextView) findViewById(R.id.txtView_prompt);
		img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
		btn_command = (TextView) findViewById(R.id.btn_command);

	}

	@Override
	protected void onUpdateView() {

	}

	@Override
	protected void onSetUpView() {

		// A null map leaves every view exactly as inflated, with no text or image set.
		final DataMap dataMap = SysMsgHelper.getInstance().generateDataMap(
				message);
		if (dataMap == null) {
			return;
		}

		txtView_title.setText(dataMap.getPackageName());
		txtView_hn_name.setText(dataMap.getMatchmakerNickname());
		// The count is wrapped in a Chinese ordinal phrase, so an order meet number of 3 reads
		// "第3次服务".
		txtView_times.setText("第" + dataMap.getOrderMeetNum() + "次服务");

		// The cover URL is requested at 50dp, and ease_default_image is passed as the default
		// image for the thumbnail.
		CommonUtils.displayImage(WebAddressAdapter.toPicUrl(dataMap.getPackageCover(),
				UIUtil.dip2px(context, 50)), img_share_thumb,
				R.drawable.ease_default_image);

	}

	@Override
	protected void onBubbleClick() {

	}

	/**
	 * A null or empty string hides the view with GONE so it takes no space. Otherwise the view is
	 * made visible before its text is set.
	 */
	private void setValueOrGone(TextView textView, String _str) {
		if (!TextUtils.isEmpty(_str)) {
			textView.setVisibility(VISIBLE);
			textView.setText(_str);
		} else {
			textView.setVisibility(GONE);
		}
	}
}
