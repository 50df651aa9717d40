/*
 * Compose DisposableEffect body that forwards the fragment's resume and pause events to callbacks
 * and removes its observer on dispose.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleDisposableEffect(
    private val fragment: DeviceManagementFragment,
    private val currentOnResume: State<() -> Unit>,
    private val currentOnPause: State<() -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Reading the State when the event arrives runs the latest callback, even if
                // recomposition replaced it after registration.
                Lifecycle.Event.ON_RESUME -> currentOnResume.value.invoke()
                Lifecycle.Event.ON_PAUSE -> currentOnPause.value.invoke()
                else -> Unit
            }
        }

        // A newly added observer is brought up to the current state, so a fragment that is already
        // resumed gets ON_RESUME at once.
        fragment.lifecycle.addObserver(observer)

        // Detach the observer when the effect leaves the composition
        return scope.onDispose { fragment.lifecycle.removeObserver(observer) }
    }
}
