/*
 * Keeps app screen data in one disk cache under the app's cache directory, so it can be read back
 * without fetching it again. Each put method either turns its object into JSON text with GsonUtils
 * or takes a ready string, then stores it under a fixed key, sometimes joined with an id or type
 * number. Each get method reads that text back and parses it inside runCatching, so a failed read
 * comes back as a failed Result instead of a thrown exception. All storage goes through the
 * private put, getString and remove helpers to one shared CacheDiskUtils, and the single instance
 * is reached through the companion.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.core.FollowingListResponse
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MsgCenterInfo
import com.melnevel.globalapp.core.MyActivitiesResponse
import com.melnevel.globalapp.core.ProductManual
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.core.RoutePlanListResponse
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.equipment.PagerDataPair
import java.io.File

/**
 * @desc APP临时磁盘缓存
 */
class AppCacheDiskManager {

    /**
     * The cache directory and the CacheDiskUtils handle are built the first time the companion is
     * touched. Utils must already hold the application by then, because the path comes from its
     * cache directory.
     */
    companion object{
        /**
         * Taken from SingletonHolder, so every caller, from Kotlin or Java, shares one manager and
         * one cache directory.
         */
        val instance:AppCacheDiskManager = SingletonHolder.holder

        /** The same instance, for the callers that ask for it in the getter's call form. */
        @JvmName("sharedInstance")
        fun getInstance() = instance
        /**
         * The cache sits under the app's cache directory, which Android may empty when storage
         * runs low. Every reader here must therefore cope with a missing entry.
         */
        private val APP_DISK_FILE = File(Utils.getApp().cacheDir.absolutePath,"igs_disk_cache")
        /**
         * This one handle serves all reads and writes; the instance methods keep no state of their
         * own.
         */
        private val appCacheUtil: CacheDiskUtils = CacheDiskUtils.getInstance(APP_DISK_FILE)
        //key
        private const val KEY_MAIN_HOME_BANNER = "key_main_home_banner"
        private const val KEY_MAIN_HOME_ACTIVITIES = "key_main_home_recent_activities"
        private const val KEY_MAIN_HOME_TRAIN = "key_main_home_train"
        private const val KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK = "key_main_home_recommended_road_book"
        private const val KEY_MAIN_RECORD_STATISTICS = "key_main_key_main_record_statistics"
        private const val KEY_MAIN_RECORD_LIST = "key_main_record_list"
        private const val KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS = "key_main_home_monthly_cycling_goals"
        private const val KEY_MAIN_ANNUAL_MILEAGE = "key_main_annual_mileage"
        private const val KEY_TRAINING_DETAILS = "key_training_details"
        private const val KEY_TP_TRAINING_DETAILS = "key_tp_training_details"
        private const val KEY_ROAD_BOOK_DETAILS = "key_road_book_details"
        private const val KEY_NOTIFICATION_LIST = "key_notification_list"

        private const val KEY_COLLECTED_ROAD_BOOK = "key_collected_road_book"
        private const val KEY_MY_ROAD_BOOK = "KEY_MY_ROAD_BOOK"
        private const val KEY_EQUIPMENT_LIST = "key_equipment_list"

        /**
         * Holds the same text as KEY_EQUIPMENT_LIST. The two sets of entries stay apart only
         * because the equipment methods always add a "_$isRetired" suffix, so a bare equipment key
         * would overwrite this list.
         */
        private const val KEY_CONTEST_CHALLENGE_LIST = "key_equipment_list"

        private const val KEY_FOLLOWING_LIST = "key_following_list"

        private const val KEY_FOLLOWERS_LIST = "key_followers_list"

        private const val KEY_PRODUCT_MANUAL_LIST = "product_manual_list"
    }

    /**
     * 存储首页本月骑行目标进度
     */
    fun putMainHomeMonthlyCyclingProgress(data: MonthlyCyclingTargetInfo){
        // Unlike the banner and list puts, this write is not wrapped, so a Gson or disk error is
        // thrown to the caller.
        val value = GsonUtils.toJson(data)
        put(KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS,value)
    }

    /**
     * 读取首页本月骑行目标进度
     */
    fun getMainHomeMonthlyCyclingProgress(): Result<MonthlyCyclingTargetInfo> {
       // When nothing was stored, getString gives null and Gson returns null instead of throwing.
       // A success can therefore carry no object; only parse or cache errors become a failure.
       return runCatching {
           GsonUtils.fromJson(getString(KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS), MonthlyCyclingTargetInfo::class.java)
       }
    }

    /**
     * 存储首页Banner数据
     */
    fun putMainHomeBanner(data: HomeBannerResponse){
        // runCatching drops any serialising or disk error silently, so the caller cannot tell
        // whether the banner was saved.
        runCatching {
            val homeBanner = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_BANNER,homeBanner)
        }
    }

    /**
     * 读取首页Banner数据
     */
    fun getMainHomeBanner(): Result<HomeBannerResponse>{
        return  runCatching {
             GsonUtils.fromJson(getString(KEY_MAIN_HOME_BANNER), HomeBannerResponse::class.java)
        }
    }

    /**
     * 存储我的最近活动
     */
    fun putMainHomeActivities(data: List<RecentActivityBean>){
        runCatching {
            val value = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_ACTIVITIES,value)
        }
    }

    /**
     * 读取我的最近活动
     */
    fun getMainHomeActivities(): Result<List<RecentActivityBean>>{
        return  runCatching {
            // A TypeToken keeps the element type of the List, which a Class object would lose to
            // erasure. Without it, Gson would fill the list with generic maps instead of
            // RecentActivityBean items.
            GsonUtils.fromJson(getString(KEY_MAIN_HOME_ACTIVITIES), object : TypeToken<List<RecentActivityBean>>() {}.type)
        }
    }


    /**
     * 存储开启训练列表数据
     */
    fun putMainHomeTrain(data: List<RecentTrainingBean>){
        runCatching {
            val value = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_TRAIN,value)
        }
    }

    /**
     * 读取开启训练列表数据
     */
    fun getMainHomeTrain(): Result<List<RecentTrainingBean>>{
        return  runCatching {
            GsonUtils.fromJson(getString(KEY_MAIN_HOME_TRAIN), object : TypeToken<List<RecentTrainingBean>>() {}.type)
        }
    }

    /**
     * 存储推荐路书数据
     */
    fun putMainHomeRecommendedRoadBook(data: RoutePlanListResponse){
        val value = GsonUtils.toJson(data)
        put(KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK,value)
    }

    /**
     * 读取推荐路书
     */
    fun getMainHomeRecommendedRoadBook(): Result<RoutePlanListResponse>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK), RoutePlanListResponse::class.java)
        }
    }


    /**
     * 存储首页累计里程信息
     */
    fun putMainRecordStatistics(data: ActivitySummaryAndMonthInfo){
        val value = GsonUtils.toJson(data)
        put(KEY_MAIN_RECORD_STATISTICS,value)
    }

    /**
     * 读取首页累计里程信息
     */
    fun getMainRecordStatistics(): Result<ActivitySummaryAndMonthInfo>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_MAIN_RECORD_STATISTICS), ActivitySummaryAndMonthInfo::class.java)
        }
    }

    /**
     * 存储活动记录列表
     */
    fun putMainRecordList(dataString: String){
        // The string is stored as given, with no JSON step. The getter hands back exactly this
        // text, or null when nothing was stored.
        put(KEY_MAIN_RECORD_LIST,dataString)
    }

    /**
     * 读取活动记录列表
     */
    fun getMainRecordList(): Result<String?>{
        return runCatching {
            getString(KEY_MAIN_RECORD_LIST)
        }
    }

    /**
     * 存储年度骑行里程信息
     */
    fun putAnnualMileage(dataString: String){
        put(KEY_MAIN_ANNUAL_MILEAGE,dataString)
    }

    /**
     * 读取年度骑行里程信息
     */
    fun getAnnualMileage(): Result<String?>{
        return runCatching {
            getString(KEY_MAIN_ANNUAL_MILEAGE)
        }
    }

    /**
     * 存储训练详情
     */
    fun putTrainingDetails(data: CustomWorkoutInfo,id:Long){
        val value = GsonUtils.toJson(data)
        // The id comes first, so id 42 gives the key "42_key_training_details". Each workout has
        // its own entry, and the get and remove methods must build the key the same way.
        put("$id" + "_" + KEY_TRAINING_DETAILS,value)
    }

    /**
     * 读取训练详情
     */
    fun getTrainingDetails(id:Long): Result<CustomWorkoutInfo>{
        return runCatching {
            // The key must match the put exactly, or the read finds nothing and the Result holds
            // no object.
            GsonUtils.fromJson(getString("$id" + "_" + KEY_TRAINING_DETAILS), CustomWorkoutInfo::class.java)
        }
    }

    /**
     * 删除训练详情
     */
    fun removeTrainingDetails(id:Long){
        remove("$id" + "_" + KEY_TRAINING_DETAILS)
    }

    /**
     * 存储TP训练详情
     */
    fun putTPTrainingDetails(data: TPWorkoutDetail,id:Long){
        val value = GsonUtils.toJson(data)
        put("$id" + "_" + KEY_TP_TRAINING_DETAILS,value)
    }

    /**
     * 读取TP训练详情
     */
    fun getTPTrainingDetails(id:Long): Result<TPWorkoutDetail>{
        return runCatching {
            GsonUtils.fromJson(getString("$id" + "_" + KEY_TP_TRAINING_DETAILS), TPWorkoutDetail::class.java)
        }
    }

    /**
     * Returns true both when parsing fails and when no entry exists, since getOrNull gives null in
     * either case.
     */
    fun isTPTrainingDetailsNull(id:Long): Boolean{
       return getTPTrainingDetails(id).getOrNull() == null
    }

    /**
     * 删除TP训练详情
     */
    fun removeTPTrainingDetails(id:Long){
        remove("$id" + "_" + KEY_TP_TRAINING_DETAILS)
    }

    /**
     * 存储路书详情
     */
    fun putRoadBookDetails(data: RouteDetailsV2,routeId:Int){
        val value = GsonUtils.toJson(data)
        // Here the id goes after the name, so routeId 7 gives "key_road_book_details_7". This
        // order is the reverse of the workout keys.
        put(KEY_ROAD_BOOK_DETAILS + "_$routeId",value)
    }

    /**
     * 读取路书详情
     */
    fun getRoadBookDetails(routeId:Int): Result<RouteDetailsV2>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_ROAD_BOOK_DETAILS + "_$routeId"), RouteDetailsV2::class.java)
        }
    }

    /**
     * 删除路书详情
     */
    fun removeRoadBookDetails(routeId:Int){
        remove(KEY_ROAD_BOOK_DETAILS + "_$routeId")
    }

    /**
     * 存储消息通知列表
     */
    fun putNotificationList(data: MsgCenterInfo,groupType:Int){
        val value = GsonUtils.toJson(data)
        // Each group type keeps its own list; for example, groupType 2 is stored under
        // "key_notification_list_2".
        put(KEY_NOTIFICATION_LIST + "_$groupType",value)
    }

    /**
     * 读取消息列表
     */
    fun getNotificationList(groupType:Int): Result<MsgCenterInfo>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_NOTIFICATION_LIST + "_$groupType"), MsgCenterInfo::class.java)
        }
    }


    /**
     * 存储收藏路书列表
     */
    fun putCollectedRoadBook(data: RoutInfoWrap){
        val value = GsonUtils.toJson(data)
        put(KEY_COLLECTED_ROAD_BOOK,value)
    }

    /**
     * 读取收藏路书列表
     */
    fun getCollectedRoadBook(): Result<RoutInfoWrap>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_COLLECTED_ROAD_BOOK), RoutInfoWrap::class.java)
        }
    }

    /**
     * 存储我的路书列表
     */
    fun putMyRoadBook(data: RoutInfoWrap){
        val value = GsonUtils.toJson(data)
        put(KEY_MY_ROAD_BOOK,value)
    }

    /**
     * 读取我的路书列表
     */
    fun getMyRoadBook(): Result<RoutInfoWrap>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_MY_ROAD_BOOK), RoutInfoWrap::class.java)
        }
    }


    /**
     * 存储我的设备列表
     */
    fun putEquipmentList(data: PagerDataPair,isRetired:Int){
        val value = GsonUtils.toJson(data)
        // isRetired picks the entry, so 0 and 1 give "key_equipment_list_0" and
        // "key_equipment_list_1", two separate cached lists.
        put(KEY_EQUIPMENT_LIST + "_$isRetired",value)
    }

    /**
     * 读取我的设备列表
     */
    fun getEquipmentList(isRetired:Int): Result<PagerDataPair>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_EQUIPMENT_LIST + "_$isRetired"), PagerDataPair::class.java)
        }
    }

    /**
     * 存储赛事挑战列表
     */
    fun putContestChallengeList(dataList: List<MyActivitiesResponse>){
        val value = GsonUtils.toJson(dataList)
        put(KEY_CONTEST_CHALLENGE_LIST,value)
    }

    /**
     * 读取赛事挑战列表
     */
    fun getContestChallengeList(): Result<List<MyActivitiesResponse>>{
        return runCatching {
            // Uses a TypeToken for the same erasure reason as the other list reads.
            GsonUtils.fromJson(getString(KEY_CONTEST_CHALLENGE_LIST), object : TypeToken<List<MyActivitiesResponse>>() {}.type)
        }
    }


    /**
     * 存储我的关注列表
     */
    fun putFollowingList(data: FollowingListResponse){
        val value = GsonUtils.toJson(data)
        put(KEY_FOLLOWING_LIST,value)
    }

    /**
     * 读取我的关注列表
     */
    fun getFollowingList(): Result<FollowingListResponse>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_FOLLOWING_LIST), FollowingListResponse::class.java)
        }
    }

    /**
     * Reads and parses the whole stored list just to test it. It follows the same null-or-failure
     * rule as isTPTrainingDetailsNull.
     */
    fun isFollowingListNull(): Boolean{
        return getFollowingList().getOrNull() == null
    }

    /**
     * 存储我的粉丝列表
     */
    fun putFollowersList(data: FollowingListResponse){
        // Followers reuse FollowingListResponse but have their own key, so this list and the
        // following list never overwrite each other.
        val value = GsonUtils.toJson(data)
        put(KEY_FOLLOWERS_LIST,value)
    }

    /**
     * 读取我的粉丝列表
     */
    fun getFollowersList(): Result<FollowingListResponse>{
        return runCatching {
            GsonUtils.fromJson(getString(KEY_FOLLOWERS_LIST), FollowingListResponse::class.java)
        }
    }

    fun isFollowersListNull(): Boolean{
        return getFollowersList().getOrNull() == null
    }

    /**
     * 存储产品列表
     */
    fun putProductManualList(data: List<ProductManual>){
        // As with the banner, any serialising or write error is swallowed here.
        runCatching {
            val value = GsonUtils.toJson(data)
            put(KEY_PRODUCT_MANUAL_LIST,value)
        }
    }

    /**
     * 读产品列表
     */
    fun getProductManualList(): Result<List<ProductManual>>{
        return  runCatching {
            GsonUtils.fromJson(getString(KEY_PRODUCT_MANUAL_LIST), object : TypeToken<List<ProductManual>>() {}.type)
        }
    }

    private fun put(key:String,value:String){
        // Every write goes through here, and writing the same key again replaces the earlier
        // value.
        appCacheUtil.put(key,value)
    }

    private fun getString(key:String):String?{
        // Returns null when no entry exists for the key, whether it was never stored, removed or
        // cleared.
        return appCacheUtil.getString(key)
    }

    private fun remove(key:String){
        // Only the per-id remove methods call this. The fixed-key entries have no remove method
        // and are dropped only through clear.
        appCacheUtil.remove(key)
    }

    /**
     * Drops every entry in the cache directory, including all per-id and per-type entries.
     */
    fun clear(){
        appCacheUtil.clear()
    }
    /**
     * The holder is built when the companion reads it, and the JVM runs that initialisation once,
     * so only one manager exists even across threads.
     */
    object SingletonHolder {
        val holder = AppCacheDiskManager()
    }
}
