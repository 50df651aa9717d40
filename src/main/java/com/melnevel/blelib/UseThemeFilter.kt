/*
 * Applies a theme: a request passes when its parsed main service is the theme service and its main
 * operation is the theme use operation, which distinguishes it from SetThemeColorFilter.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 使用主题
 */
object UseThemeFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                    mainOperation == Theme.enum_operate.THEME_OP_USE.number.toByte()
        }
    }
}
