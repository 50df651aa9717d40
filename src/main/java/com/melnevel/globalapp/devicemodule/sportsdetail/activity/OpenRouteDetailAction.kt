/*
 * A dialog action that opens the planned-route detail screen for the route's routeId.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity

class OpenRouteDetailAction(
    private val activity: SportsDetailActivity,
    private val routeInfo: RouteInformation
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        LogUtils.d("进入路书详情---- i")
        // The route screen is started from SportsDetailActivity before the dialog is dismissed.
        PlanningRouteDetailActivity.start(activity, routeInfo.routeId)
        dialog.dismiss()
    }
}
