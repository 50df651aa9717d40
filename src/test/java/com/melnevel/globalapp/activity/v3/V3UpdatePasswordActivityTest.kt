/*
 * Exercises V3UpdatePasswordActivity against the shared StandInServer. change() fills the old, new
 * and confirm fields and clicks the button. Each test then waits for either the activity to finish
 * or a toast, and afterwards checks the password stored on the server account. The tests treat
 * Secret-123 as the password that signing in leaves on the account.
 */
package com.melnevel.globalapp.activity.v3

import com.melnevel.globalapp.awaitValue
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * B5: the account settings' password page changes the password with the old one; a wrong old password, a
 * new one of the wrong length or a confirmation that differs changes nothing. An account without one sets one
 * (the passwords go in the request's body, which is where the server stand-in reads them).
 */
@RunWith(RobolectricTestRunner::class)
class V3UpdatePasswordActivityTest {

    private val server = StandInServer.shared

    /**
     * takeIf turns false into null, so awaitValue only gets a value once ShadowToast has seen the
     * text; a null result becomes false and fails the assertion.
     */
    private fun awaitToast(text: String): Boolean = awaitValue { ShadowToast.showedToast(text).takeIf { it } } ?: false

    /**
     * confirm defaults to new, so most calls enter a matching confirmation and only the mismatch
     * case passes one.
     */
    private fun change(activity: V3UpdatePasswordActivity, old: String, new: String, confirm: String = new) {
        activity.findViewById<EditText>(R.id.edt_pwd_old_update_password).setText(old)
        activity.findViewById<EditText>(R.id.edt_pwd_new_update_password).setText(new)
        activity.findViewById<EditText>(R.id.edt_pwd_new2_update_password).setText(confirm)
        activity.findViewById<View>(R.id.btn_pwd_update_password).performClick()
    }

    @Test
    fun changesThePasswordWithTheOldOne() {
        val id = SignedInRider.signIn(server, "password.b5@example.org").memberId
        val activity = Robolectric.buildActivity(V3UpdatePasswordActivity::class.java).setup().get()
        change(activity, "Secret-123", "Secret-789")

        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        assertEquals("Secret-789", server.state.accounts[id]!!.password)
    }

    @Test
    fun aWrongOldPasswordOrABadNewOneChangesNothing() {
        val id = SignedInRider.signIn(server, "password.b5.rules@example.org").memberId
        val activity = Robolectric.buildActivity(V3UpdatePasswordActivity::class.java).setup().get()

        // Three failures in a row on one open page. First, a five-character new password is
        // refused with the length message. Next, a differing confirmation is refused. Last, a
        // wrong old password is refused, which the test expects to be reported with the literal
        // text wrong password.
        change(activity, "Secret-123", "12345")
        assertTrue(awaitToast(activity.getString(R.string.new_password_valid_length_6_20_digits)))
        change(activity, "Secret-123", "Secret-789", "Secret-788")
        assertTrue(awaitToast(activity.getString(R.string.inconsistent_entry_password)))
        change(activity, "Secret-999", "Secret-789")
        assertTrue(awaitToast("wrong password"))

        assertEquals("Secret-123", server.state.accounts[id]!!.password)
        // None of the refused attempts may close the page.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anAccountWithoutAPasswordSetsOne() {
        val info = SignedInRider.signIn(server, "password.b5.set@example.org")
        // Clearing the server password and storing hasPassword false locally puts both sides into
        // the no-password state, so the page is expected to accept an empty old password.
        server.state.accounts[info.memberId]!!.password = null
        // The signed-in info goes through Gson as a JSON tree, so that one property can be
        // overridden without building UserInformation by hand.
        UserIdentity().userInformation = Gson().run { fromJson(toJsonTree(info).apply { asJsonObject.addProperty("hasPassword", false) }, UserInformation::class.java) }
        val activity = Robolectric.buildActivity(V3UpdatePasswordActivity::class.java).setup().get()
        change(activity, "", "Secret-789")

        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        assertEquals("Secret-789", server.state.accounts[info.memberId]!!.password)
    }
}
