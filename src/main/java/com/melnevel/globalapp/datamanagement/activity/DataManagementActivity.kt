/*
 * Hosts a tabbed screen for managing files on a connected device: ride activities, routes and
 * workouts. It creates one tab for each function that viewModel.deviceInformation reports. A
 * shared DataManagementViewModel, also handed to MelnevelApp.igpDeviceService, holds the three
 * lists. Each item carries isSelectedStatus (edit mode on) and isSelected (ticked); this activity
 * flips those flags, reposts the lists and drives the back, edit/delete and sync/cancel toolbar
 * buttons. Edit mode starts from ll_edit and ends through back(), an edit-mode sync click or
 * onRestoreToInitialState; isEditStatus and selectTabName decide which list a click or delete acts
 * on. Transmission status is applied once in onCreate from its current value and then observed
 * from onResume.
 */
package com.melnevel.globalapp.datamanagement.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.ErrorCode
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.datamanagement.adapter.DataManagementFragmentPageAdapter
import com.melnevel.globalapp.datamanagement.bean.DeviceRouteInfo
import com.melnevel.globalapp.datamanagement.bean.DeviceTrainingInfo
import com.melnevel.globalapp.datamanagement.fragment.ActivityFragment
import com.melnevel.globalapp.datamanagement.fragment.RoutesFragment
import com.melnevel.globalapp.datamanagement.fragment.TrainingFragment
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.uic.MediumBoldTextView
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据管理主界面activity
 */
class DataManagementActivity : BaseActivity<DataManagementViewModel>(), OnDataManagementModuleListener {
    /**
     * Kept as a field so the onResume observer can call refreshUI on it after a list timeout or
     * network error. It is created in onCreate even when the device lacks the activities function
     * and the fragment never becomes a page.
     */
    private var activityFragment: ActivityFragment? = null
    /**
     * Built from the fragments list, which is filled in the same order as tabList, so a pager
     * position indexes both the page and its tab title.
     */
    lateinit var dataManagementFragmentPageAdapter: DataManagementFragmentPageAdapter

    /**
     * 是否编辑状态
     */
    private var isEditStatus = false

    /**
     * 当前选中项索引下标
     */
    private var tabSelectPosition = 0
    /**
     * Title of the selected tab, compared with getString results in the when blocks of the edit,
     * delete and back paths to pick the activity, route or workout list. While it is empty, none
     * of those branches matches and no list is changed.
     */
    private var selectTabName = ""
    /**
     * Read once when the activity is constructed; when the device service or its manager is null,
     * generation keeps its initial -1.
     */
    private val igpDevice: IGPDeviceManager? = MelnevelApp.igpDeviceService?.manager

    /**
     * 设备代数
     */
    var generation: Int = -1

    /**
     * The provider is scoped to this activity, so the same DataManagementViewModel instance is
     * returned across configuration changes; BaseViewModelFactory builds it the first time.
     */
    override fun initViewModel(): DataManagementViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[DataManagementViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any of the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_data_management)
        //记录用户登录成功后的加密用户id
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        //设置设备代数
        igpDevice?.let {
            // When a manager exists its igpDeviceType is expected to be non-null; the !! throws
            // otherwise and onCreate aborts.
            generation = it.igpDeviceType!!.generation
        }
        // Gives the device service a reference to this screen's ViewModel through its
        // dataManagementViewModel property.
        MelnevelApp.igpDeviceService?.dataManagementViewModel = viewModel
        val fragments = ArrayList<Fragment>()
        activityFragment = ActivityFragment.newInstance()

        Log.e("DataManagementActivity", "generation = $generation")
        // tabList and fragments are filled in parallel, so index i of each describes the same
        // page. If deviceInformation is null or supports none of the three functions, both stay
        // empty and the pager shows no pages.
        val tabList = ArrayList<String>()
        //判断设备是否支持活动文件功能选项
        viewModel.deviceInformation?.let {
            // Example: a device that supports activities and workouts but not routes yields
            // tabList of activity then training, at positions 0 and 1, with RoutesFragment never
            // created.
            if (it.isContainFunction(DeviceInformation.FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION)) {
                tabList.add(getString(R.string.activity1))
                fragments.add(activityFragment!!)
            }
            //判断设备是否支持路线文件功能选项
            if (it.isContainFunction(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION)) {
                tabList.add(getString(R.string.line_navigation))
                fragments.add(RoutesFragment.newInstance())
            }
            //判断设备是否支持训练文件功能选项
            if (it.isContainFunction(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION)) {
                tabList.add(getString(R.string.training))
                fragments.add(TrainingFragment.newInstance())
            }
        }
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        dataManagementFragmentPageAdapter = DataManagementFragmentPageAdapter(this, fragments)
        viewPager.adapter = dataManagementFragmentPageAdapter
        // The mediator creates one tab per adapter page and calls this lambda with each position,
        // replacing the default tab text with a freshly inflated custom view from getTabView.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            //设置自定义tab界面
            tab.customView = getTabView(tabList[position])
        }.attach()


        // Each page change records the position and title used by edit mode and the delete dialog,
        // toggles the sync button and restyles every tab's text and indicator.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabSelectPosition = position
                selectTabName = tabList[position]
                val llSync = findViewById<LinearLayout>(R.id.ll_sync)
                // The sync button shows only on position 0, which is the activities page only when
                // the device supports that function; otherwise the routes or training page takes
                // position 0.
                llSync.visibility = if (position == 0) View.VISIBLE else View.GONE
                // The selected tab gets bold text in white_alpha_87 with its indicator shown;
                // every other tab gets normal text in white_alpha_38 with its indicator hidden.
                // Indexes with no tab give null views, and the safe calls then do nothing.
                for (i in 0..tabList.size) {
                    val customView = tabs.getTabAt(i)?.customView
                    val tabText = customView?.findViewById<TextView>(R.id.tv_text)
                    val indicator = customView?.findViewById<View>(R.id.tab_indicator)

                    if (i == position) {
                        // 当前选中的标签
                        tabText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tabText?.setTextColor(
                            tabText.resources.getColor(
                                R.color.white_alpha_87
                            )
                        )
                        indicator?.visibility = View.VISIBLE
                    } else {
                        // 未选中的标签
                        tabText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tabText?.setTextColor(
                            tabText.resources.getColor(
                                R.color.white_alpha_38
                            )
                        )
                        indicator?.visibility = View.GONE
                    }
                }
            }
        })


        // Shows the first page without a scroll animation.
        viewPager.setCurrentItem(0, false)
        // Applies the status current at creation, because the observer is attached only in
        // onResume; the branches mirror that observer so both entry points leave the toolbar in
        // the same state.
        when (viewModel.transmissionStatus.value) {
            // While syncing, editing is blocked; the sync button shows the cancel icon but is
            // enabled only if some activity is still Waiting, so the queued items can be
            // cancelled.
            TransmissionStatus.Synchronizing -> {
                val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
                editStatusIV.isEnabled = false
                val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                llEdit.isClickable = false
                val waitingItem =
                    viewModel.activities.value!!.any { it.fileStatus == ActivityFileStatus.Waiting }
                if (waitingItem) {
                    val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                    syncStatusIV.setImageResource(R.drawable.bg_cancel_sync)
                    syncStatusIV.isEnabled = true
                    val ll = findViewById<LinearLayout>(R.id.ll_sync)
                    ll.isClickable = true
                } else {
                    val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                    syncStatusIV.setImageResource(R.drawable.bg_cancel_sync)
                    syncStatusIV.isEnabled = false
                    val ll = findViewById<LinearLayout>(R.id.ll_sync)
                    ll.isClickable = false
                }
            }

            // A transmission error shows a long toast, queues a disconnect, resets the device
            // service and closes the screen.
            TransmissionStatus.DataTransError -> {
                Toast.makeText(
                    applicationContext, "${getString(R.string.data_transmission_error)}", LENGTH_LONG
                ).show()
                MelnevelApp.igpDeviceService?.manager?.disconnect()?.enqueue()
                MelnevelApp.igpDeviceService?.reset()
                finish()
            }

            // After a finished transfer editing is re-enabled, and sync stays enabled only while
            // some activity is not Uploaded. Example: three activities, two Uploaded and one
            // NotStart, leave one item in the filter, so sync is enabled.
            TransmissionStatus.Finish -> {
                val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
                editStatusIV.isEnabled = true
                val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                llEdit.isClickable = true
                val unCompleteTransmissionItem =
                    viewModel.activities.value!!.filter { it.fileStatus != ActivityFileStatus.Uploaded }
                if (unCompleteTransmissionItem.isEmpty()) {
                    val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                    syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                    syncStatusIV.isEnabled = false
                    val ll = findViewById<LinearLayout>(R.id.ll_sync)
                    ll.isClickable = false
                } else {
                    val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                    syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                    syncStatusIV.isEnabled = true
                    val ll = findViewById<LinearLayout>(R.id.ll_sync)
                    ll.isClickable = true
                }
            }

            // This status and the timeout below only show a short toast and leave the buttons as
            // they are.
            TransmissionStatus.PleaseRestartDeviceAndApp -> {
                Toast.makeText(
                    applicationContext,
                    "${getString(R.string.multiple_attempts_failed_please_restart_the_device_and_app)}",
                    LENGTH_SHORT
                ).show()
            }

            TransmissionStatus.SyncActivityTimeout -> {
                Toast.makeText(
                    applicationContext,
                    "${getString(R.string.synchronized_riding_data_timed_out_try_to_reconnect)}",
                    LENGTH_SHORT
                ).show()
            }

            else -> {}
        }


        // The toolbar back button uses the same back() as the hardware back key, so in edit mode
        // it cancels editing instead of closing.
        val llBack = findViewById<LinearLayout>(R.id.ll_back)
        llBack.setOnClickListener {
            back()
        }
        val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
        // ll_edit does two jobs: in edit mode it is the delete button and opens the confirm dialog
        // for the ticked items of the current tab; otherwise it switches the screen into edit
        // mode.
        llEdit.setOnClickListener {
            if (isEditStatus) {
                showDeletePromptDialog()
            } else {
                // Entering edit mode turns back into cancel and shows the tab name as title. The
                // edit icon becomes a delete icon that stays disabled until something is ticked.
                // Sync is disabled, tabs are hidden, swiping is locked so the tab cannot change,
                // and the counter is reset to 0.
                findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_cancel)
                findViewById<MediumBoldTextView>(R.id.tv_title).text = tabList[tabSelectPosition]
                val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                editStatusIV.setImageResource(R.drawable.bg_del_selected_activity)
                editStatusIV.isEnabled = false
                val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                llEdit.isClickable = false
                val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                syncStatusIV.isEnabled = false
                val ll = findViewById<LinearLayout>(R.id.ll_sync)
                ll.isClickable = false
                findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
                findViewById<LinearLayout>(R.id.ll_selected_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_selected_number).text = "0"
                when (selectTabName) {
                    getString(R.string.activity1) -> {
                        // tv_max_num shows the smaller of the list size and 20, matching the
                        // 20-item cap enforced in the click handlers. Example: 7 activities show
                        // 7, and 35 activities show 20.
                        findViewById<TextView>(R.id.tv_max_num).text =
                            if (viewModel.activities.value!!.size < 20) "${viewModel.activities.value!!.size}" else "20"
                        for (item in viewModel.activities.value!!) {
                            // Setting isSelectedStatus on every item is what switches item clicks
                            // from opening or syncing a file to toggling its selection.
                            item.isSelectedStatus = true
                        }
                        // The list is changed in place, so the same instance is posted again to
                        // make observers redraw.
                        viewModel.activities.postValue(viewModel.activities.value!!)
                        // statusActivityData is also sent a pair of the device service's
                        // requestActivitiesStatus and the activities list, or null as the first
                        // value when the service is absent.
                        viewModel.statusActivityData.postValue(
                            Pair(viewModel.igpDeviceService?.requestActivitiesStatus,
                                viewModel.activities.value!!)
                        )
                    }

                    getString(R.string.line_navigation) -> {
                        findViewById<TextView>(R.id.tv_max_num).text =
                            if (viewModel.routePlanList.value!!.size < 20) "${viewModel.routePlanList.value!!.size}" else "20"
                        for (item in viewModel.routePlanList.value!!) {
                            item.isSelectedStatus = true
                        }
                        viewModel.routePlanList.postValue(viewModel.routePlanList.value!!)
                    }

                    getString(R.string.training) -> {
                        findViewById<TextView>(R.id.tv_max_num).text =
                            if (viewModel.workoutList.value!!.size < 20) "${viewModel.workoutList.value!!.size}" else "20"
                        for (item in viewModel.workoutList.value!!) {
                            item.isSelectedStatus = true
                        }
                        viewModel.workoutList.postValue(viewModel.workoutList.value!!)
                    }
                }
                // isEditStatus was false on this path, so the toggle always sets it to true.
                isEditStatus = !isEditStatus
            }
        }
        val llSync = findViewById<LinearLayout>(R.id.ll_sync)
        // The sync button has three paths. It cancels when any activity is Downloading or
        // Uploading. In edit mode it syncs the ticked, not yet uploaded items and ends edit mode.
        // Otherwise it syncs every item that has not started or has failed.
        llSync.setOnClickListener {
            if (viewModel.activities.value!!.any { it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Uploading }) {
                // 取消当前正在同步的项
                MelnevelApp.igpDeviceService?.clearLeftTask()
            } else {
                // In edit mode the toolbar is restored and the cancel-sync icon is enabled,
                // because a sync is being started for the selection.
                if (isEditStatus) {
                    findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_back_common)
                    findViewById<MediumBoldTextView>(R.id.tv_title).text =
                        getString(R.string.data_management)
                    val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                    editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
                    editStatusIV.isEnabled = false
                    val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                    llEdit.isClickable = false
                    val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                    syncStatusIV.setImageResource(R.drawable.bg_cancel_sync)
                    syncStatusIV.isEnabled = true
                    val ll = findViewById<LinearLayout>(R.id.ll_sync)
                    ll.isClickable = true
                    findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                    findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
                    findViewById<LinearLayout>(R.id.ll_selected_number).visibility = View.GONE
                    val selectedList =
                        viewModel.activities.value!!.filter { it.isSelected && it.fileStatus != ActivityFileStatus.Uploaded }
                    val startTimes: List<Long> = selectedList.map { it.activity.localTime }
                    // endTimes carries each item's size, paired by index with startTimes.
                    val endTimes: List<Int> = selectedList.map { it.size }
                    viewModel.syncActivity(startTimes, endTimes)
                    // After the request every activity loses both flags, so the next item click no
                    // longer toggles selection.
                    for (item in viewModel.activities.value!!) {
                        item.isSelectedStatus = false
                        item.isSelected = false
                    }
                    isEditStatus = !isEditStatus
                } else {
                    // Outside edit mode every activity in NotStart, DownloadError or UploadError
                    // is queued in one call; when there is none the click does nothing. Both
                    // filters use the same conditions.
                    val unSyncing =
                        viewModel.activities.value!!.filter { it.fileStatus == ActivityFileStatus.NotStart || it.fileStatus == ActivityFileStatus.DownloadError || it.fileStatus == ActivityFileStatus.UploadError }
                    if (unSyncing.isNotEmpty()) {
                        val selectedList =
                            viewModel.activities.value!!.filter { it.fileStatus == ActivityFileStatus.NotStart || it.fileStatus == ActivityFileStatus.DownloadError || it.fileStatus == ActivityFileStatus.UploadError }
                        val startTimes: List<Long> = selectedList.map { it.activity.localTime }
                        val endTimes: List<Int> = selectedList.map { it.size }
                        viewModel.syncActivity(startTimes, endTimes)
                    }
                }
            }
        }
    }

    /**
     * 显示删除提示弹框
     */
    private fun showDeletePromptDialog(
        singleActivityTime: Long? = null,
        singleRouteName: String? = null,
        singleWorkout: DeviceTrainingInfo? = null
    ) {
        // One confirm dialog serves batch and single deletes. A non-null single argument picks the
        // single-item path, and selectTabName at the moment of confirming picks which list is
        // used; cancel only dismisses.
        val dialog = AlertDialog.Builder(this).setMessage(getString(R.string.cannot_recover_after_deletion))
            .setNegativeButton(getString(R.string.cancel1)) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.sure1)) { dialog, _ ->
                dialog.dismiss()
                when (selectTabName) {
                    getString(R.string.activity1) -> {
                        if (singleActivityTime == null) {
                            val selectedList = viewModel.activities.value!!.filter { it.isSelected }
                            // Activities are identified to the ViewModel by their
                            // activity.localTime values.
                            viewModel.deleteActivity(selectedList.map { it.activity.localTime })
                        } else {
                            viewModel.deleteActivity(listOf(singleActivityTime))
                        }
                    }

                    getString(R.string.line_navigation) -> {
                        if (singleRouteName == null) {
                            val selectedList = viewModel.routePlanList.value!!.filter { it.isSelected }
                            // Route files are named by joining routeId, a dot and routeType, the
                            // same form onDeleteRoutePlan builds for a single route.
                            viewModel.deleteRoutePlanFile(selectedList.map { "${it.routeId}.${it.routeType}" })
                        } else {
                            viewModel.deleteRoutePlanFile(listOf(singleRouteName))
                        }
                    }

                    getString(R.string.training) -> {
                        if (singleWorkout == null) {
                            val selectedList = viewModel.workoutList.value!!.filter { it.isSelected }
                            // Workouts are passed as whole DeviceTrainingInfo objects rather than
                            // keys.
                            viewModel.deleteWorkout(selectedList)
                        } else {
                            viewModel.deleteWorkout(listOf(singleWorkout))
                        }
                    }
                }
            }.create()
        // An AlertDialog creates its buttons only when shown, so the button colours can be set
        // only after show.
        dialog.show()
        // 设置按钮文字颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(
            AlertDialog.BUTTON_NEGATIVE
        ).setTextColor(resources.getColor(R.color.black_alpha_87))
    }

    @SuppressLint("SetTextI18n")
    override fun onDeviceActivityItemClick(position: Int) {
        // Returns on a null or empty list; position is otherwise expected to be a valid index.
        if (viewModel.activities.value.isNullOrEmpty()) return
        if (viewModel.activities.value!![position].isSelectedStatus) {
            viewModel.activities.value!![position].isSelected =
                !viewModel.activities.value!![position].isSelected
            viewModel.activities.postValue(viewModel.activities.value!!)
            viewModel.statusActivityData.postValue(Pair(viewModel.igpDeviceService?.requestActivitiesStatus,
                viewModel.activities.value!!))
            val currentSelectedNumber = viewModel.activities.value!!.count { it.isSelected }
            // Example: with 20 ticked, tapping a 21st makes the count 21, so that flag is
            // reverted, both lists are posted again and a toast is shown; the counter keeps
            // showing 20.
            if (currentSelectedNumber > 20) {
                viewModel.activities.value!![position].isSelected = false
                viewModel.activities.postValue(viewModel.activities.value!!)
                viewModel.statusActivityData.postValue(Pair(viewModel.igpDeviceService?.requestActivitiesStatus,
                    viewModel.activities.value!!))
                toast(getString(R.string.up_to_20_items_can_be_selected))
            } else {
                findViewById<TextView>(R.id.tv_selected_number).text =
                    String.format(if (currentSelectedNumber > 0) "%02d" else "%01d", currentSelectedNumber)
            }
            // Delete is enabled when anything is ticked; sync only when at least one ticked item
            // is not yet Uploaded, since uploaded items would be skipped anyway.
            if (viewModel.activities.value!!.any { it.isSelected }) {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = true
                if (viewModel.activities.value!!.any { it.isSelected && it.fileStatus != ActivityFileStatus.Uploaded }) {
                    findViewById<ImageView>(R.id.iv_sync_status).isEnabled = true
                    findViewById<LinearLayout>(R.id.ll_sync).isClickable = true
                } else {
                    findViewById<ImageView>(R.id.iv_sync_status).isEnabled = false
                    findViewById<LinearLayout>(R.id.ll_sync).isClickable = false
                }
            } else {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = false
                findViewById<ImageView>(R.id.iv_sync_status).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_sync).isClickable = false
            }
        } else {
            // Outside edit mode the tap is handled by the file's status; Waiting, Downloading and
            // other statuses fall to the empty else and do nothing.
            val item = viewModel.activities.value!![position]
            when (item.fileStatus) {
                ActivityFileStatus.NotStart -> {
                    // An unstarted file is synced on its own at once, without a prompt.
                    viewModel.syncActivity(listOf(item.activity.localTime), listOf(item.size))
                }

                ActivityFileStatus.Uploaded -> {
                    // A finished upload opens the detail screen for its rideId, or 0 when rideId
                    // is null.
                    SportsDetailActivity.jump(this, item.rideId ?: 0, true)
                }

                ActivityFileStatus.DownloadError -> {
                    // The prompt text depends on the error: WiFiUsing gives the Wi‑Fi message,
                    // anything else the general sync failure, both followed by the resync
                    // question.
                    val errorMsg =
                        if (item.errorType == ErrorCode.CyclingDataError.WiFiUsing) "${getString(R.string.wifi_error)}，${
                            getString(
                                R.string.is_resync
                            )
                        }" else "${getString(R.string.sync_fail)}，${
                            getString(
                                R.string.is_resync
                            )
                        }"
                    promptSyncingActivityError(
                        errorMsg, item.activity.localTime, item.size
                    )
                }

                ActivityFileStatus.UploadError -> {
                    // UploadingFail uses the item's own errorContentResId, which must then be
                    // non-null. NotFitFile shows only the file check error, and the flag passed
                    // below makes that dialog an OK-only notice with no retry.
                    val message = when (item.errorType) {
                        ErrorCode.CyclingDataError.WiFiUsing -> {
                            "${getString(R.string.wifi_error)}，${getString(R.string.is_resync)}"
                        }

                        ErrorCode.CyclingDataError.UploadingFail -> {
                            "${getString(item.errorContentResId!!)}，${getString(R.string.is_resync)}"
                        }

                        ErrorCode.CyclingDataError.NotFitFile -> {
                            getString(R.string.fit_file_check_error)
                        }

                        else -> {
                            "${getString(R.string.sync_fail)}，${getString(R.string.is_resync)}"
                        }
                    }
                    promptSyncingActivityError(
                        message,
                        item.activity.localTime,
                        item.size,
                        item.errorType == ErrorCode.CyclingDataError.NotFitFile
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 删除单个活动文件
     */
    override fun onDeleteActivity(position: Int) {
        // position must be a valid index; the activity's localTime goes in as singleActivityTime,
        // which picks the single-delete path.
        showDeletePromptDialog(viewModel.activities.value!![position].activity.localTime)
    }

    /**
     * In edit mode a tap toggles selection under the same 20-item cap, flipping flags in
     * viewModel.routePlanList at the given position, so routePlans and that list must share their
     * order. A route in use cannot be ticked.
     */
    override fun onDeviceRouteItemClick(position: Int, routePlans: MutableList<DeviceRouteInfo>) {
        if (routePlans[position].isSelectedStatus) {
            val routePlan = routePlans[position]
            if (routePlan.isUsing) {
                toast(getString(R.string.this_line_is_in_use_cant_del))
                return
            }
            viewModel.routePlanList.value!![position].isSelected =
                !viewModel.routePlanList.value!![position].isSelected
            viewModel.routePlanList.postValue(viewModel.routePlanList.value!!)
            val currentSelectedNumber = viewModel.routePlanList.value!!.count { it.isSelected }
            // Going over 20 reverts the tap's flag and shows the same toast as for activities.
            if (currentSelectedNumber > 20) {
                viewModel.routePlanList.value!![position].isSelected = false
                viewModel.routePlanList.postValue(viewModel.routePlanList.value!!)
                toast(getString(R.string.up_to_20_items_can_be_selected))
            } else {
                findViewById<TextView>(R.id.tv_selected_number).text =
                    String.format(if (currentSelectedNumber > 0) "%02d" else "%01d", currentSelectedNumber)
            }
            if (viewModel.routePlanList.value!!.any { it.isSelected }) {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = true
            } else {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = false
            }
        } else {
            // Outside edit mode a tap downloads the route file; routeId is converted with toInt,
            // which throws if it is not an integer string.
            val routeId = routePlans[position].routeId.toInt()
            val routeType = routePlans[position].routeType
            // isRequesting is set before the coroutine and cleared after withContext returns, so
            // it spans the whole download, which runs on the IO dispatcher off the main thread.
            viewModel.isRequesting().postValue(true)
            lifecycleScope.launch {
                // 在后台下载路线文件
                withContext(Dispatchers.IO) {
                    viewModel.downloadRoutePlanFile(false, routeId)
                }
                viewModel.isRequesting().postValue(false)
            }
        }
    }

    /**
     * In edit mode this cancels editing and restores the toolbar without deleting; otherwise it
     * closes the screen.
     */
    private fun back() {
        if (isEditStatus) {
            findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_back_common)
            findViewById<MediumBoldTextView>(R.id.tv_title).text =
                getString(R.string.data_management)
            val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
            editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
            editStatusIV.isEnabled = true
            val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
            llEdit.isClickable = true
            // Sync is re-enabled only when some activity is NotStart, DownloadError or
            // UploadError. Those are the statuses the non-edit sync path queues.
            val waitingItem = viewModel.activities.value!!.any {
                it.fileStatus == ActivityFileStatus.NotStart || it.fileStatus == ActivityFileStatus.DownloadError || it.fileStatus == ActivityFileStatus.UploadError
            }
            if (waitingItem) {
                val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                syncStatusIV.isEnabled = true
                val ll = findViewById<LinearLayout>(R.id.ll_sync)
                ll.isClickable = true
            } else {
                val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                syncStatusIV.isEnabled = false
                val ll = findViewById<LinearLayout>(R.id.ll_sync)
                ll.isClickable = false
            }
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
            findViewById<LinearLayout>(R.id.ll_selected_number).visibility = View.GONE
            // Only the list of the current tab loses its flags, since edit mode locked the pager
            // to that tab.
            when (selectTabName) {
                getString(R.string.activity1) -> {
                    for (item in viewModel.activities.value!!) {
                        item.isSelectedStatus = false
                        item.isSelected = false
                    }
                    viewModel.activities.postValue(viewModel.activities.value!!)
                    viewModel.statusActivityData.postValue(Pair(viewModel.igpDeviceService?.requestActivitiesStatus,
                        viewModel.activities.value!!))
                }

                getString(R.string.line_navigation) -> {
                    for (item in viewModel.routePlanList.value!!) {
                        item.isSelectedStatus = false
                        item.isSelected = false
                    }
                    viewModel.routePlanList.postValue(viewModel.routePlanList.value!!)
                }

                getString(R.string.training) -> {
                    for (item in viewModel.workoutList.value!!) {
                        item.isSelectedStatus = false
                        item.isSelected = false
                    }
                    viewModel.workoutList.postValue(viewModel.workoutList.value!!)
                }
            }
            // isEditStatus was true on this path, so the toggle always sets it to false.
            isEditStatus = !isEditStatus
        } else {
            finish()
        }
    }

    /**
     * 没有该文件提示
     */
    fun promptNoThisFile(message: String) {
        // A single-button notice whose OK only dismisses it; the caller supplies the full message.
        val dialog =
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.string_ok)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        dialog.show()
        // 设置按钮文字颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }

    /**
     * 同步出错提示对话框
     */
    private fun promptSyncingActivityError(
        message: String, activityTime: Long, syncSize: Int, isNotFitFile: Boolean = false
    ) {
        // Two variants: a retry dialog whose positive button resyncs the one activity, and an
        // OK-only notice used for NotFitFile errors.
        val dialog = if (!isNotFitFile) {
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                viewModel.syncActivity(listOf(activityTime), listOf(syncSize))
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        } else {
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.string_ok)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        }
        dialog.show()
        // 设置按钮文字颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        // Only the retry variant has a negative button; AlertDialog.getButton returns null for a
        // button that was never set.
        if (!isNotFitFile) dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.black_alpha_87))
    }

    /**
     * Sends the route's id and type to the ViewModel; position must be a valid index into
     * routePlanList.
     */
    override fun onSetRoutePlan(position: Int) {
        val routePlan = viewModel.routePlanList.value!![position]
        viewModel.setRoutePlanFile(routePlan.routeId, routePlan.routeType)
    }

    /**
     * 删除单个路线文件
     */
    override fun onDeleteRoutePlan(position: Int) {
        val routePlan = viewModel.routePlanList.value!![position]
        // Builds the same routeId.routeType file name the batch delete uses, so both paths hand
        // deleteRoutePlanFile names of one form.
        showDeletePromptDialog(singleRouteName = "${routePlan.routeId}.${routePlan.routeType}")
    }

    /**
     * Matches the route handler: in edit mode it toggles selection in workoutList under the 20
     * cap, and a workout in use cannot be ticked. Otherwise it downloads the workout file.
     * dataList and workoutList must share their order.
     */
    override fun onDeviceTrainingItemClick(dataList: MutableList<DeviceTrainingInfo>, position: Int) {
        if (dataList[position].isSelectedStatus) {
            val device = dataList[position]
            if (device.isUsing) {
                toast(getString(R.string.this_workout_is_in_use_cant_del))
                return
            }
            viewModel.workoutList.value!![position].isSelected =
                !viewModel.workoutList.value!![position].isSelected
            viewModel.workoutList.postValue(viewModel.workoutList.value!!)
            val currentSelectedNumber = viewModel.workoutList.value!!.count { it.isSelected }
            if (currentSelectedNumber > 20) {
                viewModel.workoutList.value!![position].isSelected = false
                viewModel.workoutList.postValue(viewModel.workoutList.value!!)
                toast(getString(R.string.up_to_20_items_can_be_selected))
            } else {
                findViewById<TextView>(R.id.tv_selected_number).text =
                    String.format(if (currentSelectedNumber > 0) "%02d" else "%01d", currentSelectedNumber)
            }
            if (viewModel.workoutList.value!!.any { it.isSelected }) {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = true
            } else {
                findViewById<ImageView>(R.id.iv_edit_status).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_edit).isClickable = false
            }
        } else {
            val item = dataList[position]
            viewModel.isRequesting().postValue(true)
            // The download runs on a plain background thread not tied to the activity's lifecycle,
            // so isRequesting is cleared with postValue, which may be called off the main thread.
            thread {
                // 加载具体选中的训练数据
                viewModel.downloadTrainingFile(true, item.startTime, item.size)
                viewModel.isRequesting().postValue(false)
            }
        }
    }

    override fun onUseWorkout(position: Int) {
        val workout = viewModel.workoutList.value!![position]
        // Looks up the workout at position in workoutList and passes the whole object to the
        // ViewModel.
        viewModel.useWorkout(workout)
    }

    override fun onDeleteWorkout(position: Int) {
        val workout = viewModel.workoutList.value!![position]
        // Passing the workout as singleWorkout makes the confirm dialog delete only that one.
        showDeletePromptDialog(singleWorkout = workout)
    }

    /**
     * Restores the same toolbar and sync state as back()'s edit branch. Unlike back(), it leaves
     * the item flags untouched and sets isEditStatus to false directly instead of toggling it, so
     * repeated calls stay consistent.
     */
    override fun onRestoreToInitialState() {
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_back_common)
        findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.data_management)
        val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
        editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
        editStatusIV.isEnabled = true
        val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
        llEdit.isClickable = true
        val waitingItem = viewModel.activities.value!!.any {
            it.fileStatus == ActivityFileStatus.NotStart || it.fileStatus == ActivityFileStatus.DownloadError || it.fileStatus == ActivityFileStatus.UploadError
        }
        if (waitingItem) {
            val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
            syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
            syncStatusIV.isEnabled = true
            val ll = findViewById<LinearLayout>(R.id.ll_sync)
            ll.isClickable = true
        } else {
            val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
            syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
            syncStatusIV.isEnabled = false
            val ll = findViewById<LinearLayout>(R.id.ll_sync)
            ll.isClickable = false
        }
        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
        findViewById<LinearLayout>(R.id.ll_selected_number).visibility = View.GONE
        isEditStatus = false
    }

    /**
     * 创建TabLayout中Item view，不可复用
     */
    private fun getTabView(item: String): View {
        // Inflated without a parent, so every call returns a new view that cannot be reused; its
        // text colour and indicator are set later by onPageSelected.
        val customView = LayoutInflater.from(this).inflate(
            R.layout.custom_tab_layout_text_in_data_management, null
        )
        customView.findViewById<TextView>(R.id.tv_text).text = item
        return customView
    }

    override fun onResume() {
        super.onResume()
        // Removing earlier observers first keeps repeated onResume calls from stacking duplicate
        // observers. A newly attached LiveData observer gets the current value once the activity
        // is active, so each resume re-applies the status.
        viewModel.transmissionStatus.removeObservers(this)
        viewModel.transmissionStatus.observe(this) { value ->
            when (value!!) {
                TransmissionStatus.DataTransError -> {
                    Toast.makeText(
                        applicationContext,
                        "${getString(R.string.data_transmission_error)}",
                        LENGTH_LONG
                    ).show()
                    MelnevelApp.igpDeviceService?.manager?.disconnect()?.enqueue()
                    MelnevelApp.igpDeviceService?.reset()
                    finish()
                }

                TransmissionStatus.SyncActivityTimeout -> {
                    Toast.makeText(
                        applicationContext,
                        "${getString(R.string.synchronized_riding_data_timed_out_try_to_reconnect)}",
                        LENGTH_SHORT
                    ).show()
                }

                TransmissionStatus.PleaseRestartDeviceAndApp -> {
                    Toast.makeText(
                        applicationContext,
                        "${getString(R.string.multiple_attempts_failed_please_restart_the_device_and_app)}",
                        LENGTH_SHORT
                    ).show()
                }

                TransmissionStatus.Finish -> {
                    val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                    editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
                    editStatusIV.isEnabled = true
                    val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                    llEdit.isClickable = true
                    val unCompleteTransmissionItem =
                        viewModel.activities.value!!.filter { it.fileStatus != ActivityFileStatus.Uploaded }
                    if (unCompleteTransmissionItem.isEmpty()) {
                        val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                        syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                        syncStatusIV.isEnabled = false
                        val ll = findViewById<LinearLayout>(R.id.ll_sync)
                        ll.isClickable = false
                    } else {
                        val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                        syncStatusIV.setImageResource(R.drawable.bg_sync_activity)
                        syncStatusIV.isEnabled = true
                        val ll = findViewById<LinearLayout>(R.id.ll_sync)
                        ll.isClickable = true
                    }
                }

                TransmissionStatus.Synchronizing -> {
                    val editStatusIV = findViewById<ImageView>(R.id.iv_edit_status)
                    editStatusIV.setImageResource(R.drawable.bg_edit_activity_list)
                    editStatusIV.isEnabled = false
                    val llEdit = findViewById<LinearLayout>(R.id.ll_edit)
                    llEdit.isClickable = false
                    val waitingItem =
                        viewModel.activities.value!!.any { it.fileStatus == ActivityFileStatus.Waiting }
                    if (waitingItem) {
                        val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                        syncStatusIV.setImageResource(R.drawable.bg_cancel_sync)
                        syncStatusIV.isEnabled = true
                        val ll = findViewById<LinearLayout>(R.id.ll_sync)
                        ll.isClickable = true
                    } else {
                        val syncStatusIV = findViewById<ImageView>(R.id.iv_sync_status)
                        syncStatusIV.setImageResource(R.drawable.bg_cancel_sync)
                        syncStatusIV.isEnabled = false
                        val ll = findViewById<LinearLayout>(R.id.ll_sync)
                        ll.isClickable = false
                    }
                }

                // After an activity list timeout or network error the activity fragment is
                // refreshed 500 ms later through a Handler on the current thread's looper; if that
                // fragment is null nothing happens.
                TransmissionStatus.GetActivityListTimeout, TransmissionStatus.NetworkError -> {
                    Handler().postDelayed({
                        activityFragment?.refreshUI()
                    }, 500)
                }

                else -> {}
            }
        }
    }

    /**
     * The back key is routed to back() and consumed, so in edit mode it cancels editing instead of
     * closing the screen; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 判断是否是返回按钮的按键事件
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            // 执行自定义逻辑
            back()
            // 返回true来消费事件，防止事件继续传递至系统默认处理
            true
        } else {
            // 交给父类处理其他按键事件
            super.onKeyDown(keyCode, event)
        }
    }
}
