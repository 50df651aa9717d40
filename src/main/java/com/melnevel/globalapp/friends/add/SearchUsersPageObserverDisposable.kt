/*
 * Returned from a DisposableEffect, it logs a line and removes the given observer from the owner's
 * lifecycle when the effect leaves composition or restarts.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melnevel.globalapp.common.LogUtils

class SearchUsersPageObserverDisposable(
	private val lifecycleOwner: LifecycleOwner,
	private val observer: LifecycleEventObserver
) : DisposableEffectResult {
	override fun dispose() {
		LogUtils.d("SearchUsersPage---- ON_DESTROY")
		lifecycleOwner.lifecycle.removeObserver(observer)
	}
}
