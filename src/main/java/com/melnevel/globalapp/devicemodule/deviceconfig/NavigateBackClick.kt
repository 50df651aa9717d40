/*
 * Exposes the activity's onBackPressed as a no-argument function object.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class NavigateBackClick(private val activity: WarningConfigActivity) : Function0<Unit> {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
