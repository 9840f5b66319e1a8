/*
 * Adapter for an UltimateRecyclerView list of the user's companies, built from the list passed to
 * setData. Each row shows the logo, the name and the master manager names. Rows without an
 * isDefault value get a remind button and a cancel-application label. Other rows get a set-default
 * toggle, an exit label and, for admin status "1", a cancel-admin action. Every button forwards
 * the bound position and item to the single OnItemClickListener. isHideCheckBox and isDelShow
 * switch rows between a checkbox column and a delete icon. Header support is stubbed out: no
 * header view is created and every header id is 0.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.ManagerInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class DefaultCompanyAdapter extends UltimateViewAdapter<DefaultCompanyAdapter.ViewHolder> {
    private final static String TAG = DefaultCompanyAdapter.class.getSimpleName();
    /**
     * Because this is true, every view creation, bind and header-id lookup writes a log line.
     */
    private static final boolean DEBUG = true;
    /**
     * setData stores the caller's list itself, so rows removed by the delete icon also disappear
     * from the caller's list.
     */
    private ArrayList<CompanyContent.CompanyItem> mCompanyItems;
    private Context context;
    /**
     * Both flags are read only in onBindViewHolder, so a change shows only after the caller
     * triggers a rebind.
     */
    private boolean isHideCheckBox = false;
    private boolean isDelShow = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Loaded once in the constructor and reused for every row's default-company indicator.
     */
    private Drawable checkedDrawable, notCheckDrawable;

    public boolean isHideCheckBox() {
        return isHideCheckBox;
    }

    public boolean isDelShow() {
        return isDelShow;
    }

    public void setIsDelShow(boolean isDelShow) {
        this.isDelShow = isDelShow;
    }

    public void setIsHideCheckBox(boolean isHideCheckBox) {
        this.isHideCheckBox = isHideCheckBox;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(ArrayList<CompanyContent.CompanyItem> companyList) {
        mCompanyItems = companyList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        if (DEBUG) Logs.v(TAG, "--- getViewHolder");
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (DEBUG) Logs.v(TAG, "--- onCreateViewHolder");
        // Inflates with the constructor's context, so that context must stay valid while the list
        // is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.item_default_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (DEBUG) Logs.v(TAG, "--- onBindViewHolder " + position);
        // Assumes position is within mCompanyItems; getAdapterItemCount keeps the range in step
        // with the list.
        final CompanyContent.CompanyItem companyItem = mCompanyItems.get(position);
        String headUrl = companyItem.getLogoUrl();
        // The logo path is turned into a full picture URL, and icon_company is the fallback image.
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(headUrl), holder.avatarView, R.mipmap.icon_company);
        new CommonUtils();
        holder.nameView.setText(CommonUtils.getStr(companyItem.getCompanyName()));

        // Joins manager names with single spaces and no leading space: the separator starts empty
        // and becomes " " after the first name, so ["A","B"] gives "A B". A missing or empty list
        // hides the line.
        if (companyItem.getMasterManagerList()!= null&&!companyItem.getMasterManagerList().isEmpty()){
            String tempStr = "";
            StringBuilder friendsNameBuilder = new StringBuilder();
            for (ManagerInfo managerInfo : companyItem.getMasterManagerList()){
                friendsNameBuilder.append(tempStr);
                friendsNameBuilder.append(CommonUtils.getStr(managerInfo.getManagerName()));
                tempStr = " ";
            }
            holder.friendsTextView.setText("主管理员 : " + friendsNameBuilder.toString());
            holder.friendsTextView.setVisibility(View.VISIBLE);
        }else{
            holder.friendsTextView.setVisibility(View.GONE);
        }

        // An empty isDefault value selects the pending layout: no default toggle, no cancel-admin
        // action, and the remind button is visible. The exit label shows cancel_company_authing.
        if(TextUtils.isEmpty(companyItem.getIsDefault())){
            holder.setDefaultCompanyTextView.setVisibility(View.GONE);
            holder.exitCompanyTextView.setText(R.string.cancel_company_authing);
            holder.cancelToBeCompanyAdmin.setVisibility(View.GONE);
            holder.remindTextView.setVisibility(View.VISIBLE);
        }else{
            holder.setDefaultCompanyTextView.setVisibility(View.VISIBLE);
            holder.exitCompanyTextView.setText(R.string.exit_company);
            holder.remindTextView.setVisibility(View.GONE);
            // The current default shows the checked icon in hint colour, and other companies show
            // the unchecked icon in theme colour to invite a tap.
            if(companyItem.isDefaultCompany()){
                holder.setDefaultCompanyTextView.setText(R.string.default_company);
                holder.setDefaultCompanyTextView.setTextColor(context.getResources().getColor(R.color.txt_hint));
                holder.setDefaultCompanyTextView.setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null);
            }else{
                holder.setDefaultCompanyTextView.setText(R.string.set_default);
                holder.setDefaultCompanyTextView.setTextColor(context.getResources().getColor(R.color.theme_main_color));
                holder.setDefaultCompanyTextView.setCompoundDrawablesWithIntrinsicBounds(notCheckDrawable, null, null, null);
            }
            // Only admin auth status "1" shows the cancel-admin action.
            if("1".equals(companyItem.getCompanyAdminAuthStatus())){
                holder.cancelToBeCompanyAdmin.setVisibility(View.VISIBLE);
            }else{
                holder.cancelToBeCompanyAdmin.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind because holders are recycled. Each closure
        // captures this bind's position and item, so the callback refers to the row currently
        // shown.
        holder.remindTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onRemindClickListener(position,companyItem);
                }
            }
        });
        holder.setDefaultCompanyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the company that is already default are ignored, so the listener fires
                // only for an actual change.
                if(!companyItem.isDefaultCompany()){
                    if(onItemClickListener!=null){
                        onItemClickListener.onSetDefaultCompany(position,companyItem);
                    }
                }
            }
        });
        holder.exitCompanyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onExitCompanyClickListener(position,companyItem);
                }
            }
        });
        holder.cancelToBeCompanyAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onCancelToBeCompanyAdmin(position,companyItem);
                }
            }
        });
        // All checkbox and delete-icon handling is skipped when the inflated layout has no
        // checkbox view.
        if (holder.checkBox != null) {
            if (isHideCheckBox) {
                holder.checkBox.setVisibility(View.GONE);
                // The delete icon appears only in hidden-checkbox mode, when deleting is enabled
                // and the item allows it.
                if (isDelShow && companyItem.isDelable()) {
                    holder.delImageView.setVisibility(View.VISIBLE);
                    holder.delImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bounds check guards against a captured position that is past the
                            // end of the list. notifyDataSetChanged then rebinds every row, so the
                            // remaining rows capture fresh positions.
                            if (position >= 0 && position < mCompanyItems.size()) {
                                mCompanyItems.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    holder.delImageView.setVisibility(View.GONE);
                }
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // A disabled item keeps a visible checkbox, drawn with the gray selector below.
                holder.checkBox.setEnabled(companyItem.isCheckEnable());

                if (companyItem.isCheckEnable()) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.em_checkbox_bg_selector);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); ///这里一定要设置，否则就不显示了~关于这里的问题可以看TextView的setCompoundDrawablesWithIntrinsicBounds方法的说明
                    holder.checkBox.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.em_checkbox_bg_gray_selector);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); ///这里一定要设置，否则就不显示了~关于这里的问题可以看TextView的setCompoundDrawablesWithIntrinsicBounds方法的说明
                    holder.checkBox.setCompoundDrawables(drawable, null, null, null);
                }
                // Restores the state stored in the item, since a recycled holder may still show
                // the previous row's check.
                holder.checkBox.setChecked(companyItem.isChecked());

                // A click listener is used so that only user taps reach onCheckedChangeListener.
                // It reads the toggled state, stores it in the item so later rebinds keep it, and
                // then notifies.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logs.v(TAG, "--- onClick ");
                        if (v instanceof CheckBox || v instanceof CompoundButton) {
                            boolean isChecked = ((CompoundButton) v).isChecked();
                            companyItem.setIsChecked(isChecked);
                            if (onCheckedChangeListener != null) {
                                onCheckedChangeListener.onCheckedChanged((CompoundButton) v, companyItem);
                            }
                        }
                    }
                });

                // Programmatic setChecked calls also reach this listener, which only logs and
                // changes nothing.
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Logs.v(TAG, "--- onCheckedChanged " + isChecked);
                    }

                });
            }
        }
        // A tap on the row outside its buttons goes to onItemClick.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, companyItem);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header view is ever created; this works together with generateHeaderId returning 0.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public int getAdapterItemCount() {
        // A list not yet set through setData counts as empty instead of failing.
        return mCompanyItems == null ? 0 : mCompanyItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        if (DEBUG) Logs.v(TAG, "--- generateHeaderId " + position);
        return 0;
    }

    /**
     * The context is kept for inflating rows and reading colours and drawables while binding.
     */
    public DefaultCompanyAdapter(Context context) {
        this.context = context;
        checkedDrawable = this.context.getResources().getDrawable(R.mipmap.check);
        notCheckDrawable = this.context.getResources().getDrawable(R.mipmap.check1);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCheckedChangeListener {
        /**
         * Called after the item's checked flag has already been updated, with the tapped button
         * and its item.
         */
        void onCheckedChanged(CompoundButton compoundButton, CompanyContent.CompanyItem item);
    }

    public interface OnExitCompanyClickListener {
        void onExitCompanyClickListener(int position, CompanyContent.CompanyItem item);
    }

    /**
     * Receives every row action from onBindViewHolder. When no listener is set, the taps are
     * ignored.
     */
    public interface OnItemClickListener {

        void onSetDefaultCompany(int position, CompanyContent.CompanyItem item);

        void onExitCompanyClickListener(int position, CompanyContent.CompanyItem item);

        void onCancelToBeCompanyAdmin(int position, CompanyContent.CompanyItem item);

        void onRemindClickListener(int position, CompanyContent.CompanyItem item);

        void onItemClick(int position, CompanyContent.CompanyItem item);

    }

    /**
     * Finds each child view once per holder so that binding does not search the view tree again.
     * Only checkBox is null-checked before use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView avatarView;
        TextView nameView;
        TextView friendsTextView;
        CheckBox checkBox;
        ImageView delImageView;
        TextView setDefaultCompanyTextView;
        TextView exitCompanyTextView;
        TextView cancelToBeCompanyAdmin;
        TextView remindTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            avatarView = (ImageView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.name);
            friendsTextView = (TextView) view.findViewById(R.id.txtView_friens_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            delImageView = (ImageView) view.findViewById(R.id.img_clear);
            setDefaultCompanyTextView = (TextView) view.findViewById(R.id.txtView_set_defalut);
            exitCompanyTextView = (TextView) view.findViewById(R.id.txtView_exit);
            cancelToBeCompanyAdmin = (TextView) view.findViewById(R.id.txtView_cancel_admin_auth);
            remindTextView = (TextView)view.findViewById(R.id.txtView_remind);
        }
    }
}
