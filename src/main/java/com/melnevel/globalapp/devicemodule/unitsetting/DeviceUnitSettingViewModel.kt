/*
 * Reads the device's unit settings over BLE and folds them into a UnitConfig, then writes a chosen
 * UnitConfig back as one message per item. readUnitConfig turns the reply into a status: 0 is all
 * metric, 1 is all imperial, 2 is per-item. It stores a deepClone of the result in
 * initialUnitConfig before posting it to unitConfig, so a screen can compare edits with what was
 * read. writeUnitConfig expands a UnitConfig into four unit messages in unitItemArray order and
 * posts the outcome to writeSuccess. Both calls set isRequesting before sending.
 */
package com.melnevel.globalapp.devicemodule.unitsetting

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.UNIT_ITEM
import com.melnevel.blelib.bean.Config.UNIT_TYPE
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.activity.deepClone

class DeviceUnitSettingViewModel : BaseViewModel() {

    val unitConfig: MutableLiveData<UnitConfig> by lazy {
        MutableLiveData()
    }
    /**
     * Replaced on each successful read with a deepClone of the value posted to unitConfig; it
     * stays null until a read succeeds.
     */
    var initialUnitConfig: UnitConfig? = null

    /**
     * This index order is what writeUnitConfig uses to pair fields with items: 0 is unitLength, 1
     * unitHeight, 2 unitWeight and 3 unitTemperature.
     */
    private val unitItemArray = listOf(
        UNIT_ITEM.enum_UNIT_ITEM_DISTANCE, UNIT_ITEM.enum_UNIT_ITEM_ELEVATION,
        UNIT_ITEM.enum_UNIT_ITEM_WEIGHT, UNIT_ITEM.enum_UNIT_ITEM_TEMPERATURE
    )

    val writeSuccess: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    fun readUnitConfig() {
        isRequesting.value = true
        currBleManagerHandler?.manager?.readUnit()?.enqueue { device, config, error ->
            if (error?.errorType == CommandErrorType.OK) {
                // The count of metric entries picks the status. Zero gives all imperial, which
                // includes an empty reply. Exactly four gives all metric. Any other count, for
                // example two, gives per-item status 2.
                val metricUnitConfig = config!!.filter {
                    it.unitType == UNIT_TYPE.enum_UNIT_TYPE_METRIC
                }
                when {
                    metricUnitConfig.isEmpty() -> UnitConfig(1).also { metricUnit ->
                        initialUnitConfig = metricUnit.deepClone()
                        unitConfig.postValue(metricUnit)
                    }

                    metricUnitConfig.size == 4 -> UnitConfig(0).also { metricUnit ->
                        initialUnitConfig = metricUnit.deepClone()
                        unitConfig.postValue(metricUnit)
                    }

                    else -> UnitConfig(2).also { customUnit ->
                        var distanceUnit: UNIT_TYPE = UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        var elevationUnit: UNIT_TYPE = UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        var weightUnit: UNIT_TYPE = UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        var temperatureUnit: UNIT_TYPE = UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        // Any item missing from the reply keeps the metric default set above. If
                        // an item appears twice, the last entry wins.
                        config.forEach {
                            when (it.unitItem) {
                                UNIT_ITEM.enum_UNIT_ITEM_DISTANCE -> {
                                    distanceUnit = it.unitType
                                }

                                UNIT_ITEM.enum_UNIT_ITEM_ELEVATION -> {
                                    elevationUnit = it.unitType
                                }

                                UNIT_ITEM.enum_UNIT_ITEM_WEIGHT -> {
                                    weightUnit = it.unitType
                                }

                                UNIT_ITEM.enum_UNIT_ITEM_TEMPERATURE -> {
                                    temperatureUnit = it.unitType
                                    // return@forEach only ends this element's lambda, like
                                    // continue, so later entries are still read.
                                    return@forEach
                                }

                                else -> {}
                            }
                        }

                        // Each item is stored as 0 for metric and 1 for any other type. For
                        // example, distance INCH with the rest METRIC gives unitLength 1 and 0 for
                        // the other three fields.
                        customUnit.apply {
                            unitLength =
                                if (distanceUnit == UNIT_TYPE.enum_UNIT_TYPE_METRIC) 0 else 1
                            unitHeight =
                                if (elevationUnit == UNIT_TYPE.enum_UNIT_TYPE_METRIC) 0 else 1
                            unitWeight =
                                if (weightUnit == UNIT_TYPE.enum_UNIT_TYPE_METRIC) 0 else 1
                            unitTemperature =
                                if (temperatureUnit == UNIT_TYPE.enum_UNIT_TYPE_METRIC) 0 else 1
                        }.also { customUnitConfig ->
                            initialUnitConfig = customUnitConfig.deepClone()
                            unitConfig.postValue(customUnitConfig)
                        }

                    }
                }
                // Reached only when the read returned OK, after the value has been posted.
                setRequestStatus(WriteCommand.ReadUnit, true)

            }
        }
    }


    fun writeUnitConfig(unitConfig: UnitConfig) {
        isRequesting.value = true
        val configList = mutableListOf<Config.unit_msg>()
        // 0 = all metric, 1 = all imperial, 2 = per-item setting
        when (unitConfig.unitStatus) {
            0 -> {
                // Statuses 0 and 1 send one type for all four items and ignore the per-item
                // fields.
                for (i in 0..3) {
                    val unitMsg =
                        Config.unit_msg.newBuilder().setUnitItem(
                            unitItemArray[i]
                        ).setUnitType(UNIT_TYPE.enum_UNIT_TYPE_METRIC).build()
                    configList.add(unitMsg)
                }
            }

            1 -> {
                for (i in 0..3) {
                    val unitMsg =
                        Config.unit_msg.newBuilder().setUnitItem(
                            unitItemArray[i]
                        ).setUnitType(UNIT_TYPE.enum_UNIT_TYPE_INCH).build()
                    configList.add(unitMsg)
                }
            }

            2 -> {
                // Each index selects the UnitConfig field that matches unitItemArray at that
                // position.
                for (i in unitItemArray.indices) {
                    val selectedUnit = when (i) {
                        0 -> {
                            unitConfig.unitLength
                        }

                        1 -> {
                            unitConfig.unitHeight
                        }

                        2 -> {
                            unitConfig.unitWeight
                        }

                        3 -> {
                            unitConfig.unitTemperature
                        }

                        else -> {
                            unitConfig.unitLength
                        }
                    }
                    // Only an explicit 0 maps to METRIC; null or any other number is sent as INCH.
                    // For example, unitWeight null sends weight as INCH.
                    val unitMsg =
                        Config.unit_msg.newBuilder().setUnitItem(
                            unitItemArray[i]
                        ).setUnitType(
                            if (null == selectedUnit || selectedUnit != 0)
                                UNIT_TYPE.enum_UNIT_TYPE_INCH
                            else
                                UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        ).build()
                    configList.add(unitMsg)
                }
            }
        }
        // If unitStatus is not 0, 1 or 2, configList is empty and writeUnit receives no items.
        currBleManagerHandler?.manager?.writeUnit(*configList.toTypedArray())?.enqueue { device, isSuccess, error ->
            if (error?.errorType == CommandErrorType.OK) {
                // writeSuccess is posted only when the command reports OK. On error, nothing is
                // posted, so observers see no change.
                writeSuccess.postValue(isSuccess)
            }
        }
    }
}
