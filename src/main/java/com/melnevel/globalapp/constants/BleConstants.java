/*
 * Collects the Bluetooth constants shared across the app: advertised model name strings, integer
 * codes for sync progress and connection state, GATT service UUIDs, and lists of model names that
 * switch device features on or off. Some names in the feature lists, such as the suffixed repair
 * names, have no matching name constant. The lists come from Arrays.asList, so they are fixed-size
 * and calls to add or remove throw.
 */
package com.melnevel.globalapp.constants;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * title \u84dd\u7259\u5e38\u91cf
 */
public class BleConstants {
    //设备名称
    public final static String IGS20 = "iGS20";
    public final static String IGS10 = "iGS10";
    public final static String IGS60 = "iGS60";
    public final static String IGS10S = "iGS10S";
    public final static String IGS50E = "iGS50E";
    public final static String C250 = "iGET C250 ";
    public final static String C200 = "iGET C200";
    public final static String C210 = "iGET C210";
    public final static String C220 = "iGET C220";
    public final static String GPS03 = "GPS03";
    public final static String IGS20P = "iGS20P";
    public final static String IGS50S = "iGS50S";
    public final static String IGS320 = "iGS320";
    public final static String IGS50 = "iGS50";
    public final static String IGS130S = "iGS130S";
    public final static String GPS_BIKE = "GPS Bike";
    public final static String BB570 = "BB570";
    public final static String IGS520 = "iGS520";
    public final static String IGS216 = "iGS216";
    public final static String IGS618 = "iGS618";
    public final static String IGS620 = "iGS620";

    /**
     * Sync codes run from 1 to 4 and connection codes are 0, -1 and -2, so no sync code equals a
     * connection code.
     */
    public static final int BLE_SYNCHRONIZING = 1;//正在同步
    public static final int BLE_SYNC_FINISH = 2;//同步完成
    public static final int BLE_SYNC_FAIL = 3;//同步失败
    public static final int BLE_NO_NEW_DATA_TO_UPLOAD = 4;//没有新的运动记录
    public static final int BLE_CONNECT = 0;// 蓝牙连接状态 -已连接
    public static final int BLE_DISCONNECT = -1;// 蓝牙连接状态 -已断开
    public static final int BLE_NEVER_CONNECTED = -2;//从未连接过设备

    /**
     * Bluetooth SIG 16-bit service 0x180A (Device Information), written out in the 128-bit base
     * UUID form.
     */
    public static final UUID IGS_DEVICE_SERVICE_UUID = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");

    /**
     * 0x180D is the standard Heart Rate service; UUID.fromString ignores hex case, so the
     * lowercase digits here compare equal to the uppercase form above.
     */
    public static final UUID HR_SERVICE_UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb");
    /**
     * 0x1816 is the standard Cycling Speed and Cadence service, in the same base UUID form.
     */
    public static final UUID CYCLING_SPEED_AND_CADENCE_SERVICE_UUID = UUID.fromString("00001816-0000-1000-8000-00805f9b34fb");

    /**
     * 默认不显示 功率变化区间报警的设备列表
     */
    public static final List<String> NOT_SUPPORT_PWR_ALARM_DEVICE = Arrays.asList(BleConstants.IGS50S, BleConstants.IGS320);

    /**
     * 支持DFU_REPAIR的设备列表
     */
    public static final List<String> SUPPORT_DFU_REPAIR_DEVICE = Arrays.asList("iGS520_U", "iGS10S_U");

   /**支持路线规划的设备列表*/
  public static final List<String> SUPPORT_ROUTE_PLAN_DEVICE = Arrays.asList("iGS620","iGS630","iGS320","iGS520", "BSC200");

    /**只支持提示音开关的设备列表*/
    public static final List<String> ONLY_SUPPORT_SWITCH_OF_CUE_TONE_DEVICE = Arrays.asList("BSC200");

    /**只支持灯光亮度调节等级的设备列表*/
    public static final List<String> ONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE = Arrays.asList("BSC200");

}
