package com.melnevel.blelib.bean

/**
 * ble协议语言包升级包响应对应的bean
 */
class AddLanguagePackFileBean(
    /** 是否为最后一包语言包升级包 */
    var isLastPack: Boolean = false
)
