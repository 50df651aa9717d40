/*
 * Chooses the detail screen's enter animation from the route being left, with every slide lasting
 * duration milliseconds.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class RouteEnterTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        // Slide in from the right when coming from the list, otherwise from the left
        val initialRoute = scope.initialState.destination.route
        // The test is a substring match, so any route containing "list" counts, and a null route
        // falls to the else branch; for example, arriving from "list" slides toward the left,
        // while arriving from "wheelSize" slides toward the right.
        return if (initialRoute?.contains("list") == true) {
            scope.slideIntoContainer(
                AnimatedContentScope.SlideDirection.Left,
                animationSpec = tween(duration)
            )
        } else {
            scope.slideIntoContainer(
                AnimatedContentScope.SlideDirection.Right,
                animationSpec = tween(duration)
            )
        }
    }
}
