/*
 * Fills a fixed-height white bottom drawer with a picker chosen by the shared drawer-type state: a
 * time picker for lap time, or a two-decimal distance picker for lap distance. Each picker starts
 * from the view model's current value. Picking a value stores it and writes the automatic
 * settings. Dismissing sets the drawer type back to Null, which leaves the drawer empty.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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

import com.melnevel.globalapp.uic.compose.TimePicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.AutoSettingBottomDrawerContent(
    activity: AutoSettingActivity,
    drawerType: MutableState<DrawerType>,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier
            .height(280.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Any drawer type other than Time or Distance, including Null, renders an empty column.
        when (drawerType.value) {
            DrawerType.Time -> {
                // Each setter lambda is remembered with activity and drawerType as keys, so
                // recompositions reuse one callback until either key changes.
                TimePicker(activity.viewModel.lapTime, {
                    // Closing the drawer is driven by the drawer type
                    scope.launch { drawerType.value = DrawerType.Null }
                }, remember(activity, drawerType) { { it: Int ->
                    activity.viewModel.lapTime = it
                    activity.viewModel.writeAutomaticSetting()
                } })
            }
            DrawerType.Distance -> {
                activity.TwoDecimalDistancePicker(activity.viewModel.lapDistance, {
                    // Closing the drawer is driven by the drawer type
                    scope.launch { drawerType.value = DrawerType.Null }
                }, remember(activity, drawerType) { { it: Int ->
                    activity.viewModel.lapDistance = it
                    activity.viewModel.writeAutomaticSetting()
                } })
            }
            else -> {

            }
        }
    }
}
