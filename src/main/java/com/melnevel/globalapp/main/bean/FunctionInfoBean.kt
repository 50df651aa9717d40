/*
 * Mutable holder pairing an image id and name with a compatibility flag and optional click action.
 */
package com.melnevel.globalapp.main.bean

class FunctionInfoBean(
    var img: Int,
    var name: String,
    var isCompatible: Boolean,
    var onClick: (() -> Unit)? = null
)
