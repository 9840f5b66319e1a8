/*
 * Orders MemberItem entries by nickname: exactly "@" sorts first, exactly "#" sorts last, and the
 * rest use String.compareTo. Equal nicknames compare as 0, and nicknames must be non-null.
 */
package com.lanlatra.matchmake.utils;

import com.lanlatra.matchmake.usercenter.item.MemberItem;
import java.util.Comparator;

public class PinyinComparator implements Comparator<MemberItem> {

    @Override
    public int compare(MemberItem o1, MemberItem o2) {
        if (o1.getNickname().equals(o2.getNickname())) {
            return 0;
        }
        if ("@".equals(o1.getNickname())
                || "#".equals(o2.getNickname())) {
            return -1;
        } else if ("#".equals(o1.getNickname())
                || "@".equals(o2.getNickname())) {
            return 1;
        } else {
            return o1.getNickname().compareTo(o2.getNickname());
        }
    }

}
