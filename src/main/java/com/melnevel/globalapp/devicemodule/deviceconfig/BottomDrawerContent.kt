package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.uic.compose.DistancePicker
import kotlinx.coroutines.CoroutineScope

/**
 * Fixed 280dp bottom drawer whose content depends only on the current DrawerType in state.
 */
@Composable
fun BottomDrawerContent(
    activity: OtherSettingActivity,
    state: MutableState<DrawerType>,
    scope: CoroutineScope,
) {
    // Padding comes after background, so the white fill also covers the 16dp bottom padding.
    val modifier = Modifier
        .height(280.dp)
        .fillMaxWidth()
        .background(Color.White)
        .padding(bottom = 16.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Distance shows a picker; any other DrawerType leaves the column empty.
        when (state.value) {
            DrawerType.Distance -> {
                // The close action is rebuilt on every recomposition, while the select callback is
                // remembered per activity and state.
                DistancePicker(
                    distance = activity.viewModel.lapDistance,
                    unit = activity.lengthUnit(),
                    DrawerCloseAction(scope, state),
                    remember(activity, state) { LapDistanceSelect(activity, state) }
                )

            }

            else -> {

            }
        }

    }
}
