package com.melnevel.globalapp.core

/**
 * The link is non-null even when isShow is false, so check isShow first.
 */
data class AnnualReportInfo(  //年度报告信息
    val isShow: Boolean,  //如果是true 就显示年度报告
    val yearDataRetrospectiveUrl: String  //展示链接
)
