package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerCloseAction(
    private val scope: CoroutineScope,
    private val state: MutableState<DrawerType>,
) : () -> Unit {
    override fun invoke() {
        // Starts a coroutine on scope to call resetDrawerTask, so invoke returns without waiting for
        // the drawer to close.
        scope.launch { resetDrawerTask(state) }
    }

}
