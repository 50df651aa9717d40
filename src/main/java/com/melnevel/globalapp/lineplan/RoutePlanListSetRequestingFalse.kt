/*
 * Posts false to the view model's requesting flag, ending the in-progress marker.
 */
package com.melnevel.globalapp.lineplan

/**
 * 取消正在请求标记
 *
 * @param activity 路线列表页面
 */
internal suspend fun setRequestingFalse(activity: RoutePlanListActivity) {
    activity.viewModel.isRequesting().postValue(false)
    // 国内版本判断，海外版本不做处理
    if ("global" == "cn") {

    }

}
