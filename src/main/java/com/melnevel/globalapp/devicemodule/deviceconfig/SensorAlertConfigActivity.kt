/*
 * Shows a Compose screen for turning heart-rate alerts on or off and setting their high and low
 * thresholds, with all values held in SensorConfigViewModel. onCreate sets the view model's load
 * callbacks and shows the loading overlay before the content is built. The composable asks the
 * view model to read the saved settings once, then draws AlertLayout from view-model state. Two
 * local flags open a value picker for the high or low threshold. Each picker offers either a
 * numeric range (Manual) or a list of zone values. When the other threshold is enabled, those
 * choices are limited so the high threshold stays above the low one.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.Typography

class SensorAlertConfigActivity : BaseActivity<SensorConfigViewModel>() {
    /**
     * ViewModelProvider(this) scopes the instance to this activity, so it survives configuration
     * changes.
     */
    override fun initViewModel(): SensorConfigViewModel {
        return ViewModelProvider(this).get(SensorConfigViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are set before composition starts readSetting, so they are in place when
        // the load finishes. A failed load shows a toast and closes the screen.
        viewModel.onLoadError = {
            toast(getString(R.string.netwo_err))
            finish()
        }
        viewModel.onLoadSuccess = {
            loadingUtil.dismiss()
        }
        // Only onLoadSuccess dismisses this overlay; on the error path the activity finishes
        // instead.
        loadingUtil.showLoading()
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                SensorAlertContent()
            }
        }
        setContentView(composeView)
    }

    @Composable
    private fun SensorAlertContent() {
        val coroutineScope = rememberCoroutineScope()
        // The constant key makes this run once when the composable enters composition, not again
        // on recomposition.
        LaunchedEffect(true) {
            viewModel.readSetting()
        }
        // Only remember, not rememberSaveable, keeps these flags, so an open picker closes when
        // the activity is recreated.
        var isShowHighValueSelect by remember {
            mutableStateOf(false)
        }
        var isShowLowValueSelect by remember {
            mutableStateOf(false)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF2F2F2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = {
                        Text(
                            text = getString(R.string.alarm_setting),
                            style = Typography.subtitle1,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                onBackPressed()
                            }
                        ) {

                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF)
                )
                // The switch lambdas pass the current warning value along with the new argument,
                // so changing that setting keeps the chosen threshold.
                AlertLayout(
                    viewModel.heartRateChecked,
                    { viewModel.onHeartRateChecked(it) },
                    viewModel.highWarningType,
                    viewModel.highZone,
                    viewModel.highWarningValue,
                    viewModel.highWarningChecked,
                    { viewModel.onHighWarningChecked(it) },
                    { viewModel.onHighWarningSwitch(it, viewModel.highWarningValue) },
                    { isShowHighValueSelect = true },
                    viewModel.lowWarningType,
                    viewModel.lowZone,
                    viewModel.lowWarningValue,
                    viewModel.lowWarningChecked,
                    { viewModel.onLowWarningChecked(it) },
                    { viewModel.onLowWarningSwitch(it, viewModel.lowWarningValue) },
                    { isShowLowValueSelect = true })

            }
        }

        if (isShowHighValueSelect) {
            if (viewModel.highWarningType == AlertType.Manual) {
               // The lowest allowed high value is the first highZoneMap key, raised to the low
               // value when the low alert is on; the top is 250. For example, first key 100 and
               // low 120 give 120..250, while low 60 gives 100..250. highZoneMap needs at least
               // one key.
               val range = if (viewModel.lowWarningChecked) {
                   IntRange(viewModel.lowWarningValue.toInt().coerceAtLeast(viewModel.highZoneMap.keys.toList()[0]), 250)
               } else {
                   IntRange(viewModel.highZoneMap.keys.toList()[0], 250)
               }
                // The picker returns an Int, and on confirm it is stored as a Long with type
                // Manual before the picker closes.
                BottomSelectValueView(
                    viewModel.highWarningValue.toInt(),
                    range,
                    onCancelClick = {
                        isShowHighValueSelect = false
                    }, onConfirm = {
                        viewModel.onHighWarningSwitch(AlertType.Manual, it.toLong())
                        isShowHighValueSelect = false
                    })
            } else {
                // Only the last four highZoneMap entries are offered. When the low alert is on,
                // only keys strictly above the low value are kept; for keys 100, 120, 140, 160 and
                // low 130, only 140 and 160 remain.
                val data = viewModel.highZoneMap.toList().takeLast(4).toMap().filter {
                    if (!viewModel.lowWarningChecked) {
                        true
                    } else {
                        !(it.key <= viewModel.lowWarningValue.toInt())
                    }
                }
                BottomSelectZoneView(
                    viewModel.highWarningValue.toInt(),
                    data.keys.toList(),
                    data.toMutableMap(),
                    onCancelClick = {
                        isShowHighValueSelect = false
                    }, onConfirm = {
                        viewModel.onHighWarningSwitch(AlertType.ByZone, it.toLong())
                        isShowHighValueSelect = false
                    }
                )
            }

        }

        if (isShowLowValueSelect) {
            if (viewModel.lowWarningType == AlertType.Manual) {
                val range = if (viewModel.highWarningChecked) {
                    // With the high alert on, the range ends one below the smaller of the high
                    // value and the fourth lowZoneMap key, because until excludes its end. High
                    // 150 and fourth key 120 give 30..119. Without the high alert, the fourth key
                    // itself is included. lowZoneMap needs at least four keys.
                    30 until viewModel.highWarningValue.toInt().coerceAtMost(viewModel.lowZoneMap.keys.toList()[3])
                } else {
                    IntRange(30, viewModel.lowZoneMap.keys.toList()[3])
                }
                BottomSelectValueView(
                    viewModel.lowWarningValue.toInt(),
                    range,
                    onCancelClick = {
                        isShowLowValueSelect = false
                    }, onConfirm = {
                        viewModel.onLowWarningSwitch(AlertType.Manual, it.toLong())
                        isShowLowValueSelect = false
                    })
            } else {
                // Only the first four lowZoneMap entries are offered. When the high alert is on,
                // only keys strictly below the high value are kept.
                val data = viewModel.lowZoneMap.toList().take(4).toMap().filter {
                    if (!viewModel.highWarningChecked) {
                        true
                    } else {
                        !(it.key >= viewModel.highWarningValue.toInt())
                    }
                }
                // On confirm, the chosen zone key is stored as the low value with type ByZone, and
                // then the picker closes.
                BottomSelectZoneView(
                    viewModel.lowWarningValue.toInt(),
                    data.keys.toList(),
                    data.toMutableMap(),
                    onCancelClick = {
                        isShowLowValueSelect = false
                    }, onConfirm = {
                        viewModel.onLowWarningSwitch(AlertType.ByZone, it.toLong())
                        isShowLowValueSelect = false
                    }
                )
            }

        }

    }

}
