package com.melnevel.globalapp.theme

import androidx.compose.material.Typography as MaterialTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.FontUtil

/** The app's text styles (QiWuTheme's typography). */
val typography = MaterialTypography(
    h4 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 28.sp),
    h5 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 22.sp),
    h6 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 18.sp),
    subtitle1 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),
    body1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp)
)

/** The same styles under the name some screens import. */
@get:JvmName("getTypographyCapital")
val Typography get() = typography

/** The DIN number font of the app's assets (as FontUtil gives it to views). */
val dinFamily: FontFamily by lazy { FontFamily(FontUtil.getNumberTypeface(Utils.getApp())) }
