package com.melnevel.globalapp.devicemodule.sportsdetail.bean

/**
 * 文件类型和描述
 */
data class ExportFileBean (
    var fileImage : Int,
    var fileTypeName : String,
    var fileType : Int,
    var fileDescribe : Int,
    var isSelected : Boolean = false
)
