/*
 * Immutable training-event payload built by logEvent, in which every field, including type, is
 * nullable.
 */
package com.melnevel.globalapp.util.data_collection

data class TrainingEventBean(
    val source: Int?,
    val sourceTwo: Int?,
    val trainingId: Int?,
    val trainingCreateTime: Int?,
    val isOfficial: Int?,
    val type: Int?,
)
