/*
 * Runs as the app's notification listener service and keeps one DeviceBleManagerHandler per bound
 * BLE device in bleManagerHandlerList. On create it restores that list from the local device cache
 * and connects each entry. connectDevice builds an IGPDeviceManager, wires it and the shared
 * view-model set into the handler and queues the connection, and list changes are posted to
 * bleManagerHandlerListLiveData. Posted chat-app notifications are checked per handler against
 * connection state, the device's advertised functions and its saved switches. They are then merged
 * per device address in a MessageBuffers entry before sendMessageIncomingNotification writes them
 * to the device. Call-state changes and SMS and time-zone broadcasts are received through
 * listeners and receivers registered in onCreate and removed in onDestroy.
 */
package com.melnevel.globalapp.devicemodule.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.receiver.SmsReceiver
import com.melnevel.globalapp.devicemodule.receiver.TimeZoneChangeReceiver
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.notification.NotificationSwitchInfo
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Extending NotificationListenerService means the system binds this service once notification
 * access is granted, and that bind is the only place the static instance is published.
 */
class IGPDeviceService: NotificationListenerService() {
    /**
     * Selects the handler that bleManagerHandler returns; while it is null that getter returns
     * null, so WhatsApp call forwarding then sends nothing.
     */
    var currentDeviceAddress:String? = null
    /**
     * Prefix of the per-device SharedPreferences file that holds the "switchInfo" JSON; the device
     * address is appended, so address "AA:BB" reads the file "notificationAA:BB".
     */
    val notificationSpName = "notification"

    /**
     * The same set object is handed to every handler in connectDevice, so a view model added later
     * is seen by all handlers; add and remove lock on the set itself.
     */
    private val mBaseViewModelSet: MutableSet<BaseViewModel> = mutableSetOf()

    /**
     * Not synchronized. Order matters: getDisplayBleManagerHandler falls back to the first active
     * entry, and removeBleManagerHandler promotes the first non-accessory entry.
     */
    private val bleManagerHandlerList: MutableList<DeviceBleManagerHandler> = mutableListOf()

    /**
     * The set ignores a view model that is already present.
     */
    fun addVieModel(viewModel: BaseViewModel) {
        synchronized(mBaseViewModelSet) { mBaseViewModelSet.add(viewModel) }
    }

    /**
     * A null argument is ignored; removal happens under the same lock as addVieModel.
     */
    fun removeViewModel(viewModel: BaseViewModel?) {
        synchronized(mBaseViewModelSet) { viewModel?.let { mBaseViewModelSet.remove(it) } }
    }

    /**
     * Every post passes the mutable list itself, so observers hold the live list and can see later
     * changes without a new post.
     */
    val bleManagerHandlerListLiveData: MutableLiveData<List<DeviceBleManagerHandler>> = MutableLiveData()

    /**
     * Backed by Compose state, so composables that read isAddNew recompose when the setter changes
     * it.
     */
    private var isAddNewState = mutableStateOf(false)
    var isAddNew: Boolean
        get() = isAddNewState.value
        set(value) {
            isAddNewState.value = value
        }

    companion object{
        /**
         * Assigned only in onBind, so it stays null until the system has bound the service.
         */
        var instance: IGPDeviceService? = null
    }
    /**
     * Order matters: the user id is set before any connection starts, and the legacy cache is
     * migrated before the list cache is read, so a device saved in the old single-entry format is
     * restored too.
     */
    override fun onCreate() {
        super.onCreate()

        MelnevelApp.userID = UserIdentity().userId
        // Forces the system to rebind the listener by disabling and re-enabling the component and
        // then calling requestRebind.
        tryReconnectService()

        requireListenPhoneStatus()
        registerSmsReceiver()

        //把单个设备的数据转变为集合
        val cacheList = LocalCacheManager.instance.getDeviceInfoFromLocalFile()
        // A device saved in the older single-entry cache is rewritten as a one-element list and
        // the single entry is cleared, so later starts skip this step.
        if(cacheList != null) {
            LocalCacheManager.instance.saveDeviceInfoListToLocalFile(mutableListOf(cacheList))
            LocalCacheManager.instance.clearDeviceInfoLocalFileCache()
        }
        //读缓存数据
        val deviceInfoListCache = LocalCacheManager.instance.getDeviceInfoListFromLocalFile()
        LogUtils.d("---拿缓存数据--- deviceInfoListCache =  ${deviceInfoListCache?.size}, $deviceInfoListCache")
        // When no non-accessory entry is flagged main, the first entry of the whole list is
        // flagged, which may be an accessory. For [accessory A, B, C] with no main, A is flagged.
        // An empty list passes all() but firstOrNull yields null, so nothing changes.
        if(deviceInfoListCache?.filter { !(it.isAccessory) }?.all { !(it.isMainDevice?:false) } == true){
            deviceInfoListCache.firstOrNull()?.let {
                it.isMainDevice = true
            }
        }

        // distinctBy keeps the first entry per address. Each gets a fresh handler that is added to
        // the list before connecting, and isFirstBind is false, so the duplicate check in
        // connectDevice never rejects a restored device.
        deviceInfoListCache?.distinctBy { it.address }?.forEach {
            val dbmHandler = DeviceBleManagerHandler(null)
            addBleManagerHandlerToList(dbmHandler)
            connectDevice(dbmHandler, it, false)
        }

        // The receiver gets a back reference to this service and is kept in a field so onDestroy
        // can unregister it.
        TimeZoneChangeReceiver().apply {
            igpDeviceService = this@IGPDeviceService
        }.also {
            timeZoneChangeReceiver = it
            registerReceiver(it, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        }
    }


    /**
     * Handler of the currently selected device, found by address on every read; it is null when no
     * address is set or no handler matches.
     */
    val bleManagerHandler: DeviceBleManagerHandler?
        get() {
            return currentDeviceAddress?.let {
                LogUtils.d("currentDeviceAddress--- $it")
                getBleManagerHandlerByAddress(it)
            }
        }

    /**
     * Linear search; the first match wins, and handlers whose deviceInfo is still null never
     * match.
     */
    fun getBleManagerHandlerByAddress(address:String): DeviceBleManagerHandler? =
        bleManagerHandlerList.find { it.deviceInfo?.address == address }

    /**
     * Picks the handler to show. An empty list gives null and a single handler is returned
     * whatever its state. If every handler is disconnected or connecting, the main one is
     * returned, or null if none is flagged. Otherwise the main one is returned when it is ready or
     * bonded, and else the first handler that is neither disconnected nor connecting. Example: [A
     * main and disconnected, B ready] gives B.
     */
    fun getDisplayBleManagerHandler(): DeviceBleManagerHandler?{
        val handlerList = allBleManagerHandler
        if(handlerList.isEmpty()) return null
        if(handlerList.size == 1) return handlerList.firstOrNull()
        if(handlerList.all { it.deviceConnectStatus == ConnectStatus.DeviceDisconnected || it.deviceConnectStatus == ConnectStatus.DeviceConnecting }){
            return handlerList.find { it?.deviceInfo?.isMainDevice == true }
        }
        val mainDevice = handlerList.find { it?.deviceInfo?.isMainDevice == true }
        return if(mainDevice?.deviceConnectStatus == ConnectStatus.DeviceReady || mainDevice?.deviceConnectStatus == ConnectStatus.Bonded)
            // Returns the same handler already found as mainDevice.
            handlerList.find { it?.deviceInfo?.isMainDevice == true }
        else
            handlerList.firstOrNull{ !(it.deviceConnectStatus == ConnectStatus.DeviceDisconnected || it.deviceConnectStatus == ConnectStatus.DeviceConnecting) }
    }

    /**
     * Read-only alias that runs the display selection again on every access.
     */
    val mainBleManagerHandler: DeviceBleManagerHandler? get() = getDisplayBleManagerHandler()

    /**
     * Flags only handlers whose address equals the argument as main and clears the flag on all
     * others; handlers without deviceInfo are skipped.
     */
    fun setMainBleManagerHandler(address: String) {
        bleManagerHandlerList.forEach {
            it.deviceInfo?.let { deviceInfo ->
                deviceInfo.isMainDevice = deviceInfo.address == address
            }
            // Assigns the property to itself, which still goes through its setter instead of
            // leaving it untouched.
            it.deviceInfo = it.deviceInfo
        }
        // The cache is saved before observers are told, so anything they read back from the cache
        // already has the new main flag.
        refreshDeviceInfoListLocalCache()
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * Typed read-only but backed by the same mutable list, so callers see later additions and
     * removals.
     */
    val allBleManagerHandler: List<DeviceBleManagerHandler> get() = bleManagerHandlerList

    /**
     * Duplicates are detected with the handler's equals and skipped, but the list is posted to
     * observers even when nothing was added.
     */
    fun addBleManagerHandlerToList(handler: DeviceBleManagerHandler){
        val isContain = bleManagerHandlerList.contains(handler)
        LogUtils.d("---HandlerList--- isContain=$isContain   ${bleManagerHandlerList.size}")
        if(!isContain) {
            bleManagerHandlerList.add(handler)
        }
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * After removal, if every remaining handler is explicitly not main, the first non-accessory
     * one is promoted. Removing main A from [A, accessory B, C] promotes C. A handler with null
     * deviceInfo or flag fails the all() test, so no promotion happens then.
     */
    fun removeBleManagerHandler(handler: DeviceBleManagerHandler){
        bleManagerHandlerList.remove(handler)
        LogUtils.d("---HandlerList---    ${bleManagerHandlerList.size}")
        if(bleManagerHandlerList.isNotEmpty()) {
            if (bleManagerHandlerList.all { it.deviceInfo?.isMainDevice == false }) {
                LogUtils.d("---移除的是主设备--- ")
                bleManagerHandlerList.find { it.deviceInfo?.isAccessory == false }?.deviceInfo?.address?.let {
                    LogUtils.d("---移除的是主设备---  设置新主设")
                    setMainBleManagerHandler(it)
                }
            }
        }
        // Posted even when the list is now empty, so observers can clear their state.
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    //将bleManagerHandlerList对应的设备信息添加到缓存
    fun refreshDeviceInfoListLocalCache(){
        LocalCacheManager.instance.saveDeviceInfoListToLocalFile(allBleManagerHandler.map { it.deviceInfo!! })
    }

    /**
     * Wires a handler to a new IGPDeviceManager for the scanned device and queues a connection.
     * Permission or Bluetooth-off failures mark the handler disconnected and return without
     * invoking connectCallBack, while a rejected duplicate or a failed connection reports through
     * it.
     */
    fun connectDevice(dbmHandler: DeviceBleManagerHandler, connectDeviceInformation: ScannedDevice, isFirstBind: Boolean, connectCallBack: ((StateDuringConnection) -> Unit)? = null) {
        // Generation 1 devices count as the same when their addresses match; every other
        // generation is compared by manufactureData instead.
        val isExistSameDevice = bleManagerHandlerList.any {
            if (connectDeviceInformation.generation != 1)
                it.deviceInfo?.manufactureData == connectDeviceInformation.manufactureData
            else
                it.deviceInfo?.address == connectDeviceInformation.address
        }

        LogUtils.d("isExistSameDevice = $isExistSameDevice   isFirstBind = $isFirstBind")
        // Only a first bind is rejected as a duplicate; reconnects from the cache pass this check.
        if(isFirstBind && isExistSameDevice) {
            connectCallBack?.invoke(StateDuringConnection.ExistSameDevice)
            return
        }

        // Each call builds a fresh manager. generation must be non-null, and the base info must be
        // an IGPDevice, or the cast throws.
        val manager = IGPDeviceManager(this)
        manager.igpDeviceType =
            DeviceInfoHelper.getDeviceBaseInfo(
                connectDeviceInformation.deviceName,
                connectDeviceInformation.generation!!) as IGPDevice


        LogUtils.d("iGPDeviceType : connectDeviceInformation= $connectDeviceInformation")
        LogUtils.d("manager?.igpDeviceType :" + manager.igpDeviceType?.generation + ","
                + manager.igpDeviceType?.dataReceiveTimeOut + "," + manager.igpDeviceType?.sendFileMtuSize
        )
        // Everything the handler needs is assigned before any connect request is queued, so
        // callbacks from the connection find the manager, device info, first-connection flag,
        // service and callback already set.
        dbmHandler.manager = manager
        dbmHandler.initObserver()
        dbmHandler.mBaseViewModelSet = mBaseViewModelSet
        dbmHandler.deviceInfo = connectDeviceInformation
        dbmHandler.isFirstConnection = isFirstBind

        dbmHandler.igpService = this
        dbmHandler.connectCallBack = connectCallBack
        LogUtils.d("--连接相关-- 初次连接, 设备list------ ${bleManagerHandlerList.firstOrNull()?.deviceInfo?.deviceName}")


        // getRemoteDevice throws IllegalArgumentException when the address is not a valid
        // Bluetooth address.
        val btManager = Utils.getApp().getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val device = btManager.adapter.getRemoteDevice(connectDeviceInformation.address)

        if(isFirstBind)
            ConnectDataCollection.addLog(dbmHandler, ConnectStepName.ClickOnTheFirstConnection, "start")

        // From Android 12, a missing BLUETOOTH_CONNECT permission stops the attempt, while the
        // scan permission is only logged. On older releases the location permissions are only
        // logged and never block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasConnectPermission = XXPermissions.isGranted(this, android.Manifest.permission.BLUETOOTH_CONNECT)
            val hasScanPermission = XXPermissions.isGranted(this, android.Manifest.permission.BLUETOOTH_SCAN)
            LogUtils.d("--连接相关-- hasConnectPermission = $hasConnectPermission, hasScanPermission = $hasScanPermission")
            if (!hasConnectPermission) {
                LogUtils.d("--连接相关-- BLUETOOTH_CONNECT  service 无权限")
                dbmHandler.deviceConnectStatus = ConnectStatus.DeviceDisconnected
                return
            }
        }else {
            val coarseLocationPermission = XXPermissions.isGranted(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val fineLocationPermission = XXPermissions.isGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            LogUtils.d("--连接相关-- coarseLocationPermission = $coarseLocationPermission, fineLocationPermission = $fineLocationPermission" )
        }

        // With Bluetooth off or unavailable, the handler is marked disconnected and no request is
        // queued.
        if (!BluetoothUtil.checkBluetoothValid(this))
        {
            LogUtils.d("--连接相关-- 蓝牙未开启")
            dbmHandler.deviceConnectStatus = ConnectStatus.DeviceDisconnected
            return
        }

        // The request is retried up to 3 times with the value 200 passed as the retry delay, and
        // uses a direct connection rather than auto-connect. Nothing runs until enqueue puts it on
        // the manager's queue.
        manager.connect(device)
            ?.retry(3, 200)
            ?.useAutoConnect(false)
            ?.done {
                LogUtils.d("--连接相关-- 初次连接,调用连接, 连接--------------success---------------")
                if(isFirstBind)
                    ConnectDataCollection.addLog(dbmHandler, ConnectStepName.InitialRequestToConnect, "成功")

            }
            ?.fail { device, status ->
                if (XXPermissions.isGranted(this, android.Manifest.permission.BLUETOOTH_CONNECT)) {
                    LogUtils.d("----连接设备----  连接fail  ${device.name}, ${device.address}，status=$status")
                } else {
                    LogUtils.d("----连接设备----  连接fail  ${device.address}，status=$status")
                }
                ConnectDataCollection.clearLog(dbmHandler.connectLog)
                // Every failure clears the handler's connect log and reports ConnectionFailed, but
                // a report is uploaded only for a first bind and only when the status is neither
                // -5 nor -1.
                if (status != -5 && status != -1 && isFirstBind) {
                    ConnectDataCollection.addLog(dbmHandler, ConnectStepName.InitialRequestToConnect, "失败 $status")
                    ConnectDataCollection.reportConnectData(dbmHandler.connectLog)
                }
                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                LogUtils.d("--连接相关-- 初次连接,调用连接, 失败状态码:$status")
            }
            ?.enqueue()
    }

    /**
     * Besides returning the listener binder from the superclass, each bind republishes this
     * service as the static instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        instance = this
        return super.onBind(intent)
    }

    /**
     * Undoes what onCreate registered: the SMS receiver with its own error handling, the time-zone
     * receiver if present, and the call-state listener through LISTEN_NONE.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterSmsReceiver()
        timeZoneChangeReceiver?.let { unregisterReceiver(it) }
        timeZoneChangeReceiver = null
        telephonyManager?.listen(customerPhoneStateListener, PhoneStateListener.LISTEN_NONE)

        LogUtils.d("service------  onDestroy")
    }

    /**
     * Promotes the service to the foreground with an ongoing minimum-priority notification under
     * id 1. On Android 12 and later it returns early unless the app is in the foreground.
     */
    fun startForegroundService(title: String, content: String, channelName: String) {
        // Android 12+ only allows this while the app is in the foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!AppUtils.isAppForeground()) {
                return
            }
        }

        // 构建一个通知
        val channelId: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(channelName)
        } else {
            ""
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(title)
            .setContentText(content)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

        // 尝试开启前台服务
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || AppUtils.isAppForeground()) {
            // runCatching swallows any exception from startForeground, so a refused start leaves
            // the service running in the background.
            kotlin.runCatching {
                startForeground(1, notification)
            }
        }
    }

    /**
     * Registers a channel whose id is the app name chosen by Util.isOEM(), at IMPORTANCE_NONE so
     * its notifications are not shown, and returns Constants.APP_NAME as the id that
     * startForegroundService puts on the notification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelName: String): String {
        val appName = if (Util.isOEM()) {
            "GPS BIKE"
        } else {
            "melneVel"
        }
        val channelId = appName
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return Constants.APP_NAME
    }

    /**
     * The TelephonyManager is kept in a field so onDestroy can stop the listener. From Android 6
     * the listener is registered only when READ_PHONE_STATE is already granted; without it no
     * call-state changes arrive.
     */
    fun requireListenPhoneStatus() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager!!.listen(customerPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } else {
            telephonyManager!!.listen(customerPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * Initialized as a property while the service is constructed, so it already exists when
     * onCreate calls requireListenPhoneStatus.
     */
    private val customerPhoneStateListener = object: PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
             // handleCallStateChanged runs on the main thread, not on the telephony callback
             // thread.
             MainScope().launch {
                 // A null phone number is passed on as an empty string.
                 handleCallStateChanged(state, phoneNumber ?: "")
             }
        }

    }

    /**
     * Stays null if registration threw.
     */
    private var smsReceiver: SmsReceiver? = null

    /**
     * Non-null only between registration in onCreate and onDestroy, which also uses it to decide
     * whether to unregister.
     */
    private var timeZoneChangeReceiver: TimeZoneChangeReceiver? = null

    private var telephonyManager: TelephonyManager? = null

    /**
     * Starts as STATE_UNKNOWN until call-state handling sets it.
     */
    internal var currentCallStatus = CallStatus.STATE_UNKNOWN

    /**
     * Listens for both SMS actions, and the filter priority is set to Int.MAX_VALUE so this
     * receiver is ordered ahead of lower priorities. Any exception is printed and swallowed,
     * leaving smsReceiver possibly null.
     */
    private fun registerSmsReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED")
            intentFilter.addAction("android.provider.Telephony.SMS_DELIVER")
            intentFilter.priority = Int.MAX_VALUE
            smsReceiver = SmsReceiver(applicationContext)
            registerReceiver(smsReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * caught and printed here.
     */
    private fun unRegisterSmsReceiver() {
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * These buffers, counters and flags belong to one device: the onNotificationPosted loop keeps
     * a set per app for each device address, so every device gets each post as it comes. The ids
     * start at -1, so an app's first post takes the new-id branch unless its own id is -1.
     */
    private class MessageBuffers {
        /**
         * Last notification id and the merged sender name and text for each app. The name and text
         * are cleared after every send.
         */
        var mLastIdWeChat = -1
        var nameWeChat = ""
        var contentWeChat = ""
        var mLastIdQQ = -1
        var nameQQ = ""
        var contentQQ = ""
        var mLastIdWeCom = -1
        var nameWeCom = ""
        var contentWeCom = ""
        var mLastIdWeibo = -1
        var nameWeibo = ""
        var contentWeibo = ""
        var mLastIdWhatsApp = -1
        var nameWhatsApp = ""
        var contentWhatsApp = ""
        var mLastIdLINE = -1
        var nameLINE = ""
        var contentLINE = ""
        var mLastIdFacebook = -1
        var nameFacebook = ""
        var contentFacebook = ""
        var mLastIdTwitter = -1
        var nameTwitter = ""
        var contentTwitter = ""
        var mLastIdIns = -1
        var nameIns = ""
        var contentIns = ""
        var mLastIdKakao = -1
        var nameKakao = ""
        var contentKakao = ""

        /**
         * Number of same-id posts merged since the last send, shown as the "[n]" suffix on the
         * name and reset to 0 by sendMessageIncomingNotification.
         */
        var mSameTypeMsgCountWeChat = 0
        var mSameTypeMsgCountQQ = 0
        var mSameTypeMsgCountWeCom = 0
        var mSameTypeMsgCountWeibo = 0
        var mSameTypeMsgCountWhatsApp = 0
        var mSameTypeMsgCountLINE = 0
        var mSameTypeMsgCountFacebook = 0
        var mSameTypeMsgCountTwitter = 0
        var mSameTypeMsgCountIns = 0
        var mSameTypeMsgCountKakao = 0

        /**
         * Set true at the start of every post for the app and cleared when a post is merged into a
         * pending burst; a pending delayed send fires only while it is false.
         */
        var receivedNewWeChatMessage = false
        var receivedNewQQMessage = false
        var receivedNewWeComMessage = false
        var receivedNewWeiboMessage = false
        var receivedNewWhatsAppMessage = false
        var receivedNewLINEMessage = false
        var receivedNewFacebookMessage = false
        var receivedNewTwitterMessage = false
        var receivedNewInsMessage = false
        var receivedNewKakaoMessage = false

        /**
         * Wall-clock time of the previous post for the app, compared against 1500 ms to decide
         * whether a same-id post belongs to a burst.
         */
        var mLastReceivedTimeWeChat: Long = 0
        var mLastReceivedTimeQQ: Long = 0
        var mLastReceivedTimeWeCom: Long = 0
        var mLastReceivedTimeWeibo: Long = 0
        var mLastReceivedTimeWhatsApp: Long = 0
        var mLastReceivedTimeLINE: Long = 0
        var mLastReceivedTimeFacebook: Long = 0
        var mLastReceivedTimeTwitter: Long = 0
        var mLastReceivedTimeIns: Long = 0
        var mLastReceivedTimeKakao: Long = 0

        /**
         * True when the buffered text has been or is being sent at once, and false while a delayed
         * send is pending; the delayed runnable sets it true after sending.
         */
        var isNeedSendWeChat = false
        var isNeedSendQQ = false
        var isNeedSendWeCom = false
        var isNeedSendWeibo = false
        var isNeedSendWhatsApp = false
        var isNeedSendLINE = false
        var isNeedSendFacebook = false
        var isNeedSendTwitter = false
        var isNeedSendIns = false
        var isNeedSendKakao = false
    }
    /**
     * One buffer set per device address, created on first use by getOrPut and not removed here;
     * handlers without deviceInfo all share the null key.
     */
    private val messageBuffers = HashMap<String?, MessageBuffers>()

    /**
     * Only logs; no state depends on the listener being connected.
     */
    override fun onListenerConnected() {
        LogUtils.e("onListenerConnectedconnect")
    }

    /**
     * Forwards a posted notification to every connected device that supports app notifications and
     * has the posting app switched on. Each device merges same-id posts in its own buffers.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: RankingMap?) {
        super.onNotificationPosted(sbn, rankingMap)

        val extras = sbn?.notification?.extras
        val packageName = sbn?.packageName
        val groupKey = sbn?.groupKey
        val id = sbn?.id
        val tag = sbn?.tag
        val postTime = sbn?.postTime

        // Bundle.getString yields null when the title or text is stored as a non-String
        // CharSequence, and such posts are dropped by the check below.
        val title = extras?.getString(Notification.EXTRA_TITLE)
        val text = extras?.getString(Notification.EXTRA_TEXT)

        LogUtils.i("XSL_Test Notification posted , pkg = $packageName , groupKey = $groupKey , id = $id , tag = $tag ,postTime = $postTime, title = $title , text = $text")

        if (postTime == null || title == null || text == null || id == null) return
        LogUtils.e("ready111")
        // return@forEach skips only the current handler, but the bare return in the WhatsApp
        // branch leaves the whole method and skips the handlers after it.
        allBleManagerHandler.forEach {
            if (it.deviceConnectStatus == ConnectStatus.DeviceDisconnected) {
                LogUtils.e( "DeviceDisconnected" )
                return@forEach
            }
            // pbData holds a Base64-encoded DeviceInformation.DeviceInfo; a value that fails to
            // decode or parse throws out of this callback. Handlers without pbData or without
            // NOTIFICATION_APP_FUNCTION are skipped.
            val parseFrom = it.deviceInfo?.pbData?.let { it1 -> DeviceInformation.DeviceInfo.parseFrom(Base64.decode(it1, Base64.DEFAULT)) }
            if (parseFrom == null || !parseFrom.functionTypeListList.contains(DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION)) {
                return@forEach
            }

            // When nothing has been saved, the default is an all-false NotificationSwitchInfo, so
            // the master switch is off and nothing is forwarded for that device until switches are
            // stored.
            val info = Gson().fromJson(
                getSharedPreferences(notificationSpName + it.deviceInfo?.address, Context.MODE_PRIVATE).getString(
                    "switchInfo",
                    Gson().toJson(
                        NotificationSwitchInfo(
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false
                        )
                    )
                ),
                NotificationSwitchInfo::class.java
            )
            val masterSwitch = info.masterSwitch
            val qqSwitch = info.qqSwitch
            val weChatSwitch = info.weChatSwitch
            val weComSwitch = info.weComSwitch
            val sinaWeiboSwitch = info.sinaWeiboSwitch
            val whatsAppSwitch = info.whatsAppSwitch
            val lineSwitch = info.lineSwitch
            val facebookSwitch = info.facebookSwitch
            val twitterSwitch = info.twitterSwitch
            val insSwitch = info.insSwitch
            val kakaoTalkSwitch = info.kakaoTalkSwitch

            LogUtils.e("masterSwitch = $masterSwitch , should notify = ${Util.PACKAGES_SHOULD_BE_NOTIFIED.contains(packageName)}")

            // Both the per-device master switch and membership of the package in
            // Util.PACKAGES_SHOULD_BE_NOTIFIED are required before any app branch runs.
            if (!masterSwitch || !Util.PACKAGES_SHOULD_BE_NOTIFIED.contains(packageName)) return@forEach
            // Inside with, unqualified names are fields of this device's MessageBuffers, while it
            // is still the loop's handler.
            with(messageBuffers.getOrPut(it.deviceInfo?.address) { MessageBuffers() }) { when (packageName) {
                "com.tencent.mm" -> {
                    if (!weChatSwitch) return@forEach
                    // The branch keeps one rule, repeated in every branch. A new id is sent at
                    // once. A same id within 1500 ms is appended and sent by a delayed check. A
                    // later same id is appended and sent at once, or replaces the text when the
                    // last post was already sent. Example: id 7 at t=0 is sent. Id 7 at t=800
                    // becomes "Ann[1]" with its text, sets both flags false and is sent at t=2300
                    // if no post changed them.
                    receivedNewWeChatMessage = true
                    // Drop the "sender:" prefix from the message text
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdWeChat) {
                        nameWeChat = title
                        contentWeChat = message
                        isNeedSendWeChat = true
                    } else {
                        // The delayed check restores isNeedSend only after it has sent, so a later
                        // post that finds isNeedSend false appends to whatever is still buffered.
                        if (System.currentTimeMillis() - mLastReceivedTimeWeChat < 1500) run {
                            mSameTypeMsgCountWeChat++
                            nameWeChat = title + "[" + mSameTypeMsgCountWeChat + "]"
                            if (mSameTypeMsgCountWeChat > 1) contentWeChat += "\n"
                            contentWeChat += message
                            isNeedSendWeChat = false
                            receivedNewWeChatMessage = false
                            // Handler() binds to the Looper of the calling thread, and the lambda
                            // captures this device's buffers and handler, so the delayed send goes
                            // to the device the post came from.
                            Handler().postDelayed({
                                if (!isNeedSendWeChat && !receivedNewWeChatMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.WeChat)
                                    isNeedSendWeChat = true
                                }
                            }, 1500)
                        } else if (!isNeedSendWeChat) {
                            mSameTypeMsgCountWeChat++
                            nameWeChat = title + "[" + mSameTypeMsgCountWeChat + "]"
                            if (mSameTypeMsgCountWeChat > 1) contentWeChat += "\n"
                            contentWeChat += message
                            isNeedSendWeChat = true
                        } else {
                            nameWeChat = title
                            contentWeChat = message
                        }
                    }
                    // Time and id are recorded after the branch, so the next post compares against
                    // this one.
                    mLastReceivedTimeWeChat = System.currentTimeMillis()
                    mLastIdWeChat = id

                    // Sends immediately for a new id or an out-of-burst post; a merged burst post
                    // leaves this false and waits for the delayed check.
                    if (isNeedSendWeChat) {
                        sendMessageIncomingNotification(it,MessageIncomingType.WeChat)
                    }
                }
                "com.twitter.android" -> {
                    if (!twitterSwitch) return@forEach
                    receivedNewTwitterMessage = true
                    // A "title:" prefix is cut at the first ASCII colon in the text.
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdTwitter) {
                        nameTwitter = title
                        contentTwitter = message
                        isNeedSendTwitter = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeTwitter < 1500) {
                            mSameTypeMsgCountTwitter++
                            nameTwitter = "$title[$mSameTypeMsgCountTwitter]"
                            if (mSameTypeMsgCountTwitter > 1) contentTwitter += "\n"
                            contentTwitter += message
                            isNeedSendTwitter = false
                            receivedNewTwitterMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendTwitter && !receivedNewTwitterMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.Twitter)
                                    isNeedSendTwitter = true
                                }
                            }, 1500)
                        } else if (!isNeedSendTwitter) {
                            mSameTypeMsgCountTwitter++
                            nameTwitter = "$title[$mSameTypeMsgCountTwitter]"
                            if (mSameTypeMsgCountTwitter > 1) contentTwitter += "\n"
                            contentTwitter += message
                            isNeedSendTwitter = true
                        } else {
                            nameTwitter = title
                            contentTwitter = message
                        }
                    }
                    mLastReceivedTimeTwitter = System.currentTimeMillis()
                    mLastIdTwitter = id
                    // Sending clears the buffered name and text but leaves isNeedSendTwitter true,
                    // so a same-id post after the window replaces rather than appends.
                    if (isNeedSendTwitter) {
                        sendMessageIncomingNotification(it,MessageIncomingType.Twitter)
                    }
                }
                "com.facebook.orca" -> {
                    if (!facebookSwitch) return@forEach
                    receivedNewFacebookMessage = true
                    // Same prefix stripping and merge rules as the other branches, writing into
                    // the Facebook fields of this device's buffers.
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdFacebook) {
                        nameFacebook = title
                        contentFacebook = message
                        isNeedSendFacebook = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeFacebook < 1500) {
                            mSameTypeMsgCountFacebook++
                            nameFacebook = "$title[$mSameTypeMsgCountFacebook]"
                            if (mSameTypeMsgCountFacebook > 1) contentFacebook += "\n"
                            contentFacebook += message
                            isNeedSendFacebook = false
                            receivedNewFacebookMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendFacebook && !receivedNewFacebookMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.Facebook)
                                    isNeedSendFacebook = true
                                }
                            }, 1500)
                        } else if (!isNeedSendFacebook) {
                            mSameTypeMsgCountFacebook++
                            nameFacebook = "$title[$mSameTypeMsgCountFacebook]"
                            if (mSameTypeMsgCountFacebook > 1) contentFacebook += "\n"
                            contentFacebook += message
                            isNeedSendFacebook = true
                        } else {
                            nameFacebook = title
                            contentFacebook = message
                        }
                    }
                    mLastReceivedTimeFacebook = System.currentTimeMillis()
                    mLastIdFacebook = id
                    if (isNeedSendFacebook) {
                        sendMessageIncomingNotification(it,MessageIncomingType.Facebook)
                    }
                }
                "com.instagram.android" -> {
                    if (!insSwitch) return@forEach
                    receivedNewInsMessage = true
                    // This branch matches the full-width colon character instead of the ASCII
                    // colon used by the other branches.
                    val message = if (text.contains("$title：")) text.substring(text.indexOf('：') + 1) else text
                    if (id != mLastIdIns) {
                        nameIns = title
                        contentIns = message
                        isNeedSendIns = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeIns < 1500) {
                            mSameTypeMsgCountIns++
                            nameIns = "$title[$mSameTypeMsgCountIns]"
                            if (mSameTypeMsgCountIns > 1) contentIns += "\n"
                            contentIns += message
                            isNeedSendIns = false
                            receivedNewInsMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendIns && !receivedNewInsMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.Instagram)
                                    isNeedSendIns = true
                                }
                            }, 1500)
                        } else if (!isNeedSendIns) {
                            mSameTypeMsgCountIns++
                            nameIns = "$title[$mSameTypeMsgCountIns]"
                            if (mSameTypeMsgCountIns > 1) contentIns += "\n"
                            contentIns += message
                            isNeedSendIns = true
                        } else {
                            nameIns = title
                            contentIns = message
                        }
                    }
                    mLastReceivedTimeIns = System.currentTimeMillis()
                    mLastIdIns = id
                    if (isNeedSendIns) {
                        sendMessageIncomingNotification(it,MessageIncomingType.Instagram)
                    }
                }
                "com.whatsapp" -> {
                    if (!whatsAppSwitch) return@forEach
                    // Posts in the WhatsApp call group are sent as an incoming phone call, with
                    // the title as both name and number and the current time as the timestamp.
                    // They go to the handler chosen by currentDeviceAddress, not the loop's
                    // handler, once for each handler that reaches this point.
                    if (groupKey != null && groupKey.contains("com.whatsapp|g:call_notification_group")) {
                        // WhatsApp call notifications are forwarded as incoming phone calls
                        val bleManagerHandler = this@IGPDeviceService.bleManagerHandler
                        bleManagerHandler?.manager
                            ?.sendPhoneCallIncomingNotification(title, title, "", com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                            ?.enqueue { _, _, _ -> }
                    } else {
                        // Message posts without a tag end the whole callback, so handlers later in
                        // the list get nothing for this post.
                        if (tag == null) return
                        receivedNewWhatsAppMessage = true
                        if (id != mLastIdWhatsApp) {
                            nameWhatsApp = title
                            // WhatsApp text is used whole; no sender prefix is stripped here.
                            contentWhatsApp = text
                            isNeedSendWhatsApp = true
                        } else {
                            if (System.currentTimeMillis() - mLastReceivedTimeWhatsApp < 1500) {
                                mSameTypeMsgCountWhatsApp++
                                nameWhatsApp = "$title[$mSameTypeMsgCountWhatsApp]"
                                if (mSameTypeMsgCountWhatsApp > 1) contentWhatsApp += "\n"
                                contentWhatsApp += text
                                isNeedSendWhatsApp = false
                                receivedNewWhatsAppMessage = false
                                Handler().postDelayed({
                                    if (!isNeedSendWhatsApp && !receivedNewWhatsAppMessage) {
                                        sendMessageIncomingNotification(it,MessageIncomingType.WhatsApp)
                                        isNeedSendWhatsApp = true
                                    }
                                }, 1500)
                            } else if (!isNeedSendWhatsApp) {
                                mSameTypeMsgCountWhatsApp++
                                nameWhatsApp = title + "[" + mSameTypeMsgCountWhatsApp + "]"
                                if (mSameTypeMsgCountWhatsApp > 1) contentWhatsApp += "\n"
                                contentWhatsApp += text
                                isNeedSendWhatsApp = true
                            } else {
                                nameWhatsApp = title
                                contentWhatsApp = text
                            }
                        }
                        mLastReceivedTimeWhatsApp = System.currentTimeMillis()
                        mLastIdWhatsApp = id
                        if (isNeedSendWhatsApp) {
                            sendMessageIncomingNotification(it,MessageIncomingType.WhatsApp)
                        }
                    }
                }
                "jp.naver.line.android" -> {
                    if (!lineSwitch) return@forEach
                    receivedNewLINEMessage = true
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdLINE) {
                        nameLINE = title
                        contentLINE = message
                        isNeedSendLINE = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeLINE < 1500) {
                            mSameTypeMsgCountLINE++
                            nameLINE = "$title[$mSameTypeMsgCountLINE]"
                            if (mSameTypeMsgCountLINE > 1) contentLINE += "\n"
                            contentLINE += message
                            isNeedSendLINE = false
                            receivedNewLINEMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendLINE && !receivedNewLINEMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.LINE)
                                    isNeedSendLINE = true
                                }
                            }, 1500)
                        } else if (!isNeedSendLINE) {
                            mSameTypeMsgCountLINE++
                            nameLINE = "$title[$mSameTypeMsgCountLINE]"
                            if (mSameTypeMsgCountLINE > 1) contentLINE += "\n"
                            contentLINE += message
                            isNeedSendLINE = true
                        } else {
                            nameLINE = title
                            contentLINE = message
                        }
                    }
                    mLastReceivedTimeLINE = System.currentTimeMillis()
                    mLastIdLINE = id
                    if (isNeedSendLINE) {
                        sendMessageIncomingNotification(it,MessageIncomingType.LINE)
                    }
                }
                "com.tencent.mobileqq" -> {
                    if (!qqSwitch) return@forEach
                    receivedNewQQMessage = true
                    // Drop the trailing "(...)" part of the QQ title
                    val qqName = if (title.contains("(") && title.contains(")")) title.substring(0, title.lastIndexOf('(')) else title
                    if (id != mLastIdQQ) {
                        nameQQ = qqName
                        // QQ text is forwarded whole and only the name is cleaned, which the "[n]"
                        // suffix below builds on.
                        contentQQ = text
                        isNeedSendQQ = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeQQ < 1500) {
                            mSameTypeMsgCountQQ++
                            nameQQ = "$qqName[$mSameTypeMsgCountQQ]"
                            if (mSameTypeMsgCountQQ > 1) contentQQ += "\n"
                            contentQQ += text
                            isNeedSendQQ = false
                            receivedNewQQMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendQQ && !receivedNewQQMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.QQ)
                                    isNeedSendQQ = true
                                }
                            }, 1500)
                        } else if (!isNeedSendQQ) {
                            mSameTypeMsgCountQQ++
                            nameQQ = "$qqName[$mSameTypeMsgCountQQ]"
                            if (mSameTypeMsgCountQQ > 1) contentQQ += "\n"
                            contentQQ += text
                            isNeedSendQQ = true
                        } else {
                            nameQQ = qqName
                            contentQQ = text
                        }
                    }
                    mLastReceivedTimeQQ = System.currentTimeMillis()
                    mLastIdQQ = id
                    if (isNeedSendQQ) {
                        sendMessageIncomingNotification(it,MessageIncomingType.QQ)
                    }
                }
                "com.tencent.wework" -> {
                    if (!weComSwitch) return@forEach
                    receivedNewWeComMessage = true
                    // Same colon prefix rule and burst logic as the other branches, writing into
                    // the WeCom fields.
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdWeCom) {
                        nameWeCom = title
                        contentWeCom = message
                        isNeedSendWeCom = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeWeCom < 1500) {
                            mSameTypeMsgCountWeCom++
                            nameWeCom = "$title[$mSameTypeMsgCountWeCom]"
                            if (mSameTypeMsgCountWeCom > 1) contentWeCom += "\n"
                            contentWeCom += message
                            isNeedSendWeCom = false
                            receivedNewWeComMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendWeCom && !receivedNewWeComMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.WeCom)
                                    isNeedSendWeCom = true
                                }
                            }, 1500)
                        } else if (!isNeedSendWeCom) {
                            mSameTypeMsgCountWeCom++
                            nameWeCom = "$title[$mSameTypeMsgCountWeCom]"
                            if (mSameTypeMsgCountWeCom > 1) contentWeCom += "\n"
                            contentWeCom += message
                            isNeedSendWeCom = true
                        } else {
                            nameWeCom = title
                            contentWeCom = message
                        }
                    }
                    mLastReceivedTimeWeCom = System.currentTimeMillis()
                    mLastIdWeCom = id
                    if (isNeedSendWeCom) {
                        sendMessageIncomingNotification(it,MessageIncomingType.WeCom)
                    }
                }
                "com.sina.weibo" -> {
                    // Only this branch logs its switch value before checking it.
                    LogUtils.e("Weibo switch = $sinaWeiboSwitch")
                    if (!sinaWeiboSwitch) return@forEach
                    receivedNewWeiboMessage = true
                    // Same colon prefix rule and burst logic as the other branches, writing into
                    // the Weibo fields.
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdWeibo) {
                        nameWeibo = title
                        contentWeibo = message
                        isNeedSendWeibo = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeWeibo < 1500) {
                            mSameTypeMsgCountWeibo++
                            nameWeibo = "$title[$mSameTypeMsgCountWeibo]"
                            if (mSameTypeMsgCountWeibo > 1) contentWeibo += "\n"
                            contentWeibo += message
                            isNeedSendWeibo = false
                            receivedNewWeiboMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendWeibo && !receivedNewWeiboMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.SinaWeibo)
                                    isNeedSendWeibo = true
                                }
                            }, 1500)
                        } else if (!isNeedSendWeibo) {
                            mSameTypeMsgCountWeibo++
                            nameWeibo = "$title[$mSameTypeMsgCountWeibo]"
                            if (mSameTypeMsgCountWeibo > 1) contentWeibo += "\n"
                            contentWeibo += message
                            isNeedSendWeibo = true
                        } else {
                            nameWeibo = title
                            contentWeibo = message
                        }
                    }
                    mLastReceivedTimeWeibo = System.currentTimeMillis()
                    mLastIdWeibo = id
                    if (isNeedSendWeibo) {
                        sendMessageIncomingNotification(it,MessageIncomingType.SinaWeibo)
                    }
                }
                "com.kakao.talk" -> {
                    if (!kakaoTalkSwitch) return@forEach
                    receivedNewKakaoMessage = true
                    // Same colon prefix rule and burst logic as the other branches, writing into
                    // the Kakao fields.
                    val message = if (text.contains("$title:")) text.substring(text.indexOf(':') + 1) else text
                    if (id != mLastIdKakao) {
                        nameKakao = title
                        contentKakao = message
                        isNeedSendKakao = true
                    } else {
                        if (System.currentTimeMillis() - mLastReceivedTimeKakao < 1500) {
                            mSameTypeMsgCountKakao++
                            nameKakao = "$title[$mSameTypeMsgCountKakao]"
                            if (mSameTypeMsgCountKakao > 1) contentKakao += "\n"
                            contentKakao += message
                            isNeedSendKakao = false
                            receivedNewKakaoMessage = false
                            Handler().postDelayed({
                                if (!isNeedSendKakao && !receivedNewKakaoMessage) {
                                    sendMessageIncomingNotification(it,MessageIncomingType.KakaoTalk)
                                    isNeedSendKakao = true
                                }
                            }, 1500)
                        } else if (!isNeedSendKakao) {
                            mSameTypeMsgCountKakao++
                            nameKakao = "$title[$mSameTypeMsgCountKakao]"
                            if (mSameTypeMsgCountKakao > 1) contentKakao += "\n"
                            contentKakao += message
                            isNeedSendKakao = true
                        } else {
                            nameKakao = title
                            contentKakao = message
                        }
                    }
                    mLastReceivedTimeKakao = System.currentTimeMillis()
                    mLastIdKakao = id
                    if (isNeedSendKakao) {
                        sendMessageIncomingNotification(it,MessageIncomingType.KakaoTalk)
                    }
                }
            }}}
    }

    /**
     * As an extension on MessageBuffers, it sends the buffered name and text of the given device
     * and then resets that app's counter, name and text so the next burst starts empty. The
     * isNeedSend flags are left to the caller. A null handler or manager sends nothing, but the
     * buffers are still cleared.
     */
    private fun MessageBuffers.sendMessageIncomingNotification(deviceBleManagerHandler: DeviceBleManagerHandler?, messageIncomingType: MessageIncomingType) {
        when (messageIncomingType) {
            MessageIncomingType.WeChat -> {
                // The timestamp is formatted when the message is sent, not when it was posted, so
                // a delayed burst carries the later minute. The enqueue result is ignored.
                deviceBleManagerHandler?.manager
                    ?.sendMessageIncomingNotification(nameWeChat, "123", contentWeChat, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeChat = 0
                nameWeChat = ""
                contentWeChat = ""
            }
            MessageIncomingType.QQ -> {
                LogUtils.e("Send QQ Msg")
                deviceBleManagerHandler?.manager
                    ?.sendMessageIncomingNotification(nameQQ, "123", contentQQ, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountQQ = 0
                nameQQ = ""
                contentQQ = ""
            }
            MessageIncomingType.WeCom -> {
                LogUtils.e("Send WeCom Msg")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(nameWeCom, "123", contentWeCom, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeCom = 0
                nameWeCom = ""
                contentWeCom = ""
            }
            MessageIncomingType.SinaWeibo -> {
                LogUtils.e("Send SinaWeibo Msg")
                deviceBleManagerHandler?.manager
                    ?.sendMessageIncomingNotification(nameWeibo, "123", contentWeibo, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeibo = 0
                nameWeibo = ""
                contentWeibo = ""
            }
            MessageIncomingType.WhatsApp -> {
                deviceBleManagerHandler?.manager
                    ?.sendMessageIncomingNotification(nameWhatsApp, "123", contentWhatsApp, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWhatsApp = 0
                nameWhatsApp = ""
                contentWhatsApp = ""
            }
            MessageIncomingType.LINE -> {
                deviceBleManagerHandler?.manager
                    ?.sendMessageIncomingNotification(nameLINE, "123", contentLINE, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountLINE = 0
                nameLINE = ""
                contentLINE = ""
            }
            MessageIncomingType.Facebook -> {
                LogUtils.e("name = $nameFacebook , content = $contentFacebook")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(nameFacebook, "123", contentFacebook, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountFacebook = 0
                nameFacebook = ""
                contentFacebook = ""
            }
            MessageIncomingType.Twitter -> {
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(nameTwitter, "123", contentTwitter, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountTwitter = 0
                nameTwitter = ""
                contentTwitter = ""
            }
            MessageIncomingType.Instagram -> {
                LogUtils.e("name = $nameIns , content = $contentIns")
                // Unlike most branches, the Instagram and KakaoTalk sends pass an empty string as
                // the second argument instead of "123".
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(nameIns, "", contentIns, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountIns = 0
                nameIns = ""
                contentIns = ""
            }
            MessageIncomingType.KakaoTalk -> {
                LogUtils.e("name = $nameKakao , content = $contentKakao")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(nameKakao, "", contentKakao, com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"))
                    ?.enqueue { _, _, _ -> }
                mSameTypeMsgCountKakao = 0
                nameKakao = ""
                contentKakao = ""
            }
            else -> {}
        }
    }

    /**
     * requestRebind exists only from Android 7, so on older releases a disconnected listener stays
     * unbound until the component is toggled again.
     */
    override fun onListenerDisconnected() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        requestRebind(ComponentName(applicationContext, IGPDeviceService::class.java))
    }

    /**
     * Toggling runs on every release, while the explicit rebind request is made only from Android
     * 7 on.
     */
    private fun tryReconnectService() {
        toggleNotificationListenerService()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        requestRebind(ComponentName(applicationContext, IGPDeviceService::class.java))
    }

    /**
     * Disabling and then re-enabling the component with DONT_KILL_APP leaves the process alive and
     * makes the system treat the listener as newly available, so it binds it again.
     */
    private fun toggleNotificationListenerService() {
        packageManager.setComponentEnabledSetting(
            ComponentName(applicationContext, IGPDeviceService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(applicationContext, IGPDeviceService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    fun reconnectAllDevice(){
    }

}
