/*
 * Wraps a ComponentActivity as a zero-argument function that returns the activity's ViewModelStore
 * on each call.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
