/*
 * Shows a member's bought packages as RecyclerView rows and builds the row of recommended pictures
 * shown above them. The list passed in is kept by reference and read on each bind, so the caller
 * changes that list and then calls notifyDataSetChanged. Each entry is bound by its runtime type,
 * CompanyService or PersonService, and an entry of any other type leaves the row's views as they
 * were. pics and the click listener come in through setters before addIntroduceImages runs. The
 * listener is read when a picture is tapped, so it can also be set or replaced afterwards.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.CompanyService;
import com.lanlatra.matchmake.common.bean.pay.PersonService;
import com.lanlatra.matchmake.common.bean.pay.RecommendPic;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The services bought, on "我的账户" (a member's personal packages, PersonService) or on
 * "单位服务" (a unit's group packages, CompanyService): one row a package with its name, term and
 * state. Its header shows the recommended service pictures (addIntroduceImages); a tap on one
 * goes to the personal or unit packages through the CompanyServiceClickListenser.
 */
public class CompanyServiceAdapter extends UltimateViewAdapter<CompanyServiceAdapter.ViewHolder> {

    /**
     * What a tap on a recommended picture asks for: the personal packages or the unit packages.
     */
    public interface CompanyServiceClickListenser {
        /**
         * Called for a tap on a picture whose type is not 1.
         */
        void clicksliver();

        /**
         * Called for a tap on a picture of type 1.
         */
        void clickCompany();
    }

    private final Context mContext;
    /**
     * Typed List<?> because it may hold either bean type; onBindViewHolder tells the entries apart
     * with instanceof.
     */
    private final List<?> services;
    /**
     * Read only by addIntroduceImages; when it is null or empty, the picture line is hidden.
     */
    private ArrayList<RecommendPic> pics;
    /**
     * May stay null; taps on pictures then do nothing.
     */
    private CompanyServiceClickListenser companyServiceClickListenser;

    /**
     * services holds PersonService or CompanyService entries; it is the caller's list, so
     * notifyDataSetChanged shows its changes.
     */
    public CompanyServiceAdapter(Context context, List<?> services) {
        this.mContext = context;
        this.services = services;
    }

    public ArrayList<RecommendPic> getPics() {
        return pics;
    }

    public void setPics(ArrayList<RecommendPic> pics) {
        this.pics = pics;
    }

    public CompanyServiceClickListenser getCompanyServiceClickListenser() {
        return companyServiceClickListenser;
    }

    public void setCompanyServiceClickListenser(CompanyServiceClickListenser companyServiceClickListenser) {
        this.companyServiceClickListenser = companyServiceClickListenser;
    }

    /**
     * Fills imagesLine (inside headview) with the recommended pictures, one full-width image each;
     * in unit mode only the unit ones (type 1), else the personal ones. Without pictures the line
     * is hidden.
     */
    public void addIntroduceImages(LinearLayout imagesLine, View headview, boolean isCompany, boolean hasPics) {
        // The old images are removed first, so calling this again after setPics rebuilds the line
        // instead of adding a second set.
        imagesLine.removeAllViews();
        if (!hasPics || pics == null || pics.isEmpty()) {
            imagesLine.setVisibility(View.GONE);
            return;
        }
        imagesLine.setVisibility(View.VISIBLE);
        // Each image gets the full screen width; its height is left to WRAP_CONTENT together with
        // adjustViewBounds.
        int width = UIUtil.getScreenWidth(mContext);
        for (RecommendPic pic : pics) {
            // getType goes through String.valueOf, so a numeric 1 and the string "1" both count as
            // a unit picture. For example, with isCompany false, a type 1 picture is skipped and a
            // type 2 picture is shown.
            final boolean companyPic = "1".equals(String.valueOf(pic.getType()));
            if (companyPic != isCompany) {
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(pic.getIcon()), imageView, R.drawable.ic_picture_loading);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, not when the image is built.
                    if (companyServiceClickListenser == null) {
                        return;
                    }
                    // companyPic is final, so each anonymous listener captures its own picture's
                    // value.
                    if (companyPic) {
                        companyServiceClickListenser.clickCompany();
                    } else {
                        companyServiceClickListenser.clicksliver();
                    }
                }
            });
            imagesLine.addView(imageView);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header holder is made here; the header is handled through getCustomHeaderView and the
        // position offset in onBindViewHolder.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getAdapterItemCount() {
        // Counts only service rows; a null list gives 0 rows.
        return services == null ? 0 : services.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header, when present, takes position 0.
        int index = getCustomHeaderView() != null ? position - 1 : position;
        // With a header, position 3 reads services.get(2), and position 0 gives -1 and is skipped,
        // as is any index past the end of the list.
        if (services == null || index < 0 || index >= services.size()) {
            return;
        }
        Object service = services.get(index);
        if (service instanceof CompanyService) {
            CompanyService companyService = (CompanyService) service;
            holder.mNameTV.setText(companyService.getGroupPackageName());
            // The term joins the start and expiry dates with " 至 ", and the state field shows the
            // group's member limit rather than a state.
            holder.mTermTV.setText(companyService.getStartDate() + " 至 " + companyService.getExpiryDate());
            holder.mStateTV.setText("人数上限：" + companyService.getGroupPackageNumLimit());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyService.getIcon()), holder.mIconIV, R.mipmap.defeat);
        } else if (service instanceof PersonService) {
            PersonService personService = (PersonService) service;
            holder.mNameTV.setText(personService.getPersonalPackageName());
            holder.mTermTV.setText("到期时间：" + personService.getExpiryDate());
            // The state is shown as its raw value through String.valueOf, and personal packages
            // always use the default icon.
            holder.mStateTV.setText(String.valueOf(personService.getState()));
            holder.mIconIV.setImageResource(R.mipmap.defeat);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIconIV;
        TextView mNameTV;
        TextView mTermTV;
        TextView mStateTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // All four ids must exist in item_company_service; a missing id leaves its field null,
            // and the setText or image calls in onBindViewHolder then throw.
            mIconIV = (ImageView) itemView.findViewById(R.id.ics_iv_icon);
            mNameTV = (TextView) itemView.findViewById(R.id.ics_tv_name);
            mTermTV = (TextView) itemView.findViewById(R.id.ics_tv_term);
            mStateTV = (TextView) itemView.findViewById(R.id.ics_tv_state);
        }
    }
}
