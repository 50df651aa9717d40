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
        // The reload button runs RetryNetworkAction for this activity. Both strings are resolved
        // from the activity on every recomposition.
        ErrorWithButtonItem(
            text = activity.getString(R.string.poor_network),
            button = activity.getString(R.string.reload_content),
            res = R.mipmap.ic_no_network,
            block = RetryNetworkAction(activity)
        )
    }
}
