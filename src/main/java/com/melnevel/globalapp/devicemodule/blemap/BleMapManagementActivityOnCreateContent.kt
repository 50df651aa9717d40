/*
 * Builds the Compose content for the map management screen, reading all of its state from
 * activity.viewModel and handing the activity to small callable classes that act as callbacks. A
 * top app bar sits above one of two bodies. In select mode the body is a map list with a
 * semi-transparent "select all" bar and a tri-state checkbox; otherwise it is a two-tab pager. A
 * delete confirmation dialog and a search network error dialog are layered over the screen. They
 * appear whenever deleteMapIds is non-null or isSearchNetworkError is true.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.ErrorItem

/**
 * Holds no state of its own beyond the activity reference; each helper such as AreaMenuContent or
 * DeleteMapClick is built from that same activity, so they all act on one viewModel.
 */
@OptIn(ExperimentalPagerApi::class)
internal class BleMapManagementActivityOnCreateContent(private val activity: BleMapManagementActivity) {

    /**
     * As an operator invoke, an instance is called like a composable function, e.g.
     * BleMapManagementActivityOnCreateContent(activity)(), and must be called from inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val coroutineScope = rememberCoroutineScope()
                val topRadius = with(LocalDensity.current) {
                    123.dp.roundToPx().toFloat()
                }
                // A single pager state is shared by the TabRow and the HorizontalPager, so tapping
                // a tab and swiping a page stay in step; the screen opens on page 0.
                val pagerState = rememberPagerState(initialPage = 0)
                // The list order fixes the page indices (0 is the zone list, 1 is my map), and its
                // size sets the pager's page count.
                val tabs = arrayListOf(
                    activity.getString(R.string.zone_list),
                    activity.getString(R.string.my_map)
                )
                // The 1dp shadow and zIndex of 1 give this column elevation and raise its drawing
                // order among siblings in its parent.
                Column(
                    modifier = Modifier
                        .shadow(1.dp)
                        .zIndex(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Plain remember keeps this flag across recompositions but not across a
                    // configuration change; AreaMenuContent receives the same instance to read and
                    // write.
                    val mapManagementTopBarState: MutableState<Boolean> = remember {
                        mutableStateOf(false)
                    }
                    val myBlue = MaterialTheme.colors.primary
                    val white = Color(0xffffffff)
                    // The title switches on isSelectMode: a fixed batch delete label while
                    // selecting, otherwise the area menu driven by mapManagementTopBarState.
                    TopAppBar(
                        title = { if (activity.viewModel.isSelectMode) Text(activity.getString(R.string.batch_delete)) else AreaMenuContent(activity, mapManagementTopBarState)() },
                        navigationIcon = { NavigationIcon(activity)() },
                        actions = { TopBarActions(activity)(this) },
                        backgroundColor = myBlue,
                        contentColor = white,
                    )

                    // Select mode replaces the tabs and pager entirely with a full-size white
                    // panel for picking maps to delete.
                    if (activity.viewModel.isSelectMode) {
                        Box(Modifier.fillMaxSize().background(Color.White)) {
                            // True when no area matches a map on the device
                            val showNoData = activity.viewModel.areaList?.filter {
                                // If areaList is null the comparison null == 0 is false, so no
                                // empty message shows; if computerList is null, find returns null
                                // for every area, the filter keeps nothing and showNoData becomes
                                // true. Example: three areas where no enCode contains any
                                // mapCountryName gives size 0, so true.
                                activity.viewModel.computerList?.find { item ->
                                    it.enCode.contains(item.mapCountryName)
                                } != null
                            }?.size == 0
                            // The network error check comes first, so a failed load shows the
                            // reload item even when showNoData is also true.
                            if (activity.viewModel.isNetworkError) {
                                ErrorWithButtonItem(
                                    activity.getString(R.string.reload_content),
                                    R.mipmap.ic_no_network,
                                    RefreshRemoteList(activity)
                                )
                            } else if (showNoData) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    ErrorItem(
                                        activity.getString(R.string.no_data),
                                        R.mipmap.no_content,
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            } else {
                                // The list is drawn first and the bar below is aligned to the
                                // Box's bottom, so the bar overlays the last 56dp of the list
                                // instead of pushing it up.
                                activity.MyMapList()
                                // The 56dp height is the 1dp divider plus the 55dp row; the 0.6
                                // alpha white lets list content show through.
                                Column(
                                    modifier = Modifier
                                        .height(56.dp)
                                        .fillMaxWidth()
                                        .background(Color.White.copy(alpha = 0.6f))
                                        .align(Alignment.BottomCenter),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp),
                                        color = Color(0xffd9d9d9)
                                    )
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(55.dp)
                                            .background(Color.White.copy(alpha = 0.6f))
                                            .padding(horizontal = 16.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        Text(text = stringResource(id = R.string.select_all))
                                        // rememberSaveable keeps the checkbox state across
                                        // configuration changes; CheckStateInitializer supplies
                                        // its first value.
                                        val checkState = rememberSaveable { CheckStateInitializer() }

                                        // ToggleAllMapsAction gets the same checkState instance,
                                        // so a click can both change the selection and update the
                                        // box.
                                        TriStateCheckbox(
                                            state = checkState.value,
                                            onClick = ToggleAllMapsAction(activity, checkState),
                                            modifier = Modifier.size(24.dp),
                                            colors = CheckboxDefaults.colors(
                                                checkedColor = MaterialTheme.colors.primary,
                                                uncheckedColor = Color(0xffd9d9d9)
                                            )
                                        )
                                        // The effect restarts only when the count of
                                        // temporaryMapIds changes, so selecting or clearing single
                                        // maps refreshes the tri-state; swapping one id for
                                        // another at the same count does not restart it.
                                        LaunchedEffect(key1 = activity.viewModel.temporaryMapIds.size, block = { CheckStateRefresher(activity, checkState).refresh() })
                                    }
                                }
                            }
                        }
                    } else {
                        // The selected tab index is read from pagerState.currentPage, so the
                        // highlight follows swipes too.
                        TabRow(
                            selectedTabIndex = pagerState.currentPage,
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.primary,
                            indicator = { TabIndicator(pagerState)(it) },
                            tabs = { TabList(tabs, pagerState, coroutineScope)() }
                        )
                        // Each page's content comes from HorizontalPageContent, which receives the
                        // pager scope and the page index (0 or 1).
                        HorizontalPager(
                            count = tabs.size,
                            modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize()
                                .background(Color.White),
                            state = pagerState,
                            verticalAlignment = Alignment.Top
                        ) { HorizontalPageContent(activity)(this, it) }
                    }
                }
            }
            // The dialog stays on screen as long as deleteMapIds is non-null, so whichever handler
            // closes it must reset that value or the dialog appears again on the next
            // recomposition.
            if (activity.viewModel.deleteMapIds != null) {
                BaseConfirmDialog(
                    confirmText = activity.getString(R.string.yes),
                    cancelText = activity.getString(R.string.no),
                    onConfirm = DeleteMapClick(activity),
                    onCancel = ClearDeleteMapIdsOnCancel(activity),
                    onDismiss = ClearDeleteMapIdsOnDismiss(activity),
                    textContent = { with(DeleteMapConfirmText(activity)) { invoke() } }
                )
            }
            if (activity.viewModel.isSearchNetworkError)
                // usePlatformDefaultWidth = false lets fillMaxWidth(0.8f) set the dialog width to
                // 80% of the available space instead of the platform's default dialog width.
                AlertDialog(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(top = 20.dp)
                        .padding(horizontal = 0.dp),
                    onDismissRequest = ClearSearchNetworkErrorAction(activity),
                    confirmButton = { SearchErrorButtonRow(activity)() },
                    title = { NetworkStatusText(activity)() },
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                )

        }
    }


}
