/*
 * Java serialization succeeds only if every nested type is also Serializable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class RouteDetailsV2(
    val routeInfo: RouteInfoBean,
    val summary: Summary,
    val roadBookAuxiliaryPoint: List<AuxiliaryPoint>,
    var isPraise: Boolean = false,
    var isCollect: Boolean = false,
) : Serializable
