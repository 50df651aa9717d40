/*
 * Pairs a fixed head name resource id with a selected flag and background resource id that can
 * both change after construction.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class DataFieldSelectionHeadBean (
    val headNameResId: Int,
    var isSelected: Boolean,
    var bgResId: Int
)
