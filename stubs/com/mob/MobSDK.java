// Stand-in for MobTech's MobSDK (com.mob), not served by the registry: keeps the app key and the
// user's privacy consent; nothing is sent anywhere.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static String appKey;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.appKey = appKey;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
