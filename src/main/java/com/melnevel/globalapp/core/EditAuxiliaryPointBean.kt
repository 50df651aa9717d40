/*
 * Immutable request grouping AuxiliaryPoint entries under one memberId and one integer roadBookId.
 */
package com.melnevel.globalapp.core

data class EditAuxiliaryPointBean(
    val memberId: String,
    val roadBookId: Int,
    val editRoutesAuxiliaryPointRequestDtos: List<AuxiliaryPoint>
)
