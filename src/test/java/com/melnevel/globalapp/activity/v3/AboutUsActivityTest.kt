/*
 * Puts a version row into the appVersions table of StandInServer.shared, opens About us and
 * expects the newest-version name and the new-version mark to show, then takes the row away again.
 */
package com.melnevel.globalapp.activity.v3

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** About us: the app asks the server for its newest version and offers it when it is newer. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun aNewerPublishedVersionIsOfferedWithItsName() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "about-${System.nanoTime()}@example.org")
        val versions = server.state.table("appVersions")
        // insert returns the stored row, and its "_id" is what the finally block removes it by.
        // For the offer to show, the app must rank this verCode above its own.
        val version = versions.insert(obj("appId" to 2, "type" to 1, "verCode" to 20074504, "verName" to "2.0.7.45"))
        try {
            val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

            val newest = activity.findViewById<TextView>(R.id.tv_newest)
            eventually { newest.visibility == View.VISIBLE }
            assertEquals("V2.0.7.45", newest.text.toString())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_new_version).visibility)
        } finally {
            // withdrawn: the main screens of later tests would offer it
            versions.remove(version.i("_id"))
        }
    }
}
