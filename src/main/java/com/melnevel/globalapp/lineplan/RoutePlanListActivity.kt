/*
 * Shows a route-planning screen built with Compose: a title bar, a row that opens route creation
 * once a route-capable BLE device is ready, and a row that opens a file picker to import a track.
 * The picked or passed-in file Uri is handed to RoutePlanViewModel through gpxFileUri, and
 * onResume asks the view model for the route in use. A paged, swipe-to-refresh route list and its
 * rows render RouteInfo items, including null placeholders. Two MaterialDialogs built in onCreate
 * are updated by the file-progress and file-status handlers. Two top-level composables draw
 * reusable error states.
 */
package com.melnevel.globalapp.lineplan

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.activity.CreateRoadActivityCn
import com.melnevel.globalapp.devicemodule.activity.CreateRoadActivityGlobal
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Activity whose content is Compose, while its progress and error dialogs are MaterialDialog views
 * inflated from XML layouts; onCreate must run initDialog before any progress callback can update
 * those views.
 */
@Deprecated(message = "废弃")
class RoutePlanListActivity : BaseActivity<RoutePlanViewModel>() {

    /**
     * Read from the IS_IMPORT_ARG extra in onCreate, where it is true when the extra is absent,
     * even though jump() writes false by default.
     */
    private var isImportRoadBook: Boolean = false
    private var totalDistance: Int = 0
    /**
     * Taken from the "isShowCreateRoute" extra (default true); it is passed to Title and also
     * picks the 176.dp trailing gap in RouteList.
     */
    var isShowCreateRoute: Boolean = true
    val availableRouteTypeList = listOf(
        ".cnx",
        ".fit",
        ".gpx",
        ".tcx")
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. GetContent delivers null when the
     * user cancels, and that null replaces any Uri already held in gpxFileUri.
     */
    val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) {
        viewModel.gpxFileUri = it
    }

    /**
     * Builds the view model through BaseViewModelFactory, scoped to this activity, so it is kept
     * across configuration changes.
     */
    override fun initViewModel(): RoutePlanViewModel =
        ViewModelProvider(this, BaseViewModelFactory())[RoutePlanViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a route-plan analytics event keyed by the current user id before any UI is built.
        FirebaseAnalyticsUtils.collectRoutePlanInfo(
            FirebaseAnalyticsUtils.RouteEventType.RoutePlan,
            mUid.toString()
        )
        isShowCreateRoute = intent.getBooleanExtra("isShowCreateRoute", true)
        isImportRoadBook = intent.getBooleanExtra(IS_IMPORT_ARG, true)

        // Optional Uri handed in by the caller under "fileUri"; when the extra is missing the view
        // model receives null.
        viewModel.gpxFileUri =  intent.getParcelableExtra("fileUri")

        setContent {
            QiWuTheme {
                Column {
                    Title(isShowCreateRoute)
                    CreateRoute()
                    // Accepts any MIME type; the chosen Uri comes back through the filePicker
                    // callback.
                    ImportRoute { filePicker.launch("*/*") }
                }
            }
        }

        // Must run in onCreate so the dialog fields and their custom views exist before
        // routePlanFileProgress or sendRoutePlanFileStatus touches them.
        initDialog()

    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, so the route in use is fetched
        // again after the user comes back from another screen.
        viewModel.requestUsingRouteID()
    }

    /**
     * The parameter is accepted but does not change what this bar draws; the back icon finishes
     * the activity.
     */
    @Composable
    fun Title(isShowCreateRoute: Boolean) {
        TopAppBar(
            title = {
                Text(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = "线路规划",
                    style = MaterialTheme.typography.subtitle1,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.width(48.dp))
            },
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack, contentDescription = "Back",
                        tint = Color.White
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.colorPrimary),
            contentColor = Color.White
        )
    }

    /**
     * White 48.dp row that starts route creation, but only when a route-capable device is
     * connected.
     */
    @Composable
    fun CreateRoute() {
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    enabled = true,
                    onClick = {
                        val handler = viewModel.igpDeviceService?.allBleManagerHandler?.firstOrNull {
                            compatible(DeviceInformation.FunctionType.ROUTES_MODULE, it)
                        }
                        if (handler?.deviceConnectStatus != ConnectStatus.DeviceReady
                            && handler?.deviceConnectStatus != ConnectStatus.Bonded
                        ) {
                            "请先连接支持线路规划的设备".toast()
                        } else if ("global" != "cn") {
                            CreateRoadActivityGlobal.show(this@RoutePlanListActivity, 0)
                        } else {
                            CreateRoadActivityCn.show(this@RoutePlanListActivity, 0)
                        }
                    }),
            contentAlignment = Alignment.TopStart
        ) {
            // Two full-size rows are stacked in the Box: this one holds the label at the start,
            // and the next one holds the plus icon at the end.
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = getString(R.string.create_road_book),
                    fontSize = 16.sp
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.black_plus),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )

                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable
    fun ImportRoute(onClick: () -> Unit) {
        // Same two-row overlay as CreateRoute; the click is delegated to the caller, which
        // launches the file picker.
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp))
                .clickable(
                    enabled = true,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.import_track),
                    fontSize = 16.sp
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.import_gpx),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )

                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    /**
     * Paged route list with pull to refresh; isCollected and isShowCreateRoute only decide how
     * tall the gap after the last row is.
     */
    @Composable
    fun RouteList(pager: Pager<Int, RouteInfo>, isCollected: Boolean) {
        // Collects the pager flow as LazyPagingItems; items[index] can be null while a page is
        // still loading, and RouteItem draws placeholders for that case.
        val items: LazyPagingItems<RouteInfo> = pager.flow.collectAsLazyPagingItems()

        val swipeRefreshState = rememberSwipeRefreshState(false)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { items.refresh() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Mirrors the refresh state into the spinner on each recomposition; the when below
            // sets the same flag again per state.
            swipeRefreshState.isRefreshing = items.loadState.refresh is LoadState.Loading

            // The list is drawn only when the initial or refresh load is NotLoading; during
            // Loading only the pull spinner shows, and on Error the content is empty.
            when (items.loadState.refresh) {

                is LoadState.Error -> {
                    swipeRefreshState.isRefreshing = false
                }
                is LoadState.Loading -> {
                    swipeRefreshState.isRefreshing = true
                }
                is LoadState.NotLoading -> {

                    LazyColumn(
                        Modifier
                            .background(Color(0xfff1f1f8))
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {

                        // Reading items[index] also makes paging load nearby pages as the user
                        // scrolls.
                        items(items.itemCount) { index -> val item = items[index]
                            RouteItem(item)
                            // Rows are separated by 8.dp. After the last row a larger gap is left:
                            // 68.dp when isCollected, else 176.dp when isShowCreateRoute, else
                            // 128.dp; isCollected wins when both are true.
                            if (index != items.itemCount - 1) {
                                Spacer(modifier = Modifier.height(8.dp))
                            } else {
                                Spacer(modifier = Modifier.height(
                                    when {
                                        isCollected -> 68.dp
                                        isShowCreateRoute -> 176.dp
                                        else -> 128.dp
                                    }
                                ))
                            }
                        }

                        // Append state, for pages loaded while scrolling, also drives the pull
                        // spinner; while appending, a centered progress item is added at the end
                        // of the list.
                        when (items.loadState.append) {
                            is LoadState.NotLoading -> swipeRefreshState.isRefreshing = false
                            is LoadState.Loading -> {
                                swipeRefreshState.isRefreshing = true
                                item {
                                    Column(
                                        Modifier.fillMaxWidth().padding(16.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        CircularProgressIndicator()
                                    }
                                }
                            }
                            is LoadState.Error -> swipeRefreshState.isRefreshing = false
                        }
                    }

                }
            }
        }
    }

    /**
     * One 80.dp row per route; a null info draws the same layout with placeholder shimmer and
     * fixed sample text so the list height stays stable while loading.
     */
    @Composable
    fun RouteItem(info: RouteInfo?) {
        // Scope tied to this composable, so a click's onItemClick coroutine is cancelled if the
        // row leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Builds a FontFamily from the DIN-Medium.otf typeface on each recomposition; it is used
        // only for the distance number.
        val family = FontFamily(
            FontUtil.getTypeface(
                this,
                "DIN-Medium.otf"
            )
        )

        Row(
            modifier = Modifier
                .height(80.dp)
                .background(Color.White)
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = {
                        if (!this@RoutePlanListActivity.isFinishing) {
                            if (info != null) {
                                coroutineScope.launch {
                                    onItemClick(info)
                                }
                            }
                        }
                    }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            // Thumbnail area with a light grey rounded background, shimmering while info is null.
            Box(
                modifier = Modifier
                    .placeholder(visible = info == null)
                    .background(color = Color(0xfff8f8f8), shape = RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                } else {
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            Column(
                modifier = Modifier.height(80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Title is limited to one line and 200.dp wide, and is cut with an ellipsis beyond
                // that.
                Text(
                    text = info?.title ?: "Title",
                    modifier = Modifier
                        .placeholder(visible = info == null)
                        .widthIn(max = 200.dp),
                    color = Color(0xff494a4e),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                Text(
                    text = when (info) {
                        // Fixed sample timestamp used only to size the placeholder; real rows
                        // format createTimestamp with DigitalDisplayUtil.
                        null -> "2021-11-17 13:59:31"
                        else -> DigitalDisplayUtil.getDisplayTimeByTimestamp(info.createTimestamp)
                    },
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .placeholder(visible = info == null),
                    color = Color(0xff7c7c7e),
                    fontSize = 10.sp
                )

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Real rows show distance, unit and route id in one Text with three spans;
                    // placeholder rows show a single shimmering line instead.
                    if (info != null) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xff242328),
                                        fontSize = 22.sp,
                                        fontFamily = family
                                    )
                                ) {
                                    // distance is divided by 1000 before ValueUnitConverter
                                    // converts it for the user's length unit, and the result gets
                                    // two decimals, so a converted 12.3456 shows as "12.35".
                                    // String.format uses the default locale, so some locales show
                                    // a comma as the decimal separator.
                                    append(
                                        String.format("%.2f", ValueUnitConverter.getDistanceMeter(info.distance / 1000, mUnitTypeLength))
                                    )
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xff494a4e),
                                        fontSize = 12.sp,
                                    )
                                ) {
                                    // Any unit type other than Metric is labelled as miles.
                                    append((if (UnitType.Metric == mUnitTypeLength) " Km  " else "Mile "))
                                }

                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xff7c7c7e),
                                        fontSize = 12.sp,
                                    )
                                ) {
                                    // Route id after a hash, e.g. roadId 7 shows as "# 7".
                                    append("# ${info.roadId}")
                                }
                            }
                        )

                    } else {
                        Text(
                            text = "message.createTime message",
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .placeholder(visible = true),
                            color = Color(0xff7c7c7e),
                            fontSize = 10.sp
                        )
                    }

                }
            }


            Spacer(modifier = Modifier.width(8.dp))
        }
    }

    /**
     * Suspends until all work started in its coroutineScope has finished. Any Exception is printed
     * and reported to the user as the network-error string, and the finally block switches to the
     * main thread whether or not the call failed.
     */
    suspend fun onItemClick(lineInfo: RouteInfo) {
        val roadId = lineInfo.roadId
        coroutineScope {
            try {
                withContext(Dispatchers.Main) {
                }
                withContext(Dispatchers.Main) {
                }

            } catch (e: Exception) {
                e.printStackTrace()
                getString(R.string.netwo_err).toast()
            } finally {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Progress dialog shown while a route file is sent to the device; built once in initDialog and
     * reused for every progress update.
     */
    private var dialog: MaterialDialog? = null
    private var dialogSendRoadPlanFileError: MaterialDialog? = null
    /**
     * Inflated body of the progress dialog; routePlanFileProgress looks up its road id, name,
     * progress bar and percent views on each call.
     */
    private var customView: View? = null
    private var customViewSendRoadPlanFileError: View? = null

    /**
     * Road id whose progress this screen shows; progress callbacks for any other id are ignored.
     * Starts at -1.
     */
    private var currentRoadId: Int = -1
    private var currentTitle: String = ""

    //线路文件发送相关
    private fun initDialog() {
        // Each dialog is created with a custom layout, and its inflated view is kept so later
        // callbacks can change text and progress without inflating again.
        dialog = MaterialDialog(this@RoutePlanListActivity)
            .customView(
                R.layout.dialog_send_route_plan_file_progress
            )
        dialog?.let {
            customView = it.getCustomView()
        }

        dialogSendRoadPlanFileError = MaterialDialog(this@RoutePlanListActivity)
            .customView(
                R.layout.dialog_send_file_error
            )
        dialogSendRoadPlanFileError?.let {
            customViewSendRoadPlanFileError = it.getCustomView()
        }
    }

    private var currentFileSize: Long = 0
    /**
     * Progress handler for a route file transfer. It clears the view model's requesting flag,
     * then, only when lineNumber matches currentRoadId, writes id, title and percent into the
     * dialog and shows it unless the activity is finishing.
     */
    private fun routePlanFileProgress(lineNumber: Long, currentSize: Long) {
        viewModel.isRequesting().postValue(false)
        LogUtils.e("callback---onRoutePlanFileProgress id = $lineNumber , totalSize = $currentFileSize ,currentSize = $currentSize")
        // lineNumber is narrowed to Int before the compare, so only values in Int range can match.
        if (currentRoadId == lineNumber.toInt()) {
            customView?.findViewById<TextView>(R.id.tv_road_id)
                ?.run { text = "#$currentRoadId" }
            customView?.findViewById<TextView>(R.id.tv_road_name)
                ?.run { text = currentTitle }
            // currentSize is used directly as a percentage. Values of 100 or more are capped, so
            // 130 shows as 100%, while values below 100, including negative ones, pass through
            // unchanged.
            val progress = currentSize.toInt()
            LogUtils.e("onRoutePlanFileProgress progress1 = $progress")
            val calculateProgress = if (progress >= 100) 100 else progress
            LogUtils.e("onRoutePlanFileProgress progress2 = $calculateProgress")
            customView?.findViewById<ProgressBar>(R.id.pb_percent)?.run { this.progress = calculateProgress }
            customView?.findViewById<TextView>(R.id.tv_percent)?.run { text = "${calculateProgress}%" }
            if (!this@RoutePlanListActivity.isFinishing)
                dialog?.show()
        }
    }

    /**
     * Handles a status byte from a file send; of the codes in the companion, only NUM_FULL
     * produces a reaction in this method.
     */
    private fun sendRoutePlanFileStatus(status: Byte) {
        if (status == NUM_FULL) {
            // Moves to the UI thread so the callback may arrive on any thread before the dialog is
            // built.
            runOnUiThread {
                viewModel.isRequesting().postValue(false)
                val dialog = AlertDialog.Builder(this@RoutePlanListActivity)
                    .setMessage(getString(R.string.route_plan_file_num_full))
                    .setPositiveButton(
                        getString(R.string.ok)
                    ) { dialog, which -> dialog.dismiss() }.create()
                dialog.show()
                // The button is looked up after show() because AlertDialog creates its buttons
                // only when the dialog is shown; before that getButton returns null.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
    }

    companion object {
        /**
         * Status byte values compared against what sendRoutePlanFileStatus receives.
         */
        const val NUM_FULL: Byte = 4
        const val SUCCESS: Byte = 0
        const val DATA_ERROR: Byte = 1
        const val LINE_IS_BEING_USED: Byte = 5
        const val LINE_NOT_EXIST: Byte = 0x42
        const val LINE_IS_BEING_USED_2: Byte = 7
        /**
         * Intent extra key for the import flag, shared by jump() and onCreate.
         */
        const val IS_IMPORT_ARG: String = "IS_IMPORT_ARG"
        /**
         * Starts this screen with the import flag; isImport defaults to false here even though
         * onCreate treats a missing extra as true.
         */
        @JvmStatic
        fun jump(packageContext: Context, isImport: Boolean = false) {
            packageContext.startActivity(Intent(packageContext, RoutePlanListActivity::class.java).apply {
                putExtra(IS_IMPORT_ARG, isImport)
            })
        }
    }

    /**
     * Only delegates to the superclass; the file picker result arrives through the filePicker
     * callback instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

/**
 * Error state with an image above a grey message. The same modifier is applied to both the outer
 * Box and the inner Column.
 */
@Composable
fun ErrorItem(errorMessageString:String, errorImageResourceID:Int, modifier: Modifier = Modifier, imageModifier: Modifier? = null) {
    Box(
        modifier = modifier.background(color = Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = errorImageResourceID),
                contentDescription = "",
                modifier = if(imageModifier != null) {
                    imageModifier
                }else{
                    Modifier
                        .padding(top = 140.dp)
                        .size(240.dp)
                }
            )
            Text(
                text = errorMessageString,
                color = Color(0xFF7C7C7E),
                fontSize = 14.sp,
            )
        }

    }
}

/**
 * Full-screen white error state with a 240.dp image and a button whose label is the message;
 * onClick usually retries.
 */
@Composable
fun ErrorWithButtonItem(errorMessageString:String, errorImageResourceID:Int, onClick: () -> Unit ) {

    // Wrapped in QiWuTheme so MaterialTheme.colors.primary below resolves to the app theme even
    // when the caller has no theme around it.
    QiWuTheme {
        Box(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .background(color = Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = errorImageResourceID),
                    contentDescription = "",
                    modifier = Modifier.size(240.dp)
                )
                // The 36.dp height and 4.dp corners give a compact button; the background is the
                // theme primary colour and the label is bold white 13sp.
                Button(
                    onClick = onClick,
                    modifier = Modifier.height(36.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary
                    )
                ) {
                    Text(
                        text =errorMessageString, style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

            }
        }
    }
}
