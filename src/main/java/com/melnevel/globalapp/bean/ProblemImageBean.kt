/*
 * Describes one image slot, holding either a picture path or an add-icon placeholder.
 */
package com.melnevel.globalapp.bean

data class ProblemImageBean(
    var imageType: Int = TYPE_IMAGE,
    var imagePath: String? = null,
) {
    companion object {
        const val TYPE_ADD_ICON = 0//加号
        const val TYPE_IMAGE = 1//图片

    }
}
