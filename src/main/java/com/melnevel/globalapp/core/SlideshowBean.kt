package com.melnevel.globalapp.core

// 接口返回的单个轮播数据实体类
data class SlideshowBean(
    val image: String, // 轮播图图片地址
    val type: Int, // 类型
    val content: String, // 轮播图内容信息（根据type值传递对应数据）
    val code: String? // 可为空
)
