package com.melnevel.globalapp.uic.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.melnevel.globalapp.R

/** The app's spinning loading dialog (as LoadingUtil shows it); the back key closes it. */
class LoadingDialog(context: Context) : Dialog(context, R.style.loadingDialog) {

    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        findViewById<View>(R.id.ivProgress)?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_progress_anim))
    }

    companion object {
        /** A new loading dialog on [context], not shown yet. */
        @JvmStatic
        fun showDialog(context: Context): LoadingDialog = LoadingDialog(context)
    }
}
