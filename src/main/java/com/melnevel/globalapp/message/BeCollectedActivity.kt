/*
 * Shows a notice that another user bookmarked the current user's road book, and lets the user open
 * that user's profile or the route's details. jump puts a MsgCenterBean into an Intent, and
 * onCreate reads it back. A one-time effect asks InteractionViewModel to load data by the
 * message's linkId. The content renders only once viewModel.data is non-null. The file-level
 * Activity.setContent extension wraps the composable tree in QiWuTheme inside a ComposeView, and
 * the setContent call in onCreate goes through that extension because no other setContent is
 * imported.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceLabel
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.theme.typography
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * 某人收藏了巡航的路线
 */

class BeCollectedActivity : UIBaseActivity<InteractionViewModel>() {

    /**
     * MESSAGE_INFO is the single extra key shared by jump, which writes it, and onCreate, which
     * reads it.
     */
    companion object {
        private const val MESSAGE_INFO = "MESSAGE_INFO"
        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean) {
            val intent = Intent(packageContext, BeCollectedActivity::class.java)
            // The bean is read back in onCreate with getSerializableExtra under the same key, so
            // both sides must agree on this name.
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }

    /**
     * Assigned at the very start of onCreate, before any composable reads it; accessing it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageInfo: MsgCenterBean

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The result callback does nothing, and the
     * launcher is used only to open PersonalCenterActivity.
     */
    val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> }

    override fun initViewModel(): InteractionViewModel {
        // The viewModels() delegate scopes the model to this activity, so the same instance is
        // returned across configuration changes.
        val model: InteractionViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present: a missing value makes the non-null cast throw and the screen
        // crashes before anything is drawn.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0XFFF2F2F2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The constant key true means the effect runs once when it enters composition, and
                // recomposition does not reload. If linkId is null, no request is made.
                LaunchedEffect(key1 = true) {
                    messageInfo.linkId?.let { viewModel.loadData(it) }
                }
                TopAppBar(
                    title = {
                        Text(
                            text = getString(R.string.favorite_notification),
                            style = typography.subtitle1
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            this@BeCollectedActivity.onBackPressed()
                        }) {
                            Icon(
                                painter = painterResource(id = com.melnevel.globalapp.R.drawable.arrow_left_icon),
                                contentDescription = "back",
                                tint = Color(0XFFFFFFFF)
                            )
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF)
                )
                // run exposes the loaded bean's fields, such as nickName, memberId, roadBookId and
                // thumbnail, without qualification. While data is null, only the top bar is shown.
                viewModel.data?.run {
                    //content
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(horizontal = 16.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The template's "[]" placeholder is replaced by the nickname padded
                            // with one space on each side. For example, "[]bookmarked your road
                            // book" with nickName Ann becomes " Ann bookmarked your road book".
                            val text = getString(R.string.user_bookmarked_your_roadbook).replace(
                                "[]",
                                " $nickName "
                            )
                            // Both indexes come from the first occurrence of the nickname. In the
                            // example above, start is 1 and end is 4. If the same characters also
                            // appear earlier in the template's own words, the highlight lands
                            // there instead.
                            val start = text.indexOf(nickName)
                            val end = text.indexOf(nickName) + nickName.length
                            val annotatedString = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0XFF242328),
                                        fontSize = 14.sp
                                    )
                                ) {
                                    append(text)
                                    // The outer withStyle gives the whole sentence 14sp dark text,
                                    // and this span overrides only the nickname range with 16sp
                                    // blue, marking the tappable part.
                                    addStyle(
                                        style = SpanStyle(
                                            color = Color(0XFF008DFA),
                                            fontSize = 16.sp
                                        ),
                                        start = start,
                                        end = end,
                                    )
                                }
                            }
                            ClickableText(text = annotatedString, onClick = { offset ->
                                if (offset in start..end) {
                                    myActivityLauncher.launch(
                                        Intent(
                                            this@BeCollectedActivity,
                                            PersonalCenterActivity::class.java
                                        ).apply {
                                            // The tapped user's memberId is passed under the
                                            // literal key FRIEND_MEMBER_ID.
                                            putExtra(
                                                "FRIEND_MEMBER_ID",
                                                memberId
                                            )
                                        })
                                }
                            })
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .background(
                                    color = Color(0XFFF9F9F9),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .clickable {
                                    // clickable comes before padding in the modifier chain, so the
                                    // whole 80dp card, including its 8dp padding, is the tap
                                    // target for opening the route detail by roadBookId.
                                    PlanningRouteDetailActivity.start(
                                        this@BeCollectedActivity,
                                        roadBookId
                                    )
                                }
                                .padding(8.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .align(Alignment.CenterStart),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Coil loads the thumbnail asynchronously. The 64dp size and the
                                // rounded clip keep the layout fixed while the image is loading.
                                Image(
                                    painter = rememberImagePainter(data = thumbnail),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(64.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                )
                                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                    Text(
                                        text = roadBookTitle,
                                        color = Color(0xFF494A4E),
                                        fontSize = 12.sp
                                    )
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The route length is formatted with the current length
                                        // unit type and always shown.
                                        DistanceLabel(
                                            textSp = 18.sp,
                                            unitSp = 10.sp,
                                            distance = distance,
                                            type = mUnitTypeLength
                                        )
                                        // Ascent is shown only when present. It is converted to
                                        // Double so the same DistanceLabel and unit type can
                                        // format it.
                                        totalAscent?.let {
                                            DistanceLabel(
                                                textSp = 18.sp,
                                                unitSp = 10.sp,
                                                distance = it.toDouble(),
                                                type = mUnitTypeLength
                                            )
                                        }
                                    }
                                }
                            }
                            // The arrow is aligned to the Box's center end, so it sits over the
                            // right edge of the card, independent of the Row's width.
                            Image(
                                painter = painterResource(id = R.mipmap.another_right_arrow),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterEnd)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a ComposeView bound to this activity, sets its content to the given composable wrapped in
 * QiWuTheme, and installs the view as the activity's content. Every screen using this helper
 * therefore gets the app theme without wrapping it itself.
 */
fun Activity.setContent(composeView: @Composable () -> Unit) {
    val view = ComposeView(this)
    view.setContent {
        QiWuTheme { composeView() }
    }
    // setContentView replaces whatever view hierarchy the activity had, so calling this again
    // swaps out the previous Compose tree entirely.
    setContentView(view)
}
