/*
 * Composable row content that renders the connection help text as 14 sp text in the color_7c7c7e
 * resource.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class HowToConnectContent(private val view: ComposeView) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The text is read from the ComposeView's context again on each recomposition.
        val content = view.context.getString(R.string.how_to_connect_content)
        Text(
            text = content,
            color = colorResource(R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
