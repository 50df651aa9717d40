/*
 * Callback through which a page data list reports the position of the tapped item.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnBCS100PageDataSettingListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onPageDataItemClick(position: Int)
}
