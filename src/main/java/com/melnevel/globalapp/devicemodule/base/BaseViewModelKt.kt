/*
 * Formats numbers with one or two decimals using the English locale, so the separator is a dot.
 */
@file:JvmName("BaseViewModelKt")

package com.melnevel.globalapp.devicemodule.base

import java.util.Locale

/**
 * For example, 3.14159 gives "3.1" here and "3.14" from twoDecimals.
 */
fun Number.oneDecimal(): String =
    String.format(Locale.ENGLISH, "%.1f", this.toDouble())

fun Number.twoDecimals(): String =
    String.format(Locale.ENGLISH, "%.2f", this.toDouble())
