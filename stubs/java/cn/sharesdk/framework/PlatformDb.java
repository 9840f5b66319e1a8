// Stand-in for ShareSDK (cn.sharesdk), not served: the authorised account of a platform (none here).
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;

    public String getUserId() {
        return userId;
    }

    void removeAccount() {
        userId = null;
    }
}
