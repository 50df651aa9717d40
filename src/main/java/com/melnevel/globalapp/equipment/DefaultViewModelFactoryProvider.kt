/*
 * Returns the activity's default ViewModel factory each time it is called, so the lookup waits
 * until it is invoked.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
