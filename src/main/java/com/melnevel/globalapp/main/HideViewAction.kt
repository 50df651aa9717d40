/*
 * Callback that sets the given Compose view to GONE, removing it from layout.
 */
package com.melnevel.globalapp.main

import android.view.View
import androidx.compose.ui.platform.ComposeView

class HideViewAction(private val view: ComposeView) : Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
