package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    companion object {
        /**
         * Extra key for the other member's id. jump and getIntent both store it as an Int, so
         * whoever reads it must use this same key and an Int getter.
         */
        private const val FRIEND_MEMBER_ID = "FRIEND_MEMBER_ID"
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            val intent = Intent(yourActivity, PersonalCenterActivity::class.java).apply {
                putExtra(FRIEND_MEMBER_ID, otherMemberID)
            }
            yourActivity.startActivity(intent)
        }

        /**
         * Builds the same intent as jump but leaves starting it to the caller.
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent {
            return Intent(activity, PersonalCenterActivity::class.java).apply {
                putExtra(FRIEND_MEMBER_ID, otherMemberID)
            }
        }
    }
    @Composable
    fun LatestActivitiesPart(isLoading: Boolean, isFollowed: Boolean) {
        // May be null before data arrives; every use below goes through a safe call.
        val personalInfo = viewModel.personalInfo

        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // 最近活动
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.5.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(id = R.string.latest_activity),
                    modifier = Modifier
                        .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer()),
                    color = colorResource(id = R.color.data_field_color_black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                if(isFollowed) {
                    // The safe call yields null when personalInfo or its list is null, so "==
                    // true" treats those cases as empty and hides the "more" row.
                    if (personalInfo?.activityList?.isNotEmpty() == true) {
                        // Aligned to CenterEnd so it sits on the same line as the title, which is
                        // aligned to TopStart.
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null,
                                    onClick = {}
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.more),
                                color = colorResource(id = R.color.black_alpha_60),
                                fontSize = 12.sp
                            )
                            Image(
                                painter = painterResource(id = R.mipmap.icon_enter),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }


            // Padding comes before height and background, so the grey 0.5dp line is inset 16dp
            // from the start and drawn 13.5dp below the header, making the total height 14dp.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.5.dp)
                    .height(0.5.dp)
                    .background(color = colorResource(id = R.color.divider_line_color))
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
            )

            // While loading, three placeholder items are shown whatever the data holds. isFollowed
            // is passed through as isPreview.
            if (isLoading) {
                Column {
                    repeat(3) {
                        ActivityItem(isPreview = isFollowed)
                    }
                }
            } else {
                // Covers a null personalInfo, a null list and an empty list alike.
                if (personalInfo?.activityList.isNullOrEmpty()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_bg_no_activity),
                                contentDescription = "",
                                modifier = Modifier.size(168.dp)
                            )
                            Text(
                                text = stringResource(id = R.string.no_records),
                                color = colorResource(id = R.color.color_7c7c7e),
                                fontSize = 14.sp
                            )

                            // The spacer is part of the centred column, so the image and text sit
                            // 10dp above the true centre.
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                } else {
                    Column {
                        // Draws one ActivityItem per entry, in list order.
                        personalInfo?.activityList?.map {
                            ActivityItem(info = it, isPreview = isFollowed)
                        }
                    }
                }
            }
        }
    }
}
