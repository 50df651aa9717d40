/*
 * Recomputes homepage progress by delegating to calculateHomepageProgress on the handler.
 */
package com.melnevel.globalapp.devicemodule.service

suspend fun DeviceBleManagerHandler.recalculateHomepageProgress() =
    calculateHomepageProgress()
