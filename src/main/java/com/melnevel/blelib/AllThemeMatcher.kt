/*
 * Matches theme-service frames whose operation byte is the theme list GET, ignoring the second
 * service byte.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AllThemeMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(bytes!!)
        // DarkThemesMatcher applies exactly the same two checks, so any frame matching one matches
        // the other.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte()
                && command.mainOperation == Theme.enum_operate.THEME_OP_LIST_GET.number.toByte()
    }
}
