/*
 * Shows the bike list from BikeSettingViewModel and passes every user action (add, row tap,
 * switch, refresh, back) to the host through OnListFragmentInteractionListener. onAttach requires
 * the host to implement that interface, and onCreateView requires the activity to be a
 * BikeSettingActivity to get the view model. onCreateView fixes the unit types from user settings,
 * registers the bikeList observer and then calls requestBikeList. Each list emission rebuilds the
 * adapter and calls onDataChange.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.UnitType

class BikeListFragment : Fragment() {

    private lateinit var bikeSettingViewModel: BikeSettingViewModel

    private var listener: OnListFragmentInteractionListener? = null

    /**
     * Both default to Metric and stay Metric when settings are missing or unitMetric is not 0, 1
     * or 2.
     */
    private var unitTypeLength: UnitType = UnitType.Metric
    private var unitTypeWeight: UnitType = UnitType.Metric
    private var userIdentity: UserIdentity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bikeSettingActivity = activity as BikeSettingActivity // 它永远不应该为null，否则就是视图在附加到activity前，调用了onCreateView。
        bikeSettingViewModel = bikeSettingActivity.initViewModel()
        userIdentity = UserIdentity()

        // 初始化单位
        val sysSettingVer2 = userIdentity!!.sysSettingVer2
        // unitMetric 0 means Metric for both and 1 means Statute for both. With 2, unitLength and
        // unitWeight are read separately, 0 meaning Metric and any other value Statute, so
        // unitLength 1 and unitWeight 0 give Statute distance and Metric weight.
        if (sysSettingVer2 != null) {
            if (sysSettingVer2.unitMetric == 0) {
                unitTypeLength = UnitType.Metric
                unitTypeWeight = UnitType.Metric
            } else if (sysSettingVer2.unitMetric == 1) {
                unitTypeLength = UnitType.Statute
                unitTypeWeight = UnitType.Statute
            } else if (sysSettingVer2.unitMetric == 2) {
                unitTypeLength =
                    if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
                unitTypeWeight =
                    if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute
            }
        }

        //set the view.
        val view = inflater.inflate(R.layout.fragment_bike_list, container, false)

        // The fragment is the lifecycle owner, so updates stop when it is destroyed, and each
        // onCreateView registers a new observer.
        bikeSettingViewModel.bikeList.observe(this, Observer {
            run {
                // 最多存储5个车辆
                if (it.size > 4) {
                    view.findViewById<TextView>(R.id.addButton).isEnabled = false
                    view.findViewById<TextView>(R.id.addButton).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.addButton).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.addButton).isEnabled = true
                }

                // 更新里面的列表。
                val recyclerView: RecyclerView = view.findViewById(R.id.list_container)
                with(recyclerView) {
                    // A new layout manager and adapter are set on every emission, and the adapter
                    // takes the unit types read in this onCreateView.
                    layoutManager = LinearLayoutManager(context)
                    adapter = BikeItemRecyclerViewAdapter(it, listener,unitTypeLength, unitTypeWeight)
                }
                listener?.onDataChange() // 通知数据已更新
            }
        })

        // 添加车辆
        val addButton = view.findViewById<TextView>(R.id.addButton)
        addButton.setOnClickListener() {
            run {
                // A null index asks for a new bike, whereas rows pass their own bike's index.
                listener?.onListFragmentInteraction(null)
            }
        }

        // 刷新操作
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipeRefreshLayout.setOnRefreshListener {
            listener?.onRefreshData()
        }

        //返回上页面处理
        val action_back = view.findViewById<ImageView>(R.id.img_back_data_fragment)
        action_back.setOnClickListener {
            listener?.onBackClicked()
        }

        // 请求车辆列表
        bikeSettingViewModel.requestBikeList()

        return view;
    }

    /**
     * This throws unless the host implements the listener, so listener is set from attach until
     * onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 工厂方法
     */
    companion object {
        fun newInstance(): BikeListFragment {
            return BikeListFragment()
        }
    }

}
