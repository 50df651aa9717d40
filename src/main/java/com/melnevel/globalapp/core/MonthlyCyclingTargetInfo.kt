/*
 * Pairs a monthly target distance with the distance already completed; only the target can be
 * reassigned.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetInfo(
    var targetDistance: Double,  //目标距离
    val effectDistance: Double,  //已完成目标距离
)
