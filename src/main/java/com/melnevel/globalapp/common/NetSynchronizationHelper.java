/*
 * Wraps the app's server calls as static methods. Each one builds a fresh AsyncHttpClient and
 * RequestParams, sends a GET or POST to a path under Constants.API_HOST, and reports back through
 * a one-method callback interface declared alongside it. In most handlers the body becomes a
 * String, is logged, and is parsed by Gson or GsonHelper into a bean, and the callback gets
 * STATE_SUCCESS. A parse exception gives STATE_ERROR, often with the body reparsed as an
 * ErrorBean, and onFailure gives STATE_NETWORK_ERROR with null payloads. Results arrive after the
 * method returns, and mFirebaseAnalytics is the only state shared between calls.
 */
package com.melnevel.globalapp.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.melnevel.globalapp.bean.RideYearsBean;
import com.melnevel.globalapp.bean.UserLoginBean;
import com.melnevel.globalapp.bean.api.DayActivity;
import com.melnevel.globalapp.bean.api.ErrorBean;
import com.melnevel.globalapp.bean.api.ErrorResult;
import com.melnevel.globalapp.bean.api.FitOutputResult;
import com.melnevel.globalapp.bean.api.MonthSummary;
import com.melnevel.globalapp.bean.api.NewRideActivity;
import com.melnevel.globalapp.bean.api.PersonalBestRecord;
import com.melnevel.globalapp.bean.api.RideMonthRecord;
import com.melnevel.globalapp.bean.api.SingleDayActivityBean;
import com.melnevel.globalapp.bean.api.UserProfile;
import com.melnevel.globalapp.bean.api.UserSocialAccountsStatus;
import com.melnevel.globalapp.bean.api.v2.AppVerInfo;
import com.melnevel.globalapp.bean.api.v2.AttentionBean;
import com.melnevel.globalapp.bean.api.v2.FansBean;
import com.melnevel.globalapp.bean.api.v2.UsersBean;
import com.melnevel.globalapp.bean.api.v2.activityStatistics.MonthStatistics;
import com.melnevel.globalapp.bean.api.v2.activityStatistics.YearStatistics;
import com.melnevel.globalapp.bean.v3.ActivitySummaryLists;
import com.melnevel.globalapp.bean.v3.ActivityWeekBean;
import com.melnevel.globalapp.bean.v3.AttentionActivityBean;
import com.melnevel.globalapp.bean.v3.AttentionStatus;
import com.melnevel.globalapp.bean.v3.BulletinBean;
import com.melnevel.globalapp.bean.v3.FAQBean;
import com.melnevel.globalapp.bean.v3.FeedbackListBean;
import com.melnevel.globalapp.bean.v3.FirmwareVerInfo;
import com.melnevel.globalapp.bean.v3.LoginInfo;
import com.melnevel.globalapp.bean.v3.RideActivityBean;
import com.melnevel.globalapp.bean.v3.SysSetting;
import com.melnevel.globalapp.bean.v3.SysSettingVer2;
import com.melnevel.globalapp.bean.v3.UploadedFitData;
import com.melnevel.globalapp.bean.v3.UserInfoBean;
import com.melnevel.globalapp.bean.v3.UserInfoResponseBean;
import com.melnevel.globalapp.core.EditAvatarsResponse;
import com.melnevel.globalapp.core.GetAllAreaResponse;
import com.melnevel.globalapp.core.GetRideActivitySummaryResponseBean;
import com.melnevel.globalapp.core.GsonHelper;
import com.melnevel.globalapp.core.UnreadMessagesResponseBean;
import com.melnevel.globalapp.core.UserIdentity;
import com.melnevel.globalapp.devicemodule.bean.DetailLineBean;
import com.melnevel.globalapp.devicemodule.bean.DetailLineBeanVer2;
import com.melnevel.globalapp.devicemodule.bean.FavoriteLine;
import com.melnevel.globalapp.devicemodule.bean.FirmwareCheckInfo;
import com.melnevel.globalapp.devicemodule.bean.MapInfo;
import com.melnevel.globalapp.devicemodule.bean.MyLineInfo;
import com.melnevel.globalapp.devicemodule.bean.MyRoadId;
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting;
import com.melnevel.globalapp.devicemodule.bean.RecommendLineInfo;
import com.melnevel.globalapp.devicemodule.bean.ShareUrl;
import com.melnevel.globalapp.devicemodule.bean.UploadLineResp;
import com.melnevel.globalapp.devicemodule.bean.WeatherHourly;
import com.melnevel.globalapp.devicemodule.bean.WeatherInfo;
import com.melnevel.globalapp.devicemodule.bean.WeatherNow;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 网络请求集合
 */

public class NetSynchronizationHelper {
    /**
     * HTTP status value for a successful response. It is separate from the STATE_* codes below,
     * which describe what a callback received rather than the raw status line the server sent.
     */
    public static final int STATUS_OK = 200;

    /**
     * Reported when the response body arrived and was parsed into the expected bean. For callbacks
     * that return an ErrorBean this only means the reply was readable, so the caller must still
     * inspect the bean's fields to learn whether the server accepted the request.
     */
    public static final int STATE_SUCCESS = 0;
    /**
     * Reported from onFailure, meaning the request ended without a 2xx response or never reached
     * the server. The payload arguments are null in this case, because no body is parsed on the
     * failure path.
     */
    public static final int STATE_NETWORK_ERROR = -1;
    /**
     * Reported when the body could not be parsed, or when a local precondition failed before
     * sending, such as a missing upload file. checkVersion passes -1 and -2 with meanings of its
     * own, so those numbers there do not follow these constants.
     */
    public static final int STATE_ERROR = -2;

    /**
     * 上传骑行FIT文件回调<br/>
     */
    public interface UploadFitCallback {
        /**
         * 上传FIT文件回调<br/>
         */

        void onUploadComplete(int state, int newId);
    }

    /**
     * 判断版本、强制更新回调<br/>
     */
    public interface CheckUpdateCallback {
        /**
         * 判断版本、强制更新回调<br/>
         *
         * @param upgrade 服务器返回的值，-1 解析失败，-2 网络错误
         */

        public void onCheckComplete(double upgrade);
    }

    /**
     * 获取用户信息回调<br/>
     */
    public interface GetUserInfomationCallback {
        /**
         * 获取用户信息回调<br/>
         *
         * @param errorCode 错误信息
         */

        public void onGetUserInfomationComplete(int errorCode, UserProfile info);
    }

    /**
     * 获取骑行FIT文件回调<br/>
     */
    public interface GetRideDetailCallback {
        /**
         * 获取FIT文件回调<br/>
         *
         * @param errorCode 错误信息
         */

        public void onGetRideDetailComplete(int errorCode, FitOutputResult outputResult);
    }


    /**
     * 获取骑行数据回调<br/>
     */
    public interface GetRideActivityPageCallback {
        /**
         * Receives the page parsed from /app/GetActivityInPage. The list is null whenever
         * errorCode is not STATE_SUCCESS, so implementations must check the code before iterating.
         */
        public void onGetPageComplete(int errorCode, List<NewRideActivity> list);
    }

    /**
     * 编辑用户头像
     */
    public interface EditAvatarsCallback {
        /**
         * Carries com.melnevel.globalapp.core.ErrorBean rather than the api ErrorBean that most
         * callbacks here use. Implementations must import the matching class, because the two
         * error types are unrelated as far as this file shows.
         */
        public void onEditAvatarsComplete(int errorCode, EditAvatarsResponse response, com.melnevel.globalapp.core.ErrorBean errorBean);
    }


    /**
     * 获取月统计
     */
    public interface GetMonthStatisticsCallback {
        /**
         * Filled by the deprecated getMonthStatistics. On STATE_ERROR, statistics is null and
         * errorBean holds the body reparsed as an error. On STATE_NETWORK_ERROR both are null.
         */
        public void onGetMonthStatisticsComplete(int errorCode, MonthStatistics statistics, ErrorBean errorBean);
    }

    /**
     * 获取年统计
     */
    public interface GetYearStatisticsCallback {
        /**
         * Filled by the deprecated getYearStatistics with a list, one entry per element of the
         * JSON array the server returns. Both payloads are null on a network failure.
         */
        public void onGetYearStatisticsComplete(int errorCode, List<YearStatistics> statistics, ErrorBean errorBean);
    }


    /**
     * 搜索用户
     */
    public interface GetSearchUsersCallback {
        /**
         * Filled by getSearchUsers. usersBeans is null on either failure path, and errorBean is
         * set only when the body was readable but not a user list.
         */
        public void onGetSearchUsersComplete(int errorCode, List<UsersBean> usersBeans, ErrorBean errorBean);
    }

    /**
     * 获取粉丝列表
     */
    public interface GetFansListCallback {
        /**
         * Filled by getFansList for one page. An empty page from the server arrives as an empty
         * list with STATE_SUCCESS, not as an error.
         */
        public void onGetFansListComplete(int errorCode, List<FansBean> fansBeans, ErrorBean errorBean);
    }

    /**
     * 添加关注
     */
    public interface AddFollowCallback {
        /**
         * Has no payload besides errorBean. A STATE_SUCCESS only tells the caller that the reply
         * parsed as an ErrorBean, so the bean's fields decide whether the follow actually took
         * effect.
         */
        public void onAddFollowComplete(int errorCode, ErrorBean errorBean);
    }


    /**
     * 取消关注
     */
    public interface DelFollowCallback {
        /**
         * Mirrors AddFollowCallback for removing a follow. On STATE_ERROR and STATE_NETWORK_ERROR
         * the errorBean is null, because delFollow does not reparse a failed body.
         */
        public void onDelFollowComplete(int errorCode, ErrorBean errorBean);
    }

    /**
     * 获取关注列表
     */
    public interface GetAttentionListCallback {
        /**
         * Filled by getAttentionList for one page of followed users. On STATE_ERROR the list is
         * null and errorBean holds the body reparsed as an error.
         */
        public void onGetAttentionListComplete(int errorCode, List<AttentionBean> attentionBeans, ErrorBean errorBean);
    }

    /**
     * 分月获取骑行记录
     */
    public interface GetRideMonthRecordCallback {
        /**
         * Filled by getRideMonthRecord for the requested year. Entries come straight from the
         * parsed JSON array, in server order.
         */
        public void onGetRideMonthRecordComplete(int errorCode, List<RideMonthRecord> rideMonthRecords, ErrorBean errorBean);
    }

    /**
     * 获取骑行记录
     */
    public interface GetRideRecordOfYearCallback {
        /**
         * Filled by getRideRecordOfYear. Each RideYearsBean is parsed from one array element of
         * the v2 ride-time record response.
         */
        public void onGetRideRecordOfYearComplete(int errorCode, List<RideYearsBean> beanList, ErrorBean errorBean);
    }


    /**
     * 获取个人骑行最佳纪录
     */
    public interface GetPersonalBestRecordCallback {
        /**
         * The map is produced by Util.convertBestRecordListToMap from the parsed
         * PersonalBestRecord list. Its String keys are whatever that helper derives from each
         * record, so the keys are not chosen in this file.
         */
        public void onGetPersonalBestRecordComplete(int errorCode, Map<String, PersonalBestRecord> map, ErrorBean errorBean);
    }

    /**
     * 获取个人信息
     */
    public interface GetMemberInfoCallback {
        /**
         * 获取个人信息回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onGetMemberInfoComplete(int errorCode, UserInfoBean infoBean, ErrorBean errorBean);
    }

    /**
     * Result holder for getActivityByDay, which calls the ver=2 form of the day endpoint and
     * reports a list of single-day activities.
     */
    public interface GetActivityByDayCallback {
        /**
         * beans is null on failure. errorBean is set only on STATE_ERROR, when the body could not
         * be read as a list but could be read as an error object.
         */
        public void onGetActivityByDayComplete(int errorCode, List<SingleDayActivityBean> beans, ErrorBean errorBean);
    }


    /**
     * 编辑月目标回调<br/>
     */
    public interface EditMonthlyAimsCallback {
        /**
         * 编辑月目标回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onEditMonthlyAimsComplete(int errorCode, ErrorBean errorBean);
    }

    /**
     * 获取月骑行计划回调<br/>
     */
    public interface GetMonthlyActivityCallback {
        /**
         * 获取月骑行计划回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onGetMonthlyActivityComplete(int errorCode, List<DayActivity> dayActivities, ErrorBean errorBean);
    }

    /**
     * Unlike most callbacks here it has no error bean. A failed parse and a network failure can be
     * told apart only by errorCode.
     */
    public interface GetSummaryOfDateCallback {
        //查询月度骑行总结
        public void onGetSummaryComplete(int errorCode, MonthSummary monthSummary);
    }


    /**
     * 获取所有地区回调<br/>
     */
    public interface GetAllAreaCallback {
        /**
         * 获取所有地区回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onGetAllAreaComplete(int errorCode, GetAllAreaResponse response);
    }

    /**
     * 获取返回值
     */
    public interface GetStringCallback {
        /**
         * 获取返回值
         *
         * @param strValue 要获得的值
         */
        public void onGetStringComplete(String strValue);
    }

    /**
     * 用户社交账户状态回调<br/>
     */
    public interface GetUserSocialAccountsCallback {
        /**
         * 用户社交账户状态回调<br/>
         *
         * @param status 社交账户状态
         */
        public void onGetUserSocialAccountsStatus(UserSocialAccountsStatus status);
    }

    /**
     * 删除骑行数据回调<br/>
     */
    public interface DeleteActivityCallback {
        /**
         * 删除骑行数据回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onDeleteComplete(int errorCode);
    }


    /**
     * 更新用户信息回调<br/>
     */
    public interface UploadUserProfileCallback {
        /**
         * 更新用户信息回调<br/>
         *
         * @param errorCode 错误代码
         */
        public void onUploadProfileComplete(int errorCode, ErrorResult errorResult);
    }


    /**
     * Filled by getFirmwareVer, which needs no member id, so the list describes firmware versions
     * offered to any caller.
     */
    public interface GetFirmwareVerCallback {
        /**
         * firmwareVerInfos is null unless stateCode is STATE_SUCCESS. The api ErrorBean is used
         * here, not the core one.
         */
        void onGetFirmwareVerComplete(int stateCode, List<FirmwareVerInfo> firmwareVerInfos, ErrorBean errorBean);
    }

    /**
     * Declares an app-version result in the api ErrorBean style: a state code, the parsed
     * AppVerInfo, and an error bean that is meaningful only on STATE_ERROR.
     */
    public interface GetAppVerInfoCallback {
        void onGetAppVerInfoComplete(int stateCode, AppVerInfo appVerInfo, ErrorBean errorBean);
    }

    /**
     * Receives getMsgNum's result. There is no error bean, so on STATE_ERROR the caller learns
     * only that the body did not parse.
     */
    public interface GetMsgNumCallback {
        /**
         * unreadMessagesResponseBean comes from the core package and is null on both failure
         * codes.
         */
        void onGetMsgNumComplete(int stateCode, UnreadMessagesResponseBean unreadMessagesResponseBean);
    }

    /**
     * Filled by getActivitySummaryLists, which posts to the weekly activity summary path and
     * parses a single ActivitySummaryLists object.
     */
    public interface GetActivitySummaryCallback {
        void onGetActivitySummaryComplete(int stateCode, ActivitySummaryLists activitySummaryLists, ErrorBean errorBean);
    }

    /**
     * Filled by getActivityWeek with one ActivityWeekBean. errorBean is set only on STATE_ERROR.
     */
    public interface GetActivityWeekCallback {
        void onGetActivityWeekComplete(int stateCode, ActivityWeekBean activityWeekBean, ErrorBean errorBean);
    }

    /**
     * Filled by getMyActivityInPage with the member's own rides for one page. The list is null on
     * failure.
     */
    public interface GetMyActivityInPageCallback {
        void onGetMyActivityInPageComplete(int stateCode, List<RideActivityBean> rideActivityBeans, ErrorBean errorBean);
    }

    /**
     * Filled by getAttentionActivityInPage with activity entries from followed users, one page at
     * a time.
     */
    public interface GetAttentionActivityCallback {
        void onGetAttentionActivityComplete(int stateCode, List<AttentionActivityBean> attentionActivityBeans, ErrorBean errorBean);
    }

    /**
     * Result of readMsg. A STATE_SUCCESS carries the server's ErrorBean, which says whether the
     * server accepted the change.
     */
    public interface ReadMsgCallback {
        void onReadMsgComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of delMsg, with the same shape and meaning as ReadMsgCallback.
     */
    public interface DelMsgCallback {
        void onDelMsgComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of editMsgRead for a single message id and type.
     */
    public interface EditMsgReadCallback {
        void onEditMsgReadComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Filled by getBulletin with a list of announcements. The list is null on failure.
     */
    public interface GetBulletinCallback {
        void onGetBulletinComplete(int stateCode, List<BulletinBean> bulletinBeans, ErrorBean errorBean);
    }

    /**
     * Filled by getSysSetting with the v2 settings object. Before this runs, the handler has also
     * passed the same object to a new UserIdentity.
     */
    public interface GetSysSettingCallback {
        void onGetSysSettingComplete(int stateCode, SysSetting sysSetting, ErrorBean errorBean);
    }

    /**
     * Declares a password-change result: a state code plus the api ErrorBean describing the
     * server's verdict.
     */
    public interface ModifyPasswordCallback {
        void onModifyPasswordComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Declares a help-list result carrying FAQ entries parsed as a list.
     */
    public interface GetHelpListCallback {
        void onGetHelpListComplete(int stateCode, List<FAQBean> beans, ErrorBean errorBean);
    }

    /**
     * Declares a feedback result carrying one FeedbackListBean rather than a list.
     */
    public interface GetProblemCallback {
        void onGetProblemComplete(int stateCode, FeedbackListBean feedbackListBean, ErrorBean errorBean);
    }


    /**
     * Declares a text-feedback result in the api ErrorBean style.
     */
    public interface AddProblemTxtCallback {
        void onAddProblemTxtComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of addProblemImg. It uses the core ErrorBean, unlike the text variant above.
     */
    public interface AddProblemImgCallback {
        void onAddProblemImgComplete(int stateCode, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Declares a letter-overview result, where all three types come from the core package.
     */
    public interface GetLetterCallback {
        void onGetLetterComplete(int stateCode, com.melnevel.globalapp.core.LetterOverview letterListBean, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Declares a text-letter result using the core ErrorBean.
     */
    public interface AddLetterTxtCallback {
        void onAddLetterTxtComplete(int stateCode, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Result of addLetterImg, with the core ErrorBean parsed from the upload reply.
     */
    public interface AddLetterImgCallback {
        void onAddLetterImgComplete(int stateCode, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Filled by getSysSettingVer2 with the v4.7 settings object. Its method name is the same as in
     * GetSysSettingCallback, so one class cannot implement both with different logic.
     */
    public interface GetSysSettingCallbackVer2 {
        /**
         * sysSetting is null unless stateCode is STATE_SUCCESS, and errorBean is the api type.
         */
        void onGetSysSettingComplete(int stateCode, SysSettingVer2 sysSetting, ErrorBean errorBean);
    }

    /**
     * Result of editSysSetting. errorBean is null on both failure codes, because that method does
     * not reparse failed bodies.
     */
    public interface EditSysSettingCallback {
        void onEditSysSettingComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Same method name as EditSysSettingCallback but with the core ErrorBean. The two interfaces
     * are not interchangeable.
     */
    public interface EditSysSettingCallbackVer2 {
        void onEditSysSettingComplete(int stateCode, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Filled by isAttention with the parsed follow status between the member and another user.
     */
    public interface IsAttentionCallback {
        void onIsAttentionComplete(int stateCode, AttentionStatus status, ErrorBean errorBean);
    }

    /**
     * Filled by the deprecated getOthersActivity with another user's rides.
     */
    public interface GetOthersActivityCallback {
        void onGetOthersActivityComplete(int stateCode, List<RideActivityBean> rideActivityBeans, ErrorBean errorBean);
    }

    /**
     * Result of syncStrava. STATE_SUCCESS means only that the reply parsed as an ErrorBean.
     */
    public interface SyncStravaCallback {
        void onSyncStravaComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of delActivity, which removes a ride by id alone.
     */
    public interface DelActivityCallback {
        void onDelActivityComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Filled by checkIfUpload. The UploadedFitData tells which of the submitted names the server
     * already has.
     */
    public interface CheckIfUploadCallback {
        void onCheckIfUploadComplete(int stateCode, UploadedFitData uploadedFitData, ErrorBean errorBean);
    }

    /**
     * Filled by getRecommendLine with recommended routes near the given coordinates, for one page.
     */
    public interface GetRecommendLineCallback {
        void onGetRecommendLineComplete(int stateCode, List<RecommendLineInfo> recommendLineInfos, ErrorBean errorBean);
    }

    /**
     * Filled by favoriteLine with the parsed FavoriteLine reply.
     */
    public interface FavoriteLineCallback {
        void onFavoriteLineComplete(int stateCode, FavoriteLine favoriteLine, ErrorBean errorBean);
    }

    /**
     * Filled by the deprecated getMyLine with one page of the member's routes.
     */
    public interface GetMyLineCallback {
        void onGetMyLineComplete(int stateCode, List<MyLineInfo> myLineInfos, ErrorBean errorBean);
    }

    /**
     * Filled by the deprecated uploadLine. Both payloads are null when the file could not be
     * attached or the request failed.
     */
    public interface UploadLineCallback {
        void onUploadLineComplete(int stateCode, UploadLineResp uploadLineResp, ErrorBean errorBean);
    }

    /**
     * Result of the deprecated editLine.
     */
    public interface EditLineCallback {
        void onEditLineComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of the deprecated deleteLine.
     */
    public interface DeleteLineCallback {
        void onDeleteLineComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Filled by the deprecated getDetailsLine with the unversioned route detail.
     */
    public interface GetDetailsLineCallback {
        void onGetDetailsLineComplete(int stateCode, DetailLineBean detailLineBeans, ErrorBean errorBean);
    }

    /**
     * Filled by the deprecated getDetailsLineVer2. It shares the method name with
     * GetDetailsLineCallback but takes a different bean type.
     */
    public interface GetDetailsLineCallbackVer2 {
        void onGetDetailsLineComplete(int stateCode, DetailLineBeanVer2 detailLineBeans, ErrorBean errorBean);
    }

    /**
     * Result of editPersonalitySetting, carrying the server's ErrorBean on success.
     */
    public interface EditPersonalitySettingCallback {
        void onEditPersonalitySettingComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Declares a personality-settings result with the parsed PersonalitySetting.
     */
    public interface GetPersonalitySettingCallback {
        void onGetPersonalitySettingComplete(int stateCode, PersonalitySetting personalitySetting, ErrorBean errorBean);
    }

    /**
     * Declares a result listing MyRoadId entries.
     */
    public interface CheckMyLineCallback {
        void onCheckMyLineComplete(int stateCode, List<MyRoadId> myRoadIds, ErrorBean errorBean);
    }

    /**
     * Declares a download result whose payload is raw bytes rather than a parsed bean.
     */
    public interface DownloadMapCallback {
        void onDownloadMapComplete(int stateCode, byte[] data);
    }

    /**
     * Declares a second raw-byte download result, with the same shape as DownloadMapCallback.
     */
    public interface DownloadBleCallback {
        void onDownloadBleComplete(int stateCode, byte[] data);
    }

    /**
     * Declares a map-list result without an error bean.
     */
    public interface GetMapListCallback {
        void onGetMapListComplete(int stateCode, List<MapInfo> mapInfos);
    }

    /**
     * Result of qqLogin. There is no error bean, so only stateCode distinguishes the two failure
     * kinds.
     */
    public interface QQLoginCallback {
        void onQQLoginComplete(int stateCode, LoginInfo loginInfo);
    }

    /**
     * Result of bindingEmail.
     */
    public interface BindingEmailCallback {
        void onBindingEmailComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of unbindAccount.
     */
    public interface UnbindAccountCallback {
        void onUnbindAccountComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Result of qqBinding.
     */
    public interface BindingQQCallback {
        void onBindingQQComplete(int stateCode, ErrorBean errorBean);
    }

    /**
     * Filled by getRideActivitySummary with the ver=3 summary for one ride. Its error bean is the
     * core type.
     */
    public interface GetRideActivitySummaryCallback {
        void onGetRideActivitySummaryComplete(int stateCode, GetRideActivitySummaryResponseBean responseBean, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Declares a forecast result as a list of WeatherInfo.
     */
    public interface GetWeatherForecastCallback {
        void onGetWeatherForecastComplete(int stateCode, List<WeatherInfo> weatherInfos, ErrorBean errorBean);
    }

    /**
     * Declares a current-weather result carrying a single WeatherNow despite the plural parameter
     * name.
     */
    public interface GetWeatherNowCallback {
        void onGetWeatherNowComplete(int stateCode, WeatherNow weatherNows, ErrorBean errorBean);
    }

    /**
     * Declares an hourly-weather result as a list of WeatherHourly.
     */
    public interface GetWeatherHourlyCallback {
        void onGetWeatherHourlyComplete(int stateCode, List<WeatherHourly> weatherHours, ErrorBean errorBean);
    }

    /**
     * Declares a share-link result using the core ErrorBean.
     */
    public interface GetShareUrlCallback {
        void onGetShareUrlComplete(int stateCode, ShareUrl shareUrl, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Declares a firmware-check result using the core ErrorBean.
     */
    public interface GetFirmwareCheckCallbck {
        void onGetFirmwareCheckComplete(int stateCode, FirmwareCheckInfo info, com.melnevel.globalapp.core.ErrorBean errorBean);
    }

    /**
     * Log tag for messages written through Log in this class. Many handlers pass their own method
     * name as the tag instead.
     */
    private static final String TAG = "NetSynchronization";

    /**
     * Created on first use by checkIfUpload and reused afterwards. It is public and static, so any
     * code can read or replace it, and it stays null until the first check runs.
     */
    public static FirebaseAnalytics mFirebaseAnalytics = null;

    /**
     * 上传骑行FIT文件<br/>
     */
    public static void uploadFitFile(Context context, String memberid, String filePath, final UploadFitCallback callback) {
        // The full local path is written to the debug log before anything else is checked.
        Log.d(TAG, "uploadFitFile: 正在上传 " + filePath);

        // The existence check happens before any request is built, so a bad path is reported
        // synchronously, before uploadFitFile returns.
        final File file = new File(filePath);
        if (!file.exists()) {
            // newId is 0 on every path of this method, including success, so callers cannot read
            // the server's id for the upload from this callback.
            callback.onUploadComplete(STATE_ERROR, 0);
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams para = new RequestParams();
        para.add("memberid", memberid);
        try {
            // RequestParams.put with a File throws FileNotFoundException if the file can no longer
            // be opened. That case is logged here and the method returns without sending anything.
            para.put("file", file);
        } catch (Exception e) {
            Log.e(TAG, "uploadFitFile: " + e.getMessage());
            return;
        }

        // The device model and OS release are read from android.os.Build at call time and sent
        // with the file.
        para.add("mobileModel", android.os.Build.MODEL);
        para.add("mobileVersion", android.os.Build.VERSION.RELEASE);

        // Multipart POST with no timestamp parameter. Adding a File makes RequestParams encode the
        // body as multipart/form-data.
        client.post(context, Constants.API_HOST + "/app/UploadFile", para, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    // Logs the raw bytes and then the same bytes as text. The body is never
                    // parsed, so any 2xx reply counts as a successful upload.
                    Log.i("uploadFitFile", "onSuccess: data = " + Arrays.toString(data));
                    Log.i("uploadFitFile", "onSuccess: data = " + new String(data));
                    callback.onUploadComplete(STATE_SUCCESS, 0);
                } catch (Exception e) {
                    // Reached only if logging or the callback throws, since nothing here parses
                    // the body. If the STATE_SUCCESS callback itself throws, the callback is then
                    // called a second time with STATE_ERROR.
                    callback.onUploadComplete(STATE_ERROR, 0);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failure bodies and throwables are only logged. The caller receives the same
                // STATE_NETWORK_ERROR for an HTTP error status and for a connection failure.
                if (bytes != null) {
                    String errorMsg = new String(bytes);
                    Log.e(TAG, "onFailure: " + errorMsg);
                }
                if (throwable != null) {
                    Log.e(TAG, "onFailure: " + throwable.getMessage());
                }
                callback.onUploadComplete(STATE_NETWORK_ERROR, 0);
            }
        });
    }

    /**
     * 获取用户信息<br/>
     */
    public static void getUserInfomation(Context context, UserLoginBean userLoginBean,
                                         int userid, final GetUserInfomationCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The logged-in user's Id and Token identify the caller. userid separately selects whose
        // profile to fetch, so it can differ from the logged-in account.
        params.put("id", userLoginBean.Id);
        params.add("token", userLoginBean.Token);

        params.put("uid", userid);

        // The t parameter is the current epoch time in milliseconds, which makes each URL distinct
        // so a cache between app and server cannot answer it.
        client.post(context, Constants.API_HOST + "/User/GetUserProfile?t=" +
                        System.currentTimeMillis(), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            // Parsed with a plain Gson instance rather than GsonHelper. If the
                            // userprofile object is absent, the Id access on the next line throws
                            // and the catch reports STATE_ERROR.
                            UserProfile userProfile = new Gson().fromJson(new String(data), UserProfile.class);
                            // An Id of zero or below is treated as no such user: the callback gets
                            // -8, a code no STATE_* constant defines, and a null profile. For
                            // example, Id 57 gives STATE_SUCCESS, while Id 0 gives -8.
                            if (userProfile.userprofile.Id > 0)
                                callback.onGetUserInfomationComplete(NetSynchronizationHelper.STATE_SUCCESS, userProfile);
                            else
                                callback.onGetUserInfomationComplete(-8, null);

                        } catch (Exception e) {
                            // Malformed JSON and a missing inner profile both end here, with no
                            // error detail passed on.
                            callback.onGetUserInfomationComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // The failure status and body are not inspected, so any HTTP error or
                        // connection loss looks the same to the caller.
                        callback.onGetUserInfomationComplete(NetSynchronizationHelper.STATE_NETWORK_ERROR, null);
                    }
                });

    }

    /**
     * 更新用户信息<br/>
     */
    public static void uploadUserProfile(Context context, UserLoginBean userLoginBean, UserProfile userProfile,
                                         final UploadUserProfileCallback callback) {
        // Only the inner userprofile object is serialized, and it is sent as a JSON string in the
        // profile form field rather than as individual fields or as the whole wrapper.
        String strJson = new Gson().toJson(userProfile.userprofile);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The same Id and Token pair used by getUserInfomation authenticates the update.
        params.put("id", userLoginBean.Id);
        params.put("token", userLoginBean.Token);
        params.put("profile", strJson);

        client.post(context, Constants.API_HOST + "/User/UpdateUserProfile?t=" +
                        System.currentTimeMillis(), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            // The body is always read as ErrorResult, so STATE_SUCCESS means only
                            // that it parsed. Whether the profile was saved must be read from
                            // errorResult.
                            ErrorResult errorResult = new Gson().fromJson(new String(data), ErrorResult.class);
                            callback.onUploadProfileComplete(STATE_SUCCESS, errorResult);
                        } catch (Exception e) {
                            // A body that is not valid ErrorResult JSON yields STATE_ERROR with no
                            // result object.
                            callback.onUploadProfileComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        callback.onUploadProfileComplete(NetSynchronizationHelper.STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 检查用户社交账户绑定状态<br/>
     */
    public static void getUserSocialAccountsStatus(Context context,
                                                   UserLoginBean userLoginBean,
                                                   final GetUserSocialAccountsCallback callback) {
        Gson gson = new Gson();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("id", userLoginBean.Id);
        params.put("token", userLoginBean.Token);

        client.post(context,
                Constants.API_HOST + "/User/GetUserSocialAccountsStatus?t=" +
                        System.currentTimeMillis(), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            // This callback has no state code, and every path below hands it a
                            // non-null status object.
                            callback.onGetUserSocialAccountsStatus(new Gson().fromJson(new String(data), UserSocialAccountsStatus.class));
                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: " + e.getMessage());
                            // Parse failures and network failures both produce a status with all
                            // four flags false, so the caller sees nothing bound rather than an
                            // error.
                            callback.onGetUserSocialAccountsStatus(new UserSocialAccountsStatus(false, false, false, false));
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Same fallback as the parse-failure path, so a transport error cannot be
                        // told apart from an account with no linked services.
                        callback.onGetUserSocialAccountsStatus(new UserSocialAccountsStatus(false, false, false, false));
                    }
                }
        );
    }

    /**
     * 删除骑行数据<br/>
     */
    public static void deleteActivity(Context context, UserLoginBean userLoginBean,
                                      int rideID, final DeleteActivityCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("id", userLoginBean.Id);
        params.add("token", userLoginBean.Token);

        // rideID selects the ride to delete, while Id and Token authenticate the member who owns
        // it.
        params.put("rideID", rideID);

        client.post(context, Constants.API_HOST + "/RideActivity/DeleteActivity?t=" +
                        System.currentTimeMillis(), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            ErrorResult errorResult = new Gson().fromJson(new String(data), ErrorResult.class);
                            // A missing reason is reported as STATE_NETWORK_ERROR (-1) even though
                            // a reply arrived. Otherwise the server's numeric error field is
                            // passed straight through as the code, so an error of 0 reaches the
                            // caller as 0, the value of STATE_SUCCESS.
                            if(errorResult.reason == null)
                                callback.onDeleteComplete(STATE_NETWORK_ERROR);
                            else
                                callback.onDeleteComplete(errorResult.error);
                        } catch (Exception e) {
                            // Unparseable JSON gives STATE_ERROR (-2).
                            callback.onDeleteComplete(STATE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Transport failures use -3 here, a code no STATE_* constant defines, so
                        // callers can tell them apart from the -1 produced by a missing reason.
                        callback.onDeleteComplete(-3);
                    }
                });
    }

    /**
     * 检查IGPSPORT新版本<br/>
     */
    public static void checkVersion(Context context, final CheckUpdateCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Each device field starts as the text UNKNOW and keeps it if reading the real value
        // fails.
        String theMobile = "UNKNOW";
        String theOs = "UNKNOW";
        String theSerial = "UNKNOW";
        String theCountry = "UNKNOW";
        String lang = "UNKNOW";

        try {
            theMobile = android.os.Build.MODEL;
            theOs = android.os.Build.VERSION.RELEASE;
            // Any exception in this block resets all five fields to UNKNOW, including ones already
            // read successfully.
            theSerial = android.os.Build.SERIAL;

            Locale local = Locale.getDefault();
            // Country and language come from the default Locale, for example US and en for an
            // English United States locale.
            theCountry = local.getCountry();

            lang = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            theMobile = "UNKNOW";
            theOs = "UNKNOW";
            theSerial = "UNKNOW";
            theCountry = "UNKNOW";
            lang = "UNKNOW";
        }
        RequestParams params = new RequestParams();
        params.put("Mobile", theMobile);
        params.put("OS", theOs);
        params.put("Serial", theSerial);
        params.put("Country", theCountry);
        params.put("Lang", lang);


        // This is a GET, so the five params are appended to the query string after the t
        // timestamp.
        client.get(context, Constants.API_HOST + "/Home/CheckUpdate?t=" + System.currentTimeMillis(),
                params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            // The whole body must be a plain number, for example 1 gives 1.0 and
                            // 2.5 gives 2.5. A JSON object or any non-numeric text throws and ends
                            // in the catch.
                            double updateInfo = Double.parseDouble(new String(data));
                            callback.onCheckComplete(updateInfo);
                        } catch (Exception e) {
                            // Here -1 means the reply could not be parsed, while
                            // STATE_NETWORK_ERROR is also -1 elsewhere. Callers of this method
                            // must use the meanings in CheckUpdateCallback, not the STATE_*
                            // constants.
                            callback.onCheckComplete(-1);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Here -2 means the request failed, which is the value STATE_ERROR has in
                        // other callbacks.
                        callback.onCheckComplete(-2);
                    }
                });
    }

    /**
     * 获取所有地区<br/>
     */
    public static void getAllArea(Context context, final GetAllAreaCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();

        // GET with no parameters and no timestamp, so the reply does not depend on the member.
        client.get(context, Constants.API_HOST + "/v6.0/member/GetAllArea", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    String jsonString = new String(data);
                    Log.i("getAllArea", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                    // GsonHelper turns the body into a single GetAllAreaResponse. A body of the
                    // wrong shape throws and is reported as STATE_ERROR.
                    GetAllAreaResponse response = GsonHelper.convertEntity(jsonString, GetAllAreaResponse.class);
                    callback.onGetAllAreaComplete(STATE_SUCCESS, response);
                } catch (Exception e) {
                    // No error detail is returned; the exception is dropped.
                    callback.onGetAllAreaComplete(STATE_ERROR, null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i("getAllArea", "errorCode = " + i);

                callback.onGetAllAreaComplete(STATE_NETWORK_ERROR, null);
            }
        });
    }

    /**
     * 分页获取骑行记录<br/>
     */
    public static void getRideActivityInPage(Context context, String memberID,
                                             int page, final GetRideActivityPageCallback callback) {
        Log.i("getRideActivityInPage", "memberId = " + memberID + " , page = " + page);
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // memberid is sent as a string and page as an int. page is not range-checked here, so the
        // server decides what an out-of-range page returns.
        params.put("memberid", memberID);
        params.put("page", page);

        // Unlike the /User endpoints, no login token or timestamp is sent; the member id alone
        // identifies the owner.
        client.post(context, Constants.API_HOST + "/app/GetActivityInPage", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getRideActivityInPage",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            // This empty list is replaced on the next line by the parse result, so
                            // the caller never receives this instance.
                            List<NewRideActivity> lstData = new ArrayList<NewRideActivity>();
                            lstData = GsonHelper.convertEntities(jsonString, NewRideActivity.class);
                            callback.onGetPageComplete(STATE_SUCCESS, lstData);
                        } catch (Exception e) {
                            // This older endpoint reports a parse failure without an ErrorBean,
                            // unlike the newer list methods further down.
                            callback.onGetPageComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getRideActivityInPage", "errorCode = " + i);

                        callback.onGetPageComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 查询月度骑行总结<br/>
     */
    public static void getSummaryOfDate(Context context, String memberID, String date,
                                        final GetSummaryOfDateCallback callback) {
        Log.i(TAG, "getSummaryOfDate: memberId = " + memberID + " , date = " + date);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // date is forwarded exactly as the caller formatted it; nothing here validates or
        // reformats it.
        params.put("date", date);

        client.post(context, Constants.API_HOST + "/calendar/GetMonthSummary",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getSummaryOfDate",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            // The new MonthSummary is discarded at once, because convertEntity's
                            // result replaces it on the next statement.
                            MonthSummary monthSummary = new MonthSummary();
                            monthSummary = GsonHelper.convertEntity(jsonString,
                                    MonthSummary.class);
                            callback.onGetSummaryComplete(STATE_SUCCESS,
                                    monthSummary);
                        } catch (Exception e) {
                            // A reply that does not match MonthSummary yields STATE_ERROR with a
                            // null summary.
                            callback.onGetSummaryComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                        Log.i("getSummaryOfDate", "errorCode = " + i);

                        callback.onGetSummaryComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 编辑月目标<br/>
     */
    public static void editMonthlyAims(Context context, String memberID,
                                       String date, int aims, final EditMonthlyAimsCallback callback) {
        Log.i(TAG, "editMonthlyAims: memberId = " + memberID + " , date = " + date + " , aims = " + aims);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("date", date);
        // aims is sent as an int with no range check, so zero or negative goals reach the server
        // unchanged.
        params.put("aims", aims);

        client.post(context, Constants.API_HOST + "/calendar/editAims", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("editMonthlyAims",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            // As elsewhere, the fresh ErrorBean is immediately replaced by the
                            // parsed one.
                            ErrorBean errorBean = new ErrorBean();
                            errorBean = GsonHelper.convertEntity(jsonString,
                                    ErrorBean.class);
                            // STATE_SUCCESS here means the reply parsed as ErrorBean; the bean's
                            // fields tell whether the goal was stored.
                            callback.onEditMonthlyAimsComplete(STATE_SUCCESS,
                                    errorBean);
                        } catch (Exception e) {
                            callback.onEditMonthlyAimsComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("editMonthlyAims", "errorCode = " + i);

                        callback.onEditMonthlyAimsComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 获取某天的骑行记录<br/>
     */
    public static void getActivityByDay(Context context, String memberID,
                                        String day, final GetActivityByDayCallback callback) {
        Log.i(TAG, "getActivityByDay: memberId = " + memberID + " , day = " + day);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("day", day);

        // The ver=2 flag travels in the URL while memberid and day go in the POST body.
        client.post(context, Constants.API_HOST + "/calendar/GetActivityByDay?ver=2",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getActivityByDay",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            // The list is read from a JSON array. An object-shaped reply makes
                            // convertEntities throw and moves to the catch.
                            List<SingleDayActivityBean> beanList = new ArrayList<SingleDayActivityBean>();
                            beanList = GsonHelper.convertEntities(jsonString, SingleDayActivityBean.class);
                            callback.onGetActivityByDayComplete(STATE_SUCCESS, beanList, null);
                        } catch (Exception e) {

                            // On a parse failure the same body is parsed again as an ErrorBean, so
                            // a server error reply shaped as an object instead of a list reaches
                            // the caller as STATE_ERROR with its details.
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetActivityByDayComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getActivityByDay", "errorCode = " + i);

                        // Both payloads are null here because a failed request may carry no body
                        // to parse.
                        callback.onGetActivityByDayComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }


    /**
     * 获取个人信息<br/>
     */
    public static void getMemberInfo(Context context, String memberID, final GetMemberInfoCallback callback) {
        Log.i(TAG, "getMemberInfo: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // ver=2 in the URL selects the response format that the parsing below first tries.
        client.post(context, Constants.API_HOST + "/member/GetMemberInfo?ver=2", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getMemberInfo", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // 先按带 data 的响应解析，没有有效的 MemberId 时再按旧格式解析
                            UserInfoResponseBean responseBean = GsonHelper.convertEntity(jsonString, UserInfoResponseBean.class);
                            // The wrapper's data field is the preferred source; the following
                            // check decides whether it is usable.
                            UserInfoBean userInfoBean = responseBean.data;
                            // The empty branch keeps the wrapped bean. Only a null bean, a null
                            // MemberId or an empty MemberId falls through to reparsing the whole
                            // body. For example, a reply whose data object holds MemberId 42 uses
                            // data, while a flat reply with MemberId at the top level has no data
                            // and takes the fallback.
                            if ((userInfoBean != null) && (userInfoBean.MemberId != null) && !(userInfoBean.MemberId.isEmpty())) {
                            } else {
                                // The flat parse result is passed on even if it also lacks a
                                // MemberId; no second check is made.
                                userInfoBean = GsonHelper.convertEntity(jsonString, UserInfoBean.class);
                            }
                            callback.onGetMemberInfoComplete(STATE_SUCCESS, userInfoBean, null);
                        } catch (Exception e) {
                            // Reached when either parse throws. The body is then read once more as
                            // an ErrorBean for the caller.
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetMemberInfoComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getMemberInfo", "errorCode = " + i);

                        callback.onGetMemberInfoComplete(STATE_NETWORK_ERROR, null, null);
                    }

                    // Returning false keeps loopj from running the callbacks directly on the
                    // request thread. When a Looper existed where the handler was created, results
                    // are posted back to that thread.
                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }
                });

    }

    /**
     * 获取个人骑行最佳纪录<br/>
     */
    public static void getBestRecord(Context context, String memberID, final GetPersonalBestRecordCallback callback) {
        Log.i(TAG, "getBestRecord: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/member/GetBestRecord", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getBestRecord", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<PersonalBestRecord> personalBestRecordList = new ArrayList<PersonalBestRecord>();
                            personalBestRecordList = GsonHelper.convertEntities(jsonString, PersonalBestRecord.class);

                            // Util converts the parsed list into a map. An exception thrown there
                            // is also reported as STATE_ERROR, with the body reparsed as an
                            // ErrorBean.
                            Map<String, PersonalBestRecord> personalBestRecords = Util.convertBestRecordListToMap(personalBestRecordList);
                            callback.onGetPersonalBestRecordComplete(STATE_SUCCESS, personalBestRecords, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            // The error bean comes from the same body that failed to parse as a
                            // list of records.
                            callback.onGetPersonalBestRecordComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getBestRecord", "errorCode = " + i);

                        callback.onGetPersonalBestRecordComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }


    /**
     * 获取骑行记录<br/>
     */
    public static void getRideRecordOfYear(Context context, String memberID, final GetRideRecordOfYearCallback callback) {
        Log.i(TAG, "getRideRecordOfYear: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // The v2 path takes only memberid, so the server decides which years are included.
        client.post(context, Constants.API_HOST + "/v2/activity/ridetimerecord", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getRideRecordOfYear", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<RideYearsBean> beanList = new ArrayList<RideYearsBean>();
                            // Each element of the JSON array becomes one RideYearsBean in server
                            // order.
                            beanList = GsonHelper.convertEntities(jsonString, RideYearsBean.class);
                            callback.onGetRideRecordOfYearComplete(STATE_SUCCESS, beanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetRideRecordOfYearComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getRideRecordOfYear", "errorCode = " + i);

                        callback.onGetRideRecordOfYearComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 分月获取骑行记录<br/>
     */
    public static void getRideMonthRecord(Context context, String memberID, int year, final GetRideMonthRecordCallback callback) {
        Log.i(TAG, "getRideMonthRecord: memberId = " + memberID + " , year = " + year);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // year is sent as an int; the server returns that year's records broken down by month.
        params.put("year", year);

        // The ver=2 flag is in the URL, as with the other versioned calendar and activity calls.
        client.post(context, Constants.API_HOST + "/activity/RideActivityRecord?ver=2", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getRideMonthRecord", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<RideMonthRecord> rideMonthRecords = new ArrayList<RideMonthRecord>();
                            // An object-shaped error reply fails here and is turned into an
                            // ErrorBean in the catch.
                            rideMonthRecords = GsonHelper.convertEntities(jsonString, RideMonthRecord.class);
                            callback.onGetRideMonthRecordComplete(STATE_SUCCESS, rideMonthRecords, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetRideMonthRecordComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getRideMonthRecord", "errorCode = " + i);

                        callback.onGetRideMonthRecordComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 获取关注列表<br/>
     */
    public static void getAttentionList(Context context, String memberID, int page, final GetAttentionListCallback callback) {
        Log.i(TAG, "getAttentionList: memberId = " + memberID + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // page is forwarded unchanged, so the caller tracks which page it has loaded.
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/member/GetAttentionList", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getAttentionList", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<AttentionBean> attentionBeanList = new ArrayList<AttentionBean>();
                            // An empty JSON array yields an empty list with STATE_SUCCESS, which
                            // callers can use to detect the last page.
                            attentionBeanList = GsonHelper.convertEntities(jsonString, AttentionBean.class);
                            callback.onGetAttentionListComplete(STATE_SUCCESS, attentionBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetAttentionListComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getAttentionList", "errorCode = " + i);

                        callback.onGetAttentionListComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 删除关注<br/>
     */
    public static void delFollow(Context context, String memberID, int followUserId, final DelFollowCallback callback) {
        Log.i(TAG, "delFollow: memberId = " + memberID + " , followUserId = " + followUserId);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // followUserId is the id of the user to stop following, sent alongside the acting member's
        // id.
        params.put("followUserId", followUserId);

        client.post(context, Constants.API_HOST + "/member/delFollow", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("delFollow", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is always read as an ErrorBean, so success means only that
                            // the server's verdict was readable.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onDelFollowComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            // Unlike the list methods, a parse failure here does not reparse the
                            // body, so errorBean is null.
                            callback.onDelFollowComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("delFollow", "errorCode = " + i);

                        callback.onDelFollowComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 添加关注<br/>
     */
    public static void addFollow(Context context, String memberID, int followUserId, final AddFollowCallback callback) {
        Log.i(TAG, "addFollow: memberId = " + memberID + " , followUserId = " + followUserId);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // Same parameters as delFollow, sent to the add path.
        params.put("followUserId", followUserId);

        client.post(context, Constants.API_HOST + "/member/addFollow", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("addFollow", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The caller must inspect errorBean to know whether the follow was
                            // recorded.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onAddFollowComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onAddFollowComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("addFollow", "errorCode = " + i);

                        callback.onAddFollowComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 获取粉丝列表<br/>
     */
    public static void getFansList(Context context, String memberID, int page, final GetFansListCallback callback) {
        Log.i(TAG, "getFansList: memberId = " + memberID + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // page is forwarded unchanged, and the server returns that slice of the member's
        // followers.
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/member/GetFansList", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getFansList", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<FansBean> fansBeanList = new ArrayList<FansBean>();
                            // Each array element becomes one FansBean.
                            fansBeanList = GsonHelper.convertEntities(jsonString, FansBean.class);
                            callback.onGetFansListComplete(STATE_SUCCESS, fansBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetFansListComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getFansList", "errorCode = " + i);

                        callback.onGetFansListComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 搜索用户<br/>
     */
    public static void getSearchUsers(Context context, String memberID,
                                      String key, int page, final GetSearchUsersCallback callback) {
        Log.i(TAG, "getSearchUsers: memberId = " + memberID + " , key = " + key + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // key is sent as given, without trimming. An empty key is still sent, and the server
        // decides what it matches.
        params.put("key", key);
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/member/GetSearchUsers",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getSearchUsers",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            List<UsersBean> usersBeanList = new ArrayList<UsersBean>();
                            // The result keeps the order the server returned.
                            usersBeanList = GsonHelper.convertEntities(jsonString,
                                    UsersBean.class);
                            callback.onGetSearchUsersComplete(STATE_SUCCESS,
                                    usersBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            // The failure path reparses the body as an ErrorBean, so search errors
                            // reported as an object reach the caller.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString,
                                    ErrorBean.class);
                            callback.onGetSearchUsersComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                        Log.i("getSearchUsers", "errorCode = " + i);

                        callback.onGetSearchUsersComplete(STATE_NETWORK_ERROR, null,
                                null);
                    }
                });
    }


    /**
     * 获取年统计<br/>
     */
    @Deprecated
    public static void getYearStatistics(Context context, String memberID, final GetYearStatisticsCallback callback) {
        Log.i(TAG, "getYearStatistics: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // Takes only memberid, so the server chooses which years the statistics cover.
        client.post(context, Constants.API_HOST + "/activity/GetYearStatistics", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getYearStatistics", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<YearStatistics> yearStatistics = new ArrayList<YearStatistics>();
                            // One YearStatistics per array element.
                            yearStatistics = GsonHelper.convertEntities(jsonString,YearStatistics.class);
                            callback.onGetYearStatisticsComplete(STATE_SUCCESS, yearStatistics, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetYearStatisticsComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                        Log.i("getYearStatistics", "errorCode = " + i);

                        callback.onGetYearStatisticsComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 获取月统计<br/>
     */
    @Deprecated
    public static void getMonthStatistics(Context context, String memberID, String date, final GetMonthStatisticsCallback callback) {
        Log.i(TAG, "getMonthStatistics: memberId = " + memberID + " , date = " + date);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // date is forwarded as the caller formatted it.
        params.put("date", date);

        client.post(context, Constants.API_HOST + "/activity/GetMonthStatistics", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getMonthStatistics", "statusCode = " + statusCode + " , jsonData = " + jsonString);


                            // The reply is parsed as a single object, not a list.
                            MonthStatistics monthStatistics = GsonHelper.convertEntity(jsonString, MonthStatistics.class);
                            callback.onGetMonthStatisticsComplete(STATE_SUCCESS, monthStatistics, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetMonthStatisticsComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                        Log.i("getMonthStatistics", "errorCode = " + i);

                        callback.onGetMonthStatisticsComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 获取固件最新版本<br/>
     */
    public static void getFirmwareVer(Context context, final GetFirmwareVerCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();

        // A GET with no member id or timestamp, so the list applies to any caller.
        client.get(context, Constants.API_HOST + "/v2/more/GetFirmwareVer", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    String jsonString = new String(data);
                    Log.i("getFirmwareVer", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                    List<FirmwareVerInfo> firmwareVerInfos = new ArrayList<FirmwareVerInfo>();
                    // The parsed list may cover several firmware entries; picking the relevant one
                    // is left to the caller.
                    firmwareVerInfos = GsonHelper.convertEntities(jsonString, FirmwareVerInfo.class);
                    callback.onGetFirmwareVerComplete(STATE_SUCCESS, firmwareVerInfos, null);
                } catch (Exception e) {
                    String jsonString = new String(data);
                    ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                    callback.onGetFirmwareVerComplete(STATE_ERROR, null, errorBean);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                Log.i("getFirmwareVer", "errorCode = " + i);

                callback.onGetFirmwareVerComplete(STATE_NETWORK_ERROR, null, null);
            }
        });
    }


    /**
     * 获取未读信息数<br/>
     */
    public static void getMsgNum(Context context, String memberID, final GetMsgNumCallback callback) {
        Log.i(TAG, "getMsgNum: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/more/getMsgNum", params,
                new AsyncHttpResponseHandler() {

                    // Returning false keeps delivery on the Looper thread that created the handler
                    // rather than the network thread.
                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getMsgNum", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // On failure the callback gets no error details, only STATE_ERROR and
                            // null.
                            UnreadMessagesResponseBean unreadMessagesResponseBean = GsonHelper.convertEntity(jsonString, UnreadMessagesResponseBean.class);
                            callback.onGetMsgNumComplete(STATE_SUCCESS, unreadMessagesResponseBean);
                        } catch (Exception e) {
                            callback.onGetMsgNumComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getMsgNum", "errorCode = " + i);

                        callback.onGetMsgNumComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 获取骑行数据<br/>
     */
    public static void getActivitySummaryLists(Context context, String memberID, final GetActivitySummaryCallback callback) {
        Log.i(TAG, "getActivitySummaryLists: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // Posts to the weekly activity summary path, and the reply is parsed as one
        // ActivitySummaryLists object.
        client.post(context, Constants.API_HOST + "/activity/GetWeekActivitySummary", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getActivitySummaryLists", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // An array-shaped or malformed reply throws here and is retried as an
                            // ErrorBean.
                            ActivitySummaryLists summaryList = GsonHelper.convertEntity(jsonString, ActivitySummaryLists.class);
                            callback.onGetActivitySummaryComplete(STATE_SUCCESS, summaryList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetActivitySummaryComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getActivitySummaryLists", "errorCode = " + i);

                        callback.onGetActivitySummaryComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }


    /**
     * 获取星期骑行数据<br/>
     */
    public static void getActivityWeek(Context context, String memberID, final GetActivityWeekCallback callback) {
        Log.i(TAG, "getActivityWeek: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // Takes only memberid, so the server decides which week is returned.
        client.post(context, Constants.API_HOST + "/activity/GetActivityWeek", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getActivityWeek", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is parsed as one ActivityWeekBean.
                            ActivityWeekBean activityWeekBean = GsonHelper.convertEntity(jsonString, ActivityWeekBean.class);
                            callback.onGetActivityWeekComplete(STATE_SUCCESS, activityWeekBean, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetActivityWeekComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getActivityWeek", "errorCode = " + i);

                        callback.onGetActivityWeekComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 分页获取我的骑行记录<br/>
     */
    public static void getMyActivityInPage(Context context, String memberID, int page, final GetMyActivityInPageCallback callback) {
        Log.i(TAG, "getMyActivityInPage: memberId = " + memberID + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // page is sent as an int and is not range-checked.
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/activity/GetMyActivityInPage", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getMyActivityInPage", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<RideActivityBean> rideActivityBeans = new ArrayList<RideActivityBean>();
                            // Each element of the JSON array becomes one RideActivityBean.
                            rideActivityBeans = GsonHelper.convertEntities(jsonString, RideActivityBean.class);
                            callback.onGetMyActivityInPageComplete(STATE_SUCCESS, rideActivityBeans, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetMyActivityInPageComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getMyActivityInPage", "errorCode = " + i);

                        callback.onGetMyActivityInPageComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }


    /**
     * 分页获取动态消息<br/>
     */
    public static void getAttentionActivityInPage(Context context, String memberID,
                                                  int page, final GetAttentionActivityCallback callback) {
        Log.i(TAG, "getAttentionActivityInPage: memberId = " + memberID + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // page selects one slice of the followed users' activity feed.
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/activity/GetAttentionActivityInPage",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getAttentionActivityInPage",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            List<AttentionActivityBean> attentionActivityBeanList = new ArrayList<AttentionActivityBean>();
                            // Each array element becomes one AttentionActivityBean.
                            attentionActivityBeanList = GsonHelper.convertEntities(
                                    jsonString, AttentionActivityBean.class);
                            callback.onGetAttentionActivityComplete(STATE_SUCCESS,
                                    attentionActivityBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(
                                    jsonString, ErrorBean.class);
                            callback.onGetAttentionActivityComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getAttentionActivityInPage", "errorCode = " + i);

                        callback.onGetAttentionActivityComplete(STATE_NETWORK_ERROR,
                                null, null);
                    }
                });
    }


    /**
     * 一键阅读消息<br/>
     */
    public static void readMsg(Context context, String memberID, final ReadMsgCallback callback) {
        Log.i(TAG, "readMsg: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Only the member id is sent, with no message ids, so the server decides which messages
        // the call applies to.
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/v2/more/readMsg",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("readMsg", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is read as an ErrorBean, whose fields tell whether the
                            // messages were marked read.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onReadMsgComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onReadMsgComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("readMsg", "errorCode = " + i);

                        callback.onReadMsgComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 删除消息<br/>
     */
    public static void delMsg(Context context, String memberID, final DelMsgCallback callback) {
        Log.i(TAG, "delMsg: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Like readMsg, only memberid is sent, so the request names no particular message.
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/v2/more/delMsg",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("delMsg", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // A parse failure here yields STATE_ERROR with a null error bean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onDelMsgComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onDelMsgComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("delMsg", "errorCode = " + i);

                        callback.onDelMsgComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 更新消息阅读状态<br/>
     */
    public static void editMsgRead(Context context, String memberID, int msgId,
                                   String type, final EditMsgReadCallback callback) {
        Log.i(TAG, "editMsgRead: memberId = " + memberID + " , msgId = " + msgId + " , type = " + type);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // msgid selects the message and type is forwarded as a string, both unchanged.
        params.put("msgid", msgId);
        params.put("type", type);

        // Uses the v2 message path; the path text must match the server route exactly.
        client.post(context, Constants.API_HOST + "/v2/more/eidtMsgRead",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("editMsgRead",
                                    "statusCode = " + statusCode + " , jsonData = "
                                            + jsonString);

                            // A readable reply is reported as STATE_SUCCESS whatever the bean
                            // says.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString,
                                    ErrorBean.class);
                            callback.onEditMsgReadComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onEditMsgReadComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("editMsgRead", "errorCode = " + i);

                        callback.onEditMsgReadComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 获取公告<br/>
     */
    public static void getBulletin(Context context, String memberID, final GetBulletinCallback callback) {
        Log.i(TAG, "getBulletin: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // The member id lets the server tailor the announcement list to that member.
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/v2/more/GetAnnouncement",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getBulletin", "statusCode = " + statusCode + " , jsonData = " + jsonString);


                            List<BulletinBean> bulletinBeanList = new ArrayList<BulletinBean>();
                            // Each array element becomes one BulletinBean.
                            bulletinBeanList = GsonHelper.convertEntities(jsonString, BulletinBean.class);
                            callback.onGetBulletinComplete(STATE_SUCCESS, bulletinBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetBulletinComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getBulletin", "errorCode = " + i);

                        callback.onGetBulletinComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 获取系统设置<br/>
     */
    public static void getSysSetting(Context context, String memberID, final GetSysSettingCallback callback) {
        Log.i(TAG, "getSysSetting: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/v2/more/getSysSetting",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getSysSetting", "statusCode = " + statusCode + " , jsonData = " + jsonString);


                            // The reply is parsed as one SysSetting object.
                            SysSetting sysSetting = GsonHelper.convertEntity(jsonString, SysSetting.class);

                            // A new UserIdentity receives the parsed setting before the callback
                            // runs. An exception from setSysSetting is handled by the catch and
                            // reported as STATE_ERROR.
                            UserIdentity indentity = new UserIdentity();
                            indentity.setSysSetting(sysSetting);


                            callback.onGetSysSettingComplete(STATE_SUCCESS, sysSetting, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            // The error path reparses the body as an api ErrorBean.
                            callback.onGetSysSettingComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getSysSetting", "errorCode = " + i);

                        callback.onGetSysSettingComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 获取系统设置<br/>
     */
    public static void getSysSettingVer2(Context context, String memberID, final GetSysSettingCallbackVer2 callback) {
        Log.i(TAG, "getSysSettingVer2: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);

        // The v4.7 path returns the newer settings shape, so it is parsed as SysSettingVer2.
        client.post(context, Constants.API_HOST + "/v4.7/more/GetSysSetting",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getSysSettingVer2", "statusCode = " + statusCode + " , jsonData = " + jsonString);


                            SysSettingVer2 sysSetting = GsonHelper.convertEntity(jsonString, SysSettingVer2.class);

                            // As in getSysSetting, the parsed value goes to a new UserIdentity
                            // through setSysSettingVer2 before the callback.
                            UserIdentity indentity = new UserIdentity();
                            indentity.setSysSettingVer2(sysSetting);


                            callback.onGetSysSettingComplete(STATE_SUCCESS, sysSetting, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetSysSettingComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getSysSettingVer2", "errorCode = " + i);

                        callback.onGetSysSettingComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 编辑系统设置<br/>
     */
    public static void editSysSetting(Context context, String memberID, SysSetting sysSetting, final EditSysSettingCallback callback) {
        // The log line calls sysSetting.toString(), so a null sysSetting throws here, before any
        // request is built.
        LogUtils.i("editSysSetting: memberId = " + memberID + " , sysSetting = " + sysSetting.toString());

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // Six setting fields map one-to-one onto form fields. The form names differ from the
        // getters, for example letter comes from getPrivateLetter and lang from getLanguage.
        params.put("activey", sysSetting.getActiveyStatus());
        params.put("bulletin", sysSetting.getSystemBulletin());
        params.put("notice", sysSetting.getSystemNotice());
        params.put("letter", sysSetting.getPrivateLetter());
        params.put("unit", sysSetting.getUnit());
        params.put("lang", sysSetting.getLanguage());

        // Posts to the v2 path even though settings can be read from v4.7 as well; the form fields
        // above match SysSetting.
        client.post(context, Constants.API_HOST + "/v2/more/editSysSetting",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("editSysSetting : statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // A readable reply yields STATE_SUCCESS, and the bean holds the
                            // server's verdict.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onEditSysSettingComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onEditSysSettingComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("editSysSetting : errorCode = " + i);

                        callback.onEditSysSettingComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * Uploads one image file for feedback as multipart form data and reports through
     * AddProblemImgCallback with the core ErrorBean.
     */
    public static void addProblemImg(Context context, String memberID, File file, final AddProblemImgCallback callback) {
        LogUtils.i("addProblemImg: memberId = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        try {
            // If the file cannot be opened, the callback gets STATE_ERROR synchronously, before
            // this method returns, and nothing is sent.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            LogUtils.e(e.toString());
            callback.onAddProblemImgComplete(STATE_ERROR, null);
            return;
        }

        // The v6.0 path; the File param makes RequestParams send multipart form data.
        client.post(context, Constants.API_HOST + "/v6.0/more/AddProblemImg", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    String jsonString = new String(data);
                    LogUtils.i("addProblemImg : statusCode = " + statusCode + " , jsonData = " + jsonString);
                    // The reply is parsed as the core ErrorBean, matching the callback's parameter
                    // type.
                    com.melnevel.globalapp.core.ErrorBean errorBean = GsonHelper.convertEntity(jsonString, com.melnevel.globalapp.core.ErrorBean.class);
                    callback.onAddProblemImgComplete(STATE_SUCCESS, errorBean);
                } catch (Exception e) {
                    // A parse failure yields STATE_ERROR with a null error bean.
                    callback.onAddProblemImgComplete(STATE_ERROR, null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtils.i("addProblemImg : errorCode = " + i);

                callback.onAddProblemImgComplete(STATE_NETWORK_ERROR, null);
            }
        });
    }

    /**
     * Uploads one image for a letter. userId is sent together with memberid, and the reply is
     * reported with the core ErrorBean.
     */
    public static void addLetterImg(Context context, String memberID, int userId,
                                    File file, final AddLetterImgCallback callback) {
        LogUtils.i("addLetterImg: memberId = " + memberID + " , userId = " + userId);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("userId", userId);
        try {
            // As in addProblemImg, an unopenable file is reported synchronously as STATE_ERROR and
            // no request is sent.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onAddLetterImgComplete(STATE_ERROR, null);
            return;
        }

        client.post(context, Constants.API_HOST + "/v6.0/buddy/AddLetterImg", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    String jsonString = new String(data);
                    LogUtils.i("addLetterImg : statusCode = " + statusCode + " , jsonData = " + jsonString);
                    // The upload reply is read as the core ErrorBean.
                    com.melnevel.globalapp.core.ErrorBean errorBean = GsonHelper.convertEntity(jsonString, com.melnevel.globalapp.core.ErrorBean.class);
                    callback.onAddLetterImgComplete(STATE_SUCCESS, errorBean);
                } catch (Exception e) {
                    callback.onAddLetterImgComplete(STATE_ERROR, null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtils.i("addLetterImg : errorCode = " + i);

                callback.onAddLetterImgComplete(STATE_NETWORK_ERROR, null);
            }
        });
    }

    /**
     * 是否关注<br/>
     */
    public static void isAttention(Context context, String memberID, int userId, final IsAttentionCallback callback) {
        Log.i(TAG, "isAttention: memberId = " + memberID + " , userId = " + userId);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // userId is the other user whose follow status is queried for this member.
        params.put("userId", userId);

        client.post(context, Constants.API_HOST + "/member/IsAttention", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("isAttention", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is parsed as one AttentionStatus object.
                            AttentionStatus attentionStatus = GsonHelper.convertEntity(jsonString, AttentionStatus.class);
                            callback.onIsAttentionComplete(STATE_SUCCESS, attentionStatus, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onIsAttentionComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("isAttention", "errorCode = " + i);

                        callback.onIsAttentionComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }


    /**
     * 查看其他用户骑行<br/>
     */
    @Deprecated
    public static void getOthersActivity(Context context, String memberID, int userid, final GetOthersActivityCallback callback) {
        Log.i(TAG, "getOthersActivity: memberId = " + memberID + " , userid = " + userid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // userid selects whose rides to fetch, while memberid identifies the viewer.
        params.put("userid", userid);

        // The ver=2 flag is in the URL and both ids are in the POST body.
        client.post(context, Constants.API_HOST + "/activity/getOthersActivity?ver=2", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getOthersActivity", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<RideActivityBean> rideActivityBeanList = new ArrayList<RideActivityBean>();
                            // Each array element becomes one RideActivityBean, the same type
                            // getMyActivityInPage uses.
                            rideActivityBeanList = GsonHelper.convertEntities(jsonString, RideActivityBean.class);
                            callback.onGetOthersActivityComplete(STATE_SUCCESS,
                                    rideActivityBeanList, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(
                                    jsonString, ErrorBean.class);
                            callback.onGetOthersActivityComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getOthersActivity", "errorCode = " + i);

                        callback.onGetOthersActivityComplete(STATE_NETWORK_ERROR, null,
                                null);
                    }
                });
    }

    /**
     * 同步骑行记录到Strava<br/>
     */
    public static void syncStrava(Context context, int rideid, final SyncStravaCallback callback) {
        AsyncHttpClient client = new AsyncHttpClient();

        // The ride id is concatenated into the GET URL itself, and no member id or token is sent.
        client.get(context, Constants.API_HOST + "/app/SysStrava?rideid=" + rideid,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("syncStrava", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // STATE_SUCCESS means the reply parsed; whether the ride was synced is
                            // in the bean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onSyncStravaComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onSyncStravaComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("syncStrava", "errorCode = " + i);

                        callback.onSyncStravaComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 删除骑行数据<br/>
     */
    public static void delActivity(Context context, int rideid, final DelActivityCallback callback) {
        Log.i(TAG, "delActivity: rideId = " + rideid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Only the ride id is sent. The request carries no member id or token in its params.
        params.put("rideid", rideid);

        client.post(context, Constants.API_HOST + "/activitysingle/DelActivity",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("delActivity", "statusCode = " + statusCode + " , jsonData = " + jsonString);


                            // The reply is read as an ErrorBean, whose fields tell whether the
                            // ride was removed.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onDelActivityComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onDelActivityComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("delActivity", "errorCode = " + i);

                        callback.onDelActivityComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * Posts fixed form fields to an external OAuth token endpoint and only logs the resulting
     * status code. It has no callback, so nothing is returned to the caller.
     */
    public static void postTest(Context context) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("client_id", "YOUR_STRAVA_CLIENT_ID");
        params.put("client_secret", "YOUR_STRAVA_CLIENT_SECRET");
        params.put("code", "YOUR_AUTHORIZATION_CODE");
        params.put("grant_type", "authorization_code");

        // An absolute URL, not built from Constants.API_HOST like every other request here.
        client.post(context, "https://www.strava.com/oauth/token",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            // Only the status code is logged; the token reply body is not read.
                            Log.i("postTest", "statusCode = " + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("delActivity", "errorCode = " + i);
                    }
                });

    }


    /**
     * 判断文件是否上传过<br/>
     */
    public static void checkIfUpload(Context context, String memberID, String names, final CheckIfUploadCallback callback) {
        // Created on the first call and reused afterwards, so the Context passed to the first call
        // is the one used to obtain the instance.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        Log.i(TAG, "checkIfUpload: memberId = " + memberID + " , names = " + names);
        Bundle paramsCheckStart = new Bundle();
        paramsCheckStart.putString("memberId", memberID);
        // Records the length in characters of the names string, not the number of names; a
        // 12-character string logs 12. A null names throws here, before any request.
        paramsCheckStart.putInt("activity_length", names.length());
        // The check_start event is logged before the request is sent, so every attempt is counted
        // even if it later fails.
        mFirebaseAnalytics.logEvent("check_start", paramsCheckStart);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("names", names);

        client.post(context, Constants.API_HOST + "/activity/CheckIfUpload", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        // Returning false keeps loopj from running the callbacks on the network
                        // thread when a Looper was present at construction.
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("checkIfUpload", "statusCode = " + statusCode + " , jsonData = " + jsonString);
                            // Sets a Crashlytics key on every successful reply, before parsing, so
                            // later crash reports show that a check reached the server.
                            FirebaseCrashlytics.getInstance().setCustomKey("checkIfUpload_ok", "ok");


                            UploadedFitData uploadedFitData = GsonHelper.convertEntity(jsonString, UploadedFitData.class);
                            // The callback runs before check_success is logged. An exception from
                            // either is handled by the catch below, which then reports a failure.
                            callback.onCheckIfUploadComplete(STATE_SUCCESS, uploadedFitData, null);

                            Bundle params = new Bundle();
                            params.putString("memberId", memberID);
                            params.putInt("activity_length", names.length());
                            mFirebaseAnalytics.logEvent("check_success", params);

                        } catch (Exception e) {
                            String jsonString = new String(data);
                            // The parse exception is sent to Crashlytics as a non-fatal report.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            // The raw reply body is stored under the fail key so crash reports
                            // show what could not be parsed.
                            FirebaseCrashlytics.getInstance().setCustomKey("checkIfUpload_fail", jsonString);
                            // The same body is reparsed as an api ErrorBean for the caller.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onCheckIfUploadComplete(STATE_ERROR, null, errorBean);

                            Bundle params = new Bundle();
                            params.putString("memberId", memberID);
                            params.putInt("activity_length", names.length());
                            params.putString("error",e.toString());
                            // check_fail carries the exception text, so analytics can tell parse
                            // failures apart.
                            mFirebaseAnalytics.logEvent("check_fail", params);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("checkIfUpload", "errorCode = " + i);
                        // The transport throwable is reported to Crashlytics as a non-fatal
                        // exception.
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        // The fail key stores the HTTP status in text form, for example errorCode
                        // = 500, in place of a body.
                        FirebaseCrashlytics.getInstance().setCustomKey("checkIfUpload_fail", "errorCode = " + i);
                        callback.onCheckIfUploadComplete(STATE_NETWORK_ERROR, null, null);

                        Bundle params = new Bundle();
                        params.putString("memberId", memberID);
                        params.putInt("activity_length", names.length());
                        params.putString("error",throwable.toString());
                        // Network failures log the same check_fail event as parse failures, with
                        // the throwable's text as the error.
                        mFirebaseAnalytics.logEvent("check_fail", params);
                    }
                });
    }


    /**
     * 获取推荐路线<br/>
     */
    public static void getRecommendLine(Context context, String memberID, double lon, double lat, int page, final GetRecommendLineCallback callback) {
        LogUtils.i("getRecommendLine: memberId = " + memberID + " , lon = " + lon + " , lat = " + lat + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // Longitude is sent before latitude, each as a double, alongside the page number.
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("page", page);

        client.post(context, Constants.API_HOST + "/LinePlanning/RecommendLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("getRecommendLine  statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<RecommendLineInfo> recommendLineInfos = new ArrayList<RecommendLineInfo>();
                            // Each array element becomes one RecommendLineInfo in server order.
                            recommendLineInfos = GsonHelper.convertEntities(jsonString, RecommendLineInfo.class);
                            callback.onGetRecommendLineComplete(STATE_SUCCESS,
                                    recommendLineInfos, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            // The failure path reparses the body as an ErrorBean.
                            ErrorBean errorBean = GsonHelper.convertEntity(
                                    jsonString, ErrorBean.class);
                            callback.onGetRecommendLineComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("getRecommendLine  errorCode = " + i);

                        callback.onGetRecommendLineComplete(STATE_NETWORK_ERROR, null,
                                null);
                    }
                });
    }

    /**
     * 收藏路线<br/>
     */
    public static void favoriteLine(Context context, String memberID, int roadid, final FavoriteLineCallback callback) {
        LogUtils.i("favoriteLine: memberId = " + memberID + " , roadid = " + roadid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // roadid names the route to favourite for this member.
        params.put("roadid", roadid);

        client.post(context, Constants.API_HOST + "/LinePlanning/FavoriteLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        // Returning false keeps the favourite result on the Looper thread that
                        // created the handler.
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("favoriteLine statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is parsed as one FavoriteLine object.
                            FavoriteLine favoriteLine = GsonHelper.convertEntity(jsonString, FavoriteLine.class);
                            callback.onFavoriteLineComplete(STATE_SUCCESS, favoriteLine, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onFavoriteLineComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("favoriteLine   errorCode = " + i);

                        callback.onFavoriteLineComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }
    
    /**
     * 我的路线<br/>
     */
    @Deprecated
    public static void getMyLine(Context context, String memberID, int page, final GetMyLineCallback callback) {
        LogUtils.i("getMyLine: memberId = " + memberID + " , page = " + page);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("page", page);

        // Uses the v4.6 path for the member's own routes.
        client.post(context, Constants.API_HOST + "/v4.6/LinePlanning/MyLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("getMyLine  statusCode = " + statusCode + " , jsonData = " + jsonString);

                            List<MyLineInfo> myLineInfos = new ArrayList<MyLineInfo>();
                            // One MyLineInfo per array element.
                            myLineInfos = GsonHelper.convertEntities(jsonString, MyLineInfo.class);
                            callback.onGetMyLineComplete(STATE_SUCCESS, myLineInfos, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onGetMyLineComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("getRecommendLine errorCode = " + i);

                        callback.onGetMyLineComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 上传路线<br/>
     */
    @Deprecated
    public static void uploadLine(Context context, String memberID, String title,
                                  File file, String descr, final UploadLineCallback callback) {
        LogUtils.i("uploadLine: memberid = " + memberID + " , title = " + title
                + " , file = " + file + " , descr = " + descr);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // title and memberid are added first, and the file and description follow once the client
        // is set up.
        params.put("title", title);

        // 120 * 1000 is 120000 milliseconds, which is two minutes. These timeouts are set on this
        // client before the post, so they apply to this upload only.
        client.setTimeout(120 * 1000);
        client.setConnectTimeout(120 * 1000);// 设置连接超时
        client.setResponseTimeout(120 * 1000);// 设置等待数据超时时间

        try {
            // If the route file cannot be opened, the callback gets STATE_ERROR with null payloads
            // synchronously, and no request is sent.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onUploadLineComplete(STATE_ERROR, null, null);
            return;
        }
        // descr is added after the file; RequestParams sends all fields in one multipart body.
        params.put("descr", descr);

        client.post(context, Constants.API_HOST + "/LinePlanning/UploadLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("uploadLine  statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // A readable reply is parsed into UploadLineResp and reported as
                            // STATE_SUCCESS.
                            UploadLineResp uploadLineResp = GsonHelper.convertEntity(jsonString, UploadLineResp.class);
                            callback.onUploadLineComplete(STATE_SUCCESS, uploadLineResp, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            // Parse failures carry the body reparsed as an ErrorBean.
                            callback.onUploadLineComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("uploadLine  errorCode = " + i);

                        callback.onUploadLineComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }

    /**
     * 编辑路线<br/>
     */
    @Deprecated
    public static void editLine(Context context, int roadid, String memberID, String title, String descr, final EditLineCallback callback) {
        LogUtils.i("editLine: roadid = " + roadid + " , memberid = "
                + memberID + " , title = " + title + " , descr = " + descr);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // roadid selects the route, and title and descr replace its text fields.
        params.put("roadid", roadid);
        params.put("memberid", memberID);
        params.put("title", title);
        params.put("descr", descr);

        client.post(context, Constants.API_HOST + "/LinePlanning/EditLine", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        // Returning false keeps the edit result on the Looper thread that created
                        // the handler.
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("editLine  statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The server's verdict on the edit is inside errorBean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onEditLineComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onEditLineComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("editLine  errorCode = " + i);

                        callback.onEditLineComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }
    
    /**
     * 删除路线<br/>
     */
    @Deprecated
    public static void deleteLine(Context context, int roadid,
                                  String memberID, final DeleteLineCallback callback) {
        LogUtils.i("deleteLine: roadid = " + roadid + " , memberid = " + memberID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Both the route id and the member id are sent, so the server can match the route to its
        // owner.
        params.put("roadid", roadid);
        params.put("memberid", memberID);

        client.post(context, Constants.API_HOST + "/LinePlanning/DeleteLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("deleteLine  statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // A readable reply yields STATE_SUCCESS, and the bean holds the
                            // outcome.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onDeleteLineComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onDeleteLineComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("deleteLine  errorCode = " + i);

                        callback.onDeleteLineComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 获取路线详细<br/>
     */
    @Deprecated
    public static void getDetailsLine(Context context, int roadid, final GetDetailsLineCallback callback) {
        LogUtils.i("getDetailsLine: roadid = " + roadid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("roadid", roadid);

        // Uses the same two-minute timeouts as uploadLine, applied to this client before the
        // request.
        client.setTimeout(120 * 1000);
        client.setConnectTimeout(120 * 1000);// 设置连接超时
        client.setResponseTimeout(120 * 1000);// 设置等待数据超时时间

        client.post(context, Constants.API_HOST + "/LinePlanning/DetailsLine",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("getDetailsLine  statusCode = " + statusCode
                                    + " , jsonData = " + jsonString);

                            // The reply is parsed as one DetailLineBean.
                            DetailLineBean detailLineBeans = GsonHelper.convertEntity(jsonString, DetailLineBean.class);
                            callback.onGetDetailsLineComplete(STATE_SUCCESS,
                                    detailLineBeans, null);
                        } catch (Exception e) {
                            // The parse exception's stack trace is printed before the body is
                            // reparsed as an ErrorBean.
                            e.printStackTrace();
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(
                                    jsonString, ErrorBean.class);
                            callback.onGetDetailsLineComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("getDetailsLine   errorCode = " + i);

                        callback.onGetDetailsLineComplete(STATE_NETWORK_ERROR, null,
                                null);
                    }
                });
    }

    /**
     * 获取路线详细<br/>
     */
    @Deprecated
    public static void getDetailsLineVer2(Context context, int roadid, final GetDetailsLineCallbackVer2 callback) {
        LogUtils.i("getDetailsLineVer2: roadid = " + roadid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("roadid", roadid);

        // Uses the same two-minute timeouts as the unversioned detail call.
        client.setTimeout(120 * 1000);
        client.setConnectTimeout(120 * 1000);// 设置连接超时
        client.setResponseTimeout(120 * 1000);// 设置等待数据超时时间

        // The ver=2 flag selects the response shape parsed as DetailLineBeanVer2 below.
        client.post(context, Constants.API_HOST + "/LinePlanning/DetailsLine?ver=2",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            LogUtils.i("getDetailsLineVer2  statusCode = " + statusCode
                                    + " , jsonData = " + jsonString);

                            // A reply in the older shape may fail here and fall to the ErrorBean
                            // path.
                            DetailLineBeanVer2 detailLineBeans = GsonHelper.convertEntity(jsonString, DetailLineBeanVer2.class);
                            callback.onGetDetailsLineComplete(STATE_SUCCESS,
                                    detailLineBeans, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String jsonString = new String(data);
                            ErrorBean errorBean = GsonHelper.convertEntity(
                                    jsonString, ErrorBean.class);
                            callback.onGetDetailsLineComplete(STATE_ERROR, null,
                                    errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.i("getDetailsLineVer2  errorCode = " + i);

                        callback.onGetDetailsLineComplete(STATE_NETWORK_ERROR, null,
                                null);
                    }
                });
    }

    /**
     * 编辑骑行个性化配置<br/>
     */
    public static void editPersonalitySetting(Context context, String memberID, int map,
                                              int notice, int track, int email, int friend,
                                              int upload, int wifi,
                                              final EditPersonalitySettingCallback callback) {
        Log.i(TAG, "editPersonalitySetting: memberid = " + memberID + " , map = "
                + map + " , notice = " + notice + " , track = " + track + " , email = "
                + email + " , friend = " + friend + " , upload = " + upload
                + " , wifi = " + wifi);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Seven int settings are forwarded unchanged under their own names. No range check is
        // made, so any int the caller passes reaches the server.
        params.put("memberid", memberID);
        params.put("map", map);
        params.put("notice", notice);
        params.put("track", track);
        params.put("email", email);
        params.put("friend", friend);
        params.put("upload", upload);
        params.put("wifi", wifi);

        // Posts to the Personality path, with no login token among the params.
        client.post(context, Constants.API_HOST + "/Personality/EditPersonalitySetting", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("editPersonalitySetting", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The server's acceptance of the settings is reported inside
                            // errorBean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onEditPersonalitySettingComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onEditPersonalitySettingComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("editPersonalitySetting", "errorCode = " + i);

                        callback.onEditPersonalitySettingComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * QQ账号登录<br/>
     */
    public static void qqLogin(Context context, String openid, String token, String unionId, final QQLoginCallback callback) {
        // Logs openid and unionid but leaves the token out of the log line.
        Log.i(TAG, "qqLogin: openid = " + openid + " , unionid = " + unionId);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // All three identifiers from the external login are sent as form fields.
        params.put("openid", openid);
        params.put("token", token);
        params.put("unionid", unionId);

        client.post(context, Constants.API_HOST + "/v2/member/QQLogin", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("qqLogin", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is parsed as LoginInfo. A malformed reply gives
                            // STATE_ERROR with no details, since this callback has no error bean.
                            LoginInfo loginInfo = GsonHelper.convertEntity(jsonString, LoginInfo.class);
                            callback.onQQLoginComplete(STATE_SUCCESS, loginInfo);
                        } catch (Exception e) {
                            callback.onQQLoginComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("qqLogin", "errorCode = " + i);

                        callback.onQQLoginComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }


    /**
     * 绑定邮箱<br/>
     */
    public static void bindingEmail(Context context, String memberID, String email, String password, final BindingEmailCallback callback) {
        // The log line includes the email address but not the password.
        Log.i(TAG, "bindingEmail: memberId = " + memberID + " , email = " + email);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        params.put("email", email);
        // The password is sent as the pwd form field of the POST body.
        params.put("pwd", password);

        client.post(context, Constants.API_HOST + "/v2/member/EmailBinding", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("bindingEmail", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // Whether the binding succeeded is read from the parsed ErrorBean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onBindingEmailComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onBindingEmailComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("bindingEmail", "errorCode = " + i);

                        callback.onBindingEmailComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 解绑第三方账号<br/>
     */
    public static void unbindAccount(Context context, String memberID,
                                     String type, final UnbindAccountCallback callback) {
        Log.i(TAG, "unbindAccount: memberid = " + memberID + " , type = " + type);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("memberid", memberID);
        // type is forwarded as a string and names which linked account to remove; its accepted
        // values are set by the server.
        params.put("type", type);

        client.post(context, Constants.API_HOST + "/v2/member/UnbindAccount", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("unbindAccount", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // A readable reply yields STATE_SUCCESS, and the bean holds the
                            // outcome.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onUnbindAccountComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onUnbindAccountComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("unbindAccount", "errorCode = " + i);

                        callback.onUnbindAccountComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 绑定QQ账号<br/>
     */
    public static void qqBinding(Context context, String memberID, String openid, String token, String unionid, final BindingQQCallback callback) {
        // Logs the identifiers but not the token.
        Log.i(TAG, "qqBinding: memberid = " + memberID + " , openid = " + openid
                + " , unionid = " + unionid);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // The member id ties the external identifiers to the existing account.
        params.put("memberid", memberID);
        params.put("openid", openid);
        params.put("token", token);
        params.put("unionid", unionid);

        client.post(context, Constants.API_HOST + "/v2/member/QQBinding",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("qqBinding", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // Whether the binding took effect is read from the parsed ErrorBean.
                            ErrorBean errorBean = GsonHelper.convertEntity(jsonString, ErrorBean.class);
                            callback.onBindingQQComplete(STATE_SUCCESS, errorBean);
                        } catch (Exception e) {
                            callback.onBindingQQComplete(STATE_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("qqBinding", "errorCode = " + i);

                        callback.onBindingQQComplete(STATE_NETWORK_ERROR, null);
                    }
                });
    }

    /**
     * 获取骑行数据概要<br/>
     */
    public static void getRideActivitySummary(Context context, int rideID, GetRideActivitySummaryCallback callback) {
        // callback is not declared final, but it is never reassigned, so the anonymous handler
        // below can capture it.
        Log.i(TAG, "getRideActivitySummary: rideId = " + rideID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("rideid", rideID);

        // The ver=3 flag in the URL selects the summary format parsed as
        // GetRideActivitySummaryResponseBean.
        client.post(context, Constants.API_HOST + "/activitysingle/ActivitySummary?ver=3",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public boolean getUseSynchronousMode() {
                        // Returning false keeps the summary callback on the Looper thread that
                        // created the handler.
                        return false;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        try {
                            String jsonString = new String(data);
                            Log.i("getRideActivitySummary", "statusCode = " + statusCode + " , jsonData = " + jsonString);

                            // The reply is parsed as one response bean holding the ride summary.
                            GetRideActivitySummaryResponseBean bean = GsonHelper.convertEntity(jsonString, GetRideActivitySummaryResponseBean.class);
                            callback.onGetRideActivitySummaryComplete(STATE_SUCCESS, bean, null);
                        } catch (Exception e) {
                            String jsonString = new String(data);
                            // The failure path uses the core ErrorBean, matching this callback's
                            // third parameter.
                            com.melnevel.globalapp.core.ErrorBean errorBean = GsonHelper.convertEntity(jsonString, com.melnevel.globalapp.core.ErrorBean.class);
                            callback.onGetRideActivitySummaryComplete(STATE_ERROR, null, errorBean);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i("getRideActivitySummary", "errorCode = " + i);

                        callback.onGetRideActivitySummaryComplete(STATE_NETWORK_ERROR, null, null);
                    }
                });
    }
}
