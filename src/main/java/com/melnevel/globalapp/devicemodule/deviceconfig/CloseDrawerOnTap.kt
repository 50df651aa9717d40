/*
 * Tap handler that hides the drawer; each call launches a coroutine in the supplied scope that
 * sets the shared drawer state to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 关闭弹窗
class CloseDrawerOnTap internal constructor(
    private val scope: CoroutineScope,
    private val drawerTypeState: MutableState<DrawerType>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            drawerTypeState.value = DrawerType.Null
        }
    }
}
