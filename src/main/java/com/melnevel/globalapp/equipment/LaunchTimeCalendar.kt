/*
 * Embeds a platform CalendarView in Compose for picking the equipment's launch date. The factory
 * builds the view once and presets it to the bean's launchedTimestamp. Picking a day writes the
 * new millisecond timestamp to both selectTimestamp and the bean, then closes the dialog.
 */
package com.melnevel.globalapp.equipment

import android.widget.CalendarView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Calendar

class LaunchTimeCalendar(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val selectTimestamp: MutableState<Long>,
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        AndroidView(
            factory = { _ ->
                CalendarView(activity).apply {
                    date = equipmentBean.launchedTimestamp
                    setOnDateChangeListener { _, year, month, dayOfMonth ->
                        val calendar = Calendar.getInstance()
                        // CalendarView's month is zero-based, as Calendar.set expects, and the
                        // hour and minute fields keep the current clock time.
                        calendar.set(year, month, dayOfMonth)
                        selectTimestamp.value = calendar.timeInMillis
                        equipmentBean.launchedTimestamp = selectTimestamp.value
                        isShowLaunchTimeEditDialog.value = false
                    }
                }
            }
        )
    }
}
