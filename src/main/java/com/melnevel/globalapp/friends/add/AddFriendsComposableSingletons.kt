/*
 * Provides two composable lambdas stored as top-level values: a single-line centred reload hint
 * for a row, and a full-size list item that shows an error-style image and message when there are
 * no friends.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorItem

/**
 * The hint is capped at one line with an ellipsis, so a long translation does not wrap the row.
 */
internal val reloadSuggestionText: @Composable RowScope.() -> Unit = {
    val fontSize = 12f
    val text = stringResource(R.string.reload_suggestion)
    val primary = colorResource(R.color.black_alpha_60)
    Text(text, color = primary, fontSize = fontSize.sp, textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis, maxLines = 1)
}
/**
 * fillParentMaxSize needs the LazyItemScope receiver and lets this one item fill the whole list
 * viewport.
 */
internal val noFriendsPlaceholder: @Composable LazyItemScope.() -> Unit = {
    val text = stringResource(R.string.no_friends)
    ErrorItem(text,R.mipmap.no_content, Modifier.fillParentMaxSize())
}
