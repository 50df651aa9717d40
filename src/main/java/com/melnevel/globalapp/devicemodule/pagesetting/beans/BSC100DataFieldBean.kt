/*
 * One data field with optional resource id, number and text values; only isEditStatus is required.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class BSC100DataFieldBean(var dataFieldResId: Int? = null,
                               var value: Int?=null,
                               var dataValue: String? = null,
                               var isEditStatus: Boolean)
