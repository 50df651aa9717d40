/*
 * Hosts a two-tab screen of road books and segments, keeping both pages in fragmentArray and
 * switching between them by hiding one and showing the other, with a shared search and filter bar
 * that acts only on the road-book tab. Route files arrive either through the launching intent's
 * URI or through the system picker, and both feed viewModel.gpxFileUri; its observer checks the
 * file's size and extension, then opens a save dialog that hands the open stream to
 * uploadRouteFile. The list callbacks for collect, delete, send and use go through the view model
 * and then post refresh flags back to it. Sending or using a route first resolves the target
 * device with checkMultipleDevice. useRoutePlan tries to activate a route already on the device
 * and falls back to sendFileToDevice, which uploads and then activates it, when the device answers
 * LINE_NOT_EXIST. A segment filter bottom sheet returns normalised, ordered limits through a
 * callback.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.callbacks.onCancel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.constants.BleConstants
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityRouteSegmentBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotSegmentFragment.RoadType
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotSegmentFragment.SegmentsType
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.RoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.SegmentFragment
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.personal.PersonalActivityListActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.io.InputStream
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The OnRoutePlanAndSegmentListListener overrides further down are where item actions for routes
 * and segments are handled: collecting, deleting, sending and using. BaseActivity supplies the
 * view model, and also supplies the mUid, unit-type and showPromptDialog members used here.
 */
class RoadBookAndSegmentActivity : BaseActivity<RoadBookAndSegmentViewModel>(),
    OnRoutePlanAndSegmentListListener {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. It is lateinit, so touching it
     * before that call throws.
     */
    lateinit var binding: ActivityRouteSegmentBinding
    /**
     * Time of the last accepted tap on each tab label, in epoch milliseconds. Each tab keeps its
     * own value so that double taps are detected per tab.
     */
    private var roadBookClickTime = 0L
    private var segmentClickTime = 0L
    /**
     * Set from the intent. While true, backing out of the picker or picking an oversized or
     * unsupported file also finishes the activity. Cancelling the save dialog with its cancel
     * button clears it.
     */
    internal var isImportRoadBook = false
    /**
     * Chooses the starting tab: true opens on segments (position 1), false opens on road books
     * (position 0).
     */
    private var isSelectSegment = false
    /**
     * Passed unchanged to the newInstance call of both fragments.
     */
    private var isJumpToMinePage = false
    /**
     * When true, onCreate checks whether routeId exists and opens its detail screen if it does.
     */
    private var isFromShare = false
    private var isFromThirdPartyList = false

    /**
     * Read from the ROUTE_ID extra, defaulting to 0 when jump was called without a routeId.
     */
    private var routeId = 0

    /**
     * Built on first access and reused after that. sendFileToDevice dismisses it, if it is
     * showing, once an upload returns a result.
     */
    val sendingProgressDialog by lazy {
        MaterialDialog(this)
            .customView(R.layout.dialog_send_route_plan_file_progress)
    }

    /**
     * The inflated dialog_send_route_plan_file_progress layout inside sendingProgressDialog.
     * Reading it also forces the dialog to be built.
     */
    val customView: View by lazy {
        sendingProgressDialog.getCustomView()
    }

    /**
     * Index 0 holds the RoadBookFragment and index 1 the SegmentFragment, so a tab position
     * indexes this list directly. It is filled in onCreate before any transaction touches it.
     */
    private val fragmentArray = mutableListOf<Fragment>()
    /**
     * Obtains the activity-scoped view model through the viewModels delegate, resolving it at the
     * moment of the call.
     */
    override fun initViewModel(): RoadBookAndSegmentViewModel {
        return viewModels<RoadBookAndSegmentViewModel>().value
    }

    /**
     * The tab now shown, 0 for road books and 1 for segments. The search, filter, add and
     * double-tap handlers branch on it, and switchFragment hides the page it points to.
     */
    private var lastTabPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every later step reads binding or adds fragments into
        // binding.container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_segment)

        StateAppBar.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.StatusBarLightMode(this);
        // Publishes this activity through the companion's instance until onDestroy clears it.
        instance = this
        isSelectSegment = intent.getBooleanExtra(IS_SELECT_SEGMENT, false)
        isImportRoadBook = intent.getBooleanExtra(IS_IMPORT_ARG, false)
        isJumpToMinePage = intent.getBooleanExtra(IS_JUMP_TO_MINE_PAGE, false)
        isFromShare = intent.getBooleanExtra(IS_FORM_SHARE, false)
        routeId = intent.getIntExtra(ROUTE_ID, 0)
        isFromThirdPartyList = intent.getBooleanExtra(IS_FORM_THIRD_PARTY_LIST, false)
        // Single entry point for every imported file URI, whether it comes from the intent or from
        // the picker. A null value is ignored.
        viewModel.gpxFileUri.observe(this) { uri ->
            uri?.let {
                val docFile = DocumentFile.fromSingleUri(this, uri)
                val fileName = docFile?.name
                // A length of 0, which is what DocumentFile reports when the size is unknown,
                // passes the size check below.
                val length = DocumentFile.fromSingleUri(this, uri)?.length() ?: 0L
                // The limit is 25 × 1024 × 1024 = 26,214,400 bytes, so a 26,214,399-byte file is
                // accepted and a 26,214,400-byte file is rejected.
                if (length < 25 * 1024 * 1024) {
                    // Matches the last four characters of the name against availableRouteTypeList.
                    // For example, "ride.gpx" gives ".gpx" and is accepted, while "ride.GPX" gives
                    // ".GPX" and is rejected because the match is case-sensitive. A null name
                    // gives null, which is never in the list.
                    if (availableRouteTypeList.contains(fileName?.takeLast(4))) {
                        // If the resolver yields no stream, no dialog appears and nothing else
                        // happens.
                        val inputStream = contentResolver.openInputStream(uri)
                        if (inputStream != null && fileName != null) {
                            showSaveRouteFileDialog(inputStream, fileName)
                        }
                    } else {
                        // A rejected type only closes the screen when it was opened for import;
                        // otherwise the user stays on the list.
                        getString(R.string.not_support_non_gpx).toast()
                        if (isImportRoadBook) {
                            finish()
                        }
                    }
                } else {
                    getString(R.string.exceeded_limit).toast()
                    if (isImportRoadBook) {
                        finish()
                    }
                }
            }
        }
        // currentTab holds the index of the sub-page inside the road-book pager: 0 hot, 1 mine,
        // anything else collected. On each change the filter icon of that sub-page is copied into
        // currentFilterCheckStatus, which the observer below mirrors onto the shared bar.
        viewModel.currentTab.observe(this) {
            // LiveData delivers to observers only once the activity is started, and by then both
            // fragments are already in fragmentArray.
            val roadBookFragment = fragmentArray[0] as RoadBookFragment
            // Cleared first, so that if the sub-page cannot be read the shared icon stays
            // unselected instead of showing the previous page's state.
            binding.searchBar.ivFilter.isSelected = false
            kotlin.runCatching {
                // The road-book page has no view yet when the screen opened on the segment tab.
                val roadBookFragmentPagerAdapter =
                    roadBookFragment.binding.viewPager.adapter as RoadBookFragmentPagerAdapter
                // The adapter's array is indexed by the same sub-page position that currentTab
                // carries.
                val hotRoadBookFragment = roadBookFragmentPagerAdapter.array[it]
                viewModel.currentFilterCheckStatus.value = when (it) {
                    0 -> {
                        (hotRoadBookFragment as HotRoadBookFragment).binding.searchBar.ivFilter.isSelected
                    }

                    1 -> {
                        (hotRoadBookFragment as MyRoadBookListFragment).binding.searchBar.ivFilter.isSelected
                    }

                    else -> {
                        (hotRoadBookFragment as CollectedRoadBookFragment).binding.searchBar.ivFilter.isSelected
                    }
                }

            }
        }
        // Keeps the shared search bar's filter icon equal to the selected sub-page's icon.
        viewModel.currentFilterCheckStatus.observe(this) {
            binding.searchBar.ivFilter.isSelected = it
        }
        // A file URI passed directly in the launching intent under "fileUri" skips the picker.
        val importUrl = intent.getParcelableExtra<Uri>("fileUri")
        importUrl?.let {
            // postValue defers delivery to the main thread, where the gpxFileUri observer
            // registered above runs the size and type checks.
            viewModel.gpxFileUri.postValue(it)
        }
        // Both pages are created here, but only the starting one is added to the container below.
        // The other is added the first time switchFragment shows it.
        fragmentArray.add(RoadBookFragment.newInstance(isJumpToMinePage))
        fragmentArray.add(SegmentFragment.newInstance(isJumpToMinePage))
        binding.apply {
            // Sets the tab label selection, adds and shows the starting page, and returns its
            // position as lastTabPosition.
            lastTabPosition = if (isSelectSegment) {
                refreshCurrentTab(1)
                supportFragmentManager.beginTransaction()
                    .add(container.id, fragmentArray[1])
                    .show(fragmentArray[1])
                    .commit()
                1
            } else {
                refreshCurrentTab(0)
                supportFragmentManager.beginTransaction()
                    .add(container.id, fragmentArray[0])
                    .show(fragmentArray[0])
                    .commit()
                0
            }
            // Hides the search bar's divider line.
            searchBar.divider.visibility = View.GONE
            // Searching is available only on the road-book tab, and the search screen receives the
            // current road-book sub-page, defaulting to 0.
            searchBar.llSearch.setOnClickListener {
                if (lastTabPosition == 0) {
                    val position = viewModel.currentTab.value ?: 0
                    RoadBookSearchActivity.jump(this@RoadBookAndSegmentActivity, position)
                }
            }
            // Opens the filter dialog of whichever road-book sub-page is current, using the same 0
            // hot, 1 mine, else collected mapping as the currentTab observer.
            searchBar.llFilter.setOnClickListener {
                if (lastTabPosition == 0) {
                    val roadBookFragment = fragmentArray[0] as RoadBookFragment
                    val roadBookFragmentPagerAdapter =
                        roadBookFragment.binding.viewPager.adapter as RoadBookFragmentPagerAdapter
                    val fragment =
                        roadBookFragmentPagerAdapter.array[viewModel.currentTab.value ?: 0]
                    when (viewModel.currentTab.value ?: 0) {
                        0 -> {
                            (fragment as HotRoadBookFragment).showFilterDialog()
                        }

                        1 -> {
                            (fragment as MyRoadBookListFragment).showFilterDialog()
                        }

                        else -> {
                            (fragment as CollectedRoadBookFragment).showFilterDialog()
                        }
                    }
                }
            }
            // When the road-book tab is already shown, taps are timed for scroll-to-top. Otherwise
            // the tap switches to it. For example, with taps at 10,000 ms and 11,500 ms the gap is
            // 1,500, so the second tap posts the flag. The stored time is not renewed by that tap,
            // so a third tap at 12,500 ms (gap 2,500) only restarts the timer.
            tvRoadBook.setOnClickListener {
                if (lastTabPosition == 0) {
                    // a second tap within 2 s scrolls the list back to the top
                    if (System.currentTimeMillis() - roadBookClickTime > 2000) {
                        roadBookClickTime = System.currentTimeMillis()
                    } else {
                        // Posts true to isRoadBookScrollToTop. Nothing in this class resets it.
                        viewModel.isRoadBookScrollToTop.postValue(true)
                    }
                } else {

                    // Updates the label selection first, then swaps the visible fragment;
                    // switchFragment also updates lastTabPosition.
                    refreshCurrentTab(0)
                    switchFragment(0)
                }

            }
            // Same double-tap and switch logic as the road-book label, using segmentClickTime and
            // isSegmentScrollToTop.
            tvSegment.setOnClickListener {

                if (lastTabPosition == 1) {
                    if (System.currentTimeMillis() - segmentClickTime > 2000) {
                        segmentClickTime = System.currentTimeMillis()
                    } else {
                        viewModel.isSegmentScrollToTop.postValue(true)
                    }
                } else {
                    refreshCurrentTab(1)
                    switchFragment(1)
                }
            }
            // In import mode without a URI in the intent, the picker opens straight away. When a
            // URI was supplied, it was already posted to gpxFileUri above.
            if (isImportRoadBook && importUrl == null) {
                importRouteFile()
            }
            // Shows the requesting state while checkExistRoutes runs, and opens the detail screen
            // only when it returns true. A false or null result leaves the user on this screen.
            if (isFromShare) {
                lifecycleScope.launch {
                    viewModel.isRequesting.postValue(true)
                    val checkExist = viewModel.checkExistRoutes(routeId, type = 0, RoadBookAndSegmentActivityOnCreatePromptHandler(this@RoadBookAndSegmentActivity))
                    viewModel.isRequesting.postValue(false)
                    checkExist?.let {
                        if (checkExist){
                            LogUtils.d("进入路书详情---- e")
                            PlanningRouteDetailActivity.start(this@RoadBookAndSegmentActivity,routeId)
                        }
                    }
                }
            }
            // Coming from the third-party list triggers the review dialog for the
            // ImportThirdPartyRoadBook scene.
            if (isFromThirdPartyList) {
                triggerReviewDialog(RecordScene.ImportThirdPartyRoadBook)
            }

            llBack.setOnClickListener {
                finish()
            }
            // On the road-book tab this opens the create sheet. On the segment tab it opens the
            // current user's activity list, with the two trailing flags set to true.
            ivAdd.setOnClickListener {
                if (lastTabPosition == 0) {
                    RoadBookAnalysis.logEvent(5)
                    showCreateDialog()
                } else {
                    PersonalActivityListActivity.jump(
                        this@RoadBookAndSegmentActivity,
                        UserIdentity().getUserId(),
                        "",
                        true,
                        true
                    )
                }

            }

        }
    }


    /**
     * Marks exactly one tab label selected. Positions other than 0 and 1 leave both labels
     * unchanged.
     */
    private fun refreshCurrentTab(position: Int) {
        binding.apply {
            when (position) {
                0 -> {
                    tvRoadBook.isSelected = true
                    tvSegment.isSelected = false
                }

                1 -> {
                    tvRoadBook.isSelected = false
                    tvSegment.isSelected = true
                }
            }
        }
    }

    /**
     * Switches the visible page without recreating either fragment, so each keeps its state and
     * scroll position across switches.
     */
    private fun switchFragment(position: Int) {
        supportFragmentManager.beginTransaction().apply {
            // Hides the page that lastTabPosition points to. Callers only reach this with a
            // different position, so the page hidden here is never the one shown below.
            hide(fragmentArray[lastTabPosition])
            // A fragment can be added only once. The segment or road-book page not shown at start
            // is added here on its first visit.
            if (!fragmentArray[position].isAdded) {
                add(binding.container.id, fragmentArray[position])
            }
            show(fragmentArray[position])
            // Unlike commit, this does not throw if the activity's state has already been saved;
            // the transaction is allowed to be lost in that case.
            commitAllowingStateLoss()
        }.let {
            lastTabPosition = position
        }
    }

    /**
     * The name field starts with the file name minus its four-character extension, cut to 200
     * characters. For example, "ride.gpx" becomes "ride". The stream is handed to uploadRouteFile
     * only on confirm.
     */
    private fun showSaveRouteFileDialog(file: InputStream, fileName: String) {

        // The dialog can be dismissed by back or by an outside tap. That path goes to onCancel
        // below, not to the cancel button.
        val matDialog = MaterialDialog(this)
            .customView(R.layout.dialog_save_import_route_file)
            .cancelable(true)
        val customView = matDialog.getCustomView()
        val tvFileFullName: TextView = customView.findViewById<TextView>(R.id.tvFileFullName)
        val etName: ClearableEditText = customView.findViewById(R.id.etName)
        val tvLength: TextView = customView.findViewById(R.id.tvLength)
        val description: ClearableEditText = customView.findViewById(R.id.description)
        val tvSure = customView.findViewById<TextView>(R.id.tvSure)
        val tvCancel = customView.findViewById<TextView>(R.id.tvCancel)
        // Removes exactly four characters, matching the four-character extensions accepted by the
        // gpxFileUri observer.
        val originName = fileName.dropLast(4)
        tvFileFullName.text = fileName
        etName.setText(originName.take(200))
        // Shows the starting character count of the prefilled name, which is at most 200.
        tvLength.text = originName.take(200).length.toString()
        etName.setOnTextChangedListener {
            tvLength.text = it.toString()
        }
        // The cancel button closes the stream and also clears import mode, so later picker or type
        // failures no longer finish the activity.
        tvCancel.setOnClickListener {
            matDialog.dismiss()
            file.close()
            isImportRoadBook = false

        }
        // The stream is not closed here. It is passed open to uploadRouteFile, which from then on
        // owns it.
        tvSure.setOnClickListener {
            matDialog.dismiss()
            lifecycleScope.launch {
                // The EditText views themselves are passed, so uploadRouteFile reads the name and
                // description as they stand when it runs.
                uploadRouteFile(description, file, fileName, etName)
            }

        }
        // Back or an outside tap closes the stream but leaves isImportRoadBook unchanged.
        matDialog.onCancel { file.close() }
        matDialog.show()

    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being constructed, before it starts, which the Activity Result API requires.
     */
    private val filePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            LogUtils.d("导入路书文件  $uri")
            // A null URI means the picker returned nothing. An analytics event is logged, and in
            // import mode the screen closes as well.
            if (uri == null) {
                RoadBookAnalysis.logEvent(37)
            }
            if (uri == null && isImportRoadBook) {
                finish()
            }
            uri?.let {
                // Handed to the same gpxFileUri observer that handles intent URIs, so both paths
                // share the checks.
                viewModel.gpxFileUri.postValue(it)

            }

        }

    /**
     * Builds the create sheet. Every entry dismisses the sheet before acting.
     */
    internal fun showCreateDialog() {
        val manager = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.dialog_create_road_book, null)
        val llClose: LinearLayout = view.findViewById(R.id.llClose)
        val llGlobal: LinearLayout = view.findViewById(R.id.llGlobal)
        val llCN: LinearLayout = view.findViewById(R.id.llCN)
        val llCreate: LinearLayout = view.findViewById(R.id.llCreate)
        val llCreateFromActivity: LinearLayout = view.findViewById(R.id.llCreateFromActivity)
        val llImportFile: LinearLayout = view.findViewById(R.id.llImportFile)
        val llImportFileCn: LinearLayout = view.findViewById(R.id.llImportFileCn)
        val llThirdParty: LinearLayout = view.findViewById(R.id.llThirdParty)
        val llThirdPartyCn: LinearLayout = view.findViewById(R.id.llThirdPartyCn)
        val llCreateRouteWithTianMap: LinearLayout = view.findViewById(R.id.llCreateRouteWithTianMap)
        val llCreateRouteWithGaoDeMap: LinearLayout =
            view.findViewById(R.id.llCreateRouteWithGaoDeMap)
        llClose.setOnClickListener { manager.dismiss() }
        // Only one group is visible: llGlobal when Util.isGlobal() is true and llCN otherwise. The
        // CN import and third-party entries do the same as their global twins but log no analytics
        // event.
        llGlobal.isVisible = Util.isGlobal()
        llCN.isVisible = !Util.isGlobal()
        llCreate.setOnClickListener {
            manager.dismiss()
            RoadBookAnalysis.logEvent(6)
            // Called with both map flags false. In a global build that opens
            // PlanningRouteActivity; in a non-global build neither map branch runs.
            toCreateRoadBook()
        }
        // Opens the current user's activity list with three trailing flags (true, false, true),
        // unlike the segment-tab jump in onCreate.
        llCreateFromActivity.setOnClickListener {
            manager.dismiss()
            PersonalActivityListActivity.jump(
                this@RoadBookAndSegmentActivity,
                UserIdentity().getUserId(),
                "",
                true,
                false,
                true
            )
        }
        llImportFile.setOnClickListener {
            manager.dismiss()
            RoadBookAnalysis.logEvent(9)
            // Logs an import event and then launches the file picker; the chosen file comes back
            // through filePicker.
            importRouteFile()

        }
        llImportFileCn.setOnClickListener {
            manager.dismiss()
            importRouteFile()

        }
        llThirdParty.setOnClickListener {
            manager.dismiss()
            RoadBookAnalysis.logEvent(12)
            // Starts RoadBookThirdPartyAppsActivity with no extras.
            startActivity(Intent(this, RoadBookThirdPartyAppsActivity::class.java))

        }
        llThirdPartyCn.setOnClickListener {
            manager.dismiss()
            startActivity(Intent(this, RoadBookThirdPartyAppsActivity::class.java))

        }
        llCreateRouteWithTianMap.setOnClickListener {
            manager.dismiss()
            // Requests the planning screen with the isTianMap flag, which in a non-global build
            // opens it with mapLayerType "TDT".
            toCreateRoadBook(true)

        }
        llCreateRouteWithGaoDeMap.setOnClickListener {
            manager.dismiss()
            // Requests the planning screen with the isGaoDeMap flag, which first checks that map's
            // availability.
            toCreateRoadBook(false, true)

        }

        manager.setContentView(view)
        manager.show()
    }

    /**
     * Planning is allowed only if the locally cached device list holds a device whose name equals,
     * or contains, one of BleConstants.SUPPORT_ROUTE_PLAN_DEVICE. An empty or null cache, or no
     * matching device, shows the connect-a-supported-device prompt instead.
     */
    fun toCreateRoadBook(isTianMap: Boolean = false, isGaoDeMap: Boolean = false) {
        val deviceInfoListFromLocalFile = LocalCacheManager.getInstance().getDeviceInfoListFromLocalFile()
        if (deviceInfoListFromLocalFile != null && deviceInfoListFromLocalFile.isNotEmpty()) {
            // Names are taken from the locally cached device info, so a matching device that is
            // not connected still passes this check.
            val connectedDevices =
                deviceInfoListFromLocalFile.map { it.deviceName }
            // a cached device supports route planning when its name equals or contains a supported model name
            if (connectedDevices.any { name ->
                    BleConstants.SUPPORT_ROUTE_PLAN_DEVICE.any { it == name || name.contains(it) }
                }) {
                // A global build ignores both map flags and opens PlanningRouteActivity directly.
                if (Util.isGlobal()) {
                    startActivity(Intent(this, PlanningRouteActivity::class.java))
                } else {
                    // The two flags are checked independently, so passing both true would run both
                    // branches.
                    if (isTianMap) {
                        PlanningRouteActivity.showActivity(this, mapLayerType = "TDT")
                    }
                    if (isGaoDeMap) {
                        // Shows the requesting state while availability is fetched. One of two
                        // fixed prompts is then chosen by the result, and
                        // ShowPlanningRouteCallback receives that same result.
                        lifecycleScope.launch {
                            viewModel.isRequesting.postValue(true)
                            val isGaoDeMapAvailable = viewModel.isGaoDeMapAvailable()
                            viewModel.isRequesting.postValue(false)
                            showPromptDialog(null, if (isGaoDeMapAvailable)"高德地图规划为收费项目，本服务为体验测试功能，可能会受限于高德官方要求进行服务方式的调整，敬请知晓。" else "高德地图规划为收费项目，本服务应高德官方要求已经暂停服务。", R.string.sure, 0,false,false,ShowPlanningRouteCallback(isGaoDeMapAvailable,this@RoadBookAndSegmentActivity),null)
                        }
                    }
                }
            } else {
                // Same prompt as the empty-cache branch below: cached devices exist, but none
                // matches a supported model.
                showPromptDialog(
                    null,
                    getString(R.string.pls_connect_to_support_first),
                    R.string.i_know,
                    0,
                    false,
                    false,
                    null,
                    null
                )
            }
        } else {
            showPromptDialog(
                null,
                getString(R.string.pls_connect_to_support_first),
                R.string.i_know,
                0,
                false,
                false,
                null,
                null
            )
        }
    }

    /**
     * Logs the import analytics event for the current user, then opens the picker for any MIME
     * type. The extension check in the gpxFileUri observer is therefore what limits the accepted
     * files.
     */
    private fun importRouteFile(){
        FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.ImportRouteFromRoutePlan, mUid.toString())
        filePicker.launch("*/*")
    }


    /**
     * Answers false to the base class's hook for Bluetooth errors.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onShowAddButtonVisibility(isVisible: Boolean) {
    }

    /**
     * Answers false to the base class's hook for device timeouts.
     */
    override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * Shows the segment filter bottom sheet prefilled with the given values, where null means no
     * limit or All. Done reports eleven values through onFilter, and Reset only dismisses the
     * sheet and calls onReset.
     */
    fun showSegmentFilterDialog(
        minDistance: String? = null,
        maxDistance: String? = null,
        minAscent: String? = null,
        maxAscent: String? = null,
        segmentType: SegmentsType? = null,
        roadType: RoadType? = null,
        sortType: Int? = null,
        onFilter: ((String?, Int?, String?, Int?, String?, Int?, String?, Int?, SegmentsType?, RoadType?, Int?) -> Unit)? = null,
        onReset: (() -> Unit)? = null
    ) {
        // A new sheet and view are built on each call, so selection state never carries over from
        // an earlier sheet.
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = View.inflate(this, R.layout.dialog_filter_segment, null)
        val ivClose: ImageView = view.findViewById(R.id.ivClose)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // The field labels show km or mile, and m or ft, according to the user's length and height
        // unit types.
        view.findViewById<TextView>(R.id.tvMile).text =
            "${getString(R.string.mileage)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        view.findViewById<TextView>(R.id.tvClimb).text =
            "${getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"
        val tvMin: EditText = view.findViewById(R.id.etMinDst)
        val tvMax: EditText = view.findViewById(R.id.etMaxDst)
        val etMinAscent: EditText = view.findViewById(R.id.etMinAscent)
        val etMaxAscent: EditText = view.findViewById(R.id.etMaxAscent)
        // Each prefill value is shown as given, without unit conversion.
        minDistance?.let { tvMin.setText(it) }
        maxDistance?.let { tvMax.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }
        val ivAllSegmentType: ImageView = view.findViewById(R.id.ivAllSegmentType)
        val ivSprint: ImageView = view.findViewById(R.id.ivSprint)
        val ivClimb: ImageView = view.findViewById(R.id.ivClimb)
        val ivDownhill: ImageView = view.findViewById(R.id.ivDownhill)
        val ivOther: ImageView = view.findViewById(R.id.ivOther)

        // Sets the starting segment-type selection so that exactly one icon is selected: the All
        // icon for null, otherwise the icon for the given type.
        when (segmentType) {
            null -> {
                ivAllSegmentType.isSelected = true
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            SegmentsType.Sprint -> {
                ivAllSegmentType.isSelected = false
                ivSprint.isSelected = true
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            SegmentsType.Climb -> {
                ivAllSegmentType.isSelected =false
                ivSprint.isSelected = false
                ivClimb.isSelected = true
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            SegmentsType.Downhill -> {
                ivAllSegmentType.isSelected =false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = true
                ivOther.isSelected = false
            }

            SegmentsType.Other -> {
                ivAllSegmentType.isSelected =false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = true
            }
        }
        // Each row click selects its own icon and clears the other four, so the five rows behave
        // as a single-choice group.
        view.findViewById<LinearLayout>(R.id.llAllSegmentType).setOnClickListener {
            ivAllSegmentType.isSelected = true
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llSprint).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = true
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llClimb).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = true
            ivDownhill.isSelected = false
            ivOther.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llDownhill).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = true
            ivOther.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llOther).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = true

        }
        // Road type uses the same single-choice pattern, with null mapped to the All icon.
        val ivAllRoadType: ImageView = view.findViewById(R.id.ivAllRoadType)
        val ivPavement: ImageView = view.findViewById(R.id.ivPavement)
        val ivOffroad: ImageView = view.findViewById(R.id.ivOffRoad)
        val ivSoil: ImageView = view.findViewById(R.id.ivSoil)
        val ivMix: ImageView = view.findViewById(R.id.ivMix)
        when (roadType) {
            null -> {
                ivAllRoadType.isSelected = true
                ivPavement.isSelected = false
                ivOffroad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            RoadType.Pavement -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = true
                ivOffroad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            RoadType.OffRoad -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffroad.isSelected = true
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            RoadType.Soil -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffroad.isSelected = false
                ivSoil.isSelected = true
                ivMix.isSelected = false
            }

            RoadType.Mix -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffroad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllRoadType).setOnClickListener {
            ivAllRoadType.isSelected = true
            ivPavement.isSelected = false
            ivOffroad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llPavement).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = true
            ivOffroad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llOffRoad).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffroad.isSelected = true
            ivSoil.isSelected = false
            ivMix.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llSoil).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffroad.isSelected = false
            ivSoil.isSelected = true
            ivMix.isSelected = false

        }
        view.findViewById<LinearLayout>(R.id.llMix).setOnClickListener {

            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffroad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = true
        }
        val tvAscendByTime = view.findViewById<TextView>(R.id.tvAscendByTime)
        val tvDescendByTime = view.findViewById<TextView>(R.id.tvDescendByTime)
        val tvSortByDst = view.findViewById<TextView>(R.id.tvSortByDistance)

        // The position in this list is the sort type index: 0 for ascending by time, 1 for
        // descending by time, 2 for distance.
        val tvList = listOf(tvAscendByTime, tvDescendByTime, tvSortByDst)
        // sortType indexes tvList directly, so only 0, 1 or 2 are valid. When it is null, no sort
        // label starts selected.
        sortType?.let {
            tvList[it].isSelected = true

        }
        // Once a sort label is selected, tapping it again keeps it selected, so the selection can
        // move to another label but cannot be cleared.
        tvList.forEachIndexed { index, textView -> textView.setOnClickListener { refreshSortStatus(index, tvList) } }

        // Reset reads nothing from the fields; it dismisses the sheet and calls onReset.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            onReset?.invoke()
        }
        // Each field is parsed on its own, and the first field that fails to parse gets an error
        // mark while the sheet stays open. Empty fields become null.
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            val minDst = tvMin.text.toString()
            val maxDst = tvMax.text.toString()
            val minAltitude = etMinAscent.text.toString()
            val maxAltitude = etMaxAscent.text.toString()
            // The distance is converted, rounded to two decimals as text, multiplied by 1000 and
            // rounded to an Int. For example, a converter result of 1.609344 becomes "1.61", then
            // 1610.0, then 1610.
            val minDstConvert = try {
                if (minDst.isEmpty()) {
                    null
                } else {
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(minDst.toDouble(), mUnitTypeLength)
                    ).toDouble().times(1000).roundToInt()
                }
            } catch (e: NumberFormatException) {
                // Invalid text, such as "abc", marks the field and returns from the click listener
                // without calling onFilter or dismissing the sheet.
                tvMin.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxDstConvert = try {
                if (maxDst.isEmpty()) {
                    null
                } else {
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(maxDst.toDouble(), mUnitTypeLength)
                    ).toDouble().times(1000).roundToInt()
                }
            } catch (e: NumberFormatException) {
                tvMax.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // The altitude is converted by ValueUnitConverter and truncated with toInt, so the
            // fractional part is dropped and not rounded.
            val minAltitudeConvert = try {
                if (minAltitude.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(
                        minAltitude.toDouble(),
                        mUnitTypeHeight
                    ).toInt()

                }
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxAltitudeConvert = try {
                if (maxAltitude.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(
                        maxAltitude.toDouble(),
                        mUnitTypeHeight
                    ).toInt()

                }
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // The raw strings are reported as well as the converted values. Empty becomes null,
            // and otherwise the text is kept as typed.
            val minDstFinal = if (minDst.isEmpty()) {
                null
            } else {
                minDst
            }
            val maxDstFinal = if (maxDst.isEmpty()) {
                null
            } else {
                maxDst
            }
            val isMinLargerMaxDstLimit =
                minDstFinal != null && maxDstFinal != null && minDstFinal.toDouble() > maxDstFinal.toDouble()
            // Reversed pairs are swapped. For example, a min of "50" and a max of "10" report as
            // "10" and "50". The raw and converted pairs are checked separately, and the same
            // holds for altitude.
            val isMinLargerMaxDstConvert =
                minDstConvert != null && maxDstConvert != null && minDstConvert > maxDstConvert

            val minAltitudeFinal = if (minAltitude.isEmpty()) {
                null
            } else {
                minAltitude
            }
            val maxAltitudeFinal = if (maxAltitude.isEmpty()) {
                null
            } else {
                maxAltitude
            }
            val isMinLargerMaxAltitudeLimit =
                minAltitudeFinal != null && maxAltitudeFinal != null && minAltitudeFinal.toDouble() > maxAltitudeFinal.toDouble()
            val isMinLargerMaxAltitudeConvert =
                minAltitudeConvert != null && maxAltitudeConvert != null && minAltitudeConvert > maxAltitudeConvert
            // Maps the selected icon back to a segment type, with All giving null. Because the
            // group is single-choice, the else branch is reached only when Other is selected.
            val finalSegmentTypeLimit = when {
                ivAllSegmentType.isSelected -> null
                ivSprint.isSelected -> SegmentsType.Sprint
                ivClimb.isSelected -> SegmentsType.Climb
                ivDownhill.isSelected -> SegmentsType.Downhill
                else -> SegmentsType.Other
            }
            val finalRoadTypeLimit = when {
                ivAllRoadType.isSelected -> null
                ivPavement.isSelected -> RoadType.Pavement
                ivOffroad.isSelected -> RoadType.OffRoad
                ivSoil.isSelected -> RoadType.Soil
                else -> RoadType.Mix
            }
            // The index of the selected sort label, or null when none was ever selected.
            val finalSortType =
                tvList.indexOfFirst { it.isSelected }.let { if (it == -1) null else it }
            // Argument order: min distance text, min distance converted, max distance text, max
            // distance converted, then the same four for altitude, then segment type, road type
            // and sort index.
            onFilter?.invoke(
                if (isMinLargerMaxDstLimit) maxDstFinal else minDstFinal,
                if (isMinLargerMaxDstConvert) maxDstConvert else minDstConvert,
                if (isMinLargerMaxDstLimit) minDstFinal else maxDstFinal,
                if (isMinLargerMaxDstConvert) minDstConvert else maxDstConvert,
                if (isMinLargerMaxAltitudeLimit) maxAltitudeFinal else minAltitudeFinal,
                if (isMinLargerMaxAltitudeConvert) maxAltitudeConvert else minAltitudeConvert,
                if (isMinLargerMaxAltitudeLimit) minAltitudeFinal else maxAltitudeFinal,
                if (isMinLargerMaxAltitudeConvert) minAltitudeConvert else maxAltitudeConvert,

                finalSegmentTypeLimit,
                finalRoadTypeLimit,
                finalSortType
            )
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // After setContentView, the view's parent is the sheet container. The sheet is forced
        // fully open and dragging is disabled, so only the close control, Reset or Done dismiss
        // it.
        val mDialogBehavior = BottomSheetBehavior.from(view.parent as View)
        mDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mDialogBehavior.isDraggable = false
        dialog.show()
    }

    /**
     * Ignores a tap on the label that is already selected; otherwise it selects only the tapped
     * label.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, textView -> textView.isSelected = index == position }
    }

    companion object {
        /**
         * Status codes compared with the answers of setRoutePlanFile in sendFileToDevice and
         * useRoutePlan.
         */
        const val SUCCESS: Byte = 0
        const val DATA_ERROR: Byte = 1
        const val NUM_FULL: Byte = 4
        const val LINE_IS_BEING_USED: Byte = 5
        const val LINE_IS_BEING_USED_2: Byte = 7
        const val LINE_NOT_EXIST: Byte = 66

        /**
         * Starts this activity with one extra per flag. Any caller that does not pass a URI under
         * "fileUri" and sets isImport gets the picker opened automatically.
         */
        @JvmStatic
        fun jump(
            packageContext: Context,
            isSelectSegment: Boolean = false,
            isImport: Boolean = false,
            isJumpToMinePage: Boolean = false,
            isFromShare: Boolean = false,
            routeId: Int? = null,
            isFromThirdPartyList: Boolean = false
        ) {
            val intent = Intent(packageContext, RoadBookAndSegmentActivity::class.java)
            intent.putExtra(IS_SELECT_SEGMENT, isSelectSegment)
            intent.putExtra(IS_IMPORT_ARG, isImport)
            intent.putExtra(IS_JUMP_TO_MINE_PAGE, isJumpToMinePage)
            intent.putExtra(IS_FORM_SHARE, isFromShare)
            // ROUTE_ID is put only when routeId is given. onCreate then reads 0 when it is absent.
            routeId?.let {
                intent.putExtra(ROUTE_ID, it)
            }
            intent.putExtra(IS_FORM_THIRD_PARTY_LIST, isFromThirdPartyList)
            packageContext.startActivity(intent)
        }

        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of this
         * activity is alive.
         */
        var instance: RoadBookAndSegmentActivity? = null
        /**
         * Intent extra keys shared by jump and onCreate.
         */
        private const val IS_IMPORT_ARG = "IS_IMPORT_ARG"
        private const val IS_SELECT_SEGMENT = "IS_SELECT_SEGMENT"
        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"
        private const val IS_FORM_SHARE = "IS_FORM_SHARE"
        private const val IS_FORM_THIRD_PARTY_LIST = "IS_FORM_THIRD_PARTY_LIST"
        private const val ROUTE_ID = "ROUTE_ID"
    }

    /**
     * Sends the collect action through routeUserBehaviorAction with a false third argument. The
     * collected list is asked to refresh only after that call returns, and only when the action
     * came from the collected page.
     */
    override fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean) {
        lifecycleScope.launch {
            viewModel.routeUserBehaviorAction(isCollect, routeId, false)
            if (isCollectedPage) {
                viewModel.isRefreshingCollectedRoute.postValue(true)
            }
        }

    }

    /**
     * Asks for confirmation first. Only the confirm callback deletes, and the "my routes" list
     * refreshes only when the result LiveData emits true.
     */
    override fun onDeleteRoute(id: Int) {
        showPromptDialog(null, getString(R.string.after_deleting_the_road_book), 0, 0, false, false, {
            val deleteRouteResult = viewModel.deleteRoute(id)
            // Observed with the activity as lifecycle owner, so the observer is removed when the
            // activity is destroyed. Every confirmed delete adds its own observer.
            deleteRouteResult.observe(this) {
                if (it == true) {
                    viewModel.isRefreshingMyRoute.postValue(true)
                }
            }
        }, null)


    }

    /**
     * checkMultipleDevice takes three callbacks: one showing the connect-a-supported-device
     * message, one for a single device handler, and one for a list of handlers.
     */
    override fun onSendRoute(item: RouteInfo) {

        viewModel.checkMultipleDevice(DeviceInformation.FunctionType.ROUTES_MODULE,true, {
            val dialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.pls_connect_to_support_first))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }, { deviceBleManagerHandler ->
            if (deviceBleManagerHandler.manager?.isConnected == false) {
                // Shown only when the manager reports isConnected == false. A handler whose
                // manager is null does not satisfy that comparison and goes on to the send branch.
                val dialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_connecting_the_device))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {

                // Devices listing ROUTE_SUPPORT_ONLY_SINGLE_ROUTE get the route activated through
                // useRoutePlan, which uploads it only if the device reports it missing. All other
                // devices go through sendRouteToDevice.
                val isSupportOnlyColorCode =
                    deviceBleManagerHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                        DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
                    ) ?: false

                if (isSupportOnlyColorCode) {
                    useRoutePlan(
                        item.roadId,
                        item.title ?: "",
                        item.distance.toInt(),
                        deviceBleManagerHandler
                    )
                } else {
                    // Sending is a suspend call, so it runs in a coroutine tied to the activity's
                    // lifecycle and is cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        sendRouteToDevice(item,deviceBleManagerHandler)
                    }
                }
            }

        }, { bleManagerHandlers ->
            if (bleManagerHandlers.any {
                    it.manager?.isConnected ?: false
                }) {
                // With several handlers and at least one connected, device choice moves to the
                // SendRouteDeviceSelect composable, drawn in dialogComposeView and then made
                // visible.
                findViewById<ComposeView>(R.id.dialogComposeView).setContent {
                    SendRouteDeviceSelect(bleManagerHandlers,item)
                }
                findViewById<ComposeView>(R.id.dialogComposeView).isVisible = true

            } else {
                val dialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_connecting_the_device))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        })

    }

    /**
     * Follows the same three-callback device resolution as onSendRoute, but a single connected
     * device always goes through useRoutePlan, whatever its route support flags.
     */
    override fun onUseRoute(item: RouteInfo) {
        viewModel.checkMultipleDevice(DeviceInformation.FunctionType.ROUTES_MODULE,true, {
            val dialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.pls_connect_to_support_first))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }, { deviceBleManagerHandler ->
            if (deviceBleManagerHandler.manager?.isConnected == false) {
                val dialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_connecting_the_device))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                // The title falls back to an empty string, and the distance is truncated to Int
                // before being passed on as the upload file name and distance.
                useRoutePlan(
                    item.roadId,
                    item.title ?: "",
                    item.distance.toInt(),
                    deviceBleManagerHandler
                )
            }

        }, { bleManagerHandlers ->
            if (bleManagerHandlers.any {
                    it.manager?.isConnected ?: false
                }) {
                // Shows UseRouteDeviceSelect in the shared dialogComposeView, the same view that
                // onSendRoute fills with its own selector.
                binding.dialogComposeView.setContent {
                    UseRouteDeviceSelect(bleManagerHandlers,item)
                }
                findViewById<ComposeView>(R.id.dialogComposeView).isVisible = true

            } else {
                val dialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_connecting_the_device))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        })

    }

    /**
     * Sends the segment collect action, then posts a refresh of the collected segments only when
     * the action came from the collected page.
     */
    override fun onCollectSegment(
        bean: SegmentMemberActionOperationRequestBean,
        isCollectedPage: Boolean
    ) {
        lifecycleScope.launch {
            viewModel.segmentUserBehaviorAction(bean)
            if (isCollectedPage) {
                viewModel.isRefreshingCollectedSegment.postValue(true)
            }
        }

    }

    /**
     * Confirms before removing. The "my segments" list refreshes only when the deleteSegment
     * result emits true.
     */
    override fun onDeleteSegment(id: String) {
        showPromptDialog(
            null,
            getString(R.string.cancel_the_stage_collection_after_removal),
            0,
            0,
            false,
            false,
            {
                val deleteRouteResult = viewModel.deleteSegment(id)
                deleteRouteResult.observe(this) {
                    if (it == true) {
                        viewModel.isRefreshingMySegment.postValue(true)
                    }
                }
            },
            null
        )

    }

    /**
     * Every entry is a dot followed by three letters, which is exactly the four characters the
     * gpxFileUri observer compares with takeLast(4).
     */
    private val availableRouteTypeList =
        listOf(".cnx", ".fit", ".gpx", ".tcx")

    /**
     * Uploads a route to the device and, unless sendOnly is true, then activates it. Generation 4
     * devices hold at most 99 route files, so the upload stops at 99 or more. Failures other than
     * cancellation never propagate. A CommandError shows the set-route error; any other exception
     * shows the network message.
     */
    internal suspend fun sendFileToDevice(
        roadId: Int, fileName: String, distance: Int, deviceHandler: DeviceBleManagerHandler, sendOnly: Boolean,
    ) {
        // The analytics event distinguishes a plain send (SendToDevice) from a send followed by
        // activation (LaunchRoutePlan).
        if (sendOnly) {
            FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.SendToDevice, mUid.toString())
        }else{
            FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.LaunchRoutePlan, mUid.toString())
        }
        try {
            //首先查询设备所有的线路是否超过
            if (deviceHandler.manager?.igpDeviceType?.generation == 4) {
                // With no manager, the chain yields null and the count falls back to 0, so the
                // check passes.
                val listInfoAsync = deviceHandler.manager?.readRoutPlanListInformation()
                val await = listInfoAsync?.await()
                val number = await?.fileNum ?: 0
                LogUtils.d("线路文件最多支持99 number = $number")
                if (number >= 99) {
                    viewModel.isRequesting.postValue(false)
                    getString(R.string.route_plan_file_num_full).toast()
                    return
                }
            }
            LogUtils.e("线路不存在,下发到码表")
            // Both capability flags are true only when the device's function list names them. A
            // missing device info counts as false.
            val isSupportDiff = deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_DIFFERENCE_ALGORITHM) == true
            val isSupportAuxiliary = deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_AUXILIARY_POINT) == true
            // The route file is downloaded on the IO dispatcher, in the variant chosen by the two
            // capability flags.
            val response = withContext(Dispatchers.IO){
                downloadRouteLine(roadId,isSupportDiff,isSupportAuxiliary)
            }
            // A failed download ends the upload quietly, clearing the requesting state without a
            // toast.
            val sendFileResponseBody = response.getOrNull()
            if (sendFileResponseBody == null) {
                viewModel.isRequesting.postValue(false)
                return
            }
            // Reads the whole response body into memory as the bytes to upload.
            val colorCodeData = sendFileResponseBody.bytes()
            LogUtils.e("fileName = ${fileName.replaceInvalidChar()}")
            // Always uploads with type "cnx" and a name passed through replaceInvalidChar, and it
            // waits for the device's answer. The listeners receive this activity, and the progress
            // listener also receives the file bytes, id and name.
            val result =
                deviceHandler.manager?.sendRoutePlanFile(roadId.toLong(),
                    "cnx",
                    colorCodeData,
                    fileName.replaceInvalidChar(),
                    distance,
                    SendRouteStatusListener(this),
                    RoutePlanFileProgressListener(this,colorCodeData,roadId,fileName))?.await()
            // A null result, for example when there is no manager, is turned into an exception. It
            // then lands in the generic branch below and shows the network message.
            if (result == null) {
                throw Exception("发送线路规划文件失败")
            } else {
                if (sendingProgressDialog.isShowing) {
                    sendingProgressDialog.dismiss()
                }
                "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_send_complete)}".toast()
                LogUtils.d("发送线路规划文件 id = ${result.id}  fileType=${result.fileType}  sendOnly=$sendOnly")
                // For a plain send, the method stops here, after the completion toast.
                if (sendOnly) return
                // The route is activated by the id and file type the device returned for the
                // upload, not by roadId.
                val status = deviceHandler.manager?.setRoutePlanFile(result.id, result.fileType)?.await()
                LogUtils.e("使用线路 status = $status")
                if (status == SUCCESS) {
                    "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_set_success)}".toast()
                } else {
                    getString(R.string.line_set_error).toast()
                }
            }


        } catch (e: Exception) {
            // Cancellation is rethrown so that the launching coroutine is actually cancelled
            // instead of being reported as a failure.
            if (e is CancellationException) throw e
            LogUtils.e("下载线路  onFailure e = $e")
            if (e is CommandError) {
                getString(R.string.line_set_error).toast()
            } else {
                getString(R.string.the_network_condition_is_not_good).toast()
            }

        }

    }

    /**
     * Asks the device to activate the route by roadId as a "cnx" file. SUCCESS reports OK to the
     * caller, DATA_ERROR shows an error, and LINE_NOT_EXIST uploads the route and then activates
     * it through sendFileToDevice.
     */
    internal fun useRoutePlan(roadId: Int,fileName:String, distance: Int, deviceHandler: DeviceBleManagerHandler) {
        lifecycleScope.launch {
            try {
                // The requesting state is raised for the whole attempt, including any fallback
                // upload, and is cleared after the try block.
                viewModel.isRequesting.postValue(true)
                val status = deviceHandler.manager?.setRoutePlanFile(roadId.toLong(), "cnx")?.await()
                LogUtils.d("使用线路  status = $status")
                if (status == SUCCESS) {
                    "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_set_success)}".toast()
                    val intent = Intent()
                    intent.putExtra("id", roadId.toLong())
                    // Returns RESULT_OK with the route id as a Long under "id" to whichever
                    // activity started this one for a result.
                    setResult(Activity.RESULT_OK, intent)

                } else if(status == DATA_ERROR){
                        getString(R.string.line_set_error).toast()
                }else if (status == LINE_NOT_EXIST) {
                    // The fallback upload runs inside this coroutine, so the requesting state
                    // stays on until the upload and its activation finish.
                    sendFileToDevice(
                        roadId = roadId,
                        fileName = fileName,
                        distance = distance,
                        deviceHandler = deviceHandler,
                        sendOnly = false
                    )

                }
            } catch (e: Exception) {
                // A CancellationException is rethrown here too, which skips the final
                // postValue(false); every other failure shows the set-route error toast.
                if (e is CancellationException) throw e
                LogUtils.d("设置线路失败 ${e.message}")
                getString(R.string.line_set_error).toast()

            }
            // Reached after every non-cancelled path, including a status that matches none of the
            // branches above.
            viewModel.isRequesting.postValue(false)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference so it no longer points at a destroyed activity.
        instance = null
    }
}
