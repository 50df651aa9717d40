/*
 * Holds the Compose-observable state for the radar real-time detection screen, seeding sound,
 * vibration and light mode from LocalCacheManager when the view model is built. readSetting reads
 * the accessory's config over BLE to replace the cached light mode, then registers a callback that
 * rebuilds vehicleList from each radar report and sets the alert level. writeSetting saves the
 * light mode to the cache and then sends it to the device. Each public property reads and writes a
 * private mutableStateOf, so UI that reads it recomposes on change.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.setRadarLightMode
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class RadarRealTimeDetectionViewModel : BaseViewModel() {

    /**
     * Read once at construction; later cache changes are not picked up here.
     */
    private val soundActivatedState = mutableStateOf(LocalCacheManager.instance.getSoundState())
    private val vibrationActivatedState = mutableStateOf(LocalCacheManager.instance.getVibState())

    private val currentLightModeState = mutableStateOf(LocalCacheManager.instance.getLightState())


    /**
     * -1 until the first radar report arrives, then the level of the first vehicle (0 if none)
     */
    private val currentAlertStateState = mutableStateOf(-1)

    /**
     * Changed in place by the radar callback rather than reassigned, so observers of this same
     * list see every report.
     */
    var vehicleList: SnapshotStateList<RadarVehicle> = mutableStateListOf()

    private val warningSnackStateState = mutableStateOf(WarningSnackState.None)


    fun readSetting() {
        viewModelScope.launch {
            runCatching {
                val format = currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()
                // If there is no handler or the reply has no light mode, the !! throws,
                // runCatching swallows it, and the cached mode stays.
                currentLightMode = format!!.message?.light?.lightMode?.number!!
            }
            // Kept in its own runCatching so a failed config read does not stop the radar callback
            // from being registered.
            runCatching {
                currBleManagerHandler?.manager?.setOnReceivedRadarDetectionData {
                    kotlin.runCatching {
                        it?.meaagse?.radarInfoList?.let {
                            // Clearing before addAll makes each report replace the list, so
                            // vehicles missing from the newer report disappear.
                            vehicleList.clear()
                            vehicleList.addAll(it.map { target ->
                                RadarVehicle(
                                    dangerousLevel = target.level,
                                    distance = target.range,
                                    speed = target.speed
                                )
                            })

                            // Levels [2, 1] give 2; an empty report gives 0, which also ends the
                            // initial -1.
                            currentAlertState =
                                vehicleList.firstOrNull()?.dangerousLevel ?: 0
                        }
                    }


                }
            }
        }
    }

    fun writeSetting() {
        viewModelScope.launch {
            runCatching {
                // The cache is written before the BLE send, so the choice is kept even if the send
                // fails.
                LocalCacheManager.instance.setLightState(currentLightMode)

                currBleManagerHandler?.manager?.setRadarLightMode(
                    PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE.forNumber(
                        currentLightMode
                    )
                )?.await()
            }

        }
    }


    var isSoundActivated: Boolean
        get() = soundActivatedState.value
        set(value) {
            soundActivatedState.value = value
        }
    var isVibrationActivated: Boolean
        get() = vibrationActivatedState.value
        set(value) {
            vibrationActivatedState.value = value
        }
    var currentLightMode: Int
        get() = currentLightModeState.value
        set(value) {
            currentLightModeState.value = value
        }
    var currentAlertState: Int
        get() = currentAlertStateState.value
        set(value) {
            currentAlertStateState.value = value
        }
    var warningSnackState: WarningSnackState
        get() = warningSnackStateState.value
        set(value) {
            warningSnackStateState.value = value
        }
}
