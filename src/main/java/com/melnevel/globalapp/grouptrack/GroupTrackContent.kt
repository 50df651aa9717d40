/*
 * Draws a tappable column showing the current group's trace id beside a paste icon, with the
 * group's trace name below it. Both values are read from the view model's current handler each
 * time the composable runs. Tapping anywhere in the column copies the id to the clipboard and
 * shows a toast.
 */
package com.melnevel.globalapp.grouptrack

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class GroupTrackContent(private val activity: GroupTrackActivity) {
    @Composable
    operator fun invoke() {
        run {
            // The handler may be null, and the safe call then yields null group information
            // instead of throwing.
            val groupTrackTeamBean = with(activity.viewModel.currBleManagerHandler) {
                this?.groupTrackInformation
            }
            // With no handler or no information, the id falls back to an empty string, and that
            // empty string is also what a tap copies.
            val teamTraceId = groupTrackTeamBean?.teamTraceId ?: ""
            Column(modifier =
            Modifier
                .fillMaxHeight()
                .clickable {
                    val cm =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The click lambda captures the id from this composition, so the copied value
                    // is not re-read at tap time; it replaces the current clip under the label
                    // groupID.
                    cm.setPrimaryClip(ClipData.newPlainText("groupID", teamTraceId))
                    with(activity) { getString(R.string.group_id_copied).toast() }
                }, verticalArrangement = Arrangement.Center) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = teamTraceId,
                        fontSize = 15.sp,
                        style = typography.subtitle1
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.icon_paste),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The name is read through the same nullable chain again, and a missing name shows
                // as empty text; a long name is cut to one line with an ellipsis.
                Text(
                    text = activity.viewModel.currBleManagerHandler?.groupTrackInformation?.teamTraceName ?: "",
                    fontSize = 15.sp,
                    style = typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }
    }

}
