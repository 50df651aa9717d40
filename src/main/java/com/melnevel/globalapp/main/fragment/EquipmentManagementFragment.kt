/*
 * Shows the device management screen: whether a device is bound, its image, name, nickname,
 * firmware version and connection state, plus a grid of feature tiles that open the device's
 * setting screens. State comes from MainPageViewModel LiveData observed in liveDataObserver. The
 * Bluetooth device service, reached through the view model and MelnevelApp, supplies the function
 * list, the task queue and status reads. Most tile clicks pass a connection check and then
 * checkProgress, which runs the action only when the task queue is idle or the device type
 * generation is above 2. Otherwise it shows a busy toast or a sync-progress dialog. Flags such as
 * isRebindPrompted, isDfuModePrompted and mIsFirmwareMustBeUpgraded stop a prompt from repeating
 * while its state stays the same.
 */
package com.melnevel.globalapp.main.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.DeviceStatusListener
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3DeviceSettingActivity
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.EditNickNameSuccessEvent
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentEquipmentManagementBinding
import com.melnevel.globalapp.datamanagement.activity.DataManagementActivity
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.bikesetting.BikeSettingActivity
import com.melnevel.globalapp.devicemodule.delete_device.DeleteDeviceActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.DeviceConfigActivity
import com.melnevel.globalapp.devicemodule.languagepackdownload.LanguagePackDownloadActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.unitsetting.DeviceUnitSettingActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.EquipmentFunctionAdapter
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.notification.NotificationActivity
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.SoftKeyBoardListener
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil

/**
 * Must be hosted by MainActivity, because the viewModel delegate casts the host activity to that
 * type on first access.
 */
class EquipmentManagementFragment : Fragment() {

    /**
     * Inflated once per fragment instance on first access, so every onCreateView call on the same
     * instance returns the same root view.
     */
    private val binding: FragmentEquipmentManagementBinding by lazy { FragmentEquipmentManagementBinding.inflate(layoutInflater) }
    /**
     * Resolved lazily through the host's initViewModel. Touching it before the fragment is
     * attached, or from any other host, fails at the cast.
     */
    private val viewModel: MainPageViewModel by lazy { (activity as MainActivity).initViewModel() }
    /**
     * Built on first use, then shown and dismissed again by the firmware-detection tile and by the
     * rebind flow.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog.showDialog(requireContext()) }
    /**
     * Last value handled from isFirmwareMustBeUpgraded. The observer acts only when a new value
     * differs from this one.
     */
    private var mIsFirmwareMustBeUpgraded = false
    /**
     * Built lazily by the firmware observer, then reused: shown again when needed instead of
     * recreated.
     */
    private var mPromptFirmwareUpgradeDialog: AlertDialog? = null
    /**
     * Set while the rebind dialog is open and cleared by either of its buttons, so repeated reset
     * signals open at most one dialog at a time.
     */
    private var isRebindPrompted = false
    /**
     * Set after the first DFU prompt. Nothing in this class clears it, so the prompt appears once
     * per fragment instance.
     */
    private var isDfuModePrompted = false

    companion object {
        fun newInstance(): EquipmentManagementFragment {

            return EquipmentManagementFragment()
        }
    }

    /**
     * Ignores the inflater and container and returns the lazily inflated binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Wires click listeners before the LiveData observers. Both are attached per view, and the
     * observers are bound to viewLifecycleOwner so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        liveDataObserver()
        LogUtils.d("savedInstanceState ${savedInstanceState == null}")
    }

    /**
     * Runs on every return to the screen: reloads the auto-sync switch, rebuilds the tile grid and
     * visibility, and restarts scanning only when the service already knows a device.
     */
    override fun onResume() {
        super.onResume()
        autoSyncSwitch()
        refreshDevice()
        if (viewModel.igpDeviceService?.deviceInfo != null) {
            // Stops any running scan before scanDevice, so a second resume does not start a scan
            // on top of an active one.
            viewModel.igpDeviceService?.stopScan()
            viewModel.igpDeviceService?.scanDevice(null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so scanning only runs while the fragment is in the foreground.
        viewModel.igpDeviceService?.stopScan()
    }

    /**
     * True between onAttach and onDetach. The startActivity override reads it.
     */
    private var isAttached = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    /**
     * Every launch in this class except FirmwareDetectionActivity.jump goes through this override,
     * so launches coming from delayed handlers or device callbacks after detach are dropped
     * silently instead of failing.
     */
    override fun startActivity(intent: Intent) {
        if (!isAttached) return
        super.startActivity(intent)
    }

    /**
     * Called from onResume and from each deviceInfo emission. A device counts as present when the
     * service's deviceInfo has pbData, and that decides whether the add-device panel or the info
     * and auto-sync panels show.
     */
    private fun refreshDevice() {
        initRecyclerView()
        val hasDevice = viewModel.igpDeviceService?.deviceInfo?.pbData != null
        binding.llAddDevice.visibility = if (hasDevice) View.GONE else View.VISIBLE
        binding.llDeviceInfo.visibility = if (hasDevice) View.VISIBLE else View.GONE
        // This runs after initRecyclerView, so it decides the final auto-sync visibility. For
        // example, a device with pbData but without the sync-setting function is set GONE there
        // and then VISIBLE here.
        binding.llAutoSync.visibility = if (hasDevice) View.VISIBLE else View.GONE
    }

    /**
     * False while the switch is being set in code. Its change listener ignores toggles during that
     * window.
     */
    var isAutoClick = true
    /**
     * Rebinds the switch on every resume. A fresh ConstantConfigData is read for the initial
     * state, and the same instance is captured by the listener that writes changes back.
     */
    private fun autoSyncSwitch() {
        val switchAutoSync = binding.switchAutoSync
        val constantConfigData = ConstantConfigData()

        // Opens a 500 ms window in which the listener ignores events, covering the programmatic
        // isChecked assignment just below.
        isAutoClick = false
        switchAutoSync.isChecked = constantConfigData.isAutoSync
        // Handler() binds to the calling thread's looper. onResume runs on the main thread, so the
        // reset runs there 500 ms later.
        Handler().postDelayed({
            isAutoClick = true
        }, 500)

        switchAutoSync.setOnCheckedChangeListener { _, isChecked ->
            // 为了避免在界面初始化的时候调用该回调方法，使用 isAutoClick 变量来限制其使用
            if (!isAutoClick) return@setOnCheckedChangeListener

            // Turning sync on is saved at once. Turning it off needs confirmation in a dialog
            // first.
            if (isChecked) {
                constantConfigData.isAutoSync = isChecked
            } else {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.do_you_want_to_cancel_the_sync))
                builder.setMessage(getString(R.string.when_turned_off_the_device_will_not_sync_the_latest_data_to_the_app_when_connected_to_bluetooth))
                // Confirming keeps the switch off and stores false.
                builder.setPositiveButton(
                    getString(R.string.sure)
                ) { _, _ ->
                    constantConfigData.isAutoSync = false
                }
                // Cancelling flips the switch back on. That fires this listener again with
                // isChecked true, because the guard window is long past, and the value is saved
                // once more.
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ ->
                    switchAutoSync.isChecked = true
                    constantConfigData.isAutoSync = true
                }
                val dialog: AlertDialog = builder.create()
                // The dialog cannot be dismissed without a button, so the switch never stays off
                // without either storing false or being restored.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // AlertDialog buttons exist only after show(), so the colour can only be set here.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * One adapter instance, reused across every refreshDevice call. Only its data and click
     * listener are replaced.
     */
    private val functionAdapter: EquipmentFunctionAdapter by lazy {
        EquipmentFunctionAdapter()
    }

    /**
     * Called on each refresh. It reapplies a three-column grid, the adapter and a new click
     * listener, so tile compatibility tracks the current device info.
     */
    private fun initRecyclerView() {
        binding.llAutoSync.visibility =
            if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_SYNC_SETTING_FUNCTION)) View.VISIBLE else View.GONE
        binding.rvEquipmentFunction.layoutManager = GridLayoutManager(context, 3)
        binding.rvEquipmentFunction.adapter = functionAdapter

        // Only compatible tiles are set here, so the isCompatible check in the click handler
        // passes for any item this method supplies.
        functionAdapter.setNewData(getFunctionList().filter { it.isCompatible })
        functionAdapter.setOnItemClickListener { adapter, _, position ->
            LogUtils.d("setOnItemClickListener " + viewModel.deviceInfo.value)
            // getItem may return null for a position that is no longer valid. The apply block is
            // skipped in that case.
            val item = adapter.getItem(position) as FunctionInfoBean?
            item?.apply {
                LogUtils.d("OnItemClickListener  ${viewModel.connectStatus.value}   ${MelnevelApp.igpDeviceService?.deviceConnectStatus}")
                // First gate for every tile: the view model must report a connected state,
                // otherwise a toast is shown and nothing opens.
                if (!viewModel.isConnectStatusConnected) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@setOnItemClickListener
                }
                if (!isCompatible) {
                    ToastUtil.show(context, getString(R.string.device_incompatibility))
                    return@setOnItemClickListener
                }

                // Matches on the localized title, so each case string must equal the one used in
                // getFunctionList. Two features with the same translated text would both go to the
                // first matching branch.
                when (name) {

                    // Repeats checkProgress's connection check but skips the task-queue check, so
                    // data management opens even while a transfer is running.
                    getString(R.string.data_management) -> {
                        //数据管理
                        if (viewModel.deviceInfo.value?.deviceName != null) {
                            // A missing generation counts as 1. Generation 2 or higher needs
                            // DeviceConnected or Bonded, and generation 1 needs DeviceReady. For
                            // example, a generation-2 device reporting DeviceReady gets the toast.
                            val generation = viewModel.deviceInfo.value?.generation ?: 1
                            if (generation > 1) {
                                if (viewModel.connectStatus.value != ConnectStatus.DeviceConnected
                                    && viewModel.connectStatus.value != ConnectStatus.Bonded
                                ) {
                                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                                    return@setOnItemClickListener
                                }
                            } else if (viewModel.connectStatus.value != ConnectStatus.DeviceReady) {
                                ToastUtil.show(context, R.string.please_connect_the_device_first)
                                return@setOnItemClickListener
                            }
                        }
                        startActivity(
                            Intent(
                                activity,
                                DataManagementActivity::class.java
                            )
                        )
                    }

                    // Through checkProgress, so the screen opens only once the connection and
                    // task-queue checks pass.
                    getString(R.string.workouts) -> {
                        checkProgress(Intent(activity, WorkoutActivity::class.java))
                    }

                    getString(R.string.page_setting) -> {
                        val intent = Intent(activity, PageSettingActivity::class.java)
                        // The device name goes in the "devName" extra, as for the other
                        // device-specific screens.
                        intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                        checkProgress(intent)
                    }

                    // Uses the lambda overload so the launch waits for the same checks as the
                    // intent-based tiles.
                    getString(R.string.line_navigation) ->
                        checkProgress {
                            startActivity(Intent(activity, LineNavigationActivity::class.java))
                        }
                    // Opens without checkProgress, so it ignores a busy task queue.
                    getString(R.string.smart_notification) -> {
                        val intent = Intent(activity, NotificationActivity::class.java)
                        intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                        startActivity(intent)
                    }

                    getString(R.string.real_time_tracking) ->
                        checkProgress {
                            startActivity(Intent(activity, RealTimeTrackingActivity::class.java))
                        }

                    // Shows an animated spinner for 800 ms, then opens the firmware flow only if
                    // no ReadFirmwareVersionByPB task is still queued.
                    getString(R.string.firmware_detection) -> {
                        loadingDialog.show()
                        val animation = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.dialog_progress_anim
                        );
                        loadingDialog.findViewById<View>(R.id.ivProgress)
                            .startAnimation(animation)

                        // Posted to the main looper, so the dismiss, the toast and
                        // clickFirmwareUpgrade all run on the UI thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadingDialog.dismiss()
                            // Busy only when allTask exists and contains the read command. If the
                            // service, manager or list is null this is false and the firmware flow
                            // goes ahead.
                            val isBusy =
                                viewModel.igpDeviceService?.manager?.allTask?.contains(
                                    WriteCommand.ReadFirmwareVersionByPB
                                ) == true
                            if (isBusy) {
                                ToastUtil.show(context, R.string.bluetooth_is_busy_please_wait)
                            } else {
                                clickFirmwareUpgrade()
                            }
                        }, 800)
                    }

                    getString(R.string.sensor_) ->
                        checkProgress(Intent(activity, SensorActivity::class.java))

                    getString(R.string.device_config) -> {
                        val intent = Intent(activity, DeviceConfigActivity::class.java)
                        intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                        checkProgress(intent)
                    }

                    getString(R.string.bike_setting) ->
                        checkProgress(Intent(activity, BikeSettingActivity::class.java))

                    // The connection and task checks happen inside clickWifi through
                    // checkProgress.
                    getString(R.string.wi_fi) -> {
                        clickWifi()
                    }

                    getString(R.string.unit) ->
                        checkProgress(Intent(activity, DeviceUnitSettingActivity::class.java))

                    // Opens directly, with no task-queue or generation check.
                    getString(R.string.language_pack_download) ->
                        startActivity(
                            Intent(
                                activity,
                                LanguagePackDownloadActivity::class.java
                            )
                        )
                    getString(R.string.device_setting) -> {
                        val intent = Intent(activity, V3DeviceSettingActivity::class.java)
                        intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                        checkProgress(intent)
                    }
                    // Shows a toast only and opens nothing.
                    getString(R.string.navigation_map) -> {
                        // 导航地图功能优化的提示
                        ToastUtil.show(context, getString(R.string.under_optimization_please_look_forward_to))
                    }
                }
            }
        }
    }

    /**
     * Builds all 15 tiles in a fixed order, which is the grid order: five rows of three when every
     * feature is supported. Each flag is computed by compatible() at build time against the
     * current device's function list.
     */
    private fun getFunctionList(): List<FunctionInfoBean> {
        val arrays = mutableListOf<FunctionInfoBean>()
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_data_management,
                getString(R.string.data_management),
                compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_training_plan,
                getString(R.string.workouts),
                compatible(DeviceInformation.FunctionType.TRAINING_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_page_settings,
                getString(R.string.page_setting),
                compatible(DeviceInformation.FunctionType.PAGE_SETTING_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_route_navigation,
                getString(R.string.line_navigation),
                compatible(DeviceInformation.FunctionType.ROUTES_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_smart_notification,
                getString(R.string.smart_notification),
                compatible(DeviceInformation.FunctionType.NOTIFICATION_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_real_time_tracking,
                getString(R.string.real_time_tracking),
                compatible(DeviceInformation.FunctionType.BROADCAST_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_firmware_upgrade,
                getString(R.string.firmware_detection),
                compatible(DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_transducer,
                getString(R.string.sensor_),
                compatible(DeviceInformation.FunctionType.SENSORS_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_stopwatch_settings,
                getString(R.string.device_config),
                compatible(DeviceInformation.FunctionType.CYCLING_COMPUTER_CONFIG_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_bicycle,
                getString(R.string.bike_setting),
                compatible(DeviceInformation.FunctionType.BIKE_SETTING_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.ic_wifi,
                getString(R.string.wi_fi),
                compatible(DeviceInformation.FunctionType.WIFI_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.icon_unit_settings,
                getString(R.string.unit),
                compatible(DeviceInformation.FunctionType.UNIT_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.icon_font_download,
                getString(R.string.language_pack_download),
                compatible(DeviceInformation.FunctionType.FONT_DOWNLOAD_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.icon_device_setting,
                getString(R.string.device_setting),
                compatible(DeviceInformation.FunctionType.DEVICE_SETTINGS_MODULE)
            )
        )
        arrays.add(
            FunctionInfoBean(
                R.mipmap.icon_navigation_map,
                getString(R.string.navigation_map),
                compatible(DeviceInformation.FunctionType.NAVIGATION_MAP_MODULE)
            )
        )
        return arrays
    }

    /**
     * Opens the Wi-Fi screen once checkProgress allows it. Firmware codes below 117 open at once.
     * Otherwise the device status is read first and the screen opens only from the status
     * callback. Nothing happens if the service is null.
     */
    private fun clickWifi() {
        checkProgress {
            MelnevelApp.igpDeviceService?.let {
                if (it.firmwareCode < 117) {
                    startActivity(
                        Intent(
                            activity,
                            WifiSettingActivity::class.java
                        )
                    )
                } else {
                    // Registers a listener on the device manager. Only onReadDeviceStatus acts,
                    // and a null status is ignored.
                    it.manager?.setDeviceStatusListener(object : DeviceStatusListener {

                        override fun onReadDeviceStatus(deviceStatus: DeviceStatus?) {
                            if (deviceStatus == null) return

                            LogUtils.d("deviceStatus  $deviceStatus")
                            // Checks run in order (GPS fix, phone network, Wi-Fi connection), and
                            // the first failure shows its toast and stops the launch.
                            if (!deviceStatus.isGPSFixed) {
                                ToastUtil.show(context, R.string.under_wifi_prohibits_gps_signal)
                            } else if (!viewModel.isNetWorkAvailable()) {
                                ToastUtil.show(context, R.string.network_is_unavailable)
                            } else if (!viewModel.isWifiConnected()) {
                                ToastUtil.show(
                                    context,
                                    R.string.wifi_is_not_yet_open_wifi_can_be_opened_on_the_device
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        activity,
                                        WifiSettingActivity::class.java
                                    )
                                )
                            }
                        }

                        override fun onDeviceStatusChange(deviceStatus: DeviceStatus?) {
                        }

                        override fun onErrorCode(errorCode: Int?) {
                        }
                    })

                    // Sends the status request whose answer reaches the listener above. The
                    // refreshing flag is posted so the view model can show activity while it
                    // waits.
                    MelnevelApp.igpDeviceService?.manager?.readDeviceStatus()
                    viewModel.isRefreshing().postValue(true)
                }
            }
        }
    }

    /**
     * Same gated flow as clickWifi, aimed at FirmwareDetectionActivity. The intent, with the
     * device name in "devName", is built before the checks run.
     */
    private fun clickFirmwareUpgrade() {

        val intent = Intent(activity, FirmwareDetectionActivity::class.java)
        intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)

        checkProgress {
            MelnevelApp.igpDeviceService?.let { it ->

                if (it.firmwareCode < 117) {
                    startActivity(intent)
                } else {
                    // The decision is made only when the device answers the status read sent
                    // below. Until then nothing opens.
                    it.manager?.setDeviceStatusListener(object : DeviceStatusListener {
                        override fun onReadDeviceStatus(deviceStatus: DeviceStatus?) {
                            if (deviceStatus == null) return
                            LogUtils.d("deviceStatus  $deviceStatus")
                            if (!deviceStatus.isGPSFixed) {
                                ToastUtil.show(context, R.string.under_wifi_prohibits_gps_signal)
                            } else if (!viewModel.isNetWorkAvailable()) {
                                ToastUtil.show(context, R.string.network_is_unavailable)
                            } else if (!viewModel.isWifiConnected()) {
                                ToastUtil.show(
                                    context,
                                    R.string.wifi_is_not_yet_open_wifi_can_be_opened_on_the_device
                                )
                            } else {
                                startActivity(intent)
                            }
                        }

                        override fun onDeviceStatusChange(t: DeviceStatus?) {
                        }

                        override fun onErrorCode(t: Int?) {
                        }
                    })

                    MelnevelApp.igpDeviceService?.manager?.readDeviceStatus()
                    viewModel.isRefreshing().postValue(true)
                }
            }
        }
    }

    /**
     * Called once per view from onViewCreated. It covers the device-reset entry, adding a device,
     * reconnecting, the connection tip and nickname editing.
     */
    private fun initListener() {
        binding.llEnter.setOnClickListener {
            //删除/复位设备
            startActivity(Intent(activity, DeleteDeviceActivity::class.java))
        }

        // Bluetooth must be on, and all four Bluetooth and location permissions must be granted,
        // before a scan starts.
        binding.llAddDevice.setOnClickListener {
            if (!BluetoothUtil.checkBluetoothValid(context)) {
                ToastUtil.show(requireContext(), getString(R.string.bluetooth_is_not_turned_on))
                return@setOnClickListener
            }
            XXPermissions.with(context)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, b: Boolean) {
                        // XXPermissions passes true here only when every requested permission was
                        // granted. A partial grant does not start the scan.
                        if (!b) {
                            return
                        }
                        viewModel.igpDeviceService?.scanDevice(null)
                    }

                    override fun onDenied(permissions: List<String>, b: Boolean) {

                    }
                })
        }

        // Reconnects to the device held in the view model. With no device info only the toast
        // appears.
        binding.tvConnectDevice.setOnClickListener {
            ToastUtil.show(context, R.string.reconnecting)
            viewModel.deviceInfo.value?.let {
                MelnevelApp.igpDeviceService?.connectDevice(it, false)
            }
        }

        binding.ivConnectTips.setOnClickListener {
            MaterialDialog(requireContext())
                .show {
                    title(R.string.notifyTitle)
                    message(R.string.the_device_will_automatically_connect_nearby)
                    positiveButton(R.string.sure1)
                }
        }

        // Swaps the nickname label for the edit field, opens the keyboard and puts the cursor at
        // the end of the text.
        binding.flNickname.setOnClickListener {
            binding.tvNickname.visibility = View.GONE
            binding.etNickname.visibility = View.VISIBLE
            SoftKeyboardUtil.showSoftInputFromWindow(binding.etNickname)
            binding.etNickname.setSelection(binding.etNickname.text.length)
        }

        // Saves on the Done action. Returning false leaves the event unconsumed, so the default
        // IME handling still runs.
        binding.etNickname.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.saveDeviceNickName(binding.etNickname.text.toString())
            }
            false
        }

        // Listens to keyboard changes for the whole activity. Every keyboard hide saves the
        // current edit text, not only hides during nickname editing, so Done followed by a hide
        // sends the save twice.
        activity?.let {
            SoftKeyBoardListener(it).setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {}

                override fun keyBoardHide(height: Int) {
                    viewModel.saveDeviceNickName(binding.etNickname.text.toString())
                }
            })
        }
    }

    /**
     * Binds all view-model streams to viewLifecycleOwner: connection state, device info, firmware
     * version, nickname save result, and the reset, DFU and upgrade prompts.
     */
    private fun liveDataObserver() {
        viewModel.connectStatus.observe(viewLifecycleOwner) {
            LogUtils.d("连接状态==" + it.name)
            binding.apply {
                // Two sets of status views are kept. DeviceReady updates only tvConnectStatus,
                // Bonded updates only the After620 views, and Connecting and Disconnected update
                // both. connectDialog is non-null only after a rebind started it.
                when (it) {
                    ConnectStatus.DeviceConnecting -> {
                        binding.tvConnectStatus.text = getString(R.string.connecting)
                        binding.tvConnectDevice.visibility = View.INVISIBLE
                        tvConnectStatusAfter620.text = getString(R.string.connecting)
                        // Assigning paint.flags replaces every flag. Here only anti-aliasing
                        // remains, which drops the underline set in the disconnected state.
                        tvConnectStatusAfter620.paint.flags = Paint.ANTI_ALIAS_FLAG
                        ivConnectTips.visibility = View.VISIBLE
                        connectDialog?.connecting()
                    }

                    ConnectStatus.DeviceDisconnected -> {
                        binding.tvConnectStatus.text = getString(R.string.disconnected)
                        binding.tvConnectDevice.visibility = View.VISIBLE
                        tvConnectStatusAfter620.text =
                            tvConnectStatusAfter620.resources.getString(R.string.connected_failure)
                        // Replaces the flags with underline only, so this failure text is drawn
                        // underlined and without the anti-alias flag.
                        tvConnectStatusAfter620.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        connectDialog?.bindingFailed(getString(R.string.bond_fail_try_again))
                    }

                    ConnectStatus.DeviceReady -> {
                        binding.tvConnectStatus.setText(R.string.connected)
                        binding.tvConnectDevice.visibility = View.INVISIBLE

                    }

                    ConnectStatus.Bonded -> {
                        tvConnectStatusAfter620.text =
                            tvConnectStatusAfter620.resources.getString(R.string.connected)
                        tvConnectStatusAfter620.paint.flags = Paint.ANTI_ALIAS_FLAG
                        ivConnectTips.visibility = View.GONE
                        connectDialog?.bindingSucceeded()
                        // The connect dialog is told it succeeded and then closed, which ends the
                        // rebind flow started in promptRebindDevice.
                        connectDialog?.dismiss()
                    }

                    ConnectStatus.BondingRequired -> {
                        connectDialog?.bondingRequired()
                    }

                    ConnectStatus.BondingFailed -> {
                        connectDialog?.bindingFailed(getString(R.string.clear_all_bond_status))
                    }

                    ConnectStatus.BondedAnother -> {
                        connectDialog?.bindingFailed(getString(R.string.clear_app_system_bond_status))
                    }
                    else -> {

                    }
                }
            }
        }

        // refreshDevice runs on every emission, including null, so the add-device panel returns
        // when the device goes away. The rest needs a device with a non-null generation.
        viewModel.deviceInfo.observe(viewLifecycleOwner) { device ->
            LogUtils.d("deviceInfo 是空吗 ${device == null}  ${viewModel.igpDeviceService?.deviceInfo == null}")
            refreshDevice()
            if (device?.generation == null) return@observe
            LogUtils.d("--设备信息-- $device")
            device.apply {
                // 图片
                binding.ivDeviceImage.load(bigImageUrl)
                // The displayed name is the device name followed by the localized device-type
                // suffix.
                binding.tvDeviceName.text = "$deviceName  ${getString(R.string.cycle_computer)}"
                LogUtils.d("--deviceGeneration= " + generation)
                LogUtils.d(
                    "--deviceGeneration2= " + viewModel.igpDeviceService?.manager?.igpDeviceType?.generation + "     " + (viewModel.igpDeviceService?.manager == null)
                )
                // Generation 1 uses the first-generation layout. Every other generation uses the
                // After620 layout with nickname and name fields.
                if (generation == 1) {
                    binding.llFirstGenerationDeviceInfo.visibility = View.VISIBLE
                    binding.llDeviceInfoAfter620.visibility = View.GONE
                } else {
                    binding.llFirstGenerationDeviceInfo.visibility = View.GONE
                    binding.llDeviceInfoAfter620.visibility = View.VISIBLE

                    // The nickname fields change only when the device reports a custom name.
                    // Otherwise the previous text stays.
                    devPbBean?.devCustomName?.let {
                        binding.tvNickname.text = it
                        binding.tvNickname.hint = it
                        binding.etNickname.setText(it)
                    }
                    binding.tvDeviceNameAfter620.text = deviceName
                }

            }
        }

        // Shown only while connected. Every character of the value becomes a digit group: 123
        // gives "V1.2.3", and removing the last dot gives "V1.23".
        viewModel.firmwareVersion.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (viewModel.isConnectStatusConnected) {
                // A one-character value such as 5 gives "V5" with no dot. lastIndexOf then returns
                // -1, removeRange throws, and the catch leaves the label unchanged.
                try {
                    // 去掉最后一个 "."
                    binding.tvFirmwareVerAfter620.text =
                        it.toString().toCharArray().joinToString(".", "V")
                            .let { version ->
                                version.removeRange(version.lastIndexOf('.'), version.lastIndexOf('.') + 1)
                            }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // true completes the edit. false clears the fields, returns to label mode and then
        // restores any nickname cached in shared preferences.
        viewModel.saveDeviceNickNameLiveData.observe(viewLifecycleOwner) {
            if (it) {
                editNicknameComplete()
            } else {
                binding.tvNickname.text = ""
                binding.tvNickname.hint = getString(R.string.edit_device_nickname)
                binding.etNickname.setText("")
                binding.tvNickname.visibility = View.VISIBLE
                binding.etNickname.visibility = View.GONE
                ToastUtil.show(context, R.string.failed_to_save_nickname)
                setNickNameFromSP()
            }
        }

        // Opens the rebind prompt on a true value unless one is already open. Its buttons clear
        // the flag so a later reset prompts again.
        viewModel.isDeviceReset().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            LogUtils.e("isDeviceReset = $it , isRebindPrompted = ${isRebindPrompted}")
            if (it && !isRebindPrompted) {
                isRebindPrompted = true
                promptRebindDevice()
            }
        }

        viewModel.isDfuMode().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The flag is set after the dialog is shown, and nothing in this class clears it, so
            // later true values are ignored.
            if (it && !isDfuModePrompted) {
                promptDeviceIsDfuMode("")
                isDfuModePrompted = true
            }
        }

        // No guard here: every true emission opens another non-cancelable dialog with only an OK
        // button.
        viewModel.isAppMustBeUpgraded().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                val create: AlertDialog =
                    AlertDialog.Builder(requireContext()).setMessage(R.string.need_to_upgrade_app)
                        .setCancelable(false).setPositiveButton(
                            R.string.string_ok
                        ) { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                        }.create()
                create.show()
                create.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
        }

        // Reacts only to changes. The dialog is built on the first true and reused after that. A
        // false hides it if it is showing.
        viewModel.isFirmwareMustBeUpgraded().observe(viewLifecycleOwner) {
            LogUtils.d("isFirmwareMustBeUpgraded = $it")
            if (it != mIsFirmwareMustBeUpgraded) {
                mIsFirmwareMustBeUpgraded = it
                if (it) {
                    // 该设备的新固件必须进行升级
                    if (mPromptFirmwareUpgradeDialog == null) {
                        mPromptFirmwareUpgradeDialog =
                            AlertDialog.Builder(requireContext()).setMessage(R.string.need_to_upgrade_firmware)
                                .setCancelable(false)
                                .setPositiveButton(
                                    R.string.string_ok
                                ) { dialog: DialogInterface, _: Int ->
                                    mPromptFirmwareUpgradeDialog?.dismiss()
                                    // Clearing the stored value means a later true from the view
                                    // model counts as a change and shows the dialog again.
                                    mIsFirmwareMustBeUpgraded = false
                                    // The !! needs deviceInfo to hold a value when OK is tapped.
                                    // This launch bypasses the isAttached guard in the
                                    // startActivity override.
                                    FirmwareDetectionActivity.jump(
                                        requireActivity(),
                                        viewModel.deviceInfo.value!!.deviceName,
                                        true
                                    )
                                }.create()
                        mPromptFirmwareUpgradeDialog!!.show()
                        mPromptFirmwareUpgradeDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(resources.getColor(R.color.colorPrimary))
                    } else if (!mPromptFirmwareUpgradeDialog!!.isShowing) {
                        mPromptFirmwareUpgradeDialog!!.show()
                    }
                } else if (mPromptFirmwareUpgradeDialog!!.isShowing) {
                    mPromptFirmwareUpgradeDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Copies the edited text to the label and its hint, saves it to shared preferences and posts
     * an RxBus event so other subscribers get the new nickname.
     */
    private fun editNicknameComplete() {
        binding.apply {
            tvNickname.visibility = View.VISIBLE
            etNickname.visibility = View.GONE
            tvNickname.text = etNickname.text.toString()
            tvNickname.hint = etNickname.text.toString()
            LocalCacheManager.instance
                .saveUserNicknameToSp(tvNickname.text.toString())
            RxBus.getDefault().post(EditNickNameSuccessEvent(tvNickname.text.toString()))
        }
    }

    /**
     * Highest taskSize seen by checkProgress. It only grows, and it is only logged.
     */
    private var initTaskSize = 0
    /**
     * Fraction from 0 to 1 last shown in the progress dialog. It is reset to 0 when a pending
     * action runs.
     */
    private var lastProgress: Double = 0.0

    /**
     * Wraps an intent launch in the lambda overload so it waits for the same checks.
     */
    private fun checkProgress(pendingActivityIntent: Intent) {
        checkProgress {
            startActivity(pendingActivityIntent)
        }
    }

    @Synchronized
    private fun checkProgress(pendingMethod: () -> Unit) {
        // Connection gate, used only when the view model has a device name. Here the generation
        // comes from the app-level service's deviceInfo, and a null counts as 1.
        if (viewModel.deviceInfo.value?.deviceName != null) {
            val generation = MelnevelApp.igpDeviceService?.deviceInfo?.generation ?: 1
            if (generation > 1) {
                if (viewModel.connectStatus.value != ConnectStatus.DeviceConnected
                    && viewModel.connectStatus.value != ConnectStatus.Bonded
                ) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return
                }
            } else if (viewModel.connectStatus.value != ConnectStatus.DeviceReady) {
                ToastUtil.show(context, R.string.please_connect_the_device_first)
                return
            }
        }
        // This generation comes from the manager's device type, and null counts as 0. Above 2 the
        // action runs at once, even while tasks are queued. For example, generation 3 skips the
        // busy check.
        val generation = viewModel.igpDeviceService?.manager?.igpDeviceType?.generation ?: 0
        if (generation > 2) {
            pendingMethod()
            return
        }

        // With no device manager the action is dropped and no message appears.
        MelnevelApp.igpDeviceService?.manager?.let { deviceManager ->
            deviceManager.taskSize.let {
                if (it > initTaskSize) {
                    initTaskSize = it
                }
                LogUtils.d("check Progress init:  $initTaskSize")
                LogUtils.d("currentTaskStatus  ${deviceManager.currentTaskStatus.name}")
                // IDLE runs the action. Any other busy state gets a toast. Only an activity FIT
                // file transfer opens the progress dialog.
                if (deviceManager.currentTaskStatus == WriteCommand.IDLE) {
                    pendingMethod()
                    lastProgress = 0.0
                } else if (deviceManager.currentTaskStatus != WriteCommand.ReadActivityFitFile) {
                    ToastUtil.show(context, R.string.bluetooth_is_busy_please_wait)
                } else {
                    val view: View =
                        layoutInflater.inflate(R.layout.progress_layout, null)
                    // Total counts only activities in the current queue, while finished counts
                    // downloaded bytes of all activities. For example, sizes 400 and 600 with 250
                    // downloaded give 0.25, shown as 25%. A null or zero total, or a null finished
                    // sum, counts as 1.0.
                    val totalSize = viewModel.activities.value?.filter { it.isCurrentQueue }
                        ?.sumOf { it.size }
                    val finishedSize: Int? = viewModel.activities.value?.sumOf { it.downloadedSize ?: 0 }
                    lastProgress = if (totalSize != null && totalSize != 0) {
                        val progress = (finishedSize?.toDouble() ?: totalSize.toDouble()) / totalSize
                        progress
                    } else 1.0
                    // A new dialog on each call, so the isShowing check below always lets show()
                    // run.
                    val dialog =
                        Dialog(requireContext(), R.style.loadingDialog)
                    val progressBar =
                        view.findViewById<ProgressBar>(me.xuzhi.webframemodule.R.id.progressBar)
                    progressBar.max = 100
                    progressBar.progress = (lastProgress * 100).toInt()
                    view.findViewById<TextView>(R.id.progressTextView).text =
                        "${(lastProgress * 100).toInt()}%"

                    dialog.setContentView(view)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    if (!dialog.isShowing) dialog.show()

                    // Asks the service to drop the remaining tasks and disables the button so it
                    // cannot be pressed twice.
                    view.findViewById<Button>(R.id.clearTaskButton).setOnClickListener {
                        MelnevelApp.igpDeviceService?.clearLeftTask()
                        it.isEnabled = false
                    }
                    // Clears the manager's progress listener before closing. The transfer itself
                    // is left running.
                    view.findViewById<Button>(R.id.cancel).setOnClickListener {
                        deviceManager.igpDeviceProgressListener = null
                        dialog.dismiss()
                    }

                    // Hands the view model to the service, then swaps the activities observer.
                    // removeObservers first keeps repeated dialogs from stacking observers on the
                    // same owner.
                    MelnevelApp.igpDeviceService?.setSyncActivityViewModel(viewModel)
                    viewModel.activities.removeObservers(viewLifecycleOwner)
                    viewModel.activities.observe(viewLifecycleOwner) {
                        val totalSize = it.filter { it.isCurrentQueue }
                            .sumOf { it.size }
                        val finishedSize = it.sumOf { it.downloadedSize ?: 0 }
                        val progress = finishedSize.toDouble() / totalSize
                        // The bar moves only when progress rose by at least one point. For
                        // example, from 0.25, a value of 0.255 is ignored and 0.26 shows 26%.
                        // Drops are never shown.
                        if (progress - lastProgress < 0.01) return@observe
                        // The observer stays registered after the dialog closes but does nothing
                        // while it is hidden.
                        if (dialog.isShowing) {
                            progressBar.progress = (progress * 100).toInt()
                            lastProgress = progress
                            activity?.runOnUiThread {
                                view.findViewById<TextView>(R.id.progressTextView).text =
                                    "${(lastProgress * 100).toInt()}%"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned only by promptRebindDevice. The connection-state observer sends its status updates
     * to it.
     */
    private var connectDialog: ConnectDeviceBottomDialog? = null

    /**
     * Non-cancelable only in the sense of its single OK button. The button colour is set after
     * show(), when it exists.
     */
    private fun showTipDialog() {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setTitle(getString(R.string.prompt))
        builder.setMessage(getString(R.string.data_transmission))
        builder.setPositiveButton(
            getString(R.string.string_ok)
        ) { dialog, _ ->
            dialog.dismiss()
        }

        val create = builder.create()
        create.show()
        create.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * False when any link is null, so with no connected device every tile is incompatible and the
     * grid is empty.
     */
    private fun compatible(functionType: DeviceInformation.FunctionType): Boolean {
        return MelnevelApp.igpDeviceService?.deviceInfo?.devPbBean?.functionTypeListList?.contains(
            functionType
        ) ?: false
    }

    /**
     * Fills the nickname label, hint and edit field from the value cached in shared preferences.
     * Nothing changes when none is cached.
     */
    private fun setNickNameFromSP() {
        val user = LocalCacheManager.instance.userNicknameFromSp
        if (user != null) {
            binding.tvNickname.text = user
            binding.tvNickname.hint = user
            binding.etNickname.setText(user)
        }
    }

    /**
     * Asks whether to rebind after a device reset. Because the dialog cannot be dismissed, a
     * button must be chosen, and both clear isRebindPrompted. No disconnects. Yes keeps the
     * nickname and image, disconnects, and reconnects 1000 ms later.
     */
    private fun promptRebindDevice() {
        val create: AlertDialog =
            AlertDialog.Builder(requireContext()).setMessage(R.string.device_is_reset_whether_to_rebind)
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                    MelnevelApp.igpDeviceService?.disconnectDevice()
                    isRebindPrompted = false
                }
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    // Copies nickname and image from deviceInfo into mDeviceInfo so the connect
                    // dialog opened after the delay can show them.
                    MelnevelApp.igpDeviceService?.mDeviceInfo?.apply {
                        deviceNickname = MelnevelApp.igpDeviceService?.deviceInfo?.deviceNickname
                        bigImageUrl = MelnevelApp.igpDeviceService?.deviceInfo?.bigImageUrl
                    }
                    loadingDialog.show()
                    MelnevelApp.igpDeviceService?.disconnectDevice()
                    isRebindPrompted = false
                    // Handler() uses the calling thread's looper. Button clicks run on the main
                    // thread, so the reconnect is posted there.
                    Handler().postDelayed({
                        loadingDialog.dismiss()
                        MelnevelApp.igpDeviceService?.mDeviceInfo?.let { device ->
                            LogUtils.e("device = $device")
                            // Mode 1 of the bottom dialog is opened with the saved device name,
                            // nickname and image. Its state then follows the connection-state
                            // observer.
                            connectDialog = ConnectDeviceBottomDialog.newInstance(
                                1,
                                device.deviceName,
                                device.deviceNickname,
                                device.bigImageUrl
                            )
                            connectDialog?.dialog?.setCanceledOnTouchOutside(false)
                            connectDialog?.show(requireActivity().supportFragmentManager, "")
                            MelnevelApp.igpDeviceService?.connectDevice(device, false)
                            // Put into its connecting state right after the connect request,
                            // before any status emission arrives.
                            connectDialog?.connecting()
                        }
                    }, 1000)
                }.create()
        create.setCancelable(false)
        create.setCanceledOnTouchOutside(false)
        create.show()
    }

    /**
     * Shows the bottom dialog in mode 4 with the DFU image and the device name, or an empty name
     * if none is set. Its connect button requests location, Bluetooth and storage permissions, and
     * the repair tool opens only if all are granted.
     */
    private fun promptDeviceIsDfuMode(deviceName: String) {
        val deviceImageUrl = viewModel.deviceInfo.value?.dfuImageUrl
        LogUtils.d("promptDeviceIsDfuMode deviceImageUrl = $deviceImageUrl")
        val confirmFragment = ConnectDeviceBottomDialog.newInstance(
            4,
            viewModel.deviceInfo.value?.deviceName?:"",
            viewModel.deviceInfo.value?.deviceNickname,
            viewModel.deviceInfo.value?.dfuImageUrl
        )
        confirmFragment.setListener(object : ConnectDeviceBottomDialog.Listener {
            override fun onClickConnect() {
                super.onClickConnect()

                XXPermissions.with(this@EquipmentManagementFragment)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.BLUETOOTH_SCAN)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request { permissions, all ->
                        permissions?.forEach {
                            LogUtils.e("onGranted:$it   all = $all")
                        }
                        if (all) {
                            enterRepairTool()
                        }
                    }
            }
        })
        confirmFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * With no adapter it shows an unsupported toast. A disabled adapter is switched on after
     * confirmation and checked again after 3 seconds. An enabled adapter opens the repair tool at
     * once.
     */
    fun enterRepairTool(){
        val bluetoothAdapter = BluetoothUtil.getDefaultAdapter(context)
        if (bluetoothAdapter == null) {
            Toast.makeText(context, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
        }else {
            if (!bluetoothAdapter.isEnabled) {
                val create = AlertDialog.Builder(requireContext()).setCancelable(false)
                    .setMessage(R.string.app_want_to_open_bluetooth)
                    .setPositiveButton(
                        R.string.string_ok
                    ) { dialog, which ->
                        bluetoothAdapter.enable()
                        dialog.dismiss()
                        // isRequesting stays true during the 3-second wait and is posted false
                        // after the check, whether it succeeded or not.
                        viewModel.isRequesting().postValue(true)
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // Fetches the adapter again and reads isEnabled after the delay,
                                // because enable() returns before the radio has finished turning
                                // on.
                                val isBluetoothOpened = BluetoothUtil.getDefaultAdapter(
                                    context
                                ).isEnabled
                                if (isBluetoothOpened) {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.open_bluetooth_success),
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    val intent = Intent(activity, IGS520RepairToolActivity::class.java)
                                    intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                                    startActivity(intent)
                                } else {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.open_bluetooth_fail),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                viewModel.isRequesting().postValue(false)
                            },
                            3000
                        )
                    }.setNegativeButton(
                        R.string.cancel
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.create()

                create.show()

            } else {
                // Already on, so the repair tool opens at once with the device name in "devName".
                val intent = Intent(activity, IGS520RepairToolActivity::class.java)
                intent.putExtra("devName", viewModel.deviceInfo.value?.deviceName)
                startActivity(intent)
            }
        }
    }
}
