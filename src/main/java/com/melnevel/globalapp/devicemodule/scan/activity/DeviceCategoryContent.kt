/*
 * Draws the add-device screen: a top bar over a scrolling list that starts with the device
 * categories and, once loaded, a popular-devices section. It reads the popular devices from the
 * activity's view model and one Bluetooth on/off flag that it keeps for the screen. The same flag
 * object goes to the Bluetooth effect, the category items and each popular-device click, so all of
 * them see one value. Tapping a popular device opens the scan screen only while that flag is true.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType

/**
 * Holds the activity so the composable can reach its view model, strings, launcher and row helper.
 */
internal class DeviceCategoryContent(private val activity: DeviceCategoryActivity) {

    /**
     * As an operator, the screen is drawn by writing DeviceCategoryContent(activity)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val backgroundColor = MaterialTheme.colors.primary
            // Create a TopAppBar
            TopAppBar(
                title = ComposableSingletonsDeviceCategoryActivityKt.addDeviceTitle,
                modifier = Modifier
                    .shadow(1.dp)
                    .zIndex(1f),
                navigationIcon = { BackIconButtonContent(activity)() },
                backgroundColor = backgroundColor,
                contentColor = Color.White
            )
            // The value is null until the flow emits, so the popular section stays hidden until
            // then.
            val bestSellDevices by activity.viewModel.bestSellDevices.collectAsState(
                null
            )
            // remember keeps this state object across recompositions, so the adapter is read only
            // when the column first enters composition.
            val bleStatus = remember { mutableStateOf(BluetoothAdapter.getDefaultAdapter().isEnabled) }
            // A constant key runs this once per entry into composition. The effect's result
            // unregisters the receiver when the column leaves composition.
            DisposableEffect(true, BleStateEffect(activity, bleStatus))

            LazyColumn(modifier = Modifier.background(Color(0xFFF2F2F2))) {
                item {
                    // Passes the item scope through so the category content renders inside this
                    // first list item.
                    DeviceCategoryItemsContent(activity, bleStatus)(this)
                }
                // The header and gaps are skipped only while the value is null; an empty list
                // still shows the header and both gaps, with no rows between them.
                bestSellDevices?.let {
                    item {
                        Text(
                            text = activity.getString(R.string.popular_devices),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            style = MaterialTheme.typography.h6,
                        )
                    }
                    item(content = ComposableSingletonsDeviceCategoryActivityKt.popularDevicesTopGap)
                    // Each row reads its entry by index from the list captured as it.
                    items(it.size) { index ->
                        activity.DeviceItemRow(
                            imageUrl = it[index].image,
                            categoryName = it[index].deviceName,
                            description = it[index].remark,
                            onClick = {
                                if (!bleStatus.value) {
                                    // run makes the activity the receiver, which brings its toast
                                    // extension on String into scope.
                                    activity.run { getString(R.string.bluetooth_is_not_turned_on).toast() }
                                    // Returns from the click lambda only, so the scan screen does
                                    // not open.
                                    return@DeviceItemRow
                                }
                                DeviceScanActivity.jump(
                                    activity,
                                    activity.activityLauncher,
                                    DeviceType.CyclingComputer,
                                    it[index].deviceName
                                )
                            }
                        )
                    }
                    item(content = ComposableSingletonsDeviceCategoryActivityKt.popularDevicesBottomGap)
                }
            }
        }
    }
}
