/*
 * Callback that copies each reported send progress value into the fragment's
 * ephemerisSendProgress.
 */
package com.melnevel.globalapp.main.fragment

internal class EphemerisProgressAction(
    private val fragment: DeviceManagementFragment,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.ephemerisSendProgress = it
    }
}
