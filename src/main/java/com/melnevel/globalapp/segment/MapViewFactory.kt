/*
 * Gives AndroidView the activity's map view and ignores the Context it is handed.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.view.View

internal class MapViewFactory(private val activity: SegmentDetailActivity) : (Context) -> View {
    override fun invoke(it: Context): View {
        return activity.mapInterface.view
    }
}
