/*
 * Callbacks that pass the position of a data item tapped or deleted.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

interface OnTrainingDataSettingListener {
    /**
     * 点击了页面数据item中的某项数据
     */
    fun onDataItemClick(position: Int)
    fun onDataFieldItemDelete(position: Int)
}
