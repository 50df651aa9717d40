/*
 * Clears keyboard focus through the held FocusManager each time it is invoked with a keyboard
 * action scope, so it can serve as a text field's action handler.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class ClearFocusOnDoneLambda(private val focusManager: FocusManager) :
    kotlin.jvm.functions.Function1<KeyboardActionScope, Unit> {
    override fun invoke(KeyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
