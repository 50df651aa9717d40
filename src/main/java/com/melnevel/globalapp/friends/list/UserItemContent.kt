/*
 * Draws one row of the friends list for a possibly missing FollowingItem, with a shimmer
 * placeholder while it is null and the user's details once it is present. A caller builds
 * UserItemContent with the item and the hosting FriendsActivity and then calls the instance, which
 * emits the composable row. The activity supplies the length unit setting, the unit label and the
 * follow button, so the row's distance text follows the activity's unit choice.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.clickable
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

import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame

/**
 * A null item stands for a row whose data has not arrived yet; every part of the layout checks it
 * rather than skipping the row.
 */
internal class UserItemContent(
    private val item: FollowingItem?,
    private val activity: FriendsActivity
) {

    /**
     * Being an operator invoke, an instance is used as UserItemContent(item, activity)() inside
     * other composables.
     */
    @Composable
    operator fun invoke() {
        // The row is clickable only when item is non-null, so tapping a placeholder row does
        // nothing.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(64.dp)
                .clickable(enabled = item != null, onClick = UserItemClick(item, activity)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar tap builds a UserItemClickResult and invokes it immediately, a separate
            // handler object from the row's UserItemClick.
            IGSAvatarFrame(item?.avatar, item?.gender, 50, 50) { UserItemClickResult(item, activity)() }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback text is drawn only under the placeholder, giving the shimmer a line
                // of text to cover while item is null.
                Text(
                    text = item?.nickName ?: "melneVel",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The fixed 16dp height keeps this stats line the same size whether it is a
                // shimmer box or real content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .padding(end = 20.dp)
                        .placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The stats texts are emitted only for a loaded item; with null the row holds
                    // just the placeholder.
                    item?.let {
                        Text(
                            text = stringResource(id = R.string.odo),
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                        // rideDistance is widened to Double and converted with the activity's unit
                        // setting, then shown as an integer string.
                        Text(
                            text = ValueUnitConverter.getDistanceKmInteger(
                                it.rideDistance.toDouble(),
                                activity.mUnitTypeLength
                            ).toString(),
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // The unit label also comes from the activity, so it matches the
                        // conversion above.
                        Text(
                            text = activity.lengthUnit(),
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
            }
            // The follow button is given the item even when it is null.
            activity.FollowButton(item)
        }
    }

}
