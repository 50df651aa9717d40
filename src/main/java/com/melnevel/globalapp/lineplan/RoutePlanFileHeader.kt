/*
 * Builds a composable lambda that shows a bold heading from the save_line string above the file
 * name in grey, with a 4 dp gap between them.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal fun RoutePlanFileHeader(
    activity: RoutePlanListActivity,
    fileName: String?
): @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading text is looked up through the activity each time the lambda composes.
        Text(
            text = activity.getString(R.string.save_line),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(4.dp))
        // A null file name falls back to empty text instead of failing.
        Text(
            text = fileName ?: "",
            style = MaterialTheme.typography.h6.copy(color = Color(color = 0xff7c7c7c))
        )
    }
}
