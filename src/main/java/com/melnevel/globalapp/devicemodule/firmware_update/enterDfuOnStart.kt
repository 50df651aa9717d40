/*
 * Sets the view model's isRequesting flag when the DFU-entry step starts.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

internal suspend inline fun UpdateFirmwareActivity.enterDfuOnStart(viewModel: UpdateFirmwareViewModel){
    viewModel.isRequesting.postValue(true)
}
