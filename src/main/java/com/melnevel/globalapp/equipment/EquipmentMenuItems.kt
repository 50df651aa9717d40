/*
 * Composable dropdown entries for one equipment item. One entry reports the retirement status
 * produced by toggle() on the item, and the other asks for deletion. Each entry calls its optional
 * callback with the item's id and then closes the menu through the shared expanded state, which
 * the caller owns.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R

/**
 * 设备下拉菜单
 */
@Composable
internal fun ColumnScope.EquipmentMenuItems(
    onRetiredStatusChange: ((equipmentId: String, status: Int) -> Unit)?,
    equipmentBean: EquipmentBean,
    onItemDelete: ((equipmentId: String) -> Unit)?,
    expandedState: MutableState<Boolean>,
) {
    DropdownMenuItem(
        onClick = {
            onRetiredStatusChange?.invoke(
                equipmentBean.id.orEmpty(),
                equipmentBean.isRetired.toggle()
            )
            expandedState.value = false
        },
        content = {
            Text(text = stringResource(id = R.string.change_retirement_status))
        })

    DropdownMenuItem(
        onClick = {
            onItemDelete?.invoke(equipmentBean.id.orEmpty())
            expandedState.value = false
        },
        content = {
            Text(text = stringResource(id = R.string.delete))
        })

}
