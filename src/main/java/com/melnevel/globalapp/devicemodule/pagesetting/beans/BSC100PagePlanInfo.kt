/*
 * Plan with optional id and title, a selection flag and its pages.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class BSC100PagePlanInfo(var id: String? = null, var title: String? = null, var isSelected: Boolean, var pageList: MutableList<BSC100PageBean>)
