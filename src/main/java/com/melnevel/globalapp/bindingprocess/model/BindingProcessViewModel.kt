/*
 * Holds the state for the device binding flow: it fetches the member's profile and training zones
 * from the server, lets the UI edit them through LiveData, and sends them back as contiguous
 * ranges. It also reads the connected device's alarm, lap, automatic, key and sound settings over
 * BLE into LiveData and writes edited settings back. getUserInfo must have filled mUserInfo and
 * the id lists before requestSaveUserInformation runs, because saving rebuilds every range from
 * those values. Device reads run one after another inside a coroutine, while writes are queued on
 * the current handler's manager and only log their result.
 */
package com.melnevel.globalapp.bindingprocess.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.MemberIntervalInfoRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserRequestBaseInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.deviceconfig.AlarmConfig
import com.melnevel.globalapp.devicemodule.deviceconfig.AlarmParamsSetMsg
import com.melnevel.globalapp.devicemodule.deviceconfig.LapConfig
import kotlinx.coroutines.launch

class BindingProcessViewModel() : BaseViewModel() {

    var loadDataUidEncrypted = ""

    /**
     * Set by getUserInfo; requestSaveUserInformation dereferences it with !!, so saving before a
     * successful fetch throws and reports false to its callback.
     */
    val mUserInfo = MutableLiveData<UserBaseInfo>()

    /**
     * Each hrZoneNLow is the lowest value of heart rate zone N and hrZone5High is the top of zone
     * 5; these defaults apply until getUserInfo posts server values. On save, zone N ends one
     * below the next zone's low, so the defaults give 50..99, 100..119, 120..149, 150..169 and
     * 170..180.
     */
    val hrZone1Low = MutableLiveData<Int>(50)
    val hrZone2Low = MutableLiveData<Int>(100)
    val hrZone3Low = MutableLiveData<Int>(120)
    val hrZone4Low = MutableLiveData<Int>(150)
    val hrZone5Low = MutableLiveData<Int>(170)
    val hrZone5High = MutableLiveData<Int>(180)
    /**
     * Server ids of the heart rate zones in server order; on save, index i is paired with zone
     * i+1, so at least five ids are needed.
     */
    var hrIdList = listOf<Int>()

    /**
     * Power zone 1 has no field because on save it always starts at 0; zone 7 runs from
     * powerZone7Low up to 9999.
     */
    val powerZone2Low = MutableLiveData<Int>(100)
    val powerZone3Low = MutableLiveData<Int>(120)
    val powerZone4Low = MutableLiveData<Int>(150)
    val powerZone5Low = MutableLiveData<Int>(170)
    val powerZone6Low = MutableLiveData<Int>(170)
    val powerZone7Low = MutableLiveData<Int>(170)
    /**
     * Server ids of the power zones in server order; saving reads indexes 0 to 6, so seven ids are
     * needed.
     */
    var pwrIdList = listOf<Int>()

    /**
     * Speed and cadence zones are not editable here; they are stored from the fetch and sent back
     * unchanged on save.
     */
    private var speedZoneList = listOf<RangeBase>()
    private var cadZoneList = listOf<RangeBase>()

    val alarmConfig = MutableLiveData<AlarmConfig>()
    val lapConfig = MutableLiveData<List<LapConfig>>(arrayListOf())
    val autoSetMsg = MutableLiveData<List<Config.auto_set_msg>>(arrayListOf())
    val keySetMsg = MutableLiveData<List<Config.key_set_msg>>(arrayListOf())

    val isLogEmpty = MutableLiveData<Boolean>()
    val isUploadFinish = MutableLiveData<Boolean>()

    /**
     * Filled by readSoundSetting only when the device reports key or beep sound support.
     */
    val readDevSoundConfig: MutableLiveData<List<Config.sound_set_msg>> =
        MutableLiveData<List<Config.sound_set_msg>>(
            arrayListOf()
        )


    /**
     * Fetches member info and zones and posts them into the LiveData fields. The server's heart
     * rate list must have at least five entries and the power list at least seven; a shorter list
     * throws IndexOutOfBounds, which is caught and printed after the earlier posts have already
     * gone out. isRequesting is cleared in finally whatever the outcome.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                // A fresh service instance is created for each call, whereas
                // requestSaveUserInformation uses newApiService.
                val mNewApiService = NewApiService.create()
                val response = mNewApiService.getMemberIntervalInfo()
                if (response.isSuccessful) {
                    // A failed response, or a null body or data, leaves every field as it was.
                    response.body()?.data?.let {
                        UserIdentity()
                        mUserInfo.postValue(it.member)
                        // Zone 1's low is half the maximum heart rate, truncated toward zero: mhr
                        // 187 gives 93.5, posted as 93. heartRate[0].start is not read.
                        hrZone1Low.postValue((it.member.mhr * 0.5).toInt())
                        hrZone2Low.postValue(it.heartRate[1].start)
                        hrZone3Low.postValue(it.heartRate[2].start)
                        hrZone4Low.postValue(it.heartRate[3].start)
                        hrZone5Low.postValue(it.heartRate[4].start)
                        // The top of zone 5 is the only end value taken from the server; all other
                        // ends are rebuilt from the next zone's low on save.
                        hrZone5High.postValue(it.heartRate[4].end)
                        hrIdList = it.heartRate.map { item -> item.id }

                        powerZone2Low.postValue(it.power[1].start)
                        powerZone3Low.postValue(it.power[2].start)
                        powerZone4Low.postValue(it.power[3].start)
                        powerZone5Low.postValue(it.power[4].start)
                        powerZone6Low.postValue(it.power[5].start)
                        powerZone7Low.postValue(it.power[6].start)
                        pwrIdList = it.power.map { item -> item.id }

                        speedZoneList = it.speed
                        cadZoneList = it.cad
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }

    }

    /**
     * Rebuilds the profile and all zones from the current LiveData values and uploads them.
     * callback receives response.isSuccessful, or false when anything throws, such as a null
     * LiveData value or an id list shorter than its zones. It runs in viewModelScope, so the
     * callback is invoked on the main thread.
     */
    fun requestSaveUserInformation(callback: ((isSuccessful: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            try {
                val mNewApiService = newApiService
                val userInfo = UserRequestBaseInfo(
                    mUserInfo.value!!.avatar,
                    mUserInfo.value!!.areaName,
                    mUserInfo.value!!.parentAreaName,
                    mUserInfo.value!!.heartRateComputeMode,
                    mUserInfo.value!!.quietHeartRate,
                    mUserInfo.value!!.nickName,
                    mUserInfo.value!!.gender,
                    mUserInfo.value!!.areaId,
                    mUserInfo.value!!.height,
                    mUserInfo.value!!.weight,
                    mUserInfo.value!!.birthDate,
                    mUserInfo.value!!.monthAims,
                    mUserInfo.value!!.mhr,
                    mUserInfo.value!!.ftp,
                )

                // Each zone ends one below the next zone's low, so the ranges touch without
                // overlapping: lows 120 and 150 make zone 3 span 120..149. postValue is
                // asynchronous, so values posted by getUserInfo may not yet be visible through
                // value if this runs right after it.
                val hrInfo = listOf(
                    RangeBase(
                        hrIdList[0],
                        hrZone1Low.value!!,
                        hrZone2Low.value!! - 1,
                    ),
                    RangeBase(
                        hrIdList[1],
                        hrZone2Low.value!!,
                        hrZone3Low.value!! - 1,
                    ),
                    RangeBase(
                        hrIdList[2],
                        hrZone3Low.value!!,
                        hrZone4Low.value!! - 1,
                    ),
                    RangeBase(
                        hrIdList[3],
                        hrZone4Low.value!!,
                        hrZone5Low.value!! - 1,
                    ),
                    RangeBase(
                        hrIdList[4],
                        hrZone5Low.value!!,
                        hrZone5High.value!!,
                    )
                )
                // An empty list is sent as heartRateReserve.
                val swim = listOf<RangeBase>()

                // Zone 1 always starts at 0 and zone 7 is capped at 9999; with lows 100 and 120,
                // zone 2 becomes 100..119.
                val pwrInfo = listOf(
                    RangeBase(
                        pwrIdList[0],
                        0,
                        powerZone2Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[1],
                        powerZone2Low.value!!,
                        powerZone3Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[2],
                        powerZone3Low.value!!,
                        powerZone4Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[3],
                        powerZone4Low.value!!,
                        powerZone5Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[4],
                        powerZone5Low.value!!,
                        powerZone6Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[5],
                        powerZone6Low.value!!,
                        powerZone7Low.value!! - 1,
                    ),
                    RangeBase(
                        pwrIdList[6],
                        powerZone7Low.value!!,
                        9999,
                    )
                )

                val bean = MemberIntervalInfoRequestBean(
                    member = userInfo,
                    heartRate = hrInfo,
                    heartRateReserve = swim,
                    power = pwrInfo,
                    speed = speedZoneList,
                    cad = cadZoneList,
                )

                val response = mNewApiService.updateMemberIntervalInfo(bean)
                // Drop the cached user details on every device handler
                igpDeviceService?.allBleManagerHandler?.forEach {
                    it.clearUserDetailsInfo()
                }

                // The handlers' cached details are cleared whether or not the server accepted the
                // update; the callback then reports the HTTP result.
                callback?.invoke(response.isSuccessful)

            } catch (e: Exception) {
                callback?.invoke(false)
                e.printStackTrace()
            }
        }

    }

    /**
     * Asks the current handler to push the user info to the device; nothing happens when there is
     * no current handler.
     */
    fun writeUserInformation(isUpdateTimeZone: Boolean) {

        viewModelScope.launch {
            currBleManagerHandler?.configureUserInformation(isUpdateTimeZone)
        }

    }

    /**
     * Reads the five setting groups in a fixed order, each awaited before the next begins. A
     * CommandError from one read skips the remaining reads and is only logged; setRequestStatus
     * runs in finally either way.
     */
    fun readDeviceConfig() {
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)

                readAlarmConfig()
                readLapConfig()
                readAutomaticSetting()
                readKeySetting()
                readSoundSetting()
            } catch (e: CommandError) {
                LogUtils.d("error = $e")
            } finally {
                setRequestStatus(WriteCommand.ReadLapConfig, true)
            }
        }
    }


    /**
     * Only the first alarm message is used; an empty reply or a missing handler leaves alarmConfig
     * unchanged.
     */
    private suspend fun readAlarmConfig() {
        currBleManagerHandler?.manager?.readAlarmConfig()?.await()?.let {
            if (it.isNotEmpty()) {
                val mesg = it[0]
                LogUtils.e("onReadAlarmConfig msg = $mesg")
                val config = AlarmConfig(
                    mesg.setMsgList.map { item ->
                        AlarmParamsSetMsg(
                            item.alarmType, item.valueMax, item.valueMin, item.status,
                        )
                    }.toMutableList()
                )
                alarmConfig.postValue(config)
            }
        }
    }


    /**
     * Maps each lap message into a LapConfig; a null or empty reply leaves lapConfig unchanged.
     */
    private suspend fun readLapConfig() {
        val message = currBleManagerHandler?.manager?.readLapConfig()?.await()
        LogUtils.e("onReadLapConfigmessage = $message")
        message?.let {
            if (it.isNotEmpty()) {
                lapConfig.postValue(it.map { item ->
                    LapConfig(item.lapType, item.value, item.status)
                }.toMutableList())

            }
        }
    }

    /**
     * Posts the device's automatic settings as received, skipping null or empty replies.
     */
    private suspend fun readAutomaticSetting() {
        val message = currBleManagerHandler?.manager?.readAutomaticSetting()?.await()
        LogUtils.e("onReadAutomaticSettingmessage = $message")
        if (message != null && message.isNotEmpty()) {
            autoSetMsg.postValue(message.toMutableList())
        }

    }

    /**
     * Posts the device's key settings as received, skipping null or empty replies.
     */
    private suspend fun readKeySetting() {
        val message = currBleManagerHandler?.manager?.readKeySetting()?.await()
        LogUtils.e("onReadKeySettingmessage = $message")
        if (message != null && message.isNotEmpty()) {
            keySetMsg.postValue(message.toMutableList())
        }
    }

    /**
     * Returns early unless the device's function list includes key or beep sound support, so
     * devices with neither keep the empty default list.
     */
    private suspend fun readSoundSetting() {
        val readDeviceSoundSettingPair = currBleManagerHandler
        val readSupportSoundSettingType: List<DeviceInformation.FunctionType>? =
            readDeviceSoundSettingPair?.deviceInfo?.devPbBean?.functionTypeListList
        // Only devices supporting key tone or beep sounds are read
        if (readSupportSoundSettingType == null ||
            !readSupportSoundSettingType.contains(DeviceInformation.FunctionType.SOUND_KEY_FUNCTION) &&
            !readSupportSoundSettingType.contains(DeviceInformation.FunctionType.SOUND_BEEP_FUNCTION)
        ) {
            return
        }

        val message =
            currBleManagerHandler?.manager?.readSoundSetting()?.await()
        LogUtils.e("onReadSoundSetting  message = ${message?.getSoundSetMessageList()}")
        val soundSetMessageList =
            message!!.getSoundSetMessageList()
        readDevSoundConfig.postValue(soundSetMessageList.toMutableList())

    }

    /**
     * Sends the whole alarm config as one alarm_msg, with the interval time fixed at 20 and one
     * params entry per list item. The write is queued and not awaited, so the method returns
     * before the device answers, and the result is only logged when the error type is OK.
     */
    fun writeAlarmConfig(alarmConfig: AlarmConfig) {
        currBleManagerHandler?.manager?.writeAlarmConfig(
            *arrayOf(
                Config.alarm_msg.newBuilder().setAlarmIntervalTime(20).addAllSetMsg(
                    alarmConfig.alarmParamSetMsgList.map { item ->
                        Config.alarm_params_set_msg.newBuilder().setAlarmType(item.alarmType)
                            .setValueMin(item.minValue).setValueMax(item.maxValue)
                            .setStatus(item.status).build()
                    }
                ).build()

            )
        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteAlarmConfig: status = $status")
            }

        }

    }

    /**
     * Each LapConfig becomes its own lap_msg, and all of them are spread into one vararg write.
     */
    fun writeLapConfig(lapConfig: List<LapConfig>) {
        currBleManagerHandler?.manager?.writeLapConfig(
            *lapConfig.map { item ->
                Config.lap_msg.newBuilder().setLapType(item.lapType)
                    .setValue(item.value).setStatus(item.status).build()
            }.toTypedArray()

        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteLapConfig: status = $status")
            }

        }
    }

    /**
     * Passes the protobuf messages straight through; like the other writes it is queued and not
     * awaited.
     */
    fun writeAutomaticSetting(autoSetting: List<Config.auto_set_msg>) {
        currBleManagerHandler?.manager?.writeAutomaticSetting(
            *autoSetting.toTypedArray()

        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteAutomaticSetting: status = $status")
            }

        }
    }

    /**
     * Passes the key messages straight through in one queued write.
     */
    fun writeKeySetting(keySetting: List<Config.key_set_msg>) {
        currBleManagerHandler?.manager?.writeKeySetting(
            *keySetting.toTypedArray()

        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteKeySetting: status = $status")
            }

        }
    }

    /**
     * Turns the key tone on or off across all scenes; status is 1 for on and 0 for off.
     */
    fun openOrCloseKeyTone(isOpen: Boolean) {
        val soundSetting = Config.sound_set_msg.newBuilder()
            .setSoundType(Config.SOUND_TYPE.enum_SOUND_KEY.number)
            .setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE).setStatus(if (isOpen) 1 else 0)
            .build()
        currBleManagerHandler?.manager?.writeSoundSetting(
            soundSetting

        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteSoundSetting: status = $status")
            }

        }
    }

    fun openOrCloseCueTone(isOpen: Boolean, sceneType: Config.SOUND_SCENE_TYPE) {
        // The sound type is the sum of the numeric values of the listed SOUND_TYPE entries, sent
        // as a single integer together with the given scene and a status of 1 or 0.
        val soundSetting = Config.sound_set_msg.newBuilder()
            .setSoundType(
                Config.SOUND_TYPE.enum_SOUND_TYPE_INVALID.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_START.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number
                        + Config.SOUND_TYPE.enum_SOUND_LAP.number
                        + Config.SOUND_TYPE.enum_SOUND_ALART.number
                        + Config.SOUND_TYPE.enum_SOUND_USB.number
                        + Config.SOUND_TYPE.enum_SOUND_GPS.number
                        + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                        + Config.SOUND_TYPE.enum_SOUND_CALL.number
                        + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number
                        + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number
                        + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number
            ).setSoundScene(sceneType).setStatus(
                if (isOpen) 1 else 0
            ).build()
        currBleManagerHandler?.manager?.writeSoundSetting(
            soundSetting

        )?.enqueue { _, status, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("onWriteSoundSetting: status = $status")
            }

        }
    }

    /**
     * Goes through the device service's bleManagerHandler rather than currBleManagerHandler, and
     * does nothing when either of them is null.
     */
    fun fetchDeviceData() {
        LogUtils.d("fetchDeviceData---  \u7ed1\u5b9a\u6d41\u7a0b  Service= ${igpDeviceService},  Handler=${igpDeviceService?.bleManagerHandler}")
        igpDeviceService?.bleManagerHandler?.fetchDeviceData()
    }
}
