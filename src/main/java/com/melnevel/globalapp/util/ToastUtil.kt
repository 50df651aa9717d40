package com.melnevel.globalapp.util

import android.content.Context
import android.widget.Toast

/** Short toasts; nothing is shown without a context. */
object ToastUtil {

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message == null) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, resId: Int) {
        if (context == null) return
        show(context, context.getString(resId))
    }

    /** A failed map search: its error code. */
    @JvmStatic
    fun showerror(context: Context?, errorCode: Int) = show(context, "Error $errorCode")
}
