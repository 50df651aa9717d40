/*
 * Back-navigation callback that forwards to the activity's deprecated onBackPressed.
 */
package com.melnevel.globalapp.modelmanagement

private class NavigateBack(
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}
