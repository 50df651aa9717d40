package com.melnevel.globalapp.core

//发布信件

data class AddLetterRequestBean(
    val userId: Int,  //发件人id
    val strCon: String? = null,  //内容
    val type: Int ,   //1 文字 2图片  3 视频 4音频 5 语音
    val ossUrl: List<String?>? = null  //type 为2\3\4的时候 需要传入 对应资源文件路径
)
