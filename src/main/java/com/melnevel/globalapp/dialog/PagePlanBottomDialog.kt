/*
 * Shows a bottom-anchored dialog listing page plans and reports add, select and delete actions to
 * the host through PagePlanListener. The plan list arrives as a serialized argument and is copied
 * into mDataList in onCreate. onCreateView then builds either the list page, when there is more
 * than one plan, or an empty-state page with an add button. Add and select notify the listener and
 * dismiss the dialog. Delete only notifies, and mDataList changes only when the host calls
 * deletePlan.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogPagePlanBottomBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.MyPagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import java.io.Serializable

class PagePlanBottomDialog : DialogFragment() {
    companion object {
        private const val PLAN_LIST = "PLAN_LIST"
        fun newInstance(data: List<PagePlanInfo>): PagePlanBottomDialog {
            val dialog = PagePlanBottomDialog()
            val args = Bundle()
            // The cast lets the list go into the Bundle as a Serializable; onCreate reads it back
            // with an unchecked cast.
            args.putSerializable(PLAN_LIST, data as Serializable)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The adapter is built on this same list, so removals made in deletePlan show up after
     * notifyDataSetChanged.
     */
    private val mDataList = mutableListOf<PagePlanInfo>()
    var listener : PagePlanListener? = null
    private var mAdapter: MyPagePlanListAdapter? = null
    lateinit var binding: DialogPagePlanBottomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        arguments?.let { bundle ->
            @Suppress("UNCHECKED_CAST")
            val planList = bundle.getSerializable(PLAN_LIST) as List<PagePlanInfo>?
            planList?.let {
                mDataList.addAll(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_page_plan_bottom, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        binding.apply {
            // With zero or one plan the empty-state page is shown instead; for example, a single
            // plan shows llAbnormal.
            if(mDataList.size > 1) {
                llAbnormal.visibility = View.GONE
                llPagePlan.visibility = View.VISIBLE

                // With exactly seven plans the add row is hidden; any other count above one shows
                // it.
                llAdd.visibility = if (mDataList.size == 7) View.GONE else View.VISIBLE
                llAdd.setOnClickListener {
                    listener?.onAddPlan()
                    dismiss()
                }

                rvPlans.apply {
                    layoutManager = LinearLayoutManager(context)
                    mAdapter = MyPagePlanListAdapter(mDataList, context).apply {
                        setOnItemOperateListener(object : MyPagePlanListAdapter.OnItemOperateListener {
                            override fun onItemClick(position: Int) {
                                this@PagePlanBottomDialog.listener?.onSelectOnePlan(position)
                                this@PagePlanBottomDialog.dismiss()
                            }

                            // The dialog stays open and mDataList is left as it is; the list
                            // changes only through deletePlan.
                            override fun onDelete(position: Int) {
                                this@PagePlanBottomDialog.listener?.onDeletePlan(position)
                            }
                        })
                    }
                    adapter = mAdapter
                }
            } else {
                showNoContentPage()
            }
        }
        return binding.root
    }

    private fun showNoContentPage() {
        binding.apply {
            llAbnormal.visibility = View.VISIBLE
            llPagePlan.visibility = View.GONE

            btnAdd.setOnClickListener {
                listener?.onAddPlan()
                dismiss()
            }
        }

    }

    /**
     * After removal, only the first remaining plan is marked selected; deleting index 1 of [A, B,
     * C] leaves [A, C] with A selected. When one plan remains the dialog dismisses, since the list
     * page needs more than one. An out-of-range position makes removeAt throw.
     */
    fun deletePlan(position : Int) {
        mDataList.removeAt(position)
        mDataList.forEachIndexed { index, pagePlanInfo ->
            pagePlanInfo.isSelected = index == 0
        }
        if(mDataList.size == 1) {
            dismiss()
        } else {
            mAdapter?.notifyDataSetChanged()
            // A null adapter means the empty-state page was built and the add row was never set
            // up.
            if (mAdapter != null) binding.llAdd.visibility = if (mDataList.size == 7) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is a fixed pixel value, so the on-screen size depends on display density.
        params.height = 1200
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Positions are indices into mDataList in the order the adapter shows them.
     */
    interface PagePlanListener {
        fun onAddPlan()
        fun onSelectOnePlan(position : Int)
        fun onDeletePlan(position : Int)
    }
}
