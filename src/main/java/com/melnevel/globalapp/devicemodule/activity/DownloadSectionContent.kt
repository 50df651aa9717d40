/*
 * Draws the download-format picker as a Compose overlay on top of the activity. A translucent
 * full-screen backdrop holds a centered white card. Inside are a titled column of four format rows
 * and a save button. The format now selected comes from the activity's view model. Taps on a row
 * go to a per-format action object, and the save button passes that format to a storage-permission
 * action. All of these actions hold the same activity reference.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn

/**
 * The activity reference is shared with every action object, so each callback works on the same
 * activity and view model.
 */
class DownloadSectionContent(private val activity: LinePlanningDetailActivityCn) {
    @Composable
    operator fun invoke() {
        // The full-screen backdrop is black with alpha 0x66, about 40% opacity, and tapping
        // anywhere on it runs DismissOutputDialogAction.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickable(onClick = DismissOutputDialogAction(activity)),
        ) {
            // The card is fixed at 300dp wide. Its clickable modifier has no indication and an
            // empty onClick, so taps inside the card are consumed there and do not dismiss the
            // overlay.
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(bottom = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
            ) {
                StringTitleColumn(title = activity.getString(R.string.select_type_download)) {
                    // Maps the numeric selectType to a format name: 0 gives FIT, 2 CNX, 3 GPX and
                    // 4 TCX. Any other value, 1 included, gives an empty string. For example,
                    // selectType 3 yields "GPX".
                    val defaultComposeValue = when (activity.mViewModel.selectType) {
                        0 -> "FIT"
                        2 -> "CNX"
                        3 -> "GPX"
                        4 -> "TCX"
                        else -> ""
                    }
                    // Every row gets the same current format as its title and its own format name
                    // in the item. Rows are listed in the order CNX, GPX, FIT, TCX, which differs
                    // from the numeric codes.
                    SelectableItem(
                        title = defaultComposeValue,
                        item = SelectableItemBean("CNX"),
                        onItemClick = SelectCnxFormatAction(activity),
                    )
                    SelectableItem(
                        title = defaultComposeValue,
                        item = SelectableItemBean("GPX"),
                        onItemClick = SelectGpxFormatAction(activity),
                    )
                    SelectableItem(
                        title = defaultComposeValue,
                        item = SelectableItemBean("FIT"),
                        onItemClick = SelectFitFormatAction(activity),
                    )
                    SelectableItem(
                        title = defaultComposeValue,
                        item = SelectableItemBean("TCX"),
                        onItemClick = SelectTcxFormatAction(activity),
                    )
                    // The save action receives the format name computed during this composition.
                    // If selectType matched no case, that name is the empty string.
                    CommonRedButton(
                        onClick = RequestStoragePermissionAction(activity, defaultComposeValue),
                        text = activity.getString(R.string.save),
                        textStyle = TextStyle(
                            color = Color(0xffffffff),
                            fontSize = 16.sp,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(start = 24.dp, end = 24.dp),
                    )
                }
            }
        }
    }
}
