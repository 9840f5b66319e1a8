/*
 * Binds a list of LotLuckItem profiles to rows inflated from item_lot_luck, keeping each row's
 * child views in a ViewHolder stored as the view tag so recycled rows skip the lookups. getView
 * fills the text fields, loads a rounded avatar through BaseInfo's image loader and turns area
 * codes into a place name. It also sends like, dislike and avatar taps, with the row's item, to
 * the optional OnChildClickListener. Tag strings are split on semicolons, cut to three and handed
 * to addTagsView, which packs them into horizontal rows that wrap once the remaining width runs
 * out.
 */
package com.lanlatra.matchmake.tab.lotluck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.LotLuckItem;
import com.lanlatra.matchmake.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileAdapter extends BaseAdapter {
    private static final String TAG = ProfileAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Backing list; it starts empty so getCount returns 0 before any data is set. setData and the
     * two-argument constructor keep the caller's list by reference and must not pass null, since
     * getCount calls size on it. setData does not notify observers, so the caller must call
     * notifyDataSetChanged to redraw.
     */
    private List<LotLuckItem> data = new ArrayList<LotLuckItem>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Width budget for tag rows: 230 dp converted to pixels by Util.dip2px. The recursive wrap in
     * addTagsView reads this field so that each new row gets the full budget.
     */
    private int availableWidtht;
    /**
     * Child views of one inflated row, found once and attached to the row as its tag.
     */
    private class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView companyName;
        private TextView address;
        private TextView hight;
        private TextView age;
        private TextView edu;
        private ImageView like;
        private ImageView dislike;
        private LinearLayout producetagsLL;
    }

    public ProfileAdapter(Context _context) {
        this.mContext = _context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        availableWidtht = (int)Util.dip2px(mContext, 230);
    }

    public ProfileAdapter(Context _context, List<LotLuckItem> _data) {
        this.mContext = _context;
        this.data  = _data;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        availableWidtht = (int)Util.dip2px(mContext, 230);
    }

    /**
     * Optional; every click handler checks it for null, so taps are ignored while none is set.
     */
    private OnChildClickListener onChildClickListener;

    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onLikeClick(LotLuckItem item);
        void onDislikeClick(LotLuckItem item);
        void onAvatarClick(LotLuckItem item);
    }

    @Override
    public int getCount() {
        int count = data.size();
        if (DEBUG == true) {
            Log.v(TAG, "--- getCount " + count);
        }
        return count;
    }

    @Override
    public LotLuckItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow positions rather than items.
        return position;
    }

    public void setData(List<LotLuckItem> value) {
        data = value;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (DEBUG == true) {
            Log.v(TAG, "--- getView ");
        }

        ViewHolder viewHolder = null;
        // Inflates with attachToRoot false so the list attaches the row itself; a reused row takes
        // its holder back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_lot_luck, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.luck_ci_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.luck_tv_name);
            viewHolder.companyName = (TextView) convertView.findViewById(R.id.luck_tv_companyname);
            viewHolder.address = (TextView) convertView.findViewById(R.id.luck_tv_where);
            viewHolder.hight = (TextView) convertView.findViewById(R.id.luck_tv_hight);
            viewHolder.age = (TextView) convertView.findViewById(R.id.luck_tv_age);
            viewHolder.edu = (TextView) convertView.findViewById(R.id.luck_tv_school);
            viewHolder.like = (ImageView) convertView.findViewById(R.id.luck_iv_like);
            viewHolder.dislike = (ImageView) convertView.findViewById(R.id.luck_iv_dislike);
            viewHolder.producetagsLL = (LinearLayout) convertView.findViewById(R.id.luck_detail_ll_produce_tags); //个性标签
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture this row's item; the listeners are replaced
        // on every bind, so a recycled row never reports the item it showed before.
        final LotLuckItem itemData = getItem(position);
        BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(itemData.getHeadFilePath()), viewHolder.icon,
                R.drawable.head);
        viewHolder.name.setText(itemData.getPetName());
        viewHolder.companyName.setText(itemData.getCompanyName());
        String ProvinceID = itemData.getProvince_code();
        String CityID = itemData.getCity_code();
        // A missing province or city code shows the not-public placeholder without querying the
        // area database.
        if (TextUtils.isEmpty(ProvinceID) || TextUtils.isEmpty(CityID)) {
            viewHolder.address.setText("未公开");
        } else {
            String Province = BaseInfo.dbAreaManager.getProvince(ProvinceID)
                    .getProvince();// 省
            String City = BaseInfo.dbAreaManager.getCity(CityID).getCity();// 市
            // For the four listed province names the province name is shown; for any other
            // province the city name is shown.
            if (Province.trim().equals("北京市")
                    || Province.trim().equals("上海市")
                    || Province.trim().equals("天津市")
                    || Province.trim().equals("重庆市")) {
                viewHolder.address.setText(Province);
            } else {
                viewHolder.address.setText(City);
            }
        }

        viewHolder.hight.setText(itemData.getHeight() + "cm");
        viewHolder.age.setText(itemData.getAge() + "岁");
        // Trimmed codes "1" to "4" select fixed education labels; null, empty or any other value
        // keeps the undisclosed default.
        String edu = "保密";
        if (!TextUtils.isEmpty(itemData.getEdu()) && itemData.getEdu().trim().equals("1")) {
            edu = "大专以下";
        } else if (!TextUtils.isEmpty(itemData.getEdu()) && itemData.getEdu().trim().equals("2")) {
            edu = "大专";
        } else if (!TextUtils.isEmpty(itemData.getEdu()) && itemData.getEdu().trim().equals("3")) {
            edu = "本科";
        } else if (!TextUtils.isEmpty(itemData.getEdu()) && itemData.getEdu().trim().equals("4")) {
            edu = "硕士及以上";
        }
        viewHolder.edu.setText(edu);

        viewHolder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onLikeClick(itemData);
                }
            }
        });

        viewHolder.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onDislikeClick(itemData);
                }
            }
        });

        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onAvatarClick(itemData);
                }
            }
        });

        String personTags = itemData.getMyTag();
        List<String> tagsList = new ArrayList<String>();
        tagsList.clear(); //清除list的数据
        // split never returns null, so only a null or empty tag string leaves the list empty.
        // Otherwise at most the first three pieces are kept, e.g. "a;b;c;d" gives a, b and c.
        if (TextUtils.isEmpty(personTags)
                || personTags.split(";") == null) {
        } else {
            List<String> tagTempList = Arrays.asList(personTags
                    .split(";"));
            if (tagTempList == null || tagTempList.size() <= 3) {
                tagsList.addAll(Arrays.asList(personTags.split(";")));
            } else {
                tagsList.addAll(tagTempList.subList(0, 3));
            }
        }
        // Clears tags left over from the row's previous binding.
        viewHolder.producetagsLL.removeAllViews();//清除下流布局的View
        // A local with the same 230 dp value, shadowing the field.
        int availableWidtht = (int)Util.dip2px(mContext, 230);

        // The same layout is passed twice so addTagsView can tell its top-level call, where layout
        // equals producetagsLL, apart from its recursive calls on wrapped rows.
        addTagsView(tagsList, viewHolder.producetagsLL, availableWidtht
                , viewHolder.producetagsLL);//遍历list 并动态添加标签

        return convertView;
    }

    //动态添加个人标签
    private void addTagsView(List<String> list, LinearLayout layout,
                             int width , LinearLayout producetagsLL) {
        // Fills one row at a time: tags are added while a tag's measured width is below the
        // remaining width, which shrinks by the tag width plus its 12 px margin. The first tag
        // that does not fit starts a new horizontal row with an 18 px top margin, added to
        // producetagsLL, and the method recurses on the rest of the list with the full
        // availableWidtht budget.
        layout.removeAllViews();
        // With no tags, a single empty light gray text view is added so the area is not left
        // without a child.
        if (list.size() == 0) {
            if (layout == producetagsLL) {
                TextView tv = new TextView(mContext);
                tv.setText("");
                tv.setTextColor(mContext.getResources().getColor(
                        R.color.lightgray));
                tv.setTextSize(13);
                LayoutParams lp = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                layout.addView(tv, lp);
            }
        } else {
            // At the top level tags go into a new centered horizontal row rather than straight
            // into producetagsLL; rows created later by the wrap set no gravity.
            if (layout == producetagsLL) {
                LinearLayout ll = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.CENTER_HORIZONTAL);

                layout.addView(ll, lp);
                layout = ll;
            }
            for (int i = 0; i < list.size(); i++) {
                TextView tv = new TextView(mContext);
                String tagString = list.get(i);
                // Each tag is cut to its first two characters, e.g. "abcd" shows "ab".
                if (!TextUtils.isEmpty(tagString) && tagString.length() > 2) {
                    tagString = tagString.substring(0, 2);
                }
                tv.setText(tagString);
                tv.setTextColor(mContext.getResources().getColor(
                        R.color.tag_dark_gray));
                tv.setTextSize(13);

                DisplayMetrics dm = mContext.getResources()
                        .getDisplayMetrics();
                // 8 dp side and 2 dp top and bottom padding, converted to pixels with the screen
                // density.
                int horizentalPadding = (int) (8 * dm.density);
                int verticalPadding = (int) (2 * dm.density);

                tv.setPadding(horizentalPadding, verticalPadding,
                        horizentalPadding, verticalPadding);

                tv.setBackgroundResource(R.drawable.rectangle_usertag_black);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // Every tag but the first in a row gets a 12 px left margin; the recursive call
                // restarts i at 0, so each wrapped row also starts without a margin.
                if (i != 0) {
                    params.setMargins(12, 0, 0, 0);
                }
                tv.setLayoutParams(params);
                // Measures the not-yet-attached view to get its width in pixels.
                int tvWidth = Util.getWidgetWidthAndHeight(tv)[0];
                // Example: with a budget of 400 px and three tags measuring 150 px each, the first
                // leaves 238, the second leaves 76, and the third does not fit, so it moves to a
                // new row.
                if (width > tvWidth) {
                    layout.addView(tv, params);
                    width = width - (tvWidth + 12);
                } else {
                    // The first tag of a row is added even when it is wider than the budget, so an
                    // oversized tag gets a row to itself and each recursion works on a strictly
                    // shorter list.
                    if (i != 0) {
                        LinearLayout ll = new LinearLayout(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, 18, 0, 0);

                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        producetagsLL.addView(ll, lp);
                        addTagsView(list.subList(i, list.size()), ll,
                                availableWidtht , producetagsLL);
                        // Returns because the recursive call has already placed every remaining
                        // tag.
                        return;
                    } else {
                        layout.addView(tv, params);
                        width = width
                                - (tvWidth + 12);
                    }
                }
            }
        }
    }
}
