/*
 * Shows the user's competition activities in a list and opens a competition's details screen when
 * a row is tapped. onCreate sets up the title, attaches the adapter, wires the reload button and
 * then starts loading. Loading collects the view model's flow, and each emission replaces the
 * adapter's data. An empty successful list shows the empty view, and a failure shows the
 * no-network view, whose reload button runs the same load again.
 */
package com.melnevel.globalapp.competition.my_activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.databinding.ActivityMyActivitiesBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyActivitiesActivity : BaseTitleBarActivity<MyActivitiesViewModel>() {
    override fun initViewModel(): MyActivitiesViewModel {
        return ViewModelProvider(this)[MyActivitiesViewModel::class.java]
    }

    private val binding by lazy {
        ActivityMyActivitiesBinding.inflate(layoutInflater)
    }
    private val myActivitiesAdapter by lazy {
        MyActivitiesAdapter()
    }
    /**
     * Inflated once on first use and reused, so the reload listener set in initListener stays on
     * the same view that getData later shows.
     */
    private val noNetworkView by lazy {
        LayoutInflater.from(this).inflate(R.layout.common_no_network_view, null, false)
    }
    private val empty by lazy {
        LayoutInflater.from(this).inflate(R.layout.common_empty_view, null, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle(binding.include, titleStr = getString(R.string.competition), titleBarType = TYPE_WHITE_COLOR)
        // The adapter must be attached before getData runs so that the first emission has a list
        // to fill.
        initRecyclerView()
        initListener()
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            // The empty block swallows exceptions thrown inside the flow, such as one from the
            // cache read, and collection then ends with the screen left as it was.
            viewModel.getMyActivitiesData().catch {

            }.collect {
                it.onSuccess {
                    myActivitiesAdapter.setNewData(it)
                    if (it.isEmpty()) {
                        myActivitiesAdapter.setEmptyView(empty)
                    }
                }
                // A failure after a cached success only sets the no-network view and does not
                // clear the cached rows set by the earlier emission.
                if (it.isFailure) {
                    myActivitiesAdapter.setEmptyView(noNetworkView)
                }

            }
        }
    }

    private fun initListener() {
        noNetworkView.findViewById<TextView>(R.id.btnReload).setOnClickListener {
            getData()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        binding.recyclerView.adapter=myActivitiesAdapter
        myActivitiesAdapter.setOnItemClickListener { adapter, view, position ->
            val item = myActivitiesAdapter.getItem(position) ?: return@setOnItemClickListener
            CompetitionDetailsActivity.start(this, item.competitionsActivityId)
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
