/*
 * Each test signs in a new rider on the shared StandInServer, starts one onboarding step activity
 * directly with Robolectric, makes that step's choices and checks whether Next is enabled before
 * and after. Picker choices go through pick, which confirms the open picker with the localized OK
 * text and an optional entry. Results are read from the next started activity and from the
 * account's profile or settings JSON on the server, so each step has to save before it starts the
 * following one. Step 5 also depends on runtime permissions, granted up front in one test and
 * refused by answering the recorded request in the other.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.pickInOpenPicker
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * B4: the onboarding steps after registration save what the rider picks to the new account and go on to
 * the next step (step 4, the goal, is in RegisterActivityTest); Next stays off until a step's choices are
 * made; the last step opens the main screen with the device categories over it, or, with the permissions
 * refused, stays with a warning.
 */
@RunWith(RobolectricTestRunner::class)
class PerfectPersonalInfoStepsTest {

    private val server = StandInServer.shared

    /**
     * A null text is used where the test accepts whatever entry the picker opens with; otherwise
     * it names the entry to choose, e.g. 170 for the height.
     */
    private fun pick(activity: Activity, text: String? = null) = pickInOpenPicker(activity.getString(R.string.ok), text)

    private fun Activity.next() = findViewById<View>(R.id.btnNextStep)

    @Test
    fun step1SavesGenderAndBirthday() {
        val id = SignedInRider.signIn(server, "onboarding.b4@example.org").memberId
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep1Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.ll_male).performClick()
        // Gender alone leaves Next disabled; the step also needs the birthday.
        assertFalse(activity.next().isEnabled)

        activity.findViewById<View>(R.id.tvYearMonthDay).performClick() // the picker opens at today
        pick(activity)
        assertTrue(activity.next().isEnabled)
        activity.next().performClick()

        val step2 = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep2Activity::class.java.name, step2?.component?.className)
        val profile = server.state.accounts[id]!!.profile
        // The male choice is stored as sex 1.
        assertEquals(1, profile["sex"].asInt)
        assertTrue(profile.has("birthDate"))
    }

    @Test
    fun step2SavesHeightAndWeight() {
        val id = SignedInRider.signIn(server, "onboarding.b4.step2@example.org").memberId
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep2Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_height).performClick()
        pick(activity, "170")
        // Height alone is not enough; Next stays off until the weight is picked too.
        assertFalse(activity.next().isEnabled)
        activity.findViewById<View>(R.id.tv_weight).performClick()
        pick(activity, "70")
        activity.next().performClick()

        val step3 = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep3Activity::class.java.name, step3?.component?.className)
        val profile = server.state.accounts[id]!!.profile
        assertEquals(170, profile["height"].asInt)
        assertEquals(70, profile["weight"].asInt)
    }

    @Test
    fun step3SavesCityAndUnits() {
        val id = SignedInRider.signIn(server, "onboarding.b4.step3@example.org").memberId
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep3Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_imperial).performClick()
        // The unit choice alone leaves Next off; the city is needed as well.
        assertFalse(activity.next().isEnabled)
        activity.findViewById<View>(R.id.tvCity).performClick() // the areas come from the server
        pick(activity)
        activity.next().performClick()

        val step4 = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(PerfectPersonalInfoStep4Activity::class.java.name, step4?.component?.className)
        val account = server.state.accounts[id]!!
        assertEquals("Beijing", account.profile["cityName"].asString)
        // The imperial choice is stored in the account settings as unitMetric 1.
        assertEquals(1, account.settings["unitMetric"].asInt)
    }

    @Test
    fun step5OpensTheDeviceCategoriesOverTheMainScreen() {
        val id = SignedInRider.signIn(server, "onboarding.b4.step5@example.org").memberId
        // The setting is put on the server account before the step opens, and the later check
        // expects the same 1 in the locally stored settings.
        server.state.accounts[id]!!.settings.addProperty("unitMetric", 1)
        // With every Bluetooth and location permission granted, the add-device click proceeds
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep5Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAddDevice).performClick()

        val categories = awaitValue { shadowOf(activity).nextStartedActivity } // the last started comes first
        assertEquals(DeviceCategoryActivity::class.java.name, categories?.component?.className)
        // The second read returns the main screen, which was started before the categories, so the
        // categories open over it.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(1, UserIdentity().sysSettingVer2?.unitMetric)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun step5WithThePermissionsRefusedStaysWithAWarning() {
        SignedInRider.signIn(server, "onboarding.b4.step5.refused@example.org")
        val activity = Robolectric.buildActivity(PerfectPersonalInfoStep5Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAddDevice).performClick()
        val request = awaitValue { shadowOf(activity).lastRequestedPermission }!!
        // The refusal is delivered by hand with the request's own code and permissions and one
        // PERMISSION_DENIED for each requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        // Checked without polling, so the warning toast is shown within onRequestPermissionsResult
        // itself.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.warn_enable_permission)))
        assertFalse(activity.isFinishing)
    }
}
