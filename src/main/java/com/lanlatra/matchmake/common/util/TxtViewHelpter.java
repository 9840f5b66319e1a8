/*
 * Shows text in a TextView with the first case-insensitive match of a word coloured red. Text
 * longer than 15 characters is cut to 13 characters plus "...", and if the match does not fit in
 * the shown part, the text is shown without colour.
 */
package com.lanlatra.matchmake.common.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TxtViewHelpter {
    public static void setAccentText(TextView etView, String allstr, String str) {
        if (allstr == null)
            return;

        // The search runs on lowercased copies so it ignores case, while the text on screen keeps
        // its case. str must not be null.
        String strLowcase = allstr.toLowerCase();
        String accentStrLowcase = str.toLowerCase();

        //过长时截断显示
        int shownLen = allstr.length();
        if (allstr.length() > 15) {
            allstr = allstr.substring(0, 13) + "...";
            shownLen = 13;
        }

        // 找到指定的字符
        int start = strLowcase.indexOf(accentStrLowcase);

        if (start >= 0 && str.length() > 0) {
            // start comes from the untruncated text. For example, a 3-char match at 15 gives 18 >
            // 13, so it shows plain text.
            if (str.length() + start <= shownLen) {
                //设置指定范围（keyText）的字符样式
                SpannableStringBuilder style = new SpannableStringBuilder(allstr);
                //设置颜色
                style.setSpan(new ForegroundColorSpan(Color.RED), start, start + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                //显示到TextView中
                etView.setText(style);
            } else {
                etView.setText(allstr);
            }
        } else {
            etView.setText(allstr);

        }
    }
}
