/*
 * Tracks upload progress: each sent chunk adds its size to a shared counter, and the running total
 * is reported as a whole percent of requestData.
 */
package com.melnevel.blelib

import kotlin.jvm.internal.Ref

class NavigationMapSendProgress(
    private val currentSendDataSize: Ref.IntRef,
    private val requestData: ByteArray,
    private val onProgress: ((Int) -> Unit)?,
) : (ByteArray?) -> Unit {
    override fun invoke(data: ByteArray?) {
        // A null chunk adds nothing.
        currentSendDataSize.element += data?.size ?: 0
        val progress = currentSendDataSize.element * 100.0 / requestData.size
        onProgress?.invoke(progress.toInt())
    }

}
