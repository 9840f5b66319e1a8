/*
 * Lists company names in a RecyclerView, one text row per CompanyContent.CompanyItem. setData
 * keeps a reference to the caller's list, so later changes to that list show up after
 * notifyDataSetChanged without another setData call. Until setData is called the adapter reports
 * zero rows. A long press on a row shows a toast and passes that row's item to the registered
 * OnLongClickListener, if there is one.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class CompanyNameAdapter extends RecyclerView.Adapter<CompanyNameAdapter.ViewHolder> {
    private static final String TAG = CompanyNameAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<CompanyContent.CompanyItem> mCompanyItems;

    public CompanyNameAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<CompanyContent.CompanyItem> companyList) {
        // Only the reference is stored, so the adapter and the caller share one list.
        this.mCompanyItems = companyList;
    }

    public CompanyNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.v(TAG, "--- onCreateViewHolder ");
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_name, parent, false);
        return new CompanyNameAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Logs.v(TAG, "--- onBindViewHolder ");
        final CompanyContent.CompanyItem companyItem = mCompanyItems.get(position);
        holder.nameView.setText(companyItem.getCompanyName());
        // The listener is set on every bind, and the captured companyItem ties the callback to the
        // item bound at this position.
        holder.view.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CustomToast.showToast(context, "--- onLongClick");
                        if (null != onLongClickListener) {
                            onLongClickListener.onLongClick(companyItem);
                        }
                        // Returning true marks the long press as handled, so it does not also
                        // produce a normal click.
                        return true;
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // Before setData there is no list, so zero rows are reported and onBindViewHolder is never
        // asked to read mCompanyItems.
        if (null == mCompanyItems) {
            return 0;
        } else {
            return mCompanyItems.size();
        }
    }

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    private OnLongClickListener onLongClickListener;

    public interface OnLongClickListener {
        void onLongClick(CompanyContent.CompanyItem companyItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView nameView;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            nameView = (TextView) view.findViewById(R.id.txtView_company_name);
        }
    }
}
