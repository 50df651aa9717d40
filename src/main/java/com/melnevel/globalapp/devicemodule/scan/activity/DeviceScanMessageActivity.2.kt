package com.melnevel.globalapp.devicemodule.scan.activity

import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/**
 * The factory builds the TextView once. The update block re-runs when html changes, so parsing
 * there keeps the text current. Compact mode separates block elements with single newlines.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier.padding(12.dp),
        update = {
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.text = spanned
        }
    )
}
