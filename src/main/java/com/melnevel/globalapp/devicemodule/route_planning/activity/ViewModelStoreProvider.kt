/*
 * Supplies the activity's ViewModelStore as a no-argument function. The store is read only when
 * the function is invoked, so view models are kept in that activity's store.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
