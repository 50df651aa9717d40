/*
 * Shows a dialog offering two share choices and passes a tap on either row to a nullable callback
 * that the host assigns; a tap does nothing while that callback is null. The view comes from a
 * lazily inflated binding, and the click listeners are wired in onViewCreated. onStart then turns
 * the window into a full-width strip at the bottom of the screen, with a transparent background
 * and a custom window animation.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogShareWeChatOrMoreBinding

class ShareWeChatOrMoreDialog : DialogFragment() {


    companion object {
        fun newInstance(): ShareWeChatOrMoreDialog {
            return ShareWeChatOrMoreDialog()
        }
    }


    /**
     * Inflated on first access, in onCreateView, from the fragment's own layoutInflater; the same
     * instance is reused later when the listeners are set.
     */
    private val binding by lazy {
        DialogShareWeChatOrMoreBinding.inflate(layoutInflater)
    }


    var onClickShareToMoments: (() -> Unit)? = null
    var onClickShareToMore: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initListener()

    }


    private fun initListener() {
        binding.llShareToMoments.setOnClickListener {
            onClickShareToMoments?.invoke()
        }

        binding.llShareToMore.setOnClickListener {
            onClickShareToMore?.invoke()
        }
    }


    /**
     * The window is changed here because the dialog exists once onStart runs; dialog!! and
     * window!! throw if the fragment is used without a dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.let {
            val dialogWindow = it.window!!
            val layoutParams = dialogWindow.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so the window applies the new gravity and size.
            dialogWindow.attributes = layoutParams
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)

        }
    }
}
