package com.melnevel.globalapp.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Member ids travel encrypted: what the app encrypts it must decrypt to the same id. */
@RunWith(RobolectricTestRunner::class)
class AESUtilsTest {

    @Test
    fun memberIdSurvivesEncryption() {
        val aes = AESUtils.getInstance()
        val encrypted = aes.encrypt("123456")
        assertNotEquals("123456", encrypted)
        assertEquals(123456, aes.decrypt(encrypted).toInt())
        assertEquals("", aes.decrypt("not a cipher text"))
    }
}
