/*
 * Shows another member's profile screen: a header with avatar, name, ID and location, follow and
 * follower counts, follow or message buttons, a riding summary card and a recent-activity list.
 * onCreate copies the member ID from the launching intent into PersonalCenterViewModel and starts
 * getPersonalInfo. It then builds the Compose tree from the view model's isLoading, isFollowed and
 * isDoingRequest flows plus its personalInfo property. While isLoading is true, the blocks are
 * covered by a shimmer placeholder drawn over literal fallback text. Clicks are handed to action
 * objects that receive this activity, and both back paths shown here end in finishActivity, which
 * returns whether the follow button was operated.
 */
package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.CommonLightRedButton
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame
import com.melnevel.globalapp.uic.compose.IGSTitleBar

/**
 * Subclass of UIBaseActivity parameterized by PersonalCenterViewModel; initViewModel overrides the
 * base hook that supplies that view model, and viewModel, mUnitTypeLength and lengthUnit() are
 * used below without being declared in this class.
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
         * Builds the same intent as jump without launching it, so the caller can start it for a
         * result and read the boolean under BACK_DATA_IS_CLICK_FOLLOW from the returned intent.
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent {
            val intent = Intent(activity, PersonalCenterActivity::class.java)
            intent.putExtra(FRIEND_MEMBER_ID, otherMemberID)
            return intent
        }

        /**
         * Key of the boolean extra in the result intent; finishActivity writes under a literal
         * with the same text, so renaming one means renaming the other.
         */
        const val BACK_DATA_IS_CLICK_FOLLOW = "back_data_is_click_follow"
        /**
         * Extra key for the member whose profile is shown; jump and getIntent both write it, and
         * onCreate reads it with a default of 0.
         */
        const val FRIEND_MEMBER_ID = "FRIEND_MEMBER_ID"
    }

    /**
     * Value reported to the caller by finishActivity. Nothing in this class writes it; it is
     * public so code holding the activity can set it. It starts false, so leaving without it being
     * set reports false.
     */
    var haveYouOperatedTheFollowButton: Boolean = false

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance and its
     * loaded data survive a configuration change.
     */
    override fun initViewModel(): PersonalCenterViewModel {
        return ViewModelProvider(this).get(PersonalCenterViewModel::class.java)
    }

    /**
     * Routes the system back action through finishActivity so the follow flag is set as the
     * result; the default back handling would finish without setResult and the caller would see
     * RESULT_CANCELED with no data.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the intent has no FRIEND_MEMBER_ID extra, for example one not built
        // through jump or getIntent. The ID is assigned before getPersonalInfo is called, so
        // that call runs with the member ID already set.
        viewModel.userId = intent.getIntExtra(FRIEND_MEMBER_ID, 0)
        // Called on every onCreate, so after a recreation the profile is requested again even
        // though the view model instance is kept.
        viewModel.getPersonalInfo()
        // The three flows are collected as Compose state, so a change to any of them recomposes
        // the screen and rereads personalInfo.
        setContent {
            val isLoading = viewModel.isLoading.collectAsState().value
            val isFollowed = viewModel.isFollowed.collectAsState().value
            val isDoingRequest = viewModel.isDoingRequest.collectAsState().value
            // personalInfo is read straight off the view model rather than collected, and is null
            // until loaded, so every use below is null-safe and falls back to literal text.
            val personalInfo = viewModel.personalInfo
            Box(modifier = Modifier.fillMaxSize()) {
                // remember keeps the dialog flag across recompositions but not across activity
                // recreation, so an open confirm dialog closes on rotation.
                val showFollowDialog = remember { mutableStateOf(false) }

                // The gray background fills the height behind the white cards and shows through as
                // the 8dp gaps between them.
                Column(modifier = Modifier
                    .background(colorResource(id = R.color.new_gray))
                    .fillMaxHeight()
                ) {
                    // 顶部布局
                    IGSTitleBar(
                        title = getString(R.string.personal_info),
                        onBackClick = { finishActivity() }
                    )

                    // Everything below the title bar scrolls as one unit, while the title bar
                    // stays fixed at the top.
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
                            Spacer(modifier = Modifier.height(24.dp))

                            // 头像和个人信息
                            Row(modifier = Modifier
                                .height(50.dp)
                                .padding(start = 16.dp, end = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The click handler gets personalInfo as of this composition,
                                // which is still null while loading, so AvatarPreviewAction can
                                // receive null.
                                IGSAvatarFrame(
                                    avatarUrl = personalInfo?.avatar,
                                    gender = personalInfo?.gender,
                                    width = 50,
                                    height = 50,
                                    onClick = AvatarPreviewAction(personalInfo, this@PersonalCenterActivity)
                                )

                                Spacer(modifier = Modifier.width(16.dp))

                                // weight(1f) gives the text column the width left after the 50dp
                                // avatar and 16dp spacer, and the nickname ellipsizes against it.
                                // Example on a 360dp wide row with 16dp padding each side: 360 -
                                // 32 - 50 - 16 = 262dp for the texts.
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

                                        Spacer(modifier = Modifier.width(16.dp))

                                        // 城市和国家
                                        Row(
                                            modifier = Modifier.placeholder(
                                                visible = isLoading,
                                                highlight = PlaceholderHighlight.shimmer()
                                            )
                                        ) {
                                            // Both location texts are limited to one line, but
                                            // only the second sets Ellipsis; this one uses the
                                            // default overflow and is clipped at the edge instead.
                                            Text(
                                                text = personalInfo?.countryName ?: "Hubei",
                                                color = colorResource(id = R.color.color_7c7c7e),
                                                fontSize = 12.sp,
                                                maxLines = 1
                                            )

                                            Spacer(modifier = Modifier.width(4.dp))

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

                                Spacer(modifier = Modifier.width(20.dp))

                                // Width and height are set explicitly, so this Divider is drawn as
                                // a 1dp by 32dp vertical bar between the two counts.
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
                                // While a follow request is running, the buttons are replaced by a
                                // spinner, so they cannot be tapped again until isDoingRequest
                                // turns false.
                                if (isDoingRequest) {
                                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colorResource(id = R.color.colorPrimary))
                                } else {
                                    // The followed state shows two buttons sharing the row; the
                                    // not-followed state shows a single full-width follow button.
                                    if (isFollowed) {
                                        // 已关注按钮
                                        CommonRedButton(
                                            onClick = SetFollowedAction(this@PersonalCenterActivity, showFollowDialog),
                                            text = stringResource(id = R.string.followed),
                                            textStyle = TextStyle(
                                                color = Color.White,
                                                fontSize = 13.sp
                                            ),
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(36.dp)
                                        )

                                        // Both buttons have weight(1f), so they split what is left
                                        // after this spacer equally. Example: a 360dp row minus 2
                                        // x 16dp padding is 328dp; minus this 16dp spacer leaves
                                        // 312dp, so each button is 156dp wide.
                                        Spacer(modifier = Modifier.width(16.dp))

                                        // 私信按钮
                                        CommonLightRedButton(
                                            onClick = ChatAction(this@PersonalCenterActivity, personalInfo),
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
                                        // fillMaxWidth makes the single follow button span the row
                                        // inside its 16dp side padding.
                                        CommonRedButton(
                                            onClick = AddFollowingAction(this@PersonalCenterActivity),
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

                        // This 8dp gap lets the gray Column background show between the profile
                        // card and the riding card.
                        Spacer(modifier = Modifier.height(8.dp))

                        // 运动档案
                        SportsArchivePart(isLoading)

                        Spacer(modifier = Modifier.height(8.dp))

                        // isFollowed is passed down because it decides both whether the more link
                        // appears and how each activity row is displayed.
                        LatestActivitiesPart(isLoading, isFollowed)
                    }
                }
                // The dialog is drawn after the Column inside the same Box. Confirm unfollows;
                // cancel and an outside tap just close it.
                if (showFollowDialog.value) {
                    // The action and content objects are created again on every recomposition
                    // while the dialog is open and invoked in place with (); the dismiss, confirm
                    // and cancel handlers all receive showFollowDialog.
                    AlertDialog(
                        onDismissRequest = DismissConfirmDialogAction(showFollowDialog),
                        confirmButton = { FollowButtonContent(this@PersonalCenterActivity, showFollowDialog)() },
                        dismissButton = { CancelButtonContent(showFollowDialog)() },
                        text = { ConfirmDialogTextContent(this@PersonalCenterActivity)() }
                    )
                }
            }
        }
    }

    /**
     * Draws the riding summary card: total distance, this month's distance and registration days,
     * each covered by the shimmer while isLoading. It reads viewModel.personalInfo itself instead
     * of taking it as a parameter.
     */
    @Composable
    fun SportsArchivePart(isLoading: Boolean) {
        // Same view model property that onCreate reads as personalInfo, only under another local
        // name here.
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
            // Padded 16dp at the start only, so the line runs to the right edge of the card.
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
            // Three columns laid out left to right with 20dp gaps and 1dp dividers; none has a
            // weight, so each is only as wide as its own text.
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
                    // alignByBaseline on both texts puts the 10sp unit on the same baseline as the
                    // 18sp number; verticalAlignment Top only affects children without that
                    // modifier.
                    Row(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // With data present, rideDistance is turned into a Double and formatted by
                        // ValueUnitConverter for the unit in mUnitTypeLength; with none, a literal
                        // number is shown under the shimmer.
                        Text(
                            text =
                            if (installInfo == null)
                                "51386.71" else
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                    installInfo.rideDistance.toDouble(),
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
                        // Same conversion as the total distance, applied to monthlyRideDistance.
                        Text(
                            text =
                            if (installInfo == null)
                                "289.56"
                            else
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                    installInfo.monthlyRideDistance.toDouble(),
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
                    // Registration days are shown as a plain integer with no unit text beside it;
                    // maxLines and Ellipsis keep a long value on one line.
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

    /**
     * Draws the recent-activity card: a header with an optional more link, then three shimmer rows
     * while loading, an empty-state picture when there is nothing to list, or one row per activity
     * in list order.
     */
    @Composable
    fun LatestActivitiesPart(isLoading: Boolean, isFollowed: Boolean) {
        val personalInfo = viewModel.personalInfo

        // Rounded only at the top, so the card runs straight into the bottom of the scrolling
        // column.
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

                // The more link appears only when the user follows this member and the list has at
                // least one entry; a null activityList counts as empty because == true rejects
                // null.
                if(isFollowed) {
                    if (personalInfo?.activityList?.isNotEmpty() == true) {
                        // indication = null removes the press ripple, and a new
                        // MutableInteractionSource is built on each recomposition rather than
                        // remembered.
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
                                    onClick = LatestActivitiesClickAction(personalInfo, this@PersonalCenterActivity)
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.more),
                                color = colorResource(id = R.color.black_alpha_60),
                                fontSize = 12.sp
                            )
                            // The empty contentDescription gives the arrow icon no spoken label;
                            // the more text beside it carries the meaning.
                            Image(
                                painter = painterResource(id = R.mipmap.icon_enter),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }


            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.5.dp)
                    .height(0.5.dp)
                    .background(color = colorResource(id = R.color.divider_line_color))
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
            )

            // While loading, three rows without info are drawn as skeletons; ActivityItem treats a
            // null info as shown, so they get the default layout under the shimmer.
            if (isLoading) {
                Column {
                    repeat(3) {
                        ActivityItem(isFollowed = isFollowed)
                    }
                }
            } else {
                // isNullOrEmpty covers a null personalInfo as well as a null or empty list, so a
                // load that leaves personalInfo null also ends in this empty state.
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

                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                } else {
                    Column {
                        // map is used only to emit one ActivityItem per entry in list order; the
                        // list it returns is discarded.
                        personalInfo?.activityList?.map {
                            ActivityItem(info = it, isFollowed = isFollowed)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides the display mode for one activity row and hands drawing to
     * PersonalCenterActivityItemRow, which is built and invoked in place. info is null for the
     * loading skeleton rows.
     */
    @Composable
    fun ActivityItem(info: FriendActivityInfo? = null, isFollowed: Boolean) {
        // One 22sp DIN text style is built per item and handed to the row.
        val styleData = MaterialTheme.typography.h3.copy(
            color = colorResource(id = R.color.color_242328),
            fontSize = 22.sp,
            fontFamily = dinFamily
        )
        // Activities are shown by default when there is no info, when they are open,
        // or when they are limited to followers and the user follows
        val defShowType =
            info == null || info.openStatus == 0 || (info.openStatus == 2 && isFollowed)

        // Wraps the row in a default MaterialTheme and passes this activity as the row's third
        // argument.
        MaterialTheme {
            PersonalCenterActivityItemRow(!defShowType, info, this, styleData)()
        }
    }

    /**
     * Both back paths shown here end in this method. It always reports RESULT_OK and stores
     * haveYouOperatedTheFollowButton under the key whose text matches BACK_DATA_IS_CLICK_FOLLOW,
     * so a caller learns whether following changed from that boolean, not from the result code.
     */
    internal fun finishActivity() {
        val intent = Intent()
        intent.putExtra("back_data_is_click_follow", haveYouOperatedTheFollowButton)
        // setResult comes before finish so the result is attached when the activity closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
