/*
 * Debounced click handler that raises the fragment's connect-dialog flag at most once per time
 * milliseconds; lastClickTime is a shared reference, so the last accepted click persists across
 * handler instances.
 */
package com.melnevel.globalapp.main.fragment

import kotlin.jvm.internal.Ref

class ShowConnectDialogClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val fragment: DeviceManagementFragment,
) : Function0<Unit> {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks arriving within the debounce interval
        if (currentTime - time >= lastClickTime.element) {
            fragment.isShowConnectDialog = true
            lastClickTime.element = currentTime
        }
    }
}
