/*
 * Callback with no arguments that starts a coroutine on the IO dispatcher in the given scope and
 * asks the activity to delete the line plan.
 */
package com.melnevel.globalapp.devicemodule.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class DeleteRouteAction(
    private val lifecycleScope: CoroutineScope,
    private val activity: LinePlanningDetailActivityCn
) : () -> Unit {
    public override fun invoke() {
        lifecycleScope.launch(Dispatchers.IO) {
            activity.deleteLinePlan()
        }
    }
}
