/*
 * Collects monthly cycling target info and renders it on the home screen. It sets a label of
 * effective/target distance converted to the user's distance unit. It also sets a percentage text
 * and a progress bar computed from the raw distances.
 */
package com.melnevel.globalapp.main.fragment

import android.annotation.SuppressLint
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import java.util.Locale
import kotlin.math.round
import kotlinx.coroutines.flow.FlowCollector

class MonthlyCyclingGoalsCollector(private val fragment: HomeFragment) : FlowCollector<MonthlyCyclingTargetInfo> {
    @SuppressLint("SetTextI18n")
    override suspend fun emit(value: MonthlyCyclingTargetInfo) {
        LogUtils.d("------HOME---  首页月骑行目标collect $value ")
        val unit = CommonUtils.getUnitType("distance")
        val effectDistance = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(value.effectDistance, unit)
        val targetDistance = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(value.targetDistance, unit)
        val unitStr = ValueUnitConverter.getUnitDistanceKm(0.0, unit)
        fragment.binding.tvMonthlyCyclingGoals.text =
            "$effectDistance/$targetDistance$unitStr"
        fragment.binding.tvMonthlyCyclingGoals.typeface = fragment.context?.let { FontUtil.getNumberTypeface(it) }
        val effect = String.format(
            Locale.ENGLISH,
            "%.2f",
            value.effectDistance / 1000.0
        ).toDouble()
        val target = String.format(
            Locale.ENGLISH,
            "%.2f",
            value.targetDistance / 1000.0
        ).toDouble()
        val progress = round(effect / target * 100).toInt()
        // Only the bar is capped at 100; the text keeps the uncapped figure, so 60000 of 50000
        // gives a full bar and "120%". A zero target makes the ratio Infinity, which toInt turns
        // into Int.MAX_VALUE. If effect is also zero the ratio is NaN, which becomes 0.
        fragment.binding.progressBar.progress = if (progress < 100) progress else 100
        fragment.binding.tvProgress.text = "$progress%"
        fragment.binding.tvProgress.typeface = fragment.context?.let { FontUtil.getNumberTypeface(it) }
    }

}
