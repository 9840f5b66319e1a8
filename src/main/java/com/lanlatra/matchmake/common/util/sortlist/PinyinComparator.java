/*
 * Orders MemberItem objects by nickname, putting "@" before everything and "#" after everything.
 * Other nicknames use String.compareTo. Nicknames must be non-null, or equals throws.
 */
package com.lanlatra.matchmake.common.util.sortlist;

import com.lanlatra.matchmake.usercenter.item.MemberItem;

import java.util.Comparator;

public class PinyinComparator implements Comparator<MemberItem> {

    @Override
    public int compare(MemberItem o1, MemberItem o2) {
        if (o1.getNickname().equals(o2.getNickname())) {
            return 0;
        }
        // Reaching here means the nicknames differ; o1 "@" or o2 "#" gives -1, while o1 "#" or o2
        // "@" gives 1.
        if (!o1.getNickname().equals("@") && !o2.getNickname().equals("#")) {
            if (!o1.getNickname().equals("#") && !o2.getNickname().equals("@")) {
                return o1.getNickname().compareTo(o2.getNickname());
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }
}
