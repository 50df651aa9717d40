/*
 * Builds the body of a dialog in which the user either creates a group by name or joins one with a
 * code, on two pager pages switched by a tab row. The class keeps the pager state and three
 * callbacks, while invoke keeps the name, code and chosen update frequency in remembered state.
 * That state is handed to groupSettingsPage and CreateGroupDialogIntervalRows. The OK button then
 * reads the current page to choose the create or join callback and turns the chosen frequency
 * label into seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.StringTitleRow

/**
 * Implements the composable function type, so an instance can be called wherever a composable
 * lambda is expected.
 */
@OptIn(ExperimentalPagerApi::class)
class CreateGroupDialogContent(private val pagerState: PagerState,
                               private val onCreateGroup: (String, Int) -> Unit,
                               private val onJoinGroup: (String, Int) -> Unit,
                               private val onDismissRequest: ()->Unit
) :
    @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        // Remembered so the typed text survives recomposition; the same state object is written by
        // the pager pages and read by the OK button.
        val groupName = remember { mutableStateOf("") }
        val groupCode = remember { mutableStateOf("") }
        // Each label joins a digit with a localized unit string, and these exact strings are what
        // the OK handler compares against, so any label change must stay identical on both sides.
        val frequency5s = "5" + stringResource(R.string.second)
        val frequency10s = "10" + stringResource(R.string.second)
        val frequency1min = "1" + stringResource(R.string.minute)
        // The initial value is captured only on first composition; if it later fails to equal any
        // current label, the OK handler falls to its else branch and sends 5.
        val selectedFrequencyText = remember {
            mutableStateOf(frequency5s)
        }

        Column(
            modifier = Modifier
                .width(302.dp)
                .height(312.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            // The selected tab follows the pager's current page, so swiping the pager also moves
            // the tab highlight.
            TabRow(selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .height(52.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .clip(RoundedCornerShape(4.dp)),
                backgroundColor = Color.White,
                contentColor = colorResource(id = R.color.colorPrimary),
                indicator = { tabPositions ->
                    groupTrackTabIndicator(pagerState)(tabPositions)
                },
                divider = divider@{},
                tabs = {
                    GroupTrackTabs(pagerState, coroutineScope)
                })

            // Two pages, which the OK handler treats as 0 for creating and 1 for joining.
            HorizontalPager(count = 2, state = pagerState, content = groupSettingsPage(
                frequency5s, frequency10s,
                frequency1min, onCreateGroup, focusManager, selectedFrequencyText, groupName, groupCode, onJoinGroup
            ))

            Spacer(modifier = Modifier.height(24.dp))
            StringTitleRow(title = stringResource(id = R.string.update_frequency)) {
                // A new row object is built on each recomposition, but it shares
                // selectedFrequencyText, so the choice persists.
                with(CreateGroupDialogIntervalRows(frequency5s, selectedFrequencyText, frequency10s, frequency1min)) { invoke() }

            }

            Spacer(modifier = Modifier.height(32.dp))
            Row(modifier = Modifier.align(Alignment.End)) {
                // All five elevation states are zero, so the button stays flat when pressed,
                // hovered or disabled.
                val cancelStyle = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
                // Dismissing only calls the callback; the remembered name, code and frequency are
                // not reset here.
                Button(onClick = {
                                onDismissRequest()
                                 },
                    modifier = Modifier,
                    shape = RectangleShape,
                    elevation = cancelStyle,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    )) {
                    Text(text = stringResource(id = R.string.cancel))
                }

                // Creating needs a group name, joining needs a five-character code
                val isDisabled = if (pagerState.currentPage == 0)
                    // Despite its name, isDisabled is true when OK should be enabled; for example,
                    // on page 1 the code "AB12C" has length 5 and enables the button.
                    groupName.value.isNotEmpty()
                else
                    groupCode.value.length == 5
                val okStyle = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
                Button(
                    onClick = {
                        if (pagerState.currentPage == 0)
                            onCreateGroup(
                                groupName.value,
                                when (selectedFrequencyText.value) {
                                    // Labels map to seconds: 5 seconds gives 5, 10 seconds gives
                                    // 10 and 1 minute gives 60.
                                    frequency5s -> 5
                                    frequency10s -> 10
                                    frequency1min -> 60
                                    else -> 5
                                }
                            )
                        else
                            onJoinGroup(
                                groupCode.value,
                                when (selectedFrequencyText.value) {
                                    // The same label-to-seconds mapping as the create branch, so
                                    // both must be changed together.
                                    frequency5s -> 5
                                    frequency10s -> 10
                                    frequency1min -> 60
                                    else -> 5
                                }
                            )
                        focusManager.clearFocus()
                    },
                    enabled = isDisabled,
                    modifier = Modifier,
                    elevation = okStyle,
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        disabledBackgroundColor = Color.White
                    )
                ) {
                    // Because the disabled background is also white, only this text colour shows
                    // whether OK can be pressed.
                    Text(text = stringResource(id = R.string.ok), color = if (isDisabled) colorResource(id = R.color.colorPrimary) else Color.Gray)
                }
            }
        }
    }
}
