/*
 * A grey rounded card: name and age on top, an optional range line, then a row with the title pair
 * on the left and the current value with its unit on the right, and the caller's editor below
 * them. Whether the editor shows is held in local state; with showBtn the value text toggles it,
 * otherwise it stays open.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 功率区间卡片：左侧区间名和百分比范围，右侧当前下限（瓦特），下方是调整控件
 *
 * wattInfo is a watt range shown under the name when its two ends differ; value is the bound in
 * watts with its share of FTP. With showBtn the editor opens only after a tap on the value.
 */
@Composable
fun CardContent(
    name: String,
    age: String,
    wattInfo: Pair<Int, Int>,
    title: Pair<String, String>,
    value: Pair<Int, Number>,
    editor: @Composable () -> Unit,
    showBtn: Boolean,
    unit: String
) {
    // Starts open when there is no button; remember has no key, so a later change of showBtn
    // leaves the current state as it is.
    var editing by remember { mutableStateOf(!showBtn) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = name, fontSize = 15.sp, color = Color(0xFF232328))
            Text(text = age, fontSize = 13.sp, color = Color(0x99232328))
        }
        // (100, 150) with unit "W" shows "100-150 W"; equal ends such as (0, 0) hide the line.
        if (wattInfo.first != wattInfo.second) {
            Text(text = "${wattInfo.first}-${wattInfo.second} $unit", fontSize = 13.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Joins the two title parts with a single space.
            Text(text = title.first + " " + title.second, fontSize = 13.sp, color = Color(0x99232328))
            // Only value.first is shown; with showBtn each tap flips editing.
            Text(
                text = "${value.first} $unit",
                fontSize = 15.sp,
                color = Color.Black,
                modifier = if (showBtn) Modifier.clickable { editing = !editing } else Modifier
            )
        }
        // The editor leaves the composition while closed, so any state it remembers is lost.
        if (editing) editor()
    }
}
