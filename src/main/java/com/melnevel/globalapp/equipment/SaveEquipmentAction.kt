/*
 * Button actions for the equipment screen, each run on the given coroutine scope and leaving the
 * screen by popping the back stack. SaveEquipmentAction saves the bean, then updates its
 * activation status. RetireOrAddEquipmentAction either hands off to the activity's add flow or
 * changes the retired status; when that call returns false, it stays on the screen and shows a
 * network-error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.melnevel.globalapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEquipmentAction(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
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

internal class RetireOrAddEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.isAddDevice) {
            activity.addEquipment(scope, equipmentBean, navigator)
        } else {
            scope.launch {
                if (activity.viewModel.toggleRetiredStatus(equipmentBean.id ?: "", equipmentBean.isRetired.toggle())) {
                    navigator.popBackStack()
                } else {
                    // The toast is shown on the main dispatcher, because this scope's dispatcher
                    // is not fixed here.
                    withContext(Dispatchers.Main) {
                        activity.toast(activity.getString(R.string.netwo_err))
                    }
                }
            }
        }
    }
}
