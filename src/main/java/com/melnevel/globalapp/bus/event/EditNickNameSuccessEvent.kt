/*
 * Holds a nickname as a mutable string value for whoever receives this event.
 */
package com.melnevel.globalapp.bus.event

class EditNickNameSuccessEvent(var nickname: String) {
}
