/*
 * Receives the position of a page data item that was tapped or deleted.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnIGS630PageDataSettingListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onPageDataItemClick(position: Int)

    /**
     * 删除本项页面数据
     */
    fun onPageDataItemDelete(position: Int)
}
