/*
 * Composable that shows the fragment's power_zones string as text in the theme's subtitle1 style.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class PowerZonesTitle(private val fragment: UserPwrZoneSettingFragment) {
    @Composable
    operator fun invoke() {
        // Fragment.getString throws if the fragment is not attached to a context.
        val powerZones = fragment.getString(R.string.power_zones)
        Text(
                text = powerZones,
                style = typography.subtitle1
                )
    }
}
