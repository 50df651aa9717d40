/*
 * Draws a full-screen white background with an `ErrorItem` centered on it, showing the no-results
 * text and image.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorItem

// Empty state shown when a map search returns nothing
internal val MapSearchNoResultsContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Text and image come from resources, so they follow the app's locale and density.
        ErrorItem(
            stringResource(id = R.string.no_search_results),
            R.mipmap.icon_bg_no_search_content,
            Modifier.align(Alignment.Center)
        )
    }
}
