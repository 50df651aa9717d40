package com.melnevel.blelib.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DeviceInformation {
    private DeviceInformation() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public enum FunctionType
            implements Internal.EnumLite {
        /**
         * Data management module available
         *
         * <pre>
         * 数据管理模块可用
         * </pre>
         */
        DATA_MANAGEMENT_MODULE(0),
        /**
         * Operation on activity file
         *
         * <pre>
         * 活动文件可操作
         * </pre>
         */
        DATA_MANAGEMENT_ACTIVITIES_FUNCTION(1),
        /**
         * Get the list information of the activity. When this function exists, use this function to get the list information of the device. If it does not exist, use the old FetchActivityFileInfo.
         *
         * <pre>
         * 获取活动的列表信息。当有这个功能的时候，使用这个功能获取设备的列表信息。如果没有，使用老的FetchActivityFileInfo
         * </pre>
         */
        DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION(2),
        /**
         * Operation on routes file
         *
         * <pre>
         * 航线文件可操作
         * </pre>
         */
        DATA_MANAGEMENT_ROUTES_FUNCTION(3),
        /**
         * Operation on workouts file
         *
         * <pre>
         * 训练文件可操作
         * </pre>
         */
        DATA_MANAGEMENT_WORKOUTS_FUNCTION(4),
        /**
         * The file synchronization settings function of the device, such as APP notification file synchronization, device iconfont synchronization, map data synchronization, etc.
         *
         * <pre>
         * 设备的文件同步设置功能，比如APP通知文件同步，设备iconfont同步，地图数据同步等
         * </pre>
         */
        DATA_MANAGEMENT_SYNC_SETTING_FUNCTION(5),
        /**
         * Whether the device supports the device setting module
         *
         * <pre>
         * 设备是否支持设备设置模块
         * </pre>
         */
        DEVICE_SETTINGS_MODULE(6),
        /**
         * The device supports the prompt for deletion when the active files are full
         *
         * <pre>
         *设备支持活动文件满时提示删除
         * </pre>
         */
        PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL(7),
        /**
         * Device support information reminding
         *
         * <pre>
         * 设备支持信息提醒
         * </pre>
         */
        NOTIFICATION_MODULE(31),
        /**
         * The device supports incoming call function
         *
         * <pre>
         * 设备支持来电提醒功能
         * </pre>
         */
        NOTIFICATION_INCOMING_CALL_FUNCTION(32),
        /**
         * The device supports incoming message function
         *
         * <pre>
         * 设备支持来信提醒功能
         * </pre>
         */
        NOTIFICATION_INCOMING_MESSAGE_FUNCTION(33),
        /**
         * The device supports the APP function
         *
         * <pre>
         * 设备支持APP来信提醒功能
         * </pre>
         */
        NOTIFICATION_APP_FUNCTION(34),
        /**
         * Whether the device supports the navigation map module
         *
         * <pre>
         * 是否支持导航地图模块
         * </pre>
         */
        NAVIGATION_MAP_MODULE(51),
        /**
         * Whether the device supports the front-end unit module
         *
         * <pre>
         * 设备是否支持前端单位模块
         * </pre>
         */
        UNIT_MODULE(71),
        /**
         * Device support metric unit function
         *
         * <pre>
         * 设备支持公制单位功能
         * </pre>
         */
        UNIT_METRIC_FUNCTION(72),
        /**
         * Device support imperial unit function
         *
         * <pre>
         * 设备支持英制单位功能
         * </pre>
         */
        UNIT_IMPERIAL_FUNCTION(73),
        /**
         * The device supports the customization unit function
         *
         * <pre>
         * 设备支持自定义单位功能
         * </pre>
         */
        UNIT_CUSTOMIZE_FUNCTION(74),
        /**
         * Whether the device supports bicycle computer configuration module
         *
         * <pre>
         * 设备是否支持自行车码表配置模块
         * </pre>
         */
        CYCLING_COMPUTER_CONFIG_MODULE(91),
        /**
         * Whether the device supports key function settings
         *
         * <pre>
         * 设备是否支持按键功能设置
         * </pre>
         */
        KEY_FUNCTION_SET_SUB_MODULE(92),
        /**
         * Whether the device supports automatic function settings
         *
         * <pre>
         * 设备是否支持自动功能设置
         * </pre>
         */
        AUTO_FUNCTION_SET_SUB_MODULE(93),
        /**
         * Does the device support automatic pause
         *
         * <pre>
         * 设备是否支持自动暂停
         * </pre>
         */
        AUTO_PAUSE_FUNCTION(94),
        /**
         * Does the device support automatic recording
         *
         * <pre>
         * 设备是否支持自动记录
         * </pre>
         */
        AUTO_RECORD_START_FUNCTION(95),
        /**
         * Whether the device supports automatic shutdown
         *
         * <pre>
         * 设备是否支持自动关机
         * </pre>
         */
        AUTO_POWER_OFF_FUNCTION(96),
        /**
         * Whether the device supports automatic screen off
         *
         * <pre>
         * 设备是否支持自动灭屏
         * </pre>
         */
        AUTO_SLEEP_FUNCTION(97),
        /**
         * Whether the device supports automatic return to home page
         *
         * <pre>
         * 设备是否支持自动返回主页面
         * </pre>
         */
        AUTO_HOME_PAGE_BACK_FUNCTION(98),
        /**
         * Whether the device supports smart storage
         *
         * <pre>
         * 设备是否支持智能存储
         * </pre>
         */
        SMART_SAVE_FUNCTION(99),
        /**
         * Whether the device supports alarm function settings
         *
         * <pre>
         * 设备是否支持功能设置
         * </pre>
         */
        ALARM_SET_SUB_MODULE(100),
        /**
         * Does the device support the driving time alarm function
         *
         * <pre>
         * 设备是否支持骑行时间提醒功能
         * </pre>
         */
        ALARM_RIDE_TIME_FUNCTION(101),
        /**
         * Does the device support the riding distance alarm function
         *
         * <pre>
         * 设备是否支持骑行距离提醒功能
         * </pre>
         */
        ALARM_RIDE_DISTANCE_FUNCTION(102),
        /**
         * Does the device support heart rate alarm function
         *
         * <pre>
         * 设备是否支持心率提醒功能
         * </pre>
         */
        ALARM_HRM_FUNCTION(103),
        /**
         * Does the device support cadence alarm function
         *
         * <pre>
         * 设备是否支持踏频提醒功能
         * </pre>
         */
        ALARM_CAD_FUNCTION(104),
        /**
         * Whether the device supports power reminder function
         *
         * <pre>
         * 设备是否支持功率提醒功能
         * </pre>
         */
        ALARM_PWR_FUNCTION(105),
        /**
         * Does the device support the calorie alarm function
         *
         * <pre>
         * 设备是否支持卡路里提醒功能
         * </pre>
         */
        ALARM_CALORIE_FUNCTION(106),
        /**
         * Whether the device supports lap function settings
         *
         * <pre>
         * 设备是否支持圈功能设置
         * </pre>
         */
        LAP_SET_SUB_MODULE(107),
        /**
         * Does the device support the sound module
         *
         * <pre>
         * 设备是否支持声音模块
         * </pre>
         */
        SOUND_MODULE(108),
        /**
         * Does the device support key sound function
         *
         * <pre>
         * 设备是否支持按键声音功能
         * </pre>
         */
        SOUND_KEY_FUNCTION(109),
        /**
         * Does the device support prompt sound function
         *
         * <pre>
         * 设备是否支持提示音功能
         * </pre>
         */
        SOUND_BEEP_FUNCTION(110),
        /**
         * Does the device support log uploading function
         *
         * <pre>
         * 设备是否支持日志上传功能
         * </pre>
         */
        UPLOAD_LOG_MODULE(111),
        /**
         * Does the device support the threshold settings that automatically start recording
         *
         * <pre>
         * 设备是否支持自动开始记录的阈值设置
         * </pre>
         */
        AUTO_RECORD_START_SUPPORT_THRESHOLD(112),
        /**
         * Does the device support automatic pause for threshold settings
         *
         * <pre>
         * 设备是否支持自动暂停的阈值 设置
         * </pre>
         */
        AUTO_PAUSE_SUPPORT_THRESHOLD(113),
        /**
         * Does the device support automatic pause for threshold function settings, mutually exclusive with 93
         *
         * <pre>
         * 设备是否支持自动暂停的阈值功能设置，与93互斥
         * </pre>
         */
        AUTO_FUNCTION_SET_SUB_MODULE_520(114),
        /**
         * Whether the device supports the weather test module
         *
         * <pre>
         * 设备是否支持天气测试模块
         * </pre>
         */
        WEATHER_TEST_MODULE(141),
        /**
         * Does the device support the route module
         *
         * <pre>
         * 设备是否支持路线模块
         * </pre>
         */
        ROUTES_MODULE(161),
        /**
         * Does the device support difference algorithm for route synchronization
         *
         * <pre>
         * 设备是否支持路线同步时差异算法
         * </pre>
         */
        ROUTE_SUPPORT_DIFFERENCE_ALGORITHM(162),
        /**
         * Does the device support only single route
         *
         * <pre>
         * 设备是否支持仅单份路线
         * </pre>
         */
        ROUTE_SUPPORT_ONLY_SINGLE_ROUTE(163),
        /**
         * Does the device support auxiliary points
         *
         * <pre>
         * 设备是否支持辅助点
         * </pre>
         */
        ROUTE_SUPPORT_AUXILIARY_POINT(164),
        /**
         * Does the device support the broadcast module
         *
         * <pre>
         * 设备是否支持广播模块
         * </pre>
         */
        BROADCAST_MODULE(181),
        /**
         * Does the device support the group module
         *
         * <pre>
         * 设备是否 支持分组模块
         * </pre>
         */
        GROUP_TRACK_MODULE(182),
        /**
         * Does the device support the sensor module
         *
         * <pre>
         * 设备是否支持传感器模块
         * </pre>
         */
        SENSORS_MODULE(201),
        /**
         * Does the device support crank extension
         *
         * <pre>
         * 设备是否支持曲柄延长
         * </pre>
         */
        CRANK_LENGTH_PLUS(202),
        /**
         * Does the device support power meter or 0 offset
         *
         * <pre>
         * 设备是否支持功率计归零功能
         * </pre>
         */
        POWER_CALIBRATION(203),
        /**
         * firmware detection module
         *
         * <pre>
         * 固件检测模块
         * </pre>
         */
        FIRMWARE_DETECTION_MODULE(221),
        /**
         * Does the device support the wifi module
         *
         * <pre>
         * 设备是否支持wifi模块
         * </pre>
         */
        WIFI_MODULE(251),
        /**
         * Does the device support the page setting module
         *
         * <pre>
         * 设备是否支持页面设置模块
         * </pre>
         */
        PAGE_SETTING_MODULE(281),
        /**
         * Does the device support the homepage name mapping
         *
         * <pre>
         * 设备是否支持的主页名称映射
         * </pre>
         */
        PAGE_SETTING_NAME_MAPPING(282),
        /**
         * Does the device support the compass page
         *
         * <pre>
         * 设备是否支持指南针页面
         * </pre>
         */
        PAGE_COMPASS(283),
        /**
         * Does the device support the training module
         *
         * <pre>
         * 设备是否支持训练模块
         * </pre>
         */
        TRAINING_MODULE(311),
        /**
         * Does the device support the bicycle setting module
         *
         * <pre>
         * 设备 是否支持自行车设置模块
         * </pre>
         */
        BIKE_SETTING_MODULE(341),
        /**
         * Does the device support the person setting module
         *
         * <pre>
         * 设备是否支持个人设置模块
         * </pre>
         */
        PERSONAL_SETTINGS_MODULE(371),
        /**
         * Does the device support the front-end font download module
         *
         * <pre>
         * 设备是否支持前端字体下载模块
         * </pre>
         */
        FONT_DOWNLOAD_MODULE(401),
        /**
         * Does the device support the anti-theft alarm module
         *
         * <pre>
         * 设备是否支持防盗报警模块
         * </pre>
         */
        ANTI_THEFT_ALARM_MODULE(421),
        /**
         * Does the device support the weather information sending module
         *
         * <pre>
         * 设备是否支持天气信息发送模块
         * </pre>
         */
        SEND_WEATHER_INFORMATION_MODULE(451),
        /**
         *  Does the device support front-end satellite online auxiliary whole positioning model (AGPS)
         *
         * <pre>
         * 设备是否支持前端卫星在线辅助整位模型（AGPS）
         * </pre>
         */
        SEND_AGPS_MODULE(452),
        /**
         * Whether the device supports reporting user information to reduce body weight (for device body dimension calculation)
         *
         * <pre>
         * 设备是否支持上报用户信息--减体重（用于设备身体尺寸计算）
         * </pre>
         */
        SEND_USER_INFORMATION_MODULE(453),
        /**
         * Does the device support front-end satellite offline satellite assisted positioning model (A-GPS offline)
         *
         * <pre>
         * 设备是否支持前端卫星离线卫星辅助整位模型（A-GPS 离线）
         * </pre>
         */
        SEND_OFFLINE_AGPS_MODULE(454),
        /**
         * The device sends a remove command to the APP, and the APP decides whether to enter the pairing process
         *
         * <pre>
         *  设备给APP发移除指令，APP控制是否进入配对流程
         * </pre>
         */
        REMOVE_DEVICE_MODULE(501),
        /**
         * Does the device support APP device management (the device is managed by the front-end)
         *
         * <pre>
         * 设备是否支持APP设备管理（设备由前端 管理）
         * </pre>
         */
        MODEL_MANAGEMENT_MODULE(502),
        /**
         * Does the device support the APP edit device management (the front end can change the device)
         *
         * <pre>
         * 设备是否支持APP编辑设备管理（前端可以更改设备）
         * </pre>
         */
        EDIT_MODEL_MANAGEMENT_MODULE(503),
        /**
         * Does the device support APP front-end theme generation
         *
         * <pre>
         * 设备是否支持APP前端主题生成
         * </pre>
         */
        THEME_MANAGEMENT_MODULE(511),
        /**
         * The device supports the customization and setting module on the front end, and the device will decide what to display
         *
         * <pre>
         * 设备支持前端自定义设置的模块，由设备决定展现的内容
         * </pre>
         */
        DISPLAY_SETTING_MODULE(521),
        /**
         * Does the device support the setting module of Kalman parameters
         *
         * <pre>
         * 设备是否支持卡尔曼参数的设置模块
         * </pre>
         */
        ALTITUDE_CALIBRATION_MODULE(522),
        /**
         * Does the device support the setting parameters of the APP device
         *
         * <pre>
         * 设备是否支持APP设备的设置参数
         * </pre>
         */
        OTHER_SETTING_MODULE(531),
        /**
         * Does the device support average cadence processing? If the cadence is greater than the threshold, it will be 0
         *
         * <pre>
         * 设备是否支持平均踏频计算处理？踏频大于一定阈值时会变为0
         * </pre>
         */
        CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE(532),
        /**
         * Does the device support average power processing? If the power is greater than a certain threshold, it will become 0
         *
         * <pre>
         * 设备是否支持平均功率处理? 功率大于一定阈值时会变为0
         * </pre>
         */
        CALCULATE_AVERAGE_POWER_FILTER_0_VALUE(533),
        /**
         * Whether the device supports motion state detection
         *
         * <pre>
         * 设备是否支持运动状态检测
         * </pre>
         */
        MOTION_STATE_DETECTION(534),
        /**
         * Support auto start custom
         *
         * <pre>
         * 是否支持自动启动自定义
         * </pre>
         */
        AUTO_START_CUSTOM(541),
        /**
         * Support auto start alert
         *
         * <pre>
         * 是否支持自动启动提醒
         * </pre>
         */
        AUTO_START_ALERT(542),
        /**
         * Support auto page slow
         *
         * <pre>
         * 是否支持自动翻页慢
         * </pre>
         */
        AUTO_PAGE_SLOW(543),
        /**
         * Support auto page normal
         *
         * <pre>
         * 是否支持自动翻页正常
         * </pre>
         */
        AUTO_PAGE_NORMAL(544),
        /**
         * Support power saving model
         *
         * <pre>
         * 是否支持省电模式
         * </pre>
         */
        POWER_SAVING_MODEL(545),
        /**
         * Is smart power saving functionality supported?
         *
         * <pre>
         * 是否支持智能节省电量功能?
         * </pre>
         */
        SMART_POWER_SAVING_FUNCTIONALITY(546),
        /**
         * Query if ble map function is supported
         *
         * <pre>
         * 查询是否支持ble map功能
         * </pre>
         */
        BLE_MAP_MODULE(547),
        /**
         * Query if alarm speed function is supported
         *
         * <pre>
         * 查询是否支持闹钟速度功能
         * </pre>
         */
        ALARM_SPEED_FUNCTION(548),
        /**
         * Whether the read sn function is supported, used to control the pairing process when device registration is activated.
         *
         * <pre>
         * 是否支持读取sn的功能，用于设备激活登记的时候控制配对流程
         * </pre>
         */
        READ_SN_FUNCTION(549),
        /**
         * Whether the device supports HR device selection
         *
         * <pre>
         * 设备是否支持HR设备的选择
         * </pre>
         */
        HR_DEVICE(550),
        /**
         * Whether the device supports SPD device selection
         *
         * <pre>
         * 设备是否支持SPD设备的选择
         * </pre>
         */
        SPD_DEVICE(551),
        /**
         * Whether the device supports CAD device selection
         *
         * <pre>
         * 设备是否支持CAD设备的选择
         * </pre>
         */
        CAD_DEVICE(552),
        /**
         * Whether the device supports advanced HRM device selection
         *
         * <pre>
         * 设备是否支持高级HRM设备选择
         * </pre>
         */
        ADVANCED_HR_DEVICE(553),
        /**
         * Whether radar is supported
         *
         * <pre>
         * 是否支持雷达
         * </pre>
         */
        RADAR_DEVICE(554),
        UNRECOGNIZED(-1),
        ;

        /**
         * Data management module available
         *
         * <pre>
         * 数据管理模块可用
         * </pre>
         */
        public static final int DATA_MANAGEMENT_MODULE_VALUE = 0;
        /**
         * Operation on activity file
         *
         * <pre>
         * 活动文件可操作
         * </pre>
         */
        public static final int DATA_MANAGEMENT_ACTIVITIES_FUNCTION_VALUE = 1;
        /**
         * Get the list information of the activity. When this function exists, use this function to get the list information of the device. If it does not exist, use the old FetchActivityFileInfo.
         *
         * <pre>
         * 获取活动的列表信息。当有这个功能的时候，使用这个功能获取设备的列表信息。如果没有，使用老的FetchActivityFileInfo
         * </pre>
         */
        public static final int DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION_VALUE = 2;
        /**
         * Operation on routes file
         *
         * <pre>
         * 航线文件可操作
         * </pre>
         */
        public static final int DATA_MANAGEMENT_ROUTES_FUNCTION_VALUE = 3;
        /**
         * Operation on workouts file
         *
         * <pre>
         * 训练文件可操作
         * </pre>
         */
        public static final int DATA_MANAGEMENT_WORKOUTS_FUNCTION_VALUE = 4;
        /**
         * The file synchronization settings function of the device, such as APP notification file synchronization, device iconfont synchronization, map data synchronization, etc.
         *
         * <pre>
         * 设备的文件同步设置功能，比如APP通知文件同步，设备iconfont同步，地图数据同步等
         * </pre>
         */
        public static final int DATA_MANAGEMENT_SYNC_SETTING_FUNCTION_VALUE = 5;
        /**
         * Whether the device supports the device setting module
         *
         * <pre>
         * 设备是否支持设备设置模块
         * </pre>
         */
        public static final int DEVICE_SETTINGS_MODULE_VALUE = 6;
        /**
         * The device supports the prompt for deletion when the active files are full
         *
         * <pre>
         *设备支持活动文件满时提示删除
         * </pre>
         */
        public static final int PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL_VALUE = 7;
        /**
         * Device support information reminding
         *
         * <pre>
         * 设备支持信息提醒
         * </pre>
         */
        public static final int NOTIFICATION_MODULE_VALUE = 31;
        /**
         * The device supports incoming call function
         *
         * <pre>
         * 设备支持来电提醒功能
         * </pre>
         */
        public static final int NOTIFICATION_INCOMING_CALL_FUNCTION_VALUE = 32;
        /**
         * The device supports incoming message function
         *
         * <pre>
         * 设备支持来信提醒功能
         * </pre>
         */
        public static final int NOTIFICATION_INCOMING_MESSAGE_FUNCTION_VALUE = 33;
        /**
         * The device supports the APP function
         *
         * <pre>
         * 设备支持APP来信提醒功能
         * </pre>
         */
        public static final int NOTIFICATION_APP_FUNCTION_VALUE = 34;
        /**
         * Whether the device supports the navigation map module
         *
         * <pre>
         * 是否支持导航地图模块
         * </pre>
         */
        public static final int NAVIGATION_MAP_MODULE_VALUE = 51;
        /**
         * Whether the device supports the front-end unit module
         *
         * <pre>
         * 设备是否支持前端单位模块
         * </pre>
         */
        public static final int UNIT_MODULE_VALUE = 71;
        /**
         * Device support metric unit function
         *
         * <pre>
         * 设备支持公制单位功能
         * </pre>
         */
        public static final int UNIT_METRIC_FUNCTION_VALUE = 72;
        /**
         * Device support imperial unit function
         *
         * <pre>
         * 设备支持英制单位功能
         * </pre>
         */
        public static final int UNIT_IMPERIAL_FUNCTION_VALUE = 73;
        /**
         * The device supports the customization unit function
         *
         * <pre>
         * 设备支持自定义单位功能
         * </pre>
         */
        public static final int UNIT_CUSTOMIZE_FUNCTION_VALUE = 74;
        /**
         * Whether the device supports bicycle computer configuration module
         *
         * <pre>
         * 设备是否支持自行车码表配置模块
         * </pre>
         */
        public static final int CYCLING_COMPUTER_CONFIG_MODULE_VALUE = 91;
        /**
         * Whether the device supports key function settings
         *
         * <pre>
         * 设备是否支持按键功能设置
         * </pre>
         */
        public static final int KEY_FUNCTION_SET_SUB_MODULE_VALUE = 92;
        /**
         * Whether the device supports automatic function settings
         *
         * <pre>
         * 设备是否支持自动功能设置
         * </pre>
         */
        public static final int AUTO_FUNCTION_SET_SUB_MODULE_VALUE = 93;
        /**
         * Does the device support automatic pause
         *
         * <pre>
         * 设备是否支持自动暂停
         * </pre>
         */
        public static final int AUTO_PAUSE_FUNCTION_VALUE = 94;
        /**
         * Does the device support automatic recording
         *
         * <pre>
         * 设备是否支持自动记录
         * </pre>
         */
        public static final int AUTO_RECORD_START_FUNCTION_VALUE = 95;
        /**
         * Whether the device supports automatic shutdown
         *
         * <pre>
         * 设备是否支持自动关机
         * </pre>
         */
        public static final int AUTO_POWER_OFF_FUNCTION_VALUE = 96;
        /**
         * Whether the device supports automatic screen off
         *
         * <pre>
         * 设备是否支持自动灭屏
         * </pre>
         */
        public static final int AUTO_SLEEP_FUNCTION_VALUE = 97;
        /**
         * Whether the device supports automatic return to home page
         *
         * <pre>
         * 设备是否支持自动返回主页面
         * </pre>
         */
        public static final int AUTO_HOME_PAGE_BACK_FUNCTION_VALUE = 98;
        /**
         * Whether the device supports smart storage
         *
         * <pre>
         * 设备是否支持智能存储
         * </pre>
         */
        public static final int SMART_SAVE_FUNCTION_VALUE = 99;
        /**
         * Whether the device supports alarm function settings
         *
         * <pre>
         * 设备是否支持功能设置
         * </pre>
         */
        public static final int ALARM_SET_SUB_MODULE_VALUE = 100;
        /**
         * Does the device support the driving time alarm function
         *
         * <pre>
         * 设备是否支持骑行时间提醒功能
         * </pre>
         */
        public static final int ALARM_RIDE_TIME_FUNCTION_VALUE = 101;
        /**
         * Does the device support the riding distance alarm function
         *
         * <pre>
         * 设备是否支持骑行距离提醒功能
         * </pre>
         */
        public static final int ALARM_RIDE_DISTANCE_FUNCTION_VALUE = 102;
        /**
         * Does the device support heart rate alarm function
         *
         * <pre>
         * 设备是否支持心率提醒功能
         * </pre>
         */
        public static final int ALARM_HRM_FUNCTION_VALUE = 103;
        /**
         * Does the device support cadence alarm function
         *
         * <pre>
         * 设备是否支持踏频提醒功能
         * </pre>
         */
        public static final int ALARM_CAD_FUNCTION_VALUE = 104;
        /**
         * Whether the device supports power reminder function
         *
         * <pre>
         * 设备是否支持功率提醒功能
         * </pre>
         */
        public static final int ALARM_PWR_FUNCTION_VALUE = 105;
        /**
         * Does the device support the calorie alarm function
         *
         * <pre>
         * 设备是否支持卡路里提醒功能
         * </pre>
         */
        public static final int ALARM_CALORIE_FUNCTION_VALUE = 106;
        /**
         * Whether the device supports lap function settings
         *
         * <pre>
         * 设备是否支持圈功能设置
         * </pre>
         */
        public static final int LAP_SET_SUB_MODULE_VALUE = 107;
        /**
         * Does the device support the sound module
         *
         * <pre>
         * 设备是否支持声音模块
         * </pre>
         */
        public static final int SOUND_MODULE_VALUE = 108;
        /**
         * Does the device support key sound function
         *
         * <pre>
         * 设备是否支持按键声音功能
         * </pre>
         */
        public static final int SOUND_KEY_FUNCTION_VALUE = 109;
        /**
         * Does the device support prompt sound function
         *
         * <pre>
         * 设备是否支持提示音功能
         * </pre>
         */
        public static final int SOUND_BEEP_FUNCTION_VALUE = 110;
        /**
         * Does the device support log uploading function
         *
         * <pre>
         * 设备是否支持日志上传功能
         * </pre>
         */
        public static final int UPLOAD_LOG_MODULE_VALUE = 111;
        /**
         * Does the device support the threshold settings that automatically start recording
         *
         * <pre>
         * 设备是否支持自动开始记录的阈值设置
         * </pre>
         */
        public static final int AUTO_RECORD_START_SUPPORT_THRESHOLD_VALUE = 112;
        /**
         * Does the device support automatic pause for threshold settings
         *
         * <pre>
         * 设备是否支持自动暂停的阈值 设置
         * </pre>
         */
        public static final int AUTO_PAUSE_SUPPORT_THRESHOLD_VALUE = 113;
        /**
         * Does the device support automatic pause for threshold function settings, mutually exclusive with 93
         *
         * <pre>
         * 设备是否支持自动暂停的阈值功能设置，与93互斥
         * </pre>
         */
        public static final int AUTO_FUNCTION_SET_SUB_MODULE_520_VALUE = 114;
        /**
         * Whether the device supports the weather test module
         *
         * <pre>
         * 设备是否支持天气测试模块
         * </pre>
         */
        public static final int WEATHER_TEST_MODULE_VALUE = 141;
        /**
         * Does the device support the route module
         *
         * <pre>
         * 设备是否支持路线模块
         * </pre>
         */
        public static final int ROUTES_MODULE_VALUE = 161;
        /**
         * Does the device support difference algorithm for route synchronization
         *
         * <pre>
         * 设备是否支持路线同步时差异算法
         * </pre>
         */
        public static final int ROUTE_SUPPORT_DIFFERENCE_ALGORITHM_VALUE = 162;
        /**
         * Does the device support only single route
         *
         * <pre>
         * 设备是否支持仅单份路线
         * </pre>
         */
        public static final int ROUTE_SUPPORT_ONLY_SINGLE_ROUTE_VALUE = 163;
        /**
         * Does the device support auxiliary points
         *
         * <pre>
         * 设备是否支持辅助点
         * </pre>
         */
        public static final int ROUTE_SUPPORT_AUXILIARY_POINT_VALUE = 164;
        /**
         * Does the device support the broadcast module
         *
         * <pre>
         * 设备是否支持广播模块
         * </pre>
         */
        public static final int BROADCAST_MODULE_VALUE = 181;
        /**
         * Does the device support the group module
         *
         * <pre>
         * 设备是否 支持分组模块
         * </pre>
         */
        public static final int GROUP_TRACK_MODULE_VALUE = 182;
        /**
         * Does the device support the sensor module
         *
         * <pre>
         * 设备是否支持传感器模块
         * </pre>
         */
        public static final int SENSORS_MODULE_VALUE = 201;
        /**
         * Does the device support crank extension
         *
         * <pre>
         * 设备是否支持曲柄延长
         * </pre>
         */
        public static final int CRANK_LENGTH_PLUS_VALUE = 202;
        /**
         * Does the device support power meter or 0 offset
         *
         * <pre>
         * 设备是否支持功率计归零功能
         * </pre>
         */
        public static final int POWER_CALIBRATION_VALUE = 203;
        /**
         * firmware detection module
         *
         * <pre>
         * 固件检测模块
         * </pre>
         */
        public static final int FIRMWARE_DETECTION_MODULE_VALUE = 221;
        /**
         * Does the device support the wifi module
         *
         * <pre>
         * 设备是否支持wifi模块
         * </pre>
         */
        public static final int WIFI_MODULE_VALUE = 251;
        /**
         * Does the device support the page setting module
         *
         * <pre>
         * 设备是否支持页面设置模块
         * </pre>
         */
        public static final int PAGE_SETTING_MODULE_VALUE = 281;
        /**
         * Does the device support the homepage name mapping
         *
         * <pre>
         * 设备是否支持的主页名称映射
         * </pre>
         */
        public static final int PAGE_SETTING_NAME_MAPPING_VALUE = 282;
        /**
         * Does the device support the compass page
         *
         * <pre>
         * 设备是否支持指南针页面
         * </pre>
         */
        public static final int PAGE_COMPASS_VALUE = 283;
        /**
         * Does the device support the training module
         *
         * <pre>
         * 设备是否支持训练模块
         * </pre>
         */
        public static final int TRAINING_MODULE_VALUE = 311;
        /**
         * Does the device support the bicycle setting module
         *
         * <pre>
         * 设备 是否支持自行车设置模块
         * </pre>
         */
        public static final int BIKE_SETTING_MODULE_VALUE = 341;
        /**
         * Does the device support the person setting module
         *
         * <pre>
         * 设备是否支持个人设置模块
         * </pre>
         */
        public static final int PERSONAL_SETTINGS_MODULE_VALUE = 371;
        /**
         * Does the device support the front-end font download module
         *
         * <pre>
         * 设备是否支持前端字体下载模块
         * </pre>
         */
        public static final int FONT_DOWNLOAD_MODULE_VALUE = 401;
        /**
         * Does the device support the anti-theft alarm module
         *
         * <pre>
         * 设备是否支持防盗报警模块
         * </pre>
         */
        public static final int ANTI_THEFT_ALARM_MODULE_VALUE = 421;
        /**
         * Does the device support the weather information sending module
         *
         * <pre>
         * 设备是否支持天气信息发送模块
         * </pre>
         */
        public static final int SEND_WEATHER_INFORMATION_MODULE_VALUE = 451;
        /**
         *  Does the device support front-end satellite online auxiliary whole positioning model (AGPS)
         *
         * <pre>
         * 设备是否支持前端卫星在线辅助整位模型（AGPS）
         * </pre>
         */
        public static final int SEND_AGPS_MODULE_VALUE = 452;
        /**
         * Whether the device supports reporting user information to reduce body weight (for device body dimension calculation)
         *
         * <pre>
         * 设备是否支持上报用户信息--减体重（用于设备身体尺寸计算）
         * </pre>
         */
        public static final int SEND_USER_INFORMATION_MODULE_VALUE = 453;
        /**
         * Does the device support front-end satellite offline satellite assisted positioning model (A-GPS offline)
         *
         * <pre>
         * 设备是否支持前端卫星离线卫星辅助整位模型（A-GPS 离线）
         * </pre>
         */
        public static final int SEND_OFFLINE_AGPS_MODULE_VALUE = 454;
        /**
         * The device sends a remove command to the APP, and the APP decides whether to enter the pairing process
         *
         * <pre>
         *  设备给APP发移除指令，APP控制是否进入配对流程
         * </pre>
         */
        public static final int REMOVE_DEVICE_MODULE_VALUE = 501;
        /**
         * Does the device support APP device management (the device is managed by the front-end)
         *
         * <pre>
         * 设备是否支持APP设备管理（设备由前端 管理）
         * </pre>
         */
        public static final int MODEL_MANAGEMENT_MODULE_VALUE = 502;
        /**
         * Does the device support the APP edit device management (the front end can change the device)
         *
         * <pre>
         * 设备是否支持APP编辑设备管理（前端可以更改设备）
         * </pre>
         */
        public static final int EDIT_MODEL_MANAGEMENT_MODULE_VALUE = 503;
        /**
         * Does the device support APP front-end theme generation
         *
         * <pre>
         * 设备是否支持APP前端主题生成
         * </pre>
         */
        public static final int THEME_MANAGEMENT_MODULE_VALUE = 511;
        /**
         * The device supports the customization and setting module on the front end, and the device will decide what to display
         *
         * <pre>
         * 设备支持前端自定义设置的模块，由设备决定展现的内容
         * </pre>
         */
        public static final int DISPLAY_SETTING_MODULE_VALUE = 521;
        /**
         * Does the device support the setting module of Kalman parameters
         *
         * <pre>
         * 设备是否支持卡尔曼参数的设置模块
         * </pre>
         */
        public static final int ALTITUDE_CALIBRATION_MODULE_VALUE = 522;
        /**
         * Does the device support the setting parameters of the APP device
         *
         * <pre>
         * 设备是否支持APP设备的设置参数
         * </pre>
         */
        public static final int OTHER_SETTING_MODULE_VALUE = 531;
        /**
         * Does the device support average cadence processing? If the cadence is greater than the threshold, it will be 0
         *
         * <pre>
         * 设备是否支持平均踏频计算处理？踏频大于一定阈值时会变为0
         * </pre>
         */
        public static final int CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE_VALUE = 532;
        /**
         * Does the device support average power processing? If the power is greater than a certain threshold, it will become 0
         *
         * <pre>
         * 设备是否支持平均功率处理? 功率大于一定阈值时会变为0
         * </pre>
         */
        public static final int CALCULATE_AVERAGE_POWER_FILTER_0_VALUE_VALUE = 533;
        /**
         * Whether the device supports motion state detection
         *
         * <pre>
         * 设备是否支持运动状态检测
         * </pre>
         */
        public static final int MOTION_STATE_DETECTION_VALUE = 534;
        /**
         * Support auto start custom
         *
         * <pre>
         * 是否支持自动启动自定义
         * </pre>
         */
        public static final int AUTO_START_CUSTOM_VALUE = 541;
        /**
         * Support auto start alert
         *
         * <pre>
         * 是否支持自动启动提醒
         * </pre>
         */
        public static final int AUTO_START_ALERT_VALUE = 542;
        /**
         * Support auto page slow
         *
         * <pre>
         * 是否支持自动翻页慢
         * </pre>
         */
        public static final int AUTO_PAGE_SLOW_VALUE = 543;
        /**
         * Support auto page normal
         *
         * <pre>
         * 是否支持自动翻页正常
         * </pre>
         */
        public static final int AUTO_PAGE_NORMAL_VALUE = 544;
        /**
         * Support power saving model
         *
         * <pre>
         * 是否支持省电模式
         * </pre>
         */
        public static final int POWER_SAVING_MODEL_VALUE = 545;
        /**
         * Is smart power saving functionality supported?
         *
         * <pre>
         * 是否支持智能节省电量功能?
         * </pre>
         */
        public static final int SMART_POWER_SAVING_FUNCTIONALITY_VALUE = 546;
        /**
         * Query if ble map function is supported
         *
         * <pre>
         * 查询是否支持ble map功能
         * </pre>
         */
        public static final int BLE_MAP_MODULE_VALUE = 547;
        /**
         * Query if alarm speed function is supported
         *
         * <pre>
         * 查询是否支持闹钟速度功能
         * </pre>
         */
        public static final int ALARM_SPEED_FUNCTION_VALUE = 548;
        /**
         * Whether the read sn function is supported, used to control the pairing process when device registration is activated.
         *
         * <pre>
         * 是否支持读取sn的功能，用于设备激活登记的时候控制配对流程
         * </pre>
         */
        public static final int READ_SN_FUNCTION_VALUE = 549;
        /**
         * Whether the device supports HR device selection
         *
         * <pre>
         * 设备是否支持HR设备的选择
         * </pre>
         */
        public static final int HR_DEVICE_VALUE = 550;
        /**
         * Whether the device supports SPD device selection
         *
         * <pre>
         * 设备是否支持SPD设备的选择
         * </pre>
         */
        public static final int SPD_DEVICE_VALUE = 551;
        /**
         * Whether the device supports CAD device selection
         *
         * <pre>
         * 设备是否支持CAD设备的选择
         * </pre>
         */
        public static final int CAD_DEVICE_VALUE = 552;
        /**
         * Whether the device supports advanced HRM device selection
         *
         * <pre>
         * 设备是否支持高级HRM设备选择
         * </pre>
         */
        public static final int ADVANCED_HR_DEVICE_VALUE = 553;
        /**
         * Whether radar is supported
         *
         * <pre>
         * 是否支持雷达
         * </pre>
         */
        public static final int RADAR_DEVICE_VALUE = 554;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FunctionType valueOf(int value) {
            return forNumber(value);
        }

        public static FunctionType forNumber(int value) {
            switch (value) {
                case 0: return DATA_MANAGEMENT_MODULE;
                case 1: return DATA_MANAGEMENT_ACTIVITIES_FUNCTION;
                case 2: return DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION;
                case 3: return DATA_MANAGEMENT_ROUTES_FUNCTION;
                case 4: return DATA_MANAGEMENT_WORKOUTS_FUNCTION;
                case 5: return DATA_MANAGEMENT_SYNC_SETTING_FUNCTION;
                case 6: return DEVICE_SETTINGS_MODULE;
                case 7: return PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL;
                case 31: return NOTIFICATION_MODULE;
                case 32: return NOTIFICATION_INCOMING_CALL_FUNCTION;
                case 33: return NOTIFICATION_INCOMING_MESSAGE_FUNCTION;
                case 34: return NOTIFICATION_APP_FUNCTION;
                case 51: return NAVIGATION_MAP_MODULE;
                case 71: return UNIT_MODULE;
                case 72: return UNIT_METRIC_FUNCTION;
                case 73: return UNIT_IMPERIAL_FUNCTION;
                case 74: return UNIT_CUSTOMIZE_FUNCTION;
                case 91: return CYCLING_COMPUTER_CONFIG_MODULE;
                case 92: return KEY_FUNCTION_SET_SUB_MODULE;
                case 93: return AUTO_FUNCTION_SET_SUB_MODULE;
                case 94: return AUTO_PAUSE_FUNCTION;
                case 95: return AUTO_RECORD_START_FUNCTION;
                case 96: return AUTO_POWER_OFF_FUNCTION;
                case 97: return AUTO_SLEEP_FUNCTION;
                case 98: return AUTO_HOME_PAGE_BACK_FUNCTION;
                case 99: return SMART_SAVE_FUNCTION;
                case 100: return ALARM_SET_SUB_MODULE;
                case 101: return ALARM_RIDE_TIME_FUNCTION;
                case 102: return ALARM_RIDE_DISTANCE_FUNCTION;
                case 103: return ALARM_HRM_FUNCTION;
                case 104: return ALARM_CAD_FUNCTION;
                case 105: return ALARM_PWR_FUNCTION;
                case 106: return ALARM_CALORIE_FUNCTION;
                case 107: return LAP_SET_SUB_MODULE;
                case 108: return SOUND_MODULE;
                case 109: return SOUND_KEY_FUNCTION;
                case 110: return SOUND_BEEP_FUNCTION;
                case 111: return UPLOAD_LOG_MODULE;
                case 112: return AUTO_RECORD_START_SUPPORT_THRESHOLD;
                case 113: return AUTO_PAUSE_SUPPORT_THRESHOLD;
                case 114: return AUTO_FUNCTION_SET_SUB_MODULE_520;
                case 141: return WEATHER_TEST_MODULE;
                case 161: return ROUTES_MODULE;
                case 162: return ROUTE_SUPPORT_DIFFERENCE_ALGORITHM;
                case 163: return ROUTE_SUPPORT_ONLY_SINGLE_ROUTE;
                case 164: return ROUTE_SUPPORT_AUXILIARY_POINT;
                case 181: return BROADCAST_MODULE;
                case 182: return GROUP_TRACK_MODULE;
                case 201: return SENSORS_MODULE;
                case 202: return CRANK_LENGTH_PLUS;
                case 203: return POWER_CALIBRATION;
                case 221: return FIRMWARE_DETECTION_MODULE;
                case 251: return WIFI_MODULE;
                case 281: return PAGE_SETTING_MODULE;
                case 282: return PAGE_SETTING_NAME_MAPPING;
                case 283: return PAGE_COMPASS;
                case 311: return TRAINING_MODULE;
                case 341: return BIKE_SETTING_MODULE;
                case 371: return PERSONAL_SETTINGS_MODULE;
                case 401: return FONT_DOWNLOAD_MODULE;
                case 421: return ANTI_THEFT_ALARM_MODULE;
                case 451: return SEND_WEATHER_INFORMATION_MODULE;
                case 452: return SEND_AGPS_MODULE;
                case 453: return SEND_USER_INFORMATION_MODULE;
                case 454: return SEND_OFFLINE_AGPS_MODULE;
                case 501: return REMOVE_DEVICE_MODULE;
                case 502: return MODEL_MANAGEMENT_MODULE;
                case 503: return EDIT_MODEL_MANAGEMENT_MODULE;
                case 511: return THEME_MANAGEMENT_MODULE;
                case 521: return DISPLAY_SETTING_MODULE;
                case 522: return ALTITUDE_CALIBRATION_MODULE;
                case 531: return OTHER_SETTING_MODULE;
                case 532: return CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE;
                case 533: return CALCULATE_AVERAGE_POWER_FILTER_0_VALUE;
                case 534: return MOTION_STATE_DETECTION;
                case 541: return AUTO_START_CUSTOM;
                case 542: return AUTO_START_ALERT;
                case 543: return AUTO_PAGE_SLOW;
                case 544: return AUTO_PAGE_NORMAL;
                case 545: return POWER_SAVING_MODEL;
                case 546: return SMART_POWER_SAVING_FUNCTIONALITY;
                case 547: return BLE_MAP_MODULE;
                case 548: return ALARM_SPEED_FUNCTION;
                case 549: return READ_SN_FUNCTION;
                case 550: return HR_DEVICE;
                case 551: return SPD_DEVICE;
                case 552: return CAD_DEVICE;
                case 553: return ADVANCED_HR_DEVICE;
                case 554: return RADAR_DEVICE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<FunctionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                FunctionType> internalValueMap =
                new Internal.EnumLiteMap<FunctionType>() {
                    public FunctionType findValueByNumber(int number) {
                        return FunctionType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier 
                internalGetVerifier() {
            return FunctionTypeVerifier.INSTANCE;
        }

        private static final class FunctionTypeVerifier implements 
                Internal.EnumVerifier { 
                    static final Internal.EnumVerifier           INSTANCE = new FunctionTypeVerifier();
                    @Override
                        public boolean isInRange(int number) {
                            return FunctionType.forNumber(number) != null;
                        }
                };

        private final int value;

        private FunctionType(int value) {
            this.value = value;
        }
    }

    /** The screen a device's function help is opened from. */
    public enum ShowFrom { UPDATE_FIRMWARE }

    public interface PagingInformationOrBuilder extends MessageLiteOrBuilder {
        /**
         * @return The enum numeric value on the wire for Function.
         */
        int getFunctionValue();
        /**
         * @return The Function.
         */
        PagingInformation.Function getFunction();

        /**
         * <pre>
         * Is switcher supported
         * 是否支持切换
         * </pre>
         *
         * @return The isSupportPaging.
         */
        boolean getIsSupportPaging();
    }
    public  static final class PagingInformation extends
            GeneratedMessageLite<
                    PagingInformation, PagingInformation.Builder> implements
            PagingInformationOrBuilder {
        private PagingInformation() {
        }
        public enum Function
                implements Internal.EnumLite {
            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            INVALID(0),
            /**
             * <pre>
             * Activities paging
             * 活动页面翻页
             * </pre>
             */
            ACTIVITIES(1),
            /**
             * <pre>
             * Routes paging
             * 航线翻页
             * </pre>
             */
            ROUTES(2),
            /**
             * <pre>
             * Workouts paging
             * 训练翻页
             * </pre>
             */
            WORKOUTS(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            public static final int INVALID_VALUE = 0;
            /**
             * <pre>
             * Activities paging
             * 活动页面翻页
             * </pre>
             */
            public static final int ACTIVITIES_VALUE = 1;
            /**
             * <pre>
             * Routes paging
             * 航线翻页
             * </pre>
             */
            public static final int ROUTES_VALUE = 2;
            /**
             * <pre>
             * Workouts paging
             * 训练翻页
             * </pre>
             */
            public static final int WORKOUTS_VALUE = 3;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Function valueOf(int value) {
                return forNumber(value);
            }

            public static Function forNumber(int value) {
                switch (value) {
                    case 0: return INVALID;
                    case 1: return ACTIVITIES;
                    case 2: return ROUTES;
                    case 3: return WORKOUTS;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Function>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Function> internalValueMap =
                    new Internal.EnumLiteMap<Function>() {
                        public Function findValueByNumber(int number) {
                            return Function.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier 
                    internalGetVerifier() {
                return FunctionVerifier.INSTANCE;
            }

            private static final class FunctionVerifier implements 
                    Internal.EnumVerifier { 
                        static final Internal.EnumVerifier           INSTANCE = new FunctionVerifier();
                        @Override
                            public boolean isInRange(int number) {
                                return Function.forNumber(number) != null;
                            }
                    };

            private final int value;

            private Function(int value) {
                this.value = value;
            }
        }

        public static final int FUNCTION_FIELD_NUMBER = 1;
        private int function_;
        /**
         * @return The enum numeric value on the wire for Function.
         */
        @Override
        public int getFunctionValue() {
            return function_;
        }
        /**
         * @return The Function.
         */
        @Override
        public Function getFunction() {
            Function result = Function.forNumber(function_);
            return result == null ? Function.UNRECOGNIZED : result;
        }
        /**
         * @param value The enum numeric value on the wire for Function to set.
         */
        private void setFunctionValue(int value) {
            function_ = value;
        }
        /**
         * @param value The Function to set.
         */
        private void setFunction(Function value) {
            function_ = value.getNumber();

        }
        private void clearFunction() {

            function_ = 0;
        }

        public static final int ISSUPPORTPAGING_FIELD_NUMBER = 2;
        private boolean isSupportPaging_;
        /**
         * <pre>
         * Is switcher supported
         * 是否支持切换
         * </pre>
         *
         * @return The isSupportPaging.
         */
        @Override
        public boolean getIsSupportPaging() {
            return isSupportPaging_;
        }
        /**
         * <pre>
         * Is switcher supported
         * 是否支持切换
         * </pre>
         *
         * @param value The isSupportPaging to set.
         */
        private void setIsSupportPaging(boolean value) {

            isSupportPaging_ = value;
        }
        /**
         * <pre>
         * Is switcher supported
         * 是否支持切换
         * </pre>
         */
        private void clearIsSupportPaging() {

            isSupportPaging_ = false;
        }

        public static PagingInformation parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PagingInformation parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PagingInformation parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PagingInformation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PagingInformation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PagingInformation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PagingInformation parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PagingInformation parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PagingInformation parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PagingInformation parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PagingInformation parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PagingInformation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PagingInformation prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        PagingInformation, Builder> implements
                PagingInformationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The enum numeric value on the wire for Function.
             */
            @Override
            public int getFunctionValue() {
                return instance.getFunctionValue();
            }
            /**
             * @param value The enum numeric value on the wire for Function to set.
             * @return This builder for chaining.
             */
            public Builder setFunctionValue(int value) {
                copyOnWrite();
                instance.setFunctionValue(value);
                return this;
            }
            /**
             * @return The Function.
             */
            @Override
            public Function getFunction() {
                return instance.getFunction();
            }
            /**
             * @param value The Function to set.
             * @return This builder for chaining.
             */
            public Builder setFunction(Function value) {
                copyOnWrite();
                instance.setFunction(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFunction() {
                copyOnWrite();
                instance.clearFunction();
                return this;
            }

            /**
             * <pre>
             * Is switcher supported
             * 是否支持切换
             * </pre>
             *
             * @return The isSupportPaging.
             */
            @Override
            public boolean getIsSupportPaging() {
                return instance.getIsSupportPaging();
            }
            /**
             * <pre>
             * Is switcher supported
             * 是否支持切换
             * </pre>
             *
             * @param value The isSupportPaging to set.
             * @return This builder for chaining.
             */
            public Builder setIsSupportPaging(boolean value) {
                copyOnWrite();
                instance.setIsSupportPaging(value);
                return this;
            }
            /**
             * <pre>
             * Is switcher supported
             * 是否支持切换
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsSupportPaging() {
                copyOnWrite();
                instance.clearIsSupportPaging();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PagingInformation();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "function_",
                            "isSupportPaging_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007"+
                                    "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PagingInformation> parser = PARSER;
                    if (parser == null) {
                        synchronized (PagingInformation.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PagingInformation>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PagingInformation DEFAULT_INSTANCE;
        static {
            PagingInformation defaultInstance = new PagingInformation();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    PagingInformation.class, defaultInstance);
        }

        public static PagingInformation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PagingInformation> PARSER;

        public static Parser<PagingInformation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DeviceImageOrBuilder extends MessageLiteOrBuilder {
        /**
         * @return The enum numeric value on the wire for ImageType.
         */
        int getImageTypeValue();
        /**
         * @return The ImageType.
         */
        DeviceImage.ImageType getImageType();

        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @return The url.
         */
        String getUrl();
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();
    }
    public  static final class DeviceImage extends
            GeneratedMessageLite<
                    DeviceImage, DeviceImage.Builder> implements
            DeviceImageOrBuilder {
        private DeviceImage() {
            url_ = "";
        }
        public enum ImageType
                implements Internal.EnumLite {
            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            INVALID(0),
            /**
             * <pre>
             * For big pictures
             * 用于大图
             * </pre>
             */
            BIG(1),
            /**
             * <pre>
             * for middle pictures
             * 用于中图
             * </pre>
             */
            SMALL(2),
            /**
             * <pre>
             * The background suitable for setting the center color
             * 适合设置页中心颜色的背景
             * </pre>
             */
            BACKGROUND_IN_PAGE_SETTING(3),
            /**
             * <pre>
             * DFU pictures, used for DFU page
             * DFU 图片,用于DFU页
             * </pre>
             */
            DFU(4),
            /**
             * <pre>
             * Unbundling animation picture
             * 解绑动画图片
             * </pre>
             */
            UNBINDING_ANIMATION(5),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            public static final int INVALID_VALUE = 0;
            /**
             * <pre>
             * For big pictures
             * 用于大图
             * </pre>
             */
            public static final int BIG_VALUE = 1;
            /**
             * <pre>
             * for middle pictures
             * 用于中图
             * </pre>
             */
            public static final int SMALL_VALUE = 2;
            /**
             * <pre>
             * The background suitable for setting the center color
             * 适合设置页中心颜色的背景
             * </pre>
             */
            public static final int BACKGROUND_IN_PAGE_SETTING_VALUE = 3;
            /**
             * <pre>
             * DFU pictures, used for DFU page
             * DFU 图片,用于DFU页
             * </pre>
             */
            public static final int DFU_VALUE = 4;
            /**
             * <pre>
             * Unbundling animation picture
             * 解绑动画图片
             * </pre>
             */
            public static final int UNBINDING_ANIMATION_VALUE = 5;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ImageType valueOf(int value) {
                return forNumber(value);
            }

            public static ImageType forNumber(int value) {
                switch (value) {
                    case 0: return INVALID;
                    case 1: return BIG;
                    case 2: return SMALL;
                    case 3: return BACKGROUND_IN_PAGE_SETTING;
                    case 4: return DFU;
                    case 5: return UNBINDING_ANIMATION;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ImageType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    ImageType> internalValueMap =
                    new Internal.EnumLiteMap<ImageType>() {
                        public ImageType findValueByNumber(int number) {
                            return ImageType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier 
                    internalGetVerifier() {
                return ImageTypeVerifier.INSTANCE;
            }

            private static final class ImageTypeVerifier implements 
                    Internal.EnumVerifier { 
                        static final Internal.EnumVerifier           INSTANCE = new ImageTypeVerifier();
                        @Override
                            public boolean isInRange(int number) {
                                return ImageType.forNumber(number) != null;
                            }
                    };

            private final int value;

            private ImageType(int value) {
                this.value = value;
            }
        }

        public static final int IMAGETYPE_FIELD_NUMBER = 1;
        private int imageType_;
        /**
         * @return The enum numeric value on the wire for ImageType.
         */
        @Override
        public int getImageTypeValue() {
            return imageType_;
        }
        /**
         * @return The ImageType.
         */
        @Override
        public ImageType getImageType() {
            ImageType result = ImageType.forNumber(imageType_);
            return result == null ? ImageType.UNRECOGNIZED : result;
        }
        /**
         * @param value The enum numeric value on the wire for ImageType to set.
         */
        private void setImageTypeValue(int value) {
            imageType_ = value;
        }
        /**
         * @param value The ImageType to set.
         */
        private void setImageType(ImageType value) {
            imageType_ = value.getNumber();

        }
        private void clearImageType() {

            imageType_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 2;
        private String url_;
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <pre>
         * The url of the image (to reduce the use of network requests to download images)
         * 图片的url(减少网络请求下载图片的使用)
         * </pre>
         *
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static DeviceImage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceImage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceImage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceImage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceImage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceImage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceImage parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceImage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceImage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceImage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceImage parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceImage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeviceImage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceImage, Builder> implements
                DeviceImageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The enum numeric value on the wire for ImageType.
             */
            @Override
            public int getImageTypeValue() {
                return instance.getImageTypeValue();
            }
            /**
             * @param value The enum numeric value on the wire for ImageType to set.
             * @return This builder for chaining.
             */
            public Builder setImageTypeValue(int value) {
                copyOnWrite();
                instance.setImageTypeValue(value);
                return this;
            }
            /**
             * @return The ImageType.
             */
            @Override
            public ImageType getImageType() {
                return instance.getImageType();
            }
            /**
             * @param value The ImageType to set.
             * @return This builder for chaining.
             */
            public Builder setImageType(ImageType value) {
                copyOnWrite();
                instance.setImageType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearImageType() {
                copyOnWrite();
                instance.clearImageType();
                return this;
            }

            /**
             * <pre>
             * The url of the image (to reduce the use of network requests to download images)
             * 图片的url(减少网络请求下载图片的使用)
             * </pre>
             *
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <pre>
             * The url of the image (to reduce the use of network requests to download images)
             * 图片的url(减少网络请求下载图片的使用)
             * </pre>
             *
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <pre>
             * The url of the image (to reduce the use of network requests to download images)
             * 图片的url(减少网络请求下载图片的使用)
             * </pre>
             *
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <pre>
             * The url of the image (to reduce the use of network requests to download images)
             * 图片的url(减少网络请求下载图片的使用)
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <pre>
             * The url of the image (to reduce the use of network requests to download images)
             * 图片的url(减少网络请求下载图片的使用)
             * </pre>
             *
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceImage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "imageType_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208"+
                                    "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DeviceImage> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceImage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeviceImage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final DeviceImage DEFAULT_INSTANCE;
        static {
            DeviceImage defaultInstance = new DeviceImage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DeviceImage.class, defaultInstance);
        }

        public static DeviceImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeviceImage> PARSER;

        public static Parser<DeviceImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MapManualOrBuilder extends MessageLiteOrBuilder {
        /**
         * @return The enum numeric value on the wire for ManualType.
         */
        int getManualTypeValue();
        /**
         * @return The ManualType.
         */
        MapManual.ManualType getManualType();

        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @return The url.
         */
        String getUrl();
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();
    }
    public  static final class MapManual extends
            GeneratedMessageLite<
                    MapManual, MapManual.Builder> implements
            MapManualOrBuilder {
        private MapManual() {
            url_ = "";
        }
        public enum ManualType
                implements Internal.EnumLite {
            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            INVALID(0),
            /**
             * <pre>
             * unbind
             * 解绑
             * </pre>
             */
            UNBIND(1),
            CONNECT_HELP(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * invalid
             * 无效
             * </pre>
             */
            public static final int INVALID_VALUE = 0;
            /**
             * <pre>
             * unbind
             * 解绑
             * </pre>
             */
            public static final int UNBIND_VALUE = 1;
            public static final int CONNECT_HELP_VALUE = 2;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ManualType valueOf(int value) {
                return forNumber(value);
            }

            public static ManualType forNumber(int value) {
                switch (value) {
                    case 0: return INVALID;
                    case 1: return UNBIND;
                    case 2: return CONNECT_HELP;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ManualType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    ManualType> internalValueMap =
                    new Internal.EnumLiteMap<ManualType>() {
                        public ManualType findValueByNumber(int number) {
                            return ManualType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier 
                    internalGetVerifier() {
                return ManualTypeVerifier.INSTANCE;
            }

            private static final class ManualTypeVerifier implements 
                    Internal.EnumVerifier { 
                        static final Internal.EnumVerifier           INSTANCE = new ManualTypeVerifier();
                        @Override
                            public boolean isInRange(int number) {
                                return ManualType.forNumber(number) != null;
                            }
                    };

            private final int value;

            private ManualType(int value) {
                this.value = value;
            }
        }

        public static final int MANUALTYPE_FIELD_NUMBER = 1;
        private int manualType_;
        /**
         * @return The enum numeric value on the wire for ManualType.
         */
        @Override
        public int getManualTypeValue() {
            return manualType_;
        }
        /**
         * @return The ManualType.
         */
        @Override
        public ManualType getManualType() {
            ManualType result = ManualType.forNumber(manualType_);
            return result == null ? ManualType.UNRECOGNIZED : result;
        }
        /**
         * @param value The enum numeric value on the wire for ManualType to set.
         */
        private void setManualTypeValue(int value) {
            manualType_ = value;
        }
        /**
         * @param value The ManualType to set.
         */
        private void setManualType(ManualType value) {
            manualType_ = value.getNumber();

        }
        private void clearManualType() {

            manualType_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 2;
        private String url_;
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <pre>
         * The url of the specification
         * 说明书的url
         * </pre>
         *
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static MapManual parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MapManual parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MapManual parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MapManual parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MapManual parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MapManual parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MapManual parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MapManual parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MapManual parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MapManual parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MapManual parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MapManual parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MapManual prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        MapManual, Builder> implements
                MapManualOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The enum numeric value on the wire for ManualType.
             */
            @Override
            public int getManualTypeValue() {
                return instance.getManualTypeValue();
            }
            /**
             * @param value The enum numeric value on the wire for ManualType to set.
             * @return This builder for chaining.
             */
            public Builder setManualTypeValue(int value) {
                copyOnWrite();
                instance.setManualTypeValue(value);
                return this;
            }
            /**
             * @return The ManualType.
             */
            @Override
            public ManualType getManualType() {
                return instance.getManualType();
            }
            /**
             * @param value The ManualType to set.
             * @return This builder for chaining.
             */
            public Builder setManualType(ManualType value) {
                copyOnWrite();
                instance.setManualType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearManualType() {
                copyOnWrite();
                instance.clearManualType();
                return this;
            }

            /**
             * <pre>
             * The url of the specification
             * 说明书的url
             * </pre>
             *
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <pre>
             * The url of the specification
             * 说明书的url
             * </pre>
             *
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <pre>
             * The url of the specification
             * 说明书的url
             * </pre>
             *
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <pre>
             * The url of the specification
             * 说明书的url
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <pre>
             * The url of the specification
             * 说明书的url
             * </pre>
             *
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MapManual();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "manualType_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208"+
                                    "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MapManual> parser = PARSER;
                    if (parser == null) {
                        synchronized (MapManual.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MapManual>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final MapManual DEFAULT_INSTANCE;
        static {
            MapManual defaultInstance = new MapManual();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MapManual.class, defaultInstance);
        }

        public static MapManual getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MapManual> PARSER;

        public static Parser<MapManual> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        List<DeviceImage>
        getDeviceImageList();
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        DeviceImage getDeviceImage(int index);
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        int getDeviceImageCount();

        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @return The devName.
         */
        String getDevName();
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @return The bytes for devName.
         */
        ByteString
        getDevNameBytes();

        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @return The devCustomName.
         */
        String getDevCustomName();
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @return The bytes for devCustomName.
         */
        ByteString
        getDevCustomNameBytes();

        /**
         * <pre>
         * The iteration of the device generation
         * The major version of firmware (such as 502, 504, cy600, etc.)
         * 设备代迭代
         * 固件大版本（如 502，504，cy600 等）
         * </pre>
         *
         * @return The generation.
         */
        int getGeneration();

        /**
         * <pre>
         * Whether to support protobuf encoding firmware data
         * 是否支持protobuf编码固件数据
         * </pre>
         *
         * @return The isSupportProtoBuf.
         */
        boolean getIsSupportProtoBuf();

        /**
         * <pre>
         * The packet size when sending the file to the device
         * 向设备发送文件时的数据包大小
         * </pre>
         *
         * @return The sendFileMtuSize.
         */
        int getSendFileMtuSize();

        /**
         * <pre>
         * Timeout for receiving data (ms)
         * 接收数据超时时间(ms)
         * </pre>
         *
         * @return The dataReceiveTimeOut.
         */
        int getDataReceiveTimeOut();

        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return A list containing the functionTypeList.
         */
        List<FunctionType> getFunctionTypeListList();
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return The count of functionTypeList.
         */
        int getFunctionTypeListCount();
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The functionTypeList at the given index.
         */
        FunctionType getFunctionTypeList(int index);
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return A list containing the enum numeric values on the wire for functionTypeList.
         */
        List<Integer>
        getFunctionTypeListValueList();
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of functionTypeList at the given index.
         */
        int getFunctionTypeListValue(int index);

        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @return The manufacturerSpecificData.
         */
        String getManufacturerSpecificData();
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @return The bytes for manufacturerSpecificData.
         */
        ByteString
        getManufacturerSpecificDataBytes();

        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        List<MapManual>
        getMapManualList();
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        MapManual getMapManual(int index);
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        int getMapManualCount();

        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        List<PagingInformation>
        getPagingInformationList();
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        PagingInformation getPagingInformation(int index);
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        int getPagingInformationCount();

        /**
         * <pre>
         * Is to it an accessory
         * 是不是配件
         * </pre>
         *
         * @return The isAccessory.
         */
        boolean getIsAccessory();

        /**
         * <pre>
         * Satellite Effective Time (Hour)
         * 卫星效验时间（小时）
         * </pre>
         *
         * @return The ephemerisEffectiveTime.
         */
        int getEphemerisEffectiveTime();

        /**
         * <pre>
         * The maximum number of activities the device can store
         * 设备能存储的最大活动数量
         * </pre>
         *
         * @return The deviceMaxActivityFileNum.
         */
        int getDeviceMaxActivityFileNum();

        /**
         * <pre>
         * Connection device mode, currently supports GPS and BLE
         * 连接设备模式，目前支持GPS和BLE
         * </pre>
         *
         * @return The connectionMode.
         */
        int getConnectionMode();

        /**
         * <pre>
         * Minimum version of Android phone supported
         * 支持的安卓手机最小版本
         * </pre>
         *
         * @return The androidSupportMinVersion.
         */
        int getAndroidSupportMinVersion();
    }
    /**
     * <pre>
     * Device information (obtained from the cloud-assigned features by the front end, obtained through the device API)
     *  设备信息(有前端从云端分配的功能获得, 通过设备API获得)
     * </pre>
     */
    public  static final class DeviceInfo extends
            GeneratedMessageLite<
                    DeviceInfo, DeviceInfo.Builder> implements
            DeviceInfoOrBuilder {
        private DeviceInfo() {
            deviceImage_ = emptyProtobufList();
            devName_ = "";
            devCustomName_ = "";
            functionTypeList_ = emptyIntList();
            manufacturerSpecificData_ = "";
            mapManual_ = emptyProtobufList();
            pagingInformation_ = emptyProtobufList();
        }
        public static final int DEVICEIMAGE_FIELD_NUMBER = 1;
        private Internal.ProtobufList<DeviceImage> deviceImage_;
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        @Override
        public List<DeviceImage> getDeviceImageList() {
            return deviceImage_;
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        public List<? extends DeviceImageOrBuilder>
        getDeviceImageOrBuilderList() {
            return deviceImage_;
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        @Override
        public int getDeviceImageCount() {
            return deviceImage_.size();
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        @Override
        public DeviceImage getDeviceImage(int index) {
            return deviceImage_.get(index);
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        public DeviceImageOrBuilder getDeviceImageOrBuilder(
                int index) {
            return deviceImage_.get(index);
        }
        private void ensureDeviceImageIsMutable() {
            Internal.ProtobufList<DeviceImage> tmp = deviceImage_;
            if (!tmp.isModifiable()) {
                deviceImage_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void setDeviceImage(
                int index, DeviceImage value) {
            value.getClass();
            ensureDeviceImageIsMutable();
            deviceImage_.set(index, value);
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void addDeviceImage(DeviceImage value) {
            value.getClass();
            ensureDeviceImageIsMutable();
            deviceImage_.add(value);
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void addDeviceImage(
                int index, DeviceImage value) {
            value.getClass();
            ensureDeviceImageIsMutable();
            deviceImage_.add(index, value);
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void addAllDeviceImage(
                Iterable<? extends DeviceImage> values) {
            ensureDeviceImageIsMutable();
            AbstractMessageLite.addAll(
                    values, deviceImage_);
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void clearDeviceImage() {
            deviceImage_ = emptyProtobufList();
        }
        /**
         * <pre>
         * Device Image
         * 设备图片
         * </pre>
         */
        private void removeDeviceImage(int index) {
            ensureDeviceImageIsMutable();
            deviceImage_.remove(index);
        }

        public static final int DEVNAME_FIELD_NUMBER = 2;
        private String devName_;
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @return The devName.
         */
        @Override
        public String getDevName() {
            return devName_;
        }
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @return The bytes for devName.
         */
        @Override
        public ByteString
        getDevNameBytes() {
            return ByteString.copyFromUtf8(devName_);
        }
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @param value The devName to set.
         */
        private void setDevName(
                String value) {
            value.getClass();

            devName_ = value;
        }
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         */
        private void clearDevName() {

            devName_ = getDefaultInstance().getDevName();
        }
        /**
         * <pre>
         * Device name
         * 设备名称
         * </pre>
         *
         * @param value The bytes for devName to set.
         */
        private void setDevNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            devName_ = value.toStringUtf8();

        }

        public static final int DEVCUSTOMNAME_FIELD_NUMBER = 3;
        private String devCustomName_;
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @return The devCustomName.
         */
        @Override
        public String getDevCustomName() {
            return devCustomName_;
        }
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @return The bytes for devCustomName.
         */
        @Override
        public ByteString
        getDevCustomNameBytes() {
            return ByteString.copyFromUtf8(devCustomName_);
        }
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @param value The devCustomName to set.
         */
        private void setDevCustomName(
                String value) {
            value.getClass();

            devCustomName_ = value;
        }
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         */
        private void clearDevCustomName() {

            devCustomName_ = getDefaultInstance().getDevCustomName();
        }
        /**
         * <pre>
         * Custom device names of devices
         * 设备 自定义设备名称
         * </pre>
         *
         * @param value The bytes for devCustomName to set.
         */
        private void setDevCustomNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            devCustomName_ = value.toStringUtf8();

        }

        public static final int GENERATION_FIELD_NUMBER = 4;
        private int generation_;
        /**
         * <pre>
         * The iteration of the device generation
         * The major version of firmware (such as 502, 504, cy600, etc.)
         * 设备代迭代
         * 固件大版本（如 502，504，cy600 等）
         * </pre>
         *
         * @return The generation.
         */
        @Override
        public int getGeneration() {
            return generation_;
        }
        /**
         * <pre>
         * The iteration of the device generation
         * The major version of firmware (such as 502, 504, cy600, etc.)
         * 设备代迭代
         * 固件大版本（如 502，504，cy600 等）
         * </pre>
         *
         * @param value The generation to set.
         */
        private void setGeneration(int value) {

            generation_ = value;
        }
        /**
         * <pre>
         * The iteration of the device generation
         * The major version of firmware (such as 502, 504, cy600, etc.)
         * 设备代迭代
         * 固件大版本（如 502，504，cy600 等）
         * </pre>
         */
        private void clearGeneration() {

            generation_ = 0;
        }

        public static final int ISSUPPORTPROTOBUF_FIELD_NUMBER = 5;
        private boolean isSupportProtoBuf_;
        /**
         * <pre>
         * Whether to support protobuf encoding firmware data
         * 是否支持protobuf编码固件数据
         * </pre>
         *
         * @return The isSupportProtoBuf.
         */
        @Override
        public boolean getIsSupportProtoBuf() {
            return isSupportProtoBuf_;
        }
        /**
         * <pre>
         * Whether to support protobuf encoding firmware data
         * 是否支持protobuf编码固件数据
         * </pre>
         *
         * @param value The isSupportProtoBuf to set.
         */
        private void setIsSupportProtoBuf(boolean value) {

            isSupportProtoBuf_ = value;
        }
        /**
         * <pre>
         * Whether to support protobuf encoding firmware data
         * 是否支持protobuf编码固件数据
         * </pre>
         */
        private void clearIsSupportProtoBuf() {

            isSupportProtoBuf_ = false;
        }

        public static final int SENDFILEMTUSIZE_FIELD_NUMBER = 6;
        private int sendFileMtuSize_;
        /**
         * <pre>
         * The packet size when sending the file to the device
         * 向设备发送文件时的数据包大小
         * </pre>
         *
         * @return The sendFileMtuSize.
         */
        @Override
        public int getSendFileMtuSize() {
            return sendFileMtuSize_;
        }
        /**
         * <pre>
         * The packet size when sending the file to the device
         * 向设备发送文件时的数据包大小
         * </pre>
         *
         * @param value The sendFileMtuSize to set.
         */
        private void setSendFileMtuSize(int value) {

            sendFileMtuSize_ = value;
        }
        /**
         * <pre>
         * The packet size when sending the file to the device
         * 向设备发送文件时的数据包大小
         * </pre>
         */
        private void clearSendFileMtuSize() {

            sendFileMtuSize_ = 0;
        }

        public static final int DATARECEIVETIMEOUT_FIELD_NUMBER = 7;
        private int dataReceiveTimeOut_;
        /**
         * <pre>
         * Timeout for receiving data (ms)
         * 接收数据超时时间(ms)
         * </pre>
         *
         * @return The dataReceiveTimeOut.
         */
        @Override
        public int getDataReceiveTimeOut() {
            return dataReceiveTimeOut_;
        }
        /**
         * <pre>
         * Timeout for receiving data (ms)
         * 接收数据超时时间(ms)
         * </pre>
         *
         * @param value The dataReceiveTimeOut to set.
         */
        private void setDataReceiveTimeOut(int value) {

            dataReceiveTimeOut_ = value;
        }
        /**
         * <pre>
         * Timeout for receiving data (ms)
         * 接收数据超时时间(ms)
         * </pre>
         */
        private void clearDataReceiveTimeOut() {

            dataReceiveTimeOut_ = 0;
        }

        public static final int FUNCTIONTYPELIST_FIELD_NUMBER = 8;
        private Internal.IntList functionTypeList_;
        private static final Internal.ListAdapter.Converter<
                Integer, FunctionType> functionTypeList_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, FunctionType>() {
                    @Override
                    public FunctionType convert(Integer from) {
                        FunctionType result = FunctionType.forNumber(from);
                        return result == null ? FunctionType.UNRECOGNIZED : result;
                    }
                };
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return A list containing the functionTypeList.
         */
        @Override
        public List<FunctionType> getFunctionTypeListList() {
            return new Internal.ListAdapter<Integer, FunctionType>(functionTypeList_, functionTypeList_converter_);
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return The count of functionTypeList.
         */
        @Override
        public int getFunctionTypeListCount() {
            return functionTypeList_.size();
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The functionTypeList at the given index.
         */
        @Override
        public FunctionType getFunctionTypeList(int index) {
            return functionTypeList_converter_.convert(functionTypeList_.getInt(index));
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @return A list containing the enum numeric values on the wire for functionTypeList.
         */
        @Override
        public List<Integer>
        getFunctionTypeListValueList() {
            return functionTypeList_;
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of functionTypeList at the given index.
         */
        @Override
        public int getFunctionTypeListValue(int index) {
            return functionTypeList_.getInt(index);
        }
        private void ensureFunctionTypeListIsMutable() {
            Internal.IntList tmp = functionTypeList_;
            if (!tmp.isModifiable()) {
                functionTypeList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index to set the value at.
         * @param value The functionTypeList to set.
         */
        private void setFunctionTypeList(
                int index, FunctionType value) {
            value.getClass();
            ensureFunctionTypeListIsMutable();
            functionTypeList_.setInt(index, value.getNumber());
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param value The functionTypeList to add.
         */
        private void addFunctionTypeList(FunctionType value) {
            value.getClass();
            ensureFunctionTypeListIsMutable();
            functionTypeList_.addInt(value.getNumber());
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param values The functionTypeList to add.
         */
        private void addAllFunctionTypeList(
                Iterable<? extends FunctionType> values) {
            ensureFunctionTypeListIsMutable();
            for (FunctionType value : values) {
                functionTypeList_.addInt(value.getNumber());
            }
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         */
        private void clearFunctionTypeList() {
            functionTypeList_ = emptyIntList();
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param index The index to set the value at.
         * @param value The enum numeric value on the wire for functionTypeList to set.
         */
        private void setFunctionTypeListValue(
                int index, int value) {
            ensureFunctionTypeListIsMutable();
            functionTypeList_.setInt(index, value);
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param value The enum numeric value on the wire for functionTypeList to add.
         */
        private void addFunctionTypeListValue(int value) {
            ensureFunctionTypeListIsMutable();
            functionTypeList_.addInt(value);
        }
        /**
         * <pre>
         * Device function list
         * 设备功能列表
         * </pre>
         *
         * @param values The enum numeric values on the wire for functionTypeList to add.
         */
        private void addAllFunctionTypeListValue(
                Iterable<Integer> values) {
            ensureFunctionTypeListIsMutable();
            for (Integer value : values) {
                functionTypeList_.addInt(value);
            }
        }

        public static final int MANUFACTURERSPECIFICDATA_FIELD_NUMBER = 9;
        private String manufacturerSpecificData_;
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @return The manufacturerSpecificData.
         */
        @Override
        public String getManufacturerSpecificData() {
            return manufacturerSpecificData_;
        }
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @return The bytes for manufacturerSpecificData.
         */
        @Override
        public ByteString
        getManufacturerSpecificDataBytes() {
            return ByteString.copyFromUtf8(manufacturerSpecificData_);
        }
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @param value The manufacturerSpecificData to set.
         */
        private void setManufacturerSpecificData(
                String value) {
            value.getClass();

            manufacturerSpecificData_ = value;
        }
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         */
        private void clearManufacturerSpecificData() {

            manufacturerSpecificData_ = getDefaultInstance().getManufacturerSpecificData();
        }
        /**
         * <pre>
         * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
         * 产商特殊数据，比如BLE广播的厂商ID数据
         * </pre>
         *
         * @param value The bytes for manufacturerSpecificData to set.
         */
        private void setManufacturerSpecificDataBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            manufacturerSpecificData_ = value.toStringUtf8();

        }

        public static final int MAPMANUAL_FIELD_NUMBER = 10;
        private Internal.ProtobufList<MapManual> mapManual_;
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        @Override
        public List<MapManual> getMapManualList() {
            return mapManual_;
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        public List<? extends MapManualOrBuilder>
        getMapManualOrBuilderList() {
            return mapManual_;
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        @Override
        public int getMapManualCount() {
            return mapManual_.size();
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        @Override
        public MapManual getMapManual(int index) {
            return mapManual_.get(index);
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        public MapManualOrBuilder getMapManualOrBuilder(
                int index) {
            return mapManual_.get(index);
        }
        private void ensureMapManualIsMutable() {
            Internal.ProtobufList<MapManual> tmp = mapManual_;
            if (!tmp.isModifiable()) {
                mapManual_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void setMapManual(
                int index, MapManual value) {
            value.getClass();
            ensureMapManualIsMutable();
            mapManual_.set(index, value);
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void addMapManual(MapManual value) {
            value.getClass();
            ensureMapManualIsMutable();
            mapManual_.add(value);
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void addMapManual(
                int index, MapManual value) {
            value.getClass();
            ensureMapManualIsMutable();
            mapManual_.add(index, value);
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void addAllMapManual(
                Iterable<? extends MapManual> values) {
            ensureMapManualIsMutable();
            AbstractMessageLite.addAll(
                    values, mapManual_);
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void clearMapManual() {
            mapManual_ = emptyProtobufList();
        }
        /**
         * <pre>
         * Device Manual
         * 设备说明书
         * </pre>
         */
        private void removeMapManual(int index) {
            ensureMapManualIsMutable();
            mapManual_.remove(index);
        }

        public static final int PAGINGINFORMATION_FIELD_NUMBER = 11;
        private Internal.ProtobufList<PagingInformation> pagingInformation_;
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        @Override
        public List<PagingInformation> getPagingInformationList() {
            return pagingInformation_;
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        public List<? extends PagingInformationOrBuilder>
        getPagingInformationOrBuilderList() {
            return pagingInformation_;
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        @Override
        public int getPagingInformationCount() {
            return pagingInformation_.size();
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        @Override
        public PagingInformation getPagingInformation(int index) {
            return pagingInformation_.get(index);
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        public PagingInformationOrBuilder getPagingInformationOrBuilder(
                int index) {
            return pagingInformation_.get(index);
        }
        private void ensurePagingInformationIsMutable() {
            Internal.ProtobufList<PagingInformation> tmp = pagingInformation_;
            if (!tmp.isModifiable()) {
                pagingInformation_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void setPagingInformation(
                int index, PagingInformation value) {
            value.getClass();
            ensurePagingInformationIsMutable();
            pagingInformation_.set(index, value);
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void addPagingInformation(PagingInformation value) {
            value.getClass();
            ensurePagingInformationIsMutable();
            pagingInformation_.add(value);
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void addPagingInformation(
                int index, PagingInformation value) {
            value.getClass();
            ensurePagingInformationIsMutable();
            pagingInformation_.add(index, value);
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void addAllPagingInformation(
                Iterable<? extends PagingInformation> values) {
            ensurePagingInformationIsMutable();
            AbstractMessageLite.addAll(
                    values, pagingInformation_);
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void clearPagingInformation() {
            pagingInformation_ = emptyProtobufList();
        }
        /**
         * <pre>
         * Page settings
         * 翻页设置
         * </pre>
         */
        private void removePagingInformation(int index) {
            ensurePagingInformationIsMutable();
            pagingInformation_.remove(index);
        }

        public static final int ISACCESSORY_FIELD_NUMBER = 12;
        private boolean isAccessory_;
        /**
         * <pre>
         * Is to it an accessory
         * 是不是配件
         * </pre>
         *
         * @return The isAccessory.
         */
        @Override
        public boolean getIsAccessory() {
            return isAccessory_;
        }
        /**
         * <pre>
         * Is to it an accessory
         * 是不是配件
         * </pre>
         *
         * @param value The isAccessory to set.
         */
        private void setIsAccessory(boolean value) {

            isAccessory_ = value;
        }
        /**
         * <pre>
         * Is to it an accessory
         * 是不是配件
         * </pre>
         */
        private void clearIsAccessory() {

            isAccessory_ = false;
        }

        public static final int EPHEMERISEFFECTIVETIME_FIELD_NUMBER = 13;
        private int ephemerisEffectiveTime_;
        /**
         * <pre>
         * Satellite Effective Time (Hour)
         * 卫星效验时间（小时）
         * </pre>
         *
         * @return The ephemerisEffectiveTime.
         */
        @Override
        public int getEphemerisEffectiveTime() {
            return ephemerisEffectiveTime_;
        }
        /**
         * <pre>
         * Satellite Effective Time (Hour)
         * 卫星效验时间（小时）
         * </pre>
         *
         * @param value The ephemerisEffectiveTime to set.
         */
        private void setEphemerisEffectiveTime(int value) {

            ephemerisEffectiveTime_ = value;
        }
        /**
         * <pre>
         * Satellite Effective Time (Hour)
         * 卫星效验时间（小时）
         * </pre>
         */
        private void clearEphemerisEffectiveTime() {

            ephemerisEffectiveTime_ = 0;
        }

        public static final int DEVICEMAXACTIVITYFILENUM_FIELD_NUMBER = 14;
        private int deviceMaxActivityFileNum_;
        /**
         * <pre>
         * The maximum number of activities the device can store
         * 设备能存储的最大活动数量
         * </pre>
         *
         * @return The deviceMaxActivityFileNum.
         */
        @Override
        public int getDeviceMaxActivityFileNum() {
            return deviceMaxActivityFileNum_;
        }
        /**
         * <pre>
         * The maximum number of activities the device can store
         * 设备能存储的最大活动数量
         * </pre>
         *
         * @param value The deviceMaxActivityFileNum to set.
         */
        private void setDeviceMaxActivityFileNum(int value) {

            deviceMaxActivityFileNum_ = value;
        }
        /**
         * <pre>
         * The maximum number of activities the device can store
         * 设备能存储的最大活动数量
         * </pre>
         */
        private void clearDeviceMaxActivityFileNum() {

            deviceMaxActivityFileNum_ = 0;
        }

        public static final int CONNECTIONMODE_FIELD_NUMBER = 15;
        private int connectionMode_;
        /**
         * <pre>
         * Connection device mode, currently supports GPS and BLE
         * 连接设备模式，目前支持GPS和BLE
         * </pre>
         *
         * @return The connectionMode.
         */
        @Override
        public int getConnectionMode() {
            return connectionMode_;
        }
        /**
         * <pre>
         * Connection device mode, currently supports GPS and BLE
         * 连接设备模式，目前支持GPS和BLE
         * </pre>
         *
         * @param value The connectionMode to set.
         */
        private void setConnectionMode(int value) {

            connectionMode_ = value;
        }
        /**
         * <pre>
         * Connection device mode, currently supports GPS and BLE
         * 连接设备模式，目前支持GPS和BLE
         * </pre>
         */
        private void clearConnectionMode() {

            connectionMode_ = 0;
        }

        public static final int ANDROIDSUPPORTMINVERSION_FIELD_NUMBER = 16;
        private int androidSupportMinVersion_;
        /**
         * <pre>
         * Minimum version of Android phone supported
         * 支持的安卓手机最小版本
         * </pre>
         *
         * @return The androidSupportMinVersion.
         */
        @Override
        public int getAndroidSupportMinVersion() {
            return androidSupportMinVersion_;
        }
        /**
         * <pre>
         * Minimum version of Android phone supported
         * 支持的安卓手机最小版本
         * </pre>
         *
         * @param value The androidSupportMinVersion to set.
         */
        private void setAndroidSupportMinVersion(int value) {

            androidSupportMinVersion_ = value;
        }
        /**
         * <pre>
         * Minimum version of Android phone supported
         * 支持的安卓手机最小版本
         * </pre>
         */
        private void clearAndroidSupportMinVersion() {

            androidSupportMinVersion_ = 0;
        }

        public static DeviceInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeviceInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * Device information (obtained from the cloud-assigned features by the front end, obtained through the device API)
         *  设备信息(有前端从云端分配的功能获得, 通过设备API获得)
         * </pre>
         */
        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfo, Builder> implements
                DeviceInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            @Override
            public List<DeviceImage> getDeviceImageList() {
                return Collections.unmodifiableList(
                        instance.getDeviceImageList());
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            @Override
            public int getDeviceImageCount() {
                return instance.getDeviceImageCount();
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            @Override
            public DeviceImage getDeviceImage(int index) {
                return instance.getDeviceImage(index);
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder setDeviceImage(
                    int index, DeviceImage value) {
                copyOnWrite();
                instance.setDeviceImage(index, value);
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder setDeviceImage(
                    int index, DeviceImage.Builder builderForValue) {
                copyOnWrite();
                instance.setDeviceImage(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder addDeviceImage(DeviceImage value) {
                copyOnWrite();
                instance.addDeviceImage(value);
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder addDeviceImage(
                    int index, DeviceImage value) {
                copyOnWrite();
                instance.addDeviceImage(index, value);
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder addDeviceImage(
                    DeviceImage.Builder builderForValue) {
                copyOnWrite();
                instance.addDeviceImage(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder addDeviceImage(
                    int index, DeviceImage.Builder builderForValue) {
                copyOnWrite();
                instance.addDeviceImage(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder addAllDeviceImage(
                    Iterable<? extends DeviceImage> values) {
                copyOnWrite();
                instance.addAllDeviceImage(values);
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder clearDeviceImage() {
                copyOnWrite();
                instance.clearDeviceImage();
                return this;
            }
            /**
             * <pre>
             * Device Image
             * 设备图片
             * </pre>
             */
            public Builder removeDeviceImage(int index) {
                copyOnWrite();
                instance.removeDeviceImage(index);
                return this;
            }

            /**
             * <pre>
             * Device name
             * 设备名称
             * </pre>
             *
             * @return The devName.
             */
            @Override
            public String getDevName() {
                return instance.getDevName();
            }
            /**
             * <pre>
             * Device name
             * 设备名称
             * </pre>
             *
             * @return The bytes for devName.
             */
            @Override
            public ByteString
            getDevNameBytes() {
                return instance.getDevNameBytes();
            }
            /**
             * <pre>
             * Device name
             * 设备名称
             * </pre>
             *
             * @param value The devName to set.
             * @return This builder for chaining.
             */
            public Builder setDevName(
                    String value) {
                copyOnWrite();
                instance.setDevName(value);
                return this;
            }
            /**
             * <pre>
             * Device name
             * 设备名称
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDevName() {
                copyOnWrite();
                instance.clearDevName();
                return this;
            }
            /**
             * <pre>
             * Device name
             * 设备名称
             * </pre>
             *
             * @param value The bytes for devName to set.
             * @return This builder for chaining.
             */
            public Builder setDevNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDevNameBytes(value);
                return this;
            }

            /**
             * <pre>
             * Custom device names of devices
             * 设备 自定义设备名称
             * </pre>
             *
             * @return The devCustomName.
             */
            @Override
            public String getDevCustomName() {
                return instance.getDevCustomName();
            }
            /**
             * <pre>
             * Custom device names of devices
             * 设备 自定义设备名称
             * </pre>
             *
             * @return The bytes for devCustomName.
             */
            @Override
            public ByteString
            getDevCustomNameBytes() {
                return instance.getDevCustomNameBytes();
            }
            /**
             * <pre>
             * Custom device names of devices
             * 设备 自定义设备名称
             * </pre>
             *
             * @param value The devCustomName to set.
             * @return This builder for chaining.
             */
            public Builder setDevCustomName(
                    String value) {
                copyOnWrite();
                instance.setDevCustomName(value);
                return this;
            }
            /**
             * <pre>
             * Custom device names of devices
             * 设备 自定义设备名称
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDevCustomName() {
                copyOnWrite();
                instance.clearDevCustomName();
                return this;
            }
            /**
             * <pre>
             * Custom device names of devices
             * 设备 自定义设备名称
             * </pre>
             *
             * @param value The bytes for devCustomName to set.
             * @return This builder for chaining.
             */
            public Builder setDevCustomNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDevCustomNameBytes(value);
                return this;
            }

            /**
             * <pre>
             * The iteration of the device generation
             * The major version of firmware (such as 502, 504, cy600, etc.)
             * 设备代迭代
             * 固件大版本（如 502，504，cy600 等）
             * </pre>
             *
             * @return The generation.
             */
            @Override
            public int getGeneration() {
                return instance.getGeneration();
            }
            /**
             * <pre>
             * The iteration of the device generation
             * The major version of firmware (such as 502, 504, cy600, etc.)
             * 设备代迭代
             * 固件大版本（如 502，504，cy600 等）
             * </pre>
             *
             * @param value The generation to set.
             * @return This builder for chaining.
             */
            public Builder setGeneration(int value) {
                copyOnWrite();
                instance.setGeneration(value);
                return this;
            }
            /**
             * <pre>
             * The iteration of the device generation
             * The major version of firmware (such as 502, 504, cy600, etc.)
             * 设备代迭代
             * 固件大版本（如 502，504，cy600 等）
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearGeneration() {
                copyOnWrite();
                instance.clearGeneration();
                return this;
            }

            /**
             * <pre>
             * Whether to support protobuf encoding firmware data
             * 是否支持protobuf编码固件数据
             * </pre>
             *
             * @return The isSupportProtoBuf.
             */
            @Override
            public boolean getIsSupportProtoBuf() {
                return instance.getIsSupportProtoBuf();
            }
            /**
             * <pre>
             * Whether to support protobuf encoding firmware data
             * 是否支持protobuf编码固件数据
             * </pre>
             *
             * @param value The isSupportProtoBuf to set.
             * @return This builder for chaining.
             */
            public Builder setIsSupportProtoBuf(boolean value) {
                copyOnWrite();
                instance.setIsSupportProtoBuf(value);
                return this;
            }
            /**
             * <pre>
             * Whether to support protobuf encoding firmware data
             * 是否支持protobuf编码固件数据
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsSupportProtoBuf() {
                copyOnWrite();
                instance.clearIsSupportProtoBuf();
                return this;
            }

            /**
             * <pre>
             * The packet size when sending the file to the device
             * 向设备发送文件时的数据包大小
             * </pre>
             *
             * @return The sendFileMtuSize.
             */
            @Override
            public int getSendFileMtuSize() {
                return instance.getSendFileMtuSize();
            }
            /**
             * <pre>
             * The packet size when sending the file to the device
             * 向设备发送文件时的数据包大小
             * </pre>
             *
             * @param value The sendFileMtuSize to set.
             * @return This builder for chaining.
             */
            public Builder setSendFileMtuSize(int value) {
                copyOnWrite();
                instance.setSendFileMtuSize(value);
                return this;
            }
            /**
             * <pre>
             * The packet size when sending the file to the device
             * 向设备发送文件时的数据包大小
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSendFileMtuSize() {
                copyOnWrite();
                instance.clearSendFileMtuSize();
                return this;
            }

            /**
             * <pre>
             * Timeout for receiving data (ms)
             * 接收数据超时时间(ms)
             * </pre>
             *
             * @return The dataReceiveTimeOut.
             */
            @Override
            public int getDataReceiveTimeOut() {
                return instance.getDataReceiveTimeOut();
            }
            /**
             * <pre>
             * Timeout for receiving data (ms)
             * 接收数据超时时间(ms)
             * </pre>
             *
             * @param value The dataReceiveTimeOut to set.
             * @return This builder for chaining.
             */
            public Builder setDataReceiveTimeOut(int value) {
                copyOnWrite();
                instance.setDataReceiveTimeOut(value);
                return this;
            }
            /**
             * <pre>
             * Timeout for receiving data (ms)
             * 接收数据超时时间(ms)
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDataReceiveTimeOut() {
                copyOnWrite();
                instance.clearDataReceiveTimeOut();
                return this;
            }

            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @return A list containing the functionTypeList.
             */
            @Override
            public List<FunctionType> getFunctionTypeListList() {
                return instance.getFunctionTypeListList();
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @return The count of functionTypeList.
             */
            @Override
            public int getFunctionTypeListCount() {
                return instance.getFunctionTypeListCount();
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The functionTypeList at the given index.
             */
            @Override
            public FunctionType getFunctionTypeList(int index) {
                return instance.getFunctionTypeList(index);
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param value The functionTypeList to set.
             * @return This builder for chaining.
             */
            public Builder setFunctionTypeList(
                    int index, FunctionType value) {
                copyOnWrite();
                instance.setFunctionTypeList(index, value);
                return this;
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param value The functionTypeList to add.
             * @return This builder for chaining.
             */
            public Builder addFunctionTypeList(FunctionType value) {
                copyOnWrite();
                instance.addFunctionTypeList(value);
                return this;
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param values The functionTypeList to add.
             * @return This builder for chaining.
             */
            public Builder addAllFunctionTypeList(
                    Iterable<? extends FunctionType> values) {
                copyOnWrite();
                instance.addAllFunctionTypeList(values);
                return this;
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFunctionTypeList() {
                copyOnWrite();
                instance.clearFunctionTypeList();
                return this;
            }

            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @return A list containing the enum numeric values on the wire for functionTypeList.
             */
            @Override
            public List<Integer>
            getFunctionTypeListValueList() {
                return Collections.unmodifiableList(
                        instance.getFunctionTypeListValueList());
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param index The index of the value to return.
             * @return The enum numeric value on the wire of functionTypeList at the given index.
             */
            @Override
            public int getFunctionTypeListValue(int index) {
                return instance.getFunctionTypeListValue(index);
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The enum numeric value on the wire for functionTypeList to set.
             * @return This builder for chaining.
             */
            public Builder setFunctionTypeListValue(
                    int index, int value) {
                copyOnWrite();
                instance.setFunctionTypeListValue(index, value);
                return this;
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param value The enum numeric value on the wire for functionTypeList to add.
             * @return This builder for chaining.
             */
            public Builder addFunctionTypeListValue(int value) {
                copyOnWrite();
                instance.addFunctionTypeListValue(value);
                return this;
            }
            /**
             * <pre>
             * Device function list
             * 设备功能列表
             * </pre>
             *
             * @param values The enum numeric values on the wire for functionTypeList to add.
             * @return This builder for chaining.
             */
            public Builder addAllFunctionTypeListValue(
                    Iterable<Integer> values) {
                copyOnWrite();
                instance.addAllFunctionTypeListValue(values);
                return this;
            }

            /**
             * <pre>
             * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
             * 产商特殊数据，比如BLE广播的厂商ID数据
             * </pre>
             *
             * @return The manufacturerSpecificData.
             */
            @Override
            public String getManufacturerSpecificData() {
                return instance.getManufacturerSpecificData();
            }
            /**
             * <pre>
             * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
             * 产商特殊数据，比如BLE广播的厂商ID数据
             * </pre>
             *
             * @return The bytes for manufacturerSpecificData.
             */
            @Override
            public ByteString
            getManufacturerSpecificDataBytes() {
                return instance.getManufacturerSpecificDataBytes();
            }
            /**
             * <pre>
             * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
             * 产商特殊数据，比如BLE广播的厂商ID数据
             * </pre>
             *
             * @param value The manufacturerSpecificData to set.
             * @return This builder for chaining.
             */
            public Builder setManufacturerSpecificData(
                    String value) {
                copyOnWrite();
                instance.setManufacturerSpecificData(value);
                return this;
            }
            /**
             * <pre>
             * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
             * 产商特殊数据，比如BLE广播的厂商ID数据
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearManufacturerSpecificData() {
                copyOnWrite();
                instance.clearManufacturerSpecificData();
                return this;
            }
            /**
             * <pre>
             * Manufacturer Special Data, such as Manufacturer ID Data for BLE Broadcasting
             * 产商特殊数据，比如BLE广播的厂商ID数据
             * </pre>
             *
             * @param value The bytes for manufacturerSpecificData to set.
             * @return This builder for chaining.
             */
            public Builder setManufacturerSpecificDataBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setManufacturerSpecificDataBytes(value);
                return this;
            }

            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            @Override
            public List<MapManual> getMapManualList() {
                return Collections.unmodifiableList(
                        instance.getMapManualList());
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            @Override
            public int getMapManualCount() {
                return instance.getMapManualCount();
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            @Override
            public MapManual getMapManual(int index) {
                return instance.getMapManual(index);
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder setMapManual(
                    int index, MapManual value) {
                copyOnWrite();
                instance.setMapManual(index, value);
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder setMapManual(
                    int index, MapManual.Builder builderForValue) {
                copyOnWrite();
                instance.setMapManual(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder addMapManual(MapManual value) {
                copyOnWrite();
                instance.addMapManual(value);
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder addMapManual(
                    int index, MapManual value) {
                copyOnWrite();
                instance.addMapManual(index, value);
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder addMapManual(
                    MapManual.Builder builderForValue) {
                copyOnWrite();
                instance.addMapManual(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder addMapManual(
                    int index, MapManual.Builder builderForValue) {
                copyOnWrite();
                instance.addMapManual(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder addAllMapManual(
                    Iterable<? extends MapManual> values) {
                copyOnWrite();
                instance.addAllMapManual(values);
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder clearMapManual() {
                copyOnWrite();
                instance.clearMapManual();
                return this;
            }
            /**
             * <pre>
             * Device Manual
             * 设备说明书
             * </pre>
             */
            public Builder removeMapManual(int index) {
                copyOnWrite();
                instance.removeMapManual(index);
                return this;
            }

            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            @Override
            public List<PagingInformation> getPagingInformationList() {
                return Collections.unmodifiableList(
                        instance.getPagingInformationList());
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            @Override
            public int getPagingInformationCount() {
                return instance.getPagingInformationCount();
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            @Override
            public PagingInformation getPagingInformation(int index) {
                return instance.getPagingInformation(index);
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder setPagingInformation(
                    int index, PagingInformation value) {
                copyOnWrite();
                instance.setPagingInformation(index, value);
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder setPagingInformation(
                    int index, PagingInformation.Builder builderForValue) {
                copyOnWrite();
                instance.setPagingInformation(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder addPagingInformation(PagingInformation value) {
                copyOnWrite();
                instance.addPagingInformation(value);
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder addPagingInformation(
                    int index, PagingInformation value) {
                copyOnWrite();
                instance.addPagingInformation(index, value);
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder addPagingInformation(
                    PagingInformation.Builder builderForValue) {
                copyOnWrite();
                instance.addPagingInformation(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder addPagingInformation(
                    int index, PagingInformation.Builder builderForValue) {
                copyOnWrite();
                instance.addPagingInformation(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder addAllPagingInformation(
                    Iterable<? extends PagingInformation> values) {
                copyOnWrite();
                instance.addAllPagingInformation(values);
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder clearPagingInformation() {
                copyOnWrite();
                instance.clearPagingInformation();
                return this;
            }
            /**
             * <pre>
             * Page settings
             * 翻页设置
             * </pre>
             */
            public Builder removePagingInformation(int index) {
                copyOnWrite();
                instance.removePagingInformation(index);
                return this;
            }

            /**
             * <pre>
             * Is to it an accessory
             * 是不是配件
             * </pre>
             *
             * @return The isAccessory.
             */
            @Override
            public boolean getIsAccessory() {
                return instance.getIsAccessory();
            }
            /**
             * <pre>
             * Is to it an accessory
             * 是不是配件
             * </pre>
             *
             * @param value The isAccessory to set.
             * @return This builder for chaining.
             */
            public Builder setIsAccessory(boolean value) {
                copyOnWrite();
                instance.setIsAccessory(value);
                return this;
            }
            /**
             * <pre>
             * Is to it an accessory
             * 是不是配件
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsAccessory() {
                copyOnWrite();
                instance.clearIsAccessory();
                return this;
            }

            /**
             * <pre>
             * Satellite Effective Time (Hour)
             * 卫星效验时间（小时）
             * </pre>
             *
             * @return The ephemerisEffectiveTime.
             */
            @Override
            public int getEphemerisEffectiveTime() {
                return instance.getEphemerisEffectiveTime();
            }
            /**
             * <pre>
             * Satellite Effective Time (Hour)
             * 卫星效验时间（小时）
             * </pre>
             *
             * @param value The ephemerisEffectiveTime to set.
             * @return This builder for chaining.
             */
            public Builder setEphemerisEffectiveTime(int value) {
                copyOnWrite();
                instance.setEphemerisEffectiveTime(value);
                return this;
            }
            /**
             * <pre>
             * Satellite Effective Time (Hour)
             * 卫星效验时间（小时）
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearEphemerisEffectiveTime() {
                copyOnWrite();
                instance.clearEphemerisEffectiveTime();
                return this;
            }

            /**
             * <pre>
             * The maximum number of activities the device can store
             * 设备能存储的最大活动数量
             * </pre>
             *
             * @return The deviceMaxActivityFileNum.
             */
            @Override
            public int getDeviceMaxActivityFileNum() {
                return instance.getDeviceMaxActivityFileNum();
            }
            /**
             * <pre>
             * The maximum number of activities the device can store
             * 设备能存储的最大活动数量
             * </pre>
             *
             * @param value The deviceMaxActivityFileNum to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceMaxActivityFileNum(int value) {
                copyOnWrite();
                instance.setDeviceMaxActivityFileNum(value);
                return this;
            }
            /**
             * <pre>
             * The maximum number of activities the device can store
             * 设备能存储的最大活动数量
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceMaxActivityFileNum() {
                copyOnWrite();
                instance.clearDeviceMaxActivityFileNum();
                return this;
            }

            /**
             * <pre>
             * Connection device mode, currently supports GPS and BLE
             * 连接设备模式，目前支持GPS和BLE
             * </pre>
             *
             * @return The connectionMode.
             */
            @Override
            public int getConnectionMode() {
                return instance.getConnectionMode();
            }
            /**
             * <pre>
             * Connection device mode, currently supports GPS and BLE
             * 连接设备模式，目前支持GPS和BLE
             * </pre>
             *
             * @param value The connectionMode to set.
             * @return This builder for chaining.
             */
            public Builder setConnectionMode(int value) {
                copyOnWrite();
                instance.setConnectionMode(value);
                return this;
            }
            /**
             * <pre>
             * Connection device mode, currently supports GPS and BLE
             * 连接设备模式，目前支持GPS和BLE
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearConnectionMode() {
                copyOnWrite();
                instance.clearConnectionMode();
                return this;
            }

            /**
             * <pre>
             * Minimum version of Android phone supported
             * 支持的安卓手机最小版本
             * </pre>
             *
             * @return The androidSupportMinVersion.
             */
            @Override
            public int getAndroidSupportMinVersion() {
                return instance.getAndroidSupportMinVersion();
            }
            /**
             * <pre>
             * Minimum version of Android phone supported
             * 支持的安卓手机最小版本
             * </pre>
             *
             * @param value The androidSupportMinVersion to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidSupportMinVersion(int value) {
                copyOnWrite();
                instance.setAndroidSupportMinVersion(value);
                return this;
            }
            /**
             * <pre>
             * Minimum version of Android phone supported
             * 支持的安卓手机最小版本
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearAndroidSupportMinVersion() {
                copyOnWrite();
                instance.clearAndroidSupportMinVersion();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "deviceImage_",
                            DeviceImage.class,
                            "devName_",
                            "devCustomName_",
                            "generation_",
                            "isSupportProtoBuf_",
                            "sendFileMtuSize_",
                            "dataReceiveTimeOut_",
                            "functionTypeList_",
                            "manufacturerSpecificData_",
                            "mapManual_",
                            MapManual.class,
                            "pagingInformation_",
                            PagingInformation.class,
                            "isAccessory_",
                            "ephemerisEffectiveTime_",
                            "deviceMaxActivityFileNum_",
                            "connectionMode_",
                            "androidSupportMinVersion_",
                    };
                    String info =
                            "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0004\u0000"+
                                    "\u0001\u001b\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0007"+
                                    "\u0006\u0004\u0007\u0004\b,\t\u0208\n\u001b"+
                                    "\u000b\u001b\f\u0007\r\u0004\u000e\u0004\u000f"+
                                    "\u0004\u0010\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DeviceInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeviceInfo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final DeviceInfo DEFAULT_INSTANCE;
        static {
            DeviceInfo defaultInstance = new DeviceInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DeviceInfo.class, defaultInstance);
        }

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeviceInfo> PARSER;

        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
