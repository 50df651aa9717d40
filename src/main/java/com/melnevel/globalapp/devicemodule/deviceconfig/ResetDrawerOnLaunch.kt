/*
 * Wraps resetDrawerTask as a no-argument callback; each call launches it in the given scope, so
 * invoke returns before the drawer state changes.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDrawerOnLaunch(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>
) : () -> Unit {
    override fun invoke() {
        scope.launch { resetDrawerTask(drawerType) }
    }
}
