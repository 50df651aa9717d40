/*
 * Supplies the popular-device list as a cold flow that makes one request each time it is
 * collected.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceCategoryViewModel : BaseViewModel() {
    val bestSellDevices: Flow<List<BestSellBean>> = flow {
        try {
            val s = NewApiService.create().getBestSellDevices()
            emit(s.data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
