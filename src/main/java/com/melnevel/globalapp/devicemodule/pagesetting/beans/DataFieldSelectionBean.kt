/*
 * Defines top-level Int codes 0, 1 and 2 for three selection states; as plain constants rather
 * than an enum, nothing rejects other Int values.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

const val STATUS_UNSELECTED = 0
const val STATUS_SELECTED = 1
const val STATUS_CANNOT_BE_SELECTED = 2
