/*
 * Shows the edit string from the activity's resources in the theme's subtitle1 style, and an
 * instance can be passed wherever a @Composable () -> Unit is expected.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class EditTextComposable(
    private val activity: PointOfInterestingDetailActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = activity.getString(R.string.edit),
            style = typography.subtitle1
        )
    }
}
