/*
 * Provides a composable placeholder for when there is no data. It shows a no-data message, an
 * image and a create-road-book button through ErrorWithButtonItem.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

internal class NoDataPlaceholder(private val fragment: HomeFragment) {
    @Composable
    operator fun invoke() {
        ErrorWithButtonItem(
            fragment.getString(R.string.no_data),
            fragment.getString(R.string.create_road_book),
            R.mipmap.no_content
        ) {
            // The button lambda starts PlanningRouteActivity; requireContext throws if the
            // fragment has been detached by then.
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    PlanningRouteActivity::class.java
                )
            )
        }
    }
}
