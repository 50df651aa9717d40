/*
 * Sets the theme color: the filter accepts a request only when its parsed main service is the
 * theme service and its main operation is the theme set operation.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 设置主题色
 */
object SetThemeColorFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                    mainOperation == Theme.enum_operate.THEME_OP_SET.number.toByte()
        }
    }
}
