/*
 * Enumerates the operations the library can name for a device, grouped by feature under the
 * section comments. The enum carries no fields or methods, so each value is identified only by its
 * name and its ordinal, and no protocol byte is stored on it. IGPDeviceProgressListener reports
 * progress with these values, one as the current command and a list as the commands still left.
 */
package com.melnevel.blelib

/**
 * Ordinals follow declaration order from WriteDeviceName at 0, so inserting a value anywhere but
 * the end shifts every later ordinal; anything that stores or compares ordinals would then read
 * the wrong command.
 */
enum class WriteCommand {
    //默认
    WriteDeviceName, ReadID, WriteID, WriteManufacturerName, EnterDFU, Rest,
    /**
     * IDLE and Received sit in the default group as ordinals 6 and 7, after the six commands
     * WriteDeviceName (0), ReadID, WriteID, WriteManufacturerName, EnterDFU and Rest (5).
     */
    IDLE, Received,
    //数据传输相关
    ReadActivity, ReadActivityFitFile, DeleteActivityFitFile, DeleteAllActivityFitFile, ReadDeviceInformation, WriteDeviceInformation,
    //通知相关
    StartNotificationService, PhoneCallIncomingNotification, PhoneCallOperation, MessageIncomingNotification, MessageOperation, WeatherInformation, ThreeHoursWeatherInformation, CurrentWeatherInformation, AirPressureInformation,
    //轨迹相关
    ReadRealTimeTrackData,
    //Wifi相关
    ReadWiFiStatus, SetWiFiStatus, ReadWiFiList, ConnectWiFi, ReadWiFiAutoStatus, SetWiFiAutoStatus,
    //路书相关
    ReadRoadPlanList, DeleteRoadPlanFile, SendRoadPlanFile, SendRoadPanFileComplete, SetRoadPlanFile,
    //升级固件相关
    ReadFirmwareVersionByPB, UpdateFirmware, UpdateFirmwareProgress,
    //升级数字路书相关
    ReadMapList, DownloadMap, UpdateMap, DeleteMap, DeleteAllMapInInSpecifiedIsland,
    /**
     * CancelDownloadMap, MapUpdateProgress and ConfigMapRotation continue the map group; the
     * deprecated NavigationMapListener has callbacks named for rotation and progress.
     */
    CancelDownloadMap, MapUpdateProgress, ConfigMapRotation,
    //绑定信息相关
    ReadBondingInformation, SendCancelBonding, RequestBonding, SendBondingStatus,
    //写序列号相关
    ReadSerialNumber, WriteSerialNumber,
    //配置相关
    WriteUserInformation, ReadUserInformation, WritePage, ReadPage, ReadPageInformation, WriteUnit, ReadUnit, WriteBikeInformation, AddBikeInformation, DeleteBikeInformation, ReadBikeInformation, ReadDeviceStatus,
    //历书包相关
    SendEphemeris, SendEphemerisComplete,
    //WiFi自动上传相关
    SetWiFiUpload,
    //传感器配对相关
    ReadSensorList, ConnectSensor, SetSensor, DeleteSensor, ExitSensorPage,
    //训练包相关
    SendWorkoutFile, SendWorkoutFileComplete,
    //伙伴消息相关
    SendTeamInformation,
    //语言包相关
    ReadLanguageInformation, ReadLanguagePackList, SetLanguageDownloadUrl, AddLanguagePack, AddLanguagePackComplete, DeleteLanguagePack,
    //编辑路书
    ReadRoutPlanListInformation, ModifyRoutPlanFileName,
    //训练页
    ReadWorkoutListByRange, SendUseWorkout, ReadWorkoutModuleInformation, ReadWorkoutListInformation, DeleteWorkout, ModifyWorkoutFileName, SetLanguagePack, ReadLanguagePack,
    //历史活动
    ReadActivityListInformation,
    //设置
    ReadAlarmConfig, WriteAlarmConfig, ReadLapConfig, WriteLapConfig,
    //日志相关
    ReadLogNumber, ReadLog,
    //测试相关
    ReadSensorInformation, ReadMemoryInformation, ReadBatteryInformation, ReadSunriseAndSunsetTime, ReadRTC, ReadFilter, ReadGPSControlCommand, ReadGPSGNSS, SetGPSGNSS, ReadGPSDynamic, SimulateFitFile, SetCoordinate, SetSunTime, SetPowerSavingTime, SetRTC, SetFilter, SetControlCommand,
    /**
     * Settings pair up by name: each of the seven Write*Setting values on the next line has a
     * Read*Setting counterpart here, while ReadAllTest has no write partner.
     */
    ReadAllTest, ReadKeySetting, ReadGPSSetting, ReadSoundSetting, ReadPowerSetting, ReadDisplayColorSetting, ReadBackgroundLightSetting, ReadAutomaticSetting,
    WriteKeySetting, WriteGPSSetting, WriteSoundSetting, WritePowerSetting, WriteDisplayColorSetting, WriteBackgroundLightSetting, WriteAutomaticSetting,
    //骑行模式
    ReadAllRidingModel, ModifyRidingModel, AddRidingModel, DeleteRidingModel,
    //显示设置
    ReadDisplaySettings, WriteDisplaySettings, RebootDevice,
    //器材相关
    TrainingDataInfo,
    //导航相关
    ReadNavigationMapListInfo, ReadNavigationMapList, DeleteNavigationMap, SendNavigationMapFile,
    //主题相关
    SetThemeColor, ReadAllTheme, UseTheme,
    //暗黑模式
    ReadDarkThemes, SetDarkTheme,
    //队友信息
    SendTeamMembersInfo,
    //海拔校准
    ReadAltitude, WriteAltitude,
    //数据处理
    ReadDataProcessingSettings, DataProcessingFilter0Value,
    //电子路书
    ReadElectronicRoadBookNum, ReadElectronicRoadBookList, UseElectronicRoadBook, SendElectronicRoadBookFile,
    //配件相关
    ReadAccessoriesDeviceInfo,
    ReadAccessoriesAllConfigInfo, WriteAccessoriesShutdownConfig, WriteAccessoriesSleepConfig, WriteAccessoriesAllConfigReset,
    ReadAccessoriesHeartRateAlert, ReadAccessoriesHeartRateZone, WriteAccessoriesHeartRateZone, ReadAccessoriesSportMode, WriteAccessoriesSportMode,
    AccessoriesEnterDfu,
    ReadAccessoriesAllFactoryInfo, WriteAccessoriesSN,
    /**
     * Enum.valueOf is case-sensitive, so the lower-case writeAccessoriesDeviceInfo must be looked
     * up with exactly that spelling, and renaming it changes its name and breaks lookups of any
     * stored name.
     */
    ReadAccessoriesAllOemInfo, WriteAccessoriesBluetoothInfo, writeAccessoriesDeviceInfo, WriteAccessoriesManufacturerInfo,
    ReadRadarDetectionData,
    /**
     * The MCU upgrade is declared as three steps, start, send firmware and end; the enum itself
     * does not enforce that order.
     */
    AccessoriesMcuUpgradeStart, AccessoriesSendMcuFirmware, AccessoriesMcuUpgradeEnd,
    TurnOnOrOffTheRadar, SetRadarLightMode
}
