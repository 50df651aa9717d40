/*
 * Wraps the app's server endpoints as static calls: each builds a parameter map, sends it through
 * Http or ParsedHttp against Constants.API_HOST, and turns the raw reply into a bean, number or
 * flag for a caller-supplied callback. The older methods check the raw body themselves (a
 * throwable, null bytes, a minimum length, a marker substring such as "NickName" or "errcode")
 * before converting JSON with GsonHelper. The calls at the end instead pass a bean class to
 * ParsedHttp and let it parse. Results arrive asynchronously inside HttpResultCallback.onResponse.
 * Many paths invoke both onCallSuccess and onError, so callers must handle both being called.
 */
package com.melnevel.globalapp.core;

import android.content.Context;
import android.util.Log;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.melnevel.globalapp.bean.ActivityInfoBean;
import com.melnevel.globalapp.bean.ApiErrorBean;
import com.melnevel.globalapp.bean.Last15DaysDataBean;
import com.melnevel.globalapp.bean.MixRideActivityBean;
import com.melnevel.globalapp.bean.RideYearsBean;
import com.melnevel.globalapp.bean.ShareActivityBean;
import com.melnevel.globalapp.bean.UploadAvatarResultBean;
import com.melnevel.globalapp.bean.v3.UserInfoBean;
import com.melnevel.globalapp.common.AESUtils;
import com.melnevel.globalapp.common.Constants;
import com.melnevel.globalapp.common.ParsedHttp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiHelper {

    private static final String TAG = "ApiHelper";

    /**
     * The member id is AES-encrypted through AESUtils before it is sent, not passed as a plain
     * number. Rejected replies are reported as onCallSuccess(null) followed by onError. This order
     * is the reverse of most other helpers here.
     */
    public static void fetchUserinfo(final Context context, int memberId, final ApiCallback<UserInfoBean> apiCallback) {
        Log.e(TAG, "fetchUserinfo " + "获取用户信息");
        String memberIdEncrypt = AESUtils.getInstance().encrypt(String.valueOf(memberId));
        Log.e(TAG, "fetchUserinfo: 加密后的memberId = " + memberIdEncrypt);
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberIdEncrypt);
        Http.post(context, Constants.API_HOST + "/member/GetMemberInfo", params, null, new HttpResultCallback() {

            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                if (throwable != null) {
                    apiCallback.onCallSuccess(null);
                    apiCallback.onError(throwable);
                    return;
                }
                if (bytes == null) {
                    apiCallback.onCallSuccess(null);
                    apiCallback.onError(new Throwable("服务器遇到错误，请稍后重试"));
                    return;
                }
                final String jsonString = new String(bytes);

                // A body shorter than 10 characters is treated as a server error before any
                // substring test; for example, a bare "{}" (2 characters) ends here.
                if (jsonString.length() < 10) {
                    apiCallback.onCallSuccess(null);
                    apiCallback.onError(new Throwable("服务器遇到错误，请稍后重试"));
                    return;
                }
                // Marker substrings pick the branch: "errmsg" means an error object, "NickName"
                // means a user profile, and anything else is rejected.
                if (jsonString.contains("errmsg")) {
                    final ApiErrorBean error = GsonHelper.convertEntity(jsonString, ApiErrorBean.class);
                    if (error != null) {
                        // TODO: 处理接口返回的错误码
                    } else {
                        apiCallback.onCallSuccess(null);
                        apiCallback.onError(new Throwable("服务器遇到错误，请稍后重试"));
                        return;
                    }
                } else if (jsonString.contains("NickName")) {
                    Log.i(TAG, "onResponse: " + jsonString);
                    final UserInfoBean userInfoBean = GsonHelper.convertEntity(jsonString, UserInfoBean.class);
                    // The converted bean is passed on as returned, with no null check at this
                    // point.
                    apiCallback.onCallSuccess(userInfoBean);
                } else {
                    apiCallback.onCallSuccess(null);
                    apiCallback.onError(new Throwable("服务器遇到错误，请稍后重试"));
                    return;
                }
            }
        });
    }

    /**
     * Unlike fetchUserinfo, the member id goes as a plain query value over GET, and failures call
     * onError before onCallSuccess(null).
     */
    public static void fetchLast15DaysData(final Context context, int memberId, final ApiCallback<Last15DaysDataBean> callback) {
        Log.e(TAG, "fetchLast15DaysData: 加载最近15天柱状图数据");
        Map<String, String> params = new HashMap<>();
        params.put("memberid", String.valueOf(memberId));

        Http.get(context, Constants.API_HOST + "/app/RideStatistics", params, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {

                if (throwable != null) {
                    callback.onError(throwable);
                    callback.onCallSuccess(null);
                    return;
                }

                if (bytes == null) {
                    callback.onError(new Throwable("服务器遇到错误"));
                    callback.onCallSuccess(null);
                    return;
                }

                final String jsonString = new String(bytes);

                // The minimum length here is 5, not 10 as in fetchUserinfo, and the body must also
                // contain "StartTime" before it is converted.
                if (jsonString.length() < 5) {
                    callback.onError(new Throwable("服务器遇到错误"));
                    callback.onCallSuccess(null);
                    return;
                }
                if (!jsonString.contains("StartTime")) {
                    //服务器返回无效数据
                    callback.onError(new Throwable("服务器遇到错误"));
                    callback.onCallSuccess(null);
                    return;
                }

                // The data is delivered only after three checks pass: the marker substring, a
                // non-null conversion result and a non-null StartTime field.
                final Last15DaysDataBean data = GsonHelper.convertEntity(jsonString, Last15DaysDataBean.class);
                if (null == data) {
                    callback.onError(new Throwable("服务器遇到错误"));
                    callback.onCallSuccess(null);
                    return;
                }
                if (data.StartTime == null) {
                    callback.onError(new Throwable("服务器遇到错误"));
                    callback.onCallSuccess(null);
                    return;
                }
                // onError is still called on success, with null, after the data, so callers must
                // treat a null throwable as no error.
                callback.onCallSuccess(data);
                callback.onError(null);
            }
        });
    }

    /**
     * Flattens each profile field into a form parameter. userInfoBean must not be null, because
     * toString() runs first.
     */
    public static void updateUserInfo(final Context context, final String memberId, UserInfoBean userInfoBean, final ApiCallback<ApiErrorBean> apiCallback) {
        Log.e("updateUserInfo", "userInfoBean = " + userInfoBean.toString());
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberId);
        params.put("nickname", userInfoBean.NickName);
        params.put("sex", String.valueOf(userInfoBean.Sex));
        // The int casts truncate Height and Weight; for example, 72.8 is sent as "72". Other
        // numeric fields go through String.valueOf unchanged.
        params.put("height", String.valueOf((int) userInfoBean.Height));
        params.put("weight", String.valueOf((int) userInfoBean.Weight));
        params.put("birthday", userInfoBean.BirthDate);
        params.put("city", String.valueOf(userInfoBean.CityID));
        params.put("MHR", String.valueOf(userInfoBean.MHR));
        params.put("LTHR", String.valueOf(userInfoBean.LTHR));
        params.put("bikeweight", String.valueOf(userInfoBean.BikeWeight));
        params.put("wheelsize", String.valueOf(userInfoBean.BikeWheelSize));
        params.put("timezone", String.valueOf(userInfoBean.TimeZone));
        params.put("ftp", String.valueOf(userInfoBean.Ftp));
        params.put("vo2max", String.valueOf(userInfoBean.VO2max));

        Http.post(context, Constants.API_HOST + "/member/EditMemberInfo", params, null, new HttpResultCallback() {

            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                if (throwable != null) {
                    apiCallback.onError(throwable);
                    apiCallback.onCallSuccess(null);
                    return;
                }
                if (bytes == null) {
                    apiCallback.onError(new Throwable("服务器遇到一点问题"));
                    apiCallback.onCallSuccess(null);
                    return;
                }
                final String jsonString = new String(bytes);

                // The reply is accepted only if it contains "errmsg". The parsed ApiErrorBean is
                // then the result itself, not an error signal.
                if (!jsonString.contains("errmsg")) {
                    apiCallback.onError(new Throwable("服务器遇到一点问题"));
                    apiCallback.onCallSuccess(null);
                    return;
                }
                final ApiErrorBean error = GsonHelper.convertEntity(jsonString, ApiErrorBean.class);
                apiCallback.onCallSuccess(error);
                apiCallback.onError(null);
            }
        });
    }

    /**
     * Puts the image under the "avatar" key of a file map passed as Http.post's fourth argument,
     * which the form-only calls leave null.
     */
    public static void updateAvatar(final Context context, final String memberId, String filePath, final ApiCallback<UploadAvatarResultBean> apiCallback) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        params.put("memberid", memberId);
        files.put("avatar", new File(filePath));
        HttpResultCallback callback = new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                if (throwable != null) {
                    apiCallback.onError(throwable);
                    apiCallback.onCallSuccess(null);
                    return;
                }
                if (bytes == null) {
                    apiCallback.onError(new Throwable("服务器遇到错误"));
                    apiCallback.onCallSuccess(null);
                    return;
                }
                final String jsonString = new String(bytes);
                Log.e(TAG, "上传用户头像（id:" + memberId + "），服务器返回数据: " + jsonString);
                // Validity is judged only by the presence of "errcode". On success, onError(null)
                // comes before the bean, the reverse of fetchLast15DaysData.
                if (!jsonString.contains("errcode")) {

                    apiCallback.onError(new Throwable("服务器返回无效数据"));
                    apiCallback.onCallSuccess(null);
                    return;
                }
                final UploadAvatarResultBean bean = GsonHelper.convertEntity(jsonString, UploadAvatarResultBean.class);
                apiCallback.onError(null);
                apiCallback.onCallSuccess(bean);
            }
        };
        Http.post(context, Constants.API_HOST + "/app/EditAvatars", params, files, callback);
    }

    /**
     * Callback pair used by most helpers in this class. Which methods fire, and in what order,
     * differs per helper, so implementations should accept onCallSuccess(null) and onError(null).
     */
    public interface ApiCallback<T> {
        void onCallSuccess(T data);

        void onError(Throwable ex);
    }

    /**
     * Same shape as ApiCallback, used by the helpers whose result is a raw value: a Long, a
     * Boolean or an Integer.
     */
    public interface ApiRawCallback<T> {
        void onCallSuccess(T data);

        void onError(Throwable ex);
    }

    /**
     * Uploads the file at filename and expects the server to answer with a bare number. Each reply
     * is appended with a timestamp to upload_status.txt in the external cache directory, a local
     * log of uploads.
     */
    public static void uploadFit(final Context context, final String memberId, final String filename, final ApiRawCallback<Long> callback) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        params.put("memberid", memberId);
        files.put("file", new File(filename));
        HttpResultCallback httpCallback = new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {

                try {
                    if (bytes == null) {
                        final File file = new File(context.getExternalCacheDir(), "upload_status.txt");
                        String sdfText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        FileUtils.write(file, sdfText + "  上传完成，服务器返回原始值为空 , fit文件名 = " + filename + "\r\n", true);
                    }
                    final String response = new String(bytes).trim();
                    Log.e(TAG, "onResponse: 上传完成，服务器返回原始值 " + response);
                    final File file = new File(context.getExternalCacheDir(), "upload_status.txt");
                    String sdfText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    FileUtils.write(file, sdfText + "  上传完成，服务器返回原始值 = " + response + " , fit文件名 = " + filename + "\r\n", true);

                    // The body was trimmed above, so "  1234\r\n" parses to 1234L. A reply such as
                    // "OK" throws NumberFormatException; the catch then reports 0L followed by the
                    // exception, as it does for any write failure.
                    callback.onCallSuccess(Long.parseLong(response));
                } catch (Exception e) {
                    callback.onCallSuccess(0L);
                    callback.onError(e);
                }
            }
        };
        Http.post(context, Constants.API_HOST + "/activity/UploadFile", params, files, httpCallback);
    }

    /**
     * Writes the received bytes to the path filename and reports true. If writing throws, onError
     * runs before onCallSuccess(false).
     */
    public static void download(final Context context, String url, final String filename, final ApiRawCallback<Boolean> callback) {
        Http.get(context, url, null, new HttpResultCallback() {

            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                File file = new File(filename);
                try {
                    FileUtils.writeByteArrayToFile(file, bytes);
                    callback.onCallSuccess(true);
                } catch (Exception e) {
                    callback.onError(e);
                    callback.onCallSuccess(false);
                }
            }
        });
    }

    /**
     * Converts the raw reply to ApiErrorBean. Any exception during conversion, including a null
     * body reaching new String, gives onCallSuccess(null) and then onError.
     */
    public static void updatePassword(Context context, int memberId, String oldPassword, String newPassword, final ApiCallback<ApiErrorBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("memberid", String.valueOf(memberId));
        params.put("oldpwd", oldPassword);
        params.put("newpwd", newPassword);
        Http.post(context, Constants.API_HOST + "/app/EditPassword", params, null, new HttpResultCallback() {

            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    callback.onCallSuccess(GsonHelper.convertEntity(new String(bytes), ApiErrorBean.class));
                } catch (Exception e) {
                    callback.onCallSuccess(null);
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Same pattern as updatePassword, except the catch calls onError before onCallSuccess(null).
     */
    public static void sendVerifyPassword(Context context, String address, final ApiCallback<ApiErrorBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("email", address);

        Http.post(context, Constants.API_HOST + "/account/SendCodeByEmail", params, null, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    callback.onCallSuccess(GsonHelper.convertEntity(new String(bytes), ApiErrorBean.class));
                } catch (Exception e) {
                    callback.onError(e);
                    callback.onCallSuccess(null);
                }
            }
        });
    }

    public static void verifyVCode(Context context, String address, String code, final ApiCallback<ApiErrorBean> callback) {
        HttpResultCallback callbackOrigin = new HttpResultCallback() {

            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    // The null check guards only the log line. Conversion still runs below, and a
                    // null body then lands in the catch.
                    if (bytes != null) {

                        Log.e(TAG, "onResponse: " + new String(bytes));
                    }
                    callback.onCallSuccess(GsonHelper.convertEntity(new String(bytes), ApiErrorBean.class));
                } catch (Exception e) {
                    callback.onError(e);
                    callback.onCallSuccess(null);
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("email", address);
        params.put("code", code);
        Http.post(context, Constants.API_HOST + "/account/CheckCode", params, null, callbackOrigin);
    }

    /**
     * Expects the body to be a bare integer. A non-numeric or null body reports the exception and
     * then 0, so a count is delivered on both paths.
     */
    public static void getUnReadMessageCount(Context context, int memberId, final ApiCallback<Integer> callback) {
        Http.get(context, Constants.API_HOST + "/app/GetNoticeNum?memberid=" + memberId, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    callback.onCallSuccess(Integer.parseInt(new String(bytes)));
                } catch (Exception e) {
                    callback.onError(e);
                    callback.onCallSuccess(0);
                }
            }
        });
    }

    /**
     * Conversion failures are only logged and reported as onCallSuccess(null); onError is not
     * called in this method.
     */
    public static void getShareActivityData(Context context, int rideId, final ApiCallback<ShareActivityBean> callback) {
        Log.d(TAG, "getShareActivityData: rideid=" + rideId);
        Http.get(context, Constants.API_HOST + "/app/ShareActivityInfo?rideid=" + rideId, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    final String jsonString = new String(bytes);
                    Log.d(TAG, "onResponse: " + jsonString);
                    final ShareActivityBean bean = GsonHelper.convertEntity(jsonString, ShareActivityBean.class);
                    callback.onCallSuccess(bean);
                } catch (Exception e) {
                    Log.e(TAG, "onResponse: ", e);
                    callback.onCallSuccess(null);
                }
            }
        });
    }

    /**
     * Same handling as getShareActivityData: failures are logged and surface only as a null
     * ApiErrorBean.
     */
    public static void resetPassword(Context context, String email, String password, final ApiCallback<ApiErrorBean> callback) {
        Log.d(TAG, "resetPassword: email=" + email);
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("pwd", password);
        Http.post(context, Constants.API_HOST + "/account/ResetPassword", params, null, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    final String jsonString = new String(bytes);
                    Log.d(TAG, "onResponse: " + jsonString);
                    final ApiErrorBean bean = GsonHelper.convertEntity(jsonString, ApiErrorBean.class);
                    callback.onCallSuccess(bean);
                } catch (Exception e) {
                    Log.e(TAG, "onResponse: ", e);
                    callback.onCallSuccess(null);
                }
            }
        });
    }

    /**
     * Reports true when the body lacks the literal "type":"1" fragment and false when it contains
     * it. A null body also reports false.
     */
    public static void isFirmwareNewest(Context context, int memberId, final HttpResultCallbackEx<Boolean> callbackEx) {
        Http.get(context, Constants.API_HOST + "/app/IsNewVer?memberid=" + memberId, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                if (bytes == null) {
                    callbackEx.loadComplete(false);
                    return;
                }
                String jsonString = new String(bytes);
                if (jsonString.contains("\"type\":\"1\"")) {
                    //有升级包
                    callbackEx.loadComplete(false);
                } else {
                    callbackEx.loadComplete(true);
                }
            }
        });
    }

    /**
     * Optional fields go only when set: desc when non-empty, imgs only when longer than 10
     * characters, roadId and rideId only when positive. For example, an imgs value of "a.jpg" (5
     * characters) is dropped. desc and imgs must not be null, because length() is called on them.
     */
    public static void shareActivityToiGpsport(Context context, int memberId, String desc,
                                               String imgs, int roadId, int rideId, int pulicOrNot,
                                               int sport, final ApiRawCallback<Integer> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("memberid", String.valueOf(memberId));
        if (desc.length() > 0) {
            params.put("descr", desc);
        }
        if (imgs.length() > 10) {
            params.put("imgs", imgs);
        }
        if (roadId > 0) {
            params.put("roadid", String.valueOf(roadId));//路线id
        }
        if (rideId > 0) {
            params.put("rideid", String.valueOf(rideId));
        }
        params.put("status", String.valueOf(pulicOrNot));
        params.put("city", String.valueOf(sport));
        Http.post(context, Constants.API_HOST + "/app/AddDynamic", params, null, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                // Only a null body counts as failure and gives -1. Any non-null body, whatever it
                // contains, gives 0.
                if (bytes == null) {
                    callback.onCallSuccess(-1);
                    return;
                }
                callback.onCallSuccess(0);
            }
        });
    }

    public static void uploadImage(Context context, String filePath, final ApiCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        Map<String, File> files = new HashMap<>();
        files.put("file", new File(filePath));

        Http.post(context, Constants.API_HOST + "/app/UploadImage", params, files, new HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                try {
                    final ApiErrorBean bean = GsonHelper.convertEntity(new String(bytes), ApiErrorBean.class);
                    // A result needs errcode 0 and a non-null errmsg. For example, errcode 0 with
                    // errmsg "x" yields "x", while errcode 1 yields null. Exceptions also yield
                    // null, and onError is never called.
                    if (bean.errcode == 0 && bean.errmsg != null) {
                        callback.onCallSuccess(bean.errmsg);
                    } else {
                        callback.onCallSuccess(null);
                    }
                } catch (Exception e) {
                    callback.onCallSuccess(null);
                }
            }
        });
    }

    /**
     * These calls delegate parsing to ParsedHttp with the target bean class. The boolean argument
     * is true for the two record lookups and false for the edit, read and delete calls below.
     */
    public static void getActivityRecords(Context context, int memberId, int year, ParsedHttp.HttpResultCallback<MixRideActivityBean> callback) {
        ParsedHttp.get(context, Constants.API_HOST + "/app/rideactivityrecord?memberid=" + memberId + "&year=" + year, null, MixRideActivityBean.class, true, callback);
    }

    public static void getActivityYearsList(Context context, int memberId, ParsedHttp.HttpResultCallback<RideYearsBean> callback) {
        ParsedHttp.get(context, Constants.API_HOST + "/app/ridetimerecord?memberid=" + memberId, null, RideYearsBean.class, true, callback);
    }

    public static void updateRideActivityDescription(Context context, int rideId, String title, String desc, int status, ParsedHttp.HttpResultCallback<ApiErrorBean> callback) {
        String url = Constants.API_HOST + "/app/EditRideActivity?rideid=" + rideId;
        // A negative status, such as -1, leaves status out of the query. A null title or desc is
        // likewise left out of params.
        if (status >= 0) {
            url = url + "&status=" + status;
        }
        // The client decodes the URL before sending it, so the user's text goes in as encoded params.
        Map<String, String> params = new HashMap<>();
        if (title != null) {
            params.put("title", title);
        }
        if (desc != null) {
            params.put("descr", desc);
        }
        ParsedHttp.get(context, url, params, ApiErrorBean.class, false,
                callback);
    }

    public static void getRideActivityInfo(Context context, int rideId, final ParsedHttp.HttpResultCallback<ActivityInfoBean> callback) {
        ParsedHttp.get(context, Constants.API_HOST + "/app/GetRideActivityInfo?rideid=" + rideId, null, ActivityInfoBean.class, false, callback);
    }

    /**
     * activityId is sent as the rideid query value.
     */
    public static void deleteActivity(Context context, int activityId, ParsedHttp.HttpResultCallback<ApiErrorBean> callback) {
        ParsedHttp.get(context, Constants.API_HOST + "/app/DeleteRideActivity?rideid=" + activityId, null, ApiErrorBean.class, false, callback);
    }
}
