package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

class EditEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val onEditClick: kotlin.Function0<kotlin.Unit>?,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Stored before onEditClick runs, so the next screen sees this bean.
            activity.viewModel.equipmentBean = equipmentBean
            onEditClick?.invoke()
        } else {
            // Offline, the view model is left unchanged.
            activity.toast(activity.getString(R.string.netwo_err))
        }
    }
}
