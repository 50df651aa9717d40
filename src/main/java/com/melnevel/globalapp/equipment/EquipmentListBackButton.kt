/*
 * Supplies the back-arrow navigation icon as a function that takes an explicit Composer and Int,
 * so it can be passed where that function type is expected. A tap on the icon goes to
 * NavigateBackAction, which hands it to the activity's back-press handling.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

// 返回按钮的内容
internal class EquipmentListBackButton(
    private val activity: EquipmentManagementActivity,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    /**
     * remember keyed on activity keeps one NavigateBackAction across recompositions and only
     * builds a new one when a different activity is passed.
     */
    private val content: @Composable () -> Unit = {
        IconButton(
            onClick = remember(activity) { NavigateBackAction(activity) },
            content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        )
    }

    override fun invoke(composer: Composer, i: Int) {
        // 以传入的 Composer 执行 Composable 内容
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }
}
