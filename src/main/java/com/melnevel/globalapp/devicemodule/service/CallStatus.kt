package com.melnevel.globalapp.devicemodule.service

 enum class CallStatus{ //电话状态  STATE_UNKNOWN:未知  STATE_IDLE:未使用  STATE_RINGING:响铃 STATE_OFFHOOK:拨打或接听来电状态
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal that is stored or
     * compared.
     */
    STATE_UNKNOWN,
    STATE_IDLE,
    STATE_RINGING,
    STATE_OFFHOOK,
}
