/*
 * Update callback that fires a statistics request in the activity scope without awaiting it, then
 * immediately runs onUpdate.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.launch

class UpdateAction(
    private val activity: MainActivity,
    private val onUpdate: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // 统计
        activity.lifecycleScope.launch {
            NewApiService.instance.downAppVerInfo(20074503, 12)
        }
        onUpdate()
    }
}
