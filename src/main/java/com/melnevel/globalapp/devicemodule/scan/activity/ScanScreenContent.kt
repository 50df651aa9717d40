/*
 * Builds the device scan screen in Compose from state read off the activity's viewModel: a top
 * bar, a pull-to-refresh list of found devices, an optional loading dialog and a hint pinned to
 * the bottom. ScanScreenContent lays out the screen and hosts RefreshContent inside SwipeRefresh.
 * Both are classes whose invoke is composable, so each is constructed and called in one expression
 * whenever its parent recomposes. RefreshContent turns viewModel.scanResult into list rows and,
 * when isShowNothingFoundTips is set, adds buttons that scan again or open the device category
 * screen. Neither class holds state of its own; every flag and result is read from
 * activity.viewModel when the content runs.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.model.ScanBatch
import com.melnevel.globalapp.devicemodule.scan.model.ScanFailed
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The list inside the pull-to-refresh: the devices found, then the nothing-found tips. Calling an
 * instance runs invoke, so it can be used like a composable function.
 */
internal class RefreshContent(
    private val activity: DeviceScanActivity,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // With the tips shown, the content sits at the bottom of the list area, just above the
        // space kept for the pinned hint; otherwise rows start at the top.
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = if (activity.viewModel.isShowNothingFoundTips) Arrangement.Bottom else Arrangement.Top
        ) {
            // Only a failure or a batch is handled here; any other scanResult adds no device rows,
            // though the tips below can still appear.
            when(val result = activity.viewModel.scanResult) {
                is ScanFailed -> {
                    // An errorCode of -1 leaves the scan running, and any other code stops it; a
                    // failure never adds rows.
                    if (result.errorCode != -1) {
                        activity.viewModel.stopScan()
                    }
                }
                is ScanBatch -> {
                    // Each batch replaces the whole list of rows, since the items are built from
                    // this one list.
                    val list = result.results

                    // Rows are keyed by device address, so a row keeps its state when a new batch
                    // reorders or extends the list; addresses must be unique within a batch
                    // because LazyColumn rejects duplicate keys.
                    items(
                        count = list.size,
                        key = { index -> list[index].device.address },
                        itemContent = { index -> DeviceItemContent(list, activity, scope)(this, index) }
                    )
                }
            }

            if (activity.viewModel.isShowNothingFoundTips) {
                // The tips are a single extra item after any device rows, so they scroll with the
                // list rather than staying fixed.
                item {
                    Column(
                        modifier = Modifier
                            .background(Color(0xffffffff))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // Scanning again goes through the same viewModel whose scanResult and
                        // flags drive this list, so the screen updates from that state.
                        CommonRedButton(
                            onClick = {
                                activity.viewModel.scan()
                            },
                            text = activity.getString(R.string.search_again),
                            textStyle = TextStyle(
                                color = Color(0xffffffff),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                        )

                        // This screen stays on the back stack under the category list.
                        CommonRedButton(
                            onClick = {
                                activity.startActivity(Intent(activity, DeviceCategoryActivity::class.java))
                            },
                            text = activity.getString(R.string.search_all_devices),
                            textStyle = TextStyle(
                                color = Color(0xffffffff),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                        )

                    }
                }
            }
        }
    }
}

/**
 * Full scan screen: a top bar above a white area that stacks the refreshable list, the loading
 * dialog and the bottom hint.
 */
class ScanScreenContent(
    private val activity: DeviceScanActivity, private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {

        Column(modifier = Modifier.fillMaxSize()) {
            // zIndex(1f) draws the bar after its sibling, so the white Box below does not paint
            // over the bar's shadow; the actions content gets the bar's RowScope passed in as
            // this.
            TopAppBar(
                title = { ScanEmptyText(activity)() },
                modifier = Modifier
                    .shadow(1.dp)
                    .zIndex(1f),
                navigationIcon = { DeviceScanNavigationIcon(activity)() },
                actions = { DeviceScanTopBarAction(activity)(this) },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )

            // Children of this Box are layered in order: the list first, then the dialog, then the
            // hint drawn on top at the bottom edge.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.White)) {

                // The refresh indicator follows isScanning. The 64.dp bottom padding keeps room
                // so the pinned hint does not cover the last list items.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(activity.viewModel.isScanning),
                    onRefresh = DeviceScanRescanAction(activity),
                    modifier = Modifier.padding(bottom = 64.dp),
                    content = { RefreshContent(activity, scope)() }
                )

                // Shown only while isShowLoadingDialog is true; the list stays composed underneath
                // it.
                if (activity.viewModel.isShowLoadingDialog) {
                    LoadingDialog()
                }

                // Hint pinned to the bottom of the screen
                Column(
                    modifier = Modifier
                        .background(Color(0xFFFFFFFF))
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                        .align(alignment = Alignment.BottomStart),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The hint's white background hides list content that scrolls beneath it.
                    Text(
                        text = activity.getString(R.string.please_confirm_device_not_bound_to_other_mobile_phones),
                        color = Color(0xFF494949),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

}
