/*
 * Forwards progress to onProgress only when it differs from the shared IntRef's last value, which
 * it then updates.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import kotlin.jvm.internal.Ref

internal class FirmwareProgressListener(
    private val curProgress: Ref.IntRef,
    private val onProgress: (Int) -> Unit
) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (curProgress.element != progress) onProgress.invoke(progress)
        curProgress.element = progress
    }
}
