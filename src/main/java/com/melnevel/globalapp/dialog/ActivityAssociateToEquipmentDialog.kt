/*
 * Shows a bottom-anchored dialog that lists equipment and reports the chosen id through Listener.
 * The dialog shares its view model with the host activity. Each onResume starts a fetch, and the
 * observer copies each posted list into dataList and redraws the adapter. Row taps set isSelected
 * on those same item objects, and OK reads them back from the view model's LiveData, so the
 * selection lives on the items themselves.
 */
package com.melnevel.globalapp.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.NoPagingEquipmentListAdapter
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.databinding.DialogActivityBindToEquipmentBottomBinding
import com.melnevel.globalapp.equipment.EquipmentManagementActivity
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.launch

class ActivityAssociateToEquipmentDialog() : DialogFragment() {
    private var binding: DialogActivityBindToEquipmentBottomBinding? = null
    /**
     * The adapter is built on this list, so it is cleared and refilled in place and never
     * replaced.
     */
    private var dataList: MutableList<ActivityEquipmentInfo> = ArrayList()
    private var viewModel: ActivityAssociateToEquipmentViewModel? = null
    private var mAdapter: NoPagingEquipmentListAdapter? = null
    private var equipmentId: String? = null
    /**
     * This is null when there are no arguments, and only true selects metric units; anything else
     * falls back to statute.
     */
    private var isMetric: Boolean? = null

    /**
     * OK calls this with the selected item's id, but nothing in the dialog assigns it.
     */
    var listener: Listener? = null
        set(value) {
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so the dialog and its host see the same
        // equipmentList, and the list outlives a recreated dialog.
        viewModel = ViewModelProvider(requireActivity())[ActivityAssociateToEquipmentViewModel::class.java]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(
                STYLE_NO_TITLE,
                android.R.style.Theme_Material_Light_Dialog
            )
        }
        arguments?.getString(EQUIPMENT_ID)?.let { equipmentId = it }
        isMetric = arguments?.getBoolean(IS_METRIC)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_activity_bind_to_equipment_bottom,
                container,
                false
            )
        dialog?.setCanceledOnTouchOutside(true)
        binding?.apply {
            equipmentList.layoutManager = LinearLayoutManager(equipmentList.context)
            mAdapter = NoPagingEquipmentListAdapter(
                dataList,
                equipmentList.context,
                if(isMetric == true) UnitType.Metric else UnitType.Statute
            ).apply {
                setOnItemClickListener(object : NoPagingEquipmentListAdapter.OnItemClick {
                    override fun onItemClick(position: Int) {
                        // Only one item is selected at a time: tapping position 2 in a four-item
                        // list leaves only item 2 with isSelected true.
                        dataList.forEachIndexed { index, item ->
                            item.isSelected = index == position
                        }
                        mAdapter?.notifyDataSetChanged()
                    }

                })
            }
            equipmentList.adapter = mAdapter
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // This reads the LiveData value rather than dataList, but both hold the same item
                // objects, so taps made in the list show up here.
                viewModel?.equipmentList?.value?.let {
                    if(it.any { item -> item.isSelected })
                        listener?.onSelectOneEquipment(it.firstOrNull{ item-> item.isSelected}?.id ?: "")
                }
                dismiss()
            }

            // A null or empty list hides the list and shows llAbnormal; otherwise the items are
            // copied into the list the adapter already holds.
            viewModel?.equipmentList?.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) {
                    equipmentList.visibility = View.GONE
                    llAbnormal.visibility = View.VISIBLE
                } else {
                    llAbnormal.visibility = View.GONE
                    equipmentList.visibility = View.VISIBLE
                    dataList.clear()
                    dataList.addAll(it)
                    mAdapter?.notifyDataSetChanged()
                }

            }

            btnAdd.setOnClickListener {
                startActivity(Intent(requireActivity(), EquipmentManagementActivity::class.java))
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadList() {
        lifecycleScope.launch {
            // The fetch runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed, and results arrive only through the LiveData.
            viewModel?.getEquipmentList(equipmentId)
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        val windowAttributes: WindowManager.LayoutParams = window.attributes
        // This pins the window to the bottom at full width and content height, and a transparent
        // background leaves only the layout's own drawing visible.
        windowAttributes.gravity = Gravity.BOTTOM
        windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = windowAttributes
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, so it is refreshed after returning from the
        // equipment management screen opened by btnAdd.
        loadList()
    }

    interface Listener {
        fun onSelectOneEquipment(id: String)
    }

    companion object {
        private const val EQUIPMENT_ID = "EQUIPMENT_ID"
        private const val IS_METRIC = "IS_METRIC"
        /**
         * IS_METRIC is always written, while EQUIPMENT_ID is written only for a non-null id.
         */
        fun newInstance(associatedEquipmentId: String? = null, isMetric: Boolean) = ActivityAssociateToEquipmentDialog().apply {
            val bundle = Bundle()
            associatedEquipmentId?.let {
                bundle.putString(
                    EQUIPMENT_ID,
                    it
                )
            }
            bundle.putBoolean(IS_METRIC, isMetric)
            arguments = bundle
        }
    }
}
