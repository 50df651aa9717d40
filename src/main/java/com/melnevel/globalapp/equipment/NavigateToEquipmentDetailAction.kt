/*
 * Opens the detail route with a fresh item. When online, it puts an item with an empty name into
 * the view model and then navigates. When offline, it only shows an error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

class NavigateToEquipmentDetailAction(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.viewModel.setEquipmentBean(EquipmentBean(equipmentName = ""))
            navigator.navigate("detail")
        } else {
            activity.toast(activity.getString(R.string.netwo_err))
        }
    }
}
