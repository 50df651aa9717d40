/*
 * Sends the readBondingInformation reply bytes, possibly null, with the handler's deviceInfo to
 * the not-repaired reporting call.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal fun DeviceBleManagerHandler.reportReadBondingInformationNotRepaired(it: ByteArray?) {
    CommandStatusCodeDataCollection.reportDataNotRepaired(deviceInfo, "readBondingInformation", it)
}
