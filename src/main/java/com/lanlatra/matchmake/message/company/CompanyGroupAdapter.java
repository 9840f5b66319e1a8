/*
 * Shows a list of company groups, one row per CompanyGroupInfo, with the group name, an avatar
 * loaded through CommonUtils and, when the row layout has one, a checkbox. The adapter keeps the
 * caller's list itself, so the caller changes that list and then notifies the adapter. A row click
 * reports the group and its position to clickItemMyGroupListenser. A checkbox click first writes
 * the new state into the group object and then calls OnItemCheckListener. Both listeners are read
 * only when the click happens, so they can be set or replaced at any time, and a null listener
 * only skips the callback.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.ArrayList;

public class CompanyGroupAdapter extends RecyclerView.Adapter<CompanyGroupAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<CompanyGroupInfo> mygroups;
    private Context context;
    private int layoutResId;
    private int type = 0;
    private OnItemCheckListener onItemCheckListener;
    private clickItemMyGroupListenser clickItemMyGroupListenser;

    public void setClickItemMyGroupListenser(CompanyGroupAdapter.clickItemMyGroupListenser clickItemMyGroupListenser) {
        this.clickItemMyGroupListenser = clickItemMyGroupListenser;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView image;
        TextView name;
        CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            image = (ImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            // This stays null when the inflated layout has no R.id.checkbox view, and
            // onBindViewHolder checks for that before using it.
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    /**
     * resource is the row layout to inflate; the two-argument constructor passes em_row_group_2.
     */
    public CompanyGroupAdapter(ArrayList<CompanyGroupInfo> mygroups, Context context, int resource) {
        this.mygroups = mygroups;
        this.context = context;
        this.type = type;
        layoutResId = resource;
    }

    public CompanyGroupAdapter(ArrayList<CompanyGroupInfo> mygroups, Context context) {
        this(mygroups, context, R.layout.em_row_group_2);
    }

    @Override
    public CompanyGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A layout id of zero or less falls back to em_row_group_2, so a row is always inflated
        // from some layout.
        if(layoutResId > 0){
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.em_row_group_2, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyGroupAdapter.ViewHolder holder, final int position) {
        final CompanyGroupInfo companyGroupInfo = mygroups.get(position);
        String name = mygroups.get(position).getGroupName();
        String url = mygroups.get(position).getPicUrl();
        holder.name.setText(name);
        // The raw picture URL is passed through WebAddressAdapter.toCirclePicUrl before it is
        // handed to the image loader, with R.mipmap.qunliao as the third argument.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(url), holder.image, R.mipmap.qunliao);
        // Holders are recycled, so the listener is set again on every bind. The captured group and
        // position belong to this bind, which keeps a recycled row from reporting the item it
        // showed before.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemMyGroupListenser != null) {
                    clickItemMyGroupListenser.clickItem(companyGroupInfo, position);
                }
            }
        });
        if (holder.checkBox != null) {
            // The checked state is restored from the model on each bind, because a recycled
            // checkbox still shows the state of its previous row.
            holder.checkBox.setChecked(companyGroupInfo.isChecked());
            // A click listener is used because the setChecked call above does not fire it, so only
            // user taps change the model and reach the listener.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof CompoundButton) {
                        // The value is read after the tap has toggled the box. For example,
                        // tapping an unchecked box gives true, which is stored in the group before
                        // the listener sees it.
                        boolean isChecked = ((CompoundButton) v).isChecked();
                        companyGroupInfo.setIsChecked(isChecked);
                        if (onItemCheckListener != null) {
                            onItemCheckListener.onCheckedChanged((CompoundButton) v, companyGroupInfo);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mygroups is used without a null check, so the list passed to the constructor must not be
        // null.
        return mygroups.size();
    }

    public OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        void onCheckedChanged(CompoundButton view, CompanyGroupInfo groupInfo);
    }
    public interface clickItemMyGroupListenser {
        void clickItem(CompanyGroupInfo companyGroupInfo, int position);
    }
}
