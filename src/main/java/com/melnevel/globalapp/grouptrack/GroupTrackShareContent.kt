/*
 * Draws a fixed-size white share panel in Compose. It shows a sentence made of two localized
 * strings around the group ID from LocalCacheManager, then two tappable rows for sharing in-app or
 * externally. The held activity supplies every string and both click handlers. Calling the
 * instance inside a composable draws the panel.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager

/**
 * Keeps the activity so the panel can resolve string resources and get its click handlers without
 * taking its own dependencies.
 */
class GroupTrackShareContent(
    private val activity: GroupTrackActivity,
) {
    /**
     * As an operator, the instance can be called like a function, for example shareContent(), from
     * composable code.
     */
    @Composable
    operator fun invoke() {
        // Size is fixed at 312 by 172 dp. After 16 dp padding on each side and two 8 dp gaps, 124
        // dp is left: the two 32 dp rows take 64, leaving 60 for the text and its 8 dp of vertical
        // padding.
        Column(
            modifier =
                Modifier
                    .height(172.dp)
                    .width(312.dp)
                    .background(Color.White)
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text =
                    buildAnnotatedString {
                        // The outer span sets 14 sp for all three pieces, so the inner spans only
                        // change colour.
                        withStyle(
                            style =
                                SpanStyle(
                                    fontSize = 14.sp,
                                ),
                        ) {
                            withStyle(
                                style = SpanStyle(color = Color(0xff717173)),
                            ) {
                                append(activity.getString(R.string.share_group_track_1))
                            }
                            // The group ID is read each time this text is composed. It is set
                            // apart in its own colour between the grey lead-in and the trailing
                            // text.
                            withStyle(
                                style = SpanStyle(color = Color(0xffff3c1f)),
                            ) {
                                append(LocalCacheManager.getInstance().getGroupID())
                            }
                            withStyle(
                                style = SpanStyle(color = Color(0xff717173)),
                            ) {
                                append(activity.getString(R.string.share_group_track_2))
                            }
                        }
                    },
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            )
            Row(
                modifier =
                    Modifier
                        .height(32.dp)
                        .clickable(onClick = activity.onShareInnerClick()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 24 dp icon fits inside the 32 dp row, which centres it vertically beside the
                // label.
                Image(
                    painter = painterResource(R.mipmap.share_to_inner_friends),
                    contentDescription = "share inner",
                    modifier = Modifier.size(24.dp),
                )
                Text(
                    text = activity.getString(R.string.share_to_igs_friends),
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            Row(
                modifier =
                    Modifier
                        .height(32.dp)
                        .clickable(onClick = activity.onShareExternalClick()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.share_to_external_friends),
                    contentDescription = "share external",
                    modifier = Modifier.size(24.dp),
                )
                Text(
                    text = activity.getString(R.string.share_to_external_friends),
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
