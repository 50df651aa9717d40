/*
 * A mutable, Serializable record for one data field, where only value, index and dataValue must be
 * given and every other property defaults to null.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

data class CommonDataFieldBean(
    var dataFieldResId: Int? = null,
    var imageResId: Int? = null,
    var value: Int,
    val index: Int,
    var itemType: Int?=null,
    var dataValue: String,
    var isEditStatus: Boolean?= null,
    var isShowGraph: Boolean?= null,
    var heightWeight: Int? = null,
    var spanSize: Int? = null
):Serializable
