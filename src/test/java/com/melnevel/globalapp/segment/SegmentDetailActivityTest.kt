/*
 * Covers the segment detail screen in two tests. The first inserts a segment with a three-point
 * track under "_info.coords" and opens the screen through SegmentDetailActivity.jump. It reads the
 * activity's segmentLocations and the shown title, distance and slope, then taps "collect" twice
 * and watches the segment's _collectors array gain and lose the rider. The second taps "share" and
 * takes the image stream out of the chooser intent. It decodes that picture from the app's cache,
 * reads its QR code with ZXing and compares the text with the server's share link.
 */
package com.melnevel.globalapp.segment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * I1: a segment's detail shows its track (from the segment's file) and figures, and collecting it marks it for the rider on
 * the server; sharing it hands a picture to the share sheet whose QR code holds the server's share link.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentDetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDetailDrawsTheTrackAndCollectsTheSegment() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-detail@example.org")
        // Each coordinate is a latitude, longitude, altitude triple running north from 45.0 to
        // 45.002.
        val coords = list(listOf(listOf(45.0, 7.0, 300.0), listOf(45.001, 7.0, 305.0), listOf(45.002, 7.0, 311.0)))
        val segment = server.state.table("segments").insert(
            obj("title" to "Chapel climb", "_owner" to rider.memberId, "distance" to 222.0, "avgSlope" to 0.05, "totalAscent" to 11,
                "startPosLat" to 45.0, "startPosLon" to 7.0, "endPosLat" to 45.002, "endPosLon" to 7.0, "_info" to obj("coords" to coords))
        )
        val id = "${segment.i("_id")}"
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        SegmentDetailActivity.jump(launcher, id)
        // The intent that jump sent from the host activity is the one launched here.
        ActivityScenario.launch<SegmentDetailActivity>(shadowOf(launcher).nextStartedActivity).use { scenario ->
            var track: List<Location>? = null
            // segmentLocations stays null until the track is loaded, so the poll copies it out on
            // the main thread and retries until it is set.
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { track = it.segmentLocations }
                track != null
            }
            // Only the latitudes are compared; they must keep the order of the stored coords.
            assertEquals(listOf(45.0, 45.001, 45.002), track!!.map { it.latitude })
            compose.onNodeWithText("Chapel climb").assertExists()
            compose.onNodeWithText("0.22km").assertExists() // metres and a fraction from the server
            // avgSlope 0.05 is shown as 5.0%, the fraction times 100 with one decimal.
            compose.onNodeWithText("5.0%").assertExists()

            // The same "collect" control toggles: the first tap must add the rider's member id to
            // _collectors and the second must remove it.
            compose.onNodeWithContentDescription("collect").performSemanticsAction(SemanticsActions.OnClick)
            // The safe call lets the poll keep going while the segment has no _collectors array
            // yet.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); segment.getAsJsonArray("_collectors")?.any { it.asInt == rider.memberId } == true }
            compose.onNodeWithContentDescription("collect").performSemanticsAction(SemanticsActions.OnClick)
            // none is true for an empty array, so this also passes if the second tap leaves
            // _collectors present but empty.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); segment.getAsJsonArray("_collectors")?.none { it.asInt == rider.memberId } == true }
        }
    }

    @Test
    fun sharingASegmentGivesAPictureWithItsShareLink() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-share@example.org")
        val segment = server.state.table("segments").insert(
            obj("title" to "Lighthouse climb", "_owner" to rider.memberId, "distance" to 1800.0, "avgSlope" to 4.0, "totalAscent" to 70,
                "startPosLat" to 45.0, "startPosLon" to 7.0, "endPosLat" to 45.016, "endPosLon" to 7.0)
        )
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        SegmentDetailActivity.jump(launcher, "${segment.i("_id")}")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<SegmentDetailActivity>(shadowOf(launcher).nextStartedActivity).use {
            // Sharing is tapped only once the title is shown, which means the segment has loaded.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNodeWithText("Lighthouse climb").assertExists() }.isSuccess }
            compose.onNodeWithContentDescription("share").performSemanticsAction(SemanticsActions.OnClick)
            var chooser: Intent? = null
            // nextStartedActivity takes the next queued intent, which here is the chooser wrapping
            // the actual send intent.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); chooser = shadowOf(app).nextStartedActivity; chooser != null }
            // The ACTION_SEND intent travels inside the chooser as EXTRA_INTENT.
            val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // Only the URI's last path segment is used, as a file name in the external cache
            // directory, or in the internal cache if there is no external one.
            val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment!!
            val picture = BitmapFactory.decodeFile(java.io.File(app.externalCacheDir ?: app.cacheDir, shared).path)
            // getPixels fills the array row by row with a stride equal to the width, the layout
            // RGBLuminanceSource expects.
            val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
            // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes
            // it; decode throws if no QR code is found.
            val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))).text
            // The QR text must be the server's base URL followed by /share/3/, the segment id and
            // ?extra=0.
            assertEquals("${server.baseUrl}/share/3/${segment.i("_id")}?extra=0", link)
        }
    }
}
