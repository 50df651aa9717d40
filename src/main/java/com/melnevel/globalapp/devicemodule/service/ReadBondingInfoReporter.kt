/*
 * Passes the readBondingInformation reply bytes, possibly null, and the handler's deviceInfo to
 * reportData for collection.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal fun DeviceBleManagerHandler.reportReadBondingInformation(it: ByteArray?) {
    CommandStatusCodeDataCollection.reportData(deviceInfo, "readBondingInformation", it)
}
