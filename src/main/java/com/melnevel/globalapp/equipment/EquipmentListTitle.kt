/*
 * Shows the equipment-list title for a top app bar, exposed as a (Composer, Int) function that
 * runs its composable content with the caller's Composer.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.Typography

// TopAppBar title
internal class EquipmentListTitle(
    private val activity: EquipmentManagementActivity,
) : (Composer, Int) -> Unit {
    /**
     * The title is read from the activity's resources each time this content composes, then drawn
     * with the app's subtitle1 style.
     */
    private val content: @Composable () -> Unit = {
        val str = activity.getString(R.string.equipment_list)
        Text(text = str,
            style = Typography.subtitle1)
    }

    override fun invoke(composer: Composer, i: Int) {
        // 以传入的 Composer 执行 Composable 内容
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }
}
