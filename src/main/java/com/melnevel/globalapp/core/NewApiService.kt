/*
 * Declares the app's HTTP API as a Retrofit interface and builds the client that runs it. create()
 * assembles an OkHttp client whose first interceptor adds device, locale and time-zone headers to
 * every request, and adds the user ID and access token only for hosts that
 * TokenAuthenticator.isOwnHost accepts. Optional gzip, logging, Brotli and
 * NetworkStatusInterceptor follow, and Retrofit then turns each annotated method into a request
 * against NEW_API_HOST. The shared instance is built lazily with default settings, while any other
 * create() call returns an independent client. Methods come in three shapes: Call for enqueue or
 * execute, suspend returning the body, and suspend returning the full Response.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.base.BasePagingResponseBean2
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfoResponse
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.devicemodule.bean.MapDataResponse
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.UrlResponse
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBean
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtAddressResponse
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchResponse
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.equipment.EquipmentListBean
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.message.InteractionData
import com.melnevel.globalapp.segment.SegmentActivitiesResponse
import com.melnevel.globalapp.segment.SegmentBean
import com.melnevel.globalapp.segment.SegmentCreateResponseBean
import com.melnevel.globalapp.segment.SegmentDetailBean
import com.melnevel.globalapp.segment.SegmentRankResponse
import com.melnevel.globalapp.segment.SegmentRecord
import com.melnevel.globalapp.util.data_collection.RoadBookEventBean
import com.melnevel.globalapp.util.data_collection.SportEventBean
import com.melnevel.globalapp.util.data_collection.TrainingEventBean

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.melnevel.globalapp.R

/**
 * Retrofit builds proxies only for interfaces, and each abstract method needs exactly one
 * HTTP-method annotation. Suspend methods are run through OkHttp's asynchronous enqueue, so
 * callers do not have to move them off the main dispatcher themselves.
 */
interface NewApiService {

    /**
     * Holds the shared client and its factory. Nothing here is part of the Retrofit proxy, which
     * implements only the annotated abstract methods below.
     */
    companion object {
        const val STATUS_OK = 0

        /**
         * Read once when the companion initialises. Every relative path below begins with '/', so
         * Retrofit resolves it against the host root and drops any path segment in this base URL:
         * with a base of host/api/, the path /service/auth/account/bind becomes
         * host/service/auth/account/bind. Retrofit also rejects a base URL whose path does not end
         * in '/'.
         */
        @Suppress("WeakerAccess")
        private val BASE_URL = com.melnevel.globalapp.common.Constants.NEW_API_HOST

        const val TIME_OUT = -2

        /**
         * Built on first access with create()'s defaults: 10-second timeouts, no request
         * compression, and the token attached. Kotlin's default lazy is synchronized, so
         * concurrent first accesses still produce a single client and connection pool.
         */
        val instance by lazy { create() }

        /** The same instance, for the callers that ask for it in the getter's call form. */
        @JvmName("sharedInstance")
        fun getInstance() = instance

        /**
         * Each call builds a separate OkHttpClient, connection pool and Retrofit proxy, so a
         * caller that needs a longer timeout or no token should keep the result rather than call
         * this per request. timeoutInSeconds applies equally to connect, write and read. With
         * isNeedToken = false, no request carries Authorization, but the uid header is still sent
         * to own hosts.
         */
        fun create(
            timeoutInSeconds: Long = 10L,
            isCompress: Boolean = false,
            isNeedToken: Boolean = true
        ): NewApiService {
            val logInterceptor = HttpLoggingInterceptor()
            // The level is fixed when the client is built. Changing showHttpLog later does not
            // affect a client that already exists, including the lazily created instance.
            logInterceptor.level = if (com.melnevel.globalapp.config.ConstantConfig.showHttpLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // Redaction hides the value only in log output, and the request still carries it. At
            // BODY level the logger would otherwise print the token, because the header
            // interceptor runs before this logger and has already added it.
            logInterceptor.redactHeader("Authorization")

            // OkHttp consults the authenticator only when a server answers 401. The interceptors
            // below shape each outgoing request. This anonymous interceptor is added first, so its
            // headers are already present when the gzip, logging and Brotli interceptors run.
            val builder = okhttp3.OkHttpClient.Builder().authenticator(TokenAuthenticator.INSTANCE)
                .addInterceptor(object : okhttp3.Interceptor {
                    // Runs for every request made through this client, including methods declaring
                    // an absolute URL on another host. The user ID and token headers are added
                    // only for requests to the app's own servers.
                    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
                        val request = chain.request()
                        // Computed once and reused by both conditional headers below. The uid and
                        // the token are therefore sent together or withheld together, except that
                        // isNeedToken = false withholds the token alone.
                        val isOwnHost = TokenAuthenticator.isOwnHost(request.url.host)
                        // OkHttp requests are immutable. newBuilder copies the method, URL, body
                        // and headers, and only the copy built at the end is passed on.
                        val rb = request.newBuilder()
                        // addHeader appends rather than replaces, so a User-Agent already set by a
                        // caller would otherwise travel twice. OkHttp's bridge adds its own
                        // default User-Agent only when none is present, so setting it here also
                        // keeps that default out.
                        rb.removeHeader("User-Agent")
                        rb.addHeader(
                            "User-Agent",
                            "Android/" + com.melnevel.globalapp.MelnevelApp.Companion.mobileVersion
                        )
                        // This header and the ones that follow are appended without removing
                        // earlier values. A method that declares the same name through @Header
                        // therefore sends both values.
                        rb.addHeader("Qiwu-App-Version", com.melnevel.globalapp.MelnevelApp.Companion.appName)
                        // The value comes from a string resource, so it follows whatever locale
                        // the application's resources resolve to at the moment of each request.
                        rb.addHeader(
                            "Accept-Language",
                            com.blankj.utilcode.util.Utils.getApp().applicationContext.getString(R.string.accept_language)
                        )
                        if (isOwnHost) {
                            // Concatenating with an empty string turns userID into text whatever
                            // its declared type.
                            rb.addHeader("qiwu-uid", "" + com.melnevel.globalapp.MelnevelApp.Companion.userID)
                        }
                        // Sends the default zone ID, for example "Asia/Shanghai". It is read on
                        // every request instead of being captured when the client is built.
                        rb.addHeader("TimeZone", TimeZone.getDefault().id)
                        // Joins the ROM name and the hardware model with an underscore: ROM "X"
                        // and model "Y" give "X_Y".
                        rb.addHeader("Qiwu-Phone", com.blankj.utilcode.util.RomUtils.getRomInfo().name + "_" + android.os.Build.MODEL)
                        if (isNeedToken && isOwnHost) {
                            // A new UserIdentity is constructed for every request, so the token is
                            // read at send time rather than fixed when create() ran. The value is
                            // sent exactly as accessToken returns it, and no scheme prefix is
                            // added here.
                            rb.addHeader("Authorization", com.melnevel.globalapp.core.UserIdentity().accessToken)
                        }

                        // Only the rebuilt request goes down the chain. Proceeding with the
                        // original request would drop every header added above.
                        return chain.proceed(rb.build())
                    }


                })

            if (isCompress) {
                // Placed after the header interceptor and before the logger. With isCompress set,
                // the logger records the request as GzipRequestInterceptor passes it on.
                builder.addInterceptor(com.melnevel.globalapp.core.GzipRequestInterceptor())
            }
            // OkHttp runs application interceptors in the order they are added, and responses
            // return in reverse. On the way out, the logger records the request before
            // BrotliInterceptor sets Accept-Encoding. On the way back, Brotli decodes the body
            // before the logger sees it, so logged bodies are plain text. The same timeout bounds
            // each connect, each write and each individual read, not a whole call.
            builder.addInterceptor(logInterceptor).addInterceptor(BrotliInterceptor)
                .addInterceptor(com.melnevel.globalapp.core.NetworkStatusInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            // With zero idle connections allowed, a connection is not kept for reuse once its call
            // finishes, so a later request opens a fresh connection and handshake. The 60-second
            // keep-alive therefore has nothing to hold.
            builder.connectionPool(ConnectionPool(0, 60, TimeUnit.SECONDS))
            val client = builder.build()

            // The converter from ApiFactory serializes @Body arguments, including the many
            // declared as Any, and decodes response bodies into each method's declared return
            // type.
            val retrofit = Retrofit.Builder().addConverterFactory(ApiFactory.create())
                .baseUrl(BASE_URL)
                .client(client)
                .build()

            // Retrofit parses a method's annotations the first time that method is invoked, not
            // here. A malformed declaration therefore throws at its first call.
            return retrofit.create(NewApiService::class.java)
        }
    }

    /**
     * Returning the full Response lets the caller read the HTTP status and the error body. A
     * non-2xx status does not throw here, unlike the methods declared to return the body type
     * directly.
     */
    @POST("/service/auth/account/bind")
    suspend fun bind(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/account/register")
    suspend fun register(@Body data: Any): retrofit2.Response<RegisterResponseBean>

    /**
     * All three values travel in the query string of a GET, each URL-encoded by Retrofit.
     */
    @GET("/service/auth/account/CheckVerificationCode")
    suspend fun checkCode(
        @Query("type") type: Int,
        @Query("username") username: String,
        @Query("code") code: String
    ): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/account/SendVerificationCode")
    suspend fun sendVerificationCode(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/account/ForgotPassword")
    suspend fun resetPassword(@Body data: Any): retrofit2.Response<NewCommonResponse>

    /**
     * The fields are sent as a form-encoded body in declaration order, for example
     * oldPassword=a%26b&newPassword=c for the passwords "a&b" and "c".
     */
    @FormUrlEncoded
    @POST("/service/auth/account/ChangePassword")
    suspend fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): retrofit2.Response<NewCommonResponse>

    /**
     * When password is left null, the field is omitted entirely rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/service/auth/account/Cancel")
    suspend fun closeAccount(@Field("password") password: String? = null): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/Account/UnBind")
    suspend fun unbind(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/Account/ChangePhone")
    suspend fun changePhone(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/auth/Account/ChangeEmail")
    suspend fun changeEmail(@Body data: Any): retrofit2.Response<NewCommonResponse>

    /**
     * Each map entry becomes one form field, in the map's iteration order. As a Call it can run
     * synchronously with execute(). Like every request from this client, it passes through the
     * header interceptor, so it carries the current Authorization when isNeedToken is set and the
     * host is accepted as own.
     */
    @FormUrlEncoded
    @POST("/service/auth/connect/token")
    fun getOAuthToken(@FieldMap data: Map<String, String>): Call<GetOAuthTokenResponse>

    @GET("/service/mobile/api/Config/GetDefaultConfig")
    fun getDefaultConfig(@Query("type") type: Int): Call<NewDefaultConfigResponse>

    /**
     * Same endpoint as getDefaultConfig, for coroutine callers. Because it returns the body
     * directly, a non-2xx status throws HttpException instead of reaching the caller as a
     * Response.
     */
    @GET("/service/mobile/api/Config/GetDefaultConfig")
    suspend fun getDefaultConfigSuspend(@Query("type") type: Int): NewDefaultConfigResponse

    @GET("/service/mobile/api/Config/GetDefaultUrl")
    suspend fun getDefaultUrlSuspend(@Query("type") type: Int): NewDefaultConfigResponse

    @POST("/service/mobile/api/Config/GetGlobalConfigList")
    suspend fun getGlobalConfigList(@Body request: GetGlobalConfigListRequestBean): ResultData<List<GetGlobalConfigList>>

    @POST("/service/mobile/api/Config/GetGlobalConfig")
    suspend fun getGlobalConfig(@Body request: GetGlobalConfigRequestBean): ResultData<String>

    @GET("/service/mobile/api/System/GaoDeIsCanUse")
    suspend fun isGaoDeMapAvailable(): ResultData<Boolean>

    /**
     * Nothing is sent until the caller runs enqueue() or execute(). Each Call runs at most once,
     * and clone() gives a fresh one for a retry.
     */
    @POST("/service/mobile/api/Device/addPageConfig")
    fun addPageConfig(
        @Body data: Any
    ): Call<ErrorBean>

    @POST("/service/mobile/api/Device/DeviceVerTracking")
    fun deviceVerTracking(@Body data: Any): Call<ErrorBean>

    @POST("/service/mobile/api/Device/DelDeviceBinding")
    fun delDeviceBinding(@Body data: Any): Call<NewCommonResponse>

    @POST("/service/mobile/api/Device/EditDeviceBinding")
    suspend fun editDeviceBindingSuspend(@Body data: Any): NewCommonResponse

    @POST("/service/mobile/api/Device/EditDeviceNickName")
    suspend fun saveDeviceNickNameSuspend(@Body data: Any): ErrorBean

    @POST("/service/mobile/api/User/DeviceUpdateUserIntervalInfo")
    suspend fun updateUserConfigInfo(@Body data: Any): NewCommonResponse

    /**
     * A DELETE carrying the id only in the query string, with no request body.
     */
    @DELETE("/service/mobile/api/DevicePageLayout/DelDevicePageLayoutInfo")
    suspend fun delDevicePageLayoutInfo(
        @Query("id") id: String
    ): retrofit2.Response<NewCommonResponse>

    @POST("/service/mobile/api/User/UpdateUserInfo")
    suspend fun editUserInformation(
        @Body userInfoBean: UserInformation
    ): retrofit2.Response<NewCommonResponse>

    @GET("/service/mobile/api/v2/User/UserIntervalInfo")
    suspend fun getMemberIntervalInfo(): retrofit2.Response<MemberIntervalInfoResponseBean>

    @POST("/service/mobile/api/User/UpdateUserIntervalInfo")
    suspend fun updateMemberIntervalInfo(
        @Body data: Any
    ): retrofit2.Response<NewCommonResponse>

    /**
     * Call-based, like the monthly query below. Both pass the member ID as text, while several
     * other endpoints take a numeric UserId.
     */
    @GET("/service/mobile/api/Calendar/GetActivityByDay")
    fun getActivityByDay(
            @Query("Day") day: String,
            @Query("MemberId") memberId: String
    ): Call<SingleDayActivityResponseBean>

    @GET("/service/mobile/api/Calendar/GetMonthlyActivity")
    fun getMonthlyActivity(
            @Query("Date") date: String,
            @Query("MemberId") memberId: String
    ): Call<DayActivityResponseBean>

    @GET("/service/mobile/api/DevicePageLayout/GetDevicePageLayoutList")
    suspend fun getDevicePageLayoutList(
        @Query("ClassifyType") classifyType: Int,
        @Query("RelatedDevice") relatedDevice: String
    ): retrofit2.Response<DevicePageLayoutListResponse>

    @POST("/service/mobile/api/System/AddExceptionLog")
    suspend fun addExceptionLog(@Body data: AddExceptionLogRequestBean): ResultData<Boolean>

    @POST("/service/mobile/api/System/AddTraceLog")
    suspend fun addTraceLog(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/mobile/api/Collection/BannerAppOperation")
    suspend fun bannerAppOperation(@Body bannerBean: BannerBean): ResultData<Boolean>

    /**
     * A POST with only a query parameter, so Retrofit sends an empty body, which OkHttp requires
     * for POST. The argument is called loginSource locally but goes out under the name "type".
     */
    @POST("/service/mobile/api/More/DelAppAuth")
    suspend fun cancelAuthorization(@Query("type") loginSource: Int): ResultData<Boolean>

    /**
     * 导出活动文件
     *
     * @param rideId   活动ID
     * @param fileType 文件类型
     */
    @GET("/service/mobile/api/ActivitySingle/GenerateActivityFile")
    fun generateActivityFile(
        @Query("RideId") rideId: Int,
        @Query("FileType") fileType: Int
    ): Call<ResponseBody>

    /**
     * 导出路书文件
     *
     * @param rideId   路书ID
     * @param fileType 文件类型
     */
    @GET("/service/mobile/api/Routes/ExportRoutes")
    fun exportRoutesFile(
        @Query("RouteId") rideId: Int,
        @Query("FileType") fileType: Int
    ): Call<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadFileByUrlSuspend(@Url fileUrl: String): retrofit2.Response<ResponseBody>

    /**
     * The same unbuffered download, but as a Call the caller executes. The read timeout applies to
     * each read from the socket, so a long download does not fail merely for lasting longer than
     * timeoutInSeconds.
     */
    @Streaming
    @GET
    fun downloadIGS520Firmware(@Url fileUrl: String): Call<ResponseBody>

    @GET("/service/mobile/api/ActivitySingle/ActivitySummary")
    fun getActivitySummary(@Query("rideId") rideId: Int): Call<GetRideActivitySummaryResponseBean>

    /**
     * Same summary endpoint as getActivitySummary, returned as a Response for coroutine callers.
     * The V2 method below hits the v2 path but decodes into the same bean type.
     */
    @GET("/service/mobile/api/ActivitySingle/ActivitySummary")
    suspend fun getActivitySummarySuspend(@Query("rideId") rideId: Int): retrofit2.Response<GetRideActivitySummaryResponseBean>

    @GET("/service/mobile/api/v2/ActivitySingle/ActivitySummary")
    suspend fun getActivitySummarySuspendV2(@Query("rideId") rideId: Int): retrofit2.Response<GetRideActivitySummaryResponseBean>

    @GET("/service/mobile/api/Activity/GetActivitySummaryAndMonth")
    suspend fun getActivitySummaryAndMonth(@Query("UserId") userId: Int? = null): ActivitySummaryAndMonthInfoResponse

    @POST("/service/mobile/api/ActivitySingle/EditActivity")
    suspend fun editActivity(@Body data: Any): ResultData<Boolean>

    @POST("/service/mobile/api/ActivitySingle/DelActivity")
    suspend fun delActivity(@Body data: Any): ResultData<Boolean>

    @GET("/service/mobile/api/ActivitySingle/DebugDeleteRideActivity")
    suspend fun debugDeleteRideActivity(): ResultData<Boolean>

    @GET("/service/mobile/api/AliyunService/GetOssTokenForApp")
    suspend fun getOssTokenInfo(): retrofit2.Response<OssTokenResponse>

    @GET("/service/mobile/api/Activity/GetLastSyncStatus")
    suspend fun getLastStravaSyncState(): retrofit2.Response<IntCommonResponse>

    @POST("/service/mobile/api/Activity/UploadActivityByOss")
    suspend fun uploadActivityByOss(@Body data: Any): retrofit2.Response<UploadActivityResponse>

    @POST("/service/mobile/api/Activity/UploadFileInfo")
    suspend fun getUploadedFileInfoSuspend(@Body data: Any): UploadedFileInfoResponse

    /**
     * PageIndex starts at 0 by default here and in the segment rank and activity queries, while
     * getMemberEquipmentList, getCustomWorkoutList and getMessages default to 1. Each endpoint's
     * starting index must be kept as declared.
     */
    @GET("/service/mobile/api/Activity/GetActivityMonthList")
    fun getActivityMonthList(
        @Query("Anchor") anchor: String,
        @Query("UserId") userId: Int,
        @Query("page") page: Int = 0
    ): Call<BasePagingResponseBean2<MyActivityInfo>>

    @GET("/service/mobile/api/Equipment/GetActivityEquipmentList")
    suspend fun getActivityEquipmentList(): retrofit2.Response<ActivityEquipmentListResponse>

    @POST("/service/mobile/api/Equipment/RideActivityRelationMemberEquipment")
    suspend fun activityBindToEquipment(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/mobile/api/v2/Equipment/EditMemberEquipment")
    suspend fun addOrEditEquipment(@Body equipment: EquipmentBean): NewCommonResponse

    @POST("/service/mobile/api/Equipment/DelMemberEquipment")
    suspend fun deleteEquipment(@Body equipment: EquipmentBean): NewCommonResponse

    @POST("/service/mobile/api/Equipment/RetiredMemberEquipment")
    suspend fun toggleEquipmentRetired(@Body equipment: EquipmentBean): NewCommonResponse

    @POST("/service/mobile/api/Equipment/ActivatedMemberEquipment")
    suspend fun toggleEquipmentActivated(@Body equipment: EquipmentBean): NewCommonResponse

    @POST("/service/mobile/api/Equipment/ResetMemberEquipmentPeriodMileage")
    suspend fun resetMemberEquipmentPeriodMileage(@Body equipment: EquipmentBean): NewCommonResponse

    /**
     * Every parameter has a default, so a bare call sends a fixed MemberId, PageIndex 1,
     * EquipmentType 0 and IsRetired 0. The Int values go out as decimal text.
     */
    @GET("/service/mobile/api/Equipment/GetMemberEquipmentList")
    suspend fun getMemberEquipmentList(
        @Query("MemberId") memberId: String = "000+sQ==",
        @Query("PageIndex") page: Int = 1,
        @Query("EquipmentType") equipmentType: Int = 0,
        @Query("IsRetired") isRetired: Int = 0
    ): EquipmentListBean

    @GET("/service/mobile/api/Member/GetAllArea")
    suspend fun getAllArea(): retrofit2.Response<GetAllAreaResponse>

    @POST("/service/mobile/api/System/AddMobileExceptionLog")
    suspend fun uploadMobileExceptionLogSuspend(@Body data: Any): NewCommonResponse

    @POST("/service/mobile/api/Routes/UploadOssGenerateRoutes")
    suspend fun uploadOssGenerateRoutes(@Body data: Any): retrofit2.Response<NewCommonResponse>

    /**
     * Decoded in two layers: the Response carries the HTTP status, and its body is a ResultData
     * wrapping the list of laps.
     */
    @GET("/service/mobile/api/v2/ActivitySingle/GetActivityLap")
    suspend fun getRideActivityLapsSuspend(@Query("rideId") rideId: String): retrofit2.Response<ResultData<List<ActivityLapBean>>>

    /**
     * Only PageIndex is required. PageSize falls back to 5, smaller than the 10 used by most list
     * endpoints here.
     */
    @GET("/service/mobile/api/ThirdPartyRoutes/GetStravaRoutesList")
    suspend fun getStravaRoutesList(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 5
    ): retrofit2.Response<ThirdPartyRouteListResponse>

    @GET("/service/mobile/api/Member/GetMemberSetting")
    suspend fun getSystemSetting(): SysSettingVer2Response

    @GET("/service/mobile/api/Member/GetMemberSystemAvatars")
    suspend fun getSystemAvatars(): SystemAvatarsResponse

    @POST("/service/mobile/api/v2/Member/EditAvatars")
    suspend fun editAvatar(@Body data: EditAvatarRequestBean): EditAvatarsResponse

    @POST("/service/mobile/api/Member/UpdateMemberSetting")
    suspend fun editSystemSetting(@Body data: Any): NewCommonResponse

    @POST("/service/mobile/api/Member/MemberMessageSettings")
    suspend fun editMessageNotification(@Body data: Any): ResultData<Boolean>

    @POST("/service/mobile/api/ThirdPartyRoutes/StravaRouteTransition")
    suspend fun syncStravaRoute(@Body data: SyncStravaRequestBean): retrofit2.Response<NewCommonResponse>

    @GET("/service/mobile/api/Training/GetRecentTraining")
    fun getRecentTraining(): Call<RecentTrainingResponse>

    /**
     * Coroutine twin of getRecentTraining on the same path. The pairs for recent activity, workout
     * detail, monthly target and EditAims below follow the same Call-versus-suspend split.
     */
    @GET("/service/mobile/api/Training/GetRecentTraining")
    suspend fun getRecentTrainingSuspend(): RecentTrainingResponse

    @GET("/service/mobile/api/Activity/GetRecentActivity")
    fun getRecentActivity(): Call<RecentActivityResponse>

    @GET("/service/mobile/api/Activity/GetRecentActivity")
    suspend fun getRecentActivitySuspend(): RecentActivityResponse

    @GET("/service/mobile/api/Activity/GetBestRecord")
    fun getPersonalBest(): Call<ResultData<List<PersonalBestBean>>>

    @GET("/service/mobile/api/MemberRecord/GetMemberDataStatistics")
    fun requestMemberDataStatistics(
        @Query("Time") time: String,
        @Query("Type") type: Int,
        @Query("DistanceUnit") distanceUnit: Int
    ): Call<MemberDataStatisticsResponse>

    /**
     * IsAll goes out as the text "true" or "false". Unlike the nullable filters elsewhere, all
     * four parameters are always present in the query.
     */
    @GET("/service/mobile/api/MemberRecord/GetMemberRecordList")
    fun requestPersonalRecords(
        @Query("MemberId") memberId: String,
        @Query("Year") year: String,
        @Query("IsAll") isAll: Boolean,
        @Query("DistanceUnit") distanceUnit: Int
    ): Call<PersonalRecordsResponse>

    @POST("/service/mobile/api/v2/Feedback/AddFeedback")
    fun addFeedback(
        @Body data: AddFeedbackRequestBean
    ): Call<NewCommonResponse>

    @GET("/service/mobile/api/System/AppVerInfo")
    fun getAppVerInfo(@Query("appId") appId: Int, @Query("VerCode") verCode: Int): Call<ResultData<AppUpgradeData>>

    @GET("/service/mobile/api/Feedback/GetFeedbackType")
    fun getFeedbackType(@Query("Type") isAnother: Int): Call<FeedbackTypeResponseBean>

    @POST("/service/mobile/api/Device/UpdateRepairTool")
    fun getRepairToolResponse(@Body data: Any): Call<UpdateRepairToolResponse>

    /**
     * Takes the same Latitude and Longitude query names as getHomeBanner, which calls the v2 path
     * of this action.
     */
    @GET("/service/mobile/api/System/IsShowIndexActivityContent")
    @Deprecated(message = "废弃")
    suspend fun getAdData(@Query("Latitude") lat: Double, @Query("Longitude") lon: Double): MainPageViewModel.AdDataResponse

    // **************************** WorkOut ****************************
    @POST("/service/mobile/api/v2/WorkOut/UploadChartImage")
    suspend fun uploadChartImage(@Body data: UploadChartImageRequestBean): retrofit2.Response<NewCommonResponse>

    @POST("/service/mobile/api/WorkOut/EditCustomWorkOut")
    fun addOrEditCustomWorkout(@Body data: Any): Call<EditWorkResponse>

    @GET("/service/mobile/api/WorkOut/CustomWorkout")
    suspend fun getCustomWorkoutList(
        @Query("Lang") lang: Int,
        @Query("MemberId") memberID: String,
        @Query("PageIndex") pageIndex: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): CustomWorkoutResponse

    @POST("/service/mobile/api/WorkOut/CustomWorkoutDel")
    fun delCustomWorkout(@Query("id") id: Long): Call<NewCommonResponse>

    @GET("/service/mobile/api/WorkOut/GetWorkOutList")
    fun getWorkoutList(): Call<WorkoutListBean>

    /**
     * A null data leaves Data out of the query. The result is the raw ResponseBody, which the
     * converter does not decode.
     */
    @GET("/service/mobile/api/WorkOut/DownloadWorkOut")
    fun downloadWorkout(@Query("Type") type: Int, @Query("Data") data: Long?): Call<ResponseBody>

    @GET("/service/mobile/api/Routes/DownloadRoutes")
    fun requestDownloadLine(
        @Query("RouteId") routeId: Int,
        @Query("SupportDifferenceAlgorithm") supportDifferenceAlgorithm: Int
    ): Call<ResponseBody>

    /**
     * This suspend variant always sends supportAuxiliaryPoint, defaulting to 0, while the Call
     * variant above never sends it. The body is returned raw, and a non-2xx status throws.
     */
    @GET("/service/mobile/api/Routes/DownloadRoutes")
    suspend fun requestDownloadLineSuspend(
        @Query("RouteId") routeId: Int,
        @Query("SupportDifferenceAlgorithm") supportDifferenceAlgorithm: Int,
        @Query("supportAuxiliaryPoint") supportAuxiliaryPoint: Int = 0
    ): ResponseBody

    @POST("/service/mobile/api/Routes/EditRoutes")
    fun requestEditRoute(@Body data: Any): Call<NewCommonResponse>

    @POST("/service/mobile/api/v2/Routes/EditRoutes")
    suspend fun editRouteV2(@Body bean: CreateRouteRequestBeanV2): NewCommonResponse

    @POST("/service/mobile/api/Routes/EditRoutesAuxiliaryPoint")
    suspend fun editRoutesAuxiliaryPoint(@Body auxiliaryPoint: EditAuxiliaryPointBean): NewCommonResponse

    @POST("/service/mobile/api/Routes/CopyRoutes")
    suspend fun copyRoutes(@Body bean: CopyRoutes): retrofit2.Response<CreateRoutePlanResponse>

    @POST("/service/mobile/api/Routes/CreateRoutes")
    suspend fun createRoutes(@Body bean: CreateRouteRequestBean): CreateRoutePlanResponse

    @POST("/service/mobile/api/v2/Routes/CreateRoutes")
    suspend fun createRouteV2(@Body bean: CreateRouteRequestBeanV2): CreateRoutePlanResponse

    @POST("/service/mobile/api/Routes/DeleteRoutes")
    suspend fun deleteRoutes(@Body deleteRouteRequestBean: DeleteRouteRequestBean): retrofit2.Response<NewCommonResponse>

    @GET("/service/mobile/api/Routes/ShareRoutes")
    suspend fun getRouteShareUrl(@Query("routeId") routeId: Int): CreateGroupTrackResponse

    @POST("/service/mobile/api/v2/ActivitySingle/SaveMyRoutes")
    suspend fun saveAsMyRoutes(@Body data: Any): ResultData<RouteInformation>

    /**
     * All filters default to null and are sent only when set, while PageIndex has no default and
     * must always be given. For example, key = "lake" with pageIndex = 2 yields
     * Key=lake&PageIndex=2&PageSize=10, since Retrofit adds query values in parameter order.
     */
    @GET("/service/mobile/api/Routes/GetRoutesCollectList")
    suspend fun getRoutesCollectList(
        @Query("Key") key: String? = null,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("ExerciseType") exerciseType: Int? = null,
        @Query("RoadBookType") roadBookType: Int? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * Unlike the other route lists, Type defaults to 1 and IsRecommendSearch to true, so both are
     * sent unless a caller passes null explicitly. Latitude and Longitude appear only when given.
     */
    @GET("/service/mobile/api/Routes/GetRoutesSearchList")
    suspend fun getRoutesSearchList(
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Key") key: String? = null,
        @Query("Type") type: Int? = 1,
        @Query("IsRecommendSearch") isRecommendSearch: Boolean? = true,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("ExerciseType") exerciseType: Int? = null,
        @Query("RoadBookType") roadBookType: Int? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * IsAll is required and always sent. The two priority flags are nullable Booleans and go out
     * only when a caller sets them.
     */
    @GET("/service/mobile/api/Routes/GetRoutesFindList")
    suspend fun getRoutesFindList(
        @Query("IsAll") isAll: Boolean,
        @Query("Key") key: String? = null,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("ExerciseType") exerciseType: Int? = null,
        @Query("RoadBookType") roadBookType: Int? = null,
        @Query("IsFriendPriority") isFriendPriority: Boolean? = null,
        @Query("IsCollectPriority") isCollectPriority: Boolean? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    @GET("/service/mobile/api/Routes/DetailsRoutes")
    suspend fun requestRouteDetails(@Query("routeId") routeID: Int): RouteDetailsRes

    @GET("/service/mobile/api/v2/Routes/DetailsRoutes")
    suspend fun requestRouteDetailsV2(@Query("routeId") routeID: Int): ResultData<RouteDetailsV2>

    @GET("/service/mobile/api/System/GetSystemDescriptionsUrl")
    suspend fun getSystemDescriptionsUrl(@Query("moduleType") moduleType: Int): UrlResponse

    @GET("/service/mobile/api/System/DownAppVerInfo")
    suspend fun downAppVerInfo(@Query("Id") id: Int, @Query("Type") type: Int): NewCommonResponse

    /**
     * Platform defaults to the text "Android", so most callers supply only DeviceName.
     */
    @GET("/service/mobile/api/System/GetSystemHelpDocumentListUrl")
    suspend fun getSystemHelpDocumentListUrl(
        @Query("DeviceName") deviceName: String,
        @Query("Platform") @Suppress("SpellCheckingInspection") platform: String = "Android"
    ): retrofit2.Response<NewDefaultConfigResponse>

    /**
     * Type is always sent. Id and ExtraInfo appear in the query only when they are not null.
     */
    @GET("/service/mobile/api/System/ShareUrlScheme")
    suspend fun getShareUrlScheme(
        @Query("Type") type: Int,
        @Query("Id") id: String? = null,
        @Query("ExtraInfo") extraInfo: String? = null
    ): CreateGroupTrackResponse

    /**
     * A null list adds no parts. OkHttp's multipart builder refuses to build a body with no parts,
     * so a call must supply at least one.
     */
    @Multipart
    @POST("/service/mobile/api/System/UploadFile")
    suspend fun uploadImage(@Part fileParts: List<MultipartBody.Part>? = null): ShareUrlResponse

    @GET("/service/mobile/api/Device/GetHotDeviceList")
    suspend fun getBestSellDevices(): com.melnevel.globalapp.devicemodule.scan.activity.BestSellResponse

    @GET("/service/mobile/api/Message/GetMessageNum")
    suspend fun getMsgNum(): ResultData<UnReadMsgNum>

    @POST("/service/mobile/api/Message/DeleteMessage")
    suspend fun deleteMessage(@Body data: Any): ResultData<Boolean>

    /**
     * FindType and PageIndex are required. Every other filter is sent only when not null, in the
     * same pattern as the route lists.
     */
    @GET("/service/mobile/api/Segment/SegmentFindList")
    suspend fun getSegmentFindList(
        @Query("FindType") findType: Int,
        @Query("Key") key: String? = null,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("SegmentsType") segmentsType: Int? = null,
        @Query("RoadSurfaceStatus") roadSurfaceStatus: Int? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse

    /**
     * Latitude and Longitude are optional. When a caller omits them, the query carries only the
     * paging values.
     */
    @GET("/service/mobile/api/Segment/SegmentRecommendList")
    suspend fun getSegmentRecommendList(
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse

    // 获取分段详情
    @GET("/service/mobile/api/Segment/SegmentDetails")
    suspend fun getSegmentDetail(
        @Query("Id") idString: String,
        @Query("RideId") rideId: Int? = null
    ): ResultData<SegmentDetailBean>

    // 分段用户操作
    @POST("/service/mobile/api/Segment/SegmentMemberActionOperation")
    suspend fun segmentMemberActionOperation(@Body data: SegmentMemberActionOperationRequestBean): ResultData<Boolean>

    // 上传 GPX 文件
    @Multipart
    @POST("/service/mobile/api/Routes/GpxFileGenerateRoutes")
    suspend fun uploadGpx(
        @Part("MemberId") memberId: RequestBody,
        @Part("Title") title: RequestBody,
        @Part("Remark") remark: RequestBody,
        @Part fileParts: List<MultipartBody.Part>,
    ): NewCommonResponse

    /**
     * The bean is serialized as the JSON body, and the reply is decoded directly into ResultData,
     * so a non-2xx status throws.
     */
    @POST("/service/mobile/api/Collection/UploadActivityFailFile")
    suspend fun uploadTheErrorFile(@Body data: UploadTheErrorFileRequestBean): ResultData<Boolean>

    @GET("/service/mobile/api/User/MultipleList")
    suspend fun getAccountList(): retrofit2.Response<AccountListResponse>

    @FormUrlEncoded
    @POST("/service/auth/account/SetPassword")
    suspend fun setPassword(@Field("password") password: String): retrofit2.Response<NewCommonResponse>

    /**
     * The unionid, openid and token values all travel in the query string of a GET, and the reply
     * carries an Int inside ResultData.
     */
    @GET("/service/auth/External/SignQQ")
    suspend fun signQQ(
        @Query("unionid") unionId: String, @Query("openid") openId: String,
        @Query("token") token: String,
    ): retrofit2.Response<ResultData<Int>>

    /**
     * Same query values as signQQ plus state, sent to the bind path instead of the sign-in path.
     */
    @GET("/service/auth/External/BindQQ")
    suspend fun bindQQ(
        @Query("unionid") unionId: String, @Query("openid") openId: String,
        @Query("token") token: String, @Query("state") state: String,
    ): retrofit2.Response<ResultData<Int>>

    @GET("/service/auth/External/SignWeChat")
    suspend fun signWeChat(@Query("unionid") unionId: String): retrofit2.Response<ResultData<Int>>

    /**
     * Binding differs from signWeChat only in the extra state value and the path.
     */
    @GET("/service/auth/External/BindWeChat")
    suspend fun bindWeChat(
        @Query("unionid") unionId: String,
        @Query("state") state: String,
    ): retrofit2.Response<ResultData<Int>>

    @GET("/service/mobile/api/user/userinfo")
    suspend fun getUserInformation(): retrofit2.Response<GetUserInformationResponseBean>

    @POST("/service/mobile/api/Collection/ActivityDetails")
    suspend fun logSportEvent(@Body data: SportEventBean): retrofit2.Response<NewCommonResponse>

    @GET("/service/auth/Account/BindInfo")
    suspend fun getAccountBindInfo(): retrofit2.Response<GetAccountBindInfoResponse>

    @POST("/service/mobile/api/User/Merge")
    suspend fun mergeAccount(@Body data: Any): retrofit2.Response<NewCommonResponse>

    @POST("/service/mobile/api/Collection/RouteOperation")
    suspend fun logRoadBookEvent(@Body data: RoadBookEventBean): ResultData<Boolean>

    @POST("/service/mobile/api/Routes/RoadBookMemberActionOperation")
    suspend fun roadBookMemberActionOperation(@Body data: RoadBookMemberActionOperationRequestBean): ResultData<Boolean>

    // 新增分段
    @POST("/service/mobile/api/Segment/SegmentAdd")
    suspend fun createSegment(@Body segmentBean: SegmentBean): ResultData<SegmentCreateResponseBean>

    // 删除分段
    @POST("/service/mobile/api/Segment/SegmentDelete")
    suspend fun deleteSegment(@Body data: DeleteSegmentRequestBean): retrofit2.Response<NewCommonResponse>

    // 获取个人最佳
    @GET("/service/mobile/api/Segment/GetSegmentMyRanking")
    suspend fun getSegmentPersonalRecord(
        @Query("Id") idString: String,
        @Query("Gender") gender: Int? = null
    ): ResultData<SegmentRecord>

    // 获取分段排行
    @GET("/service/mobile/api/Segment/GetSegmentRankingList")
    suspend fun getSegmentRank(
        @Query("Id") idString: String,
        @Query("Gender") gender: Int? = null,
        @Query("PageIndex") pageIndex: Int = 0,
        @Query("PageSize") pageSize: Int = 20
    ): ResultData<SegmentRankResponse>

    // 获取分段活动
    @GET("/service/mobile/api/Segment/GetSegmentMemberAllScore")
    suspend fun getSegmentActivities(
        @Query("Id") idString: String,
        @Query("PageIndex") pageIndex: Int = 0,
        @Query("PageSize") pageSize: Int = 20
    ): ResultData<SegmentActivitiesResponse>

    // 获取活动中的全部分段
    @GET("/service/mobile/api/Segment/GetMemberRideAllSegment")
    suspend fun getMemberRideAllSegment(
        @Query("RideId") rideId: Int,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse

    @POST("/service/mobile/api/Collection/TrainingOperation")
    suspend fun logTrainingEvent(@Body data: TrainingEventBean): ResultData<Boolean>

    /**
     * Both values are required query parameters. The reply is returned as a Response, so the
     * caller checks the HTTP status itself.
     */
    @GET("/service/mobile/api/Routes/CheckExistRoutes")
    suspend fun checkExistRoutes(
        @Query("routeId") routeId: Int,
        @Query("type") type: Int
    ): retrofit2.Response<NewCommonResponse>
    // 更新个人信息片段
    @POST("/service/mobile/api/Member/UpdateCollectBasicInfo")
    suspend fun updateCollectBasicInfo(@Body request: UpdateCollectBasicInfoRequestBean): ResultData<Boolean>

    @POST("/service/mobile/api/User/RegisterUserInfo")
    suspend fun saveUserInfoAfterRegistration(@Body data: SaveUserInfoAfterRegistrationRequestBean): ResultData<Boolean>

    @POST("/service/mobile/api/TeamTrace/CreateTeamTrace")
    suspend fun createGroupTrack(@Body request: CreateGroupTrackBean): CreateGroupTrackResponse

    @GET("/service/mobile/api/TeamTrace/ShareTeamTrace")
    suspend fun getGroupTrackShareUrl(@Query("TeamTraceId") groupID: String): CreateGroupTrackResponse

    /**
     * The group ID is sent under the TeamTraceId query name, the same name getGroupTrackShareUrl
     * uses.
     */
    @GET("/service/mobile/api/TeamTrace/GetTeamTraceMemberLocation")
    suspend fun fetchGroupTrack(@Query("TeamTraceId") groupID: String): GroupTrackResponse

    @POST("/service/mobile/api/TeamTrace/AddTeamTracePoint")
    suspend fun updateGroupTrack(@Body request: JoinGroupTrackBean): NewCommonResponse

    @POST("/service/mobile/api/TeamTrace/QuitTeamTrace")
    suspend fun quitGroupTrack(@Body request: QuitGroupTrackBean): NewCommonResponse

    @GET("/service/mobile/api/CompetitionsActivity/GetCompetitionsActivityInfo")
    suspend fun getCompetitionsActivityInfo(@Query("id") id: String): ResultData<CompetitionsActivityInfoResponse>

    @GET("/service/mobile/api/CompetitionsActivity/GetCompetitionsRankingTopHundred")
    suspend fun getCompetitionsRanking(
        @Query("competitionsActivityId") competitionsActivityId: String,
        @Query("competitionsActivityGroupId") competitionsActivityGroupId: String
    ): ResultData<CompetitionsRankingResponse>

    @GET("/service/mobile/api/WorkOut/GetWorkOutDetail")
    fun getCustomWorkoutInfo(@Query("MemberId") memberId: String, @Query("Id") id: Long): Call<CustomWorkoutInfoResponse>

    @GET("/service/mobile/api/WorkOut/GetWorkOutDetail")
    suspend fun getCustomWorkoutInfoSuspend(@Query("MemberId") memberId: String, @Query("Id") id: Long): CustomWorkoutInfoResponse

    @POST("/service/mobile/api/Routes/CollectRoutes")
    suspend fun collectRoute(@Body saveRouteRequestBean: SaveRouteRequestBean): ResultData<Boolean>

    @POST("/service/mobile/api/Routes/CollectShareRoutes")
    suspend fun collectShareRoutes(@Body saveRouteRequestBean: SaveRouteRequestBean): retrofit2.Response<NewCommonResponse>

    @GET("/service/mobile/api/Routes/GetInteractionInfo")
    suspend fun getInteractionInfo(@Query("id") id: String): ResultData<InteractionData>

    @POST("/service/mobile/api/ActivitySingle/UpdateActivityRepetition")
    suspend fun requestSetActivityToNormal(@Body data: Any): ResultData<Boolean>

    /**
     * startTime is passed as text exactly as the caller formats it, and totalTime as a decimal
     * integer.
     */
    @GET("/service/mobile/api/ActivitySingle/GetActivityRepetitionList")
    suspend fun requestActivityRepetitionList(
        @Query("rideId") rideId: String,
        @Query("startTime") startTime: String,
        @Query("totalTime") totalTime: Int
    ): ResultData<List<ActivityRepetitionListBean>>

    @GET("/service/mobile/api/Buddy/GetSearchUsers")
    suspend fun getSearchUsers(
        @Query("MemberId") memberId: String,
        @Query("Key") key: String,
        @Query("PageIndex") page: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SearchUsersResponse

    /**
     * PageSize has no default here, unlike most list queries. QueryParams is added only when not
     * null.
     */
    @GET("/service/mobile/api/Buddy/GetLetter")
    fun getLetter(
        @Query("MemberId") memberId: String,
        @Query("UserId") userId: String,
        @Query("PageIndex") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("QueryParams") queryParams: String? = null
    ): Call<LetterResponse>

    @GET("/service/mobile/api/Buddy/GetMemberMaterial")
    suspend fun getMemberMaterial(
        @Query("UserId") userId: Int,
        @Query("MemberId") memberId: String
    ): MemberMaterialResponse

    @GET("/service/mobile/api/Buddy/IsAttention")
    fun isAttention(
        @Query("UserId") userId: Int,
        @Query("MemberId") memberId: String
    ): Call<FollowStatusResponse>

    @POST("/service/mobile/api/Buddy/AddFollowing")
    suspend fun addFollowing(@Body data: Any): AddFollowResponse

    @POST("/service/mobile/api/Buddy/FollowerStatus")
    fun setOrGetNewFollower(@Body data: Any): Call<NewFollowerResponse>

    @POST("/service/mobile/api/Buddy/DelFollowing")
    suspend fun delFollowing(@Body data: Any): NewCommonResponse

    @GET("/service/mobile/api/Buddy/InterestUsers")
    suspend fun getInterestUsers(@Query("IsIndividuationRecommend") isIndividuationRecommend: Boolean): RecommendUsersResponse

    @GET("/service/mobile/api/Buddy/RecommendUsers")
    suspend fun getRecommendUsers(@Query("IsIndividuationRecommend") isIndividuationRecommend: Boolean): RecommendUsersResponse

    /**
     * Key is optional even though it is declared first, so callers pass page and memberId by name.
     * Key leaves the query when null.
     */
    @GET("/service/mobile/api/Buddy/Following")
    suspend fun getFollowList(
        @Query("Key") key: String? = null,
        @Query("PageIndex") page: Int,
        @Query("MemberId") memberId: String,
        @Query("PageSize") pageSize: Int = 10
    ): FollowingListResponse

    /**
     * Same parameter layout and response type as getFollowList, sent to the follower path instead.
     */
    @GET("/service/mobile/api/Buddy/Follower")
    suspend fun getFollowerList(
        @Query("Key") key: String? = null,
        @Query("PageIndex") page: Int,
        @Query("MemberId") memberId: String,
        @Query("PageSize") pageSize: Int = 10
    ): FollowingListResponse

    @POST("/service/mobile/api/User/AddMemberOperation")
    suspend fun recordUserOperation(@Body data: Any): NewCommonResponse

    /**
     * Declared to return Any, so the converter alone decides what object comes back.
     */
    @POST("/service/mobile/api/v2/Buddy/AddLetter")
    suspend fun sendShareMessage(@Body data: AddLetterRequestBean): Any

    @POST("/service/mobile/api/Member/EditMemberInfoLatAndLng")
    @Deprecated("废弃了")
    suspend fun updateUserLocation(@Body data: Any): NewCommonResponse

    @POST("/service/mobile/api/Message/UpdatePushMessageRead")
    suspend fun updatePushMessageRead(@Body data: Any): ResultData<Boolean>

    /**
     * Only groupType is required. Paging defaults to page 1 with 10 items.
     */
    @GET("/service/mobile/api/Message/GetMessageList")
    suspend fun getMessages(
        @Query("groupType") groupType: Int,
        @Query("PageIndex") page: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): MsgCenterResponseBean

    @POST("/service/mobile/api/Message/UpdateMessageRead")
    suspend fun updateMessageRead(@Body data: Any): ResultData<Boolean>

    @POST("/service/mobile/api/Personality/EditPersonalitySetting")
    fun editPersonalitySetting(@Body data: Any): Call<NewCommonResponse>

    @GET("/service/mobile/api/Personality/GetPersonalitySetting")
    fun getPersonalitySetting(): Call<GetPersonalitySettingResponse>

    @GET("/service/mobile/api/Support/GetManualList")
    suspend fun getManualList(): ResultData<List<ProductManual>>

    @GET("/service/mobile/api/Support/GetManualInfoList")
    suspend fun getManualInfoList(@Query("id") id: Int): ResultData<List<ManualLanguage>>

    @GET("/service/mobile/api/More/GetHelpList")
    suspend fun getHelpList(@Query("key") key: String): ResultData<List<com.melnevel.globalapp.bean.v3.FAQBean>>

    @POST("/service/mobile/api/DebugLog/InsertDebugLog")
    fun insertDebugLog(@Body data: Any): Call<ResultData<Boolean>>

    @POST("/service/mobile/api/AuthInfo/TrainingpeaksAuth")
    fun getTrainingPeaksAuthResult(@Body data: Any): Call<TrainingPeaksAuthResponseBean>

    /**
     * {host} is filled from the host argument with encoded = true, so the host text is inserted as
     * written and the request goes to that host instead of the base URL. The default is read from
     * the TRAININGPEAKS_HOST system property each time the default applies, and numberOfDays=7 is
     * fixed in the template. The caller passes the Authorization value explicitly, and the
     * interceptor adds its own token only when isOwnHost accepts the host.
     */
    @GET("{host}/v2/workouts/wod/{date}?numberOfDays=7")
    fun getTrainingPeaksWorkoutList(@Header("Authorization") accessToken: String, @retrofit2.http.Path("date") data: String, @retrofit2.http.Path("host", encoded = true) host: String = System.getProperty("TRAININGPEAKS_HOST", "https://api.trainingpeaks.com")): Call<List<TPWorkoutInfo>>

    /**
     * Same host handling as the workout list. {id} is substituted into the path, and format=fit is
     * fixed in the template, so the FIT file comes back as a raw ResponseBody.
     */
    @GET("{host}/v2/workouts/wod/file/{id}?format=fit")
    fun getTrainingPeaksWorkoutFitFile(@Header("Authorization") accessToken: String, @retrofit2.http.Path("id") id: String, @retrofit2.http.Path("host", encoded = true) host: String = System.getProperty("TRAININGPEAKS_HOST", "https://api.trainingpeaks.com")): Call<ResponseBody>

    /**
     * Same path as the FIT download, but format=json, so the converter decodes the workout into
     * TPWorkoutDetail.
     */
    @GET("{host}/v2/workouts/wod/file/{id}?format=json")
    fun getTrainingPeaksWorkoutDetail(@Header("Authorization") accessToken: String, @retrofit2.http.Path("id") id: String, @retrofit2.http.Path("host", encoded = true) host: String = System.getProperty("TRAININGPEAKS_HOST", "https://api.trainingpeaks.com")): Call<TPWorkoutDetail>

    @GET("/service/mobile/api/ActivitySingle/GetWatermarkImageList")
    suspend fun getWatermarkImageList(): retrofit2.Response<WatermarkedPicsResponse>

    @POST("/service/mobile/api/v2/Track/GetShareUrl")
    suspend fun getShareUrl(@Body data: Any): ShareUrlResponse;

    @POST("/service/mobile/api/v2/Track/AddTrackData")
    fun addTrackRecordAndSummaryData(@Body data: Any): Call<AddLiveTrackDataResponse>

    @POST("/service/mobile/api/v2/Track/UpdateTrackStatus")
    suspend fun updateTrackStatus(@Body data: Any): UpdateLiveTrackResponse

    @GET("/service/mobile/api/Device/GetManufactureDataByMemberId")
    suspend fun getManufactureDataByMemberId(@Query("memberId") memberId: String): DeviceBindingResponse

    @POST("/service/mobile/api/v3/Track/AddImage")
    fun addImage(@Body data: AddTrackImageRequestBean): Call<AddLiveTracImageResponse>

    @POST("/service/mobile/api/Weather/WeatherForecast")
    fun getWeatherForecast(@Body data: Any): Call<WeatherForecastResponse>

    @POST("/service/mobile/api/Weather/WeatherHourly")
    fun getWeatherHourly(@Body data: Any): Call<WeatherHourlyResponse>

    @POST("/service/mobile/api/Weather/WeatherNow")
    fun getWeatherNow(@Body data: Any): Call<WeatherNowResponse>

    /**
     * The absolute URL in the annotation replaces the base URL. Its fixed query stays, and postStr
     * is appended after it in URL-encoded form, so a JSON postStr arrives with its braces and
     * quotes percent-encoded. The uid and token are added only if isOwnHost accepts this host.
     */
    @GET("http://api.tianditu.gov.cn/geocoder?type=geocode&tk=YOUR_TIANDITU_KEY")
    suspend fun getTdtAddress(@Query("postStr") postStr: String): TdtAddressResponse

    /**
     * Same absolute-URL and postStr handling as getTdtAddress, with a fixed query type selecting
     * search instead of geocoding.
     */
    @GET("http://api.tianditu.gov.cn/search?type=query&tk=YOUR_TIANDITU_KEY")
    suspend fun searchTdt(@Query("postStr") postStr: String): TdtSearchResponse

    /**
     * Name is required and always sent. ManufactureData is added only when a caller supplies it.
     */
    @GET("/service/mobile/api/Device/GetDeviceInfo")
    suspend fun getDeviceInfoSuspend(
        @Query("ManufactureData") manufactureData: String? = null,
        @Query("Name")
        name: String
    ): DeviceInfoResponse

    @GET("/service/mobile/api/Device/GetFirmwareCheck") //查询固件信息
    fun getFirmwareCheckNew(
        @Query("Lang")
        lang: Int, @Query("ManufactureData") manufactureData: String? = null, @Query("Name")
        name: String
    ): Call<GetFirmwareCheckResponse>

    /**
     * Besides the parameters of the Call variant, this one can send McuVersion, AppVersion and
     * BootVersion, each left out when null.
     */
    @GET("/service/mobile/api/Device/GetFirmwareCheck") //查询固件信息
    suspend fun getFirmwareCheckNewSuspend(
        @Query("Lang")
        lang: Int,
        @Query("ManufactureData") manufactureData: String? = null,
        @Query("Name")
        name: String,
        @Query("McuVersion") mcuVersion: String? = null,
        @Query("AppVersion") appVersion: String? = null,
        @Query("BootVersion") bootVersion: String? = null
    ): retrofit2.Response<GetFirmwareCheckResponse>

    @GET("/service/mobile/api/Device/GetMinAppVerByFirmware")
    suspend fun getMinAppVerByFirmwareSuspend(
        @Query("Type") type: Int,
        @Query("Lang") lang: Int,
        @Query("Name") name: String,
        @Query("VerCode") verCode: Int
    ): retrofit2.Response<MinAppVerByFirmwareResponse>

    @GET("/service/mobile/api/Device/GetDeviceCorpus")
    suspend fun getDeviceCorpus(@Query("deviceName") deviceName: String): retrofit2.Response<LanguagePackResponse>

    /**
     * All three values are required and non-null, so the query always carries ManufactureData,
     * DevName and DevAppVer.
     */
    @GET("/service/mobile/api/device/GetDeviceDetailsInfo")
    suspend fun getDeviceDetailsInfoSuspend(
        @Query("ManufactureData") manufactureData: String,
        @Query("DevName") devName: String,
        @Query("DevAppVer") devAppVer: String
    ): retrofit2.Response<DeviceDetailsInfoResponse>

    /**
     * DeviceModel defaults to the text "iGS630", and Continent must always be given.
     */
    @GET("/service/mobile/api/MapInfo/GetMapInfoList")
    suspend fun getMapInfoList(
        @Query("DeviceModel") deviceModel: String = "iGS630",
        @Query("Continent") continent: String
    ): MapDataResponse

    @GET("/service/mobile/api/Device/GetMapList")
    fun getMapList(): Call<GetMapListResponseBean>

    @GET("/service/mobile/api/Device/GetMapSubList")
    fun getMapSubList(@Query("code") code: String): Call<GetMapListResponseBean>

    @GET("/service/mobile/api/Device/DowloadMap")
    fun requestMapInfoList(@Query("codes") codes: String): Call<GetMapListResponseBean>

    @GET("/service/mobile/api/MonthMemberRanking/GetMonthMemberRanking")
    fun getMonthRanking(
        @Query("Year") year: Int, @Query("Month") month: Int,
        @Query("Type") type: Int
    ): Call<MonthRideRankingStatisticsResponse>

    @POST("/service/mobile/api/Activity/MonthlyActivityTargetProgress")
    fun getMonthlyCyclingTarget(@Body data: Any): Call<MonthlyCyclingTargetResponse>

    /**
     * Coroutine twin of getMonthlyCyclingTarget on the same path, taking the same untyped body.
     */
    @POST("/service/mobile/api/Activity/MonthlyActivityTargetProgress")
    suspend fun getMonthlyCyclingTargetSuspend(@Body data: Any): MonthlyCyclingTargetResponse

    @POST("/service/mobile/api/Calendar/EditAims")
    fun editAims(@Body data: Any): Call<MonthlyCyclingTargetResponse>

    @POST("/service/mobile/api/Calendar/EditAims")
    suspend fun editAimsSuspend(@Body data: Any): MonthlyCyclingTargetResponse

    @GET("/service/mobile/api/System/GetSystemAppDescriptionsInfo")
    suspend fun getNewSystemDescriptionsUrl(@Query("moduleType") moduleType: Int): ResultData<String>

    @GET("/service/mobile/api/Device/GetDeviceFunctionDemoPicture")
    suspend fun getDeviceFunctionDemoPicture(@Query("deviceName") deviceName: String): ResultData<String>

    /** 新增或编辑设备页面布局 */
    @POST("/service/mobile/api/DevicePageLayout/AddOrEditDevicePageLayout")
    suspend fun addOrEditDevicePageLayout(
        @Body request: AddOrEditDevicePageLayoutRequestBean
    ): retrofit2.Response<ResultData<String>>

    /**
     * The v2 path of the action that getAdData calls. Both coordinates are required and non-null,
     * and the reply is wrapped in ResultData.
     */
    @GET("/service/mobile/api/v2/System/IsShowIndexActivityContent")
    suspend fun getHomeBanner(
        @Query("Latitude") lat: Double,
        @Query("Longitude") lon: Double,
    ): ResultData<HomeBannerResponse>

    @POST("/service/mobile/api/CompetitionsActivity/AddCompetitionsActivityMember")
    suspend fun joinTheChallenge(@Body request: JoinTheChallengeRequestBean): ResultData<Boolean>

    @GET("/service/mobile/api/CompetitionsActivity/GetMyCompetitionsActivityList")
    suspend fun getMyActivities(): ResultData<List<MyActivitiesResponse>>

    @GET("/service/mobile/api/MemberRecord/GetYearMemberDataRetrospectiveUrl")
    suspend fun getYearMemberDataRetrospectiveUrl(): ResultData<YearData>

    /**
     * With the default null, Scene is left out of the query. Any other value is sent as decimal
     * text.
     */
    @GET("/service/mobile/api/User/IsPraiseDialogs")
    suspend fun getIsPraiseInfo(@Query("Scene") scene: Int? = null): NewCommonResponse

}
