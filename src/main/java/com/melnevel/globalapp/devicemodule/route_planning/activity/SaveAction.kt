package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class SaveAction(
    private val activity: PointOfInterestingDetailActivity
) {
    /**
     * Defined on RowScope so it fits a RowScope.() -> Unit slot, such as TopAppBar actions.
     */
    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = SaveClick(activity),
            content = `ComposableSingletons$PointOfInterestingDetailActivityKt`.`lambda-4`
        )
    }
}
