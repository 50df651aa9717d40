/*
 * Each test resets the app through AppStart.fresh, then drives RegisterActivity with Robolectric
 * against the shared StandInServer. register fills the form in the order the screen needs: the
 * address first, so the code request has a target, then the code the server recorded, then both
 * passwords and the terms checkbox before the register click. awaitToast polls for a toast text,
 * and outcomes are read from the next started activity, the server's account lookup by address and
 * the locally stored user id. The taken-address case bypasses register and stops after the code
 * request.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.awaitValue
import android.view.View
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * B3 and B4: registering with an e-mailed code creates the account and leads to the profile steps, whose
 * answers (here the riding goal of step 4) land on the new account; a second password that differs, or an
 * address already registered, stops the registration with its message.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    private val server = StandInServer.shared

    @Before
    fun startedThroughTheSplash() = AppStart.fresh()

    /**
     * takeIf maps false to null so polling continues until the toast appears; a wait that ends
     * without it reads as false.
     */
    private fun awaitToast(text: String): Boolean = awaitValue { ShadowToast.showedToast(text).takeIf { it } } ?: false

    private fun type(activity: RegisterActivity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /** Fills the form as a rider does: address, the code the server sent, password twice. */
    private fun register(name: String, password: String, confirm: String = password): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        type(activity, R.id.et_email, name)
        activity.findViewById<View>(R.id.btn_get_verification_code).performClick()
        // When the wait returns null, the code field is left empty and the form is still
        // submitted.
        awaitValue { server.state.lastCodeFor(name) }?.let { type(activity, R.id.et_verification_code, it) }
        type(activity, R.id.et_password, password)
        type(activity, R.id.et_confirm_password, confirm)
        activity.findViewById<View>(R.id.checkbox).performClick()
        activity.findViewById<View>(R.id.btn_register).performClick()
        return activity
    }

    @Test
    fun registersWithTheSentCodeAndSavesTheGoalOfTheProfileSteps() {
        val activity = register("register.b3@example.org", "Secret-123")

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep1Activity::class.java.name, next?.component?.className)
        val account = server.state.findAccount("register.b3@example.org")!!
        assertEquals(account.id, UserIdentity().userId)

        // Step 4 is started directly, skipping steps 1 to 3; the identity stored by the
        // registration is still in place, so its answer goes to the new account.
        val step4 = Robolectric.buildActivity(PerfectPersonalInfoStep4Activity::class.java).setup().get()
        step4.findViewById<View>(R.id.tvExercise).performClick()
        step4.findViewById<View>(R.id.btnNextStep).performClick()
        val step5 = awaitValue { shadowOf(step4).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep5Activity::class.java.name, step5?.component?.className)
        // The exercise goal is saved as recentTarget 2; the ?. turns a missing field into a plain
        // mismatch against 2 instead of an exception.
        assertEquals(2, account.profile["recentTarget"]?.asInt)
        assertNull(account.zones["monthAims"]) // the goal is no monthly distance aim
    }

    @Test
    fun differentPasswordsOrATakenAddressStopTheRegistration() {
        val mismatch = register("register.b3.mismatch@example.org", "Secret-123", "Secret-124")
        assertTrue(awaitToast(mismatch.getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)))
        assertNull(server.state.findAccount("register.b3.mismatch@example.org"))

        // Created directly on the server, so the address is already taken when the screen asks for
        // a code.
        server.state.createAccount("register.b3.taken@example.org", "Secret-123")
        val taken = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        type(taken, R.id.et_email, "register.b3.taken@example.org")
        taken.findViewById<View>(R.id.btn_get_verification_code).performClick()
        assertTrue(awaitToast("account already registered"))
        assertNull(server.state.lastCodeFor("register.b3.taken@example.org"))
        assertNotNull(server.state.findAccount("register.b3.taken@example.org"))
    }
}
