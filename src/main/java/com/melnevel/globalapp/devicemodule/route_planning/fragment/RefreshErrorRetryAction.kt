/*
 * Function object that runs the fragment's loadData each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

/**
 * 加载出错后重新加载数据
 */
internal class RefreshErrorRetryAction(
    private val fragment: HotRoadBookFragment
) : () -> Unit{
    override fun invoke() {
        fragment.loadData()
    }

}
