// Stand-in for ShareSDK (cn.sharesdk), not served. No platform client (WeChat, QQ, Weibo) exists here and no
// account can be authorised: isClientValid and isValid answer false, and share and showUser end in onError.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public Context getContext() {
        return ShareSDK.context;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Always false in this stub; ShareSDK checks whether the platform's app is installed.
     */
    public boolean isClientValid() {
        return false;
    }

    public boolean isValid() {
        // Nothing here sets a user id, so this is always false, unlike ShareSDK once an account is
        // authorised.
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable(getName() + " client is not available"));
        }
    }

    /**
     * Always ends in onError, whereas ShareSDK sends the share.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new Throwable(getName() + " client is not available"));
        }
    }

    /** What one share carries. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private android.graphics.Bitmap imageData;
        private String url;
        private String site;
        private String siteUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
