/*
 * Composable text showing the shared network status held on BaseViewModel, not on the activity's
 * own view model.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription

class NetworkStatusText(private val activity: BleMapManagementActivity) {
    @Composable
    operator fun invoke() {
        Text(
            text = activity.getString(
                networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect)
            )
        )
    }
}
