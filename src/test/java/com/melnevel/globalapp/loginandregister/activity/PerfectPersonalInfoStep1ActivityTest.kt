package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.awaitValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * B4: the first onboarding step saves the gender and the birthday picked to the new account and goes on
 * to the height and weight step; Next stays off until both are chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PerfectPersonalInfoStep1ActivityTest {

    private val server = StandInServer.shared

    private fun View.textView(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    @Test
    fun savesGenderAndBirthdayThenOpensTheNextStep() {
        val id = SignedInRider.signIn(server, "onboarding.b4@example.org").memberId
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep1Activity::class.java).setup().get()
        val next = activity.findViewById<View>(R.id.btnNextStep)
        activity.findViewById<View>(R.id.ll_male).performClick()
        assertFalse(next.isEnabled)

        activity.findViewById<View>(R.id.tvYearMonthDay).performClick() // the picker opens at today
        ShadowDialog.getLatestDialog().window!!.decorView.textView(activity.getString(R.string.ok))!!.performClick()
        assertTrue(next.isEnabled)
        next.performClick()

        val step2 = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep2Activity::class.java.name, step2?.component?.className)
        val profile = server.state.accounts[id]!!.profile
        assertEquals(1, profile["sex"].asInt)
        assertTrue(profile.has("birthDate"))
    }
}
