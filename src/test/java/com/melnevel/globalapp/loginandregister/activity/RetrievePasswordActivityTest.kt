/*
 * Tests reset the app with AppStart.fresh and drive RetrievePasswordActivity, whose steps are
 * fragments looked up by tag through step; a step's view is null until that fragment is shown.
 * askForCode fills the first fragment and polls for the code step, returning the activity with it.
 * Codes come from the shared StandInServer's last recorded code, and success is read from the
 * account's password and from the activity's result code and USER_NAME_ARG extra. The last test
 * stops the activity with its state saved while the code request is under way, then checks for the
 * code step once it resumes.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.awaitValue
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * B5: a forgotten password is reset in three steps (account, the code sent to it, the new password); the
 * screen hands the account back to the log-in screen. An unknown account or a wrong code goes no further.
 */
@RunWith(RobolectricTestRunner::class)
class RetrievePasswordActivityTest {

    private val server = StandInServer.shared

    @Before
    fun startedThroughTheSplash() = AppStart.fresh()

    private fun RetrievePasswordActivity.step(tag: String): View? =
        supportFragmentManager.findFragmentByTag(tag)?.view

    /** Enters the account on the first step and waits for the code step ([ms] at most). */
    private fun askForCode(name: String, ms: Long = 10_000): Pair<RetrievePasswordActivity, View?> {
        val activity = Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup().get()
        // The first fragment is the account form; requireView throws if it has no view yet.
        val first = activity.supportFragmentManager.fragments.first().requireView()
        first.findViewById<EditText>(R.id.et_email_or_phone_num).setText(name)
        first.findViewById<View>(R.id.btn_next).performClick()
        // ms bounds the wait for the code step; a caller passing 0 expects no such step and looks
        // again itself.
        return activity to awaitValue(ms) { activity.step("RetrievePasswordVerifyCodeFragment") }
    }

    @Test
    fun resetsThePasswordWithTheSentCode() {
        val account = server.state.createAccount("reset.b5@example.org", "Secret-123")
        val (activity, codeStep) = askForCode("reset.b5@example.org")
        codeStep!!.findViewById<EditText>(R.id.et_verification_code).setText(server.state.lastCodeFor("reset.b5@example.org"))
        codeStep.findViewById<View>(R.id.btn_next).performClick()

        val resetStep = awaitValue { activity.step("RetrievePasswordResetFragment") }!!
        resetStep.findViewById<EditText>(R.id.et_new_password).setText("Secret-456")
        resetStep.findViewById<EditText>(R.id.et_confirm_password).setText("Secret-456")
        resetStep.findViewById<View>(R.id.btn_confirm_change).performClick()

        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        // The account object returned by createAccount is expected to carry the new password after
        // the reset.
        assertEquals("Secret-456", account.password)
        assertEquals(RetrievePasswordActivity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("reset.b5@example.org", shadowOf(activity).resultIntent.getStringExtra(RetrievePasswordActivity.USER_NAME_ARG))
    }

    @Test
    fun anUnknownAccountOrAWrongCodeGoesNoFurther() {
        // With a 0 ms wait the code step is not polled here; the toast wait gives the request time
        // to finish, and the step is then looked up again if askForCode returned none.
        val (unknown, noStep) = askForCode("reset.b5.nobody@example.org", 0)
        assertTrue(awaitValue { ShadowToast.showedToast("account not registered").takeIf { it } } ?: false)
        assertNull(noStep ?: unknown.step("RetrievePasswordVerifyCodeFragment"))
        assertFalse(unknown.isFinishing)

        val account = server.state.createAccount("reset.b5.code@example.org", "Secret-123")
        val (activity, codeStep) = askForCode("reset.b5.code@example.org")
        // Picks a code that differs from the recorded one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        val wrong = if (server.state.lastCodeFor("reset.b5.code@example.org") == "000000") "111111" else "000000"
        codeStep!!.findViewById<EditText>(R.id.et_verification_code).setText(wrong)
        codeStep.findViewById<View>(R.id.btn_next).performClick()
        // Two seconds without the reset step counts as refusal, and the password must still be the
        // original one.
        assertNull(awaitValue(2_000) { activity.step("RetrievePasswordResetFragment") })
        assertEquals("Secret-123", account.password)
    }

    @Test
    fun aCodeSentWhileTheAppIsAwayLeadsToTheCodeStepOnReturn() {
        server.state.createAccount("reset.b5.away@example.org", "Secret-123")
        val controller = Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup()
        val activity = controller.get()
        val first = activity.supportFragmentManager.fragments.first().requireView()
        first.findViewById<EditText>(R.id.et_email_or_phone_num).setText("reset.b5.away@example.org")
        first.findViewById<View>(R.id.btn_next).performClick()
        // the rider switches to the mail app before the server answers
        controller.pause().saveInstanceState(Bundle()).stop()
        // The sent toast is awaited while the activity is stopped, so the server's answer arrives
        // while the screen is in the background.
        val sent = activity.getString(R.string.verification_code_sent)
        assertTrue(awaitValue { ShadowToast.showedToast(sent).takeIf { it } } ?: false)

        // restart, start and resume bring the same activity instance back, and the code step is
        // then polled for on it.
        controller.restart().start().resume()
        assertNotNull(awaitValue { activity.step("RetrievePasswordVerifyCodeFragment") })
    }
}
