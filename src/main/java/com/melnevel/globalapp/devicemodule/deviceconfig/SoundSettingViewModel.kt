/*
 * Backs a sound settings screen with two pieces of Compose state: a key-sound switch and a
 * three-way cue-tone state. On creation it reads the sound setting message over BLE through the
 * current manager handler, maps its entries onto those two states, then clears the placeholder
 * flag. writeAutomaticSetting copies the cached message and rewrites the status and scene of the
 * matching entries from the two states. It then sends each entry back to the device. A write
 * depends on the read having filled soundSettingResult; while that is null, nothing is sent.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class SoundSettingViewModel: BaseViewModel() {

    /**
     * Cleared once readAutomaticSetting returns, which includes the case where the read failed and
     * produced no message.
     */
    var isPlaceHolder by mutableStateOf(true)
    init {
        viewModelScope.launch {
            readAutomaticSetting()
            isPlaceHolder = false
        }
    }

    /**
     * Message from the last read, used as the template for writes. It is null when there is no
     * handler or manager, or when the read threw. Writes do not replace it.
     */
    var soundSettingResult: Config.config_msg? = null

    /**
     * 按键音开关
     */
    var isKeySound by mutableStateOf(false)

    /** 提示音开关   |   0 关  1 开  2 录制中开
     *
     */
    var cueToneState by mutableStateOf(0)

    private suspend fun readAutomaticSetting() {
        // runCatching turns any exception, including one from await, into null. In that case both
        // states keep their defaults, false and 0.
        soundSettingResult = runCatching {
            val handler = currBleManagerHandler
            val manager = handler?.manager
            manager?.readSoundSetting()?.await()
        }.getOrNull()

        // Entries are matched by soundType. The cue-tone entry is the one whose soundType equals
        // the sum of all listed non-key type numbers, not any single type. If several entries
        // match, the last one wins.
        soundSettingResult?.soundSetMessageList?.forEach { msg ->
            if (msg.soundType == Config.SOUND_TYPE.enum_SOUND_KEY.number) {
                //按键音
                LogUtils.d(
                    "按键音" + "  status= " + msg.status + "    soundScene= " + msg.soundScene
                )
                isKeySound = msg.status == 1
            }
            else if (msg.soundType == (Config.SOUND_TYPE.enum_SOUND_RECORD_START.number +
                        Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number +
                        Config.SOUND_TYPE.enum_SOUND_LAP.number + Config.SOUND_TYPE.enum_SOUND_ALART.number +
                        Config.SOUND_TYPE.enum_SOUND_USB.number + Config.SOUND_TYPE.enum_SOUND_GPS.number +
                        Config.SOUND_TYPE.enum_SOUND_SENSOR.number + Config.SOUND_TYPE.enum_SOUND_CALL.number +
                        Config.SOUND_TYPE.enum_SOUND_SOCIAL.number + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number +
                        Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number)
            ) {
                LogUtils.d(
                    "非按键音（提示音）" + "status= " + msg.status + "    soundScene= " + msg.soundScene
                )

                // Example: status 1 with the recording scene gives 2. Status 0 with the recording
                // scene falls through to else and gives 0, the same as all off.
                cueToneState = when {
                    msg.status == 0 && msg.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE -> 0 //全关
                    msg.status == 1 && msg.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE -> 1 //全开
                    msg.status == 1 && msg.soundScene == Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE -> 2 //录制中 开
                    else -> 0
                }
            }
        }
    }

    fun writeAutomaticSetting() {
        // Each entry is rebuilt from its own builder and written back at the same index, so the
        // order and count of entries are kept. Entries of other types are rebuilt unchanged.
        val newSoundSettingResult =  soundSettingResult?.toBuilder()?.apply {
            soundSetMessageList?.map { msg -> msg.toBuilder().apply {
                when {
                    soundType == Config.SOUND_TYPE.enum_SOUND_KEY.number -> { // 按键音
                        setStatus(if (isKeySound) 1 else 0)
                    }
                    soundType == (Config.SOUND_TYPE.enum_SOUND_RECORD_START.number +
                            Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number +
                            Config.SOUND_TYPE.enum_SOUND_LAP.number + Config.SOUND_TYPE.enum_SOUND_ALART.number +
                            Config.SOUND_TYPE.enum_SOUND_USB.number + Config.SOUND_TYPE.enum_SOUND_GPS.number +
                            Config.SOUND_TYPE.enum_SOUND_SENSOR.number + Config.SOUND_TYPE.enum_SOUND_CALL.number +
                            Config.SOUND_TYPE.enum_SOUND_SOCIAL.number + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number +
                            Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number) -> { // 提示音状态
                        // A cueToneState outside 0..2 leaves the entry's status and scene as they
                        // were read.
                        when (cueToneState) {
                            0 -> { // 关
                                setStatus(0)
                                setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
                            }
                            1 -> { // 开（全场景）
                                setStatus(1)
                                setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
                            }
                            2 -> { // 开（录制中）
                                setStatus(1)
                                setSoundScene(Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE)
                            }
                        }
                    }

                }
            }.build()}?.let {it.forEachIndexed{index: Int, newMsg: Config.sound_set_msg ->
                this.setSoundSetMessage(index, newMsg) // 更新每个消息
            }
            }

        }?.build()


        // Entries are sent one by one in list order. The handler is looked up again for each
        // entry, and each write is awaited before the next starts.
        viewModelScope.launch {
            newSoundSettingResult?.soundSetMessageList?.forEach {msg ->
                val handler = currBleManagerHandler
                handler?.manager?.apply {
                    writeSoundSetting(msg)?.await()
                }
            }
        }

    }


}
