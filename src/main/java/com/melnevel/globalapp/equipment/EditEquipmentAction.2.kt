package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to activity.editEquipment with the scope, bean and navigator captured at construction.
 */
private class EditEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        activity.editEquipment(scope, equipmentBean, navigator)
    }
}
