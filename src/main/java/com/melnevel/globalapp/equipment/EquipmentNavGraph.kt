/*
 * Registers four destinations, list, detail, wheelSize and crankLength, on a navigation graph
 * builder, each with a content wrapper and a pair of slide transitions that share one duration.
 * The graph is built by invoking this object on a NavGraphBuilder, and these route strings must
 * match those passed to navigate, such as "detail" in NavigateToDetail.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
package com.melnevel.globalapp.equipment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable

internal class EquipmentNavGraph(
    private val duration: Int,
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(nav: NavGraphBuilder) {
        nav.composable(
            route = "list",
            enterTransition = ListEnterTransition(duration),
            exitTransition = ListExitTransition(duration),
            content = { ListContent(activity, navController)(this, it) }
        )
        nav.composable(
            route = "detail",
            enterTransition = RouteEnterTransition(duration),
            exitTransition = RouteExitTransition(duration),
            content = { DetailContent(activity, navController)(this, it) }
        )
        nav.composable(
            route = "wheelSize",
            enterTransition = WheelSizeEnterTransition(duration),
            exitTransition = WheelSizeExitTransition(duration),
            content = { WheelSizeContent(activity)(this, it) }
        )
        nav.composable(
            route = "crankLength",
            enterTransition = CrankLengthEnterTransition(duration),
            exitTransition = CrankLengthExitTransition(duration),
            content = { CrankLengthContent(activity)(this, it) }
        )
    }
}
