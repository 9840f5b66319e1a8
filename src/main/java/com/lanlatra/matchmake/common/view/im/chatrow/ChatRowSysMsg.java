/*
 * Renders an official system message as a rich card from a DataMap that SysMsgHelper derives from
 * the message. If the map is null, only generated plain text is shown. Otherwise the title, date,
 * description, a detail link, a scaled image, a command button chosen by the message's "mark"
 * attribute, type and time labels, and a permission section are filled in that order. The
 * permission section shows either agree/ignore buttons or a status label. Button clicks go to an
 * optional OnElementClick and are dropped when none is set. The mark is read in a try block whose
 * failure skips the command, time and type steps but not the permission section.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.DataMap;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.message.SysMsgHelper;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.text.SimpleDateFormat;

/**
 * 官方消息
 * 
 */
public class ChatRowSysMsg extends EaseChatRow {

	private static final String TAG = ChatRowSysMsg.class.getSimpleName();
	private TextView contentView;
	private TextView txtView_title;
	private TextView mDateTxtView;
	private TextView txtView_description;
	private ImageView img_share_thumb;
	private TextView txtView_link;
	private View layout_permission_ask_state;
	private TextView txtView_permission_ask_state;
	private TextView btn_ignore;
	private TextView btn_agree;
	private TextView btn_command;
	private View view_ignore_agree;

	// start 处理信息类型和时间
	private TextView msg_type_tv;
	private TextView msg_time_tv;

	/**
	 * The pattern gives two-digit month and day joined by a dash. It is used only for msg_time_tv.
	 */
	private SimpleDateFormat sf = new SimpleDateFormat("MM-dd");

	// end 处理信息类型和时间

	private int imgWith, imgHeight;
	private Context context;

	public OnElementClick getOnElementClick() {
		return onElementClick;
	}

	public void setOnElementClick(OnElementClick onElementClick) {
		this.onElementClick = onElementClick;
	}

	/**
	 * Host callbacks for this row: agreeing to or refusing/ignoring a permission request, and the
	 * command button. Every click handler checks for a null listener first.
	 */
	public interface OnElementClick {
		public void onAggreeClick(DataMap dataMap, EMMessage message);

		public void onDisAggreeClick(DataMap dataMap, EMMessage message);

		public void onCommandClick(final DataMap dataMap,
				final EMMessage message);
	}

	private OnElementClick onElementClick;

	public ChatRowSysMsg(Context context, EMMessage message, int position,
			BaseAdapter adapter) {
		super(context, message, position, adapter);
		this.context = context;
		// Same sizing as the image card: screen width minus 70dp, and 5/9 of that for the height.
		imgWith = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 70);
		imgHeight = imgWith * 5 / 9;
	}

	@Override
	protected void onInflatView() {

		// Both branches of the ternary name the same rich layout. The layout is added only for
		// these two message kinds.
		if (SysMsgHelper.getInstance().isXiaoYuanMsg(message)
				|| SysMsgHelper.getInstance().isOutlineActiveMsg(message)) {
			inflater.inflate(
					message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_rich_sys_msg
							: R.layout.ease_row_rich_sys_msg, this);
		}
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		txtView_title = (TextView) findViewById(R.id.txtView_title);
		mDateTxtView = (TextView) findViewById(R.id.txtView_date);
		txtView_description = (TextView) findViewById(R.id.txtView_description);
		img_share_thumb = (ImageView) findViewById(R.id.img_share_thumb);
		txtView_link = (TextView) findViewById(R.id.txtView_link);
		layout_permission_ask_state = findViewById(R.id.layout_permission_ask_state);
		txtView_permission_ask_state = (TextView) findViewById(R.id.txtView_permission_ask_state);
		btn_ignore = (TextView) findViewById(R.id.btn_ignore);
		btn_agree = (TextView) findViewById(R.id.btn_agree);
		btn_command = (TextView) findViewById(R.id.btn_command);
		view_ignore_agree = findViewById(R.id.view_ignore_agree);
		// 信息类型
		msg_type_tv = (TextView) findViewById(R.id.msg_type_tv);
		msg_time_tv = (TextView) findViewById(R.id.msg_time_tv);

	}

	@Override
	protected void onUpdateView() {

	}

	@Override
	protected void onSetUpView() {

		final DataMap dataMap = SysMsgHelper.getInstance().generateDataMap(
				message);
		if (dataMap != null) {

			setValueOrGone(txtView_title, dataMap.getRichTitle());
			setValueOrGone(mDateTxtView, dataMap.getRichMsgDate());
			// With content present, gray text marks a message that has a detail link, and dark
			// text is used otherwise. Without content, the description shows SysMsgHelper's
			// generated text and is forced visible in dark text.
			if (!TextUtils.isEmpty(dataMap.getContent())) {
				setValueOrGone(txtView_description, dataMap.getContent());
				if (!TextUtils.isEmpty(dataMap.getRichUrl())) {
					txtView_description.setTextColor(Color.GRAY);
				} else {
					txtView_description.setTextColor(Color
							.parseColor("#FF111111"));
				}

			} else {
				txtView_description.setVisibility(View.VISIBLE);
				txtView_description.setText(SysMsgHelper.getInstance()
						.generateMsgContent(message));
				txtView_description
						.setTextColor(Color.parseColor("#FF111111"));
			}

			if (!TextUtils.isEmpty(dataMap.getRichUrl())) {
				txtView_link.setVisibility(View.VISIBLE);
				// The listener captures the final dataMap. It opens AdWebContentActivity with the
				// title "通知详情" and the rich URL under the key "URL".
				txtView_link.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								AdWebContentActivity.class);
						intent.putExtra("title", "通知详情");
						intent.putExtra("URL", dataMap.getRichUrl());
						context.startActivity(intent);
					}
				});
			} else {
				txtView_link.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(dataMap.getRichImg())) {
				img_share_thumb.setVisibility(View.VISIBLE);

				// The layout params are set before loading, so the view occupies imgWith by
				// imgHeight and the requested picture URL matches that size.
				img_share_thumb.getLayoutParams().width = imgWith;
				img_share_thumb.getLayoutParams().height = imgHeight;
				CommonUtils.displayImage(WebAddressAdapter.toPicUrl(
								dataMap.getRichImg(), imgWith, imgHeight),
						img_share_thumb, R.drawable.ease_default_image);
			} else {
				img_share_thumb.setVisibility(View.GONE);
			}

			// If reading the attribute throws EaseMobException, mark stays null and the code up to
			// the catch is skipped. The command button, time and type views then keep whatever
			// state they had, and the permission block below still runs with a null mark.
			String mark = null;
			try {
				mark = message.getStringAttribute("mark");
				// The command button appears for a fixed set of refusal, cancel, package, concern
				// and report marks. It also appears for apply_company_auth, but only while the
				// ask-permission value is "0", meaning still pending.
				if (("xy_member_admin_request_no".equals(mark))
						|| "xy_company_refuse".equals(mark)
						|| "xy_member_refuse".equals(mark)
						|| "xy_member_cancel_build_children_relation"
								.equals(mark)
						|| "xy_company_group_package_open_for_not_admin_user"
								.equals(mark)
						|| "xy_company_group_package_open_for_admin_user"
								.equals(mark)
						|| "xy_member_be_concern".equals(mark)
						|| "xy_outlineactive_user_report".equals(mark)
						|| ("0".equals(dataMap.getRichMsgAskPermission()) && ("xy_member_apply_company_auth"
								.equals(mark)))) {

					// Labels by mark: the admin package-open mark gets "分配会员权限", and the non-admin
					// one gets "立即申请". Concern, report and pending auth get "点击查看详情", and the
					// remaining refusal and cancel marks get "再次申请".
					if ("xy_company_group_package_open_for_admin_user"
							.equals(mark)) {
						btn_command.setText("分配会员权限");
					} else if ("xy_company_group_package_open_for_not_admin_user"
							.equals(mark)) {
						btn_command.setText("立即申请");
					} else if ("xy_member_be_concern".equals(mark)
							|| "xy_outlineactive_user_report".equals(mark)
							|| ("0".equals(dataMap
									.getRichMsgAskPermission()) && ("xy_member_apply_company_auth"
									.equals(mark)))) {
						btn_command.setText("点击查看详情");
					} else {
						btn_command.setText("再次申请");
					}
					btn_command.setVisibility(View.VISIBLE);

					// 已处理、禁用点击
					if ("processed".equals(dataMap.getCommand())) {
						btn_command.setOnClickListener(null);
						btn_command.setTextColor(0xFFAAAAAA);
					} else {
						btn_command.setTextColor(getResources().getColor(
								R.color.theme_main_color));
						btn_command
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										if (onElementClick != null) {
											onElementClick.onCommandClick(
													dataMap, message);
										}
									}
								});
					}

				} else  {
					btn_command.setVisibility(View.GONE);
				}
				// start 处理信息类型和时间
				String stringTime = sf.format(message.getMsgTime());
				// Time is shown only when the rich date view was hidden by setValueOrGone. This
				// way at most one of the two dates appears.
				if (!TextUtils.isEmpty(stringTime) && mDateTxtView.getVisibility() == View.GONE) {
					msg_time_tv.setText(stringTime);
					msg_time_tv.setVisibility(View.VISIBLE);
				} else {
					msg_time_tv.setVisibility(View.GONE);
				}

				// The type label comes from SysMsgHelper's mapping of the mark. An empty result
				// hides the label.
				String msgTypeStr = SysMsgHelper.getInstance().getMsgType(mark);
				if (!TextUtils.isEmpty(msgTypeStr)) {
					msg_type_tv.setVisibility(View.VISIBLE);
					msg_type_tv.setText(msgTypeStr);
				} else {
					msg_type_tv.setVisibility(View.GONE);
				}

			} catch (EaseMobException e) {
				e.printStackTrace();
			}

			// 判断消息的请求权限是否为空，不为空状态部需为空
			if (TextUtils.isEmpty(dataMap.getRichMsgAskPermission())) {
				layout_permission_ask_state.setVisibility(View.GONE);
			} else {
				layout_permission_ask_state.setVisibility(View.VISIBLE);
				if ("0".equals(dataMap.getRichMsgAskPermission())
						&& !"xy_member_apply_company_auth".equals(mark)) {
					btn_agree.setVisibility(View.VISIBLE);
					btn_ignore.setVisibility(View.VISIBLE);
					view_ignore_agree.setVisibility(View.VISIBLE);
					txtView_permission_ask_state.setVisibility(View.GONE);
					btn_agree.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Logs.i(TAG, "---- agree");
							if (onElementClick != null) {
								onElementClick.onAggreeClick(dataMap, message);
							}
						}

					});
					// Only the package-open apply mark labels the second button "ignore"; every
					// other mark gets "refuse". Both labels call onDisAggreeClick.
					if ("xy_company_group_package_open_for_apply".equals(mark))
						btn_ignore.setText(R.string.ignore);
					else
						btn_ignore.setText(R.string.refuse);
					btn_ignore.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Logs.i(TAG, "---- disagree");
							if (onElementClick != null) {
								onElementClick
										.onDisAggreeClick(dataMap, message);
							}
						}

					});
				} else {
					btn_agree.setVisibility(View.GONE);
					btn_ignore.setVisibility(View.GONE);
					view_ignore_agree.setVisibility(View.GONE);
					boolean isNeedShow = false;
					// The status label's click listener is cleared each time this branch binds.
					txtView_permission_ask_state.setOnClickListener(null);
					// Status mapping: "permission_agreed" or "1" shows accepted,
					// "permission_refused" or "2" shows refused, and "permission_ignored" shows
					// ignored. Pending auth and any other value hide the label.
					if ("0".equals(dataMap.getRichMsgAskPermission())
							&& "xy_member_apply_company_auth".equals(mark)) {
						isNeedShow = false;
					} else if ("permission_agreed".equals(dataMap.getRichMsgAskPermission())) {
						txtView_permission_ask_state.setText(R.string.has_accepted);
						isNeedShow = true;
					} else if ("permission_refused".equals(dataMap.getRichMsgAskPermission())) {
						txtView_permission_ask_state.setText(R.string.has_refused);
						isNeedShow = true;
					} else if ("1".equals(dataMap.getRichMsgAskPermission())) {
						txtView_permission_ask_state.setText(R.string.has_accepted);
						isNeedShow = true;
					} else if("2".equals(dataMap.getRichMsgAskPermission())){
						txtView_permission_ask_state.setText(R.string.has_refused);
						isNeedShow = true;
					} else if ("permission_ignored".equals(dataMap.getRichMsgAskPermission())) {
						txtView_permission_ask_state.setText(R.string.ignored);
						isNeedShow = true;
					} else {
						isNeedShow = false;
					}
					
					if (isNeedShow)
						txtView_permission_ask_state.setVisibility(View.VISIBLE);
					else
						txtView_permission_ask_state.setVisibility(View.GONE);
				}
			}

		} else {
			// With no map, the rich parts are hidden and the description shows SysMsgHelper's
			// generated text in dark color.
			txtView_title.setVisibility(View.GONE);
			mDateTxtView.setVisibility(View.GONE);
			img_share_thumb.setVisibility(View.GONE);
			btn_agree.setVisibility(View.GONE);
			btn_ignore.setVisibility(View.GONE);
			view_ignore_agree.setVisibility(View.GONE);
			btn_command.setVisibility(View.GONE);
			txtView_permission_ask_state.setVisibility(View.GONE);
			txtView_description.setVisibility(View.VISIBLE);

			txtView_description.setText(SysMsgHelper.getInstance()
					.generateMsgContent(message));

			txtView_description.setTextColor(Color.parseColor("#FF111111"));
			txtView_link.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onBubbleClick() {

	}

	/**
	 * A null or empty string hides the view with GONE. Otherwise the view is made visible and its
	 * text is set.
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
