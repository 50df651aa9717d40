/*
 * Returns the activity's ViewModelStore each time it is called, so the lookup waits until it is
 * invoked.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
