package com.melnevel.globalapp.devicemodule.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveLinePlanAction(
    private val scope: CoroutineScope,
    private val activity: LinePlanningDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Saving runs on IO and the click returns at once; cancelling scope stops an unfinished
        // save.
        scope.launch(Dispatchers.IO) {
            activity.saveLinePlanInBackground()
        }
    }
}
