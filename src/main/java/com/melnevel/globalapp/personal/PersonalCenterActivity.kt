package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.CommonLightRedButton
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame
import com.melnevel.globalapp.uic.compose.IGSTitleBar

/**
 * Shows another member's profile: avatar, ID, location, follow and fan counts, the follow or
 * message buttons, the sports archive and the latest activities. The member is chosen by the
 * FRIEND_MEMBER_ID int extra.
 */
class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {
    companion object {
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            val intent = Intent(yourActivity, PersonalCenterActivity::class.java)
            intent.putExtra(FRIEND_MEMBER_ID, otherMemberID)
            yourActivity.startActivity(intent)
        }

        /**
         * Builds the same intent as jump without starting it. The caller decides how to launch it,
         * for example to await a result.
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent {
            val intent = Intent(activity, PersonalCenterActivity::class.java)
            intent.putExtra(FRIEND_MEMBER_ID, otherMemberID)
            return intent
        }

        /**
         * Intent extra keys. FRIEND_MEMBER_ID must match the key read in onCreate.
         */
        const val BACK_DATA_IS_CLICK_FOLLOW = "back_data_is_click_follow"
        const val FRIEND_MEMBER_ID = "FRIEND_MEMBER_ID"
    }

    var haveYouOperatedTheFollowButton: Boolean = false

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    override fun initViewModel(): PersonalCenterViewModel {
        return ViewModelProvider(this).get(PersonalCenterViewModel::class.java)
    }

    /**
     * The system back press goes through finishActivity, the same as the title bar's back arrow.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the intent has no FRIEND_MEMBER_ID extra, for example one not built
        // through jump or getIntent. The ID is assigned before getPersonalInfo_2 is called, so
        // that call runs with the member ID already set.
        viewModel.userId = intent.getIntExtra(FRIEND_MEMBER_ID, 0)
        viewModel.getPersonalInfo_2()
        setContent {
            // These three flows are collected as Compose state, so any new value recomposes the
            // whole screen below.
            val isLoading = viewModel.isLoading().collectAsState().value
            val isFollowed = viewModel.isFollowed().collectAsState().value
            val isDoingRequest = viewModel.isDoingRequest().collectAsState().value
            // This is read directly, not collected. Every field below is treated as nullable and
            // has fallback text for when it is absent.
            val personalInfo = viewModel.personalInfo
            Box(modifier = Modifier.fillMaxSize()) {
                // remember keeps the flag across recompositions but not across a configuration
                // change, so an open dialog closes on rotation.
                var showFollowDialog by remember { mutableStateOf(false) }

                Column(modifier = Modifier
                    .background(colorResource(id = R.color.new_gray))
                    .fillMaxHeight()
                ) {
                    // 顶部布局
                    IGSTitleBar(
                        title = getString(R.string.personal_info),
                        onBackClick = { finishActivity() }
                    )

                    // Only this inner column scrolls, so the title bar above stays fixed.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        // 个人介绍
                        Column(modifier = Modifier
                            .background(
                                Color.White, RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 8.dp,
                                    bottomStart = 8.dp
                                )
                            )
                            .fillMaxWidth()) {
                            // The card's white background rounds only the bottom corners, so its
                            // flat top edge meets the title bar.
                            Spacer(modifier = Modifier.height(24.dp))

                            // 头像和个人信息
                            Row(modifier = Modifier
                                .height(50.dp)
                                .padding(start = 16.dp, end = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // A size of 50 matches the 50.dp height of this row.
                                IGSAvatarFrame(
                                    avatar = personalInfo?.avatar,
                                    gender = personalInfo?.gender,
                                    widthAndHeight = 50,
                                    cornerRadius = 50,
                                    onClick = { }
                                )

                                Spacer(modifier = Modifier.width(16.dp))

                                // weight(1f) gives the text column the width left after the avatar
                                // and spacer. Without it, a long nickname would not be ellipsized.
                                Column(modifier = Modifier.weight(1f)) {
                                    // 昵称
                                    Text(
                                        text = personalInfo?.nickName ?: "melneVel",
                                        modifier = Modifier.placeholder(
                                            visible = isLoading,
                                            highlight = PlaceholderHighlight.shimmer()
                                        ),
                                        color = colorResource(id = R.color.color_242328),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )

                                    // This is the gap between the nickname line and the ID and
                                    // location line.
                                    Spacer(modifier = Modifier.height(4.dp))

                                    Row {
                                        // ID
                                        Row(
                                            modifier = Modifier.placeholder(
                                                visible = isLoading,
                                                highlight = PlaceholderHighlight.shimmer()
                                            )
                                        ) {
                                            Text(
                                                text = stringResource(id = R.string.id_text_pre),
                                                color = colorResource(id = R.color.color_7c7c7e),
                                                fontSize = 12.sp
                                            )

                                            Text(
                                                text = personalInfo?.memberId?.toString() ?: "123456",
                                                color = colorResource(id = R.color.color_7c7c7e),
                                                fontSize = 12.sp
                                            )
                                        }

                                        // The ID block and the location block each carry their own
                                        // placeholder, so they shimmer as two separate shapes.
                                        Spacer(modifier = Modifier.width(16.dp))

                                        // 城市和国家
                                        Row(
                                            modifier = Modifier.placeholder(
                                                visible = isLoading,
                                                highlight = PlaceholderHighlight.shimmer()
                                            )
                                        ) {
                                            Text(
                                                text = personalInfo?.countryName ?: "Hubei",
                                                color = colorResource(id = R.color.color_7c7c7e),
                                                fontSize = 12.sp,
                                                maxLines = 1
                                            )

                                            Spacer(modifier = Modifier.width(4.dp))

                                            // Only the province is ellipsized. The country shows
                                            // first and keeps its full width.
                                            Text(
                                                text = personalInfo?.provinceName ?: "Wuhan",
                                                color = colorResource(id = R.color.color_7c7c7e),
                                                fontSize = 12.sp,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            // 关注和粉丝
                            Row(
                                modifier = Modifier
                                    .height(47.dp)
                                    .padding(start = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                //关注
                                Column {
                                    // 关注
                                    Text(
                                        text = stringResource(id = R.string.follow),
                                        color = colorResource(id = R.color.color_7c7c7e),
                                        fontSize = 10.sp,
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .placeholder(
                                                visible = isLoading,
                                                highlight = PlaceholderHighlight.shimmer()
                                            ),
                                    )

                                    Spacer(modifier = Modifier.height(4.dp))

                                    // 数量
                                    Text(
                                        text = personalInfo?.attention?.toString() ?: "15123",
                                        style = MaterialTheme.typography.h3.copy(
                                            color = colorResource(id = R.color.color_494A4E),
                                            fontSize = 18.sp,
                                            fontFamily = dinFamily
                                        ),
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .placeholder(
                                                visible = isLoading,
                                                highlight = PlaceholderHighlight.shimmer()
                                            )
                                    )
                                }

                                // The equal 20.dp spacers on each side keep the divider centred
                                // between the two count columns.
                                Spacer(modifier = Modifier.width(20.dp))

                                // A 1.dp wide, 32.dp high divider acts as a vertical bar between
                                // the follow and fan counts.
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(32.dp)
                                        .background(color = colorResource(id = R.color.divider_line_color))
                                        .placeholder(
                                            visible = isLoading,
                                            highlight = PlaceholderHighlight.shimmer()
                                        )
                                )

                                Spacer(modifier = Modifier.width(20.dp))

                                // 被关注
                                Column {
                                    // 粉丝
                                    Text(
                                        text = stringResource(id = R.string.follower),
                                        color = colorResource(id = R.color.color_7c7c7e),
                                        fontSize = 10.sp,
                                        modifier = Modifier.placeholder(
                                            visible = isLoading,
                                            highlight = PlaceholderHighlight.shimmer()
                                        ),
                                    )

                                    Spacer(modifier = Modifier.height(4.dp))

                                    // 数量
                                    Text(
                                        text = personalInfo?.fans?.toString() ?: "15123",
                                        style = MaterialTheme.typography.h3.copy(
                                            color = colorResource(id = R.color.color_494A4E),
                                            fontSize = 18.sp,
                                            fontFamily = dinFamily
                                        ),
                                        modifier = Modifier.placeholder(
                                            visible = isLoading,
                                            highlight = PlaceholderHighlight.shimmer()
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(24.dp))

                            // 按钮
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(47.dp)
                                    .padding(start = 16.dp, end = 16.dp)
                                    .placeholder(
                                        visible = isLoading,
                                        highlight = PlaceholderHighlight.shimmer()
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // The spinner takes priority over the follow state. While a
                                // request is in progress neither button is shown, so the user
                                // cannot tap again.
                                if (isDoingRequest) {
                                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colorResource(id = R.color.colorPrimary))
                                } else {
                                    // When followed, two buttons with weight 1f split the row
                                    // evenly with a 16.dp gap. Otherwise one follow button fills
                                    // the whole width.
                                    if (isFollowed) {
                                        // 已关注按钮
                                        CommonRedButton(
                                            onClick = { showFollowDialog = true },
                                            text = stringResource(id = R.string.followed),
                                            textStyle = TextStyle(
                                                color = Color.White,
                                                fontSize = 13.sp
                                            ),
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(36.dp)
                                        )

                                        Spacer(modifier = Modifier.width(16.dp))

                                        // 私信按钮
                                        CommonLightRedButton(
                                            onClick = { },
                                            text = stringResource(id = R.string.private_message),
                                            textStyle = TextStyle(
                                                color = colorResource(id = R.color.colorPrimary),
                                                fontSize = 13.sp
                                            ),
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(36.dp)
                                        )

                                    } else {
                                        CommonRedButton(
                                            onClick = { },
                                            text = stringResource(id = R.string.follow),
                                            textStyle = TextStyle(
                                                color = Color.White,
                                                fontSize = 13.sp
                                            ),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(36.dp)
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // The 8.dp gaps let the gray background show between the profile card, the
                        // sports archive and the latest activities.
                        Spacer(modifier = Modifier.height(8.dp))

                        // 运动档案
                        SportsArchivePart(isLoading)

                        Spacer(modifier = Modifier.height(8.dp))

                        // The follow state is passed in as well, so this section recomposes
                        // whenever following changes.
                        LatestActivitiesPart(isLoading, isFollowed)
                    }
                }
                // The dialog is drawn after the Column inside the same Box. Confirm, cancel and an
                // outside tap all just set showFollowDialog back to false.
                if (showFollowDialog) {
                    AlertDialog(
                        onDismissRequest = { showFollowDialog = false },
                        confirmButton = {
                            TextButton(onClick = { showFollowDialog = false }) {
                                Text(text = getString(android.R.string.ok))
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { showFollowDialog = false }) {
                                Text(text = stringResource(id = android.R.string.cancel))
                            }
                        },
                        text = {
                            Text(text = getString(R.string.followed))
                        }
                    )
                }
            }
        }
    }
}
