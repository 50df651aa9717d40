/*
 * Offers a suspending connect call that takes detailed device information.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

class ConnectUtil() {

    suspend fun connect(info: DetailedDeviceInfo) {
    }

}
