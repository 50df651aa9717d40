/*
 * Adds each sent chunk's size to a counter shared with the caller and reports the running
 * percentage of requestData sent.
 */
package com.melnevel.blelib

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class NavigationMapProgressListener(
    private val currentSendDataSize: Ref.IntRef,
    private val requestData: ByteArray,
    private val onProgress: ((Int) -> Unit)?
) : (ByteArray?) -> Unit {

    override fun invoke(p1: ByteArray?) {
        // The counter lives in a Ref.IntRef, so the caller sees the running total.
        currentSendDataSize.element += p1?.size ?: 0
        val progress = ((currentSendDataSize.element.toDouble() * 100) / requestData.size).toInt()
        onProgress?.invoke(progress)
    }
}
