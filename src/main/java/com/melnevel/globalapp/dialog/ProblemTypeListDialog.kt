/*
 * Shows a list of feedback types anchored to the bottom of the screen, marks the tapped entry as
 * the only selected one, and reports it through onItemClick. newInstance stores the list in the
 * fragment arguments, and onCreateView reads it back into problemTypeList, which initRecyclerView
 * hands to the adapter. The selection state lives in the isSelected flag of each FeedbackTypeBean,
 * not in the adapter.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FeedbackTypeBean
import com.melnevel.globalapp.databinding.DialogProblemTypeListBinding
import com.melnevel.globalapp.dialog.adapter.ProblemTypeListAdapter

/**
 * 问题类型列表
 */
class ProblemTypeListDialog : DialogFragment() {

    private lateinit var binding: DialogProblemTypeListBinding
    private val problemTypeListAdapter: ProblemTypeListAdapter by lazy { ProblemTypeListAdapter() }

    /**
     * Replaced from the arguments in onCreateView, so any value assigned before the dialog is
     * shown is overwritten; it is null when no arguments were set.
     */
    var problemTypeList: ArrayList<FeedbackTypeBean>? = null

    var onItemClick: ((FeedbackTypeBean) -> Unit)? = null

    companion object {
        private const val PROBLEM_TYPE_LIST_INTENT_KEY = "problem_type_list_intent_key"
        /**
         * Keeping the list in the arguments Bundle lets the framework restore it when the fragment
         * is recreated.
         */
        fun newInstance(list: ArrayList<FeedbackTypeBean>): ProblemTypeListDialog {
            val dialog = ProblemTypeListDialog()
            dialog.arguments = Bundle().apply {
                putParcelableArrayList(PROBLEM_TYPE_LIST_INTENT_KEY, list)
            }
            return dialog
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_problem_type_list, container, false)
        problemTypeList = arguments?.getParcelableArrayList<FeedbackTypeBean>(PROBLEM_TYPE_LIST_INTENT_KEY)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvProblemType.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.rvProblemType.adapter = problemTypeListAdapter
        problemTypeListAdapter.setNewData(problemTypeList)
        // Single selection: the first selected item is cleared and the tapped item is set. For
        // example, with item 2 selected, tapping item 4 refreshes row 2 as unselected and row 4 as
        // selected. Tapping the already selected row clears it and sets it again, and the callback
        // still fires.
        problemTypeListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = problemTypeListAdapter.getItem(position) ?: return@setOnItemClickListener
            val index = problemTypeListAdapter.data.indexOfFirst { it.isSelected }
            if (index != -1) {
                problemTypeListAdapter.data[index].isSelected = false
                problemTypeListAdapter.notifyItemChanged(index)
            }
            problemTypeListAdapter.data[position].isSelected = true
            problemTypeListAdapter.notifyItemChanged(position)
            onItemClick?.invoke(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Places the window at the bottom of the screen at full width, and applies the slide
        // animation style each time the dialog starts.
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // 设置背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }
}
