/*
 * Holds a follow button's color and label, and both can be changed after construction.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.ui.graphics.Color

data class ButtonState(var buttonColor: Color, var text: String)
