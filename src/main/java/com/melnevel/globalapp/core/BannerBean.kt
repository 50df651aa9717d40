/*
 * Data holder with three nullable strings that default to null, plus a required Int type.
 */
package com.melnevel.globalapp.core

data class BannerBean(
        val source:String? = null,
        val country:String? = null,
        val phoneBrand:String? = null,
        val type:Int,
)
