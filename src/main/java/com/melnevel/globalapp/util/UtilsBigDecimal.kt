/*
 * Double arithmetic helpers pass the operands through BigDecimal.valueOf, compute exactly and
 * round once to a scale before returning a Double. The scale is two places with half-up rounding
 * by default. getNumber rounds the same way, then hands the result to getNoMoreThanTwoDigits,
 * which floors anything past two places and drops trailing zeros.
 */
package com.melnevel.globalapp.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

object UtilsBigDecimal {

    private const val DECIMAL_POINT_NUMBER = 2

    /**
     * 解决使用计算小数的时候精度丢失的问题
     *
     * 默认保留两位小数，采用四舍五入的方式
     */
    @JvmStatic
    fun add(
        d1: Double,
        d2: Double,
        decimalPoint: Int = DECIMAL_POINT_NUMBER,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP
    ): Double {
        // BigDecimal.valueOf uses the Double's canonical string form, so 0.1 stays 0.1.
        // Only the final setScale rounds.
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.add(b2).setScale(decimalPoint, roundingMode).toDouble()
    }

    @JvmStatic
    fun sub(
        d1: Double,
        d2: Double,
        decimalPoint: Int = DECIMAL_POINT_NUMBER,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP
    ): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.subtract(b2).setScale(decimalPoint, roundingMode).toDouble()
    }

    @JvmStatic
    fun mul(
        d1: Double,
        d2: Double,
        decimalPoint: Int = DECIMAL_POINT_NUMBER,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP
    ): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.multiply(b2).setScale(decimalPoint, roundingMode).toDouble()
    }

    @JvmStatic
    fun div(
        d1: Double,
        d2: Double,
        decimalPoint: Int = DECIMAL_POINT_NUMBER,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP
    ): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        // The scale is applied inside divide, so 1 / 3 gives 0.33 rather than throwing for a
        // non-terminating quotient; a zero divisor still throws.
        return b1.divide(b2, decimalPoint, roundingMode).toDouble()
    }

    /**
    24.00=====>24
    24=====>24
    24.0=====》24
    24.120===》24.12
    24.01====》24.01
    24.012===》24.01
     */
    fun getNoMoreThanTwoDigits(number:Double):String {
        val df = DecimalFormat("0.##")
        //向下截断多余的小数位
        df.roundingMode = RoundingMode.FLOOR
        // Example: 24.019 prints as 24.01 and 24.10 prints as 24.1.
        return df.format(number)
    }

    /**
    24.00=====>24
    24=====>24
    24.0=====》24
    24.120===》24.12
    24.01====》24.01
    24.012===》24.01
     */
    fun getNumber(number:Double, scale: Int = DECIMAL_POINT_NUMBER, roundingMode: Int = BigDecimal.ROUND_HALF_UP):String {
        // A scale above 2 is cut back by the floor step: getNumber(1.2356, 3) rounds to 1.236,
        // then prints 1.23.
        return getNoMoreThanTwoDigits(BigDecimal.valueOf(number).setScale(scale, roundingMode).toDouble())
    }
}
