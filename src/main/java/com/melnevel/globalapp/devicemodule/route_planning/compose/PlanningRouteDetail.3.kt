package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.util.CommonUtils

// Bottom sheet with the start and end point buttons, the optional distance label
// and the address line.
@Composable
fun AddStartOrEndPointBottomView(
    distance: Double?,
    onSetStartClick: (() -> Unit)? = null,
    onSetEndClick: (() -> Unit)? = null,
    getAddress: String? = null
) {
    // Fixed vertical spacing adds up to 28 + 32 + 16 + 16 + 36 = 128dp, plus the distance label
    // and address heights.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            // swallows clicks so they don't reach the map below
            .clickable(onClick = {})
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(28.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The callbacks are optional; a null one still leaves a visible, clickable button
            // whose tap does nothing, because the wrapper lambda is always non-null.
            CommonRedButton(
                { onSetStartClick?.invoke() }, stringResource(id = R.string.set_starting_point), TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                Modifier.height(32.dp)
            )
            // Both buttons share the same 13sp medium white style and 32dp height.
            Spacer(Modifier.width(24.dp))
            CommonRedButton(
                { onSetEndClick?.invoke() }, stringResource(id = R.string.set_end_point), TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                Modifier.height(32.dp)
            )
        }
        Spacer(Modifier.height(16.dp))
        // When distance is null the label is skipped but both 16dp spacers around it still render,
        // so the buttons and the address line sit 32dp apart.
        distance?.let {
            DistanceLabel(
                30.sp,
                12.sp,
                it,
                Modifier,
                CommonUtils.getUnitType("distance")
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painterResource(R.mipmap.icon_location), contentDescription = "")
            Spacer(Modifier.width(5.dp))
            Text(
                text = getAddress ?: "",
                color = Color(0xFF000000),
                fontSize = 10.sp
            )
        }
        Spacer(Modifier.height(36.dp))
    }
}
