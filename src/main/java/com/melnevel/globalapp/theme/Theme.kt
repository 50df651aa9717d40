/*
 * Defines the app's Compose Material theme. QiWuTheme builds a light palette whose primary color
 * comes from a resource. It then wraps the content in MaterialTheme after exposing the
 * isPlaceholder flag through localePlaceholder.
 */
package com.melnevel.globalapp.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.localePlaceholder

val DarkColorPalette = darkColors(
        primary = Red500,
        primaryVariant = Red700,
        secondary = Teal200
)

@Composable
fun QiWuTheme(darkTheme: Boolean = isSystemInDarkTheme(),isPlaceholder:Boolean = false,content: @Composable() () -> Unit) {
    // colorResource must be called from a composable, so the palette is built inside this
    // function.
    val colors = lightColors(
        primary = colorResource(R.color.colorPrimary),
        primaryVariant = Red700,
        secondary = Teal200,
        onPrimary = Color.White
    )

    // Descendants read localePlaceholder to get isPlaceholder, which defaults to false.
    CompositionLocalProvider(localePlaceholder provides isPlaceholder) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = Shapes,
            content = content
        )
    }
}
