/*
 * Adapts an optional callback to MaterialDialog's click signature; the dialog argument is ignored.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class PromptConfirmListener(
    private val onConfirm: (() -> Unit)?
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        onConfirm?.invoke()
    }
}
