package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

    companion object {
        /**
         * The plain Intent carries no extras; the screen opens with no preselected wheel size.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }

    // A selectable wheel-size row: the checked row is highlighted and shows a tick,
    // unchecked rows end with a divider instead.
    @Composable
    fun ItemWheelSizeRow(detail: String, size: Int, isChecked: Boolean = false, onClick: () -> Unit) {
        // Background and clickable come before the start padding, so the highlight and the tap
        // area also cover the 16dp inset.
        Column(
            modifier = Modifier
                .background(
                    if(isChecked) Color(0xFFF9F9F9) else Color.White
                )
                .clickable {
                    onClick()
                }
                .padding(
                    start = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier
                .height(43.dp)
                .fillMaxWidth(),
            ) {
                Text(
                    text = detail,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF494B4E)
                    )
                )

                // The fixed 68dp width, centred and end-aligned, makes every size end at the same
                // x position, so "700 mm" and "2096 mm" line up in a list.
                Text(
                    text = "$size mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF242328)
                    )
                )

                if (isChecked) {
                    // The column pads only the start, so the tick adds its own 16dp end inset.
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }

            // A checked row has no divider, so it is 43dp tall, while an unchecked row is 44dp
            // (the 43dp box plus the 1dp divider).
            if (!isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }

}
