/*
 * Composable lambda that draws the heart_rate_zones string resource as text in the theme's
 * subtitle1 style.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class HeartRateZonesTitle(private val fragment: UserHrZoneSettingFragment) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // run makes the fragment the receiver, so unqualified calls such as getString resolve on
        // it before any outer scope.
        fragment.run {
            Text(
                text = getString(R.string.heart_rate_zones),
                style = typography.subtitle1,
            )
        }
    }
}
