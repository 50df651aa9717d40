/*
 * Event payload carrying an integer error code, printed by toString.
 */
package com.melnevel.globalapp.bean.eventbus

data class TokenExpiredBean(val errorCode: Int) {
    override fun toString(): String {
        return "TokenExpiredBean(errorCode=$errorCode)"
    }
}
