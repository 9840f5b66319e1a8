/*
 * Binds a list of groups to rows that show a name and a circular avatar, plus an optional checkbox
 * whose state is stored on each MyGroupInfo. Row taps and checkbox clicks go to listeners set from
 * outside; both are optional and are skipped when unset.
 */
package com.lanlatra.matchmake.message.group;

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
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class MyGroupAdapter extends RecyclerView.Adapter<MyGroupAdapter.ViewHolder> {

    /**
     * Used as given; null counts as zero rows.
     */
    private ArrayList<MyGroupInfo> mygroups;
    private Context context;
    private OnItemClickListenser onItemClickListenser;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Row layout resource; 0 or below falls back to em_row_group.
     */
    private int layoutResId;

    public MyGroupAdapter(ArrayList<MyGroupInfo> mygroups, Context context, int layoutResId) {
        this.mygroups = mygroups;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(layoutResId>0) {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.em_row_group, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item and position are captured at bind time, so both listeners report the values
        // this row had when it was last bound.
        final MyGroupInfo myGroupInfo = mygroups.get(position);
        String name = mygroups.get(position).getGroupName();
        String url = mygroups.get(position).getPicPath();
        holder.name.setText(name);
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(url), holder.image, R.drawable.group);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListenser) {
                    onItemClickListenser.clickItem(position, myGroupInfo);
                }
            }
        });
        // Layouts without an R.id.checkbox view leave this null, and those rows get no selection
        // handling.
        if (holder.checkBox != null) {
            // The stored state is restored first because recycled rows keep the previous row's
            // check mark; setChecked does not fire the OnClickListener attached below.
            holder.checkBox.setChecked(myGroupInfo.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the click has already toggled the button, so its
                    // state is read and stored on the item before the listener is told, and the
                    // listener sees the updated model.
                    if (v instanceof CompoundButton) {
                        boolean isChecked = ((CompoundButton) v).isChecked();
                        myGroupInfo.setIsChecked(isChecked);
                        if (null != onItemCheckListener) {
                            onItemCheckListener.onCheckedChanged((CompoundButton) v, myGroupInfo);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return null == mygroups ? 0 : mygroups.size();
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
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    public interface OnItemClickListenser {
        void clickItem(int position, MyGroupInfo myGroupInfo);
    }

    public OnItemClickListenser getOnItemClickListenser() {
        return onItemClickListenser;
    }

    public void setOnItemClickListenser(OnItemClickListenser onItemClickListenser) {
        this.onItemClickListenser = onItemClickListenser;
    }

    public interface OnItemCheckListener {
        void onCheckedChanged(CompoundButton checkBox, MyGroupInfo myGroupInfo);
    }

    public OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
