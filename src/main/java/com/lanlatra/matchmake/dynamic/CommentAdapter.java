/*
 * Shows a post's comment list in a RecyclerView, with an optional like line above the first
 * comment. getAdapterItemCount and onBindViewHolder both work out from the data and prasies lists
 * whether there are comments or likes, so the two methods must stay in agreement. Each bound row
 * shows a commenter's avatar, name, badges and a content line with emoji and an optional clickable
 * reply target. Taps on names, avatars and liker names open a matchmaker or a user page through
 * toUserDetail, clickHn and clickPerson. Taps and long presses on a whole row go to the
 * ClickCommentListenser.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.easeui.utils.EaseSmileUtils;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.Comment;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends UltimateViewAdapter<CommentAdapter.ViewHolder> {

	private List<Comment> data;
	private Context context;
	private ClickCommentListenser clickCommentListenser;
	/**
	 * Likers shown in the like line of the first bound row; set separately from the comments
	 * through setPrasies.
	 */
	private ArrayList<Prasie> prasies;

	public void setClickCommentListenser(
			ClickCommentListenser clickCommentListenser) {
		this.clickCommentListenser = clickCommentListenser;
	}

	public ArrayList<Prasie> getPrasies() {
		return prasies;
	}

	public void setPrasies(ArrayList<Prasie> prasies) {
		this.prasies = prasies;
	}

	public void setData(List<Comment> data) {
		this.data = data;
	}

	public CommentAdapter(List<Comment> data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.dynamic_list_item, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * isComment is set true when the comment list is null or empty. With no comments the count is
	 * 1 if there are likes and 0 if not; otherwise it is the number of comments.
	 */
	@Override
	public int getAdapterItemCount() {

		boolean isComment = true;
		boolean isPrasie = true;

		if (data == null || !(data.size() > 0)) {
			isComment = true;
		} else {
			isComment = false;
		}

		if (prasies == null || !(prasies.size() > 0)) {
			isPrasie = false;
		} else {
			isPrasie = true;
		}

		if (isComment && isPrasie) {
			return 1;
		}

		if (isComment) {
			return 0;
		}

		return data.size();
	}

	@Override
	public long generateHeaderId(int position) {
		return 0;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// Position 0 is never bound here, so comment rows are read from data at position - 1.
		if (position == 0 || position > getAdapterItemCount()) {
			return;
		}

		// Holders are recycled, so the like line and divider are reset before any early return can
		// leave stale state.
		holder.dynamic_prasie.setVisibility(View.GONE);
		holder.comment_divider.setVisibility(View.VISIBLE);
		
		// Only the row at position 1 carries the like line, so it appears once, above the first
		// comment.
		if (position == 1 && prasies != null && prasies.size() > 0) {
			addPariseText(holder.dynamic_prasie);
		}

		boolean isComment = true;
		boolean isPrasie = true;

		if (data == null || !(data.size() > 0)) {
			isComment = true;
		} else {
			isComment = false;
		}

		if (prasies == null || !(prasies.size() > 0)) {
			isPrasie = false;
		} else {
			isPrasie = true;
		}

		// With likes but no comments, the single row shows only the like line and hides the
		// comment block.
		if (isComment && isPrasie) {
			holder.comment_view.setVisibility(View.GONE);
			return;
		} else {
			holder.comment_view.setVisibility(View.VISIBLE);
		}

		final Comment comment = data.get(position - 1);

		String url = WebAddressAdapter.toCirclePicUrl(comment.getPortraitUrl()); // 头像地址
		CommonUtils.displayRImage(url, holder.detail_usericon, R.drawable.head,
				40);

		holder.detail_usericon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toUserDetail(comment.getIsMatchmaker(), comment.getUserId());
			}
		});

		String name = comment.getNickname(); // 用户名字
		holder.comment_name.setText(name);

		// An isMatchmaker value of "1" shows the matchmaker badge, plus the verified badge when
		// matchmakerStatus is also "1". Any other value shows the company line instead.
		if ("1".equals(comment.getIsMatchmaker())) { // 判断是人还是红娘
			holder.dynamic_id_type.setVisibility(View.VISIBLE);
			if ("1".equals(comment.getMatchmakerStatus())) { // 判断是否认证

				holder.dynamic_auth.setVisibility(View.VISIBLE);
			} else {

				holder.dynamic_auth.setVisibility(View.GONE);
			}

			holder.comment_company.setVisibility(View.GONE);
		} else { // 个人

			holder.dynamic_id_type.setVisibility(View.GONE);
			holder.dynamic_auth.setVisibility(View.GONE);

			holder.comment_company.setVisibility(View.VISIBLE);

			if (comment.isCompanyAuth()) {
				// setCompoundDrawables draws nothing unless bounds are set, which is why each icon
				// gets setBounds first.
				Drawable drawable = context.getResources().getDrawable(
						R.mipmap.auth);

				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holder.comment_company.setText(comment.getCompanyName());
				holder.comment_company.setCompoundDrawables(null, null,
						drawable, null);

			} else {
				Drawable drawable = context.getResources().getDrawable(
						R.mipmap.auth_not);

				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());

				holder.comment_company.setText("");
				holder.comment_company.setCompoundDrawables(null, null,
						drawable, null);
			}

		}

		holder.comment_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toUserDetail(comment.getIsMatchmaker(), comment.getUserId());
			}
		});

		setContentSpan(holder.comment_content, comment);

		// setClickCommentListenser must have been called before a row can be tapped or long
		// pressed.
		holder.view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickCommentListenser.clickDetailComment(comment);
			}
		});

		holder.view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				clickCommentListenser.clickdeleteComment(comment);
				return false;
			}

		});

	}

	/**
	 * Builds "  name1,name2,..." with a like icon over the first character. Each nickname becomes
	 * a clickable span in the dynamic colour that opens that liker's page. A null nickname is
	 * written and measured as "null".
	 */
	private void addPariseText(TextView text) {
		text.setVisibility(View.VISIBLE);

		Drawable d = context.getResources().getDrawable(R.mipmap.dynamic_like);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);

		StringBuilder stringBuilder = new StringBuilder();

		for (Prasie prasie : prasies) {
			stringBuilder.append((prasie.getNickname() == null ? "null" : prasie
					.getNickname()) + ",");
		}

		// The trailing comma is removed with substring, and the two leading spaces make room for
		// the icon at index 0.
		final SpannableString spannableString = new SpannableString("  "
				+ stringBuilder.toString().substring(0,
						stringBuilder.toString().length() - 1));

		spannableString.setSpan(span, 0, 1,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// point advances by one before each name, skipping the second space or the comma. For
		// likers "Ann" and "Bo" in "  Ann,Bo", the first span covers 2..5, then point becomes 5 +
		// 1 = 6 and the second covers 6..8.
		int point = 1;
		for (final Prasie prasie : prasies) {

			point += 1;
			spannableString
					.setSpan(
							new InternalURLSpan(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if ("1".equals(prasie.getIsMatchmaker())) {
										clickHn(prasie.getUserId());
									} else {
										clickPerson(prasie.getUserId());
									}
								}
							}),
							point,
							point
									+ (prasie.getNickname() == null ? "null"
											.length() : prasie.getNickname()
											.length()),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableString
					.setSpan(
							new ForegroundColorSpan(context.getResources()
									.getColor(R.color.dynamic_color)),
							point,
							point
									+ (prasie.getNickname() == null ? "null"
											.length() : prasie.getNickname()
											.length()),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			point += (prasie.getNickname() == null ? "null".length() : prasie
					.getNickname().length());
		}

		// LinkMovementMethod is what lets the ClickableSpans receive taps. The TextView is made
		// non-focusable again after setting it.
		text.setMovementMethod(LinkMovementMethod.getInstance());

		text.setFocusable(false);

		text.setText(spannableString);

	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,
			int position) {}

	/**
	 * Holds the views of one dynamic_list_item row, looked up once when the holder is created.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		private TextView dynamic_prasie;
		private TextView comment_name;
		private TextView comment_company;
		private TextView comment_content;
		private ImageView detail_usericon;
		private ImageView comment_divider;
		private View view;
		private LinearLayout comment_view;
		private View dynamic_id_type;
		private View dynamic_auth;

		public ViewHolder(View itemView) {
			super(itemView);
			this.view = itemView;
			dynamic_prasie = (TextView) itemView
					.findViewById(R.id.dynamic_prasie);

			comment_name = (TextView) itemView.findViewById(R.id.comment_name);
			comment_company = (TextView) itemView
					.findViewById(R.id.comment_company);

			comment_content = (TextView) itemView
					.findViewById(R.id.comment_content);
			detail_usericon = (ImageView) itemView
					.findViewById(R.id.detail_usericon);
			comment_divider = (ImageView) itemView
					.findViewById(R.id.comment_divider);

			comment_view = (LinearLayout) itemView
					.findViewById(R.id.comment_view);
			
			this.dynamic_id_type = itemView.findViewById(R.id.dynamic_id_type);
			this.dynamic_auth=  itemView.findViewById(R.id.dynamic_auth);
		}

	}

	/**
	 * Clickable span that forwards taps to a View.OnClickListener. It keeps the colour set by the
	 * parent span but removes the underline.
	 */
	private class InternalURLSpan extends ClickableSpan {

		View.OnClickListener mListener;

		public InternalURLSpan(View.OnClickListener listener) {
			mListener = listener;
		}

		@Override
		public void onClick(View widget) {
			mListener.onClick(widget);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
	}

	/**
	 * A type of "1" opens the matchmaker detail page; any other value, including null, opens the
	 * user info page.
	 */
	private void toUserDetail(String type, String userId) {

		if ("1".equals(type)) {
			clickHn(userId);
			return;
		}

		clickPerson(userId);
	}

	private void clickPerson(String userId) {
		context.startActivity(new Intent(//
				context, UserInfoActivity.class)//
				.putExtra("toUserId", userId));
	}

	private void clickHn(String userId) {
		HnDetailActivity.lunchToHnDetailActivity(context, userId);
	}

	/**
	 * A comment with a non-empty replyerUserId is shown as "回复" + replyer nickname + "： " +
	 * subject. Otherwise only the subject is shown, with emoji converted by EaseSmileUtils.
	 */
	private void setContentSpan(TextView comment_content, final Comment comment) {

		if (comment.getReplyerUserId() != null
				&& !"".equals(comment.getReplyerUserId())) {
			String replyerNickname = comment.getReplyerNickname();
			
			String subject = comment.getSubject();
			
			

			Spannable spannableString = EaseSmileUtils.getSmiledText(context, "回复"
					+ replyerNickname + "： " + subject);

			// The nickname starts right after the two-character "回复" prefix, so the span runs from
			// 2 to 2 + length. For the nickname "Li", that is 2..4.
			spannableString.setSpan(new InternalURLSpan(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					toUserDetail(comment.getReplyerIsMatchmaker(),
							comment.getReplyerUserId());
				}
			}), 2, comment.getReplyerNickname().length() + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableString
					.setSpan(
							new ForegroundColorSpan(context.getResources()
									.getColor(R.color.dynamic_color)),
							2,
							comment.getReplyerNickname().length() + 2,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			comment_content.setMovementMethod(LinkMovementMethod.getInstance());
			comment_content.setFocusable(false);

			comment_content.setText(spannableString);

		} else {
			Spannable spannableString = EaseSmileUtils.getSmiledText(context,
					comment.getSubject());
			comment_content.setText(spannableString);
		}

	}

	/**
	 * Callbacks for a tap (clickDetailComment) and a long press (clickdeleteComment) on a whole
	 * comment row.
	 */
	public interface ClickCommentListenser {

		void clickDetailComment(Comment comment);

		void clickdeleteComment(Comment comment);
	}
}
