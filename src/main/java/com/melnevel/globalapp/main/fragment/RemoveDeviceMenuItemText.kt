/*
 * Row content for the delete entry of the device dropdown menu: draws the remove-device string as
 * 12sp dark text, skipping when its inputs are unchanged.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class RemoveDeviceMenuItemText(private val fragment: DeviceManagementFragment) :
    Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(dropdownMenuItem: RowScope, composer: Composer, flags: Int) {
        // Skip when the parameters are unchanged since the last composition
        if ((flags and 81 xor 16) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is resolved through the fragment each time this runs, so the fragment must
            // be attached to a context.
            Text(text = fragment.getString(R.string.remove_device),
                fontSize = 12.sp,
                color = Color(0xFF242328))
        }
    }
}
