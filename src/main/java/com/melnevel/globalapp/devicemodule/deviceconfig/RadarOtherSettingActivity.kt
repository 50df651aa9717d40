/*
 * Builds a Compose settings screen inside a ComposeView and drives it from the activity's view
 * model. On first composition it calls readSetting once, then shows a top bar with a back button
 * and a scrollable list. The list holds one auto-sleep toggle, drawn only while
 * viewModel.isAutoSleep is non-null. Each flip of the toggle first stores the new value on the
 * view model and then calls writeAutomaticSetting, so the write always sees the updated flag.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.ToggleableItem

/**
 * The viewModel used throughout comes from BaseActivity and is typed by the class parameter, so
 * the screen can reach isAutoSleep, readSetting and writeAutomaticSetting directly.
 */
class RadarOtherSettingActivity : BaseActivity<RadarOtherSettingViewModel>() {

    override fun initViewModel(): RadarOtherSettingViewModel {
        // Asking ViewModelProvider with this activity as owner scopes the view model to the
        // activity, so re-creation after a configuration change gets back the same instance and
        // its fields.
        return ViewModelProvider(this)[RadarOtherSettingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is set as a single ComposeView, so every control below lives in the
        // setContent block rather than in XML layouts.
        setContentView(
            ComposeView(this).apply {
                setContent {
                    QiWuTheme {
                        val coroutine = rememberCoroutineScope()
                        // A constant key makes the effect start once when this content enters
                        // composition, not on every recomposition; a fresh composition after
                        // re-creation starts it again.
                        LaunchedEffect(true) {
                            viewModel.readSetting()
                        }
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
                                        text = getString(R.string.other_setting),
                                        style = typography.subtitle1
                                    )
                                },
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            onBackPressed()
                                        }
                                    ) {
                                        Icon(
                                            imageVector = Icons.Filled.ArrowBack,
                                            contentDescription = "Back",
                                        )
                                    }
                                },
                                backgroundColor = MaterialTheme.colors.primary,
                                contentColor = Color.White,
                            )
                            // The inner column alone scrolls, so the top bar stays fixed while the
                            // settings list moves beneath it.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // While isAutoSleep is null, both the toggle and its description
                                // are skipped and the list shows nothing.
                                viewModel.isAutoSleep?.let {
                                    // Inside onCheckedChange the lambda's own it (the new checked
                                    // state) shadows the outer it, so the assignment stores what
                                    // the user chose, not the value the toggle was drawn with.
                                    ToggleableItem(
                                        checked = it,
                                        title = getString(R.string.auto_sleep),
                                        enabled = true,
                                        onCheckedChange = {
                                            viewModel.isAutoSleep = it
                                            viewModel.writeAutomaticSetting()
                                        })
                                    // The grey explanatory text sits under the toggle and shares
                                    // its null check, so the two always appear and disappear
                                    // together.
                                    Text(
                                        text = stringResource(id = R.string.auto_sleep_content),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                horizontal = 16.dp,
                                                vertical = 8.dp
                                            ),
                                        color = Color(0xFF7C7C7E),
                                        fontSize = 12.sp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
