/*
 * Builds a team-info SET request. getMessage copies each TeamInformationBean into a protobuf entry
 * and adds all entries to one message. It stores the serialized bytes and the SET operation number
 * on the factory before calling confirmCommandByteArray().
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.TeamInformationBean

class TeamInformationServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO

    fun getMessage(teamInformationDataList:List<TeamInformationBean>): Pair<ByteArray, ByteArray> {
        val builder = TeamInfo.team_info_msg.newBuilder().apply {
            this.serviceType = mainServiceType
            this.teamInfoOperateType = TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET
        }
        // Only longitude, latitude, nick_name and status are copied. An empty list yields a
        // message with no entries.
        val list=teamInformationDataList.map {
            TeamInfo.team_info_data_msg.newBuilder().apply {
                this.longitude=it.longitude
                this.latitude=it.latitude
                this.nickName=it.nick_name
                this.status=it.status
            }.build()
        }
        builder.addAllTeamInfoDataMessage(list)

        val data = builder.build().toByteArray()
        this.data = data
        // The command byte is always the SET operation, whatever the list contains.
        mainCommandByte = TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET.number.toByte()
        return data to confirmCommandByteArray()
    }
}
