/*
 * Carries a create result: success flag, id and repetition segments, none of them nullable.
 */
package com.melnevel.globalapp.segment

data class SegmentCreateResponseBean (
    val isSucceed:Boolean,
    val id:String,
    val repetitionSegments:List<RepetitionSegmentBean>
)
