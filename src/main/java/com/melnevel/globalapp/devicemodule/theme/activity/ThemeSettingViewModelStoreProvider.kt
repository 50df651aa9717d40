package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provider for the activity's view model store.
 */
private class ThemeSettingViewModelStoreProvider(
    /** Host activity for view model store access. */
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Provide the activity's view model store.
     */
    override fun invoke(): ViewModelStore {
        // View models live in the activity's store, so they survive configuration changes while
        // the activity remains.
        return activity.viewModelStore
    }
}
