/*
 * Click callback that launches a coroutine on the given scope. The coroutine asks the captured
 * handler to toggle whether the captured model is in use.
 */
package com.melnevel.globalapp.modelmanagement

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ToggleModel(
    private val scope: CoroutineScope,
    private val handler: DeviceBleManagerHandler,
    private val it: Config.mode_msg
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            handler.toggleModelUse(it)
        }
    }
}
