/*
 * Turns the activity's onBackPressed into a () -> Unit click callback.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class BackPressedAction constructor(
    private val activity: DeviceCategoryActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
