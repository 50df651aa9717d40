/*
 * Holds a required name and lang, plus manufactureData defaulting to null.
 */
package com.melnevel.globalapp.core

data class GetFirmwareCheckRequestBean(val name: String, val lang: Int ,val manufactureData: String? = null)
