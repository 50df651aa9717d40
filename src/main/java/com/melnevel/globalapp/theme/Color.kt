/*
 * Fixed ARGB colors for the Compose theme; Red200 and Red500 share one value.
 */
package com.melnevel.globalapp.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xffbb86fc)
val Purple500 = Color(0xff6200ee)
val Purple700 = Color(0xff3700b3)
val Teal200 = Color(0xFF03DAC5)
val Red200 = Color(0xFFFF3C1F)
val Red500 = Color(0xFFFF3C1F)
val Red700 = Color(0xFFE5371C)
