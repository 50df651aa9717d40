/*
 * Request data pairing an action type code with a road book id.
 */
package com.melnevel.globalapp.core

data class RoadBookMemberActionOperationRequestBean(
    val actionType: Int,
    val roadBookId: Int
)
