/*
 * Feeds a recycler list of purchased service packages, where each row is either a PersonService or
 * a CompanyService. The type of the first element in the list decides how every row is bound.
 * Person rows get a bundled icon picked from the package name and a state badge. Company rows load
 * their icon from a server path and never show the badge. Separately, addIntroduceImages fills a
 * caller-supplied strip with tappable thumbnails from pics. Taps on those thumbnails go to the
 * CompanyServiceClickListenser according to each picture's type.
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

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.pay.CompanyService;
import com.lanlatra.matchmake.common.bean.pay.PersonService;
import com.lanlatra.matchmake.common.bean.pay.RecommendPic;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class ComVipServiceAdapter extends UltimateViewAdapter<ComVipServiceAdapter.ViewHolder> {
    /**
     * Raw list holding PersonService or CompanyService items. Because only element 0 is
     * type-checked, the list must not mix the two kinds.
     */
    private ArrayList data;
    private Context context;
    /**
     * Read only by addIntroduceImages, so it must be set before that method is called with isshow
     * true.
     */
    private ArrayList<RecommendPic> pics;
    /**
     * May stay null; the thumbnail click handler checks it before calling.
     */
    private CompanyServiceClickListenser companyServiceClickListenser;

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
     * Keeps the caller's list reference itself, so the owner can change its contents and then call
     * notifyDataSetChanged.
     */
    public ComVipServiceAdapter(Context context, ArrayList data){
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_com_vip_service, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private  ImageView textsilvericon,isuser_image;
        private  TextView textsilver, texttime;
        private View view,introduce_line;
        private LinearLayout images_line,specialline;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textsilvericon = (ImageView) view.findViewById(R.id.textsilvericon);
            textsilver = (TextView) view.findViewById(R.id.textsilver);
            texttime = (TextView) view.findViewById(R.id.texttime);
            introduce_line = view.findViewById(R.id.introduce_line);
            images_line = (LinearLayout) view.findViewById(R.id.images_line);
            specialline = (LinearLayout) view.findViewById(R.id.specialline);
            isuser_image = (ImageView) view.findViewById(R.id.isuser_image);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Both the null and the empty case give 0; otherwise the list size is returned.
        return data == null || data.size() == 0 ? 0 :  data.size() ;
    }
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position outside the list binds nothing, and the recycled holder keeps its old
        // content.
        if(position >= 0 && position < data.size()) {
            // Cleared on every bind so a recycled holder does not carry children from an earlier
            // row.
            holder.specialline.removeAllViews();
            // The check is on element 0, not on position, so one decision covers the whole list.
            if(data.get(0) instanceof PersonService){
                PersonService personService = (PersonService) data.get(position);
                holder.textsilver.setText(personService.getPersonalPackageName());
                holder.texttime.setText("到期时间：" + personService.getExpiryDate());
                // The icon is chosen by a substring of the package name. If none of the three
                // words matches, the icon from the holder's earlier use stays.
                if (personService.getPersonalPackageName().contains("银卡")) {
                    holder.textsilvericon.setImageResource(R.mipmap.v_silver);
                } else if (personService.getPersonalPackageName().contains("金卡")) {
                    holder.textsilvericon.setImageResource(R.mipmap.v_golden);
                } else if (personService.getPersonalPackageName().contains("单位")) {
                    holder.textsilvericon.setImageResource(R.mipmap.v_company);
                }
                // State "1" hides the badge, "0" shows the in-use badge, and any other value shows
                // the expired badge.
                if (!personService.getState().equals("1")) {
                    holder.isuser_image.setVisibility(View.VISIBLE);
                    if (personService.getState().equals("0")) {
                        holder.isuser_image.setBackgroundResource(R.mipmap.v_ing);//使用中
                    } else {
                        holder.isuser_image.setBackgroundResource(R.mipmap.v_past);//已过期
                    }
                } else {
                    holder.isuser_image.setVisibility(View.INVISIBLE);
                }
            }else{
                // Company rows always hide the badge, which resets it in holders reused from
                // person rows.
                holder.isuser_image.setVisibility(View.INVISIBLE);
                CompanyService companyservice= (CompanyService) data.get(position);
                holder.textsilver.setText(companyservice.getGroupPackageName());
                holder.texttime.setText("到期时间：" + companyservice.getExpiryDate());
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyservice.getIcon()), holder.textsilvericon,  R.mipmap.v_company2);
            }
        }
    }


    /**
     * Empties images_line first. When isshow is true, it shows introduce_line and adds one square
     * thumbnail per picture, skipping type "1" pictures when isremove is true. When isshow is
     * false, it hides introduce_line with GONE, so the strip takes no space.
     */
    public void addIntroduceImages(LinearLayout images_line, View introduce_line, boolean isremove,boolean isshow) {
        images_line.removeAllViews();
        if(isshow){
            introduce_line.setVisibility(View.VISIBLE);
            for (final RecommendPic recommendpic : pics) {
                if (isremove && recommendpic.getType().equals("1")) {
                    continue;
                }
                ImageView image = new ImageView(context);
                // The side is 60 dp converted to pixels; a density of 2.0 gives 120 px.
                int width = (int) (60.0 * UIUtil.getDensity(context));
                LinearLayout.LayoutParams lf = new LinearLayout.LayoutParams(width, width);
                // This margin is 10 raw pixels and is not scaled by density.
                lf.leftMargin = 10;
                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(recommendpic.getIcon()), image, R.drawable.ic_picture_loading);
                // Each listener captures its own loop item, so every thumbnail reports its own
                // picture's type.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (companyServiceClickListenser != null) {
                            // Type "1" calls clicksliver; any other type calls clickCompany.
                            if (recommendpic.getType().equals("1")) {
                                companyServiceClickListenser.clicksliver();
                            } else {
                                companyServiceClickListenser.clickCompany();
                            }
                        }
                    }
                });
                images_line.addView(image, lf);
            }
        }else{
            introduce_line.setVisibility(View.GONE);
        }
    }
    /**
     * Callbacks for thumbnail taps, split by the picture's type.
     */
    public interface CompanyServiceClickListenser {
        void clicksliver();

        void clickCompany();
    }
}
