/*
 * Creates device-info LiveData with no initial value, so observers receive nothing until one is
 * set.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

internal fun createDeviceInfoLiveData(): MutableLiveData<ScannedDevice> {
    return MutableLiveData()
}
