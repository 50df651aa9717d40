/*
 * Covers the monthly rides screen reached from the home page, plus two related paths tested
 * without MainActivity. The first test adds one ride and opens the screen from home. It polls the
 * totals, the month bar and the ride list, then checks that Share starts the share activity. The
 * second test seeds the disk cache with a month the server will not return and selects it. It runs
 * the view model's fetch flow to its last result and checks that the selection moved to the
 * fetched month. The third test starts the share screen with a real PNG, recreates it and checks
 * that the file is deleted once the screen closes.
 */
package com.melnevel.globalapp.main.fragment

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.MyActivityListAdapter
import com.melnevel.globalapp.share.activity.MyActivityShareActivity
import com.melnevel.stubs.server.StandInServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * The rides by month (G2), reached from the home page: the rider's totals in km, the months ridden in the
 * month bar, and the totals shared as a picture, which a turned share screen still shows.
 */
@RunWith(RobolectricTestRunner::class)
class MyActivityFragmentTest {
    @Test
    fun showsTheTotalsAndTheMonthsAndSharesThem() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "mine-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, Date())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tapping the home page's "more" link swaps in the MyActivityFragment, which is awaited
        // before it is read.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.toMoreActivity.performClick()
        eventually { main.supportFragmentManager.fragments.any { it is MyActivityFragment && it.isVisible } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MyActivityFragment>().single()
        // One ride added, so the total ride count reads 1.
        eventually { mine.binding.tvTotalFrequency.text.toString() == "1" }
        // Same km conversion as the home page: rideDistance divided by 100_000, two decimals with
        // a dot.
        assertEquals(String.format(Locale.ENGLISH, "%.2f", ride.get("rideDistance").asDouble / 100_000), mine.binding.tvGrandTotalMileage.text.toString())
        eventually { mine.binding.rvMonths.adapter?.itemCount == 1 }
        val list = mine.binding.rvActivityList
        // List items can be null, hence the safe call; this waits until the added ride's id is in
        // the adapter's current list.
        eventually { (list.adapter as? MyActivityListAdapter)?.currentList?.any { it?.rideId == ride.get("rideId").asInt } == true }

        // Storage permissions are granted before Share is pressed.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        mine.binding.llShare.performClick()
        assertEquals(MyActivityShareActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A month picked in the months kept from the last start, before a fetch answered, that the fetched months lack: the last fetched month is picked. */
    @Test
    fun aMonthPickedInTheKeptMonthsThatIsGoneMovesToTheLastFetchedMonth() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "mine-kept-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, Date())
        // A cached summary with only January 2020, a month with no ride on the server, stands for
        // the months kept from the last start.
        AppCacheDiskManager.instance.putMainRecordStatistics(ActivitySummaryAndMonthInfo(1, 5000.0, 600, 8.0, listOf(ActivitySummaryAndMonthInfo.MonthInfo("2020", "1"))))
        val model = MainPageViewModel()
        // selectedDate uses the "year.month" form, here picking the kept month the fetch will
        // lack.
        model.selectedDate = "2020.1"

        // toList collects every emission of the flow; the last is the fetched answer, and
        // getOrThrow fails the test if it carries an error.
        val fetched = runBlocking { model.getActivitySummaryAndMonth().toList() }.last().getOrThrow()

        // The ride added today gives exactly one fetched month, which must now be both the
        // selected date and marked selected.
        val month = fetched.month!!.single()
        assertEquals("${month.year}.${month.month}", model.selectedDate)
        assertTrue(month.isSelected)
    }

    @Test
    fun theShareScreenTurnedStillShowsThePictureAndDeletesItWhenClosed() {
        SignedInRider.signIn(StandInServer.shared, "mine-turn-${System.nanoTime()}@example.org")
        // A plain Activity serves only as the context to call jump from; its started intent is
        // captured next.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 40 by 30 PNG; its height of 30 is checked later to prove the screen loaded this file.
        val picture = File.createTempFile("summary", ".png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        MyActivityShareActivity.jump(host, "", "Rider", "12.34", "km", picture.path)

        // recreate() tears the share activity down and rebuilds it, as turning the screen does,
        // and the picture must survive that.
        val share = Robolectric.buildActivity(MyActivityShareActivity::class.java, shadowOf(host).nextStartedActivity!!).setup().recreate()
        assertEquals(30, (share.get().findViewById<ImageView>(R.id.summaryBitmap).drawable as BitmapDrawable).bitmap.height)
        // finish() is called before the lifecycle is driven to destroy, so the activity is closed
        // for good rather than rebuilt; by then the picture file must be gone.
        share.get().finish()
        share.pause().stop().destroy()
        assertFalse(picture.exists())
    }
}
