/*
 * Wraps a lambda as an AndroidX back-press callback that runs it on each back press.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.OnBackPressedCallback

/**
 * The dispatcher only invokes this callback while it is enabled.
 */
internal class BackPressCallback(
    private val onBackPressed: () -> Unit,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
