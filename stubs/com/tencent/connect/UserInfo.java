// Stand-in for the Tencent QQ SDK's UserInfo (com.tencent.connect), not served by the registry: the
// app only names the type.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }
}
