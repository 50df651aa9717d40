/*
 * Wraps an activity so that its default ViewModel factory can be passed wherever a no-argument
 * factory supplier is expected.
 */
package com.melnevel.globalapp.grouptrack

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
