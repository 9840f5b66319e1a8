/*
 * Carries a set of temporary credentials: access key id, key, security token and an expiration
 * wrapped in ExpirationBean. The values are stored and returned as given, with no checks.
 * Expiration stays null until it is set.
 */
package com.lanlatra.matchmake.bean;

public class StsInfoBean {
    private String accessKeySecret;
    private String accessKeyId;
    private String securityToken;
    /**
     * Null until set, so getExpiration().getTime() throws NullPointerException when no expiration
     * was supplied.
     */
    private ExpirationBean expiration;

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }


    public static class ExpirationBean {
        /**
         * Public as well as exposed through its getter and setter; its unit is not fixed here.
         */
        public long time;

        public void setTime(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }

    }

    public ExpirationBean getExpiration() {
        return expiration;
    }

    public void setExpiration(ExpirationBean expiration) {
        this.expiration = expiration;
    }
}
