/*
 * Supplies the activity's ViewModelStore as a no-argument function, fetched from the activity each
 * time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WarningConfigActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
