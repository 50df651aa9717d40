/*
 * Debounces clicks with a single timestamp shared by all callers.
 */
package com.melnevel.globalapp.util

/**
 * 限制快速点击，默认800毫秒。
 *
 */
object ToolsUtil {
    private var lastClickTime: Long = 0

    fun isFastDoubleClick(interval: Long = 800L): Boolean {
        val nowTime = System.currentTimeMillis()

        // Rejected clicks leave the timestamp unchanged.
        if(nowTime - lastClickTime < interval) {
            return true
        }

        lastClickTime = nowTime
        return false
    }
}
