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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils

// Bottom view that shows a start or end point: its name, an optional distance label, and an
// address line that is filled in asynchronously.
@Composable
fun ShowStartOrEndPointBottomView(
    pointName: String,
    distance: Double?,
    getAddress: (suspend () -> String)? = null
) {
    // The empty clickable consumes taps on this sheet, so they are not passed to whatever is drawn
    // behind it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            .clickable { }
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Text(pointName, fontSize = 24.sp, color = Color.Black, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))

        //distance
        if (distance != null) {
            // Skipped when distance is null; the spacers around it still apply.
            DistanceLabel(30.sp, 12.sp, distance, Modifier, type = CommonUtils.getUnitType("distance"))
        }

        Spacer(modifier = Modifier.height(14.dp))

        var addressString by remember {
            mutableStateOf<String?>(null)
        }

        // Keyed on a constant, so the address is fetched once when this view enters composition,
        // is not refetched if getAddress changes, and is cancelled if the view leaves.
        LaunchedEffect(true) {
            // With no getAddress the result stays null, so the placeholder never goes away.
            addressString = getAddress?.let {
                it.invoke()
            }
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(R.mipmap.icon_location),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(5.dp))

            // A placeholder covers the text while the address is null; an empty string from
            // getAddress removes it.
            Text(
                addressString ?: "",
                fontSize = 10.sp,
                color = Color.Black,
                modifier = Modifier.placeholder(visible = addressString == null)
            )
        }

        Spacer(modifier = Modifier.height(36.dp))
    }
}
