/*
 * Serves as a DisposableEffect result that unregisters a lifecycle observer from the fragment when
 * the effect leaves composition or restarts.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver

/**
 * dispose 时从 fragment 的 lifecycle 中移除 observer
 */
class LifecycleObserverDisposable(
    private val fragment: DeviceManagementFragment,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        fragment.lifecycle.removeObserver(observer)
    }
}
