/*
 * Composable full-width row with one right-aligned OK button that clears the view model's search
 * network error flag, the same change ClearSearchNetworkErrorAction makes. The button is drawn
 * flat: opaque white fill, square corners and no elevation in any interaction state.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class SearchErrorButtonRow(private val activity: BleMapManagementActivity) {
    @Composable
    operator fun invoke() {
        // Arrangement.End pushes the single button to the right edge of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {
                    activity.viewModel.isSearchNetworkError = false
                },
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFFFFFF)
                ),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                )
            ) {
                // The explicit color overrides the content color that buttonColors derives from
                // the white background.
                Text(
                    text = activity.getString(R.string.ok),
                    color = Color(0xFFFF3C1F),
                    fontSize = 14.sp
                )
            }
        }
    }
}
