/*
 * Drives the statistics screen against StandInServer.shared. Rides are added through RidesOnServer
 * for a fresh rider, the test waits until the screen's ride count shows, and the range buttons
 * switch the counts. RidesOnServer moves about 7.8 m each second, so a 1400 s ride comes to about
 * 10.9 km and the default 600 s to about 4.7 km. The share tests go from the title-bar action to
 * the share screen and its chooser, and a rebuilt share screen must reload its picture from the
 * file it was given.
 */
package com.melnevel.globalapp.activity.statistics

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.databinding.ActivityShareDataStatisticsBinding
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.share.activity.DataStatisticsShareActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Statistics (G4): the week opens first and counts only its rides, with its "N km rides" list; the career counts them all; the totals are shared as a picture, which a turned share screen still shows. */
@RunWith(RobolectricTestRunner::class)
class DataStatisticsActivityTest {
    @Test
    fun weekCountsItsRidesAndCareerCountsAll() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "stats-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1), seconds = 1400) // about 11 km
        // Some 400 days back, so this ride counts only in the career totals; at about 4.7 km it
        // would also stay out of the 10 km row.
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(400))

        val screen = Robolectric.buildActivity(DataStatisticsActivity::class.java).setup().get()
        // The week opens first, so the count of "1" covers only the ride of a day ago.
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "1" }
        assertEquals(true, screen.binding.btnWeek.isSelected)
        val list = screen.binding.rvMileageCompletionRecord
        eventually { list.findViewHolderForAdapterPosition(0) != null }
        val tenKm = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row is the 10 km mark with one ride: the ride of about 10.9 km reaches that
        // mark.
        assertEquals("10: 1", "${tenKm.findViewById<TextView>(R.id.tvValue).text}: ${tenKm.findViewById<TextView>(R.id.tvNumber).text}")

        // Switching to all time brings in the old ride, making two.
        screen.binding.btnAll.performClick()
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "2" }
    }

    @Test
    fun theTotalsGoToTheShareSheetAsAPicture() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "stats-share-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))
        val screen = Robolectric.buildActivity(DataStatisticsActivity::class.java).setup().get()
        // The totals must be in before sharing, because the picture is taken of them.
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "1" }
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        screen.binding.includeTitleBar.rlFunction.performClick()
        val share = Robolectric.buildActivity(DataStatisticsShareActivity::class.java, shadowOf(screen).nextStartedActivity!!).setup().get()
        val card = DataBindingUtil.getBinding<ActivityShareDataStatisticsBinding>(share.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The share screen shows a picture of the statistics screen's shared layout, so the two
        // heights match.
        assertEquals(screen.binding.sharedLayout.height, (card.statisticsBitmap.drawable as BitmapDrawable).bitmap.height)

        share.findViewById<View>(R.id.ll_share_to_more).performClick()
        val sheet = awaitValue { shadowOf(share).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        val uri = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file sent through the chooser is the share card as drawn, at the card's height.
        assertEquals(card.cardView.height, BitmapFactory.decodeStream(share.contentResolver.openInputStream(uri)).height)
    }

    @Test
    fun theShareScreenTurnedStillShowsThePictureAndDeletesItWhenClosed() {
        SignedInRider.signIn(StandInServer.shared, "stats-turn-${System.nanoTime()}@example.org")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 40×30 PNG, whose height of 30 identifies it on the share screen.
        val picture = File.createTempFile("totals", ".png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        DataStatisticsShareActivity.jump(host, "This week", "", "Rider", picture.path)

        // recreate rebuilds the screen as turning the device does, so the picture has to come back
        // from the path in the intent.
        val share = Robolectric.buildActivity(DataStatisticsShareActivity::class.java, shadowOf(host).nextStartedActivity!!).setup().recreate()
        val card = DataBindingUtil.getBinding<ActivityShareDataStatisticsBinding>(share.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(30, (card.statisticsBitmap.drawable as BitmapDrawable).bitmap.height)
        share.get().finish()
        // Destroy after finish must delete the file, which was still there after recreate since
        // the picture was read from it.
        share.pause().stop().destroy()
        assertFalse(picture.exists())
    }
}
