/*
 * Reads the network error text from resources and shows it through the activity's toast helper.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R

internal class ShowNetworkErrorRoutine(private val activity: EquipmentManagementActivity) {
    suspend fun run() {
        val string = activity.getString(R.string.netwo_err)
        activity.toast(string)
    }
}
