/*
 * Builds the list's exit animation: it slides toward the left over duration milliseconds, in step
 * with the detail screen sliding in from the right when it is opened from the list.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class ListExitTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(
            AnimatedContentScope.SlideDirection.Left,
            animationSpec = tween(duration)
        )
}
