/*
 * Does nothing when the DFU-entry step finishes, whatever e holds.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

internal suspend inline fun UpdateFirmwareActivity.enterDfuOnCompletion(e: Throwable?) {
}
