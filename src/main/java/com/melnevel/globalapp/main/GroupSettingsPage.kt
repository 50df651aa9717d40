/*
 * Builds the page content for a two-page group pager: page 0 names a new group and page 1 joins an
 * existing one by ID. Both pages submit through GroupKeyboardActions, which reads the same
 * updateIntervalString, so an interval chosen beforehand applies to either path. Each page starts
 * with a 32 dp top spacer, and a page index other than 0 or 1 shows only that spacer.
 */
package com.melnevel.globalapp.main

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.StringTitleRow

@OptIn(ExperimentalPagerApi::class)
fun groupSettingsPage(
    fiveSeconds: String,
    tenSeconds: String,
    oneMinute: String,
    onCreateGroup: (String, Int) -> Unit,
    focusManager: FocusManager,
    updateIntervalString: MutableState<String>,
    groupNickname: MutableState<String>,
    groupID: MutableState<String>,
    onJoinGroup: (String, Int) -> Unit,
) =
    @Composable { pagerScope: PagerScope, page: Int ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            when (page) {
                0 -> {
                    // Only the IME action is set here, which leaves the default keyboard type,
                    // unlike the numeric keyboard on the ID page.
                    val keyboardOptions =
                        KeyboardOptions(
                            imeAction = ImeAction.Done
                        )
                    // Wired to onCreateGroup and groupNickname, so Done submits the nickname text
                    // with the interval in seconds.
                    val groupKeyboardActions = GroupKeyboardActions(
                        fiveSeconds,
                        tenSeconds,
                        oneMinute,
                        onCreateGroup,
                        focusManager,
                        updateIntervalString,
                        groupNickname,
                    )
                    // The field gets groupNickname and the limit value 18, and onAny runs the
                    // create action for any IME action.
                    StringTitleRow(
                        stringResource(R.string.group_nickname),
                        groupNicknameField(
                            groupNickname,
                            18,
                            keyboardOptions,
                            KeyboardActions(onAny = groupKeyboardActions),
                        )
                    )
                }
                // groupIdFieldContent shares the same interval state but routes submission to
                // onJoinGroup with groupID as the text.
                1 -> {
                    StringTitleRow(
                        title = stringResource(R.string.group_id_five_figures),
                        framgment = groupIdFieldContent(
                            groupID,
                            fiveSeconds,
                            tenSeconds,
                            oneMinute,
                            onJoinGroup,
                            focusManager,
                            updateIntervalString,
                        )
                    )
                }
            }
        }
    }
