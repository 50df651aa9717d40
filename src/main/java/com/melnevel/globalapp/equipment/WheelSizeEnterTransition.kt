/*
 * Builds the enter animation for the wheel size destination: the screen slides toward the left
 * over duration milliseconds, so it arrives from the right edge, and only the duration is held.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class WheelSizeEnterTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(
            AnimatedContentScope.SlideDirection.Left,
            animationSpec = tween(duration)
        )
}
