/*
 * Supplies crank length choices in steps of 2.5. The connected device gets the 11-value list from
 * 155.0 when it reports CRANK_LENGTH_PLUS, and the 7-value list from 165.0 otherwise.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.blelib.bean.DeviceInformation

internal object CrankLengthListProvider : Function0<List<Double>> {
    override fun invoke(): List<Double> {
        // A null anywhere in this chain, such as no service or no device info, falls through to
        // the short list.
        val functionTypeListList =
            MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList
        return if (functionTypeListList != null && functionTypeListList.contains(DeviceInformation.FunctionType.CRANK_LENGTH_PLUS)) {
            listOf(155.0, 157.5, 160.0, 162.5, 165.0, 167.5, 170.0, 172.5, 175.0, 177.5, 180.0)
        } else {
            listOf(165.0, 167.5, 170.0, 172.5, 175.0, 177.5, 180.0)
        }
    }
}
