/*
 * Holds a name, a changeable on/off flag and one altimeter's details.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class AltimeterBean(
    val name: String,
    var switchStatus: Boolean,
    val detailsBean: AltimeterDetailsBean
)
