/*
 * A bottom-anchored dialog lists the repeated rides for one ride id, start time and total time,
 * lets the user pick one, and after a confirmation prompt asks the server to make that ride the
 * default data in statistics. newInstance packs the three values into arguments, onCreate reads
 * them back, and requestList uses them from a coroutine started in onViewCreated. Row clicks and
 * the preselection after loading both write the shared selectItem field, which the confirm path
 * reads. When the server returns true the dialog closes and onClickConfirmSuccess receives the
 * chosen ride id; otherwise a short failure toast appears.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ActivityRepetitionListBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.DialogSelectSportsActivityBottomBinding
import com.melnevel.globalapp.dialog.adapter.SelectSportsActivityBottomAdapter
import com.melnevel.globalapp.util.LoadingUtil
import kotlinx.coroutines.launch

/**
 * 一个选择运动数据的重复赛，作为默认数据
 */
class SelectSportsActivityBottomDialog : DialogFragment() {

    companion object {
        private const val RIDE_ID = "ride_id"
        private const val START_TIME = "start_time"
        private const val TOTAL_TIME = "total_time"

        /**
         * Values travel in the arguments bundle rather than constructor parameters, so the
         * fragment can be recreated by the system with the same inputs.
         */
        fun newInstance(
            rideId: String, startTime: String, totalTime: Int
        ): SelectSportsActivityBottomDialog = SelectSportsActivityBottomDialog().apply {
            arguments = Bundle().apply {
                putString(RIDE_ID, rideId)
                putString(START_TIME, startTime)
                putInt(TOTAL_TIME, totalTime)
            }
        }
    }

    private var rideId: String? = null
    private var startTime: String? = null
    private var totalTime: Int? = null

    /**
     * Lazy because requireContext needs an attached fragment; the first use is in requestList,
     * after the view exists.
     */
    private val loadingDialog by lazy {
        LoadingUtil(requireContext())
    }

    private val adapter by lazy {
        SelectSportsActivityBottomAdapter()
    }

    lateinit var binding: DialogSelectSportsActivityBottomBinding

    /**
     * Called with the selected ride id only after a successful save, and after dismiss has been
     * requested.
     */
    var onClickConfirmSuccess: ((String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rideId = it.getString(RIDE_ID)
            startTime = it.getString(START_TIME)
            // getInt returns 0 for a missing key, so totalTime is non-null whenever arguments
            // exist; only the two strings can be null here.
            totalTime = it.getInt(TOTAL_TIME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: DialogSelectSportsActivityBottomBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.dialog_select_sports_activity_bottom, container, false
            )
        // The lateinit field must be set here, because initRecyclerView and initListener read it
        // and run later, in onViewCreated.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initRecyclerView()
        this.initListener()

        lifecycleScope.launch {
            this@SelectSportsActivityBottomDialog.requestList()
        }
    }

    private fun initListener() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            MaterialDialog(requireContext()).show {
                message(R.string.replace_default_data_into_statistics)
                cornerRadius(5f)
                negativeButton(R.string.cancel) { materialDialog ->
                    materialDialog.dismiss()
                }
                positiveButton(R.string.yes) { materialDialog ->
                    materialDialog.dismiss()
                    lifecycleScope.launch {
                        // With no selection (empty or failed list), the coroutine ends without a
                        // request and the dialog stays open.
                        val actId = selectItem?.rideId ?: return@launch
                        val saveResult =
                            this@SelectSportsActivityBottomDialog.requestSetActivityToNormal(
                                actId
                            )
                        // False covers both a server reply of false and an exception inside
                        // requestSetActivityToNormal.
                        if (saveResult) {
                            this@SelectSportsActivityBottomDialog.dismiss()
                            onClickConfirmSuccess?.invoke(actId)
                        } else {
                            ToastUtils.showShort(com.melnevel.globalapp.R.string.save_fail)
                        }

                    }
                }
            }

        }
    }


    private fun initRecyclerView() {
        binding.rvActivities.layoutManager = LinearLayoutManager(context)
        binding.rvActivities.adapter = adapter
        // Keeps a single selection: if row 0 is marked and row 2 is tapped, row 0 is cleared, row
        // 2 is marked, the list is redrawn, and selectItem becomes row 2.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val selectedItem = adapter.data.firstOrNull { it.isSelect }
            selectedItem?.isSelect = false
            item.isSelect = true
            adapter.notifyDataSetChanged()
            selectItem = item
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it is stretched to full width,
        // wrapped in height and pinned to the bottom.
        dialog!!.window!!.apply {
            // 设置宽高
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // 设置透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    internal var selectItem: ActivityRepetitionListBean? = null
    private suspend fun requestList() {
        // If any input is missing, nothing is fetched, the list stays empty and confirm has
        // nothing to send.
        if (rideId == null || startTime == null || totalTime == null) return
        loadingDialog.showLoading()
        try {
            val activityList =
                NewApiService.instance
                    .requestActivityRepetitionList(
                        rideId!!,
                        startTime!!,
                        totalTime!!
                    ).data
            // The first ride is preselected so confirm works without a tap; an empty list leaves
            // selectItem null.
            selectItem = activityList.firstOrNull()
            selectItem?.isSelect = true
            adapter.setNewData(activityList)
            LogUtils.e("activityList :" + activityList)
        } catch (e: Exception) {
            LogUtils.e("requestActivityRepetitionList e:$e")
        }
        // Placed after the try/catch so the loading indicator is hidden on failure as well as
        // success.
        loadingDialog.dismiss()
    }

    private suspend fun requestSetActivityToNormal(rideId: String): Boolean {
        var success = false
        loadingDialog.showLoading()
        try {
            val result = NewApiService.instance.requestSetActivityToNormal(
                mapOf(
                    "rideId" to rideId
                )
            )
            // Stays false when the call throws, so the caller treats errors the same as a refused
            // save.
            success = result.data
            LogUtils.e("success :" + success)
        } catch (e: Exception) {
            LogUtils.e("requestSetActivityToNormal e:$e")
        }
        loadingDialog.dismiss()
        return success
    }
}
