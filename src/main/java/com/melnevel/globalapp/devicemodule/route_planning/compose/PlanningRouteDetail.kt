package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils

@Composable
fun StartAndEndAddresses(
    addresses: String,
    textSp: TextUnit,
    fontWeight: FontWeight
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){
        Text(addresses,
            color = Color(0XFF242328),
            fontSize = textSp,
            fontWeight = fontWeight,
            softWrap = false,
            maxLines = 2,
            fontFamily = FontFamily.SansSerif)
    }
}

@Composable
fun DistanceAscendDescendView(distance:Double,ascend:Double?,descend:Double?){
    Row(modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Every label is aligned by its text baseline, so the 30sp distance and the 22sp altitude
        // figures sit on one line despite their different sizes. The Row's Top alignment only
        // applies to children without baseline alignment.
        DistanceLabel(textSp = 30.sp,
            unitSp = 12.sp,
            distance = distance,
            modifier = Modifier.alignByBaseline(),
            type = CommonUtils.getUnitType("distance")
        )

        Spacer(modifier = Modifier.width(16.dp))
        // A null ascend leaves out both the label and its trailing spacer, so no empty gap is
        // left.
        ascend?.let {
            DistanceLabel(textSp = 22.sp,
                unitSp = 10.sp,
                distance = it,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                icon = {
                    Image(painter = painterResource(id = R.mipmap.ascend), contentDescription = "",
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 3.dp))
                })
            // This spacer belongs to the ascend label. The descend label has none, so the row
            // never ends with a gap.
            Spacer(modifier = Modifier.width(16.dp))
        }
        // A null descend is omitted entirely.
        descend?.let {
            DistanceLabel(textSp = 22.sp,
                unitSp = 10.sp,
                distance = it,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                icon = {
                    Image(painter = painterResource(id = R.mipmap.descend), contentDescription = "",
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 3.dp))
                })
        }
    }
}
