/*
 * Raises the view model's requesting flag around the device's deletion of old synced files, and
 * the finally block clears it even when deletion throws.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun MainActivity.autoDeleteOldFiles(bleManagerHandler: DeviceBleManagerHandler) {
    viewModel.isRequesting().postValue(true)
    try {
        bleManagerHandler.automaticallyDeleteOldSyncedFitFiles()
    } finally {
        viewModel.isRequesting().postValue(false)
    }
}
