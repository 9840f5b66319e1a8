/*
 * Lists companies by name, one row each, and passes the tapped row's company item to a listener
 * supplied by the caller. The caller hands in the list with setCompanyList, onBindViewHolder sets
 * each row's name and click handler, and clear empties that same list and refreshes. Rows are
 * inflated from item_company, and CompanyViewHolder caches each row's name TextView.
 */
package com.lanlatra.matchmake.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;

public class SearchCompanyAdapter extends RecyclerView.Adapter<SearchCompanyAdapter.CompanyViewHolder> {
    private ArrayList<CompanyContent.CompanyItem> companyList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SearchCompanyAdapter(Context context) {
        this.context = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself and does not refresh, so call notifyDataSetChanged after
     * setting it; because clear later empties this same object, the caller's reference is emptied
     * too.
     */
    public void setCompanyList(ArrayList<CompanyContent.CompanyItem> companyList) {
        this.companyList = companyList;
    }

    public void clear() {
        companyList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LinearLayout.inflate(context, R.layout.item_company, null);
        return new CompanyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        if (companyList.size() > 0) {
            // Declared final so the click handler below can capture it; each bind replaces the
            // row's handler, so a recycled view reports its new item.
            final CompanyContent.CompanyItem companyItem = companyList.get(position);
            String companyName = companyItem.getCompanyName();
            holder.tvName.setText(companyName);

            holder.itemView.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View v) {
                    // There is no null check, so setOnItemClickListener must be called before any
                    // row can be clicked.
                    onItemClickListener.presentClick(companyItem);
                }
            });

        }


    }


    @Override
    public int getItemCount() {
        return companyList.size();
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ic_tv_name must exist in item_company, otherwise tvName is null and the setText call
            // in binding fails.
            tvName = itemView.findViewById(R.id.ic_tv_name);
        }
    }

    public interface OnItemClickListener {
        void presentClick(CompanyContent.CompanyItem companyItem);
    }
}
