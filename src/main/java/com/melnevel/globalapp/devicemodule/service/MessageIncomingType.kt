/*
 * Names ten messaging platforms as separate constants for incoming-message kinds.
 */
package com.melnevel.globalapp.devicemodule.service

enum class MessageIncomingType {
    WeChat,
    QQ,
    WeCom,
    SinaWeibo,
    WhatsApp,
    LINE,
    Facebook,
    Twitter,
    Instagram,
    KakaoTalk,
}
