/*
 * Zero-argument function that makes the activity load its data again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

internal class ReloadContentAction(private val activity: SegmentSearchActivity) : () -> Unit {
    override fun invoke() {
        activity.loadData()
    }
}
