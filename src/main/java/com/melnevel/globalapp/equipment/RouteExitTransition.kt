/*
 * Chooses the detail screen's exit animation from the route being opened, with every slide lasting
 * duration milliseconds.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class RouteExitTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition {
        // Slide back to the right when returning to the list, otherwise out to the left
        val targetRoute = scope.targetState.destination.route
        // Same substring test as RouteEnterTransition: heading to "list" slides toward the right,
        // while heading to "crankLength" or to a null route slides toward the left, matching that
        // screen's own left-moving enter slide.
        return if (targetRoute?.contains("list") == true) {
            scope.slideOutOfContainer(
                AnimatedContentScope.SlideDirection.Right,
                animationSpec = tween(duration)
            )
        } else {
            scope.slideOutOfContainer(
                AnimatedContentScope.SlideDirection.Left,
                animationSpec = tween(duration)
            )
        }
    }
}
