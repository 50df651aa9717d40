package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.model.ScanBatch
import com.melnevel.globalapp.devicemodule.scan.model.ScanFailed
import com.melnevel.globalapp.uic.compose.CommonRedButton

import kotlinx.coroutines.CoroutineScope

/**
 * Calling an instance runs invoke, so it can be used like a composable function.
 */
internal class ScanScreenContent(
    private val activity: DeviceScanActivity,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = if (activity.viewModel.isShowNothingFoundTips) Arrangement.Bottom else Arrangement.Top
        ) {
            // Results of any other type add no rows.
            when(val result = activity.viewModel.scanResult) {
                is ScanFailed -> {
                    // Any failure code other than -1 stops the scan while the list is being built;
                    // a failure with -1 leaves scanning running and adds no rows.
                    if (result.errorCode != -1) {
                        activity.viewModel.stopScan()
                    }
                }
                is ScanBatch -> {
                    val list = result.results

                    items(
                        items = list,
                        key = { item -> item.device.address },
                        itemContent = { dev ->
                            DeviceItemUI(dev, activity, scope)
                        }
                    )
                }
            }

            // Added after any device rows, so the tips always sit below the results.
            if (activity.viewModel.isShowNothingFoundTips) {
                item {
                    Column(
                        modifier = Modifier
                            .background(Color(0xffffffff))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        CommonRedButton(
                            onClick = {
                                activity.viewModel.startScan()
                            },
                            text = activity.getString(R.string.search_again),
                            textStyle = TextStyle(
                                color = Color(0xffffffff),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                        )

                        // This screen stays on the back stack under the brand list.
                        CommonRedButton(
                            onClick = {
                                activity.startActivity(Intent(activity, DeviceBrandActivity::class.java))
                            },
                            text = activity.getString(R.string.search_all_devices),
                            textStyle = TextStyle(
                                color = Color(0xffffffff),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                        )

                    }
                }
            }
        }
    }
}
