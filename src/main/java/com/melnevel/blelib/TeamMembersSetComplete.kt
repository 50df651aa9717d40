package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.TeamInfo.TEAM_INFO_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Matches a TEAM_INFO reply with operation SET. The second service byte and storedData are not
 * checked.
 */
object TeamMembersSetComplete : (ByteArray, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray, storedData: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data)
        return command.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO_VALUE.toByte()
                && command.mainOperation == TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET_VALUE.toByte()

    }

}
