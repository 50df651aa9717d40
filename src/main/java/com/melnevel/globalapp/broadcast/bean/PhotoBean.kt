/*
 * Holds one album entry: an optional file path and its item type code.
 */
package com.melnevel.globalapp.broadcast.bean

data class PhotoBean(val photoPath: String? = null, val type: Int)
