/*
 * Persists the signed-in user's state on the device in two kinds of storage. Small values go into
 * two SharedPreferences files: "user" holds the id, encrypted id, avatar and nickname, and
 * "config" holds the legal consent status and the access and refresh tokens. Larger objects are
 * written as Gson JSON into named files under the app's internal files directory. Each object
 * getter reads and parses its file and returns null on any failure, such as a missing file or bad
 * JSON, after logging the message; each setter serialises the object and writes the file, logging
 * write errors instead of throwing. clear() wipes only the preferences data, and
 * clearLiveTrackCache() deletes only the live-track and photo-list files, so the other JSON files
 * outlive both.
 */
package com.melnevel.globalapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.blankj.utilcode.util.Utils;
import com.melnevel.globalapp.bean.v3.SysSetting;
import com.melnevel.globalapp.bean.v3.SysSettingVer2;
import com.melnevel.globalapp.broadcast.bean.PhotoPathList;
import com.melnevel.globalapp.cache.bean.SystemSettings;
import com.melnevel.globalapp.common.LogUtils;
import com.melnevel.globalapp.devicemodule.bean.AuthorizationInfo;
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData;
import com.melnevel.globalapp.devicemodule.bean.SensorNameInfo;

import java.io.File;
import java.io.IOException;

/**
 * Holds no cached copies: every getter reads storage again, so several instances see the same
 * stored data.
 */
public class UserIdentity {
    //法律信息同意状态
    public final static int STATUS_AGREE = 1;//已同意
    /**
     * Also the value returned when no consent status has ever been stored.
     */
    public final static int STATUS_DISAGREE = 0;//未同意

    private final Context context;
    /**
     * The "user" preferences, which clear() empties entirely.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * The "config" preferences; clear() removes only the two token keys here, so the consent
     * status survives a clear.
     */
    private final SharedPreferences spConfig;

    /**
     * Names a JSON file under getFilesDir(), not a preferences key; the same holds for the next
     * two names.
     */
    private static final String SP_SENSOR_INFO = "sensorInfo.json";
    private static final String SP_AUTHORIZATION_INFO = "authorizationInfo.json";
    private static final String LIVE_TRACK_CACHE_DATA_FILE_NAME = "live_track_data.json";

    /**
     * Keys inside spConfig, not the "user" preferences, which is why clearToken() must remove them
     * separately.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    public UserIdentity() {
        context = Utils.getApp();
        sharedPreferences = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
        spConfig = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when no id is stored, including after clear().
     */
    public int getUserId() {
        return sharedPreferences.getInt("uid", 0);
    }

    public void setUserId(int userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("uid", userId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after this already sees the new id.
        editor.apply();
    }


    /**
     * 法律信息同意状态
     */
    public int getLegalInformationStatus() {
        // Defaults to STATUS_DISAGREE when the key is absent.
        return spConfig.getInt("legal_info_status", STATUS_DISAGREE);
    }

    public void setLegalInformationStatus(int status) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putInt("legal_info_status", status);
        editor.apply();
    }

    public String getRefreshToken() {
        // Returns an empty string when absent, which is also the state after clearToken().
        return spConfig.getString(REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putString(REFRESH_TOKEN, refreshToken);
        editor.apply();
    }

    /**
     * Removes both tokens in one edit, so they disappear together; it is called only from clear().
     */
    private void clearToken() {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.remove(ACCESS_TOKEN);
        editor.remove(REFRESH_TOKEN);
        editor.apply();
        LogUtils.e("clearToken success");
    }

    public String getAccessToken() {
        return spConfig.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.apply();
    }

    public String getUserIdEncrypted() {
        return sharedPreferences.getString("uidEncrypted", "");
    }

    public void setUserIdEncrypted(String userIdEncrypted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uidEncrypted", userIdEncrypted);
        // Unlike the other setters this uses commit(), which writes to disk synchronously and
        // blocks the caller; its boolean result is ignored.
        editor.commit();
    }

    public String getAvatar() {
        return sharedPreferences.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("avatar", avatar);
        editor.apply();
    }

    public String getNickname() {
        return sharedPreferences.getString("nickName", "");
    }

    public void setNickname(String nickname) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("nickName", nickname);
        editor.apply();
    }

    /**
     * Order: empty all "user" keys first, then remove the tokens from "config". Any exception is
     * printed and swallowed, so callers cannot tell whether the clear succeeded.
     */
    public void clear() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            clearToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户详细信息
     */
    public UserInformation getUserInformation() {
        try {
            // readFileToString throws when the file does not exist yet, and a malformed file makes
            // the Gson conversion fail; the broad catch turns both cases into a null return.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "UserInformation.json")), UserInformation.class);
        } catch (Exception e) {
            LogUtils.e("getUserInformation: " + e.getMessage());
        }
        return null;
    }

    public void setUserInformation(UserInformation userInformation) {
        // Serialisation runs outside the try, so an exception from GsonHelper.toString reaches the
        // caller; only the file write is guarded.
        String json = GsonHelper.toString(userInformation);
        File mInputFile = new File(context.getFilesDir(), "UserInformation.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (IOException e) {
            LogUtils.e("setUserInformation: " + e.getMessage());
        }
    }

    /***
     * 设备连接鉴权信息
     */
    public void setAuthorizationInfo(AuthorizationInfo authorizationInfo) {
        // Writes to the same file that getAuthorizationInfo() reads.
        String json = GsonHelper.toString(authorizationInfo);
        File mInputFile = new File(context.getFilesDir(), SP_AUTHORIZATION_INFO);
        try {
            FileUtils.write(mInputFile, json);
        } catch (IOException e) {
            LogUtils.e("setAuthorizationInfo: " + e.getMessage());
        }
    }

    /***
     * 传感器名称信息
     */
    public SensorNameInfo getSensorNameInfo() {
        try {
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), SP_SENSOR_INFO)), SensorNameInfo.class);
        } catch (Exception e) {
            LogUtils.e("getSensorNameInfo: " + e.getMessage());
        }
        return null;
    }

    public void setSensorNameInfo(SensorNameInfo sensorNameInfo) {
        String json = GsonHelper.toString(sensorNameInfo);
        File mInputFile = new File(context.getFilesDir(), SP_SENSOR_INFO);
        try {
            FileUtils.write(mInputFile, json);
        } catch (IOException e) {
            LogUtils.e("setSensorNameInfo: " + e.getMessage());
        }
    }

    /**
     * Returns null until setAuthorizationInfo() has written the file at least once.
     */
    public AuthorizationInfo getAuthorizationInfo() {
        try {
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), SP_AUTHORIZATION_INFO)), AuthorizationInfo.class);
        } catch (Exception e) {
            LogUtils.e("getAuthorizationInfo: " + e.getMessage());
        }
        return null;
    }

    public SystemSettings getSystemSettings() {
        try {
            // The same file that setSystemSettings() writes; it is kept apart from the sys_setting
            // and sys_setting_ver2 files, so each settings form is stored and read on its own.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "system_settings.json")), SystemSettings.class);
        } catch (Exception e) {
            LogUtils.e("getSystemSettings: " + e.getMessage());
        }
        return null;
    }


    public void setSystemSettings(SystemSettings systemSettings) {
        String json = GsonHelper.toString(systemSettings);
        File mInputFile = new File(context.getFilesDir(), "system_settings.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setSystemSettings: " + e.getMessage());
        }
    }

    /***
     * ver3设置参数
     */
    public SysSetting getSysSetting() {
        try {
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "sys_setting.json")), SysSetting.class);
        } catch (Exception e) {
            LogUtils.e("getSysSetting: " + e.getMessage());
        }
        return null;
    }


    public void setSysSetting(SysSetting sysSetting) {
        String json = GsonHelper.toString(sysSetting);
        File mInputFile = new File(context.getFilesDir(), "sys_setting.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setSysSetting: " + e.getMessage());
        }
    }

    /***
     * ver2设置参数
     */
    public SysSettingVer2 getSysSettingVer2() {
        try {
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "sys_setting_ver2.json")), SysSettingVer2.class);
        } catch (Exception e) {
            LogUtils.e("getSysSettingVer2: " + e.getMessage());
        }
        return null;
    }

    public void setSysSettingVer2(SysSettingVer2 sysSettingVer2ver2) {
        String json = GsonHelper.toString(sysSettingVer2ver2);
        File mInputFile = new File(context.getFilesDir(), "sys_setting_ver2.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setSysSettingVer2: " + e.getMessage());
        }
    }

    /**
     * 实时追踪 缓存 LiveDataSummaryAndTrackingData
     */
    public LiveDataSummaryAndTrackingData getLiveTrackData() {
        try {
            // Reads the file that clearLiveTrackCache() deletes, so after a clear this returns
            // null until setLiveTrackData() runs again.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME)), LiveDataSummaryAndTrackingData.class);
        } catch (Exception e) {
            LogUtils.e("getLiveTrackData: " + e.getMessage());
        }
        return null;
    }

    public void setLiveTrackData(LiveDataSummaryAndTrackingData sysSettingVer2ver2) {
        String json = GsonHelper.toString(sysSettingVer2ver2);
        File mInputFile = new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME);
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setLiveTrackData: " + e.getMessage());
        }
    }

    //oss_token_info
    public OssTokenInfo getOssTokenResponse() {
        try {
            // Also returns null when nothing has been saved yet, so callers must handle null
            // before they use the token info.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "oss_token_info.json")), OssTokenInfo.class);
        } catch (Exception e) {
            LogUtils.e("getOssTokenResponse: " + e.getMessage());
        }
        return null;
    }

    public void setOssTokenResponse(OssTokenInfo ossTokenInfo) {
        String json = GsonHelper.toString(ossTokenInfo);
        File mInputFile = new File(context.getFilesDir(), "oss_token_info.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setOssTokenResponse: " + e.getMessage());
        }
    }

    //PhotoPathList
    public PhotoPathList getPhotoPathList() {
        try {
            // The photo list shares its lifetime with the live-track data: clearLiveTrackCache()
            // deletes both files.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "photo_path_list.json")), PhotoPathList.class);
        } catch (Exception e) {
            LogUtils.e("getPhotoPathList: " + e.getMessage());
        }
        return null;
    }

    public void setPhotoPathList(PhotoPathList photoPathList) {
        String json = GsonHelper.toString(photoPathList);
        File mInputFile = new File(context.getFilesDir(), "photo_path_list.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("getUserDetailInfo: " + e.getMessage());
        }
    }

    /**
     * 清除实时追踪相关缓存
     */
    public void clearLiveTrackCache() {
        //清除LiveTrackData
        File cacheLiveTrackDataFile = new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME);
        // The isFile check means a directory with this name is left alone; the boolean from
        // delete() is only logged, so a failed delete is not reported to the caller.
        if (cacheLiveTrackDataFile.exists() && cacheLiveTrackDataFile.isFile()) {
            LogUtils.e("clearLiveTrackCache deleteLiveTrackDataStatus = " + cacheLiveTrackDataFile.delete());
        } else {
            LogUtils.e("clearLiveTrackCache TrackData不存在");
        }
        //清除Photo List
        File cachePhotoListFile = new File(context.getFilesDir(), "photo_path_list.json");
        // Same check-then-delete as above, applied to the photo list file.
        if (cachePhotoListFile.exists() && cachePhotoListFile.isFile()) {
            LogUtils.e("clearPhotoPathList deletePhotoPathListStatus = " + cachePhotoListFile.delete());
        } else {
            LogUtils.e("clearPhotoPathList PhotoList不存在");
        }
    }

    //default_config
    public DefaultConfig getDefaultConfig() {
        try {
            // Returns null on a missing or unreadable file, like the other JSON getters.
            return GsonHelper.convertEntity(FileUtils.readFileToString(new File(context.getFilesDir(), "default_config.json")), DefaultConfig.class);
        } catch (Exception e) {
            LogUtils.e("getDefaultConfig: " + e.getMessage());
        }
        return null;
    }

    public void setDefaultConfig(DefaultConfig defaultConfig) {
        String json = GsonHelper.toString(defaultConfig);
        File mInputFile = new File(context.getFilesDir(), "default_config.json");
        try {
            FileUtils.write(mInputFile, json);
        } catch (Exception e) {
            LogUtils.e("setDefaultConfig: " + e.getMessage());
        }
    }
}
