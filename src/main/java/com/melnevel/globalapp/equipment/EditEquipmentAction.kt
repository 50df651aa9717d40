/*
 * Callbacks tied to one equipment item. The edit action checks the network first. When online, it
 * hands the item to the activity's view model and then calls the optional edit callback. When
 * offline, it only shows an error toast.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class EditEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val onEditClick: kotlin.Function0<kotlin.Unit>?,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The item is stored before the callback runs, so whatever the callback starts already
            // finds it in the view model.
            activity.viewModel.setEquipmentBean(equipmentBean)
            onEditClick?.invoke()
        } else {
            activity.toast(activity.getString(R.string.netwo_err))
        }
    }
}

private class EditedEquipmentSaveAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        activity.editEquipment(scope, equipmentBean, navigator)
    }
}
