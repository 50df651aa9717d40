package com.melnevel.globalapp.lineplan

/**
 * 标记为正在请求
 *
 * @param activity 路线列表页面
 */
internal suspend fun setRequestingTrue(activity: RoutePlanListActivity) {
    // postValue lets this run off the main thread; observers see the value later on the main
    // thread.
    activity.viewModel.isRequesting().postValue(true)

}
