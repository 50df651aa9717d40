/*
 * Callback that clears the fragment's ephemeris alert-update dialog flag by setting it to null.
 */
package com.melnevel.globalapp.main.fragment

internal class DismissEphemerisAlertAction(
    private val fragment: DeviceManagementFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.isShowEphemerisAlertUpdateDialog = null
    }
}
