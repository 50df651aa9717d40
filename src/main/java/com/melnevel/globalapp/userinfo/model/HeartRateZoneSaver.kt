/*
 * Loads member interval data and, on success, writes its heart-rate zone starts plus mhr to the
 * current BLE accessory.
 */
package com.melnevel.globalapp.userinfo.model

import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone

private suspend fun UserInformationViewModel.saveHeartRateZones() {
    runCatching {
        // A null body or data throws at !!, and runCatching records that as a failure, so nothing
        // is written.
        newApiService.getMemberIntervalInfo().body()?.data!!
    }.let { result ->
        if (result.isSuccess) {
            val data = result.getOrThrow()
            val zoneList =
                if (data.member.heartRateComputeMode == 0) data.heartRate else data.heartRateReserve
            val value = currBleManagerHandler?.manager?.writeAccessoriesHeartRateZone(
                PeripheralHr.peripheral_hr_data_zone.newBuilder().apply {
                    addAllValue(
                        if (data.member.heartRateComputeMode == 0) {
                            data.heartRate.map { it.start.toLong() }
                        } else {
                            data.heartRateReserve.map { it.start.toLong() }
                        }
                    )
                    // Appended last, so three zones give four values: three starts, then mhr.
                    addValue(data.member.mhr.toLong())
                }.build()
            )?.await()
        }
    }
}
