/*
 * Binds company chat room members into rows of an UltimateRecyclerView. Each row shows an avatar,
 * nickname, signature, member number, company name with an auth icon, and cadre and admin badges.
 * Adapter position 0 is not filled from data; position n shows data item n-1, and a click reports
 * that item index. setKey picks one field (nickname, member number or company) whose matching text
 * setAccentText colors red, and the other fields are set plainly. setData swaps the list reference
 * without notifying the adapter.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import java.util.List;

/**
 * 企业聊天室成员列表的适配器
 *
 */
public class CompanyCharRoomMemberAdapter extends UltimateViewAdapter<CompanyCharRoomMemberAdapter.ViewHolder> {
    private static final boolean DEBUG = true;
    private static final String TAG = CompanyCharRoomMemberAdapter.class.getSimpleName();

    private Context mContext;
    private List<UserInfoItem> data;

    /* 需要加了颜色标识的关键词 */
    private String mKey = "";
    /**
     * Null until setKey is called, and then no KeyType branch matches, so no field is highlighted.
     */
    private KeyType mKeyType;
    /* 标识是否显示 ID 布局 */
    private boolean isShowId = true;

    /**
     * Takes effect on the next bind. It only toggles the ID row's visibility; the member number
     * text is still set.
     */
    public void setIsShowId(boolean isShowId) {
        this.isShowId = isShowId;
    }

    private OnItemClick onItemClick;

    /**
     * 单击对应的某一项
     */
    public interface OnItemClick {
        void onItemClick(int position, UserInfoItem item);
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CompanyCharRoomMemberAdapter(Context context) {
        // Starts with no data, so getAdapterItemCount reports 0 until setData supplies a list.
        this(context, null);
    }

    public CompanyCharRoomMemberAdapter(Context context, List<UserInfoItem> data) {
        super();
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Logs.v(TAG,"--- onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_profile, parent, false);
        // Passing true makes the holder look up all row views. Holders built by getViewHolder skip
        // the lookups and keep only the root view.
        return new ViewHolder(view,true);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        Logs.v(TAG,"--- getViewHolder");
        return new ViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Logs.v(TAG,"--- onBindViewHolder :" + position);
        // Data rows start at position 1. Position 0 and anything past data.size() are left
        // unbound; for example, with 3 members, positions 1 to 3 show data[0] to data[2].
        if (position> 0 && position <= data.size()) {
            final int relativePosition = position - 1;
            final UserInfoItem item = data.get(relativePosition);
            // Loads the portrait through its circle-picture URL, with head_t passed as the default
            // image.
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl()),holder.mAvatarImageView, R.mipmap.head_t);

            if (KeyType.BASE_NAME == mKeyType) {
                setAccentText(holder.mNameTextView,item.getNickname(),mKey);
            } else {
                holder.mNameTextView.setText(item.getNickname());
            }

            // Only a null signature hides the line; an empty one still shows it, blank.
            if(item.getSignature() != null){
                holder.txtView_introduce.setVisibility(View.VISIBLE);
                holder.txtView_introduce.setText(item.getSignature());
            }else{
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
                setAccentText(holder.mIDTextView,item.getMemberNo(),mKey);
            } else {
                holder.mIDTextView.setText(item.getMemberNo());
            }

            String text = item.getCompanyName();
            if (KeyType.BASE_COMPANY == mKeyType) {
                setAccentText(holder.mCompanyTextView,text,mKey);
            } else {
                // Outside company search, names over 15 characters show their first 13 plus "...".
                // For example, a 20-character name becomes 16 characters on screen.
                if (null != text && text.length() > 15) {
                    holder.mCompanyTextView.setText(text.substring(0, 13) + "...");
                } else {
                    holder.mCompanyTextView.setText(text);
                }
            }
            // This sets the company text again and runs last, so it decides what the row ends
            // with. An unauthenticated company gets empty text and the auth_not icon; an
            // authenticated one gets the full name and the auth icon.
            if( !item.getIsCompanyAuth() ){
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.auth_not);
                // setCompoundDrawables uses only explicit bounds, so they are first set to the
                // drawable's minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.mCompanyTextView.setText("");
                //将图片放置在TextView后面
                holder.mCompanyTextView.setCompoundDrawables(null, null, drawable, null);// 设置右图标


            }else{
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.auth);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.mCompanyTextView.setText(item.getCompanyName());
                //将图片放置在TextView后面
                holder.mCompanyTextView.setCompoundDrawables(null, null, drawable, null);// 设置右图标

            }

            // A new listener is set on every bind so the click reports this row's data index and
            // item; with no listener registered, a click does nothing.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClick) {
                        onItemClick.onItemClick(relativePosition,item);
                    }
                }
            });
        }
    }

    public void setData(List<UserInfoItem> data) {
        this.data = data;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key,KeyType type) {
        mKey = key;
        mKeyType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        Logs.v(TAG,"--- getAdapterItemCount");
        // A null list counts as empty.
        return data == null ? 0:data.size();
    }


    @Override
    public long generateHeaderId(int position) {
        Logs.v(TAG,"--- generateHeaderId " + position);
        // Every position shares header id 0.
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public ImageView mAvatarImageView;
        public TextView mNameTextView;// 昵称
        public TextView mTuanTextView;// 团干部
        public TextView mAdminTextView;// 块长
        public TextView mIDTextView;// 会员号
        public TextView mCompanyTextView;//公司
        public LinearLayout layout_id;
        public TextView txtView_introduce;//个性签名

        public ViewHolder(View view, boolean isItem) {
            super(view);
            mView = view;
            if( isItem ) {
                mAvatarImageView = (ImageView) mView.findViewById(R.id.img_avatar);
                mNameTextView = (TextView) mView.findViewById(R.id.txtView_name);
                mTuanTextView = (TextView) mView.findViewById(R.id.txtView_tuan);
                mAdminTextView = (TextView) mView.findViewById(R.id.txtView_admin);
                mIDTextView = (TextView) mView.findViewById(R.id.txtView_id);
                mCompanyTextView = (TextView) mView.findViewById(R.id.txtView_company);
                layout_id = (LinearLayout) mView.findViewById(R.id.layout_id);
                txtView_introduce = (TextView) mView.findViewById(R.id.txtView_introduce);
            }
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTuanTextView.getText() + "'";
        }
    }

    /**
     * 给展示的文字做关键字标色
     * @param textView 显示的 TextView
     * @param content 显示的内容
     * @param key 需要标色的关键字
     */
    private void setAccentText(TextView textView,String content,String key) {
        // Matching ignores case and searches the full text, but the highlight applies to the
        // possibly shortened text. A string over 15 chars becomes its first 13 plus "...", which
        // is 16 chars. Example: a 3-char key found at index 2 gives 5 <= 13, so chars 2 to 4 turn
        // red. A key that runs past the 13 kept chars gets no color. Null content clears the text,
        // and an empty key never highlights.
        if (null != content) {
            String contentLowCase = content.toLowerCase();
            // key must not be null, because toLowerCase is called on it here.
            String keyLowCase = key.toLowerCase();

            int visibleLength = content.length();
            // 超过 15 个字符时截断显示
            if (content.length() > 15) {
                content = content.substring(0, 13) + "...";
                visibleLength = 13;
            }
            int keyStart = contentLowCase.indexOf(keyLowCase);
            // 关键字落在截断部分时不标色
            if (keyStart >= 0 && key.length() > 0 && keyStart + mKey.length() <= visibleLength) {
                Spannable spannable = new SpannableStringBuilder(content);
                spannable.setSpan(new ForegroundColorSpan(Color.RED), keyStart, keyStart + mKey.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(spannable);
            } else {
                textView.setText(content);
            }
        } else {
            textView.setText(null);
        }
    }

    /**
     * Chooses which single field setAccentText colors: BASE_ID the member number, BASE_NAME the
     * nickname, BASE_COMPANY the company name.
     */
    public enum KeyType {
        BASE_ID,BASE_NAME,BASE_COMPANY
    }
}
