/*
 * Shows a device's activity, route and training records in swipeable tabs, and lets the user sync
 * activities that are not yet uploaded or select records and delete them. The tabs are built from
 * the device's function types, and the page-change callback stores the selected tab title in
 * currTabName. Edit mode, batch deletion and back() compare that title with the localized tab
 * names to choose which view-model list and adapter to work on. The edit state itself lives in
 * viewModel.isEditStatus: enterEditMode and back() switch it on and off together with the header
 * UI. checkButtonStatus recomputes the sync and edit buttons whenever the BLE handler's LiveData
 * emits.
 */
package com.melnevel.globalapp.devicemodule.data_management

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityDataManagementNewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.data_management.adapter.DataManagementFragmentPageAdapter
import com.melnevel.globalapp.devicemodule.data_management.fragment.ActivityListFragment
import com.melnevel.globalapp.devicemodule.data_management.fragment.RoutePlanListFragment
import com.melnevel.globalapp.devicemodule.data_management.fragment.TrainingListFragment
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataManagementActivity : BaseActivity<DataManagementViewModel>() {

    /**
     * Title of the selected page, set only in onPageSelected; it stays null until the first page
     * is selected and is matched against getString results, so it must stay equal to the titles
     * used in initViewPager.
     */
    var currTabName:String?=null

    /**
     * Inflated on first access, which is setContentView in onCreate; every later binding use
     * shares that one instance.
     */
    internal val binding:ActivityDataManagementNewBinding by lazy {
        ActivityDataManagementNewBinding.inflate(layoutInflater)
    }

    companion object{

        private const val IS_ENTER_DELETE_MODE="is_enter_delete_mode" //是否进入删除模式

        /**
         * The extra is read back in onCreate; when true the screen opens directly in edit mode on
         * the current tab.
         */
        fun start(activity: Activity,isEnterDeleteMode:Boolean=false) {
            val intent = Intent(activity, DataManagementActivity::class.java)
            intent.putExtra(IS_ENTER_DELETE_MODE,isEnterDeleteMode)
            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): DataManagementViewModel {
        return ViewModelProvider(this)[DataManagementViewModel::class.java]
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        liveDataObserver()
        initClickListener()
        initViewPager()
        // enterEditMode depends on currTabName, which only onPageSelected sets; waiting 800 ms
        // after resume comes after the pager's initial selection, and isRequesting is posted true
        // for the wait and false afterwards.
        lifecycleScope.launchWhenResumed {
            val isEnterDeleteMode = intent.getBooleanExtra(IS_ENTER_DELETE_MODE, false)
            if (isEnterDeleteMode){
                viewModel.isRequesting.postValue(true)
                delay(800)
                enterEditMode()
                viewModel.isRequesting.postValue(false)
            }

        }
    }

    /**
     * The three observers below share one rule: while editing, show the selected count, enable
     * delete only when it is above zero, and show the list size capped at 20 (35 items gives "20",
     * 7 gives "7"). The lists are dereferenced with !!, so a null list throws here.
     */
    private fun liveDataObserver() {
        //编辑状态时，才刷新
        viewModel.activitySelectedNumChangeLiveData.observe(this) {
            if (viewModel.isEditStatus){
                binding.tvSelectedNumber.text=it.toString()
                binding.ivEditStatus.isEnabled=it>0
                binding.tvMaxNum.text=  viewModel.activityLists!!.run {
                    if (this.size<20)
                        this.size.toString()
                    else "20"
                }
            }

        }

        viewModel.routePlanSelectedNumChangeLiveData.observe(this) {
            if (viewModel.isEditStatus){
                binding.tvSelectedNumber.text=it.toString()
                binding.ivEditStatus.isEnabled=it>0
                binding.tvMaxNum.text= viewModel.routeLists!!.run {
                    if (this.size<20)
                        this.size.toString()
                    else "20"
                }
            }

        }

        viewModel.trainingSelectedNumChangeLiveData.observe(this) {
            if (viewModel.isEditStatus){
                binding.tvSelectedNumber.text=it.toString()
                binding.ivEditStatus.isEnabled=it>0
                binding.tvMaxNum.text= viewModel.trainingLists!!.run {
                    if(this.size<20)
                        this.size.toString()
                    else "20"
                }
            }

        }


        // Runs once right away, then again each time the handler's first-list-fetch status or
        // item-change LiveData emits; if currBleManagerHandler is null, no observers are added and
        // only this first check happens.
        checkButtonStatus()
        viewModel.currBleManagerHandler?.firstAutoGetActivityListStatusLiveData?.observe(this, Observer {
            LogUtils.d("首次自动获取list  -------$it" )
            checkButtonStatus()
        })
        viewModel.currBleManagerHandler?.itemChangeLiveData?.observe(this, Observer {
            LogUtils.d("item 改变监听  -------" )
            checkButtonStatus()
        })
    }

    /**
     * While a sync runs, the sync button becomes a cancel button if any activity is still Waiting,
     * and editing is locked. Otherwise the sync button is enabled only if some activity is
     * NotStart, and editing is unlocked.
     */
    fun checkButtonStatus(){
        LogUtils.d("checkButtonStatus--  -------" )
        val isSync=  viewModel.currBleManagerHandler?.isSynchronizingActivity()
        if (isSync == true){ //正在同步
            // Elvis binds tighter than >, so this reads (count ?: 0) > 0: a null list counts as 0
            // and gives false, while a list with two Waiting items gives true.
            val canCancelSync= viewModel?.activityLists?.count{
                it.fileStatus== ActivityFileStatus.Waiting
            }?:0 >0
            if (canCancelSync){
                binding.ivSyncStatus.isEnabled=true
                binding.llSync.isEnabled=true
                binding.ivSyncStatus.setImageResource(R.drawable.bg_cancel_sync)
            }else{
                binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
                binding.ivSyncStatus.isEnabled=false
                binding.llSync.isEnabled=false
            }
            //同步过程中，不可编辑
            binding.ivEditStatus.isEnabled=false
            binding.llEdit.isEnabled=false
        }else{
            // Same pattern as above, counting NotStart items: a null list or one where every item
            // is already uploaded gives false.
            val canSync=  viewModel?.activityLists?.count{
                it.fileStatus== ActivityFileStatus.NotStart
            }?:0 >0
            //显示同步icon
            binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
            LogUtils.d("checkButtonStatus-- ${viewModel.activityLists?.map { it.fileStatus }}" )
            if (canSync) {
                //还有未同步的，允许同步
                LogUtils.d("checkButtonStatus-- 同步完成了 还有未同步的" )
                binding.ivSyncStatus.isEnabled = true
                binding.llSync.isEnabled=true
            } else {
                LogUtils.d("checkButtonStatus-- 全部同步完成了 一键同步按钮禁止" )
                binding.ivSyncStatus.isEnabled = false//不正在同步的情况下，如果没有未同步的，不允许同步
                binding.llSync.isEnabled=false
            }

            //非同步过程中，可编辑
            binding.ivEditStatus.isEnabled=true
            binding.llEdit.isEnabled=true
        }
    }

    /**
     * The sync row does nothing in edit mode. Otherwise it either cancels the pending sync or
     * starts a new one, depending on the item statuses.
     */
    private fun initClickListener() {
        binding.llSync.setOnClickListener {
            if (viewModel.isEditStatus){ //编辑状态下，不允许操作
                return@setOnClickListener
            }
            //上传中，不允许操作
            if(viewModel.activityLists?.all { it.fileStatus== ActivityFileStatus.Uploading } == true){
                return@setOnClickListener
            }

            val canCancelSync=  viewModel.activityLists?.any{
                it.fileStatus== ActivityFileStatus.Waiting
            }
            val canSync=  viewModel.activityLists?.any{
                it.fileStatus== ActivityFileStatus.NotStart
            }
            LogUtils.d("-------- canCancelSync = $canCancelSync" + "   canSync =$canSync")
            // Cancelling comes first: a list holding both Waiting and NotStart items stops the
            // sync and does not start a new one.
            if (canCancelSync == true){
                LogUtils.d("--------取消后续同步")
                viewModel.stopSyncActivity()
            }else if (canSync==true && viewModel.isSynchronizingActivity !=true){//同步且不是同步中
                LogUtils.d("--------处于正常模式时，上传所有的未上传的数据")
                // Only NotStart items are handed over, so items that are already uploaded or
                // queued are not sent again.
                val list = viewModel.activityLists?.filter { (it.fileStatus== ActivityFileStatus.NotStart) }
                viewModel.syncNotUploadedActivityFitFile(list)
            }
        }
        // The same button acts as "enter edit" outside edit mode and as "delete selected" inside
        // it.
        binding.llEdit.setOnClickListener {
            //编辑状态->点击删除
            if(viewModel.isEditStatus){ //编辑状态
                clickBatchDeletion()
            }else{//非编辑状态 ->点击编辑状态
                enterEditMode()
            }


        }
        binding.llBack.setOnClickListener {
            back()
        }
    }

    /**
     * The header changes first and the flag is set next, so the selected-count observers start
     * updating the UI. Only the adapter of the tab named by currTabName is switched; if
     * currTabName matches no tab name, only the header and the flag change.
     */
    private fun enterEditMode() {
        toEditStatus()
        viewModel.isEditStatus=true
        if (currTabName == getString(R.string.activity1)){
            binding.tvSelectedNumber.text="0"
            binding.tvMaxNum.text=  viewModel.activityLists!!.run {
                if (this.size<20)
                    this.size.toString()
                else "20"
            }
            viewModel.adapter.isEdit = true
            viewModel.adapter.notifyDataSetChanged()
        }else if (currTabName == getString(R.string.line_navigation)){
            binding.tvSelectedNumber.text="0"
            binding.tvMaxNum.text=  viewModel.routeLists!!.run {
                if (this.size<20)
                    this.size.toString()
                else "20"
            }
            viewModel.routePlanListAdapter.isEdit = true
            viewModel.routePlanListAdapter.notifyDataSetChanged()
        }else if (currTabName == getString(R.string.training)){
            binding.tvSelectedNumber.text="0"
            binding.tvMaxNum.text=  viewModel.trainingLists!!.run {
                if (this.size<20)
                    this.size.toString()
                else "20"
            }
            viewModel.trainingListAdapter.isEdit = true
            viewModel.trainingListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Gathers the selected items of the current tab, asks for confirmation, and deletes on a
     * coroutine; on success back() leaves edit mode and clears the selections. An empty selection
     * shows no prompt.
     */
    private fun clickBatchDeletion() {
        if (currTabName == getString(R.string.activity1)){
            // Activities are identified for deletion by each item's activity.localTime.
            val list = viewModel?.activityLists?.filter {
                it.isSelected
            }?.map { it.activity.localTime }
            LogUtils.d("编辑状态------- 删除活动  $list")
            if (!list.isNullOrEmpty())
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val success = viewModel.deleteActivityFitFile(list)
                        // Only the activity branch reports a failed delete, with a toast; the
                        // route and training branches stay silent on failure.
                        if (success) back() else getString(R.string.delete_failed_pls_try_again).toast()
                    }
                }
        }else if (currTabName == getString(R.string.line_navigation)){
            // These "routeId.routeType" strings only decide whether to prompt; the selected route
            // objects in list2 are what the deletion receives.
            val list = viewModel?.routeLists?.filter {
                it.isSelected
            }?.map {
                "${it.routeId}.${it.routeType}"
            }
            val list2 = viewModel?.routeLists?.filter {
                it.isSelected
            }?: return
            if (!list.isNullOrEmpty()){
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val isSuccess= viewModel?.deleteRoutePlanFile(list2)
                        if (isSuccess==true){
                            back()
                        }
                    }
                }
            }
        }else if (currTabName == getString(R.string.training)){
            val list = viewModel?.trainingLists?.filter {
                it.isSelected
            }
            if (!list.isNullOrEmpty())
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val isDeleteSuccess = viewModel.deleteWorkout(list)
                        if (isDeleteSuccess) back()
                    }
                }
        }
    }

    /**
     * Disables both header buttons until the selection observers enable delete. Hiding the tabs
     * and turning off swiping keeps currTabName fixed while editing, which deletion and back()
     * rely on.
     */
    private fun toEditStatus(){
        binding.ivBack.setImageResource(R.mipmap.icon_cancel)
        binding.tvTitle.setText(if (currTabName==null) getString(R.string.activity1) else currTabName)
        binding.ivEditStatus.setImageResource(R.drawable.bg_del_selected_activity)
        binding.ivEditStatus.isEnabled=false
        binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
        binding.ivSyncStatus.isEnabled=false
        binding.tabLayout.visibility=View.GONE
        binding.viewPager.isUserInputEnabled=false
        binding.llSelectedNumber.visibility=View.VISIBLE
    }
    /**
     * Restores the normal header and enables both buttons at once, without consulting
     * checkButtonStatus, so they stay enabled until its next call.
     */
    private fun removeEditStatus(){
        binding.ivBack.setImageResource(R.mipmap.icon_back_common)
        binding.tvTitle.setText(getString(R.string.data_management))
        binding.ivEditStatus.setImageResource(R.drawable.bg_edit_activity_list)
        binding.ivEditStatus.isEnabled=true
        binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
        binding.ivSyncStatus.isEnabled=true
        binding.tabLayout.visibility=View.VISIBLE
        binding.viewPager.isUserInputEnabled=true
        binding.llSelectedNumber.visibility=View.GONE
    }




    /**
     * Pages are added in a fixed order (activities, routes, workouts), and titles[i] always
     * matches fragmentList[i]. If pbDeviceInfo or its function list is null, the pager gets no
     * pages.
     */
    private fun initViewPager(){
        val fragmentList = arrayListOf<Fragment>()
        val tabNames = arrayListOf<String>()
        viewModel.pbDeviceInfo?.let {
            it.functionTypeListList?.apply {
                if (this.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION)) {
                    tabNames.add(getString(R.string.activity1))
                    fragmentList.add(ActivityListFragment.newInstance())
                }
                if (this.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION)) {
                    tabNames.add(getString(R.string.line_navigation))
                    //路线图
                    fragmentList.add(RoutePlanListFragment.newInstance())
                }
                if (this.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION)) {
                    tabNames.add(getString(R.string.training))
                    fragmentList.add(TrainingListFragment.newInstance())
                }
            }
        }

        val titles = tabNames.toTypedArray()
        val adapter = DataManagementFragmentPageAdapter(this,  fragmentList)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab , position->
            tab.customView=getTabView(titles[position])
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                LogUtils.d("tabSelectPosition = $position" + "  name = ${titles[position]}")
                currTabName= titles[position]
                // The sync row is tied to position 0, which is the activities tab only when the
                // device supports activities; otherwise it is whichever tab comes first.
                binding.llSync.visibility=if (position==0) View.VISIBLE else View.GONE

                // Restyles each tab's custom view: the selected tab gets bold text, 87% white and
                // a visible indicator, the others normal text, 38% white and a hidden indicator.
                for (i in 0..titles.size) {
                    val mTab=binding.tabLayout.getTabAt(i)
                    val tabView = mTab?.customView
                    val tvText = tabView?.findViewById<TextView>(R.id.tv_text)
                    val indicator = tabView?.findViewById<View>(R.id.tab_indicator)

                    if (i == position) {
                        tvText?.typeface=Typeface.defaultFromStyle(Typeface.BOLD) // 设置为粗体
                        tvText?.setTextColor(ContextCompat.getColor(this@DataManagementActivity, R.color.white_alpha_87)) // 设置颜色
                        indicator?.visibility=View.VISIBLE
                    } else {
                        tvText?.typeface=Typeface.defaultFromStyle(Typeface.NORMAL) // 设置为普通字体
                        tvText?.setTextColor(ContextCompat.getColor(this@DataManagementActivity, R.color.white_alpha_38)) // 设置颜色
                        indicator?.visibility=View.GONE
                    }
                }

            }
        })
        // Selects the first page without animation; the callback above then sets currTabName and
        // the tab styles.
        binding.viewPager.setCurrentItem(0,false)
    }

    /**
     * The back key is routed through back() and consumed, so in edit mode it only leaves edit mode
     * instead of closing the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK){
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In edit mode, clears every item's isSelected in the current tab's list, resets the flag and
     * the adapter's isEdit, and redraws the list; outside edit mode it finishes the activity.
     */
    internal fun back(){
        if (viewModel.isEditStatus){ //处理编辑状态->非编辑状态

            removeEditStatus()

            if (currTabName == getString(R.string.activity1)){
                viewModel.activityLists!!.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus=false
                viewModel.adapter.isEdit = false
                viewModel.adapter.notifyDataSetChanged()
            }else if (currTabName == getString(R.string.line_navigation)){
                viewModel.routeLists!!.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus=false
                viewModel.routePlanListAdapter.isEdit = false
                viewModel.routePlanListAdapter.notifyDataSetChanged()
            }else if (currTabName == getString(R.string.training)){
                viewModel.trainingLists!!.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus=false
                viewModel.trainingListAdapter.isEdit = false
                viewModel.trainingListAdapter.notifyDataSetChanged()
            }
        }else{
            finish()
        }

    }

    /**
     * Inflated with no parent; onPageSelected later finds tv_text and tab_indicator inside this
     * view to restyle the tab.
     */
    private fun getTabView(text: String): View {
        val customView =
            LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_text_in_data_management, null)

        val tvText = customView.findViewById<TextView>(R.id.tv_text)
        tvText.setText(text)
        return customView
    }


    /**
     * The callback runs only after Yes, once the dialog is dismissed; No just dismisses it.
     */
    private fun showDeletePromptDialog(deleteCallBack: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        val dialog = builder
            .setMessage(getString(R.string.cannot_recover_after_deletion))
            .setNegativeButton(getString(R.string.no)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                deleteCallBack()
            }
            .create()
        dialog.show()
        // AlertDialog buttons exist only after show(), so the colors are set after the dialog is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.black_alpha_87))

    }
}
