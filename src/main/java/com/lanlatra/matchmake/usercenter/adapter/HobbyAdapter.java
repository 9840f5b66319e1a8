/*
 * Shows hobby categories in a list, one row per MultiChoiceItem, each with a category icon and the
 * chosen hobbies laid out as tags. Rows reuse convertView through a ViewHolder bound with
 * ButterKnife. setIsSelf decides whether the right arrow is shown, and with it how much width the
 * tags get. getView reads the flag, so it must be set before rows are drawn, or the list refreshed
 * afterwards.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter extends BaseAdapter{

    private final Context mContext;
    private final List<MultiChoiceItem> items;
    private boolean isSelf;

    /**
     * Icons are matched by position: row i gets imgs[i], and rows from index 9 on get no icon from
     * this array.
     */
    private int[] imgs = {R.mipmap.n12_sports, R.mipmap.n12_music, R.mipmap.n12_comic, R.mipmap.n12_movies, R.mipmap.n12_food, R.mipmap.n12_literature,
            R.mipmap.n12_game, R.mipmap.n12_arts, R.mipmap.n12_outdoors};

    public HobbyAdapter(Context context, List<MultiChoiceItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setIsSelf(boolean isSelf){
        this.isSelf = isSelf;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Every row returns null and id 0, so the list cannot look up items through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BaseInfro baseInfro = items.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_hobby, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position < imgs.length) {
            CommonUtils.displayImage("", holder.mIconIV, imgs[position]);
        }

        // For example, on a 1080 px screen at density 3, 41 dp is 123 px; if the icon's first
        // reported dimension is 120, the tags get 837 px when not self, minus the arrow's width
        // when self.
        int availableWidth = 0;
        if (isSelf) {
            availableWidth = CommonUtils.getScreenWidth(mContext)
                    - (int)CommonUtils.dip2px(mContext, 41)
                    - CommonUtils.getWidgetWidthAndHeight(holder.mIconIV)[0]
                    - CommonUtils.getWidgetWidthAndHeight(holder.mRightIV)[0];
            holder.mRightIV.setVisibility(View.VISIBLE);
        }else{
            availableWidth = CommonUtils.getScreenWidth(mContext)
                    - (int)CommonUtils.dip2px(mContext, 41)
                    - CommonUtils.getWidgetWidthAndHeight(holder.mIconIV)[0];
            holder.mRightIV.setVisibility(View.GONE);
        }

        // A null or empty hobby list gives no tags, and addTagsView still receives the prompt
        // built from the category name.
        List<String> tagsList = new ArrayList<>();
        if (items.get(position).getInterestHobbyList() != null && items.get(position).getInterestHobbyList().size() > 0) {
            for (BaseInfro hobby : items.get(position).getInterestHobbyList()) {
                tagsList.add(hobby.getName());
            }
        }

        CommonUtils.addTagsView(mContext, "点击选择你喜欢的" + baseInfro.getName(), tagsList, holder.mTagLL,
                holder.mTagLL, availableWidth, availableWidth);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ih_iv_icon)
        ImageView mIconIV;
        @BindView(R.id.ih_iv_right)
        ImageView mRightIV;
        @BindView(R.id.ih_click_choose)
        TextView mTipTV;
        @BindView(R.id.ih_ll_product_tags)
        LinearLayout mTagLL;

        public ViewHolder(View view) {
            // Fills the annotated fields through HobbyAdapter$ViewHolder_ViewBinding, which throws
            // if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
