package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provider for the default view model factory from the activity.
 */
private class ThemeSettingDefaultFactoryProvider(
    /** Host activity for factory access. */
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Provide the default view model factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is looked up from the activity on every call instead of being captured once.
        return activity.defaultViewModelProviderFactory
    }
}
