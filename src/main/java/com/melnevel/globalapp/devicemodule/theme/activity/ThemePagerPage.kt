/*
 * Renders one pager page per theme index: a heading made of the theme string resource plus the
 * one-based page number, then a cropped preview image taken from the activity's view model by the
 * same index. The pager supplies the index, so the view model's image list must hold an entry for
 * every page the pager shows.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.R

/**
 * Pager page slot that renders a theme preview image.
 */
@OptIn(ExperimentalPagerApi::class)
private class ThemePagerPage(
    /** Host activity for resource access. */
    private val activity: ThemeSettingActivity,
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * Render the theme preview page.
     */
    @Composable
    override fun invoke(scope: PagerScope, index: Int) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            // The index is zero-based, so page 0 reads as the theme string followed by 1; the
            // number is appended directly, with no separator.
            Text(
                text = stringResource(R.string.theme) + (index + 1),
                color = colorResource(id = R.color.data_field_color_black),
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Indexing the list with the page index throws if the pager has more pages than there
            // are preview images.
            Image(
                painter = painterResource(
                    activity.viewModel.themeImageResIdList[index]
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
