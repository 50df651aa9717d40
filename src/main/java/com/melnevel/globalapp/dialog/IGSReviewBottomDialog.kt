package com.melnevel.globalapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.melnevel.globalapp.R

/**
 * Asks the rider for a store review. Rating starts the review flow; feedback is reported as user
 * operation 11, which opens the feedback page. Each choice closes the sheet.
 */
class IGSReviewBottomDialog : BottomSheetDialogFragment() {
    var listener: Listener? = null

    companion object {
        const val OPERATION_FEEDBACK = 11

        fun newInstance() = IGSReviewBottomDialog()
    }

    interface Listener {
        fun onLaunchReviewFlow()
        fun onRecordUserOperation(operationType: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_igs_review_bottom, container, false)
        root.findViewById<TextView>(R.id.tvRate).setOnClickListener {
            dismiss()
            listener?.onLaunchReviewFlow()
        }
        root.findViewById<TextView>(R.id.tvFeedback).setOnClickListener {
            dismiss()
            listener?.onRecordUserOperation(OPERATION_FEEDBACK)
        }
        return root
    }
}
