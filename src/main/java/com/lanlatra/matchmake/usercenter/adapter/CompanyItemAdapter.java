/*
 * Shows a list of companies in a RecyclerView, one row per entry of the list handed to the
 * constructor, which the adapter keeps by reference. Each bind fills a row's logo, name and
 * contact line. When a search key has been set through setKey, setAccentText draws the name with
 * the matched part in red. Row clicks go to the listener set with setOnItemClickListener, along
 * with the bound position and item. The key is only read during binding, so rows already on screen
 * keep their old styling until they are bound again.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.usercenter.item.CadreItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

/**
 * 企业集合
 */

public class CompanyItemAdapter extends RecyclerView.Adapter<CompanyItemAdapter.ViewHolder>{

    private int mPosition;
    /**
     * Overwritten on every bind with the row being bound, so it only means something inside the
     * current onBindViewHolder call.
     */
    private CompanyContent.CompanyItem mCompanyItem;
    private Context mContext;
    private final ArrayList<CompanyContent.CompanyItem> mCompanyItems;
    private final boolean mIsRegisterCompany;
    private final boolean mIsApplyAdmin;
    MyItemClickListener mLisener = null;

    /**
     * An empty key means names are shown plain; a null key passed to setKey is also treated as
     * empty, because TextUtils.isEmpty returns true for null.
     */
    private String mKey = "";

    public CompanyItemAdapter(Context context, ArrayList<CompanyContent.CompanyItem> items, boolean registerCompany, boolean isApplyAdmin) {
        mContext = context;
        mCompanyItems = items;
        mIsRegisterCompany = registerCompany;
        mIsApplyAdmin = isApplyAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps its item so the click listener reports the entry that was bound to this
        // row.
        holder.mItem = mCompanyItems.get(position);
        mCompanyItem = mCompanyItems.get(position);

        CommonUtils.displayImage(mCompanyItem.getLogoUrl(),holder.mHeadIV, R.mipmap.company_default);
        new CommonUtils();
        if(TextUtils.isEmpty(mKey)) {
            holder.mNameTV.setText(CommonUtils.getStr(mCompanyItem.getCompanyName()));
        } else {
            setAccentText(holder.mNameTV, mCompanyItem.getCompanyName(), mKey);
        }

        // The contact line falls back in order: the linkman, then the first cadre's name, then the
        // placeholder text in red.
        if(!TextUtils.isEmpty(mCompanyItem.getLinkman())){
            holder.mJointlyNameTV.setText(mCompanyItem.getLinkman());
            holder.mJointlyNameTV.setTextColor(Color.parseColor("#999999"));
        } else {
            if(mCompanyItem.getCadreList() != null && mCompanyItem.getCadreList().size() > 0) {
                holder.mJointlyNameTV.setText(CommonUtils.getStr(mCompanyItem.getCadreList().get(0).getCadreName()));
                holder.mJointlyNameTV.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.mJointlyNameTV.setText("暂缺");
                holder.mJointlyNameTV.setTextColor(Color.parseColor("#FF1111"));
            }
        }

        // A new listener is attached on every bind and captures that bind's position, so a click
        // reports the position the row had when it was last bound.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLisener != null) {
                    mLisener.onItemClick(v, position, holder.mItem);
                }
            }
        });
    }

    /**
     * With no listener set, row clicks are ignored.
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mLisener = listener;
    }

    @Override
    public int getItemCount() {
        return mCompanyItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private final ImageView mHeadIV;
        private final TextView mNameTV;
        private final TextView mJointlyNameTV;
        public CompanyContent.CompanyItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mHeadIV = (ImageView) view.findViewById(R.id.ic_iv_head);
            mNameTV = (TextView) view.findViewById(R.id.ic_tv_name);
            mJointlyNameTV = (TextView) view.findViewById(R.id.ic_tv_jointly_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNameTV.getText() + "'";
        }
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Matching is case-insensitive, using lower-cased copies of the full name, so the position
     * found indexes the original text. For example, for a 20-character name with the key at index
     * 3, the name is cut to 13 characters plus "..." and characters 3 to 3 plus the key length
     * turn red.
     */
    private void setAccentText(TextView tv, String aimTxt, String accentTxt) {
        if (aimTxt != null) {
            String cust_name_lowcase = aimTxt.toLowerCase();
            String query_name_lowcase = accentTxt.toLowerCase();
            int shownLength = aimTxt.length() > 15 ? 13 : aimTxt.length();
            //超出部分显示...
            if (aimTxt.length() > 15) {
                aimTxt = aimTxt.substring(0, 13) + "...";
            }
            int position = cust_name_lowcase.indexOf(query_name_lowcase);//cust_name_lowcase中query_name_lowcase的位置
            // The span is drawn only when the match ends inside the kept text, not in the "...".
            // For example, a 2-character key at index 11 ends at 13, which is within 13.
            if (position >= 0 && accentTxt.length() > 0 && mKey.length() + position <= shownLength) {
                SpannableStringBuilder spbuilder = new SpannableStringBuilder(aimTxt);
                ForegroundColorSpan fcspan = new ForegroundColorSpan(Color.RED);
                spbuilder.setSpan(fcspan, position, mKey.length() + position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spbuilder);
            } else {
                tv.setText(aimTxt);
            }
        } else {
            // A null name clears the text view.
            tv.setText(null);
        }
    }

    /**
     * The callback receives the clicked row view, the position captured at bind time and that
     * row's item.
     */
    public interface MyItemClickListener{
        public void onItemClick(View v, int postion, CompanyContent.CompanyItem item);
    }
}
