package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

/**
 * Shows a distance number followed by its unit text, optionally preceded by a prefix composable.
 */
@Composable
fun DistanceLabel(
    distanceSp: TextUnit,
    unitSp: TextUnit,
    distance: Double,
    modifier: Modifier = Modifier,
    unitType: UnitType,
    prefixImage: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The prefix and its 2 dp gap are emitted only when a prefix is given, so no leading gap
        // appears otherwise.
        prefixImage?.let { prefix ->
            prefix()
            Spacer(modifier = Modifier.width(2.dp))
        }

        // Shadows the parameter with the formatted number and unit strings.
        val (distance, unit) = CommonUtils.formatDistance(distance)

        // Both texts align by baseline, so the number and its smaller unit share one baseline
        // despite different font sizes.
        Text(
            fontFamily = FontFamily(
                FontUtil.getTypeface(
                    Utils.getApp(),
                    "DIN-Medium.otf"
                )
            ),
            modifier = Modifier.alignByBaseline(),
            text = distance,
            fontSize = distanceSp,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            modifier = Modifier.alignByBaseline(),
            text = unit,
            fontSize = unitSp,
            color = Color(0xFF7C7C7E)
        )

    }
}
