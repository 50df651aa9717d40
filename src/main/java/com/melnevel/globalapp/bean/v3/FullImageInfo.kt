package com.melnevel.globalapp.bean.v3

/** A picture opened full screen: its URL and where and how large it was on the screen before. */
class FullImageInfo {
    var imageUrl: String? = null
    var locationX = 0
    var locationY = 0
    var width = 0
    var height = 0
}
