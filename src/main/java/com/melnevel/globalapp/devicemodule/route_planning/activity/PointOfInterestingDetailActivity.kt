/*
 * Shows a route preview screen built around map markers and a numbered waypoint list. The
 * companion's show packs the road id, ownership, title, description, time, file type and collected
 * and share flags into intent extras and starts this activity for a result. onCreate puts the road
 * id into the activity-scoped view model, fetches route details off the main thread when the id is
 * nonzero, and then installs the Compose content. focusMarker and PointItem share the view model's
 * marker state and the icon table typeMap. The lateinit mapView must be assigned before
 * focusMarker runs.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 路线图预览
 */
class PointOfInterestingDetailActivity : BaseActivity<RoadBookPreviewViewModel>() {

    companion object {
        /**
         * Passed to startActivityForResult as the request code, so the caller matches on this
         * value when the result returns.
         */
        const val RESULT_CODE = 1122334
        private const val RESULT_KEY = "result"
        const val LINE_DETAILS_INFO_KEY = "lineDetailsInfo"
        const val ROAD_ID_KEY = "roadId"
        const val IS_SELF_KEY = "isSelf"
        const val FILE_TYPE_KEY = "fileType"
        const val CREATE_TIME_KEY = "createTime"
        const val TITLE_KEY = "title"
        const val DESCRIPTION_KEY = "description"
        const val IS_COLLECTED_KEY = "IS_COLLECTED_KEY"
        const val IS_FROM_SHARE = "IS_FROM_SHARE"
        /**
         * Caller-facing entry point for the screen. Every argument except routeDetail becomes an
         * intent extra under one of the keys above.
         */
        fun show(
            activity: Activity, roadId: Int,
            isSelf: Boolean, title: String,
            description: String, routeDetail: RouteDetailsV2,
            isCollected: Boolean, createTime: String,
            fileType: String, isFromShare: Boolean
        ) {
            val intent = Intent(activity, PointOfInterestingDetailActivity::class.java)
            intent.putExtra(ROAD_ID_KEY, roadId)
            intent.putExtra(IS_SELF_KEY, isSelf)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(DESCRIPTION_KEY, description)
            intent.putExtra(CREATE_TIME_KEY, createTime)
            intent.putExtra(FILE_TYPE_KEY, fileType)
            intent.putExtra(IS_COLLECTED_KEY, isCollected)
            intent.putExtra(IS_FROM_SHARE, isFromShare)
            activity.startActivityForResult(intent, RESULT_CODE)
        }
    }
    lateinit var mapView: MapView
    /**
     * Lets other code check whether mapView has been assigned before reading it, because reading
     * an unassigned lateinit property throws.
     */
    internal val isMapViewMade get() = ::mapView.isInitialized
    /**
     * Both hooks answer false to BaseActivity, so this screen does not take the finish path tied
     * to Bluetooth errors or device timeouts.
     */
    override fun isFinishOnBluetoothError(): Boolean = false
    override fun isFinishOnDeviceTimeout(): Boolean = false
    override fun initViewModel(): RoadBookPreviewViewModel {
        // The viewModels delegate ties the view model to this activity, so it outlives
        // configuration changes.
        return viewModels<RoadBookPreviewViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.roadId.value = intent.getIntExtra(ROAD_ID_KEY, 0)
        // getIntExtra falls back to 0 when the extra is absent, so a launch without a road id
        // skips the fetch. After the assignment on the line above, this check comes down to the id
        // being nonzero.
        if (viewModel.roadId.value == null || viewModel.roadId.value != 0) {
            this@PointOfInterestingDetailActivity.lifecycleScope.launch {
                // The flag is set and cleared on the lifecycle coroutine, and the route fetch runs on
                // IO in between. If the coroutine is cancelled mid-load, the flag is not cleared.
                viewModel.isShowLoadingDialog = true
                withContext(Dispatchers.IO) {
                    fetchRouteDetails(this@PointOfInterestingDetailActivity)
                }
                viewModel.isShowLoadingDialog = false
            }
        }
        // Resizes the window when the soft keyboard opens, so the Compose layout shrinks instead
        // of being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            QiWuTheme {
                // The content builder takes the activity, and the composable it returns is invoked
                // inside the theme.
                PointOfInterestingDetailActivityContent(this@PointOfInterestingDetailActivity)()
            }
        }
    }

    /**
     * Marks the view model as edited and resets focusModel to 0. If a marker was focused before,
     * it gets its normal icon back and is unfocused. The camera then moves to the new marker.
     */
    internal fun focusMarker(marker: Marker, bitmapSize: Int) {
        viewModel.isEdited = true
        viewModel.focusModel = 0
        // 1. 加载选中的 icon
        if (viewModel.focusedMarker != null) {
            val iconFactory = IconFactory.getInstance(this)
            val resources = resources
            // 选择图标。
            val icon = BitmapFactory.decodeResource(
                resources, typeMap[viewModel.markers[viewModel.focusedMarker]?.type!!]?.first ?: R.mipmap.waypoint_point
            )
            val scaledIcon = Bitmap.createScaledBitmap(icon, bitmapSize, bitmapSize, false)
            // The canvas is twice as tall as the icon and the icon is drawn at the top, so the
            // lower half stays transparent. With bitmapSize 48 the result is 48x96 with the icon
            // in rows 0 to 47.
            val bitmap: Bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(scaledIcon, 0f, 0f, null)
            viewModel.focusedMarker?.setIcon(iconFactory.fromBitmap(bitmap))
            // Cleared so the next call does not restore this marker again.
            viewModel.focusedMarker = null
        }
        mapView.getMapAsync {
            val toPadding = 800.0
            it.animateCamera(
                CameraUpdateFactory.newLatLngPadding(marker.position, 0.0, 0.0, 0.0, toPadding),
                FocusMarkerCallback(
                    this@PointOfInterestingDetailActivity,
                    marker,
                    bitmapSize
                )
            )
        }
    }

    @Composable
    fun PointItem(
        modifier: Modifier = Modifier,
        index: Int,
        type: String,
        description: String
    ) {
        // An opaque dark grey ARGB value, shared by the index and description text.
        val argb = 0xFF494A4E
        // Types missing from typeMap show the generic waypoint icon.
        val resId = typeMap[type]?.first ?: R.mipmap.waypoint_point
        Column(
            modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$index",
                    modifier = Modifier.width(24.dp),
                    color = Color(argb),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Right
                )
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = description,
                    color = Color(argb),
                    fontSize = 12.sp
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color(0xFFF0F0F0)
            )
        }
    }
}
