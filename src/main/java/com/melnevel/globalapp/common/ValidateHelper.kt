package com.melnevel.globalapp.common

/** Checks of what a user types as an account. */
object ValidateHelper {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** A mainland China mobile number: 11 digits starting 13 to 19. */
    @JvmStatic
    fun isMobileNO(number: String?): Boolean = number != null && MOBILE.matches(number)

    @JvmStatic
    fun isEmail(email: String?): Boolean = email != null && EMAIL.matches(email)
}
