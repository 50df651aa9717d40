/*
 * Drives the home screen: the main bluetooth device with its connect and sync state, the
 * unread-message badge, the monthly cycling goal, recent activities, recent training, recommended
 * routes and a banner. onViewCreated sets up views, listeners, a bluetooth-state observer, an
 * RxBus nickname subscription and a Compose network banner, then watches the service's handler
 * list. Each time the main handler changes, deviceLiveDataObserver rebinds the per-device LiveData
 * observers. Data loads run in lifecycleScope from onResume and pull-to-refresh, and each flow
 * goes to a collector object that holds this fragment. mainHandler and deviceObserversOwner are
 * the shared state that decides when observers are rebound.
 */
package com.melnevel.globalapp.main.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter as BleAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.TransparentWebFrameActivitySimple
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.EditNickNameSuccessEvent
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentHomeBinding
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookListAdapter
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.message.MessageActivity
import com.melnevel.globalapp.uic.compose.NetworkStatusItem
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    /**
     * Inflated once per fragment instance, so every onCreateView returns the same view tree, and
     * RxBus callbacks can still write to it after the view is gone.
     */
    val binding: FragmentHomeBinding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so it is shared with MainActivity; under any other host it is
     * null and every viewModel?. call below does nothing.
     */
    val viewModel : MainPageViewModel? by lazy { (activity as? MainActivity)?.run {
        ViewModelProvider(this)[MainPageViewModel::class.java]
    } }

    /**
     * Both unit types are copied from MainActivity in onCreate and passed to the adapter once;
     * later changes in the activity do not reach this fragment.
     */
    private var mUnitTypeLength = UnitType.Metric
    private var mUnitTypeHeight = UnitType.Metric
    /**
     * Holds the current RxBus nickname subscription; registerRxBus replaces it and removeRxBus
     * releases it.
     */
    private var mSubscription: Disposable? = null
    /**
     * Assigned in initRecyclerView; initRefreshLayout reads it, so that method must run second.
     */
    lateinit var mAdapter: RoadBookListAdapter

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast throws if the host is not MainActivity, unlike the nullable cast used for
        // viewModel.
        mUnitTypeLength = (requireActivity() as MainActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as MainActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initRecyclerView creates mAdapter before initRefreshLayout attaches a
        // load-state listener to it, and liveDataObserver runs before the handler-list observer
        // binds device observers.
        initView()
        // The spinner is turned on before any load starts; the refresh callbacks and listeners
        // that follow are what end it.
        binding.refreshLayout.isRefreshing = true
        initRecyclerView()
        initRefreshLayout()
        initListener()
        liveDataObserver()
        registerRxBus()
        // The Compose content observes the shared mainPageNetworkStatus; Connected, null and any
        // other value draw nothing, and the other three states each draw a tip with an empty click
        // action.
        binding.networkStatusView.setContent {
            val networkStatus by BaseViewModel.mainPageNetworkStatus.observeAsState()
            when(networkStatus) {
                NetworkStatus.Connected -> {}
                NetworkStatus.NotConnect -> NetworkStatusItem(tip = getString(R.string.no_network_currently)) {}
                NetworkStatus.TimeOut  -> NetworkStatusItem(tip = getString(R.string.poor_network)) {}
                NetworkStatus.Unknown  -> NetworkStatusItem(tip = getString(R.string.server_maintenance)) {}
                else -> {}
            }
        }
        // 获取当前是否有设备，赋值给mainHandler
        viewModel?.run {
            // When igpDeviceService is null the check is also true, so the no-device state shows
            // before any list arrives.
            if (igpDeviceService?.allBleManagerHandler.isNullOrEmpty()) noDeviceStatus()
            igpDeviceService?.run {
                // Observed with viewLifecycleOwner, so the observer goes away with the view and is
                // added again on the next onViewCreated.
                bleManagerHandlerListLiveData?.observe(viewLifecycleOwner) { handlerList ->
                    val handler = igpDeviceService?.mainBleManagerHandler
                    LogUtils.d("bleManagerHandler 对象变化: ${handler == mainHandler}, size:${handlerList?.size} ,  --- ${handler == null}  1:${mainHandler == handler}   2:${handler?.deviceInfo?.deviceName}")
                    // 若无连接设备，显示无设备状态
                    if (handler == null) noDeviceStatus()
                    // 有连接设备，赋值数据
                    else {
                        LogUtils.d("存在设备 deviceInfo: ${mainHandler?.deviceInfo?.deviceName}  ==  ${handler.deviceInfo?.deviceName}")
                        // The same main handler on the same view means its observers are already
                        // attached. Returning here keeps deviceLiveDataObserver from resetting them
                        // on every list change.
                        if (mainHandler == handler && deviceObserversOwner == viewLifecycleOwner) return@observe
                        // mainHandler must be set before deviceLiveDataObserver, which reads it to
                        // pick the LiveData to observe.
                        mainHandler = handler
                        // Recording the owner means a recreated view, which has a new
                        // viewLifecycleOwner, rebinds observers even when the main handler is
                        // unchanged.
                        deviceObserversOwner = viewLifecycleOwner
                        deviceLiveDataObserver()
                        // Accessories never show the sync button or its progress bar, whatever the
                        // sync observer set earlier.
                        if (mainHandler?.deviceInfo?.isAccessory == true) {
                            binding.ivSync.visibility = View.GONE
                            binding.progressSync.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads all home sections and the
        // badge.
        getData()
        getUnreadMessages()
    }

    private fun getUnreadMessages() {
        // Only a successful result updates the badge; a failed request leaves it as it was.
        lifecycleScope.launch {
            val homeViewModel = viewModel ?: return@launch
            homeViewModel.getTheNumberOfUnreadMessages().onSuccess {
                LogUtils.d("------HOME---  获取未读消息数 $it ，线程：[${Thread.currentThread().name}]")
                // The badge shows notices plus messages with padding spaces, e.g. 3 + 4 gives " 7
                // " and 60 + 50 gives " 99+ ".
                val num = it.notice + it.message
                if (num == 0) {
                    binding.tvMsgNum.visibility = View.GONE
                } else {
                    binding.tvMsgNum.visibility = View.VISIBLE
                    binding.tvMsgNum.text = if (num < 100) " $num " else " 99+ "
                }
            }
        }
    }

    /**
     * The handler whose LiveData currently drives the device card; it is set only by the
     * handler-list observer.
     */
    private var mainHandler: DeviceBleManagerHandler? = null
    /**
     * Typed Any so it can be compared directly against the current viewLifecycleOwner.
     */
    private var deviceObserversOwner: Any? = null

    internal fun getData() {
        // Each helper starts its own coroutine, so the four sections load at the same time; only
        // the banner collect suspends inside this coroutine.
        lifecycleScope.launch {
            getMonthlyCyclingGoalsData()
            getHomeRecentActivities()
            getHomeRecentTraining()
            getRecommendRouteList()
            viewModel?.getHomeBanner()?.collect(HomeBannerCollector(this@HomeFragment))
        }
    }

    internal fun getMonthlyCyclingGoalsData() {
        lifecycleScope.launch {
            // Asks for the current year and month; an upstream error is passed to
            // monthlyCyclingGoalsError by catch instead of reaching the collector.
            viewModel?.getHomeMonthlyCyclingTarget(DateUtils.getDateOfYearMonth(DateUtils.year, DateUtils.month))
                ?.catch { monthlyCyclingGoalsError(it) }
                ?.collect(MonthlyCyclingGoalsCollector(this@HomeFragment))
        }
    }

    internal fun getHomeRecentActivities() {
        lifecycleScope.launch {
            // catch handles errors only from the flow upstream of it and passes them to
            // onHomeRecentActivitiesError.
            viewModel?.getHomeRecentActivities()?.catch { onHomeRecentActivitiesError(it) }
                ?.collect(RecentActivitiesCollector(this@HomeFragment))
        }
    }

    private fun getHomeRecentTraining() {
        lifecycleScope.launch {
            viewModel?.getHomeRecentTraining()
                ?.collect(RecentTrainingCollector(this@HomeFragment))
        }
    }

    private fun initView() {
        // The red dot stays hidden for good once the stored add-friend click flag is set.
        binding.viewAddFriendReaDot.isGone = LocalCacheManager.instance.getIsClickedAddFriend()
    }

    private fun initRefreshLayout() {
        binding.apply {
            refreshLayout.setOnRefreshListener {
                getData()
                getUnreadMessages()
            }
            mAdapter.addLoadStateListener(HomeFragmentRefreshLoadStateListener(binding, this@HomeFragment))
        }
    }

    private fun initRecyclerView() {
        // The adapter gets this class name as its source and the unit types read in onCreate.
        mAdapter = RoadBookListAdapter(
            mActivity = requireActivity() as Activity, unitTypeLength = mUnitTypeLength,
            unitTypeHeight = mUnitTypeHeight,
            source = HomeFragment::class.java.name
        )
        binding.rvRecommendedRoadBook.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun initListener() {
        // 点击消息
        binding.ivMsgNotification.setOnClickListener {
            // The activity is started only when an encrypted user id exists; otherwise the tap
            // does nothing.
            val intent = Intent(activity, MessageActivity::class.java)
            (activity as MainActivity).userIdentity?.userIdEncrypted?.let { encrypted ->
                intent.putExtra("memberId", encrypted)
                startActivity(intent)
            }
        }
        // 添加好友
        binding.ivAddFriend.setOnClickListener {
            binding.viewAddFriendReaDot.visibility = View.GONE
            // Saving the click keeps initView from showing the dot again on later views.
            LocalCacheManager.instance.saveIsClickedAddFriend()
            val intent = Intent(activity, AddFriendsActivity::class.java)
            intent.putExtra(
                "memberId",
                (activity as MainActivity).userIdentity!!.userIdEncrypted
            )
            startActivity(intent)
        }
        binding.llMonthlyCyclingTarget.setOnClickListener {
            WorkoutSettingActivity.jump(requireActivity() as Activity, isEditMonthlyCyclingTarget = true)
        }

        // 去我的活动
        binding.toMoreActivity.setOnClickListener {
            (requireActivity() as? MainActivity)?.onJumpToMyActivityPage()
        }

        // 去训练
        binding.toMoreWorkout.setOnClickListener {
            // Sets TrainingAnalysis.listSource to 1 before the workout list opens; the route
            // button sets RoadBookAnalysis.listSource to 0 in the same way.
            TrainingAnalysis.listSource = 1
            viewModel?.igpDeviceService?.apply {
                // Copies the main device's address into the service before WorkoutActivity starts;
                // with no main device it becomes null.
                currentDeviceAddress = viewModel?.igpDeviceService?.mainBleManagerHandler?.deviceInfo?.address
            }
            startActivity(Intent(requireActivity(), WorkoutActivity::class.java))
        }

        // 去路书
        binding.toMoreRoute.setOnClickListener {
            RoadBookAnalysis.listSource = 0
            RoadBookAndSegmentActivity.jump(requireActivity())
        }

        // 点击同步按钮
        binding.ivSync.setOnClickListener {
            // Runs only when the main handler has an activity list; the in-progress check asks
            // currBleManagerHandler, not mainHandler.
            mainHandler?.mActivityLists?.run {
                // 如果存在正在同步则不操作
                if (viewModel?.currBleManagerHandler?.isSynchronizingActivity() == true) return@setOnClickListener
                // 仅同步没开始的活动
                val notStartList: List<ActivityListBean> =
                    this.filter { it.fileStatus == ActivityFileStatus.NotStart }
                // With nothing in NotStart, a toast is shown and the sync button stays visible.
                if (notStartList.isEmpty()) {
                    ToastUtil.show(requireContext(), getString(R.string.no_activity_need_to_upload))
                    return@setOnClickListener
                }
                // The button hides at once; the sync-status observer shows it again on NotStarted
                // or on any finishing status.
                binding.ivSync.visibility = View.GONE
                viewModel?.syncActivity(this.filter { it.fileStatus == ActivityFileStatus.NotStart })
            }
        }

        // 点击连接状态作用同《点击设备图片》
        binding.tvConnectStatus.setOnClickListener {
            // Forwards the tap so the status text behaves like the device image.
            binding.ivDeviceImg.performClick()
        }

        // 点击设备名称作用同《点击设备图片》
        binding.tvNicknameOrDescribe.setOnClickListener {
            binding.ivDeviceImg.performClick()
        }

        // 点击设备图片
        binding.ivDeviceImg.setOnClickListener {
            // Returns if the fragment is detached; a non-null host that is not MainActivity would
            // make the cast throw.
            val mainActivity = activity as MainActivity? ?: return@setOnClickListener
            // ble蓝牙，gps位置开关未开启无法进行对ble的扫描连接
            if (mainActivity.checkBluetoothOrGpsNotEnable()) return@setOnClickListener

            // 若页面存在DeviceInfo数据，则断开后重连，若无DeviceInfo代表新设备，直接扫描设备
            if (mainHandler?.deviceInfo != null) {
                // Only a disconnected or failed state takes the reconnect path; connecting or
                // connected devices go on to the upgrade checks and the device page.
                val needReconnect =
                    (mainHandler?.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceDisconnected
                            || mainHandler?.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceFailedToConnect)
                if (needReconnect) {
                    LogUtils.d("首页重连设备 home 权限,"
                            + "${XXPermissions.isGranted(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)},"
                            + "${XXPermissions.isGranted(requireContext(), Manifest.permission.BLUETOOTH_SCAN)}")
                    // After permission is granted, the device is first looked for by a scan, and
                    // connect is called only if the scan finds it.
                    mainActivity.checkBluetoothPermission(
                        onGranted = {
                            mainHandler?.run {
                                checkCurrentDeviceIsAround(this) { isSuccess, _ ->
                                    if (isSuccess) lifecycleScope.launch { manager?.connect() }
                                }
                            }
                        }
                    )
                    // Stops here so a reconnect attempt never also opens the device page.
                    return@setOnClickListener
                }
            }
            // With no device info the tap means adding a new device, handled by
            // DeviceCategoryAction once permission is granted.
            if (mainHandler?.deviceInfo == null) {
                mainActivity.checkBluetoothPermission(
                    onGranted = DeviceCategoryAction(this@HomeFragment)
                )
            } else {
                try {
                    mainHandler?.run {
                        // The app-upgrade check comes first and blocks both the firmware check and
                        // navigation until the app is upgraded.
                        if (mIsAppMustBeUpgraded) {
                            val dialog = AlertDialog.Builder(requireActivity())
                                .setMessage(getString(R.string.need_to_upgrade_app))
                                .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                }.create()
                            dialog.show()
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                            return@setOnClickListener
                        }
                        LogUtils.d("MainPage  isFirmwareMustBeUpgraded = $mIsFirmwareMustBeUpgraded")
                        // When firmware must be upgraded, a generation-4 manager opens the in-app
                        // updater; any other generation opens FirmwareDetectionActivity.
                        if (mIsFirmwareMustBeUpgraded) {
                            val dialog = AlertDialog.Builder(requireActivity())
                                .setMessage(getString(R.string.need_to_upgrade_firmware))
                                .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                    // app内部升级
                                    if (mainHandler?.manager?.igpDeviceType?.generation == 4) {
                                        UpdateFirmwareActivity.start(
                                            activity = requireActivity(),
                                            deviceName = mainHandler?.deviceInfo!!.deviceName,
                                            isFirmwareMustBeUpgraded = true,
                                            deviceAddress = mainHandler?.deviceInfo!!.address
                                        )
                                    }
                                    // 跳转web
                                    else {
                                        FirmwareDetectionActivity.jump(
                                            yourActivity = requireActivity(),
                                            deviceName = mainHandler?.deviceInfo!!.deviceName,
                                            isFirmwareMustBeUpgraded = true,
                                            deviceAddress = mainHandler?.deviceInfo?.address
                                        )
                                    }
                                }.create()
                            dialog.show()
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                            return@setOnClickListener
                        }
                    }

                    (requireActivity() as MainActivity).onJumpToDevicePage()
                } catch (e: Exception) {
                    // Any exception in the upgrade dialogs or navigation is only logged, and the
                    // tap then does nothing.
                    LogUtils.e(e.toString())
                }
            }
        }
    }

    /**
     * Scans for up to 5 seconds for the given handler's device. The timeout job stops the scan,
     * clears isRequesting and reports (false, 1); both scan callbacks are given the job, this
     * fragment and the same result callback.
     */
    internal fun checkCurrentDeviceIsAround(indexedBleManagerHandler: DeviceBleManagerHandler, onFindDeviceSuccess: (isSuccess: Boolean, errorCode: Int) -> Unit) {
        val address = indexedBleManagerHandler.deviceInfo?.address
        // With no device info the generation defaults to 1, while the address, manufacturer data
        // and name stay null.
        val generation = indexedBleManagerHandler.deviceInfo?.generation ?: 1
        val manufactureData = indexedBleManagerHandler.deviceInfo?.manufactureData
        val deviceName = indexedBleManagerHandler.deviceInfo?.deviceName
        // isRequesting is set true for the scan; this method clears it again only in the timeout
        // path.
        viewModel?.isRequesting?.postValue(true)
        val job = lifecycleScope.launch {
            delay(5000L)
            BleScanUtils.instance.stopScanBle()
            viewModel?.isRequesting?.postValue(false)
            LogUtils.d("检查当前设备是否在附近:   未找到该设备  检查当前设备是否在附近或者已开机，或者尝试重启码表后进行连接")
            onFindDeviceSuccess(false, 1)
        }

        // The scan starts before the listeners are set, and both calls go to the shared
        // BleScanUtils instance.
        BleScanUtils.instance.startScanBle()
        BleScanUtils.instance.setOnListener(
            CurrentDeviceScanCallback(generation, deviceName, address, job, this, onFindDeviceSuccess, manufactureData, indexedBleManagerHandler),
            ScanFailureCallback(job, this, onFindDeviceSuccess)
        )
    }

    private fun liveDataObserver() {
        viewModel?.apply {
            // Only STATE_OFF and STATE_ON change the screen; the turning states and unknown values
            // are only logged.
            bleStatus?.observe(viewLifecycleOwner) { status ->
                status?.let {
                    LogUtils.d("---home 监听蓝牙  $it")
                    when(it) {
                        BleAdapter.STATE_OFF -> bluetoothOffStatus()
                        BleAdapter.STATE_TURNING_ON -> LogUtils.d("正在打开蓝牙")
                        BleAdapter.STATE_ON -> bluetoothOnStatus()
                        BleAdapter.STATE_TURNING_OFF -> LogUtils.d("正在关闭蓝牙")
                        else -> LogUtils.d("未知状态")
                    }
                }
            }
        }
    }

    private fun getRecommendRouteList() {
        lifecycleScope.launch {
            // Location comes from the local cache, converted to Double before the routes request.
            val lat = LocalCacheManager.instance.getUserLat().toDouble()
            val lng = LocalCacheManager.instance.getUserLng().toDouble()
            viewModel?.getHomeRoutesRecommendList(lat, lng)?.collect(RecommendRouteListCollector(this@HomeFragment))
        }
    }

    /** live移除上一个内容的观察者避免蓝牙连接状态重复刷新 */
    private fun deviceLiveDataObserver() {
        // 屏蔽其他蓝牙的状态监听
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            // Removing this owner's observers from every handler, the main one included, leaves
            // exactly one status observer, tied to the current main handler, and stops duplicates
            // when rebinding.
            it.deviceConnectStatusLiveData.removeObservers(viewLifecycleOwner)
        }
        mainHandler?.deviceConnectStatusLiveData?. observe(viewLifecycleOwner) { status ->
            status?.let {
                val deviceName = mainHandler?.deviceInfo?.deviceName
                LogUtils.d("首页 连接状态  ${deviceName} ----  $status")
                when(status) {
                    // Both states go to connectedStatus, which decides by generation which one
                    // counts as connected.
                    ConnectStatus.Bonded,
                    ConnectStatus.DeviceReady -> connectedStatus(status)
                    ConnectStatus.DeviceConnecting -> binding.tvConnectStatus.text = getString(R.string.connecting)
                    ConnectStatus.DeviceDisconnected,
                    ConnectStatus.DeviceFailedToConnect -> { notConnectedStatus() }
                    else -> {  }
                }
            }
        }
        // 屏蔽其他蓝牙的状态监听
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.syncStatusLiveData.removeObservers(viewLifecycleOwner)
        }
        mainHandler?.syncStatusLiveData?.observe(viewLifecycleOwner) { transmissionStatus ->
            transmissionStatus?.let {
                val deviceName = mainHandler?.deviceInfo?.deviceName
                LogUtils.d("首页同步按钮 状态  $deviceName transmissionStatus=  $transmissionStatus")
                when (it) {
                    TransmissionStatus.NotStarted -> {
                        binding.apply {
                            ivSync.visibility = View.VISIBLE
                            // 未开始可点击同步按钮
                            ivSync.isEnabled = mainHandler?.manager?.isReady ?: false
                            progressSync.visibility = View.GONE
                        }
                    }
                    TransmissionStatus.Synchronizing -> {
                        binding.apply {
                            ivSync.visibility = View.GONE
                            ivSync.isEnabled = false
                            progressSync.visibility = View.VISIBLE
                        }
                    }
                    TransmissionStatus.Finish, TransmissionStatus.NetworkError,
                        TransmissionStatus.DataTransError,TransmissionStatus.GetActivityListTimeout,
                            TransmissionStatus.SyncActivityTimeout,TransmissionStatus.PleaseRestartDeviceAndApp-> {
                        // The toast appears only while fragment index 0 is shown, and it shows the
                        // same text for success and for every error status.
                        if ((activity as MainActivity).lastFragment == 0) //toast同步状态
                            Toast.makeText(requireContext(), getString(R.string.activity_sychronsize_finish), Toast.LENGTH_SHORT).show()
                        binding.apply {
                            ivSync.visibility = View.VISIBLE
                            ivSync.isEnabled = mainHandler?.manager?.isReady ?: false
                            progressSync.visibility = View.GONE
                        }
                        // Only a successful finish refreshes the monthly goals and activities.
                        if (it == TransmissionStatus.Finish) {
                            lifecycleScope.launch { refreshMonthlyGoalsAndActivities() }
                        }
                    }
                    else -> {  }
                }
            }
        }
        // 屏蔽其他蓝牙的状态监听
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.deviceInfoLiveData.removeObservers(viewLifecycleOwner)
        }
        mainHandler?.deviceInfoLiveData?.observe(viewLifecycleOwner) { device ->
            val deviceName = mainHandler?.deviceInfo?.deviceName
            LogUtils.d("首页设备信息  $deviceName, ${device?.deviceName}")
            // A device without pbData is shown as no device, even while a handler exists.
            if (device?.pbData == null) noDeviceStatus() else hasDeviceStatus(device)
        }
        // 屏蔽其他蓝牙的状态监听
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.curReadDataProgressLiveData.removeObservers(viewLifecycleOwner)
        }
        // Progress values go straight to the sync progress bar; null values are skipped.
        mainHandler?.curReadDataProgressLiveData?.observe(viewLifecycleOwner) { progress ->
            progress?.run {  binding.progressSync.progress = progress }
        }
    }

    /** 未连接设备状态 */
    private fun noDeviceStatus() {
        // Resets the card to the add-device prompt and hides the description line.
        binding.tvConnectStatus.text = getString(R.string.add_device)
        binding.ivDeviceImg.setImageResource(R.mipmap.ic_home_add_device)
        binding.tvNicknameOrDescribe.text = ""
        binding.tvNicknameOrDescribe.visibility = View.GONE
    }

    /** 显示设备数据 */
    private fun hasDeviceStatus(scannedDevice: ScannedDevice) {
        // The image loads only when a small image URL exists; otherwise the previous image stays.
        scannedDevice.smallImageUrl?.let { url ->
            binding.ivDeviceImg.load(url)
        }
        LogUtils.d("deviceNameText = ${scannedDevice.deviceNickname}    ${scannedDevice.deviceName}  ," +
                "${scannedDevice.deviceNickname.isNullOrEmpty()}")
        // With bluetooth off, the name is left alone so the no-bluetooth text from
        // bluetoothOffStatus is not overwritten.
        if (viewModel?.currBleStatus == BleAdapter.STATE_ON) // 需要是打开蓝牙时才显示设备名称
            setDeviceNickname(scannedDevice)
    }

    /** 已连接设备状态 */
    private fun connectedStatus(connectStatus: ConnectStatus) {
        // Without a generation nothing changes. Examples: generation 1 with DeviceReady shows
        // success; generation 2 with Bonded shows success; generation 1 with Bonded does nothing;
        // generation 4 accessory with DeviceReady shows success.
        val generation = mainHandler?.deviceInfo?.generation ?: return
        val isAccessory = mainHandler?.deviceInfo?.isAccessory
        if (generation == 1 && connectStatus == ConnectStatus.DeviceReady
            || generation > 1 && connectStatus == ConnectStatus.Bonded
            || generation == 4 && isAccessory == true && connectStatus == ConnectStatus.DeviceReady) {
            binding.tvConnectStatus.text = getString(R.string.connect_success)
            binding.ivDeviceImg.alpha = 1f
        }
    }

    /** 断开连接状态 */
    private fun notConnectedStatus() {
        // Shows the disconnected text with a tap-to-reconnect hint, matching the reconnect path in
        // the device-image listener.
        binding.tvConnectStatus.text = getString(R.string.ble_disconnected)
        binding.tvNicknameOrDescribe.text = getString(R.string.click_to_reconnect)
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        // Half alpha marks a disconnected device; connectedStatus sets it back to 1.
        binding.ivDeviceImg.alpha = 0.5f   // alpha 0.f ~ 1.f
        binding.progressSync.visibility = View.GONE
        binding.ivSync.visibility = View.GONE
    }

    /** 蓝牙开启状态 */
    private fun bluetoothOnStatus() {
        // Turning bluetooth on redraws either the add-device prompt or the stored device info.
        if (mainHandler?.deviceInfo == null) noDeviceStatus()
        else mainHandler?.deviceInfo?.run { hasDeviceStatus(this) }
    }

    /** 蓝牙关闭状态 */
    private fun bluetoothOffStatus() {
        // Only the description line changes; the connect text and image keep their last state.
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        binding.tvNicknameOrDescribe.text = getString(R.string.no_ble)
    }

    /**
     * Generation 1 shows the device name. Other generations use the stored nickname, keyed by
     * device name and manufacturer data (an empty string when null); if that is empty they fall
     * back to deviceNickname, and then to deviceName when that is blank.
     */
    private fun setDeviceNickname(scannedDevice: ScannedDevice) {
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        // 1 代表不存在昵称设置功能
        if (scannedDevice.generation == 1) binding.tvNicknameOrDescribe.text = scannedDevice.deviceName
        else binding.tvNicknameOrDescribe.text = LocalCacheManager.instance.getUserNicknameFromSp(
            scannedDevice.manufactureData,
            LocalCacheManager.instance.getNicknameSpKey(
                scannedDevice.deviceName, scannedDevice.manufactureData?:""
            )
        ).ifEmpty {
            // 昵称为空时显示设备名称
            if (scannedDevice.deviceNickname.isNullOrBlank())
                scannedDevice.deviceName else scannedDevice.deviceNickname
        }
    }

    /** 打开网页 */
    fun openWebPage(title: String = "", url: String) {
        // The settings object goes in the intent as a Serializable under "settings", with the
        // action bar turned off.
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        val intent = Intent(context, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings as Serializable)
        startActivity(intent)
    }

    fun openTransparentTitleWebPage(title: String = "", url: String, code: String?) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        val intent = Intent(context, TransparentWebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings as Serializable)
        // The code extra is passed as given, including null.
        intent.putExtra("code", code)
        startActivity(intent)
    }

    /**
     * The RxBus subscription is released in onDestroy, not when the view goes, so it can outlive
     * several views.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeRxBus()
    }

    private fun registerRxBus() {
        // Each onViewCreated removes the previous subscription before adding a new one, so only
        // the latest one remains to be removed in onDestroy.
        removeRxBus()
        // Events are delivered on the main thread so the TextView update happens there; the
        // subscription is also added to RxSubscriptions so removeRxBus can release it.
        mSubscription = RxBus.getDefault().toObservable(EditNickNameSuccessEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer {
                LogUtils.d("EditNickNameSuccessEvent  ${it.nickname}")
                binding.tvNicknameOrDescribe.text = it.nickname
            })
            .also { RxSubscriptions.add(it) }
    }

    /**
     * Passes the current subscription, which may be null before the first registration, to
     * RxSubscriptions.remove.
     */
    private fun removeRxBus() = RxSubscriptions.remove(mSubscription)
}
