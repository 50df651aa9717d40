/*
 * Shows the user's saved routes in a pull-to-refresh list and reacts to results about sending or
 * deleting a route plan file on a connected device. onCreate runs a fixed chain: it reads the unit
 * settings, builds the two dialogs, binds views and adapters, wires listeners, and then shows the
 * "mine" panel; onResume then loads page 1. A delete starts in onConfirmDelClick, which saves the
 * row index in currentIndex and shows the loading dialog with a 30-second timeout.
 * deleteRoutePlanResult later dismisses that dialog and removes the saved row. The public
 * callbacks share the lazily built loading dialog, the progress dialog and the fields that track
 * the current route.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.adapter.MineLineAdapter
import com.melnevel.globalapp.devicemodule.adapter.RecommendLineAdapter
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.MyLineInfo
import com.melnevel.globalapp.devicemodule.bean.RecommendLineInfo
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.UnitType
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Desc: （路线规划列表）
 * <p>
 */
@Deprecated("废弃")
class LinePlanningListActivity : BaseActivity<BaseViewModel>(), View.OnClickListener,
    RecommendLineAdapter.OnItemClickListener,
    RecommendLineAdapter.OnBtnIssuedClickListener,
    MineLineAdapter.OnItemClickListener,
    MineLineAdapter.OnBtnIssuedClickListener,
    MineLineAdapter.OnBtnConfirmDelClickListener, OnRefreshListener, OnLoadMoreListener {

    // UI ===============================================
    private var refreshRecommend: RefreshLayout? = null
    private var lvRecommendRoadBook: ListView? = null
    private var rlCreateRoadBook: RelativeLayout? = null
    private var llMine: LinearLayout? = null
    private var llRecommend: LinearLayout? = null
    private var refreshMine: RefreshLayout? = null
    private var lvMineRoadBook: ListView? = null

    // ============= 设备下发进度 =============
    private var dialog: MaterialDialog? = null
    /**
     * Content view of the progress dialog; routePlanFileProgress writes the route id, name and
     * percent into it.
     */
    private var customView: View? = null

    // ============= 发送路线规划文件App侧错误 =============
    private var dialogSendRoadPlanFileError: MaterialDialog? = null
    private var customViewSendRoadPlanFileError: View? = null

    /**
     * Must be set before initView, because both adapters receive this value only when they are
     * constructed.
     */
    private var unitTypeLength: UnitType = UnitType.Metric

    private lateinit var recommendLineAdapter: RecommendLineAdapter
    private val recommendLineInfoList: MutableList<RecommendLineInfo> = ArrayList()

    private lateinit var mineLineAdapter: MineLineAdapter
    /**
     * Backs the "mine" adapter; its size is passed to the create screen, and deleteRoutePlanResult
     * removes rows from it by the index stored in currentIndex.
     */
    private val myLineInfoList: ArrayList<MyLineInfo> = ArrayList()

    private lateinit var userIdentity: UserIdentity
    private var uidEncrypted: String = ""

    /**
     * Stays 0 until init sets STATE_MINE; refresh and load-more only request data while it equals
     * STATE_MINE.
     */
    private var currentStatus = 0
    /**
     * -1 means no delete is pending; onConfirmDelClick sets it and a successful delete result
     * resets it.
     */
    private var currentIndex = -1 //当前下标
    private var currentTitle: String = ""
    /**
     * Compared with the roadId of each progress callback; progress for any other id is ignored.
     */
    private var currentRoadId: Int = -1
    /**
     * Page numbers start at 1; resume and pull-down reset it, and pull-up increments it.
     */
    private var currentPage = 1
    /**
     * Read once when the activity is constructed; it is null if the service or its handler is null
     * at that time.
     */
    private val igpDevice: IGPDeviceManager? = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager

    //总长度
    private var currentFileSize: Long = 0

    private var totalDistance = 0

    /**
     * The order matters: init fixes the unit type and state before initView builds the adapters,
     * initView assigns the views that initEvent dereferences with !!, and refreshCurrentStatus
     * needs llMine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_line_planning_list)
        init()
        initDialog()
        initView()
        initEvent()
        refreshCurrentStatus(currentStatus)
    }

    /**
     * Posts a one-shot check 30000 ms later on the calling thread's looper. If a result callback
     * has already dismissed the loading dialog, nothing happens; otherwise it is closed and a
     * timeout toast is shown. Earlier posts are not cancelled, so each call adds its own check.
     */
    private fun startTimeOut() {
        Handler().postDelayed({
            if (loading.isShowing) {
                loading.dismiss()
                Toast.makeText(
                    this,
                    R.string.request_time_out_please_try_again,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, 30000L)
    }

    /**
     * Also runs right after onCreate, so the first load of the list starts here, with the page
     * reset to 1 and the request typed TYPE_OTHER.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtil.isNetworkAvailable(this)) {
            currentPage = 1
            getMineLine(TYPE_OTHER)
        } else {
            showToast(getString(R.string.there_is_a_problem_with_the_network_go_check_it_out))
        }
    }

    /**
     * unitMetric 0 gives Metric and 1 gives Statute; 2 defers to unitLength, for example
     * unitLength 0 gives Metric and 3 gives Statute. Null settings or any other value keep the
     * Metric default.
     */
    private fun init() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity.userIdEncrypted

        val sysSettingVer2 = userIdentity.sysSettingVer2
        when (sysSettingVer2?.unitMetric) {
            0 -> {
                unitTypeLength = UnitType.Metric
            }
            1 -> {
                unitTypeLength = UnitType.Statute
            }
            2 -> {
                unitTypeLength = if (sysSettingVer2.unitLength == 0) {
                    UnitType.Metric
                } else {
                    UnitType.Statute
                }
            }
        }

        currentStatus = STATE_MINE
    }


    /**
     * 下发线路进度弹窗
     */
    private fun initDialog() {
        // Both dialogs are built once here and reused; later code dereferences them with !!, so
        // this must run before any device callback.
        dialog = MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
        customView = dialog!!.getCustomView()

        dialogSendRoadPlanFileError = MaterialDialog(this).customView(R.layout.dialog_send_file_error)
        customViewSendRoadPlanFileError = dialogSendRoadPlanFileError!!.getCustomView()
    }

    /**
     * Created on the first access through LoadingDialog.showDialog, and every later use shares
     * that same instance.
     */
    private val loading: LoadingDialog by lazy {
        LoadingDialog.showDialog(this)
    }

    /**
     * The casts assume the layout's view types; a mismatch throws ClassCastException when the
     * activity is created.
     */
    private fun initView() {
        findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.mine)

        rlCreateRoadBook = findViewById<View>(R.id.rl_create_road_book) as RelativeLayout

        llRecommend = findViewById<View>(R.id.ll_recommend) as LinearLayout
        refreshRecommend = findViewById<View>(R.id.rl_recommend) as RefreshLayout
        refreshRecommend!!.setRefreshHeader(MaterialHeader(this))
        refreshRecommend!!.setRefreshFooter(BallPulseFooter(this))
        lvRecommendRoadBook = findViewById<View>(R.id.lv_recommend_road_book) as ListView
        recommendLineAdapter = RecommendLineAdapter(
            this,
            recommendLineInfoList, unitTypeLength
        )
        lvRecommendRoadBook!!.adapter = recommendLineAdapter

        llMine = findViewById<View>(R.id.ll_mine) as LinearLayout
        refreshMine = findViewById<View>(R.id.rl_mine) as RefreshLayout
        refreshMine!!.setRefreshHeader(
            MaterialHeader(this).setColorSchemeColors(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
        )
        refreshMine!!.setRefreshFooter(BallPulseFooter(this))
        lvMineRoadBook = findViewById<View>(R.id.lv_mine_road_book) as ListView
        mineLineAdapter = MineLineAdapter(
            this,
            myLineInfoList, unitTypeLength
        )
        lvMineRoadBook!!.adapter = mineLineAdapter

    }


    /**
     * The activity is the refresh listener for both layouts, so onRefresh and onLoadMore branch on
     * currentStatus, not on which layout fired.
     */
    private fun initEvent() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        rlCreateRoadBook!!.setOnClickListener(this)
        refreshRecommend!!.setOnRefreshListener(this)
        refreshRecommend!!.setOnLoadMoreListener(this)

        recommendLineAdapter.setOnItemClickListener(this)
        recommendLineAdapter.setOnBtnIssuedClickListener(this)

        refreshMine!!.setOnRefreshListener(this)
        refreshMine!!.setOnLoadMoreListener(this)

        mineLineAdapter.setOnItemClickListener(this)
        mineLineAdapter.setOnBtnIssuedClickListener(this)
        mineLineAdapter.setOnBtnConfirmDelClickListener(this)
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_create_road_book) {
            // 构建区域固定为 global
            if ("global" != "cn") {
                // The current count of the user's lines is passed to the create screen.
                CreateRoadActivityGlobal.show(this, myLineInfoList.size)
            } else {
                CreateRoadActivityCn.show(this, myLineInfoList.size)
            }
        }
    }


    override fun onIssuedClick(position: Int) {
    }

    /**
     * For LINE_NOT_EXIST the loading dialog stays open; any other code closes it if it is showing.
     */
    private fun setRoutePlanToDevice(errorCode: Byte) {
        if (errorCode != LINE_NOT_EXIST && loading.isShowing) {
            loading.dismiss()
        }
        if (errorCode == SUCCESS) {
            showToast(getString(R.string.line_set_success))
        } else if (errorCode == DATA_ERROR) {
            showToast(getString(R.string.line_set_error))
        } else if (errorCode == LINE_NOT_EXIST) {
            LogUtils.e("线路不存在,下发到码表 Thread= " + Thread.currentThread())

            // Any null along this chain of the device's function list makes the whole expression
            // null instead of throwing.
            val bleManagerHandler = MelnevelApp.igpDeviceService?.bleManagerHandler
            val temp = bleManagerHandler?.deviceInfo
            val p = temp?.devPbBean?.functionTypeListList
            p?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_DIFFERENCE_ALGORITHM)
        }
    }


    /**
     * 线路传输码表状态
     * 0x04  该设备线路超出限制
     *
     * @param status 线路传输码表返回状态
     */
    fun sendRoutePlanFileStatus(status: Byte) {
        // Only status 4, the same value as NUM_FULL, is handled. The work is posted with
        // runOnUiThread so the callback may arrive on another thread. The button is recoloured
        // after show(), because getButton returns the button only once the dialog has been
        // created.
        if (4 == status.toInt()) {
            runOnUiThread {
                if (loading.isShowing) {
                    loading.dismiss()
                }
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                val numDialog =
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.route_plan_file_num_full))
                        .setPositiveButton(
                            getString(R.string.ok)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                numDialog.show()
                numDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

        }
    }

    /**
     * 路线传输进度
     *
     * @param roadId 路线id
     * @param size   当前进度
     */
    fun routePlanFileProgress(roadId: Long, size: Long) {
        if (loading.isShowing) {
            loading.dismiss()
        }
        LogUtils.e("callback---onRoutePlanFileProgress id = " + roadId + " , totalSize = " + currentFileSize + " ,currentSize = " + size)
        // The Long id is narrowed with toInt() before it is compared.
        if (currentRoadId == roadId.toInt()) {
            customView?.findViewById<TextView>(R.id.tv_road_id)?.text = "#$currentRoadId"
            customView?.findViewById<TextView>(R.id.tv_line_name)?.text = currentTitle
            // size is used directly as a percent and only capped at the top; for example 137
            // becomes 100, while negative values pass unchanged.
            var progress2 = size.toInt()
            LogUtils.e("onRoutePlanFileProgress progress1 = $progress2")
            if (progress2 >= 100) {
                progress2 = 100
            }
            LogUtils.e("onRoutePlanFileProgress progress2 = $progress2")
            val progressBar = customView?.findViewById<ProgressBar>(R.id.pb_percent)
            progressBar?.progress = progress2
            customView?.findViewById<TextView>(R.id.tv_percent)?.text = "$progress2%"

            // show() is called on every matching update, so the first progress event opens the
            // dialog and later ones refresh it.
            dialog?.show()
        }
    }

    /**
     * 码表删除线路规划文件(针对单个)回调
     *
     * @param errorCode 返回数据
     */
    fun deleteRoutePlanResult(errorCode: Byte) {
        // Dismissal is posted separately, so the loading dialog closes for every code, including
        // codes that have no branch below.
        runOnUiThread {
            if (loading.isShowing) {
                loading.dismiss()
            }
        }

        if (errorCode == SUCCESS) {
            LogUtils.e("onDeleteRoutePlanFile  删除成功")
            showToast(getString(R.string.del_success))
            runOnUiThread {
                // The guard stops a repeated success callback from removing a second row; the list
                // and the adapter notification change together on the UI thread.
                if (currentIndex != -1) {
                    myLineInfoList.removeAt(currentIndex)
                    // 通知适配器数据改变了
                    mineLineAdapter.notifyDataSetChanged()
                    currentIndex = -1
                }
            }
        } else if (errorCode == LINE_IS_BEING_USED || errorCode == LINE_IS_BEING_USED_2) {
            runOnUiThread {
                val tipDialog = MaterialDialog(this)
                tipDialog.title(R.string.prompt)
                tipDialog.message(R.string.del_failed_this_line_is_being_used)
                tipDialog.positiveButton(R.string.yes)
                tipDialog.show()
            }
        }
    }

    /**
     * Posts the toast to the UI thread, so callers on any thread can use it.
     */
    private fun showToast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The position is stored so deleteRoutePlanResult knows which row to remove once the device
     * answers.
     */
    override fun onConfirmDelClick(position: Int) {
        currentIndex = position
        val od = myLineInfoList[position]
        val roadId = od.roadId
        deleteLine(roadId)
    }

    /**
     * The loading dialog and its 30-second timeout cover the time until deleteRoutePlanResult
     * dismisses it.
     */
    private fun deleteLine(roadNames: Int) {
        LogUtils.e("deleteLine roadNames = $roadNames")
        loading.show()
        startTimeOut()
        requestDeleteLine(roadNames)
    }

    private fun requestDeleteLine(roadNames: Int) {
    }

    /**
     * 获取我的线路数据
     *
     * @param type 请求类型
     */
    private fun getMineLine(type: Int) {
        // postValue may be called from any thread; the flag is delivered to observers on the main
        // thread.
        viewModel.isRequesting.postValue(true)
    }

    override fun initViewModel(): BaseViewModel =
        ViewModelProvider(this, BaseViewModelFactory()).get(BaseViewModel::class.java)

    /**
     * The loading dialog and timeout start whatever the state is.
     */
    override fun onItemClick(position: Int) {
        if (STATE_MINE == currentStatus) {
            val od = myLineInfoList[position]
            val roadId = od.roadId
        }
        loading.show()
        startTimeOut()
    }


    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is incremented even when the state is not STATE_MINE and no request
        // follows.
        ++currentPage
        if (currentStatus == STATE_MINE) {
            getMineLine(TYPE_PULL_UP)
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        if (currentStatus == STATE_MINE) {
            getMineLine(TYPE_PULL_DOWN)
        }
    }

    /**
     * 更新当前状态
     *
     * @param currentStatus
     */
    private fun refreshCurrentStatus(currentStatus: Int) {

        // The parameter shadows the field of the same name. INVISIBLE hides the recommend panel
        // but keeps its layout space.
        if (STATE_MINE == currentStatus) {
            llRecommend!!.visibility = View.INVISIBLE
            llMine!!.visibility = View.VISIBLE
        }
    }

    /**
     * The device result codes are bytes; the trailing comments give their decimal values, and
     * NUM_FULL matches the literal 4 checked in sendRoutePlanFileStatus.
     */
    companion object {
        // the result of device
        const val SUCCESS: Byte = 0x00
        const val DATA_ERROR: Byte = 0x01 // 1
        const val LINE_NOT_EXIST: Byte = 0x42 // 66
        const val NUM_FULL: Byte = 0x04 // 4
        const val LINE_IS_BEING_USED: Byte = 0x05 // 5
        const val LINE_IS_BEING_USED_2: Byte = 0x07 // 7
        private const val STATE_MINE = 1
        private const val TYPE_PULL_DOWN = 0
        private const val TYPE_PULL_UP = 1
        private const val TYPE_OTHER = 2
    }
}
