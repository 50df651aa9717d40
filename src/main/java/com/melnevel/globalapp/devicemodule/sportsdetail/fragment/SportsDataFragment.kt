/*
 * Shows one ride's summary statistics, grouped as distance, speed, time, heart rate, cadence,
 * power, pedalling dynamics, grade, climb, vertical speed, altitude and temperature, and fills
 * them from the `rideActivitySummary` LiveData of the shared `SportsDetailViewModel`. The host
 * must be a `SportsDetailActivity` that also implements `OnListFragmentInteractionListener`:
 * `onAttach` rejects any other host, and `onCreate` casts to the activity to get the view model.
 * During each emission, the activity's unit settings are read again for every converted value.
 * Each group follows the same pattern: its container is hidden when no member value passes its
 * validity check, and otherwise only the members that pass are written. Views are reached both
 * through the lazily built binding and through `findViewById` on the same root.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RideDataValuevalidator
import com.melnevel.globalapp.databinding.FragmentSportsDataBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.PeakPowerStateListAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

/**
 * 骑行数据
 */
class SportsDataFragment : Fragment() {
    /**
     * Set in `onCreate` from the host activity, so it is ready before `onViewCreated` subscribes
     * to it. Any access before `onCreate` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var sportsDetailViewModel: SportsDetailViewModel

    /**
     * The layout is inflated on first access, which is `onCreateView`, and is then kept for the
     * fragment's lifetime. If the view is created again, the same view tree comes back with any
     * visibility set to `GONE` earlier still in place.
     */
    private val binding by lazy {
        FragmentSportsDataBinding.inflate(layoutInflater)
    }

    /**
     * Holds the host between `onAttach` and `onDetach`, and is null outside that window.
     */
    private var listener: OnListFragmentInteractionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws `ClassCastException` if the fragment is placed in any activity other
        // than `SportsDetailActivity`.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first access to `binding` here inflates the layout with no parent. The `inflater`
        // and `container` passed in are not used for it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title spacer is sized before the observer is registered, so its height is already
        // fixed when the first summary is drawn.
        initView()
        // The observer is tied to `viewLifecycleOwner`, so updates stop when the view is
        // destroyed. Each non-null emission runs the whole block again. Text is overwritten, but a
        // section hidden by an earlier emission is never shown again here.
        sportsDetailViewModel.rideActivitySummary.observe(viewLifecycleOwner) {//获取骑行统计数据
            // `bIntoData` is local to this emission, and the scroll listener is replaced on every
            // emission. A new summary therefore resets the flag, and the event can be logged once
            // more after it.
            it?.let { bean ->
                var bIntoData = false
               // 首次滚动时只上报一次
               view.findViewById<NestedScrollView>(R.id.sv_data_rideactivity_detail_fragment).setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                   if (scrollY != oldScrollY && bIntoData == false) {
                       // Event 78 is logged on the first scroll whose position really changes. The
                       // flag then blocks all later scrolls for this listener.
                       SportDetailAnalysis.logSportEvent(78)
                       bIntoData = true
                   }
               })

                /* 骑行距离 */
                if (RideDataValuevalidator.isDistanceValid(bean.rideDistance) ||
                    RideDataValuevalidator.isDistanceValid(bean.upslopeDistance) ||
                    RideDataValuevalidator.isDistanceValid(bean.downslopeDistance)
                ) {
                    // The outer check shows the group if any one distance is valid. Each inner
                    // check writes only its own field, so an invalid member keeps the layout's
                    // default text rather than being hidden.
                    if (RideDataValuevalidator.isDistanceValid(bean.rideDistance)) {
                        view.findViewById<TextView>(R.id.tv_ride_distance_activity_detail_data_fragment).text =
                            ValueUnitConverter.getDistanceKmWithUnit((bean.rideDistance.toDouble()), (activity as SportsDetailActivity).mUnitTypeLength)
                    }
                    if (RideDataValuevalidator.isDistanceValid(bean.upslopeDistance)) {
                        view.findViewById<TextView>(R.id.tv_postive_distance_activity_detail_data_fragment).text =
                            ValueUnitConverter.getDistanceKmWithUnit((bean.upslopeDistance.toDouble()), (activity as SportsDetailActivity).mUnitTypeLength)
                    }
                    if (RideDataValuevalidator.isDistanceValid(bean.downslopeDistance)) {
                        view.findViewById<TextView>(R.id.tv_negative_distance_activity_detail_data_fragment).text =
                            ValueUnitConverter.getDistanceKmWithUnit((bean.downslopeDistance), (activity as SportsDetailActivity).mUnitTypeLength)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_distance_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 平均移动速度，最大速度 */
                if (RideDataValuevalidator.isSpeedValid(bean.avgMovingSpeed) ||
                    RideDataValuevalidator.isSpeedValid(bean.maxSpeed)
                ) {
                    if (RideDataValuevalidator.isSpeedValid(bean.avgMovingSpeed)) {
                        // The speed is multiplied by 3.6 before unit conversion. For example, 5.0
                        // becomes 18.0, which is then formatted with the activity's length unit.
                        view.findViewById<TextView>(R.id.tv_avg_speed_activity_detail_data_fragment).text =
                            ValueUnitConverter.getHorizontalSpeedWithUnit((bean.avgMovingSpeed * 3.6f),(activity as SportsDetailActivity).mUnitTypeLength)
                    }
                    if (RideDataValuevalidator.isSpeedValid(bean.maxSpeed)) {
                        view.findViewById<TextView>(R.id.tv_max_speed_activity_detail_data_fragment).text =
                            ValueUnitConverter.getHorizontalSpeedWithUnit((bean.maxSpeed * 3.6f), (activity as SportsDetailActivity).mUnitTypeLength)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_speed_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 骑行用时，移动用时 */
                if (RideDataValuevalidator.isTimeValid(bean.totalTime) ||
                    RideDataValuevalidator.isTimeValid(bean.movingTime)
                ) {
                    if (RideDataValuevalidator.isTimeValid(bean.totalTime)) {
                        // Seconds are turned into display text by
                        // `DigitalDisplayUtil.secondToTime`. Total time and moving time are
                        // checked separately, so either one can be missing.
                        view.findViewById<TextView>(R.id.tv_total_time_activity_detail_data_fragment).text =
                            DigitalDisplayUtil.secondToTime(bean.totalTime)
                    }
                    if (RideDataValuevalidator.isTimeValid(bean.movingTime)) {
                        view.findViewById<TextView>(R.id.tv_moving_time_activity_detail_data_fragment).text =
                            DigitalDisplayUtil.secondToTime(bean.movingTime)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_time_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 平均心率，最大心率 */
                if (RideDataValuevalidator.isHrmValid(bean.avgHrm) ||
                    RideDataValuevalidator.isHrmValid(bean.maxHrm)
                ) {
                    if (RideDataValuevalidator.isHrmValid(bean.avgHrm)) {
                        // The raw value is printed with a fixed "bpm" suffix and no unit
                        // conversion. For example, 142 shows as "142bpm".
                        view.findViewById<TextView>(R.id.tv_avg_hrm_activity_detail_data_fragment).text =
                            "${bean.avgHrm}bpm"
                    }
                    if (RideDataValuevalidator.isHrmValid(bean.maxHrm)) {
                        view.findViewById<TextView>(R.id.tv_max_hrm_activity_detail_data_fragment).text =
                            "${bean.maxHrm}bpm"
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_hrm_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 平均踏频和最大踏频 */
                if (RideDataValuevalidator.isCadValid(bean.avgCad) ||
                    RideDataValuevalidator.isCadValid(bean.maxCad)
                ) {
                    if (RideDataValuevalidator.isCadValid(bean.avgCad)) {
                        // Cadence is printed with a fixed "rpm" suffix. For example, 88 shows as
                        // "88rpm".
                        view.findViewById<TextView>(R.id.tv_avg_cad_activity_detail_data_fragment).text =
                            "${bean.avgCad}rpm"
                    }
                    if (RideDataValuevalidator.isCadValid(bean.maxCad)) {
                        view.findViewById<TextView>(R.id.tv_max_cad_activity_detail_data_fragment).text =
                            "${bean.maxCad}rpm"
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_cad_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 平均功率和最大功率 */
                if (bean.avgPower != 0 && bean.avgPower != -65535) {
                    // The whole power section depends only on `avgPower` being neither 0 nor
                    // -65535. Once it is shown, `maxPower` is written as is, so an avgPower of 180
                    // with a maxPower of 0 shows "0w".
                    binding.tvAvgPowerActivityDetailDataFragment.text = "${bean.avgPower}w"
                    view.findViewById<TextView>(R.id.tv_max_power_activity_detail_data_fragment).text =
                        "${bean.maxPower}w"

                    //左右平衡
                    if (bean.avgBalance != null && bean.avgBalance!![0] != -65535.0) {
                        // Only the left entry is compared with -65535.0, and the text also reads
                        // index 1, so the array must hold at least two values. For example, [48.0,
                        // 52.0] gives the left label, "48.0%/", the right label, then "52.0%".
                        binding.tvLeftAndRightBalance.text = getString(R.string.left) + bean.avgBalance!![0] + "%/" + getString(
                            R.string.right
                        ) + bean.avgBalance!![1]+"%"
                    } else {
                        // Only the balance row is hidden. The rest of the power block, including
                        // NP, IF and TSS below, stays visible.
                        binding.rlLeftAndRightBalance.visibility = View.GONE
                    }
                    //标准功率
                    binding.tvStandardizedPower.text = handInvalidValue(bean.pwrNP) + "w"
                    //强度因子
                    binding.tvIntensityFactor.text = handInvalidValue(bean.pwrIF)
                    //训练压力分数
                    binding.tvTrainingStressScore.text = handInvalidValue(bean.pwrTSS)
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_power_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                /* 峰值功率状态 */
                if (bean.peakPower == null || bean.peakPower!!.isEmpty()) {
                    // A null or empty peak-power list hides the whole peak-power block.
                    binding.llPeakPowerState.visibility = View.GONE
                } else {
                    // A new layout manager and adapter are attached on every emission, so the list
                    // always reflects the latest summary.
                    binding.rvPeakPowerState.layoutManager = LinearLayoutManager(context)
                    binding.rvPeakPowerState.adapter =
                        PeakPowerStateListAdapter(bean.peakPower!!, requireContext())
                }

                //动力学数据
                //总扭矩效率
                if (bean.avgTQEffect != null && validData(bean.avgTQEffect!![0]) && validData(
                        bean.avgTQEffect!![1]
                    )
                ) {
                    // Both sides must pass `validData`. If either is -65535.0, the whole torque
                    // row is hidden instead of showing one side. The same two-sided rule applies
                    // to the rows below up to the pedal offsets.
                    binding.tvTorqueBenefits.text = getString(R.string.left) + bean.avgTQEffect!![0] + "%/" + getString(
                        R.string.right
                    ) + bean.avgTQEffect!![1]+"%"
                } else {
                    binding.rlTorqueBenefits.visibility = View.GONE
                }
                //踏频顺滑度
                if (bean.avgPedSmooth != null && validData(bean.avgPedSmooth!![0]) && validData(
                        bean.avgPedSmooth!![1]
                    )
                ) {
                    // This uses the same left/right format as torque. For example, [20.5, 21.0]
                    // gives the left label, "20.5%/", the right label, then "21.0%".
                    binding.tvPedalingSmoothness.text = getString(R.string.left) + bean.avgPedSmooth!![0] + "%/" + getString(
                        R.string.right
                    ) + bean.avgPedSmooth!![1]+"%"
                } else {
                    binding.rlPedalingSmoothness.visibility = View.GONE
                }
                //功率相位开始点
                if (bean.avgPowerPhaseStart != null && validData(bean.avgPowerPhaseStart!![0]) && validData(
                        bean.avgPowerPhaseStart!![1]
                    )
                ) {
                    // Phase angles use a degree suffix instead of "%". For example, [350.0, 10.0]
                    // shows as the left label, "350.0°/", the right label, then "10.0°".
                    binding.tvPowerPhaseStart.text = getString(R.string.left) + bean.avgPowerPhaseStart!![0] + "°/" + getString(
                        R.string.right
                    ) + bean.avgPowerPhaseStart!![1]+"°"
                } else {
                    binding.rlPowerPhaseStart.visibility = View.GONE
                }
                //功率相位结束点
                if (bean.avgPowerPhaseEnd != null && validData(bean.avgPowerPhaseEnd!![0]) && validData(
                        bean.avgPowerPhaseEnd!![1]
                    )
                ) {
                    binding.tvPowerPhaseEnd.text = getString(R.string.left) + bean.avgPowerPhaseEnd!![0] + "°/" + getString(
                        R.string.right
                    ) + bean.avgPowerPhaseEnd!![1]+"°"
                } else {
                    binding.rlPowerPhaseEnd.visibility = View.GONE
                }
                //峰值功率相位开始点
                if (bean.avgPowerPhasePeakStart != null && validData(bean.avgPowerPhasePeakStart!![0]) && validData(
                        bean.avgPowerPhasePeakStart!![1]
                    )
                ) {
                    binding.tvPeakPowerPhaseStart.text = getString(R.string.left) + bean.avgPowerPhasePeakStart!![0] + "°/" + getString(
                        R.string.right
                    ) + bean.avgPowerPhasePeakStart!![1]+"°"
                } else {
                    binding.rlPeakPowerPhaseStart.visibility = View.GONE
                }
                //峰值功率相位结束点
                if (bean.avgPowerPhasePeakEnd != null && validData(bean.avgPowerPhasePeakEnd!![0]) && validData(
                        bean.avgPowerPhasePeakEnd!![1]
                    )
                ) {
                    binding.tvPeakPowerPhaseEnd.text = getString(R.string.left) + bean.avgPowerPhasePeakEnd!![0] + "°/" + getString(
                        R.string.right
                    ) + bean.avgPowerPhasePeakEnd!![1]+"°"
                } else {
                    binding.rlPeakPowerPhaseEnd.visibility = View.GONE
                }
                //左脚踏中心偏移量
                if (bean.avgPco != null && validData(bean.avgPco!![0])
                ) {
                    // Left and right offsets are separate rows checked independently. Index 0
                    // feeds the left row and index 1 the right row, so one can show while the
                    // other is hidden.
                    binding.tvCenterOffsetOfLeftPedal.text = "${bean.avgPco!![0]}mm"
                } else {
                    binding.rlCenterOffsetOfLeftPedal.visibility = View.GONE
                }
                //右脚踏中心偏移量
                if (bean.avgPco != null && validData(bean.avgPco!![1])
                ) {
                    // Reading index 1 assumes `avgPco` has at least two entries whenever it is
                    // non-null.
                    binding.tvCenterOffsetOfRightPedal.text = "${bean.avgPco!![1]}mm"
                } else {
                    binding.rlCenterOffsetOfRightPedal.visibility = View.GONE
                }

                // This check must come after all eight row checks above, because it reads the
                // visibility they just set. The dynamics container is hidden only when every one
                // of its rows is `GONE`.
                if (binding.rlTorqueBenefits.visibility == View.GONE
                    &&binding.rlPedalingSmoothness.visibility == View.GONE
                    &&binding.rlPowerPhaseStart.visibility == View.GONE
                    &&binding.rlPowerPhaseEnd.visibility == View.GONE
                    &&binding.rlPeakPowerPhaseStart.visibility == View.GONE
                    &&binding.rlPeakPowerPhaseEnd.visibility == View.GONE
                    &&binding.rlCenterOffsetOfLeftPedal.visibility == View.GONE
                    &&binding.rlCenterOffsetOfRightPedal.visibility == View.GONE) {
                    // Hiding the container covers its title as well, so no empty dynamics section
                    // is left on screen.
                    binding.llRidingDynamics.visibility = View.GONE
                }

                /* 坡度 */
                if (bean.exerciseType == 0
                    && (RideDataValuevalidator.isGradeValid(bean.upslopeAvgGrade)
                            || RideDataValuevalidator.isGradeValid(bean.upslopeMaxGrade)
                            || RideDataValuevalidator.isGradeValid(bean.downslopeAvgGrade)
                            || RideDataValuevalidator.isGradeValid(bean.downslopeMaxGrade))
                ) {
                    // Grade, climb, vertical speed and altitude are all shown only when
                    // `exerciseType` is 0. Inside this group, each invalid member hides its own
                    // row, unlike the distance and speed groups, which leave invalid members in
                    // place.
                    if (RideDataValuevalidator.isGradeValid(bean.upslopeAvgGrade)) {
                        // `String.format` uses the default locale and rounds to one decimal. For
                        // example, 3.456 shows as "3.5%", or "3,5%" under a comma-decimal locale.
                        view.findViewById<TextView>(R.id.tv_grade_avg_upslope_activity_detail_data_fragment).text =
                            String.format("%.1f", bean.upslopeAvgGrade) + "%"

                    } else {
                        view.findViewById<RelativeLayout>(R.id.rlUphillAverage).visibility =
                            View.GONE
                    }
                    if (RideDataValuevalidator.isGradeValid(bean.upslopeMaxGrade)) {
                        view.findViewById<TextView>(R.id.tv_grade_max_upslope_activity_detail_data_fragment).text =
                            String.format("%.1f", bean.upslopeMaxGrade) + "%"
                    } else {
                        view.findViewById<RelativeLayout>(R.id.rlUphillMaximum).visibility =
                            View.GONE
                    }
                    if (RideDataValuevalidator.isGradeValid(bean.downslopeAvgGrade)) {
                        view.findViewById<TextView>(R.id.tv_grade_avg_downslope_activity_detail_data_fragment).text =
                            String.format("%.1f", bean.downslopeAvgGrade) + "%"
                    } else {
                        view.findViewById<RelativeLayout>(R.id.rlDowngradeAverage).visibility =
                            View.GONE
                    }
                    if (RideDataValuevalidator.isGradeValid(bean.downslopeMaxGrade)) {
                        view.findViewById<TextView>(R.id.tv_grade_max_downslope_activity_detail_data_fragment).text =
                            String.format("%.1f", bean.downslopeMaxGrade) + "%"
                    } else {
                        view.findViewById<RelativeLayout>(R.id.rlDownhillMaximum).visibility =
                            View.GONE
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_grade_activity_detail_data_fragment).visibility =
                        View.GONE
                }

                // region 爬升

                /* 爬升和下坡 */
                if (bean.exerciseType == 0
                    && (RideDataValuevalidator.isClimpValid(bean.totalAscent) || RideDataValuevalidator.isClimpValid(
                        bean.totalDescent
                    ))
                ) {
                    if (RideDataValuevalidator.isClimpValid(bean.totalAscent)) {
                        // Altitude-style values use the activity's height unit
                        // (`mUnitTypeHeight`), not the length unit used for distance.
                        view.findViewById<TextView>(R.id.tv_total_upslope_activity_detail_data_fragment).text =
                            ValueUnitConverter.getAltitudeWithUnit((bean.totalAscent.toDouble()), (activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isClimpValid(bean.totalDescent)) {
                        // A minus sign is put in front of whatever the converter returns, so
                        // descent is expected to be stored as a positive amount.
                        view.findViewById<TextView>(R.id.tv_total_downslope_activity_detail_data_fragment).text =
                            "-" + ValueUnitConverter.getAltitudeWithUnit((bean.totalDescent.toDouble()), (activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_climp_activity_detail_data_fragment).visibility =
                        View.GONE
                }
                // endregion

                // region VAM（爬升速度）
                if (bean.exerciseType == 0
                    && (RideDataValuevalidator.isSpeedValid(bean.upslopeAvgVerticalSpeed)
                            || RideDataValuevalidator.isSpeedValid(bean.upslopeMaxVerticalSpeed)
                            || RideDataValuevalidator.isSpeedValid(bean.downslopeAvgVerticalSpeed)
                            || RideDataValuevalidator.isSpeedValid(bean.downslopeMaxVerticalSpeed))
                ) {
                    if (RideDataValuevalidator.isSpeedValid(bean.upslopeAvgVerticalSpeed)) {
                        // Vertical speeds are validated with the same `isSpeedValid` check as
                        // horizontal speed, but are converted with the height unit.
                        view.findViewById<TextView>(R.id.tv_avg_vam_ascent).text =
                            ValueUnitConverter.getVerticalSpeedIntegerWithUnit((bean.upslopeAvgVerticalSpeed.toDouble()),(activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isSpeedValid(bean.upslopeMaxVerticalSpeed)) {
                        view.findViewById<TextView>(R.id.tv_max_vam_ascent).text =
                            ValueUnitConverter.getVerticalSpeedIntegerWithUnit((bean.upslopeMaxVerticalSpeed.toDouble()),(activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isSpeedValid(bean.downslopeAvgVerticalSpeed)) {
                        view.findViewById<TextView>(R.id.tv_avg_vam_descent).text =
                            ValueUnitConverter.getVerticalSpeedIntegerWithUnit((bean.downslopeAvgVerticalSpeed.toDouble()),(activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isSpeedValid(bean.downslopeMaxVerticalSpeed)) {
                        view.findViewById<TextView>(R.id.tv_max_vam_descent).text =
                            ValueUnitConverter.getVerticalSpeedIntegerWithUnit((bean.downslopeMaxVerticalSpeed.toDouble()),(activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                } else {
                    // This container is hidden when `exerciseType` is not 0 or all four vertical
                    // speeds fail validation.
                    view.findViewById<LinearLayout>(R.id.llVerticalSpd).visibility = View.GONE
                }
                // endregion

                /* 海拔 */
                if (bean.exerciseType == 0 &&
                    (RideDataValuevalidator.isAltitudeValid(bean.minAltitude)
                            ||
                            RideDataValuevalidator.isAltitudeValid(bean.avgAltitude)
                            ||
                            RideDataValuevalidator.isAltitudeValid(bean.maxAltitude))
                ) {
                    if (RideDataValuevalidator.isAltitudeValid(bean.minAltitude)) {
                        // Min, average and max altitude each get their own check and are written
                        // through the same height-unit converter as climb.
                        view.findViewById<TextView>(R.id.tv_min_altitude_activity_detail_data_fragment).text =
                            ValueUnitConverter.getAltitudeWithUnit((bean.minAltitude.toDouble()), (activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isAltitudeValid(bean.avgAltitude)) {
                        view.findViewById<TextView>(R.id.tv_avg_altitude_activity_detail_data_fragment).text =
                            ValueUnitConverter.getAltitudeWithUnit((bean.avgAltitude.toDouble()), (activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                    if (RideDataValuevalidator.isAltitudeValid(bean.maxAltitude)) {
                        view.findViewById<TextView>(R.id.tv_max_altitude_activity_detail_data_fragment).text =
                            ValueUnitConverter.getAltitudeWithUnit((bean.maxAltitude.toDouble()), (activity as SportsDetailActivity).mUnitTypeHeight)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_altitude_activity_detail_data_fragment).visibility =
                        View.GONE
                }


                /* 温度 */
                if (RideDataValuevalidator.isTemperatureValid(bean.avgTemperature) ||
                    RideDataValuevalidator.isTemperatureValid(bean.maxTemperature)
                ) {
                    if (RideDataValuevalidator.isTemperatureValid(bean.avgTemperature)) {
                        // Temperatures use the activity's temperature unit setting and the
                        // integer-style converter.
                        view.findViewById<TextView>(R.id.tv_avg_temperature_activity_detail_data_fragment).text =
                            ValueUnitConverter.getTemperatureIntegerWithUnit((bean.avgTemperature.toDouble()), (activity as SportsDetailActivity).mUnitTemperature)
                    }
                    if (RideDataValuevalidator.isTemperatureValid(bean.maxTemperature)) {
                        view.findViewById<TextView>(R.id.tv_max_temperature_activity_detail_data_fragment).text =
                            ValueUnitConverter.getTemperatureIntegerWithUnit((bean.maxTemperature.toDouble()), (activity as SportsDetailActivity).mUnitTemperature)
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.liner_temp_activity_detail_data_fragment).visibility =
                        View.GONE
                }
                /* 编号 */
                val strRideId = if (bean.fitFixed == true) {
                    "#"
                } else {
                    ""
                }
                // The raw `fitFixed` flag is logged before the ride id is built from it.
                LogUtils.d("--fitFixed  =  "+bean.fitFixed)
                // The "#" prefix appears only when `fitFixed` is exactly true; false or null gives
                // no prefix. For example, with a rideId of 42, the text is "#42" or "42".
                view.findViewById<TextView>(R.id.tv_ride_id).text =
                    strRideId + (activity as SportsDetailActivity).rideId
                //卡路里
                binding.tvCalories.text = "${bean.calorie}kcal"
            }
        }
    }

    /**
     * Fixes the top spacer's height at 56dp, converted to pixels. For example, at a density of 3.0
     * this is 168px.
     */
    private fun initView() {
        val layoutParams = binding.viewStatusBarAndTitleBar.layoutParams.apply {
            height = SizeUtils.dp2px(56f)//状态栏

        }
        // `apply` changes the existing params object in place. Assigning it back through the
        // setter makes the view request a new layout with the new height.
        binding.viewStatusBarAndTitleBar.layoutParams = layoutParams
    }

    /**
     * Returns false only when the value equals -65535.0 exactly. Every other value, including 0.0
     * and negative numbers, counts as valid.
     */
    private fun validData(value: Double): Boolean {
        return value != -65535.0
    }

    /**
     * Returns "--" for null or for the exact string "-65535.0", and otherwise returns the text
     * unchanged. A value such as "-65535" without ".0" is passed through, and a null NP shows as
     * "--w" once the unit is added.
     */
    private fun handInvalidValue(value: String?): String {
        return if (value == null || value == "-65535.0") "--"
        else value
    }

    /**
     * Runs before `onCreate`. A host that does not implement the listener interface makes
     * attachment fail with a `RuntimeException` that has no message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException()
        }
    }

    /**
     * Drops the host reference so the fragment holds nothing from the activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * The fixed tag string for this fragment.
         */
        const val TAG = "SportsDataFragment"

        /**
         * Creates the fragment with no arguments bundle; all data comes from the host's view
         * model.
         */
        fun newInstance() =
            SportsDataFragment()
    }
}
