/*
 * Adapts activity.onBackPressed into a no-argument function for callback parameters.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class BackNavigationAction(
    private val activity: BleMapManagementActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
