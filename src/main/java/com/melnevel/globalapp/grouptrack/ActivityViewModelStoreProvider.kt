/*
 * Supplies the activity's ViewModelStore on each call, for code that takes a no-argument store
 * provider.
 */
package com.melnevel.globalapp.grouptrack

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
