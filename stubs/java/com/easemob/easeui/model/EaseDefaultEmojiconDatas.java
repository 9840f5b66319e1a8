// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.model;

import android.content.Context;

import com.easemob.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.EaseUI;
import com.easemob.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseDefaultEmojiconDatas {
    /** The default smileys whose drawable (ee_1..ee_35) the app has. */
    public static EaseEmojicon[] getData() {
        Context context = EaseUI.getInstance().getContext();
        List<EaseEmojicon> list = new ArrayList<>();
        for (int i = 0; i < EaseSmileUtils.CODES.length; i++) {
            int resId = context == null ? 0 : context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
            if (resId != 0) {
                list.add(new EaseEmojicon(resId, EaseSmileUtils.CODES[i]));
            }
        }
        return list.toArray(new EaseEmojicon[0]);
    }
}
