/*
 * Holds a fixed field name and value with a mutable Int selectStatus, which nothing here limits to
 * the three status constants.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class DataFieldSelectionValueBean (
    val dataFieldName: String,
    val value: Int,
    var selectStatus: Int
)
