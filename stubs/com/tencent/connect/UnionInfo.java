// Stand-in for the Tencent QQ SDK's UnionInfo (com.tencent.connect), not served by the registry:
// answers a valid session with the union id of the session's QQ user (made from the open id: one
// app here), no QQ server asked.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class UnionInfo {

    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in", "not signed in"));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("client_id", token.getAppId()).put("openid", token.getOpenId())
                    .put("unionid", "UID_" + UUID.nameUUIDFromBytes(token.getOpenId().getBytes()).toString().replace("-", "")));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), e.getMessage()));
        }
    }
}
