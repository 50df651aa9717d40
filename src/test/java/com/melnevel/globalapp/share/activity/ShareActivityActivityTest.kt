package com.melnevel.globalapp.share.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.databinding.ActivityShareActivityBinding
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.fragment.ShareActivityDataFragment
import com.melnevel.stubs.server.StandInServer
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Share a ride (M1, from the ride detail): as a GPX file, fetched from the server and handed to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityActivityTest {
    @Test
    fun sharesTheRideAsAGpxFile() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "share-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bean = SportsBaseBean(ride.get("rideId").asInt, "", "Rider", ride.get("title").asString, 2, ride.get("startTime").asString,
            "4.68", "km", "00:10:00", "28.1", "km/h", "30", "m", "120")
        ShareActivityActivity.jump(host, bean, "/none/summary.png", "/none/segment.png", "/none/chart.png", shareUrl = "")
        val screen = Robolectric.buildActivity(ShareActivityActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val tabs = DataBindingUtil.getBinding<ActivityShareActivityBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        tabs.tvActivityData.performClick()
        RidesOnServer.idleUntil { screen.supportFragmentManager.fragments.any { it is ShareActivityDataFragment && it.isVisible } }
        val fileTab = screen.supportFragmentManager.fragments.filterIsInstance<ShareActivityDataFragment>().single().requireView()
        val types = fileTab.findViewById<RecyclerView>(R.id.rv_file)
        RidesOnServer.idleUntil { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // .GPX
        fileTab.findViewById<View>(R.id.ll_share_to_more).performClick()

        val started = ArrayList<Intent>()
        fun sheet() = started.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        RidesOnServer.idleUntil {
            shadowOf(screen).nextStartedActivity?.let { started += it }
            sheet() != null
        }
        val send = sheet()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(MyFileUtil.getIgpDownloadDir(), uri.lastPathSegment!!)
        assertTrue(file.name.endsWith(".gpx"))
        assertTrue(file.readText().contains("<gpx"))
    }
}
