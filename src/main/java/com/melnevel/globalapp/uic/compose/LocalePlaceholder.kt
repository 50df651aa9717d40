package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the composables below draw placeholders instead of their content (QiWuTheme's
 * isPlaceholder); false unless a theme provides it.
 */
val localePlaceholder = compositionLocalOf<Boolean>(defaultFactory = ComposeItemLocalePlaceholder)

/** The same local under the name some screens import. */
@get:JvmName("getLocalePlaceholderCapital")
val LocalePlaceholder get() = localePlaceholder
