/*
 * Embeds the view held by the activity's map interface into Compose, filling the available space;
 * AndroidView calls the factory to get that view.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun MapViewContent(activity: SegmentDetailActivity) {
    AndroidView(
        factory = MapViewFactory(activity),
        modifier = Modifier.fillMaxSize()
    )
}
