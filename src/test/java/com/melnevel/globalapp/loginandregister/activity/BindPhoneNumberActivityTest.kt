/*
 * Signs a rider in on the shared StandInServer through SignedInRider, then drives
 * BindPhoneNumberActivity by view id: the phone field, the get-code button, the code field and
 * submit. The code is never known in advance; the test reads the last code the server recorded for
 * the number, so the get-code click must reach the server before the code field can be filled.
 * Success is checked in three places: the next started activity, the server account's phone and
 * the locally stored user information.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.awaitValue
import android.view.View
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * B2: a rider of the cn build signed in without a phone (AccountBindingChecker opens this screen) binds a
 * phone with the code sent to it and goes on to the main screen; a number that is no mobile number gets no code.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneNumberActivityTest {

    private val server = StandInServer.shared

    @Test
    fun bindsThePhoneWithTheSentCodeAndOpensTheMainScreen() {
        val id = SignedInRider.signIn(server, "wechat.b2@example.org").memberId
        val activity = Robolectric.buildActivity(BindPhoneNumberActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText("13900139002")
        activity.findViewById<View>(R.id.btn_get_verification_code).performClick()
        // awaitValue polls until the server holds a code for this number; the !! turns a missing
        // code into a test failure.
        val code = awaitValue { server.state.lastCodeFor("13900139002") }!!
        activity.findViewById<EditText>(R.id.et_verification_code).setText(code)
        activity.findViewById<View>(R.id.btn_submit).performClick()

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("13900139002", server.state.accounts[id]!!.phone)
        assertEquals("13900139002", UserIdentity().userInformation.phone)
    }

    @Test
    fun aNumberThatIsNoMobileNumberGetsNoCode() {
        SignedInRider.signIn(server, "wechat.b2.wrong@example.org")
        val activity = Robolectric.buildActivity(BindPhoneNumberActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText("12900139002")
        activity.findViewById<View>(R.id.btn_get_verification_code).performClick()

        // Asserted without polling, so the number is refused during the click itself, and no
        // request may have recorded a code.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.the_phone_number_is_incorrect_pls_re_enter)))
        assertNull(server.state.lastCodeFor("12900139002"))
    }
}
