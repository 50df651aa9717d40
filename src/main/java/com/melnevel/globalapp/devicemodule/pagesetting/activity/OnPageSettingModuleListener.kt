/*
 * Callbacks for page switch toggles, main-page choice and page jumps.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

interface OnPageSettingModuleListener {
    fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean)

    fun onUpdateMainPage(pageIndex: Int)

    fun onChangePage(position: Int)
}
