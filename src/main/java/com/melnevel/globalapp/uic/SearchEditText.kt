/*
 * Search and clear are only reported to listeners that were set; the field performs no search
 * itself.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * A search field: the keyboard's search key (or Enter) asks for a search, and emptying the field
 * tells the clear listener.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnSearchClickListener {
        fun onSearchClick(view: View)
    }

    interface OnTextClearListener {
        fun onTextClear()
    }

    private var onSearchClickListener: OnSearchClickListener? = null
    private var onTextClearListener: OnTextClearListener? = null

    init {
        // init runs after the superclass has read the XML attributes, so these settings override
        // any imeOptions or line settings given there.
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        isSingleLine = true
        // Returns true only for a search, consuming it. Enter counts only on key down, so one
        // press fires once rather than on both down and up; for keyboard actions event may be
        // null.
        setOnEditorActionListener { view, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) onSearchClickListener?.onSearchClick(view)
            search
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Fires only when the text goes from non-empty to empty, e.g. deleting the last character
        // "a" gives lengthBefore 1; a field that was already empty does not fire again.
        if (text.isNullOrEmpty() && lengthBefore > 0) onTextClearListener?.onTextClear()
    }

    fun setOnSearchClickListener(listener: OnSearchClickListener?) {
        onSearchClickListener = listener
    }

    fun setOnTextClearListener(listener: OnTextClearListener?) {
        onTextClearListener = listener
    }
}
