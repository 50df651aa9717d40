package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * 选择模式弹窗
 */

@Composable
fun LightModeItem(name: String, isChecked: Boolean, onClick: () -> Unit) {
    QiWuTheme {
        // Background and clickable are applied before padding, so the highlight and the tap area
        // span the full 56dp row, including the 16dp side insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable {
                    onClick.invoke()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = Color(0xFF242328),
                fontSize = 14.sp
            )
            // The button gets the same callback as the row, so tapping the button or the rest of
            // the row selects the item.
            RadioButton(
                selected = isChecked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                )
            )
        }
    }
}

/**
 * mapOf keeps insertion order, so iteration lists 9 before 8 and 4 last. A code missing from the
 * map looks up as null.
 */
val taillightModeMap = mapOf(
    5 to R.string.constant_light_mode,
    6 to R.string.convoy_mode,
    7 to R.string.breathing_mode,
    9 to R.string.daytime_flashing_mode,
    8 to R.string.night_flash_mode,
    4 to R.string.single_radar_mode,
)
