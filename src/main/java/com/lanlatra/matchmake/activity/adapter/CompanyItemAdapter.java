/*
 * Lists companies in a RecyclerView, showing each company's name and logo and hiding the jointly
 * section. A tap opens CompanyDetailActivity for that company. The ViewHolder owns the tap
 * handling and resolves the company from its adapter position when the tap happens, passing the
 * company's id as the companyId extra.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class CompanyItemAdapter extends RecyclerView.Adapter<CompanyItemAdapter.ViewHolder> implements View.OnClickListener {


    /**
     * Kept by reference from the caller; its size and order define the rows, and the click handler
     * indexes into it.
     */
    private final ArrayList<CompanyContent.CompanyItem> companyItems;
    private final Context mContext;


    public CompanyItemAdapter(Context context, ArrayList<CompanyContent.CompanyItem> items) {
        mContext = context;
        companyItems = items;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CompanyContent.CompanyItem companyItem = companyItems.get(position);
        holder.mNameTV.setText(CommonUtils.getStr(companyItem.getCompanyName()));
        // The logo loads with R.mipmap.icon_company as the default image.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyItem.getLogoUrl()), holder.mHeadNIV, R.mipmap.icon_company);

        // The jointly section is hidden on every bind, so recycled rows never show it.
        holder.mJointlyLL.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return companyItems.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mNameTV;
        private final ImageView mHeadNIV;
        private final LinearLayout mJointlyLL;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTV = (TextView) itemView.findViewById(R.id.ic_tv_name);
            mHeadNIV = (ImageView) itemView.findViewById(R.id.ic_iv_head);
            mJointlyLL = (LinearLayout) itemView.findViewById(R.id.ic_ll_jointly);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so inserts or removals since binding still resolve to the right company.
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the holder has been removed, or the data
                    // changed and layout has not yet run. The tap is dropped rather than indexing
                    // with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(mContext, CompanyDetailActivity.class);
                    intent.putExtra("companyId", companyItems.get(position).getCompanyId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
