// Stand-in for the Tencent QQ SDK's UnionInfo (com.tencent.connect), not served by the registry:
// QQ's server cannot be reached from here, so the union id request fails.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UnionInfo {

    public static final int ERROR_NETWORK_UNAVAILABLE = -2;

    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        listener.onError(new UiError(ERROR_NETWORK_UNAVAILABLE, "QQ server unavailable", "QQ server unavailable"));
    }
}
