/*
 * Shows a list of SetItemValue entries as tappable rows, each a SetItemTxtAndArrowView with a
 * title, a value text and a placeholder when the value is empty. The adapter keeps the caller's
 * list without copying and reads it on each bind, so the caller changes that list and then
 * notifies the adapter. Taps go to the OnItemClickListener, if one is set, with the row's
 * SetItemValue; the OnEdtOverListener is only stored and returned here. Header support of the base
 * adapter is stubbed out: no header holder is created and every header id is 0.
 */
package com.lanlatra.matchmake.hn.shop.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.renneza.view.EdtType;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemValue;

import java.util.List;

public class UserPropertyAdapter extends UltimateViewAdapter<UserPropertyAdapter.ViewHolder> {
    private static final String TAG = UserPropertyAdapter.class.getSimpleName();
    private static final boolean DEBUG = false;
    private List<SetItemValue> data;
    private Context mContext;
    private boolean isTitleBlack;//颜色是黑色或者灰色，true是黑色

    public void setTitleBlack(boolean titleBlack) {
        isTitleBlack = titleBlack;
    }

    private OnItemClickListener onItemClickListener;

    public OnEdtOverListener getOnEdtOverListener() {
        return onEdtOverListener;
    }

    public void setOnEdtOverListener(OnEdtOverListener onEdtOverListener) {
        this.onEdtOverListener = onEdtOverListener;
    }

    private OnEdtOverListener onEdtOverListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list may be null; getAdapterItemCount then reports zero rows.
     */
    public UserPropertyAdapter(Context context, List<SetItemValue> d) {
        mContext = context;
        data = d;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_user_property, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SetItemValue setItem = data.get(position);
        // A null entry leaves the recycled row as it was, including its text and its click
        // listener from an earlier binding.
        if (setItem != null) {
            holder.mSetItemTxtViewHint.setVisibility(View.VISIBLE);
            Resources resources = mContext.getResources();

            // The title colour is chosen on each bind from isTitleBlack, so changing the flag
            // shows only after rows are rebound.
            if(isTitleBlack) {
                holder.mSetItemTxtViewHint.setTitleColor(mContext.getResources().getColor(R.color.txt_body));
            } else {
                holder.mSetItemTxtViewHint.setTitleColor(mContext.getResources().getColor(R.color.txt_hint));
            }

            // getTitle is used as a string resource id, not as text.
            holder.mSetItemTxtViewHint.setTitle(resources.getString(setItem.getTitle()));

            // A null display value is set as an empty text, so it also reaches the placeholder
            // check below.
            holder.mSetItemTxtViewHint.setDescription(setItem.getDisplayValue() == null ? "" : "" + setItem.getDisplayValue());
            // Example: a value of null or "" with type edt shows 点击输入, while any other type shows
            // 点击选择.
            if (TextUtils.isEmpty(holder.mSetItemTxtViewHint.getDescription())) {
                if (setItem.getEdtType() == EdtType.edt) {
                    holder.mSetItemTxtViewHint.setDescription("点击输入");
                } else {
                    holder.mSetItemTxtViewHint.setDescription("点击选择");
                }
            }
            // A fresh listener is set on every bind and captures this row's setItem, so a recycled
            // view reports the item it currently shows.
            holder.mSetItemTxtViewHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(setItem);
                    }
                }
            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(SetItemValue setItemValue);
    }

    public interface OnEdtOverListener {
        void onEdtOver(CharSequence charSequence, SetItemValue setItemValue);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        @BindView(R.id.setItemView)
        SetItemTxtAndArrowView mSetItemTxtViewHint;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }
}
