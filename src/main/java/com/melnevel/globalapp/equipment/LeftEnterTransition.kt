/*
 * Builds the navigation enter transition. The entering destination slides in toward the left over
 * the given duration in milliseconds, using tween's default easing.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class LeftEnterTransition(private val duration: Int) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(it: AnimatedContentScope<NavBackStackEntry>): EnterTransition =
        it.slideIntoContainer(
            AnimatedContentScope.SlideDirection.Left,
            animationSpec = tween(duration),
        )
}
