package com.lanlatra.matchmake.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Sharing of the personality test: a board of platforms to choose from, then the share itself,
 * handed to the system's share sheet as text with the link.
 */
public class ShareUtil {

    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE};
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};

    private static ShareUtil instance;

    public static synchronized ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /** Shows the platforms; the listener hears the one picked. */
    public void showTextShare(Activity activity, final ShareBoardlistener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform platform = new SnsPlatform();
                        platform.mPlatform = PLATFORMS[which];
                        platform.mKeyword = PLATFORMS[which].name();
                        platform.mShowWord = NAMES[which];
                        if (listener != null) {
                            listener.onclick(platform, PLATFORMS[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * Shares title, text and link (to the platform named by keyword, which the sheet offers
     * first when it is installed). id names the shared item and goes into the subject.
     */
    public void shareClick(Activity activity, String keyword, String id, String title, String text, String url) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            body.append(title);
        }
        if (!TextUtils.isEmpty(text)) {
            body.append(body.length() > 0 ? "\n" : "").append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            body.append(body.length() > 0 ? "\n" : "").append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(title) ? id : title);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(intent, keyword == null ? "分享" : keyword));
    }
}
