/*
 * Reads the device status through the BLE manager and asks the view model to join the group at the
 * device's current position and course. It stops with a toast when the device is in the free
 * cycling state or reports a 0,0 position. The join reports success to a JumpToGroupTrackAction
 * and failure codes to a lambda.
 */
package com.melnevel.globalapp.main

import android.widget.Toast
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R

internal suspend fun MainActivity.jumpToGroupTrack(manager: IGPDeviceManager?, groupId: String) {
    val status = manager?.readDeviceStatus()?.await()
    val cycling = status?.devCyclingStatusMsg?.devCyclingStatus
    if (cycling == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE) {
        Toast.makeText(this, this.getString(R.string.prerequisite_needed), Toast.LENGTH_SHORT).show()
        return
    }
    val gps = status?.devGpsMsg
    // A position of exactly 0.0, 0.0 counts as unusable, like the free state.
    if (gps?.latitude == 0.0 && gps?.longitude == 0.0) {
        Toast.makeText(this, this.getString(R.string.prerequisite_needed), Toast.LENGTH_SHORT).show()
        return
    }
    viewModel.joinGroup(
        groupId,
        status!!.devGpsMsg.latitude,
        status.devGpsMsg.longitude,
        status.rtDataMsg.course,
        JumpToGroupTrackAction(this, groupId),
        { code, msg ->
            when (code) {
                // Only codes 5200 and 5201 show the message; any other code is ignored.
                5200 -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                5201 -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        },
    )
}
