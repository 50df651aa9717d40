/*
 * Serializable data class whose fields all default to null, so callers can set any subset.
 */
package com.melnevel.blelib.bean

import java.io.Serializable

data class MapData(
    val mapId: Int? = null,
    val areaId: String? = null,
    val version: Int? = null,
    val url: String? = null,
    val size: Int? = null,
    val areaType: Int? = null,
    val progress: Int? = null,
    val config: Int? = null
) : Serializable
