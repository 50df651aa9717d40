/*
 * Returns the activity's ViewModelStore on each call, so the store is read when invoked rather
 * than when constructed.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class BleMapViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
