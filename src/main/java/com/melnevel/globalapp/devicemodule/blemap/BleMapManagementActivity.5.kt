package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

// Small helpers that read and write Compose state for the map list, and a composable
// that draws a linear download progress indicator.
class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    /**
     * Reading value during composition subscribes the caller to later changes.
     */
    private fun mapIntOf(mapState: MutableState<Int>) = mapState.value

    private fun mapItemStateOf(mapState: MutableState<MapItemState>) = mapState.value


    /**
     * Assigning value recomposes every composable that read this state.
     */
    private fun setMapInt(mapState: MutableState<Int>, value: Int) {
        mapState.value = value
    }

    private fun toggleStateOf(mapState: MutableState<ToggleableState>) = mapState.value


    @Composable
    fun DownLoadingProgressItem(progress: Float) {
        // Progress is a fraction from 0f to 1f, and the Material indicator clamps values outside
        // that range, so a percent must be divided by 100 first: 45 becomes 0.45f.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = MaterialTheme.colors.primary,
            backgroundColor = colorResource(id = R.color.colorPrimary_alpha_12)
        )
    }


}
