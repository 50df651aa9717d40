package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveEquipmentAction(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Saves first, then sets the activated status, and leaves the screen only after both calls
        // return.
        scope.launch {
            activity.viewModel.addOrEditEquipment(equipmentBean)
            activity.viewModel.toggleActivatedStatus(
                equipmentBean.id ?: "",
                equipmentBean.isActivated.toggle()
            )
            navigator.popBackStack()
        }
    }
}
