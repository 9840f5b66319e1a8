/*
 * Binds member-profile search results to rows of item_simple_search_profile. getView inflates or
 * recycles a row, keeps its child views in a ViewHolder tag, then fills in avatar and gender
 * styling, name, age, member number, education, company type, company name and verification badge.
 * Highlighting depends on both mKey and mKeyType, which setKey sets together. BASE_NAME colours
 * the first match in the pet name, BASE_COMPANY colours the first match in a verified member's
 * company name, and BASE_ID or a null type colours nothing. setData and setKey only replace
 * fields, so the list needs notifyDataSetChanged before drawn rows change.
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
import com.lanlatra.matchmake.info.search.SearchSimpleProfile;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchPeopleAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts as an empty list so getCount works before setData; setData must not pass null.
     */
    private List<SearchSimpleProfile> data = new ArrayList<>();
    /**
     * Starts empty rather than null because getView calls indexOf(mKey) on the name or company
     * when a key type applies, which throws on null.
     */
    private String mKey = "";
    /**
     * Null until set; a null type matches neither highlight branch in getView.
     */
    private KeyType mKeyType;

    public KeyType getKeyType() {
        return mKeyType;
    }

    public void setKeyType(KeyType keyType) {
        mKeyType = keyType;
    }

    /**
     * Returns the adapter's own list, so changes made through it change the rows after a refresh.
     */
    public List<SearchSimpleProfile> getData() {
        return data;
    }

    public void setData(List<SearchSimpleProfile> data) {
        this.data = data;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Setting key and type together keeps the highlighted field in step with the key being
     * searched.
     */
    public void setKey(String key,KeyType keyType) {
        mKey = key;
        mKeyType = keyType;
    }

    public SearchPeopleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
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
        // The position doubles as the id, so an id belongs to a slot, not to a particular profile.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SearchSimpleProfile dynamicSimpleInfo = data.get(position);
        final ViewHolder holder;
        // With no row to reuse, one is inflated and its children looked up once; recycled rows
        // take the holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_simple_search_profile, parent, false);
            holder = new ViewHolder();
            holder.avatarImageView = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.tlt_name = (TextView) convertView.findViewById(R.id.tlt_name);
            holder.tlt_age = (TextView) convertView.findViewById(R.id.tlt_age);
            holder.tlt_city = (TextView) convertView.findViewById(R.id.tlt_city);
            holder.tlt_edu = (TextView) convertView.findViewById(R.id.tlt_edu);
            holder.tlt_unit_nature = (TextView) convertView.findViewById(R.id.tlt_unit_nature);
            holder.tlt_company = (TextView) convertView.findViewById(R.id.tlt_company);
            holder.tlt_authentication = (TextView) convertView.findViewById(R.id.tlt_authentication);
            holder.tlt_id = (TextView) convertView.findViewById(R.id.tlt_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still shows the previous profile's avatar; resetting to the default head
        // keeps a profile with no recognised sex and no head path from inheriting it.
        holder.avatarImageView.setImageResource(R.drawable.head);
        // The age label's gender styling is cleared for the same reason.
        holder.tlt_age.setCompoundDrawables(null, null, null, null);
        holder.tlt_age.setBackgroundResource(0);
        //渲染头像和性别
        if (dynamicSimpleInfo.getSex() != null && "2".equals(dynamicSimpleInfo.getSex())) {
            // Sex "2" uses the female placeholder, icon and pink background, and "1" uses the male
            // set. Otherwise the avatar loads only when a head file path exists.
            BaseInfo.syncImageLoader.loadImageRound(
                    Util.getUrl(dynamicSimpleInfo.getHeadFilePath()),
                    holder.avatarImageView, R.drawable.acty_head_female);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.light_female);
            // Compound drawables need bounds to be drawn, so they are set to the drawable's
            // minimum size.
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
        // Shows the pet name, then the order number, then empty text. Only the pet name is
        // highlighted, and only for BASE_NAME: name "Anna" with key "nn" colours index 1 up to 3.
        // The length check stops an empty key, for which indexOf returns 0, from counting as a
        // match.
        if (dynamicSimpleInfo.getPetName() != null) {
            if (mKeyType == KeyType.BASE_NAME){
                int keyStart = dynamicSimpleInfo.getPetName().indexOf(mKey);
                if (keyStart >= 0 && mKey.length()>0) {
                    SpannableStringBuilder style = new SpannableStringBuilder(dynamicSimpleInfo.getPetName());
                    style.setSpan(new ForegroundColorSpan(Color.RED), keyStart, mKey.length() + keyStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tlt_name.setText(style);
                } else {
                    holder.tlt_name.setText(dynamicSimpleInfo.getPetName());
                }
            }else {
                holder.tlt_name.setText(dynamicSimpleInfo.getPetName());
            }

        } else if (!TextUtils.isEmpty(dynamicSimpleInfo.getOrdernumber())) {
            holder.tlt_name.setText(dynamicSimpleInfo.getOrdernumber());
        } else {
            holder.tlt_name.setText("");
        }

        setText(holder.tlt_age, dynamicSimpleInfo.getAge());
        // The order number also fills its own label, hidden when empty, so a profile without a pet
        // name shows it in both labels.
        setText(holder.tlt_id, dynamicSimpleInfo.getOrdernumber());
        holder.tlt_edu.setText(dynamicSimpleInfo.getEdu());

        // Education is a numeric code used as an index into ConstString.edu; a code that is not a
        // number or is out of range maps to "".
        if (!TextUtils.isEmpty(dynamicSimpleInfo.getEdu())) {
            setText(holder.tlt_edu, getStringFromArray(ConstString.edu, dynamicSimpleInfo.getEdu(), 0));
            holder.tlt_edu.setVisibility(View.VISIBLE);
        } else {
            holder.tlt_edu.setVisibility(View.GONE);
        }

        // Company type is a numeric code used as an index into ConstString.companyType.
        if (!TextUtils.isEmpty(dynamicSimpleInfo.getLoveCompanyType())) {
            holder.tlt_unit_nature.setText(getStringFromArray(ConstString.companyType, dynamicSimpleInfo.getLoveCompanyType(), 0));
            holder.tlt_unit_nature.setVisibility(View.VISIBLE);
        } else {
            holder.tlt_unit_nature.setVisibility(View.GONE);
        }

        //渲染认证
        holder.tlt_authentication.setOnClickListener(null);
        // The listener is cleared just above since a recycled row may still hold one. Status "2"
        // counts as verified, and only then is the company name shown, highlighted for
        // BASE_COMPANY in the same way as the name. That lookup needs a non-null company name.
        if ("2".equals(dynamicSimpleInfo.getStatus())) {
            if (mKeyType == KeyType.BASE_COMPANY){
                int keyStart = dynamicSimpleInfo.getLoveCompanyName().indexOf(mKey);
                if (keyStart >= 0 && mKey.length()>0) {
                    SpannableStringBuilder style = new SpannableStringBuilder(dynamicSimpleInfo.getLoveCompanyName());
                    style.setSpan(new ForegroundColorSpan(Color.RED), keyStart, mKey.length() + keyStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tlt_company.setText(style);
                } else {
                    holder.tlt_company.setText(dynamicSimpleInfo.getLoveCompanyName());
                }
            }else {
                holder.tlt_company.setText(dynamicSimpleInfo.getLoveCompanyName());
            }
            holder.tlt_authentication.setBackgroundResource(R.drawable.whathappen_authenticationed);
            holder.tlt_authentication.setText("已认证");
            holder.tlt_authentication.setTextColor(mContext.getResources().getColor(R.color.whathappen_authenticationed));
        } else {
            holder.tlt_company.setText("");
            holder.tlt_authentication.setBackgroundResource(R.drawable.whathappen_unauthentication);
            holder.tlt_authentication.setText("未认证");
            holder.tlt_authentication.setTextColor(mContext.getResources().getColor(R.color.whathappen_unauthentication));
            // Only the signed-in member's own profile gets a clickable badge, which opens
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

        return convertView;
    }

    /**
     * Hides the label for null or empty text and otherwise shows it with the text, so callers need
     * not manage visibility.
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
     * Parses index, adds offset and returns that element. A non-number or a negative result throws
     * inside the try and yields "", as do an index past the end and a null or empty array.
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
     * Chooses the field getView highlights: BASE_NAME the pet name and BASE_COMPANY the company
     * name. BASE_ID has no branch in getView, so nothing is coloured for it.
     */
    public enum KeyType{
        BASE_ID,BASE_NAME,BASE_COMPANY
    }
    /**
     * Holds one row's child views, kept as the row's tag so a recycled row skips the lookups.
     */
    private class ViewHolder {
        CircleImageView avatarImageView;
        TextView tlt_name, tlt_authentication, tlt_company, tlt_edu, tlt_unit_nature, tlt_age, tlt_city , tlt_id;
    }
}
