/*
 * Groups a list of ProductManualInfo entries in device under one name.
 */
package com.melnevel.globalapp.core

data class ProductManual(val name : String, val device : List<ProductManualInfo>)
