/*
 * Supplies the activity's default ViewModelProvider.Factory lazily, reading it from the activity
 * only at the moment the function is invoked.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class BleMapDefaultViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
