/*
 * Draws a back button whose click runs the activity's back handling through BackPressedAction,
 * with the shared backIcon as its content.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class BackIconButtonContent (
    private val activity: DeviceCategoryActivity
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = BackPressedAction(activity),
            content = ComposableSingletonsDeviceCategoryActivityKt.backIcon,
        )
    }
}
