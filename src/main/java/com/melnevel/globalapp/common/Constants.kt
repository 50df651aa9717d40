package com.melnevel.globalapp.common

import java.util.Locale

/**
 * App-wide constants. The server hosts are settings: each is read once from a system property
 * (melnevel.api.host, melnevel.new.api.host, melnevel.wifi.upload.host), falling back to
 * melnevel.server, which defaults to a server on this machine.
 */
object Constants {

    private val SERVER: String = System.getProperty("melnevel.server", "http://127.0.0.1:18080")

    /** The old API (/app/…, /home/…) and the files it serves. */
    @JvmField
    val API_HOST: String = System.getProperty("melnevel.api.host", SERVER)

    /** The new API (/service/…). */
    @JvmField
    val NEW_API_HOST: String = System.getProperty("melnevel.new.api.host", SERVER)

    /** Where a device on Wi-Fi uploads its rides (/v6.0/activity/…). */
    @JvmField
    val WIFI_AUTO_UPLOAD_APIHOST: String = System.getProperty("melnevel.wifi.upload.host", SERVER)

    @JvmField
    val PRIVACY_POLICY_URL = "$API_HOST/home/Policies"

    @JvmField
    val SERVICE_AGREEMENT_URL = "$API_HOST/home/Agreement"

    @JvmField
    val THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL = "$API_HOST/home/BindGuide"

    @JvmField
    val APP_LOGO_URL = "$API_HOST/images/logo.png"

    const val APP_NAME = "Melnevel"

    /** Keys of the QQ sign-in answer (access token, its lifetime, the open id). */
    const val PARAM_ACCESS_TOKEN = "access_token"
    const val PARAM_EXPIRES_IN = "expires_in"
    const val PARAM_OPEN_ID = "openid"

    const val APP_MARKET_URI = "market://details?id=com.melnevel.globalapp"

    const val AFTER_SALES_PHONE = com.melnevel.globalapp.constants.Constants.AFTER_SALES_PHONE

    const val OFFICIAL_WEBSITE = com.melnevel.globalapp.constants.Constants.OFFICIAL_WEBSITE

    /** Keys of the analytics, sharing and sign-in services: this build has none. */
    const val UMENG_APPKEY = ""
    const val MOB_APP_KEY = ""
    const val MOB_APP_SECRET = ""
    const val WECHAT_APP_ID = ""
    const val WECHAT_APP_SECRET = ""

    /**
     * The app's languages as parallel arrays: the locale, the value stored as "langValue" and the
     * name shown. The first entry is the one used when no stored value matches.
     */
    @JvmField
    val LANG_LIST = arrayOf(Locale.US, Locale.SIMPLIFIED_CHINESE)

    @JvmField
    val LANG_VALUE_LIST = arrayOf(1, 0)

    @JvmField
    val LANG_DISPLAY_LIST = arrayOf("English", "简体中文")

    /** Shown name to langValue. */
    @JvmField
    val LANG_DISPLAY_MAP: Map<String, Int> = LANG_DISPLAY_LIST.zip(LANG_VALUE_LIST).toMap()

    /** Shown name to the language code the server keeps as preferredLanguage. */
    @JvmField
    val LANG_CODE_MAP: Map<String, Int> = LANG_DISPLAY_MAP

    /** Time zones a user can pick, whole hours from UTC-12 to UTC+14: offset in seconds and name. */
    @JvmField
    val TIME_ZONE_SECONDS_ARRAY = (-12..14).map { it * 3600 }.toIntArray()

    @JvmField
    val TIME_ZONE_ARRAY = (-12..14).map { String.format(Locale.ENGLISH, "UTC%+03d:00", it) }.toTypedArray()
}
