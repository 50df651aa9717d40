/*
 * Builds the BLE commands an IGPDeviceManager sends to a peripheral, and tells each command how to
 * spot and decode its reply. Nearly every function follows one path. It encodes a protobuf request
 * with service, operate and sub-service types. It writes the same type numbers into a
 * CommonHead20Bytes header and joins header and payload. It then wraps them in a BaseCommand or
 * FileCommand, whose isReceiveFinish matches a reply by those header bytes and whose translation
 * returns a protobuf, a status byte or a Boolean. The MCU start, chunked packet and end commands
 * share fourthQueue, but none calls another, so the caller sequences them.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.ByteString
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.bean.PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_broadcast
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_shutdown
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_sleep
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_format
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_light_mode
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_message
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_bsp_acc
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_sn
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_format
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_message
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE
import com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format
import com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_sport_mode
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_warn
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_zone
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_format
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_message
import com.melnevel.blelib.bean.PeripheralInfo.PERIPHERAL_INFO_SERVICE
import com.melnevel.blelib.bean.PeripheralInfo.peripheral_info_format
import com.melnevel.blelib.bean.PeripheralOem.PERIPHERAL_OEM_SERVICE
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_ble
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_device
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_manufacturer
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_format
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_message
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.toHexString

// region 外设通用相关

/**
 * 判断收到的数据是否为指定指令的回复
 */
private fun isAccessoriesResponse(
    data: ByteArray?, mainService: Int, mainOperation: Int, secondService: Int
): Boolean {
    // A null reply is treated as not belonging to this command, so the function returns false
    // without building a TransmitCompleteCommand.
    if (data == null) return false
    // TransmitCompleteCommand exposes the reply's header fields. Only mainService, mainOperation
    // and secondService are compared; the second-operation byte is never read here. Any two
    // commands sharing these three values therefore accept each other's replies.
    val transmitCompleteCommand = TransmitCompleteCommand(data)
    // Each Int is narrowed with toByte, which keeps only the low eight bits: 2 stays 2, 200
    // becomes -56, and 258 also becomes 2. Enum numbers therefore stay distinct only while they
    // are below 256.
    return transmitCompleteCommand.mainService == mainService.toByte() &&
            transmitCompleteCommand.mainOperation == mainOperation.toByte() &&
            transmitCompleteCommand.secondService == secondService.toByte()
}

/**
 * 获得外设设备信息
 */
fun IGPDeviceManager.readAccessoriesDeviceInfo():
        BaseCommand<peripheral_info_format> {
    // Read requests carry just the service, operate and sub-service types with no message; the
    // data comes back in the reply's protobuf bytes.
    val pbData = peripheral_info_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_INFO)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO).build()
        .toByteArray()
    // The header repeats the three type numbers written into the payload, and isReceiveFinish
    // matches replies on those same numbers. When a type changes, the builder, the header and the
    // matcher must change together or replies stop matching.
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_INFO.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number.toByte())
        // setPbDataBytes runs inside apply, before confirmCommandByteArray serializes the header,
        // so the header is produced from this exact payload. Altering pbData after this point
        // would leave header and payload out of step.
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    // The outgoing bytes go to StringUtils.byteMerger with the header first and the protobuf
    // payload second; every command in this file uses that order.
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    // Every non-MCU command in this file passes firstQueue with 1 and a trailing empty ByteArray;
    // only the MCU upgrade commands use fourthQueue with 4.
    return BaseCommand<peripheral_info_format>(this, firstQueue, 1, sendData, ByteArray(0)).apply {
        // commandTag labels the command with a WriteCommand entry; three factory commands further
        // down set it to null instead.
        commandTag = WriteCommand.ReadAccessoriesDeviceInfo
        // Returns true only for the reply whose header carries PST_INFO, POT_GET and PIS_ALL_INFO;
        // the second lambda parameter is not used by any matcher here.
        isReceiveFinish = { data, _ ->
            isAccessoriesResponse(
                data, PERIPHERAL_SERVICE_TYPE.PST_INFO.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number
            )
        }
        // Read commands decode the first lambda argument as the protobuf message and ignore the
        // second. parseFrom throws InvalidProtocolBufferException when the bytes are not a valid
        // message of this type.
        translation = { pbBytes, _ -> peripheral_info_format.parseFrom(pbBytes) }
    }
}

/**
 * 获得外设配置信息
 */
fun IGPDeviceManager.readAccessoriesAllConfigInfo():
        BaseCommand<peripheral_config_format> {
    // Same shape as the device-info read, but with PST_CONFIG and PCS_ALL_CONFIG; the reply is
    // decoded as a full peripheral_config_format.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    // The result type is the whole peripheral_config_format, so callers read the individual
    // settings out of its message.
    return BaseCommand<peripheral_config_format>(this, firstQueue, 1, sendData, ByteArray(0)).apply {
        commandTag = WriteCommand.ReadAccessoriesAllConfigInfo
        isReceiveFinish = { data, _ ->
            isAccessoriesResponse(
                data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number
            )
        }
        translation = { pbBytes, _ -> peripheral_config_format.parseFrom(pbBytes) }
    }
}

/**
 * 设置关机设置
 */
fun IGPDeviceManager.writeAccessoriesShutdownConfig(
    peripheralConfigDataShutdown: peripheral_config_data_shutdown,
): BaseCommand<Boolean> {
    // Write requests attach a message: the caller's data is set on the field that matches the
    // sub-service, here shutdown under PCS_SHUTDOWN, so that field and the sub-service must agree.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN)
        .setMessage(
            peripheral_config_message.newBuilder()
                .setShutdown(peripheralConfigDataShutdown)
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    // Write commands return BaseCommand<Boolean>. No payload is decoded; the result reports only
    // whether the device confirmed with status 0.
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesShutdownConfig
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number
                )
            }
            // Ignores the payload bytes and reads the raw reply's confirm status. It returns true
            // for 0, and false for any other status or for a null reply, which reads as -1.
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 设置休眠设置
 */
fun IGPDeviceManager.writeAccessoriesSleepConfig(
    peripheralConfigDataSleep: peripheral_config_data_sleep,
): BaseCommand<Boolean> {
    // Built exactly like the shutdown write, except the sub-service is PCS_SLEEP and the caller's
    // data goes into the sleep field.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP)
        .setMessage(
            peripheral_config_message.newBuilder()
                .setSleep(peripheralConfigDataSleep)
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesSleepConfig
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 恢复所有配置信息.
 */
fun IGPDeviceManager.writeAccessoriesAllConfigReset():
        BaseCommand<Boolean> {
    // Reset sends POT_SET with PCS_ALL_CONFIG_RESET and no message, so the payload is only the
    // three type fields, like a read. The result is still the Boolean confirm status.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(
            PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesAllConfigReset
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 获取心率带预警设置
 */
fun IGPDeviceManager.readAccessoriesHeartRateAlert():
        BaseCommand<peripheral_hr_format> {
    // Heart-rate reads use PST_HR. This one asks for PHS_HRM_WARN, yet it returns the whole
    // peripheral_hr_format, so callers take the warn data from its message.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_hr_format>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesHeartRateAlert
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number
                )
            }
            translation = { pbBytes, _ -> peripheral_hr_format.parseFrom(pbBytes) }
        }
}

/**
 * 设置心率带预警设置
 */
fun IGPDeviceManager.writeAccessoriesHeartRateAlert(
    peripheralHrDataWarn:
    peripheral_hr_data_warn,
): BaseCommand<Boolean> {
    // The caller's warn settings are placed in peripheral_hr_message.hrmWarn. The header and the
    // matcher use POT_SET with PHS_HRM_WARN, so this write's reply is told apart from the read's
    // by the operation byte.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN)
        .setMessage(peripheral_hr_message.newBuilder().setHrmWarn(peripheralHrDataWarn).build())
        .build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)

    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesHeartRateAlert
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 获取心率带分区设置
 */
fun IGPDeviceManager.readAccessoriesHeartRateZone():
        BaseCommand<peripheral_hr_format> {
    // The zone read uses the same heart-rate service with PHS_HRM_ZONE and decodes the full
    // peripheral_hr_format.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_hr_format>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesHeartRateZone
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number
                )
            }
            translation = { pbBytes, _ -> peripheral_hr_format.parseFrom(pbBytes) }
        }
}

/**
 * 设置心率带分区设置
 */
fun IGPDeviceManager.writeAccessoriesHeartRateZone(
    peripheralHrDataZone:
    peripheral_hr_data_zone,
): BaseCommand<Boolean> {
    // Zone settings travel in the hrZone field of peripheral_hr_message under PHS_HRM_ZONE.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE)
        .setMessage(peripheral_hr_message.newBuilder().setHrZone(peripheralHrDataZone).build())
        .build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesHeartRateZone
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 获取心率带运动模式设置
 */
fun IGPDeviceManager.readAccessoriesSportMode():
        BaseCommand<peripheral_hr_format> {
    // The sport-mode read uses PHS_SPORT_MODE under PST_HR; like the other heart-rate reads, it
    // hands back the whole message.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_hr_format>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesSportMode
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number
                )
            }
            translation = { pbBytes, _ -> peripheral_hr_format.parseFrom(pbBytes) }
        }
}

/**
 * 设置心率带运动模式设置
 */
fun IGPDeviceManager.writeAccessoriesSportMode(
    peripheralHrDataSportMode:
    peripheral_hr_data_sport_mode,
): BaseCommand<Boolean> {
    // Sport-mode settings go into the sportMode field; the header and matcher below must keep
    // PHS_SPORT_MODE in step with it.
    val pbData = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE)
        .setMessage(
            peripheral_hr_message.newBuilder()
                .setSportMode(peripheralHrDataSportMode).build()
        )
        .build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesSportMode
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_HR.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 升级开始
 */
fun IGPDeviceManager.accessoriesEnterDfu():
        BaseCommand<Byte> {
    // The DFU request sends PST_FIRMWARE, POT_SET and PFS_ENTER_DFU with no message. Unlike the
    // MCU upgrade commands, it goes on firstQueue.
    val pbData = peripheral_firmware_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Byte>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.AccessoriesEnterDfu
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number
                )
            }
            // Returns the raw status byte rather than a Boolean, so callers see the device's exact
            // code: 0 on success, other values as received, and -1 when the reply is null.
            translation = { _, data -> data.getCommandStatus() }
        }
}

/**
 * 获取所有生产信息
 */
fun IGPDeviceManager.readAccessoriesAllFactoryInfo():
        BaseCommand<peripheral_factory_format> {
    // The factory read uses FAS_ALL_FACTORY and decodes the entire peripheral_factory_format from
    // the payload.
    val pbData = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_FACTORY_SERVICE.FAS_ALL_FACTORY).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_ALL_FACTORY.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_factory_format>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesAllFactoryInfo
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_FACTORY_SERVICE.FAS_ALL_FACTORY.number
                )
            }
            translation = { pbBytes, _ -> peripheral_factory_format.parseFrom(pbBytes) }
        }
}

/**
 * 设置SN信息
 */
fun IGPDeviceManager.writeAccessoriesSN(
    sn:
    String,
): BaseCommand<Boolean> {
    // The SN string is wrapped twice, first in peripheral_factory_data_sn and then in
    // peripheral_factory_message, before it is set as the request message. Kotlin's non-null
    // String parameter keeps null out.
    val pbData = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FACTORY_SERVICE.FAS_SN)
        .setMessage(
            peripheral_factory_message.newBuilder()
                .setSn(peripheral_factory_data_sn.newBuilder().setSn(sn).build())
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_SN.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesSN
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FACTORY_SERVICE.FAS_SN.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 读取芯片的相关信息
 */
fun IGPDeviceManager.readAccessoriesBspAcc():
        BaseCommand<peripheral_factory_data_bsp_acc> {
    // Reads FAS_BSP_ACC. Unlike the other reads, it returns only the bspAcc part of the reply
    // rather than the whole format message.
    val pbData = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_FACTORY_SERVICE.FAS_BSP_ACC).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_BSP_ACC.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_factory_data_bsp_acc>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            // No tag is set here, as with the LED and motor tests; these are the only three
            // commands in the file without one.
            commandTag = null
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_FACTORY_SERVICE.FAS_BSP_ACC.number
                )
            }
            // Parses the full peripheral_factory_format and returns message.bspAcc. If the reply
            // lacks that field, the protobuf getter yields its default instance rather than null.
            translation = { pbBytes, _ -> peripheral_factory_format.parseFrom(pbBytes).message.bspAcc }
        }
}

/**
 * 测试LED
 */
fun IGPDeviceManager.writeAccessoriesLedTest():
        BaseCommand<Boolean> {
    // The LED test sends FAS_LED_TEST_BUTTON with no message; the only outcome is whether the
    // confirm status is 0.
    val pbData = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(
            PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_BUTTON
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_BUTTON.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = null
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_BUTTON.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * Motor测试
 */
fun IGPDeviceManager.writeAccessoriesMotorTest():
        BaseCommand<Boolean> {
    // The motor test mirrors the LED test, with FAS_MOTOR_TEST_BUTTON in the payload, the header
    // and the matcher.
    val pbData = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(
            PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = null
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * OEM和固件版本相关信息.
 */
fun IGPDeviceManager.readAccessoriesAllOemInfo():
        BaseCommand<peripheral_oem_format> {
    // The OEM read with POS_ALL_OEM returns the whole peripheral_oem_format, decoded from the
    // payload bytes.
    val pbData = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_ALL_OEM).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<peripheral_oem_format>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.ReadAccessoriesAllOemInfo
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_OEM.number, PERIPHERAL_OPERATE_TYPE.POT_GET.number,
                    PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number
                )
            }
            translation = { pbBytes, _ -> peripheral_oem_format.parseFrom(pbBytes) }
        }
}

/**
 * 写外设蓝牙相关信息.
 */
fun IGPDeviceManager.writeAccessoriesBluetoothInfo(
    peripheralOemDataBle:
    peripheral_oem_data_ble,
): BaseCommand<Boolean> {
    // Bluetooth data goes into the bleInfo field under POS_BLE_INFO; the reply is judged only by
    // its confirm status.
    val pbData = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_BLE_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder()
                .setBleInfo(peripheralOemDataBle)
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_BLE_INFO.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesBluetoothInfo
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_OEM.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_OEM_SERVICE.POS_BLE_INFO.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 写入OEM和固件版本相关信息.
 */
fun IGPDeviceManager.writeAccessoriesDeviceInfo(
    peripheralOemDataDevice:
    peripheral_oem_data_device,
): BaseCommand<Boolean> {
    // Device data goes into the deviceInfo field under POS_DEVICE_INFO, matched on PST_OEM and
    // POT_SET.
    val pbData = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder()
                .setDeviceInfo(peripheralOemDataDevice)
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.writeAccessoriesDeviceInfo
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_OEM.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 写厂家信息.
 */
fun IGPDeviceManager.writeAccessoriesManufacturerInfo(
    peripheralOemDataDevice:
    peripheral_oem_data_manufacturer,
): BaseCommand<Boolean> {
    // The manufacturer data goes into the manufacturerInfo field under POS_MANUFACTURER_INFO.
    val pbData = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(
            PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder()
                .setManufacturerInfo(peripheralOemDataDevice)
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.WriteAccessoriesManufacturerInfo
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_OEM.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO.number
                )
            }
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

// endregion

// region 外设MCU指令集

/**
 * MCU升级开始
 */
fun IGPDeviceManager.accessoriesMcuUpgradeStart():
        BaseCommand<Byte> {
    // MCU upgrade requests add a fourth field, the sub-operate type. The start command sets
    // PFO_MCU_UPDATE_START and sends no message.
    val pbData = peripheral_firmware_format.newBuilder().setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
        .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
        // Only the MCU upgrade commands call modifySecondOperationByte; every other command in
        // this file leaves that header byte untouched.
        modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)

    // The MCU commands all use fourthQueue with 4 instead of firstQueue with 1, so start, packet
    // and end commands share one queue.
    return BaseCommand<Byte>(this, fourthQueue, 4, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.AccessoriesMcuUpgradeStart
            // This uses the shared three-byte check, which never reads the sub-operation byte, so
            // start, end and packet replies with the same three bytes all satisfy it.
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number
                )
            }
            // Returns the device's status byte, or -1 for a null reply, leaving callers to decide
            // how to act on non-zero codes.
            translation = { _, data -> data.getCommandStatus() }
        }
}

/**
 * 发送外设MCU升级文件
 */
fun IGPDeviceManager.accessoriesSendMcuFirmware(
    mcuFileByteArray: ByteArray, onProgress: ((Int) -> Unit)? = null
): FileCommand<Byte>? {
    //文件分包 每包512byte
    val fileList = mcuFileByteArray.toList().chunked(512)
    // A running byte count captured by every packet's onSendDataListener closure. It starts at 0
    // on each call and only grows, because each send adds a size of zero or more.
    var sentFileBytesSize = 0
    // Each chunk becomes its own FileCommand. For a 1300-byte file, chunked(512) gives chunks of
    // 512, 512 and 276 bytes at indices 0, 1 and 2, and only index 2 is the last pack. An empty
    // array yields no chunks, so nothing is built and the function returns null.
    fileList.forEachIndexed { index, file ->
        val fileData = file.toByteArray()
        // binPacketSize is the chunk's own length, so in the example above the final chunk reports
        // 276, not 512. ByteString.copyFrom copies the chunk bytes into the message.
        val pbData = peripheral_firmware_format.newBuilder().setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
            .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
            .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
            .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS)
            .setMessage(
                peripheral_firmware_message.newBuilder().setBinPacketSize(fileData.size)
                    .setBinPacketData(ByteString.copyFrom(fileData)).build()
            )
            .build().toByteArray()
        // The header carries the PFO_MCU_UPDATE_PROCESS sub-operation as well. The packet checker
        // requires that byte in the reply, so header and checker must stay in agreement.
        val confirmCommand = CommonHead20Bytes().apply {
            modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
            modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
            modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
            modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS.number.toByte())
            setPbDataBytes(pbData)
        }.confirmCommandByteArray()
        // True only for the final chunk. With a single chunk, index 0 is already last, and the
        // loop enqueues nothing.
        val checkIsLastPack = index == (fileList.size - 1)
        val sendData = StringUtils.byteMerger(confirmCommand, pbData)
        // Logs each packet's header bytes in hex through the manager's log.
        log("999999-----", confirmCommand.toHexString())
        //如果是最后一包，则返回 提供外面检查升级是否传输完成
        val command: FileCommand<Byte> = FileCommand<Byte>(this, fourthQueue, 4, sendData, ByteArray(0))
            .apply {
                commandTag = WriteCommand.AccessoriesSendMcuFirmware
                // Adds the size of each reported array (0 for null), then reports a percentage
                // using integer math. The divisor is the file size plus 37 times the number of
                // whole 512-byte blocks. For a 1024-byte file the divisor is 1024 + 37 * 2 = 1098,
                // so once 549 bytes are reported, 54900 / 1098 gives 50.
                onSendDataListener = { data ->
                    sentFileBytesSize += (data?.size ?: 0)
                    onProgress?.invoke(sentFileBytesSize * 100 / (mcuFileByteArray.size + 37 * (mcuFileByteArray.size / 512)))
                }
                // Passes this FileCommand, the reply, the manager and the last-pack flag to the
                // checker, which logs and, on a failed status, calls runNextCommand on this
                // command.
                isReceiveFinish = { data, _ ->
                    checkSendAccessoriesMcuFirmwareFileIsReceiveFinish(this, data, this@accessoriesSendMcuFirmware, checkIsLastPack)
                }
                // The translated result is the reply's status byte, or -1 when the reply is null.
                translation = { _, data -> data.getCommandStatus() }
            }
        // The last packet is returned without being enqueued, so the caller must enqueue it to
        // send it and to get its status. All earlier packets have already been enqueued in index
        // order by the time this returns.
        if (checkIsLastPack) {
            return command
        } else {
            // Non-final packets are enqueued immediately with a callback that only logs the index,
            // result and error type; their results never reach the caller.
            command.enqueue { _, result, error ->
                log(
                    "发送升级文件 ",
                    "第 $index 包，result = $result, error = ${error?.errorType}, isLastPack = $checkIsLastPack"
                )
            }
        }
    }
    //如果上面没返回，就返回空
    return null
}

/**
 * 检查发送完成固件后的返回码
 */
private fun checkSendAccessoriesMcuFirmwareFileIsReceiveFinish(
    command: FileCommand<Byte>, data: ByteArray?, igpDeviceManager: IGPDeviceManager, checkIsLastPack: Boolean
): Boolean {
    // The reply must be non-null here, since the !! throws otherwise; TransmitCompleteCommand then
    // exposes its header fields.
    val transmitCompleteCommand = TransmitCompleteCommand(data!!)
    // Unlike isAccessoriesResponse, this also compares the second-operation byte, so only replies
    // marked PFO_MCU_UPDATE_PROCESS match, not start or end replies.
    val isAccessoriesCommand =
        transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() && transmitCompleteCommand.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte() && transmitCompleteCommand.secondOperation == PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS.number.toByte()
    // A reply that is not a packet reply returns false with no side effects. A matching reply
    // finishes the command only when ConfirmCommand reads status 0.
    if (isAccessoriesCommand) {
        //判断成功
        if (ConfirmCommand(data).status == 0.toByte()) {
            // Any successful packet returns true; the last-pack flag changes only which message is
            // logged.
            if (checkIsLastPack) {
                igpDeviceManager.log("发送升级文件 结果 ", "传输完成")
            } else {
                igpDeviceManager.log("发送升级文件 结果 ", "继续获取 执行下一条命令")
            }
            return true
        } else {
            //状态失败，执行下一条命令
            command.runNextCommand()
        }
    }
    // Reached both for replies that do not match and for matching replies with a non-zero status.
    // In the second case, runNextCommand has already been called on the command.
    return false
}

/**
 * MCU升级结束
 */
fun IGPDeviceManager.accessoriesMcuUpgradeEnd():
        BaseCommand<Byte> {
    // The end command sets PFO_MCU_UPDATE_END with no message and is otherwise built like the
    // start command.
    val pbData = peripheral_firmware_format.newBuilder().setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
        .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
        modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    // Uses the same fourthQueue and three-byte matcher as the start command, so its reply is
    // recognized by service, operation and sub-service alone.
    return BaseCommand<Byte>(this, fourthQueue, 4, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.AccessoriesMcuUpgradeEnd
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number
                )
            }
            translation = { _, data -> data.getCommandStatus() }
        }
}

// endregion

//region 雷达

/**
 * 开启或关闭雷达
 */
fun IGPDeviceManager.turnOnOrOffTheRadar(turnOn: Boolean): BaseCommand<Boolean> {
    // The radar switch is sent as dataSwitch inside peripheral_config_data_broadcast under
    // PCS_DATA_BROADCAST. On and off use one command that differs only in that Boolean.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST)
        .setMessage(
            peripheral_config_message.newBuilder(
            ).setDataService(peripheral_config_data_broadcast.newBuilder().setDataSwitch(turnOn)
                .build()
            )
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.TurnOnOrOffTheRadar
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST.number
                )
            }
            // Returns true when the device confirms with status 0, whichever way the switch was
            // set.
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

/**
 * 设置雷达灯模式
 */
fun IGPDeviceManager.setRadarLightMode(lightMode: enum_PERIPHERAL_CONFIG_LIGHT_MODE): BaseCommand<Boolean> {
    // The chosen light mode is wrapped in peripheral_config_light_mode and set as the light field
    // under PCS_LIGHT_MODE.
    val pbData = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE)
        .setMessage(
            peripheral_config_message.newBuilder(
            ).setLight(peripheral_config_light_mode.newBuilder().setLightMode(lightMode).build(
            ))
                .build()
        ).build().toByteArray()
    val confirmCommand = CommonHead20Bytes().apply {
        modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
        modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE.number.toByte())
        setPbDataBytes(pbData)
    }.confirmCommandByteArray()
    val sendData = StringUtils.byteMerger(confirmCommand, pbData)
    return BaseCommand<Boolean>(this, firstQueue, 1, sendData, ByteArray(0))
        .apply {
            commandTag = WriteCommand.SetRadarLightMode
            isReceiveFinish = { data, _ ->
                isAccessoriesResponse(
                    data, PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number, PERIPHERAL_OPERATE_TYPE.POT_SET.number,
                    PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE.number
                )
            }
            // As with the other writes, success means the reply's confirm status is exactly 0.
            translation = { _, data -> data.isCommandStatusSuccess() }
        }
}

//endregion雷达

/**
 * The status byte of a reply's confirm header (0: done); -1 when there is no header.
 */
private fun ByteArray?.getCommandStatus(): Byte = this?.let { ConfirmCommand(it).status } ?: -1

/**
 * True only for status 0. A null reply reads as -1, and any non-zero status, so both give false.
 */
private fun ByteArray?.isCommandStatusSuccess(): Boolean = getCommandStatus() == 0.toByte()
