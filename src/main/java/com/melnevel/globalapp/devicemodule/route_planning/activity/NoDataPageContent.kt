/*
 * Shows one of two error screens through ErrorWithButtonItem, each with a message, a button label,
 * an image and a click action.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

@Composable
internal fun NoDataPageContent(
    isNoData: Boolean,
    activity: SegmentSearchActivity
) {
    // True gives the empty-result state with a CreateStageAction button; false gives the
    // network-failure state, whose button reloads.
    if (isNoData) {
        ErrorWithButtonItem(
            activity.getString(R.string.no_stage_yet),
            activity.getString(R.string.create_a_stage),
            R.mipmap.icon_bg_no_search_content,
            CreateStageAction(activity)
        )
    } else {
        ErrorWithButtonItem(
            activity.getString(R.string.poor_network),
            activity.getString(R.string.reload_content),
            R.mipmap.ic_no_network,
            ReloadContentAction(activity)
        )
    }
}
