/*
 * Renders a RecyclerView list of SetItemValue entries; each row is either an editable field
 * (EdtType.edt) or a tappable text row. Edits are written back into the item as its display value
 * and reported through OnEdtOverListener. Taps on text rows go to OnItemClickListener. Title
 * colour depends on isTitleBlack, which is read only while binding, so it must be set before rows
 * bind or the rows must be rebound.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.renneza.view.EdtType;
import com.renneza.view.SetItemTxtViewHint;
import com.renneza.view.SetItemValue;

import java.util.List;

public class UserPropertyAdapter extends UltimateViewAdapter<UserPropertyAdapter.ViewHolder> {
    private static final String TAG = UserPropertyAdapter.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Kept as passed and read by position on every bind.
     */
    private List<SetItemValue> data;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    private OnEdtOverListener onEdtOverListener;

    /**
     * Chooses txt_body instead of txt_hint as the title colour for both row kinds.
     */
    private boolean isTitleBlack;

    public UserPropertyAdapter(Context context, List<SetItemValue> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_property,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SetItemValue setItem = data.get(position);
        if (setItem != null) {
            // Recycled holders keep the previous row's TextWatcher in the EditText tag. It is
            // removed first so that setText below does not fire it and the old item does not
            // receive this row's text.
            if (holder.mValueEdt.getTag() != null) {
                TextWatcher oldTextWatcher = (TextWatcher) holder.mValueEdt.getTag();
                holder.mValueEdt.removeTextChangedListener(oldTextWatcher);
            }
            if (setItem.getEdtType() == EdtType.edt) {

                if (isTitleBlack) {
                    holder.mTitleTV
                            .setTextColor(mContext.getResources().getColor(R.color.txt_body));
                } else {
                    holder.mTitleTV
                            .setTextColor(mContext.getResources().getColor(R.color.txt_hint));
                }

                holder.mEdtLayout.setVisibility(View.VISIBLE);
                holder.mSetItemTxtViewHint.setVisibility(View.GONE);

                holder.mTitleTV.setVisibility(View.VISIBLE);
                holder.mSetItemTxtViewHint.setVisibility(View.GONE);
                String title = mContext.getResources().getString(setItem.getTitle());
                holder.mTitleTV.setText(title);
                // Clears the filters so a phone row's 11-character limit does not carry over when
                // the holder is reused for another type.
                holder.mValueEdt.setFilters(new InputFilter[0]);
                holder.mValueEdt.setText(setItem.getDisplayValue() + "");
                // A type of "weight" gives numeric input with a " kg" unit, "phone" gives numeric
                // input limited to 11 characters with a blank unit, and any other type gives plain
                // text with an empty unit.
                if ("weight".equals(setItem.getType())) {
                    holder.mValueEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    holder.mUnitTV.setText(" kg");
                } else if ("phone".equals(setItem.getType())) {
                    holder.mValueEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    holder.mValueEdt.setFilters(new InputFilter[] {
                            new InputFilter.LengthFilter(11)
                    });
                    holder.mUnitTV.setText(" ");
                } else {
                    holder.mValueEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                    holder.mUnitTV.setText("");
                }
                // Attached only after setText, so filling the field during bind does not trigger
                // it.
                final TextWatcher textWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // Acts only when the text differs from the item's value: it stores the
                        // text as the display value, then notifies the listener with the Editable
                        // and the item.
                        if (!s.toString().equals(setItem.getValue())) {
                            setItem.setValue(setItem.getValue());
                            setItem.setDisplayValue(s.toString());

                            if (onEdtOverListener != null) {
                                onEdtOverListener.onEdtOver(s, setItem);
                            }
                        }
                    }
                };

                // Stored in the tag so the next bind of this holder can find and remove it.
                holder.mValueEdt.setTag(textWatcher);
                holder.mValueEdt.addTextChangedListener(textWatcher);
            } else {
                holder.mEdtLayout.setVisibility(View.GONE);
                holder.mSetItemTxtViewHint.setVisibility(View.VISIBLE);

                Resources resources = mContext.getResources();
                if (isTitleBlack) {
                    holder.mSetItemTxtViewHint
                            .setTitleColor(mContext.getResources().getColor(R.color.txt_body));
                } else {
                    holder.mSetItemTxtViewHint
                            .setTitleColor(mContext.getResources().getColor(R.color.txt_hint));
                }

                holder.mSetItemTxtViewHint.setTitle(resources.getString(setItem.getTitle()));
                // Example: an empty display value gives an empty description, which is then
                // replaced by the "点击选择" placeholder.
                holder.mSetItemTxtViewHint.setDescription(setItem.getDisplayValue() + "");
                if (TextUtils.isEmpty(holder.mSetItemTxtViewHint.getDescription())) {
                    holder.mSetItemTxtViewHint.setDescription("点击选择");
                }
                // Set anew on every bind, replacing the earlier listener, so a tap always reports
                // the item currently bound.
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
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        return null == data ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void setTitleBlack(boolean ifTitleBlack) {
        this.isTitleBlack = ifTitleBlack;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SetItemValue item);
    }

    /**
     * Called from afterTextChanged whenever the edited text differs from the item's value.
     */
    public interface OnEdtOverListener {
        void onEdtOver(final CharSequence s, SetItemValue setItem);
    }

    public OnEdtOverListener getOnEdtOverListener() {
        return onEdtOverListener;
    }

    public void setOnEdtOverListener(OnEdtOverListener onEdtOverListener) {
        this.onEdtOverListener = onEdtOverListener;
    }

    /**
     * Inner class whose annotated fields are filled by ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        @BindView(R.id.layout_edt)
        View mEdtLayout;
        @BindView(R.id.iup_tv_title)
        TextView mTitleTV;
        @BindView(R.id.edt_value)
        EditText mValueEdt;
        @BindView(R.id.txtView_unit)
        TextView mUnitTV;

        @BindView(R.id.setItemView)
        SetItemTxtViewHint mSetItemTxtViewHint;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }
}
