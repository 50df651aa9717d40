/*
 * Seeds one manual row in the shared StandInServer's manuals table, opens ProductManualActivity,
 * lays out its list by hand and checks that a header row names the category.
 */
package com.melnevel.globalapp.more.aftersales

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After-sales product manuals: the manuals the operator published, grouped under their category. */
@RunWith(RobolectricTestRunner::class)
class ProductManualActivityTest {

    @Test
    fun publishedManualsAreListedUnderTheirCategory() {
        val server = StandInServer.shared
        // The nanoTime email keeps this rider apart from other tests on the shared server.
        SignedInRider.signIn(server, "manuals-${System.nanoTime()}@example.org")
        // The empty image leaves only the category and name to show.
        server.state.table("manuals").insert(obj("category" to "Bike computers", "name" to "iGS630", "image" to ""))

        val activity = Robolectric.buildActivity(ProductManualActivity::class.java).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rvData)
        // The list is shown only once the manuals have loaded.
        eventually { list.visibility == View.VISIBLE }
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its child rows so
        // they can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows without a tvHeader, such as manual rows, are skipped by mapNotNull.
        val headers = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvHeader)?.text?.toString() }
        // The headers found are the failure message, so a miss shows what was listed instead.
        assertTrue(headers.toString(), "Bike computers" in headers)
    }
}
