/*
 * Defers reading the activity's default ViewModel factory until invoked, so the lookup happens at
 * call time rather than at construction.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * @Description 获取默认的ViewModel Factory
 */
private class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
