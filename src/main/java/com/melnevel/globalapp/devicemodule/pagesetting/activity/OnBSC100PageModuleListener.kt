/*
 * Callbacks a BSC100 page module raises to its host: rename, copy or use a page list, add a
 * default layout, save, and show or hide the edit button.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean

interface OnBSC100PageModuleListener {
    fun onRename()

    fun onCopy(pageList: MutableList<BSC100PageBean>)

    fun onUse(pageList: MutableList<BSC100PageBean>)

    fun onAddDefaultPageLayout()

    fun onSave()

    fun onRefreshEditButtonVisibility(isVisible: Boolean)
}
