/*
 * Top bar title: the cad_interval string resource, read through the fragment and styled with the
 * theme's subtitle1.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

@Composable
fun CadZoneIntervalTitle(fragment: UserCadZoneSettingFragment) {
    // 主标题title
    Text(
        text = fragment.getString(R.string.cad_interval),
        style = typography.subtitle1,
    )
}
