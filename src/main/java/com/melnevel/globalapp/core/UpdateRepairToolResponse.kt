/*
 * Wraps one UpdateRepairTool in data beside a code and message, none nullable.
 */
package com.melnevel.globalapp.core

data class UpdateRepairToolResponse(
    val code: Int,
    val message: String,
    val data: UpdateRepairTool
)
