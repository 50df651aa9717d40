/*
 * Starts adding equipment. When the network is available, it puts an EquipmentBean with an empty
 * name into the view model and then navigates to the detail route. Otherwise it only shows the
 * network error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

// 新增设备按钮点击动作
internal class NewEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.viewModel.setEquipmentBean(EquipmentBean(equipmentName = ""))
            // 到詳情頁
            navigator.navigate("detail")
        } else {
            val changePasswordErrMsg = activity.getString(R.string.netwo_err)
            activity.toast(changePasswordErrMsg)
        }
    }
}
