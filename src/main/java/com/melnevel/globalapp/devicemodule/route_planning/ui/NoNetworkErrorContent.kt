package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

/**
 * 无网络时显示的错误页，带重新加载按钮。
 */
class NoNetworkErrorContent(private val activity: PlanningRouteDetailActivity) {

    @Composable
    operator fun invoke() {
        // The reload button runs ShowNoDataAction for this activity. Both strings are resolved
        // from the activity on every recomposition.
        ErrorWithButtonItem(
            errorMessage = activity.getString(R.string.poor_network),
            buttonMessage = activity.getString(R.string.reload_content),
            errorImageResourceID = R.mipmap.ic_no_network,
            onClick = ShowNoDataAction(activity)

        )
    }
}
