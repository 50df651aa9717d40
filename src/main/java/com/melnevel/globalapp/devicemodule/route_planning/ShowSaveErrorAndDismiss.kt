/*
 * Shows the network save-error message as a toast, then dismisses the edit dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog

internal fun showSaveErrorAndDismiss(
    activity: PlanningRouteActivity,
    dialog: EditRoadBookBottomDialog
) {
    // 失败提示并关闭对话框
    with(activity) { dialog.getString(R.string.save_error_pls_check_network).toast() }
    dialog.dismiss()
}
