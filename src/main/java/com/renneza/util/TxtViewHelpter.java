package com.renneza.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TxtViewHelpter {

    /**
     * Does nothing when content is null. key must not be null. The match is case-insensitive and
     * is searched in the full text, before shortening.
     */
    public static void setAccentText(TextView txtView, String content, String key) {
        if (content != null) {
            String contentLowCase = content.toLowerCase();
            String keyLowCase = key.toLowerCase();
            // Text over 15 chars keeps its first 13 and gains "...", so 20 chars become 16.
            int shownLen = content.length();
            if (content.length() > 15) {
                content = content.substring(0, 13) + "...";
                shownLen = 13;
            }
            int keyStart = contentLowCase.indexOf(keyLowCase);
            // the key may lie in the part cut off above, so bound it by the shown text
            if (keyStart >= 0 && key.length() > 0 && keyStart < shownLen) {
                int keyEnd = keyStart + key.length();
                // The cap is the kept text without "...", so a key running past char 13 is coloured
                // up to there and the dots stay plain.
                if (keyEnd > shownLen) {
                    keyEnd = shownLen;
                }
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
                style.setSpan(color, keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                txtView.setText(style);
            } else {
                txtView.setText(content);
            }
        }
    }
}
