package com.melnevel.globalapp.bean.v3

/**
 * The feedback conversation the old more/GetProblem call answers with. Nothing reads its fields:
 * the old feedback screen fills its list from the messages it sends.
 */
class FeedbackListBean
