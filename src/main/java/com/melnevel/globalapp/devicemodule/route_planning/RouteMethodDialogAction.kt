package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.dialog.SelectRouteMethodDialog

class RouteMethodDialogAction (activity:PlanningRouteActivity): () -> Unit{

    private val activity: PlanningRouteActivity
    init {
        this.activity = activity
    }
    override fun invoke() {
        // The dialog opens preset to the current route method, and any new choice is handled by
        // RouteMethodSetter.
        val fragment = SelectRouteMethodDialog.newInstance(activity.viewModel.routeMethod)
        fragment.onRouteMethodChange = RouteMethodSetter(activity)
        fragment.show(activity.supportFragmentManager, "")
    }


}
