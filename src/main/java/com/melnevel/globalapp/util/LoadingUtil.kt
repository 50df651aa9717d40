package com.melnevel.globalapp.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.melnevel.globalapp.R

class LoadingUtil(private val context: Context) {
    var loadingDialog: Dialog? = null
    fun  showLoading(){
        // Each call closes any earlier dialog before building a new one, so dismiss() reaches the
        // only dialog on screen.
        loadingDialog?.dismiss()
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
