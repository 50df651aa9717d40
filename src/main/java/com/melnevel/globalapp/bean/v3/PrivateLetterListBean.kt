package com.melnevel.globalapp.bean.v3

/**
 * The private-letter list of Buddy/GetLetter (both members and the letters) stands in core as
 * LetterOverview; the older callers name it PrivateLetterListBean.
 */
typealias PrivateLetterListBean = com.melnevel.globalapp.core.LetterOverview
