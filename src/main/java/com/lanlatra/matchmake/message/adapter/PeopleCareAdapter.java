/*
 * Shows a list of UserInfoItem entries as RecyclerView rows for an UltimateRecyclerView list, each
 * with the person's nickname and an avatar. Rows are inflated from the layout id given to the
 * constructor, or from the default contact row when that id is 0. Item-click, avatar-click and
 * context-menu listeners are stored on the adapter by their setters and attached to each row at
 * bind time, together with that row's position and item. The adapter keeps the caller's list
 * reference rather than a copy, so each bind and count reads whatever the list holds at that
 * moment.
 */
package com.lanlatra.matchmake.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.List;

/**
 * contact adapter
 *
 */
public class PeopleCareAdapter  extends UltimateViewAdapter<PeopleCareAdapter.ViewHolder> {
    private static final String TAG = PeopleCareAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;
	private Context mContext;
	protected List<UserInfoItem> data;
	/**
	 * Layout resource id used for rows; 0 selects the default contact row layout.
	 */
	private int res;
	private OnItemClick onItemClick;
    private OnItemLongClickListener onItemLongClickListener;
	private OnAvatarClickListener onAvatarClickListener;
	private View.OnCreateContextMenuListener onCreateContextMenuListener;
	/**
	 * Avatar size in pixels, converted from 43 dp once at construction, then passed with each
	 * portrait URL to build the circular-picture address.
	 */
	private int avatarDia;
	
    public interface OnItemLongClickListener{
        void onItemLongClick(int position, UserInfoItem item);
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
	
	public interface OnItemClick {
		void onItemClick(int position, UserInfoItem item);
	}

	public OnItemClick getOnItemClick() {
		return onItemClick;
	}



	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}

	public interface OnAvatarClickListener{
		void onAvatarClick(int position, UserInfoItem item);
	}
	
	public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
		this.onAvatarClickListener = onAvatarClickListener;
	}
	
	/**
	 * Leaves res at 0, so rows created by this form use the default layout.
	 */
	public PeopleCareAdapter(Context context, List<UserInfoItem> objects) {
		this.res = 0;
		mContext = context;
		data = objects;
		avatarDia = UIUtil.dip2px(mContext, 43.0F);
	}
	/**
	 * Delegates first and then overrides res; passing 0 here behaves the same as the two-argument
	 * form.
	 */
	public PeopleCareAdapter(Context context, int resource, List<UserInfoItem> objects) {
		this(context, objects);
		res = resource;
	}

    /**
     * Builds a holder with isItem false, so no child views are looked up and its avatar and name
     * fields stay null.
     */
    @Override
    public PeopleCareAdapter.ViewHolder getViewHolder(View view) {
        if (DEBUG)
            Logs.v(TAG, "--- getViewHolder");
        return new ViewHolder(view,false);
    }

    /**
     * Inflates without attaching to the parent because RecyclerView adds the row itself; isItem
     * true makes the holder look up its avatar, name, checkbox and delete views.
     */
    @Override
	public PeopleCareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (DEBUG)
            Logs.v(TAG, "--- onCreateViewHolder");
        View convertView;
        if(res == 0){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_contact, parent ,false);
        }else{
            convertView = LayoutInflater.from(parent.getContext()).inflate(res, parent ,false);
        }
		return new ViewHolder(convertView, true);
    }
    @Override
    public int getAdapterItemCount() {
        if (DEBUG)
            Logs.v(TAG, "--- getAdapterItemCount");
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Every position returns 0, so all rows share a single header id.
     */
    @Override
    public long generateHeaderId(int position) {
        if (DEBUG)
            Logs.v(TAG, "--- generateHeaderId " + position);
        return 0;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (DEBUG)
            Logs.v(TAG, "--- onBindViewHolder :" + position);
        // An out-of-range position leaves the holder exactly as it was.
        if (position < 0 || position >= data.size()) {
            // do nothing
        } else {
			final UserInfoItem item = data.get(position);
			// set nick and avatar
            holder.mNameTextView.setText( item.getNickname());

            ImageLoader.getImageListener(holder.mAvatarImageView, R.mipmap.head_t, R.mipmap.head_t);
            String headUrl = item.getPortraitUrl();
            // A null or empty portrait URL shows the default head image directly; otherwise the
            // circular URL is loaded, with the same head image passed along.
            if (!TextUtils.isEmpty(headUrl)) {
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(headUrl, avatarDia), holder.mAvatarImageView, R.mipmap.head_t);
            }else{
                holder.mAvatarImageView.setImageResource(R.mipmap.head_t);
            }

			// The listener is reattached on every bind, so a recycled row reports the position and
			// item it was last bound to, not those of an earlier binding.
			holder.mView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (onItemClick != null) {
						onItemClick.onItemClick(position, item);
					}
				}
			});
			
			// When no avatar listener is registered, any listener already on the avatar view is
			// left in place.
			if (onAvatarClickListener != null) {
                holder.mAvatarImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAvatarClickListener != null) {
                            onAvatarClickListener.onAvatarClick(position, item);
                        }
                    }
                });
            }
			
			// The row view carries its position as a tag alongside the context-menu listener set
			// below.
			holder.mView.setTag(position);
			if (onCreateContextMenuListener == null) {
				// With no listener set, the context must be an Activity, which implements
				// OnCreateContextMenuListener; any other context makes this cast throw
				// ClassCastException.
				holder.mView.setOnCreateContextMenuListener((Activity)mContext);	
			} else {
				holder.mView.setOnCreateContextMenuListener(onCreateContextMenuListener);
			}
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        if (DEBUG)
            Logs.v(TAG, "--- onCreateHeaderViewHolder");
        return null;
    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (DEBUG)
            Logs.v(TAG, "--- onBindHeaderViewHolder");
    }

    /**
     * Only mView, the avatar, name, checkbox and delete views are assigned, and the last four only
     * when isItem is true; findViewById leaves a field null when the layout lacks that id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
		public View mView;
        public ImageView mAvatarImageView;
        public TextView mNameTextView;
        public TextView mAdminTextView;
        public LinearLayout layout_id;
        public TextView mTuanTextView;
        public TextView mIDTextView;
        public TextView mCompanyTextView;
		public TextView txtView_introduce;
		//用于选择页
		public CheckBox checkBox;
		//用于删除
		public ImageView delImageView;

        public ViewHolder(View view, boolean isItem) {
            super(view);
			mView = view;
			if (isItem) {
				mAvatarImageView = (ImageView) mView.findViewById(R.id.avatar);
				mNameTextView = (TextView) mView.findViewById(R.id.name);
				checkBox = (CheckBox) mView.findViewById(R.id.checkbox);
				delImageView = (ImageView) mView.findViewById(R.id.img_del);

			}
        }
        @Override
        public String toString() {
            // mTuanTextView is not set by the constructor, so this prints null unless a caller
            // assigns the field.
            return super.toString() + " '" + (mTuanTextView == null ? null : mTuanTextView.getText()) + "'";
        }
	}
	
	public View.OnCreateContextMenuListener getOnCreateContextMenuListener() {
		return onCreateContextMenuListener;
	}

	/**
	 * A listener set here replaces the Activity fallback used at bind time.
	 */
	public void setOnCreateContextMenuListener(
			View.OnCreateContextMenuListener onCreateContextMenuListener) {
		this.onCreateContextMenuListener = onCreateContextMenuListener;
	}
}
