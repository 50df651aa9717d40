/*
 * Reports transfer progress as a whole percentage of requestData sent.
 */
package com.melnevel.blelib

import kotlin.jvm.internal.Ref

class WriteEphemerisDataSingleChannelProgress(private val currentSendDataSize: Ref.IntRef,
                      private val requestData: ByteArray,
                      private val onProgress: ((progress: Int) -> Unit)?) :
    Function1<ByteArray?, Unit> {
    override fun invoke(it: ByteArray?) {
        // The shared counter accumulates chunk sizes across calls and is never reset here; a null
        // chunk adds 0.
        currentSendDataSize.element += it?.size ?: 0
        // Truncates, so 40 of 160 bytes gives 25.
        val progress = (currentSendDataSize.element * 100.0 / requestData.size).toInt()
        onProgress?.invoke(progress)
    }

}
