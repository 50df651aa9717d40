package com.melnevel.globalapp.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Shows and hides the soft keyboard. */
object SoftKeyboardUtil {

    /** Hides the keyboard from the activity's focused view. */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(view)
    }

    /** Hides the keyboard from each of [views]. */
    @JvmStatic
    fun hideSoftKeyboard(context: Context, vararg views: View?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        views.forEach { if (it != null) manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftKeyboard(view.context, view)

    /** Focuses [editText] and shows the keyboard for it. */
    @JvmStatic
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInputFromWindow(activity: Activity, editText: EditText) = showSoftInputFromWindow(editText)
}
