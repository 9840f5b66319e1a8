/*
 * Shows the members of a company in a ListView, grouped under headers by the upper-cased first
 * character of each member's nickname, or of the member number when the nickname is empty. getView
 * asks getSectionForPosition for a row's character and then getPositionForSection for the first
 * row with that character. Only that first row shows a header, with a head count from
 * getCountForSection. A row's lock, admin badge and action buttons depend on the member's
 * visibility flag, admin level and type string. Taps go to a MyItemClickListener, which must be
 * set before the first click because it is called without a null check.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberItem;

import java.util.List;

public class MemberAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    /**
     * When true, the agree and refuse buttons stay hidden for every member type.
     */
    private boolean mFromCompanyMemberFragment = false;
    private MyItemClickListener mLisener;

    private List<MemberItem> list = null;

    /**
     * The list is kept by reference; updateListView swaps it for another one.
     */
    public MemberAdapter(Context mContext, List<MemberItem> list, boolean isMyCompany) {
        this.mContext = mContext;
        this.list = list;
        this.isMyCompany = isMyCompany;
    }

    private final boolean isMyCompany;

    public void updateListView(List<MemberItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Maps the type strings "0" to "6" to view types 0 to 6. Any other value gives -1, which
     * AdapterView treats as ITEM_VIEW_TYPE_IGNORE, so such rows are not recycled.
     */
    public int getItemViewType(int position) {
        if ("0".equals(list.get(position).getType())) {
            return 0;
        } else if ("1".equals(list.get(position).getType())) {
            return 1;
        } else if ("2".equals(list.get(position).getType())) {
            return 2;
        } else if ("3".equals(list.get(position).getType())) {
            return 3;
        } else if ("4".equals(list.get(position).getType())) {
            return 4;
        } else if ("5".equals(list.get(position).getType())) {
            return 5;
        } else if ("6".equals(list.get(position).getType())) {
            return 6;
        } else {
            return -1;
        }
    }

    /**
     * Must cover view types 0 to 6 from getItemViewType.
     */
    public int getViewTypeCount() {
        return 7;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        final MemberItem mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Every view type inflates the same layout; the types only keep recycled rows apart.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_member, null);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.im_tv_title);
            viewHolder.mType = (ImageView) view.findViewById(R.id.it_tv_type);
            viewHolder.mNameTV = (TextView) view.findViewById(R.id.im_tv_name);
            viewHolder.mTipTV = (TextView) view.findViewById(R.id.im_tv_is_show_tip);
            viewHolder.mHeadCIV = (ImageView) view.findViewById(R.id.im_iv_head);
            viewHolder.mLockCIV = (ImageView) view.findViewById(R.id.im_is_lock);
            viewHolder.mRefuseBTN = (Button) view.findViewById(R.id.im_btn_refuse);
            viewHolder.mAgreeBTN = (Button) view.findViewById(R.id.im_btn_agree);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        final int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // Example: rows 0 and 1 have user names and the nicknames "amy" and "Alan". Both map
            // to 'A' (65), and row 0 comes first, so it shows "amy（2人）" while row 1 hides the
            // header.
            viewHolder.tvLetter.setText(mContent.getNickname() + "（" + getCountForSection(section) + "人）");
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        // A row without a user name falls back to its nickname, then its member number, and its
        // header follows the title instead, overriding the section decision above.
        if (mContent.getUserName() != null) {
            viewHolder.mNameTV.setText(mContent.getUserName());
        } else {
            if (!TextUtils.isEmpty(mContent.getNickname())) {
                viewHolder.mNameTV.setText(mContent.getNickname());
            } else {
                viewHolder.mNameTV.setText(mContent.getMemberNo());
            }

            if (!TextUtils.isEmpty(mContent.getTitle())) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getTitle());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }

        // Masks a member of another company whose company-show flag is 0, unless it is the user
        // held in BaseInfo or an admin of level 1 or 2. The asterisks replace the name set above,
        // so this step has to run after it.
        if (mContent.getIsCompanyShow() == 0 && !isMyCompany   //当前公司不是自己的公司
                && !BaseInfo.getInstance().getmUserInfo().getUserId().equals(mContent.getId())
                && (1 != mContent.getIsCompanyAdmin())
                & (2 != mContent.getIsCompanyAdmin())) {

            viewHolder.mLockCIV.setVisibility(View.VISIBLE);
            viewHolder.mTipTV.setVisibility(View.VISIBLE);
            viewHolder.mType.setVisibility(View.GONE);
            viewHolder.mNameTV.setText("****");
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mContent.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.head);
        } else if (1 == mContent.getIsCompanyAdmin()) {
            viewHolder.mLockCIV.setVisibility(View.GONE);
            viewHolder.mTipTV.setVisibility(View.GONE);
            viewHolder.mType.setVisibility(View.VISIBLE);
            viewHolder.mType.setImageResource(R.drawable.group_main);

            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mContent.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.head);
        } else if (2 == mContent.getIsCompanyAdmin()) {
            viewHolder.mLockCIV.setVisibility(View.GONE);
            viewHolder.mTipTV.setVisibility(View.GONE);
            viewHolder.mType.setVisibility(View.VISIBLE);
            viewHolder.mType.setImageResource(R.drawable.group_second);
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mContent.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.head);
        } else {
            viewHolder.mLockCIV.setVisibility(View.GONE);
            viewHolder.mTipTV.setVisibility(View.GONE);
            viewHolder.mType.setVisibility(View.GONE);
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mContent.getPortraitUrl()), viewHolder.mHeadCIV, R.mipmap.head);
        }
        // Type "0" offers agree and refuse, labelled 通过 and 拒绝, and type "1" offers only agree,
        // labelled 审核; other types hide both buttons.
        if ("0".equals(list.get(position).getType())) {
            if (!mFromCompanyMemberFragment) {
                viewHolder.mAgreeBTN.setVisibility(View.VISIBLE);
                viewHolder.mRefuseBTN.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAgreeBTN.setVisibility(View.GONE);
                viewHolder.mRefuseBTN.setVisibility(View.GONE);
            }

            viewHolder.mAgreeBTN.setText("通过");
            viewHolder.mRefuseBTN.setText("拒绝");
        } else if ("1".equals(list.get(position).getType())) {
            if (!mFromCompanyMemberFragment) {
                viewHolder.mAgreeBTN.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAgreeBTN.setVisibility(View.GONE);
            }
            viewHolder.mAgreeBTN.setText("审核");
        } else {
            viewHolder.mAgreeBTN.setVisibility(View.GONE);
            viewHolder.mRefuseBTN.setVisibility(View.GONE);
        }

        viewHolder.mRefuseBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the list at click time, so it reflects any list swapped in
                // by updateListView after binding.
                mLisener.onRefuseClick(view, position, list.get(position));
            }
        });


        viewHolder.mAgreeBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLisener.onAgreeClick(view, position, list.get(position));
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLisener.onItemClick(view, position, list.get(position));
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLisener.onItemLongClick(v, position, list.get(position));
                // Returning true consumes the long press.
                return true;
            }
        });

        return view;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mLisener = listener;
    }

    /**
     * Kept in the row's tag so that recycled rows skip the findViewById lookups.
     */
    static final class ViewHolder {
        TextView tvLetter;
        ImageView mType;
        TextView mNameTV;
        ImageView mHeadCIV;
        ImageView mLockCIV;
        TextView mTipTV;
        Button mRefuseBTN;

        Button mAgreeBTN;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans the list in order and returns the first index whose entry has a user name and whose
     * sort string starts with the character equal to sectionIndex, or -1 when none does. Entries
     * with a null user name never match, although getSectionForPosition still gives them a
     * section.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {

        for (int i = 0; i < getCount(); i++) {
            String sortStr = "";
            // Each entry needs a non-empty nickname or member number, because charAt(0) is read
            // from the chosen string.
            if (TextUtils.isEmpty(list.get(i).getNickname())) {
                sortStr = list.get(i).getMemberNo();
            } else {
                sortStr = list.get(i).getNickname();
            }

            if (list.get(i).getUserName() != null) {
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
        // Like the lookups, this takes the upper-cased first character.
        int firstChar = 0;
        if (!TextUtils.isEmpty(list.get(position).getNickname())) {
            firstChar = list.get(position).getNickname().toUpperCase().charAt(0);
        } else {
            firstChar = list.get(position).getMemberNo().toUpperCase().charAt(0);
        }

        // Returns a character code, not an index into getSections. Example: the nickname "bob"
        // gives 'B', which is 66.
        return firstChar;
    }

    public interface MyItemClickListener {
        void onRefuseClick(View v, int position, MemberItem item);

        void onAgreeClick(View v, int position, MemberItem item);

        void onItemClick(View v, int position, MemberItem item);

        void onItemLongClick(View v, int position, MemberItem item);
    }

    /**
     * Uses the same matching rule as getPositionForSection, so a header counts only entries with a
     * user name. Each call scans the whole list, and getView calls it for every header row.
     */
    public int getCountForSection(int section) {
        int totalCount = 0;
        for (int i = 0; i < getCount(); i++) {
            String sortStr = "";
            if (TextUtils.isEmpty(list.get(i).getNickname())) {
                sortStr = list.get(i).getMemberNo();
            } else {
                sortStr = list.get(i).getNickname();
            }

            if (list.get(i).getUserName() != null) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    totalCount++;
                }
            }
        }

        return totalCount;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * Rows already on screen change only when getView next binds them.
     */
    public void setFromCompanyMemberFragment(boolean isFromFragment) {
        mFromCompanyMemberFragment = isFromFragment;
    }

}
