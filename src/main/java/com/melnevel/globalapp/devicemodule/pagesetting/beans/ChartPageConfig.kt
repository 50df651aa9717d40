/*
 * Holds a page name paired with an integer image resource id as an immutable value with data-class
 * equality.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class ChartPageConfig(
    val pageName: String,
    val chartImgResId: Int
)
