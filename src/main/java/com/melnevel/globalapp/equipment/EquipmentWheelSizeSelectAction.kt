/*
 * Click handler for one preset wheel size. It copies the preset's first value into both the
 * equipment bean being edited and the observed wheel-size state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class EquipmentWheelSizeSelectAction(
    private val activity: EquipmentManagementActivity,
    private val pair: Pair<Int, String>,
    private val wheelSize: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // An editing bean must already exist here; if it is null, the !! throws.
        val bean = activity.viewModel.editingEquipmentBean!!
        bean.wheelSize = pair.first
        wheelSize.value = pair.first
    }
}
