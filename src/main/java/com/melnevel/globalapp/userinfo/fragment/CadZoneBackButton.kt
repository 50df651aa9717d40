/*
 * Draws the top bar's back arrow, whose click runs CadZoneBackAction to notify the fragment's
 * listener.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun CadZoneBackButton(fragment: UserCadZoneSettingFragment) {
    // The action reads the listener only when clicked, so a listener that changes after
    // composition is still honoured.
    IconButton(
        onClick = CadZoneBackAction(fragment),
        content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
    )
}
