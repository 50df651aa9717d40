/*
 * Reports, by position, a page data item that was tapped or deleted.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnPageDataSettingListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onPageDataItemClick(position: Int)
    fun onPageDataItemDelete(position: Int)
}
