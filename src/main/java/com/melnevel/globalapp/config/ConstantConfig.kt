/*
 * Holds app-wide constants: two logging switches, the list page size, and distinct codes 1 to 6
 * for list refresh and load-more outcomes.
 */
package com.melnevel.globalapp.config

object ConstantConfig {
    /**
     * Both switches are fixed to false.
     */
    val openLog = false
    val showHttpLog = false
    const val LIST_PAGE_SIZE = 20

    // 列表状态常量
    /**
     * 刷新完成
     */
    const val REFRESH_COMPLETED = 1
    /**
     * 刷新完成且无更多数据
     */
    const val REFRESH_COMPLETED_NO_MORE = 2
    /**
     * 加载更多完成
     */
    const val LOAD_MORE_COMPLETED = 3
    /**
     * 加载更多完成且无更多数据
     */
    const val LOAD_MORE_COMPLETED_NO_MORE = 4
    /**
     * 空数据
     */
    const val EMPTY_DATA = 5
    /**
     * 获取数据失败
     */
    const val FAILED_TO_GET_DATA = 6
}
