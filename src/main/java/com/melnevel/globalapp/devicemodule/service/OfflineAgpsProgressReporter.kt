/*
 * Forwards offline AGPS progress only when the value changes, and records the last reported value
 * in a shared IntRef.
 */
package com.melnevel.globalapp.devicemodule.service

import kotlin.jvm.internal.Ref

/**
 * @Title: OfflineAgpsProgressReporter
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class OfflineAgpsProgressReporter(
    private val currentProgress: Ref.IntRef,
    private val onProgress: ((Int) -> Unit)?
) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Repeated values are dropped: with a stored value of 4, the inputs 5, 5 and 6 produce
        // callbacks for 5 and 6 only.
        if (currentProgress.element != progress) {
            currentProgress.element = progress
            onProgress?.invoke(progress)
        }
    }
}
