/*
 * Picks the enter animation for a navigation destination. A route whose name contains "detail"
 * gets null, and every other route slides in toward the right over the given duration.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class DetailEnterTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(it: AnimatedContentScope<NavBackStackEntry>): EnterTransition? {
        val route = it.targetState.destination.route
        // A null route fails the == true test, so it takes the sliding branch.
        if (route?.contains("detail") == true) {
            // Detail routes enter without a slide.
            return null
        } else {
            return it.slideIntoContainer(
                AnimatedContentScope.SlideDirection.Right,
                animationSpec = tween(duration),
            )
        }
    }
}
