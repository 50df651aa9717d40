/*
 * Builds the chart cards of one ride from the ride summary and its track samples and shows them in
 * a list. onCreate takes the view model and the length, height and temperature units from the host
 * SportsDetailActivity. onViewCreated observes the track data, and each emission rebuilds the
 * whole card list through chartInfoList and hands it to a new ChartInfoAdapter in showCharts. A
 * tapped card is passed to its full-screen activity through WeakDataHolder, not through the
 * intent. showHighlight uses the first card view the adapter reports and a cached flag so that the
 * tap guide appears only once.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentSportsChartBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.ChartFullscreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.PowerCurveChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.PowerPhaseChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.ScatterChartFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ChartInfoAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The chart tab of a ride: one card per series the ride recorded (altitude, speed, heart rate,
 * cadence, power, temperature), the zone distributions, the up/downhill split, the power curve,
 * the power phases and the pedal offsets. A tap on a card opens it full screen.
 */
class SportsChartFragment : Fragment() {

    /**
     * These values only tag the cards. The order of the cards comes from chartInfoList, and the
     * type also picks the full-screen activity in showCharts.
     */
    enum class ChartType {
        Altitude, Speed, HeartRate, Cad, Power, Temperature,
        HeartRateZone, SpeedRang, CadenceRang, PowerRange, UpAndDownhillRang, PowerCurve,
        PowerPhaseStart, PowerPhaseEnd, LeftPedalOffset, RightPedalOffset
    }

    companion object {
        const val TAG = "SportsChartFragment"

        /** The value ChartInfoAdapter shows as "--". */
        private const val NO_VALUE = -65535.0

        fun newInstance(): SportsChartFragment {
            return SportsChartFragment()
        }
    }

    private lateinit var sportsDetailViewModel: SportsDetailViewModel
    /**
     * Metric holds only until onCreate copies the host's unit settings.
     */
    private var unitTypeLength: UnitType = UnitType.Metric
    private var unitTypeHeight: UnitType = UnitType.Metric
    private var unitTemperature: UnitType = UnitType.Metric
    /**
     * Set by the first bound card and never reset, so later adapters created by showCharts do not
     * replace it.
     */
    private var firstChartView: View? = null

    /**
     * Inflated on first use with no parent view, and kept for the fragment's lifetime.
     */
    private val binding: FragmentSportsChartBinding by lazy { FragmentSportsChartBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a SportsDetailActivity; the casts fail otherwise. The units are read
        // only here, so unit changes made later in the host are not picked up.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        unitTypeLength = (activity as SportsDetailActivity).mUnitTypeLength
        unitTypeHeight = (activity as SportsDetailActivity).mUnitTypeHeight
        unitTemperature = (activity as SportsDetailActivity).mUnitTemperature
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = binding.viewStatusBarAndTitleBar.layoutParams
        params.height = SizeUtils.dp2px(56f)
        binding.viewStatusBarAndTitleBar.layoutParams = params
        binding.rvChart.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChart.isNestedScrollingEnabled = false
        // Charts need both the track and the summary. If the summary is still null, this emission
        // is skipped.
        sportsDetailViewModel.trackDataBean.observe(viewLifecycleOwner) { track ->
            val summary = sportsDetailViewModel.rideActivitySummary.value ?: return@observe
            // The time reported covers building the cards and setting the adapter, in
            // milliseconds, not the drawing of the charts.
            val startTime = System.currentTimeMillis()
            showCharts(chartInfoList(summary, track))
            sportsDetailViewModel.setChartDrawTime(System.currentTimeMillis() - startTime)
        }
    }

    private fun showCharts(chartInfoList: List<ChartInfo>) {
        // exerciseType 1 is the indoor case; it is also the type that makes chartInfoList use time
        // instead of distance on the x axis.
        val isIndoorRiding = sportsDetailViewModel.rideActivitySummary.value?.exerciseType == 1
        val adapter = ChartInfoAdapter(chartInfoList, requireContext(), unitTypeLength, unitTypeHeight)
        adapter.isIndoorRiding = isIndoorRiding
        // Keeps only the first view reported, so showHighlight points at the card that was bound
        // first.
        adapter.onItemViewLoadedListener = { itemView, _ -> if (firstChartView == null) firstChartView = itemView }
        adapter.setOnChartClickListener(object : ChartInfoAdapter.OnChartClickListener {
            override fun onChartClick(chartInfo: ChartInfo) {
                // The full-screen activities must read the card from WeakDataHolder under
                // "chart_info". Every target gets the indoor flag under ChartFullscreenActivity's
                // key.
                WeakDataHolder.getInstance().saveData("chart_info", chartInfo)
                val target = when (chartInfo.type) {
                    ChartType.PowerCurve -> PowerCurveChartFullScreenActivity::class.java
                    ChartType.PowerPhaseStart, ChartType.PowerPhaseEnd -> PowerPhaseChartFullScreenActivity::class.java
                    ChartType.LeftPedalOffset, ChartType.RightPedalOffset -> ScatterChartFullScreenActivity::class.java
                    else -> ChartFullscreenActivity::class.java
                }
                startActivity(Intent(requireContext(), target)
                    .putExtra(ChartFullscreenActivity.IS_INDOOR_RIDING_INTENT_KEY, isIndoorRiding))
            }
        })
        binding.rvChart.adapter = adapter
    }

    /**
     * The cards in the order they show. A series the ride did not record (empty, or all zero) gets
     * no card. Line charts run along the distance in metres, or along the time for indoor rides.
     */
    private fun chartInfoList(summary: RideActivityDescriptionBean, track: RideActivityTrackDataBean): List<ChartInfo> {
        val list = mutableListOf<ChartInfo>()
        // Values are matched to x values by index. A sample whose index is at or past the end of
        // xs is dropped, so 5 values against 3 x values give at most 3 points.
        val xs: List<Double> = if (summary.exerciseType == 1) track.time.map { it.toDouble() } else track.distance
        // A sample the device did not record is -65535 (cadence, heart rate, power), the float
        // maximum (speed, altitude) or 127 (temperature); it is left out of the line.
        fun points(values: List<Double>) =
            values.indices.filter { it < xs.size && values[it] != NO_VALUE }.map { Pair(xs[it], values[it]) }.toMutableList()
        // Only recorded values are converted. Converting NO_VALUE would give another number that
        // points would then plot, and any value of 1e9 or more, such as the float maximum, becomes
        // NO_VALUE.
        fun recorded(value: Double, convert: (Double) -> Double) = if (value != NO_VALUE && value < 1e9) convert(value) else NO_VALUE
        fun line(type: ChartType, name: String, unit: String, values: List<Double>, max: Double, avg: Double) {
            // A card needs at least one value that is neither 0 nor NO_VALUE. Heart rate samples
            // [0, -65535, 0] give no card, while [0, 120] give one.
            if (values.any { it != 0.0 && it != NO_VALUE }) {
                list.add(ChartInfo(type, "$name($unit)", maxDataValue = max, avgDataValue = avg, pointList = points(values)))
            }
        }
        // Rounds half up to one decimal: 18.26 becomes 182.6, rounds to 183, and gives 18.3.
        fun oneDecimal(value: Double) = Math.round(value * 10) / 10.0

        line(ChartType.Altitude, getString(R.string.altitude), ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight),
            track.altitude.map { recorded(it) { m -> ValueUnitConverter.getAltitude(m, unitTypeHeight) } },
            ValueUnitConverter.getAltitude(summary.maxAltitude.toDouble(), unitTypeHeight),
            ValueUnitConverter.getAltitude(summary.avgAltitude.toDouble(), unitTypeHeight))
        line(ChartType.Speed, getString(R.string.speed), ValueUnitConverter.getUnitHorizontalSpeed(0.0, unitTypeLength),
            track.speed.map { recorded(it) { ms -> ValueUnitConverter.getHorizontalSpeed(ms * 3.6, unitTypeLength) } },
            oneDecimal(ValueUnitConverter.getHorizontalSpeed(summary.maxSpeed * 3.6, unitTypeLength)),
            oneDecimal(ValueUnitConverter.getHorizontalSpeed(summary.avgMovingSpeed * 3.6, unitTypeLength)))
        line(ChartType.HeartRate, getString(R.string.heart_rate), "bpm", track.heartRate.map { it.toDouble() },
            summary.maxHrm.toDouble(), summary.avgHrm.toDouble())
        line(ChartType.Cad, getString(R.string.cadence), "rpm", track.cadence.map { it.toDouble() },
            summary.maxCad.toDouble(), summary.avgCad.toDouble())
        line(ChartType.Power, getString(R.string.power), "w", track.power.map { it.toDouble() },
            summary.maxPower.toDouble(), summary.avgPower.toDouble())
        line(ChartType.Temperature, getString(R.string.temperature), ValueUnitConverter.getTemperatureUnit(0.0, unitTemperature),
            track.temperature.map { if (it == 127) NO_VALUE else ValueUnitConverter.getTemperatureValue(it.toDouble(), unitTemperature) },
            ValueUnitConverter.getTemperatureValue(summary.maxTemperature.toDouble(), unitTemperature),
            ValueUnitConverter.getTemperatureValue(summary.avgTemperature.toDouble(), unitTemperature))
        // A line chart's peak-average picker reads the power peaks.
        list.find { it.type == ChartType.Power }?.peakPower = summary.peakPower?.toMutableList()

        // A zone card needs a non-empty list with at least one percentage above 0. Its max and
        // average are NO_VALUE, so they show as "--".
        fun zones(type: ChartType, name: String, zones: List<RideActivityDescriptionBean.ZoomBean>?) {
            if (!zones.isNullOrEmpty() && zones.any { it.percentage > 0f }) {
                list.add(ChartInfo(type, name, maxDataValue = NO_VALUE, avgDataValue = NO_VALUE,
                    pointList = mutableListOf(), zoomBeanList = zones.toMutableList()))
            }
        }
        zones(ChartType.HeartRateZone, getString(R.string.heart_rate_zone), summary.hrZoom)
        zones(ChartType.SpeedRang, getString(R.string.speed_zones), summary.spZoom)
        zones(ChartType.CadenceRang, getString(R.string.cadence_zones), summary.cadZoom)
        zones(ChartType.PowerRange, getString(R.string.power_zones), summary.powerZoom)
        // Unlike the other zone cards, the up/downhill card only needs a non-empty list, with no
        // percentage check.
        summary.upAndDownSlopeZoom?.takeIf { it.isNotEmpty() }?.let {
            list.add(ChartInfo(ChartType.UpAndDownhillRang, getString(R.string.up_and_downhill), maxDataValue = NO_VALUE,
                avgDataValue = NO_VALUE, pointList = mutableListOf(), upAndDownSlopeZoomBeanList = it.toMutableList()))
        }
        // Both the duration and the power are parsed from text, and an entry that fails either
        // parse is dropped. The entry "60" with "250" becomes the point (60, 250, "1min"), and the
        // points are sorted by duration.
        val curve = summary.peakPower.orEmpty().mapNotNull { peak ->
            val seconds = peak.type.toDoubleOrNull() ?: return@mapNotNull null
            val power = peak.maxPower.toDoubleOrNull() ?: return@mapNotNull null
            PowerCurveInfo(seconds, power, durationLabel(seconds.toInt()))
        }.sortedBy { it.xValue }
        if (curve.any { it.yValue > 0 }) {
            list.add(ChartInfo(ChartType.PowerCurve, getString(R.string.power_curve), maxDataValue = NO_VALUE,
                avgDataValue = NO_VALUE, pointList = mutableListOf(), powerCurveInfoList = curve.toMutableList()))
        }

        // Power phases and pedal offsets hold a [left, right] pair per sample; the decoder fills a sample
        // the device did not record with NO_VALUE.
        fun side(pairs: List<Array<Double>>, i: Int) =
            pairs.indices.filter { it < xs.size && pairs[it].size > i && pairs[it][i] != NO_VALUE }.map { Pair(xs[it], pairs[it][i]) }.toMutableList()
        // True if any sample holds any recorded side. An empty list gives false.
        fun anyRecorded(pairs: List<Array<Double>>) = pairs.any { pair -> pair.any { it != NO_VALUE } }
        // A phase card shows if either its normal or its peak samples hold data. The left side
        // goes to the first list of each pair, the right side to the second.
        fun phase(type: ChartType, name: String, normal: List<Array<Double>>, peak: List<Array<Double>>) {
            if (anyRecorded(normal) || anyRecorded(peak)) {
                list.add(ChartInfo(type, name, maxDataValue = NO_VALUE, avgDataValue = NO_VALUE,
                    pointList = side(normal, 0), pointList2 = side(normal, 1), powerPhaseType = 1,
                    peakPointList = side(peak, 0), peakPointList2 = side(peak, 1)))
            }
        }
        phase(ChartType.PowerPhaseStart, getString(R.string.power_phase_start), track.powerPhaseStart, track.powerPhasePeakStart)
        phase(ChartType.PowerPhaseEnd, getString(R.string.power_phase_end), track.powerPhaseEnd, track.powerPhasePeakEnd)
        // Both pedal offset cards come and go together. Each card's average is the matching
        // element of avgPco (0 left, 1 right), and NO_VALUE when that element is missing.
        if (anyRecorded(track.pco)) {
            list.add(ChartInfo(ChartType.LeftPedalOffset, getString(R.string.pco_left) + "(mm)", maxDataValue = NO_VALUE,
                avgDataValue = summary.avgPco?.getOrNull(0) ?: NO_VALUE, pointList = side(track.pco, 0)))
            list.add(ChartInfo(ChartType.RightPedalOffset, getString(R.string.pco_right) + "(mm)", maxDataValue = NO_VALUE,
                avgDataValue = summary.avgPco?.getOrNull(1) ?: NO_VALUE, pointList = side(track.pco, 1)))
        }
        // Set after every card is added, so the flag lands on whichever card ends up last. An
        // empty list flags nothing.
        list.lastOrNull()?.isLast = true
        return list
    }

    /** 5 -> "5s", 60 -> "1min", 3600 -> "1h". */
    private fun durationLabel(seconds: Int): String = when {
        // The hour check must come first. 7200 gives "2h", 3660 is not whole hours and gives
        // "61min", and 90 gives "90s".
        seconds >= 3600 && seconds % 3600 == 0 -> "${seconds / 3600}h"
        seconds >= 60 && seconds % 60 == 0 -> "${seconds / 60}min"
        else -> "${seconds}s"
    }

    /**
     * Shows, once and only for an official ride, that a chart opens full screen when tapped.
     */
    fun showHighlight() {
        lifecycleScope.launch {
            if (!sportsDetailViewModel.isOfficialActivity()) {
                return@launch
            }
            // Anything but true, including null, lets the guide show.
            if (LocalCacheManager.getInstance().getSportsDetailShowHighlightForChart().getOrNull() == true) {
                return@launch
            }
            // Gives the list 200 ms to bind its first card. If firstChartView is still null,
            // nothing is shown and nothing is saved, so a later call tries again.
            delay(200)
            val chartView = firstChartView ?: return@launch
            // The tip slides in from 500 px to the left over 300 ms and bounces as it stops.
            val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
            animation.duration = 300
            animation.interpolator = BounceInterpolator()
            HighlightPro.with(this@SportsChartFragment)
                .setHighlightParameter {
                    HighlightParameter.Builder()
                        .setHighlightView(chartView)
                        .setTipsViewId(R.layout.guide_activity_detail_lap_rotate_tips_layout)
                        .setHighlightShape(RectShape(getDp(4f), getDp(4f), 4F))
                        .setHighlightHorizontalPadding(getDp(15F))
                        .setHighlightVerticalPadding(getDp(15F))
                        .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                        .setTipViewDisplayAnimation(animation)
                        .build()
                }
                .interceptBackPressed(true)
                .show()
            // The flag is saved only after show has been called, so a ride that returned early
            // above does not use up the guide.
            LocalCacheManager.getInstance().saveSportsDetailShowHighlightForChart()
        }
    }
}
