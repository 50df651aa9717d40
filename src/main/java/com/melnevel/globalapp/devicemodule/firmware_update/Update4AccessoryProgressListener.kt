/*
 * Forwards each accessory upload progress value unchanged to the activity's uploading display.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

class Update4AccessoryProgressListener(private val activity: UpdateFirmwareActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.uploadingStates(progress)
    }
}
