package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the scan screen; the view-model values are read on each recomposition, so it redraws with
 * their current values.
 */
class ScanScreenContent(
    private val activity: DeviceScanActivity, private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {

        Column(modifier = Modifier.fillMaxSize()) {
            // The shadow and zIndex(1f) make the bar draw above the Box below it, so its shadow
            // stays visible.
            TopAppBar(
                title = topAppBarTitle(activity),
                modifier = Modifier
                    .shadow(1.dp)
                    .zIndex(1f),
                navigationIcon = topAppBarNavigationIcon(activity),
                actions = topAppBarActions(activity),
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )

            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.White)) {

                // The refresh indicator follows isScanning(). The 64.dp bottom padding keeps room
                // so the pinned hint does not cover the last list items.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(activity.viewModel.isScanning()),
                    onRefresh = refreshAction(activity),
                    modifier = Modifier.padding(bottom = 64.dp),
                    content = refreshContent(activity,scope)
                )

                // Placed after SwipeRefresh so that, in this Box, the dialog draws above the list.
                if (activity.viewModel.isShowLoadingDialog()) {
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
