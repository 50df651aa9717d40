/*
 * Click handler for one route row that, in a coroutine on the given scope, passes its route to the
 * activity's item-click handler.
 */
package com.melnevel.globalapp.lineplan

import com.melnevel.globalapp.core.RouteInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteItemClickAction(
    private val message: RouteInfo?,
    private val scope: CoroutineScope,
    private val activity: RoutePlanListActivity
) : () -> Unit {

    override fun invoke() {
        // With a null route the click does nothing.
        message?.let {
            scope.launch {
                activity.onItemClick(it)
            }
        }
    }
}
