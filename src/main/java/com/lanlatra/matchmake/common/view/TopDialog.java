/*
 * Shows a list of strings in a full-width popup whose list is a third of the screen wide and
 * placed by the given gravity. Picking an item dismisses the popup and passes its position and
 * text to the callback. An inner adapter renders each string as a padded row. On API 24 and newer,
 * showAsDropDown first resizes the popup to fill the screen below the anchor.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.renneza.util.UIUtil;

import java.util.List;

public class TopDialog extends PopupWindow implements AdapterView.OnItemClickListener {

	private ListView listView;

	public interface OnDlgItemOnClickListener {

		void onDlgItemOnClick(int position, String item);

	}
	
	private OnDlgItemOnClickListener onDlgItemOnClickListener;

	public TopDialog(Context context, int gravity, List<String> list, OnDlgItemOnClickListener onDlgItemOnClickListener) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.pop_top, null);

		// A transparent background lets what is under the popup show through around the list.
		Drawable myDrawable = context.getResources().getDrawable(R.color.transparent);
		view.setBackgroundDrawable(myDrawable);

		setContentView(view);
		listView = (ListView) view.findViewById(R.id.listview);

		// The cast assumes the list's parent in pop_top is a LinearLayout, whose layout params
		// carry the gravity.
		LinearLayout.LayoutParams lf = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lf.gravity = gravity;
		listView.setLayoutParams(lf);

		// This is the same params object as above, so the list's width becomes a third of the
		// screen, e.g. 360 px on a 1080 px screen.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.width = CommonUtils.getScreenWidth(context) / 3;
		view.setLayoutParams(params);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Default height of 500 dp, which showAsDropDown replaces on API 24 and newer.
		setHeight(UIUtil.dip2px(context, 500));

		// Focusable together with outside-touchable lets a tap outside the popup, or the back key,
		// dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);

		customDialogAdapter = new CustomDialogAdapter(context, list);

		listView.setAdapter(customDialogAdapter);
		listView.setOnItemClickListener(this);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		this.onDlgItemOnClickListener = onDlgItemOnClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Without a callback, a tap does nothing and the popup stays open.
		if (onDlgItemOnClickListener != null) {
			dismiss();
			onDlgItemOnClickListener.onDlgItemOnClick(position, (String) customDialogAdapter.getItem(position));
		}
	}

	public void setHight(int hight){
		setHeight(hight);
	}
	


	private CustomDialogAdapter customDialogAdapter;


	public CustomDialogAdapter getCustomDialogAdapter() {
		return customDialogAdapter;
	}

	public void setCustomDialogAdapter(CustomDialogAdapter customDialogAdapter) {
		this.customDialogAdapter = customDialogAdapter;
	}

	public class CustomDialogAdapter extends BaseAdapter {

		private List<String> listStr;
		private Context context;

		public CustomDialogAdapter(Context context, List<String> strs) {
			this.context = context;
			this.listStr = strs;
		}

		public List<String> getListStr() {
			return listStr;
		}

		public void setListStr(List<String> listStr) {
			this.listStr = listStr;
		}

		@Override
		public int getCount() {
			return listStr.size();
		}

		@Override
		public Object getItem(int position) {
			return listStr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a row is inflated only when convertView is null, and its
			// ViewHolder sits in the tag so that reuse skips findViewById.
			ViewHolder holder = null;
			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(R.layout.apinner_item, null);
				holder = new ViewHolder(convertView);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text.setText(listStr.get(position));
			// The 10 dp vertical padding is set on every bind, so recycled rows keep the same
			// height.
			holder.text.setPadding(0, UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10));
			

			return convertView;
		}

		class ViewHolder {

			TextView text;
			LinearLayout dialogLL;
			public ViewHolder(View view) {
				text = (TextView) view.findViewById(R.id.ai_text);
				dialogLL = (LinearLayout)view.findViewById(R.id.dialog_ll);
			}
		}

	}
	
	
	@Override
	public void showAsDropDown(View anchor) {
		// From API 24 on, size the popup to the space below the anchor
		if (Build.VERSION.SDK_INT >= 24) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			// Screen height minus the anchor's visible bottom edge, e.g. 1920 − 300 = 1620 px when
			// the anchor ends at 300.
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor);
	}
}
