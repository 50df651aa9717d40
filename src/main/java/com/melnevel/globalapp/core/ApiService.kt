/*
 * Declares the Retrofit HTTP interface for the app's backend, along with a factory that builds a
 * configured client for it. The companion's create assembles an OkHttp client and hands it to
 * Retrofit with the ApiFactory converter, so every method below runs through that client. The
 * client uses the custom DNS resolver, header-only logging with a redacted Authorization header, a
 * token authenticator and the same timeout for each phase. Most endpoints are POSTs that send an
 * untyped body serialized by the converter and return a Call that the caller must execute or
 * enqueue. A few are suspend functions that return the parsed body directly. Relative paths
 * resolve under BASE_URL, paths with a leading slash resolve against the host root, and full URLs
 * bypass the base entirely.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.base.BasePagingResponseBean
import com.melnevel.globalapp.base.BasePagingResponseBean2
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.bean.v3.MainPageActivityBean
import com.melnevel.globalapp.bean.v3.WeekResponse
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfoResponse
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBean
import com.melnevel.globalapp.friends.add.FriendBean
import com.melnevel.globalapp.friends.add.SearchFriendsResponse
import com.melnevel.globalapp.personal.MonthDetailBean
import com.melnevel.globalapp.personal.MonthDetailResponse
import com.melnevel.globalapp.personal.OtherResponse
import com.melnevel.globalapp.personal.YearDetailResponse

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, so no method here has a body. The HTTP verb, the
 * path and the parameter annotations alone decide each request, and the declared return type picks
 * the converter that parses the reply.
 */
interface ApiService {
    companion object {
        const val STATUS_OK = 200
        const val TIME_OUT = -2

        /**
         * Retrofit needs the base URL to end in a slash so that relative paths are appended rather
         * than replacing the last segment. For example, if API_HOST were h/api, then v6.0/x
         * resolves to h/api/v6.0/x, while without the slash it would become h/v6.0/x.
         */
        private val BASE_URL: String = Constants.API_HOST + "/"

        /**
         * Each call builds a new OkHttpClient, so separately created services share no connection
         * pool or dispatcher. The timeout is applied to connect, write and read on their own, so
         * one request can take longer than the value given: with the default 10, a 10 s connect
         * can be followed by up to 10 s of waiting on each read.
         */
        fun create(timeoutInSeconds: Long = 10): ApiService {
            // HEADERS logs the request and response lines and their headers but no bodies, so POST
            // payloads are never written to the log. The redaction only masks the Authorization
            // value in that log output; the request sent over the wire still carries the real
            // value.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // Keep access tokens out of the request log
            interceptor.redactHeader("Authorization")

            // Application interceptors run in the order they are added, so the logger sees each
            // request first. OkHttp consults the authenticator only when a response comes back
            // 401; it may return a new request to retry or null to hand the 401 to the caller.
            // With retryOnConnectionFailure set, some connection-level failures are retried inside
            // OkHttp without the caller seeing them.
            val client = OkHttpClient.Builder()
                .dns(ApiDns.INSTANCE)
                .addInterceptor(interceptor)
                .authenticator(TokenAuthenticator.INSTANCE)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                })
                .retryOnConnectionFailure(true)
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .build()

            // ApiFactory's converter both serializes every @Body argument and parses responses
            // into the declared bean types. Methods declared to return ResponseBody are served by
            // Retrofit's built-in converter, which runs ahead of any added factory, so those
            // bodies arrive raw.
            return Retrofit.Builder()
                .addConverterFactory(ApiFactory.create())
                .baseUrl(BASE_URL)
                .client(client)
                .build()
                .create(ApiService::class.java)
        }
    }

    /**
     * The fixed ver=2 stays in the URL and Retrofit appends the email as another query parameter,
     * giving SendCodeByEmail?ver=2&email=<value>. It is sent as a POST with no body.
     */
    @POST("account/SendCodeByEmail?ver=2")
    fun sendCode(@Query("email") email: String): Call<ErrorBean>

    /**
     * Because the body is typed Any, the compiler checks nothing about its fields. Any object the
     * converter can serialize is sent as-is, so the request shape depends entirely on what the
     * caller builds.
     */
    @POST("v6.0/account/register")
    fun register(@Body any: Any): Call<RegisterResponseBean>

    @POST("v6.0/account/login")
    fun login(@Body any: Any): Call<LoginResponseBean>

    @POST("v6.0/account/GetAccountBind")
    fun getAccountBindingInformation(@Body any: Any): Call<GetAccountBindingInformationResponseBeanCn>

    /**
     * When memberid is omitted, the fixed default string from the signature is sent as the query
     * value. The same default pattern appears on the other memberid query parameters below.
     */
    @POST("account/GetAccountBind?ver=2")
    fun getAccountBindingInformationCn(@Query("memberid") memberid: String = "000+sQ=="): Call<GetAccountBindingInformationResponseBeanCn>

    @POST("v6.0/member/GetAccountInfo")
    fun getAccountInfo(@Body any: Any): Call<GetAccountInfoResponseBean>

    /**
     * A leading slash makes Retrofit resolve the path against the host root and drop any path part
     * of BASE_URL. If API_HOST were h/api, this request would go to h/v6.0/member/GetBestRecord
     * rather than h/api/v6.0/member/GetBestRecord. The same applies to every other path here that
     * starts with a slash.
     */
    @POST("/v6.0/member/GetBestRecord")
    fun getPersonalBest(@Body any: Any): Call<PersonalBestResponse>


    @POST("v6.0/account/bindUserTel")
    fun bindUserTel(@Body any: Any): Call<BindUserAccountResponseBean>

    @Deprecated("所在activity未被使用")
    @POST("v6.0/account/bindUserTelPwd")
    fun bindUserTelPwd(@Body any: Any): Call<BindUserAccountResponseBean>

    /**
     * 单独的绑定邮箱/手机接口
     */
    @Deprecated("所在未被activity使用")
    @POST("v6.0/account/bindUserAccount")
    fun bindUserAccountGlobal(@Body any: Any): Call<BindUserAccountResponseBean>

    /**
     * 安卓/IOS 重置密码接口
     */
    @POST("v6.0/account/ResetPassword")
    fun resetPassword(@Body any: Any): Call<ResetPasswordResponseBean>


    /**
     * 校验验证码
     */
    @POST("v6.0/account/CheckCode")
    fun checkCode(@Body any: Any): Call<ErrorBean>

    /**
     * 第一步：发送验证码
     */
    @POST("v6.0/account/SendCaptcha")
    fun sendCaptcha(@Body any: Any): Call<ErrorBean>

    /**
     * 第二步：校验账号等信息(邮箱/手机号)
     * 参数:
     * 01: accountType: 账户类型  (1:邮箱, 2:手机号)
     * 02: account : 账号
     */
    @POST("v6.0/account/userverify")
    fun userVerify(@Body any: Any): Call<ErrorBean>

    /**
     * app版本更新信息接口
     */
    @GET("/v6.0/more/AppVerInfo?appid=2")
    fun getAppVerInfo() : Call<AppVerInfoResponse>
    
    /**
     * 第三步：设置用户信息
     * 参数:
     * 01: agreement  【必须】
     * 02: name    【必须】
     * 03: nationality    【必须】
     * 04: birthday  【必须】
     * 05: gender  【非必须】
     * 06: address  【非必须】
     * 07: bodyWeight  【非必须】
     * 08: height  【非必须】
     * 09: functionalThreshold  【非必须】
     * 10: residenceString  【非必须】
     */
    @POST("v6.0/member/EditMemberInfo")
    fun setUserInformation(@Body any: Any): Call<ErrorBean>

    /**
     * 更新用户的身高体重
     * 01:bodyWeight】
     * 02: height
     */
    @POST("v6.0/member/UpdateMemberIntervalInfo")
    fun updateMemberIntervalInfo(@Body any: Any): Call<ErrorBean>

    /**
     * The method names do not mirror the paths: this one posts to GetUserInfo and parses
     * OtherResponse, while getUserInformation below posts to GetMemberInfo.
     */
    @POST("v6.0/member/GetUserInfo")
    fun getOtherInformation(@Body any: Any): Call<OtherResponse>

    @POST("v6.0/member/GetMemberInfo")
    fun getUserInformation(@Body any: Any): Call<GetUserInformationResponseBean>

    /**
     * 获取地图列表
     */
    @GET("v6.0/device/GetMapList")
    fun getMapList():Call<GetMapListResponseBean>

    /**
     * 获取装备信息
     */
    @POST("v6.0/device/GetDeviceInfo")
    fun getDeviceInfo(@Body any: Any): Call<DeviceInfoResponse>

    /**
     * 获取新的装备信息
     */
    @POST("v6.1/device/GetDeviceDetailsInfo")
    fun getDeviceDetailsInfo(@Body any: Any): Call<DeviceDetailsInfo>

    /**
     * 查询装备是否需要升级固件
     */
    @POST("v6.0/device/GetFirmwareCheck")
    fun getFirmwareCheckNew(@Body any: Any): Call<GetFirmwareCheckResponse>

    /**
     * 查询装备是否需要升级固件
     */
    @POST("v4.4/device/GetFirmwareCheck")
    fun getFirmwareCheck(
        @Query("name")  deviceName: String,
        @Query("lang")  language: Int,
    ): Call<FirmwareCheckInfoResponse>

    /**
     * 获取省或地区（香港等）的城市列表
     */
    @POST("v6.0/device/GetMapSubList")
    fun requestCityMapList(@Body any: Any): Call<GetMapListResponseBean>

    /**
     * 上传骑行记录
     */
    @Multipart
    @POST("v4.5/activity/UploadFile")
    fun uploadFitFile(
        @Part("memberid")
        memberid: RequestBody,
        @Part
        activityFileByteArray: MultipartBody.Part
    ): Call<UploadFileResponse>


    @POST("v6.0/device/DeviceVerTracking")
    fun deviceVerTracking(@Body data: Any): Call<ErrorBean>

    /**
     * 获取月骑行目标进度
     */
    @POST("v6.0/activity/MonthlyActivityTargetProgress")
    fun getMonthlyCyclingTarget(@Body data: Any): Call<MonthlyCyclingTargetResponse>

    /**
     * 获取月骑行列表
     */
    @POST("v6.0/activity/GetMonthStatistics")
    fun getMonthStatistics(@Body data: Any): Call<GetMonthStatisticsResponse>

    /**
     * 获取年骑行列表
     */
    @POST("v6.0/activity/GetYearStatistics")
    fun getYearStatistics(@Body data: Any): Call<GetYearStatisticsResponse>

    /**
     * 编辑月骑行目标
     */
    @POST("v6.0/calendar/editAims")
    fun editAims(@Body data: Any): Call<MonthlyCyclingTargetResponse>

    /**
     * This is the v4.7 variant, which takes memberid as a query parameter. The v6.0 endpoint with
     * the same name below takes a body and parses a different response type.
     */
    @POST("v4.7/activity/GetRecentActivity")
    fun getMyActivityInPage(@Query("memberid") memberid: String = "000+sQ=="): Call<MainPageActivityBean>

    @POST("v6.0/activity/GetRecentActivity")
    fun getRecentActivity(@Body data: Any): Call<RecentActivityResponse>

    /**
     * Unlike the other paged calls here, page defaults to 0. Anchor has no default and must always
     * be supplied, and the query names are capitalised (MemberId, Anchor) as the server expects
     * them.
     */
    @POST("v6.0/Activity/GetActivityMonthList")
    fun getActivityMonthList(
        @Query("MemberId") memberID: String = "000+sQ==",
        @Query("Anchor") anchor: String,
        @Query("page") page: Int = 0
    ): Call<BasePagingResponseBean2<MyActivityInfo>>

    /**
     * 设置或获取隐私数据
     */
    @POST("v6.0/Personality/EditPersonalitySetting")
    fun editPersonalitySetting(@Body data: Any): Call<ErrorBean>

    @POST("v6.0/Personality/GetPersonalitySetting")
    fun getPersonalitySetting(@Body data: Any): Call<GetPersonalitySettingResponse>

    @POST("v6.0/Activity/GetActivitySummaryAndMonth")
    fun getActivitySummaryAndMonth(@Body data: Any): Call<ActivitySummaryAndMonthInfoResponse>

    /**
     * This POST has no parameters, so Retrofit sends an empty request body.
     */
    @POST("v6.0/AliyunService/GetOssTokenForApp")
    fun getOssTokenInfo(): Call<OssTokenResponse>

    @POST("v6.0/calendar/GetActivityByDay")
    fun getActivityByDay(@Body data: Any): Call<SingleDayActivityResponseBean>

    @POST("v6.0/activitysingle/editActivity")
    fun editActivity(@Body data: Any): Call<ErrorBean>

    /**
     * The Int rideId is converted to its decimal string as the rideid query value, for example
     * rideid=42.
     */
    @POST("v6.1/activitysingle/ActivitySummary")
    fun getActivitySummary(@Query("rideid") rideId: Int): Call<GetRideActivitySummaryResponseBean>

    @Streaming
    @GET
    fun getRideActivityTrackData(@Url jsonUrl: String): Call<RideActivityTrackDataBean>

    @POST("v6.0/activitysingle/getActivityLap")
    fun getRideActivityLaps(@Body data: Any): Call<RideActivityLapsResponse>

    @POST("v6.0/activitysingle/DelActivity")
    fun delActivity(@Body data: Any): Call<ErrorBean>

    @POST("/v6.0/Buddy/FollowerStatus")
    fun setOrGetNewFollower(@Body data: Any): Call<NewFollowerResponse>

    /**
     * The search key is required, and page starts at 1 by default. Results come wrapped in
     * BasePagingResponseBean, the same as in getFollowList below.
     */
    @POST("/v6.0/Buddy/Follower")
    fun getFollowerList(
        @Query("memberid") memberid: String = "000+sQ==",
        @Query("key") key: String,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<AttentionFriendBean>>

    @POST("/v6.0/Buddy/Following")
    fun getFollowList(
        @Query("memberid") memberid: String = "000+sQ==",
        @Query("key") key: String,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<AttentionFriendBean>>

    /**
     * A raw ResponseBody is returned without parsing. The caller has to close it to release the
     * underlying connection; the same holds for the other ResponseBody-returning calls.
     */
    @POST("v6.0/Buddy/AddFollowing")
    fun followByID(@Body data: Any): Call<ResponseBody>

    @POST("v6.0/Buddy/DelFollowing")
    fun unFollowByID(@Body data: Any): Call<ResponseBody>


    @POST("v6.0/more/getMsgNum")
    fun getMsgNum(@Body data: Any): Call<UnreadMessagesResponseBean>

    /**
     * Paged message list: with the defaults, the request asks for page 1 for the memberid given.
     */
    @POST("v6.0/more/GetMsgCenter")
    fun getMessages(
        @Query("memberid") memberID: String = "000+sQ==",
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<MsgCenterBean>>


    @POST("v6.0/more/GetProblem")
    fun getProblem(@Body data: Any): Call<GetFeedbackListResponse>

    @POST("v6.0/more/delMsg")
    fun deleteMessage(@Body data: Any): Call<ResponseBody>

    @POST("v6.0/more/eidtMsgRead")
    fun editMsgRead(@Body data: Any): Call<EditMsgReadResponseBean>

    @POST("v6.0/more/readMsgAll")
    fun readAllMsg(@Body data: Any): Call<ReadAllMsgResponseBean>

    @POST("v6.0/calendar/GetMonthlyActivity")
    fun getMonthlyActivity(@Body data: Any): Call<DayActivityResponseBean>

    @POST("v6.0/Training/GetRecentTraining")
    fun getRecentTraining(@Body data: Any): Call<RecentTrainingResponse>

    @POST("v6.0/activity/ActivityGuid")
    fun getActivityGuid(@Body data: Any): Call<ActivityGuidResponse>

    @POST("v6.0/track/GetGuid")
    fun getGuid(@Body any: Any): Call<GuidInfoResponse>

    @POST("v6.0/track/UpdateTrackPic")
    fun updateTrackPic(@Body any: Any): Call<ErrorBean>

    /**
     * type is required and has no default, and paging starts at page 1.
     */
    @POST("v6.0/Ranking/GetRanking")
    fun getRankList(
        @Query("memberid") memberid: String = "000+sQ==",
        @Query("type") type: Int,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<TopFiveBean>>

    @POST("v4.4/activity/getactivityweek")
    fun getWeekData(@Query("memberid") memberid: String = "000+sQ=="): Call<WeekResponse>

    /**
     * This path has no version prefix, so it resolves directly under BASE_URL, as
     * account/SendCodeByEmail does. year and month are sent as plain integers.
     */
    @POST("activity/GetActivityByMonth")
    fun getMonthDetail(
        @Query("memberid") memberid: String = "000+sQ==",
        @Query("year") year: Int,
        @Query("month") month: Int
    ): Call<MonthDetailResponse>

    @POST("v6.0/MonthMemberRanking/GetMonthMemberRanking")
    fun getMonthRanking(@Body data: Any): Call<MonthRideRankingStatisticsResponse>

    @POST("v6.0/Ranking/GetMineRanking")
    fun getSelfRank(@Body data: Any): Call<TopFiveResponse>




    /**
     * Fetches the caller's own month list. getOtherActivityByMonth below is the same shape with an
     * extra userid for viewing another member.
     */
    @POST("v6.0/activity/GetActivityByMonth")
    fun getPersonalActivityByMonth(
        @Query("memberid") memberID: String = "000+sQ==",
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<MonthDetailBean>>

    @POST("v6.0/activity/GetActivityMonthByUser")
    fun getOtherActivityByMonth(
        @Query("memberid") memberID: String = "000+sQ==",
        @Query("userid") otherMemberID: Int,
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<MonthDetailBean>>

    @POST("v6.0/ranking/GetTopFive")
    fun getTopFive(@Body any: Any): Call<TopFiveResponse>

    /**
     * The name and path differ: this method posts to RideActivityRecord and parses a
     * YearDetailResponse.
     */
    @POST("v6.0/activity/RideActivityRecord")
    fun getYearDetail(@Body any: Any): Call<YearDetailResponse>




    /**
     * 修改密码
     */
    @POST("v6.0/account/EditPassword")
    fun modifyPassword(@Body any: Any): Call<ErrorBean>

    /**
     * 关闭账户
     */
    @POST("v6.0/account/CloseAccount")
    fun closeAccount(@Body any: Any): Call<ErrorBean>

    /**
     * 意见反馈
     */
    @POST("v6.0/more/AddProblemTxt")
    fun addProblemTxt(@Body any: Any): Call<ErrorBean>

    /**
     * 留言箱
     */
    @POST("/v6.0/buddy/AddLetterTxt")
    fun addLetterTxt(@Body any: Any): Call<ErrorBean>


    @POST("/v6.0/buddy/GetLetter")
    fun getLetter(@Body any: Any): Call<GetLetterResponse>

    /*********************************** Device ***********************************/

    @POST("v6.0/device/help")
    fun getConnectDeviceHelpUrl(@Body any: Any): Call<DeviceConnectUrlResponseBean>

    @POST("v6.0/device/editDeviceBinding")
    fun editDeviceBinding(@Body any: Any): Call<ErrorBean>

    @POST("v6.0/device/delDeviceBinding")
    fun delDeviceBinding(@Body any: Any): Call<ErrorBean>

    /**
     * IGS50E 配置文件更新
     */
    @POST("v6.0/device/addPageConfig")
    fun addPageConfig(@Body any: Any): Call<ErrorBean>

    @POST("v6.0/device/getDeviceBinding")
    fun getDeviceBinding(@Body any: Any): Call<DeviceBindingResponse>

    /**
     * 保存 IGS50E地图
     */
    @POST("v6.0/device/DowloadMap")
    fun requestMapInfoList(@Body any:Any):Call<GetMapListResponseBean>

    /**
     * Takes the device description in the body and parses the reply into LanguagePackInfo rather
     * than a …Response wrapper.
     */
    @POST("v6.0/device/GetFontByDevice")
    fun requestFontByDevice(@Body any: Any): Call<LanguagePackInfo>

    /*********************************** debug ***********************************/
    @POST("v6.0/debugLog/InsertDebugLog")
    fun insertDebugLog(@Body any: Any): Call<ErrorBean>

    /*********************************** Identification of imported Apps ***********************************/
    @POST("v6.0/more/GetAppAuthInfo")
    fun getThirdPartAuthorizeList(@Body data: Any): Call<ThirdPartResponseBean>


    @POST("v6.0/more/DelAppAuth")
    fun cancelAuthorization(@Body data: Any): Call<CancelAuthorizationResponseBean>

    /*********************************** FindFriendPage ***********************************/
    @POST("v6.0/member/GetSearchUsers")
    fun searchFriend(
        @Query("memberid") memberID: String = "000+sQ==",
        @Query("key") key: String = "000+sQ==",
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<FriendBean>>

    @POST("v6.0/member/RecommendUsers")
    fun getSuggestionUsers(@Body data: Any): Call<SearchFriendsResponse>

    @POST("v6.0/Config/GetDefaultConfig")
    fun getDefaultConfig(@Body data: Any): Call<DefaultConfigResponse>

    @POST("v6.0/member/IsAttention")
    fun isAttention(@Body data: Any): Call<FollowStatusResponse>

    /**
     * This goes to the same path as the suspend overload requestMyRoutePlanListSuspend(data) and
     * parses the same type; only the calling style differs.
     */
    @POST("v6.0/Routes/List")
    fun requestMyRoutePlanList(@Body data: Any): Call<MyRoutePlanListResponse>

    /**
     * 下载线路
     */
    @POST("v6.0/Routes/DownLoad")
    fun requestDownloadLine(@Body data: Any): Call<ResponseBody>

    /**
     * 删除线路
     */
    @POST("v6.0/Routes/Delete")
    fun requestDeleteLine(@Body data: Any): Call<ErrorBean>


    /**
     * 修改线路
     */
    @POST("v6.0/Routes/Edit")
    fun requestEditRoute(@Body data: Any): Call<ErrorBean>

    /**
     * 检测我的线路
     */
    @POST("v6.0/LinePlanning/checkLine")
    fun requestCheckMyLine(@Body data: Any): Call<CheckMyLineResponse>

    @POST("v6.0/Workout/CustomWrokoutDel")
    fun delCustomWorkout(@Body data: Any): Call<ErrorBean>

    /**
     * 创建线路
     */
    @POST("v6.0/Routes/Create")
    fun requestCreateRoute(@Body data: Any): Call<CreateRouteResponse>

    /**
     * 线路详情
     */
    @POST("v6.0/Routes/Details")
    fun requestRouteDetails(@Body data: Any): Call<RouteDetailsResponse>

    /**
     * 编辑头像
     */
    @Multipart
    @POST("v6.0/member/EditAvatars")
    fun editAvatars(
        @Part("memberid") memberid: RequestBody,
        @Part
        files: MutableList<MultipartBody.Part>,
    ): Call<EditAvatarsResponse>

    /**
     * 个人记录
     */
    @POST("v6.0/MemberRecord/GetMemberRecordList")
    fun requestPersonalRecords(@Body data: Any): Call<PersonalRecordsResponse>

    /**
     * Posts to the same path and parses the same type as getMemberIntervalInfo below, so on the
     * wire the two calls are identical.
     */
    @POST("v6.0/member/GetMemberIntervalInfo")
    fun getUserDetailInformation(@Body data: Any): Call<MemberIntervalInfoResponseBean>

    @POST("v6.0/member/GetMemberIntervalInfo")
    fun getMemberIntervalInfo(@Body data: Any): Call<MemberIntervalInfoResponseBean>

    @POST("v6.0/MemberRecord/GetMemberDataStatistics")
    fun requestMemberDataStatistics(@Body data: Any): Call<MemberDataStatisticsResponse>

    @POST("v6.0/device/UpdateRepairTool")
    fun getRepairToolResponse(@Body data: Any): Call<UpdateRepairToolResponse>


    @POST("v6.0/activity/UploadFileInfo")
    fun getUploadedFileInfo(@Body data: Any): Call<UploadedFileInfoReponse>

    @POST("v6.0/workout/GetWorkOutList")
    fun getWorkoutList(@Body data: Any): Call<WorkoutListBean>

    @POST("v6.0/workout/GetWorkOutDetail")
    fun getCustomWorkoutInfo(@Body data: Any): Call<CustomWorkoutInfoResponse>

    /**
     * Because the annotation holds an absolute URL, BASE_URL and Constants.API_HOST are ignored
     * and the request always goes to the host written here. As a suspend function it returns the
     * parsed body directly and throws an HttpException on a non-2xx status instead of returning a
     * Call. It overloads the Routes/List variant below by parameter list.
     */
    @GET("http://test.example:8080/service/mobile/api/Routes/GetRoutesList")
    suspend fun requestMyRoutePlanListSuspend(
        @Query("MemberId")
        memberid: String,
        @Query("Page")
        page: Int,
        @Query("IsCollect")
        isCollect: Int,
    ): RoutePlanListResponse

    /**
     * The suspend form returns MyRoutePlanListResponse directly. Network or HTTP failures surface
     * as exceptions in the calling coroutine.
     */
    @POST("v6.0/Routes/List")
    suspend fun requestMyRoutePlanListSuspend(@Body data: Any): MyRoutePlanListResponse

    /**
     * A streamed, unconverted download from any URL. The caller should read byteStream
     * incrementally and close it. The read timeout applies between chunks rather than to the whole
     * transfer, so a large file finishes as long as bytes keep arriving.
     */
    @GET
    @Streaming
    fun downloadFileWithDynamicUrlAsync(@Url fileUrl: String): Call<ResponseBody>

    /**
     * A suspend twin of saveDeviceNickName: same path and body, but it returns ErrorBean directly
     * instead of a Call.
     */
    @POST("v6.0/device/editDeviceNickName")
    suspend fun saveDeviceNickNameSuspend(@Body data: Any): ErrorBean

    @POST("v6.0/device/editDeviceNickName")
    fun saveDeviceNickName(@Body data: Any): Call<ErrorBean>

    @POST("v6.0/Routes/Details")
    suspend fun requestRouteDetailsSuspend(@Body data: Any): RouteDetailsResponse

    /**
     * An absolute URL to an external workout service, bypassing BASE_URL. The access token is sent
     * verbatim as the Authorization header and masked by the logger. The id is URL-encoded into
     * the path, and format=fit in the template selects the raw file, which is why the body is
     * returned unparsed.
     */
    @GET("https://api.trainingpeaks.com/v1/workouts/wod/file/{id}?format=fit")
    fun getTrainingPeaksWorkoutFitFile(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    /**
     * Same endpoint as the FIT download above, but format=json lets the converter parse the reply
     * into TPWorkoutDetail.
     */
    @GET("https://api.trainingpeaks.com/v1/workouts/wod/file/{id}?format=json")
    fun getTrainingPeaksWorkoutDetail(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String,
    ): Call<TPWorkoutDetail>

    /**
     * The parameter named data fills the {date} segment, and the template fixes numberOfDays=7.
     * The reply is parsed as a bare JSON list rather than a paging wrapper.
     */
    @GET("https://api.trainingpeaks.com/v1/workouts/wod/{date}?numberOfDays=7")
    fun getTrainingPeaksWorkoutList(
        @Header("Authorization") accessToken: String,
        @Path("date") data: String,
    ): Call<List<CustomWorkoutInfo>>

    @POST("v6.0/authinfo/TrainingpeaksAuth")
    fun getTrainingPeaksAuthResult(@Body any: Any): Call<TrainingPeaksAuthResponseBean>

    @POST("v6.0/Workout/DownloadWorkout")
    fun downloadWorkout(@Body data: Any): Call<ResponseBody>

    /**
     * Streams firmware bytes from the given URL without buffering them in memory. The caller
     * writes them out and closes the body.
     */
    @GET
    @Streaming
    fun downloadIGS520Firmware(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Weather endpoints share one pattern: a body describing the request and a typed response. The
     * hourly and forecast variants below differ only in path and result type.
     */
    @POST("v6.0/weather/WeatherNow")
    fun getWeatherNow(@Body data: Any): Call<WeatherNowResponse>

    @POST("v6.0/weather/WeatherForecast")
    fun getWeatherForecast(@Body data: Any): Call<WeatherForecastResponse>

    @POST("v6.0/weather/WeatherHourly")
    fun getWeatherHourly(@Body data: Any): Call<WeatherHourlyResponse>

    /**
     * A single endpoint serves both add and edit; the body alone decides which happens, and the
     * reply is parsed into EditWorkResponse.
     */
    @POST("v6.0/Workout/EditCustomWrokout")
    fun addOrEditCustomWorkout(@Body data: Any): Call<EditWorkResponse>

    /**
     * Page size defaults to 10 and page to 1, so a call with the defaults requests items 1–10 and
     * page 2 requests items 11–20, assuming the server pages by limit.
     */
    @POST("v6.0/Workout/CustomWrokout")
    fun getCustomWorkoutList(
        @Query("memberid") memberID: String = "000+sQ==",
        @Query("limit") limit:Int = 10,
        @Query("page") page: Int = 1
    ): Call<BasePagingResponseBean<CustomWorkoutItemBean>>

    @POST("v6.0/more/GetHelpList")
    fun getHelpList(@Body data: Any): Call<GetHelpListResponse>

    /**
     * Posts the firmware details in the body and parses the minimum app version the server returns
     * into MinAppVerByFirmwareResponse.
     */
    @POST("v6.0/device/GetMinAppVerByFirmware")
    fun getMinAppVerByFirmware(@Body data: Any): Call<MinAppVerByFirmwareResponse>
}
