package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily

/**
 * Screen showing a member's personal center, opened for the member ID passed in the
 * "FRIEND_MEMBER_ID" extra.
 */
class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    companion object {
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            // This key must stay identical to the one in getIntent, so both entry points build the
            // same extra.
            val intent = Intent(yourActivity, PersonalCenterActivity::class.java)
            intent.putExtra("FRIEND_MEMBER_ID", otherMemberID)
            yourActivity.startActivity(intent)
        }

        /**
         * Builds the intent without starting it, so the caller can start it itself; it carries the
         * same extra as jump.
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent {
            return Intent(activity, PersonalCenterActivity::class.java).apply {
                this.putExtra("FRIEND_MEMBER_ID", otherMemberID)
            }
        }
    }

    /**
     * Sports archive card: cumulative riding distance, this month's riding distance and
     * registration days, each covered by a shimmer placeholder while isLoading is true.
     */
    @Composable
    fun SportsArchivePart(isLoading: Boolean) {
        // Read once into a local val so the null checks below smart-cast it for the whole
        // composition.
        val installInfo = viewModel.personalInfo
        Column(
            modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(8.dp)
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 13.5.dp)
                    .placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                text = stringResource(id = R.string.sports_archive),
                color = colorResource(id = R.color.data_field_color_black), fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // Modifier order matters here. Padding is applied before height and background, so the
            // 0.5dp line is inset 16dp from the start and 13.5dp below the title.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 13.5.dp
                    )
                    .height(0.5.dp)
                    .background(colorResource(id = R.color.divider_line_color))
                    .placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The fixed 47dp height holds the label, a 4dp gap and an 18sp value. The 32dp
            // vertical dividers are centred within it.
            Row(
                modifier = Modifier
                    .height(47.dp)
                    .padding(start = 8.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 8.dp
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.cumulative_riding),
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The placeholder sits on the Row rather than on each Text, so one shimmer
                    // block covers both the number and its unit.
                    Row(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // When personalInfo is null, fixed sample text is shown. While isLoading
                        // is true the placeholder is drawn over it, so its length sets the shimmer
                        // block's width.
                        Text(
                            text =
                            if (installInfo == null)
                                "51386.71" else
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                    installInfo.rideDistance,
                                    mUnitTypeLength
                                ),
                            style = MaterialTheme.typography.h3.copy(
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 18.sp,
                                fontFamily = dinFamily
                            ),
                            modifier = Modifier.alignByBaseline()
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The unit label comes from lengthUnit(), while the value is converted
                        // with mUnitTypeLength. Keep the two in step, or the number and its
                        // unit can disagree.
                        Text(
                            text = lengthUnit(),
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            modifier = Modifier.alignByBaseline()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(20.dp))
                // A 1dp by 32dp vertical rule between columns, with 20dp of space on each side.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(32.dp)
                        .background(colorResource(id = R.color.divider_line_color))
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column() {
                    Text(
                        text = stringResource(id = R.string.ride_this_month),
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        color = colorResource(id = R.color.color_7c7c7e), fontSize = 10.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text =
                            if (installInfo == null)
                                "289.56"
                            else
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                    installInfo.monthlyRideDistance,
                                    mUnitTypeLength
                                ),
                            style = MaterialTheme.typography.h3.copy(
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 18.sp,
                                fontFamily = dinFamily
                            ),
                            modifier = Modifier.alignByBaseline()
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = lengthUnit(),
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            modifier = Modifier.alignByBaseline()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(20.dp))
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(32.dp)
                        .background(colorResource(id = R.color.divider_line_color))
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
                Spacer(modifier = Modifier.width(20.dp))

                Column() {
                    // This label and its value are limited to one line with an ellipsis, so a long
                    // translation cannot grow this column taller than the 47dp row.
                    Text(
                        text = stringResource(id = R.string.registration_days),
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // This value has no unit Text beside it, so the placeholder sits on the Text
                    // itself rather than on a wrapping Row.
                    Text(
                        text = if (installInfo == null)
                            "561" else installInfo.regDays.toString(),
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        style = MaterialTheme.typography.h3.copy(
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 18.sp,
                            fontFamily = dinFamily
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
