/*
 * Links a Long id to the ossUrl of a chart image.
 */
package com.melnevel.globalapp.core

data class UploadChartImageRequestBean(
    val id: Long,
    val ossUrl: String
)
