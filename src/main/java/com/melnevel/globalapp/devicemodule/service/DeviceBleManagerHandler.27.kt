package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DeviceBleManagerHandler {

    var manager: IGPDeviceManager? = null
        private set


    companion object {
        lateinit var ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String>
            private set
    }

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    /**
     * This must be initialised before groupTrackInformation is read or written, or access throws.
     */
    private lateinit var groupTrackInformationState: MutableState<GroupTrackTeamBean?>

    var groupTrackInformation: GroupTrackTeamBean?
        get() = groupTrackInformationState.value
        set(value) {
            groupTrackInformationState.value = value
        }

    private lateinit var handlerMainScope: CoroutineScope

    // 离线星历是否需要更新
    val isNeedUpdateOfflineAGPS: Boolean
        get() {
            val lastUpdateTime =
                LocalCacheManager.getInstance().getEphemerisLastUpdateTime(deviceInfo?.manufactureData ?: "")
            // A stored time of -1 means no ephemeris update was ever saved. When the device
            // reports no effective time, the -48 hour fallback makes the threshold -172,800,000
            // ms, so any elapsed time above it asks for an update.
            return lastUpdateTime == -1L
                    || (System.currentTimeMillis() - lastUpdateTime > ((deviceInfo?.devPbBean?.ephemerisEffectiveTime
                ?: -48) * 60 * 60 * 1000))
        }

    // 是否有加入组队信息
    fun haveGroupTrackInformation(): Boolean {
        return LocalCacheManager.getInstance().getGroupID().isNotBlank()
    }

    // 保存已加入的组队信息
    fun saveGroupTrackInformation(groupID: String, interval: Int) {
        LocalCacheManager.getInstance().saveGroupID(groupID)
        LocalCacheManager.getInstance().saveGroupUpdateInterval(interval)
    }

    // 轮询组队信息线程
    private var groupTrackJob: Thread? = null

    // 是否运行标记
    private var isRunning: Boolean = false

    /**
     * 开始主动同步群组位置信息线程
     * */
    fun startGroupTrack() {
        if (LocalCacheManager.getInstance().getGroupID().isBlank()) return
        // Only one polling thread may exist. cancelGroupTrack clears this so polling can start
        // again.
        if (groupTrackJob != null) return
        isRunning = true
        groupTrackJob = thread {
            while (isRunning) {
                // This only launches a coroutine and returns, so the sleep spaces out the request
                // starts, not their completions.
                updateGroupTrackInformation()
                // The interval is in seconds and is reread on every loop, so a saved change
                // applies from the next cycle.
                Thread.sleep(LocalCacheManager.getInstance().getGroupUpdateInterval() * 1000L)
            }
        }
    }

    /**
     * 取消主动同步群组位置信息线程并删除本地组队相关参数配置
     * */
    fun cancelGroupTrack() {
        // The group ID is read before it is cleared below, because the leave request runs later in
        // the coroutine.
        val groupID = LocalCacheManager.getInstance().getGroupID()
        handlerMainScope.launch {
            cancelGroupTrackRequest(groupID)
        }
        // The loop sees this only after its current sleep ends.
        isRunning = false
        groupTrackJob = null
        LocalCacheManager.getInstance().saveGroupID("")
        LocalCacheManager.getInstance().saveGroupUpdateInterval(5)
    }

    /**
     * 主动同步群组位置信息
     * */
    private fun updateGroupTrackInformation() {
        handlerMainScope.launch {
            try {
                val service = NewApiService.create()
                // If manager is null, the !! below throws inside the try and this round sends
                // nothing.
                val latestInformation = manager?.readDeviceStatus()?.await()
                // 上报最新位置信息和方向
                service.updateGroupTrack(
                    JoinGroupTrackBean(
                        latestInformation!!.rtDataMsg.course,
                        latestInformation.devGpsMsg.latitude,
                        latestInformation.devGpsMsg.longitude,
                        LocalCacheManager.getInstance().getGroupID()
                    )
                )
                // 调用组队信息详情请求
                val newGroupTrackInformation = service.fetchGroupTrack(LocalCacheManager.getInstance().getGroupID())
                // 计算成员状态后下发到设备
                val teamMemberList = calculateGroupTrackInformation(newGroupTrackInformation.data)
                LogUtils.e(teamMemberList.toString())
                manager?.sendTeamMembersInfo(teamMemberList)?.await()
            } catch (throwable: Throwable) {
                if (throwable is HttpException) {
                    // A 403 ends group tracking and clears the local group settings. Other HTTP
                    // errors are only printed, and any other throwable ends the round with no
                    // action.
                    if (throwable.code() == 403) {
                        cancelGroupTrack()
                    } else {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 计算组队信息中每个成员的状态用于同步下发到外设
     * @param newInformation 网络上拉最新的组队信息
     * */
    private fun calculateGroupTrackInformation(newInformation: GroupTrackTeamBean): List<TeamInfo.team_info_data_msg> {
        val memberList = mutableListOf<TeamInfo.team_info_data_msg>()

        // With no earlier snapshot there is nothing to compare against, so every member except
        // oneself is sent as normal.
        if (groupTrackInformation == null) {
            // 首次获取组队信息，所有组员均为正常状态
            for (item in newInformation.teamTraceMemberLocationList.filterNot { it.isOneself }) {
                memberList.add(
                    TeamInfo.team_info_data_msg.newBuilder()
                    .setNickName(item.nickName)
                    .setLongitude(item.lng)
                    .setLatitude(item.lat)
                    .setCourse(item.direction)
                    .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal)
                    .build()
                )
            }
        } else {
            val newMemberList: List<GroupTrackResponseBean> =
                newInformation.teamTraceMemberLocationList.filterNot { it.isOneself }
            val oldMemberList: List<GroupTrackResponseBean>? =
                groupTrackInformation?.teamTraceMemberLocationList?.filterNot { it.isOneself }
            val newMemberIdList = newMemberList.map { it.memberId }
            val oldMemberIdList = oldMemberList?.map { it.memberId }

            // 将所有当前队员加入队列
            for (newMember in newMemberList) {
                var information: TeamInfo.team_info_data_msg? = null
                if (oldMemberIdList?.contains(newMember.memberId) == true) {
                    information = TeamInfo.team_info_data_msg.newBuilder()
                        .setNickName(newMember.nickName)
                        .setLongitude(newMember.lng)
                        .setLatitude(newMember.lat)
                        .setCourse(newMember.direction)
                        .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal)
                        .apply {
                            val oldMatchMember =
                                oldMemberList?.firstOrNull { it.memberId == newMember.memberId }
                            // A member whose server timestamp moved ahead by more than 600,000 ms
                            // (10 minutes) between two polls is sent as offline instead of normal.
                            if (oldMatchMember != null && (newMember.updateTimestamp - oldMatchMember.updateTimestamp > (10 * 60 * 1000))) this.status =
                                TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_OFFLINE.ordinal
                        }.build()
                } else if (oldMemberIdList != null) {
                    information = TeamInfo.team_info_data_msg.newBuilder()
                        .setNickName(newMember.nickName)
                        .setLongitude(newMember.lng)
                        .setLatitude(newMember.lat)
                        .setCourse(newMember.direction)
                        .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_JOIN.ordinal)
                        .build()
                }
                information ?: continue
                memberList.add(information)
            }

            // 将所有已退出的队员加入队列
            if (!oldMemberList.isNullOrEmpty()) {
                for (oldMember in oldMemberList) {
                    var information: TeamInfo.team_info_data_msg? = null
                    // Earlier members missing from the new list are sent once as quit, using their
                    // last known position.
                    if (newMemberList.isEmpty() || !newMemberIdList.contains(oldMember.memberId)) {
                        information = TeamInfo.team_info_data_msg.newBuilder()
                            .setNickName(oldMember.nickName)
                            .setLongitude(oldMember.lng)
                            .setLatitude(oldMember.lat)
                            .setCourse(oldMember.direction)
                            .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_QUIT.ordinal)
                            .build()
                    }
                    information ?: continue
                    memberList.add(information)
                }
            }
        }

        // The new snapshot replaces the old one only after the comparison, so the next poll
        // compares against this result.
        groupTrackInformation = newInformation

        return memberList
    }

    interface OnRequestWeatherProgressListener {
        fun onLocation(location: Location)
        fun onLocationFailed()
        fun onLocationPermissionError()
        fun onEnvironmentInformationSuccess(weatherData: WeatherData)
        fun onNetworkException(exceptionMessage: Exception)
    }

}
