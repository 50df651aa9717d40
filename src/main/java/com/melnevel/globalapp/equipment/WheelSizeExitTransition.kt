/*
 * Builds the exit animation for the wheel size destination: the screen slides toward the right
 * over duration milliseconds, the reverse of its enter slide, so leaving reads as going back.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class WheelSizeExitTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(
            AnimatedContentScope.SlideDirection.Right,
            animationSpec = tween(duration)
        )
}
