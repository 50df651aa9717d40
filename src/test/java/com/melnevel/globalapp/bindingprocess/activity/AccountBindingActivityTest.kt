/*
 * Drives AccountBindingActivity's binding flows against the shared StandInServer. Each test opens
 * the activity and moves through its fragments, found by tag once their views exist. Verification
 * codes are read from server.state.lastCodeFor instead of a real message. Results are checked on
 * the server account and, for phone and e-mail, in UserIdentity's stored user information.
 */
package com.melnevel.globalapp.bindingprocess.activity

import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * B6: a phone number is bound to the account with the code sent to it (a wrong code binds nothing); the
 * e-mail is changed with a code to the old address and one to the new; a third party is unbound after
 * the prompt.
 */
@RunWith(RobolectricTestRunner::class)
class AccountBindingActivityTest {

    private val server = StandInServer.shared

    /** Opens the phone page as the account page's phone row does, asks for a code and submits [code]. */
    private fun bindPhone(phone: String, code: (String?) -> String): AccountBindingActivity {
        val activity = Robolectric.buildActivity(AccountBindingActivity::class.java).setup().get()
        // The page arrives through the fragment manager, so its view is awaited before any field
        // is filled.
        activity.onJumpToBindPage(0)
        val page = awaitValue { activity.supportFragmentManager.findFragmentByTag("BindEmailOrTelFragment")?.view }!!
        page.findViewById<EditText>(R.id.etPhoneNum).setText(phone)
        page.findViewById<View>(R.id.btnGetVC).performClick()
        // code receives the last code the server sent to this number, awaited because the request
        // runs asynchronously, and returns what is typed; a test can enter either the real code or
        // a wrong one.
        page.findViewById<EditText>(R.id.etVC).setText(code(awaitValue { server.state.lastCodeFor(phone) }))
        page.findViewById<View>(R.id.btn_submit).performClick()
        return activity
    }

    @Test
    fun bindsAPhoneWithTheSentCode() {
        val id = SignedInRider.signIn(server, "binding.b6@example.org").memberId
        bindPhone("13800138006") { it!! }

        assertEquals("13800138006", awaitValue { server.state.accounts[id]!!.phone })
        assertEquals("13800138006", awaitValue { UserIdentity().userInformation.phone })
    }

    @Test
    fun aWrongCodeBindsNothing() {
        val id = SignedInRider.signIn(server, "binding.b6.wrong@example.org").memberId
        // The typed code always differs from the sent one: it is 000000 unless that is what was
        // sent, and 111111 in that case.
        bindPhone("13800138007") { if (it == "000000") "111111" else "000000" }

        assertNull(awaitValue { server.state.accounts[id]!!.phone })
    }

    @Test
    fun changesTheEmailWithCodesToTheOldAndTheNewAddress() {
        val id = SignedInRider.signIn(server, "binding.b6.old@example.org").memberId
        val activity = Robolectric.buildActivity(AccountBindingActivity::class.java).setup().get()
        val change = activity.findViewById<Button>(R.id.btn_bind_email)
        // The test waits for the button to read change, taking that as the sign that the bound
        // e-mail has loaded, before it clicks.
        eventually { change.text == activity.getString(R.string.change) }
        change.performClick()

        val check = awaitValue { activity.supportFragmentManager.findFragmentByTag("UnbindEmailOrTelFragment")?.view }!!
        // The old address's code is read directly, without awaitValue, so it has to exist by the
        // time this page's view is shown.
        check.findViewById<EditText>(R.id.etVC).setText(server.state.lastCodeFor("binding.b6.old@example.org"))
        check.findViewById<View>(R.id.btn_next).performClick()
        val page = awaitValue { activity.supportFragmentManager.findFragmentByTag("BindEmailOrTelFragment")?.view }!!
        page.findViewById<EditText>(R.id.et_email).setText("binding.b6.new@example.org")
        page.findViewById<View>(R.id.btnGetVC).performClick()
        page.findViewById<EditText>(R.id.etVC).setText(awaitValue { server.state.lastCodeFor("binding.b6.new@example.org") })
        page.findViewById<View>(R.id.btn_submit).performClick()

        // The old address is also non-null, so takeIf keeps waiting until the stored e-mail
        // contains new.
        assertEquals("binding.b6.new@example.org", awaitValue { server.state.accounts[id]!!.email.takeIf { it!!.contains("new") } })
        assertEquals("binding.b6.new@example.org", UserIdentity().userInformation.email)
    }

    @Test
    fun unbindsAThirdPartyAfterThePrompt() {
        val id = SignedInRider.signIn(server, "binding.b6.strava@example.org").memberId
        // The link is put on the server before the activity opens, so the button is expected to
        // load in its unbind state.
        server.state.accounts[id]!!.linked["strava"] = "strava-b6"
        val activity = Robolectric.buildActivity(AccountBindingActivity::class.java).setup().get()
        val strava = activity.findViewById<Button>(R.id.btnBindStrava)
        eventually { strava.text == activity.getString(R.string.unbind) }
        strava.performClick()
        // tvYes is the prompt's confirm button; the link is expected to be removed only after it
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()

        eventually { strava.text == activity.getString(R.string.bind) }
        assertNull(server.state.accounts[id]!!.linked["strava"])
    }
}
