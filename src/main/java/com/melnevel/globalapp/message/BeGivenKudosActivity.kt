/*
 * Shows one "liked your road book" notification. jump puts a MsgCenterBean into the intent, and
 * onCreate reads it back before building the Compose UI. On first composition an effect asks
 * InteractionViewModel to load details by the message's linkId. Once viewModel.data is non-null,
 * the screen shows a sentence with a tappable nickname that opens PersonalCenterActivity, and a
 * road book card that opens PlanningRouteDetailActivity. messageInfo has to be assigned before
 * setContent, because the effect reads it.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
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

class BeGivenKudosActivity : UIBaseActivity<InteractionViewModel>() {

    companion object {

        /**
         * Intent extra key used by jump to write the message and by onCreate to read it, so both
         * sides always agree on the name.
         */
        private const val MESSAGE_INFO = "MESSAGE_INFO"

        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean){
            val intent = Intent(packageContext, BeGivenKudosActivity::class.java)
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }

    override fun initViewModel(): InteractionViewModel {
        // The viewModels() delegate gives an activity-scoped InteractionViewModel that survives
        // configuration changes; the base class gets it through this override.
        val model: InteractionViewModel by viewModels()
        return model
    }


    /**
     * Assigned in onCreate before setContent. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageInfo: MsgCenterBean

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The callback is empty, so whatever the profile
     * screen returns is ignored.
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, the cast of null to a non-null type throws and the screen never
        // opens.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean

        setContent {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF2F2F2))
                ) {

                    // The constant key makes the effect run once when this content enters
                    // composition, not on every recomposition. If linkId is null, nothing is
                    // requested.
                    LaunchedEffect(true){
                        messageInfo.linkId?.let { linkId ->
                            viewModel.loadData(linkId)
                        }
                    }

                    TopAppBar(
                        title = {
                            Text(text = getString(R.string.like_notification), style = com.melnevel.globalapp.theme.typography.subtitle1)
                        },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressed() }) {
                                Icon(painter = painterResource(id = R.mipmap.back), contentDescription = "back")
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White
                    )

                    // Everything below renders only while the loaded data is non-null; inside it,
                    // "it" is that data.
                    viewModel.data?.let {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(horizontal = 16.dp, vertical = 32.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ){

                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                                // "[]" in the string resource marks where the nickname goes
                                val fullString = getString(R.string.user_liked_your_roadbook).replace("[]", " " + it.nickName + " ")
                                // indexOf returns the first match. With template "[] liked your
                                // roadbook" and nickname "Ann", fullString is " Ann  liked your
                                // roadbook", so startIndex is 1 and endIndex is 4. If the nickname
                                // also appeared earlier in the template, the highlight would land
                                // on that earlier text.
                                val startIndex = fullString.indexOf(it.nickName)
                                val endIndex = startIndex + it.nickName.length

                                val annotatedString = buildAnnotatedString {
                                    withStyle(style = SpanStyle(color = Color(0xFF242328), fontSize = 14.sp)) {
                                        append(fullString)
                                        // addStyle overrides the outer 14sp grey style only for
                                        // the nickname range; the end index is exclusive, so
                                        // characters 1 to 3 in the example are styled.
                                        addStyle(SpanStyle(color = Color(0xFF008DFA), fontSize = 16.sp), startIndex, endIndex)
                                    }
                                }

                                ClickableText(text = annotatedString, onClick = { charPosition ->
                                    if (charPosition in startIndex..endIndex){
                                        val intent = Intent(this@BeGivenKudosActivity, PersonalCenterActivity::class.java).apply {
                                            // The extra key is a plain string literal, so it has
                                            // to stay in step with the key the profile screen
                                            // reads.
                                            putExtra("FRIEND_MEMBER_ID", it.memberId)
                                        }
                                        // Launched through the result launcher rather than
                                        // startActivity, but the result is dropped by the empty
                                        // callback.
                                        myActivityLauncher.launch(intent)
                                    }
                                })

                            }

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .background(Color(0xFFF9F9F9), shape = RoundedCornerShape(4.dp))
                                .clickable {
                                    // The clickable modifier covers the whole card, arrow
                                    // included, and opens the route detail for this road book's
                                    // id.
                                    PlanningRouteDetailActivity.start(this@BeGivenKudosActivity, it.roadBookId)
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


                                    // Coil loads the thumbnail asynchronously from whatever
                                    // reference the data holds; the 64dp size and clip fix the
                                    // slot while it loads.
                                    Image(
                                        painter = rememberImagePainter(data = it.thumbnail),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(shape = RoundedCornerShape(4.dp))
                                    )

                                    Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                        Text(text = it.roadBookTitle, color = Color(0xFF494A4E), fontSize = 12.sp)

                                        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                                            // The distance is formatted in the length unit held by
                                            // mUnitTypeLength.
                                            DistanceLabel(textSp = 18.sp, unitSp = 10.sp, distance = it.distance, type = mUnitTypeLength)
                                            // The ascent label appears only when totalAscent is
                                            // non-null. It is converted to Double to fit
                                            // DistanceLabel and uses the same length unit as the
                                            // distance.
                                            it.totalAscent?.let { distance ->
                                                DistanceLabel(textSp = 18.sp, unitSp = 10.sp, distance = distance.toDouble(), type = mUnitTypeLength)
                                            }
                                        }
                                    }

                                }
                                // Aligned CenterEnd inside the Box while the content Row is
                                // aligned CenterStart, so the arrow sits on the card's right edge
                                // over the same area.
                                Image(painter = painterResource(id = R.mipmap.another_right_arrow), contentDescription = "", modifier = Modifier.align(
                                    Alignment.CenterEnd))
                            }
                        }



                    }
                }
        }
    }


}
