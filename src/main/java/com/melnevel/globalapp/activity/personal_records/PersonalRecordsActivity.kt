/*
 * Shows the user's personal records: each resume asks the view model for the selected year's
 * records, and one observer fills three lists (personal bests, distance counts, fastest times).
 * The same observer builds the year list only once, with an "All" row put at index 0. A drop-down
 * popup under the year label shows that list, and picking a row moves the selection, updates the
 * label and asks for data again. Sharing checks storage permission and network, hides the year
 * label and flags rows for sharing, waits 500 ms, captures the scroll view and opens the share
 * screen, then restores the views.
 */
package com.melnevel.globalapp.activity.personal_records

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.personal_records.adapter.FastestTimeAdapter
import com.melnevel.globalapp.activity.personal_records.adapter.NumberOfMilesCompletedAdapter
import com.melnevel.globalapp.activity.personal_records.adapter.PersonalBestAdapter
import com.melnevel.globalapp.activity.personal_records.adapter.YearListAdapter
import com.melnevel.globalapp.bean.YearListBean
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityPersonalRecordsBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.share.activity.PersonalRecordsShareActivity
import com.melnevel.globalapp.uic.compose.networkDescription
import androidx.lifecycle.ViewModelProvider

class PersonalRecordsActivity : BaseActivity() {

    private lateinit var popupWindow: PopupWindow

    /**
     * Index into yearListAdapter of the selected row. It starts at 0, which becomes the "All" row
     * once the list is built; until then the lookup in onResume finds no row and the request falls
     * back to all years.
     */
    private var selectPosition = 0

    /**
     * Set from the first response only. Because it stays non-null afterwards, later responses (one
     * per resume or year change) do not rebuild the year list or reset the selection.
     */
    private var yearList: List<YearListBean>? = null

    val binding by lazy {
        ActivityPersonalRecordsBinding.inflate(layoutInflater)
    }

    private val viewModel: PersonalRecordsViewModel by lazy {
        ViewModelProvider(this).get(PersonalRecordsViewModel::class.java)
    }
    /**
     * The unit values from BaseActivity are handed to each adapter's constructor once, when the
     * adapter is first used during onCreate.
     */
    private val personalBestAdapter by lazy { PersonalBestAdapter(this, mUnitTypeLength, mUnitTypeHeight) }

    private val numberOfMilesCompletedAdapter by lazy { NumberOfMilesCompletedAdapter(this, mUnitTypeLength) }

    private val fastestTimeAdapter by lazy { FastestTimeAdapter(this, mUnitTypeLength) }

    private val yearListAdapter by lazy { YearListAdapter() }

    /**
     * The popup must exist before the year label or a year row can be tapped, because popupWindow
     * is lateinit and initPop is the only place that assigns it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.includeTitleBar.tvTitle.text = getString(R.string.personal_record)
        binding.includeTitleBar.rlFunction.visibility = View.VISIBLE
        binding.includeTitleBar.ivRightImg.setImageResource(R.mipmap.ic_share_white)
        liveDataObserver()
        initPop()
        initListener()
        initPersonalBestRecyclerView()
        initNumberOfMilesCompletedRecyclerView()
        initFastestTimeRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Records are requested for the selected year each time the screen resumes.
        requestRecords(yearListAdapter.getItem(selectPosition)?.year ?: "")
    }

    private fun requestRecords(year: String) {
        // "All" is recognised by comparing the row text with the localised string; it (or no
        // row yet) sends an empty year with flag 1, while any other row sends its year with flag 0.
        val isAll = year.isEmpty() || year == getString(R.string.all1)
        // The arguments are the encrypted user id, the year and the flag, plus the length unit. A
        // row "2023" sends ("2023", 0), and the "All" row sends ("", 1).
        viewModel.requestPersonalRecords(mUserIdentity.userIdEncrypted,if (isAll) "" else year,if (isAll) 1 else 0,mUnitTypeLength)
    }

    private fun liveDataObserver(){
        viewModel.personalRecordsLiveData.observe(this) {
            personalBestAdapter.setNewData(it.personalBestList)
            // The distance map is turned into a list of key/value pairs, and rows follow the map's
            // iteration order.
            numberOfMilesCompletedAdapter.setNewData(it.distanceCountList.map { i -> Pair(i.key,i.value) })
            fastestTimeAdapter.setNewData(it.fastestTimeList)
            // The fastest-time heading is hidden when the response has no fastest-time rows, so no
            // empty section shows.
            if (fastestTimeAdapter.dataList.isNullOrEmpty()){
                binding.tvFastestTime.visibility = View.GONE
            } else {
                binding.tvFastestTime.visibility = View.VISIBLE
            }
            if (yearList == null){
                // For years ["2024", "2023"] this gives ["All" (selected), "2024", "2023"], so
                // index 0 matches the starting selectPosition.
                val list = it.yearList.map { i -> YearListBean(false,i)  }.toMutableList().apply {
                    add(0, YearListBean(true,getString(R.string.all1)))
                }
                yearListAdapter.setNewData(list)
                yearList = list
            }
            // The root layout is shown only after the first response, so an empty screen never
            // shows.
            binding.llRoot.visibility = View.VISIBLE
        }
        // The view model drives the loading dialog: true shows it, false dismisses it.
        viewModel.loadingDialogLiveData.observe(this){
            if (it){
                loadingDialog.show()
            }else{
                loadingDialog.dismiss()
            }
        }
    }

    private fun initPop() {
        val popView = LayoutInflater.from(this).inflate(R.layout.pop_year_list_of_personal_records,null)
        val rvYearList = popView.findViewById<RecyclerView>(R.id.rvYearList)
        rvYearList.layoutManager = LinearLayoutManager(this)
        rvYearList.adapter = yearListAdapter
        // The label takes the row's text, so choosing "All" shows the localised string that
        // requestRecords and the share title compare against.
        yearListAdapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            setTheYearSelectedState(position)
            yearListAdapter.getItem(position)?.let {
                binding.tvSelectYear.text = it.year
                requestRecords(it.year)
            }
        }
        // Being focusable and touchable outside, the popup closes when the user taps elsewhere.
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
        }
    }

    /**
     * The old row is cleared and the new one marked, with a redraw of each. Picking the row that
     * is already selected clears it and then sets it again, so it ends up selected.
     */
    private fun setTheYearSelectedState(position: Int) {
        yearListAdapter.getItem(selectPosition)?.apply {
            selected = false
        }
        yearListAdapter.notifyItemChanged(selectPosition)
        yearListAdapter.getItem(position)?.selected = true
        yearListAdapter.notifyItemChanged(position)
        selectPosition = position
    }

    private fun initListener(){
        binding.includeTitleBar.llBack.setOnClickListener {
            finish()
        }
        binding.includeTitleBar.rlFunction.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // If only some of the storage permissions are granted, the same warning
                        // toast as a denial is shown.
                        if (all) {
                            // With no connection the flow stops at a dialog describing the network
                            // state, and an unknown state is treated as NotConnect.
                            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                                val dialog = MaterialDialog(this@PersonalRecordsActivity)
                                dialog.message((BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription())
                                dialog.positiveButton(R.string.ok){ it.dismiss() }
                                dialog.show()
                                return
                            }
                            loadingDialog.show()
                            // For "All" the title is the generic achievement string. Otherwise it
                            // joins the year text with the year and achievement strings, e.g.
                            // "2023" plus both suffixes.
                            val title = if (binding.tvSelectYear.text == getString(R.string.all1)) getString(R.string.my_personal_achievement) else binding.tvSelectYear.text.toString()+getString(
                                R.string.year)+getString(
                                R.string.personal_achievement)
                            // The year label and the rows' normal look are hidden before the
                            // capture and restored right after it, inside the delayed block.
                            hideView(true)
                            // Take the snapshot once the views hidden for sharing have been redrawn
                            Handler().postDelayed({
                                // Missing user information gives an empty avatar and nickname
                                // rather than stopping the share.
                                val avatar = UserIdentity().userInformation?.avatar ?: ""
                                val nickName = UserIdentity().userInformation?.nickName ?: ""
                                // The scroll view is drawn into a bitmap and saved, and the result
                                // is passed to the share screen along with the title and user
                                // details.
                                PersonalRecordsShareActivity.jump(this@PersonalRecordsActivity,title,avatar,nickName,saveBitmapWithTime(createBitmapFromView(binding.nestedScrollView)))
                                hideView(false)
                                loadingDialog.dismiss()
                            },500)
                        } else {
                            Toast.makeText(
                                this@PersonalRecordsActivity,
                                R.string.warn_enable_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // A denial, whether permanent or not, only shows the warning toast, and the
                    // share does not go on.
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        Toast.makeText(
                            this@PersonalRecordsActivity,
                            R.string.warn_enable_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
        // Tapping the label toggles the popup, which opens 8 dp below it.
        binding.tvSelectYear.setOnClickListener {
            if (popupWindow.isShowing){
                popupWindow.dismiss()
            }else {
                popupWindow.showAsDropDown(binding.tvSelectYear,0, BaseTools.dp2px(applicationContext,8f))
            }
        }
    }
    
    /**
     * Only personal-best and fastest-time rows carry isShareStatus, and distance rows are left as
     * they are. Before any response arrives, only the year label is toggled. Full refreshes redraw
     * every row in the new state.
     */
    fun hideView(isHideView:Boolean){
        binding.tvSelectYear.visibility = if (isHideView) View.GONE else View.VISIBLE
        viewModel.personalRecordsLiveData.value?.personalBestList?.forEach {
            it.isShareStatus = isHideView
        }
        personalBestAdapter.notifyDataSetChanged()
        viewModel.personalRecordsLiveData.value?.fastestTimeList?.forEach {
            it.isShareStatus = isHideView
        }
        fastestTimeAdapter.notifyDataSetChanged()
    }

    private fun initPersonalBestRecyclerView(){
        binding.rvPersonalBest.layoutManager = LinearLayoutManager(this)
        binding.rvPersonalBest.adapter = personalBestAdapter
        // The row's rideId is converted with toInt to open the ride detail screen, and rows
        // without a rideId ignore the tap.
        personalBestAdapter.itemClickLister = { _, position ->
            personalBestAdapter.dataList[position].rideId?.let { SportsDetailActivity.jump(this, it.toInt(), true) }
        }
    }

    /**
     * Distance rows have no click handling.
     */
    private fun initNumberOfMilesCompletedRecyclerView(){
        binding.rvNumberOfMilesCompleted.layoutManager = LinearLayoutManager(this)
        binding.rvNumberOfMilesCompleted.adapter = numberOfMilesCompletedAdapter
    }

    private fun initFastestTimeRecyclerView(){
        binding.rvFastestTime.layoutManager = LinearLayoutManager(this)
        binding.rvFastestTime.adapter = fastestTimeAdapter
        // Same as personal bests: a tap opens the ride detail only when the row has a rideId.
        fastestTimeAdapter.itemClickLister = { _, position ->
            fastestTimeAdapter.dataList[position].rideId?.let { SportsDetailActivity.jump(this, it.toInt(), true) }
        }
    }
}
