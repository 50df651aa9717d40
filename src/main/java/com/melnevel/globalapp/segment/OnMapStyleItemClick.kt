/*
 * Handles a map-style pick from the dialog by logging it, then applying it in a coroutine tied to
 * the activity's lifecycle.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.launch

internal class OnMapStyleItemClick(private val activity: SegmentDetailActivity) :
    (MapStyleBean) -> Unit {
    override fun invoke(mapStyleBean: MapStyleBean) {
        LogUtils.d("地图的样式 mapStyleBean = $mapStyleBean")
        // lifecycleScope cancels the apply if the activity is destroyed before it finishes.
        activity.lifecycleScope.launch {
            OnMapStyleApply(activity, mapStyleBean)()
        }
    }
}
