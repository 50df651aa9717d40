package com.melnevel.globalapp.share.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.databinding.ActivityShareActivityBinding
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.fragment.ShareActivityDataFragment
import com.melnevel.globalapp.share.fragment.SharePictureFragment
import com.melnevel.globalapp.share.fragment.WatermarkPhotoFragment
import com.melnevel.stubs.server.StandInServer
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Share a ride (M1, from the ride detail): as a data card picture, as a watermarked photo, or as a GPX file. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityActivityTest {
    private val server = StandInServer.shared

    private fun openShare(prefix: String): ShareActivityActivity {
        // nanoTime in the email gives each call a new account on the shared server, so rides from
        // other tests do not mix in.
        val me = SignedInRider.signIn(server, "$prefix-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The id, title and start time come from the server's ride; the remaining figures are
        // fixed strings, and the watermark test reads the "30" ascent back from the screen.
        val bean = SportsBaseBean(ride.get("rideId").asInt, "", "Rider", ride.get("title").asString, 0, ride.get("startTime").asString,
            "4.68", "km", "00:10:00", "28.1", "km/h", "30", "m", "120")
        ShareActivityActivity.jump(host, bean, "/none/summary.png", "/none/segment.png", "/none/chart.png", shareUrl = "")
        // The screen is built from the intent that jump queued on the host.
        val screen = Robolectric.buildActivity(ShareActivityActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return screen
    }

    /**
     * Reads the data binding of the content view's first child; the !! fails if that view has no
     * binding.
     */
    private fun ShareActivityActivity.tabs() = DataBindingUtil.getBinding<ActivityShareActivityBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * A fragment counts as shown only when it is visible and its view has a width, that is, after
     * layout.
     */
    private inline fun <reified F : Fragment> ShareActivityActivity.shown(): View =
        awaitValue { supportFragmentManager.fragments.firstOrNull { it is F && it.isVisible }?.view?.takeIf { it.width > 0 } }!!

    /** Taps "more" and returns the picture the share sheet gets (the app writes it to its cache). */
    private fun ShareActivityActivity.sharePicture(tab: View): Bitmap {
        // A snapshot of the cache files, so the file the share writes can be told apart from files
        // already there.
        val before = externalCacheDir!!.listFiles().orEmpty().toSet()
        tab.findViewById<View>(R.id.ll_share_to_more).performClick()
        // Each poll pops one started intent and drops it unless it is a chooser, so intents
        // started before the chooser are consumed here.
        val sheet = awaitValue { shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        assertEquals("image/*", sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Exactly one new file whose name starts with Share_ must appear; single throws on none or
        // on several.
        val file = (externalCacheDir!!.listFiles().orEmpty().toSet() - before).single { it.name.startsWith("Share_") }
        return BitmapFactory.decodeFile(file.path)
    }

    @Test
    fun sharesTheDataCardWithTheChartAsAPicture() {
        val screen = openShare("card")
        val card = screen.shown<SharePictureFragment>()
        card.findViewById<View>(R.id.tvChartData).performClick()
        // Tapping the chart control must make the chart frame visible before the picture is taken.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.flChartBitmap).visibility)
        val content = card.findViewById<View>(R.id.llContent)
        // Waits until no layout is pending, so the content's width and height are final when they
        // are compared with the picture.
        awaitValue { content.takeIf { it.isLayoutRequested.not() } }

        val picture = screen.sharePicture(card)
        // The shared picture has the content view's exact pixel size, so its width must match.
        assertEquals(content.width, picture.width)
        assertEquals(content.height, picture.height)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the background list takes what the square photo leaves
    fun sharesAPhotoWithTheRideAsAWatermark() {
        // the operator's background photos on the server: red, green, blue
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEach { colour ->
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val key = "watermark/${System.nanoTime()}.png"
            server.state.files[key] = png.toByteArray()
            server.state.table("watermarks").insert(JsonObject().apply { addProperty("defaultBackground", server.state.fileUrl(key)) })
        }
        val screen = openShare("watermark")
        // tvCustom switches to the watermark photo tab.
        screen.tabs().tvCustom.performClick()
        val photo = screen.shown<WatermarkPhotoFragment>()
        val backgrounds = photo.findViewById<RecyclerView>(R.id.rvBg)
        // Taps ivPicture2 in the background list's second item once that item has been laid out.
        awaitValue { backgrounds.findViewHolderForAdapterPosition(1) }!!.itemView.findViewById<View>(R.id.ivPicture2).performClick()
        awaitValue { photo.findViewById<RecyclerView>(R.id.rvStyle).findViewHolderForAdapterPosition(1) }!!.itemView.findViewById<View>(R.id.ivPicture).performClick()
        // "30" is the ascent that openShare put into the bean.
        assertEquals("30", photo.findViewById<TextView>(R.id.tvAscent).text.toString())
        // The background image must actually load before the picture is shared.
        assertNotNull(awaitValue { photo.findViewById<ImageView>(R.id.ivBackGround).drawable })

        val picture = screen.sharePicture(photo)
        val frame = photo.findViewById<View>(R.id.flWatermark)
        assertEquals(frame.width, picture.width)
        // The picture must be a square with the watermark frame's width as its side.
        assertEquals(frame.width, picture.height)
    }

    @Test
    fun sharesTheRideAsAGpxFile() {
        val screen = openShare("share")
        // tvActivityData switches to the file tab.
        screen.tabs().tvActivityData.performClick()
        val fileTab = screen.shown<ShareActivityDataFragment>()
        val types = fileTab.findViewById<RecyclerView>(R.id.rv_file)
        awaitValue { types.findViewHolderForAdapterPosition(1) }!!.itemView.performClick() // .GPX
        fileTab.findViewById<View>(R.id.ll_share_to_more).performClick()

        val sheet = awaitValue { shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        val uri = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI's last path segment is looked up as a file name in
        // MyFileUtil.getIgpDownloadDir.
        val file = File(MyFileUtil.getIgpDownloadDir(), uri.lastPathSegment!!)
        assertTrue(file.name.endsWith(".gpx"))
        // A GPX document contains a <gpx element.
        assertTrue(file.readText().contains("<gpx"))
    }
}
