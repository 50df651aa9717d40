/*
 * Callback taking a message string: it clears the view model's requesting flag, then shows the
 * message in a one-button prompt dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R

internal class RoadBookAndSegmentActivityOnCreatePromptHandler(activity: RoadBookAndSegmentActivity) :
    Function1<String, Unit> {
    private val activity: RoadBookAndSegmentActivity = activity
    override fun invoke(it: String) {
        // postValue lets this callback be invoked from a background thread.
        activity.viewModel.isRequesting().postValue(false)
        activity.showPromptDialog(
            content = it,
            positiveButtonResId = R.string.i_know,
            isShowNegativeButton = false
        )
    }
}
