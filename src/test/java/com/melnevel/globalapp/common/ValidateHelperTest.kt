/*
 * Checks which strings count as a mobile number or an email address, which ride values the
 * validators accept, and how the avatar URL helper joins a host and a server path.
 */
package com.melnevel.globalapp.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What sign-up and binding accept as an account, and which ride values a summary shows. */
class ValidateHelperTest {

    @Test
    fun accountsAreMobileNumbersOrEmailAddresses() {
        // An 11-digit number beginning 13 passes; changing the second digit to 2, or dropping a
        // digit, fails, and null gives false.
        assertTrue(ValidateHelper.isMobileNO("13812345678"))
        assertFalse(ValidateHelper.isMobileNO("12812345678"))
        assertFalse(ValidateHelper.isMobileNO("1381234567"))
        assertFalse(ValidateHelper.isMobileNO(null))
        assertTrue(ValidateHelper.isEmail("rider.one@mail.example.com"))
        // A domain without a dot fails.
        assertFalse(ValidateHelper.isEmail("rider@mail"))
        assertFalse(ValidateHelper.isEmail("13812345678"))
    }

    @Test
    fun rideValuesOutsideWhatARideGivesAreNotShown() {
        assertTrue(RideDataValuevalidator.isHrmValid(150))
        // Both 0 and 255 are refused while 150 passes.
        assertFalse(RideDataValuevalidator.isHrmValid(0))
        assertFalse(RideDataValuevalidator.isHrmValid(255))
        assertTrue(RideDataValuevalidator.isSpeedValid(5.5))
        assertFalse(RideDataValuevalidator.isSpeedValid(0.0))
        assertTrue(RideDataValuevalidator.isGradeValid(-8.5))
        assertFalse(RideDataValuevalidator.isGradeValid(0.0))
        assertTrue(RideDataValuevalidator.isAltitudeValid(0))
        // 0 is a valid altitude; only -32768 is refused here.
        assertFalse(RideDataValuevalidator.isAltitudeValid(-32768))
        assertTrue(RideDataValuevalidator.isTemperatureValid(-5))
        assertFalse(RideDataValuevalidator.isDistanceValid(0L))
    }

    @Test
    fun serverPathsBecomeFullUrlsOnTheConfiguredHost() {
        // A leading "~/" is dropped and exactly one slash joins host and path, with or without a
        // trailing slash on the host.
        assertEquals("http://host:1/upload/a.png", StringUtil.spliceAvatarUrl("http://host:1/", "~/upload/a.png"))
        assertEquals("http://host:1/upload/a.png", StringUtil.spliceAvatarUrl("http://host:1", "upload/a.png"))
        // An absolute URL is returned unchanged, and null gives an empty string.
        assertEquals("https://cdn.example/a.png", StringUtil.spliceAvatarUrl("http://host:1", "https://cdn.example/a.png"))
        assertEquals("", StringUtil.spliceAvatarUrl("http://host:1", null))
    }
}
