/*
 * Click handler that closes the drawer by launching a coroutine in the given scope that resets the
 * shared drawer state to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 关闭弹窗
class CloseDrawerOnClick internal constructor(
    private val scope: CoroutineScope,
    private val drawerTypeState: MutableState<DrawerType>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            drawerTypeState.value = DrawerType.Null
        }
    }
}
