// Stand-in for mapbox-android-accounts (com.mapbox.android.accounts.v1.MapboxAccounts), which the
// registry does not serve and Mapbox Maps 9 needs at run time: it issues the anonymous end-user id
// and the per-user SKU token that the map SDK attaches to its requests. No key is made here.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public final class MapboxAccounts {

    private MapboxAccounts() {
    }

    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    /** A token made of the time and the end user's id. */
    public static String obtainMapsSkuUserToken(String endUserId) {
        return Long.toString(System.currentTimeMillis(), 36) + endUserId;
    }
}
