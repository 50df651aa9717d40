/*
 * Checks AvatarLibraryActivity, a Compose screen launched through ActivityScenario. Two system
 * avatars are stored on the server, and the test waits for the view model to list them. It
 * confirms with nothing picked to see the refusal toast, then picks the second stored avatar and
 * confirms. The result is checked both in the server account's profile and in the activity's
 * RESULT_OK intent.
 */
package com.melnevel.globalapp.avatar

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * C1: the avatar library sets the system avatar the rider picks as the account's avatar and hands its
 * address back to the profile; confirming with none picked is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarLibraryActivityTest {

    /**
     * createEmptyComposeRule launches no activity of its own; it works on the Compose content of
     * the activity that the scenario starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer.shared

    @Test
    fun thePickedSystemAvatarBecomesTheAccountsAvatar() {
        val id = SignedInRider.signIn(server, "avatar.c1@example.org").memberId
        val urls = listOf(".png", ".jpg").map { ext ->
            val url = server.state.storeFile(byteArrayOf(1, 2, 3), ext)
            server.state.table("systemAvatars").insert(JsonObject().apply {
                // ossId is the last path segment of the stored file's URL.
                addProperty("url", url); addProperty("ossId", url.substringAfterLast('/'))
            })
            url
        }
        val scenario = ActivityScenario.launch(AvatarLibraryActivity::class.java)
        lateinit var activity: AvatarLibraryActivity
        scenario.onActivity { activity = it }
        // Waits up to ten seconds for the list, because the clicks below need its items to be
        // composed.
        compose.waitUntil(10_000) { activity.viewModel.avatarList.value.isNotEmpty() }

        val confirm = activity.getString(R.string.confirm)
        compose.onNodeWithText(confirm).performClick()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.pls_select_at_least_one)))

        // The picked avatar is found by URL instead of by position, since the shared table may
        // hold avatars from other tests; with picked = 0, the click goes to clickable node 1.
        val picked = activity.viewModel.avatarList.value.indexOfFirst { it.systemAvatarUrl == urls[1] }
        compose.onAllNodes(hasClickAction())[1 + picked].performClick() // the title bar's back comes first
        compose.onNodeWithText(confirm).performClick()
        eventually { activity.isFinishing } // the request's answer comes back on the main looper

        assertEquals(urls[1], server.state.accounts[id]!!.profile["avatar"].asString)
        assertEquals(AvatarLibraryActivity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(urls[1], shadowOf(activity).resultIntent.getStringExtra(AvatarLibraryActivity.AVATAR_URL_ARG))
    }
}
