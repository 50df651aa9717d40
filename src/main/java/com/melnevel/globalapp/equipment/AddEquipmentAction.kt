/*
 * Wraps the activity's addEquipment call as a no-argument function, capturing the scope, bean and
 * navigator when it is constructed.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

private class AddEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        activity.addEquipment(scope, equipmentBean, navigator)
    }
}
