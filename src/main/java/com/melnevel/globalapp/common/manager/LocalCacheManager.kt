/*
 * Keeps app settings and small caches in one process-wide instance. Most values go to key-value
 * preferences through SPUtils, split between the default store and the store named
 * "ConstantConfigData". Device records are written as JSON files in the app's files directory.
 * Each getter gives a fallback for keys never written, and some keys embed the current user id, so
 * values stay apart per user. Failed file reads are logged and return null, and the search-history
 * and highlight getters return a Result instead of throwing. A value must be read from the same
 * store it was saved to, because the two stores do not share keys.
 */
package com.melnevel.globalapp.common.manager

import cn.finalteam.toolsfinal.io.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * 本地数据缓存管理工具类
 * 本地文件缓存， Sp缓存
 */
class LocalCacheManager private constructor() {

    /**
     * These strings are the keys that are actually written to disk, so renaming one makes values
     * saved under the old name unreachable.
     */
    companion object {
        const val HOME_ALTITUDE_KEY = "home_altitude"
        const val CYCLING_POINT_ALTITUDE_KEY = "cycling_point_altitude"
        const val INDIVIDUATION_RECOMMEND = "IndividuationRecommend"
        const val USER_LAT = "user_lat"
        const val USER_LNG = "user_lng"
        const val RECOMMEND_ROUTES = "recommend_routes"
        const val IS_SOUND = "IS_SOUND"
        const val IS_VIB = "IS_VIB"
        const val IS_CLICKED_ADD_FRIEND = "is_clicked_add_friend"
        const val SHOW_WIFI_PROMPT = "show_wifi_prompt"

        const val MY_MAP_STYLE = "my_map_style"
        const val MAP_STYLE_PLAN_ROUTE = "MAP_STYLE_PLAN_ROUTE"
        const val MAP_SHOW_KM_POINT = "map_show_km_point"

        /**
         * The private constructor plus a synchronized lazy means only one instance is ever built,
         * even when several threads ask for it first at the same moment.
         */
        val instance: LocalCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalCacheManager()
        }

        /** The same instance, for the callers that ask for it in the getter's call form. */
        @JvmName("sharedInstance")
        fun getInstance() = instance
    }

    /**
     * Both keys live in the default store, next to the map-style and nickname keys.
     */
    private val groupIdKey = "GroupID"
    private val groupInterval = "groupInterval"

    /**
     * 保存不再显示wifi同步弹窗的状态
     */
    fun saveNoShowWiFiPrompt(isChecked: Boolean) {
        // Once true is saved, isNotShowWiFiPrompt returns true until false is saved again. With
        // nothing stored it reads false, so the prompt shows.
        SPUtils.getInstance().put(SHOW_WIFI_PROMPT, isChecked)
    }

    fun isNotShowWiFiPrompt(): Boolean {
        return SPUtils.getInstance().getBoolean(SHOW_WIFI_PROMPT, false)
    }

    /**
     * 保存昵称为名称 对应的key
     * 用户ID + 设备名称 + manufactureData
     */
    fun getNicknameSpKey(deviceName: String, manufactureData: String): String {
        // A new UserIdentity is built on each call, so the key follows whichever user is current.
        // For example, user 42, device "X1" and data "AB" give "42-X1-AB".
        val userId = UserIdentity().userId
        return "${userId}-$deviceName-$manufactureData"
    }

    /**
     * 保存昵称
     */
    fun saveUserNicknameToSp(nickname: String) {
        // The device info is reached through optional calls, so a missing service, handler or
        // device skips the save without an error.
        val deviceInfo = MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo
        //manufactureData为空不进行保存
        if (deviceInfo == null || deviceInfo.manufactureData.isNullOrEmpty()) return

        // The non-null assertion holds because the check above returns when manufactureData is
        // null or empty.
        val nicknameKey = getNicknameSpKey(deviceInfo.deviceName, deviceInfo.manufactureData!!)
        SPUtils.getInstance().put(nicknameKey, nickname)
    }

    /**
     * 获取昵称
     */
    fun getUserNicknameFromSp(oldKey: String? = null, newKey: String? = null): String {
        // This moves nicknames from the old key, which is the bare manufacturer data, to the
        // composite key. If a value is found under the old key, it is copied to the new key and
        // the old key is removed. The next call then finds the old key empty and reads the new
        // one.
        val deviceInfo = MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo
        // With no explicit key and no device data, the old key becomes the empty string, so the
        // first read looks up the key "".
        val finalOldKey = oldKey ?: deviceInfo?.manufactureData ?: ""
        var nickName = SPUtils.getInstance().getString(finalOldKey)
        // If neither a new key nor a device is available, the value read under the old key is
        // returned as it is, with no migration. Null manufacturer data yields a key ending in "-".
        val finalNewKey = newKey
            ?: deviceInfo?.let { getNicknameSpKey(it.deviceName, it.manufactureData ?: "") }
            ?: return nickName
        nickName = if (nickName.isNullOrEmpty()) {
            SPUtils.getInstance().getString(finalNewKey)
        } else {
            SPUtils.getInstance().put(finalNewKey, nickName)
            SPUtils.getInstance().remove(finalOldKey)
            nickName
        }
        return nickName
    }


    /**
     * 保存 路书 地图样式名称
     */
    fun saveMapStyleNameToSpForRoute(styleName: String) {
        SPUtils.getInstance().put(MAP_STYLE_PLAN_ROUTE, styleName)
    }

    /**
     * 获取 路书 地图样式名称
     */
    fun getMapStyleNameFromSpForRoute(): String {
        return SPUtils.getInstance().getString(MAP_STYLE_PLAN_ROUTE)
    }

    /**
     * 保存地图样式名称
     */
    fun saveMapStyleNameToSp(styleName: String) {
        SPUtils.getInstance().put(MY_MAP_STYLE, styleName)
    }

    /**
     * 获取地图样式名称
     */
    fun getMapStyleNameFromSp(): String {
        return SPUtils.getInstance().getString(MY_MAP_STYLE)
    }

    /**
     * 保存地图是否显示  公里里程点
     */
    fun saveMapShowKmPointToSp(showKmPoint: Boolean) {
        SPUtils.getInstance().put(MAP_SHOW_KM_POINT, showKmPoint)
    }

    /**
     * 获取地图是否显示  公里里程点
     */
    fun isMapShowKmPointFromSp(): Boolean {
        return SPUtils.getInstance().getBoolean(MAP_SHOW_KM_POINT)
    }



    /**
     * 保存 轮胎周长
     */
    fun saveWheelSize(address: String, size: Int) {
        // The device address itself is the preference key in the default store, so each address
        // keeps its own circumference.
        SPUtils.getInstance().put(address, size)
    }

    /**
     * 获取 轮胎周长
     */
    fun getWheelSize(address: String): Int {
        // An address never saved reads back CSCManager.WHEEL_CIRCUMFERENCE_DEFAULT converted with
        // toInt.
        return SPUtils.getInstance()
            .getInt(address, CSCManager.WHEEL_CIRCUMFERENCE_DEFAULT.toInt())
    }

    /**
     * 保存 群组ID
     */
    fun saveGroupID(groupID: String) {
        SPUtils.getInstance().put(groupIdKey, groupID)
    }

    /**
     * 获取 群组ID
     */
    fun getGroupID(): String {
        return SPUtils.getInstance().getString(groupIdKey, "")
    }

    /**
     * 保存 群数据拉取时间
     */
    fun saveGroupUpdateInterval(interval: Int) {
        SPUtils.getInstance().put(groupInterval, interval)
    }

    /**
     * 获取 群数据拉取时间
     */
    fun getGroupUpdateInterval(): Int {
        // Until an interval is saved, this returns 5.
        return SPUtils.getInstance().getInt(groupInterval, 5)
    }

    /**
     * 清除本地绑定的设备信息
     */
    fun clearBoundDeviceInformationToLocalFile() {
        // The binding file name is fixed here, and only a regular file with that name is deleted.
        // The delete result is logged, not returned to the caller.
        val deviceBindingRequestInfo =
            File(Utils.getApp().filesDir, "device_binding_request_info.json")
        if (deviceBindingRequestInfo.exists() && deviceBindingRequestInfo.isFile) {
            val isDeleteSuccess = deviceBindingRequestInfo.delete()
            LogUtils.d("绑定过的设备缓存相关*** 清除绑定设备的信息 isDeleteSuccess = $isDeleteSuccess")
        } else {
            LogUtils.d("绑定过的设备缓存相关*** 清除绑定设备的信息 deviceBindingRequestInfo不存在")
        }
    }


    /**
     * 保存连接设备的信息
     */
    @Deprecated(message = "废弃了")
    fun saveDeviceInfoToLocalFile(scannedDevice: ScannedDevice?) {
        // Any failure while writing is logged and swallowed, so the caller cannot tell whether the
        // save worked.
        val deviceInfoJson = GsonHelper.toString(scannedDevice)
        val file = File(Utils.getApp().filesDir, "connected_device.json")
        try {
            FileUtils.write(file, deviceInfoJson)
            LogUtils.d("deviceInfo缓存相关--- 保存deviceInfo到本地文件  success, fileLength${file.length()}")
        } catch (e: Exception) {
            LogUtils.e("deviceInfo缓存相关--- 保存deviceInfo到本地文件 Exception: ${e.message}")
        }
    }

    /**
     * 获取连接设备的信息
     */
    @Deprecated(message = "废弃了")
    fun getDeviceInfoFromLocalFile(): ScannedDevice? {
        // A missing file, a read error or a parse error all end in the catch and return null.
        // Callers get the same null for "never saved" and "unreadable".
        return try {
            val file = File(Utils.getApp().filesDir, "connected_device.json")
            val deviceInfoJson = FileUtils.readFileToString(file)

            LogUtils.d("deviceInfo缓存相关--- 获取deviceInfo从本地文件  success, fileLength= ${file.length()}")
            GsonHelper.convertEntity(deviceInfoJson, ScannedDevice::class.java)
        } catch (e: Exception) {
            LogUtils.e("deviceInfo缓存相关--- 获取deviceInfo从本地文件  Exception : ${e.message}")
            null
        }
    }

    /**
     * 清除连接设备的信息
     */
    @Deprecated(message = "废弃了")
    fun clearDeviceInfoLocalFileCache() {
        // This removes the same file that saveDeviceInfoToLocalFile writes. When the file is
        // absent, the only effect is an error log.
        val deviceInfo = File(Utils.getApp().filesDir, "connected_device.json")
        if (deviceInfo.exists() && deviceInfo.isFile) {
            val isDeleteSuccess = deviceInfo.delete()
            LogUtils.d("deviceInfo缓存相关--- 清除deviceInfo缓存 isDeleteSuccess = $isDeleteSuccess")
        } else {
            LogUtils.e("deviceInfo缓存相关--- 清除deviceInfo缓存 deviceInfo缓存 不存在")
        }
    }

    //region 保存已连接的设备列表
    private val deviceInfoListJsonFileName = "connected_device_info_list.json"

    /**
     * 保存连接设备列表
     */
    fun saveDeviceInfoListToLocalFile(deviceInfoList: List<ScannedDevice>?) {
        // A null list leaves any earlier file untouched, while an empty list is written and
        // replaces it.
        if (deviceInfoList == null) return
        val deviceInfoListJson = GsonHelper.toString(deviceInfoList)
        val file = File(Utils.getApp().filesDir, deviceInfoListJsonFileName)
        try {
            FileUtils.write(file, deviceInfoListJson)
            LogUtils.d("deviceInfoList缓存相关+++ 保存   success, fileLength${file.length()}")
        } catch (e: Exception) {
            LogUtils.e("deviceInfoList缓存相关+++ 保存  Exception: ${e.message}")
        }
    }

    /**
     * 获取 已连接的设备列表
     */
    fun getDeviceInfoListFromLocalFile(): List<ScannedDevice>? {
        return try {
            val file = File(Utils.getApp().filesDir, deviceInfoListJsonFileName)
            val deviceInfoListJson = FileUtils.readFileToString(file)
            LogUtils.d("deviceInfoList缓存相关+++ 获取deviceInfo从本地文件  success, fileLength= ${file.length()}")

            // The TypeToken gives Gson the full List<ScannedDevice> type, so the elements are
            // built as ScannedDevice. The type argument alone is erased at runtime.
            val deviceInfoList = Gson().fromJson<List<ScannedDevice>>(
                deviceInfoListJson,
                object : TypeToken<List<ScannedDevice>>() {}.type
            )
            deviceInfoList
        } catch (e: Exception) {
            LogUtils.e("deviceInfoList缓存相关+++ 获取deviceInfo从本地文件  Exception : ${e.message}")
            null
        }
    }

    /**
     * This deletes only a regular file with the list's name, and an absent file only produces a
     * log line.
     */
    fun clearDeviceInfoListLocalFileCache() {
        val deviceInfoListFile = File(Utils.getApp().filesDir, deviceInfoListJsonFileName)
        if (deviceInfoListFile.exists() && deviceInfoListFile.isFile) {
            val isDeleteSuccess = deviceInfoListFile.delete()
            LogUtils.d("deviceInfoList缓存相关+++ 清除缓存 isDeleteSuccess = $isDeleteSuccess")
        } else {
            LogUtils.e("deviceInfoList缓存相关+++ 清除缓存 deviceInfo缓存 不存在")
        }
    }
    //endregion

    /**
     * 数据同步的开关 数据
     */
    fun saveIsAutoSyncToSp(key: String, isAutoSync: Boolean) {
        // The caller picks the key, so each sync switch is stored separately in
        // "ConstantConfigData".
        LogUtils.d("数据同步开关  save-> key= $key,  isAutoSync= $isAutoSync")
        SPUtils.getInstance("ConstantConfigData").put(key, isAutoSync)
    }

    fun getIsAutoSyncFromSp(key: String): Boolean {
        // Keys never saved read as true, so sync is on until it is switched off. The log performs
        // its own lookup, separate from the value returned.
        LogUtils.d("数据同步开关  get-> key= $key,  isAutoSync= ${SPUtils.getInstance("ConstantConfigData").getBoolean(key, true)}")
        return SPUtils.getInstance("ConstantConfigData").getBoolean(key, true)
    }

    /**
     * 保存星历上次更新时间
     */
    fun saveEphemerisLastUpdateTime(key: String, updateTime: Long) {
        // The key is supplied by the caller, so several update times can be kept side by side.
        SPUtils.getInstance("ConstantConfigData").put(key, updateTime)
    }

    /**
     * 获取星历上次更新时间
     */
    fun getEphemerisLastUpdateTime(key: String): Long {
        // With no explicit fallback, an unsaved key returns the library's own default for getLong.
        return SPUtils.getInstance("ConstantConfigData").getLong(key)
    }

    /**
     * 保存 家海拔
     */
    fun saveHomeAltitude(homeAltitude: Int) {
        SPUtils.getInstance("ConstantConfigData").put(HOME_ALTITUDE_KEY, homeAltitude)
    }

    /**
     * 获取 家海拔
     */
    fun getHomeAltitude(): Int {
        // No fallback is given here, so an altitude that was never saved comes back as the
        // library's default for getInt, not as a measured value.
        return SPUtils.getInstance("ConstantConfigData").getInt(HOME_ALTITUDE_KEY)
    }

    /**
     * 保存 当前选择点 海拔
     */
    fun saveCyclingPointAltitude(altitude: Int) {
        SPUtils.getInstance("ConstantConfigData").put(CYCLING_POINT_ALTITUDE_KEY, altitude)
    }

    /**
     * 获取 当前选择点 海拔
     */
    fun getCyclingPointAltitude(): Int {
        // Like the home altitude, this reads with the library's getInt default when nothing has
        // been saved.
        return SPUtils.getInstance("ConstantConfigData").getInt(CYCLING_POINT_ALTITUDE_KEY)
    }

    /**
     * 保存 个性化推荐按钮状态
     */
    fun saveIndividuationRecommendStatus(isOpen: Boolean) {
        SPUtils.getInstance("ConstantConfigData")
            .put(INDIVIDUATION_RECOMMEND, isOpen)
    }

    /**
     * 获取 个性化推荐按钮状态
     */
    fun getIndividuationRecommendStatus(): Boolean {
        // Keys never saved read as true, so the recommendation switch starts out on.
        return SPUtils.getInstance("ConstantConfigData")
            .getBoolean(INDIVIDUATION_RECOMMEND, true)
    }
    /**
     * 保存 经纬度
     */
    fun saveUserLatLng(lat: String, lng: String) {
        // Latitude and longitude are two separate puts, so a reader between them can see a new
        // latitude with the old longitude.
        saveUserLat(lat)
        saveUserLng(lng)
    }

    fun isNotObtainedUserLocation(): Boolean {
        // This is an exact string match against "0.0", the getters' fallback. It is true when
        // neither value was saved, or when both were saved as "0.0". It is false if only one
        // coordinate is still unset, and values such as "0" or "0.00" count as obtained.
        return getUserLat() == "0.0" && getUserLng() == "0.0"
    }

    /**
     * 保存 经度
     */
    fun saveUserLng(lng: String) {
        SPUtils.getInstance("ConstantConfigData").put(USER_LNG, lng)
    }

    /**
     * 获取 经度
     */
    fun getUserLng(): String {
        return SPUtils.getInstance("ConstantConfigData").getString(USER_LNG, "0.0")
    }

    /** The same value, for the callers that read it in the property form. */
    val userLng: String
        /**
         * The JvmName keeps this getter's JVM name from clashing with getUserLng(). Each access
         * reads the store again.
         */
        @JvmName("userLngValue") get() = getUserLng()

    /**
     * 保存 纬度
     */
    fun saveUserLat(lat: String) {
        SPUtils.getInstance("ConstantConfigData").put(USER_LAT, lat)
    }

    /**
     * 获取 纬度
     */
    fun getUserLat(): String {
        return SPUtils.getInstance("ConstantConfigData").getString(USER_LAT, "0.0")
    }

    /** The same value, for the callers that read it in the property form. */
    val userLat: String
        /**
         * The renamed getter avoids a clash with getUserLat() and reads the store on every access.
         */
        @JvmName("userLatValue") get() = getUserLat()

    /**
     * 保存 推荐路书 列表
     */
    fun saveRecommendRouteList(dataString: String) {
        SPUtils.getInstance("ConstantConfigData")
            .put(RECOMMEND_ROUTES, dataString)
    }

    /**
     * 获取 推荐路书 列表
     */
    fun getRecommendRouteList(): String? {
        // The string comes back exactly as the caller stored it; parsing it is left to the caller.
        return SPUtils.getInstance("ConstantConfigData")
            .getString(RECOMMEND_ROUTES)
    }

    fun getIsClickedAddFriend(): Boolean {
        return SPUtils.getInstance().getBoolean(IS_CLICKED_ADD_FRIEND, false)
    }

    /**
     * This flag only ever becomes true, and no method shown here resets it.
     */
    fun saveIsClickedAddFriend() {
        SPUtils.getInstance().put(IS_CLICKED_ADD_FRIEND, true)
    }

    /**
     * 保存 震动配置到本地
     */
    fun saveVibState(isOpen: Boolean) {
        SPUtils.getInstance("ConstantConfigData").put(IS_VIB, isOpen)
    }

    /**
     * 获取 震动配置
     */
    fun getVibState(): Boolean {
        return SPUtils.getInstance("ConstantConfigData").getBoolean(IS_VIB, false)
    }

    /**
     * 保存 语音播报配置到本地
     */
    fun saveSoundState(isOpen: Boolean) {
        SPUtils.getInstance("ConstantConfigData").put(IS_SOUND, isOpen)
    }

    /**
     * 获取 语音播报配置
     */
    fun getSoundState(): Boolean {
        // Like vibration, spoken prompts read as off until they are saved as on.
        return SPUtils.getInstance("ConstantConfigData").getBoolean(IS_SOUND, false)
    }
    /**
     * 获取 灯光模式状态
     */
    fun getLightState(): Int {
        // The stored key is the literal "getLightState", which setLightState must match. Until a
        // state is saved, this returns 4.
        return SPUtils.getInstance("ConstantConfigData").getInt("getLightState", 4)
    }
    /**
     * 设置 灯光模式
     */
    fun setLightState(state: Int) {
        SPUtils.getInstance("ConstantConfigData").put("getLightState", state)
    }
    /**
     * 获取 是否显示地图提示 弹窗
     */
    fun isShowMapTip(userId: Int): Boolean {
        // The user id is appended to the key, so user 7 uses "isShowMapTip7". An unsaved user
        // reads true.
        return SPUtils.getInstance("ConstantConfigData").getBoolean("isShowMapTip$userId", true)
    }
    /**
     * 设置 是否显示地图提示 弹窗
     */
    fun setShowMapTip(userId: Int, isShow: Boolean) {
        SPUtils.getInstance("ConstantConfigData").put("isShowMapTip$userId", isShow)
    }

    /**
     * 保存 路书 搜索历史记录
     */
    fun saveRoadBookSearchHistory(searchHistoryList: List<String>) {
        // The list is saved as one JSON string under a key that ends with the current user id.
        // Switching users between a save and a read therefore reads a different key.
        val userId = UserIdentity().userId
        LogUtils.d("路书搜索历史记录 userId = $userId")
        SPUtils.getInstance().put(
            "road_book_search_history_$userId", GsonUtils.toJson(searchHistoryList)
        )
    }

    /**
     * 获取 路书 搜索历史记录
     */
    fun getRoadBookSearchHistory(): Result<List<String>> {
        // Any exception thrown while reading or parsing becomes a failed Result instead of
        // reaching the caller.
        return runCatching {
            val userId = UserIdentity().userId
            GsonUtils.fromJson<List<String>>(
                SPUtils.getInstance().getString("road_book_search_history_$userId"),
                object : TypeToken<List<String>>() {}.type
            )
        }
    }

    /**
     * 保存 添加好友 搜索历史记录
     */
    fun saveAddFriendSearchHistory(searchHistoryList: List<String>) {
        val userId = UserIdentity().userId
        SPUtils.getInstance().put(
            "add_friend_search_history_$userId", GsonUtils.toJson(searchHistoryList)
        )
    }

    /**
     * 获取 添加好友 搜索历史记录
     */
    fun getAddFriendSearchHistory(): Result<List<String>> {
        // This reads the per-user key written by saveAddFriendSearchHistory, and parse failures
        // come back inside the Result.
        return runCatching {
            val userId = UserIdentity().userId
            GsonUtils.fromJson<List<String>>(
                SPUtils.getInstance().getString("add_friend_search_history_$userId"),
                object : TypeToken<List<String>>() {}.type
            )
        }
    }


    /**
     * 存储 运动详情 综合页面 显示高亮点
     */
    fun saveSportsDetailShowHighlightForSummary() {
        // Each of these highlight flags is only ever set to true. Its getter reads false until the
        // matching save has run.
        SPUtils.getInstance().put("sports_detail_show_highlight_for_summary", true)
    }

    /**
     * 获取 运动详情 综合页面 显示高亮点
     */
    fun getSportsDetailShowHighlightForSummary(): Result<Boolean> {
        return runCatching {
            SPUtils.getInstance().getBoolean("sports_detail_show_highlight_for_summary")
        }
    }

    /**
     * 存储 运动详情 分段页面 显示高亮点
     */
    fun saveSportsDetailShowHighlightForLap() {
        SPUtils.getInstance().put("sports_detail_show_highlight_for_lap", true)
    }

    /**
     * 获取 运动详情 分段页面 显示高亮点
     */
    fun getSportsDetailShowHighlightForLap(): Result<Boolean> {
        // The read is wrapped in runCatching, so any exception comes back as a failed Result
        // rather than being thrown.
        return runCatching {
            SPUtils.getInstance().getBoolean("sports_detail_show_highlight_for_lap")
        }
    }

    /**
     * 存储 运动详情 图表分析页面 显示高亮点
     */
    fun saveSportsDetailShowHighlightForChart() {
        SPUtils.getInstance().put("sports_detail_show_highlight_for_chart", true)
    }

    /**
     * 获取 运动详情 图表分析页面 显示高亮点
     */
    fun getSportsDetailShowHighlightForChart(): Result<Boolean> {
        return runCatching {
            // This is the same pattern as the summary and lap flags: false until saved, and
            // exceptions come back inside the Result.
            SPUtils.getInstance().getBoolean("sports_detail_show_highlight_for_chart")
        }
    }

}
