package com.melnevel.globalapp.message

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Wraps the given composable in QiWuTheme and makes a new ComposeView this activity's whole
 * content view.
 */
fun Activity.setContent(composeView: @Composable () -> Unit) {
    val view = ComposeView(this)
    view.setContent {
        QiWuTheme { composeView() }
    }
    setContentView(view)
}
