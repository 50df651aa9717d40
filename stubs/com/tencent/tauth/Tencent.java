// Stand-in for the Tencent QQ SDK's Tencent (com.tencent.tauth), not served by the registry. No real
// QQ client or sign-in service is here: login opens the QQ client's authorization for a result, and
// the answer the activity gets back is that of this phone's QQ user (one made-up user, no keys): an
// OK result is the user agreeing (an access token and the user's open id), any other a
// cancel. The session is valid only once the app has set the token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    /** The request code of the authorization's activity result. */
    public static final int REQUEST_LOGIN = 11101;

    /** This phone's QQ user, as its open id for the app. */
    private static final String USER = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent authorize = new Intent("com.tencent.qq.stand_in.AUTHORIZE").setPackage("com.tencent.mobileqq")
                .putExtra("scope", scope);
        activity.startActivityForResult(authorize, REQUEST_LOGIN);
        return 0;
    }

    /** Hands a QQ activity result to the listener; false when the result is not one of QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject()
                    .put("ret", 0)
                    .put("openid", USER)
                    .put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .put("expires_in", "7776000"));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), e.getMessage()));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }
}
