/*
 * One shared instance that ignores every call, for places that require a () -> Unit.
 */
package com.melnevel.globalapp.devicemodule.blemap

/**
 * 区域地图列表项的空点击事件
 */
internal object AreaMapListEmptyAction : () -> Unit {
    override fun invoke() {}
}
