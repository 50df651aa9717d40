/*
 * Callbacks that report which page data item was tapped or deleted, by position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnIGS630GenericChartPageListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onPageDataItemClick(position: Int)
    /**
     * 删除本项页面数据
     */
    fun onPageDataItemDelete(position: Int)
}
