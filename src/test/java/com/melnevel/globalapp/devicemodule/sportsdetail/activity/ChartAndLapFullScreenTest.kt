/*
 * Checks that a ride's detail screen opens its chart cards and lap table full screen, and that the
 * full-screen views show values computed from the ride's points. openRide signs in a new rider,
 * stores a ride from a day ago through RidesOnServer and opens SportsDetailActivity on it. The
 * optional pedals transform is applied to each RidePoint with its index, which lets a test shape
 * power, heart rate, cadence and pedal data. Each test picks a tab and taps a card or the rotate
 * control. It then builds the activity named by the intent the detail screen started, and reads
 * that activity's views.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterDataSet
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.databinding.ActivityScatterChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ChartInfoAdapter
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ride detail (G6): a chart card and the lap table (with each lap's speed, heart rate, cadence and power, and last the ride's total) open full screen from their tabs. */
@RunWith(RobolectricTestRunner::class)
class ChartAndLapFullScreenTest {
    private val server = StandInServer.shared

    private fun openRide(prefix: String, pedals: (RidePoint.(Int) -> RidePoint)? = null): SportsDetailActivity {
        val me = SignedInRider.signIn(server, "$prefix-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1), pedals = pedals)
        val intent = Intent(RuntimeEnvironment.getApplication(), SportsDetailActivity::class.java)
            .putExtra(SportsDetailActivity.RIDE_ID, ride.get("rideId").asInt)
        val screen = Robolectric.buildActivity(SportsDetailActivity::class.java, intent).setup().get()
        // Tests wait for the track data to load, because the cards and laps are built from it.
        eventually { screen.viewModel.trackDataBean.value != null }
        return screen
    }

    /** Taps the first chart card of [viewType] (on the view [target] picks from the card) and returns what it opened. */
    private fun SportsDetailActivity.openCard(viewType: Int, target: (View) -> View) {
        val cards = findViewById<RecyclerView>(R.id.rv_chart)
        // The chart list fills asynchronously, so its adapter is polled until it has items.
        eventually { (cards.adapter?.itemCount ?: 0) > 0 }
        // first throws if no card of that view type exists.
        val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == viewType }
        // A RecyclerView has no view holder for a position that is not laid out, so the card is
        // scrolled into view and its holder awaited before it is tapped.
        cards.scrollToPosition(at)
        eventually { cards.findViewHolderForAdapterPosition(at) != null }
        target(cards.findViewHolderForAdapterPosition(at)!!.itemView).performClick()
    }

    @Test
    fun aChartOpensFullScreenWithItsTrack() {
        val screen = openRide("chart")
        // Selecting the chart tab in the bottom navigation shows rv_chart.
        screen.binding.navView.selectedItemId = R.id.item_chart
        val cards = screen.findViewById<RecyclerView>(R.id.rv_chart)
        eventually { cards.findViewHolderForAdapterPosition(0) != null }
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        // On a chart card, the click is taken by flChart, the chart frame, not by the whole row.
        card.findViewById<View>(R.id.flChart).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        // Robolectric records the started intent without launching anything, so the full-screen
        // activity is built from that intent by hand.
        val full = Robolectric.buildActivity(ChartFullscreenActivity::class.java, opened).setup().get()
        val title = full.findViewById<TextView>(R.id.tv_chart_title).text.toString()
        // The first card is the altitude chart; its title starts with the altitude string.
        assertTrue(title, title.startsWith(screen.getString(R.string.altitude)))
        // one point a second of the ten-minute ride
        assertTrue(full.findViewById<LineChart>(R.id.chart_fullscreen).data.entryCount >= 590)
    }

    @Test
    fun thePowerCurveOpensFullScreen() {
        // a 30 s effort at 400 W in a ride at 150 W
        val screen = openRide("curve") { copy(power = if (it in 100 until 130) 400 else 150) }
        screen.binding.navView.selectedItemId = R.id.item_chart
        screen.openCard(ChartInfoAdapter.TYPE_POWER_CURVE) { it } // the card is the whole row

        val full = Robolectric.buildActivity(PowerCurveChartFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The curve is read as duration in seconds mapped to best average power in watts.
        val curve = (full.findViewById<LineChart>(R.id.chartFullscreen).data.getDataSetByIndex(0) as LineDataSet).entries.associate { it.x to it.y }
        // best 30 s is the effort, best 10 min the whole ride's mean
        assertEquals(400f, curve[30f])
        // (30 × 400 + 570 × 150) / 600 = 97500 / 600 = 162.5 W, with 1 W of tolerance.
        assertEquals((30 * 400 + 570 * 150) / 600f, curve[600f]!!, 1f)
    }

    @Test
    fun thePedalChartsOpenFullScreen() {
        // Every point gets 200 W, a pco pair of 4 and -3, and a power phase from 20° to 200°.
        val screen = openRide("pedals") { copy(power = 200, pco = 4 to -3, powerPhase = 20f to 200f) }
        screen.binding.navView.selectedItemId = R.id.item_chart

        // This card opens from its llChart view.
        screen.openCard(ChartInfoAdapter.TYPE_SCATTER_CHART) { it.findViewById(R.id.llChart) }
        val offsets = Robolectric.buildActivity(ScatterChartFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The full-screen layout uses data binding, so its binding is taken from the content
        // view's first child to reach the title and chart.
        val shown = DataBindingUtil.getBinding<ActivityScatterChartFullScreenBinding>(offsets.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(screen.getString(R.string.pco_left), shown.tvChartTitle.text.toString())
        // The left pco scatter must hold nearly one entry per second, each at 4, the first value
        // of the pco pair.
        assertTrue((shown.scatterChart.data.getDataSetByIndex(0) as ScatterDataSet).entries.let { it.size >= 590 && it.all { e -> e.y == 4f } })

        // The two-point scatter card opens from flChart instead.
        screen.openCard(ChartInfoAdapter.TYPE_TWO_POINT_SCATTER_CHART) { it.findViewById(R.id.flChart) }
        val phase = Robolectric.buildActivity(PowerPhaseChartFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(screen.getString(R.string.power_phase_start), phase.findViewById<TextView>(R.id.tvChartTitle).text.toString())
    }

    @Test
    fun theLapTableOpensFullScreen() {
        // Heart rate cycles 140 to 149, cadence is a steady 85, and power is 150 W for the first
        // 300 points and 250 W after them.
        val screen = openRide("laps") { copy(heartRate = 140 + it % 10, cadence = 85, power = if (it < 300) 150 else 250) }
        screen.binding.navView.selectedItemId = R.id.item_lap
        // its one lap and the total
        eventually { screen.findViewById<RecyclerView>(R.id.rvLap).adapter?.itemCount == 2 }
        // llRotate opens the lap table full screen.
        screen.findViewById<View>(R.id.llRotate).performClick()

        val full = Robolectric.buildActivity(SportsLapFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val table = full.findViewById<RecyclerView>(R.id.rvLap)
        eventually { table.findViewHolderForAdapterPosition(0) != null }
        val row = table.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", row.findViewById<TextView>(R.id.tvLap).text.toString())
        assertEquals("00:10:00", row.findViewById<TextView>(R.id.tvRecordTime).text.toString())
        // speed (km/h), heart rate, cadence and power, each average and maximum, from the lap's points
        assertEquals(listOf("28.0", "28.0", "144", "149", "85", "85", "200", "250"),
            listOf(R.id.tvAvgSpd, R.id.tvMaxSpd, R.id.tvAvgHr, R.id.tvMaxHr, R.id.tvAvgCad, R.id.tvMaxCad, R.id.tvAvgPwr, R.id.tvMaxPwr)
                .map { row.findViewById<TextView>(it).text.toString() })
        // the lap's 4662 m, shown in km
        assertEquals("4.66", row.findViewById<TextView>(R.id.tvDst).text.toString())
    }

    @Test
    fun theLapTableEndsWithTheRidesTotal() {
        // A flat heart rate of 140 makes the total's average exactly 140.
        val screen = openRide("total") { copy(heartRate = 140) }
        screen.binding.navView.selectedItemId = R.id.item_lap
        val tab = screen.findViewById<RecyclerView>(R.id.rvLap)
        // Position 1 is the total row, after the ride's single lap.
        eventually { tab.findViewHolderForAdapterPosition(1) != null }
        val label = tab.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvLap)
        // The text and colour are compared as one pair, so a failure reports both.
        assertEquals("Total" to screen.getColor(R.color.colorPrimary), label.text.toString() to label.currentTextColor)
        screen.findViewById<View>(R.id.llRotate).performClick()

        val full = Robolectric.buildActivity(SportsLapFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val table = full.findViewById<RecyclerView>(R.id.rvLap)
        eventually { table.findViewHolderForAdapterPosition(1) != null }
        val total = table.findViewHolderForAdapterPosition(1)!!.itemView
        // Reads the text of each listed view in the total row, in the order given.
        fun shown(vararg ids: Int) = ids.map { total.findViewById<TextView>(it).text.toString() }
        // the ride's time, distance, heart rate and climb (the session holds the climb, the lap doesn't); "--" for NP, pedal
        // balance, vertical speeds, temperature and calories, which the ride's file doesn't hold
        assertEquals(listOf("00:10:00", "4.66", "140", "29"), shown(R.id.tvRecordTime, R.id.tvDst, R.id.tvAvgHr, R.id.tvClimb))
        assertEquals(List(7) { "--" }, shown(R.id.tvNP, R.id.tvLeftBalance, R.id.tvRightBalance, R.id.tvAvgPosVerticalSpd, R.id.tvAvgNegVerticalSpd,
            R.id.tvAvgTemperature, R.id.tvCalorie))
    }
}
