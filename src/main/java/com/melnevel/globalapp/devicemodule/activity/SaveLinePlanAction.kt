/*
 * Provides a click action that starts saveLinePlanInBackground on the IO dispatcher in the
 * supplied scope, and a suspending toggle that flips the view model's isSave flag.
 */
package com.melnevel.globalapp.devicemodule.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveLinePlanAction(
    private val scope: CoroutineScope,
    private val activity: LinePlanningDetailActivity
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click handler never waits for the save to finish.
        scope.launch(Dispatchers.IO) {
            activity.saveLinePlanInBackground()
        }
    }
}

/**
 * 保存/取消保存 线路规划
 *
 */
class SaveLinePlanToggle(private val activity: LinePlanningDetailActivity) {
    suspend operator fun invoke() {
        activity.mViewModel.isSave = !activity.mViewModel.isSave
    }
}
