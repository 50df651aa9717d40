package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.awaitValue
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * B1: the log-in screen signs a rider in with e-mail and password (or a phone and its code) against the
 * server stand-in, keeps the token and the rider's id, and opens the main screen; a browser entry, QQ and
 * WeChat (B2) do the same; a wrong password is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = StandInServer.shared

    @Before
    fun startedThroughTheSplash() = AppStart.fresh()

    private fun logIn(name: String, password: String, agree: Boolean = true): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_email).setText(name)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        if (agree) activity.findViewById<View>(R.id.llSelect).performClick() // agrees to the terms
        activity.findViewById<View>(R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun signsInWithPasswordAndOpensTheMainScreen() {
        val account = server.state.createAccount("login.b1@example.org", "Secret-123")
        val activity = logIn("login.b1@example.org", "Secret-123")

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val identity = UserIdentity()
        assertEquals(account.id, identity.userId)
        assertTrue(identity.accessToken.startsWith("Bearer "))
        assertTrue(activity.isFinishing)
    }

    /** B1/B2 with the privacy box unticked: Log in asks for consent first, the policy a red link in it; Agree logs in. */
    @Test
    fun logInWithTheBoxUntickedAsksForConsentThenLogsIn() {
        val account = server.state.createAccount("login.consent@example.org", "Secret-123")
        val activity = logIn("login.consent@example.org", "Secret-123", agree = false)

        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tvMessage).text as Spanned
        val link = message.getSpans(0, message.length, ClickableSpan::class.java).single()
        assertEquals("《Privacy policy》", message.substring(message.getSpanStart(link), message.getSpanEnd(link)))
        val paint = TextPaint().also { link.updateDrawState(it) } // as the message draws its link
        assertEquals(activity.getColor(R.color.colorPrimary), paint.color)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(account.id, UserIdentity().userId)
    }

    /**
     * B1 by code: the code sent to the phone signs the rider in (the cn build shows the switch to this form;
     * the global build hides it and keeps its code).
     */
    @Test
    fun signsInWithTheCodeSentToThePhone() {
        val account = server.state.createAccount("13800138011", "Secret-123")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvCaptchaLogin).performClick()
        activity.findViewById<EditText>(R.id.etTel).setText("13800138011")
        activity.findViewById<View>(R.id.btnGetVC).performClick()
        activity.findViewById<EditText>(R.id.etCaptcha).setText(awaitValue { server.state.lastCodeFor("13800138011") })
        activity.findViewById<View>(R.id.llSelect).performClick()
        activity.findViewById<View>(R.id.btn_login).performClick()

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(account.id, UserIdentity().userId)
    }

    /**
     * B2: a browser entry (here Google) signs in by the deep link the server sends back: the screen the manifest
     * gives the link hands it on to the log-in screen, and the one the browser left open beneath takes it (single task).
     * The splash the app started with is finished with it, so Back from the main screen leaves the app.
     */
    @Test
    fun signsInThroughABrowserEntry() {
        UserIdentity().legalInformationStatus = 1 // given on the splash at an earlier start
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        first.findViewById<View>(R.id.btn_login).performClick()
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(first).nextStartedActivity).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.llSelect).performClick()
        activity.findViewById<View>(R.id.llGoogle).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)

        // the browser: the sign-in page answers with a redirect to the app
        val page = URL("${browser.data}?externalId=google-b2").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val answer = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        @Suppress("UNCHECKED_CAST")
        val receiver = Class.forName(activity.packageManager.resolveActivity(answer, 0)!!.activityInfo.name) as Class<Activity>
        val answered = Robolectric.buildActivity(receiver, answer).setup()
        val handedOn = awaitValue { shadowOf(answered.get()).nextStartedActivity }!!
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.packageManager.getActivityInfo(handedOn.component!!, 0).launchMode)
        assertEquals(LoginActivity::class.java.name, handedOn.component!!.className)
        answered.destroy() // it finished on handing the answer on
        controller.newIntent(handedOn)

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val account = server.state.accounts.values.first { it.linked["google"] == "google-b2" }
        assertEquals(account.id, UserIdentity().userId)
        assertTrue(first.isFinishing)
    }

    /**
     * B2 QQ (the cn build's button): the QQ client's authorization answers the screen's activity result as
     * its user agrees; the union id signs that user in on the server, the first time as a new account.
     */
    @Test
    fun signsInWithQq() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.llSelect).performClick()
        activity.findViewById<View>(R.id.llQQ).performClick()
        val authorization = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(authorization, Activity.RESULT_OK, Intent()) // the QQ user agrees

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(server.state.accounts[UserIdentity().userId]!!.linked.containsKey("qq"))
    }

    /** B2 WeChat (the cn build's button): the WeChat client's user agrees and is signed in as QQ's is. */
    @Test
    fun signsInWithWeChat() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.llSelect).performClick()
        activity.findViewById<View>(R.id.llWeChat).performClick()

        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(server.state.accounts[UserIdentity().userId]!!.linked.containsKey("wechat"))
    }

    @Test
    fun wrongPasswordIsRefusedWithItsMessage() {
        server.state.createAccount("login.b1.wrong@example.org", "Secret-123")
        val activity = logIn("login.b1.wrong@example.org", "Secret-999")

        val message = activity.getString(R.string.error_username_or_password)
        assertTrue(awaitValue { ShadowToast.showedToast(message).takeIf { it } } ?: false)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
