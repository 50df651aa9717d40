/*
 * Holds one list row: either a section header or a product group.
 */
package com.melnevel.globalapp.more.aftersales

import com.melnevel.globalapp.core.ProductManualInfo

data class ProductManualShowBean(
	val headerName:String?=null,
	val dataList:MutableList<ProductManualInfo>?=null
)
