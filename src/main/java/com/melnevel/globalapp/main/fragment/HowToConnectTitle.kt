/*
 * Composable title slot that renders the how_to_connect string in bold at 16 sp.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class HowToConnectTitle(private val view: ComposeView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The string is looked up through the ComposeView's context on each recomposition, not
        // through stringResource.
        Text(
            text = view.context.getString(R.string.how_to_connect),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
