/*
 * Hosts the app's main screen: four tab fragments shown and hidden under a bottom navigation bar,
 * plus the startup work done in onCreate. Creation registers a Bluetooth state receiver and loads
 * the stored user identity and unit settings. It then shows the consent dialog or runs the
 * Bluetooth → GPS → location-permission chain, starts background fetches, and sends extras of the
 * launching intent on to other screens; onNewIntent repeats that routing. The view model's device
 * service is the shared state: its handler list drives the file-deletion prompts and the
 * device-tab icon, and both onResume and Bluetooth turning on try to reconnect dropped devices. A
 * Compose update overlay is drawn into a layout view when the version check asks for it.
 */
package com.melnevel.globalapp.main

import android.Manifest
import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.statistics.DataStatisticsActivity
import com.melnevel.globalapp.activity.v3.web.TransparentWebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.core.DefaultConfig
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.AppUpgradeData
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.dialog.ActiveFileDeletionPromptDialog
import com.melnevel.globalapp.main.fragment.DeviceManagementFragment
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.main.fragment.MyActivityFragment
import com.melnevel.globalapp.main.fragment.SettingFragment
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.message.MessageActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
// These extensions share their names with private members of this class, which would shadow
// them; the aliases are the names the class calls them by.
import com.melnevel.globalapp.main.getAllArea as getAllAreaSuspend
import com.melnevel.globalapp.main.getSysSetting as getSysSettingSuspend
import com.melnevel.globalapp.main.jumpToGroupTrack as jumpToGroupTrackSuspend
import com.melnevel.globalapp.main.markNotificationRead as handleNotificationSuspend
import com.melnevel.globalapp.main.mergeAccount as mergeAccountSuspend

/**
 *  首页
 *
 */
class MainActivity : UIBaseActivity<MainPageViewModel>(), MainPageInterface {
    /**
     * The order here defines the tab indices 0–3 used by switchFragment and the navigation
     * listener. initView may replace entries with fragments the fragment manager restored, so
     * later hide/show calls act on the fragments actually attached.
     */
    private val fragmentArray: Array<Fragment> = arrayOf(
        HomeFragment.newInstance(),
        MyActivityFragment.newInstance(),
        DeviceManagementFragment.newInstance(),
        SettingFragment.newInstance()
    )

    /**
     * Index of the fragment now visible; switchFragment hides this one before showing the next, so
     * it must always match what is on screen.
     */
    var lastFragment = 0
    var userIdentity: UserIdentity? = null
    /**
     * init also copies this value into MelnevelApp.userID for code outside this activity.
     */
    private var uid: Int = 0
    var uidEncrypted: String = ""
    var unitTypeLength: UnitType = UnitType.Metric
    var unitTypeHeight: UnitType = UnitType.Metric
    /**
     * Holds 1 until init reads the application's langValue.
     */
    var languageId: Int = 1
    /**
     * judgingAuthorization compares this with 1; the agree button sets it to 1 and persists that
     * through userIdentity.
     */
    private var legalInfoStatus: Int = 0   //   1-- 已同意
    /**
     * Built once in initDialog, which onCreate runs before judgingAuthorization, so
     * promptAuthorization always finds the dialog and its custom view ready.
     */
    private var dialogPromptAuthorization: MaterialDialog? = null
    private var customViewPromptAuthorization: View? = null
    /**
     * Time of the back press that last showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0

    /**
     * ViewModelProvider scopes the model to this activity, so the same instance survives
     * configuration changes.
     */
    override fun initViewModel(): MainPageViewModel {
        return ViewModelProvider(this, ContextViewModelFactory()).get(MainPageViewModel::class.java)
    }

    /**
     * Registered in onCreate for ACTION_STATE_CHANGED and unregistered in onDestroy; every state
     * change is published to viewModel.bleStatus.
     */
    private val blueToothValueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing EXTRA_STATE is read as STATE_OFF.
            val blueState = intent!!.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
            LogUtils.d("BT_STATE = $blueState")
            // Only STATE_ON triggers reconnection; reconnectAllDevice still checks GPS and
            // reconnects only disconnected or failed handlers.
            if (blueState == BluetoothAdapter.STATE_ON) {
                // 蓝牙开启时
                viewModel.igpDeviceService?.allBleManagerHandler?.forEach {
                    LogUtils.d("-开启蓝牙 重连所有设备, ${it.deviceInfo?.deviceNickname}")
                    reconnectAllDevice()
                }
            }
            intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
            // Intermediate values such as turning-on and turning-off are published too, not only
            // on and off.
            viewModel.bleStatus.value = blueState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v3_activity_main)
        // The receiver is registered before any other setup, so state changes during startup
        // already reach bleStatus.
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(blueToothValueReceiver, intentFilter)
        // init must run before judgingAuthorization, because it loads legalInfoStatus; initDialog
        // must run before it as well, because promptAuthorization uses the dialog it builds.
        init()
        initDialog()
        initView()
        // Clearing the tint lets the drawables swapped in by observerLiveData, including the
        // updatable variant, show their own colours.
        findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).itemIconTintList = null
        observerLiveData()
        judgingAuthorization()
        getAppVerInfo()
        getAllArea()
        getSysSetting()
        getDefaultConfig()
        getFcmToken()
        LogUtils.e("Mobile info  = ${Build.MANUFACTURER}/${Build.BRAND}/${Build.MODEL}")

        // Each router looks for its own extra or type, so a plain launch intent passes through all
        // of them without effect.
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToCompetitionPage(intent)
        jumpToSegmentPage(intent)
        jumpToYearReport(intent)
        handleNotification(intent)
        // The group-track jump waits 5000 ms, giving the main device handler that long to exist
        // and become ready. If it is still missing by then, the user only gets a toast. Being in
        // lifecycleScope, the wait is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            delay(5 * 1000)
            jumpToGroupTrack(intent)
        }
    }

    /**
     * Watches the device service's handler list. Each emission rewires the file-deletion prompt
     * observers and chooses the device-tab icon.
     */
    private fun observerLiveData() {
        val menuDevice =
            findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).menu.findItem(
                R.id.item_device
            )
        // Observers from this activity are removed from every current handler before new ones are
        // attached. Without that, a handler present in successive lists would gain another
        // observer each time and show the prompt more than once.
        viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.observe(this) {
            LogUtils.d("主页-- 设备变化监听 ${it?.size}")
            // 移除旧的活动文件删除提示监听
            viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
                handler.showActiveFileDeletionPromptBoxLiveData.removeObservers(
                    this
                )
            }
            it?.forEach { bleHandler ->
                bleHandler.showActiveFileDeletionPromptBoxLiveData.observe(this) { isShow ->
                    LogUtils.d("自动删除功能-- 弹出 活动文件删除提示框 ----- ${bleHandler.manager?.isConnected}  isShow = $isShow")
                    // Prompts are skipped for handlers whose manager is not connected, including a
                    // null manager.
                    if (bleHandler.manager?.isConnected != true) {
                        return@observe
                    }
                    // Setting the value back to false before showing the dialog matters because
                    // LiveData hands its latest value to each new observer. The next list emission
                    // would otherwise replay true and open the dialog again.
                    if (isShow) {
                        bleHandler.showActiveFileDeletionPromptBoxLiveData.value = false
                        // Stays 3 when the manager or its igpDeviceType is null; otherwise it
                        // takes the generation. Generation 1 gets a message with "[]" replaced by
                        // the device's file limit, so a limit of 100 reads "100" in place of "[]".
                        // Every other value gets the generic storage message.
                        var deviceType = 3
                        bleHandler.manager?.igpDeviceType?.apply {
                            deviceType = generation
                        }
                        val dialogTip = if (deviceType == 1) {
                            getString(R.string.activity_limit_max).replace(
                                "[]",
                                bleHandler.deviceMaxActivityFileNum.toString()
                            )
                        } else {
                            getString(R.string.device_storage_activity_limit_exceeded)
                        }
                        val dialog = ActiveFileDeletionPromptDialog.newInstance(
                            dialogTip,
                            deviceType
                        )
                        // The listener gets the dialog, this activity and the handler, so it can
                        // act on that specific device.
                        dialog.listener = ActiveFileDeletionListener(dialog, this, bleHandler)
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }
            // A null or empty list restores the plain device icon. A non-empty list subscribes to
            // the main handler's firmwareNeedUpdate, where true selects the updatable icon, false
            // the plain one and null changes nothing.
            if (it.isNullOrEmpty()) {
                menuDevice.icon = resources.getDrawable(R.drawable.main_tab_device)
            } else {
                // 监听设备升级
                viewModel.igpDeviceService?.mainBleManagerHandler?.firmwareNeedUpdate
                    ?.observe(this) {
                        LogUtils.e("Firmware isUpdatable = $it")
                        it?.apply {
                            if (it) {
                                menuDevice.icon =
                                    resources.getDrawable(R.drawable.main_tab_device_updatable)
                            } else {
                                menuDevice.icon = resources.getDrawable(R.drawable.main_tab_device)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Returns true when Bluetooth is unusable or GPS is off, and in that case also starts the
     * checkBluetooth chain. Example: Bluetooth valid, GPS off → !(true && false) = true, so
     * checkBluetooth finds the adapter enabled and moves on to checkGps, which shows the location
     * dialog.
     */
    fun checkBluetoothOrGpsNotEnable(): Boolean {
        return (!(BluetoothUtil.checkBluetoothValid(this) && LocationUtil.isGpsEnabled())).apply {
            if (this) {
                checkBluetooth()
            }
        }
    }

    /**
     * Registered in a property initializer, that is during construction; registerForActivityResult
     * must be called before the activity reaches STARTED. An OK result re-reads the adapter to
     * pick the toast text and then continues to GPS; any other result ends the chain.
     */
    private val enableBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.d("打开蓝牙意图 -- ${it.resultCode}")
            if (RESULT_OK == it.resultCode) {
                val toastShow = if (BluetoothUtil.checkBluetoothValid(this))
                    getString(R.string.open_bluetooth_success)
                else
                    getString(R.string.open_bluetooth_fail)
                Toast.makeText(this, toastShow, Toast.LENGTH_SHORT).show()
                checkGps()
            }
        }

    /**
     *  检查蓝牙是否可用并已开启
     */
    private fun checkBluetooth() {
        // Three outcomes: no adapter (no Bluetooth hardware), adapter present but off, and adapter
        // on. The first and last publish a state and continue to checkGps; the middle one asks the
        // user to turn Bluetooth on.
        val bluetoothAdapter: BluetoothAdapter? = BluetoothUtil.getDefaultAdapter(this)
        if (bluetoothAdapter == null) {
            viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            // 不支持蓝牙时继续检查GPS
            checkGps()
        } else if (!bluetoothAdapter.isEnabled) {
            viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
            // From Android 12 (S) the enable request needs the runtime BLUETOOTH_CONNECT
            // permission, so it is requested first; older versions launch the request directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                XXPermissions.with(this)
                    .permission(Manifest.permission.BLUETOOTH_CONNECT)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            // The enable request is launched only when every requested permission
                            // was granted. If launching it throws, a plain dialog asks the user to
                            // turn Bluetooth on by hand.
                            if (all) {
                                try {
                                    enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                                } catch (e: Throwable) {
                                    MaterialDialog(this@MainActivity).show {
                                        title(R.string.prompt)
                                        message(R.string.app_want_to_open_bluetooth)
                                        positiveButton(R.string.i_know) { it.dismiss() }
                                    }
                                }
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            permissions?.forEach {
                                LogUtils.d("检查BLUETOOTH_CONNECT权限 onDenied----- $it  never = $never")
                            }
                            // never means permanent denial, so only the system settings page can
                            // grant it. The text is a numbered list, and each list holds (start,
                            // endExclusive) pairs that bold the phrases between curly quotes “…”.
                            if (never) {
                                val list = ArrayList<Pair<Int, Int>>()
                                val str = StringBuilder()
                                str.append("1." + getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
                                // At this point only item 1 exists, so its first opening quote and
                                // last closing quote mark the phrase; the +1 keeps the closing
                                // quote inside the span.
                                list.add(Pair(str.indexOf("“"), str.lastIndexOf("”") + 1))
                                // Searches for item 2's first quote start here, so they cannot
                                // match quotes inside item 1.
                                val shouldChangePosition = str.length
                                // The list receives item 2 only when a Bluetooth permission is
                                // among the denied ones.
                                if (permissions?.contains(Manifest.permission.BLUETOOTH_SCAN) == true
                                    || permissions?.contains(Manifest.permission.BLUETOOTH_CONNECT) == true) {
                                    try {
                                        str.append("2." + getString(R.string.find_nearby_devices_click_allow) + "\n")
                                        list.add(Pair(str.indexOf("“", shouldChangePosition), str.indexOf("”", shouldChangePosition) + 1))
                                        // The last quote pair in the text is item 2's final quoted
                                        // phrase; when item 2 holds one phrase, this pair repeats
                                        // the previous one.
                                        list.add(Pair(str.lastIndexOf("“"), str.lastIndexOf("”") + 1))
                                    } catch (e: Throwable) {
                                    }
                                }

                                val titleSpan = SpannableString(str)
                                // A phrase without quotes gives a start of -1, and setSpan then
                                // throws. The per-span try/catch drops only that span, and the
                                // rest of the message keeps its bold parts.
                                list.forEach { pair ->
                                    try {
                                        val span = StyleSpan(Typeface.BOLD)
                                        LogUtils.d("---------- first=${pair.first}, second= ${pair.second}")
                                        titleSpan.setSpan(span, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                }
                                LogUtils.d("检查定位权限 提示--： $str")
                                MaterialDialog(this@MainActivity).show {
                                    title(R.string.connecting_device_needs_open_permissions)
                                    message(text = titleSpan)
                                    cornerRadius(5f)
                                    positiveButton(R.string.to_turn_on) {
                                        // Opens the app's permission settings for the denied
                                        // permissions; orEmpty covers a null list.
                                        XXPermissions.startPermissionActivity(this@MainActivity, permissions.orEmpty())
                                    }
                                }
                            }
                        }
                    })
            } else {
                enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        } else {
            // The adapter is on, so its real state (normally STATE_ON) is published before moving
            // on.
            viewModel.bleStatus.value = bluetoothAdapter.state
            checkGps()
        }
    }

    /**
     * Success is judged by re-reading isGpsEnabled. The result code must be 0 (RESULT_CANCELED),
     * which is what a screen returns when it sets no result, and the location settings screen is
     * left that way.
     */
    private val enableGps =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.d("打开定位意图 -- ${it.resultCode}  ${it.data}")
            if (0 == it.resultCode && LocationUtil.isGpsEnabled()) {
                Toast.makeText(this, R.string.open_gps_success, Toast.LENGTH_SHORT).show()
                updateUserLocation()
            }
        }

    /**
     * If GPS is off, shows a dialog whose first and last quoted phrases are bold. Tapping the
     * button opens location settings, and enableGps takes over from there. If GPS is on, the chain
     * goes straight to updateUserLocation.
     */
    private fun checkGps() {
        if (!LocationUtil.isGpsEnabled()) {
            val string = SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            try {
                // A message without quotes makes the index -1 and setSpan throws. The catch lets
                // the dialog appear without bold text; a message with a single quoted phrase gets
                // the same span twice.
                string.setSpan(StyleSpan(Typeface.BOLD), string.indexOf("“"), string.indexOf("”")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                string.setSpan(StyleSpan(Typeface.BOLD), string.lastIndexOf("“"), string.lastIndexOf("”")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            MaterialDialog(this).show {
                title(R.string.location_feature_not_turned_on)
                message(text = string)
                cornerRadius(5f)
                positiveButton(R.string.to_turn_on) {
                    dismiss()
                    enableGps.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        } else {
            updateUserLocation()
        }
    }

    private fun updateUserLocation() {
        // The chain can arrive here from activity results; once the activity is finishing, no
        // permission request is started.
        if (isFinishing) {
            return
        }

        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback{

                // Partial grants do nothing. A full grant first runs mergeAccount, then requests a
                // location fix whose outcome is only logged here.
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        mergeAccount()
                        LocationUtil.requestLocation(object : LocationEngineCallback<LocationEngineResult> {
                            override fun onSuccess(result: LocationEngineResult?) {
                                LogUtils.d("用户定位位置 $result")
                            }

                            override fun onFailure(exception: java.lang.Exception) {
                                LogUtils.d("用户定位位置 失败$exception")
                            }

                        })
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    permissions?.forEach {
                        LogUtils.d("检查定位权限 onDenied----- $it  never = $never")
                    }

                    // Builds the same kind of numbered, bold-quoted instructions as the Bluetooth
                    // denial. Numbering follows which permissions were denied: both gives items 1,
                    // 2 and 3; fine location alone becomes item 2.
                    if (never) {
                        var titleStr = "1." + getString(R.string.click_the_open_button_enter_permissions_page) + "\n"
                        val str = StringBuilder(titleStr)
                        val list = ArrayList<Pair<Int, Int>>()
                        list.add(Pair(str.indexOf("“"), str.lastIndexOf("”") + 1))
                        // Moved past item 2 after it is appended, so item 3's first-quote search
                        // starts after item 2 and cannot match its quotes.
                        var shouldChangePosition = str.length
                        var orderId = 2
                        if (permissions?.contains(Manifest.permission.ACCESS_COARSE_LOCATION) == true) {
                            try {
                                titleStr = "" + orderId + "." + getString(R.string.find_location_information_click_allow) + "\n"
                                str.append(titleStr)

                                list.add(Pair(str.indexOf("“", shouldChangePosition), str.indexOf("”", shouldChangePosition) + 1))
                                list.add(Pair(str.lastIndexOf("“"), str.lastIndexOf("”") + 1))
                                shouldChangePosition = str.length
                            } catch (e :Throwable) {
                            }
                            // Set only after the coarse item is added, so the fine-location item
                            // is numbered 3 only when a coarse item precedes it.
                            orderId = 3
                        }
                        if (permissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                            try {
                                titleStr = "" + orderId + "." + getString(R.string.select_urn_on_exact_location) + "\n"
                                str.append(titleStr)

                                list.add(Pair(str.indexOf("“", shouldChangePosition), str.indexOf("”", shouldChangePosition) + 1))
                                list.add(Pair(str.lastIndexOf("“"), str.lastIndexOf("”") + 1))
                            } catch (e :Throwable) {
                            }
                        }

                        val titleSpan = SpannableString(str)
                        // As in the Bluetooth dialog, a pair with a -1 start is dropped by its own
                        // catch, and the other spans still apply.
                        list.forEach { pair ->
                            try {
                                val span = StyleSpan(Typeface.BOLD)
                                LogUtils.d("---------- first=${pair.first}, second= ${pair.second}")
                                titleSpan.setSpan(span, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                        }
                        LogUtils.d("检查定位权限 提示--： $str")
                        MaterialDialog(this@MainActivity).show {
                            title(R.string.connecting_device_needs_open_permissions)
                            message(text = titleSpan)
                            cornerRadius(5f)
                            positiveButton(R.string.to_turn_on) {
                                XXPermissions.startPermissionActivity(this@MainActivity, permissions.orEmpty())
                            }
                        }
                    }
                }

            })
    }

    /**
     * Hooks read by UIBaseActivity: this screen answers true for a loading dialog during requests
     * and false to both finish-on-error questions.
     */
    override fun isShowLoadingDialogOnRequesting(): Boolean {
        return true
    }

    override fun isFinishOnBluetoothError() = false

    override fun isFinishOnDeviceTimeout() = false

    /**
     * Loads the stored identity, consent status and units. unitMetric 0 sets both axes to Metric
     * and 1 sets both to Statute. 2 decides each axis alone, where 0 means Metric and any other
     * value Statute: unitLength 0 with unitHeight 1 gives Metric length and Statute height. A null
     * user record, or any other unitMetric, leaves both at Metric.
     */
    private fun init() {
        languageId = (application as MelnevelApp).langValue   // 获取已选语言
        userIdentity = UserIdentity()
        uid = userIdentity!!.getUserId()
        MelnevelApp.userID = uid
        uidEncrypted = userIdentity!!.getUserIdEncrypted()
        legalInfoStatus = userIdentity!!.getLegalInformationStatus()
        LogUtils.d("init: uid = $uid , uidEncrypted = $uidEncrypted")
        userIdentity?.getUserInformation()?.apply {
            // 单位类型, {0:"公制", 1:"英制", 2:"自定义"}
            when (this.unitMetric) {
                0 -> {
                    unitTypeLength = UnitType.Metric
                    unitTypeHeight = UnitType.Metric
                }
                1 -> {
                    unitTypeLength = UnitType.Statute
                    unitTypeHeight = UnitType.Statute
                }
                2 -> {
                    unitTypeLength =
                        if (this.unitLength == 0) UnitType.Metric else UnitType.Statute
                    unitTypeHeight =
                        if (this.unitHeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }
    }

    /**
     * Registered at construction like the other launchers; its callback is empty, so callers get
     * no answer from it.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private fun initDialog() {
        // cancelable(false) keeps back presses and outside taps from closing the dialog, so only
        // its agree or disagree buttons end it.
        dialogPromptAuthorization = MaterialDialog(this).customView(
            R.layout.dialog_prompt_authorization
        ).cancelable(false)
        // Kept so promptAuthorization can find the message and button views inside the custom
        // layout.
        customViewPromptAuthorization = dialogPromptAuthorization!!.getCustomView()
    }

    private fun initView() {
        // White status bar with dark icons for every tab except the last, matching what
        // switchFragment sets.
        StateAppBar.setStatusBarColor(this, android.graphics.Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        // After the system recreates the activity, the fragment manager has already re-attached
        // the old fragments. Each restored fragment takes the place of the fresh instance of the
        // same class, and the one not hidden becomes lastFragment. Without this, hide/show would
        // act on detached fresh instances while the restored ones stayed on screen.
        supportFragmentManager.fragments.forEach { restored ->
            val index = fragmentArray.indexOfFirst { it.javaClass == restored.javaClass }
            if (index >= 0) {
                fragmentArray[index] = restored
                if (!restored.isHidden) lastFragment = index
            }
        }
        // On a fresh start nothing is attached yet, so the home fragment is added; when it was
        // restored, this step is skipped.
        if (!fragmentArray[0].isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragmentArray[0])
                .show(fragmentArray[0])
                .commit()
        }
        findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).setOnItemSelectedListener {
            when (it.itemId) {
                R.id.item_home -> {
                    switchFragment(0)
                }
                R.id.item_activity -> {
                    switchFragment(1)
                }
                R.id.item_device -> {
                    switchFragment(2)
                }
                R.id.item_more -> {
                    switchFragment(3)
                }
            }
            // Returning true marks the tapped item as selected in the bar.
            true
        }
    }

    /**
     * Hides the current fragment and shows the target in one transaction. The target is added to
     * the container only on its first visit, so every other switch keeps each fragment's view and
     * state. Selecting the current index does nothing.
     */
    private fun switchFragment(currFragmentIndex: Int) {
        if (this.lastFragment == currFragmentIndex) {
            return
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.hide(fragmentArray[lastFragment])
        if (!fragmentArray[currFragmentIndex].isAdded) {
            beginTransaction.add(R.id.container, fragmentArray[currFragmentIndex])
        }
        beginTransaction
            .show(fragmentArray[currFragmentIndex]).commitAllowingStateLoss()
        lastFragment = currFragmentIndex
        // Only the last tab (index 3) gets a translucent status bar; every other tab goes back to
        // white with dark icons.
        if (currFragmentIndex == fragmentArray.size - 1) {
            StateAppBar.translucentStatusBar(this, true)
            com.melnevel.globalapp.common.StatusBarUtils.setStatusTextColor(true, this)
        } else {
            StateAppBar.setStatusBarColor(this, android.graphics.Color.WHITE)
            StatusBarUtils.StatusBarLightMode(this)
        }
    }

    private fun getAppVerInfo() {
        // Sends 2 and the installed version code; a failed call, a non-zero code, a false
        // isAppUpgradeDialog or a null appVerInfo leave the screen unchanged.
        val call = NewApiService.create().getAppVerInfo(
            2,
            Util.getVersionCode(this)
        )
        call.enqueue(object : Callback<ResultData<AppUpgradeData>> {
            override fun onResponse(
                call: Call<ResultData<AppUpgradeData>>,
                response: Response<ResultData<AppUpgradeData>>
            ) {
                val responseBody: ResultData<AppUpgradeData>? = response.body()
                responseBody?.let { data ->
                    if (data.code == 0) {
                        if (data.data.isAppUpgradeDialog) {
                            data.data.appVerInfo?.let { appVerInfo ->
                                val str = appVerInfo.type
                                // '#' in the upgrade notes becomes a line break, so "Fix A#Fix B"
                                // appears on two lines in the overlay.
                                val upgradePoint = appVerInfo.upgradePoint.replace("#", "\n")
                                // Type 0 opens the overlay as forced, with no dismiss option; any
                                // other type can be dismissed. Both branches hand the same
                                // AppVerUpdateAction to the upgrade button.
                                if (str != 0) {
                                    updateView(false, upgradePoint) {
                                        AppVerUpdateAction(str, this@MainActivity, appVerInfo)()
                                    }
                                } else {
                                    updateView(true, upgradePoint) {
                                        AppVerUpdateAction(str, this@MainActivity, appVerInfo)()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResultData<AppUpgradeData>>, t: Throwable) {}
        })
    }

    fun checkPermission() {
        // From Android 8 (O) it acts only when installing unknown apps is not allowed, and then
        // opens the per-app screen for the package read from UMSLEnvelopeBuild.mContext. Below O
        // it always opens the security settings screen.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls())
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(this, "请打开安装未知来源应用的权限", Toast.LENGTH_SHORT).show()
            val packageURI = Uri.parse("package:${UMSLEnvelopeBuild.mContext.packageName}")
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
            else
                Intent(Settings.ACTION_SECURITY_SETTINGS)
            // Started with request code 123.
            startActivityForResult(intent, 123)
        }
    }

    //开始下载
    fun downloadAPK(downloadURL: String){
        // Queues the APK download into the app's external Downloads folder under one fixed file
        // name, so each download goes to the same path that getUri builds.
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // 下载的地址
        val url: Uri = Uri.parse(downloadURL)

        // Clears any earlier file at that path before the new download is queued.
        val apkFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "melneVel.apk")
        // 防止重复下载，删除之前已经下载的Apk文件
        if (apkFile.exists()) {
            apkFile.delete()
        }
        val request = DownloadManager.Request(url)
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // 设置下载文件保存的路径和文件名
        request.setDestinationInExternalFilesDir(this,
            Environment.DIRECTORY_DOWNLOADS, "melneVel.apk")
        request.setMimeType("application/vnd.android.package-archive")
        // The id returned by enqueue is not kept, so completion is not tracked here.
        downloadManager.enqueue(request)
    }

    /**
     * Makes the overlay view visible and draws the update card into it; the "neglect" text hides
     * the view again, and only when isForce is false.
     */
    fun updateView(isForce: Boolean = false, releaseNote: String, onUpdate: () -> Unit) {
        val view = findViewById<ComposeView>(R.id.updateComposeView)
        view.visibility = View.VISIBLE
        view.setContent {
            // The full-screen dimmed box has an empty clickable, so taps on the backdrop are
            // consumed and never reach the screen below.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(0.4f))
                .clickable { }, contentAlignment = Alignment.Center
            ) {
                Box(modifier = Modifier
                    .width(width = 312.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.update_up_start_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .width(width = 100.dp)
                            .clip(shape = RoundedCornerShape(topStart = 8.dp))
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.update_up_end_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .width(width = 144.dp)
                            .height(height = 159.dp)
                            .padding(top = 20.dp)
                    )

                    Column (
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 44.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(60.dp))
                        Text(
                            modifier = Modifier.width(width = 140.dp),
                            text = getString(R.string.invite_you_to_new_version),
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.height(24.dp))
                        Text(
                            text = getString(R.string.change_log),
                            color = Color(0xFF494A4E),
                            fontSize = 12.sp
                        )
                        Spacer(Modifier.height(4.dp))
                        // Long release notes stop at six lines with an ellipsis.
                        Text(
                            text = releaseNote,
                            color = Color(0xFF7C7C7C),
                            fontSize = 10.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 6
                        )

                        Spacer(Modifier.height(26.dp))
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Forced updates leave out the neglect text, so the upgrade button is
                            // the only way out of the overlay.
                            if (!isForce) {
                                Text(
                                    text = getString(R.string.neglect),
                                    modifier = Modifier.clickable(onClick = {
                                        view.visibility = View.GONE
                                    }),
                                    color = Color(0xFF7C7C7E),
                                    fontSize = 15.sp
                                )
                            }
                            // With SpaceBetween, this spacer keeps the upgrade text at the end of
                            // the row. Without the neglect text, the spacer and the upgrade text
                            // are the only children, and SpaceBetween puts the last one at the
                            // end.
                            Spacer(Modifier.width(1.dp))
                            Text(
                                text = getString(R.string.upgrade_immediately),
                                modifier = Modifier.clickable(onClick = UpdateAction(this@MainActivity, onUpdate)),
                                color = Color(0xFFFF3C1F),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getAllArea() {
        // Fire-and-forget in lifecycleScope, so the work is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            getAllAreaSuspend()
        }
    }

    /**
     * Runs on every onResume and refreshes the identity's id, encrypted id and user record. A null
     * body, data or memberId makes !! throw a NullPointerException; the catch logs it like a
     * network error, and the identity keeps its previous values.
     */
    private fun getUserInformation() {
        lifecycleScope.launch {
            try {
                val response = NewApiService.create().getUserInformation()
                if (response.isSuccessful) {
                    userIdentity?.userId = response.body()?.data?.memberId!!
                    userIdentity?.userIdEncrypted = response.body()?.data?.strMemberId
                    userIdentity?.userInformation = response.body()?.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getSysSetting() {
        lifecycleScope.launch {
            getSysSettingSuspend()
        }
    }

    private fun getDefaultConfig() {
        lifecycleScope.launch {
            // A null URL leaves the stored default config untouched. userIdentity is set in init
            // before this runs, so the assignment reaches it.
            val agpsToken = GetUrlByTypeUtil.getUrl(GetUrlByTypeUtil.AGPS)  // 获取agps文件地址
            agpsToken?.apply {
                LogUtils.d("agpsToken = $this")
                userIdentity?.defaultConfig = DefaultConfig(this)
            }
        }
    }

    /**
     *  合并账户
     */
    private fun mergeAccount() {
        var securityKey: Any? = null
        // Called from updateUserLocation only after every location permission is granted; the
        // request runs in lifecycleScope.
        lifecycleScope.launch {
            securityKey = mergeAccountSuspend()
        }
    }

    private fun judgingAuthorization() {
        // With consent recorded, the Bluetooth → GPS → location chain starts at once. Otherwise
        // the consent dialog appears, and its agree button starts the same chain, so nothing in
        // that chain runs before consent.
        if (1 == legalInfoStatus) {
            // 已同意
            LogUtils.e("judgingAuthorization 1111")
            checkBluetooth()
        } else {
            // 未同意, 弹窗提示
            promptAuthorization()
        }
    }

    fun showToast(resId: Int) {
        // Posting to the UI thread lets background callbacks show toasts.
        runOnUiThread {
            ToastUtil.show(this, resId)
        }
    }

    override fun onJumpToDevicePage() {
        // Setting selectedItemId afterwards fires the navigation listener, whose switchFragment(2)
        // then returns at once because index 2 is already current.
        switchFragment(2)
        findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId =
            R.id.item_device
    }

    override fun onJumpToMyActivityPage() {
        switchFragment(1)
        findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId =
            R.id.item_activity
    }

    /**
     * Both launchers are registered at construction and send their results to showPraiseDialog.
     */
    private val dataStatisticsActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showPraiseDialog(it)
        }

    private val sportsDetailActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showPraiseDialog(it)
        }

    private fun showPraiseDialog(activityResult: ActivityResult) {
        // Only result code 200 counts. A missing SCENE extra gives -1, and a missing data intent
        // gives a null scene; either value is passed on unchanged to checkPraiseInfo.
        if (activityResult.resultCode == 200) {
            val scene = activityResult.data?.getIntExtra(SCENE, -1)
            lifecycleScope.launch {
                checkPraiseInfo(this@MainActivity, scene)
            }
        }
    }

    override fun onJumpToDataStatisticsActivity() {
        dataStatisticsActivityLauncher.launch(
            Intent(this, DataStatisticsActivity::class.java)
        )
    }

    override fun onJumpToSportsDetailActivity(rideId: Int) {
        sportsDetailActivityLauncher.launch(
            Intent(this, SportsDetailActivity::class.java).apply {
                // The detail screen receives the ride id, IS_SELF set to true and a source value
                // of 0.
                putExtra("RIDE_ID", rideId)
                putExtra("IS_SELF", true)
                putExtra("source", 0)
            }
        )
    }

    /**
     * Fills the consent dialog: the message holds two 《…》 titles, each made into a blue,
     * non-underlined link.
     */
    private fun promptAuthorization() {
        val tvMessage = (customViewPromptAuthorization?.findViewById(R.id.tv_message) as TextView?)
        val stringPrivacy = getString(R.string.service_agreement_and_privacy_policy)
        val spanText = SpannableString(stringPrivacy)
        val tvAgree =
            (customViewPromptAuthorization?.findViewById(R.id.btn_agree) as TextView?)
        val tvDisagree =
            (customViewPromptAuthorization?.findViewById(R.id.btn_disagree) as TextView?)

        // The first 《 and first 》 mark the privacy-policy link, and the last pair marks the
        // service-agreement link; +1 below keeps the closing 》 inside each span. For "…《A》…《B》", A
        // opens the privacy policy and B the service agreement.
        val startPrivacy = stringPrivacy.indexOfFirst { it == '《' }
        val endPrivacy = stringPrivacy.indexOfFirst { it == '》' }
        val clickableSpanPrivacy = object : ClickableSpan() {
            override fun onClick(v: View) {
                openWebPage(getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = ContextCompat.getColor(
                        this@MainActivity,
                        R.color.color_008dfa
                    )
                    isUnderlineText = false
                }
            }
        }

        val startService = stringPrivacy.indexOfLast { it == '《' }
        val endService = stringPrivacy.indexOfLast { it == '》' }
        val clickableSpanService = object : ClickableSpan() {
            override fun onClick(v: View) {
                openWebPage(getString(R.string.service), Constants.SERVICE_AGREEMENT_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = ContextCompat.getColor(
                        this@MainActivity,
                        R.color.color_008dfa
                    )
                    isUnderlineText = false
                }
            }
        }

        spanText.setSpan(
            clickableSpanPrivacy,
            startPrivacy,
            endPrivacy + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            clickableSpanService,
            startService,
            endService + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvMessage?.apply {
            text = spanText
            // LinkMovementMethod is what passes taps on the text to the ClickableSpans; without it
            // the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Agreeing persists status 1, so later launches skip the dialog, and then starts the
        // Bluetooth chain.
        tvAgree?.setOnClickListener {
            if (dialogPromptAuthorization!!.isShowing) {
                dialogPromptAuthorization?.dismiss()
            }
            legalInfoStatus = 1
            userIdentity!!.setLegalInformationStatus(1)
            checkBluetooth()
        }

        tvDisagree?.setOnClickListener {
            if (dialogPromptAuthorization!!.isShowing) {
                dialogPromptAuthorization?.dismiss()
            }
            // Declining logs the user off through CommonTools.
            CommonTools.logOff(this)
        }
        dialogPromptAuthorization?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes a new intent with the same handlers as onCreate, but the group-track jump runs
        // here at once, without the 5-second delay.
        jumpToGroupTrack(intent)
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToCompetitionPage(intent)
        jumpToSegmentPage(intent)
        handleNotification(intent)
        jumpToYearReport(intent)
    }

    /**
     * Needs a "groupID" extra. It rejects in this order: no main handler, a device without the
     * group-track function, then a missing or not-ready manager. The return inside the inline let
     * exits the whole method. currentDeviceAddress is set to the main device before the last two
     * checks, so it changes even when the jump is refused.
     */
    private fun jumpToGroupTrack(intent: Intent?) {
        intent?.getStringExtra("groupID")?.let { groupID ->
            if (viewModel.igpDeviceService?.mainBleManagerHandler == null) {
                Toast.makeText(this, getString(R.string.connect_first), Toast.LENGTH_SHORT).show()
                return
            }
            val mainDeviceManager = viewModel.igpDeviceService?.mainBleManagerHandler?.manager
            viewModel.igpDeviceService?.currentDeviceAddress =
                viewModel.igpDeviceService?.mainBleManagerHandler?.deviceInfo?.address
            viewModel.igpDeviceService?.mainBleManagerHandler?.let { handler ->
                if (!compatible(DeviceInformation.FunctionType.GROUP_TRACK_MODULE, handler)) {
                    Toast.makeText(this, getString(R.string.function_not_support), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (null == mainDeviceManager || !mainDeviceManager.isReady) {
                Toast.makeText(this, getString(R.string.connect_first), Toast.LENGTH_SHORT).show()
            } else {
                lifecycleScope.launch {
                    jumpToGroupTrackSuspend(mainDeviceManager, groupID)
                }
            }
        }
    }

    private fun jumpToImportRoute(intent: Intent?) {
        if ("*/*" == intent?.type) {
            val forwardIntent = Intent(this, RoadBookAndSegmentActivity::class.java)
            val fileUri = intent.getParcelableExtra<Parcelable>("fileUri")
            forwardIntent.putExtra("fileUri", fileUri)
            forwardIntent.putExtra("IS_IMPORT_ARG", true)
            startActivity(forwardIntent)
        }
    }

    private fun jumpToBindingPage(intent: Intent?) {
        // Any "type" value other than "FromThirdPartyPage" opens account binding; either screen
        // receives the "resultCode" and "name" extras, which may be null.
        intent?.getStringExtra("type")?.let { type ->
            val activity = when (type) {
                "FromThirdPartyPage" -> {
                    ThirdPartyAppActivity::class.java
                }
                else -> AccountBindingActivity::class.java
            }
            startActivity(Intent(this, activity).apply {
                putExtra("resultCode", intent.getStringExtra("resultCode"))
                putExtra("name", intent.getStringExtra("name"))
            })
        }
    }

    private fun jumpToRoadBookListPage(intent: Intent?) {
        intent?.getStringExtra("routeId")?.let {
            // routeId must be a decimal integer string, since toInt throws on anything else.
            RoadBookAndSegmentActivity.jump(this, false, false, false, true, it.toInt())
        }
    }

    private fun jumpToCompetitionPage(intent: Intent?) {
        // Any intent carrying a string "id" extra opens the competition details screen.
        intent?.getStringExtra("id")?.let {
            CompetitionDetailsActivity.start(this, it)
        }
    }

    private fun jumpToSegmentPage(intent: Intent?) {
        intent?.getStringExtra("segmentId")?.let {
            SegmentDetailActivity.jump(this, it)
        }
    }

    private fun jumpToYearReport(intent: Intent?) {
        // Fetches the year-report URL and opens it in the transparent web page; any failure, from
        // the network or otherwise, is swallowed and nothing opens.
        if (intent?.getBooleanExtra("yearReport", false) == true) {
            lifecycleScope.launch {
                try {
                    val result = NewApiService.instance.getYearMemberDataRetrospectiveUrl().data
                    openTransparentTitleWebPage(url = result.url, code = result.code)
                } catch (t: Throwable) {

                }
            }
        }
    }

    private fun handleNotification(intent: Intent?) {
        intent?.getStringExtra("url")?.let { url ->
            if (intent.getStringExtra("jumpType") == "0") {
                val title = intent.getStringExtra("title")
                val id = intent.getStringExtra("systemInformationId")
                MessageActivity.jump(this, true, url, title ?: "")
                lifecycleScope.launch {
                    handleNotificationSuspend(id)
                }
            }
        }
    }

    private fun getFcmToken() {
        // Sends the messaging token to the server once fetching succeeds. A failed fetch is only
        // logged, and a failed upload is ignored, so nothing is retried here.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.e("Fetching FCM registration token failed = ${task.exception}")
                return@addOnCompleteListener
            }

            val token = task.result
            LogUtils.e("token received")

            lifecycleScope.launch {
                try {
                    NewApiService.instance.updateCollectBasicInfo(
                        UpdateCollectBasicInfoRequestBean(fcmRegistrationId = token)
                    )
                } catch (e: Throwable) {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // The user record is refreshed on every return to this screen, not only at creation.
        getUserInformation()
        lifecycleScope.launch {
            // Reconnection waits 300 ms after resume and is cancelled if the activity is destroyed
            // first.
            delay(300)
            reconnectAllDevice()
            LogUtils.d("首页重连设备 main onResume")
        }
    }

    private fun reconnectAllDevice() {
        // Reconnection needs Bluetooth usable and GPS on. The permission states are only logged
        // and do not block anything.
        if (!BluetoothUtil.checkBluetoothValid(this)) {
            LogUtils.d("首页重连设备 main 蓝牙未开启")
            return
        }
        if (!LocationUtil.isGpsEnabled()) {
            LogUtils.d("首页重连设备 main 定位未开启")
            return
        }
        LogUtils.d("首页重连设备 main 权限," +
                "${XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT)}," +
                "${XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_SCAN)}")
        viewModel.igpDeviceService?.allBleManagerHandler?.forEach { ble ->
            if (ble.deviceConnectStatus == ConnectStatus.DeviceDisconnected || ble.deviceConnectStatus == ConnectStatus.DeviceFailedToConnect) {
                LogUtils.d("首页重连设备 main ,${ble.deviceInfo?.deviceName},${ble.manager}")
                ble.reconnectDeviceAfterDeviceDisconnected()
            }
        }
    }


    fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        // API 31 is Android 12, where BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
        // permissions; earlier versions request location only.
        val list = if (Build.VERSION.SDK_INT >= 31) {
            listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,)
        } else {
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        val permission = XXPermissions.with(this).permission(list)
        permission.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                // onGranted runs only when the whole list is granted; a partial grant calls
                // neither callback.
                if (all) {
                    onGranted()
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                permissions?.forEach {
                    LogUtils.d("检查BLUETOOTH_CONNECT权限 onDenied----- $it  never = $never")
                }
                // onDenied runs only on permanent denial; a denial the user can still reverse
                // calls neither callback.
                if (never) {
                    onDenied?.invoke()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed here. exitApp runs only on the first down event, so a held key,
        // which sends repeats, counts as one press.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                exitApp()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    private fun exitApp() {
        // Two presses within 2000 ms close the activity. Example: a press at 10000 shows the toast
        // and stores 10000; a press at 11500 gives 1500, which is not over 2000, so the activity
        // finishes. A press at 12500 instead gives 2500, so the toast shows again and the timer
        // resets.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, R.string.press_again_to_exit_the_program, Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            //退出应用
            LogUtils.i("exitApp")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("MainActivity onDestroy")
        // Matches the registration in onCreate.
        unregisterReceiver(blueToothValueReceiver)
    }




    /**
     * Points at the same file that downloadAPK writes.
     */
    private fun getUri(): Uri {
        val downloadFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/melneVel.apk"
        )
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT >= 24) { //如果大于等于7.0
            FileProvider.getUriForFile(this, packageName.toString() + ".android7.fileprovider", downloadFile)
        } else {
            Uri.fromFile(downloadFile)
        }
        return uri
    }

    private fun openTransparentTitleWebPage(title: String = "", url: String, code: String) {
        // The page is opened without an action bar; the title defaults to empty, and the "code"
        // extra travels beside the settings object.
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        LogUtils.d("url = $url")
        val intent = Intent(this, TransparentWebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings)
        intent.putExtra("code", code)
        this.startActivity(intent)
    }

    private fun showUpgradeAppDialog(type: Int, updatePoint: String) {}


    companion object {
        /**
         * Extra key that showPraiseDialog reads from the returned intent.
         */
        const val SCENE = "Scene"
    }
}
