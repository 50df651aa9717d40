/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity on every call rather than cached.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WarningConfigActivityDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
