/*
 * Groups a status code, a message and a FeedbackListBean payload, all non-null.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.FeedbackListBean

data class GetFeedbackListResponse(val status: Int, val msg: String, val data: FeedbackListBean)
