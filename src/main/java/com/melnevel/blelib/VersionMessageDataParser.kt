/*
 * Decodes dev_ver_info_msg from storedData, converts its versionMessage field to bytes and wraps
 * them as Nordic Data.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msg
import com.melnevel.blelib.pbfactory.toData

import no.nordicsemi.android.ble.data.Data

internal object VersionMessageDataParser: (ByteArray?, ByteArray?) -> Data {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Data {
        // No exception is caught here, so malformed bytes propagate from parseFrom to the caller.
        return  dev_ver_info_msg.parseFrom(storedData).versionMessage.toByteArray().toData()
    }

}
