/*
 * Extends the contact adapter for a picking screen whose rows carry a checkbox. Each bind runs the
 * base binding first, then sets the checkbox's enabled state, drawable and checked state from the
 * item. User toggles are written back into the item before an optional listener is notified.
 * Tapping the row flips the checkbox and replays its click, so both paths go through one handler.
 * Rows whose layout has no checkbox get only the base binding.
 */
package com.lanlatra.matchmake.message.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.List;

public class PickCarePeopleAdapter extends PeopleCareAdapter {
    private static final String TAG = PickCarePeopleAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;
	private Context mContext;
	private int avatarDia;
	private OnCheckedChangeListener onCheckedChangeListener;

	public PickCarePeopleAdapter(Context context, int resource, List<UserInfoItem> objects) {
		super(context, resource, objects);
		mContext = context;
		avatarDia = UIUtil.dip2px(mContext, 43.0F);
	}

    public class ViewHolder extends PeopleCareAdapter.ViewHolder {
		public ViewHolder(View view, boolean isItem) {
			super(view, isItem);
		}
	}


	@Override
	public void onBindViewHolder(PeopleCareAdapter.ViewHolder holder, int position) {
        if (DEBUG)
            Logs.v(TAG, "--- onBindViewHolder :" + position);
        // Runs first so name, avatar and the base row click are in place; for rows with a
        // checkbox, the row click is then replaced below.
        super.onBindViewHolder(holder, position);
	    if (position < 0 || position >= data.size()) {
            // do nothing
        } else {
			final UserInfoItem item = data.get(position);
			final PeopleCareAdapter.ViewHolder pickHolder = holder;
			if(pickHolder.checkBox != null){
		    	// Disabled items get the gray drawable and cannot be toggled by tapping the box.
		    	pickHolder.checkBox.setEnabled(item.isCheckEnable());
		    	if(item.isCheckEnable()){ //根据enable 设置checkbox背景 禁用颜色为灰色
		    		holder.checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
		    	}else{
		    		holder.checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
		    	}

		    	// The checked state is set before the listener and through an OnClickListener, so
		    	// this programmatic change neither writes to the item nor notifies anyone.
		    	pickHolder.checkBox.setChecked(item.isChecked());
		   		pickHolder.checkBox.setOnClickListener( new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if (DEBUG)
							Logs.v(TAG, "--- checkBox onClick ---");
						if(v instanceof CompoundButton){
							// By the time onClick runs the box has already toggled, so this reads
							// the new state; storing it in the item keeps it when the row is
							// recycled and rebound.
							boolean isChecked = ((CompoundButton) v).isChecked();
							item.setIsChecked(isChecked);
							if(onCheckedChangeListener != null){
								onCheckedChangeListener.onCheckedChanged((CompoundButton) v, item);
							}
						}
					}
		   		});
		   		// Replaces the base row listener, so onItemClick is not called for rows that have
		   		// a checkbox.
		   		pickHolder.mView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if (DEBUG)
							Logs.v(TAG, "--- mView onClick ");
						if(item.isCheckEnable()){
							// callOnClick exists only from API 15, so on older devices a row tap
							// does nothing.
							if (Build.VERSION.SDK_INT >= 15) {
		                		// The state is flipped and then the checkbox's own listener is
		                		// run: an unchecked enabled row becomes checked, the listener
		                		// stores true in the item and notifies.
		                		pickHolder.checkBox.setChecked(!pickHolder.checkBox.isChecked());//触发checkBox的点击事件
		                		pickHolder.checkBox.callOnClick();
							}
						}
					}
		   		});
			}
        }
    }

    public interface OnCheckedChangeListener {
    	void onCheckedChanged(CompoundButton buttonView, UserInfoItem item);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
