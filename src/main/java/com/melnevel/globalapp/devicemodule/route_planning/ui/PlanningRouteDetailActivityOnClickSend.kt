/*
 * Posts a share message for the activity's current route to the chosen member, then hands off to
 * ShareToFriendsSender on the main thread; any failure clears the busy flag and prints the stack
 * trace.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onClickSend(memberId: String,activity: PlanningRouteDetailActivity,dialog: IGSFriendsShareBottomDialog,userName:String?) {
    try {
        // A non-numeric memberId makes toInt() throw, which lands in the catch below.
        NewApiService.create().sendShareMessage(AddLetterRequestBean(memberId.toInt(), activity.viewModel.routeID.toString(), 3))
        withContext(Dispatchers.Main) {
            ShareToFriendsSender(dialog, activity, userName ?: "", memberId).send()

        }

    }catch (e: Exception){
        activity.viewModel.isRequesting().postValue(false)
        e.printStackTrace()
    }
}
