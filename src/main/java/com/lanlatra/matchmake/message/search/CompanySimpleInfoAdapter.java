/*
 * Binds a list of company items to RecyclerView rows, each showing a logo, a name, an optional
 * "来自" line of nicknames, and either a selection checkbox or a delete icon. The caller hands over
 * the list with setData and picks the mode with setIsHideCheckBox and setIsDelShow, and
 * onBindViewHolder reads these flags on every bind. A checkbox click writes the new state into the
 * item and then calls the OnCheckedChangeListener. A row click goes to the OnItemClickListener.
 * The delete icon removes the item from the held list and redraws all rows.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class CompanySimpleInfoAdapter extends
		RecyclerView.Adapter<CompanySimpleInfoAdapter.ViewHolder> {

	private static final String TAG = CompanySimpleInfoAdapter.class
			.getSimpleName();
	private static final boolean DEBUG = true;

	public interface OnCheckedChangeListener {
		public void onCheckedChanged(CompoundButton buttonView,
				CompanyContent.CompanyItem companyItem);
	}

	public interface OnItemClickListener {
		public void onItemClick(int position, CompanyContent.CompanyItem companyItem);
	}

	/**
	 * Holds the caller's list object itself rather than a copy, so a removal made by a row's
	 * delete icon changes that same list; it stays null until setData is called.
	 */
	private ArrayList<CompanyContent.CompanyItem> mCompanyItems;
	private Context context;
	private OnCheckedChangeListener onCheckedChangeListener;
	private OnItemClickListener onItemClickListener;
	/**
	 * When true, rows show no checkbox and may show the delete icon instead; when false, each row
	 * shows a checkbox that is enabled or greyed according to its item.
	 */
	private boolean isHideCheckBox = false;
	private boolean isDelShow = false;
	private boolean isHideCheckbox = false;

	public boolean isHideCheckBox() {
		return isHideCheckBox;
	}

	public boolean isDelShow() {
		return isDelShow;
	}

	public void setIsDelShow(boolean isDelShow) {
		this.isDelShow = isDelShow;
	}

	public void setIsHideCheckBox(boolean isHideCheckBox) {
		this.isHideCheckBox = isHideCheckBox;
	}

	public CompanySimpleInfoAdapter(Context c) {
		super();
		this.context = c;
	}

	/**
	 * Does not notify the RecyclerView, so after replacing the list the caller has to trigger a
	 * refresh for the rows to change.
	 */
	public void setData(ArrayList<CompanyContent.CompanyItem> companyList) {
		this.mCompanyItems = companyList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Logs.v(TAG, "--- onCreateViewHolder");
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_company_with_checkbox, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Logs.v(TAG, "--- onBindViewHolder " + position);
		// A bind only happens while getItemCount is above zero, and that needs setData to have
		// supplied a non-null list.
		final CompanyContent.CompanyItem companyItem = mCompanyItems
				.get(position);

		if (isHideCheckbox) {
			holder.checkBox.setVisibility(View.INVISIBLE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		ImageLoader.getImageListener(holder.avatarView, R.mipmap.icon_company,
				R.mipmap.icon_company);
		String headUrl = companyItem.getLogoUrl();
		// A null or empty logo URL skips the image load and shows the default company icon at
		// once, so a recycled row never keeps the previous company's logo.
		if (!TextUtils.isEmpty(headUrl)) {
			// 将拼凑好的地址显示到View
			CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(headUrl),
					holder.avatarView, R.mipmap.icon_company);
		} else {
			holder.avatarView.setImageResource(R.mipmap.icon_company);
		}
		new CommonUtils();
		holder.nameView.setText(CommonUtils.getStr(companyItem.getCompanyName()));

		if (TextUtils.isEmpty(companyItem.getNicknames())) {
			holder.friendsTextView.setVisibility(View.GONE);
		} else {
			holder.friendsTextView.setText("来自 : " + companyItem.getNicknames());
			holder.friendsTextView.setVisibility(View.VISIBLE);
		}

		// This branch sets the checkbox visibility a second time, so for a non-null checkbox the
		// value chosen here is what the row finally shows.
		if (holder.checkBox != null) {
			if (isHideCheckBox) {
				holder.checkBox.setVisibility(View.GONE);
				if (isDelShow && companyItem.isDelable()) {// 是否可以删除
					holder.delImageView.setVisibility(View.VISIBLE);
					holder.delImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is the one captured at bind time. With 3 items,
							// deleting index 2 leaves a size of 2, and a repeat tap with the stale
							// 2 fails 2 < 2 instead of throwing. notifyDataSetChanged then rebinds
							// every row, so later taps capture fresh positions.
							if (position >= 0
									&& position < mCompanyItems.size()) {
								mCompanyItems.remove(position);
								notifyDataSetChanged();
							}
						}
					});
				} else {
					holder.delImageView.setVisibility(View.GONE);
				}
			} else {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setEnabled(companyItem.isCheckEnable());
				if (companyItem.isCheckEnable()) {
					Drawable checkDrawable = context.getResources()
							.getDrawable(R.drawable.em_checkbox_bg_selector);
					// setCompoundDrawables draws at the drawable's own bounds, which start empty,
					// so without this the checkbox image would not appear; here the bounds are set
					// to the drawable's minimum size.
					checkDrawable.setBounds(0, 0, // 这一句不能少
							checkDrawable.getMinimumWidth(),
							checkDrawable.getMinimumHeight());
					holder.checkBox.setCompoundDrawables(checkDrawable, null,
							null, null);
				} else {
					Drawable checkDrawable = context.getResources()
							.getDrawable(
									R.drawable.em_checkbox_bg_gray_selector);
					checkDrawable.setBounds(0, 0, // 这一句不能少
							checkDrawable.getMinimumWidth(),
							checkDrawable.getMinimumHeight());
					holder.checkBox.setCompoundDrawables(checkDrawable, null,
							null, null);
				}
				// The item is only updated from the click listener below, so this call, and any
				// stale listener still attached from an earlier bind, cannot write a recycled
				// row's state into the wrong item.
				holder.checkBox.setChecked(companyItem.isChecked());
				holder.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logs.v(TAG, "--- onClick ");
						// By the time onClick runs the button has already toggled, so isChecked is
						// the new state, and it is stored in the item before the outside listener
						// sees it.
						if (v instanceof CompoundButton) {
							boolean checked = ((CompoundButton) v).isChecked();
							companyItem.setIsChecked(checked);
							if (null != onCheckedChangeListener) {
								onCheckedChangeListener.onCheckedChanged(
										(CompoundButton) v, companyItem);
							}
						}
					}
				});
				// This listener only logs; item state is changed in the click listener above.
				holder.checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								Logs
										.v(TAG, "--- onCheckedChanged "
												+ isChecked);
							}
						});
			}
		}
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onItemClickListener) {
					onItemClickListener.onItemClick(position, companyItem);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Returns zero before setData, so the RecyclerView never asks to bind a row from a null
		// list.
		return mCompanyItems == null ? 0 : mCompanyItems.size();
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
		onCheckedChangeListener = l;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		onItemClickListener = l;
	}

	/**
	 * Finds each row view once when the holder is created, so binding only has to set content; all
	 * ids come from the item_company_with_checkbox layout.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView delImageView;
		CheckBox checkBox;
		ImageView avatarView;
		TextView nameView;
		TextView friendsTextView;
		View view;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			avatarView = (ImageView) view.findViewById(R.id.avatar);
			nameView = (TextView) view.findViewById(R.id.name);
			friendsTextView = (TextView) view
					.findViewById(R.id.txtView_friens_name);
			delImageView = (ImageView) view.findViewById(R.id.img_clear);
		}
	}

}
