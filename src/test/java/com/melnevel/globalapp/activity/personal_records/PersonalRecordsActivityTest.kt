/*
 * Drives the personal-records screen against StandInServer.shared, using rides put there by
 * RidesOnServer for a rider signed in fresh in each test. Ride length decides the best:
 * RidesOnServer moves about 7.8 m north each second, so a 900 s ride covers about 7 km and a 300 s
 * ride about 2.3 km. The share tests follow the title-bar action to the share screen and on to the
 * system chooser, and the turned test hands the share screen a picture file it writes itself. The
 * year test follows a chosen year through opening a ride and coming back.
 */
package com.melnevel.globalapp.activity.personal_records

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.textView
import com.melnevel.globalapp.databinding.ActivitySharePersonalRecordBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.share.activity.PersonalRecordsShareActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.ZoneId

/** Personal records (G5): the longest ride leads the bests, and tapping a best opens that ride; the records are shared as a picture, which a turned share screen still shows. */
@RunWith(RobolectricTestRunner::class)
class PersonalRecordsActivityTest {
    @Test
    fun aBestOpensItsRide() {
        val server = StandInServer.shared
        // A fresh address each test, since the shared server keeps the accounts and rides of
        // earlier tests.
        val me = SignedInRider.signIn(server, "records-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(3), seconds = 300)
        // Only this ride's answer is kept, because its rideId is what the leading best must open.
        val longest = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(2), seconds = 900)

        val screen = Robolectric.buildActivity(PersonalRecordsActivity::class.java).setup().get()
        val list = screen.binding.rvPersonalBest
        // Row 0 is the leading best, and tapping it once it is bound starts the detail screen.
        awaitValue { list.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SportsDetailActivity::class.java.name, opened.component!!.className)
        // The default of 0 makes a missing extra fail instead of matching.
        assertEquals(longest.get("rideId").asInt, opened.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
    }

    @Test
    fun theRecordsOfAllYearsGoToTheShareSheetAsAPicture() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "records-share-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(2), seconds = 900)
        val screen = Robolectric.buildActivity(PersonalRecordsActivity::class.java).setup().get()
        // The share picture is drawn from this screen, so the list has to be filled before
        // sharing.
        awaitValue { screen.binding.rvPersonalBest.findViewHolderForAdapterPosition(0) }
        // Storage permissions are granted first, because the share path passes the picture through
        // a file.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        screen.binding.includeTitleBar.rlFunction.performClick()
        // The share screen is built from the very intent the records screen started, so it gets
        // the app's own extras.
        val share = Robolectric.buildActivity(PersonalRecordsShareActivity::class.java, awaitValue { shadowOf(screen).nextStartedActivity }!!).setup().get()
        // The content view's first child is the data-bound share layout, and getBinding gives
        // null, failing the `!!`, if that view is not bound.
        val card = DataBindingUtil.getBinding<ActivitySharePersonalRecordBinding>(share.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(share.getString(R.string.my_personal_achievement), card.tvTitle.text.toString())

        share.findViewById<View>(R.id.ll_share_to_more).performClick()
        val sheet = awaitValue { shadowOf(share).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        // The chooser wraps the send intent, whose stream extra names the shared picture.
        val uri = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Equal heights show that the file sent is the card as rendered.
        assertEquals(card.cardView.height, BitmapFactory.decodeStream(share.contentResolver.openInputStream(uri)).height)
    }

    @Test
    fun theShareScreenTurnedStillShowsThePictureAndDeletesItWhenClosed() {
        SignedInRider.signIn(StandInServer.shared, "records-turn-${System.nanoTime()}@example.org")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 40×30 PNG, whose height of 30 is what the share screen must still show after turning.
        val picture = File.createTempFile("records", ".png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // jump starts the share screen from the host with a title, an empty value, a name and the
        // picture's path.
        PersonalRecordsShareActivity.jump(host, "My records", "", "Rider", picture.path)

        // recreate destroys and rebuilds the activity as a rotation does, so the picture has to
        // come back from the path in the intent.
        val share = Robolectric.buildActivity(PersonalRecordsShareActivity::class.java, shadowOf(host).nextStartedActivity!!).setup().recreate()
        val card = DataBindingUtil.getBinding<ActivitySharePersonalRecordBinding>(share.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(30, (card.personalRecordBitmap.drawable as BitmapDrawable).bitmap.height)
        share.get().finish()
        // finish comes before destroy, so this teardown is a close; the rebuild that recreate did
        // left the file in place, as the height check above read it.
        share.pause().stop().destroy()
        assertFalse(picture.exists())
    }

    @Test
    fun aChosenYearStaysChosenAfterARideIsOpened() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "records-year-${System.nanoTime()}@example.org")
        // 400 days back always falls in an earlier calendar year than today, since no year has
        // more than 366 days.
        val then = RidesOnServer.daysAgo(400)
        val earlier = RidesOnServer.add(server, me.memberId, then, seconds = 300)
        // This recent 900 s ride is the longest overall, so the 300 s ride can lead only once the
        // earlier year is chosen.
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(2), seconds = 900)
        // The year label is worked out in the system zone, as the year list shows it.
        val year = "${then.toInstant().atZone(ZoneId.systemDefault()).year}"
        val controller = Robolectric.buildActivity(PersonalRecordsActivity::class.java).setup()
        val screen = controller.get()
        // With the same owner, ViewModelProvider returns the activity's own view model, so this is
        // the live data the screen shows.
        val records = ViewModelProvider(screen)[PersonalRecordsViewModel::class.java].personalRecordsLiveData
        val bests = screen.binding.rvPersonalBest
        awaitValue { bests.findViewHolderForAdapterPosition(0) }

        screen.binding.tvSelectYear.performClick()
        val years = shadowOf(screen.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvYearList)
        awaitValue { years.textView(year) }!!.performClick()
        // Waits until the first best is the earlier ride, which shows the year filter took effect.
        awaitValue { records.value?.personalBestList?.firstOrNull()?.rideId?.toInt()?.takeIf { it == earlier.get("rideId").asInt } }!!
        // the rider opens that year's best ride and comes back
        awaitValue { bests.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        // Reading off the detail intent here means the later check sees only the intent started
        // after coming back.
        shadowOf(screen).nextStartedActivity
        var answers = 0
        // Counting values from this point on shows when the screen has answered again after the
        // return.
        records.observeForever { answers++ }
        val seen = answers
        // The rider comes back through stop and restart, without recreation.
        controller.pause().stop().restart().start().resume()
        // Waits for at least one new value after the restart, so the label and list below are
        // checked after the reload.
        awaitValue { (answers > seen).takeIf { it } }!!

        assertEquals(year, screen.binding.tvSelectYear.text.toString())
        awaitValue { bests.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        // After the reload the top best must still be the chosen year's ride, not the all-time
        // longest.
        assertEquals(earlier.get("rideId").asInt, shadowOf(screen).nextStartedActivity.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
    }
}
