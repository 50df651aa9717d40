/*
 * Composable content that shows an optional title above a rounded linear progress bar, both
 * left-aligned in a padded white column. The progress value is passed unchanged to
 * LinearRoundedProgressIndicator, so its valid range is whatever that indicator accepts.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.LinearRoundedProgressIndicator

internal class CompactProgressContent(
    private val title: String?,
    private val progress: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before background, so the white fill covers only the area inside the
        // padding, not the 24dp side margins.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty title skips the Text, but the spacer below still renders, which
            // leaves a 16dp gap above the bar.
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 16.sp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The bar spans the full column width and is 12dp tall.
            LinearRoundedProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth().height(12.dp),
                progressBarColor = colorResource(id = R.color.colorPrimary),
                backgroundColor = Color(0xFFF2F2F2)
            )
        }
    }
}
