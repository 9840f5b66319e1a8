/*
 * Binds user profiles into UltimateRecyclerView rows: avatar, optional portrait frame, nickname,
 * signature, member number, badges, and company with an auth icon. setKey stores a search key and
 * the KeyType field it applies to. Only that field is drawn through setAccentText, which colours
 * the matched part red. With isHasHeader set, positions shift by one to skip a header row, and
 * positions outside the data bind nothing. Row taps go to the OnItemClick listener with the data
 * index and the item.
 */
package com.lanlatra.matchmake.message.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.util.List;

public class SimpleProfileAdapter extends UltimateViewAdapter<SimpleProfileAdapter.ViewHolder> {
    private static final String TAG = SimpleProfileAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;

    private Context mContext;
    private List<UserInfoItem> data;
    private int mAvatarWidth;

    /**
     * Null until setKey, so no field is highlighted.
     */
    private KeyType mKeyType;
    /**
     * Starts as an empty string so that setAccentText never lowercases a null key before setKey is
     * called.
     */
    private String mKey = "";

    private boolean isShowId = true;

    private boolean isHasHeader = false;

    /**
     * 0 selects the default item_simple_profile layout; any positive id replaces it.
     */
    private int layoutResId = 0;

    public void setIsHasHeader(boolean isHasHeader) {
        this.isHasHeader = isHasHeader;
    }

    public void setIsShowId(boolean isShowId) {
        this.isShowId = isShowId;
    }

    // 单击回调
    private SimpleProfileAdapter.OnItemClick onItemClick;

    public SimpleProfileAdapter.OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(SimpleProfileAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    public SimpleProfileAdapter(Context context) {
        // Leaves data null until setData, and getAdapterItemCount reports 0 meanwhile.
        this(context, null);
    }

    public SimpleProfileAdapter(Context context, List<UserInfoItem> data) {
        this.mContext = context;
        this.data = data;
        float iconDiadius = mContext.getResources().getDimension(R.dimen.icon_head_normal);
        mAvatarWidth = UIUtil.dip2px(mContext, iconDiadius);
    }

    /**
     * Takes a custom row layout, which onCreateViewHolder uses instead of the default.
     */
    public SimpleProfileAdapter(Context context, List<UserInfoItem> data, int layoutResId) {
        this.mContext = context;
        this.data = data;
        this.layoutResId = layoutResId;
        float iconDiadius = mContext.getResources().getDimension(R.dimen.icon_head_normal);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (DEBUG) Logs.v(TAG, "--- onCreateViewHolder");
        View view;
        if (layoutResId > 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_profile, viewGroup, false);
        }
        // Item rows pass true so their child views are looked up. getViewHolder passes false and
        // gets a holder wrapping only the root view.
        return new ViewHolder(view, true);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        if (DEBUG) Logs.v(TAG, "--- getViewHolder");
        return new SimpleProfileAdapter.ViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (DEBUG) Logs.v(TAG, "--- onBindViewHolder :" + position);

        // With a header, position 0 is the header and position 1 maps to data index 0.
        int index = 0;
        if (isHasHeader) {
            index = position - 1;
        }else {
            index = position;
        }

        // Skips the header slot (index -1) and any position past the data, such as extra library
        // rows.
        if (index < 0 || index >= data.size()) return;

        final UserInfoItem item = data.get(index);
        final int i = index;
        // The avatar URL is built for the view's layout width, with head_t as the placeholder.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl(),
                holder.mAvatarImageView.getLayoutParams().width), holder.mAvatarImageView, R.mipmap.head_t);
        if(item.getPortraitBoxPic()!=null&&!item.getPortraitBoxPic().equals("")){
            // The frame view may be absent from a custom layout, so it is null-checked before use.
            if(holder.headPortraitBoxIv!=null){
                holder.headPortraitBoxIv.setVisibility(View.VISIBLE);
                CommonUtils.initPortraitBox(mContext,item.getPortraitBoxPic(), holder.headPortraitBoxIv);
            }
        } else {
            if(holder.headPortraitBoxIv!=null){
                holder.headPortraitBoxIv.setVisibility(View.GONE);
            }
        }
        if (KeyType.BASE_NAME == mKeyType) {
            setAccentText(holder.mNameTextView, item.getNickname(), mKey);
        } else {
            holder.mNameTextView.setText(item.getNickname());
        }
        // Only a null signature hides the line; an empty string still shows an empty line.
        if (item.getSignature() != null) {
            holder.txtView_introduce.setVisibility(View.VISIBLE);
            holder.txtView_introduce.setText(item.getSignature());
        } else {
            holder.txtView_introduce.setVisibility(View.GONE);
        }
        if (isShowId) {
            holder.layout_id.setVisibility(View.VISIBLE);
        } else {
            holder.layout_id.setVisibility(View.GONE);
        }
        if (item.isCadre()) {
            holder.mTuanTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mTuanTextView.setVisibility(View.GONE);
        }

        if (item.isCompanyAdmin()) {
            holder.mAdminTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mAdminTextView.setVisibility(View.GONE);
        }

        if (KeyType.BASE_ID == mKeyType) {
            setAccentText(holder.mIDTextView, item.getMemberNo(), mKey);
        } else {
            holder.mIDTextView.setText(item.getMemberNo());
        }
        //添加简易认证
        if (!item.getIsCompanyAuth()) {//未认证
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.auth_not);
            // setCompoundDrawables draws nothing unless the drawable's bounds are set, hence the
            // explicit bounds here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mCompanyTextView.setText("");
            holder.mCompanyTextView.setCompoundDrawables(null, null, drawable, null);
        } else {//已认证
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.auth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            String companyName=item.getCompanyName();
            if (KeyType.BASE_COMPANY == mKeyType) {
                setAccentText(holder.mCompanyTextView, companyName, mKey);
            } else {

                // Names longer than 15 chars become their first 13 plus "...". For example, a
                // 20-char name is shown as 16 chars.
                if(companyName!=null&&companyName.length()>15){
                    holder.mCompanyTextView.setText(companyName.substring(0,13)+"...");
                }else{
                    holder.mCompanyTextView.setText(companyName);
                }
            }
            holder.mCompanyTextView.setCompoundDrawables(null, null, drawable, null);
        }

        // The listener is set again on every bind, so a recycled view reports the index and item
        // of its current row.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onItemClick) {
                    onItemClick.onItemClick(i, item);
                }
            }
        });
    }

    public void setData(List<UserInfoItem> data) {
        this.data = data;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(final String key, KeyType keyType) {
        mKey = key;
        mKeyType = keyType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getAdapterItemCount() {
        if (DEBUG) Logs.v(TAG, "--- getAdapterItemCount");

        // The header row is not counted here; the library accounts for any extra rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int i) {
        if (DEBUG) Logs.v(TAG, "--- generateHeaderId " + i);
        // Every position gets the same header id.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mNameTextView;
        public TextView mIDTextView;
        public TextView mTuanTextView;
        public TextView mAdminTextView;
        public TextView mCompanyTextView;
        public ImageView mAvatarImageView;

        public LinearLayout layout_id;
        public TextView txtView_introduce;

        public ImageView headPortraitBoxIv;


        /**
         * With isItem false, all child view fields stay null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            mView = view;
            if (isItem) {
                mAvatarImageView = (ImageView) mView.findViewById(R.id.img_avatar);
                mNameTextView = (TextView) mView.findViewById(R.id.txtView_name);
                mTuanTextView = (TextView) mView.findViewById(R.id.txtView_tuan);
                mAdminTextView = (TextView) mView.findViewById(R.id.txtView_admin);
                mIDTextView = (TextView) mView.findViewById(R.id.txtView_id);
                mCompanyTextView = (TextView) mView.findViewById(R.id.txtView_company);

                layout_id = (LinearLayout) mView.findViewById(R.id.layout_id);
                txtView_introduce = (TextView) mView.findViewById(R.id.txtView_introduce);
                headPortraitBoxIv = (ImageView) mView.findViewById(R.id.head_portrait_box_iv);
            }
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTuanTextView.getText() + "'";
        }
    }

    /**
     * Matches case-insensitively after the same 15-char cut, so a match in the cut-off part is not
     * highlighted. Red is applied from the first match for the key's length. Example: "Acme Works"
     * with key "works" gives an index of 5 and colours chars 5 to 10.
     */
    private void setAccentText(TextView textView, String fullText, String key) {
        if (fullText != null) {
            String lowerText = fullText.toLowerCase();
            String lowerKey = key.toLowerCase();
            if(fullText!=null&&fullText.length()>15){
                fullText = fullText.substring(0,13)+"...";
                lowerText=fullText.toLowerCase();
            }
            int start = lowerText.indexOf(lowerKey);
            // An empty key gives an index of 0 but fails the length check, so the text stays
            // plain.
            if (start >= 0 && key.length() > 0) {
                int end = start + mKey.length();
                // The end is clipped so the span never runs past the shortened text.
                if (end > lowerText.length()) {
                    end = lowerText.length();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(builder);
            } else {
                textView.setText(fullText);
            }
        } else {
            // Null text is set as is, clearing the view.
            textView.setText(fullText);
        }
    }

    /**
     * position is the data index, already adjusted for any header, not the adapter position.
     */
    public interface OnItemClick {
        void onItemClick(int position, UserInfoItem profile);
    }

    /**
     * Chooses which field the search key highlights: member number, nickname or company name.
     */
    public enum KeyType {
        BASE_ID, BASE_NAME, BASE_COMPANY
    }
}
