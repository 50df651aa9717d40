/*
 * One entry of a ProductManual's device list, holding an id, an image string and a name.
 */
package com.melnevel.globalapp.core

data class ProductManualInfo(val id : Int, val image : String, val name : String)
