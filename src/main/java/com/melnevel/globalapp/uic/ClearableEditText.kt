/*
 * Swaps its end compound drawable between the clear icon and nothing. This happens on every text
 * change and focus change, so the icon shows only while both hold. Touch handling treats an
 * ACTION_UP over the visible icon as a clear.
 */
package com.melnevel.globalapp.uic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An input field with a clear button at its end, shown while it has focus and text; a tap on it
 * empties the field. The text-changed listener gets the new length.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnTextChangedListener {
        fun onTextChanged(length: Int)
    }

    private var onTextChangedListener: OnTextChangedListener? = null

    /**
     * Property initialisers run before init, so an end drawable set in XML is captured here as the
     * icon before init hides it.
     */
    private val clearIcon: Drawable? =
        compoundDrawablesRelative[2] ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)

    init {
        // setCompoundDrawablesRelative draws using the drawable's existing bounds, so without
        // these the icon would have zero size.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        showClearIcon(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also fires for the setText("") of a clear tap, reporting length 0.
                showClearIcon(hasFocus() && !s.isNullOrEmpty())
                onTextChangedListener?.onTextChanged(s?.length ?: 0)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Focus changes re-check the text, so focusing a filled field shows the icon and leaving
        // hides it.
        setOnFocusChangeListener { _, hasFocus -> showClearIcon(hasFocus && !text.isNullOrEmpty()) }
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener?) {
        onTextChangedListener = listener
    }

    private fun showClearIcon(visible: Boolean) {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (visible) clearIcon else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // Reads the current end drawable, which is null while the icon is hidden, so a hidden icon
        // never takes taps. Example: width 600, paddingEnd 20, icon 48 → an up event at x ≥ 532
        // clears the field. Down and move events still go to super.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
