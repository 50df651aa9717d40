/*
 * Adds calls to the /activitysingle endpoints, plus a track-data fetch at a caller-given URL. Each
 * one logs its URL and delegates to ParsedHttp with the bean class to fill. Because the class
 * extends ApiHelper, ApiHelper's static helpers are also reachable through this name. editActivity
 * validates its bean first and returns without calling the callback when a check fails.
 */
package com.melnevel.globalapp.core;

import android.content.Context;
import android.util.Log;

import com.melnevel.globalapp.bean.ActivityEditBean;
import com.melnevel.globalapp.bean.ActivityLapBean;
import com.melnevel.globalapp.bean.ApiErrorBean;
import com.melnevel.globalapp.bean.RideActivityDescriptionBean;
import com.melnevel.globalapp.bean.RideActivityTrackDataBean;
import com.melnevel.globalapp.common.Constants;
import com.melnevel.globalapp.common.ParsedHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 新版api
 */
public class NewApiHelper extends ApiHelper {

    /**
     * Endpoints under /activitysingle. Responses are handed to ParsedHttp along with the bean class to
     * fill.
     */
    public static void getRideActivityDescription(Context context, int rideId, ParsedHttp.HttpResultCallback<RideActivityDescriptionBean> callback) {
        String url = Constants.API_HOST + "/activitysingle/getActivitySummary?rideid=" + rideId;
        Log.i("getRideActivityDescription", "URL = " + url);
        ParsedHttp.get(context, url, null, RideActivityDescriptionBean.class, false, callback);
    }

    /**
     * url is used exactly as given, not prefixed with API_HOST, so callers must pass a full
     * address.
     */
    public static void getRideActivityTrackData(Context context, String url, ParsedHttp.HttpResultCallback<RideActivityTrackDataBean> callback) {
        Log.i("getRideActivityTrackData", "URL = " + url);
        ParsedHttp.get(context, url, null, RideActivityTrackDataBean.class, false, callback);
    }

    @Deprecated
    public static void getRideActivityLaps(Context context, int rideId, ParsedHttp.HttpResultCallback<ActivityLapBean> callback) {
        String url = Constants.API_HOST + "/activitysingle/getActivityLap?rideid=" + rideId;
        Log.i("getRideActivityLaps", "URL = " + url);
        // This is the only call in the class that passes true as ParsedHttp's boolean argument.
        ParsedHttp.get(context, url, null, ActivityLapBean.class, true, callback);
    }

    @Deprecated
    public static void editActivity(Context context, ActivityEditBean bean, ParsedHttp.HttpResultCallback<ApiErrorBean> callback) {
        // A null bean, a rideid below 1 or an empty title makes the method return before any
        // request, so the callback never fires.
        if (bean == null) {
            return;
        }
        if (bean.getRideid() < 1) {
            return;
        }
        if (bean.getTitle() == null || bean.getTitle().length() < 1) {
            //标题不能为空
            return;
        }
        String url = Constants.API_HOST + "/activitysingle/editActivity";

        Map<String, String> params = new HashMap<>();
        params.put("rideid", String.valueOf(bean.getRideid()));
        params.put("title", bean.getTitle());
        if (bean.getDesc() != null && bean.getDesc().length() > 0) {
            params.put("descr", bean.getDesc());
        }
        // status is sent only when it is 0, 1 or 2, and descr only when non-empty. Unlike the
        // other calls here, this one is a POST with a null file map.
        if (bean.getStatus() == 0 || bean.getStatus() == 1 || bean.getStatus() == 2) {
            params.put("status", String.valueOf(bean.getStatus()));
        }
        ParsedHttp.post(context, url, params, null, ApiErrorBean.class, false, callback);
    }
}
