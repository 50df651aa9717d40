/*
 * Shows the unfollow confirmation question as 14sp text in the color_7c7c7e resource, with the
 * wording read from the activity's string resources.
 */
package com.melnevel.globalapp.personal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class ConfirmDialogTextContent(
    private val activity: PersonalCenterActivity
) {
    @Composable
    operator fun invoke() {
        Text(
            text = activity.getString(R.string.sure_unfollows),
            color = colorResource(R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
