/*
 * Creates connection-status LiveData preset to DeviceDisconnected, so observers see disconnected
 * before any update.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus

internal fun createDeviceConnectStatusLiveData(): MutableLiveData<ConnectStatus> {
    return MutableLiveData(ConnectStatus.DeviceDisconnected)
}
