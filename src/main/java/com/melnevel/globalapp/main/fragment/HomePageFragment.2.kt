/*
 * Runs the home page screen: monthly distance against a target, an unread message badge, recent
 * activities and workouts, a device card, and the state of syncing activities from the device.
 * Views are looked up by id in onCreateView and filled by observers of MainPageViewModel LiveData.
 * Click handlers either open other screens or ask the view model to sync or refresh. onCreate must
 * run before the view is built, because it fetches the view model and picks the units that the
 * observers and adapters read. Two Compose views are embedded, a sync progress ring and an annual
 * report card. onResume reloads data on a new thread, and a bus subscription for nickname edits
 * lives from onCreateView to onDestroyView.
 */
package com.melnevel.globalapp.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.EditNickNameSuccessEvent
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageInterface
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.MainActivityAdapter
import com.melnevel.globalapp.main.adapter.MainWorkoutAdapter
import com.melnevel.globalapp.message.MessageActivity
import com.melnevel.globalapp.uic.ScrollLinearLayoutManager
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.round

/**
 * The host must implement MainPageInterface, or onAttach throws. It must also be a MainActivity,
 * since onCreate and many handlers cast activity to that type and would throw ClassCastException
 * otherwise.
 */
class HomePageFragment : Fragment() {

    /**
     * Distance unit, chosen once in onCreate from the user's settings and read by the monthly
     * target observer and the recent-activity adapter; it stays Metric when the settings are null
     * or unitMetric holds an unhandled value.
     */
    private var unitTypeLength = UnitType.Metric
    /**
     * Height unit, chosen by the same rules as unitTypeLength; it is only passed on to
     * MainActivityAdapter.
     */
    private var unitTypeHeight = UnitType.Metric

    /**
     * Navigation callback into the host, set in onAttach and cleared in onDetach; callers use ?.
     * or a null check, so a click after detach does nothing.
     */
    private var listener: MainPageInterface? = null

    /**
     * Taken from the host in onCreate rather than created here, so touching it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mainPageViewModel: MainPageViewModel

    //当前时间的年月
    var year = 0
    /**
     * year and month are assigned only in onCreate, so every later refresh asks for the month in
     * which the fragment was created.
     */
    var month = 0

    /**
     * Handle for the nickname-edit subscription, created in registerRxBus and handed back to
     * RxSubscriptions in onDestroyView.
     */
    private var mSubscription: Disposable? = null

    /**
     * Checks the host type here so that a wrong host fails before any callback is needed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainPageInterface) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement MainPageInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to MainActivity throws if the fragment is placed in any other activity.
        mainPageViewModel = (activity as MainActivity).initViewModel()
        // Tells the view model which encrypted user id its loads are for, before any observer or
        // refresh runs.
        mainPageViewModel.loadDataUidEncrypted = (activity as MainActivity).uidEncrypted

        year = DateUtils.getYear()
        month = DateUtils.getMonth()

        // Starts the member-info request; its callback, not this call, updates the user identity
        // and the cache.
        getUserInfo()

        // A null identity or null settings leave both units at their Metric defaults.
        val sysSettingVer2 =
            (activity as MainActivity).userIdentity?.sysSettingVer2
        if (sysSettingVer2 != null) {
            // 0 sets both units to Metric and 1 sets both to Statute. 2 picks each one on its own,
            // for example unitLength 0 and unitHeight 1 give metric distances with statute
            // heights. Any other value keeps the previous units.
            when (sysSettingVer2.unitMetric) {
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
                        if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
                    unitTypeHeight =
                        if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }
    }

    /**
     * Builds the view and binds everything to it; the order below matters only in that all
     * bindings need the inflated view.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.main_activity_fragment, container, false)

        // The report card starts hidden and is shown only when isShowAnnualReport emits true.
        val annualReportView = view.findViewById<ComposeView>(R.id.annualReportView)
        annualReportView.visibility = View.GONE
        annualReportView.setContent {
            AnnualReportView()
        }

        // The bus subscription captures this view, so nickname events write into it until
        // removeRxBus runs in onDestroyView.
        registerRxBus(view)
       initListener(view)

        // Observers use viewLifecycleOwner, so they stop with the view while the view model and
        // its data outlive it.
        liveDataObserver(view)

        // The progress ring reads the same view model that the click handlers change.
        val synchronizeProgressView = view.findViewById<ComposeView>(R.id.synchronizeProgressView)
        synchronizeProgressView.setContent {
            SynchronizeProgressView(mainPageViewModel)
        }

        return view
    }

    //同步进度view
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun SynchronizeProgressView(viewModel: MainPageViewModel) {
        // The font family is rebuilt on every recomposition because it is not remembered; FontUtil
        // supplies the typeface for the named file.
        val dinMediumFont = FontFamily(
            FontUtil.getTypeface(
                requireContext(),
                "DIN-Medium.otf"
            )
        )
        // Only Synchronizing draws anything; null or any other status leaves this composable
        // empty.
        val transmissionStatus: TransmissionStatus? by viewModel.transmissionStatus.observeAsState()

        // Fraction of the current download, from 0 to 1, kept across recompositions; it starts at
        // 0, so the indeterminate spinner shows until the first real progress arrives.
        val percentage = remember { mutableStateOf(0.0) }
        // Keyed on the activities object, so collection restarts only when that object changes and
        // is cancelled when the composable leaves the screen; collect suspends for as long as the
        // effect runs.
        LaunchedEffect(viewModel.activities) {
            viewModel.activities.collect { trainingInfoList ->
                if (trainingInfoList.isNotEmpty()) {
                    // Only the first activity in Downloading state counts; when none is
                    // downloading, the percentage keeps its last value.
                    val activityDownloadinList =
                        trainingInfoList.filter { it.fileStatus == ActivityFileStatus.Downloading }
                    if (activityDownloadinList.isNotEmpty()) {
                        val trainingInfo = activityDownloadinList[0]
                        // The size check avoids dividing by zero; for example progress 512 of size
                        // 2048 gives 0.25, which shows as 25.
                        if (trainingInfo.size > 0) {
                            percentage.value = trainingInfo.progress / trainingInfo.size.toDouble()
                        }
                    }
                }
            }
        }

        // Both rings stack inside the same Box, so the white arc is drawn over the accent track.
        if (transmissionStatus == TransmissionStatus.Synchronizing) {
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // progress 1 draws a full circle that acts as the track behind the white arc.
                CircularProgressIndicator(
                    progress = 1F,
                    color = Color(0xFFF98C62),
                    strokeWidth = 2.dp
                )
                //同步进行中且进度在1%到99%之间时显示百分比
                if ((percentage.value * 100).toInt() != 0 && (percentage.value * 100).toInt() <= 99
                ) {
                    // Determinate white arc with rounded ends showing the same fraction as the
                    // digits.
                    RoundedCircularProgressIndicator(
                        progress = percentage.value.toFloat(),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                    // The empty Text and the percent sign both align by baseline, which lines the
                    // sign up with the row.
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "", modifier = Modifier.alignByBaseline())
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(0.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // toInt truncates, so 0.376 becomes 37.6 and then "37"; the condition
                            // above keeps this between 1 and 99.
                            val percentageStr: String =
                                (percentage.value * 100).toInt().toString()
                            // Each character gets its own AnimatedContent, so only digits that
                            // change animate: the new one slides in from below while the old one
                            // slides up and fades out. A change from 9 to 10 adds a slot.
                            percentageStr.forEach { c ->
                                AnimatedContent(
                                    targetState = c.toString(),
                                    transitionSpec = {
                                        slideInVertically { height -> height } + fadeIn() with slideOutVertically { height -> -height } + fadeOut()
                                    }
                                ) { text ->
                                    Text(
                                        text = text,
                                        fontFamily = dinMediumFont//字体
                                    )
                                }

                            }

                        }
                        // A smaller, slightly transparent percent sign follows the digits.
                        Text(
                            text = "%",
                            modifier = Modifier.alignByBaseline(),
                            color = Color(0xDEFFFFFF),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // An indeterminate spinner covers 0 percent (nothing measured yet) and 100
                    // percent, where truncation of the fraction reaches 100.
                    CircularProgressIndicator(
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }

        }
    }


    /**
     * Tapping anywhere on the card or on its button opens the same report page; the card is shown
     * only through isShowAnnualReport.
     */
    @Composable
    fun AnnualReportView() {

        // A dedicated interaction source with indication null makes the whole card clickable
        // without a ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .fillMaxHeight(1F)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    jumpToAnnualReportPage()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

        ) {

            Column(
                Modifier
                    .weight(1F)
                    .padding(start = 20.dp, top = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is built from two spans that share one style.
                Text(buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.color_242328),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("2021")
                    }
                    Spacer(Modifier.width(5F.dp))
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.color_242328),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The second span reuses the same string that jumpToAnnualReportPage uses
                        // as the page title.
                        append(stringResource(id = R.string.cycling_report))
                    }
                })
                Spacer(Modifier.height(2F.dp))
                // The subtitle is limited to two lines and ends with an ellipsis when longer.
                Text(
                    stringResource(id = R.string.wonderful_moments),
                    color = colorResource(id = R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(Modifier.height(12F.dp))
                // The button duplicates the card's own click action; its fixed 16dp height and
                // horizontal-only padding keep it compact.
                Button(
                    onClick = {
                        jumpToAnnualReportPage()
                    },
                    modifier = Modifier.height(16F.dp),
                    elevation = null,
                    shape = RoundedCornerShape(2F.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.color_1fff3c1f)),
                    contentPadding = PaddingValues(8.dp, 0.dp),
                ) {
                    Text(
                        text = ""
                    )
                }
            }
            // The picture is fixed at 120 by 96 dp on the right, and the text column takes the
            // remaining width through weight 1.
            Image(
                painter = painterResource(id = R.mipmap.icon_annual_report),
                modifier = Modifier
                    .size(120F.dp, 96F.dp)
                    .padding(start = 10F.dp, end = 16F.dp),
                contentDescription = null,

                )
        }
    }

    //跳转年度报告页面
    private fun jumpToAnnualReportPage() {
        // The URL is whatever annualReportUrl holds at the moment of the click, so an empty or
        // stale value is passed on as is.
        val jumpIntent =
            Intent(activity, WebFrameActivitySimple::class.java)
        val bean = WebFrameSettings()
        bean.url = mainPageViewModel.annualReportUrl
        bean.title = getString(R.string.cycling_report)
        bean.isNoActionBar = true
        bean.isShowFuncImage = true
        // The cast picks the Serializable overload of putExtra; the keys "settings" and
        // "isAnnualReport" are how WebFrameActivitySimple receives these values.
        jumpIntent.putExtra("settings", bean as Serializable)
        jumpIntent.putExtra("isAnnualReport", true)
        startActivity(jumpIntent)
    }

    /**
     * Draws a determinate ring with rounded stroke ends on a 40dp canvas and reports progress for
     * accessibility through progressSemantics.
     */
    @Composable
    fun RoundedCircularProgressIndicator(
        progress: Float,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colors.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
    ) {
        // Converts the stroke width from dp to pixels with the current density; the round cap
        // gives the arc its rounded ends.
        val stroke = with(LocalDensity.current) {
            Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round,
            )
        }
        Canvas(
            modifier
                .progressSemantics(progress)
                .size(40.dp),
        ) {
            // -90 degrees starts the arc at the top, and the sweep runs clockwise; progress 0.25
            // gives a 90 degree arc from 12 to 3 o'clock.
            val startAngle = -90f
            val sweep = progress * 360F
            drawDeterminateCircularIndicator(startAngle, sweep, color, stroke)
        }
    }

    //Draw a determinate progress indicator arc.
    private fun DrawScope.drawDeterminateCircularIndicator(
        startAngle: Float,
        sweep: Float,
        color: Color,
        stroke: Stroke,
    ) = drawCircularIndicator(startAngle, sweep, color, stroke)

    /**
     * Draws one open arc (useCenter false) in the stroke style, inset so that the stroke stays
     * inside the canvas.
     */
    private fun DrawScope.drawCircularIndicator(
        startAngle: Float,
        sweep: Float,
        color: Color,
        stroke: Stroke
    ) {
        // To draw this circle we need a rect with edges that line up with the midpoint of the stroke.
        // To do this we need to remove half the stroke width from the total diameter for both sides.
        val diameterOffset = stroke.width / 2
        // For a 40dp canvas at density 3 the width is 120px; a 2dp stroke is 6px, the offset is
        // 3px and the arc box is 114px at (3,3), so the stroke's outer edge touches the canvas
        // edge.
        val arcDimen = size.width - 2 * diameterOffset
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(diameterOffset, diameterOffset),
            size = Size(arcDimen, arcDimen),
            style = stroke
        )
    }

    /**
     * Each handler looks its views up by id at click time, and several cast activity to
     * MainActivity or use userIdentity!!, which throws if the identity is null.
     */
    private fun initListener(view: View) {

        //刷新控件
        view.findViewById<SwipeRefreshLayout>(R.id.recentActivitiesSwipeLayout).setOnRefreshListener {
            // The refresh runs on a new plain thread, so refreshData is called off the main
            // thread; the spinner is cleared by the isRefreshing observer, not here.
            thread {
                val dateOfYearMonth = DateUtils.getDateOfYearMonth(year, month)
                mainPageViewModel.refreshData(
                    dateOfYearMonth, (activity as MainActivity).languageId
                )
            }
        }

        //跳转到控制页面or设备连接页
        view.findViewById<CardView>(R.id.cardView).setOnClickListener {
            // Three paths: Bluetooth unavailable shows a toast; no connected device asks for
            // permissions and then opens the device page; a connected device first checks the
            // upgrade flags.
            if (!BluetoothUtil.checkBluetoothValid(context)) {
                ToastUtil.show(
                    requireContext(),
                    getString(R.string.bluetooth_is_not_turned_on)
                )
            } else {
                // The check uses a fresh UserIdentity instance; the same check decides the layout
                // in the bleStatus observer.
                if (UserIdentity().connectedDevice == null) {
                    // Asks for the Bluetooth connect and scan permissions and both location
                    // permissions in one request.
                    XXPermissions.with(this)
                        .permission("android.permission.BLUETOOTH_CONNECT")
                        .permission("android.permission.BLUETOOTH_SCAN")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                all: Boolean
                            ) {
                                // Navigation happens only when every requested permission is
                                // granted; a partial grant does nothing.
                                if (all) {
                                    listener?.onJumpToDevicePage()
                                }
                            }

                            // A denial is ignored, so the user stays on this page without
                            // feedback.
                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                            }
                        })
                } else {
                    // Everything in this branch is wrapped so that a failure while reading state
                    // or building a dialog is logged instead of crashing.
                    try {
                        // A required app upgrade takes precedence over a firmware upgrade; only
                        // the value true blocks, and null or false falls through to the firmware
                        // check.
                        if (mainPageViewModel.isAppMustBeUpgraded.value == true) {
                            val alertDialogShow = AlertDialog.Builder(requireActivity())
                                .setMessage(getString(R.string.need_to_upgrade_app))
                                .setPositiveButton(
                                    getString(R.string.string_ok)
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                            // The button colour is set after show because the dialog's buttons
                            // exist only once it has been shown.
                            alertDialogShow.show()
                            alertDialogShow.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorPrimary
                                    )
                                )
                        } else {

                            LogUtils.d("MainPage  isFirmwareMustBeUpgraded = ${mainPageViewModel.isFirmwareMustBeUpgraded.value}")

                            if (mainPageViewModel.isFirmwareMustBeUpgraded.value == true) {
                                val alertDialogShow = AlertDialog.Builder(requireActivity())
                                    .setMessage(getString(R.string.need_to_upgrade_firmware))
                                    .setPositiveButton(
                                        getString(R.string.string_ok)
                                    ) { dialog, _ ->
                                        dialog.dismiss()
                                        // deviceInfo!! and the ScannedDevice cast throw when no
                                        // device info is set or it is another type; the catch logs
                                        // this, so the dialog closes without opening the firmware
                                        // screen.
                                        try {
                                            FirmwareDetectionActivity.jump(
                                                requireActivity() as Activity,
                                                (mainPageViewModel.deviceInfo.value!! as ScannedDevice).deviceName, true
                                            )
                                        } catch (e: Exception) {
                                            LogUtils.e(e.toString())
                                        }
                                    }
                                    .create()
                                alertDialogShow.show()
                                alertDialogShow.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorPrimary
                                        )
                                    )
                            } else {
                                // The device page opens only when neither flag is true.
                                listener?.onJumpToDevicePage()
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.toString())
                    }
                }
            }
        }

        //点击同步
        view.findViewById<FrameLayout>(R.id.ll_sync).setOnClickListener {
            // A null activity list means the click does nothing, not even a toast.
            if (mainPageViewModel.activities.value != null) {
                // Activities count as needing a sync when they never started, or when their
                // download or upload failed.
                val activityNoUpload =
                    mainPageViewModel.activities.value!!.any { activityInfo ->
                        activityInfo.fileStatus == ActivityFileStatus.NotStart ||
                                activityInfo.fileStatus == ActivityFileStatus.DownloadError ||
                                activityInfo.fileStatus == ActivityFileStatus.UploadError
                    }
                // Hiding the icon and disabling clicks stop a second tap from starting another
                // sync; the connectStatus and transmissionStatus observers turn them back on.
                if (activityNoUpload) {
                    view.findViewById<ImageView>(R.id.iv_sync).visibility = View.GONE
                    view.findViewById<FrameLayout>(R.id.ll_sync).isClickable = false

                    // Uses the same filter as above, and the two lists passed on stay in the same
                    // order; for [A NotStart, B Downloading, C UploadError] it sends [A.localTime,
                    // C.localTime] and [A.size, C.size].
                    val needSyncActivity =
                        mainPageViewModel.activities.value!!.filter { activityInfo ->
                            activityInfo.fileStatus == ActivityFileStatus.NotStart ||
                                    activityInfo.fileStatus == ActivityFileStatus.DownloadError ||
                                    activityInfo.fileStatus == ActivityFileStatus.UploadError
                        }
                    mainPageViewModel.syncActivity(
                        needSyncActivity.map { it.activity.localTime },
                        needSyncActivity.map { it.size }
                    )
                } else {
                    ToastUtil.show(
                        requireContext(),
                        getString(R.string.no_activity_need_to_upload)
                    )
                }
            }
        }

        //消息按钮跳转到消息页面
        view.findViewById<ConstraintLayout>(R.id.messageLayout).setOnClickListener {
            // Opens messages for the current user; userIdentity!! throws if the host has no
            // identity yet.
            val intent = Intent(activity, MessageActivity::class.java)
            intent.putExtra(
                "memberId",
                (activity as MainActivity).userIdentity!!.userIdEncrypted
            )
            startActivity(intent)
        }

        //加好友
        view.findViewById<ConstraintLayout>(R.id.friendLayout).setOnClickListener {
            // Setting the flag hides the red dot through the isAddFriendClicked observer before
            // the new screen opens.
            mainPageViewModel.isAddFriendClicked.value = true
            mainPageViewModel.constantConfigData.isClicked = true
            val intent = Intent(activity, AddFriendsActivity::class.java)
            intent.putExtra(
                "memberId",
                (activity as MainActivity).userIdentity!!.userIdEncrypted
            )
            startActivity(intent)
        }

        //个人信息页
        view.findViewById<RelativeLayout>(R.id.rl_content).setOnClickListener {
            // Opens the user info screen; the three boolean flags are passed as is.
            UserInfoActivity.jump(requireActivity() as Activity, false, true, true)
        }

        //跳转到运动页
        view.findViewById<LinearLayout>(R.id.toMoreActivity).setOnClickListener {
            // Does nothing when the listener was cleared by onDetach.
            if (listener != null) {
                listener!!.onJumpToMyActivityPage()
            }
        }

        //跳转到训练页
        view.findViewById<LinearLayout>(R.id.toMoreWorkout).setOnClickListener {
            // Opens the workout screen with no extras.
            val intent = Intent(requireActivity(), WorkoutActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * All observers below are bound to viewLifecycleOwner, and each looks views up by id on every
     * emission.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun liveDataObserver(view: View) {

        // The red dot shows for false or null and hides only once the flag is true.
        mainPageViewModel.isAddFriendClicked.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.redDotView).visibility = when (it) {
                true -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }

        // Null leaves the card as it is, which starts as GONE from onCreateView.
        mainPageViewModel.isShowAnnualReport.observe(viewLifecycleOwner) {
            if (it != null) {
                view.findViewById<ComposeView>(R.id.annualReportView).visibility =
                    when (it) {
                        true -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
            }
        }

        mainPageViewModel.messageUnreadNumber.observe(viewLifecycleOwner) {
            // Null or 0 hides the badge; a count of 5 shows " 5 " and any count of 100 or more
            // shows " 99+ ", each with a space on either side.
            if (it == null || it == 0) {
                //除去铃铛上的未读消息数字
                view.findViewById<TextView>(R.id.ringBellNumberText).visibility = View.GONE
            } else {
                //显示铃铛上的未读消息数字
                view.findViewById<TextView>(R.id.ringBellNumberText).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.ringBellNumberText).text =
                    if (it < 100) " $it " else " 99+ "
            }
        }

        // Null leaves the previous figures on screen; the distance texts are formatted in the unit
        // chosen in onCreate.
        mainPageViewModel.monthlyCyclingTargetInfo.observe(viewLifecycleOwner) { it: MonthlyCyclingTargetInfo? ->
            if (it != null) {
                view.findViewById<TextView>(R.id.tv_real_value).text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.effectDistance,
                        unitTypeLength
                    )
                view.findViewById<TextView>(R.id.tv_goal_value).text = ValueUnitConverter
                    .getDistanceKmWithTwoDecimalPlaces(
                        it.targetDistance,
                        unitTypeLength
                    )
                // Only the returned unit label is shown; the value passed in is 0.0.
                view.findViewById<TextView>(R.id.tv_unit_distance).text =
                    ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

                val progress =
                    round(String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        it.effectDistance / 1000.0
                    ).toDouble() / String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        it.targetDistance / 1000.0
                    )
                        .toDouble() * 100).toInt()

                // The bar is capped at 100, while the text shows the uncapped value, so 130 fills
                // the bar and reads "130%".
                view.findViewById<ProgressBar>(R.id.progressBar).progress =
                    if (progress < 100) progress else 100
                view.findViewById<TextView>(R.id.tv_progress).text =
                    "$progress%"
            }
        }

        // Null or empty shows the empty-state layout and hides the list.
        mainPageViewModel.recentActivity.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                view.findViewById<RelativeLayout>(R.id.rl_no_activity).visibility = View.VISIBLE
                view.findViewById<RecyclerView>(R.id.recentActivitiesList).visibility = View.GONE
            } else {
                view.findViewById<RelativeLayout>(R.id.rl_no_activity).visibility = View.GONE
                // A new adapter and layout manager are built on every emission instead of updating
                // the existing ones.
                val adapter = MainActivityAdapter(
                    it,
                    requireActivity() as Activity,
                    unitTypeLength, unitTypeHeight
                )
                val recentActivitiesList =
                    view.findViewById<RecyclerView>(R.id.recentActivitiesList)
                recentActivitiesList.setHasFixedSize(true)
                val linearLayoutManager =
                    ScrollLinearLayoutManager(requireContext())
                // Scrolling of the list itself is turned off through ScrollLinearLayoutManager.
                linearLayoutManager.setScrollEnable(false)
                recentActivitiesList.layoutManager = linearLayoutManager
                recentActivitiesList.adapter = adapter
                recentActivitiesList.isNestedScrollingEnabled = true
                recentActivitiesList.visibility = View.VISIBLE
            }

        }

        // Null keeps whatever list was shown before; there is no empty-state view for workouts.
        mainPageViewModel.recentTrainings.observe(viewLifecycleOwner) {
            if (it != null) {
                val adapter = MainWorkoutAdapter(it, (requireActivity()) as Activity)
                val workoutList = view.findViewById<RecyclerView>(R.id.workoutList)
                workoutList.setHasFixedSize(true)
                val linearLayoutManager =
                    ScrollLinearLayoutManager(requireContext())
                linearLayoutManager.setScrollEnable(false)
                workoutList.layoutManager = linearLayoutManager
                workoutList.adapter = adapter
                workoutList.isNestedScrollingEnabled = true
            }

        }

        mainPageViewModel.isRefreshing.observe(viewLifecycleOwner) {
            // The swipe spinner follows the view model, so it stops only when isRefreshing
            // changes.
            view.findViewById<SwipeRefreshLayout>(R.id.recentActivitiesSwipeLayout).isRefreshing = it
        }

        // When Bluetooth is off, only the Bluetooth prompt shows. When it is on, the add-device
        // view or the device card shows depending on whether a device is connected.
        mainPageViewModel.bleStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    BluetoothAdapter.STATE_OFF -> {
                        view.findViewById<LinearLayout>(R.id.bleStatusLayout).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.GONE
                    }
                    BluetoothAdapter.STATE_ON -> {
                        view.findViewById<LinearLayout>(R.id.bleStatusLayout).visibility = View.GONE
                        // Uses the same fresh-UserIdentity check as the card click handler.
                        if (UserIdentity().connectedDevice == null) {
                            view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.VISIBLE
                            view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.GONE
                        } else {
                            view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.GONE
                            view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.VISIBLE
                        }
                    }
                    // Transitional and unknown states are only logged and leave the layout
                    // unchanged.
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        LogUtils.d("正在打开蓝牙")
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        LogUtils.d("正在关闭蓝牙")
                    }
                    else -> {
                        LogUtils.d("未知状态")
                    }
                }
            }
        }

        mainPageViewModel.connectStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.d("首页 连接状态=  $it")

                when (it) {
                    ConnectStatus.Bonded, ConnectStatus.DeviceReady -> {
                        // A missing device service, device info or generation returns early and
                        // keeps the current status text.
                        val igpDeviceService = mainPageViewModel.igpDeviceService
                        if (igpDeviceService == null) {
                            return@observe
                        } else {
                            val deviceInfo =
                                igpDeviceService.deviceInfo ?: return@observe
                            val generation = deviceInfo.generation ?: return@observe

                            // Generation 1 devices count as connected at DeviceReady and later
                            // generations at Bonded; other pairs, such as generation 2 with
                            // DeviceReady, change nothing.
                            if (generation == 1 && it == ConnectStatus.DeviceReady || generation > 1 && it == ConnectStatus.Bonded) {
                                view.findViewById<TextView>(R.id.connectStatusText)
                                    .text = getString(R.string.connect_success)
                                view.findViewById<FrameLayout>(R.id.ll_sync).isClickable = true
                                view.findViewById<ImageView>(R.id.iv_sync).visibility = View.VISIBLE
                                view.findViewById<ImageView>(R.id.iv_sync).isEnabled = true
                            }
                        }

                    }
                    // While connecting the sync icon stays visible but disabled and the button
                    // ignores clicks.
                    ConnectStatus.DeviceConnecting -> {
                        view.findViewById<TextView>(R.id.connectStatusText).text =
                            getString(R.string.connecting)
                        view.findViewById<FrameLayout>(R.id.ll_sync).isClickable = false
                        view.findViewById<ImageView>(R.id.iv_sync).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_sync).isEnabled = false
                    }
                    // A disconnect disables syncing the same way as connecting.
                    ConnectStatus.DeviceDisconnected -> {
                        view.findViewById<TextView>(R.id.connectStatusText).text =
                            getString(R.string.disconnected)
                        view.findViewById<FrameLayout>(R.id.ll_sync).isClickable = false
                        view.findViewById<ImageView>(R.id.iv_sync).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_sync).isEnabled = false
                    }
                    else -> {
                    }
                }
            }
        }

        mainPageViewModel.transmissionStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.d("---mainActivityFragment---  transmissionStatus=  $it")

                when (it) {
                    // Before a sync, the button is usable only when the view model reports a
                    // connection.
                    TransmissionStatus.NotStarted -> {
                        view.findViewById<FrameLayout>(R.id.ll_sync).isClickable =
                            mainPageViewModel.isConnectStatusConnected
                        view.findViewById<ImageView>(R.id.iv_sync).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_sync).isEnabled =
                            mainPageViewModel.isConnectStatusConnected
                    }
                    // During a sync the icon is hidden and clicks are blocked. The view model is
                    // then registered with the device service, and if that service is null the
                    // observer returns here.
                    TransmissionStatus.Synchronizing -> {
                        view.findViewById<FrameLayout>(R.id.ll_sync).isClickable = false
                        view.findViewById<ImageView>(R.id.iv_sync).visibility = View.GONE
                        val igpDeviceService =
                            MelnevelApp.igpDeviceService ?: return@observe
                        igpDeviceService.setSyncActivityViewModel(mainPageViewModel)
                    }
                    // Success and every error status share the same handling, including the same
                    // finished toast.
                    TransmissionStatus.Finish,
                    TransmissionStatus.NetworkError,
                    TransmissionStatus.DataTransError, TransmissionStatus.GetActivityListTimeout,
                    TransmissionStatus.SyncActivityTimeout, TransmissionStatus.PleaseRestartDeviceAndApp -> {
                        // The toast shows only when the host's lastFragment is 0.
                        if ((activity as MainActivity).lastFragment == 0) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.activity_sychronsize_finish),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The sync button is re-enabled only if still connected, matching the
                        // NotStarted case.
                        view.findViewById<FrameLayout>(R.id.ll_sync).isClickable =
                            mainPageViewModel.isConnectStatusConnected
                        view.findViewById<ImageView>(R.id.iv_sync).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_sync).isEnabled =
                            mainPageViewModel.isConnectStatusConnected
                        // Only a successful finish refetches member info, on a new thread.
                        if (it == TransmissionStatus.Finish) {
                            thread(start = true) {
                                getUserInfo()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        mainPageViewModel.deviceInfo.observe(viewLifecycleOwner) {
            // No device info, or info without pbData, hides the device card. The layout then
            // follows the current Bluetooth state, and any state other than ON or OFF, including
            // null, leaves it unchanged.
            if (it?.pbData == null) {
                when (mainPageViewModel.bleStatus.value) {
                    BluetoothAdapter.STATE_OFF -> {
                        view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.bleStatusLayout).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.GONE
                    }
                    BluetoothAdapter.STATE_ON -> {
                        view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.bleStatusLayout).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.GONE
                    }
                }
            } else {
                view.findViewById<LinearLayout>(R.id.bleStatusLayout).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.addDeviceImageView).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.deviceLayout).visibility = View.VISIBLE
                // The small image is loaded asynchronously into cvStatus with Coil; a null URL
                // leaves the previous image.
                if (it.smallImageUrl != null) {
                    view.findViewById<ImageView>(R.id.cvStatus).run {
                        val request = ImageRequest.Builder(context)
                            .data(it.smallImageUrl)
                            .target(this)
                            .build()
                        Coil.imageLoader(context).enqueue(request)
                    }
                }
                // The device name is set first so that setNickName can replace it with the saved
                // nickname for newer devices.
                view.findViewById<TextView>(R.id.deviceNameText).text = it.deviceName
                setNickName(view)
            }
        }

    }

    /**
     * Runs on every return to this page, so messages and data are reloaded each time the page
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        //监听同步事件，方便更新同步状态
        MelnevelApp.igpDeviceService
            ?.setSyncActivityViewModel(mainPageViewModel)

        LogUtils.e("MainPage --- onResume")
        // Both calls run on one new thread, so refreshData starts only after fetchMessage returns.
        thread(start = true) {
            mainPageViewModel.fetchMessage((activity as MainActivity).uidEncrypted)
            val dateOfYearMonth = DateUtils.getDateOfYearMonth(year, month)
            mainPageViewModel.refreshData(
                dateOfYearMonth, (activity as MainActivity).languageId
            )
        }
        // Unlike the two calls above, this one is made on the main thread.
        mainPageViewModel.getAnnualReport()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes later ?. calls do nothing once the host is gone.
        listener = null
    }

    companion object {

        /**
         * Takes no arguments; all state comes from the host activity in onAttach and onCreate.
         */
        fun newInstance(): HomePageFragment {
            return HomePageFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the nickname subscription that captured the destroyed view.
        removeRxBus()
    }

    private fun registerRxBus(view: View) {
        // If toObservable returns null the ?. chain leaves mSubscription null, and that null is
        // what gets added and later removed.
        mSubscription = RxBus.getDefault()
            .toObservable(EditNickNameSuccessEvent::class.java)?.observeOn(AndroidSchedulers.mainThread())?.subscribe { event ->
                LogUtils.d("EditNickNameSuccessEvent  ${event.nickname}")
                // An edited nickname replaces the device name text, the same field setNickName
                // writes.
                view.findViewById<TextView>(R.id.deviceNameText)
                    .text = event.nickname
            }
        RxSubscriptions.add(mSubscription)
    }

    private fun removeRxBus() {
        // Removes the handle saved by registerRxBus; the view is built again with a new
        // subscription.
        RxSubscriptions.remove(mSubscription)
    }

    private fun getUserInfo() {
        // Called from onCreate and from a background thread after a finished sync; the callback
        // acts only on code 0 while an activity is still attached, and any error is dropped.
        NetSynchronizationHelper.getMemberInfo(
            context,
            (activity as MainActivity).mUidEncrypted
        ) { code, msg, error ->
            if (code == 0 && activity != null) {
                // The member info goes both to the host's identity, when it exists, and to the
                // cache.
                val userIdentity = (activity as MainActivity).userIdentity
                userIdentity?.setUserInfo(msg)
                CacheManager.getInstance().setUserInfoBean(msg)
            }
        }
    }

    //设置昵称
    private fun setNickName(view: View) {
        // Generation starts at 0 and is read from the connected manager's device type when
        // service, manager and type all exist.
        var igpGeneration = 0
        val igpDeviceService = mainPageViewModel.igpDeviceService
        val manager = igpDeviceService?.manager
        val igpDeviceType = manager?.igpDeviceType
        if (igpDeviceService != null && manager != null && igpDeviceType != null) {
            igpGeneration = igpDeviceType.generation
        }

        // Without a service or manager, the generation comes from the locally stored device info
        // instead, falling back to 0.
        val igpDeviceService1 = mainPageViewModel.igpDeviceService
        if (igpDeviceService1 == null || igpDeviceService1.manager == null) {
            igpGeneration = (activity as MainActivity).userIdentity?.localPbDevInfo?.generation ?: 0
        }

        // Only generations above 1 use the stored nickname; a null nickname keeps the device name
        // set by the caller.
        if (igpGeneration > 1) {
            val userNicknameFromSp = UserIdentity.getUserNicknameFromSp()
            if (userNicknameFromSp != null) {
                view.findViewById<TextView>(R.id.deviceNameText)
                    .text = userNicknameFromSp
            }
        }
    }
}
