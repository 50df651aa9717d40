/*
 * Builds the list's enter animation: it slides toward the left over duration milliseconds, and
 * since the direction is fixed the list enters from the right whichever screen precedes it.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class ListEnterTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(
            AnimatedContentScope.SlideDirection.Left,
            animationSpec = tween(duration)
        )
}
