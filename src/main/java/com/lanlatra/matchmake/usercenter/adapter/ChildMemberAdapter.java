/*
 * Lists child accounts in a RecyclerView as screen-wide cards with portrait, nickname, an age
 * badge coloured by sex, and optional education, industry, company type and company name.
 * onBindViewHolder turns stored codes into names through BaseDBManager lookups and hides a label
 * whose code is null, empty, "0" or not found. A card click goes to the listener from
 * setOnItemClickListener, if one is set.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.children.ChildAccountInfo;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.renneza.util.UIUtil;

import java.util.List;

public class ChildMemberAdapter extends RecyclerView.Adapter<ChildMemberAdapter.ViewHolder> {

    private Context context;
    private List<ChildAccountInfo> userInfoItems;
    private HttpProxy httpProxy;
    private ImageLoader imageLoader;
    /**
     * Overwritten on every bind, so it holds the most recently bound position, which under
     * scrolling need not be the row the user touched.
     */
    private int position;
    private OnItemClickListener onItemClickListener;

    public ChildMemberAdapter(Context context, List<ChildAccountInfo> children) {
        userInfoItems = children;
        this.context = context;
        httpProxy = new HttpProxy(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        this.position = position;
        final ChildAccountInfo userInfoItem = userInfoItems.get(position);

        int width = UIUtil.getScreenWidth(context);
        // The card body width is forced to the screen width on every bind, overriding the layout's
        // own width.
        holder.mBodyLL.getLayoutParams().width = width;
        holder.mNameTV.setText(userInfoItem.getNickname());
        holder.mAgeTV.setVisibility(View.VISIBLE);

        // Ages outside 18 to 79 give empty text but keep the badge visible: age 25 shows "25岁",
        // while age 0 or 80 shows no text but still gets the coloured background.
        if (userInfoItem.getAge() >= 18 && userInfoItem.getAge() <= 79) {
            holder.mAgeTV.setText(userInfoItem.getAge() + "岁");
        } else {
            holder.mAgeTV.setText("");
        }

        Drawable drawable = null;
        // Sex 1 picks the male icon and colour, and 2 the female ones. Any other value, such as 0,
        // gets the neutral colour and leaves drawable null.
        if (userInfoItem.getSex() == 1) {
            drawable = context.getResources().getDrawable(R.mipmap.dynamic_male);
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_male));
        } else if (userInfoItem.getSex() == 2) {
            drawable = context.getResources().getDrawable(R.mipmap.dynamic_female);
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_female));
        } else {
            holder.mAgeTV.setBackgroundColor(context.getResources().getColor(R.color.dynamic_nosex));
        }

        // no sex icon when the sex is unknown
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // setCompoundDrawables uses the drawable's own bounds, hence setBounds above. Passing null
        // for unknown sex also clears an icon left on a recycled row.
        holder.mAgeTV.setCompoundDrawables(drawable, null, null, null);

        // The edu code must be non-null, non-empty, not "0" and found under type "edu". The
        // database is queried twice, once to test and once for the name.
        if (userInfoItem.getEdu() != null && !userInfoItem.getEdu().equals("") && !userInfoItem.getEdu().equals("0") &&
                BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu") != null) {
            holder.mEduTV.setVisibility(View.VISIBLE);
            holder.mEduTV.setText(BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getEdu(), "edu").getName());
        } else {
            holder.mEduTV.setVisibility(View.GONE);
        }

        // Company-verified accounts get the auth icon at the right of the company name and may
        // show industry. Other accounts show the name without an icon and always hide industry.
        // Company type is handled the same way in both branches.
        if (userInfoItem.getIsCompanyAuth()) {
            Drawable drawableIV = context.getResources().getDrawable(R.mipmap.auth);
            drawableIV.setBounds(0, 0, drawableIV.getMinimumWidth(), drawableIV.getMinimumHeight());
            holder.mCompanyNameTV.setText(userInfoItem.getCompanyName());
            holder.mCompanyNameTV.setCompoundDrawables(null, null, drawableIV, null);

            if (userInfoItem.getCompanyIndustry() != null && !userInfoItem.getCompanyIndustry().equals("") && !userInfoItem.getCompanyIndustry().equals("0") &&
                    BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyIndustry(), "industry") != null) {
                holder.mIndustryTV.setVisibility(View.VISIBLE);
                holder.mIndustryTV.setText(BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyIndustry(), "industry").getName());
            } else {
                holder.mIndustryTV.setVisibility(View.GONE);
            }

            // This lookup runs before the null and "0" checks, so it is called even for such
            // codes. Its result is used only when those checks pass.
            BaseInfro baseInfroCompanyType = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyType(), "companyType");
            if (userInfoItem.getCompanyType() != null && !userInfoItem.getCompanyType().equals("") && !userInfoItem.getCompanyType().equals("0") &&
                    baseInfroCompanyType != null) {
                holder.mCompanyTypeTV.setVisibility(View.VISIBLE);
                holder.mCompanyTypeTV.setText(baseInfroCompanyType.getName());
            } else {
                holder.mCompanyTypeTV.setVisibility(View.GONE);
            }
        } else {
            holder.mCompanyNameTV.setText(userInfoItem.getCompanyName());
            holder.mCompanyNameTV.setCompoundDrawables(null, null, null, null);
            holder.mIndustryTV.setVisibility(View.GONE);
            BaseInfro baseInfroCompanyType = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getCompanyType(), "companyType");
            if (userInfoItem.getCompanyType() != null && !userInfoItem.getCompanyType().equals("") && !userInfoItem.getCompanyType().equals("0") &&
                    baseInfroCompanyType != null) {
                holder.mCompanyTypeTV.setVisibility(View.VISIBLE);
                holder.mCompanyTypeTV.setText(baseInfroCompanyType.getName());
            } else {
                holder.mCompanyTypeTV.setVisibility(View.GONE);
            }
        }

        // The portrait URL goes through WebAddressAdapter.toCirclePicUrl with 100, and
        // R.mipmap.head is handed to displayImage along with it.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl(), 100), holder.mHeadIV, R.mipmap.head);
        // A new listener replaces the old one on each bind. It captures this bind's position and
        // item, so the callback reports those even if the list changes without a rebind.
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
        return userInfoItems.size();
    }

    /**
     * The listener can be set or replaced at any time. Each click reads the field at click time,
     * so rows bound earlier also use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds its views with findViewById once per inflated row. view keeps the row root so that
     * onBindViewHolder can attach the card click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //item布局参数
        private LinearLayout mBodyLL;
        private ImageView mHeadIV;
        private TextView mNameTV;
        private TextView mAgeTV;
        private TextView mEduTV;
        private TextView mIndustryTV;
        private TextView mCompanyTypeTV;
        private TextView mCompanyNameTV;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mBodyLL = (LinearLayout) itemView.findViewById(R.id.ic_ll_body);
            mHeadIV = (ImageView) itemView.findViewById(R.id.ic_iv_head);
            mNameTV = (TextView) itemView.findViewById(R.id.ic_tv_name);
            mAgeTV = (TextView) itemView.findViewById(R.id.ic_tv_age);
            mEduTV = (TextView) itemView.findViewById(R.id.ic_tv_edu);
            mIndustryTV = (TextView) itemView.findViewById(R.id.ic_tv_industry);
            mCompanyTypeTV = (TextView) itemView.findViewById(R.id.ic_tv_companytype);
            mCompanyNameTV = (TextView) itemView.findViewById(R.id.ic_tv_company);
        }

    }

    /**
     * Receives the clicked row's position as of its last bind, and the ChildAccountInfo shown
     * there.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ChildAccountInfo userInfoItem);
    }

    /**
     * Returns the position last passed to onBindViewHolder, not a selected or clicked row.
     */
    public int getItemPosition() {
        return position;
    }
}
