/*
 * Routes a click to the activity's back handling as a plain function value.
 */
package com.melnevel.globalapp.devicemodule.activity

class LinePlanningBackAction(private val activity: LinePlanningDetailActivityCn) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
