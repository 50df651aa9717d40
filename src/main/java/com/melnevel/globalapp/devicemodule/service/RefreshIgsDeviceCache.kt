/*
 * Fetches a device's details from the server as a Base64 protobuf, decodes it and merges it into
 * this handler's deviceInfo, then records the handler with igpService and refreshes the cached
 * device list. Success reports Complete through connectCallBack; any exception reports
 * RequestDeviceDetailsPbFail instead. The finally block runs in both cases: it chooses whether to
 * fetch device data from isReconnect, the generation and isFirstConnection, and adds status reads,
 * wheel size and group tracking from the device's function list.
 */
package com.melnevel.globalapp.devicemodule.service

import android.util.Base64
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

suspend fun DeviceBleManagerHandler.refreshIgsDeviceCache(scannedDevice: ScannedDevice, devFirmwareCode: Int?) {
    try {
        val service = NewApiService.create()
        // When devFirmwareCode is null the request and the stored firmwareCode below both use the
        // scanned firmware code.
        val queryDetailsBase64Response = service.getDeviceDetailsInfoSuspend(
            scannedDevice.manufactureData ?: "", scannedDevice.deviceName, devFirmwareCode?.toString() ?: "${scannedDevice.firmwareCode}"
        )

        val data = queryDetailsBase64Response.body()?.data
        val snNumber = readSNNumber()

        // A failed decode or parse throws into the catch below, so deviceInfo keeps its old
        // values.
        val pbData = DeviceInformation.DeviceInfo.parseFrom(Base64.decode(data?.data, Base64.DEFAULT))
        LogUtils.d("获取的设备信息pb  pbData = $pbData")
        // The copy runs only if deviceInfo is already non-null. A missing SMALL or BIG image leaves
        // that image url null.
        deviceInfo = deviceInfo?.copy(
            isAccessory = pbData.isAccessory,
            deviceName = pbData.devName,
            generation = pbData.generation,
            deviceNickname = pbData.devCustomName,
            address = scannedDevice.address,
            firmwareCode = devFirmwareCode ?: scannedDevice.firmwareCode,
            manufactureData = pbData.manufacturerSpecificData,
            smallImageUrl = pbData.deviceImageList.filter { it.imageType == DeviceInformation.DeviceImage.ImageType.SMALL }.firstOrNull()?.url,
            bigImageUrl = pbData.deviceImageList.filter { it.imageType == DeviceInformation.DeviceImage.ImageType.BIG }.firstOrNull()?.url,
            dfuImageUrl = scannedDevice.dfuImageUrl,
            pbData = data?.data,
            snNumber = snNumber
        )
        LogUtils.d("后台pb中获取 deviceInfo = $deviceInfo")
        // igpDeviceType is replaced only when deviceInfo has a devPbBean; otherwise the manager
        // keeps its previous type.
        deviceInfo?.devPbBean?.let { devPbBean ->
            manager?.igpDeviceType = DeviceInfoHelper.getDeviceInfoByNetwork(devPbBean) as IGPDevice?
        }
        LogUtils.d("manager?.igpDeviceType :${manager?.igpDeviceType?.generation},${manager?.igpDeviceType?.dataReceiveTimeOut},${manager?.igpDeviceType?.sendFileMtuSize}")
        if (isFirstConnection) {
            igpService?.currentDeviceAddress = deviceInfo?.address
        }
        // Registration with igpService happens only on a first connection that is not a reconnect;
        // a reconnect only refreshes the cache.
        if (!isReconnect) {
            LogUtils.d("扫描地方连接  or  重新启动app  isFirstConnection = $isFirstConnection")
            if (isFirstConnection) {
                igpService?.addBleManagerHandlerToList(this)
                igpService?.isAddNew = true
                // Handlers with a null deviceInfo are dropped here, because null is not equal to
                // false. The check that follows passes only when every remaining handler has
                // isMainDevice exactly false; a null isMainDevice counts as a main device. For
                // example, two phones with false and false make the first one main, while false
                // and null change nothing.
                igpService?.allBleManagerHandler?.filter { bleManagerHandler -> bleManagerHandler.deviceInfo?.isAccessory == false }
                    ?.let { newList ->
                        // 非配件设备中都没有主设备时，将第一个设置为主设备
                        if (newList.none { bleManagerHandler -> bleManagerHandler.deviceInfo?.isMainDevice != false }) {
                            newList.firstOrNull()?.deviceInfo?.address?.let { address ->
                                igpService?.setMainBleManagerHandler(address)
                            }
                        }
                    }
            }
        }
        // The cache is refreshed before Complete is sent, so callers that react to Complete see
        // the merged deviceInfo.
        igpService?.refreshDeviceInfoListLocalCache()
        connectCallBack?.invoke(StateDuringConnection.Complete)

        LogUtils.d("--连接相关-- refreshIGSDeviceCache, 网络请求设备PB success,isFirstConnection = $isFirstConnection, deviceName = ${deviceInfo?.deviceName}")

        ConnectDataCollection.addLog(this, ConnectStepName.RequestDevicePb, "成功（整个连接流程成功）")
        ConnectDataCollection.reportConnectData(connectLog)
        // The nickname key is built from deviceName and manufactureData, with null manufactureData
        // read as an empty string.
        deviceInfo?.let { deviceInfoBean ->
            // 获取上一次连接记录中的昵称(昵称有值不覆盖), 如果为空则使用服务端获取的昵称
            val lastUserNickname = LocalCacheManager.instance
                .getUserNicknameFromSp(
                    deviceInfoBean.manufactureData ?: "",
                        LocalCacheManager.instance.getNicknameSpKey(deviceInfoBean.deviceName, deviceInfoBean.manufactureData
                            ?: "")
                )
            // A nickname the user already stored is kept. When the protobuf nickname is null, an
            // empty string is saved.
            if (lastUserNickname.isEmpty()) {
                val deviceNickname = deviceInfoBean.deviceNickname
                LocalCacheManager.instance.saveUserNicknameToSp(deviceNickname ?: "")
                LogUtils.d("获取的pb中deviceNickname = ${deviceInfoBean.deviceNickname}")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Only reconnects and first connections are logged. A failure that is neither is not
        // reported, but the fail callback below still fires.
        if (isReconnect) {
            ConnectDataCollection.addLog(this, ConnectStepName.RequestDevicePb, "成功 但是pb请求失败 " + e.message)
            ConnectDataCollection.reportConnectData(connectLog)
        }
        if (!isReconnect && isFirstConnection) {
            ConnectDataCollection.addLog(this, ConnectStepName.RequestDevicePb, "失败 " + e.message)
            ConnectDataCollection.reportConnectData(connectLog)
        }
        connectCallBack?.invoke(StateDuringConnection.RequestDeviceDetailsPbFail)
        val failMessage = "网络请求PB,失败原因:${e.message}"
        LogUtils.d("--连接相关-- refreshIGSDeviceCache, 网络请求设备PB " + " Exception, isFirstConnection = $isFirstConnection, $failMessage")
    } finally {
        LogUtils.d("--连接相关-- refreshIGSDeviceCache, finally,是首次连接设备吗-isFirstConnection = $isFirstConnection  ,是重新连接吗= $isReconnect")
        // A reconnect always fetches data. Generation 1 reads the software version and then
        // fetches. Later generations fetch only when this is not a first connection. After a
        // failure, generation comes from the deviceInfo that was there before.
        if (isReconnect) {
            fetchDeviceData()
        } else {
            // 一代设备读取软件版本信息
            if (deviceInfo?.generation == 1) {
                LogUtils.d("fetchDeviceData---  一代设备")
                manager?.readSoftwareVersion(FirmwareCodeCallback(this))
                fetchDeviceData()
            } else {
                if (!isFirstConnection) {
                    LogUtils.d("fetchDeviceData---  2代、3代")
                    fetchDeviceData()
                }
            }
        }
        // The status result is handled asynchronously in onDeviceStatusRead.
        if (deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.BROADCAST_MODULE) == true) {
            manager?.readDeviceStatus()?.enqueue { device, status, error -> onDeviceStatusRead(device, status, error) }
        }
        // The wheel size comes from the local cache under this device's address, so a device with
        // a null address gets no wheel size.
        if (deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.SPD_DEVICE) == true) {
            deviceInfo?.address?.let { address ->
                LogUtils.d("SPD设备 连接成功 设置轮径")
                // SPD设备 连接成功 设置轮径
                setWheelSize(LocalCacheManager.instance.getWheelSize(address))
            }
        }
        // Group tracking restarts only when haveGroupTrackInformation reports saved track
        // information, whether or not the request succeeded.
        if (haveGroupTrackInformation()) {
            startGroupTrack()
        }
    }
}
