/*
 * Shows a prompt about deleting an active file. newInstance stores the prompt text and a
 * generation count in the fragment arguments, and onCreateView inflates the binding and reads them
 * back. onViewCreated then fills the text, hides the auto-delete choice when generation exceeds 1,
 * and connects both buttons to the Listener set by the host.
 */
package com.melnevel.globalapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogActiveFileDeletionPromptBinding

class ActiveFileDeletionPromptDialog:DialogFragment() {
    private lateinit var promptContent: String
    private var generation = 3
    lateinit var binding: DialogActiveFileDeletionPromptBinding
    var listener: Listener? = null

    companion object {
        private const val PROMPT_CONTENT = "prompt_content"
        private const val GENERATION = "generation"
        /**
         * The values go through a Bundle rather than fields, so the system can restore them when
         * it recreates the fragment.
         */
        fun newInstance(promptContent: String, generation: Int): ActiveFileDeletionPromptDialog {
            val args = Bundle()
            args.putString(PROMPT_CONTENT, promptContent)
            args.putInt(GENERATION, generation)

            val fragment = ActiveFileDeletionPromptDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface Listener {
        fun onClickAutoDelete()
        fun onClickDeleteItYourself()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.dialog_active_file_deletion_prompt,
             container,
             false
        )
        promptContent = arguments?.getString(PROMPT_CONTENT) ?: ""
        // getInt returns 0 for a missing key, so the fallback of 3 applies only when arguments is
        // null.
        generation = arguments?.getInt(GENERATION) ?: 3

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        // For generation 2 or more, only one button remains, relabelled with i_know, and it still
        // calls onClickDeleteItYourself.
        if (generation > 1){
            binding.tvAutoDelete.visibility = View.GONE
           binding.tvDeleteItYourself.text = getString(R.string.i_know)
        }
        binding.tvContent.text = promptContent

        initListener()
    }

    private fun initListener() {
        binding.tvAutoDelete.setOnClickListener {
            listener?.onClickAutoDelete()
        }
        binding.tvDeleteItYourself.setOnClickListener {
            listener?.onClickDeleteItYourself()
        }
    }
}
