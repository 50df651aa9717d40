/*
 * Decodes FIT-format byte arrays into the app's beans. Two methods feed the bytes through the FIT
 * SDK's Decode and MesgBroadcaster. The listeners they register fill a shared result as each
 * matching message is read, and all listeners are added before run consumes the stream.
 * parseActivityList yields one HistoryActivity per activity message. parseDeviceInformation merges
 * device settings, bike profile, user profile and device info messages into one DeviceSettings,
 * and parseActivityFitFile hands the bytes to FitDecoder instead.
 */
package com.melnevel.blelib.parser;

import android.util.Log;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.ActivityMesgListener;
import com.garmin.fit.BikeProfileMesg;
import com.garmin.fit.BikeProfileMesgListener;
import com.garmin.fit.Decode;
import com.garmin.fit.DeviceInfoMesg;
import com.garmin.fit.DeviceInfoMesgListener;
import com.garmin.fit.DeviceSettingsMesg;
import com.garmin.fit.DeviceSettingsMesgListener;
import com.garmin.fit.Gender;
import com.garmin.fit.MesgBroadcaster;
import com.garmin.fit.UserProfileMesg;
import com.garmin.fit.UserProfileMesgListener;
import com.melnevel.blelib.bean.DeviceSettings;
import com.melnevel.blelib.bean.FitDecodeResult;
import com.melnevel.blelib.bean.HistoryActivity;
import com.melnevel.blelib.utils.FitUtil;
import com.melnevel.blelib.utils.StringUtils;
import com.melnevel.fitwrapper.FitDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备基本信息解析类
 */
public class Parser {

    private static final String TAG = "Parser";

    public static List<HistoryActivity> parseActivityList(byte[] values) {

        final List<HistoryActivity> list = new ArrayList<HistoryActivity>();
        ByteArrayInputStream fileStream = new ByteArrayInputStream(values);
        Decode decode = new Decode();
        MesgBroadcaster mesgBroadcaster = new MesgBroadcaster(decode);
        mesgBroadcaster.addListener(new ActivityMesgListener() {

            @Override
            public void onMesg(ActivityMesg mesg) {
                // The offset is the local timestamp minus the UTC timestamp value. For example,
                // local 1000003600 and UTC 1000000000 give 3600, and subtracting it again below
                // yields the UTC value 1000000000.
                long offset = mesg.getLocalTimestamp() - mesg.getTimestamp().getTimestamp();
                // Subtracts that offset from the local timestamp before formatting for display.
                // The stored local time keeps the raw value.
                String time = FitUtil.convertFitTimeToString(mesg.getLocalTimestamp() - offset, "yyyy-MM-dd HH:mm:ss");
                Log.d(TAG, "time: " + time);
                HistoryActivity historyActivity = new HistoryActivity();
                historyActivity.setDateTime(mesg.getTimestamp().getDate());
                historyActivity.setDisplayTime(time);
                historyActivity.setLocalTime(mesg.getLocalTimestamp());

                Log.d("文件大小一致性校验  ", time + " " + mesg.getTotalTimerTime() + "  " + (double) mesg.getTotalTimerTime().floatValue() + "   " + StringUtils.floatToDouble(mesg.getTotalTimerTime().floatValue()));

                // Size is taken from the total timer time, widened through its decimal text so
                // 12.3f becomes 12.3 and not 12.300000190734863.
                historyActivity.setSize(StringUtils.floatToDouble(mesg.getTotalTimerTime()));
                historyActivity.setTimeOffset(offset);
                list.add(historyActivity);
            }
        });
        // Listeners fire during run as messages are decoded, in file order, so the list holds
        // every activity message once run returns.
        mesgBroadcaster.run(fileStream);
        return list;
    }

    public static FitDecodeResult parseActivityFitFile(byte[] values) {
        FitDecoder fitDecoder = new FitDecoder(values);
        try {
            // An IOException is only printed, and the method still returns whatever
            // getDecodeResult gives.
            fitDecoder.startDecode();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fitDecoder.getDecodeResult();
    }

    /**
     * 解FIT文件
     */
    public static DeviceSettings parseDeviceInformation(byte[] values) {
        // All four listeners write into this one object, each setting only the values present. A
        // message type seen twice lets the later one win, and absent values keep the bean's
        // defaults.
        final DeviceSettings deviceSettings = new DeviceSettings();
        ByteArrayInputStream fileStream = new ByteArrayInputStream(values);
        Decode decode = new Decode();
        MesgBroadcaster mesgBroadcaster = new MesgBroadcaster(decode);
        mesgBroadcaster.addListener(new DeviceSettingsMesgListener() {
            @Override
            public void onMesg(DeviceSettingsMesg mesg) {
                Long timezoneOffset = mesg.getUtcOffset();
                if (timezoneOffset != null) {
                    // The UTC offset arrives as a Long and is narrowed to int.
                    deviceSettings.setTimezone(timezoneOffset.intValue());
                }
            }

        });
        mesgBroadcaster.addListener(new BikeProfileMesgListener() {
            @Override
            public void onMesg(BikeProfileMesg mesg) {
                // Only the custom wheel size is read here. A null wheel size or bike weight leaves
                // the earlier value.
                Float wheelsize = mesg.getCustomWheelsize();
                if (wheelsize != null)
                    deviceSettings.setWheelSize(wheelsize);

                Float bikeWeight = mesg.getBikeWeight();
                if (bikeWeight != null)
                    deviceSettings.setBikeWeight(bikeWeight);
            }

        });

        mesgBroadcaster.addListener(new UserProfileMesgListener() {
            @Override
            public void onMesg(UserProfileMesg mesg) {
                try {
                    Short age = mesg.getAge();
                    Gender gender = mesg.getGender();
                    Float height = mesg.getHeight();
                    Float weight = mesg.getWeight();
                    if (age != null)
                        deviceSettings.setAge(age.intValue());
                    // In the FIT Gender enum 1 is male, so the flag is true for male and false for
                    // any other value.
                    if (gender != null)
                        deviceSettings.setGendar(gender.getValue() == 1);
                    if (height != null) {
                        deviceSettings.setHeight(height);
                    }
                    if (weight != null)
                        deviceSettings.setWeight(weight);
                } catch (Exception e) {
                    // All getters run before any setter, so an exception while reading leaves none
                    // of this message's fields applied.
                    Log.e(TAG, "restoreDeviceData.UserProfileMesg: 获取用户侧信息失败");
                }
            }
        });
        // Product, serial number, hardware and software versions and manufacturer are copied only
        // when present. A second device info message overwrites the first.
        mesgBroadcaster.addListener(new DeviceInfoMesgListener() {
            @Override
            public void onMesg(DeviceInfoMesg mesg) {
                try {
                    Integer deviceType = mesg.getProduct();
                    Long serialNumber = mesg.getSerialNumber();
                    Short hardwareVersion = mesg.getHardwareVersion();
                    Float softwareVersion = mesg.getSoftwareVersion();
                    Integer manufacturer = mesg.getManufacturer();
                    if (deviceType != null)
                        deviceSettings.setDeviceType(deviceType);
                    if (serialNumber != null)
                        deviceSettings.setSerialNumber(serialNumber);
                    if (hardwareVersion != null)
                        deviceSettings.setHardWareVersion(hardwareVersion);
                    if (softwareVersion != null)
                        deviceSettings.setSoftwareVersion(softwareVersion);
                    if (manufacturer != null)
                        deviceSettings.setManufacturer(manufacturer);
                } catch (Exception e) {
                    // As with the user profile, a failed read applies none of this message's
                    // fields and only logs a fixed message.
                    Log.e(TAG, "restoreDeviceData.DeviceInfoMesg: 获取设备侧信息失败");
                }
            }
        });
        // Listeners must all be registered before this call, which reads the whole stream.
        mesgBroadcaster.run(fileStream);

        return deviceSettings;
    }

}
