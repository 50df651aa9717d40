/*
 * Builds the navigation exit transition. The leaving destination slides out toward the right over
 * the given duration in milliseconds, using tween's default easing.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class RightExitTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(it: AnimatedContentScope<NavBackStackEntry>): ExitTransition =
        it.slideOutOfContainer(
            AnimatedContentScope.SlideDirection.Right,
            animationSpec = tween(duration),
        )
}
