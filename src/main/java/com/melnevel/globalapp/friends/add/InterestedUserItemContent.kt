/*
 * Draws one card in the interested users row as a centered column: the avatar, the nickname, the
 * ride distance with its length unit, and a follow button. The activity supplies the length unit
 * setting, the avatar tap action and the follow button. The card keeps no state of its own, so it
 * draws the same way each time for the same user and activity.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame

internal class InterestedUserItemContent(
    private val user: RecommendUser,
    private val activity: AddFriendsActivity,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // Tapping the avatar opens the user's profile; the interested list reloads on return.
            IGSAvatarFrame(user.avatar, user.gender, 50, 50) {
                // A new action is built from the activity and the user and then run straight away,
                // so nothing carries over from one tap to the next.
                InterestedUserClickAction(activity, user)()
            }
            Spacer(modifier = Modifier.height(12.dp))
            // A long nickname is cut to a single line that ends in an ellipsis, so it never wraps
            // and pushes the distance line down.
            Text(
                text = user.nickName,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.odo),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    maxLines = 1,
                )
                // The total ride distance is converted to Double before the call and shown as a
                // whole number in the activity's length unit.
                Text(
                    text = ValueUnitConverter.getDistanceKmInteger(
                        user.totalRideDistance.toDouble(),
                        activity.mUnitTypeLength,
                    ).toString(),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // This text sits 2 dp after the number and reads the same unit setting. Because a
                // distance of 0.0 is passed, what it shows depends only on that setting.
                Text(
                    text = ValueUnitConverter.getUnitDistanceKm(
                        0.0,
                        activity.mUnitTypeLength,
                    ),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The activity builds the follow button from the member id alone. The card passes no
            // other details about the user.
            activity.FollowButton(user.memberId)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
