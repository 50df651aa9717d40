package com.melnevel.globalapp.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.melnevel.globalapp.R

class LoadingUtil(private val context: Context) {
    var loadingDialog: Dialog? = null
    fun  showLoading(){
        // Each call builds a new dialog and replaces the reference, so dismiss() only reaches the
        // dialog from the latest call.
        loadingDialog = Dialog(context,R.style.loadingDialog)
        loadingDialog!!.setContentView(R.layout.dialog_loading)
            // The back key can close it, but a tap outside cannot.
            loadingDialog!!.setCancelable(true)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
        val progressAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_progress_anim)
        loadingDialog?.findViewById<View>(R.id.ivProgress)?.startAnimation(progressAnimation)
    }

    fun dismiss(){
        loadingDialog?.dismiss()
    }
}
