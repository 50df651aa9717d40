package com.melnevel.globalapp.devicemodule.languagepackdownload

import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The computer's language pack (device tab → language pack download): a newer one on the server is sent to it, and is then its latest. */
@RunWith(RobolectricTestRunner::class)
class LanguagePackDownloadActivityTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Each call runs a new activity through its full setup, so the second call in the first test
     * checks the versions afresh.
     */
    private fun open(): LanguagePackDownloadActivity =
        Robolectric.buildActivity(LanguagePackDownloadActivity::class.java, Intent(app, LanguagePackDownloadActivity::class.java)).setup().get()

    @Test
    fun aNewerPackOnTheServerIsDownloadedAndSentToTheComputer() {
        // The timestamp keeps each rider address unique on the shared server.
        SignedInRider.signIn(StandInServer.shared, "lang${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        // a pack begins with its version
        val pack = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(101).array() + "all languages".toByteArray()
        // Version 101 matches the four-byte little-endian prefix of the pack, and the test expects
        // the screen to judge it newer than the computer's.
        StandInServer.shared.state.publishLanguagePack(computer.name, 101, pack)
        val activity = open()
        val update = activity.findViewById<Button>(R.id.btn_update)
        // Comparing with false is not met while the value is still null, so this waits for a
        // finished check.
        eventually { activity.viewModel.isNewest.value == false }

        update.performClick()

        eventually { GeneralFileOperation.file_operation_type.enum_FILE_TYPE_LANGUAGE in computer.state.files }
        // The computer gets exactly the bytes published, version prefix included.
        assertArrayEquals(pack, computer.state.files[GeneralFileOperation.file_operation_type.enum_FILE_TYPE_LANGUAGE])
        // reopened, the screen finds the computer's pack the latest
        activity.finish()
        // The first activity is finished, so only this new instance reads the computer's state.
        val reopened = open()
        eventually { reopened.viewModel.isNewest.value == true }
    }

    @Test
    fun aPackTheServerCannotDeliverLeavesTheScreenToRetry() {
        SignedInRider.signIn(StandInServer.shared, "lang${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        val state = StandInServer.shared.state
        state.publishLanguagePack(computer.name, 101, ByteArray(8))
        // the file behind the published address is gone: its download answers 404
        val url = state.table("deviceModels").where { it.get("name").asString.equals(computer.name, true) }.first().get("corpusUrl").asString
        // The file store is keyed by the part of the address after "/files/", so the model row
        // still points to a file that is gone.
        state.files.remove(url.substringAfter("/files/"))
        val activity = open()
        val update = activity.findViewById<Button>(R.id.btn_update)
        eventually { activity.viewModel.isNewest.value == false }

        update.performClick()

        // After the failed download, the button shows the retry text and stays enabled, so the
        // rider can tap again.
        eventually { update.text == activity.getString(R.string.retry) }
        assertTrue(update.isEnabled)
        assertEquals(LanguagePackDownloadViewModel.DownloadStatus.DownloadFail, activity.viewModel.downloadingStatus.value)
    }

    @Test
    fun aPackNoNewerThanTheComputersIsNotOffered() {
        SignedInRider.signIn(StandInServer.shared, "lang${System.nanoTime()}@example.org")
        // The computer reports 102, above the 101 published, so there is nothing newer to offer.
        val computer = ConnectedComputer.connect().apply { state.languageVersion = 102 }
        StandInServer.shared.state.publishLanguagePack(computer.name, 101, ByteArray(8))
        val activity = open()

        eventually { activity.viewModel.isNewest.value == true }
        assertFalse(activity.findViewById<Button>(R.id.btn_update).isEnabled)
    }
}
