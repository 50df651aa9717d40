/*
 * The stepper keeps no value of its own: the shown number changes only when the caller stores the
 * value given to onChange and recomposes with it as data.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * 数值步进控件："-" 与 "+" 按 step 调整 data，结果限制在 min..max 内再交给 onChange
 */
@Composable
fun UpdateNumView(
    data: Int,
    min: Int,
    max: Int,
    step: Int,
    onChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is disabled as soon as one step would pass min. With data 5, step 2 and min 4
        // it is off because 3 < 4; it does not clamp to 4.
        Button(onClick = { onChange((data - step).coerceIn(min, max)) }, enabled = data - step >= min) {
            Text(text = "-")
        }
        Text(text = data.toString(), fontSize = 16.sp)
        Button(onClick = { onChange((data + step).coerceIn(min, max)) }, enabled = data + step <= max) {
            Text(text = "+")
        }
    }
}
