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

class EquipmentManagementActivity :
    BaseActivity<EquipmentManagementViewModel>() {

    companion object {

        /**
         * The intent carries no extras.
         */
        fun jump(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    EquipmentManagementActivity::class.java
                )
            )
        }
    }


    // One crank size entry, with a tick when selected and a divider otherwise.
    @Composable
    fun ItemCrankSizeRow(size: Double, isChecked: Boolean = false, onClick: () -> Unit) {
        // Background and clickable come before padding, so the shading and the touch area span the
        // full row while only the content is indented 16dp.
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable(onClick = onClick)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed 43dp height plus the 1dp divider makes an unchecked row 44dp tall; a
            // checked row, having no divider, is 43dp.
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = "${size.display()} mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(Color(0xFF242328)),
                    textAlign = TextAlign.Start,
                )
                if (isChecked) {
                    // The tick sits at the end with 16dp end padding, mirroring the row's 16dp
                    // start inset.
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd),
                    )
                }

            }
            if (!isChecked) {
                // The divider lies inside the padded column, so it starts 16dp in rather than at
                // the row's edge.
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0),
                )
            }
        }
    }

}
