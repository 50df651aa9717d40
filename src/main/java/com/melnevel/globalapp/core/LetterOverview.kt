package com.melnevel.globalapp.core

import androidx.annotation.Keep

/**
 * Kept from shrinking so property names stay intact, including the letter list.
 */
@Keep
data class LetterOverview (
    val memberId:Int, //会员id
    val memberName:String, //会员名称
    val memberAvatar:String, //会员头像
    val userId:Int, //用户id
    val userName:String, //用户名称
    val userAvatar:String, //用户头像
    val letter: List<Letter>
)
