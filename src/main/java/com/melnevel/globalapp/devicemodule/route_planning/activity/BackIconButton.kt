package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class BackIconButton(
    private val activity: PointOfInterestingDetailActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new BackNavigation is built on each composition; it only holds the activity reference.
        IconButton(
            onClick = BackNavigation(activity),
            content = `ComposableSingletons$PointOfInterestingDetailActivityKt`.`lambda-3`
        )
    }
}
