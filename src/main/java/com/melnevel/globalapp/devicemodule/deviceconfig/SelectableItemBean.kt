/*
 * A selectable entry whose defaultValue, unlike its other fields, can be reassigned.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

data class SelectableItemBean(
    val name: String,
    var defaultValue: String? = null,
    val unit: String? = null,
    val description: String? = null
)
