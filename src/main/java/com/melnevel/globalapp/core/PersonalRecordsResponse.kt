/*
 * Wraps PersonalRecordsBean using status/msg field names, unlike the code/message pairs in the
 * sibling responses.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.PersonalRecordsBean

data class PersonalRecordsResponse(
    val status: Int,
    val msg: String,
    val data: PersonalRecordsBean
)
