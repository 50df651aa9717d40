package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.awaitValue
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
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
 * C1: the profile page edits the nickname in its dialog and saves it to the account on leaving; a name
 * over 15 characters is refused.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    private val server = StandInServer.shared

    /** Opens the profile editor of the rider [id], with the profile registration gives. */
    private fun openEditor(id: Int): UserInfoActivity {
        AccountApi.defaults(server.state.accounts[id]!!)
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity::class.java).putExtra("EDIT", true)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        awaitValue { activity.viewModel.userInfoBean.value }
        return activity
    }

    private fun enterNickname(activity: UserInfoActivity, name: String) {
        activity.findViewById<View>(R.id.rlNickname).performClick()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        dialog.findViewById<EditText>(R.id.dlg_line_edit_text)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theNicknameEditedIsSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "profile.c1@example.org").memberId
        val activity = openEditor(id)
        enterNickname(activity, "Hill Climber")
        activity.onBackClicked()

        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        assertEquals("Hill Climber", server.state.accounts[id]!!.profile["nickName"].asString)
    }

    @Test
    fun aNicknameOverFifteenCharactersIsRefused() {
        val activity = openEditor(SignedInRider.signIn(server, "profile.c1.long@example.org").memberId)
        val before = activity.viewModel.userInfoBean.value!!.nickName
        enterNickname(activity, "A very long nickname")

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.more_than_15_characters)))
        assertEquals(before, activity.viewModel.userInfoBean.value!!.nickName)
    }
}
