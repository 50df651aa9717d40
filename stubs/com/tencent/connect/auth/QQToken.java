// Stand-in for the Tencent QQ SDK's QQToken (com.tencent.connect.auth), not served by the registry:
// the app id, access token and open id of a QQ session.
package com.tencent.connect.auth;

public class QQToken {

    final String appId;
    String accessToken;
    long expiresAt;
    String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        accessToken = token;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
