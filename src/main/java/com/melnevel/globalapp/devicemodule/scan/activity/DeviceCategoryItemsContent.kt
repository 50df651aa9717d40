/*
 * Draws the "all devices" section of the device category list: a header text followed by four
 * category rows. Every row's click first reads bleStatus. If it is false, the click shows a
 * localized toast and stops. Otherwise it opens the scan screen through DeviceScanActivity.jump
 * with the activity's launcher, a DeviceType and zero or more name strings. The rows differ only
 * in icon, label, type and strings.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType

/**
 * 设备分类列表
 */
internal class DeviceCategoryItemsContent constructor(
    private val activity: DeviceCategoryActivity,
    private val bleStatus: MutableState<Boolean>
) {
    /**
     * As an operator, invoke lets the object be called like a composable from a lazy list item.
     * The scope parameter is not used in the body.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier) {
            // Padding comes before background, so the grey fill covers only the text area and not
            // the 16/8 dp padding around it.
            Text(
                text = activity.getString(R.string.all_devices), modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(color = Color(0xFFF2F2F2)), style = MaterialTheme.typography.h6
            )
            // This white block with vertical padding holds the rows.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(vertical = 16.dp)
            ) {
                // This row passes CyclingComputer with the single string "iGS".
                activity.DeviceItemRow(
                    imageResourceID = R.mipmap.bike_computer_icon,
                    categoryName = activity.getString(R.string.igs_series),
                    onClick = {
                        if (!bleStatus.value) {
                            // The message is fetched from resources, so it follows the app's
                            // current language.
                            val bluetoothIsNotTurnedOn = activity.getString(R.string.bluetooth_is_not_turned_on)
                            // run makes the activity the receiver, so toast resolves in the
                            // activity's scope.
                            activity.run { bluetoothIsNotTurnedOn.toast() }
                            // The labeled return leaves only this onClick lambda, so jump is
                            // skipped while Bluetooth is off.
                            return@DeviceItemRow
                        }
                        DeviceScanActivity.jump(
                            activity,
                            activity.activityLauncher,
                            DeviceType.CyclingComputer,
                            "iGS",
                        )
                    }
                )
                // This row matches the iGS row except for its icon, label and the string "BSC".
                activity.DeviceItemRow(
                    imageResourceID = R.mipmap.icon_bsc_series,
                    categoryName = activity.getString(R.string.bsc_series),
                    onClick = {
                        if (!bleStatus.value) {
                            val bluetoothIsNotTurnedOn = activity.getString(R.string.bluetooth_is_not_turned_on)
                            activity.run { bluetoothIsNotTurnedOn.toast() }
                            return@DeviceItemRow
                        }
                        DeviceScanActivity.jump(
                            activity,
                            activity.activityLauncher,
                            DeviceType.CyclingComputer,
                            "BSC",
                        )
                    }
                )
                // This row checks Bluetooth like the others before opening the scan.
                activity.DeviceItemRow(
                    imageResourceID = R.mipmap.ic_igs_accessories,
                    categoryName = activity.getString(R.string.accessories),
                    onClick = {
                        if (!bleStatus.value) {
                            val bluetoothIsNotTurnedOn = activity.getString(R.string.bluetooth_is_not_turned_on)
                            activity.run { bluetoothIsNotTurnedOn.toast() }
                            // This return skips the Sensor jump below, which passes seven name
                            // strings.
                            return@DeviceItemRow
                        }
                        DeviceScanActivity.jump(
                            activity,
                            activity.activityLauncher,
                            DeviceType.Sensor,
                            "HR Runner", "HR60", "CAD", "SPD",   "HR40", "HR70", "SR30",
                        )
                    }
                )
                // This row passes DeviceType.Other and no name strings.
                activity.DeviceItemRow(
                    imageResourceID = R.mipmap.chip_icon,
                    categoryName = activity.getString(R.string.other_device_classification),
                    onClick = {
                        if (!bleStatus.value) {
                            // The Bluetooth-off check here is the same as in the rows above.
                            val bluetoothIsNotTurnedOn = activity.getString(R.string.bluetooth_is_not_turned_on)
                            activity.run { bluetoothIsNotTurnedOn.toast() }
                            return@DeviceItemRow
                        }
                        DeviceScanActivity.jump(
                            activity,
                            activity.activityLauncher,
                            DeviceType.Other,
                        )
                    }
                )
            }
        }
    }
}
