/*
 * Each test signs a rider in through SignedInRider, then deleteAccount walks the two confirmations
 * in the order the screen needs: the delete row opens a dialog, its confirm button brings up
 * ConfirmLogoutFragment, and only that fragment's view holds the password field and the final
 * button. The outcome is read from the activity's finishing flag, the shared server's account map
 * and the locally stored user id, which reads 0 once the app is signed out.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.awaitValue
import android.view.View
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * B8: deleting the account asks twice (the dialog, then the password); the right password removes it on the
 * server and signs the app out, a wrong one keeps both.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    private val server = StandInServer.shared

    /** Opens the screen, confirms the dialog and types the password on the confirm page. */
    private fun deleteAccount(password: String): LogoutActivity {
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rl_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
        // The fragment appears only after the dialog's click, so its view is polled by tag; the !!
        // fails fast if it never shows.
        val confirm = awaitValue { activity.supportFragmentManager.findFragmentByTag("ConfirmLogoutFragment")?.view }!!
        confirm.findViewById<EditText>(R.id.et_password).setText(password)
        confirm.findViewById<View>(R.id.btn_confirm_logout).performClick()
        return activity
    }

    @Test
    fun theRightPasswordDeletesTheAccountAndSignsOut() {
        val id = SignedInRider.signIn(server, "logout.b8@example.org").memberId
        val activity = deleteAccount("Secret-123")

        // takeIf turns false into null so awaitValue keeps polling until the activity finishes; a
        // null result becomes false and fails the assertion.
        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        assertNull(server.state.accounts[id])
        assertEquals(0, UserIdentity().userId)
    }

    @Test
    fun aWrongPasswordKeepsTheAccount() {
        val id = SignedInRider.signIn(server, "logout.b8.wrong@example.org").memberId
        val activity = deleteAccount("Secret-999")

        assertTrue(awaitValue { ShadowToast.showedToast("wrong password").takeIf { it } } ?: false)
        assertNotNull(server.state.accounts[id])
        assertEquals(id, UserIdentity().userId)
        assertTrue(!activity.isFinishing)
    }
}
