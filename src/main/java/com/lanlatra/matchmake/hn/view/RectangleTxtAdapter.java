/*
 * Renders a list of mixed-type items as text rows and tracks which rows are selected.
 * onBindViewHolder checks the runtime type of each item (ChoiceItem, BaseInfro, HnUserInfoItem or
 * String) and sets the label. It marks the row selected either by comparing the shared code field
 * with the item's key (single choice) or by reading the item's own checked flag. It also installs
 * a click listener that updates that state, calls notifyDataSetChanged to redraw every row, and
 * usually reports the key and position to the optional OnItemClickListener. The choice flags and
 * code are read at bind time, so they should be set before rows are bound.
 */
package com.lanlatra.matchmake.hn.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;

public class RectangleTxtAdapter extends RecyclerView.Adapter<RectangleTxtAdapter.ViewHolder> {

    /**
     * Holds items of any type, but onBindViewHolder only renders the four types it checks for. The
     * second constructor leaves this null, so setContentList must be called before the list is
     * laid out.
     */
    private ArrayList<? extends Object> contentList;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Decides single or multiple choice for ChoiceItem and HnUserInfoItem rows; BaseInfro rows are
     * governed by isMultipleChoose instead.
     */
    private boolean isSingleChoose;
    /**
     * Key of the selected row in single-choice mode. It is compared with each item's code, or with
     * the matchmaker id for HnUserInfoItem rows.
     */
    private String code = "";
    private boolean isMultipleChoose;

    public RectangleTxtAdapter(Context mContext, ArrayList<? extends Object> contentList) {
        this.contentList = contentList;
        this.mContext = mContext;
    }

    public RectangleTxtAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.irt_content)
        TextView mContentTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rectangle_txt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (contentList.size() >= 1)
        {
            if (contentList.get(position) instanceof ChoiceItem) {
                final ChoiceItem baseInfro = (ChoiceItem) contentList.get(position);
                holder.mContentTV.setText(baseInfro.getDescription());
                // Single choice highlights only the row whose code equals the stored code;
                // otherwise each row shows its own checked flag.
                if (isSingleChoose) {
                    if (code.equals(baseInfro.getCode())) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                } else {
                    if (baseInfro.isChecked()) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSingleChoose) {
                            setCode(baseInfro.getCode());
                        } else {
                            // An item with an empty code acts as an exclusive "none" entry.
                            // Clicking it while checked unchecks it; otherwise every item is
                            // unchecked and then it is checked. It returns before the listener is
                            // called. The loop casts each element, so every element must be a
                            // ChoiceItem here.
                            if(TextUtils.isEmpty(baseInfro.getCode())){
                                if (baseInfro.isChecked()) {
                                    baseInfro.setChecked(false);
                                }else{
                                    for(ChoiceItem choiceItem : (ArrayList<ChoiceItem>) (ArrayList) contentList) {
                                        choiceItem.setChecked(false);
                                    }
                                    baseInfro.setChecked(true);
                                }
                                notifyDataSetChanged();
                                return;
                            }else{
                                // Treats the first element as the exclusive entry and unchecks it
                                // before toggling this one. Example: with [none, A, B] and none
                                // checked, clicking A leaves none unchecked and A checked.
                                ChoiceItem choiceItem = ((ChoiceItem) contentList.get(0));
                                choiceItem.setChecked(false);//不选
                                if(baseInfro.isChecked()){
                                    baseInfro.setChecked(false);
                                }else{
                                    baseInfro.setChecked(true);
                                }
                            }
                        }
                        // Redraws every row because the previously selected row may be elsewhere
                        // in the list, then reports the clicked code.
                        notifyDataSetChanged();
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(baseInfro.getCode(), position);
                    }
                });
            }
            if (contentList.get(position) instanceof BaseInfro) {
                final BaseInfro baseInfro = (BaseInfro) contentList.get(position);
                holder.mContentTV.setText(baseInfro.getDescription());
                // Here the flags are reversed: multiple choice uses checked flags, and the default
                // is single choice keyed by code.
                if (isMultipleChoose) {
                    if (baseInfro.isChecked()) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                } else {
                    if (code.equals(baseInfro.getCode())) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isMultipleChoose) {
                            // Same exclusive empty-code handling as for ChoiceItem, except the
                            // loop skips non-BaseInfro items. A coded item toggles without
                            // unchecking the first element.
                            if(TextUtils.isEmpty(baseInfro.getCode())){
                                if (baseInfro.isChecked()) {
                                    baseInfro.setChecked(false);
                                }else{
                                    for(Object item : contentList) {
                                        if (item instanceof BaseInfro) {
                                            ((BaseInfro) item).setChecked(false);
                                        }
                                    }
                                    baseInfro.setChecked(true);
                                }
                                notifyDataSetChanged();
                                return;
                            }

                            if (baseInfro.isChecked()) {
                                baseInfro.setChecked(false);
                            } else {
                                baseInfro.setChecked(true);
                            }
                        } else {
                            // Stores this code so the following redraw highlights only this row.
                            setCode(baseInfro.getCode());
                        }
                        notifyDataSetChanged();
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(baseInfro.getCode(), position);
                    }
                });
            }
            // User rows are keyed by matchmaker id and have no exclusive entry, so multiple choice
            // simply toggles each row's checked flag.
            if (contentList.get(position) instanceof HnUserInfoItem) {
                final HnUserInfoItem hnUserInfoItem = (HnUserInfoItem) contentList.get(position);
                holder.mContentTV.setText(hnUserInfoItem.getNickname());
                if (isSingleChoose) {
                    if (code.equals(hnUserInfoItem.getMatchmakerId())) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                } else {
                    if (hnUserInfoItem.isChecked()) {
                        holder.mContentTV.setSelected(true);
                    } else {
                        holder.mContentTV.setSelected(false);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSingleChoose) {
                            setCode(hnUserInfoItem.getMatchmakerId());
                        } else {
                            if (hnUserInfoItem.isChecked()) {
                                hnUserInfoItem.setChecked(false);
                            } else {
                                hnUserInfoItem.setChecked(true);
                            }
                        }
                        notifyDataSetChanged();
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(hnUserInfoItem.getMatchmakerId(), position);
                    }
                });
            }
            // String rows carry no selection state; a click reports the text itself as the code.
            if(contentList.get(position)instanceof String){
                final String name = (String) contentList.get(position);
                holder.mContentTV.setText(name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(name, position);
                    }
                });
            }
        }
    }
    @Override
    public int getItemCount() {
        // Throws if no list was ever supplied, since it reads the size directly.
        return contentList.size();
    }

    /**
     * Does not redraw; the caller must notify the adapter after replacing the list.
     */
    public void setContentList(ArrayList<? extends Object> contentList) {
        this.contentList = contentList;
    }


    public interface OnItemClickListener {
        /**
         * code is the item's code, the matchmaker id, or the string text, depending on the row
         * type.
         */
        void onItemClick(String code, int position);
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isSingleChoose() {
        return isSingleChoose;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    /**
     * Only stores the value; rows change highlight at the next bind or redraw.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMultipleChoose(boolean multipleChoose) {
        isMultipleChoose = multipleChoose;
    }
}
