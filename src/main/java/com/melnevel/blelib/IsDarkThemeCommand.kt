/*
 * Parses the first argument as a TransmitCompleteCommand and matches it only when its main service
 * is theme and its main operation is theme set.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsDarkThemeCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // Enum numbers are narrowed with toByte() so they compare against the Byte-typed header
        // fields.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                command.mainOperation == Theme.enum_operate.THEME_OP_SET.number.toByte()
    }
}
