/*
 * Draws the unfollow confirmation message as 14sp text in the color_7c7c7e colour, reading the
 * sure_unfollows string through the activity. FriendsPagerContent uses it as the text of the
 * unfollow AlertDialog.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

// Sure unfollows text composable
// Creates the confirmation text for unfollow operation
class SureUnfollowsText(private val activity: FriendsActivity) {
    @Composable
    operator fun invoke() {
        Text(
            text = activity.getString(R.string.sure_unfollows),
            color = colorResource(id = R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
