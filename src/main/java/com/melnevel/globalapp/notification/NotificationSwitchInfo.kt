/*
 * Holds one mutable on/off flag for a master toggle, incoming calls, messages and each listed chat
 * or social app.
 */
package com.melnevel.globalapp.notification

/**
 * As a data class it gets field-wise equals and copy, and Gson maps it to and from JSON by these
 * property names.
 */
data class NotificationSwitchInfo(
    var masterSwitch: Boolean,
    var incomingCallSwitch: Boolean,
    var messageSwitch: Boolean,
    var qqSwitch: Boolean,
    var weChatSwitch: Boolean,
    var whatsAppSwitch: Boolean,
    var lineSwitch: Boolean,
    var weComSwitch: Boolean,
    var sinaWeiboSwitch: Boolean,
    var facebookSwitch: Boolean,
    var twitterSwitch: Boolean,
    var insSwitch: Boolean,
    var kakaoTalkSwitch: Boolean,
)
