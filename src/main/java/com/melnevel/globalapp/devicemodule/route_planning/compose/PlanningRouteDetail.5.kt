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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.uic.compose.CommonRedButton

// Bottom view for adding a waypoint or a destination: a red add button, the point type
// choices, the point title and an address line.
@Composable
fun AddWaypointOrDestinationBottomView(
    pointName: String,//waypoint默认名称
    isEndEnable: Boolean,//EndPoint是否能被选择
    defaultMarkerType: MarkerType = MarkerType.WayPoint,//默认添加点类型
    getAddress: String?=null,
    onAddClick: (markerType: MarkerType) -> Unit,
) {

    // The choice is remembered without a key, so it takes defaultMarkerType only on first
    // composition; a later change to that argument does not reset it.
    var state by remember {
        mutableStateOf(defaultMarkerType)
    }
    // The empty click handler consumes taps on the sheet, so they do not reach whatever lies
    // beneath it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFFFFFF), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable {
            }
            .padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // Passes the type selected at the moment of the tap, which can differ from
        // defaultMarkerType.
        CommonRedButton(
            onClick = { onAddClick(state) },
            text = stringResource(id = com.melnevel.globalapp.R.string.add), style = TextStyle(
            color = Color.White, fontSize = 13.sp, fontWeight  = FontWeight.Medium), modifier = Modifier.height(32.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth().padding(start = 3.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = state== MarkerType.WayPoint, { state = MarkerType.WayPoint}, Modifier.size(14.dp), colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary))

                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.waypoint),
                    color = Color.Black, fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.width(35.dp))
            // When isEndEnable is false the destination option is left out entirely, not shown
            // greyed out, so only the waypoint choice remains.
            if (isEndEnable){
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // Inside this branch isEndEnable is always true, so this button is always
                    // enabled here.
                    RadioButton(selected = state== MarkerType.EndPoint, { state = MarkerType.EndPoint}, Modifier.size(14.dp), isEndEnable ,colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = R.string.destination),
                        color = Color.Black, fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        // Only a waypoint shows the caller's pointName; a destination always shows the fixed
        // destination label.
        Text(
            text = if (state== MarkerType.WayPoint) pointName else stringResource(id = R.string.destination),
            color = Color.Black, fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,

            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(id = R.mipmap.icon_location),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(5.dp))
            // A null address shows a placeholder over empty text while the address is not yet
            // known; an empty string shows no placeholder and leaves the line blank.
            Text(text = getAddress ?: "", modifier = Modifier.placeholder(visible = getAddress == null), color = Color.Black, fontSize = 10.sp)

        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}
