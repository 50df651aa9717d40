/*
 * Suspendable predicate over RouteInfo. It returns true only when totalPraise is exactly -1; zero
 * or any other value gives false.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo

internal class NoPraiseRouteFilter : suspend (RouteInfo) -> Boolean {
    override suspend fun invoke(info: RouteInfo): Boolean {
        return info.totalPraise == -1
    }
}
