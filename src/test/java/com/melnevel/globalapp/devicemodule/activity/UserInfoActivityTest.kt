package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.awaitValue
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.avatar.AvatarLibraryActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.pickInOpenPicker
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.AccountApi
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * C1: the profile page edits the nickname in its dialog and saves it to the account on leaving, in edit mode
 * and from the More tab's header; a name over 15 characters is refused.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    /**
     * One server serves every test, so each test signs in under a different address to read and
     * write an account of its own.
     */
    private val server = StandInServer.shared

    /** Opens the profile editor of the rider [id], with the profile registration gives. */
    private fun openEditor(id: Int): UserInfoActivity {
        // The defaults are set before the page starts so the profile it loads is the one
        // registration gives; the !! fails at once if the id has no account.
        AccountApi.defaults(server.state.accounts[id]!!)
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity::class.java).putExtra("EDIT", true)
        // setup() runs create through resume.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        // The profile arrives after setup() returns; awaitValue waits until userInfoBean is
        // non-null so later clicks act on loaded data.
        awaitValue { activity.viewModel.userInfoBean.value }
        return activity
    }

    /** The profile page's intent, as the More tab's header opens it. */
    private fun openedFromTheMoreTab(): Intent =
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            lateinit var started: Intent
            // The intent is kept in a lateinit and returned after the block, because use closes
            // the scenario when its lambda ends.
            scenario.onActivity {
                // Idling the main looper runs the work the tab selection posted before the header
                // view is looked up and clicked.
                it.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more
                ShadowLooper.idleMainLooper()
                it.findViewById<View>(R.id.userInformationLayout).performClick()
                // nextStartedActivity takes the intent the header click started without launching
                // it; the tests build UserInfoActivity from it themselves.
                started = shadowOf(it).nextStartedActivity
            }
            started
        }

    private fun enterNickname(activity: UserInfoActivity, name: String) {
        activity.findViewById<View>(R.id.rlNickname).performClick()
        // The last AlertDialog is taken because dialogs from earlier clicks in the same test stay
        // in ShadowDialog's list.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        dialog.findViewById<EditText>(R.id.dlg_line_edit_text)!!.setText(name)
        // Idling after the positive button runs whatever the click posted, so the view model and
        // any toast are updated before the caller checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theNicknameEditedIsSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "profile.c1@example.org").memberId
        val activity = openEditor(id)
        enterNickname(activity, "Hill Climber")
        activity.onBackClicked()

        // takeIf gives null until the page is finishing, so awaitValue keeps polling; a null
        // result becomes false and fails the assertion.
        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        // The nickname is read from the server's account, which shows the save reached the account
        // and not only the view model.
        assertEquals("Hill Climber", server.state.accounts[id]!!.profile["nickName"].asString)
    }

    /**
     * C1 from the More tab's header: the profile page's edit button opens the edit page; the avatar picked in the
     * library shows on it, and leaving it saves the edits to the account and the connected computer.
     */
    @Test
    fun theEditPageOfTheProfilePageShowsThePickedAvatarAndSavesOnLeaving() {
        val id = SignedInRider.signIn(server, "profile.c1.more@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        val computer = ConnectedComputer.connect()
        // The controller is kept so the page can be stopped and resumed around the avatar pick.
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, openedFromTheMoreTab()).setup()
        val activity = controller.get()
        awaitValue { activity.viewModel.userInfoBean.value }
        activity.findViewById<View>(R.id.editButton).performClick()
        ShadowLooper.idleMainLooper()

        // the library sets the picked avatar on the account and hands its address back
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A red 8×8 PNG is stored on the server, which returns the url the avatar loads from; with
        // one colour throughout, any pixel, such as (4, 4), can be checked.
        val url = server.state.storeFile(png.toByteArray(), ".png")
        activity.findViewById<View>(R.id.rlAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAvatarLibrary).performClick()
        // Pause and stop come before the result, as when another activity covers the page.
        controller.pause().stop() // the library covers the page while the rider picks
        // This does on the server what the library does, setting the stored url as the account's
        // avatar before the result comes back.
        SignedInRider.post(server, "/service/mobile/api/v2/Member/EditAvatars", "{\"avatarUrl\":\"$url\",\"type\":0}")
        // RESULT_OK with the url under AVATAR_URL_ARG is delivered to the request the library tap
        // started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, AvatarLibraryActivity.RESULT_OK, Intent().putExtra(AvatarLibraryActivity.AVATAR_URL_ARG, url))
        controller.start().resume()
        val avatar = activity.findViewById<ImageView>(R.id.cvAvatar)
        // The image loads asynchronously: awaitValue polls until the drawable is a bitmap whose
        // pixel at (4, 4) is red.
        assertEquals(Color.RED, awaitValue { (avatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(4, 4)?.takeIf { it == Color.RED } })

        enterNickname(activity, "Hill Rider")
        activity.findViewById<View>(R.id.rl_height).performClick()
        pickInOpenPicker(activity.getString(R.string.ok), "182")
        activity.onBackClicked()

        // The height has to reach the computer's user config, so the test polls the computer until
        // it reads 182.
        ConnectedComputer.waitFor { computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER).userDataMessage.height == 182 }
        val profile = server.state.accounts[id]!!.profile
        // All three fields are read as strings from the server profile, so the height is compared
        // as "182".
        assertEquals(listOf("Hill Rider", "182", url), listOf("nickName", "height", "avatar").map { profile[it].asString })
    }

    /** C1: the avatar picked on the edit page after the page was made anew (the phone turned) shows on it. */
    @Test
    fun theAvatarPickedAfterTheEditPageIsMadeAnewShowsOnIt() {
        val id = SignedInRider.signIn(server, "profile.c1.turned@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity::class.java).putExtra("EDIT", true)
        // recreate() rebuilds the activity as a rotation would, and get() returns the new
        // instance, so every check below runs on the rebuilt page.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().recreate().get()
        awaitValue { activity.viewModel.userInfoBean.value }

        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = server.state.storeFile(png.toByteArray(), ".png")
        activity.findViewById<View>(R.id.rlAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAvatarLibrary).performClick()
        // Here the result goes to the rebuilt page while it stays resumed, with no pause or stop.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, AvatarLibraryActivity.RESULT_OK, Intent().putExtra(AvatarLibraryActivity.AVATAR_URL_ARG, url))
        val avatar = activity.findViewById<ImageView>(R.id.cvAvatar)
        assertEquals(Color.RED, awaitValue { (avatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(4, 4)?.takeIf { it == Color.RED } })
    }

    /** C1: the Back key on the profile page opened from the More tab's header closes it with result 4. */
    @Test
    fun theBackKeyClosesTheProfilePageWithResultFour() {
        val id = SignedInRider.signIn(server, "profile.c1.back@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, openedFromTheMoreTab()).setup().get()
        // Only the ACTION_DOWN event is sent; the asserts below require it alone to finish the
        // page.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        assertTrue(activity.isFinishing)
        assertEquals(4, shadowOf(activity).resultCode)
    }

    @Test
    fun aNicknameOverFifteenCharactersIsRefused() {
        val activity = openEditor(SignedInRider.signIn(server, "profile.c1.long@example.org").memberId)
        val before = activity.viewModel.userInfoBean.value!!.nickName
        // "A very long nickname" has 20 characters, 5 over the limit of 15.
        enterNickname(activity, "A very long nickname")

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.more_than_15_characters)))
        // The name held before the edit must be unchanged after the refusal.
        assertEquals(before, activity.viewModel.userInfoBean.value!!.nickName)
    }
}
