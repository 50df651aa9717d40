/*
 * Composable content that draws the connect-the-device string in small white padded text, skipping
 * when its inputs are unchanged.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class ConnectTheDeviceText(private val fragment: DeviceManagementFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when the parameters are unchanged since the last composition
        if ((flags and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The string is resolved through the fragment whenever this runs, so it follows the
            // current resources; Fragment.getString needs the fragment attached to a context.
            Text(text = fragment.getString(R.string.connect_the_device),
                fontSize = 10.sp,
                color = Color(0xFFFFFFFF),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp))
        }
    }
}
