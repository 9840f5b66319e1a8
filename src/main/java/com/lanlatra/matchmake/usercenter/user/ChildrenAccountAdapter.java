/*
 * Binds a list of child-account records to rows of the item_child_account layout, filling in name,
 * age, sex styling, education, company and portrait. Each row also gets either a relation-status
 * label or a selection checkbox, depending on the selectable flag. The caller hands over a list
 * with setData and switches selection mode with setIsSelectable, then must call
 * notifyDataSetChanged itself, because neither setter refreshes rows. A checkbox tap writes the
 * checked state back into the record before the registered check listener is told, and a row tap
 * reports the position and record to the item listener. Education and company-type codes are
 * turned into display names through BaseDBManager lookups.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.children.ChildAccountInfo;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class ChildrenAccountAdapter extends RecyclerView.Adapter<ChildrenAccountAdapter.ViewHolder> {

    private static final String TAG = ChildrenAccountAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Held by reference and not copied, so the owner can change its contents in place and then
     * notify; it stays null until setData is called.
     */
    private ArrayList<ChildAccountInfo> data;
    private Context context;

    private OnItemClickListener onItemClickListener;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * When true, rows show the checkbox and hide the status label; the flag is read at bind time,
     * so only rows bound after a change reflect it.
     */
    private boolean isSelectable = false;

    public ChildrenAccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.v(TAG, "--- onCreateViewHolder");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // passing the parent still lets the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every branch below sets visibility, text and drawables explicitly, because a holder is
        // reused for other records and would otherwise keep the previous row's state.
        final ChildAccountInfo userInfoItem = data.get(position);
        holder.mNameTV.setText(userInfoItem.getNickname());
        holder.mAgeTV.setVisibility(View.VISIBLE);
        // Only ages 18 through 79 inclusive are shown: 25 gives "25岁", while 17 or 80 gives an
        // empty string, and the view itself stays visible either way.
        if (userInfoItem.getAge() >= 18 && userInfoItem.getAge() <= 79) {
            holder.mAgeTV.setText(userInfoItem.getAge() + "岁");
        } else {
            holder.mAgeTV.setText("");
        }

        // Sex 1 and 2 each pick a gendered icon and background colour; any other value gets the
        // neutral colour and a null icon, which clears an icon left over from a recycled row.
        Drawable sexDrawable = null;
        if (userInfoItem.getSex() == 1) {
            sexDrawable = context.getResources().getDrawable(R.mipmap.dynamic_male);
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_male));
        } else if (userInfoItem.getSex() == 2) {
            sexDrawable = context.getResources().getDrawable(R.mipmap.dynamic_female);
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_female));
        } else {//匹配到初始状态的灰色
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_nosex));
        }
        if (sexDrawable != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so the icon is sized
            // to its intrinsic minimum width and height.
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        }
        holder.mAgeTV.setCompoundDrawables(sexDrawable, null, null, null);

        // Education is hidden for a null, empty or "0" code, or when the "edu" lookup finds no
        // entry; the short-circuit order means the lookup runs only for a non-empty, non-"0" code.
        if (userInfoItem.getEdu() == null || userInfoItem.getEdu().equals("")
                || userInfoItem.getEdu().equals("0") || BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu") == null) {
            holder.mEduTV.setVisibility(View.GONE);
        } else {
            holder.mEduTV.setVisibility(View.VISIBLE);
            holder.mEduTV.setText(BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu").getName());
        }

        // A company-authenticated record gets the auth icon to the right of the company name, and
        // the else branch clears compound drawables so a reused row loses the icon; both branches
        // handle company type the same way.
        if (userInfoItem.getIsCompanyAuth()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.auth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            holder.mCompanyNameTV.setText(userInfoItem.getCompanyName());
            holder.mCompanyNameTV.setCompoundDrawables(null, null, drawable, null);

            BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyType(), "companyType");

            // Company type is hidden for a null, empty or "0" code, or when no "companyType" entry
            // matches.
            if (userInfoItem.getCompanyType() == null || userInfoItem.getCompanyType().equals("")
                    || userInfoItem.getCompanyType().equals("0") || baseInfro == null) {
                holder.mCompanyTypeTV.setVisibility(View.GONE);
            } else {
                holder.mCompanyTypeTV.setVisibility(View.VISIBLE);
                holder.mCompanyTypeTV.setText(baseInfro.getName());
            }
        } else {
            holder.mCompanyNameTV.setText(userInfoItem.getCompanyName());
            holder.mCompanyNameTV.setCompoundDrawables(null, null, null, null);

            BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyType(), "companyType");

            if (userInfoItem.getCompanyType() == null || userInfoItem.getCompanyType().equals("")
                    || userInfoItem.getCompanyType().equals("0") || baseInfro == null) {
                holder.mCompanyTypeTV.setVisibility(View.GONE);
            } else {
                holder.mCompanyTypeTV.setVisibility(View.VISIBLE);
                holder.mCompanyTypeTV.setText(baseInfro.getName());
            }
        }

        // Loads a circular portrait URL built at size 100, with the default head image as
        // placeholder.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl(), 100),
                holder.mHeadIV, R.mipmap.head);
        // The arrow and bottom divider from the shared item layout are always hidden in this list.
        holder.mRightArrowImageView.setVisibility(View.GONE);
        holder.mSimpleInfoBottomLineView.setVisibility(View.GONE);

        if (isSelectable) {
            holder.mStatusTextView.setVisibility(View.GONE);
            // Guarded because findViewById yields null when the inflated layout has no view with
            // the checkbox id.
            if (holder.mSelectCheckBox != null) {
                holder.mSelectCheckBox.setVisibility(View.VISIBLE);
                // The checked state is restored from the record on every bind, so ticks survive
                // recycling.
                holder.mSelectCheckBox.setChecked(userInfoItem.isChecked());
                // 申请状态下显示的是 撤销申请
                if ("1".equals(userInfoItem.getRelationState())) {
                    // Relation state "1" gets the revoke-request label; every other state gets the
                    // unbind label.
                    holder.mSelectCheckBox.setText("撤销申请");
                } else {
                    holder.mSelectCheckBox.setText("取消绑定");
                }
                // A click listener rather than a checked-change listener, so only user taps update
                // the record and notify, and the programmatic setChecked above does not.
                holder.mSelectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.v(TAG, "--- onClick ");
                        if (v instanceof CompoundButton) {
                            // By the time onClick runs the CheckBox has already toggled, so this
                            // is the new state, and it is stored on the record before the listener
                            // reads it.
                            boolean isChecked = ((CompoundButton) v).isChecked();
                            userInfoItem.setIsChecked(isChecked);
                            if (onCheckedChangeListener != null) {
                                onCheckedChangeListener.onCheckedChanged((CompoundButton) v, userInfoItem);
                            }
                        }
                    }
                });
            }
        } else {
            // Relation state "1" shows the waiting-for-confirmation text; any other state shows
            // the bound text.
            if ("1".equals(userInfoItem.getRelationState())) {
                holder.mStatusTextView.setVisibility(View.VISIBLE);
                holder.mStatusTextView.setText(R.string.waiting_confirm);
            } else {
                holder.mStatusTextView.setVisibility(View.VISIBLE);
                holder.mStatusTextView.setText(R.string.bound);
            }

            if (holder.mSelectCheckBox != null) {
                holder.mSelectCheckBox.setVisibility(View.GONE);
            }
        }


        // Captures the bind-time position and record; with no item listener set, a row tap does
        // nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, userInfoItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero until setData supplies a list.
        return data == null ? 0 : data.size();
    }

    /**
     * Does not notify; the caller refreshes rows after replacing or changing the list.
     */
    public void setData(ArrayList<ChildAccountInfo> data) {
        this.data = data;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, ChildAccountInfo item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ChildAccountInfo item);
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView mHeadIV;
        private TextView mNameTV;
        private TextView mAgeTV;
        private TextView mEduTV;
        private TextView mIndustryTV;
        private TextView mCompanyTypeTV;
        private TextView mCompanyNameTV;
        private TextView mStatusTextView;
        private ImageView mRightArrowImageView;
        private View mSimpleInfoBottomLineView;
        private CheckBox mSelectCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mHeadIV = (ImageView) itemView.findViewById(R.id.ic_iv_head);
            mNameTV = (TextView) itemView.findViewById(R.id.ic_tv_name);
            mAgeTV = (TextView) itemView.findViewById(R.id.ic_tv_age);
            mEduTV = (TextView) itemView.findViewById(R.id.ic_tv_edu);
            mIndustryTV = (TextView) itemView.findViewById(R.id.ic_tv_industry);
            mCompanyTypeTV = (TextView) itemView.findViewById(R.id.ic_tv_companytype);
            mCompanyNameTV = (TextView) itemView.findViewById(R.id.ic_tv_company);
            mStatusTextView = (TextView) itemView.findViewById(R.id.txtView_bind_status);
            mRightArrowImageView = (ImageView) itemView.findViewById(R.id.ic_iv_recommend);
            mSelectCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            mSimpleInfoBottomLineView = itemView.findViewById(R.id.view_line);
        }
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    /**
     * Takes effect only once the caller calls notifyDataSetChanged, as the activity does.
     */
    public void setIsSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
