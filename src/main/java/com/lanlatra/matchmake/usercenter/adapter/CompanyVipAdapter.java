/*
 * Lists a company's VIP members in a ListView and inflates a new row on every getView call. Each
 * row shows a name, an admin or assistant badge, the avatar, and VIP or paused labels taken from
 * the package status string. Tapping the avatar opens UserInfoActivity for that member. Grouping
 * goes through SectionIndexer, where a section is the upper-cased first character code of the
 * nickname, or of the member number when the nickname is empty. getPositionForSection and
 * getCountForSection find the first row of a section and count its rows, considering only rows
 * with a non-null user name.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.List;

/**
 * 企业vip成员
 */

public class CompanyVipAdapter extends BaseAdapter implements SectionIndexer {
    private final List<MemberItem> memberItems;
    /**
     * Sized once from the list at construction, so its length does not follow later changes to the
     * list.
     */
    public boolean[] isCheckedArray;
    List<String> exitingMembers;
    private final Context mContext;

    public CompanyVipAdapter(Context context, List<MemberItem> items) {
        this.mContext = context;
        isCheckedArray = new boolean[items.size()];
        this.memberItems = items;
    }

    @Override
    public int getCount() {
        return memberItems.size();
    }

    @Override
    public Object getItem(int position) {
        return memberItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is never stored as a tag, and convertView is replaced by a freshly inflated
        // row, so no views are reused between calls.
        final ViewHolder viewHolder = new ViewHolder();
        final MemberItem memberItem = memberItems.get(position);
        memberItem.getUserName();

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_member, null);
        viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.ivm_tv_title);
        viewHolder.mType = (ImageView) convertView.findViewById(R.id.ivm_tv_type);
        viewHolder.mNameTV = (TextView) convertView.findViewById(R.id.ivm_tv_name);
        viewHolder.mHeadCIV = (ImageView) convertView.findViewById(R.id.ivm_iv_head);
        viewHolder.vipTV = (TextView) convertView.findViewById(R.id.ivm_tv_vip);
        viewHolder.pauseTV = (TextView) convertView.findViewById(R.id.ivm_tv_pause);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ivm_checkbox);

        // The section is the upper-cased first character code of the nickname, or of the member number
        // when the nickname is empty. The header appears only on the row that
        // getPositionForSection returns for that code.
        int section = getSectionForPosition(position);

        // For example, take two named rows with nicknames "amy" and "Alan". Both fall in section
        // 65 ('A') and getPositionForSection(65) returns 0, so row 0 shows "amy（2人）" and row 1
        // hides the header. The header uses the nickname, not the letter.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(memberItem.getNickname() + "（" + getCountForSection(section) + "人）");
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        // Rows without a user name are skipped by getPositionForSection, so they never get a
        // section header above. Only getTitle decides their header.
        if(memberItem.getUserName() != null) {
            viewHolder.mNameTV.setText(memberItem.getUserName());
        } else {
            if (!TextUtils.isEmpty(memberItem.getNickname())) {
                viewHolder.mNameTV.setText(memberItem.getNickname());
            } else {
                viewHolder.mNameTV.setText(memberItem.getMemberNo());
            }


            if (!TextUtils.isEmpty(memberItem.getTitle())) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(memberItem.getTitle());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }

        // Status 1 marks an admin and status 2 an assistant; status 2 loads no avatar image, so
        // the avatar keeps whatever the layout sets.
        if (1 == memberItem.getAdminStatus()) {
            // 管理员
            viewHolder.mType.setVisibility(View.VISIBLE);
            viewHolder.mType.setImageResource(R.mipmap.main);
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(memberItem.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.gly);
        } else if (2 == memberItem.getAdminStatus()) {
            // 派连助理
            viewHolder.mType.setVisibility(View.VISIBLE);
            viewHolder.mType.setImageResource(R.mipmap.ass);
        } else {
            viewHolder.mType.setVisibility(View.GONE);

            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(memberItem.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.head);
        }

        // A status outside the three cases leaves both labels as the layout has them. A null
        // status throws NullPointerException, because switching on a null String does.
        switch (memberItem.getOpenCompanyPackageStatus()) {
            case "0":
                // vip
                viewHolder.vipTV.setVisibility(View.VISIBLE);
                viewHolder.pauseTV.setVisibility(View.GONE);
                break;
            case "1":
                // 暂停
                viewHolder.vipTV.setVisibility(View.GONE);
                viewHolder.pauseTV.setVisibility(View.VISIBLE);
                break;
            case "-1":
                // 取消
                viewHolder.vipTV.setVisibility(View.GONE);
                viewHolder.pauseTV.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        viewHolder.mHeadCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("toUserId", memberItem.getId());
                // With CLEAR_TOP, if UserInfoActivity is already in the task, the activities above
                // it are finished and it is brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    final static class ViewHolder {
        ImageView mType;
        ImageView mHeadCIV;
        TextView mNameTV;
        CheckBox checkBox;
        TextView vipTV;
        TextView pauseTV;
        TextView tvLetter;
    }

    @Override
    public Object[] getSections() {
        // Sections are character codes rather than indexes into this array, so the array stays
        // empty.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top and returns the first row with a non-null user name whose key
        // matches, or -1. When the nickname is empty the member number must be non-empty,
        // otherwise charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = TextUtils.isEmpty(memberItems.get(i).getNickname()) ?
                    memberItems.get(i).getMemberNo() : memberItems.get(i).getNickname();
            if(memberItems.get(i).getUserName() != null){
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        int firstChar;
        // Unlike the two scans, this does not check the user name, so it gives a section for every
        // row.
        if (!TextUtils.isEmpty(memberItems.get(position).getNickname())) {
            firstChar = memberItems.get(position).getNickname().toUpperCase().charAt(0);
        } else {
            firstChar = memberItems.get(position).getMemberNo().toUpperCase().charAt(0);
        }
        return firstChar;
    }

    /**
     * 根据参数【字母索引】获得与之匹配的person记录总数
     *
     * @param letterIndex 字母索引
     * @return person记录总数
     */
    public int getCountForSection(int letterIndex) {
        // Applies the same key and user-name rule as getPositionForSection, so both agree on which
        // rows make up a section.
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            String sortStr = TextUtils.isEmpty(memberItems.get(i).getNickname()) ?
                    memberItems.get(i).getMemberNo() : memberItems.get(i).getNickname();
            if(memberItems.get(i).getUserName() != null){
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (letterIndex == firstChar) {
                    count++;
                }
            }
        }
        return count;
    }
}
