package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.BackPressHandler
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.mapbox.mapboxsdk.geometry.LatLng

internal class PointOfInterestingDetailContent(
    private val activity: PointOfInterestingDetailActivity,
    private val isShowSaveDialog: MutableState<Boolean>,
    private val pxValue: Float,
    private val cameraPosition: MutableState<LatLng>,
) {

    /**
     * Draws the screen: toolbar, route map, the card when there are no markers, and the dialogs.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Later children of this Box draw over earlier ones, so the card and the dialogs sit above
        // the map column.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // Back presses go to PointOfInterestingDetailBackPress, which gets
                // isShowSaveDialog so it can show the save dialog.
                BackPressHandler {
                    PointOfInterestingDetailBackPress(isShowSaveDialog = isShowSaveDialog, activity = activity)
                }

                TopAppBar(
                    title = {
                        PointOfInterestingDetailTitle(activity = activity)
                    },
                    navigationIcon = {
                        PointOfInterestingDetailNavIcon((activity))
                    },
                    actions = {
                        PointOfInterestingDetailActions(
                            activity = activity
                        )
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF)
                )

                // Route track points shown on the map
                val routeInfo = activity.viewModel.lineDetailsInfoState?.routeInfo
                // Null when lineDetailsInfoState, routeInfo or tracks is null, and that null is
                // passed on to the map. An empty track list gives an empty list.
                val points = routeInfo?.tracks?.map {
                    LatLng(
                        it.latitude,
                        it.longitute
                    )
                }

                // The factory runs only when the view is first created, so the map gets the track
                // points from that moment; later changes to routeInfo do not reach it through this
                // call.
                AndroidView(
                    factory = { context: Context ->
                        PointOfInterestingDetailMap(
                            activity = activity,
                            points = points,
                            pxValue = pxValue,
                            cameraPosition = cameraPosition
                        )
                    },
                    modifier = Modifier
                        .fillMaxSize()
                )
            }

            // The bottom card appears only while the view model holds no markers.
            if (activity.viewModel.markers.size == 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(132.dp),
                        backgroundColor = MaterialTheme.colors.primary // 背景颜色
                    ) {
                        PointOfInterestingDetailCardContent(
                            activity = activity
                        )
                    }
                }
            }

            // Yes and No both just hide the dialog; only dismissing it calls
            // PointOfInterestingDetailDismiss.
            if (isShowSaveDialog.value) {
                BaseConfirmDialog(
                    message = null,
                    confirmText = activity.getString(R.string.yes),
                    cancelText = activity.getString(R.string.no),
                    onConfirm = {
                        isShowSaveDialog.value = false
                    },
                    onCancel = {
                        isShowSaveDialog.value = false
                    },
                    onDismiss = {
                        PointOfInterestingDetailDismiss(
                            activity = activity
                        )
                    },
                    content = {
                        PointOfInterestingDetailDialogContent(
                            activity = activity
                        )
                    })
            }

            if (activity.viewModel.isShowLoadingDialog()) {
                // The dismiss callback does nothing, so the loading dialog stays up until
                // isShowLoadingDialog() turns false.
                LoadingDialog(onDismiss = {})
            }

        }
    }
}
