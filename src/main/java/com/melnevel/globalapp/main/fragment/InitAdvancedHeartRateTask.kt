/*
 * Suspending task that asks the fragment's view model to initialise advanced heart-rate data; it
 * must run inside a coroutine.
 */
package com.melnevel.globalapp.main.fragment

internal class InitAdvancedHeartRateTask(private val fragment: DeviceManagementFragment) {

    suspend fun run() {
        fragment.viewModel.initAdvancedHeartRateData()
    }
}
