package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在协程中关闭抽屉面板 */
internal class DrawerCloseLauncherA(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; resetDrawerTask runs later, and never if scope is cancelled.
        scope.launch { resetDrawerTask(drawerType) }
    }
}
