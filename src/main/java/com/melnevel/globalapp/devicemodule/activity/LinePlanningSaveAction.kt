/*
 * Starts the line plan save on the IO dispatcher, so it runs off the main thread and is cancelled
 * along with the scope.
 */
package com.melnevel.globalapp.devicemodule.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinePlanningSaveAction(
    private val scope: CoroutineScope,
    private val activity: LinePlanningDetailActivityCn
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) { activity.saveLinePlan()  }
    }
}
