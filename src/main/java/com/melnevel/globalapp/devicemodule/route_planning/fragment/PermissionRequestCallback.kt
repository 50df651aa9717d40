/*
 * Handles the location-permission result for the recommended list. When all permissions are
 * granted and no location is cached yet, it marks a request as running and starts a fix whose
 * callback does the refresh. Otherwise it refreshes at once, and denial refreshes too, so the list
 * still loads without location.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.util.LocationUtil

class PermissionRequestCallback internal constructor(
    private val fragment: HotRoadBookFragment
) : OnPermissionCallback {
    override fun onGranted(
        permissions: MutableList<String>,
        all: Boolean
    ) {
        // When all is false, this method does nothing, not even a refresh.
        if (all) {
            if (LocalCacheManager.getInstance().isNotObtainedUserLocation()){
                fragment.viewModel.isRequesting().postValue(true)
                LogUtils.d("推荐路书-----请求位置")
                LocationUtil.requestLocation(LocationResultCallback(fragment))
            } else {
                LogUtils.d("推荐路书-----已经定位过")
                fragment.binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onDenied(
        permissions: MutableList<String>,
        never: Boolean
    ) {
        LogUtils.d("推荐路书-----无定位权限")
        fragment.binding.refreshLayout.autoRefresh()
    }

}
