/*
 * Pairs a string resource id with an integer value.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageData(
    val strResId: Int,
    val value:Int
)
