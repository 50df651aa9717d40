/*
 * Draws the top bar's trailing actions, switching on the view model's select mode. In select mode
 * a trash button runs batchDelete and is enabled only while temporaryMapIds holds at least one id.
 * Outside select mode an overflow icon opens a dropdown whose single item turns select mode on.
 * The menu's open flag is local remembered state, so the two branches share only the view model.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class TopBarActions(private val activity: BleMapManagementActivity) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        // The Box wraps the icon and its DropdownMenu, so the menu is positioned relative to the
        // same parent.
        Box(contentAlignment = Alignment.TopStart) {
            if (activity.viewModel.isSelectMode) {
                // With zero ids selected the button is disabled, so batchDelete cannot fire on an
                // empty selection.
                val isDeleteButtonEnable = activity.viewModel.temporaryMapIds.size != 0
                IconButton(
                    onClick = { activity.viewModel.batchDelete() },
                    enabled = isDeleteButtonEnable,
                    content = {
                        Image(
                            painter = painterResource(
                                if (activity.viewModel.temporaryMapIds.size != 0) {
                                    // The icon colour repeats the enabled check: white when the
                                    // button is clickable, grey when it is disabled.
                                    R.mipmap.white_trash
                                } else {
                                    R.mipmap.grey_trash
                                }
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                )
            } else {
                // This flag is remembered only inside this branch, so after leaving and
                // re-entering the branch it starts again at false.
                var expended by remember {
                    mutableStateOf(false)
                }
                IconButton(
                    onClick = {
                        expended = true
                    },
                    content = ComposableSingletonsBleMapManagementActivity.menuIcon
                )
                // Choosing the item closes the menu first and then turns on select mode, which
                // swaps this branch for the trash button.
                DropdownMenu(
                    expanded = expended,
                    onDismissRequest = { expended = false },
                    content = {
                        DropdownMenuItem(
                            onClick = {
                                expended = false
                                activity.viewModel.isSelectMode = true
                            }
                        ) {
                            Text(
                                text = activity.getString(R.string.batch_delete),
                                color = Color(0xFF494A4E),
                                fontSize = 12.sp
                            )
                        }
                    }
                )
            }
        }
    }
}
