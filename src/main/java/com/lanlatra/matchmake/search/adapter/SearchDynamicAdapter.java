/*
 * Binds search-result posts to rows of item_simple_dynamic for a list view. getView inflates a new
 * row or reuses a recycled one, and keeps the row's child views in a ViewHolder stored as the view
 * tag. It then fills in the avatar, gender styling, name, age, education, company type,
 * verification badge, a relative post time and the post text. The search key in mKey applies to
 * every row, and the first match of it in each post's text is coloured red. setData and setKey
 * only replace fields, so the list needs notifyDataSetChanged before drawn rows change.
 */
package com.lanlatra.matchmake.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.search.SearchDynamicSimpleInfo;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDynamicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Rows are read from this list by position; it must be non-null because getCount and getView
     * use it without a check.
     */
    private List<SearchDynamicSimpleInfo> data ;
    /**
     * Starts empty rather than null because getView calls content.indexOf(mKey), which throws on
     * null; setKey must not pass null for the same reason.
     */
    private String mKey = "";

    public String getKey() {
        return mKey;
    }

    /**
     * The new key takes effect for each row at its next bind; rows already on screen keep the old
     * highlight until the list is refreshed.
     */
    public void setKey(String key) {
        mKey = key;
    }
    public SearchDynamicAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();

    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it show up
     * here after a refresh.
     */
    public SearchDynamicAdapter(Context context, List<SearchDynamicSimpleInfo> _data) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.data = _data;
    }

    /**
     * Replaces the row source by reference; the adapter must then be notified so the list view
     * queries getCount and getView again.
     */
    public void setData(List<SearchDynamicSimpleInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot, not to a particular post,
        // and it shifts when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SearchDynamicSimpleInfo dynamicSimpleInfo = data.get(position);
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its children
        // are looked up once. Recycled rows take the holder back from the tag instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_simple_dynamic, parent, false);
            holder = new ViewHolder();
            holder.avatarImageView = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.tlt_name = (TextView) convertView.findViewById(R.id.tlt_name);
            holder.tlt_age = (TextView) convertView.findViewById(R.id.tlt_age);
            holder.tlt_edu = (TextView) convertView.findViewById(R.id.tlt_edu);
            holder.tlt_unit_nature = (TextView) convertView.findViewById(R.id.tlt_unit_nature);
            holder.tlt_company = (TextView) convertView.findViewById(R.id.tlt_company);
            holder.tlt_authentication = (TextView) convertView.findViewById(R.id.tlt_authentication);
            holder.tlt_date  = (TextView) convertView.findViewById(R.id.tlt_date);
            holder.tlt_dynamic_content = (TextView) convertView.findViewById(R.id.tlt_dynamic_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still shows the previous post's avatar and gender styling. Resetting them
        // here keeps a post whose sex is neither "1" nor "2" from inheriting them, since no branch
        // below clears them.
        holder.avatarImageView.setImageResource(R.drawable.head);
        holder.tlt_age.setCompoundDrawables(null, null, null, null);
        holder.tlt_age.setBackgroundResource(0);
        //渲染头像和性别
        if (dynamicSimpleInfo.getSex() != null && "2".equals(dynamicSimpleInfo.getSex())) {
            // Sex "2" loads the avatar with the female placeholder and gives the age label the
            // female icon and pink background, and "1" does the same with the male set. Any other
            // value loads the avatar only when a head file path exists and otherwise keeps the
            // default head.
            BaseInfo.syncImageLoader.loadImageRound(
                    Util.getUrl(dynamicSimpleInfo.getHeadFilePath()),
                    holder.avatarImageView, R.drawable.acty_head_female);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.light_female);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tlt_age.setCompoundDrawables(drawable, null, null, null);
            holder.tlt_age.setBackgroundResource(R.drawable.shape_pink_rect);
        } else if (dynamicSimpleInfo.getSex() != null && "1".equals(dynamicSimpleInfo.getSex())) {
            BaseInfo.syncImageLoader.loadImageRound(
                    Util.getUrl(dynamicSimpleInfo.getHeadFilePath()),
                    holder.avatarImageView, R.drawable.acty_head_male);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.light_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tlt_age.setCompoundDrawables(drawable, null, null, null);
            holder.tlt_age.setBackgroundResource(R.drawable.shape_blue_rect);
        } else if (!TextUtils.isEmpty(dynamicSimpleInfo.getHeadFilePath())) {
            BaseInfo.syncImageLoader.loadImageRound(
                    Util.getUrl(dynamicSimpleInfo.getHeadFilePath()),
                    holder.avatarImageView, R.drawable.head);
        }
        // Falls back from the pet name to the order number and then to empty text. A pet name that
        // is empty but not null still wins and shows as blank.
        if (dynamicSimpleInfo.getPetName() != null) {
            holder.tlt_name.setText(dynamicSimpleInfo.getPetName());
        } else if (!TextUtils.isEmpty(dynamicSimpleInfo.getOrdernumber())) {
            holder.tlt_name.setText(dynamicSimpleInfo.getOrdernumber());
        } else {
            holder.tlt_name.setText("");
        }

        // setText hides the age label when the age is empty, which also hides the gender icon and
        // background set above.
        setText(holder.tlt_age, dynamicSimpleInfo.getAge());
        holder.tlt_edu.setText(dynamicSimpleInfo.getEdu());

        // Education arrives as a numeric code used as an index into ConstString.edu_else, so "3"
        // shows element 3. A code that is not a number or lies outside the array maps to "".
        if (!TextUtils.isEmpty(dynamicSimpleInfo.getEdu())) {
            setText(holder.tlt_edu, getStringFromArray(ConstString.edu_else, dynamicSimpleInfo.getEdu(), 0));
            holder.tlt_edu.setVisibility(View.VISIBLE);
        } else {
            holder.tlt_edu.setVisibility(View.GONE);
        }

        // Company type is also a numeric code, used as an index into ConstString.companyType.
        if (!TextUtils.isEmpty(dynamicSimpleInfo.getLoveCompanyType())) {
            holder.tlt_unit_nature.setText(getStringFromArray(ConstString.companyType, dynamicSimpleInfo.getLoveCompanyType(), 0));
            holder.tlt_unit_nature.setVisibility(View.VISIBLE);
        } else {
            holder.tlt_unit_nature.setVisibility(View.GONE);
        }

        //渲染认证
        holder.tlt_authentication.setOnClickListener(null);
        // The listener is cleared just above because a recycled row may still hold one from
        // another post. Status "2" shows the company name and the verified badge; any other status
        // blanks the company and shows the unverified badge.
        if ("2".equals(dynamicSimpleInfo.getStatus())) {
            holder.tlt_company.setText(dynamicSimpleInfo.getLoveCompanyName());
            holder.tlt_authentication.setBackgroundResource(R.drawable.whathappen_authenticationed);
            holder.tlt_authentication.setText("已认证");
            holder.tlt_authentication.setTextColor(mContext.getResources().getColor(R.color.whathappen_authenticationed));
        } else {
            holder.tlt_company.setText("");
            holder.tlt_authentication.setBackgroundResource(R.drawable.whathappen_unauthentication);
            holder.tlt_authentication.setText("未认证");
            holder.tlt_authentication.setTextColor(mContext.getResources().getColor(R.color.whathappen_unauthentication));
            // Only a post by the signed-in member gets a clickable badge, which opens
            // SearchCompanyActivity with the register-company flag set to true.
            // BaseInfo.mPersonalInfo must be loaded, since its id is read for every unverified
            // row.
            if (BaseInfo.mPersonalInfo.getId().equals(dynamicSimpleInfo.getMemberId())) {
                holder.tlt_authentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SearchCompanyActivity.class).putExtra(SearchCompanyActivity.INTENT_ISREGISTERCOMPANY, true);
                        mContext.startActivity(intent);
                    }
                });
            }
        }

        //渲染发布时间
        String timeDisplayString = "";
        // The create time must match yyyy-MM-dd HH:mm:ss and is read in the device's default time
        // zone. The gap in whole seconds picks a bucket: 5400 s fails the under-3600 check but is
        // under 86400, so 5400/3600 gives 1 hour. Gaps of 30 days or more all show the one-month
        // text.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createDate = dateFormat.parse(dynamicSimpleInfo.getCreateTime());
            Date now = new Date();
            long interval = (now.getTime() - createDate.getTime()) / 1000;
            if (interval < 60) {
                timeDisplayString = "刚刚";
            } else if (interval < 60 * 60) {
                timeDisplayString = String.format("%d分钟前", interval / 60);
            } else if (interval < 60 * 60 * 24) {
                timeDisplayString = String.format("%d小时前", interval / 60 / 60);
            } else if (interval < 60 * 60 * 24 * 30) {
                timeDisplayString = String.format("%d天前", interval / 60 / 60 / 24);
            } else {
                timeDisplayString = "一个月前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tlt_date.setText(timeDisplayString);

        //渲染动态内容
        String content = dynamicSimpleInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Only the first occurrence of the key is coloured: content "hello" with key "l"
            // colours index 2 up to 3. The length check matters because indexOf("") returns 0 for
            // any text, which would otherwise count as a match.
            int keyStart = content.indexOf(mKey);
            if (keyStart >= 0 && mKey.length()>0) {
                SpannableStringBuilder style = new SpannableStringBuilder(dynamicSimpleInfo.getContent());
                style.setSpan(new ForegroundColorSpan(Color.RED), keyStart, mKey.length() + keyStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tlt_dynamic_content.setText(style);
            } else {
               holder.tlt_dynamic_content.setText(dynamicSimpleInfo.getContent());
            }

        } else {
            holder.tlt_dynamic_content.setText("");
        }

        return convertView;
    }

    /**
     * Hides the label for null or empty text and otherwise makes it visible before setting the
     * text, so callers need not manage visibility.
     */
    private void setText(TextView textView, String name) {
        if (TextUtils.isEmpty(name)) {
            textView.setVisibility(View.GONE);
        } else {
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(name);
        }
    }

    /**
     * Parses index as an integer, adds offset and returns that element. A non-number or a negative
     * result throws inside the try and gives "", as do an index past the end and a null or empty
     * array.
     */
    private String getStringFromArray(String[] strings, String index, int offset) {
        String result = "";
        try {
            int i = Integer.parseInt(index) + offset;
            if (strings != null && strings.length > 0 && i < strings.length) {
                result = strings[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Holds the child views of one row; it is stored as the row's tag so a recycled row skips the
     * lookups.
     */
    private class ViewHolder {
        CircleImageView avatarImageView;
        TextView tlt_name, tlt_authentication, tlt_company, tlt_edu, tlt_unit_nature, tlt_age,tlt_date,tlt_dynamic_content;
    }
}
