/*
 * Defers reading the activity's ViewModelStore until invoked; ComponentActivity throws
 * IllegalStateException if the store is requested before the activity is attached to its
 * Application.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * @Description 获取默认的ViewModel Store
 */
private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
