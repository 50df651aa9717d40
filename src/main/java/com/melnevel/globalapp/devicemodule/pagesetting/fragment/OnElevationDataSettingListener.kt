/*
 * Callbacks that report, by position, a data item that was tapped or deleted.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnElevationDataSettingListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onDataItemClick(position: Int)
    fun onElevationPageDataFieldItemDelete(position:Int)
}
